/*
 * Receives the tapped row's view and its adapter position.
 */
package ui.material;

import android.view.View;

import kr.calnenix.youyoungmaterial2.base.adapter.AdapterItemListener;

public interface ItemClickListener extends AdapterItemListener {
    void onItemClick(View v, int adapterPosition);
}
