/*
 * Checks that MediaViewerActivity, opened with the extras the new-status notification sets,
 * decodes the image at the given path into its viewer image view.
 */
package viewer;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity.StorySlideshowTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The new-status notification opens the viewer on the newest status image. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerActivityTest {

    @Test
    public void showsNotifiedImage() throws Exception {
        // statuses() is called as a plain method for its set-up; the image path then comes from
        // StorySlideshowTest's static newJpg.
        new StorySlideshowTest().statuses();
        Intent in = new Intent().putExtra("bucketName", StorySlideshowTest.newJpg.getPath()).putExtra("noti_boolean", true);
        MediaViewerActivity a = Robolectric.buildActivity(MediaViewerActivity.class, in).setup().get();
        // The casts fail the test unless the view holds a BitmapDrawable, and the assertion then
        // requires that drawable to have a bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) a.findViewById(R.id.viewer_image)).getDrawable()).getBitmap());
    }
}
