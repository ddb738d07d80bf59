/*
 * Finds the launcher activity the way the home screen does, by querying the package manager for
 * MAIN with the LAUNCHER category in this package. It requires exactly one match, starts that
 * activity through Robolectric with the same intent, and drains the main looper. Then it walks the
 * window's view tree, prints the visible texts and requires at least one.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: launches the manifest's launcher activity as the Android launcher does and prints what shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // One match is required, so a second launcher entry would fail here rather than leave the
        // start screen ambiguous.
        assertEquals(1, found.size());
        // An explicit class name makes the intent match what the launcher would send.
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity shown = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Idling runs work posted to the main thread after onCreate, so text shown by later loads
        // is counted.
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        collectTexts(shown.getWindow().getDecorView(), texts);
        System.out.println("Showing: " + shown.getClass().getName());
        System.out.println("Visible texts: " + texts);
        assertFalse(texts.isEmpty());
    }

    /**
     * Depth-first walk that stops at any view that is not VISIBLE, so a hidden subtree's texts are
     * skipped even when its children are marked visible.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with no text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
