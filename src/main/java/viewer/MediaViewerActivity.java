/*
 * In onCreate, decodes the whole image file at the given path on the main thread and sets it into
 * the viewer image. Without the extra, the image stays empty. shareMedia is static, so any
 * activity can share an image without opening this screen.
 */
package viewer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import base.BaseActivity;

/**
 * Shows the image file named by the "bucketName" extra (the new-status notification opens it with
 * "noti_boolean" set). shareMedia hands an image Uri to the system share sheet.
 */
public class MediaViewerActivity extends BaseActivity {

    public static void shareMedia(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The flag lets the receiving app read a content Uri it could not open by itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser shows the share sheet each time rather than a remembered default target.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.media_viewer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // decodeFile returns null for a file it cannot decode, which leaves the view blank.
        String path = getIntent().getStringExtra("bucketName");
        if (path != null)
            ((ImageView) findViewById(R.id.viewer_image)).setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
