/*
 * Snaps RecyclerView items so that the chosen view's decorated start lines up with the list's
 * start after padding. findSnapView picks the target view through findStartView, using the
 * horizontal or vertical OrientationHelper. calculateDistanceToFinalSnap then measures how far
 * that view is from the start on each scrollable axis. While the last item is completely visible,
 * no view is chosen, so the list stays where it ends.
 */
package app.support;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

public class CenteredSnapHelper extends LinearSnapHelper {

    /**
     * Each helper is created from the layout manager passed on first use and reused afterwards.
     */
    private OrientationHelper horizontalHelper;
    private OrientationHelper verticalHelper;

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.horizontalHelper == null) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return this.horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.verticalHelper == null) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return this.verticalHelper;
    }

    /**
     * Example: a decorated start of 150 and a padded start of 16 gives a scroll of 134; a negative
     * result scrolls back.
     */
    private int distanceToStart(View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    /**
     * Returns null when findFirstVisibleItemPosition() gives NO_POSITION or when findLastCompletelyVisibleItemPosition() equals getItemCount() - 1.
     */
    private View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        boolean isLast = false;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstChild = linearLayoutManager.findFirstVisibleItemPosition() ;
            // Once the end of the list is fully shown, returning null leaves the list in place
            // instead of pulling the last items back.
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) { //last position
                isLast = true;
            }
            if (firstChild == RecyclerView.NO_POSITION || isLast) {
                return null;
            }
            // Example: for a first child 200 px long whose end is at 120, 120 >= 100, so the child
            // is kept; with its end at 80, the view at the next position is chosen instead.
            View child = layoutManager.findViewByPosition(firstChild);

            // Keep the first child when getDecoratedEnd(child) is positive and at least half of getDecoratedMeasurement(child);
            // otherwise take the view at the next position.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
                return child;
            } else {
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    return layoutManager.findViewByPosition(firstChild + 1);
                }
            }
        }
        return super.findSnapView(layoutManager);
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Delegates unchanged to LinearSnapHelper.
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Index 0 is the x distance and index 1 the y distance; an axis for which canScrollHorizontally() or canScrollVertically() is
        // false gets 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Non-linear layout managers fall back to the base behaviour; linear ones use the
        // horizontal helper when canScrollHorizontally() is true.
        if (layoutManager instanceof LinearLayoutManager) {
            // Linear managers that cannot scroll horizontally use the vertical helper.
            if (layoutManager.canScrollHorizontally()) {
                return findStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return findStartView(layoutManager, getVerticalHelper(layoutManager));
            }
        }
        return super.findSnapView(layoutManager);
    }
}
