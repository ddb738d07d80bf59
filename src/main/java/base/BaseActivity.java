package base;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.ChatService;

import app.util.StoragePrefs;

/**
 * Base of the app's activities. onCreate sets the layout named by getLayoutResId() or
 * getLayoutId() (when non-zero) and then runs the hooks initViews, setUpView and bindViews, so a
 * subclass can use its bound views right after super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getLayoutResId();
        if (layout == 0)
            layout = getLayoutId();
        if (layout != 0)
            setContentView(layout);
        initViews();
        setUpView();
        bindViews();
    }

    public int getLayoutResId() {
        return 0;
    }

    public int getLayoutId() {
        return 0;
    }

    public void initViews() {
    }

    public void setUpView() {
    }

    public void bindViews() {
    }

    /** Sets the action bar's title and its up arrow, when the activity has an action bar. */
    public void setupActionBar(String title, boolean back) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(back);
        }
    }

    /** Full-screen window: hides the status bar. */
    public void setupWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showMessage(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** True when notification-listener access is granted to ChatService. */
    public boolean isAccessGranted() {
        ComponentName listener = new ComponentName(this, ChatService.class);
        String enabledListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        return enabledListeners != null && enabledListeners.contains(listener.flattenToString());
    }

    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, StoragePrefs.STORAGE_PERMISSION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
