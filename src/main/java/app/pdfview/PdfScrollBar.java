/*
 * Provides a draggable scroll handle that sits inside a PDFView as a child view and shows the page
 * number in a centered TextView. setupLayout must run first: it sizes the handle and aligns it to
 * the edge that matches the swipe direction. It also stores the PDFView that every other method
 * reads. The viewer moves the handle with setScroll and updates its label with setPageNum.
 * Dragging the handle moves the document through setPositionOffset, and once a touch ends,
 * hideRunnable on handler hides the handle a second later. relativePosition carries the handle's
 * derived position between setPosition, updateRelativePosition and onTouchEvent.
 */
package app.pdfview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;

import app.pdfview.scroll.PdfScrollHandle;
import app.util.DisplayUtils;

import kr.calnenix.youyoungmaterial2.R;

/**
 * The hideDelayed, destroyLayout, shown and hide overrides come from PdfScrollHandle.
 */
public class PdfScrollBar extends RelativeLayout implements PdfScrollHandle {
    protected Context context;
    protected TextView pageNumberText;
    /**
     * Bound to the looper of the thread that constructs the view; hideRunnable is posted to and
     * removed from it.
     */
    private Handler handler = new Handler();
    private Runnable hideRunnable = new Runnable() {
        public void run() {
            PdfScrollBar.this.hide();
        }
    };
    /**
     * Recomputed after every move by updateRelativePosition. setPosition subtracts it, and
     * onTouchEvent divides it by the handle's length to get the document offset.
     */
    private float relativePosition = 0.0F;
    private PDFView pdfView;
    /**
     * The distance between the touch point and the handle's top or left edge at ACTION_DOWN, so
     * the handle does not jump under the finger.
     */
    private float touchOffset;
    /**
     * When true, the handle uses the left or top edge instead of the right or bottom.
     */
    private boolean reversed;

    public PdfScrollBar(Context context) {
        this(context, false);
    }

    public PdfScrollBar(Context context, boolean reversed) {
        super(context);
        this.context = context;
        this.reversed = reversed;
        this.pageNumberText = new TextView(context);
        // Starts invisible and appears on the first setScroll.
        this.setVisibility(View.INVISIBLE);
        this.setTextColor(Color.BLACK);
        this.setTextSize(16);
    }

    private void updateRelativePosition() {
        float offset = 0.0F;
        float size = 0.0F;
        int parent = 0;
        if (this.pdfView.isSwipeVertical()) {
            offset = this.getY();
            size = this.getHeight();
            parent = this.pdfView.getHeight();
        } else {
            offset = this.getX();
            size = this.getWidth();
            parent = this.pdfView.getWidth();
        }

        // Example: a handle at y=300 with a previous relativePosition of 0, a view height of 1000
        // and a handle height of 120 gives 300 / 1000 * 120 = 36.
        this.relativePosition = (offset + this.relativePosition) / parent * size;
    }

    /**
     * Returns false before setupLayout, for a document with no pages, and when the whole document
     * fits the view; touches then go to the default handling.
     */
    private boolean isScrollable() {
        return this.pdfView != null && this.pdfView.getPageCount() > 0 && !this.pdfView.documentFitsView();
    }

    private void setPosition(float pos) {
        // NaN and infinite positions are ignored, leaving the handle where it was.
        if (!Float.isInfinite(pos) && !Float.isNaN(pos)) {
            float size = 0.0F;
            if (this.pdfView.isSwipeVertical()) {
                size = this.pdfView.getHeight();
            } else {
                size = this.pdfView.getWidth();
            }

            // Callers add relativePosition to the raw coordinate, and this step removes it again
            // before clamping.
            pos -= this.relativePosition;
            if (pos < 0.0F) {
                pos = 0.0F;
            } else if (pos > size - DisplayUtils.dpToPx(this.context, 40)) {
                pos = size - DisplayUtils.dpToPx(this.context, 40);
            }

            if (this.pdfView.isSwipeVertical()) {
                this.setY(pos);
            } else {
                this.setX(pos);
            }

            // relativePosition must be recomputed after every move, because the next touch and
            // setPositionOffset both read it.
            this.updateRelativePosition();
            this.invalidate();
        }
    }

    @Override
    public void hideDelayed() {
        // Posts hideRunnable to run 1000 ms later.
        this.handler.postDelayed(this.hideRunnable, 1000L);
    }

