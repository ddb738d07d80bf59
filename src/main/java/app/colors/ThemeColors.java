package app.colors;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Theme colour lookups and blending.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /**
     * The colour the view's theme gives the attribute. Throws IllegalArgumentException when the
     * theme does not set it.
     */
    public static int resolve(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /**
     * The colour seen when overlay, its alpha scaled by overlayAlpha (0 to 1), is drawn over
     * background.
     */
    public static int layer(int background, int overlay, float overlayAlpha) {
        return MaterialColors.layer(background, overlay, overlayAlpha);
    }
}
