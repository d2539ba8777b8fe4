/*
 * Wraps a view's context in an overlay theme read from its style attributes. wrap reads the
 * overlay id from the attribute set, default style attribute and default style resource. If an
 * overlay is found and the context is not already a wrapper for that same theme, it builds a
 * ContextThemeWrapper. It then layers any theme named in the attributes on top, with android:theme
 * taking priority over the app's own attribute. Otherwise the original context is returned
 * unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.attrs.AppAttrs;

public abstract class ThemeOverlayHelper {

  private static final int[] themeAttrs = {
      android.R.attr.theme,
      AppAttrs.themeOverlay
  };

  private static final int[] overlayAttrs = {
      AppAttrs.overlayTheme
  };

  private static int readThemeId(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, themeAttrs);

    int androidThemeId = typedArray.getResourceId(0, 0);
    int appcompatThemeId = typedArray.getResourceId(1, 0);
    typedArray.recycle();

    // If android:theme names a style, it wins even when the app attribute also names one; 0 means
    // neither was set.
    return androidThemeId != 0 ? androidThemeId : appcompatThemeId;
  }

  private static int readOverlayThemeId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);

    int overlayThemeId = typedArray.getResourceId(0, 0);
    typedArray.recycle();

    return overlayThemeId;
  }

  public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    final int overlayThemeId = readOverlayThemeId(context, attrs, defStyleAttr, defStyleRes);

    // Skip wrapping when the context already carries this overlay theme
    boolean wrapped = context instanceof ContextThemeWrapper
                          && ((ContextThemeWrapper)context).getThemeResId() == overlayThemeId;

    if (overlayThemeId != 0 && !wrapped) {
      ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayThemeId);

      int themeResId = readThemeId(context, attrs);

      if (themeResId != 0) {
        Resources.Theme theme = wrapper.getTheme();
        // Forcing the style lets the element's own theme override values that the overlay already
        // set.
        theme.applyStyle(themeResId, true);
      }

      return wrapper;
    }

    return context;
  }
}
