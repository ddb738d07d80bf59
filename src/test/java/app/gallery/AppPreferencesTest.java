/*
 * Checks AppPreferences defaults and that writes reach shared storage. A second instance on the
 * same application reads what the first wrote, init keeps a changed value, and a write through
 * either instance is seen by the other.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void settingsStartEnabledAndSwitchWritesAreReadBackAndKeptByInit() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isChatRecoveryEnabled());
        assertTrue(prefs.isMessageNotificationEnabled());
        assertTrue(prefs.isNotificationsEnabled());
        // The default alarm interval is three hours and the default story duration 5000 ms.
        assertEquals(3 * AlarmManager.INTERVAL_HOUR, prefs.getAlarmInterval());
        assertEquals(5000L, prefs.getStoryDuration());

        prefs.setChatDeleteNotification(false);
        prefs.init();
        AppPreferences reread = new AppPreferences(RuntimeEnvironment.getApplication());
        // setChatDeleteNotification(false) is read back by isChatRecoveryEnabled, so both names
        // reach one stored setting.
        assertFalse(reread.isChatRecoveryEnabled());
        assertTrue(reread.isMessageNotificationEnabled());
        reread.setNewChatNotification(false);
        // Likewise, setNewChatNotification writes the value that isMessageNotificationEnabled
        // reads.
        assertFalse(prefs.isMessageNotificationEnabled());
    }
}
