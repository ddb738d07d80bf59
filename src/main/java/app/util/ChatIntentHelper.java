package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The extra SplashActivity hands to the next screen: the package of the chat app the user has,
 * WhatsApp, or WhatsApp Business when only that one is installed.
 */
public class ChatIntentHelper {

    private static final String WHATSAPP = "com.whatsapp";
    private static final String WHATSAPP_BUSINESS = "com.whatsapp.w4b";

    public static String getExtraKey() {
        return "PACK";
    }

    public static String getExtraValue(Context context) {
        return !isInstalled(context, WHATSAPP) && isInstalled(context, WHATSAPP_BUSINESS)
                ? WHATSAPP_BUSINESS : WHATSAPP;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
