/*
 * Runs the onboarding slide sequence: a welcome slide, plus the Card5 permission slide unless the
 * intent extra "_finish_on_skip" is true. In that mode both Done and Skip simply close the
 * activity. Otherwise the two buttons walk through the prerequisites in order: storage permission,
 * then notification-listener access for ChatService. Only when both hold does it start ChatService
 * and MediaDetectorService, open FirstActivity and finish. The checks and requests are public so
 * Card5 can call them, and permission results come back through onRequestPermissionsResult, keyed
 * by request code.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.tutorial.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.util.StoragePrefs;
import slides.WelcomeSlide;

import com.github.appintro.AppIntro;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.FirstActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.ChatService;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.MediaDetectorService;

public class TutorialActivity extends AppIntro {

    final private boolean defaultEnabled = true;

    /**
     * False unless the launching intent sets the extra; it decides both the slide list and whether
     * Done and Skip just finish.
     */
    private boolean finishOnSkip;

    private static void handlePositiveClick(TutorialActivity.DialogActionListener listener, DialogInterface dialog, int which) {
        listener.onPositive(dialog);
    }

    private static void handleNegativeClick(TutorialActivity.DialogActionListener listener, DialogInterface dialog, int which) {
        listener.onNegative(dialog);
    }

    private void startMainScreens() {
        // The services start before FirstActivity opens. finish() takes the tutorial off the back
        // stack, so Back from FirstActivity does not return here.
        startService(new Intent(TutorialActivity.this, ChatService.class));
        startService(new Intent(TutorialActivity.this, MediaDetectorService.class));

        startActivity(new Intent(TutorialActivity.this, FirstActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Bundle.getBoolean returns false when the key is absent.
        if (intent != null && intent.getExtras() != null) {
            finishOnSkip = intent.getExtras().getBoolean("_finish_on_skip");
        }

        addSlide(new WelcomeSlide());
        if (!finishOnSkip) {
            addSlide(new Card5());
        }
        setSkipButtonEnabled(true);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        if (finishOnSkip) {
            finish();
            return;
        }

        // Each press advances at most one step. With nothing granted, the first Done requests
        // storage, the second opens notification settings and the third starts the main screens.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        } else if (!isNotificationAccessEnabled()) {
            openNotificationSettings();
        } else {
            startMainScreens();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 matches requestStoragePermission. For 1002 (contacts), a grant opens notification
        // settings and starts both services, but only if storage is also held and without opening
        // FirstActivity.
        switch (requestCode) {
            case 1001:
                // An empty grantResults means the request was interrupted, so no dialog is shown.
                // Both dialog buttons only dismiss, and a grant under 1001 does nothing here
                // because Card5's onResume picks it up.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog("Must require Storage Permission in order for app to work.", "Allow", "Deny",  new DialogActionListener() {
                        @Override
                        public void onPositive(DialogInterface dialogInterface) {
                            if (dialogInterface != null) {
                                dialogInterface.dismiss();
                            }
                        }

                        @Override
                        public void onNegative(DialogInterface dialogInterface) {
                            if (dialogInterface != null) {
                                dialogInterface.dismiss();
                            }
                        }
                    });
                }
                break;
            case 1002:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog("Must require Contact Permission in order for app to work.", "Allow", "Deny",  new DialogActionListener() {
                        @Override
                        public void onPositive(DialogInterface dialogInterface) {
                            if (dialogInterface != null) {
                                dialogInterface.dismiss();
                            }
                        }

                        @Override
                        public void onNegative(DialogInterface dialogInterface) {
                            if (dialogInterface != null) {
                                dialogInterface.dismiss();
                            }
                        }
                    });
                } else if (hasStoragePermission() && hasContactsPermission()) {
                    openNotificationSettings();
                    startService(new Intent(TutorialActivity.this, ChatService.class));
                    startService(new Intent(TutorialActivity.this, MediaDetectorService.class));
                }
                break;
            default:
        }
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        if (finishOnSkip) {
            finish();
            return;
        }

        // Skip cannot bypass the prerequisites: Allow starts the system request, while Deny
        // dismisses and leaves the user on the slides.
        if (!hasStoragePermission()) {
            showPermissionDialog("Storage Permission is mandatory for this app to work. Please grant Media Storage Permission before skipping", "Allow", "Deny",  new DialogActionListener() {
                @Override
                public void onPositive(DialogInterface dialogInterface) {
                    requestStoragePermission();
                }

                @Override
                public void onNegative(DialogInterface dialogInterface) {
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
            });
            // Returning here stops the notification check until storage is granted.
            return;
        } else if (!isNotificationAccessEnabled()) {
            showPermissionDialog("Grant Notification Access to the app in order for it to work.", "Allow", "Deny",  new DialogActionListener() {
                @Override
                public void onPositive(DialogInterface dialogInterface) {
                    openNotificationSettings();
                }

                @Override
                public void onNegative(DialogInterface dialogInterface) {
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
            });
        } else {
            startMainScreens();
        }

    }

    public void openNotificationSettings() {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // Request code 100 is passed, but access is re-read on resume through
        // isNotificationAccessEnabled rather than from a result.
        startActivityForResult(intent, 100);
    }

    public boolean isNotificationAccessEnabled() {
        ComponentName cn = new ComponentName(this, ChatService.class);
        // The setting lists enabled listeners as colon-separated flattened component names, or is
        // null when none are enabled. The check is a substring match on ChatService's flattened
        // name.
        String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(cn.flattenToString());
    }

    public boolean hasContactsPermission() {
        return checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasStoragePermission() {
        // Checks and requests both use StoragePrefs.STORAGE_PERMISSION, so they always concern the
        // same permission.
        return checkSelfPermission(StoragePrefs.STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestStoragePermission() {
        // Code 1001 routes the result to the storage case in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{StoragePrefs.STORAGE_PERMISSION}, 1001);
    }

    /**
     * Callbacks for the two dialog buttons; each receives the dialog so it can dismiss it.
     */
    interface DialogActionListener {
        void onPositive(DialogInterface dialogInterface);
        void onNegative(DialogInterface dialogInterface);
    }

    public void showPermissionDialog(String message, String positiveButtonText, String negativeButtonText, final DialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // Concatenating "" turns a null message into the text "null" instead of passing null.
        builder.setMessage(message + "");
        // The Back key cancels the dialog, but touching outside does not. Cancelling calls neither
        // listener method.
        builder.setCancelable(true);
        builder.setPositiveButton(positiveButtonText, (dialog, which) -> handlePositiveClick(listener, dialog, which));
        builder.setNegativeButton(negativeButtonText, (dialog, which) -> handleNegativeClick(listener, dialog, which));

        AlertDialog dialog = builder.create();
        try {
            dialog.setCanceledOnTouchOutside(false);
            // The dialog is skipped while the activity is finishing, and any failure to show it is
            // printed rather than rethrown.
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
