/*
 * Requests and checks the storage or media and contact permissions the app needs, choosing the set
 * by Android version: API 33 and later use the three media read permissions, older versions use
 * external storage read and write. Both sets also include contact read and write. The Activity
 * passed to the constructor is kept in a static field that every static method except
 * permissions() reads, so an instance must be built first. openSettingDialog offers a route to the
 * app's system settings page, where the user can grant permissions by hand.
 */
package com.zenratia.backuprestore;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionClass {

    /**
     * Passed to requestPermissions; the Activity's onRequestPermissionsResult receives this value
     * 1 so it can tell this answer apart from other requests.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;
    /**
     * Overwritten by each constructor call, so the static calls all act on the most recently
     * supplied Activity.
     */
    public static Activity mActivity;

    /**
     * Set used below API 33: legacy external storage read and write, plus contact read and write.
     */
    public static String[] storage_permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
    };

    /**
     * Set used from API 33 on: three media read permissions replace the storage ones, and the
     * contact pair stays the same.
     */
    public static String[] storage_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS

    };

    /**
     * Chooses by SDK level. For example, API 33 gets the five-entry media list and API 30 the
     * four-entry storage list. It returns the shared array itself, so a caller that edits it
     * changes later results.
     */
    public static String[] permissions() {
        String p[];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            p = storage_permissions_33;
        } else {
            p = storage_permissions;
        }

        return p;
    }

    /**
     * Only stores the Activity; until this has run, the static methods below see a null Activity.
     */
    public PermissionClass(Activity mActivity) {
        PermissionClass.mActivity = mActivity;
    }

    /**
     * Asks for the whole version-specific set at once; the user's answers arrive later in the
     * Activity's callback, not here. Exceptions are printed and swallowed, so the caller gets no
     * sign of failure.
     */
    public static void RequestPermissions() {
        try {
            ActivityCompat.requestPermissions(mActivity, permissions(), REQUEST_CODE_PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when every permission in the version's set is granted; the && chain stops at the
     * first one denied. The API 33 branch checks all five entries of storage_permissions_33, and
     * the older branch checks all four of storage_permissions.
     */
    public static boolean HasPermission() {
        boolean permission;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                    && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        } else {
            permission = (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
            return permission;

    }

    /**
     * True if the system advises a rationale for at least one permission in the set, and the ||
     * chain stops at the first true. Android also returns false before the first request and after
     * a permanent denial, so false alone does not tell those two cases apart.
     */
    public static boolean checkRequestPermissionRationale() {
        boolean permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            permission = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_MEDIA_IMAGES)
                    || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_MEDIA_AUDIO)
                    || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_CONTACTS)
                    || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_CONTACTS)
                    || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_MEDIA_VIDEO);

        } else {
            permission =
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_CONTACTS)
                            || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_CONTACTS)
                            || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permission;
    }

    /**
     * Builds a new title-less dialog from dialog_permissions on each call; Yes leads to settings
     * and No only closes it.
     */
    public static void openSettingDialog() {
        final Dialog conform_dialog = new Dialog(mActivity, R.style.NewDialog);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_permissions);

        Button btnYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btnNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Open this app's system settings page so the user can grant permissions
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Needed so the settings screen can start as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A package-scheme Uri naming the running app selects its own details page
                    // rather than a settings list.
                    Uri uri = Uri.fromParts("package", PermissionClass.mActivity.getPackageName(), null);
                    intent.setData(uri);
                    PermissionClass.mActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                conform_dialog.dismiss();

            }

        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

}
