/*
 * Shows one selectable title. Its selected state lives in a SparseBooleanArray keyed by adapter
 * position, which the adapter shares with all its holders. A click flips the stored state for the
 * row, updates the view and notifies the SelectionListener. Binding reads the state back, so it
 * survives recycling.
 */
package material.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseViewHolder;

/**
 * RecyclerView ViewHolder
 */
public class SelectableViewHolder extends BaseViewHolder {
    private TextView textView;

    private SparseBooleanArray selectedItems;

    public SelectableViewHolder(View itemView, SelectionListener listener, SparseBooleanArray selectedItems) {
        super(itemView, listener);
        this.selectedItems = selectedItems;

        initView();
    }

    private void initView() {
        textView = itemView.findViewById(R.id.tv_selectable);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                // A position missing from the map reads as false, so the first click selects the
                // row.
                setSelected(!selectedItems.get(position));

                if (getListener() != null) ((SelectionListener) getListener()).onSelectionChanged();
            }
        });
    }

    /**
     * Reads the state from the view, not from the shared map.
     */
    public boolean isSelected() {
        return textView.isSelected();
    }

    @Override
    public void onBind(Object o) {
        bindTitle((String) o);
    }

    public void bindTitle(String title) {
        int position = getAdapterPosition();
        textView.setText(title);
        textView.setSelected(selectedItems.get(position));
    }

    /**
     * Same effect as setSelected: stores the flag under the current position and updates the view.
     */
    public void applySelection(boolean isSelected) {
        int position = getAdapterPosition();

        selectedItems.put(position, isSelected);

        textView.setSelected(isSelected);
    }


    public void setSelected(boolean isSelected) {
        int position = getAdapterPosition();

        selectedItems.put(position, isSelected);

        textView.setSelected(isSelected);
    }
}
