package com.zenratia.backuprestore.activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;
import com.zenratia.backuprestore.R;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Activity whose getAllFiles_Media_ scans the media store for a fixed list of extensions, on the
 * internal volume and then the external one, and copies matches into one folder under
 * mediaStorageDir.
 */
public class PhoneMemoryBackupActivity extends AppCompatActivity {

    /**
     * Root of the backup folder. getAllFiles_Media_ appends "/" plus the folder name resource to
     * it and needs it to be non-null.
     */
    File mediaStorageDir;
    /**
     * Each block in getAllFiles_Media_ declares its own local Cursor named cursor, which shadows
     * this field inside that block.
     */
    Cursor cursor;

    /* Looks up document and archive files of known types on internal and external storage,
     * copies each one not yet present into the backup folder and returns their paths. */
    public ArrayList<String> getAllFiles_Media_() {
        // Paths go into a set, so a file matched twice is returned once. This covers two
        // extensions that share one MIME type, and a path seen by both the internal and the
        // external query. The set has no order, so the order of the returned list is unspecified.
        Set<String> mediaFileList = new HashSet<>();
        // "internal" selects the internal media volume. Every block up to the external section
        // queries this URI.
        Uri internalUri = MediaStore.Files.getContentUri("internal");

        //get all pdf files on device
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        // getMimeTypeFromExtension returns null when the platform has no mapping for the
        // extension. The whole block is then skipped, including folder creation.
        if (mimeType != null) {
            // A one-element array, matching the single "?" in the selection. The count of
            // placeholders and arguments must stay equal or the query fails.
            String[] selectionArgs = {mimeType};
            // The type is bound through selectionArgs to the single "?" and not pasted into the
            // SQL. Matching is on the MIME type stored in the media table, not on the file name,
            // so a file ending in .pdf but stored under another type is not found. A null
            // projection returns all columns, and a null sort order leaves row order to the
            // provider.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            // The try covers reading, folder creation and copying for this one type, so a failure
            // here does not stop the types that follow.
            try {
                // The do-while below reads a row before it tests moveToNext, so it must not start
                // on an empty cursor: with no rows, moveToFirst returns false and getString would
                // throw. This check also keeps the backup folder from being created when nothing
                // matched.
                if (cursor.getCount() != 0) {
                    // The folder path is built only after at least one row matched, from
                    // mediaStorageDir, "/" and the folder name resource; a root of /data/x and a
                    // name of Docs give /data/x/Docs. mediaStorageDir must be set before this
                    // method runs. If it is null, toString throws, the catch below takes it, and
                    // this type adds nothing.
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        // mkdirs also creates any missing parent. It can run once per matching
                        // type, but after the first success exists() is true and the call is
                        // skipped.
                        mediaFolder.mkdirs();
                    }
                    // The result is not checked because the non-zero count above guarantees a
                    // first row.
                    cursor.moveToFirst();
                    // Each pass handles one row. moveToNext at the bottom returns false after the
                    // last row, which ends the loop.
                    do {
                        // skip paths containing the app name
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            // The path is recorded before the directory and existence checks. The
                            // result therefore lists every matched path outside the excluded name,
                            // including directories and files skipped as already backed up, not
                            // only the files copied on this call.
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // Built from the same DATA string just added to the set, the absolute
                            // path of the file in the media table.
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // copy only files that are not in the backup folder yet
                            if (!file.isDirectory()) {
                                // The backup folder is flat. The target is the backup folder plus
                                // the bare source name, so Download/report.pdf and
                                // Documents/report.pdf both map to <backup folder>/report.pdf.
                                // Only the first one reached is copied, but both paths are still
                                // returned.
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    // getAllFiles_Media_ returns only after copyFile_ has been
                                    // called for every new name on both volumes. Its return value
                                    // is never consulted by the caller.
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    // Closing on the non-empty branch releases the cursor before the next type
                    // opens its own.
                    cursor.close();
                } else {
                    // An empty result still holds an open cursor, so it is closed here as well.
                    cursor.close();
                }
            } catch (Exception e) {
                // Anything thrown while reading rows or copying ends this type's loop at that row.
                // Paths added before it stay in the set, and the next type is still queried.
                e.printStackTrace();
            }

        }

        //get all doc files on device
        String mimeType1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        // "doc" gets its own lookup; a missing mapping skips only this block.
        if (mimeType1 != null) {
            String[] selectionArgs = {mimeType1};

            // Same internal URI as the pdf block. Rows add to the same set, so a path already
            // added earlier is not stored twice.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                // The same empty-cursor guard. With no "doc" rows, neither the folder nor the loop
                // is touched.
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));

                            if (!file.isDirectory()) {
                                // Existence is checked on every row just before copying. A name
                                // copied earlier in this same loop, or by the pdf block, also
                                // counts, so it is skipped.
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                // A failure while handling "doc" rows leaves the paths from the pdf block in the
                // set.
                e.printStackTrace();
            }

        }

