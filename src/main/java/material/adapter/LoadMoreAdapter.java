/*
 * RecyclerView adapter with a single row type that asks a listener for more items when the list is
 * scrolled down to its end. A loading flag stops repeated requests. The scroll listener sets the
 * flag after asking, and the caller must clear it with setLoading(false) once new items arrive.
 */
package material.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseRecyclerAdapter;

/**
 * RecyclerView Adapter
 */

public class LoadMoreAdapter extends BaseRecyclerAdapter {
    private OnLoadMoreListener loadMoreListener;

    /**
     * True while a request is pending; while it is set, onScrolled requests nothing.
     */
    private boolean loading = false;

    public LoadMoreAdapter(Context context, List list, ItemClickListener listener, OnLoadMoreListener loadMoreListener) {
        super(context, list, listener);
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public MaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaterialViewHolder(inflate(R.layout.item_material_list_view, parent, false), (ItemClickListener) getListener());
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void addScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Request more items once scrolled down to the bottom
                if (!loading && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    if (loadMoreListener != null) loadMoreListener.onLoadMore();
                    // This is set even when there is no listener, so no later request happens
                    // until setLoading(false) is called.
                    loading = true;
                }
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
