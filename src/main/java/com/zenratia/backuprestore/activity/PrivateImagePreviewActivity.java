/*
 * Previews one image file passed in the launching intent and lets the user back it up, restore it,
 * share it or delete it, with banner and interstitial ads around that. onCreate stores the
 * "filePath" extra in path and as the single entry of imageList, shows either the backup or the
 * restore action, and builds one result dialog whose views are kept in static fields. Backup and
 * Restore run the copy on a worker thread through getAllImageMedia_ or imagesRestore, which set
 * copy_failed; onPostExecute then shows a toast or fills the dialog through BackupDone or
 * RestoreDone. Every completed delete ends in refresh_lst, and back presses go through the
 * interstitial manager before the screen finishes.
 */
package com.zenratia.backuprestore.activity;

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

import com.bumptech.glide.Glide;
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
import java.util.HashSet;

public class PrivateImagePreviewActivity extends AppCompatActivity {
    /**
     * Static so that the static BackupDone and RestoreDone can reach the dialog's views; onCreate
     * assigns all four, so those methods only work after onCreate has run.
     */
    public static RelativeLayout relativeLayoutBackup, relativeLayoutMyBackups;
    public static TextView tv_success, textViewBackupText;
    ImageView main_image, menu_btn, back_img;
    LinearLayout backup_image, btn_share, restore_image, bottom_tray, share_btn, btn_delete;
    Dialog dialog;
    ArrayList<String> imageList;
    SimpleArcDialog mDialog;
    File mediaStorageDir;
    String path, path_current;
    Animation push_animation;
    /**
     * imagesRestore appends the restore folder line here and RestoreDone shows the whole text;
     * being static, it keeps its value across instances of this activity.
     */
    static String restore_paths = "";
    /**
     * Set in onCreate; the static BackupDone reads string resources through it.
     */
    public static PrivateImagePreviewActivity detail_image_activity;
    Backup backup;
    Restore restore;
    int position_;
    MyInterstitialAdsManager interstitialAdManager;
    /** Set when the copy of a backup or restore throws; the task then shows the failure toast. */
    boolean copy_failed;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        detail_image_activity = this;
        LoadInterstitialAd();
        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        imageList = new ArrayList<String>();
        // Day-month-year with two-digit day and month, so each calendar day gets its own backup
        // folder.
        String todayFolderName = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        // The app folder under Downloads is created first, then the dated folder inside it, giving
        // Downloads/<app name>/<dd-MM-yyyy>.
        mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name_));
        mediaStorageDir.mkdirs();
        mediaStorageDir = new File(mediaStorageDir + "/" + todayFolderName);
        if (!mediaStorageDir.exists())
            mediaStorageDir.mkdirs();
        back_img = findViewById(R.id.img_back);
        back_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        mDialog = new SimpleArcDialog(this);
        // Defaults to 0 when the extra is absent.
        position_ = getIntent().getIntExtra("position_", 0);
        path = getIntent().getStringExtra("filePath");
        // imageList only ever holds this one path, so the restore loop runs once and the backup
        // reads index 0.
        imageList.add(path);
        main_image = findViewById(R.id.main_image_view);
        btn_share = findViewById(R.id.btn_share);

        btn_delete = findViewById(R.id.btn_delete);
        menu_btn = findViewById(R.id.menu_btn);
        bottom_tray = findViewById(R.id.bottom_tray);
        backup_image = findViewById(R.id.backup_image);
        restore_image = findViewById(R.id.restore_image);
        // Exactly one of the two actions is offered: restore when select_act is "my_backup",
        // backup otherwise.
        if (AppHelper.select_act.equals("my_backup")) {
            backup_image.setVisibility(View.GONE);
            restore_image.setVisibility(View.VISIBLE);
        } else {
            backup_image.setVisibility(View.VISIBLE);
            restore_image.setVisibility(View.GONE);
        }

        share_btn = findViewById(R.id.share_btn);

        // Result dialog shared by both tasks; with setCancelable(false), back presses and outside
        // taps do not close it.
        dialog = new Dialog(PrivateImagePreviewActivity.this, R.style.MyDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.white)));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_single_backup_restore);
        textViewBackupText = dialog.findViewById(R.id.textview_message);
        relativeLayoutBackup = dialog.findViewById(R.id.relativelayout_backup_restore);
        relativeLayoutMyBackups = dialog.findViewById(R.id.relativelayout_mybackups);
        tv_success = dialog.findViewById(R.id.tv_success);




        // Since the dialog cannot be cancelled by back or outside taps, this tap is how it closes
        // after a successful run.
        relativeLayoutMyBackups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

        restore_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                final Dialog conform_dialog = new Dialog(PrivateImagePreviewActivity.this, R.style.TransparentBackground);
                conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                conform_dialog.setContentView(R.layout.dialog_restore);
                final Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
                final Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        conform_dialog.dismiss();
                        // A new task is built on every confirmation because an AsyncTask instance
                        // can only be executed once.
                        restore = new Restore();
                        restore.execute();
                    }
                });
                btn_no.setOnClickListener(new View.OnClickListener() {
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
                final Dialog conform_dialog = new Dialog(PrivateImagePreviewActivity.this, R.style.TransparentBackground);
                conform_dialog.setContentView(R.layout.deletedialog);
                final TextView btn_yes = conform_dialog.findViewById(R.id.Yes_del);
                final TextView btn_no = conform_dialog.findViewById(R.id.No_del);
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        conform_dialog.dismiss();
                        backup = new Backup();
                        backup.execute();
                    }
                });
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        conform_dialog.dismiss();
                    }
                });
                conform_dialog.show();
            }
        });
        // Toggles the bottom tray between shown and hidden on each tap.
        menu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                if (bottom_tray.getVisibility() == View.VISIBLE) {
                    bottom_tray.setVisibility(View.GONE);
                } else {
                    bottom_tray.setVisibility(View.VISIBLE);
                }
            }
        });

        File imgFile = new File(path);
        path_current = path;

        // When the file is missing, nothing is loaded and the image view stays empty.
        if (imgFile.exists()) {
            Glide.with(PrivateImagePreviewActivity.this).load(imgFile.getAbsolutePath()).into(main_image);
        }

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteProcess();
            }
        });

        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareProcess();
            }
        });
    }

    /**
     * onPreExecute resets copy_failed and shows the dialog on the main thread before
     * doInBackground runs imagesRestore on a worker thread; each published string replaces the
     * dialog's message text.
     */
    class Restore extends AsyncTask<Integer, String, Void> {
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
        protected Void doInBackground(Integer... integers) {
            // If the task was cancelled before the worker began, no copy runs.
            if (isCancelled())
                return null;

            publishProgress("Restoring images");
            PrivateImagePreviewActivity.this.imagesRestore();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (dialog != null) {
                if (copy_failed) {
                    dialog.dismiss();
                    Toast.makeText(PrivateImagePreviewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else {
                    PrivateImagePreviewActivity.RestoreDone();
                }
            }
        }
    }
    /**
     * Copies each listed file into the public Pictures folder under its own name, skipping names
     * already there, so an existing picture is never overwritten. For example, a backup file named
     * photo.jpg lands at Pictures/photo.jpg; if that file already exists, nothing is copied and
     * the run still counts as a success. The first copy that throws stops the loop and sets
     * copy_failed, and files copied before it stay in place.
     */
    private void imagesRestore() {
        String picturesPath = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(picturesPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            if (imageList.size() > 0) {
                // The folder line is added once per run, only when there is something to restore.
                restore_paths += "All Image restore at :" + file.getAbsolutePath() + "\n\n";
            }
            for (int i = 0; i < imageList.size(); i++) {
                File fileBackupImage = new File(imageList.get(i));
                if (!new File(file.toString() + "/" + fileBackupImage.getName()).exists()) {
                    PrivateImagePreviewActivity.copyFile(fileBackupImage, new File(file.toString() + "/" + fileBackupImage.getName()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            copy_failed = true;
        }
    }

    /**
     * Runs on the main thread from onPostExecute; it reveals the result and button areas and
     * replaces the progress message with the accumulated restore text.
     */
    public static void RestoreDone() {
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);
        tv_success.setText("Restore done successfully");
        textViewBackupText.setText(restore_paths);

    }
    /**
     * The target is created first, and FileOutputStream truncates it, so the copy always starts
     * from an empty file. When the transfer throws, the target is deleted again, and both
     * channels are closed.
     */
    public static void copyFile(File file, File file2) throws IOException {
        if (!file2.exists()) {
            file2.createNewFile();
        }
        FileChannel fileChannel = null;
        FileChannel source = null;
        try {
            // The source is opened before the target stream, so a missing source throws
            // FileNotFoundException, an IOException, which reaches the catch and removes the empty
            // target created just above.
            source = new FileInputStream(file).getChannel();
            fileChannel = new FileOutputStream(file2).getChannel();
            fileChannel.transferFrom(source, 0, source.size());
        } catch (IOException e) {
            // An empty or partial copy left here would be skipped as done by a later run.
            file2.delete();
            throw e;
        } finally {
            if (source != null) {
                source.close();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
        }
    }

    /**
     * Same flow as Restore, with getAllImageMedia_ doing the copy and BackupDone filling the
     * result view.
     */
    class Backup extends AsyncTask<Integer, String, Void> {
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
        protected Void doInBackground(Integer... integers) {
            if (isCancelled())
                return null;

            publishProgress("Backing up images");
            PrivateImagePreviewActivity.this.getAllImageMedia_();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (dialog != null) {
                if (copy_failed) {
                    dialog.dismiss();
                    Toast.makeText(PrivateImagePreviewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else {
                    PrivateImagePreviewActivity.BackupDone();
                }
            }
        }
    }
    /**
     * Copies the previewed image into the image subfolder of today's backup folder under its own
     * file name, and skips the copy when a file with that name is already there. In that case no
     * copy happens and no failure is recorded, so the backup is reported as done. imageList always
     * holds the path added in onCreate, so index 0 exists.
     */
    public ArrayList<String> getAllImageMedia_() {
        HashSet<String> hashSet = new HashSet<String>();
        try {
            // Target folder is Downloads/<app name>/<dd-MM-yyyy>/<image_folder_name>, so photo.jpg
            // would go to that folder as photo.jpg.
            File fileBackupImage = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.image_folder_name));
            if (!fileBackupImage.exists())
                fileBackupImage.mkdirs();
            File fileBackupImage2 = new File((imageList.get(0)));
            if (!new File(fileBackupImage.toString() + "/" + fileBackupImage2.getName()).exists()) {
                copyFile_(fileBackupImage2, new File(fileBackupImage.toString() + "/" + fileBackupImage2.getName()));
            }
        } catch (Exception e) {
            // Failures of this first attempt are only logged; copy_failed is decided by the
            // attempt below.
            e.printStackTrace();

        }

        // copyFile_ removes the target again when its copy throws, so after a failed attempt above
        // this check finds no file and tries once more; a second failure marks the copy as failed.
        File fileBackupImage = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.image_folder_name));
        if (!fileBackupImage.exists())
            fileBackupImage.mkdirs();
        // When the first attempt succeeded, the existence check below finds the copy and nothing
        // more happens.
        File fileBackupImage2 = new File((imageList.get(0)));
        if (!new File(fileBackupImage.toString() + "/" + fileBackupImage2.getName()).exists()) {
            try {
                copyFile_(fileBackupImage2, new File(fileBackupImage.toString() + "/" + fileBackupImage2.getName()));
            } catch (IOException e) {
                e.printStackTrace();
                copy_failed = true;
            }
        }
        return new ArrayList<String>(hashSet);
    }

    /**
     * The message names the app's folder under Downloads; the file itself sits in the dated and
     * image subfolders below it.
     */
    public static void BackupDone() {
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);
        tv_success.setText("Backup done successfully");

        textViewBackupText.setText(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/" + detail_image_activity.getResources().getString(R.string.app_name_));
    }

    /**
     * Instance twin of copyFile with the same steps, including removal of the target when the copy
     * throws; the backup path uses this one.
     */
    public void copyFile_(File file, File file2) throws IOException {
        if (!file2.exists()) {
            file2.createNewFile();
        }
        FileChannel fileChannel = null;
        FileChannel source = null;
        try {
            source = new FileInputStream(file).getChannel();
            fileChannel = new FileOutputStream(file2).getChannel();
            fileChannel.transferFrom(source, 0, source.size());
        } catch (IOException e) {
            // An empty or partial copy left here would be skipped as done by a later run.
            file2.delete();
            throw e;
        } finally {
            if (source != null) {
                source.close();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
        }
    }
    /**
     * Shares the currently previewed file through a content URI from the app's FileProvider, whose
     * authority is the package name plus ".provider".
     */
    private void ShareProcess() {
        String filePath = path_current;

        File fileWithinMyDir = new File(filePath);

        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        intentShareFile.setType("vnd.android.cursor.dir/email");
        Uri path = FileProvider.getUriForFile(PrivateImagePreviewActivity.this, getPackageName() + ".provider", fileWithinMyDir);
        // setDataAndType replaces the type set above, so the chooser gets the MIME type looked up
        // from the extension: photo.jpg gives "jpg" and image/jpeg. For a name without a dot,
        // lastIndexOf returns -1, so the substring starts at 0 and the whole name is looked up as
        // an extension.
        intentShareFile.setDataAndType(path, MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileWithinMyDir.getName().substring(fileWithinMyDir.getName().lastIndexOf(".") + 1)));
        intentShareFile.putExtra(Intent.EXTRA_STREAM, path);
        intentShareFile.putExtra(Intent.EXTRA_SUBJECT, "Subject");

        startActivity(Intent.createChooser(intentShareFile, "Share File"));
    }

    /**
     * Asks for confirmation, then deletes the previewed file by the route that matches the Android
     * version.
     */
    private void DeleteProcess() {
        final Dialog conform_dialog = new Dialog(PrivateImagePreviewActivity.this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.delete_dialog);
        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView text_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView text_msg_content = conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        text_header.setText("Delete Image");
        text_msg_content.setText("Would to like to Delete this image?");
        btn_yes.setText("Delete");
        btn_no.setText("Cancel");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);

                // On Android 11 and later the file is removed through its MediaStore row, where
                // the system can ask the user for consent. Older versions delete the file
                // directly, trigger a rescan, and close the screen at once.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    deleteImage();
                } else {
                    File fileBackupImage = new File(path);
                    deleteFileAndRescan(fileBackupImage); //removing deleted image from phone directory
                    refresh_lst();
                }
                // On the older route refresh_lst has already called finish, and the dialog is
                // still dismissed here.
                conform_dialog.dismiss();

            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    /**
     * When no MediaStore row matches the path, mediaId is 0 and the URI built points at id 0.
     */
    public void deleteImage() {
        long mediaId = getFilePathToMediaID(path, this);

        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), mediaId);

        delete(deleteConsentLauncher, uri);
    }

    /**
     * Looks up the MediaStore Files row whose DATA column equals the given path exactly. It
     * returns 0 when nothing matches, and when several rows match, the last one read wins. The id
     * is read as a string and parsed to long.
     */
    public long getFilePathToMediaID(String mediaPath, Context context) {
        long id = 0;
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");

        String selection = MediaStore.Files.FileColumns.DATA + "=?";
        String[] selectionArgs = {mediaPath};

        Cursor cursor = cr.query(uri, new String[]{MediaStore.Files.FileColumns._ID}, selection, selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                id = Long.parseLong(cursor.getString(columnIndex));
            }
            cursor.close();
        }

        return id;
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires. On RESULT_OK the system has done the deletion, so only
     * the list update and closing remain; if the user declines, the preview stays open.
     */
    private ActivityResultLauncher<IntentSenderRequest> deleteConsentLauncher
            = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        refresh_lst();
                    }
                }
            }
    );


    /**
     * A direct delete succeeds when the app may modify the row. Otherwise a SecurityException
     * leads to a consent request: on Android 11 and later a delete request built for this one URI,
     * and on Android 10 the action carried by a RecoverableSecurityException. Below Android 10, or
     * for any other SecurityException, pendingIntent stays null and nothing further happens, so
     * the preview stays open.
     */
    public void delete(ActivityResultLauncher<IntentSenderRequest> resolveLauncher, Uri uri) {
        ContentResolver contentResolver = getContentResolver();
        try {
            // refresh_lst runs whenever delete returns without throwing, whatever row count it
            // reports.
            contentResolver.delete(uri, null, null);
            refresh_lst();
        } catch (SecurityException e) {
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> uriList = new ArrayList<Uri>();
                uriList.add(uri);
                pendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (e instanceof RecoverableSecurityException) {
                    RecoverableSecurityException exception = (RecoverableSecurityException) e;
                    pendingIntent = exception.getUserAction().getActionIntent();
                }
            }
            if (pendingIntent != null) {
                IntentSender sender = pendingIntent.getIntentSender();
                resolveLauncher.launch(new IntentSenderRequest.Builder(sender).build());
            }
        }
    }

    /**
     * Deletes only the one file. The scan broadcast lets the media index
     * drop the removed entry.
     */
    public void deleteFileAndRescan(File fileOrDirectory) {
        File file = new File(fileOrDirectory.getAbsolutePath());
        file.delete();
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileOrDirectory.getAbsolutePath()))));
    }

    /**
     * Shows the spinner dialog, deletes path on a worker thread through deletefun, then, back on
     * the main thread, closes the spinner and runs refresh_lst.
     */
    public class DeleteFileTask extends AsyncTask<String, Void, String> {
        private Context context;

        public DeleteFileTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mDialog.show();
        }

        @Override
        public String doInBackground(String... arg0) {
            File fileBackupImage = new File(path);//removing deleted image from system directory
            deletefun(fileBackupImage);

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            mDialog.cancel();
            refresh_lst();
        }
    }

    /**
     * Every delete path ends here: the deleted path leaves the list the grid shows, and the
     * preview closes.
     */
    public void refresh_lst() {
        // Removes the first entry equal to path from the shared list, then closes the preview.
        AppHelper.filelist.remove(path);
        finish();
    }

    /**
     * Deletes depth first: every child is deleted before its parent, because File.delete does not
     * remove a directory that still has entries. A folder holding a.jpg and sub/b.jpg loses b.jpg
     * before sub, and a.jpg and sub before the folder itself.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Same depth-first removal as deleteRecursive, called on the top-level file or folder from
     * DeleteFileTask.
     */
    public void deletefun(File fileOrDirectory) {

        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();

    }

    /**
     * The banner is requested again on every resume, including the first one after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }

    // **************************  Admob Show *************************
    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, findViewById(R.id.ad_layout));
    }


    /**
     * Built in onCreate so onBackPressed finds it; both callbacks call BackScreen, so the screen
     * closes whether the ad is shown or fails to load.
     */
    private void LoadInterstitialAd() {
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
     * super.onBackPressed is not called; closing happens in BackScreen, either directly or from
     * the ad callbacks. The back arrow in the layout also routes here.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        overridePendingTransition(0, 0);
    }

    /**
     * Sets EUGeneralHelper.is_show_open_ad before finishing; the zero transition arguments turn
     * off the exit animation.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
