/*
 * Builds each card from item_home_model as a ShoeHomeViewHolder and gives it getListener cast back
 * to ShoeHomeOnItemClickListener, the only listener type the constructor takes. Items are read
 * back as ShoeModel.
 */
package kr.calnenix.youyoungmaterial2.menu.home.adapter.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseRecyclerAdapter;
import kr.calnenix.youyoungmaterial2.common.model.ShoeModel;

/**
 * Model cards of the home page's horizontal list.
 */
public class ShoeHomeAdapter extends BaseRecyclerAdapter {

    public ShoeHomeAdapter(Context context, List items, ShoeHomeOnItemClickListener listener) {
        super(context, items, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @NonNull
    @Override
    public ShoeHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShoeHomeViewHolder(inflate(R.layout.item_home_model, parent, false), (ShoeHomeOnItemClickListener) getListener());
    }

    @Override
    public ShoeModel getItem(int position) {
        // The item list is raw, so an element that is not a ShoeModel fails here with
        // ClassCastException.
        return (ShoeModel) super.getItem(position);
    }
}
