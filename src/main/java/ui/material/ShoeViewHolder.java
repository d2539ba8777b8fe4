/*
 * Fills one row with a shoe record: its name and a rounded thumbnail loaded from the server path
 * plus the record's image file name. The views are found once at construction. Every row tap is
 * forwarded to the ModelItemClickListener with the holder's current adapter position.
 */
package ui.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import image.ImageLoader;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseViewHolder;
import kr.calnenix.youyoungmaterial2.common.model.ShoeModel;

import app.util.DisplayUtils;
import app.support.SingleClickListener;

public class ShoeViewHolder extends BaseViewHolder {

    private TextView nameText;
    private ImageView thumbnail;
    private ConstraintLayout itemLayout;

    public ShoeViewHolder(View v, ModelItemClickListener listener) {
        super(v, listener);
        initView();
    }

    private void initView() {
        itemLayout = itemView.findViewById(R.id.styv_ctl_main);
        thumbnail = itemView.findViewById(R.id.styv_iv_thumbnail);
        nameText = itemView.findViewById(R.id.styv_tv_name);

        // The listener is fetched and cast at each tap, not stored at construction.
        itemLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ((ModelItemClickListener) ShoeViewHolder.this.getListener()).onModelItemClick(v, ShoeViewHolder.this.getAdapterPosition());
            }
        });
    }

    @Override
    public void onBind(Object data) {
        // The argument's static type is ShoeModel, so this call resolves to the typed overload
        // below and does not recurse.
        onBind((ShoeModel) data);
    }

    public void onBind(ShoeModel data) {
        // Same placeholder, FitCenter and rounded-corner settings as the material rows.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shoe_test5)
                .transform(
                        new FitCenter(),
                        new RoundedCorners(
                                DisplayUtils.dpToPx(
                                        thumbnail.getContext(),
                                        thumbnail.getContext().getResources().getInteger(R.integer.rounded_corner))));

        // Concatenating a null file name does not throw; the null simply becomes part of the URL
        // text. The catch is reached when data itself is null, and it loads the placeholder
        // drawable instead.
        try {
            ImageLoader
                    .with(thumbnail)
                    .load("http://media.example/bbs/data/file/" + data.getImgUrl())
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(thumbnail);

        } catch (NullPointerException npe) {
            ImageLoader
                    .with(thumbnail)
                    .load(R.drawable.shoe_test5)
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(thumbnail);
        }


        // The name is set after the image request has started.
        nameText.setText(data.getName());
    }
}
