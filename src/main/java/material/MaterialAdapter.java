package material;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseRecyclerAdapter;
import kr.calnenix.youyoungmaterial2.common.model.MaterialModel;

import material.adapter.MaterialViewHolder;

/**
 * Material cards of the home page's horizontal list. The cards are bound by the same holder as the
 * material explorer rows, so they carry the same views in a card layout.
 */
public class MaterialAdapter extends BaseRecyclerAdapter {

    public MaterialAdapter(Context context, List items, MaterialClickListener listener) {
        super(context, items, listener);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MaterialViewHolder(inflate(R.layout.item_home_material, parent, false), (MaterialClickListener) getListener());
    }

    @Override
    public MaterialModel getItem(int position) {
        return (MaterialModel) super.getItem(position);
    }
}
