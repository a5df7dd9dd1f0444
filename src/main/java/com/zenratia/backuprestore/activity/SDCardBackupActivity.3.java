package com.zenratia.backuprestore.activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import com.zenratia.backuprestore.R;
import com.zenratia.backuprestore.classes.AppHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SDCardBackupActivity extends AppCompatActivity {

    List<PackageInfo> appList ;
    int appCount = 0 ;

    public static void copyFile_(File sourceFile, File destFile) throws IOException {
        // The destination is created when it is missing. If it already exists, it is overwritten.
        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source           = new FileInputStream(sourceFile).getChannel();
            destination      = new FileOutputStream(destFile).getChannel();
            // This copies the whole source, starting at position 0, in one call. FileOutputStream
            // has already truncated any existing destination content.
            destination.transferFrom(source, 0, source.size());
        } finally {
            // The finally block closes both channels whether or not the transfer succeeded. A null
            // check is needed because a channel is null if opening it threw.
            if (source != null)      source.close();
            if (destination != null) destination.close();
        }
    }

    public static String readableFileSize(long size) {
        // Zero and negative sizes both return a bare "0" with no unit.
        if (size <= 0) {
            return "0";
        } else {
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // The unit index is the base-1024 order of magnitude, truncated toward zero. For
            // example, 1536 gives log10(1536)/log10(1024) ≈ 1.06, so the index is 1 and the result
            // is 1536/1024 = "1.5 KB".
            int digitGroups      = (int) (Math.log10(size) / Math.log10(1024));
            return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
    }

    private void appBackup(){

        PackageManager pm = getApplicationContext().getPackageManager();
        appList           = pm.getInstalledPackages(0);
        // The second query gives AppHelper its own list, so it does not share the appList
        // instance. Both lists include system packages.
        AppHelper.nextAct_app_List = pm.getInstalledPackages(0);

        // count only user-installed (non-system) apps
        for(int i=0; i<appList.size(); i++) {

            if((appList.get(i).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 ) {

                // appCount is not reset here, so each call adds to the previous count.
                appCount = appCount + 1 ;
            }
        }

    }

    /**
     * This reads the stream to its end into memory. The stream is not closed here, so the caller
     * still owns it.
     */
    public byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        // read may fill only part of the buffer, so only len bytes are written. The loop ends at
        // end of stream, which read reports as -1.
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * These totals are added to on every call and are never reset here. Calling a getAllXMedia
     * method again adds its sizes on top of the earlier totals.
     */
    long videosSize,imagesSize,audiosSize;

    /*************************************************************************************************************************************************
     Getting all media path
     ***************************************************************************************************************************************************/
    public ArrayList<String> getAllVideoMedia() {
        // Keeping paths in a set merges any path reported by both the internal and the external
        // store. The returned list has no defined order.
        Set<String> allVideos = new HashSet<>();
        Uri videos;
        String[] projection = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};

        //internal storage files
        videos = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
        Cursor cursorInternal = getContentResolver().query(videos, projection, null, null, null);


        try {
            if (cursorInternal.getCount() == 0) {
                cursorInternal.close();
            } else {
                // A do-while is used because the count is known to be above zero, so moveToFirst
                // lands on a row.
                cursorInternal.moveToFirst();

                do {
                    // Any path that contains the R.string.app_name_ text is left out of both the
                    // list and the size total.
                    if (!cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        allVideos.add(cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        long size = getFileSize(new File(cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))));
                        videosSize = videosSize + size;
                    }

                } while (cursorInternal.moveToNext());
                cursorInternal.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //external storage files
        videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The external store is queried after the internal one, and its sizes add to the same
        // videosSize total.
        Cursor cursor = getContentResolver().query(videos, projection, null, null, null);

        try {
            if (cursor.getCount() == 0) {
                cursor.close();
            } else {

                cursor.moveToFirst();

                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                        allVideos.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        long size = getFileSize(new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))));
                        videosSize = videosSize + size;

                    }


                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>(allVideos);
    }

    public ArrayList<String> getAllImageMedia() {
        Set<String> allImages = new HashSet<>();
        Uri images;
        String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};

        //internal storage files
        images = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        Cursor cursorInternal = getContentResolver().query(images, projection, null, null, null);


        try {
            if (cursorInternal.getCount() == 0) {
                cursorInternal.close();
            } else {
                cursorInternal.moveToFirst();

                do {
                    if (!cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            allImages.add(cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                            long size = getFileSize(new File(cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))));
                            imagesSize = imagesSize + size;

                    }

                } while (cursorInternal.moveToNext());
                cursorInternal.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //external storage files
        images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Cursor cursor = getContentResolver().query(images, projection, null, null, null);

        try {
            if (cursor.getCount() == 0) {
                cursor.close();
            } else {

                cursor.moveToFirst();

                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {

                            allImages.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                        long size = getFileSize(new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))));
                        imagesSize = imagesSize + size;

                    }


                } while (cursor.moveToNext());

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>(allImages);
    }

    public ArrayList<String> getAllAudioMedia() {
        Set<String> allAudio = new HashSet<>();
        Uri audio;
        String[] projection = new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME};

        //internal storage files
        audio = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        Cursor cursorInternal = getContentResolver().query(audio, projection, null, null, null);


        try {
            if (cursorInternal.getCount() == 0) {
                cursorInternal.close();
            } else {
                cursorInternal.moveToFirst();

                do {
                    if (!cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        allAudio.add(cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        long size = getFileSize(new File(cursorInternal.getString(cursorInternal.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))));
                        audiosSize = audiosSize + size;
                    }

                } while (cursorInternal.moveToNext());
                cursorInternal.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //external storage files
        audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(audio, projection, null, null, null);

        try {
            if (cursor.getCount() == 0) {
                cursor.close();
            } else {

                cursor.moveToFirst();

                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        allAudio.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                        long size = getFileSize(new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))));
                        audiosSize = audiosSize + size;

                    }

                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>(allAudio);
    }

    /*************************************************************************************************************************************************
    Getting all media path end
     ***************************************************************************************************************************************************/

}