        //get all ppt files on device
        String mimeType2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        // "ppt" and "pps" are queried separately. If both resolve to one type, the later query
        // finds the same rows and adds nothing new.
        if (mimeType2 != null) {
            String[] selectionArgs = {mimeType2};
            // Internal volume, exact equality on the stored type string, with no wildcard.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // Rows that are folders are returned but never copied.
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all xls files on device
        String mimeType3 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        // "xls" and "xlsx" are looked up independently. A missing mapping for one does not skip
        // the other.
        if (mimeType3 != null) {
            String[] selectionArgs = {mimeType3};
            // The query result is limited to rows whose stored type equals the mapping of "xls".
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all txt files on device
        String mimeType4 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        // The plain text lookup. A null here skips this block and nothing else.
        if (mimeType4 != null) {
            String[] selectionArgs = {mimeType4};
            // The selection is an exact equality test on the stored type string, so a row stored
            // under a related text type is not returned here.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        // The excluded-name test runs before anything is stored, so text files on
                        // a path containing that string never reach the set.
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all zip files on device
        String mimeType5 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
        // Archives go into the same flat folder as documents. a.zip and a.pdf differ in name, so
        // both are kept.
        if (mimeType5 != null) {
            String[] selectionArgs = {mimeType5};
            // Internal volume query for the "zip" mapping; the rows share the set with every other
            // type.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    // The target name keeps the extension from the source, so the
                                    // backed-up file keeps its original name.
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all xml files on device
        String mimeType6 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
        // If "xml" has no mapping, this block is skipped.
        if (mimeType6 != null) {
            String[] selectionArgs = {mimeType6};
            // Every row whose stored type equals the "xml" mapping is matched, wherever it sits on
            // the volume, apart from paths holding the excluded name.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  docx files on device
        String mimeType8 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        // "docx" has its own lookup, separate from "doc". A device can return rows for one and not
        // the other.
        if (mimeType8 != null) {
            String[] selectionArgs = {mimeType8};
            // Internal volume query for the "docx" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // The backup is keyed by name only. A newer file with a name
                                // already in the backup folder is not copied over it.
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  xhtml files on device
        String mimeType9 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
        // "xhtml" is looked up on its own. If it shares a type with another extension in this
        // list, the repeated rows are absorbed by the set and the exists check.
        if (mimeType9 != null) {
            String[] selectionArgs = {mimeType9};
            // Internal volume query for the "xhtml" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  html files on device
        String mimeType10 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
        // "html" and "htm" are separate lookups. When both resolve to the same type, the "htm"
        // block below sees the same rows again.
        if (mimeType10 != null) {
            String[] selectionArgs = {mimeType10};
            // Internal volume query for the "html" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  htm files on device
        String mimeType11 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
        // If "htm" shares its type with "html", every row here was already handled. The set
        // ignores the repeated paths and the exists check skips every copy.
        if (mimeType11 != null) {
            String[] selectionArgs = {mimeType11};
            // Internal volume query for the "htm" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  odt files on device
        String mimeType12= MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
        // A missing mapping for "odt" skips only this block.
        if (mimeType12!= null) {
            String[] selectionArgs = {mimeType12};
            // Internal volume query for the "odt" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // Folder rows under this type are kept in the result but not copied.
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  ods files on device
        String mimeType13= MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
        // "ods" is looked up separately from "xls" and "xlsx".
        if (mimeType13!= null) {
            String[] selectionArgs = {mimeType13};
            // Internal volume query for the "ods" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  pps files on device
        String mimeType14= MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
        // A null mapping for "pps" skips this block. The "ppt" block above is unaffected either
        // way.
        if (mimeType14!= null) {
            String[] selectionArgs = {mimeType14};
            // Internal volume query for the "pps" mapping; rows already seen under "ppt" add
            // nothing.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  odp files on device
        String mimeType15= MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
        // "odp" gets its own lookup and its own query.
        if (mimeType15!= null) {
            String[] selectionArgs = {mimeType15};
            // Internal volume query for the "odp" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  pptx files on device
        String mimeType16= MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        // "pptx" is separate from "ppt" and "pps".
        if (mimeType16!= null) {
            String[] selectionArgs = {mimeType16};
            // Internal volume query for the "pptx" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // A name already in the backup folder from any earlier block is
                                // not copied again.
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  xlsx files on device
        String mimeType17= MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        // "xlsx" is separate from "xls" and "ods".
        if (mimeType17!= null) {
            String[] selectionArgs = {mimeType17};
            // Internal volume query for the "xlsx" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  rtf files on device
        String mimeType18= MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
        // If "rtf" has no mapping, the block is skipped without creating the folder.
        if (mimeType18!= null) {
            String[] selectionArgs = {mimeType18};
            // Internal volume query for the "rtf" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  cer files on device
        String mimeType19= MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
        // "cer" files are treated like the document types: listed and copied by name.
        if (mimeType19!= null) {
            String[] selectionArgs = {mimeType19};
            // Internal volume query for the "cer" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // A "cer" file whose name is already in the backup folder is left
                                // as it is.
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  css files on device
        String mimeType20= MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
        // A null mapping for "css" skips this block.
        if (mimeType20!= null) {
            String[] selectionArgs = {mimeType20};
            // Internal volume query for the "css" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  rss files on device
        String mimeType21= MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
        // "rss" is looked up on its own; a null result skips only this block.
        if (mimeType21!= null) {
            String[] selectionArgs = {mimeType21};
            // Internal volume query for the "rss" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  tex files on device
        String mimeType22= MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
        // If the platform has no mapping for "tex", nothing is queried for it.
        if (mimeType22!= null) {
            String[] selectionArgs = {mimeType22};
            // Internal volume query for the "tex" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  rar files on device
        String mimeType23= MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
        // "rar" is looked up separately from "zip" and "tar".
        if (mimeType23!= null) {
            String[] selectionArgs = {mimeType23};
            // Internal volume query for the "rar" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // Archive names collide like any other: a second file with the
                                // same name is listed but not copied.
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  deb files on device
        String mimeType24= MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
        // A missing mapping for "deb" skips this block.
        if (mimeType24!= null) {
            String[] selectionArgs = {mimeType24};
            // Internal volume query for the "deb" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  tar files on device
        String mimeType25= MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
        // "tar" gets its own lookup.
        if (mimeType25!= null) {
            String[] selectionArgs = {mimeType25};
            // Internal volume query for the "tar" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  csv files on device
        String mimeType26= MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        // "csv" is looked up separately from the spreadsheet types.
        if (mimeType26!= null) {
            String[] selectionArgs = {mimeType26};
            // Internal volume query for the "csv" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // A name already copied from "txt" or another block blocks this
                                // copy only when the full name, extension included, is the same.
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  mdb files on device
        String mimeType27= MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
        // A null mapping for "mdb" skips this block.
        if (mimeType27!= null) {
            String[] selectionArgs = {mimeType27};
            // Internal volume query for the "mdb" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  apk files on device
        String mimeType28= MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        // "apk" files go through the same listing and copying as the document types.
        if (mimeType28!= null) {
            String[] selectionArgs = {mimeType28};
            // Internal volume query for the "apk" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        // The excluded-name test applies to "apk" rows as to every other type.
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  c files on device
        String mimeType29= MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
        // Single-letter extensions such as "c" and "h" are looked up like the rest, and each
        // resolves or skips on its own.
        if (mimeType29!= null) {
            String[] selectionArgs = {mimeType29};
            // Internal volume query for the "c" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  cpp files on device
        String mimeType30= MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
        // "cpp" is separate from "c" and "h". If they share a type, repeated rows are absorbed by
        // the set and the exists check.
        if (mimeType30!= null) {
            String[] selectionArgs = {mimeType30};
            // Internal volume query for the "cpp" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  h files on device
        String mimeType31= MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
        // A null mapping for "h" skips this block.
        if (mimeType31!= null) {
            String[] selectionArgs = {mimeType31};
            // Internal volume query for the "h" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  java files on device
        String mimeType32= MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
        // "java" has its own lookup.
        if (mimeType32!= null) {
            String[] selectionArgs = {mimeType32};
            // Internal volume query for the "java" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  cur files on device
        String mimeType33= MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
        // If "cur" has no mapping, this block is skipped.
        if (mimeType33!= null) {
            String[] selectionArgs = {mimeType33};
            // Internal volume query for the "cur" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  ico files on device
        String mimeType34= MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
        // "ico" is looked up on its own, separately from "cur".
        if (mimeType34!= null) {
            String[] selectionArgs = {mimeType34};
            // Internal volume query for the "ico" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all  msi files on device
        String mimeType35= MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
        // The last internal type; after it the same list is queried on the external volume.
        if (mimeType35!= null) {
            String[] selectionArgs = {mimeType35};
            // Internal volume query for the "msi" mapping.
            Cursor cursor = getContentResolver().query(internalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                // Whatever this block throws, the external section below still runs.
                e.printStackTrace();
            }
        }


        // same file types again, now on external storage
        Uri externalUri = MediaStore.Files.getContentUri("external");

        //get all pdf files on device
        String mimeType42 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        // The external blocks run only after every internal block. When a name exists on both
        // volumes, the internal file is the one already in the backup folder, and the exists check
        // skips the external one.
        if (mimeType42 != null) {
            String[] selectionArgs = {mimeType42};

            // Same type as the internal pdf block, now on the external URI. A path the internal
            // query already returned is not added to the set again.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                // Each volume has its own count, so the backup folder may first be created here if
                // nothing matched internally.
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //get all doc files on device
        String mimeType44 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        // The same mapping is looked up a second time for the external volume. A null here means
        // the internal "doc" block was skipped too.
        if (mimeType44 != null) {
            String[] selectionArgs = {mimeType44};
            // External volume query for the "doc" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // An external "doc" file whose name was already copied from the
                                // internal volume is skipped here.
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        //get all ppt files on device
        String mimeType45 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        // External lookup for "ppt"; it is null exactly when the internal one was.
        if (mimeType45 != null) {
            String[] selectionArgs = {mimeType45};
            // External volume query for the "ppt" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all xls files on device
        String mimeType46 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        // External lookup for "xls".
        if (mimeType46 != null) {
            String[] selectionArgs = {mimeType46};
            // External volume query for the "xls" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        //get all txt files on device
        String mimeType47 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        // External lookup for "txt".
        if (mimeType47 != null) {
            String[] selectionArgs = {mimeType47};
            // External volume query for the "txt" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        // The excluded-name test is the same on both volumes.
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(
                                            file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        //get all zip files on device
        String mimeType48 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
        // External lookup for "zip".
        if (mimeType48 != null) {
            String[] selectionArgs = {mimeType48};
            // External volume query for the "zip" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    // An external archive is copied only when no file of that name
                                    // was copied from the internal volume or earlier in this
                                    // section.
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        //get all xml files on device
        String mimeType49 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
        // External lookup for "xml".
        if (mimeType49 != null) {
            String[] selectionArgs = {mimeType49};
            // External volume query for the "xml" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  docx files on device
        String mimeType50 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        // External lookup for "docx".
        if (mimeType50 != null) {
            String[] selectionArgs = {mimeType50};
            // External volume query for the "docx" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // Name clashes across volumes resolve in favour of whichever file
                                // was copied first, normally the internal one.
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  xhtml files on device
        String mimeType51 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
        // External lookup for "xhtml".
        if (mimeType51 != null) {
            String[] selectionArgs = {mimeType51};
            // External volume query for the "xhtml" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  html files on device
        String mimeType52 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
        // External lookup for "html".
        if (mimeType52 != null) {
            String[] selectionArgs = {mimeType52};
            // External volume query for the "html" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  htm files on device
        String mimeType53= MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
        // External lookup for "htm". If it shares a type with "html", its rows repeat the "html"
        // block's.
        if (mimeType53!= null) {
            String[] selectionArgs = {mimeType53};
            // External volume query for the "htm" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  odt files on device
        String mimeType54= MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
        // External lookup for "odt".
        if (mimeType54!= null) {
            String[] selectionArgs = {mimeType54};
            // External volume query for the "odt" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  ods files on device
        String mimeType55= MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
        // External lookup for "ods".
        if (mimeType55!= null) {
            String[] selectionArgs = {mimeType55};
            // External volume query for the "ods" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // Folder rows on the external volume are returned but not copied.
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  pps files on device
        String mimeType56= MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
        // External lookup for "pps".
        if (mimeType56!= null) {
            String[] selectionArgs = {mimeType56};
            // External volume query for the "pps" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  odp files on device
        String mimeType57= MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
        // External lookup for "odp".
        if (mimeType57!= null) {
            String[] selectionArgs = {mimeType57};
            // External volume query for the "odp" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  pptx files on device
        String mimeType58= MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        // External lookup for "pptx".
        if (mimeType58!= null) {
            String[] selectionArgs = {mimeType58};
            // External volume query for the "pptx" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  xlsx files on device
        String mimeType59= MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        // External lookup for "xlsx".
        if (mimeType59!= null) {
            String[] selectionArgs = {mimeType59};
            // External volume query for the "xlsx" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                // A file whose name is already in the backup folder is not copied
                                // over, even if its content differs.
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  rtf files on device
        String mimeType60= MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
        // External lookup for "rtf".
        if (mimeType60!= null) {
            String[] selectionArgs = {mimeType60};
            // External volume query for the "rtf" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  cer files on device
        String mimeType61= MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
        // External lookup for "cer".
        if (mimeType61!= null) {
            String[] selectionArgs = {mimeType61};
            // External volume query for the "cer" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  css files on device
        String mimeType62= MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
        // External lookup for "css".
        if (mimeType62!= null) {
            String[] selectionArgs = {mimeType62};
            // External volume query for the "css" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  rss files on device
        String mimeType63= MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
        // External lookup for "rss".
        if (mimeType63!= null) {
            String[] selectionArgs = {mimeType63};
            // External volume query for the "rss" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  tex files on device
        String mimeType64= MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
        // External lookup for "tex".
        if (mimeType64!= null) {
            String[] selectionArgs = {mimeType64};
            // External volume query for the "tex" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  rar files on device
        String mimeType65= MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
        // External lookup for "rar".
        if (mimeType65!= null) {
            String[] selectionArgs = {mimeType65};
            // External volume query for the "rar" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  deb files on device
        String mimeType66= MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
        // External lookup for "deb".
        if (mimeType66!= null) {
            String[] selectionArgs = {mimeType66};
            // External volume query for the "deb" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  tar files on device
        String mimeType67= MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
        // External lookup for "tar".
        if (mimeType67!= null) {
            String[] selectionArgs = {mimeType67};
            // External volume query for the "tar" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  csv files on device
        String mimeType68= MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        // External lookup for "csv".
        if (mimeType68!= null) {
            String[] selectionArgs = {mimeType68};
            // External volume query for the "csv" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  mdb files on device
        String mimeType69= MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
        // External lookup for "mdb".
        if (mimeType69!= null) {
            String[] selectionArgs = {mimeType69};
            // External volume query for the "mdb" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  apk files on device
        String mimeType70= MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        // External lookup for "apk".
        if (mimeType70!= null) {
            String[] selectionArgs = {mimeType70};
            // External volume query for the "apk" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  c files on device
        String mimeType71= MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
        // External lookup for "c".
        if (mimeType71!= null) {
            String[] selectionArgs = {mimeType71};
            // External volume query for the "c" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  cpp files on device
        String mimeType72= MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
        // External lookup for "cpp".
        if (mimeType72!= null) {
            String[] selectionArgs = {mimeType72};
            // External volume query for the "cpp" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  h files on device
        String mimeType73= MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
        // External lookup for "h".
        if (mimeType73!= null) {
            String[] selectionArgs = {mimeType73};
            // External volume query for the "h" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  java files on device
        String mimeType74= MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
        // External lookup for "java".
        if (mimeType74!= null) {
            String[] selectionArgs = {mimeType74};
            // External volume query for the "java" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  cur files on device
        String mimeType75= MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
        // External lookup for "cur".
        if (mimeType75!= null) {
            String[] selectionArgs = {mimeType75};
            // External volume query for the "cur" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  ico files on device
        String mimeType76= MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
        // External lookup for "ico".
        if (mimeType76!= null) {
            String[] selectionArgs = {mimeType76};
            // External volume query for the "ico" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //get all  msi files on device
        String mimeType77= MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
        // The last external type, the same list in the same order as the internal section.
        if (mimeType77!= null) {
            String[] selectionArgs = {mimeType77};
            // External volume query for the "msi" mapping.
            Cursor cursor = getContentResolver().query(externalUri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    File mediaFolder = new File(mediaStorageDir.toString()+"/"+getResources().getString(R.string.file_folder_name));;
                    // Create folder if not exists
                    if (!mediaFolder.exists()) {
                        mediaFolder.mkdirs();
                    }
                    cursor.moveToFirst();
                    do {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            mediaFileList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file.isDirectory()) {
                                if (!new File(
                                        mediaFolder.toString() + "/" + file.getName())
                                        .exists()) {
                                    PhoneMemoryBackupActivity.copyFile_(file,
                                            new File(mediaFolder.toString() +
                                                    "/" + file.getName()));
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                // A failure in this final block still leaves every path gathered so far in the set
                // returned below.
                e.printStackTrace();
            }
        }
        // Copies the set into a new list. An empty list means no block matched anything outside
        // the excluded name, or every block was skipped or failed before adding a path.
        return new ArrayList<>(mediaFileList);
    }

}
