/*
 * Robolectric tests for saving selected device contacts to a named .vcf from
 * BackupVCFListActivity, and for listing a backup day's contact files in CsvFilesActivity. Each
 * screen reads the static AppHelper fields from_backup and Restore_date, which the tests set
 * first. Background work is awaited by idling the main looper in short steps. Saved files land in
 * Download/<app name>/<today>/Contacts, and their contents are compared with the exact vCards the
 * test provider was given, so both the order of cards and their bytes matter.
 */
package com.zenratia.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.activity.BackupVCFListActivity;
import com.zenratia.backuprestore.activity.ConvertedVCFActivity;
import com.zenratia.backuprestore.activity.CsvFilesActivity;
import com.zenratia.backuprestore.classes.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

/** Jobs 14 and 18: back up chosen device contacts to a named .vcf, and a backup's contact files. */
@RunWith(RobolectricTestRunner.class)
public class ContactsBackupTest {

    /**
     * Builds a vCard 3.0 with a structured N field (family;given), an FN, one cell number and CRLF
     * line ends. For example, card("Ann", "Lee", "111") has FN:Ann Lee.
     */
    static String card(String given, String family, String tel) {
        return "BEGIN:VCARD\r\nVERSION:3.0\r\nN:" + family + ";" + given + ";;;\r\nFN:" + given + " " + family
                + "\r\nTEL;TYPE=CELL:" + tel + "\r\nEND:VCARD\r\n";
    }

    static final String ANN = card("Ann", "Lee", "111"), BOB = card("Bob", "Stone", "222"),
            CARA = card("Cara", "Moss", "333");

    /** Idles the main looper until the background work the app started has shown its result. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds. Each round advances the main looper's clock by 60 ms, runs what is
        // due, then sleeps 10 ms of real time so background threads can progress; that is about 5
        // s of real waiting before it fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Lays the list out first so the holder at that position is bound; otherwise the lookup
        // returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps Save, accepts the name dialog with the given name, and returns that dialog. */
    static Dialog save(BackupVCFListActivity activity, String name) {
        activity.findViewById(R.id.save_contacts).performClick();
        // Advances the looper so the name dialog is shown before it is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With a name, the default "My Contacts 1" is checked and then replaced. With null, the
        // default is kept and saved as it is.
        if (name != null) {
            assertEquals("My Contacts 1", ((EditText) dialog.findViewById(R.id.dialog_enter_et_save)).getText().toString());
            ((EditText) dialog.findViewById(R.id.dialog_enter_et_save)).setText(name);
        }
        dialog.findViewById(R.id.dialog_enter_rel_ok).performClick();
        return dialog;
    }

    BackupVCFListActivity openBackupScreen() throws InterruptedException {
        TestProviders.Contacts contacts = TestProviders.contacts();
        // Three contacts added in the order Ann, Bob, Cara, which is the order the saved files
        // must keep.
        contacts.add("Ann Lee", "111", ANN);
        contacts.add("Bob Stone", "222", BOB);
        contacts.add("Cara Moss", "333", CARA);
        return startBackupScreen();
    }

    BackupVCFListActivity startBackupScreen() throws InterruptedException {
        // As the phone backup screen's Contacts row (BackupListAdapter, from_backup false) starts it.
        AppHelper.from_backup = false;
        BackupVCFListActivity activity = Robolectric.buildActivity(BackupVCFListActivity.class,
                new Intent().putExtra("VCF_FILE", "Contacts")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The adapter is set only after the contacts have been read in the background.
        await(() -> rv.getAdapter() != null);
        return activity;
    }

    static File contactsDir(Activity activity, String date) {
        // The folder under Download named by the app_name_ string, then the day, then Contacts.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/"
                + activity.getString(R.string.app_name_) + "/" + date + "/Contacts");
    }

