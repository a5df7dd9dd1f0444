package com.zenratia.backuprestore.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;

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

public class PhoneMemoryBackupActivity extends AppCompatActivity {
    ArrayList<String> contactList;
    Cursor cursor;
    int appCount = 0;
    FileOutputStream mFileOutputStream = null;

    /**
     * Opening a FileOutputStream truncates an existing destFile, so the copy replaces its contents
     * rather than appending.
     */
    public static void copyFile_(File sourceFile, File destFile) throws IOException {
        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // Copies source.size() bytes starting at offset 0 of the destination.
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Needs contactList and mFileOutputStream set before the call. It closes mFileOutputStream at
     * the end, so later get_ writes to it fail and are only logged.
     */
    private void getVcardString_() {

        cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                get_(cursor);
                // contactList.get(i) lines up with row i only if contactList started empty and
                // each get_ call added one entry.
                Log.d("TAG", "Contact " + (i + 1) + "VcF String is" + contactList.get(i));

                cursor.moveToNext();
            }
        } else {
            Log.d("TAG", "No Contacts in Your Phone");
        }

        try {
            if (mFileOutputStream != null) {
                mFileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the contact's vCard, keeps it in contactList and appends it to mFileOutputStream
    public void get_(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY);
        String lookUp = cursor.getString(columnIndex);
        Uri oUri = null;
        oUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookUp);
        try {
            FileInputStream mInputStream = getContentResolver().openAssetFileDescriptor(oUri, "r").createInputStream();
            byte[] readBytes = readBytes_(mInputStream);
            mInputStream.read(readBytes);
            // new String and getBytes use the platform default charset, so the bytes written match
            // the bytes read only when that charset round-trips them.
            String vcardString = new String(readBytes);
            contactList.add(vcardString);
            mFileOutputStream.write(vcardString.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads 1024-byte chunks until read returns -1, so the stream is at its end afterwards. The
     * stream is not closed here.
     */
    public byte[] readBytes_(InputStream oInputStream) throws IOException {
        ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = oInputStream.read(buffer)) != -1) {
            mByteArrayOutputStream.write(buffer, 0, length);
        }
        return mByteArrayOutputStream.toByteArray();
    }
    /**
     * Uses 1024-based units. For example, 1536 gives digitGroups = 1 and returns "1.5 KB", and
     * 1048576 returns "1 MB". Zero or negative sizes return "0".
     */
    public static String readableFileSize(long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        // The integer cast floors the base-1024 logarithm: 1023 gives 0 (bytes) and 1024 gives 1
        // (KB).
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    ArrayList<String> appsList;
    List<PackageInfo> appList;

    private void appBackup() {
        PackageManager packageManager;
        packageManager = getApplicationContext().getPackageManager();
        List<PackageInfo> packs = packageManager.getInstalledPackages(0);
        appList = packageManager.getInstalledPackages(0);
        // Publishes the full package list, system packages included, even though appsList below
        // keeps only non-system ones.
        AppHelper.nextAct_app_List = packs;
        for (int i = 0; i < appList.size(); i++) {
            PackageInfo p = appList.get(i);
            // Only packages without FLAG_SYSTEM are added to appsList.
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // ApplicationInfo.name is the manifest's application class name, not the label, so
                // an entry is null for apps that declare none.
                String str = p.applicationInfo.name;
                appsList.add(str);
                appCount++;
            }
        }

        // From here on, appCount holds the count of all installed packages, not the non-system
        // count from the loop.
        appCount = appList.size();
    }

    /**
     * Same walk as getVcardString_, but only fills contactList and leaves mFileOutputStream
     * untouched.
     */
    private void getVcardString() {
        Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            for (int i = 0; i < c.getCount(); i++) {
                get(c);


                Log.d("TAG", "Contact " + (i + 1) + "VcF String is" + contactList.get(i));

                c.moveToNext();
            }

        } else {
            Log.d("TAG", "No Contacts in Your Phone");
        }
    }

