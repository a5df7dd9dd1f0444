/*
 * Tests the screen that lists the contacts in a vCard file and the screen that edits one of them,
 * against the in-memory providers in TestProviders. The list starts either from a view intent on a
 * media-store row or from a file path extra. Its rows are read after forcing a layout of the
 * RecyclerView. Save and import run in the background and are awaited by polling for the result
 * dialog. The contacts provider's recorded inserts are then filtered by MIME type to see what
 * reached the device. Edits from the detail screen are expected in the list after it pauses and
 * resumes.
 */
package com.zenratia.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratia.backuprestore.activity.ContactDetailActivity;
import com.zenratia.backuprestore.activity.ConvertedVCFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 19 and 20: a vCard file's contacts, and one contact's details. */
@RunWith(RobolectricTestRunner.class)
public class VcfContactsTest {

    /**
     * Three cards in file order Zed, Ann, Mia: Zed has only an e-mail, Ann has phone, e-mail,
     * address, two relations and a note, and Mia has a work phone. Bob's relation carries type 5,
     * the platform's father code, and Kim's carries type 0 with the custom label Coach.
     */
    static final String CARDS = "BEGIN:VCARD\r\nVERSION:3.0\r\nN:Young;Zed;;;\r\nFN:Zed Young\r\n"
            + "EMAIL;TYPE=HOME:zed@mail.com\r\nEND:VCARD\r\n"
            + "BEGIN:VCARD\r\nVERSION:3.0\r\nN:Lee;Ann;;;\r\nFN:Ann Lee\r\nTEL;TYPE=CELL:555\r\n"
            + "EMAIL;TYPE=WORK:ann@work.com\r\n"
            + "ADR;TYPE=HOME:;;1 Main St;Springfield;IL;62701;USA\r\n"
            + "X-ANDROID-CUSTOM:vnd.android.cursor.item/relation;Bob;5;;;;;;;;;;;;;\r\n"
            + "X-ANDROID-CUSTOM:vnd.android.cursor.item/relation;Kim;0;Coach;;;;;;;;;;;;\r\nNOTE:met at school\r\nEND:VCARD\r\n"
            + "BEGIN:VCARD\r\nVERSION:3.0\r\nN:Cole;Mia;;;\r\nFN:Mia Cole\r\nTEL;TYPE=WORK:777\r\nEND:VCARD\r\n";

