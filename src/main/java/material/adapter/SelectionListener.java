/*
 * Callback fired after a click toggles a row's selected state.
 */
package material.adapter;

import kr.calnenix.youyoungmaterial2.base.adapter.AdapterItemListener;

/**
 * Adapter Item Listener Interface
 */
public interface SelectionListener extends AdapterItemListener {
    void onSelectionChanged();
}
