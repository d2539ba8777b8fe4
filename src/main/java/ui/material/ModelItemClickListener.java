package ui.material;

import android.view.View;

import kr.calnenix.youyoungmaterial2.base.adapter.AdapterItemListener;

/**
 * Click callback for shoe rows, given the tapped view and its adapter position.
 */
public interface ModelItemClickListener extends AdapterItemListener {
    void onModelItemClick(View v, int position);
}