    /**
     * Moves the main looper's clock 60 ms ahead and runs every task due by then, including ones
     * posted with short delays.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
    }

    /** Idles until VcfUtility's background insert has reported its count. */
    static String awaitAdded() throws InterruptedException {
        // Up to 500 rounds of looper idling plus a real 10 ms sleep give the background thread at
        // least five seconds to post its dialog before the test fails.
        for (int i = 0; i < 500; i++) {
            idle();
            ShadowAlertDialog latest = ShadowAlertDialog.getLatestAlertDialog() == null ? null
                    : shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            // Only a message ending in the count text is taken, so a confirmation or progress
            // dialog shown earlier is passed over.
            if (latest != null && latest.getMessage().toString().endsWith("added to the device")) {
                return latest.getMessage().toString();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no result dialog");
    }

    /**
     * Gathers one column from each recorded insert of the given data MIME type, in insert order;
     * rows with any other or no MIME type are skipped.
     */
    static List<String> inserted(TestProviders.Contacts contacts, String mimeType, String column) {
        List<String> values = new ArrayList<>();
        for (ContentValues row : contacts.inserted) {
            if (mimeType.equals(row.getAsString(Data.MIMETYPE))) {
                values.add(row.getAsString(column));
            }
        }
        return values;
    }

    /**
     * Nothing lays out the RecyclerView in the test, so it is measured and laid out in a 1080 by
     * 4000 box to make its view holders; a position not laid out would give a null holder.
     */
    static TextView rowText(RecyclerView rv, int position, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Reads the text of the given view inside the first row of a holder layout on the detail
     * screen.
     */
    static String field(Activity a, int holder, int id) {
        return ((TextView) ((LinearLayout) a.findViewById(holder)).getChildAt(0).findViewById(id)).getText().toString();
    }

    static File writeCards() throws Exception {
        // The file goes into the app's cache dir, so the app can read it through a plain path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "family.vcf");
        Files.write(file.toPath(), CARDS.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void hostViewIntentListsSortedSearchesAndSavesSelected() throws Exception {
        File file = writeCards();
        // Registers the file in the test media store as a vCard, so the view intent below can name
        // it by content URI.
        long id = TestProviders.media().add(file, "text/x-vcard");
        TestProviders.Contacts contacts = TestProviders.contacts();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(MediaStore.Files.getContentUri("external", id),
                "text/x-vcard");
        ConvertedVCFActivity activity = Robolectric.buildActivity(ConvertedVCFActivity.class, view).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Expected order is by name, Ann, Mia, Zed, not file order, and Zed, having no phone,
        // shows his e-mail in the number slot.
        String[][] shown = {{"Ann Lee", "555"}, {"Mia Cole", "777"}, {"Zed Young", "zed@mail.com"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(shown[i][0], rowText(rv, i, R.id.contact_name).getText().toString());
            assertEquals(shown[i][1], rowText(rv, i, R.id.contact_number).getText().toString());
        }
        assertEquals("3 Selected", ((TextView) activity.findViewById(R.id.select_all)).getText().toString());

        // Search "mi" shows Mia only; untick her there, then clear the search.
        ((EditText) activity.findViewById(R.id.search_edit)).setText("mi");
        assertEquals(2, rv.getAdapter().getItemCount());
        ((CheckBox) rowText(rv, 0, R.id.is_checked)).performClick();
        activity.findViewById(R.id.clear_btn).performClick();
        // The untick made while filtering holds after the search is cleared: 3 less Mia gives 2.
        assertEquals("2 Selected", ((TextView) activity.findViewById(R.id.select_all)).getText().toString());

        activity.findViewById(R.id.save_contacts).performClick();
        idle();
        assertEquals("Save 2 contacts?", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_conform_txt_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();
        // The count text reports 2 of 2, matching the two ticked cards.
        assertEquals("2 of 2 contacts added to the device", awaitAdded());
        // Given names arrive as Ann then Zed, the list's sorted order rather than file order; only
        // Ann has a phone, so one phone row is inserted.
        assertEquals(List.of("Ann", "Zed"), inserted(contacts, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredName.GIVEN_NAME));
        assertEquals(List.of("555"), inserted(contacts, CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                CommonDataKinds.Phone.NUMBER));

        // Select-all ticks every contact, a second tap none; Save then only asks for a selection.
        CheckBox all = activity.findViewById(R.id.is_checked);
        // The click is made with the box in the pressed state a real touch leaves.
        all.setPressed(true);
        all.performClick();
        // From 2 selected, the first tap gives 3 and the second gives 0.
        assertEquals("3 Selected", ((TextView) activity.findViewById(R.id.select_all)).getText().toString());
        all.performClick();
        assertEquals("0 Selected", ((TextView) activity.findViewById(R.id.select_all)).getText().toString());
        activity.findViewById(R.id.save_contacts).performClick();
        idle();
        // With nothing selected, Save shows an alert with the select-contact prompt instead of the
        // save confirmation.
        assertEquals(activity.getString(R.string.prompt_select_contact),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void searchPassesACardWithoutStructuredName() throws Exception {
        File file = writeCards();
        // Rewrites the file as the three cards plus one with an FN but no N line.
        Files.write(file.toPath(), (CARDS + "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Dan\r\nTEL;TYPE=CELL:444\r\n"
                + "END:VCARD\r\n").getBytes(StandardCharsets.UTF_8));
        // This time the file comes by absolute path in the VCF_FILE extra rather than through the
        // media store.
        ConvertedVCFActivity activity = Robolectric.buildActivity(ConvertedVCFActivity.class,
                new Intent().putExtra("VCF_FILE", file.getAbsolutePath())).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The card without a structured name is still listed, making 4.
        assertEquals("4 Selected", ((TextView) activity.findViewById(R.id.select_all)).getText().toString());
        ((EditText) activity.findViewById(R.id.search_edit)).setText("mi");
        assertEquals(2, rv.getAdapter().getItemCount());
        // Mia still leads the filtered list, so the search runs past the card that has no N line.
        assertEquals("Mia Cole", rowText(rv, 0, R.id.contact_name).getText().toString());
    }

    /**
     * Taps a row's card view, then builds the detail activity from the intent the list fired,
     * since Robolectric records started activities rather than launching them.
     */
    ContactDetailActivity openDetail(ConvertedVCFActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cv).performClick();
        idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, next).setup().get();
        idle();
        return detail;
    }

    @Test
    public void detailEditShowsInListKeepsFieldsAndImports() throws Exception {
        File file = writeCards();
        TestProviders.Contacts contacts = TestProviders.contacts();
        // The controller is kept so the list can later be paused and resumed, after which it is
        // expected to show the saved edits.
        ActivityController<ConvertedVCFActivity> controller = Robolectric.buildActivity(ConvertedVCFActivity.class,
                new Intent().putExtra("VCF_FILE", file.getAbsolutePath())).setup();
        ConvertedVCFActivity list = controller.get();

        ContactDetailActivity detail = openDetail(list, 0);
        assertEquals("Ann Lee", ((TextView) detail.findViewById(R.id.title_contact_nm)).getText().toString());
        ((EditText) detail.findViewById(R.id.name_first_option)).setText("Anna");
        // A messenger account with a custom type.
        detail.findViewById(R.id.add_im).performClick();
        idle();
        // The click on add_im adds one messenger row, read back as the holder's first child.
        View im = ((LinearLayout) detail.findViewById(R.id.im_data_holder)).getChildAt(0);
        ((EditText) im.findViewById(R.id.data)).setText("ann.lee");
        ((Spinner) im.findViewById(R.id.data_types)).setSelection(14);
        idle();
        AlertDialog label = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((LinearLayout) shadowOf(label).getView()).getChildAt(0)).setText("Signal");
        label.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        detail.findViewById(R.id.save_contact_2).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();
        // Confirming the save is expected to finish the detail screen.
        assertTrue(detail.isFinishing());

        controller.pause().resume();
        idle();
        RecyclerView rv = list.findViewById(R.id.rv);
        // After the list pauses and resumes, the row shows the edited first name with the kept
        // family name.
        assertEquals("Anna Lee", rowText(rv, 0, R.id.contact_name).getText().toString());

        // Reopened, the saved card still holds its phone, address, relation (name and type), note and
        // custom messenger account.
        ContactDetailActivity again = openDetail(list, 0);
        assertEquals("555", field(again, R.id.telephone_data_holder, R.id.data));
        assertEquals("1 Main St", field(again, R.id.address_data_holder, R.id.address_option));
        assertEquals("Springfield", field(again, R.id.address_data_holder, R.id.city_option));
        assertEquals("Bob", field(again, R.id.relationship_data_holder, R.id.data));
        Spinner relationType = ((LinearLayout) again.findViewById(R.id.relationship_data_holder)).getChildAt(0)
                .findViewById(R.id.data_types);
        // Type 5 from the file shows as Father.
        assertEquals("Father", relationType.getSelectedItem());
        View custom = ((LinearLayout) again.findViewById(R.id.relationship_data_holder)).getChildAt(1);
        assertEquals("Kim", ((TextView) custom.findViewById(R.id.data)).getText().toString());
        // Type 0 with a label shows as a custom entry whose text the spinner's adapter holds.
        assertEquals("Coach", ((ContactDetailActivity.ContactTypeAdapter) ((Spinner) custom.findViewById(R.id.data_types))
                .getAdapter()).getCustomText());
        assertEquals("met at school", field(again, R.id.notes_data_holder, R.id.data));
        View imAgain = ((LinearLayout) again.findViewById(R.id.im_data_holder)).getChildAt(0);
        assertEquals("ann.lee", ((TextView) imAgain.findViewById(R.id.data)).getText().toString());
        assertEquals("Signal", ((ContactDetailActivity.ContactTypeAdapter) ((Spinner) imAgain.findViewById(R.id.data_types))
                .getAdapter()).getCustomText());

        // Import hands this one card to the device.
        again.findViewById(R.id.import_contacts).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();
        // Import from the detail screen hands over only this card, so the count is 1 of 1.
        assertEquals("1 of 1 contacts added to the device", awaitAdded());
        assertEquals(List.of("Anna"), inserted(contacts, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredName.GIVEN_NAME));
        assertEquals(List.of("555"), inserted(contacts, CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                CommonDataKinds.Phone.NUMBER));
        // The e-mail was never shown for editing in this test, yet it is still in the inserted
        // data.
        assertEquals("the edited card keeps its e-mail", List.of("ann@work.com"),
                inserted(contacts, CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.Email.ADDRESS));
        assertEquals(List.of("Springfield"), inserted(contacts, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredPostal.CITY));

        // Mia's phone row removed (its close icon, then "yes") and saved: her row shows no number.
        ContactDetailActivity mia = openDetail(list, 1);
        ((LinearLayout) mia.findViewById(R.id.telephone_data_holder)).getChildAt(0).findViewById(R.id.close).performClick();
        idle();
        // In this alert the yes answer is on the negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Her only phone row is gone, so the holder has no children.
        assertEquals(0, ((LinearLayout) mia.findViewById(R.id.telephone_data_holder)).getChildCount());
        mia.findViewById(R.id.save_contact_2).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();
        controller.pause().resume();
        idle();
        assertEquals("Mia Cole", rowText(rv, 1, R.id.contact_name).getText().toString());
        // With no phone and no e-mail left, the row's number text is empty.
        assertEquals("", rowText(rv, 1, R.id.contact_number).getText().toString());
    }
}
