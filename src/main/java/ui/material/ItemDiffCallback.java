package ui.material;

import java.util.List;

import kr.calnenix.youyoungmaterial2.base.adapter.ListDiffCallback;

/**
 * Every old and new position compares equal in both identity and content, so a diff built from it
 * reports no per-item changes.
 */
public class ItemDiffCallback extends ListDiffCallback {
    public ItemDiffCallback(List oldList, List newList) {
        super(oldList, newList);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }
}
