/*
 * Drives the start activity under Robolectric and checks what it shows and does. It covers storage
 * figures from a stubbed StatFs, the disclaimer and its stored flag, and a card's permission
 * request, which leads to either its screen or the app-details settings. It also covers the exit
 * dialog on back and the remove-ads purchase. Each test builds a fresh activity through start()
 * and drains the main looper after clicks, so posted work and dialogs exist before the assertions.
 * Dialogs are read back from Robolectric's shadow registries, so a test sees whichever dialog was
 * shown last.
 */
package com.zenratia.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.zenratia.backuprestore.activity.PhoneMemoryBackupActivity;
import com.zenratia.backuprestore.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Jobs 1 to 4: the start screen's figures, disclaimer, cards and permissions, exit and remove-ads. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the activity through create, start and resume, then idles the main looper so work
     * posted during creation, such as the disclaimer, has run before the test looks.
     */
    private StartActivity start() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Clicks a dialog's view by id and runs the queued main-thread work, so the click's handlers
     * and any dialog they open are in place before the caller asserts.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsStorageFiguresAndTheFreeShare() {
        // 1000 blocks of 4 KB, 250 of them available: a quarter free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        StartActivity activity = start();

        // The expected text comes from the activity's own readableFileSize, so the test checks
        // which byte count is shown rather than its format: 250 blocks of 4096 bytes is 1,024,000
        // bytes.
        assertEquals(StartActivity.readableFileSize(250L * 4096),
                ((TextView) activity.findViewById(R.id.tv_internal_free)).getText().toString());
        assertEquals("Total " + StartActivity.readableFileSize(1000L * 4096),
                ((TextView) activity.findViewById(R.id.tv_internal_memory)).getText().toString());
        // 250 available of 1000 blocks is 25 percent, so the seek bar is expected to hold 25.
        assertEquals(25, ((SeekBar) activity.findViewById(R.id.internal_SeekBar)).getProgress());
        // No external volume is stubbed, so the external figure is expected to show its
        // missing-card text.
        assertEquals("No SD Card Found!", ((TextView) activity.findViewById(R.id.tv_external_memory)).getText().toString());
    }

    @Test
    public void disclaimerIsStoredOnceAccepted() {
        start();
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        assertEquals("Okay", ((Button) disclaimer.findViewById(R.id.dialog_conform_btn_yes)).getText().toString());
        click(disclaimer, R.id.dialog_conform_btn_yes);
        // The flag is read with false as the default, so an unset key fails the check.
        assertTrue(FastSave.getInstance().getBoolean("DISCLAIMER", false));

        // Clearing the recorded dialogs makes a null latest dialog after the second start mean the
        // disclaimer was not shown again, while the stored flag carries over between the two
        // starts.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cardAsksForPermissionsThenOpensItsScreen() {
        StartActivity activity = start();
        activity.findViewById(R.id.cardview_phone_memory_backup).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(android.Manifest.permission.READ_MEDIA_IMAGES));
        // Robolectric routes a permission request through a started activity with the platform's
        // request-permissions action, which is what this intent records.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // A new int array is all zeros, and zero is PERMISSION_GRANTED, so every asked permission
        // is reported as granted.
        shadowOf(app).grantPermissions(asked);
        activity.onRequestPermissionsResult(1, asked, new int[asked.length]);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneMemoryBackupActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void denialThatCannotBeAskedAgainOpensTheAppDetails() {
        StartActivity activity = start();
        activity.findViewById(R.id.cardview_phone_memory_backup).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(1, asked, denied);

        // Takes away the permission-request intent recorded by the click, so the next read returns
        // the intent fired from the dialog.
        shadowOf(activity).getNextStartedActivity();
        Dialog settings = ShadowDialog.getLatestDialog();
        click(settings, R.id.dialog_conform_btn_yes);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The package scheme with this app's name points the app-details action at this app.
        assertEquals("package:" + app.getPackageName(), intent.getData().toString());
    }

    @Test
    public void backShowsTheExitDialogAndYesCloses() {
        StartActivity activity = start();
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(exit);
        // Back alone only shows the dialog; the activity finishes only after the positive button.
        assertFalse(activity.isFinishing());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removeAdsPurchaseOnAPlayInstallStaysUnpaid() {
        // The install source is set to the Play Store package before the activity starts, and with
        // it the remove-ads icon is expected to be visible.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending",
                "com.android.vending");
        StartActivity activity = start();
        View adFree = activity.findViewById(R.id.iv_ad_free);
        assertEquals(View.VISIBLE, adFree.getVisibility());

        adFree.performClick();
        Dialog purchase = ShadowDialog.getLatestDialog();
        assertEquals("Purchase", ((Button) purchase.findViewById(R.id.dialog_conform_btn_yes)).getText().toString());
        click(purchase, R.id.dialog_conform_btn_yes);

        // No billing result arrives in the test, so after Purchase the flag stays false and the
        // icon stays shown.
        assertFalse(FireBaseInitializeApp.IsAdPurchased());
        assertEquals(View.VISIBLE, adFree.getVisibility());
    }
}
