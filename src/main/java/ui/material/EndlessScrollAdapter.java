/*
 * Lists shoe rows of a single view type and tells a listener when the user scrolls down to the
 * bottom. The loading flag gates that callback: the scroll listener sets it to true after firing,
 * and the owner must call setLoading(false) once the new page is in place to re-arm it.
 * updateItems diffs the lists with ItemDiffCallback, which matches items by position.
 */
package ui.material;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseRecyclerAdapter;

public class EndlessScrollAdapter extends BaseRecyclerAdapter {

    private boolean loading;
    private OnEndReachedListener endListener;

    public EndlessScrollAdapter(Context context, List items, ModelItemClickListener listener, OnEndReachedListener endListener) {
        super(context, items, listener);
        this.loading = false;
        this.endListener = endListener;
    }

    @NonNull
    @Override
    public ShoeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast matches the type the constructor takes for its click listener.
        return new ShoeViewHolder(inflate(R.layout.shoes_item_rv, parent, false), (ModelItemClickListener) getListener());
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void updateItems(List items) {
        super.updateItems(items, new ItemDiffCallback(getItems(), items));
    }


    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
    }

    public void addEndlessScroll(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Only downward scrolls count. canScrollVertically(1) is false once
                        // nothing more can scroll down. Setting loading right after the callback
                        // stops further scroll events from firing it again.
                        if (!loading && dy > 0) {
                            //해당 스크롤의 가장 맨아래 일때
                            boolean lastItemReached = !recyclerView.canScrollVertically(1);
                            if (lastItemReached) {
                                if (endListener != null) endListener.onEndReached();
                                loading = true;
                            }
                        }
                    }
                });
    }


    public interface OnEndReachedListener {
        void onEndReached();
    }
}
