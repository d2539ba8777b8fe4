/*
 * Binds one KeywordSearchModel to a search result row and turns taps on the row into
 * OnItemClickListener calls. initView runs once per holder to find the views and attach the click
 * handler. onBind runs on every rebind, so each view it touches is set on both branches, clearing
 * what a recycled row showed before.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import image.ImageLoader;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseViewHolder;
import kr.calnenix.youyoungmaterial2.common.model.KeywordSearchModel;

import app.support.SingleClickListener;

/**
 * One search hit: its picture, name, board type (MODEL, MATERIAL, CATEGORY, EBOOK) and, for
 * materials, the composition.
 */
public class SearchResultViewHolder extends BaseViewHolder {

    private View rowLayout;
    private ImageView imageView;
    private TextView nameText;
    private TextView typeText;
    private TextView compositionText;

    public SearchResultViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        initView();
    }

    private void initView() {
        rowLayout = itemView.findViewById(R.id.search_result_layout);
        imageView = itemView.findViewById(R.id.search_result_iv_image);
        nameText = itemView.findViewById(R.id.search_result_tv_name);
        typeText = itemView.findViewById(R.id.search_result_tv_type);
        compositionText = itemView.findViewById(R.id.search_result_tv_composition);

        // Without a listener the row gets no click handler at all.
        if (getListener() != null) {
            // The position is read when the tap happens rather than at bind time, since the row
            // may have moved after it was bound.
            rowLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ((OnItemClickListener) getListener()).onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBind(Object data) {
        onBind((KeywordSearchModel) data);
    }

    public void onBind(KeywordSearchModel item) {
        nameText.setText(item.getName());
        typeText.setText(item.getBoardType());

        // A null or empty composition hides the line; the else branch makes it visible again for a
        // recycled row that had hidden it.
        if (TextUtils.isEmpty(item.getComposition())) {
            compositionText.setVisibility(View.GONE);
        } else {
            compositionText.setVisibility(View.VISIBLE);
            compositionText.setText(item.getComposition());
        }

        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_yy_item_default);
        // A picture name is appended to a fixed file base address, and thumbnail(0.1f) first shows
        // the same image at a tenth of its size while the full one loads.
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageLoader.with(imageView)
                    .load("http://files.example/bbs/data/file/" + item.getImage())
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(imageView);
        } else {
            // Without a picture name, the default drawable goes through the same loader, which
            // also replaces the image a recycled row was showing.
            ImageLoader.with(imageView)
                    .load(R.drawable.ic_yy_item_default)
                    .apply(options)
                    .into(imageView);
        }
    }
}
