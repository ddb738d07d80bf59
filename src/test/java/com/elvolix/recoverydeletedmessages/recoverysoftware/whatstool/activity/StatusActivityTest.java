/*
 * Tests StatusActivity's folder grant flow. Tapping a tile shows a folder dialog, and its Next
 * button launches an ACTION_OPEN_DOCUMENT_TREE picker with an initial URI. receiveResult feeds the
 * picked tree back into the activity. An accepted tree is stored in StoragePrefs and kept as a
 * persisted URI permission, after which tapping the tile opens the statuses screen, named in the
 * "EXTRA" extra. setUp registers a primary storage volume before any picker is built.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import app.util.StoragePrefs;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {
    /**
     * The prefix of a tree URI on the primary volume, where %3A is the encoded colon. Tests append
     * an encoded relative path.
     */
    private static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3A";
    private StatusActivity activity;

    @Before
    public void setUp() {
        // A fresh activity is built for every test, so no grant carries over.
        activity = Robolectric.buildActivity(StatusActivity.class).setup().get();
        // The primary (emulated) volume the picker opens on.
        shadowOf((StorageManager) activity.getSystemService(Context.STORAGE_SERVICE))
                .addStorageVolume(new StorageVolume("primary", new File("/"), new File("/"), "Internal", true,
                        false, true, false, false, 0L, android.os.Process.myUserHandle(), null, "primary", "mounted"));
    }

    /** Taps a tile, then Next on the folder dialog; returns the picker intent. */
    private Intent pick(int tile) {
        activity.findViewById(tile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnNext).performClick();
        // Pressing Next must dismiss the dialog before the picker starts.
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private String opened(int tile) {
        activity.findViewById(tile).performClick();
        // Assumes a grant is already stored, so the tap starts an activity directly and no dialog
        // appears.
        return shadowOf(activity).getNextStartedActivity().getStringExtra("EXTRA");
    }

    @Test
    public void whatsAppGrantOfMediaTreeIsKeptThenOpensStatuses() {
        Intent picker = pick(R.id.cl_whatsapp);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The picker opens on the WhatsApp/Media document of the primary volume.
        assertTrue(picker.getParcelableExtra("android.provider.extra.INITIAL_URI").toString()
                .endsWith("/document/primary%3AWhatsApp%2FMedia"));
        Uri tree = Uri.parse(TREE + "WhatsApp%2FMedia");
        // Simulates the user picking the WhatsApp/Media tree.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        StoragePrefs prefs = new StoragePrefs(activity);
        assertTrue(prefs.isWhatsAppStatusPermitted());
        assertEquals(tree.toString(), prefs.getStatusesFolder());
        // The chosen tree is kept as a persisted permission, not only stored in the preferences.
        assertEquals(tree, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        // Once granted, the WhatsApp tile opens with "WhatsApp" and the Saved tile opens with
        // "Saved", with no picker.
        assertEquals("WhatsApp", opened(R.id.cl_whatsapp));
        assertEquals("Saved", opened(R.id.cl_saved));
    }

    @Test
    public void otherTreeAsksAgainAndCancelCloses() {
        Intent picker = pick(R.id.cl_whatsapp);
        // A tree outside WhatsApp/Media is refused with a toast, and nothing is stored.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE + "Download")));
        assertEquals("Please give right path!", ShadowToast.getTextOfLatestToast());
        assertFalse(new StoragePrefs(activity).isWhatsAppStatusPermitted());
        // Because nothing was granted, the tile shows the dialog again.
        activity.findViewById(R.id.cl_whatsapp).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void businessNeedsTheAppThenItsOwnGrant() {
        // Without the com.whatsapp.w4b package, the tile only shows a toast and opens no dialog.
        activity.findViewById(R.id.cl_business).performClick();
        assertEquals("WhatsApp Business not installed!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp.w4b";
        shadowOf(activity.getPackageManager()).installPackage(info);
        // Creates the Business media folder that the picker is expected to open on.
        new File(android.os.Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp.w4b/WhatsApp Business/Media").mkdirs();
        Intent picker = pick(R.id.cl_business);
        assertTrue(picker.getParcelableExtra("android.provider.extra.INITIAL_URI").toString()
                .endsWith("%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia"));
        // The granted tree encodes both the slashes and the space of the Business path.
        Uri tree = Uri.parse(TREE + "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), new StoragePrefs(activity).getBusinessStatusesFolder());
        // The Business grant is stored under its own key and does not mark WhatsApp statuses as
        // permitted.
        assertFalse(new StoragePrefs(activity).isWhatsAppStatusPermitted());
        assertEquals("WhatsApp Business", opened(R.id.cl_business));
    }
}
