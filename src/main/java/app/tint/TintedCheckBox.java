/*
 * A check box built on AppCompatCheckBox whose button tint can follow Material theme colors. The
 * constructor wraps the context with the Material theme overlay, applies any buttonTint attribute
 * and stores the useMaterialThemeColors flag. onAttachedToWindow then applies the theme tint if
 * that flag is set and no tint is present yet. The theme tint is built once and cached in
 * tintList.
 */
package app.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class TintedCheckBox extends AppCompatCheckBox {
    // Enabled/disabled crossed with checked/unchecked, matching the color slots built below.
    private static final int[][] stateList = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    private static final int defaultStyle = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
    /**
     * Cache for the theme tint; once filled, it is returned unchanged, so later theme changes do
     * not reach it.
     */
    private ColorStateList tintList;
    private boolean useMaterialThemeColors;

    public TintedCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList != null) {
            return this.tintList;
        }

        int[] colors = new int[stateList.length];
        // Each color is resolved from this view's own context, which is the one wrapped by the
        // theme overlay in the constructor.
        int checkedColor = MaterialColors.getColor(this, androidx.appcompat.R.attr.colorControlActivated);
        int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);
        int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);

        // layer draws the second color over the surface at the given alpha: checked stays fully
        // opaque, unchecked gets 54%, and both disabled slots get 38%.
        colors[0] = MaterialColors.layer(surfaceColor, checkedColor, 1f);
        colors[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54f);
        colors[2] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
        colors[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);

        this.tintList = new ColorStateList(stateList, colors);
        return this.tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint already in place, such as one set from the buttonTint attribute in the
        // constructor, takes precedence over the theme colors.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null removes any button tint, including one that came from the buttonTint
            // attribute.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public TintedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defaultStyle), attrs, defStyleAttr);
        // Reads the wrapped context back from the view so attributes resolve against the overlay
        // theme.
        context = getContext();

        TypedArray attr = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialCheckBox, defStyleAttr, defaultStyle);

        if (attr.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, attr,
                    R.styleable.MaterialCheckBox_buttonTint));
        }

        this.useMaterialThemeColors = attr.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        // The flag is only stored here; the tint itself is applied later in onAttachedToWindow.
        attr.recycle();
    }


}