    @Test
    public void savesExactlyTheSelectedContactsAlsoAfterSearch() throws Exception {
        BackupVCFListActivity activity = openBackupScreen();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Every contact starts out selected.
        assertEquals("3 Selected", text(activity, R.id.select_all));
        assertEquals("Ann Lee", ((TextView) row(rv, 0).itemView.findViewById(R.id.contact_name)).getText().toString());

        // Untick Ann: the count follows, and the backup holds Bob and Cara only.
        ((CheckBox) row(rv, 0).itemView.findViewById(R.id.is_checked)).performClick();
        assertEquals("2 Selected", text(activity, R.id.select_all));
        File dir = contactsDir(activity, new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        // Only the bare name "Two" is typed. The .vcf ending and the dated Contacts folder come
        // from the app.
        File all = new File(dir, "Two.vcf");
        save(activity, "Two");
        await(() -> "Successfully Backup all contacts!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(BOB + CARA, new String(Files.readAllBytes(all.toPath()), StandardCharsets.UTF_8));

        // A search keeps the ticked matches: Cara's own card is written, not the first row's.
        ((EditText) activity.findViewById(R.id.search_edit)).setText("moss");
        assertEquals(2, rv.getAdapter().getItemCount());
        // Resets the toast so the next wait looks for a new success toast, not the first save's.
        ShadowToast.reset();
        Dialog dialog = save(activity, null);
        // A valid save closes the name dialog.
        assertFalse(dialog.isShowing());
        await(() -> "Successfully Backup all contacts!".equals(ShadowToast.getTextOfLatestToast()));
        // Only Cara is written although the list is filtered. The default name is still free
        // because the first file was named Two.
        assertEquals(CARA, new String(Files.readAllBytes(new File(dir, "My Contacts 1.vcf").toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void pipedCardsAnUnreadableOneAndANumberOnlyOne() throws Exception {
        TestProviders.Contacts contacts = TestProviders.contacts();
        // With piped set, the exported cards come through a pipe.
        contacts.piped = true;
        // A card with only FN and TEL and no N field.
        String number = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:444\r\nTEL;TYPE=CELL:444\r\nEND:VCARD\r\n";
        contacts.add("Ann Lee", "111", ANN);
        // A contact with no vCard, the one that cannot be read.
        contacts.add("Gone", "000", null);
        contacts.add("444", "444", number);
        contacts.add("Cara Moss", "333", CARA);
        BackupVCFListActivity activity = startBackupScreen();
        RecyclerView rv = activity.findViewById(R.id.rv);

        // Whole cards are read from the pipe, and the one that cannot be read is left out.
        assertEquals("3 Selected", text(activity, R.id.select_all));
        // A card with no structured name does not stop the search.
        ((EditText) activity.findViewById(R.id.search_edit)).setText("moss");
        assertEquals(2, rv.getAdapter().getItemCount());
        // Clears the search so all three readable cards are saved.
        activity.findViewById(R.id.clear_btn).performClick();

        File dir = contactsDir(activity, new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        save(activity, "All");
        await(() -> "Successfully Backup all contacts!".equals(ShadowToast.getTextOfLatestToast()));
        // The readable cards come in provider order, and the unreadable one adds nothing.
        assertEquals(ANN + number + CARA, new String(Files.readAllBytes(new File(dir, "All.vcf").toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void aFileThatCannotBeWrittenIsNotReportedBackedUp() throws Exception {
        BackupVCFListActivity activity = openBackupScreen();
        File file = new File(contactsDir(activity, new SimpleDateFormat("dd-MM-yyyy").format(new Date())),
                "Family/All.vcf");
        // The name holds a slash, which puts the target in a Family subfolder; the test expects no
        // file there.
        save(activity, "Family/All");
        // The test waits until the path has been handed to the media scanner. The sleep and idle
        // that follow let any pending toast post before the checks.
        await(() -> ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertFalse(file.exists());
        assertFalse(ShadowToast.showedToast("Successfully Backup all contacts!"));
    }

    @Test
    public void refusesAnExistingNameAndAnEmptySelection() throws Exception {
        BackupVCFListActivity activity = openBackupScreen();
        File dir = contactsDir(activity, new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        dir.mkdirs();
        File existing = new File(dir, "My Contacts 1.vcf");
        // A file with the default name already exists and holds "old".
        Files.write(existing.toPath(), "old".getBytes(StandardCharsets.UTF_8));

        Dialog dialog = save(activity, null);
        assertEquals("File named \"My Contacts 1.vcf\" already exists\nType another name!",
                ShadowToast.getTextOfLatestToast());
        // The dialog stays open for another name, and the existing file is left untouched.
        assertTrue(dialog.isShowing());
        assertEquals("old", new String(Files.readAllBytes(existing.toPath()), StandardCharsets.UTF_8));
        dialog.findViewById(R.id.dialog_enter_rel_cancel).performClick();

        // Select-all off: nothing is selected and Save says so.
        CheckBox all = activity.findViewById(R.id.is_checked);
        // The header box is marked pressed before the click, as a touch would leave it. After the
        // click no contact is selected.
        all.setPressed(true);
        all.performClick();
        assertEquals("0 Selected", text(activity, R.id.select_all));
        activity.findViewById(R.id.save_contacts).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertEquals("No Contact Selected for Backup!", ShadowToast.getTextOfLatestToast());
    }

    CsvFilesActivity openBackupFiles() {
        // As RestoreActivity (from_backup true, its RestoreDate) opens its Contacts row.
        AppHelper.from_backup = true;
        AppHelper.Restore_date = "02-03-2024";
        return Robolectric.buildActivity(CsvFilesActivity.class,
                new Intent().putExtra("ListTitle", "Contacts")).setup().get();
    }

    @Test
    public void backupFilesListOpenShareAndDelete() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS
                + "/PhoneBackupRestore/02-03-2024/Contacts");
        dir.mkdirs();
        File a = new File(dir, "a.vcf");
        File b = new File(dir, "b.vcf");
        Files.write(a.toPath(), ANN.getBytes(StandardCharsets.UTF_8));
        Files.write(b.toPath(), BOB.getBytes(StandardCharsets.UTF_8));
        // A file that is not a vCard, in the same folder, which the list leaves out.
        Files.write(new File(dir, "notes.txt").toPath(), "x".getBytes(StandardCharsets.UTF_8));
        CsvFilesActivity activity = openBackupFiles();
        RecyclerView rv = activity.findViewById(R.id.rv_vcflist);
        assertEquals(2, rv.getAdapter().getItemCount());
        String first = ((TextView) row(rv, 0).itemView.findViewById(R.id.tv_vcfname)).getText().toString();
        File firstFile = new File(dir, first);
        // The test does not fix the list order of a and b, so the second name is derived from the
        // first.
        String second = first.equals("a.vcf") ? "b.vcf" : "a.vcf";

        // Open: the vCard screen gets the file's path.
        row(rv, 0).itemView.findViewById(R.id.rl_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_dialog_rel_open).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConvertedVCFActivity.class.getName(), open.getComponent().getClassName());
        // The full absolute path travels in the VCF_FILE extra.
        assertEquals(firstFile.getAbsolutePath(), open.getStringExtra("VCF_FILE"));

        // Share: a chooser, titled for vCards, around a vCard send of that file.
        row(rv, 0).itemView.findViewById(R.id.rl_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.vcf_option_dialog_rel_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share VCF File", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/x-vcard", share.getType());
        // The stream extra's text ends with the shared file's name.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/" + first));

        // Delete after the confirm: file and row go, the other row stays.
        row(rv, 0).itemView.findViewById(R.id.rl_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.vcf_option_dialog_rel_delete).performClick();
        // Delete first opens a confirm dialog; the file is removed only after its yes button.
        ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();
        assertFalse(firstFile.exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(second, ((TextView) row(rv, 0).itemView.findViewById(R.id.tv_vcfname)).getText().toString());
    }
}
