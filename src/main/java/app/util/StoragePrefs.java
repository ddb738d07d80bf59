package app.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Folder grants for the status folders: on Android 10 and above each app's folder is read through
 * a document-tree Uri the user granted, stored here.
 */
public class StoragePrefs {

    public static final String STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static final String KEY_WHATSAPP_PERMITTED = "whatsapp_status_permitted";
    private static final String KEY_BUSINESS_PERMITTED = "business_status_permitted";
    private static final String KEY_WHATSAPP_FOLDER = "whatsapp_statuses_folder";
    private static final String KEY_BUSINESS_FOLDER = "business_statuses_folder";

    private final SharedPreferences prefs;

    public StoragePrefs(Context context) {
        prefs = context.getSharedPreferences("storage_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isAndroid10OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public boolean isWhatsAppStatusPermitted() {
        return prefs.getBoolean(KEY_WHATSAPP_PERMITTED, false);
    }

    public void setWhatsAppStatusPermission(boolean permitted) {
        prefs.edit().putBoolean(KEY_WHATSAPP_PERMITTED, permitted).apply();
    }

    public boolean isBusinessStatusPermitted() {
        return prefs.getBoolean(KEY_BUSINESS_PERMITTED, false);
    }

    public void setBusinessStatusPermission(boolean permitted) {
        prefs.edit().putBoolean(KEY_BUSINESS_PERMITTED, permitted).apply();
    }

    /** The granted tree Uri of the WhatsApp statuses folder, "" when none. */
    public String getStatusesFolder() {
        return prefs.getString(KEY_WHATSAPP_FOLDER, "");
    }

    public void setStatusesFolder(String uri) {
        prefs.edit().putString(KEY_WHATSAPP_FOLDER, uri).apply();
    }

    public String getBusinessStatusesFolder() {
        return prefs.getString(KEY_BUSINESS_FOLDER, "");
    }

    public void setBusinessStatusesFolder(String uri) {
        prefs.edit().putString(KEY_BUSINESS_FOLDER, uri).apply();
    }
}