    public void get(Cursor c) {
        int columnIndex = c.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY);
        String lookUp = c.getString(columnIndex);
        Uri oUri = null;
        oUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookUp);
        try {
            FileInputStream mInputStream = getContentResolver().openAssetFileDescriptor(oUri, "r").createInputStream();
            byte[] readBytes = readBytes(mInputStream);
            mInputStream.read(readBytes);
            String vcardString = new String(readBytes);
            contactList.add(vcardString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public byte[] readBytes(InputStream oInputStream) throws IOException {
        ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = oInputStream.read(buffer)) != -1) {
            mByteArrayOutputStream.write(buffer, 0, length);
        }

        return mByteArrayOutputStream.toByteArray();
    }


    private void contactBackup() {
        getVcardString();
    }

    /**
     * Running byte totals filled by the getAll*Media methods. They are never reset in this class,
     * so repeated calls keep adding.
     */
    long imagesSize;
    long videosSize;
    long audiosSize;

    /**
     * Scans the internal store, then the external one. The HashSet drops paths listed in both, but
     * the size is added per row before that check, so such a path counts twice in videosSize.
     */
    public ArrayList<String> getAllVideoMedia() {
        Set<String> allVideos = new HashSet<String>();
        Uri allVideosuri = android.provider.MediaStore.Video.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(allVideosuri, projection, null, null, null);
        try {
            // A null cursor throws here and is caught, so that store is skipped and the scan
            // continues with the next one.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                    // Paths containing the app_name_ string are left out of both the list and the
                    // size total.
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        allVideos.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                        long filesize = getFileSize(new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))));
                        videosSize = videosSize + filesize;
                    }
                } while (cursor.moveToNext());
                cursor.close();
            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri ex_allVideosuri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor ex_cursor = getContentResolver().query(ex_allVideosuri, projection, null, null, null);
        try {
            if (ex_cursor.getCount() != 0) {
                ex_cursor.moveToFirst();
                do {
                    if (!ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        allVideos.add(ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                        long filesize = getFileSize(new File(ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))));
                        videosSize = videosSize + filesize;
                    }

                } while (ex_cursor.moveToNext());
                ex_cursor.close();


            } else {
                ex_cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<String>(allVideos);

    }

    /**
     * Same two-store scan as getAllVideoMedia, adding to imagesSize.
     */
    public ArrayList<String> getAllImageMedia() {
        Set<String> allImages = new HashSet<String>();
        Uri allImagesuri = android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(allImagesuri, projection, null, null, null);
        try {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        allImages.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                        long filesize = getFileSize(new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))));
                        imagesSize = imagesSize + filesize;
                    }

                } while (cursor.moveToNext());
                cursor.close();

            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri ex_allImagesuri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor ex_cursor = getContentResolver().query(ex_allImagesuri, projection, null, null, null);
        try {
            if (ex_cursor.getCount() != 0) {
                ex_cursor.moveToFirst();
                do {
                    if (!ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        allImages.add(ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                        long filesize = getFileSize(new File(ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))));
                        imagesSize = imagesSize + filesize;
                    }

                } while (ex_cursor.moveToNext());
                ex_cursor.close();
            } else {
                ex_cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<String>(allImages);

    }

    /**
     * Same two-store scan as getAllVideoMedia, adding to audiosSize.
     */
    public ArrayList<String> getAllAudioMedia() {
        Set<String> allAudios = new HashSet<String>();
        Uri allAudiosuri = android.provider.MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(allAudiosuri, projection, null, null, null);
        try {

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                    if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        allAudios.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                        long filesize = getFileSize(new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))));
                        audiosSize = audiosSize + filesize;
                    }

                } while (cursor.moveToNext());
                cursor.close();

            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri ex_allAudiosiuri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor ex_cursor = getContentResolver().query(ex_allAudiosiuri, projection, null, null, null);
        try {
            if (ex_cursor.getCount() != 0) {
                ex_cursor.moveToFirst();
                do {
                    if (!ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                        allAudios.add(ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                        long filesize = getFileSize(new File(ex_cursor.getString(ex_cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))));
                        audiosSize = audiosSize + filesize;
                    }

                } while (ex_cursor.moveToNext());
                ex_cursor.close();

            } else {
                ex_cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<String>(allAudios);

    }
}
