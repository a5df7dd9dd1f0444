/*
 * Exports every contact in a visible group from the device's contacts provider as raw vCard text
 * into one .vcf file in app-private storage. It then parses that file back into a list the user
 * can search and select from, and writes the chosen cards to a new .vcf file under the public
 * Downloads folder. The export runs on a background task whose main-thread completion sets
 * VCF_FILE_PATH and builds the list. Items live in MasterContactList, and the list on screen lives
 * in ManipulationContactList; these are the same list until a search replaces the second with a
 * filtered list holding the same ContactItem objects. Saving goes from the save button through a
 * file-name dialog to saveContacts, where SAVE_TYPE chooses PDF table, padded text or vCard
 * output. For vCard output a writer task copies raw strings picked by ID_ from the vCard list, and
 * a second task queued after it reports the result.
 */
package com.zenratia.backuprestore.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.zenratia.backuprestore.AppConstants;
import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.adapter.BackupContactsAdapter;
import com.zenratia.backuprestore.cache.ManipulationContactList;
import com.zenratia.backuprestore.cache.MasterContactList;
import com.zenratia.backuprestore.classes.AppHelper;
import com.zenratia.backuprestore.model.ContactItem;
import com.zenratia.backuprestore.model.EmailData;
import com.zenratia.backuprestore.model.TelephoneData;
import com.zenratia.backuprestore.utility.DialogUtility;
import com.zenratia.backuprestore.utility.VcfUtility;
import com.zenratia.backuprestore.utils.SavedFile;
import com.zenratia.backuprestore.utils.TempContactHandler;
import com.zenratia.backuprestore.utils.TempContacts;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.property.Email;
import ezvcard.property.StructuredName;
import ezvcard.property.Telephone;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class BackupVCFListActivity extends AppCompatActivity {
    public static final String VCF_FILE = "VCF_FILE";
    /**
     * Static, so the value outlives this activity instance and is shared by every instance in the
     * process. The export task and the backup writer both overwrite it with their own file, and
     * openFile reads it. Its initial text has no '.' or '/', so openFile's substring cannot work
     * on it; the export must set it first.
     */
    private static String VCF_FILE_PATH = "VCF_FILE_PATH";

    ImageView back_btn, clear_btn;
    LinearLayout back_btn_liner;
    /**
     * One animation instance is reused as press feedback by the back button and by the buttons of
     * each dialog.
     */
    Animation push_animation;

    LottieAnimationView lottie_circular_view;
    TextView no_txt, no_match_found;
    LinearLayout select_all_holder;

    ImageView search_contacts;
    EditText search_edit;
    RelativeLayout search_panel;


    /**
     * Only the default-name search in getUserInputForFile reads this list. It starts empty in
     * onCreate.
     */
    ArrayList<SavedFile> savedFileArrayList;
    // 0 for pdf, 1 for Text, 2 for vcf
    public int SAVE_TYPE = 0;

    Cursor cursor;
    Cursor checkCursor;
    /**
     * These hold the last result of get_name_num. As fields, they keep the previous call's values
     * when a later call does not overwrite them.
     */
    String cont_name = "";
    String cont_no = "";
    /**
     * Raw vCard strings from the device export, in cursor order and one per card written. Index i
     * matches the ID_ that loadContacts gives the i-th parsed card, and get_contact_vcf_files
     * depends on that match.
     */
    ArrayList<String> vCard;
    /**
     * Point sizes: 12 for summary lines and table rows, 13 for table headers.
     */
    int basicInfoFontSize = 12;
    int tableInfoFontSize = basicInfoFontSize;
    int tableTitleFontSize = tableInfoFontSize + 1;
    // progress bar
    int proc = 1;
    RecyclerView rv = null;
    /**
     * Path of the file the most recent task wrote. Each task's onPostExecute copies it into
     * VCF_FILE_PATH.
     */
    String storage_path, vfile;
    File myFolder;
    /**
     * title is the base name of the opened file. query is the latest search text from either the
     * search box or the menu SearchView.
     */
    String title = "", query = "";

    /**
     * search replaces this adapter each time it runs, so code must read the field again rather
     * than keep an older reference.
     */
    BackupContactsAdapter contacts_adapter = null;

    /**
     * Builds the screen and checks whether the provider returns any contacts. Only a non-empty
     * result starts the export; an empty one shows the no-contacts text and hides the loading
     * animation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_vcf_list);
        // Installs a VM policy built with no checks and no penalties, replacing whatever VM policy
        // the process had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        back_btn = findViewById(R.id.img_back);
        back_btn_liner = findViewById(R.id.back_btn_liner);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        savedFileArrayList = new ArrayList<>();
        // Resets the shared selection list for this screen. The save button refills it before each
        // backup.
        AppHelper.selected_Num = new ArrayList<>();
        AppHelper.selected_Num.clear();
        select_all_holder = findViewById(R.id.select_all_holder);
        no_match_found = findViewById(R.id.no_match_found);
        no_txt = findViewById(R.id.no_txt);
        lottie_circular_view = findViewById(R.id.lottie_animation_view);
        lottie_circular_view.setVisibility(View.VISIBLE);
        // The back row stays hidden while the export runs; the export's onPostExecute shows it
        // again.
        back_btn_liner.setVisibility(View.GONE);

        checkCursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts.IN_VISIBLE_GROUP + "=1", null, null, null);
        // Uses the same visible-group filter as the export query. An empty result never starts the
        // export, so show_contact_list, search and the save button are never set up.
        if (checkCursor.getCount() <= 0) {

            no_txt.setVisibility(View.VISIBLE);
            if (lottie_circular_view != null) {
                lottie_circular_view.setVisibility(View.GONE);
            }

        } else {
            no_txt.setVisibility(View.GONE);
            get_current_contact();
        }

        // The method is looked up by reflection because it is not in the public SDK. Any failure
        // is only printed, and the screen carries on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Allow sharing file:// URIs
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs the device export on a background AsyncTask. Each contact's vCard is read into vCard
     * and appended to one file, then onPostExecute, on the main thread, builds the list from that
     * file. The returned string is fixed and carries no status, so a failure inside the try only
     * leaves a shorter file, or no file, behind.
     */
    public void get_current_contact() {

        // Captured by the inner get method, which reads the photo flag from it for each contact.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        new AsyncTask<Integer, Integer, String>() {

            @Override
            protected void onPreExecute() {

                if (lottie_circular_view != null) {
                    lottie_circular_view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected String doInBackground(Integer... params) {

                try {
                    DateFormat df = new SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault());
                    df.setTimeZone(TimeZone.getDefault());
                    // The file name comes from a string resource and the stream below opens with
                    // append off, so each export overwrites the previous one.
                    vfile = getResources().getString(R.string.file_name) + ".vcf";


                    vCard = new ArrayList<>();
                    cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts.IN_VISIBLE_GROUP + "=1", null, null, null);
                    // A null cursor counts as zero rows. Nothing is then written, and storage_path
                    // keeps whatever it held before.
                    if ((cursor != null ? cursor.getCount() : 0) > 0) {

                        // The folder sits under getFilesDir, which is private to the app. mkdirs
                        // creates the app folder and this subfolder in one call.
                        myFolder = new File(getFilesDir(), AppConstants.app_folder_name.trim() + "/contactsBackup_Delete");
                        if (!myFolder.exists()) {
                            myFolder.mkdirs();
                        }


                        storage_path = myFolder + "/" + vfile;
                        File myFile = new File(storage_path);
                        if (!myFile.exists())
                            myFile.createNewFile();
                        FileOutputStream vCardFile = new FileOutputStream(storage_path, false);

                        cursor.moveToFirst();
                        // progress_calc is the row interval between progress steps. With 900
                        // contacts it is 10, so steps 1 to 89 are published at rows 10, 20 … 890.
                        // With fewer than 90 contacts it is 0, so only row 0 matches, as step 1.
                        // proc is a field and is not reset for a later run.
                        int progress_calc = cursor.getCount() / 90;
                        // A contact whose read fails adds no entry and is left out of the file, so
                        // vCard keeps one string per card written and the parse order matches it.
                        int written = 0;

                        for (int i = 0; i < cursor.getCount(); i++) {
                            get(cursor);
                            if (i == (progress_calc * proc) && proc != 101) {
                                publishProgress(proc);
                                proc++;
                            }
                            cursor.moveToNext();
                            if (vCard.size() > written)
                                vCardFile.write(vCard.get(written++).toString().getBytes());
                        }

                        vCardFile.close();
                        cursor.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return "task completed";
            }

            // Reads one contact's full vCard by appending its lookup key to CONTENT_VCARD_URI,
            // opens it read-only, logs the text and adds it to vCard. Any exception, such as a
            // failed open, is printed, and that contact adds no entry.
            private void get(Cursor cursor) {
                // The "photo" preference defaults to off when it has never been set.
                boolean withPhoto = sp.getBoolean("photo", false);
                Uri uri = Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_VCARD_URI,
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)));

                Log.e("uri", uri.toString() + "");

                try {

                    InputStream is = getContentResolver().openAssetFileDescriptor(uri, "r").createInputStream();
                    // Read to the end of the stream: available() and a single read may cover only
                    // part of the card, as with piped provider streams.
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = is.read(buffer)) != -1; )
                        out.write(buffer, 0, n);

                    // ByteArrayOutputStream.toString decodes with the platform default charset,
                    // which is UTF-8 on Android.
                    String VCardString = out.toString();

                    Log.e("vcardstring", VCardString + "");
                    vCard.add(VCardString);
                    if (withPhoto) {
                        if (VCardString.contains("PHOTO;ENCODING=BASE64;JPEG") || VCardString.contains("PHOTO;ENCODING=BASE64;TYPE=JPEG")) {

                            // The form without TYPE= is tried first, then TYPE=JPEG. The enclosing
                            // check guarantees one of them is present, so idx is not -1 when
                            // substring runs.
                            int idx = VCardString.indexOf("PHOTO;ENCODING=BASE64;JPEG");
                            if (idx == -1)
                                idx = VCardString.indexOf("PHOTO;ENCODING=BASE64;TYPE=JPEG");
                            String vCardPhoto = VCardString.substring(idx, VCardString.indexOf("END:VCARD"));

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            protected void onProgressUpdate(Integer... values) {

            }

            @Override
            protected void onPostExecute(String result) {
                // openFile() in show_contact_list reads VCF_FILE_PATH, so it has to be set before
                // that call.
                VCF_FILE_PATH = storage_path;
                show_contact_list();
                lottie_circular_view.setVisibility(View.GONE);
                back_btn_liner.setVisibility(View.VISIBLE);


            }
        }.execute();

    }

    /**
     * Wires the search panel, clear button and text watcher, gives the RecyclerView a layout
     * manager, loads the exported file into the lists and sets up the save button. It runs from
     * the export's onPostExecute, so these listeners do not exist on a device with no contacts.
     */
    public void show_contact_list() {

        /*search */
        search_edit = findViewById(R.id.search_edit);
        clear_btn = findViewById(R.id.clear_btn);
        search_contacts = findViewById(R.id.search_contacts);
        search_panel = findViewById(R.id.search_panel);
        search_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_panel.setVisibility(View.VISIBLE);
            }
        });
        clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing searches with the empty string, which matches every card. The setText
                // that follows fires onTextChanged, which runs the same empty search a second
                // time.
                query = "";
                search(query);
                search_edit.setText("");
            }
        });


        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-filters the full master list and attaches a new adapter.
                query = String.valueOf(s);
                search(query);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        openFile();

        LinearLayout save_contacts = (LinearLayout) findViewById(R.id.save_contacts);
        save_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden for 50 ms as press feedback. The work then runs on the main
                // thread through the Handler's looper.
                final View view = v;
                v.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.VISIBLE);
                        AppHelper.selected_Num.clear();
                        // This walks the current list, which after a search holds only the
                        // matches. Choices on cards hidden by the filter are not counted here, and
                        // the writer task also leaves them out.
                        for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {

                            if (ManipulationContactList.instance().contacts.get(i).CHOICE) {
                                // Stores the position in the list being shown, as text, not the
                                // card's ID_.
                                AppHelper.selected_Num.add(i + "");
                            }

                        }

                        if (AppHelper.selected_Num.size() != 0)
                            BackUpSelectedContacts();
                        else {
                            Toast.makeText(BackupVCFListActivity.this, "No Contact Selected for Backup!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, 50);

            }
        });

    }

    /**
     * Collects the chosen cards from the current list and shows a prompt dialog when there are
     * none. Otherwise it fixes the output type to vCard and asks for a file name.
     */
    public void BackUpSelectedContacts() {
        ArrayList<VCard> vcards = new ArrayList<>();
        for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {

            if (ManipulationContactList.instance().contacts.get(i).CHOICE) {
                vcards.add(ManipulationContactList.instance().contacts.get(i).VCARD);
            }

        }

        if (vcards.size() == 0) {

            DialogUtility.showDialog(this, getString(R.string.prompt_select_contact));
            return;
        }
        // SAVE_TYPE is a field, so later saves on this screen stay vCard unless something sets it
        // again.
        SAVE_TYPE = 2;
        startProcess();
    }

    public void startProcess() {
        getUserInputForFile();
    }

    public ArrayList<SavedFile> getSavedFileArrayList() {

        return savedFileArrayList;
    }

    /**
     * Shows a dialog that the back key cannot dismiss. It is prefilled with the first "My Contacts
     * N" whose name plus the current extension is not already in savedFileArrayList.
     */
    public void getUserInputForFile() {
        final Dialog input_dialog = new Dialog(BackupVCFListActivity.this);
        input_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        input_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        input_dialog.setContentView(R.layout.dialog_eneter_name);
        input_dialog.setCancelable(false);
        input_dialog.show();

        RelativeLayout rel_ok = (RelativeLayout) input_dialog.findViewById(R.id.dialog_enter_rel_ok);
        RelativeLayout rel_cancel = (RelativeLayout) input_dialog.findViewById(R.id.dialog_enter_rel_cancel);

        // Check if name already exists
        ArrayList<SavedFile> savedFileArrayList = getSavedFileArrayList();
        boolean alreadyExists;
        int lastNum = 1;
        String defaultName;
        // With an empty list, the first pass finds no match and "My Contacts 1" is used. If the
        // list held "My Contacts 1.vcf" while SAVE_TYPE is 2, the second pass would give "My
        // Contacts 2". lastNum increases after every pass.
        do {
            alreadyExists = false;
            defaultName = "My Contacts " + lastNum;
            for (SavedFile file : savedFileArrayList) {
                if (file.getFileName().equals(defaultName + getExt())) {
                    alreadyExists = true;
                }
            }
            lastNum++;
        } while (alreadyExists);

        // Set default text name to edittext
        final EditText et_file_name = (EditText) input_dialog.findViewById(R.id.dialog_enter_et_save);
        et_file_name.setText(defaultName);
        et_file_name.setSelection(et_file_name.getText().length());

        // On "OK" press event
        rel_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                String file_name = et_file_name.getText().toString();
                // Only an exactly empty name is refused here. A name of spaces alone passes, and
                // saveContacts trims it to empty.
                if (!file_name.equals("")) {   // If file name is not empty

                    // Save the contacts to list
                    TempContactHandler.clear();
                    for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {

                        if (ManipulationContactList.instance().contacts.get(i).CHOICE && ManipulationContactList.instance().contacts.get(i).VCARD != null) {
                            // get_name_num always returns two entries, so the two guarded reads
                            // below find both.
                            ArrayList<String> arr = get_name_num(ManipulationContactList.instance().contacts.get(i).VCARD);
                            String name = "";
                            String no = "";
                            try {
                                name = arr.get(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                no = arr.get(1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            TempContactHandler.addContact(name, no);
                        }

                    }

                    // False means the name is taken or the type is unknown, and the dialog stays
                    // open for another name. True only means the write was queued, so this toast
                    // shows before the file is written.
                    if (saveContacts(file_name)) {
                        String msg = "" + "All Contact Backup Successfully!";
                        Toast.makeText(BackupVCFListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                        input_dialog.dismiss();
                    }
                } else {
                    String msg = "" + "Please enter file name!";
                    Toast.makeText(BackupVCFListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // On "Cancel" press event
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                input_dialog.dismiss();
            }
        });
    }

    /**
     * Maps SAVE_TYPE to a file extension: 0 gives ".pdf", 1 ".txt", 2 ".vcf", and any other value
     * ".any".
     */
    public String getExt() {
        if (SAVE_TYPE == 0)
            return ".pdf";
        else if (SAVE_TYPE == 1)
            return ".txt";
        else if (SAVE_TYPE == 2)
            return ".vcf";
        else
            return ".any";
    }

    /**
     * The file name with its extension. saveContacts sets it just before the writer task's
     * background step joins it to the folder.
     */
    String vcfsavefile;
    /**
     * Set by the write task in get_contact_vcf_files. ContactsSavingTask reports success only
     * when it is true.
     */
    boolean vcf_written;
    File mediaStorageDir;

    /**
     * Trims the name and creates all output folders whatever the type: PDF and text folders under
     * Documents, and a dated Contacts folder under Downloads. It then picks the folder and
     * extension from SAVE_TYPE. An existing file of the same name gives a toast and false;
     * otherwise the write is queued and true returns before it runs.
     */
    public boolean saveContacts(String file_name) {

        file_name = file_name.trim();

        String pdfPath = AppConstants.app_folder_name.trim() + File.separator + "ContactsManager";
        File app_file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS + File.separator + pdfPath);
        if (!app_file.exists()) {
            app_file.mkdirs();
        }

        // Folder Path
        pdfPath = "ContactsManager" + File.separator + "PDFFiles";
        File docsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS + File.separator + AppConstants.app_folder_name.trim() + "/" + pdfPath);
        if (!docsFolder.exists()) docsFolder.mkdirs();

        // The dd-MM-yyyy pattern gives one folder per day. All vCard backups made that day share
        // it, so the same name used twice that day is refused below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String upload_date = dateFormat.format(Calendar.getInstance().getTime());

        mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name_));
        mediaStorageDir.mkdirs();
        mediaStorageDir = new File(mediaStorageDir + "/" + upload_date + "/Contacts");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        mediaStorageDir = new File(mediaStorageDir.getPath());
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        // Text File Path
        String textPath = "ContactsManager" + File.separator + "TEXTFiles";
        File textFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS + File.separator + AppConstants.app_folder_name.trim() + "/" + textPath);
        if (!textFolder.exists()) textFolder.mkdirs();

        // Check if file already exists
        String folderToSave;
        File fileToSave;
        // Each branch checks for a clash before starting any task, so an existing file is never
        // overwritten.
        if (SAVE_TYPE == 0) {   // For PDF format
            folderToSave = docsFolder.getAbsolutePath();
            fileToSave = new File(folderToSave, file_name + ".pdf");
            if (fileToSave.exists()) {
                String msg = "File named \"" + fileToSave.getName() + "\" already exists\nType another name!";
                Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
                return false;
            }
            // else write file
            new ContactsSavingTask().execute(fileToSave);
            return true;
        } else if (SAVE_TYPE == 1) {    // For text format
            folderToSave = textFolder.getAbsolutePath();
            fileToSave = new File(folderToSave, file_name + ".txt");
            if (fileToSave.exists()) {
                String msg = "File named \"" + fileToSave.getName() + "\" already exists\nType another name!";
                Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
                return false;
            }
            // else write file
            new ContactsSavingTask().execute(fileToSave);
            return true;
        } else if (SAVE_TYPE == 2) {
            folderToSave = mediaStorageDir.getAbsolutePath();
            fileToSave = new File(folderToSave, file_name + ".vcf");
            if (fileToSave.exists()) {
                String msg = "File named \"" + fileToSave.getName() + "\" already exists\nType another name!";
                Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
                return false;
            }
            // vcfsavefile must be set before get_contact_vcf_files is called, because its
            // background step reads it.
            vcfsavefile = file_name + ".vcf";
            get_contact_vcf_files(folderToSave);
            // else write file
            new ContactsSavingTask().execute(fileToSave);
            return true;
        }

        return false;
    }

    /**
     * Writes an A4 PDF with the summary lines followed by the table. It returns true only when the
     * document closes normally; a DocumentException or an unopenable path is printed and gives
     * false.
     */
    public boolean saveToPdf(File file_pdf) {

        Document document = new Document();

        try {
            PdfWriter.getInstance(document, new FileOutputStream(file_pdf));
            document.setPageSize(PageSize.A4);
            document.open();

            addBasicInfo(document);

            addTable(document);

            document.close();
            return true;
        } catch (DocumentException e1) {
            e1.printStackTrace();
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        }
        return false;
    }

    /**
     * Adds two bold lines in black: the contact count, and the creation time in the device's
     * default time zone.
     */
    private void addBasicInfo(Document document) throws DocumentException {

        Font font = new Font(Font.FontFamily.HELVETICA, basicInfoFontSize, Font.BOLD, BaseColor.BLACK);


        Paragraph titlePs = new Paragraph();
        titlePs.add(new Paragraph("Total contacts  " + TempContactHandler.getTotalContacts(), font));

        // hh together with aa gives a 12-hour clock with an AM/PM marker.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy   hh:mm aa");
        String createdAt = dateFormatter.format(new java.util.Date());
        titlePs.add(new Paragraph("Date Created    " + createdAt, font));

        document.add(titlePs);
    }

    /**
     * Builds a three-column table with a serial number, name and phone numbers, one row per entry
     * in TempContactHandler.
     */
    private void addTable(Document document) throws DocumentException {
        Font font = new Font(Font.FontFamily.HELVETICA, tableTitleFontSize, Font.BOLD, BaseColor.BLACK);
        Font rowFont = new Font(Font.FontFamily.HELVETICA, tableInfoFontSize, Font.BOLD, BaseColor.BLACK);

        // The relative widths 1:3:3 give the serial column one seventh of the table width and the
        // name and phone columns three sevenths each.
        PdfPTable table = new PdfPTable(new float[]{1, 3, 3});   // 3 columns

        PdfPCell serialHeader = new PdfPCell(new Phrase("Srno", font));
        serialHeader.setHorizontalAlignment(Element.ALIGN_LEFT);
        serialHeader.setIndent(4);
        table.addCell(serialHeader);

        PdfPCell nameHeader = new PdfPCell(new Phrase("Name", font));
        nameHeader.setHorizontalAlignment(Element.ALIGN_LEFT);
        nameHeader.setIndent(4);
        table.addCell(nameHeader);

        PdfPCell phoneHeader = new PdfPCell(new Phrase("Phone number", font));
        phoneHeader.setHorizontalAlignment(Element.ALIGN_LEFT);
        phoneHeader.setIndent(4);
        table.addCell(phoneHeader);

        // The first row is repeated at the top of each page the table spans.
        table.setHeaderRows(1);

        // Main Data
        StringBuilder phnos;
        for (int i = 0; i < TempContactHandler.getTotalContacts(); i++) {
            // Serial numbers are one-based, so the first row shows 1.
            int a = i + 1;
            // For Serial No table
            PdfPCell serialCell = new PdfPCell(new Phrase(a + "", rowFont));
            serialCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            serialCell.setIndent(4);
            table.addCell(serialCell);

            // For Name table
            PdfPCell nameCell = new PdfPCell(new Phrase((TempContactHandler.tempContacts.get(i)).name, rowFont));
            nameCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            nameCell.setIndent(4);
            table.addCell(nameCell);

            // For Phone table
            phnos = new StringBuilder();
            // Each number is followed by ", ", and the last two characters are then removed. For
            // "111" and "222" the text goes from "111, 222, " to "111, 222".
            for (String s : TempContactHandler.tempContacts.get(i).phoneNumbers) {
                phnos.append(s).append(", ");
            }

            // Remove extra comma from the end
            phnos.deleteCharAt(phnos.length() - 1);
            phnos.deleteCharAt(phnos.length() - 1);
            PdfPCell phoneCell = new PdfPCell(new Phrase(phnos.toString(), rowFont));
            phoneCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            phoneCell.setIndent(4);
            table.addCell(phoneCell);
        }
        document.add(table);
    }

    /**
     * Writes a plain-text report: two summary lines, a header, then one tab-indented line per
     * entry, with numbers padded to a common column.
     */
    public boolean saveToText(File txtFile) throws Exception {
        try {
            FileWriter fw = new FileWriter(txtFile);
            BufferedWriter bufferedWriter = new BufferedWriter(fw);
            StringBuilder phnos;
            // width is the column where numbers start after the tab. If max were 10, width would
            // be 14; "Ann" gets 11 spaces and "Name" gets 10, so both reach column 14.
            int width = TempContactHandler.max + 4;

            // Basic Data
            bufferedWriter.write("\tTotal Contacts      " + TempContactHandler.getTotalContacts());
            bufferedWriter.newLine();


            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy   hh:mm aa");
            String createdAt = dateFormatter.format(new java.util.Date());
            bufferedWriter.write("\tDate Created        " + createdAt);
            bufferedWriter.newLine();
            bufferedWriter.newLine();

            StringBuilder header = new StringBuilder();
            header.append("\tName");
            appendSpaces(header, width - 4);
            header.append("Number");

            bufferedWriter.write(header.toString());
            bufferedWriter.newLine();
            bufferedWriter.newLine();
            // Main Data
            for (TempContacts data : TempContactHandler.tempContacts) {
                StringBuilder line = new StringBuilder();
                line.append("\t").append(data.name);
                // A name of width characters or more gets no padding, because appendSpaces adds
                // nothing for a zero or negative count.
                appendSpaces(line, width - data.name.length());
                phnos = new StringBuilder();
                for (String s : data.phoneNumbers) {
                    phnos.append(s).append(", ");
                }
                // Remove extra comma from the end
                phnos.deleteCharAt(phnos.length() - 1);
                phnos.deleteCharAt(phnos.length() - 1);

                line.append(phnos.toString());
                bufferedWriter.write(line.toString());
                bufferedWriter.newLine();
            }
            notifySystemForFileUpdate(txtFile);

            bufferedWriter.close();
            fw.close();
        } catch (Exception e) {
            // Any failure, including an Error, is printed and returned as false, so nothing
            // escapes to the caller despite the throws clause.
            e.printStackTrace();
            return false;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Appends noOfSpaces single spaces. A count of zero or less appends nothing.
     */
    private void appendSpaces(StringBuilder stringBuilder, int noOfSpaces) {
        for (int i = 0; i < noOfSpaces; i++)
            stringBuilder.append(" ");
    }

    /**
     * With null MIME types the scanner infers the type from the file extension. No completion
     * callback is registered.
     */
    public void notifySystemForFileUpdate(File fileToSave) {
        MediaScannerConnection.scanFile(this, new String[]{fileToSave.getPath()}, null, null);
    }

    /**
     * Used by the menu's save action. It counts the chosen cards in the current list and asks for
     * confirmation, with that count in the message, before saving them through VcfUtility.
     */
    public void saveSelectedContacts() {
        ArrayList<VCard> vcards = new ArrayList<>();
        for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {

            if (ManipulationContactList.instance().contacts.get(i).CHOICE) {
                vcards.add(ManipulationContactList.instance().contacts.get(i).VCARD);
            }
        }

        if (vcards.size() == 0) {
            DialogUtility.showDialog(this, getString(R.string.prompt_select_contact));
            return;
        }
        final Dialog dialog_delete = new Dialog(this, R.style.TransparentBackground);
        dialog_delete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_delete.setContentView(R.layout.dialog_alert_window);


        TextView title = (TextView) dialog_delete.findViewById(R.id.dialog_conform_txt_message);
        title.setText(getString(R.string.prompt_save_1) + " " + vcards.size() + " " + getString(R.string.prompt_save_2));

        RelativeLayout btn_yes = (RelativeLayout) dialog_delete.findViewById(R.id.rltv_btn_yes);
        RelativeLayout btn_no = (RelativeLayout) dialog_delete.findViewById(R.id.rltv_btn_no);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // The save runs before the dialog is dismissed, and only when the yes button is
                // pressed.
                saveContactsDevice();
                dialog_delete.dismiss();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                dialog_delete.dismiss();
            }
        });
        dialog_delete.show();
    }

    /**
     * Collects the chosen cards again at confirmation time, so the saved set matches the choices
     * at the moment yes is pressed.
     */
    public void saveContactsDevice() {
        ArrayList<VCard> vcards = new ArrayList<>();
        for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {

            if (ManipulationContactList.instance().contacts.get(i).CHOICE) {
                vcards.add(ManipulationContactList.instance().contacts.get(i).VCARD);
            }

        }
        if (vcards.size() > 0) {
            VcfUtility.saveContacts(BackupVCFListActivity.this, vcards);
        } else {
            DialogUtility.showDialog(BackupVCFListActivity.this, getString(R.string.prompt_select_contact));
        }
    }

    /**
     * Takes the text between the last '/' and the last '.', so "/dir/contacts.vcf" gives
     * "contacts", and then loads the file.
     */
    private void openFile() {
        title = VCF_FILE_PATH.substring(VCF_FILE_PATH.lastIndexOf("/") + 1, VCF_FILE_PATH.lastIndexOf("."));
        getVCard(VCF_FILE_PATH);

    }

    /**
     * Parses every card in the file with Ezvcard. A parse or read failure is printed and handled
     * like a file with no cards, which shows the empty text and hides the select-all row.
     */
    public void getVCard(String path) {

        List<VCard> vCardList = null;
        try {
            vCardList = Ezvcard.parse(new File(path)).all();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (vCardList != null && vCardList.size() > 0) {

            loadContacts(vCardList);

        } else {
            no_txt.setVisibility(View.VISIBLE);
            select_all_holder.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds both singleton lists from the parsed cards, with ID_ set to each card's position in
     * the file, and attaches a new adapter.
     */
    public void loadContacts(List<VCard> vCardList) {
        MasterContactList.instance().contacts.clear();
        ManipulationContactList.instance().contacts.clear();
        for (int i = 0; i < vCardList.size(); i++) {
            ContactItem item = new ContactItem();
            item.ID_ = i;
            item.VCARD = vCardList.get(i);
            // Every card starts chosen, which matches the checked select-all box set below.
            item.CHOICE = true;
            MasterContactList.instance().contacts.add(item);
        }
        // From here both singletons refer to one list object until search assigns a filtered list
        // to the manipulation one.
        ManipulationContactList.instance().contacts = MasterContactList.instance().contacts;
        TextView total = (TextView) findViewById(R.id.select_all);
        total.setText(vCardList.size() + " " + getString(R.string.selected));
        ((CheckBox) findViewById(R.id.is_checked)).setChecked(true);
        ((CheckBox) findViewById(R.id.is_checked)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user tap. The setChecked calls in
                // checkSelectAllStatus therefore update the box without selecting or clearing
                // every card.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        setContactSelectAllStatus(true);

                    } else {
                        setContactSelectAllStatus(false);
                    }
                    // The refresh is posted to the RecyclerView's message queue, and any exception
                    // from it is printed.
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                contacts_adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    checkSelectAllStatus();
                }
            }
        });

        contacts_adapter = new BackupContactsAdapter(this, ManipulationContactList.instance().contacts);
        rv.setAdapter(contacts_adapter);

        if (ManipulationContactList.instance().contacts.size() == 0) {
            no_txt.setVisibility(View.VISIBLE);
        } else {
            no_txt.setVisibility(View.GONE);
            no_match_found.setVisibility(View.GONE);
            select_all_holder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets CHOICE on each item in the current list and mirrors the value into the master list
     * through the adapter by ID_. After a search, only the matches change.
     */
    public void setContactSelectAllStatus(boolean isChecked) {
        for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {
            ManipulationContactList.instance().contacts.get(i).CHOICE = isChecked;
            BackupContactsAdapter.updateChoiceOnMasterList(ManipulationContactList.instance().contacts.get(i).ID_, isChecked);
        }
    }

    /**
     * Counts the chosen items in the current list and syncs the label and the box. With 3 of 5
     * chosen the label starts with 3 and the box clears. An empty list gives 0 equals 0, so the
     * box is checked.
     */
    public void checkSelectAllStatus() {
        int total_selected = 0;
        for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {
            if (ManipulationContactList.instance().contacts.get(i).CHOICE) {
                total_selected++;
            }
        }

        TextView title = (TextView) findViewById(R.id.select_all);
        title.setText(total_selected + " " + getString(R.string.selected));
        if (total_selected == ManipulationContactList.instance().contacts.size()) {
            ((CheckBox) findViewById(R.id.is_checked)).setChecked(true);
        } else {
            ((CheckBox) findViewById(R.id.is_checked)).setChecked(false);
        }

    }

    /**
     * Always filters the full master list, never the current filtered one, so each query starts
     * from every card. An empty query matches everything. A card with given name "Ann" and no
     * family name yields "Ann ", which matches the query "an".
     */
    public static ArrayList<ContactItem> filterContactsByName(String q) {
        ArrayList<ContactItem> matches = new ArrayList<>();
        for (int i = 0; i < MasterContactList.instance().contacts.size(); i++) {
            VCard vCard = MasterContactList.instance().contacts.get(i).VCARD;
            // Matches on given plus " " plus family name, ignoring case in the default locale. A
            // missing part, or a card with no structured name, counts as empty text.
            StructuredName sn = vCard.getStructuredName();
            String full_name = sn == null ? "" : Objects.toString(sn.getGiven(), "") + " " + Objects.toString(sn.getFamily(), "");
            if (full_name.toLowerCase(Locale.getDefault()).contains(q.toLowerCase(Locale.getDefault()))) {
                matches.add(MasterContactList.instance().contacts.get(i));
            }
        }

        return matches;
    }

    /**
     * Replaces the current list with the matches, updates the select-all state and attaches a new
     * adapter. An exception is printed, and the screen keeps whatever state it had reached.
     */
    public void search(String query) {
        try {
            ManipulationContactList.instance().contacts = filterContactsByName(query);
            checkSelectAllStatus();
            contacts_adapter = new BackupContactsAdapter(this, ManipulationContactList.instance().contacts);
            rv.setAdapter(contacts_adapter);
            // no_txt is hidden only when there are matches. When there are none, no_match_found
            // shows instead.
            if (ManipulationContactList.instance().contacts.size() == 0) {
                no_match_found.setVisibility(View.VISIBLE);
            } else {
                no_match_found.setVisibility(View.GONE);
                no_txt.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates the menu and wires its SearchView into the same search as the search box. Closing
     * the view clears the query and shows every card again.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_converted_contacts, menu);

        final MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                query = "";
                searchMenuItem.collapseActionView();
                search(query);
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String q) {
                // Submitting only records the text, since onQueryTextChange has already filtered.
                // Returning false lets the SearchView apply its default handling.
                query = q;
                return false;
            }

            @Override
            public boolean onQueryTextChange(String q) {
                query = q;
                search(query);
                return false;
            }
        });

        return true;
    }

    /**
     * Home and the back arrow both go through onBackPressed. The save item opens the device-save
     * confirmation rather than the file backup.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home Icon
            case android.R.id.home:
                onBackPressed();
                return true;

            // Save contacts button
            case R.id.action_save_contacts:
                saveSelectedContacts();
                return true;

            // Others (default)
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Returns a two-entry list: a display name and a number or email for one card. The name joins
     * prefix, given, the first additional name and family with spaces, then ", " and the suffix.
     * Prefix "Dr", given "Ann", family "Lee" and suffix "Jr" give "Dr Ann Lee, Jr".
     */
    public ArrayList<String> get_name_num(VCard vCard) {
        ArrayList<String> arrayList = new ArrayList<>();
        String prefix;
        String nameSuffix;

        // A null card skips all work, and the list carries the fields' current values.
        if (vCard != null) {

            StructuredName structuredName = vCard.getStructuredName();
            prefix = "";
            StringBuilder name_builder = new StringBuilder("");
            if (structuredName != null) {

                String firstName = structuredName.getGiven();
                String lastName = structuredName.getFamily();
                String nameAdditional = "";
                List<String> additionalNames = structuredName.getAdditionalNames();
                if (additionalNames != null && additionalNames.size() > 0) {
                    nameAdditional = additionalNames.get(0);
                }

                List<String> list = structuredName.getPrefixes();
                if (list != null && list.size() > 0) {
                    prefix = list.get(0);
                }

                nameSuffix = "";
                List<String> suffixes = structuredName.getSuffixes();
                if (suffixes != null && suffixes.size() > 0) {
                    nameSuffix = suffixes.get(0);
                }

                if (prefix != null && !prefix.isEmpty()) {
                    name_builder.append(prefix);
                }
                if (firstName != null && !firstName.isEmpty()) {
                    if (name_builder.toString().length() > 0) {
                        name_builder.append(" " + firstName);
                    } else {
                        name_builder.append(firstName);
                    }
                }
                if (nameAdditional != null && !nameAdditional.isEmpty()) {
                    if (name_builder.toString().length() > 0) {
                        name_builder.append(" " + nameAdditional);
                    } else {
                        name_builder.append(nameAdditional);
                    }
                }
                if (lastName != null && !lastName.isEmpty()) {
                    if (name_builder.toString().length() > 0) {
                        name_builder.append(" " + lastName);
                    } else {
                        name_builder.append(lastName);
                    }
                }
                if (nameSuffix != null && !nameSuffix.isEmpty()) {
                    if (name_builder.toString().length() > 0) {
                        name_builder.append(", " + nameSuffix);
                    } else {
                        name_builder.append(nameSuffix);
                    }
                }
                cont_name = name_builder.toString();
            }

            // Only phone numbers and emails with non-empty text are kept, so blank entries never
            // reach the choice below.
            List<Telephone> telephoneNumbers = vCard.getTelephoneNumbers();
            ArrayList<TelephoneData> telephoneDataArrayList = new ArrayList<>();
            if (telephoneNumbers != null) {
                for (Telephone number : telephoneNumbers) {
                    if (number != null && number.getText() != null && !number.getText().isEmpty()) {
                        TelephoneData telephoneData = new TelephoneData();
                        telephoneData.TEL_NO = number.getText();
                        telephoneData.TEL_TYPE = number.getTypes();
                        telephoneDataArrayList.add(telephoneData);
                    }
                }
            }
            ArrayList<EmailData> emailDataArrayList = new ArrayList<>();

            if (vCard.getEmails() != null) {
                for (Email email : vCard.getEmails()) {
                    if (email != null && email.getValue() != null && !email.getValue().isEmpty()) {
                        EmailData emailData = new EmailData();
                        emailData.EMAIL = email.getValue();
                        emailData.EMAIL_TYPE = email.getTypes();
                        emailDataArrayList.add(emailData);
                    }
                }
            }

            // With a name, the second entry is the first phone, or else the first email. Without a
            // name, the first phone becomes the name and the first email the second entry. A card
            // with no name, phone "555" and email "a@b" gives ["555", "a@b"].
            if (telephoneDataArrayList.size() > 0) {
                if (name_builder.toString().length() > 0) {
                    cont_no = telephoneDataArrayList.get(0).TEL_NO;
                } else {
                    cont_name = telephoneDataArrayList.get(0).TEL_NO;
                    if (emailDataArrayList.size() > 0)
                        cont_no = emailDataArrayList.get(0).EMAIL;
                }
            } else if (emailDataArrayList.size() > 0) {
                if (name_builder.toString().length() > 0) {
                    cont_no = emailDataArrayList.get(0).EMAIL;
                } else {
                    cont_name = emailDataArrayList.get(0).EMAIL;
                }
            }

        }

        // Both entries are always added, so callers can read index 0 and index 1.
        arrayList.add(cont_name);
        arrayList.add(cont_no);
        return arrayList;
    }

    /**
     * Writes the raw vCard strings of the chosen cards in the current list to path/vcfsavefile on
     * a background task. It records success in vcf_written for ContactsSavingTask, which runs
     * after it.
     */
    public void get_contact_vcf_files(String path) {
        final String path_file = path;

        PreferenceManager.getDefaultSharedPreferences(this);

        new AsyncTask<Integer, Integer, String>() {

            @Override
            protected void onPreExecute() {

                // The back row is hidden only when the loading view exists; onPostExecute shows it
                // again.
                if (lottie_circular_view != null) {
                    lottie_circular_view.setVisibility(View.VISIBLE);
                    back_btn_liner.setVisibility(View.GONE);
                }
            }

            @Override
            protected String doInBackground(Integer... params) {

                try {

                    // This overwrites the myFolder field that the export task set, so the field
                    // afterwards names the backup folder.
                    myFolder = new File(path_file);
                    if (!myFolder.exists()) {
                        myFolder.mkdirs();
                    }
                    storage_path = myFolder + "/" + vcfsavefile;

                    // Append is off, so an existing file would be truncated. saveContacts has
                    // already refused names that exist.
                    FileOutputStream vCardFile = new FileOutputStream(storage_path, false);

                    for (int i = 0; i < ManipulationContactList.instance().contacts.size(); i++) {

                        if (ManipulationContactList.instance().contacts.get(i).CHOICE) {
                            // ID_ is the contact's index in the device export, so this relies on
                            // vCard and the master list keeping the same order and length. The
                            // export adds one string per contact it reads and writes, and
                            // loadContacts keeps the parse order.
                            vCardFile.write(vCard.get(ManipulationContactList.instance().contacts.get(i).ID_).toString().getBytes());
                        }

                    }
                    vCardFile.close();
                    // This is set only after close succeeds. An exception from opening, writing or
                    // closing sets it to false instead.
                    vcf_written = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    vcf_written = false;
                }

                return "task completed";
            }

            @Override
            protected void onProgressUpdate(Integer... values) {

            }

            @Override
            protected void onPostExecute(String result) {
                // After this, VCF_FILE_PATH names the backup file rather than the export file.
                VCF_FILE_PATH = storage_path;
                lottie_circular_view.setVisibility(View.GONE);
                back_btn_liner.setVisibility(View.VISIBLE);
            }
        }.execute();

    }

    /**
     * Redraws the rows from the current CHOICE values each time the screen returns to the
     * foreground, once the list has been built.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (rv != null) {
            rv.post(new Runnable() {
                @Override
                public void run() {
                    if (contacts_adapter != null) {
                        contacts_adapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    /**
     * Sets the shared flag in EUGeneralHelper, finishes the activity and turns off the exit
     * transition.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Every back path on this screen ends here: the back button, the home item and the system back
     * key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }

    // This class saves the contact from the TempContacts List into a file
    private class ContactsSavingTask extends AsyncTask<File, Void, Boolean> {

        // Constructor
        public ContactsSavingTask() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Chooses the writer from SAVE_TYPE as it stands when this step runs on the background
         * thread, not when the task was created. Any value other than 0, 1 or 2 returns false.
         */
        @Override
        protected Boolean doInBackground(File... params) {
            // For PDF file format
            if (SAVE_TYPE == 0) {
                return saveToPdf(params[0]);
            }
            // For Text file format
            else if (SAVE_TYPE == 1) {
                try {
                    return saveToText(params[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else if (SAVE_TYPE == 2) {

                // For vCard the file has already been written by the get_contact_vcf_files task
                // queued before this one. This step only asks the media scanner to index it and
                // passes on whether that write succeeded.
                notifySystemForFileUpdate(params[0]);
                return vcf_written;
            }
            return false;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // Only a vCard file that was written shows a message. The result of PDF and text
            // saves is not reported.
            if (SAVE_TYPE == 2 && aBoolean) {
                String msg = "" + "Successfully Backup all contacts!";
                Toast.makeText(BackupVCFListActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
