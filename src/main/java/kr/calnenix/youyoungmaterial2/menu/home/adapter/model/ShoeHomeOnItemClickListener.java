/*
 * Callback for clicks on a shoe model item, passing the clicked view and its adapter position.
 */
package kr.calnenix.youyoungmaterial2.menu.home.adapter.model;

import android.view.View;

import kr.calnenix.youyoungmaterial2.base.adapter.AdapterItemListener;

public interface ShoeHomeOnItemClickListener extends AdapterItemListener {
    void onModelItemClick(View view, int position);
}
