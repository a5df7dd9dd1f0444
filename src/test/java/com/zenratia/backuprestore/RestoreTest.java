/*
 * Robolectric tests that lay out dated backup folders (day folders named like 15-03-2024, each
 * with category subfolders) under the app's Downloads folder, then click through the start screen,
 * My backups, a backup list and the restore screen, and check the files, toasts, dialogs and
 * started intents that follow. The helpers chain: openMyBackups grants permissions and opens My
 * backups, openRestore goes on to the phone-memory list, taps one date and waits for the restore
 * screen's scan, and restore checks categories, confirms and waits on the done dialog held in the
 * static RestoreActivity.dialog. The two SD-card tests set the static
 * BackupTest.SdCardContext.sdRoot and clear it in a finally block so later tests do not see it.
 */
package com.zenratia.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Environment;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.activity.MyBackupToolsActivity;
import com.zenratia.backuprestore.activity.PhoneMemoryBackupListActivity;
import com.zenratia.backuprestore.activity.RestoreActivity;
import com.zenratia.backuprestore.activity.SDCardBackupListActivity;
import com.zenratia.backuprestore.activity.StartActivity;
import com.zenratia.backuprestore.classes.AppHelper;
import com.zenratia.backuprestore.classes.BackupListHolder;
import com.zenratia.backuprestore.classes.MyBackupListHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 15 and 16: My backups (the dated backups listed, delete one) and restoring one backup. The restore screen
 * finds categories by words in the whole path, and Robolectric's storage path holds the test's name: test names
 * must not contain Videos, Images, Audios, Files, Apps, Contacts or CallLogs.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

    /**
     * Authority used to build the expected FileProvider URIs; the tests compare them with the URIs
     * the app put in its intents, so the two must name the same provider.
     */
    private static final String PROVIDER = "com.zenratia.backuprestore.provider";
    /**
     * Each test's own Robolectric application, so files written under its storage are seen by the
     * activities built in the same test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Root of the phone-memory backups: Downloads/<app_name_>; every day folder the tests make
     * sits directly inside it.
     */
    private final File home = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            app.getString(R.string.app_name_));

    /**
     * Pops the next intent the activity started, asserts its target class and builds that activity
     * from the very same intent so its extras reach it; if nothing was started, intent is null and
     * the test fails here with an exception.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the screen's scan (its spinner goes away) and lays its rows out. */
    private static RecyclerView loaded(Activity activity, int listId) throws InterruptedException {
        // The spinner going GONE marks the end of the screen's scan; reading rows earlier would
        // see an empty or partial list.
        ContactsBackupTest.await(() -> activity.findViewById(R.id.rotateloading).getVisibility() == View.GONE);
        RecyclerView rows = activity.findViewById(listId);
        // An explicit measure and layout make the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition returns holders; the 4000 px height keeps every row of
        // these short lists inside the laid-out area.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    /** Start screen, then its My backups card (install permission and storage permissions granted). */
    private MyBackupToolsActivity openMyBackups() {
        // Both grants are made before the start screen is built, because setup() runs its creation
        // straight away on the next lines.
        shadowOf(app).grantPermissions(PermissionClass.permissions());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.cardview_my_backups).performClick();
        return next(start, MyBackupToolsActivity.class);
    }

    /**
     * Reads each row's date in adapter order; this only works after loaded, since a row that was
     * never bound gives a null holder and the cast dereference fails.
     */
    private List<String> dates(RecyclerView rows) {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            dates.add(((MyBackupListHolder) rows.findViewHolderForAdapterPosition(i)).tDate.getText().toString());
        }
        return dates;
    }

    /** Opens the backup list, taps the row of the given date and waits for the restore screen's scan. */
    private RestoreActivity openRestore(String date) throws Exception {
        MyBackupToolsActivity tools = openMyBackups();
        tools.findViewById(R.id.cv_internal_memory).performClick();
        PhoneMemoryBackupListActivity list = next(tools, PhoneMemoryBackupListActivity.class);
        RecyclerView rows = loaded(list, R.id.recyclerview_mybackups);
        // If the date is not listed, indexOf gives -1, no holder is found for it and the click
        // throws, so a missing backup fails the test at this step.
        rows.findViewHolderForAdapterPosition(dates(rows).indexOf(date)).itemView.performClick();
        RestoreActivity restore = next(list, RestoreActivity.class);
        loaded(restore, R.id.recyclerview_backupdata);
        return restore;
    }

    /** Checks the named categories, confirms the restore and waits for the done dialog; returns its text. */
    private String restore(RestoreActivity activity, String... titles) throws Exception {
        // Clicks toggle, so each matching row is clicked once and the rows are expected to start
        // unchecked; titles must match the shown text, e.g. "Call Logs" with a space although the
        // folder is CallLogs.
        RecyclerView grid = activity.findViewById(R.id.recyclerview_backupdata);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            BackupListHolder row = (BackupListHolder) grid.findViewHolderForAdapterPosition(i);
            if (Arrays.asList(titles).contains(row.tTitle.getText().toString())) {
                row.checkBoxSelectsingle.performClick();
            }
        }
        activity.findViewById(R.id.floating_restore).performClick();
        // The latest dialog at this point is the confirmation opened by the floating restore
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        // Taken into a local after confirming, so the wait below keeps polling the same dialog
        // instance.
        Dialog done = RestoreActivity.dialog;
        // The done state is shown by relativelayout_mybackups becoming VISIBLE inside that dialog;
        // only then is the message complete.
        ContactsBackupTest.await(() -> done.findViewById(R.id.relativelayout_mybackups).getVisibility() == View.VISIBLE);
        return ((TextView) done.findViewById(R.id.textview_message)).getText().toString();
    }

    /**
     * Drains every started intent in order; once the queue is empty getNextStartedActivity gives
     * null, so a later call sees only intents started after this one.
     */
    private List<Intent> startedIntents(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intents.add(intent);
        }
        return intents;
    }

    @Test
    public void myBackupsListsTheDatedBackupsAndDeletesOneAfterItsConfirm() throws Exception {
        // Two backups with content, entered in reverse date order, plus an empty day folder made
        // below.
        FilePreviewTest.make(new File(home, "15-03-2024/Images"), "b.jpg", "image");
        FilePreviewTest.make(new File(home, "01-02-2024/Videos"), "a.mp4", "video");
        new File(home, "20-03-2024").mkdirs();

        MyBackupToolsActivity tools = openMyBackups();
        tools.findViewById(R.id.cv_external_memory).performClick();
        // Robolectric has no second storage volume by default, so the SD card card only shows a
        // toast and starts nothing.
        assertEquals("No SD Card available in your device!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tools).getNextStartedActivity());

        tools.findViewById(R.id.cv_internal_memory).performClick();
        PhoneMemoryBackupListActivity list = next(tools, PhoneMemoryBackupListActivity.class);
        RecyclerView rows = loaded(list, R.id.recyclerview_mybackups);
        // Listed with the earlier date first, although the later one was written first.
        assertEquals(Arrays.asList("01-02-2024", "15-03-2024"), dates(rows));
        // The list scan deletes an empty day folder rather than showing it.
        assertFalse("an empty day folder is dropped", new File(home, "20-03-2024").exists());

        ((MyBackupListHolder) rows.findViewHolderForAdapterPosition(0)).iDelete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Choosing no must leave the backup folder on disk.
        confirm.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertTrue(new File(home, "01-02-2024").exists());

        ((MyBackupListHolder) rows.findViewHolderForAdapterPosition(0)).iDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        // The delete runs off the click, so the test waits until the list has shrunk from two rows
        // to one.
        ContactsBackupTest.await(() -> rows.getAdapter().getItemCount() == 1);
        assertFalse(new File(home, "01-02-2024").exists());
        // Only the tapped day folder goes; the other backup's files stay.
        assertTrue(new File(home, "15-03-2024/Images/b.jpg").exists());
        assertEquals("Backup deleted successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreHandsEachCheckedCategoryToItsPlace() throws Exception {
        // One backup holding all six categories, so each checked category is restored by a
        // different path.
        File backup = new File(home, "10-04-2024");
        FilePreviewTest.make(new File(backup, "Videos"), "v.mp4", "video bytes");
        FilePreviewTest.make(new File(backup, "Images"), "i.jpg", "image bytes");
        FilePreviewTest.make(new File(backup, "Audios"), "a.mp3", "audio bytes");
        FilePreviewTest.make(new File(backup, "Files"), "d.pdf", "document bytes");
        String vcard = "BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nTEL:5550101\nEND:VCARD\n";
        FilePreviewTest.make(new File(backup, "Contacts"), "contacts.vcf", vcard);
        // As the phone-memory exporter writes it: one <call> per row, one element per column.
        FilePreviewTest.make(new File(backup, "CallLogs"), "calllog.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<calls date=\"1712700000000\" count=\"2\">\n"
                + "<call>\n<_id>7</_id>\n<number>5550101</number>\n<date>1712600000000</date>\n<duration>42</duration>\n"
                + "<type>1</type>\n<name>Ann &amp; Bob</name>\n</call>\n"
                + "<call>\n<_id>8</_id>\n<number>5550102</number>\n<date>1712650000000</date>\n<duration>0</duration>\n"
                + "<type>3</type>\n</call>\n</calls>\n");
        // Prepared before openRestore so the call-log rows written by the restore can be queried
        // below.
        TestProviders.callLog();

        RestoreActivity activity = openRestore("10-04-2024");
        RecyclerView grid = activity.findViewById(R.id.recyclerview_backupdata);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            BackupListHolder row = (BackupListHolder) grid.findViewHolderForAdapterPosition(i);
            if (row.tTitle.getText().toString().equals("Videos")) {
                // "video bytes" is 11 characters, written as 11 bytes, so the Videos row reads
                // "Size: 11 B".
                assertEquals("sizes in bytes", "Size: 11 B", row.tSize.getText().toString());
            }
        }
        activity.findViewById(R.id.floating_restore).performClick();
        // With no category checked, the restore button only shows this toast and opens no dialog.
        assertEquals("Please select at least one for restore!", ShadowToast.getTextOfLatestToast());

        // Images is left unchecked, so its file must stay only in the backup.
        String done = restore(activity, "Videos", "Audios", "Files", "Contacts", "Call Logs");

        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // Videos, Audios and Files are copied into the public Movies, Music and Documents folders
        // with their bytes unchanged.
        assertEquals("video bytes", new String(Files.readAllBytes(new File(movies, "v.mp4").toPath())));
        assertEquals("audio bytes", new String(Files.readAllBytes(new File(music, "a.mp3").toPath())));
        assertEquals("document bytes", new String(Files.readAllBytes(new File(documents, "d.pdf").toPath())));
        assertFalse("unchecked Images stay in the backup",
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "i.jpg").exists());
        // The done message names only the copied media folders, in the order Audio, Documents,
        // Video, whatever the order of checking; contacts and call logs add no line.
        assertEquals("All Audio restore at :" + music + "\n\nAll Documents restore at :" + documents + "\n\n"
                + "All Video restore at :" + movies + "\n\n", done);

        // Contacts are handed over as the first started intent: a VIEW of the backup's own vcf
        // through the FileProvider, with read permission granted so the receiving app can open it.
        Intent contacts = startedIntents(activity).get(0);
        assertEquals(Intent.ACTION_VIEW, contacts.getAction());
        assertEquals("text/x-vcard", contacts.getType());
        assertTrue((contacts.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(FileProvider.getUriForFile(app, PROVIDER, new File(backup, "Contacts/contacts.vcf")), contacts.getData());

        // Sorted by date, so 1712600000000 comes before 1712650000000 and the 5550101 row is
        // first.
        try (Cursor calls = app.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{"number", "date", "duration", "type", "name"}, null, null, "date")) {
            assertEquals(2, calls.getCount());
            calls.moveToFirst();
            assertEquals("5550101", calls.getString(0));
            assertEquals(1712600000000L, calls.getLong(1));
            assertEquals(42, calls.getInt(2));
            // The XML type 1 maps to INCOMING_TYPE and type 3 to MISSED_TYPE.
            assertEquals(CallLog.Calls.INCOMING_TYPE, calls.getInt(3));
            // The &amp; entity in the XML is read back as a plain ampersand.
            assertEquals("Ann & Bob", calls.getString(4));
            calls.moveToNext();
            assertEquals("5550102", calls.getString(0));
            assertEquals(CallLog.Calls.MISSED_TYPE, calls.getInt(3));
        }
    }

    @Test
    public void restoreOffersOnlyPackagesNotInstalledAndOnlyWhileChecked() throws Exception {
        // Two archives in one backup, one for a package already installed (notes) and one for a
        // package that is not.
        File apps = new File(home, "11-04-2024/Apps");
        FilePreviewTest.make(new File(home, "11-04-2024/Videos"), "v.mp4", "video bytes");
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        // Installing notes makes it count as present on the device, so its archive must not be
        // offered.
        shadowOf(app.getPackageManager()).installPackage(notes);
        for (String name : new String[]{"com.example.notes", "com.example.other"}) {
            File apk = FilePreviewTest.make(apps, name + ".apk", "apk of " + name);
            PackageInfo archive = new PackageInfo();
            archive.packageName = name;
            archive.applicationInfo = new ApplicationInfo();
            archive.applicationInfo.packageName = name;
            // Maps each apk path to package info, so reading the archive yields its package name.
            shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        }

        RestoreActivity first = openRestore("11-04-2024");
        // Apps and Videos are checked together, so apps are offered alongside a file restore.
        restore(first, "Apps", "Videos");
        List<Intent> offered = startedIntents(first);
        assertEquals("only the app that is not installed", 1, offered.size());
        // The one intent carries the apk mime type and, below, a FileProvider URI to the other
        // package's apk.
        assertEquals("application/vnd.android.package-archive", offered.get(0).getType());
        assertEquals(FileProvider.getUriForFile(app, PROVIDER, new File(apps, "com.example.other.apk")),
                offered.get(0).getData());

        // A fresh pass over the same backup; only Videos is checked this time.
        RestoreActivity second = openRestore("11-04-2024");
        String done = restore(second, "Videos");
        assertEquals("no apps offered once Apps is unchecked", 0, startedIntents(second).size());
        // The message lists Movies alone, so nothing from the first restore carries over.
        assertEquals("only this restore's folders", "All Video restore at :"
                + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "\n\n", done);
    }

    @Test
    public void restoreOffersTheApkOfEachFolderItScans() throws Exception {
        // Two day folders, each with an Apps folder and an apk of a package that is not installed.
        List<String> folders = new ArrayList<>();
        for (String date : new String[]{"12-04-2024", "13-04-2024"}) {
            File apk = FilePreviewTest.make(new File(home, date + "/Apps"), "com.example.d" + date + ".apk", "apk bytes");
            PackageInfo archive = new PackageInfo();
            archive.packageName = "com.example.d" + date;
            archive.applicationInfo = new ApplicationInfo();
            archive.applicationInfo.packageName = archive.packageName;
            shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
            folders.add(apk.getParent());
        }
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Sets the static list of Apps folders directly, holding both, so the screen is given more
        // than one folder; a copy is passed so the test's list is not shared.
        AppHelper.restore = new ArrayList<>(folders);
        // Built directly with the extras a backup list sends, skipping the list screens.
        RestoreActivity activity = Robolectric.buildActivity(RestoreActivity.class, new Intent(app, RestoreActivity.class)
                .putExtra("RestoreFrom", "PhoneMemory").putExtra("RestoreDate", "12-04-2024")).setup().get();
        loaded(activity, R.id.recyclerview_backupdata);
        restore(activity, "Apps");
        // One install intent per Apps folder in the list, two in all.
        assertEquals(2, startedIntents(activity).size());
    }

    @Test
    public void aRestoreWhoseCopyFailsIsNotShownAsDone() throws Exception {
        File video = FilePreviewTest.make(new File(home, "14-04-2024/Videos"), "v.mp4", "video bytes");
        RestoreActivity activity = openRestore("14-04-2024");
        // Removed after the scan listed it, as by another app.
        assertTrue(video.delete());
        ((BackupListHolder) ((RecyclerView) activity.findViewById(R.id.recyclerview_backupdata))
                .findViewHolderForAdapterPosition(0)).checkBoxSelectsingle.performClick();
        activity.findViewById(R.id.floating_restore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        // A failed copy is reported only by this toast.
        ContactsBackupTest.await(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog is closed and its done layout never becomes visible, so the failure is not
        // shown as a finished restore.
        assertFalse(RestoreActivity.dialog.isShowing());
        assertEquals(View.GONE, RestoreActivity.dialog.findViewById(R.id.relativelayout_mybackups).getVisibility());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "v.mp4").exists());
    }

    @Test
    public void myBackupsListsOnlyDayFoldersAndKeepsEverythingElse() throws Exception {
        FilePreviewTest.make(new File(home, "02-02-2024/Images"), "b.jpg", "image");
        FilePreviewTest.make(new File(home, "03-02-2024/Images"), "c.jpg", "image");
        // A folder not named by a date and a plain file whose name starts like a date are both
        // kept.
        File otherFolder = FilePreviewTest.make(new File(home, "old backups"), "a.jpg", "image");
        File note = FilePreviewTest.make(home, "04-02-2024.txt", "note");

        MyBackupToolsActivity tools = openMyBackups();
        tools.findViewById(R.id.cv_internal_memory).performClick();
        RecyclerView rows = loaded(next(tools, PhoneMemoryBackupListActivity.class), R.id.recyclerview_mybackups);
        // Only the two day folders are listed, earlier date first.
        assertEquals(Arrays.asList("02-02-2024", "03-02-2024"), dates(rows));
        assertTrue("a folder not named by date stays", otherFolder.exists());
        assertTrue("a plain file stays", note.exists());
    }

    @Test
    @Config(shadows = BackupTest.SdCardContext.class)
    public void sdCardBackupsAreListedDeletedAndOpened() throws Exception {
        // Points the shadow's second storage volume under the cache dir, so getExternalFilesDirs
        // returns an SD-card entry at index 1.
        BackupTest.SdCardContext.sdRoot = new File(app.getCacheDir(), "sdcard");
        // The SD-card backup root mirrors the phone one: <app_name_> inside that volume's files
        // dir.
        File sdHome = new File(app.getExternalFilesDirs(null)[1], app.getString(R.string.app_name_));
        FilePreviewTest.make(new File(sdHome, "05-05-2024/Videos"), "v.mp4", "video bytes");
        FilePreviewTest.make(new File(sdHome, "06-05-2024/Images"), "i.jpg", "image bytes");
        // An empty day folder, which the list must leave out.
        new File(sdHome, "07-05-2024").mkdirs();
        try {
            MyBackupToolsActivity tools = openMyBackups();
            tools.findViewById(R.id.cv_external_memory).performClick();
            SDCardBackupListActivity list = next(tools, SDCardBackupListActivity.class);
            RecyclerView rows = loaded(list, R.id.recyclerview_mybackups);
            assertEquals("an empty day folder is not listed", Arrays.asList("05-05-2024", "06-05-2024"), dates(rows));

            ((MyBackupListHolder) rows.findViewHolderForAdapterPosition(0)).iDelete.performClick();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // Deletion is not instant; the test waits for the list to drop to one row before
            // checking the disk.
            ContactsBackupTest.await(() -> rows.getAdapter().getItemCount() == 1);
            assertFalse(new File(sdHome, "05-05-2024").exists());

            // After the delete, row 0 is the 06-05-2024 backup.
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent restore = shadowOf(list).getNextStartedActivity();
            assertEquals(RestoreActivity.class.getName(), restore.getComponent().getClassName());
            // Tapping a row starts the restore screen with RestoreFrom set to SDCard and
            // RestoreDate to that row's date; the screen is not built here.
            assertEquals("SDCard", restore.getStringExtra("RestoreFrom"));
            assertEquals("06-05-2024", restore.getStringExtra("RestoreDate"));
        } finally {
            // Cleared even on failure, as sdRoot is static and later tests would otherwise see an
            // SD card.
            BackupTest.SdCardContext.sdRoot = null;
        }
    }

    @Test
    @Config(shadows = BackupTest.SdCardContext.class)
    public void sdCardListShowsOnlyDatedFoldersAndKeepsOtherEntries() throws Exception {
        BackupTest.SdCardContext.sdRoot = new File(app.getCacheDir(), "sdcard");
        File sdHome = new File(app.getExternalFilesDirs(null)[1], app.getString(R.string.app_name_));
        FilePreviewTest.make(new File(sdHome, "05-05-2024/Videos"), "v.mp4", "video bytes");
        // A folder not named by a date, even with backup-like contents, is not listed.
        FilePreviewTest.make(new File(sdHome, "notes/Videos"), "v.mp4", "video bytes");
        File note = FilePreviewTest.make(sdHome, "readme.txt", "a file of the user's");
        try {
            MyBackupToolsActivity tools = openMyBackups();
            tools.findViewById(R.id.cv_external_memory).performClick();
            RecyclerView rows = loaded(next(tools, SDCardBackupListActivity.class), R.id.recyclerview_mybackups);
            // Only the dated folder is listed.
            assertEquals("a folder not named by a date is not listed", Arrays.asList("05-05-2024"), dates(rows));
            assertTrue("a plain file is not taken for an empty backup", note.exists());
        } finally {
            BackupTest.SdCardContext.sdRoot = null;
        }
    }
}
