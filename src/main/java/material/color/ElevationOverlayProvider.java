/*
 * Tints background colors to show elevation, changing a color only when overlays are enabled and
 * its opaque form equals the surface color. The Context constructor reads the flag and the
 * overlay, tint and surface colors from theme attributes, with missing colors falling back to
 * transparent, and takes density from the display metrics. applyOverlay decides whether to change
 * the color; blendElevation layers the overlay color at an alpha from calculateOverlayAlpha, then
 * a faint fixed-alpha tint, and keeps the input's own alpha.
 */
package material.color;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import app.attrs.AppAttrs;

public class ElevationOverlayProvider {

    /**
     * OVERLAY_ALPHA works out to round(255 × 0.02) = round(5.1) = 5.
     */
    private static final double OVERLAY_ACCENT_OPACITY = 0.02;
    // Alpha (0..255) applied to the tint color layered over elevated surfaces
    private static final int OVERLAY_ALPHA = (int) Math.round(255 * OVERLAY_ACCENT_OPACITY);

    private final boolean enabled;
    private final float density;
    private final int surfaceColor;
    private final int tintColor;
    private final int overlayColor;

    public ElevationOverlayProvider(Context context) {
        this(
                MaterialAttributes.resolveBoolean(context, AppAttrs.ELEVATION_OVERLAY_ENABLED, false),
                MaterialColors.getColor(
                        context,
                        AppAttrs.ELEVATION_OVERLAY_COLOR,
                        Color.TRANSPARENT),
                MaterialColors.getColor(
                        context,
                        AppAttrs.ELEVATION_OVERLAY_TINT_COLOR,
                        Color.TRANSPARENT),
                MaterialColors.getColor(
                        context, AppAttrs.SURFACE_COLOR,
                        Color.TRANSPARENT),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(
            boolean enabled, int overlayColor, int tintColor, int surfaceColor, float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.tintColor = tintColor;
        this.surfaceColor = surfaceColor;
        density = displayDensity;
    }

    /**
     * The background's alpha is forced to 255 before an exact compare, so a half-transparent
     * background in the surface color still matches.
     */
    private boolean matchesSurface(int backgroundColor) {
        return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
    }

    public float calculateOverlayAlpha(float elevation) {
        if (density <= 0 || elevation <= 0) {
            return 0f;
        }
        // Overlay alpha grows logarithmically with the elevation in dp, capped at 1
        final float dp = elevation / density;
        // Worked: elevation 8 px at density 2 gives 4 dp, log1p(4) ≈ 1.609, so (4.5 × 1.609 + 2) /
        // 100 ≈ 0.092; non-positive elevation or density has already returned 0 above.
        final float alphaPercent = (4.5f * (float) Math.log1p(dp) + 2f) / 100f;
        return Math.min(alphaPercent, 1f);
    }

    public int blendElevation(int input, float elevation) {
        float overlayAlphaPercent = calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(input);
        // Layering works on the opaque color; the alpha saved just above is put back on the result
        // at the end.
        input = ColorUtils.setAlphaComponent(input, 255);
        int output = MaterialColors.layer(input, overlayColor, overlayAlphaPercent);
        // The tint only follows a non-zero overlay alpha and a tint color that is not transparent.
        if (overlayAlphaPercent > 0 && tintColor != Color.TRANSPARENT) {
            output = MaterialColors.layer(
                    output, ColorUtils.setAlphaComponent(tintColor, OVERLAY_ALPHA));
        }
        return ColorUtils.setAlphaComponent(output, alpha);
    }

    public int applyOverlay(int background, float elevation) {
        return enabled && matchesSurface(background) ? blendElevation(background, elevation) : background;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
