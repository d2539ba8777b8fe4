/*
 * Keeps ViewPager's paging but turns off its own touch handling in both entry points.
 */
package kr.calnenix.youyoungmaterial2.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes: pages change only through setCurrentItem (tabs, code).
 */
public class BlockSwipeViewPager extends ViewPager {

    public BlockSwipeViewPager(Context context) {
        super(context);
    }

    public BlockSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unhandled here, so a drag never moves the pages.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets every touch reach the views inside the current page.
        return false;
    }
}
