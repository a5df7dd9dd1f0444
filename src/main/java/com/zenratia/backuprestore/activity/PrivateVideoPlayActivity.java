/*
 * Shows one video from a path passed in the launching Intent and offers backup, restore, share and
 * delete for it. onCreate puts that path into videoList, starts playback and wires the buttons.
 * Backup and restore each confirm through a dialog, then run an AsyncTask: its worker copies the
 * file, and its post-step reads copy_failed to choose between a failure toast and the success view
 * of a shared result dialog. Backup copies into a dated folder under Downloads, and restore copies
 * into the public Movies folder. Delete goes through MediaStore with a consent launcher on Android
 * 11 and above, and through a plain file delete below that; both end in refresh_lst, which closes
 * the screen.
 */
package com.zenratia.backuprestore.activity;

import android.annotation.SuppressLint;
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
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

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
import com.zenratia.backuprestore.exporter.phonememory.ExportTask;
import com.zenratia.backuprestore.exporter.phonememory.Exporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;

public class PrivateVideoPlayActivity extends AppCompatActivity {

    /**
     * path, filePath_ and filepath all hold the same "absolutepath" extra. path feeds the delete
     * steps and refresh_lst, while filepath feeds playback, videoList and sharing.
     */
    String path;
    VideoView videoView;
    String filepath;
    String filePath_;
    /**
     * Read from the "position_" extra, and 0 when that extra is absent.
     */
    int position_;
    LinearLayout bottom_tray;
    LinearLayout restore_btn;
    LinearLayout backup_btn;
    LinearLayout share_btn, btn_share, btn_delete;
    ImageView menu_btn;
    Dialog dialog;
    /**
     * These dialog views are static so the static RestoreDone and BackupDone can reach them. Each
     * onCreate points them at the newest activity's dialog.
     */
    public static TextView textViewBackupText;
    public static RelativeLayout relativeLayoutBackup;
    public static RelativeLayout relativeLayoutMyBackups;
    public static TextView tv_success;
    /**
     * Built in Backup's call-log branch as
     * Downloads/app_name_/date/calllog_folder_name/calllog.xml.
     */
    public static File DIR;

    /**
     * In this class it only ever holds the played file's path, added in onCreate. videosRestore
     * loops over it and getAllVideoMedia_ reads its first entry.
     */
    ArrayList<String> videoList;
    /**
     * Ends up as Downloads/app_name_/<day-month-year> for the day onCreate ran. Backups go into a
     * video_folder_name subfolder of it.
     */
    File mediaStorageDir;
    Animation push_animation;
    ImageView back_img;
    /**
     * Static, so it lives as long as the process. This class only appends to it, one line per
     * restore of a non-empty list, and RestoreDone shows the whole accumulated text.
     */
    static String restore_paths = "";
    boolean isPrivate = false;
    /**
     * Makes Backup.onPostExecute start the call-log export instead of showing the success view.
     * This class only reads it.
     */
    boolean calllogs = false;
    /** Set when the copy of a backup or restore throws; the task then shows the failure toast. */
    boolean copy_failed;

    Restore restore;
    Backup backup;
    SimpleArcDialog mDialog;
    /**
     * Set in onCreate so the static BackupDone can load resources through the latest instance.
     */
    public static PrivateVideoPlayActivity video_play_activity;
    MyInterstitialAdsManager interstitialAdManager;

    Exporter.ExporterInfos exporterInfos;

