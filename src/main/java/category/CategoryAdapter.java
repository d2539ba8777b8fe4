package category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseRecyclerAdapter;
import kr.calnenix.youyoungmaterial2.common.model.CategoryModel;

/**
 * Category cards, for the home page's horizontal list and the category page's grid.
 */
public class CategoryAdapter extends BaseRecyclerAdapter {

    public CategoryAdapter(Context context, List items, CategoryClickListener listener) {
        super(context, items, listener);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflate(R.layout.item_category, parent, false);
        // The card has a fixed width for horizontal lists; in a grid it fills its column.
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new CategoryViewHolder(view, (CategoryClickListener) getListener());
    }

    @Override
    public CategoryModel getItem(int position) {
        return (CategoryModel) super.getItem(position);
    }
}
