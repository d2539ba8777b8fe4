package app.support;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

public class CenteredSnapHelper extends j_2 {

    private OrientationHelper horizontalHelper;
    private OrientationHelper verticalHelper;

    /**
     * Built on first use and then cached for this helper's lifetime, so a later layout manager
     * reuses the first one's helper.
     */
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.horizontalHelper == null) {
            this.horizontalHelper = OrientationHelper.a(layoutManager);
        }
        return this.horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (this.verticalHelper == null) {
            this.verticalHelper = OrientationHelper.c(layoutManager);
        }
        return this.verticalHelper;
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        return helper.g(targetView) - helper.m();
    }

    /**
     * Returns null when y2() gives NO_POSITION or when z2() equals w() - 1.
     */
    private View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        boolean isLast = false;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstChild = linearLayoutManager.y2() ;
            if (linearLayoutManager.z2() == layoutManager.w() - 1) { //last position
                isLast = true;
            }
            if (firstChild == RecyclerView.NO_POSITION || isLast) {
                return null;
            }
            View child = layoutManager.d0(firstChild);

            // Keep the first child when d(child) is positive and at least half of e(child);
            // otherwise take the view at the next position.
            if (helper.d(child) >= helper.e(child) / 2 && helper.d(child) > 0) {
                return child;
            } else {
                if (linearLayoutManager.z2() == layoutManager.w() - 1) {
                    return null;
                } else {
                    return layoutManager.d0(firstChild + 1);
                }
            }
        }
        return super.h(layoutManager);
    }

    @Override
    public void b(RecyclerView recyclerView) {
        super.b(recyclerView);
    }

    @Override
    public int[] c(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Index 0 is the x distance and index 1 the y distance; an axis for which L() or M() is
        // false gets 0.
        int[] out = new int[2];
        if (layoutManager.L()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.M()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View h(RecyclerView.LayoutManager layoutManager) {
        // Non-linear layout managers fall back to the base behaviour; linear ones use the
        // horizontal helper when L() is true.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.L()) {
                return findStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return findStartView(layoutManager, getVerticalHelper(layoutManager));
            }
        }
        return super.h(layoutManager);
    }
}
