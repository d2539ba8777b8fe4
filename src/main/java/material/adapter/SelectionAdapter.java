package material.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseRecyclerAdapter;

/**
 * RecyclerView Adapter
 */
public class SelectionAdapter extends BaseRecyclerAdapter {
    private SparseBooleanArray selectedItems;

    public SelectionAdapter(Context context, List list, SelectionListener listener) {
        super(context, list, listener);

        selectedItems = new SparseBooleanArray();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The shared map lets selection survive view recycling.
        return new SelectableViewHolder(inflate(R.layout.item_material_insert_selectable, parent, false), (SelectionListener) getListener(), selectedItems);
    }

    /**
     * Marks the item at position in the shared map, for a row that is not laid out; the row shows
     * it once bound.
     */
    public void applySelection(int position, boolean isSelected) {
        selectedItems.put(position, isSelected);
    }
}
