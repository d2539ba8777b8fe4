package adapter;

import android.view.View;

import kr.calnenix.youyoungmaterial2.base.adapter.AdapterItemListener;

/**
 * Taps on search result rows, given the tapped view and its adapter position.
 */
public interface OnItemClickListener extends AdapterItemListener {
    void onItemClick(View view, int position);
}
