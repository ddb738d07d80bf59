/*
 * Builds TintedCheckBox under a MaterialComponents theme inside a Robolectric activity and
 * compares its button tint with colours taken from that theme. An enabled checked box gets
 * colorControlActivated, an enabled unchecked one gets onSurface layered at 0.54 over surface, and
 * any disabled state gets it at 0.38. The first test switches the flag in code; the second sets it
 * through an attribute at construction.
 */
package app.tint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.R.attr;
import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TintedCheckBoxTest {

    @Test
    public void themeColoursGiveTheFourStateTintUntilTurnedOff() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TintedCheckBox box = new TintedCheckBox(
                new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light), null);
        activity.setContentView(box);

        box.setUseMaterialThemeColors(true);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(box);
        int surface = MaterialColors.getColor(box, R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(box, R.attr.colorOnSurface);
        assertEquals(MaterialColors.getColor(box, R.attr.colorControlActivated),
                tint.getColorForState(new int[]{attr.state_enabled, attr.state_checked}, 0));
        // layer draws onSurface at the given alpha over surface, so 0.54 gives the enabled
        // unchecked colour.
        assertEquals(MaterialColors.layer(surface, onSurface, 0.54f),
                tint.getColorForState(new int[]{attr.state_enabled}, 0));
        int disabled = MaterialColors.layer(surface, onSurface, 0.38f);
        // Checked but not enabled, and the empty state, both resolve to the same disabled colour.
        assertEquals(disabled, tint.getColorForState(new int[]{attr.state_checked}, 0));
        assertEquals(disabled, tint.getColorForState(new int[]{}, 0));

        box.setUseMaterialThemeColors(false);
        // Turning the flag off removes the tint list entirely rather than restoring another one.
        assertNull(CompoundButtonCompat.getButtonTintList(box));
    }

    @Test
    public void inflatedWithUseMaterialThemeColorsCarriesTheThemeTint() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TintedCheckBox box = new TintedCheckBox(new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light),
                Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build());
        activity.setContentView(box);

        assertEquals(MaterialColors.getColor(box, R.attr.colorControlActivated), CompoundButtonCompat
                .getButtonTintList(box).getColorForState(new int[]{attr.state_enabled, attr.state_checked}, 0));
    }
}
