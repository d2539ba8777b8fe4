/*
 * Callback for a row click, given the clicked view and the row's adapter position.
 */
package material.adapter;

import android.view.View;

import kr.calnenix.youyoungmaterial2.base.adapter.AdapterItemListener;

/**
 * Adapter Item Listener Interface
 */

public interface ItemClickListener extends AdapterItemListener {
    void onItemClick(View view, int position);
}
