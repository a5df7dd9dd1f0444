/*
 * Robolectric tests that drive the app's APK backup and restore screens against a shadowed package
 * manager and real files under the public Downloads folder. Before each test, installNotes
 * registers one user app whose source APK is a real file, one system app, and a launcher activity
 * for the user app. The helpers rows and tapRow read and click the shared installed_app_list grid.
 * Tests also set static AppHelper fields before launching an activity, and they read static views
 * of AppPreviewActivity and AppRestoreActivity. For restore tests, appsFolder must run before
 * restore, because restore lists whatever AppHelper.restore names.
 */
package com.zenratia.backuprestore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zenratia.backuprestore.activity.AppPreviewActivity;
import com.zenratia.backuprestore.activity.AppRestoreActivity;
import com.zenratia.backuprestore.activity.RestoreAppListActivity;
import com.zenratia.backuprestore.activity.SelectAppListActivity;
import com.zenratia.backuprestore.classes.AppHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/** Jobs 13 and 17: back up one app's APK, list the backed-up APKs, install the chosen one, open the app. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    /**
     * The one user app. packageInfo labels it "Notes", and only its APK is also written under
     * filesDir.
     */
    private static final String NOTES = "com.example.notes";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Packages installed through this shadow are the ones the app's PackageManager reports during
     * the test.
     */
    private final ShadowPackageManager pm = shadowOf(app.getPackageManager());
    /**
     * These are the bytes a backup must copy. The first test compares the backup file with them
     * byte for byte.
     */
    private byte[] notesApk;

    @Before
    public void installNotes() throws Exception {
        notesApk = "PK notes apk bytes".getBytes();
        File apk = new File(app.getFilesDir(), "notes-base.apk");
        Files.write(apk.toPath(), notesApk);
        PackageInfo info = packageInfo(NOTES, 0);
        // Pointing sourceDir at the written file lets the backup read real bytes.
        // aBackupWhoseApkCannotBeReadIsNotShownAsDone deletes this file to make that read fail.
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
        pm.installPackage(info);
        // A FLAG_SYSTEM package, which the selection list must leave out (checked at 120).
        pm.installPackage(packageInfo("com.android.systemthing", ApplicationInfo.FLAG_SYSTEM));
        // A MAIN/LAUNCHER query limited to NOTES resolves to NOTES + ".Main", which the open step
        // is expected to start (checked at 140).
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(NOTES);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = NOTES;
        launcher.activityInfo.name = NOTES + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        pm.addResolveInfoForIntent(main, launcher);
    }

    private static PackageInfo packageInfo(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        // Only NOTES gets a readable label. Any other package is labelled with its own name.
        info.applicationInfo.nonLocalizedLabel = pkg.equals(NOTES) ? "Notes" : pkg;
        return info;
    }

    /** The grid's rows as package -> shown name. */
    private static Map<String, String> rows(Activity activity) {
        // The LinkedHashMap keeps adapter order, so a key's position in rows equals its grid
        // position, which tapRow relies on.
        GridView grid = activity.findViewById(R.id.installed_app_list);
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < grid.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            View row = grid.getAdapter().getView(i, null, grid);
            rows.put(((TextView) row.findViewById(R.id.app_package)).getText().toString(),
                    ((TextView) row.findViewById(R.id.list_app_name)).getText().toString());
        }
        return rows;
    }

    /** Taps the grid row showing pkg and returns the intent it starts. */
    private static Intent tapRow(Activity activity, String pkg) {
        GridView grid = activity.findViewById(R.id.installed_app_list);
        int i = new ArrayList<>(rows(activity).keySet()).indexOf(pkg);
        // The clicked view, position and id are all the row's index i.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        // Robolectric hands out each started intent once. Calling this again gives the next one,
        // or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void clickInLatestDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backsUpTheChosenUserAppAndOpensIt() throws Exception {
        // PhoneMemoryBackupActivity's scan leaves every installed package in nextAct_app_List.
        AppHelper.nextAct_app_List = app.getPackageManager().getInstalledPackages(0);
        SelectAppListActivity list = Robolectric.buildActivity(SelectAppListActivity.class,
                new Intent(app, SelectAppListActivity.class).putExtra("ListTitle", "Apps")).setup().get();
        // The row text comes from the installed label, "Notes", not from the package name.
        assertEquals("Notes", rows(list).get(NOTES));
        assertFalse(rows(list).containsKey("com.android.systemthing"));
        Intent preview = tapRow(list, NOTES);
        assertEquals(AppPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(NOTES, preview.getStringExtra("package"));

        AppPreviewActivity activity = Robolectric.buildActivity(AppPreviewActivity.class, preview).setup().get();
        activity.findViewById(R.id.backup_image).performClick();
        clickInLatestDialog(R.id.Yes_del);
        // The backup folder is named by today's date, so a backup made on 5 March 2025 lands in
        // PhoneBackupRestore/05-03-2025/Apps/com.example.notes.apk.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        File backup = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "PhoneBackupRestore/" + date + "/Apps/" + NOTES + ".apk");
        // The message shows also before the first progress update hides it; the done button only at the end.
        ContactsBackupTest.await(() -> AppPreviewActivity.relativeLayoutMyBackups.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, AppPreviewActivity.textViewBackupText.getVisibility());
        // The backup must be an exact copy of the file that sourceDir points to.
        assertArrayEquals(notesApk, Files.readAllBytes(backup.toPath()));

        activity.findViewById(R.id.open_doc).performClick();
        // Confirming the open dialog should start NOTES's launcher activity, which was registered
        // in installNotes.
        clickInLatestDialog(R.id.dialog_conform_btn_yes);
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals(NOTES, launched.getComponent().getPackageName());
        assertEquals(NOTES + ".Main", launched.getComponent().getClassName());
    }

    /** A backup's Apps folder: the installed app's APK and two of apps not installed. */
    private void appsFolder() throws Exception {
        // This fixed dated folder plays the role of an earlier backup.
        File apps = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "PhoneBackupRestore/01-02-2025/Apps");
        apps.mkdirs();
        for (String pkg : new String[] {NOTES, "com.example.gone", "com.example.other"}) {
            File apk = new File(apps, pkg + ".apk");
            Files.write(apk.toPath(), ("apk of " + pkg).getBytes());
            // Archive info is keyed by path, so a lookup of each APK's path reports its package
            // without parsing the fake bytes.
            pm.setPackageArchiveInfo(apk.getPath(), packageInfo(pkg, 0));
        }
        // AppHelper.restore is static, so it is replaced here so that folders from an earlier test
        // don't carry over.
        AppHelper.restore = new ArrayList<>();
        AppHelper.restore.add(apps.getPath());
    }

    /** Opens RestoreAppListActivity as RestoreActivity's Apps row does, taps pkg and presses Restore. */
    private AppRestoreActivity restore(String pkg) throws Exception {
        RestoreAppListActivity list = Robolectric.buildActivity(RestoreAppListActivity.class,
                new Intent(app, RestoreAppListActivity.class).putExtra("ListTitle", "Apps")).setup().get();
        GridView grid = list.findViewById(R.id.installed_app_list);
        // The adapter is read only after the await condition on it holds. Reading rows before that
        // would find no adapter.
        ContactsBackupTest.await(() -> grid.getAdapter() != null);
        // The installed app shows its label; the others have none.
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put(NOTES, "Notes");
        expected.put("com.example.gone", "");
        expected.put("com.example.other", "");
        // Map equality ignores order, so this checks which rows appear and their labels, not their
        // order. The "" labels are for the two packages that are not installed.
        assertEquals(expected, rows(list));
        Intent chosen = tapRow(list, pkg);
        assertEquals(pkg, chosen.getStringExtra("package"));

        AppRestoreActivity activity = Robolectric.buildActivity(AppRestoreActivity.class, chosen).setup().get();
        // Restore is pressed only after the await condition that the loading spinner is GONE.
        ContactsBackupTest.await(() -> activity.findViewById(R.id.rotateloading).getVisibility() == View.GONE);
        activity.findViewById(R.id.Restore_file).performClick();
        clickInLatestDialog(R.id.dialog_conform_btn_yes);
        ContactsBackupTest.await(() -> AppRestoreActivity.relativeLayoutMyBackups.getVisibility() == View.VISIBLE);
        assertTrue(AppRestoreActivity.dialog.isShowing());
        assertEquals("Restore done successfully", AppRestoreActivity.tv_success.getText().toString());
        // Tapping the done panel must close the success dialog.
        AppRestoreActivity.relativeLayoutMyBackups.performClick();
        assertFalse(AppRestoreActivity.dialog.isShowing());
        return activity;
    }

    @Test
    public void listsBackedUpApksAndOffersOnlyTheChosenOneForInstall() throws Exception {
        appsFolder();
        // With install permission granted, restore should start the installer rather than the
        // settings page.
        pm.setCanRequestPackageInstalls(true);
        AppRestoreActivity activity = restore("com.example.gone");
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        // The APK is shared through this content authority with a read grant (checked at 196), not
        // as a file URI.
        assertEquals("com.zenratia.backuprestore.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Apps/com.example.gone.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Neither the other uninstalled APK nor the installed one is offered.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Restoring the installed app offers nothing.
        activity = restore(NOTES);
        // Because NOTES is already installed, restoring it starts nothing, although its row still
        // lists as before.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void apksOfEveryAppsFolderAreListedAndOffered() throws Exception {
        appsFolder();
        // Going up from Apps to the dated folder and then to PhoneBackupRestore gives a sibling
        // folder, PhoneBackupRestore/02-02-2025/Apps.
        File later = new File(new File(AppHelper.restore.get(0)).getParentFile().getParentFile(), "02-02-2025/Apps");
        later.mkdirs();
        File moved = new File(later, "com.example.other.apk");
        // Moving com.example.other's APK splits the three APKs across two folders. restore still
        // expects all three rows, so both folders must be read.
        assertTrue(new File(AppHelper.restore.get(0), moved.getName()).renameTo(moved));
        // The archive info was registered for the old path, so the new path needs its own entry.
        pm.setPackageArchiveInfo(moved.getPath(), packageInfo("com.example.other", 0));
        AppHelper.restore.add(later.getPath());
        pm.setCanRequestPackageInstalls(true);

        // The rows of both folders are listed (restore checks them), and the first folder's APK is offered.
        AppRestoreActivity activity = restore("com.example.gone");
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().getPath().endsWith("/Apps/com.example.gone.apk"));
    }

    @Test
    public void aBackupWhoseApkCannotBeReadIsNotShownAsDone() throws Exception {
        // Removing the sourceDir file makes the backup's read of the APK fail.
        assertTrue(new File(app.getFilesDir(), "notes-base.apk").delete());
        AppPreviewActivity activity = Robolectric.buildActivity(AppPreviewActivity.class,
                new Intent(app, AppPreviewActivity.class).putExtra("package", NOTES)).setup().get();
        activity.findViewById(R.id.backup_image).performClick();
        clickInLatestDialog(R.id.Yes_del);
        // On failure the app shows this toast, closes the dialog and leaves the done panel hidden.
        ContactsBackupTest.await(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, AppPreviewActivity.relativeLayoutMyBackups.getVisibility());
    }

    @Test
    public void withoutInstallPermissionOpensTheSettingsPageAndOpenOfAMissingAppToasts() throws Exception {
        appsFolder();
        // Without install permission, restore should open the unknown-sources settings page for
        // this app, with a package: URI naming it.
        pm.setCanRequestPackageInstalls(false);
        AppRestoreActivity activity = restore("com.example.gone");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // The settings page replaces the install intent rather than coming before it.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.open_doc).performClick();
        clickInLatestDialog(R.id.dialog_conform_btn_yes);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // com.example.gone has no launcher entry and is not installed, so the open step shows this
        // toast instead of starting anything.
        assertEquals("com.example.gone Error, Please Try Again...", ShadowToast.getTextOfLatestToast());
    }
}
