/*
 * Tests ChatDirect, which opens a WhatsApp chat link. The country field is filled from the
 * TelephonyManager network country, and send builds an api.whatsapp.com URL from the number and
 * message. An empty number is refused with a toast.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.directChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatDirectTest {

    @Test
    public void sendOpensTheChatWithTheNetworkCountryCode() {
        // The network country is set before the activity is built, so the screen shows it at
        // setup.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("us");
        ChatDirect screen = Robolectric.buildActivity(ChatDirect.class).setup().get();
        // The lowercase ISO "us" is shown as "US".
        assertEquals("US", ((EditText) screen.findViewById(R.id.country_code)).getText().toString());
        ((EditText) screen.findViewById(R.id.phone_number)).setText("(201) 555-0123");
        ((EditText) screen.findViewById(R.id.message)).setText("hi there");
        screen.findViewById(R.id.send).performClick();

        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // Traced: the formatted "(201) 555-0123" becomes the digits 2015550123, US adds the prefix
        // 1 to give 12015550123, and the space in "hi there" is encoded as %20.
        assertEquals("https://api.whatsapp.com/send?phone=12015550123&text=hi%20there", chat.getDataString());
    }

    @Test
    public void emptyNumberIsRefused() {
        ChatDirect screen = Robolectric.buildActivity(ChatDirect.class).setup().get();
        // Send is tapped with the number field left empty.
        screen.findViewById(R.id.send).performClick();

        assertEquals(screen.getString(R.string.chat_direct_empty_number), ShadowToast.getTextOfLatestToast());
        // A refused send starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
