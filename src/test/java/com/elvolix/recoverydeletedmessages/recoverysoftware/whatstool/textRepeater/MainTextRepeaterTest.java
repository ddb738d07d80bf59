/*
 * Checks MainTextRepeater, which repeats the typed text the typed number of times, shows the
 * result and can copy it to the clipboard. open fills both fields on a new screen and taps repeat,
 * so each call starts from an empty result.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.textRepeater;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTextRepeaterTest {

    private MainTextRepeater open(String text, String count) {
        MainTextRepeater screen = Robolectric.buildActivity(MainTextRepeater.class).setup().get();
        ((EditText) screen.findViewById(R.id.repeat_text)).setText(text);
        ((EditText) screen.findViewById(R.id.repeat_count)).setText(count);
        screen.findViewById(R.id.repeat).performClick();
        return screen;
    }

    @Test
    public void repeatsTheTextAndCopiesIt() {
        MainTextRepeater screen = open("hi", "3");
        // Copies are joined by a line break with none at the end, so "hi" and 3 give three lines.
        assertEquals("hi\nhi\nhi", ((TextView) screen.findViewById(R.id.repeat_result)).getText().toString());

        screen.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        // Copy puts exactly the shown result on the clipboard as its first clip item.
        assertEquals("hi\nhi\nhi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void emptyTextOrCountIsRefused() {
        MainTextRepeater screen = open("", "3");
        assertEquals(screen.getString(R.string.text_repeater_empty_text), ShadowToast.getTextOfLatestToast());
        // This second screen has text but no count; it refuses with its own toast and leaves the
        // result empty.
        screen = open("hi", "");
        assertEquals(screen.getString(R.string.text_repeater_empty_count), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) screen.findViewById(R.id.repeat_result)).getText().toString());
    }
}
