package app.util;

import android.content.Context;

public abstract class DisplayUtils {

    /**
     * Pixels for a length in dp at the display's density, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