    /**
     * Order of setup: the interstitial manager exists before any back press can happen, the dated
     * folder exists before any backup can run, and the dialog's static views are bound before any
     * task can show them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);

        video_play_activity = this;
        LoadInterstitialAd();

        videoList = new ArrayList<>();
        // Day-month-year joined with hyphens, so every backup made on the same day lands in one
        // folder.
        String dateFile = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

        // The Downloads/app_name_ parent is created first, and the dated child is then appended to
        // it.
        mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name_));
        mediaStorageDir.mkdirs();

        mediaStorageDir = new File(mediaStorageDir + "/" + dateFile);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        back_img = findViewById(R.id.img_back);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                onBackPressed();
            }
        });

        // An empty builder installs a VM policy with no checks enabled, replacing whatever VM
        // policy was active for this process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        mDialog = new SimpleArcDialog(this);
        videoView = findViewById(R.id.video_view);
        btn_delete = findViewById(R.id.btn_delete);
        btn_share = findViewById(R.id.btn_share);
        menu_btn = findViewById(R.id.menu_btn);
        bottom_tray = findViewById(R.id.bottom_tray);
        backup_btn = findViewById(R.id.backup_btn);
        restore_btn = findViewById(R.id.restore_btn);

        // When AppHelper.select_act is "my_backup" only the Restore button shows; otherwise only
        // Backup shows, so one screen offers just one of the two tasks.
        if (AppHelper.select_act.equals("my_backup")) {
            backup_btn.setVisibility(View.GONE);
            restore_btn.setVisibility(View.VISIBLE);
        } else {
            backup_btn.setVisibility(View.VISIBLE);
            restore_btn.setVisibility(View.GONE);
        }

        share_btn = findViewById(R.id.share_btn);

        // Shared by Backup and Restore, and not cancelable. It stays up until the user taps the
        // my-backups area, which cancels it, or until a failed copy dismisses it.
        dialog = new Dialog(PrivateVideoPlayActivity.this, R.style.MyDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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

        restore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog conform_dialog = new Dialog(PrivateVideoPlayActivity.this, R.style.TransparentBackground);
                conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                conform_dialog.setContentView(R.layout.dialog_restore);

                Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
                Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        conform_dialog.dismiss();
                        // A fresh Restore is made for every confirmation because an AsyncTask
                        // instance can execute only once.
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
        backup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog conform_dialog = new Dialog(PrivateVideoPlayActivity.this, R.style.TransparentBackground);
                conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                conform_dialog.setContentView(R.layout.deletedialog);

                TextView btn_yes = conform_dialog.findViewById(R.id.Yes_del);
                TextView btn_no = conform_dialog.findViewById(R.id.No_del);

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        conform_dialog.dismiss();
                        // A fresh Backup each time, for the same single-execution rule.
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
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareProcess();
            }
        });

        menu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // Toggles the bottom action tray between shown and gone.
                if (bottom_tray.getVisibility() == View.VISIBLE) {
                    bottom_tray.setVisibility(View.GONE);
                } else {
                    bottom_tray.setVisibility(View.VISIBLE);
                }
            }
        });
        position_ = getIntent().getIntExtra("position_", 0);
        filePath_ = getIntent().getStringExtra("absolutepath");
        path = getIntent().getStringExtra("absolutepath");
        isPrivate = getIntent().getBooleanExtra("isprivate", false);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);

        // A missing "absolutepath" extra leaves this null, and new File(null) below throws
        // NullPointerException, so the launching Intent must carry it.
        filepath = getIntent().getStringExtra("absolutepath");
        getDir("Videos", Context.MODE_PRIVATE);

        File file = new File(filepath);
        // Requests read access for everyone, not only the owner (ownerOnly is false), where the
        // file system supports it. The boolean result is not used.
        file.setReadable(true, false);

        videoView.setVideoURI(Uri.parse(file.toURI().toString()));
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        videoView.start();

        // The only entry videoList gets in this class.
        videoList.add(filepath);

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareProcess();
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteProcess();
            }
        });

    }

    /**
     * Copies every entry of videoList into the public Movies folder. A file already there with the
     * same name is kept, not overwritten. The first exception ends the loop and marks the copy as
     * failed. restore_paths is appended before any copy, so it is extended even when a copy fails.
     */
    private void videosRestore() {
        // Concatenating with "" turns the public Movies File into a path string for the new File.
        File direct = new File("" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        if (!direct.exists()) {
            direct.mkdirs();
        }
        try {
            if (videoList.size() > 0) {
                restore_paths = restore_paths + "All Video restore at :" + direct.getAbsolutePath() + "\n\n";
            }
            for (int i = 0; i < videoList.size(); i++) {
                File from = new File(videoList.get(i));
                // Example: restoring /x/clip.mp4 targets Movies/clip.mp4. If that name already
                // exists, the copy is skipped and copy_failed stays false.
                File to = new File(direct.toString() + "/" + from.getName());
                if (!to.exists()) {
                    PrivateVideoPlayActivity.copyFile(from, new File(direct.toString() + "/" + from.getName()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            copy_failed = true;
        }
    }

    /**
     * Opening the output stream truncates destFile, so the whole source replaces its contents. If
     * the copy throws, destFile is deleted again, since callers skip existing names and a later
     * run would not retry it.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        // Both start null so the finally block closes only the channels that were actually opened.
        FileChannel fileChannelSrc = null;
        FileChannel fileChannelDst = null;
        try {
            fileChannelSrc = new FileInputStream(sourceFile).getChannel();
            fileChannelDst = new FileOutputStream(destFile).getChannel();
            // Writes from position 0 of the destination, taking up to the source size as read at
            // this moment.
            fileChannelDst.transferFrom(fileChannelSrc, 0, fileChannelSrc.size());
        } catch (IOException e) {
            // An empty or partial copy left here would be skipped as done by a later run.
            destFile.delete();
            throw e;
        } finally {
            // The opened channels are closed on success and on failure, and an IOException from
            // close reaches the caller.
            if (fileChannelSrc != null) fileChannelSrc.close();
            if (fileChannelDst != null) fileChannelDst.close();
        }
    }


    /**
     * Runs getAllVideoMedia_ off the UI thread, while onPreExecute and onPostExecute run on the UI
     * thread around it. AsyncTask makes copy_failed, set on the worker, visible in onPostExecute.
     */
    class Backup extends AsyncTask<Integer, String, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset before each run because the flag is an activity field, and an earlier failure
            // would otherwise carry over.
            copy_failed = false;
            dialog.show();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // values[0] replaces the dialog message, e.g. "Backing up videos". The same view later
            // shows the result path.
            textViewBackupText.setText(values[0]);
        }

        @Override
        protected Void doInBackground(Integer... position) {
            // If the task was cancelled before the worker started, the copy is skipped. A
            // cancelled task receives onCancelled instead of onPostExecute, so the dialog is left
            // as it is.
            if (!isCancelled()) {
                publishProgress("Backing up videos");
                getAllVideoMedia_();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (dialog != null) {
                // Call-log branch: it creates the dated call-log folder, replaces calllog.xml with
                // an empty file, then hands the still-open dialog to ExportTask for the first
                // exporter id. The video copy result is not reported in this branch.
                if (calllogs) {
                    String dateFile = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

                    DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + getResources().getString(R.string.app_name_));
                    DIR.mkdirs();

                    DIR = new File(DIR + "/" + dateFile);
                    if (!DIR.exists()) {
                        DIR.mkdirs();
                    }

                    DIR = new File(DIR.toString() + "/" + getResources().getString(R.string.calllog_folder_name));
                    if (!DIR.exists()) {
                        DIR.mkdirs();
                    }
                    DIR = new File(DIR.toString() + "/" + "calllog.xml");
                    try {
                        // Deleting and then recreating leaves an empty calllog.xml either way. An
                        // IOException is only logged, and the export still starts.
                        if (DIR.exists()) {
                            DIR.delete();
                            DIR.createNewFile();
                        } else {
                            DIR.createNewFile();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                    exporterInfos = Exporter.getExporterInfos(PrivateVideoPlayActivity.this);
                    // Needs at least one exporter id; an empty ids array throws here on the UI
                    // thread.
                    ExportTask exportTask = new ExportTask(dialog, exporterInfos.ids[0], PrivateVideoPlayActivity.this);
                    exportTask.execute();
                } else if (copy_failed) {
                    dialog.dismiss();
                    Toast.makeText(PrivateVideoPlayActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else {
                    BackupDone();
                }
            }
        }
    }

    /**
     * Switches the dialog from progress to result by showing the success area and the my-backups
     * button. The message is then replaced with every restore line gathered in restore_paths. It
     * touches views, so it must run on the UI thread, as it does from onPostExecute.
     */
    public static void RestoreDone() {
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);
        tv_success.setText("Restore done successfully");
        textViewBackupText.setText(restore_paths);
    }

    /**
     * Shows the app's top Downloads folder, not the dated video subfolder the copy went into.
     * Because the method is static, it loads resources through video_play_activity.
     */
    public static void BackupDone() {
        relativeLayoutBackup.setVisibility(View.VISIBLE);
        relativeLayoutMyBackups.setVisibility(View.VISIBLE);
        tv_success.setText("Backup done successfully");
        textViewBackupText.setText(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + video_play_activity.getResources().getString(R.string.app_name_));
    }

    /**
     * Copies the first entry of videoList into the dated backup folder, under video_folder_name.
     * The copy block runs twice. The second attempt fires only if the first left no destination
     * file, as a failed copyFile_ does, and it catches only IOException; its failure marks the
     * copy as failed. videoList must be non-empty: the second get(0) is outside any try, so an
     * empty list throws on the worker thread.
     */
    public ArrayList<String> getAllVideoMedia_() {
        HashSet<String> videoSet = new HashSet<String>();
        try {

            // Destination is mediaStorageDir/video_folder_name/<source name>. For example,
            // /x/clip.mp4 goes to Downloads/app_name_/<date>/video_folder_name/clip.mp4.
            File direct = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.video_folder_name));
            if (!direct.exists()) {
                direct.mkdirs();
            }
            File from = new File(videoList.get(0));
            File to = new File(direct.toString() + "/" + from.getName());
            // An existing name counts as already backed up, so a second backup of the same file on
            // the same day copies nothing and still reports success.
            if (!to.exists()) {
                copyFile_(from, new File(direct.toString() + "/" + from.getName()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        File direct = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.video_folder_name));
        if (!direct.exists()) {
            direct.mkdirs();
        }
        File from = new File(videoList.get(0));
        File to = new File(direct.toString() + "/" + from.getName());
        // A missing destination here means the first attempt failed before creating it, or
        // copyFile_ deleted it after a failed copy.
        if (!to.exists()) {

            try {
                copyFile_(from, new File(direct.toString() + "/" + from.getName()));
            } catch (IOException e) {
                e.printStackTrace();
                copy_failed = true;
            }
        }
        return new ArrayList<String>(videoSet);
    }


    /**
     * Same steps as copyFile. The backup path calls this one, and the restore path calls copyFile.
     */
    public static void copyFile_(File sourceFile, File destFile) throws IOException {
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        FileChannel fileChannelSrc = null;
        FileChannel fileChannelDst = null;
        try {
            fileChannelSrc = new FileInputStream(sourceFile).getChannel();
            fileChannelDst = new FileOutputStream(destFile).getChannel();
            fileChannelDst.transferFrom(fileChannelSrc, 0, fileChannelSrc.size());
        } catch (IOException e) {
            // An empty or partial copy left here would be skipped as done by a later run.
            destFile.delete();
            throw e;
        } finally {
            if (fileChannelSrc != null) fileChannelSrc.close();
            if (fileChannelDst != null) fileChannelDst.close();
        }
    }

    /**
     * Mirrors Backup for the restore into Movies: the same shared dialog and copy_failed flag, but
     * no call-log branch.
     */
    class Restore extends AsyncTask<Integer, String, Void> {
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
        protected Void doInBackground(Integer... position) {
            if (!isCancelled()) {
                publishProgress("Restoring videos");
                videosRestore();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (dialog != null) {
                // copy_failed is only set in videosRestore's catch, so a skipped existing file
                // still reports success.
                if (copy_failed) {
                    dialog.dismiss();
                    Toast.makeText(PrivateVideoPlayActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else {
                    RestoreDone();
                }
            }
        }
    }

    /**
     * Shares the played file through FileProvider under the authority <package>.provider. The
     * manifest must declare that provider with a path covering this file, or getUriForFile throws
     * IllegalArgumentException.
     */
    private void ShareProcess() {
        File fileWithinMyDir = new File(filepath);
        Intent target = new Intent(Intent.ACTION_SEND);
        // setDataAndType below sets the data and the type together, so it replaces this type.
        target.setType("vnd.android.cursor.dir/email");

        Uri fileURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", fileWithinMyDir);

        MimeTypeMap ms = MimeTypeMap.getSingleton();
        // The MIME type comes from the text after the last dot: "clip.mp4" gives "mp4" and then
        // "video/mp4". A name with no dot gives index -1 + 1 = 0, so the whole name is looked up
        // and the type can be null.
        target.setDataAndType(fileURI, ms.getMimeTypeFromExtension(fileWithinMyDir.getName().substring(fileWithinMyDir.getName().lastIndexOf(".") + 1)));
        // ACTION_SEND receivers read the attachment from EXTRA_STREAM, so the same content URI
        // goes there too.
        target.putExtra(Intent.EXTRA_STREAM, fileURI);
        target.putExtra(Intent.EXTRA_SUBJECT, "Subject");

        Intent intent = Intent.createChooser(target, "Share File");
        startActivity(intent);
    }


    /**
     * Confirms with a dialog whose texts are set in code. On Yes it deletes through MediaStore on
     * Android 11 and above, or directly on the file below that.
     */
    private void DeleteProcess() {
        final Dialog conform_dialog = new Dialog(PrivateVideoPlayActivity.this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.delete_dialog);

        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txt_title = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_message = conform_dialog.findViewById(R.id.dialog_conform_txt_message);

        txt_title.setText("Delete Video");
        txt_message.setText("Would to like to Delete this Video?");
        btn_yes.setText("Delete");
        btn_no.setText("Cancel");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);

                /*======================================(ANDROID 11 and Above support)===========================================*/

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On Android 11 and above MediaStore may ask the user for consent before
                    // anything is removed. refresh_lst then runs either from delete or from the
                    // consent callback.
                    deleteImage();
                } else {
                    // Older versions delete the file itself and notify the media scanner, then
                    // close the screen whatever delete returned.
                    File fdelete = new File(path);
                    deleteFileAndRescan(fdelete);
                    refresh_lst();
                }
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


    public void deleteFileAndRescan(File fileOrDirectory) {
        // Rebuilding from the absolute path resolves a relative path against the current directory
        // before the delete and the scan.
        fileOrDirectory = new File(fileOrDirectory.getAbsolutePath());
        fileOrDirectory.delete();
        // A scan request for the now-missing path lets the media store drop its entry.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileOrDirectory.getAbsolutePath()))));
    }

    /**
     * Maps path to its MediaStore row id and asks delete to remove that row from the external
     * Video collection.
     */
    public void deleteImage() {
        /*======================================(AFTER ANDROID 11 WORKING)===========================================*/

        long id = getFilePathToMediaID(path, this);
        // With no matching row the id is 0, and the URI ends in /0.
        Uri uri = ContentUris.withAppendedId(
                MediaStore.Video.Media.getContentUri("external"), id);

        delete(deleteConsentLauncher, uri);

    }

    /**
     * Finds rows in the external Files collection whose DATA column equals mediaPath exactly, and
     * returns 0 when the cursor is null or empty. With several matches the loop keeps overwriting
     * id, so the last row wins; for example, rows 12 and 40 return 40.
     */
    public long getFilePathToMediaID(String mediaPath, Context context) {
        long id = 0;
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.MediaColumns.DATA;
        String[] selectionArgs = {mediaPath};
        String[] projection = {MediaStore.MediaColumns._ID};
        Cursor cursor = cr.query(uri, projection, selection + "=?", selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 for an absent column, hence the lint suppression. _ID
                // is in the projection, so it is present here.
                @SuppressLint("Range") String _id =
                        cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                id = Long.parseLong(_id);
            }
            cursor.close();
        }
        return id;
    }

    /*===================(ANDROID 11 and Above Implementation)========================*/

    public void delete(ActivityResultLauncher<IntentSenderRequest> consentLauncher, Uri imageUri) {
        // Tries a direct delete first. Only when the resolver throws SecurityException does it
        // build a system consent request and launch it.
        ContentResolver resolver = getContentResolver();

        PendingIntent pendingIntent = null;
        try {
            // delete request using the resolver
            resolver.delete(imageUri, null, null);
            // Reached only when delete did not throw. The number of removed rows is not looked at,
            // so zero rows still closes the screen.
            refresh_lst();
        } catch (SecurityException securityException) {
            // On Android 11 and above, createDeleteRequest builds a system prompt for this single
            // URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ArrayList<Uri> uris = new ArrayList<>();
                uris.add(imageUri);
                pendingIntent = MediaStore.createDeleteRequest(resolver, uris);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Handle File delete for Android Q
                if (securityException instanceof RecoverableSecurityException) {
                    // On Android 10 the exception itself carries the user action that grants
                    // access. Any other SecurityException leaves pendingIntent null, and nothing
                    // is launched.
                    pendingIntent = ((RecoverableSecurityException) securityException).getUserAction().getActionIntent();
                }
            }
            // if need to show consent dialog to delete media, launch it
            if (pendingIntent != null) {
                // Wrapping the sender lets the registered launcher start it and report the outcome
                // to the callback below.
                IntentSender sender = pendingIntent.getIntentSender();
                IntentSenderRequest request = new IntentSenderRequest.Builder(sender).build();
                consentLauncher.launch(request);
            }
        }
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before it reaches STARTED. Registering any later throws IllegalStateException.
     */
    private ActivityResultLauncher<IntentSenderRequest> deleteConsentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // RESULT_OK means the user approved and the system removed the item. A
                            // refusal leaves both the file and the screen open.
                            if (result.getResultCode() == RESULT_OK) {
                                // execute your desired task when user approved for deleting the file.
                                refresh_lst();
                            }
                        }
                    });


    /**
     * Takes the deleted path out of the list the grid shows and closes the viewer; used as the
     * end step after a delete.
     */
    public void refresh_lst() {
        // Removes by value, using the String path. If the list holds no equal entry nothing
        // changes, and the screen still closes.
        AppHelper.filelist.remove(path);
        finish();

    }

    // Call this method passing the directories:
    static void deleteRecursive(File fileOrDirectory) {

        // Depth-first, so children go before their parent, because File.delete does not remove a
        // non-empty directory. The boolean results are discarded.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }


    // Call this method passing the directories:
    public void deletefun(File fileOrDirectory) {
        // Instance entry point with the same behaviour as deleteRecursive, whose recursion it
        // reuses for the children.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();

    }

    /**
     * The banner is requested on every resume, so returning from the share chooser or the delete
     * prompt loads it again.
     */
    @Override
    public void onResume() {
        super.onResume();

        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();

    }

    private void LoadBannerAd() {
        // Places the banner into the ad_layout view of this screen.
        AdNetworkClass.ShowBannerAd(this, findViewById(R.id.ad_layout));
    }

    /**
     * BackScreen runs once the interstitial has been shown, and also when it fails.
     */
    private void LoadInterstitialAd() {
        // An anonymous subclass, so both ad outcomes close the screen. It is created in onCreate,
        // before any back press can reach onBackPressed.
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
     * The activity closes once the interstitial is closed, or at once when there is none to show.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        // Removes the transition animation for the pending finish. BackScreen does the same after
        // its own finish.
        overridePendingTransition(0, 0);
    }

    /**
     * Sets the shared EUGeneralHelper.is_show_open_ad flag before closing, then removes the exit
     * animation.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

}
