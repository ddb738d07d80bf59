/*
 * Reads click_type and click_value from the launching intent and forwards them to SplashActivity,
 * and every path ends by calling finish(), so this activity never stays on screen. A "url" type is
 * forwarded with its value unchanged. A "deeplink" type goes through handleDeepLink, where the
 * value is matched exactly. If anything in that switch throws, SplashActivity is still opened, but
 * without extras.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.mapper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.SplashActivity;

/**
 * Routes a tap to SplashActivity, passing click_type and click_value on as extras. It closes
 * without opening anything when either extra is missing, the type is unknown or a deeplink's value
 * is not one it lists.
 */
public class MapperActivity extends Activity {
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a transparent background first, so the moment before finish() takes effect shows
        // nothing of its own.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        intent = getIntent();
        String click_type = intent.getStringExtra("click_type");
        String click_value = intent.getStringExtra("click_value");

        System.out.println("0643 key value "+click_value);

        // Both extras must be present: a type with no value, or a value with no type, closes the
        // activity without starting anything.
        if (click_type == null || click_value == null) {
            finish();
        } else {
            // The type match ignores case, so "URL" or "Url" also forwards; the value is passed on
            // untouched.
            if (click_type.equalsIgnoreCase("url")) {
                openSplash(click_type, click_value);
            } else if (click_type.equalsIgnoreCase("deeplink")) {
                handleDeepLink(click_type, click_value);
            } else {
                // Unknown click type
                finish();
            }
        }

    }

    /**
     * Unlike the type, the value is matched case-sensitively, so "setting" falls to the default
     * branch and only closes. Each known value is forwarded as the same literal.
     */
    private void handleDeepLink(String click_type, String click_value) {
        try {
            switch (click_value) {
                case "load_chats":
                    finish();
                    openSplash(click_type, "load_chats");
                    break;
                case "load_media":
                    finish();
                    openSplash(click_type, "load_media");
                    break;
                case "load_status":
                    finish();
                    openSplash(click_type, "load_status");
                    break;
                case "Setting":
                    openSplash(click_type, "Setting");
                    break;
                case "Status":
                    openSplash(click_type, "Status");
                    break;
                case "Download_Status":
                    openSplash(click_type, "Download_Status");
                    break;
                default:
                    finish();
                    break;
            }
        } catch (Exception e) {
            //For any error navigate to SplashActivity
            finish();
            // The fallback intent carries no click_type or click_value, so SplashActivity receives
            // a plain start.
            startActivity(new Intent(MapperActivity.this, SplashActivity.class));
        }
    }

    private void openSplash(String click_type, String click_value) {
        // Starts SplashActivity before finishing, with both strings under the same keys they
        // arrived with.
        startActivity(new Intent(this, SplashActivity.class).putExtra("click_type", click_type).putExtra("click_value", click_value));
        finish();
    }
}
