/*
 * Robolectric tests that drive the phone memory and SD card backup screens from start to end.
 * setUp writes sample media, a document, an apk and contacts into emulated shared storage and the
 * test providers. Each test opens a screen by clicking a start-screen card, polls the main looper
 * until the background scan fills the grid, then ticks rows and confirms a backup. The results are
 * checked against the dated folder tree under Download/PhoneBackupRestore, or under the second
 * external files dir. The SdCardContext shadow supplies that second dir only while its static
 * sdRoot is set, and tearDown clears it so each test starts with no SD card.
 */
package com.zenratia.backuprestore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.activity.BackupVCFListActivity;
import com.zenratia.backuprestore.activity.FileListActivity;
import com.zenratia.backuprestore.activity.PhoneMemoryBackupActivity;
import com.zenratia.backuprestore.activity.PhoneMemoryBackupListActivity;
import com.zenratia.backuprestore.activity.SDCardBackupActivity;
import com.zenratia.backuprestore.activity.SDCardBackupListActivity;
import com.zenratia.backuprestore.activity.SelectAppListActivity;
import com.zenratia.backuprestore.activity.StartActivity;
import com.zenratia.backuprestore.classes.AppHelper;
import com.zenratia.backuprestore.classes.BackupListHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Jobs 6 and 7: phone memory and SD card backup, opened from the start screen's cards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackupTest.SdCardContext.class)
public class BackupTest {
    /**
     * Two vCards with CRLF line ends. The phone backup's contacts.vcf must equal their
     * concatenation in insertion order, byte for byte.
     */
    static final String VCARD1 = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann\r\nTEL:111\r\nEND:VCARD\r\n";
    static final String VCARD2 = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Bob\r\nTEL:222\r\nEND:VCARD\r\n";

