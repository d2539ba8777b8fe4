package ui.material;

import java.util.List;
import java.util.Objects;

import kr.calnenix.youyoungmaterial2.base.adapter.ListDiffCallback;

/**
 * Every old and new position counts as the same item; its content is the same when the two items
 * are equal, so a diff built from it reports each changed position.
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
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
