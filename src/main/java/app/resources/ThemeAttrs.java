package app.resources;

/**
 * Theme attributes the project's own views resolve.
 */
public final class ThemeAttrs {
    /** Default style attribute of TintedCheckBox: the theme's check box style. */
    public static final int tintedCheckBoxStyle = androidx.appcompat.R.attr.checkboxStyle;
    /** Colour of a checked control. */
    public static final int activatedColor = androidx.appcompat.R.attr.colorControlActivated;
    /** Surface colour that the other colours are layered over. */
    public static final int baseColor = com.google.android.material.R.attr.colorSurface;
    /** Colour drawn on top of the surface (unchecked and disabled states). */
    public static final int overlayColor = com.google.android.material.R.attr.colorOnSurface;

    private ThemeAttrs() {
    }
}
