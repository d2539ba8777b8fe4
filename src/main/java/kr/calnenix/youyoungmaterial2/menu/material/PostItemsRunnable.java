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
        // Matches by string equality. An item without a laid-out row is marked in the adapter, so
        // its row shows it once bound. The first matching saved value per item is enough.
        for (int i = 0; i < FilterMaterialActivity.getAdapters(callback.activity)[callback.index].getItemCount(); i++) {
            RecyclerView.ViewHolder holder = FilterMaterialActivity.getRecyclerViews(callback.activity)[callback.index].findViewHolderForAdapterPosition(i);
            for (String value : (List<String>) callback.values) {
                if (FilterMaterialActivity.getAdapters(callback.activity)[callback.index].getItems().get(i).equals(value)) {
                    if (holder instanceof SelectableViewHolder) ((SelectableViewHolder) holder).applySelection(true);
                    else FilterMaterialActivity.getAdapters(callback.activity)[callback.index].applySelection(i, true);
                    FilterMaterialActivity.getAdapters(callback.activity)[callback.index].notifyItemChanged(i);
                    break;
                }
            }
            // Runs after each item, so the final pass reflects the whole list.
            FilterMaterialActivity.refreshTabState(callback.activity, callback.index);
        }
    }
}
