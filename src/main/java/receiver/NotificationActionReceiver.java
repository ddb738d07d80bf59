/*
 * Copies the notification button's sec_btn_type and sec_btn_value extras onto the click_type and
 * click_value keys, and starts MapperActivity with them.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.mapper.MapperActivity;

/**
 * Receives the settings button of the "new status" notification and hands its type and value
 * (deeplink / Setting) to MapperActivity, the app's deeplink route.
 */
public class NotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent mapper = new Intent(context, MapperActivity.class);
        // A receiver's context has no activity task, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        mapper.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mapper.putExtra("click_type", intent.getStringExtra("sec_btn_type"));
        mapper.putExtra("click_value", intent.getStringExtra("sec_btn_value"));
        context.startActivity(mapper);
    }
}
