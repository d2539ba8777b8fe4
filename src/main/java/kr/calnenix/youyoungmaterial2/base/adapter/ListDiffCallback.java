package kr.calnenix.youyoungmaterial2.base.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Subclasses supply the item comparisons. getOldListSize() reports the old list size and getNewListSize() the new one, so
 * both lists must be non-null.
 */
public abstract class ListDiffCallback extends DiffUtil.Callback {

    protected List oldList;
    protected List newList;

    public ListDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override public int getOldListSize() {
        return oldList.size();
    }

    @Override public int getNewListSize() {
        return newList.size();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
