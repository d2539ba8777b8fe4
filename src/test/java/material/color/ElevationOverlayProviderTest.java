/*
 * Tests ElevationOverlayProvider, which lightens a surface colour by an overlay colour whose alpha
 * grows with elevation. The first test checks that the theme constructor reads the same values as
 * a provider built by hand from theme attributes, and that the light theme leaves the surface
 * unchanged. The second test traces the alpha formula and its limits, and shows that only the
 * surface colour is blended, that alpha is kept and that a tint is added on top.
 */
package material.color;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayProviderTest {

    private static Context themed(int theme) {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
    }

    @Test
    public void overlayFromTheTheme() {
        Context dark = themed(R.style.Theme_MaterialComponents);
        int surface = MaterialColors.getColor(dark, R.attr.colorSurface, 0);
        // The arguments follow the hand-built order used below: enabled flag, overlay colour, a
        // colour read from colorPrimary, surface colour and density.
        int expected = new ElevationOverlayProvider(true,
                MaterialColors.getColor(dark, R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(dark, R.attr.colorPrimary, 0), surface,
                dark.getResources().getDisplayMetrics().density).applyOverlay(surface, 8f);
        assertEquals(expected, new ElevationOverlayProvider(dark).applyOverlay(surface, 8f));

        Context light = themed(R.style.Theme_MaterialComponents_Light);
        int lightSurface = MaterialColors.getColor(light, R.attr.colorSurface, 0);
        // Under the light theme the overlay is expected to leave the surface colour as it is.
        assertEquals(lightSurface, new ElevationOverlayProvider(light).applyOverlay(lightSurface, 8f));
    }

    @Test
    public void overlayAlphaAndBlendingOfTheSurfaceColour() {
        ElevationOverlayProvider provider = new ElevationOverlayProvider(true, Color.WHITE, 0, Color.BLACK, 2f);
        // Elevation 8 at density 2 gives 4 dp, and 4.5 × ln(4 + 1) + 2 = 4.5 × 1.609 + 2 ≈ 9.24,
        // which is 0.0924 once divided by 100.
        assertEquals((4.5f * Math.log(5) + 2f) / 100f, provider.calculateOverlayAlpha(8f), 1e-5);
        // Zero and negative elevation give no overlay, and a huge elevation is clamped to 1.
        assertEquals(0f, provider.calculateOverlayAlpha(0f), 0f);
        assertEquals(0f, provider.calculateOverlayAlpha(-3f), 0f);
        assertEquals(1f, provider.calculateOverlayAlpha(1e30f), 0f);
        // With density 0 the alpha is expected to be 0.
        assertEquals(0f, new ElevationOverlayProvider(true, Color.WHITE, 0, Color.BLACK, 0f)
                .calculateOverlayAlpha(8f), 0f);

        // 8 px at density 2: alpha 0.0924, so white at alpha 24 over black.
        assertEquals(0xFF181818, provider.applyOverlay(Color.BLACK, 8f));
        // The surface's alpha 0x80 is kept while its colour is still blended, so the match with
        // the surface colour ignores alpha.
        assertEquals(0x80181818, provider.applyOverlay(0x80000000, 8f));
        // A colour one step off the surface colour is returned unchanged.
        assertEquals(0xFF000001, provider.applyOverlay(0xFF000001, 8f));

        ElevationOverlayProvider tinted = new ElevationOverlayProvider(true, Color.WHITE, Color.RED, Color.BLACK, 2f);
        // The red tint, composited with a small alpha, goes over the white-overlay result.
        assertEquals(ColorUtils.compositeColors(0x05FF0000, 0xFF181818), tinted.applyOverlay(Color.BLACK, 8f));
        assertEquals(Color.BLACK, tinted.applyOverlay(Color.BLACK, 0f));

        // A disabled provider returns the colour untouched.
        assertEquals(Color.BLACK, new ElevationOverlayProvider(false, Color.WHITE, Color.RED, Color.BLACK, 2f)
                .applyOverlay(Color.BLACK, 8f));
    }
}
