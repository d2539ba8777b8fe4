/*
 * Binds one material record to a list row: a new label, an image with rounded corners, the name,
 * the composition, two prices and up to six feature icons. initView looks up the views once.
 * Because they are reused, bindModel hides the icon slots and sets the new label on every bind
 * before filling them. Icons come first from the record's looking list and then from its fuction
 * list, and a fixed table maps each label to a drawable. Row clicks reach the ItemClickListener
 * along with the holder's current adapter position.
 */
package material.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

import image.ImageLoader;
import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseViewHolder;
import kr.calnenix.youyoungmaterial2.common.model.MaterialModel;
import app.util.DisplayUtils;
import app.support.SingleClickListener;

/**
 * RecyclerView ViewHolder
 */

public class MaterialViewHolder extends BaseViewHolder {
    /**
     * Exact, case-sensitive lookup from label to drawable. A label missing from the table gets no
     * icon and uses no slot.
     */
    private static final HashMap<String, Integer> featureIconMap = new HashMap<String, Integer>() {
        {
            put("3D EFFECT(HD)", R.drawable.img_effect_3d);
            put("BREATHABILITY", R.drawable.img_effect_breathability);
            put("COLOR SHIFT", R.drawable.img_effect_color_shift);
            put("COOLING EFFECT", R.drawable.img_effect_cooling);
            put("CUSHIONING", R.drawable.img_effect_cushioning);
            put("HEATHER EFFECT", R.drawable.img_effect_heather);
            put("HIGH DENIER", R.drawable.img_effect_high_denier);
            put("HIGH-ABRASION", R.drawable.img_effect_high_abrasion);
            put("LIGHT-WEIGHT", R.drawable.img_effect_light_weight);
            put("LOFT&VALLEY", R.drawable.img_effect_loft_valley);
            put("MELANGE EFFECT", R.drawable.img_effect_melange);
            put("METALLIC EFFECT", R.drawable.img_effect_metallic);
            put("MULTI COLOR EFFECT", R.drawable.img_effect_multi_color);
            put("PLAIN", R.drawable.img_effect_plain);
            put("RECYCLED", R.drawable.img_effect_recycled);
            put("SEE THROUGH", R.drawable.img_effect_see_through);
            put("SHINY EFFECT", R.drawable.img_effect_shiny);
            put("SOFT HAND FEEL", R.drawable.img_effect_soft_hand);
            put("SPECIAL YARN", R.drawable.img_effect_special_yarn);
            put("STRETCH&RECOVERY", R.drawable.img_effect_strech);
            put("STRIPE", R.drawable.img_effect_stripe);
            put("TERRY EFFECT", R.drawable.img_effect_terry);
            put("TEXTURED", R.drawable.img_effect_textured);
        }
    };

    private ConstraintLayout clickLayout;

    private FrameLayout frameLayout;
    private ImageView imageView;
    private TextView newLabel;

    private ConstraintLayout tagLayout;
    private TextView nameText;
    private TextView compositionText;
    private TextView usSqydText;
    private TextView usYdText;

    /**
     * Six icon slots, filled in order from index 0 during bindModel.
     */
    private ImageView[] iconViews;

    public MaterialViewHolder(View itemView, ItemClickListener listener) {
        super(itemView, listener);

        initView();
    }

    private void initView() {
        clickLayout = itemView.findViewById(R.id.constraint_click);

        frameLayout = itemView.findViewById(R.id.frame_inspectionRoom);
        imageView = itemView.findViewById(R.id.iv_item_material_product);
        newLabel = itemView.findViewById(R.id.tv_product_new);

        tagLayout = itemView.findViewById(R.id.constraint_tags);
        nameText = itemView.findViewById(R.id.tv_product_name);
        compositionText = itemView.findViewById(R.id.tv_product_composition);
        usSqydText = itemView.findViewById(R.id.tv_price_square_yard);
        usYdText = itemView.findViewById(R.id.tv_price_yard);

        iconViews = new ImageView[]{
                itemView.findViewById(R.id.iv_tag01), itemView.findViewById(R.id.iv_tag02),
                itemView.findViewById(R.id.iv_tag03), itemView.findViewById(R.id.iv_tag04),
                itemView.findViewById(R.id.iv_tag05), itemView.findViewById(R.id.iv_tag06),
        };

        // The click handler is attached only if a listener exists when the holder is built.
        // getAdapterPosition is read at click time, so the position reflects where the row is now.
        if (getListener() != null) {
            clickLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    ((ItemClickListener) getListener()).onItemClick(view, getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBind(Object o) {
        bindModel((MaterialModel) o);
    }

    public void bindModel(MaterialModel model) {

        // Holders are recycled, so every slot is hidden first; otherwise icons from the previously
        // bound record would stay visible.
        for (ImageView iconView : iconViews) {
            iconView.setVisibility(View.GONE);
        }
        if (model.getNew()) {
            newLabel.setVisibility(View.VISIBLE);
        } else {
            newLabel.setVisibility(View.GONE);
        }

        // The same resource id given to placeholder() here is also what the catch block loads directly.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_placeholder)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dpToPx(imageView.getContext(), imageView.getContext().getResources().getInteger(R.integer.item_material_image_curve))));
        // Any exception while the URL is built, such as get(0) on an empty image list, goes to the
        // catch branch. That branch loads the placeholder drawable with the same options.
        try {

            ImageLoader.with(imageView.getContext())
                    .load("http://images.example/bbs/data/file/" + model.getImages().get(0).getBfFile())
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(imageView);
        } catch (Exception e) {
            // No usable image: show the fallback drawable
            ImageLoader.with(imageView.getContext())
                    .load(R.drawable.img_placeholder)
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(imageView);
        }

        nameText.setText(model.getName());
        compositionText.setText(model.getComposition());
        // Prices in US dollars per yard and per square yard.
        usYdText.setText(model.getUsYd());
        usSqydText.setText(model.getUsSqyd());

        // filledSlots is the next free slot. Looking labels are placed before fuction labels, and
        // any labels left after six slots are filled are ignored. For example, looking ["PLAIN",
        // "WOOL"] and fuction ["RECYCLED"] put PLAIN in slot 0, skip the unmapped WOOL, put
        // RECYCLED in slot 1 and leave slots 2 to 5 hidden.
        int lengthViewIcons = iconViews.length;
        int filledSlots = 0;

        for (String key : model.getLooking()) {
            if (filledSlots < lengthViewIcons && featureIconMap.containsKey(key)) {
                iconViews[filledSlots].setVisibility(View.VISIBLE);
                // containsKey is checked first, so get does not return null here; a null could not
                // be unboxed for setImageResource's int argument. A label that appears twice fills
                // two slots.
                iconViews[filledSlots++].setImageResource(featureIconMap.get(key));
            }
        }
        for (String key : model.getFuction()) {
            if (filledSlots < lengthViewIcons && featureIconMap.containsKey(key)) {
                iconViews[filledSlots].setVisibility(View.VISIBLE);
                iconViews[filledSlots++].setImageResource(featureIconMap.get(key));
            }
        }
    }
}
