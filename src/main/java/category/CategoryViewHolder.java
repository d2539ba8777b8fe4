/*
 * Binds one CategoryModel to a category card and reports taps on the card to the
 * CategoryClickListener. initView runs once per holder to find the views and attach the handler.
 * onBind runs on every rebind and resets both the name and the picture.
 */
package category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import image.ImageLoader;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseViewHolder;
import kr.calnenix.youyoungmaterial2.common.model.CategoryModel;

import app.support.SingleClickListener;

/**
 * Category card: the category picture and its name.
 */
public class CategoryViewHolder extends BaseViewHolder {

    private View cardView;
    private ImageView imageView;
    private TextView nameText;

    public CategoryViewHolder(View itemView, CategoryClickListener listener) {
        super(itemView, listener);
        initView();
    }

    private void initView() {
        cardView = itemView.findViewById(R.id.category_card);
        imageView = itemView.findViewById(R.id.category_iv_image);
        nameText = itemView.findViewById(R.id.category_tv_name);

        // With no listener the card stays unclickable; otherwise the position is read at tap time,
        // since the card may have moved after it was bound.
        if (getListener() != null) {
            cardView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ((CategoryClickListener) getListener()).onCategoryItemClick(v, getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBind(Object data) {
        onBind((CategoryModel) data);
    }

    public void onBind(CategoryModel item) {
        nameText.setText(item.getCategoryName());

        // The placeholder shows while either load runs.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_yy_item_default);
        // Only a null picture name takes the default drawable; any other name is appended to a
        // fixed file base address and shown first as a tenth-size thumbnail.
        if (item.getCategoryImage() != null) {
            ImageLoader.with(imageView)
                    .load("http://files.example/bbs/data/file/" + item.getCategoryImage())
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(imageView);
        } else {
            ImageLoader.with(imageView)
                    .load(R.drawable.ic_yy_item_default)
                    .apply(options)
                    .into(imageView);
        }
    }
}
