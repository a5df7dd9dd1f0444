/*
 * Drives a category grid and the single-file screens it opens under Robolectric. It checks that an
 * image, video or document can be backed up, restored, shared and deleted, that audio plays, and
 * that a copy whose source has vanished reports failure. Each test writes files to the shadow
 * external storage with make, opens the grid through browse using AppHelper's static mode and
 * list, and opens a screen through tap on the first cell. Buttons are pressed through confirm, and
 * background copies are awaited by polling the screens' static tv_success text or the latest
 * toast. The grid controller is kept in a field so a test can pause and resume the last browsed
 * list.
 */
package com.zenratia.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.activity.DocumentsPreviewActivity;
import com.zenratia.backuprestore.activity.FileListActivity;
import com.zenratia.backuprestore.activity.MusicPlayerActivity;
import com.zenratia.backuprestore.activity.PrivateImagePreviewActivity;
import com.zenratia.backuprestore.activity.PrivateVideoPlayActivity;
import com.zenratia.backuprestore.classes.AppHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Jobs 8 to 12: a category's grid (FileListActivity, opened as the backup and restore screens' rows open it) and
 * the one-file screens it opens: back up, restore, share, open and delete one image, video or document; play audio.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewTest {

    /**
     * The Robolectric application, used to build intents, derive provider URIs and query the
     * content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced before every test; tests add each file that a flow later shares or deletes, with
     * its MIME type.
     */
    private TestProviders.Media media;
    /**
     * Controller of the grid most recently opened by browse; each browse call overwrites it, so
     * grid.pause().resume() acts on the last list browsed.
     */
    private ActivityController<FileListActivity> grid;

    @Before
    public void setUp() {
        media = TestProviders.media();
    }

    /** Today's backup folder: DL/<app>/<date>/<folder>. */
    private static File backupDir(String folder) {
        // The date segment is the current day as two-digit day, two-digit month and four-digit
        // year joined by hyphens, so the path is computed on each call rather than stored.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "PhoneBackupRestore/" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + "/" + folder);
    }

    /**
     * Creates any missing parent folders, then writes the text as UTF-8, replacing an existing
     * file of that name.
     */
    static File make(File dir, String name, String text) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        // Decodes the whole file as UTF-8 so it compares directly with the text given to make.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Opens the grid as BackupListAdapter does: the list in AppHelper.filelist, the row title as "ListTitle". */
    private FileListActivity browse(String selectAct, String title, File file) {
        // The mode and a one-path list are written before the activity is built, so the grid's
        // first cell is always this file.
        AppHelper.select_act = selectAct;
        AppHelper.filelist = new ArrayList<>();
        AppHelper.filelist.add(file.getAbsolutePath());
        Intent intent = new Intent(app, FileListActivity.class).putExtra("ListTitle", title);
        // setup() runs create, start, resume and makes the window visible, so the RecyclerView is
        // laid out and tap can find cell 0.
        grid = Robolectric.buildActivity(FileListActivity.class, intent).setup();
        FileListActivity list = grid.get();
        // Runs queued work so the title and cells are in place before they are checked.
        BackupTest.idle();
        assertEquals(title, ((TextView) list.findViewById(R.id.textview_title)).getText().toString());
        return list;
    }

    /** Taps the grid's first cell and builds the screen it starts. */
    private <T extends Activity> T tap(FileListActivity list, Class<T> screen) {
        RecyclerView grid = list.findViewById(R.id.recyclerview_filedata);
        View cell = grid.getLayoutManager().findViewByPosition(0);
        // Touch point is the cell's centre: a cell at left 0 with width 540 gives x 270.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down/up pair 50 ms apart is sent through the RecyclerView so it is routed to the child
        // under the point, as a finger tap would be.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Pops the intent the tap started; checking its class name proves which screen the grid
        // chose for this category.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the same intent, so any extras the grid added reach it.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        BackupTest.idle();
        return activity;
    }

    /** Clicks a button, then the given button of the confirmation dialog it shows. */
    private static void confirm(Activity activity, int button, int yes) {
        // Idling after the first click lets the dialog show before its button is looked up.
        activity.findViewById(button).performClick();
        BackupTest.idle();
        // The yes id depends on the dialog: backups use Yes_del, restores and deletes use
        // dialog_conform_btn_yes.
        ShadowDialog.getLatestDialog().findViewById(yes).performClick();
        BackupTest.idle();
    }

    /** Waits for the background backup or restore to put its result into the dialog. */
    private static void await(TextView success, String text) throws Exception {
        // Polls up to 500 times with 10 ms sleeps, roughly five seconds plus idle time, because
        // the copy finishes off the main thread and posts its text later.
        for (int i = 0; i < 500 && !text.contentEquals(success.getText()); i++) {
            Thread.sleep(10);
            BackupTest.idle();
        }
        // On timeout this reports the last text seen.
        assertEquals(text, success.getText().toString());
    }

    /** Laid out at 1080x1920 with ads hidden, the view lower starts below upper, which has room. */
    static void assertBelow(Activity activity, int upper, int lower) {
        View root = activity.getWindow().getDecorView();
        // Fixed exact sizes give a known layout regardless of the test display's configuration.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        int[] top = new int[2];
        int[] bottom = new int[2];
        View above = activity.findViewById(upper);
        // Window coordinates let views in different parents be compared.
        above.getLocationInWindow(top);
        activity.findViewById(lower).getLocationInWindow(bottom);
        assertTrue(above.getHeight() > 0);
        // The lower view must start at or past the upper view's bottom: an upper view at y 100
        // with height 800 needs the lower one at y 900 or more.
        assertTrue(bottom[1] >= top[1] + above.getHeight());
    }

    /** The share chooser's target: ACTION_SEND with the file's content URI as data and stream, typed by type. */
    private void assertShared(Activity activity, File file, String type) {
        activity.findViewById(R.id.share_btn).performClick();
        // Sharing goes through a chooser; the real send intent is carried in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Derived with the app's provider authority, so the check fails if the screen shares a
        // plain file URI or a different authority.
        Uri uri = FileProvider.getUriForFile(app, "com.zenratia.backuprestore.provider", file);
        assertEquals(Intent.ACTION_SEND, target.getAction());
        assertEquals(uri, target.getData());
        assertEquals(uri, target.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(type, target.getType());
    }

    /** Delete, confirmed: the file's media-store row is gone and the screen closes. */
    private void assertDeleted(Activity activity, File file) {
        confirm(activity, R.id.btn_delete, R.id.dialog_conform_btn_yes);
        // Looks up the file's row in the external Files collection by its DATA path;
        // try-with-resources closes the cursor.
        try (Cursor rows = app.getContentResolver().query(MediaStore.Files.getContentUri("external"), null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            // Zero rows means the screen removed the file's media-store entry, not just the file.
            assertEquals(0, rows.getCount());
        }
        assertTrue(activity.isFinishing());
    }

    /**
     * The screen's file removed after it opened, as by another app: its backup or restore closes the progress
     * dialog with the failure toast, shows no success and leaves no empty copy behind.
     */
    private static void assertCopyFails(Activity activity, int button, int yes, File file, TextView success,
                                        File copy) throws Exception {
        // Deleting first, and asserting it existed, makes the copy fail on a missing source.
        assertTrue(file.delete());
        // Cleared so a toast from an earlier step cannot end the wait.
        ShadowToast.reset();
        confirm(activity, button, yes);
        // Same five-second poll as await, but waiting for any toast.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            BackupTest.idle();
        }
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The success line stays empty when the copy fails.
        assertEquals("", success.getText().toString());
        // No partial or empty copy may be left at the destination.
        assertFalse(copy.exists());
    }

    @Test
    public void aBackupOrRestoreWhoseCopyFailsIsNotShownAsDone() throws Exception {
        // Backups run in phone_backup mode; images and documents use backup_image, videos use
        // backup_btn, all confirmed with Yes_del.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File photo = make(dcim, "IMG_2.jpg", "jpeg bytes");
        assertCopyFails(tap(browse("phone_backup", "Images", photo), PrivateImagePreviewActivity.class),
                R.id.backup_image, R.id.Yes_del, photo, PrivateImagePreviewActivity.tv_success,
                new File(backupDir("Images"), "IMG_2.jpg"));
        File clip = make(dcim, "clip2.mp4", "mp4 bytes");
        assertCopyFails(tap(browse("phone_backup", "Videos", clip), PrivateVideoPlayActivity.class),
                R.id.backup_btn, R.id.Yes_del, clip, PrivateVideoPlayActivity.tv_success,
                new File(backupDir("Videos"), "clip2.mp4"));
        File doc = make(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "n.txt", "notes");
        assertCopyFails(tap(browse("phone_backup", "Files", doc), DocumentsPreviewActivity.class),
                R.id.backup_image, R.id.Yes_del, doc, DocumentsPreviewActivity.tv_success,
                new File(backupDir("Files"), "n.txt"));

        // Restores start from a file inside today's backup folder in my_backup mode and target the
        // public Pictures, Movies or Documents folder.
        File image = make(backupDir("Images"), "IMG_3.jpg", "jpeg bytes");
        assertCopyFails(tap(browse("my_backup", "Images", image), PrivateImagePreviewActivity.class),
                R.id.restore_image, R.id.dialog_conform_btn_yes, image, PrivateImagePreviewActivity.tv_success,
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_3.jpg"));
        File video = make(backupDir("Videos"), "clip3.mp4", "mp4 bytes");
        assertCopyFails(tap(browse("my_backup", "Videos", video), PrivateVideoPlayActivity.class),
                R.id.restore_btn, R.id.dialog_conform_btn_yes, video, PrivateVideoPlayActivity.tv_success,
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip3.mp4"));
        File document = make(backupDir("Files"), "m.txt", "notes");
        assertCopyFails(tap(browse("my_backup", "Files", document), DocumentsPreviewActivity.class),
                R.id.Restore_file, R.id.dialog_conform_btn_yes, document, DocumentsPreviewActivity.tv_success,
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "m.txt"));
    }

    @Test
    public void imageIsBackedUpRestoredSharedAndDeleted() throws Exception {
        File photo = make(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"),
                "IMG_1.jpg", "jpeg bytes");
        // Registers the photo with its MIME type, which the share and delete checks rely on.
        media.add(photo, "image/jpeg");

        PrivateImagePreviewActivity preview = tap(browse("phone_backup", "Images", photo), PrivateImagePreviewActivity.class);
        assertEquals(View.GONE, preview.findViewById(R.id.restore_image).getVisibility());
        assertBelow(preview, R.id.main_image_view, R.id.bottom_tray);
        confirm(preview, R.id.backup_image, R.id.Yes_del);
        await(PrivateImagePreviewActivity.tv_success, "Backup done successfully");
        File copy = new File(backupDir("Images"), "IMG_1.jpg");
        // The copy keeps the source's name under today's Images folder.
        assertEquals("jpeg bytes", read(copy));

        // Sharing uses the original file, not the backup copy.
        assertShared(preview, photo, "image/jpeg");

        // The backup's copy, opened from the restore screen, goes back to the public Pictures folder.
        PrivateImagePreviewActivity restore = tap(browse("my_backup", "Images", copy), PrivateImagePreviewActivity.class);
        assertEquals(View.GONE, restore.findViewById(R.id.backup_image).getVisibility());
        confirm(restore, R.id.restore_image, R.id.dialog_conform_btn_yes);
        await(PrivateImagePreviewActivity.tv_success, "Restore done successfully");
        assertEquals("jpeg bytes", read(new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_1.jpg")));

        // Deleted from the grid's preview: back on the grid, the file is no longer shown.
        FileListActivity list = browse("phone_backup", "Images", photo);
        assertDeleted(tap(list, PrivateImagePreviewActivity.class), photo);
        // Pausing and resuming the grid after the preview closes makes it reload; no cells should
        // remain.
        grid.pause().resume();
        BackupTest.idle();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerview_filedata)).getChildCount());
    }

    @Test
    public void videoIsBackedUpRestoredSharedAndDeleted() throws Exception {
        File clip = make(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "clip.mp4", "mp4 bytes");
        media.add(clip, "video/mp4");

        PrivateVideoPlayActivity player = tap(browse("phone_backup", "Videos", clip), PrivateVideoPlayActivity.class);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        // The player is given the file's own path, compared through the parsed URI's path.
        assertEquals(clip.getAbsolutePath(), Uri.parse(video.getVideoURIString()).getPath());
        // START means playback began as soon as the screen opened.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertBelow(player, R.id.video_view, R.id.bottom_tray);
        confirm(player, R.id.backup_btn, R.id.Yes_del);
        await(PrivateVideoPlayActivity.tv_success, "Backup done successfully");
        File copy = new File(backupDir("Videos"), "clip.mp4");
        assertEquals("mp4 bytes", read(copy));

        assertShared(player, clip, "video/mp4");

        PrivateVideoPlayActivity restore = tap(browse("my_backup", "Videos", copy), PrivateVideoPlayActivity.class);
        confirm(restore, R.id.restore_btn, R.id.dialog_conform_btn_yes);
        await(PrivateVideoPlayActivity.tv_success, "Restore done successfully");
        assertEquals("mp4 bytes", read(new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4")));

        // Deletes from the first player screen, which stays open while the restore screen ran.
        assertDeleted(player, clip);
    }

    @Test
    public void audioFileIsNamedAndPlays() throws Exception {
        File song = make(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "song.mp3", "mp3 bytes");
        // Registers a 1000 ms duration and zero preparation delay for this path, so the shadow
        // player can prepare it without decoding the file's bytes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));

        FileListActivity list = browse("phone_backup", "Audios", song);
        RecyclerView grid = list.findViewById(R.id.recyclerview_filedata);
        // Audio cells show the file name in their own title view.
        assertEquals("song.mp3", ((TextView) grid.getChildAt(0).findViewById(R.id.Audio_title)).getText().toString());
        MusicPlayerActivity player = tap(list, MusicPlayerActivity.class);

        assertEquals("song.mp3", ((TextView) player.findViewById(R.id.tv_music_name)).getText().toString());
        TextView button = player.findViewById(R.id.btn_play_pause);
        assertTrue(button.isEnabled());
        // The button reads Pause because playback starts on open; one click toggles it to Play.
        assertEquals("Pause", button.getText().toString());
        button.performClick();
        assertEquals("Play", button.getText().toString());
    }

    @Test
    public void documentIsOpenedBackedUpRestoredSharedAndDeleted() throws Exception {
        File doc = make(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.txt", "some notes");
        media.add(doc, "text/plain");
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.ViewActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);

        FileListActivity list = browse("phone_backup", "Files", doc);
        RecyclerView grid = list.findViewById(R.id.recyclerview_filedata);
        assertEquals("notes.txt", ((TextView) grid.getChildAt(0).findViewById(R.id.textview_title)).getText().toString());
        DocumentsPreviewActivity preview = tap(list, DocumentsPreviewActivity.class);
        assertEquals("notes.txt", ((TextView) preview.findViewById(R.id.SongTxt)).getText().toString());
        assertEquals(doc.getAbsolutePath(), ((TextView) preview.findViewById(R.id.document_path)).getText().toString());
        assertBelow(preview, R.id.open_doc, R.id.bottom_tray);

        // Open hands the content URI to the viewer, which may read it.
        preview.findViewById(R.id.open_doc).performClick();
        Intent open = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(FileProvider.getUriForFile(app, "com.zenratia.backuprestore.provider", doc), open.getData());
        // The viewer must receive a read grant, or it could not open the content URI.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        confirm(preview, R.id.backup_image, R.id.Yes_del);
        await(DocumentsPreviewActivity.tv_success, "Backup done successfully");
        File copy = new File(backupDir("Files"), "notes.txt");
        assertEquals("some notes", read(copy));
        // A second backup on the same screen copies the file again.
        assertTrue(copy.delete());
        DocumentsPreviewActivity.tv_success.setText("");
        confirm(preview, R.id.backup_image, R.id.Yes_del);
        await(DocumentsPreviewActivity.tv_success, "Backup done successfully");
        assertEquals("some notes", read(copy));

        assertShared(preview, doc, "text/plain");

        DocumentsPreviewActivity restore = tap(browse("my_backup", "Files", copy), DocumentsPreviewActivity.class);
        confirm(restore, R.id.Restore_file, R.id.dialog_conform_btn_yes);
        await(DocumentsPreviewActivity.tv_success, "Restore done successfully");
        assertEquals("some notes", read(new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "notes.txt")));

        // Deletes from the first preview, which is still open after the restore screen.
        assertDeleted(preview, doc);
    }
}
