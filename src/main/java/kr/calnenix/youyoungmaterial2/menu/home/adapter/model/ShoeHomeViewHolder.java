/*
 * Binds one shoe model to a card that shows its name and image, and forwards card clicks to the
 * item listener. Both constructors look up the card, image and text views once, and onBind fills
 * them each time the holder is reused. The image falls back to the default drawable if building
 * the request throws.
 */
package kr.calnenix.youyoungmaterial2.menu.home.adapter.model;

import image.ImageLoader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.request.RequestOptions;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseViewHolder;
import kr.calnenix.youyoungmaterial2.common.model.ShoeModel;

import app.support.SingleClickListener;

public class ShoeHomeViewHolder extends BaseViewHolder {
    private CardView cardView;
    private ImageView ivModel;
    private TextView tvModel;

    public ShoeHomeViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    public ShoeHomeViewHolder(View itemView, ShoeHomeOnItemClickListener listener) {
        super(itemView, listener);
        initView();
    }

    private void initView() {
        cardView = itemView.findViewById(R.id.cardview);
        ivModel = itemView.findViewById(R.id.ivModel);
        tvModel = itemView.findViewById(R.id.tvModel);
    }

    @Override
    public void onBind(Object data) {
        // The generic entry point casts to ShoeModel, so passing any other type throws
        // ClassCastException.
        onBind((ShoeModel) data);
    }

    public void onBind(final ShoeModel item) {
        tvModel.setText(item.getName());

        // The image name from getImgUrl is appended to a fixed base address, and the default
        // drawable is the placeholder while it loads.
        try {
            ImageLoader.with(ivModel)
                    .load("http://files.example/bbs/data/file/" + item.getImgUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_yy_item_default))
                    .thumbnail(0.1f)
                    .into(ivModel);
        } catch (Exception e) {
            ImageLoader.with(ivModel)
                    .load(R.drawable.ic_yy_item_default)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_yy_item_default))
                    .thumbnail(0.1f)
                    .into(ivModel);
        }


        // Without a listener the card gets no click handler. getAdapterPosition is read at click
        // time, not bind time, so a moved item reports its current position.
        if (getListener() != null) {
            cardView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ((ShoeHomeOnItemClickListener) getListener()).onModelItemClick(v, getAdapterPosition());
                }
            });
        }
    }

}
