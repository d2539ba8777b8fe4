/*
 * Feeds search hit rows to a RecyclerView and drives their paging. Each row is a
 * SearchResultViewHolder that reports taps to the OnItemClickListener given at construction.
 * setRecyclerView installs a scroll listener that calls OnLoadMoreListener.onLoadMore at the
 * bottom of the list. The loading flag is shared between that listener and setLoading, so the
 * caller has to call setLoading(false) after each page arrives, or no further page is requested.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseRecyclerAdapter;
import kr.calnenix.youyoungmaterial2.common.model.KeywordSearchModel;

/**
 * Rows of KeywordSearchModel hits. After setRecyclerView it asks for the next page once the list
 * is scrolled down to its bottom, and stays silent until setLoading(false).
 */
public class SearchResultAdapter extends BaseRecyclerAdapter {

    /**
     * Raised by the scroll listener when it asks for a page and lowered only by setLoading(false);
     * while it is raised, further scrolls to the bottom are ignored.
     */
    private boolean loading = false;
    private OnLoadMoreListener loadMoreListener;

    public SearchResultAdapter(Context context, List items, OnItemClickListener listener, OnLoadMoreListener loadMoreListener) {
        super(context, items, listener);
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(inflate(R.layout.item_search_result, parent, false), (OnItemClickListener) getListener());
    }

    @Override
    public KeywordSearchModel getItem(int position) {
        return (KeywordSearchModel) super.getItem(position);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * A list without a layout manager gets a vertical one.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 leaves out upward scrolls, and canScrollVertically(1) being false means
                // nothing is left below; for example, a flick that ends on the last row with dy 40
                // asks for one page.
                if (!loading && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    if (loadMoreListener != null) loadMoreListener.onLoadMore();
                    loading = true;
                }
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
