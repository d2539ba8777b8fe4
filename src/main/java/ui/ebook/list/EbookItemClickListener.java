package ui.ebook.list;

import android.view.View;

import kr.calnenix.youyoungmaterial2.base.adapter.AdapterItemListener;

/**
 * Taps on ebook cards, given the tapped view and its adapter position.
 */
public interface EbookItemClickListener extends AdapterItemListener {
    void onEbookItemClick(View view, int position);
}
