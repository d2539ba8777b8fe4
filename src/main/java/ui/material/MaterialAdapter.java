/*
 * Shows every item as one row type, built by MaterialViewHolder from material_item_view. The
 * adapter's listener is cast back to ItemClickListener, the type this constructor takes.
 */
package ui.material;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseRecyclerAdapter;

public class MaterialAdapter extends BaseRecyclerAdapter {
    public MaterialAdapter(Context context, List items, ItemClickListener listener) {
        super(context, items, listener);
    }

    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MaterialViewHolder(inflate(R.layout.material_item_view, parent, false), (ItemClickListener) getListener());
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
