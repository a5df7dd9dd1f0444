/*
 * Shows one document, passed as the "filePath" extra, and lets the user open, share, delete, back
 * up or restore it. onCreate creates the day folder Downloads/<app_name_>/<dd-MM-yyyy>, puts the
 * single path into filesList and wires the buttons. Backup and Restore run as AsyncTasks: the UI
 * thread clears copy_failed and shows the shared non-cancelable dialog, a background thread copies
 * the file, and the UI thread then reads the flag. Deleting goes through MediaStore with a consent
 * request on Android R and above, or a direct delete and rescan below it. Leaving the screen first
 * offers an interstitial ad.
 */
package com.zenratia.backuprestore.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.leo.simplearcloader.SimpleArcDialog;
import com.zenratia.backuprestore.EUGeneralHelper;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.appads.AdNetworkClass;
import com.zenratia.backuprestore.appads.MyInterstitialAdsManager;
import com.zenratia.backuprestore.classes.AppHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DocumentsPreviewActivity extends AppCompatActivity {
    TextView document_path, SongTxt;
    LinearLayout btn_share, btn_delete, backup_image, Restore_file, share_btn, open_doc;
    ImageView menu_btn, back_img;
    LinearLayout bottom_tray;
    MyInterstitialAdsManager interstitialAdManager;
    Animation push_animation;
    /**
     * Static so that the static RestoreDone and BackupDone can reach the progress dialog's views;
     * onCreate reassigns them for each new instance, so they point into the most recently created
     * instance's dialog.
     */
    public static RelativeLayout relativeLayoutBackup, relativeLayoutMyBackups;
    public static TextView textViewBackupText, tv_success;
    /**
     * Holds the last created instance; BackupDone reads string resources through it.
     */
    public static DocumentsPreviewActivity documents_preview_activity;
    /**
     * path is the "filePath" extra and is not changed after onCreate; path_current is set to the
     * same value and is what ShareProcess shares.
     */
    String path, path_current;
    SimpleArcDialog mDialog;
    ImageView main_image;
    Dialog dialog;
    /**
     * After onCreate this is the day folder, Downloads/<app_name_> plus a subfolder named with the
     * dd-MM-yyyy pattern.
     */
    File mediaStorageDir;
    String filePath_;
    Backup backup;
    Restore restore;
    int position_;
    /**
     * Static and only appended to in this class, so each restore in the same process adds another
     * header line and RestoreDone shows all of them.
     */
    static String restore_paths = "";
    /**
     * Holds the one path added in onCreate; backup reads only index 0, while restore walks the
     * whole list.
     */
    ArrayList<String> filesList;
    /** Set when the copy of a backup or restore throws; the task then shows the failure toast. */
    boolean copy_failed;

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started; it receives the result of the MediaStore delete consent that delete
     * launches, and only RESULT_OK leads to refresh_lst.
     */
    private ActivityResultLauncher<IntentSenderRequest> deleteConsentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            new ActivityResultCallback<ActivityResult>() {

                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        refresh_lst();
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents_preview);
        documents_preview_activity = this;
        LoadInterstitialAd();

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        filesList = new ArrayList<>();
        // Downloads/<app_name_> is built and created first, then the date-named subfolder is added
        // beneath it, so both levels exist before any backup runs.
        mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name_)).getPath());
        mediaStorageDir.mkdirs();
        String dateFormat = "dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(dateFormat);
        // The day is fixed when onCreate runs; a backup made after midnight from the same open
        // screen still goes into the earlier day's folder.
        String currentDateTimeString = simpleDateFormat.format(Calendar.getInstance().getTime());
        mediaStorageDir = new File(mediaStorageDir + "/" + currentDateTimeString);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        back_img = findViewById(R.id.img_back);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        mDialog = new SimpleArcDialog(this);

        position_ = getIntent().getIntExtra("position_", 0);
        // When the extra is missing, path is null: the title shows "null", and new File(null)
        // throws inside the try of the backup or restore step, which turns into the failure toast.
        path = getIntent().getStringExtra("filePath");
        filePath_ = path;
        filesList.add(path);
        main_image = findViewById(R.id.main_image_view);
        btn_share = findViewById(R.id.btn_share);
        btn_delete = findViewById(R.id.btn_delete);
        menu_btn = findViewById(R.id.menu_btn);
        bottom_tray = findViewById(R.id.bottom_tray);
        backup_image = findViewById(R.id.backup_image);
        Restore_file = findViewById(R.id.Restore_file);
        open_doc = findViewById(R.id.open_doc);
        SongTxt = findViewById(R.id.SongTxt);
        // In my_backup mode the screen offers restore instead of backup; one of the two buttons is
        // visible and the other is gone.
        if (AppHelper.select_act.equals("my_backup")) {
            backup_image.setVisibility(View.GONE);
            Restore_file.setVisibility(View.VISIBLE);
        } else {
            backup_image.setVisibility(View.VISIBLE);
            Restore_file.setVisibility(View.GONE);
        }
        share_btn = findViewById(R.id.share_btn);

        document_path = findViewById(R.id.document_path);
        document_path.setText("" + path);

        String documentPath = document_path.getText().toString();
        // The title is the text after the last slash, e.g. "/storage/emulated/0/Docs/report.pdf"
        // gives "report.pdf"; with no slash, lastIndexOf returns -1, and -1 + 1 = 0 keeps the
        // whole string.
        String replace = documentPath.substring(documentPath.lastIndexOf("/") + 1);
        SongTxt.setText(replace);

        dialog = new Dialog(this, R.style.MyDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable by back or outside touch; relativeLayoutMyBackups is the only view here
        // that closes it, and on success the tasks leave it showing for that.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_single_backup_restore);
        textViewBackupText = dialog.findViewById(R.id.textview_message);
        relativeLayoutBackup = dialog.findViewById(R.id.relativelayout_backup_restore);
        relativeLayoutMyBackups = dialog.findViewById(R.id.relativelayout_mybackups);
        tv_success = dialog.findViewById(R.id.tv_success);
        relativeLayoutMyBackups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        open_doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(path);
                Uri photoURI = FileProvider.getUriForFile(DocumentsPreviewActivity.this, getPackageName() + ".provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(photoURI, "*/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        Restore_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog conform_dialog = new Dialog(DocumentsPreviewActivity.this, R.style.TransparentBackground);
                conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                conform_dialog.setContentView(R.layout.dialog_restore);
                Button dialog_conform_btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
                Button dialog_conform_btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
                dialog_conform_btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        conform_dialog.dismiss();
                        // A fresh task is built on each confirmation, because an AsyncTask
                        // instance can be executed only once.
                        restore = new Restore();
                        restore.execute();
                    }
                });
                dialog_conform_btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        conform_dialog.dismiss();
                    }
                });
                conform_dialog.show();
            }
        });
        backup_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog del_dialog = new Dialog(DocumentsPreviewActivity.this, R.style.TransparentBackground);
                // The deletedialog layout serves as the backup confirmation; its Yes_del choice
                // starts the backup.
                del_dialog.setContentView(R.layout.deletedialog);
                del_dialog.getWindow().getAttributes().windowAnimations = R.style.customDialogAnimation;
                TextView del_textview = del_dialog.findViewById(R.id.Yes_del);
                TextView no_textview = del_dialog.findViewById(R.id.No_del);
                del_textview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        del_dialog.dismiss();
                        backup = new Backup();
                        backup.execute();
                    }
                });
                no_textview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        del_dialog.dismiss();
                    }
                });
                del_dialog.show();
            }
        });
        menu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                if (bottom_tray.getVisibility() == View.VISIBLE) {
                    bottom_tray.setVisibility(View.GONE);
                } else {
                    bottom_tray.setVisibility(View.VISIBLE);
                }
            }
        });
        path_current = path;
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteProcess();
            }
        });
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareProcess();
            }
        });

    }

    /**
     * Called from Restore.onPostExecute on the UI thread; it reveals the success views in the
     * still-open dialog and lists restore_paths.
     */
    public static void RestoreDone() {
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);
        tv_success.setText("Restore done successfully");
        textViewBackupText.setText(restore_paths);
    }

    /**
     * Copies every listed file into the public Documents folder under its own name. A file that
     * already exists there is skipped, not replaced. An exception marks the copy as failed, so
     * Restore shows the failure toast instead of the success text.
     */
    private void filesRestore() {
        File restore_dir = new File("" + Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS));
        if (!restore_dir.exists()) {
            restore_dir.mkdirs();
        }
        try {
            // The header line is added before any copy, so it stays in restore_paths even when a
            // copy then fails.
            restore_paths = restore_paths + "All Documents restore at :" + restore_dir.getAbsolutePath() + "\n\n";
            for (int i = 0; i < filesList.size(); i++) {
                File source_file = new File(filesList.get(i));
                // The destination keeps the source's name, e.g.
                // /storage/emulated/0/Docs/report.pdf restores to Documents/report.pdf.
                File destination_file = new File(restore_dir.toString() + "/" + source_file.getName());
                if (!destination_file.exists()) {
                    copyFile(source_file, destination_file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            copy_failed = true;
        }
    }

    /**
     * Creates the destination if needed, opens it through a FileOutputStream, which truncates it,
     * and copies source_.size() bytes from position 0 with transferFrom. On IOException the
     * destination is deleted and the exception rethrown to the caller, whose catch sets
     * copy_failed. A zero-byte source leaves a zero-byte copy.
     */
    public static void copyFile(File source, File destination) throws IOException {
        if (!destination.exists()) {
            destination.createNewFile();
        }
        java.nio.channels.FileChannel source_ = null;
        FileChannel destination_ = null;
        try {
            source_ = new FileInputStream(source).getChannel();
            destination_ = new FileOutputStream(destination).getChannel();
            destination_.transferFrom(source_, 0, source_.size());
        } catch (IOException e) {
            // An empty or partial copy left here would be skipped as done by a later run.
            destination.delete();
            throw e;
        } finally {
            if (source_ != null) {
                source_.close();
            }
            if (destination_ != null) {
                destination_.close();
            }
        }
    }

    class Restore extends AsyncTask<Integer, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared on the UI thread before doInBackground starts, so a failure left over from
            // an earlier backup or restore cannot turn this run into the failure toast.
            copy_failed = false;
            dialog.show();

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Runs on the UI thread, so the background step changes the message through
            // publishProgress and never touches the view itself.
            textViewBackupText.setText(values[0]);
        }

        @Override
        protected Void doInBackground(Integer... integers) {

            if (isCancelled()) {
                return null;
            }
            publishProgress("Restoring files");
            // Runs the copy on the background thread; copy_failed is its only way of reporting
            // back.
            filesRestore();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // On failure the dialog is closed and a toast shown; on success the dialog stays open
            // and RestoreDone fills in the success views.
            if (dialog != null) {
                if (copy_failed) {
                    dialog.dismiss();
                    Toast.makeText(DocumentsPreviewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else {
                    RestoreDone();
                }
            }
        }

    }

    /**
     * Copies only the first entry of filesList into <day folder>/<file_folder_name>. A directory
     * is skipped, and a same-named file already there is never overwritten. It always returns an
     * empty list, which Backup ignores, so filesList still holds the file for a later backup or
     * restore. An exception marks the copy as failed.
     */
    public ArrayList<String> getAllFiles_Media_() {
        try {
            // The copy goes one level below the day folder, into <day folder>/<file_folder_name>,
            // which is created on first use.
            File file_dir = new File(mediaStorageDir.toString()+ "/"+ getResources().getString(R.string.file_folder_name));
            if (!file_dir.exists()) {
                file_dir.mkdirs();
            }
            File source_file = new File(filesList.get(0));
            if (!source_file.isDirectory()) {
                if (!new File(file_dir.toString() + "/" + source_file.getName()).exists()) {
                    copyFile_(source_file, new File(file_dir.toString() + "/" + source_file.getName()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            copy_failed = true;
        }
        return new ArrayList<>();
    }

    /**
     * Shows the Downloads/<app_name_> root, not the day folder the file was copied into. Resources
     * come through the static documents_preview_activity, which holds the last created instance.
     */
    public static void BackupDone() {
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);
        tv_success.setText("Backup done successfully");
        textViewBackupText.setText(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS)+"/"+documents_preview_activity.getResources().getString(R.string.app_name_));
    }

    /**
     * Same steps as copyFile, but as an instance method; the backup step is the caller here.
     */
    public void copyFile_(File source, File destination) throws IOException {
        if (!destination.exists()) {
            destination.createNewFile();
        }
        java.nio.channels.FileChannel source_ = null;
        FileChannel destination_ = null;
        try {
            source_ = new FileInputStream(source).getChannel();
            destination_ = new FileOutputStream(destination).getChannel();
            destination_.transferFrom(source_, 0, source_.size());
        } catch (IOException e) {
            // An empty or partial copy left here would be skipped as done by a later run.
            destination.delete();
            throw e;
        } finally {
            if (source_ != null) {
                source_.close();
            }
            if (destination_ != null) {
                destination_.close();
            }
        }
    }

    /**
     * Mirrors Restore step for step, with getAllFiles_Media_ as the background work and BackupDone
     * as the success report.
     */
    class Backup extends AsyncTask<Integer, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            copy_failed = false;
            dialog.show();

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            textViewBackupText.setText(values[0]);
        }

        @Override
        protected Void doInBackground(Integer... params) {

            if (this.isCancelled()) {
                return null;
            }
            publishProgress("Backing up files");
            // The returned list is discarded; only copy_failed carries the outcome.
            getAllFiles_Media_();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (dialog != null) {
                if (copy_failed) {
                    dialog.dismiss();
                    Toast.makeText(DocumentsPreviewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else {
                    BackupDone();
                }
            }
        }

    }

    private void ShareProcess() {
        // This local path shadows the field; it comes from path_current, which onCreate sets to
        // the same value.
        String path = path_current;
        // setDataAndType below replaces the type set on the next line with the MIME type that
        // MimeTypeMap gives for the file's own extension.
        File file = new File(path);
        final Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent1.setType("vnd.android.cursor.dir/email");
        Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        // The extension is the text after the last dot, e.g. "notes.txt" gives "txt" and so
        // "text/plain". With no dot, lastIndexOf returns -1, the whole name is looked up, and
        // mimeType is null when that is no known extension.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));
        emailIntent1.setDataAndType(photoURI, mimeType);
        // The same content URI goes into EXTRA_STREAM, where receiving apps look for an
        // attachment.
        emailIntent1.putExtra(Intent.EXTRA_STREAM, photoURI);
        emailIntent1.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
        startActivity(Intent.createChooser(emailIntent1, "Share File"));
    }

    private void DeleteProcess() {
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.delete_dialog);
        Button dialog_conform_btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button dialog_conform_btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView dialog_conform_txt_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView dialog_conform_txt_message = conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        // These texts speak of an image, though this screen shows any document.
        dialog_conform_txt_header.setText("Delete Image");
        dialog_conform_txt_message.setText("Would to like to Delete this image?");
        dialog_conform_btn_yes.setText("Delete");
        dialog_conform_btn_no.setText("Cancel");
        dialog_conform_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // On R and above the file is removed through MediaStore, which may ask the user
                // for consent. Below R it is deleted directly and the screen closes at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    deleteImage();
                } else {
                    File file = new File(path);
                    deleteFileAndRescan(file);
                    refresh_lst();
                }
                conform_dialog.dismiss();
            }
        });
        dialog_conform_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    public void deleteImage() {
        // The lookup returns 0 when no Files row has this path, so the URI then ends in /0.
        long id = getFilePathToMediaID(path, this);
        // The ID was looked up in the Files table, so it is appended to the Files collection URI.
        Uri contentUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
        delete(deleteConsentLauncher, contentUri);
    }

    public long getFilePathToMediaID(String mediaPath, Context context) {
        long id = 0;
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        // The Audio.Media constants name the shared _data and _id columns, so this matches a row
        // of any media type in the Files table by its exact path.
        String selection = MediaStore.Audio.Media.DATA;
        String[] selectionArgs = {mediaPath};
        String[] projection = {MediaStore.Audio.Media._ID};
        Cursor cursor = cr.query(uri, projection, selection + "=?", selectionArgs, null);
        if (cursor != null) {
            // When several rows match, the loop keeps the last row's ID.
            while (cursor.moveToNext()) {
                id = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
            }
            cursor.close();
        }
        return id;
    }

    /**
     * Tries a plain delete first and closes the screen if it returns. A SecurityException is
     * turned into a system consent request: createDeleteRequest on R and above, or the
     * RecoverableSecurityException's action on Q. The consent runs through launcher, and the
     * screen closes only when deleteConsentLauncher gets RESULT_OK.
     */
    public void delete(ActivityResultLauncher<IntentSenderRequest> launcher, Uri q) {
        ContentResolver resolver = getContentResolver();
        PendingIntent intent = null;
        try {
            resolver.delete(q, null, null);
            refresh_lst();
        } catch (SecurityException securityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> uriList = new ArrayList<>();
                uriList.add(q);
                intent = MediaStore.createDeleteRequest(resolver, uriList);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && securityException instanceof RecoverableSecurityException) {
                RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) securityException;
                intent = recoverableSecurityException.getUserAction().getActionIntent();
            }
            // When neither branch produced an intent, the SecurityException is dropped and the
            // screen stays open.
            if (intent != null) {
                IntentSender sender = intent.getIntentSender();
                IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(sender).build();
                launcher.launch(intentSenderRequest);
            }
        }
    }

    public void deleteFileAndRescan(File folder) {
        // Deletes the file directly and broadcasts a media-scanner request for the same path so
        // the media store can update its record. The result of delete is not checked, so
        // refresh_lst in DeleteProcess runs either way.
        File file = new File(folder.getAbsolutePath());
        file.delete();
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(folder.getAbsolutePath()))));
    }

    /**
     * Any successful delete or consent result takes the path out of the list the grid shows and
     * closes this screen.
     */
    public void refresh_lst() {
        AppHelper.filelist.remove(path);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is loaded again on every resume.
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, ad_layout);
    }

    private void LoadInterstitialAd() {
        // Both outcomes call BackScreen, so a back press ends the screen whether or not an ad was
        // shown.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
                BackScreen();
            }
        };
    }

    /**
     * The screen closes once the interstitial is closed, or at once when there is none to show.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        // Turns off the transition animation for this back press.
        overridePendingTransition(0,0);
    }

    private void BackScreen() {
        // Sets the shared EUGeneralHelper.is_show_open_ad flag to true before finishing;
        // overridePendingTransition(0, 0) removes the exit animation.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

}
