package app.resources;

/**
 * Default styles of the project's own views, used when the theme sets no style for them.
 */
public final class ThemeStyles {
    /** TintedCheckBox's fallback style: the Material Components check box. */
    public static final int tintedCheckBoxDefault =
            com.google.android.material.R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

    private ThemeStyles() {
    }
}
