package ui.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.o_2;
import com.bumptech.glide.load.resource.bitmap.t_2;
import com.bumptech.glide.request.RequestOptions;

import app.image.ImageLoader;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseViewHolder;
import kr.calnenix.youyoungmaterial2.common.model.ShoeModel;

import app.support.ImageTransforms;
import app.support.SingleClickListener;

/**
 * Row holder for ShoeModel items in the shoes_item_rv layout.
 */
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

        // Installed unconditionally, and the listener is cast and called with no null check, so
        // the adapter must always supply a ModelItemClickListener.
        itemLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ((ModelItemClickListener) ShoeViewHolder.this.getListener()).onModelItemClick(v, ShoeViewHolder.this.getAdapterPosition());
            }
        });
    }

    @Override
    public void onBind(Object data) {
        // Delegates to the typed overload. A non-ShoeModel item throws ClassCastException.
        onBind((ShoeModel) data);
    }

    public void onBind(ShoeModel data) {
        // Built but not applied to the requests below.
        new RequestOptions()
                .k(R.drawable.shoe_test5)
                .g0(
                        new o_2(),
                        new t_2(
                                ImageTransforms.roundedCorners(
                                        thumbnail.getContext().getResources().getInteger(R.integer.rounded_corner),
                                        thumbnail.getContext())));

        // Only NullPointerException falls back to the bundled drawable. Any other exception
        // propagates out of onBind.
        try {
            ImageLoader
                    .with(thumbnail)
                    .h("http://media.example/bbs/data/file/" + data.getImgUrl())
                    .a(new RequestOptions().k(R.drawable.shoe_test5))
                    .u(0.1f)
                    .m(thumbnail);

        } catch (NullPointerException npe) {
            ImageLoader
                    .with(thumbnail)
                    .g(R.drawable.shoe_test5)
                    .a(new RequestOptions().k(R.drawable.shoe_test5))
                    .u(0.1f)
                    .m(thumbnail);
        }


        nameText.setText(data.getName());
    }
}
