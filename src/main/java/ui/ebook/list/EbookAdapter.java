package ui.ebook.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseRecyclerAdapter;
import kr.calnenix.youyoungmaterial2.common.model.EbookModel;

/**
 * Ebook cards, for the home page's horizontal list and the ebook page's paged grid. With an
 * OnEndReachedListener and addEndlessScroll it reports reaching the bottom once, then stays silent
 * until setLoading(false) re-arms it.
 */
public class EbookAdapter extends BaseRecyclerAdapter {

    private boolean loading;
    private OnEndReachedListener endListener;

    public EbookAdapter(Context context, List items, EbookItemClickListener listener) {
        this(context, items, listener, null);
    }

    public EbookAdapter(Context context, List items, EbookItemClickListener listener, OnEndReachedListener endListener) {
        super(context, items, listener);
        this.loading = false;
        this.endListener = endListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public EbookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflate(R.layout.item_ebook, parent, false);
        // The card has a fixed width for horizontal lists; in a grid it fills its column.
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new EbookViewHolder(view, (EbookItemClickListener) getListener());
    }

    @Override
    public EbookModel getItem(int position) {
        return (EbookModel) super.getItem(position);
    }

    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
    }

    /**
     * A list without a layout manager gets a vertical grid of R.integer.ebook_column columns.
     */
    public void addEndlessScroll(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(
                    recyclerView.getContext(),
                    recyclerView.getResources().getInteger(R.integer.ebook_column)));
        }
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Only downward scrolls that reach the bottom count.
                        if (!loading && dy > 0 && !recyclerView.canScrollVertically(1)) {
                            if (endListener != null) endListener.onEndReached();
                            // Set even without a listener, so the end is reported once per
                            // loading cycle.
                            loading = true;
                        }
                    }
                });
    }

    public interface OnEndReachedListener {
        void onEndReached();
    }
}
