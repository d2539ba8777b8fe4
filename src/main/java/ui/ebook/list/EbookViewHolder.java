/*
 * Binds one EbookModel to an ebook card. The constructor looks up the card's views once. A tap on
 * the card goes to the EbookItemClickListener. onBind fills the title, a shortened date and the
 * cover image. The generic onBind(Object) from BaseViewHolder casts its argument and forwards to
 * the typed overload, so data that isn't an EbookModel fails with ClassCastException.
 */
package ui.ebook.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import image.ImageLoader;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.base.adapter.BaseViewHolder;
import kr.calnenix.youyoungmaterial2.common.model.EbookModel;

import app.support.SingleClickListener;

/**
 * Ebook card: the cover (the first image entry; the second one is the book file), the title and
 * the date.
 */
public class EbookViewHolder extends BaseViewHolder {

    private View cardView;
    private ImageView coverImage;
    private TextView titleText;
    private TextView dateText;

    public EbookViewHolder(View itemView, EbookItemClickListener listener) {
        super(itemView, listener);
        initView();
    }

    private void initView() {
        cardView = itemView.findViewById(R.id.ebook_card);
        coverImage = itemView.findViewById(R.id.ebook_iv_cover);
        titleText = itemView.findViewById(R.id.ebook_tv_title);
        dateText = itemView.findViewById(R.id.ebook_tv_date);

        // The tap handler is attached only when a listener was given. getAdapterPosition() is read
        // at tap time, not here, so the reported position follows later rebinds and moves.
        if (getListener() != null) {
            cardView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ((EbookItemClickListener) getListener()).onEbookItemClick(v, getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBind(Object data) {
        onBind((EbookModel) data);
    }

    public void onBind(EbookModel item) {
        titleText.setText(item.getWrSubject());

        // "2026-11-30 09:00:00" shows as "2026-11-30".
        String date = item.getWrDatetime();
        // Null dates and dates of 10 characters or fewer are shown unchanged.
        if (date != null && date.length() > 10) {
            date = date.substring(0, 10);
        }
        dateText.setText(date);

        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_yy_item_default);
        // The cover is loaded only when the image list exists, is not empty and its first entry
        // has a file name. Otherwise the default drawable itself is loaded, so a reused card
        // doesn't keep the previous book's cover.
        if (item.getImages() != null && !item.getImages().isEmpty() && item.getImages().get(0).getBfFile() != null) {
            // thumbnail(0.1f) first shows the same image at a tenth of the size while the full one
            // loads; the placeholder shows until either arrives.
            ImageLoader.with(coverImage)
                    .load("http://files.example/bbs/data/file/" + item.getImages().get(0).getBfFile())
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(coverImage);
        } else {
            ImageLoader.with(coverImage)
                    .load(R.drawable.ic_yy_item_default)
                    .apply(options)
                    .into(coverImage);
        }
    }
}
