package app.attrs;

/**
 * Theme attribute ids, taken from the generated R of Material Components and AppCompat.
 */
public abstract class AppAttrs {

    /**
     * app:theme, read beside android:theme.
     */
    public static final int themeOverlay = androidx.appcompat.R.attr.theme;

    public static final int overlayTheme = com.google.android.material.R.attr.materialThemeOverlay;

    public static final int ELEVATION_OVERLAY_ENABLED = com.google.android.material.R.attr.elevationOverlayEnabled;

    public static final int ELEVATION_OVERLAY_COLOR = com.google.android.material.R.attr.elevationOverlayColor;

    /**
     * Material Components 1.4 has no attribute of its own for the overlay tint; the primary colour
     * serves as it.
     */
    public static final int ELEVATION_OVERLAY_TINT_COLOR = com.google.android.material.R.attr.colorPrimary;

    public static final int SURFACE_COLOR = com.google.android.material.R.attr.colorSurface;
}