    /** Robolectric's ContextImpl gives one external files dir; this adds a removable volume when sdRoot is set. */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class SdCardContext extends ShadowContextImpl {
        /**
         * Static, so every ContextImpl in the run shares it. Null means no removable volume, and
         * tearDown resets it after each test.
         */
        static File sdRoot;

        /**
         * Replaces the lookup for every context the app uses, so app code that asks for its
         * external files dirs sees the second entry as an SD card.
         */
        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            // Robolectric's own primary dir stays at entry 0, so code that uses index 0 for phone
            // storage is unaffected.
            File[] primary = super.getExternalFilesDirs(type);
            if (sdRoot == null) {
                return primary;
            }
            // Mirrors the per-app layout of a real volume, sdRoot/Android/data/<package>/files.
            // The directory is created here so the app can write straight into it.
            File sd = new File(sdRoot, "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/files");
            sd.mkdirs();
            return new File[]{primary[0], sd};
        }
    }

    Application app;
    /**
     * The media provider that setUp registers files with; tests that add more files register them
     * the same way.
     */
    TestProviders.Media media;
    /**
     * Sources kept so that copies can be compared byte for byte. The apk is not in the media
     * provider and is reachable only as the installed packages' source.
     */
    File image, audio, video, pdf, apk;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Grants the media and contacts permissions up front, so the screens' scans and the
        // contacts export run with access already given.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        media = TestProviders.media();
        // Sizes chosen to give distinct readable totals: 3000 bytes shows as 2.93 KB (3000 / 1024
        // = 2.9297), 5000 as 4.88 KB, 10240 as exactly 10 KB and 2048 as 2 KB.
        image = write(Environment.DIRECTORY_PICTURES + "/cat.jpg", 3000, media, "image/jpeg");
        audio = write(Environment.DIRECTORY_MUSIC + "/song.mp3", 5000, media, "audio/mpeg");
        video = write(Environment.DIRECTORY_MOVIES + "/clip.mp4", 10240, media, "video/mp4");
        pdf = write(Environment.DIRECTORY_DOCUMENTS + "/report.pdf", 2048, media, "application/pdf");
        // An earlier backup of the app's own, which no scan or copy may take again.
        write(Environment.DIRECTORY_DOWNLOADS + "/PhoneBackupRestore/01-01-2020/Files/old.pdf", 1024, media, "application/pdf");
        // Null media leaves the apk unregistered, so it can reach a backup only through the
        // package entries below.
        apk = write("apps/notes.apk", 4000, null, null);
        // Both packages point at the same apk file. Flags 0 makes the first a user app, while
        // FLAG_SYSTEM marks the second, which the Apps count and the copy must leave out.
        install("com.example.notes", 0, apk);
        install("com.android.settings", ApplicationInfo.FLAG_SYSTEM, apk);
        TestProviders.Contacts contacts = TestProviders.contacts();
        contacts.add("Ann", "111", VCARD1);
        contacts.add("Bob", "222", VCARD2);
    }

    @After
    public void tearDown() {
        // Clears the static SD root so a later test, such as the no-SD-card toast check, sees only
        // the primary dir.
        SdCardContext.sdRoot = null;
    }

    File write(String path, int size, TestProviders.Media media, String mime) throws IOException {
        // Paths are relative to the public external storage root, and the parent dirs are created
        // first, so any nested path works.
        File file = new File(Environment.getExternalStoragePublicDirectory(""), path);
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // A fill that depends on the index and the path length, so same-sized files whose
            // paths differ in length hold different bytes. For "apps/notes.apk" (14 chars) the
            // bytes start 14, 45, 76.
            bytes[i] = (byte) (i * 31 + path.length());
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // Registering the file with the media provider adds it to the test's media data; with null
        // media the file exists on disk only.
        if (media != null) {
            media.add(file, mime);
        }
        return file;
    }

    void install(String pkg, int flags, File apkFile) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        // sourceDir and publicSourceDir both name the written apk, so whichever one the app
        // copies, the copy can be compared with apk.
        info.applicationInfo.sourceDir = apkFile.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apkFile.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    static void idle() {
        // Runs every task queued on the main looper, which is where results from the app's
        // background work are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the start screen's card and builds the activity it starts. */
    static Activity open(int card, Class<? extends Activity> screen) {
        // setup() takes the start screen through create, start and resume. The idle lets any work
        // it posted run before the click.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        start.findViewById(card).performClick();
        // Under Robolectric the click only records the intent and starts nothing, so the screen is
        // built by hand from that same intent.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Waits for the scan, lays the grid out and returns its rows as "title|items|size". */
    static List<String> scan(Activity screen) throws InterruptedException {
        RecyclerView grid = screen.findViewById(R.id.recyclerview_backupdata);
        // Polls up to 1000 times with 10 ms sleeps, about 10 s, and idles the looper each round so
        // the scan's posted result can set the adapter. If the scan is slower, the adapter stays
        // null and the count loop below fails.
        for (int i = 0; i < 1000 && grid.getAdapter() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // Measuring and laying out the grid at 1080x4000 binds its view holders. Without this
        // step, findViewHolderForAdapterPosition returns null for every row.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            BackupListHolder row = row(screen, i);
            // Joins the title, item count and size text with '|', for example "Images|1|Size: 2.93
            // KB", so a whole grid compares as one list.
            rows.add(row.tTitle.getText() + "|" + row.tItems.getText() + "|" + row.tSize.getText());
        }
        return rows;
    }

    static BackupListHolder row(Activity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.recyclerview_backupdata);
        // Returns null for a position that was not laid out, so callers run scan first.
        return (BackupListHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /** Checks every row, confirms the backup and waits for the done dialog. */
    static Dialog backUpAll(Activity screen, int rows) throws InterruptedException {
        for (int i = 0; i < rows; i++) {
            // Each click toggles a row's box, so this assumes every row starts unchecked; an
            // already checked row would be turned off.
            row(screen, i).checkBoxSelectsingle.performClick();
        }
        screen.findViewById(R.id.floating_backup).performClick();
        // The backup first asks for confirmation. The latest dialog is that confirm dialog, and
        // its yes button starts the copy.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        idle();
        // After the idle, the latest dialog is the done dialog. Its success text is set only when
        // the copy finishes, so it is polled for about 10 s.
        Dialog done = ShadowDialog.getLatestDialog();
        TextView success = done.findViewById(R.id.tv_success);
        for (int i = 0; i < 1000 && !success.getText().toString().equals("Backup done successfully"); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("Backup done successfully", success.getText().toString());
        return done;
    }

    static String today() {
        // Formats today in the day-month-year form used for the dated backup folder that all
        // asserted paths are built under.
        return new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
    }

    static void assertCopy(File source, File copy) throws IOException {
        // Checks existence first, so a missing copy fails with its path in the message rather than
        // with an exception from readAllBytes.
        assertTrue(copy + " missing", copy.isFile());
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
    }

    /** The contacts provider's exported vCards that this process holds open (each export is a new file). */
    static Set<String> openVCards() throws IOException {
        // Lists this process's open descriptors through Linux /proc/self/fd; each link's target is
        // the path of the file held open.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.map(fd -> {
                try {
                    return Files.readSymbolicLink(fd).toString();
                } catch (IOException e) {
                    // A descriptor can close between the listing and the link read. It then maps
                    // to "", which the filter drops.
                    return "";
                }
            }).filter(target -> target.matches(".*/contact\\d+\\.vcf")).collect(Collectors.toSet());
        }
    }

    @Test
    public void phoneMemoryScanShowsEachCategoryAndRowsOpenTheirScreens() throws Exception {
        // The six rows come in the order Images, Audios, Videos, Apps, Files, Contacts. The
        // indexes 3, 4 and 5 clicked below depend on this order.
        Activity screen = open(R.id.cardview_phone_memory_backup, PhoneMemoryBackupActivity.class);
        // Sizes in bytes as readable text; the app's own earlier backup is not counted in Files;
        // Apps counts the user apps (the test app and this app), not the system one.
        assertEquals(Arrays.asList("Images|1|Size: 2.93 KB", "Audios|1|Size: 4.88 KB", "Videos|1|Size: 10 KB",
                "Apps|2|-", "Files|1|Size: 2 KB", "Contacts|2|-"), scan(screen));
        // The other-files count card must agree with the Files row.
        assertEquals("1", ((TextView) screen.findViewById(R.id.other_file_item)).getText().toString());

        screen.findViewById(R.id.cv_images).performClick();
        Intent images = shadowOf(screen).getNextStartedActivity();
        assertEquals(FileListActivity.class.getName(), images.getComponent().getClassName());
        // The card passes its paths through the static AppHelper.filelist, not the intent, and
        // that list holds only the Pictures image.
        assertEquals(Arrays.asList(image.getAbsolutePath()), AppHelper.filelist);

        // Row 4 is Files. Its list holds report.pdf alone, not the earlier backup's old.pdf.
        row(screen, 4).itemView.performClick();
        Intent files = shadowOf(screen).getNextStartedActivity();
        assertEquals(FileListActivity.class.getName(), files.getComponent().getClassName());
        assertEquals("Files", files.getStringExtra("ListTitle"));
        assertEquals(Arrays.asList(pdf.getAbsolutePath()), AppHelper.filelist);
        // Building the target screen from the same intent checks that it starts with what the row
        // set up.
        Robolectric.buildActivity(FileListActivity.class, files).setup();

        row(screen, 3).itemView.performClick();
        Intent apps = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectAppListActivity.class.getName(), apps.getComponent().getClassName());
        // The app list is also passed through a static field, and it must include the user app
        // installed in setUp.
        assertTrue(AppHelper.nextAct_app_List.stream().anyMatch(p -> p.packageName.equals("com.example.notes")));
        Robolectric.buildActivity(SelectAppListActivity.class, apps).setup();

        row(screen, 5).itemView.performClick();
        Intent contacts = shadowOf(screen).getNextStartedActivity();
        assertEquals(BackupVCFListActivity.class.getName(), contacts.getComponent().getClassName());
        Robolectric.buildActivity(BackupVCFListActivity.class, contacts).setup();
    }

    @Test
    public void phoneMemoryBackupCopiesCheckedCategoriesToDownload() throws Exception {
        Activity screen = open(R.id.cardview_phone_memory_backup, PhoneMemoryBackupActivity.class);
        scan(screen);
        // Ticks all six rows, so each category is copied under
        // Download/PhoneBackupRestore/<today>/<category>.
        Dialog done = backUpAll(screen, 6);

        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PhoneBackupRestore");
        File day = new File(root, today());
        assertCopy(image, new File(day, "Images/cat.jpg"));
        assertCopy(audio, new File(day, "Audios/song.mp3"));
        assertCopy(video, new File(day, "Videos/clip.mp4"));
        assertCopy(pdf, new File(day, "Files/report.pdf"));
        // The earlier backup under the same root is not copied back into today's Files folder.
        assertFalse(new File(day, "Files/old.pdf").exists());
        // Apps are copied from their source apk and named after the package. The system package
        // gets no copy.
        assertCopy(apk, new File(day, "Apps/com.example.notes.apk"));
        assertFalse(new File(day, "Apps/com.android.settings.apk").exists());
        assertEquals(VCARD1 + VCARD2, new String(Files.readAllBytes(new File(day, "Contacts/contacts.vcf").toPath()),
                StandardCharsets.UTF_8));

        // The done dialog shows the backup root, not the dated folder, and its My backups entry
        // opens the phone backup list.
        assertEquals(root.getPath(), ((TextView) done.findViewById(R.id.textview_message)).getText().toString());
        done.findViewById(R.id.relativelayout_mybackups).performClick();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhoneMemoryBackupListActivity.class.getName(), list.getComponent().getClassName());
    }

    @Test
    public void phoneMemoryScanAndBackupCountAndKeepEveryFile() throws Exception {
        // Adds an html document of 1024 bytes, and a 4000-byte cat.jpg in DCIM that has the same
        // name as the one in Pictures.
        File html = write(Environment.DIRECTORY_DOCUMENTS + "/page.html", 1024, media, "text/html");
        File otherCat = write(Environment.DIRECTORY_DCIM + "/cat.jpg", 4000, media, "image/jpeg");
        // Descriptor snapshot taken before any scan runs, so exports the app leaves open show up
        // as new entries.
        Set<String> earlier = openVCards();
        // Holds the serial AsyncTask queue, so the images card is tapped while the scan still waits.
        CountDownLatch held = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time, so while this task waits on the latch every
        // later task queued on it waits too.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        Activity screen = open(R.id.cardview_phone_memory_backup, PhoneMemoryBackupActivity.class);
        // Clicked before the latch opens, while the scan has not yet run.
        screen.findViewById(R.id.cv_images).performClick();
        held.countDown();
        // countDown only lets the queue move on. The click has already happened, and it must not
        // have started any screen.
        assertNull("the images card waits for the scan", shadowOf(screen).getNextStartedActivity());

        List<String> rows = scan(screen);
        // Files row: 2048 + 1024 = 3072 bytes, shown as 3 KB, with 2 items.
        assertEquals("an html file counts once", "Files|2|Size: 3 KB", rows.get(4));
        assertTrue("the scan closes each vCard", earlier.containsAll(openVCards()));

        backUpAll(screen, 6);
        assertTrue("the backup closes each vCard", earlier.containsAll(openVCards()));
        File day = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "PhoneBackupRestore/" + today());
        assertCopy(html, new File(day, "Files/page.html"));
        assertCopy(image, new File(day, "Images/cat.jpg"));
        // The same-named source from another folder is kept as "cat (1).jpg" beside the first
        // copy.
        assertCopy(otherCat, new File(day, "Images/cat (1).jpg"));

        // A second backup the same day finds both copies in place and adds none.
        Activity again = open(R.id.cardview_phone_memory_backup, PhoneMemoryBackupActivity.class);
        scan(again);
        // Ticks only row 0, Images. Both sources already have copies in today's folder, so it
        // still holds exactly two files.
        backUpAll(again, 1);
        assertEquals(2, new File(day, "Images").list().length);
    }

    @Test
    public void sdCardBackupCopiesCheckedCategoriesToTheSecondVolume() throws Exception {
        // Setting sdRoot makes the shadow report a second external files dir, which the start
        // screen accepts as an SD card.
        SdCardContext.sdRoot = RuntimeEnvironment.getTempDirectory().create("sdcard").toFile();
        Activity screen = open(R.id.cardview_sdcard_backup, SDCardBackupActivity.class);
        // The SD screen lists five rows, with Videos first and no Contacts row, so backUpAll ticks
        // five.
        assertEquals(Arrays.asList("Videos|1|Size: 10 KB", "Images|1|Size: 2.93 KB", "Audios|1|Size: 4.88 KB",
                "Files|1|Size: 2 KB", "Apps|2|-"), scan(screen));
        // The apps count card shows 2, the same user apps as the Apps row.
        assertEquals("the count cards show the SD scan", "2", ((TextView) screen.findViewById(R.id.apps_item)).getText().toString());
        Dialog done = backUpAll(screen, 5);

        // The backup root lies in the app's files dir on the second volume, entry 1 of
        // getExternalFilesDirs.
        File root = new File(app.getExternalFilesDirs(null)[1], "PhoneBackupRestore");
        File day = new File(root, today());
        assertCopy(video, new File(day, "Videos/clip.mp4"));
        assertCopy(image, new File(day, "Images/cat.jpg"));
        assertCopy(audio, new File(day, "Audios/song.mp3"));
        assertCopy(pdf, new File(day, "Files/report.pdf"));
        assertCopy(apk, new File(day, "Apps/com.example.notes.apk"));
        // With no Contacts row, nothing is exported and no Contacts folder appears.
        assertFalse(new File(day, "Contacts").exists());

        assertEquals(root.getPath(), ((TextView) done.findViewById(R.id.textview_message)).getText().toString());
        done.findViewById(R.id.relativelayout_mybackups).performClick();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(SDCardBackupListActivity.class.getName(), list.getComponent().getClassName());
        // The "selected" extra tells the list screen to show volume entry 1.
        assertEquals(1, list.getIntExtra("selected", -1));
    }

    @Test
    public void nothingCheckedOrNoSdCardGivesItsToast() throws Exception {
        Activity screen = open(R.id.cardview_phone_memory_backup, PhoneMemoryBackupActivity.class);
        scan(screen);
        // The screen is scanned but nothing is ticked. The button shows a toast instead of the
        // confirm dialog, and no folder is created.
        screen.findViewById(R.id.floating_backup).performClick();
        assertEquals("Please select atleast one for Backup!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "PhoneBackupRestore/" + today() + "/Images").exists());

        // sdRoot is null here, so only the primary dir exists. The SD card entry shows a toast and
        // starts no activity.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.cardview_sdcard_backup).performClick();
        assertEquals("SdCard not exists in your phone!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void sdCardBackupKeepsSameNamedFilesAndSizesEachPathOnce() throws Exception {
        SdCardContext.sdRoot = RuntimeEnvironment.getTempDirectory().create("sdcard").toFile();
        // Takes the provider registered under the "media" authority, so the files below are added
        // to the same media data the screens scan.
        TestProviders.Media media = (TestProviders.Media) app.getContentResolver()
                .acquireContentProviderClient("media").getLocalContentProvider();
        // Adds a 1000-byte cat.jpg in DCIM, a 500-byte report.pdf in Download and a 1024-byte html
        // page.
        File cat2 = write(Environment.DIRECTORY_DCIM + "/cat.jpg", 1000, media, "image/jpeg");
        File report2 = write(Environment.DIRECTORY_DOWNLOADS + "/report.pdf", 500, media, "application/pdf");
        File page = write(Environment.DIRECTORY_DOCUMENTS + "/page.html", 1024, media, "text/html");
        // Images totals 3000 + 1000 = 4000 bytes, shown as 3.91 KB. Files totals 3572 bytes, shown
        // as 3.49 KB.
        Activity screen = open(R.id.cardview_sdcard_backup, SDCardBackupActivity.class);
        // The html file is found through both html and htm but sized once: 2048 + 500 + 1024 bytes.
        assertEquals(Arrays.asList("Videos|1|Size: 10 KB", "Images|2|Size: 3.91 KB", "Audios|1|Size: 4.88 KB",
                "Files|3|Size: 3.49 KB", "Apps|2|-"), scan(screen));
        backUpAll(screen, 5);

        File day = new File(new File(app.getExternalFilesDirs(null)[1], "PhoneBackupRestore"), today());
        assertCopy(image, new File(day, "Images/cat.jpg"));
        assertCopy(cat2, new File(day, "Images/cat (1).jpg"));
        assertCopy(pdf, new File(day, "Files/report.pdf"));
        // The second report.pdf gets the " (1)" suffix rather than replacing the first copy.
        assertCopy(report2, new File(day, "Files/report (1).pdf"));
        assertCopy(page, new File(day, "Files/page.html"));
        assertEquals("one copy for each source", 3, new File(day, "Files").list().length);
    }

    @Test
    public void aBackupWhoseCopyFailsIsNotShownAsDone() throws Exception {
        SdCardContext.sdRoot = RuntimeEnvironment.getTempDirectory().create("sdcard").toFile();
        // The original bytes are kept so the image can be written back before the next screen
        // type's scan.
        byte[] bytes = Files.readAllBytes(image.toPath());
        // Runs the same failing copy on both screens. sdRoot is set so that the SD card entry
        // opens.
        for (Class<? extends Activity> type : Arrays.asList(PhoneMemoryBackupActivity.class, SDCardBackupActivity.class)) {
            Activity screen = open(type == SDCardBackupActivity.class ? R.id.cardview_sdcard_backup
                    : R.id.cardview_phone_memory_backup, type);
            // The Images row sits at a different index on each screen (0 on the phone screen, 1 on
            // the SD screen), so it is found by its text.
            int images = scan(screen).indexOf("Images|1|Size: 2.93 KB");
            // Removed after the scan listed it, as by another app.
            assertTrue(image.delete());
            // Only the Images row is ticked, so its missing source is the only copy attempted.
            row(screen, images).checkBoxSelectsingle.performClick();
            screen.findViewById(R.id.floating_backup).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
            // Polls for about 10 s for the failure toast while idling the looper.
            for (int i = 0; i < 1000 && !"Something went wrong!".equals(ShadowToast.getTextOfLatestToast()); i++) {
                Thread.sleep(10);
                idle();
            }
            assertEquals(type.getSimpleName(), "Something went wrong!", ShadowToast.getTextOfLatestToast());
            // The latest toast carries over between passes. Resetting it stops the second pass
            // from being satisfied by the first pass's toast.
            ShadowToast.reset();
            // Writes the same bytes back, so the next pass scans the same 2.93 KB image.
            Files.write(image.toPath(), bytes);
        }
    }
}