    @Override
    public void destroyLayout() {
        // Requires setupLayout to have stored pdfView.
        this.pdfView.removeView(this);
    }

    @Override
    public boolean shown() {
        return this.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hide() {
        this.setVisibility(View.INVISIBLE);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isScrollable()) {
            return super.onTouchEvent(event);
        } else {
            switch (event.getAction()) {
                // The pending hide is cancelled so the bar stays visible while held.
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    this.pdfView.stopFling();
                    this.handler.removeCallbacks(this.hideRunnable);
                    if (this.pdfView.isSwipeVertical()) {
                        this.touchOffset = event.getRawY() - this.getY();
                    } else {
                        this.touchOffset = event.getRawX() - this.getX();
                    }
                    // falls through to move the handle
                case MotionEvent.ACTION_MOVE:
                    if (this.pdfView.isSwipeVertical()) {
                        this.setPosition(event.getRawY() - this.touchOffset + this.relativePosition);
                        // The document offset is relativePosition divided by the handle's height
                        // (or width, in the horizontal branch).
                        this.pdfView.setPositionOffset(this.relativePosition / this.getHeight(), false);
                    } else {
                        this.setPosition(event.getRawX() - this.touchOffset + this.relativePosition);
                        this.pdfView.setPositionOffset(this.relativePosition / this.getWidth(), false);
                    }

                    return true;
                // The handle hides one second later.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    this.hideDelayed();
                    // When the finger lifts, the document snaps to a page and the handle hides
                    // after one second.
                    this.pdfView.performPageSnap();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }

    public void setPageNum(int pageNum) {
        String pageNumStr = String.valueOf(pageNum);
        // The text is set only when the displayed value differs from the new number.
        if (!this.pageNumberText.getText().equals(pageNumStr)) {
            this.pageNumberText.setText(pageNumStr);
        }

    }

    /**
     * position is a fraction of the view's length; for example, 0.25 on a 1000 px tall view calls
     * setPosition(250). A hidden handle is shown, and a visible one has its pending hide
     * cancelled.
     */
    public void setScroll(float position) {
        if (!this.shown()) {
            this.show();
        } else {
            this.handler.removeCallbacks(this.hideRunnable);
        }

        float size = 0.0F;
        if (this.pdfView.isSwipeVertical()) {
            size = this.pdfView.getHeight();
        } else {
            size = this.pdfView.getWidth();
        }

        this.setPosition(size * position);
    }

    public void setTextColor(int color) {
        this.pageNumberText.setTextColor(color);
    }

    public void setTextSize(int dp) {
        this.pageNumberText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    /**
     * Call this once per instance: it adds pageNumberText as a child, and adding a view that
     * already has a parent throws IllegalStateException.
     */
    public void setupLayout(PDFView pdfView) {
        Drawable background = null;
        int align = 0;
        int width = 0;
        int height = 0;

        // When isSwipeVertical() is true the handle is 65x40 dp on the right edge, or the left when
        // reversed; otherwise it is 40x65 dp at the bottom, or the top.
        if (pdfView.isSwipeVertical()) {
            height = 40;
            width = 65;
            if(this.reversed) {
                align = RelativeLayout.ALIGN_PARENT_LEFT;
                background = ContextCompat.getDrawable(context, R.drawable.pdf_scroll_handle_left);
            } else {
                align = RelativeLayout.ALIGN_PARENT_RIGHT;
                background = ContextCompat.getDrawable(context, R.drawable.pdf_scroll_handle_right);
            }
        } else {
            height = 65;
            width = 40;
            if(this.reversed) {
                align = RelativeLayout.ALIGN_PARENT_TOP;
                background = ContextCompat.getDrawable(context, R.drawable.pdf_scroll_handle_top);
            } else {
                align = RelativeLayout.ALIGN_PARENT_BOTTOM;
                background = ContextCompat.getDrawable(context, R.drawable.pdf_scroll_handle_bottom);
            }
        }

        this.setBackground(background);

        // The dp sizes chosen above are converted to pixels for the handle's own size.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, width), DisplayUtils.dpToPx(context, height));
        lp.setMargins(0, 0, 0, 0);

        RelativeLayout.LayoutParams tvlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centers the page number in the handle.
        tvlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.addView(pageNumberText, tvlp);

        lp.addRule(align);

        pdfView.addView(this, lp);
        // pdfView is stored only after the handle has been added to it.
        this.pdfView = pdfView;
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }
}
