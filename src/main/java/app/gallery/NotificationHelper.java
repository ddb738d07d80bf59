/*
 * Posts a custom notification announcing new statuses, with a compact layout and an expanded
 * layout that shows a bitmap. Tapping the content opens SplashActivity carrying the bucket name
 * and file count. A settings button sends a broadcast to NotificationActionReceiver. The channel
 * is created before the notification is built, and every post uses notification id 1, so a new one
 * replaces the one already shown.
 */
package app.gallery;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.SplashActivity;
import receiver.NotificationActionReceiver;

public class NotificationHelper {

    /**
     * Name and description shown for the channel in system settings; used only from Android O on.
     */
    private static String CHANNEL_NAME = "WhatsAppStatus Downloader";
    private static String CHANNEL_DESCRIPTION = "WhatsAppStatus Downloader Notification";
    /**
     * Key of a boolean extra set to true on the SplashActivity intent to mark a launch from this
     * notification.
     */
    public static String EXTRA_FROM_NOTIFICATION = "_key_show_noti";


    /**
     * Creates the status channel from Android O on. The channel id is the fcm_defaultSenderId
     * string and must equal the id given to the builders that post on it. Re-creating an existing
     * channel keeps the user's settings for it.
     */
    public static void createStatusChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(context.getResources().getString(R.string.fcm_defaultSenderId), CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(CHANNEL_DESCRIPTION);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        }
    }

    public static void showNewStatusNotification(Context context, Bitmap bitmap, String bucketName, int latestFiles) {
        System.out.println("LocalHost" + " 00003 ");
        Intent intentTime = new Intent(context,NotificationActionReceiver.class);
        intentTime.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The settings broadcast carries a fixed action and fixed extras, so its content never
        // changes between calls.
        intentTime.setAction("sec_btn");
        intentTime.putExtra("sec_btn_type", "deeplink");
        intentTime.putExtra("sec_btn_value", "Setting");
        intentTime.putExtra("TYPE_4",1);


        // From S on a PendingIntent must declare its mutability, so FLAG_MUTABLE is used there
        // instead of FLAG_UPDATE_CURRENT. The extras are constant, so losing the update behaviour
        // changes nothing.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent settingPendingIntent = PendingIntent.getBroadcast(context, 0,
                intentTime, flag);

        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_FROM_NOTIFICATION, true);
        System.out.println("LocalHost" + " 00004 " + true);
        intent.putExtra("bucketName",bucketName);
        intent.putExtra("isNotification",true);
        intent.putExtra("latestFiles",latestFiles);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // FLAG_UPDATE_CURRENT stays on from S on too, so each call's bucket and count replace the
        // extras of the PendingIntent that request code 0 shares.
        int intentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlag |=  PendingIntent.FLAG_MUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, intentFlag);

        RemoteViews remoteViewsSmall = new RemoteViews(context.getPackageName(), R.layout.notification);

        // The count is prefixed to the title, so latestFiles 3 shows "3 new status Available".
        remoteViewsSmall.setTextViewText(R.id.title, latestFiles + " new status Available");
        remoteViewsSmall.setTextViewText(R.id.contentTitle, context.getResources().getString(R.string.tap_to_view_msg_down));

        // In the compact layout the whole row opens the app. In the expanded layout only the image
        // does, and both layouts wire the settings button.
        remoteViewsSmall.setOnClickPendingIntent(R.id.rl, pendingIntent);
        remoteViewsSmall.setOnClickPendingIntent(R.id.notification_setting, settingPendingIntent);


        RemoteViews remoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.notification_big);

        remoteViewsBig.setTextViewText(R.id.title, latestFiles + " New status Available");
        remoteViewsBig.setTextViewText(R.id.contentTitle, context.getResources().getString(R.string.tap_to_view_msg_down));
        remoteViewsBig.setImageViewBitmap(R.id.image, bitmap);
        remoteViewsBig.setOnClickPendingIntent(R.id.image, pendingIntent);
        remoteViewsBig.setOnClickPendingIntent(R.id.notification_setting, settingPendingIntent);

        // Creating the channel here means it exists before notify on O and later. The builder's
        // channel id must be the same fcm_defaultSenderId string.
        createStatusChannel(context);


        // Auto-cancel removes the notification once the user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.fcm_defaultSenderId))
                .setAutoCancel(true)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setCustomContentView(remoteViewsSmall)
                .setCustomBigContentView(remoteViewsBig);
        builder.setSmallIcon(R.drawable.icon);
        Notification notification = builder.build();
        // The fixed id 1 makes each call replace the previous notification rather than stack a new
        // one.
        notificationManager.notify(1, notification);
    }

}
