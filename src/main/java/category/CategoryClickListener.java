package category;

import android.view.View;

import kr.calnenix.youyoungmaterial2.base.adapter.AdapterItemListener;

/**
 * Taps on category cards, given the tapped view and its adapter position.
 */
public interface CategoryClickListener extends AdapterItemListener {
    void onCategoryItemClick(View view, int position);
}
