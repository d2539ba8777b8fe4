package kr.calnenix.youyoungmaterial2.menu.material;

import material.adapter.SelectableViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 기존 선택 값 표시
 */
class PostItemsRunnable implements Runnable {

    final OptionsCallback callback;

    PostItemsRunnable(OptionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Matches by string equality and relies on child i being the view for item i. The first
        // matching saved value per item is enough.
        for (int i = 0; i < FilterMaterialActivity.getAdapters(callback.activity)[callback.index].getItemCount(); i++) {
            RecyclerView.ViewHolder holder = FilterMaterialActivity.getRecyclerViews(callback.activity)[callback.index].getChildViewHolder(FilterMaterialActivity.getRecyclerViews(callback.activity)[callback.index].getChildAt(i));
            for (String value : (List<String>) callback.values) {
                if (holder instanceof SelectableViewHolder && FilterMaterialActivity.getAdapters(callback.activity)[callback.index].getItems().get(i).equals(value)) {
                    ((SelectableViewHolder) holder).applySelection(true);
                    FilterMaterialActivity.getAdapters(callback.activity)[callback.index].notifyItemChanged(i);
                    break;
                }
            }
            // Runs after each item, so the final pass reflects the whole list.
            FilterMaterialActivity.refreshTabState(callback.activity, callback.index);
        }
    }
}
