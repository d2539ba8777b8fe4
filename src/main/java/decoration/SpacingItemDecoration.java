package decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cards of a list. gapCount is the number of gaps among the cards one screen
 * shows (columns - 1): when the cards have a fixed width and leave room, the room is split into
 * that many equal gaps, so exactly gapCount + 1 cards fill the list's width. Otherwise, or with
 * gapCount 0, the gap is 8 dp. The first card gets no leading gap.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SPACING_DP = 8;

    private final int gapCount;

    public SpacingItemDecoration(int gapCount) {
        this.gapCount = Math.max(gapCount, 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        if (position <= 0) {
            return;
        }

        boolean vertical = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
        if (vertical) {
            outRect.top = defaultSpacing(parent);
        } else {
            outRect.left = horizontalGap(view, parent);
        }
    }

    private int horizontalGap(View view, RecyclerView parent) {
        int spacing = defaultSpacing(parent);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int available = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (gapCount > 0 && params != null && params.width > 0 && available > 0) {
            int cardWidth = params.width;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                cardWidth += ((ViewGroup.MarginLayoutParams) params).leftMargin + ((ViewGroup.MarginLayoutParams) params).rightMargin;
            }
            int room = available - (gapCount + 1) * cardWidth;
            if (room > gapCount * spacing) {
                return room / gapCount;
            }
        }
        return spacing;
    }

    private int defaultSpacing(RecyclerView parent) {
        return Math.round(DEFAULT_SPACING_DP * parent.getResources().getDisplayMetrics().density);
    }
}
