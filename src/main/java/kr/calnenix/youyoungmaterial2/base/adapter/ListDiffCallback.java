package kr.calnenix.youyoungmaterial2.base.adapter;

import androidx.recyclerview.widget.f_2;

import java.util.List;

/**
 * Subclasses supply the item comparisons. e() reports the old list size and d() the new one, so
 * both lists must be non-null.
 */
public abstract class ListDiffCallback extends f_2.b_2 {

    private List oldList;
    private List newList;

    public ListDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override public int e() {
        return oldList.size();
    }

    @Override public int d() {
        return newList.size();
    }

    @Override
    public Object c(int oldItemPosition, int newItemPosition) {
        return super.c(oldItemPosition, newItemPosition);
    }
}
