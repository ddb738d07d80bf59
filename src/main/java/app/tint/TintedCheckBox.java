package app.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import app.attributes.AttributeColors;
import app.colors.ThemeColors;
import app.resources.ResourceIds;
import app.resources.ThemeAttrs;
import app.resources.ThemeStyles;
import app.themes.ThemeContexts;

/**
 * Checkbox whose button tint can follow theme colors; the flag read in the constructor is only
 * applied when the view is attached.
 */
public class TintedCheckBox extends AppCompatCheckBox {
    // Enabled/disabled crossed with checked/unchecked, matching the color slots built below.
    private static final int[][] stateList = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Fallback style used both for the wrapped theme context and for reading the view's
     * attributes.
     */
    private static final int defaultStyle = ThemeStyles.tintedCheckBoxDefault;
    private ColorStateList tintList;
    private boolean useMaterialThemeColors;

    public TintedCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, ThemeAttrs.tintedCheckBoxStyle);
    }

    /**
     * The theme colors are resolved once; later calls return the cached list even if the theme has
     * changed since.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList != null) {
            return this.tintList;
        }
        int[][] stateList = TintedCheckBox.stateList;

        int[] colors = new int[stateList.length];
        int checkedColor = ThemeColors.resolve(this, ThemeAttrs.activatedColor);
        int disabledColor = ThemeColors.resolve(this, ThemeAttrs.baseColor);
        int normalColor = ThemeColors.resolve(this, ThemeAttrs.overlayColor);

        // Slots must follow the stateList order, because a ColorStateList uses the first state set
        // that matches. Both disabled slots share one color, so checked and unchecked look the
        // same when disabled.
        colors[0] = ThemeColors.layer(disabledColor, checkedColor, 1f);
        colors[1] = ThemeColors.layer(disabledColor, normalColor, 0.54f);
        colors[2] = ThemeColors.layer(disabledColor, normalColor, 0.38f);
        colors[3] = ThemeColors.layer(disabledColor, normalColor, 0.38f);

        this.tintList = new ColorStateList(stateList, colors);
        return this.tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor only stores the flag, so the theme tint is applied here instead.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public TintedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped with the default style before super runs; reading it back below
        // makes attributes resolve against the wrapped theme.
        super(ThemeContexts.wrap(context, attrs, defStyleAttr, defaultStyle), attrs, defStyleAttr);
        context = getContext();

        TypedArray attr = ThemeEnforcement.obtainStyledAttributes(context, attrs, ResourceIds.tintedCheckBox, defStyleAttr, defaultStyle);

        // An explicit tint is applied only when the attribute is present; otherwise the current
        // tint is left unchanged.
        if (attr.hasValue(ResourceIds.tintedCheckBoxTint)) {
            CompoundButtonCompat.setButtonTintList(this, AttributeColors.getColorStateList(context, attr,
                    ResourceIds.tintedCheckBoxTint));
        }

        this.useMaterialThemeColors = attr.getBoolean(ResourceIds.tintedCheckBoxUseMaterialThemeColors, false);
        // The TypedArray is recycled only after every attribute has been read.
        attr.recycle();
    }


}
