/*
 * Checks ThemeOverlayHelper.wrap by resolving colorSurface through the context it returns. With
 * materialThemeOverlay in the attributes, the context is wrapped in that overlay, unless the view
 * also sets a theme through android:theme or app:theme. Without the overlay attribute, the same
 * context comes back. The base theme is the light MaterialComponents one, so the dark surface
 * color appears only when the dark overlay is applied.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {

    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
    private final int darkSurface = context.getColor(R.color.design_dark_default_color_surface);
    private final int lightSurface = context.getColor(R.color.design_default_color_surface);

    /**
     * The 0 default is returned only when colorSurface doesn't resolve.
     */
    private static int surface(Context context) {
        return MaterialColors.getColor(context, R.attr.colorSurface, 0);
    }

    @Test
    public void wrapsWithTheOverlayFromTheAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        Context wrapped = ThemeOverlayHelper.wrap(context, attrs, 0, 0);
        // The overlay's style becomes the wrapper's theme id; the cast also requires the result to
        // be a ContextThemeWrapper.
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertEquals(darkSurface, surface(wrapped));
        // Already wrapped with this overlay: not wrapped again.
        assertSame(wrapped, ThemeOverlayHelper.wrap(wrapped, attrs, 0, 0));
    }

    @Test
    public void viewThemeWinsOverTheOverlayAndNoOverlayKeepsTheContext() {
        // Both the platform theme attribute and the AppCompat one are tried. In each case the
        // light theme given to the view decides the surface color, not the dark
        // materialThemeOverlay.
        for (int themeAttr : new int[] {android.R.attr.theme, androidx.appcompat.R.attr.theme}) {
            AttributeSet attrs = Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
                    .addAttribute(themeAttr, "@style/ThemeOverlay.MaterialComponents.Light").build();
            assertEquals(lightSurface, surface(ThemeOverlayHelper.wrap(context, attrs, 0, 0)));
        }
        AttributeSet none = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        // A theme attribute alone, without materialThemeOverlay, leads to no wrapping, even though
        // it names the dark overlay.
        assertSame(context, ThemeOverlayHelper.wrap(context, none, 0, 0));
    }
}
