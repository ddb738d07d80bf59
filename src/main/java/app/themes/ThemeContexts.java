package app.themes;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Context wrapping for views that accept a theme overlay.
 */
public final class ThemeContexts {

    private ThemeContexts() {
    }

    /**
     * Wraps the context with the theme overlay (materialThemeOverlay) named by the view's
     * attributes, its default style attribute or its default style; returns the context itself
     * when none names one.
     */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }
}
