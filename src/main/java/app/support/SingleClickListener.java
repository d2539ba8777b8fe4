/*
 * Forwards a click to onSingleClick only when more than 600 ms of uptime have passed since the
 * previous click.
 */
package app.support;

import android.os.SystemClock;
import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 600;
    private long mLastClickTime;

    public abstract void onSingleClick(View v);

    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - this.mLastClickTime;
        // Every click resets the timer, including suppressed ones, so tapping every 500 ms never
        // gets through after the first tap.
        this.mLastClickTime = currentClickTime;
        if (elapsedTime > MIN_CLICK_INTERVAL) {
            this.onSingleClick(v);
        }

    }
}
