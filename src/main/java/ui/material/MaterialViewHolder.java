/*
 * Fills one row with a material record: a rounded thumbnail loaded from the server file path of
 * its first image, plus text for name, composition, width, tear, tensile, abrasion, weight and
 * description. initView looks up the views once per holder at construction. onBind casts each
 * bound object to MaterialModel and fills those views. Row taps go to the ItemClickListener with
 * the holder's adapter position.
 */
package ui.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import image.ImageLoader;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseViewHolder;
import kr.calnenix.youyoungmaterial2.common.model.MaterialModel;

import app.util.DisplayUtils;
import app.support.SingleClickListener;

public class MaterialViewHolder extends BaseViewHolder {
    private ImageView thumbnail;
    private TextView nameText;
    private TextView subtitleText;
    private TextView labelText;
    private TextView compositionText;
    private TextView widthText;
    private TextView tearAText;
    private TextView tearBText;
    private TextView tensileLText;
    private TextView tensileWText;
    private TextView abrasionText;
    private TextView weightText;
    private TextView descriptionText;
    private ConstraintLayout itemLayout;

    public MaterialViewHolder(@NonNull View itemView, ItemClickListener listener) {
        super(itemView, listener);
        initView();
    }

    private void initView() {
        itemLayout = itemView.findViewById(R.id.mv_cv_main);
        thumbnail = itemView.findViewById(R.id.mv_iv_thumbnail);
        nameText = itemView.findViewById(R.id.mv_tv_name);
        subtitleText = itemView.findViewById(R.id.mv_tv_subtitle);
        labelText = itemView.findViewById(R.id.mv_tv_label);
        compositionText = itemView.findViewById(R.id.mv_tv_composition);
        widthText = itemView.findViewById(R.id.mv_tv_width);
        tearAText = itemView.findViewById(R.id.mv_tv_tear_a);
        tearBText = itemView.findViewById(R.id.mv_tv_tear_b);
        tensileLText = itemView.findViewById(R.id.mv_tv_tensile_l);
        tensileWText = itemView.findViewById(R.id.mv_tv_tensile_w);
        abrasionText = itemView.findViewById(R.id.mv_tv_abrasion);
        weightText = itemView.findViewById(R.id.mv_tv_weight);
        descriptionText = itemView.findViewById(R.id.mv_tv_description);

        // The click handler is attached only when a listener exists, so a holder built with a null
        // listener gets no handler here.
        if (getListener() != null) {
            itemLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                ((ItemClickListener) MaterialViewHolder.this.getListener()).onItemClick(v, MaterialViewHolder.this.getAdapterPosition());
                }
            });

        }
    }

    @Override
    public void onBind(Object data) {
        // A bound object that is not a MaterialModel throws ClassCastException here.
        bindModel((MaterialModel) data);
    }

    public void bindModel(MaterialModel m) {
        // The placeholder shows while the image loads. FitCenter is applied before RoundedCorners,
        // and the corner radius is the rounded_corner integer resource converted from dp to
        // pixels.
        RequestOptions options =
                new RequestOptions()
                        .placeholder(R.drawable.shoe_test5)
                        .transform(
                                new FitCenter(),
                                new RoundedCorners(
                                        DisplayUtils.dpToPx(
                                                thumbnail.getContext(),
                                                thumbnail.getContext().getResources().getInteger(R.integer.rounded_corner))));

        // Null or empty images make get(0) throw, and the catch then loads the placeholder
        // drawable with the same options. thumbnail(0.1f) asks Glide to show a version at one
        // tenth of the size first.
        try {
            ImageLoader.with(thumbnail.getContext())
                    .load(
                            "http://media.example/bbs/data/file/"
                                    + m.getImages().get(0).getBfFile())
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(thumbnail);
        } catch (Exception e) {
            ImageLoader.with(thumbnail.getContext()).load(R.drawable.shoe_test5).apply(options).thumbnail(0.1f).into(thumbnail);
        }

        // Each text comes straight from the model. A null value shows as empty text in the
        // TextView.
        nameText.setText(m.getName());
        compositionText.setText(m.getComposition());
        widthText.setText(m.getWidth());
        tearAText.setText(m.getTearA());
        tearBText.setText(m.getTearB());
        tensileLText.setText(m.getTensileL());
        tensileWText.setText(m.getTensileW());
        abrasionText.setText(m.getAbrasion());
        weightText.setText(m.getWeight());
        descriptionText.setText(m.getDescription());
    }
}
