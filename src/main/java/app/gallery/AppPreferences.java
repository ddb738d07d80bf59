package app.gallery;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and status counters, kept in one SharedPreferences file. Where a setter and
 * a getter of one value carry different names, both use the same key.
 */
public class AppPreferences {

    private static final String PREFS_NAME = "app_preferences";

    private static final String KEY_CHAT_DELETE_NOTIFICATION = "chat_delete_notification";
    private static final String KEY_NEW_CHAT_NOTIFICATION = "new_chat_notification";
    private static final String KEY_NOTIFICATIONS_ENABLED = "notifications_enabled";
    private static final String KEY_ALARM_INTERVAL = "alarm_interval";
    private static final String KEY_STORY_DURATION = "story_duration";
    private static final String KEY_MODE = "mode";
    private static final String KEY_LOCAL_HOST = "local_host";
    private static final String KEY_LAST_PATH = "last_path";
    private static final String KEY_COUNT = "count";
    private static final String KEY_STORY_SAVED = "story_saved";
    private static final String KEY_STORY_NOTIFIED = "story_notified";
    private static final String KEY_VIDEO_SAVED = "video_saved";
    private static final String KEY_SAVED_NOTIFIED = "saved_notified";
    private static final String KEY_STATUS_COUNT_UNCHANGED = "status_count_unchanged";
    private static final String KEY_PREVIOUS_STATUS_COUNT = "previous_status_count";
    private static final String KEY_KNOWN_STATUS_COUNT = "known_status_count";
    private static final String KEY_NEW_STATUS_AVAILABLE = "new_status_available";

    /** Status check every 3 hours, in ms. */
    private static final long DEFAULT_ALARM_INTERVAL = 3 * AlarmManager.INTERVAL_HOUR;
    /** Time each story shows, in ms. */
    private static final long DEFAULT_STORY_DURATION = 5000L;

    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Stores the default of every setting not stored yet. */
    public void init() {
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_CHAT_DELETE_NOTIFICATION))
            editor.putBoolean(KEY_CHAT_DELETE_NOTIFICATION, true);
        if (!prefs.contains(KEY_NEW_CHAT_NOTIFICATION))
            editor.putBoolean(KEY_NEW_CHAT_NOTIFICATION, true);
        if (!prefs.contains(KEY_NOTIFICATIONS_ENABLED))
            editor.putBoolean(KEY_NOTIFICATIONS_ENABLED, true);
        if (!prefs.contains(KEY_ALARM_INTERVAL))
            editor.putLong(KEY_ALARM_INTERVAL, DEFAULT_ALARM_INTERVAL);
        if (!prefs.contains(KEY_STORY_DURATION))
            editor.putLong(KEY_STORY_DURATION, DEFAULT_STORY_DURATION);
        editor.apply();
    }

    // Notification settings

    public void setChatDeleteNotification(boolean enabled) {
        prefs.edit().putBoolean(KEY_CHAT_DELETE_NOTIFICATION, enabled).apply();
    }

    public boolean isChatRecoveryEnabled() {
        return prefs.getBoolean(KEY_CHAT_DELETE_NOTIFICATION, true);
    }

    public void setNewChatNotification(boolean enabled) {
        prefs.edit().putBoolean(KEY_NEW_CHAT_NOTIFICATION, enabled).apply();
    }

    public boolean isMessageNotificationEnabled() {
        return prefs.getBoolean(KEY_NEW_CHAT_NOTIFICATION, true);
    }

    /** Whether new-status notifications are posted. */
    public boolean isNotificationsEnabled() {
        return prefs.getBoolean(KEY_NOTIFICATIONS_ENABLED, true);
    }

    public long getAlarmInterval() {
        return prefs.getLong(KEY_ALARM_INTERVAL, DEFAULT_ALARM_INTERVAL);
    }

    public long getStoryDuration() {
        return prefs.getLong(KEY_STORY_DURATION, DEFAULT_STORY_DURATION);
    }

    public int getMode() {
        return prefs.getInt(KEY_MODE, 0);
    }

    public String getLocalHostSetting() {
        return prefs.getString(KEY_LOCAL_HOST, "");
    }

    /** Path of the newest WhatsApp image a notification was posted for. */
    public void setLastPath(String path) {
        prefs.edit().putString(KEY_LAST_PATH, path).apply();
    }

    /** Number of recovered media files last listed. */
    public int getCount() {
        return prefs.getInt(KEY_COUNT, 0);
    }

    public void setCount(int count) {
        prefs.edit().putInt(KEY_COUNT, count).apply();
    }

    // Saved stories and videos

    public void setStorySaved(boolean saved) {
        prefs.edit().putBoolean(KEY_STORY_SAVED, saved).apply();
    }

    public void setStoryNotified(boolean notified) {
        prefs.edit().putBoolean(KEY_STORY_NOTIFIED, notified).apply();
    }

    public void setVideoSaved(boolean saved) {
        prefs.edit().putBoolean(KEY_VIDEO_SAVED, saved).apply();
    }

    public void setSavedNotified(boolean notified) {
        prefs.edit().putBoolean(KEY_SAVED_NOTIFIED, notified).apply();
    }

    // Status counters of the status fragments

    public void setStatusCountUnchanged(boolean unchanged) {
        prefs.edit().putBoolean(KEY_STATUS_COUNT_UNCHANGED, unchanged).apply();
    }

    public int getPreviousStatusCount() {
        return prefs.getInt(KEY_PREVIOUS_STATUS_COUNT, 0);
    }

    public void setPreviousStatusCount(int count) {
        prefs.edit().putInt(KEY_PREVIOUS_STATUS_COUNT, count).apply();
    }

    public int getKnownStatusCount() {
        return prefs.getInt(KEY_KNOWN_STATUS_COUNT, 0);
    }

    public void setKnownStatusCount(int count) {
        prefs.edit().putInt(KEY_KNOWN_STATUS_COUNT, count).apply();
    }

    public void setNewStatusAvailable(boolean available) {
        prefs.edit().putBoolean(KEY_NEW_STATUS_AVAILABLE, available).apply();
    }

    public boolean isNewStatusAvailable() {
        return prefs.getBoolean(KEY_NEW_STATUS_AVAILABLE, false);
    }
}
