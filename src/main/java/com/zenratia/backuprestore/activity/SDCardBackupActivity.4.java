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

/**
 * Activity whose shown job is to gather document-type paths from the media store and total their
 * sizes into filesSize.
 */
public class SDCardBackupActivity extends AppCompatActivity {
    /**
     * Running total that this method only ever adds to and never resets, so calling it twice adds
     * every matched file's size again. It takes one getFileSize result for each accepted row that
     * is not a directory. Example: two accepted files for which getFileSize returns 1000 and 2500
     * raise it by 3500.
     */
    long filesSize;

    /**
     * Collects the paths of document-type files from the internal and external
     * media stores, skipping paths that contain the app name, and adds the sizes
     * of the non-directory entries to {@code filesSize}.
     */
    public ArrayList<String> getAllFiles_Media() {
        // A set, so a path returned by several queries is listed only once. This can happen when
        // two extensions map to the same MIME type, or when a path comes back from both the
        // internal and the external volume.
        HashSet<String> names = new HashSet<>();
        String mimeType, selection;
        String[] selectionArgs;
        Cursor cursor;
        Uri uri;

        // pdf
        uri = MediaStore.Files.getContentUri("internal");
        // Until the reassignment further down, uri is the internal volume. All queries and the
        // per-file checks run synchronously on the calling thread.
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        // getMimeTypeFromExtension returns null for an extension the platform has no mapping for.
        // The whole block is then skipped and no pdf rows from the internal volume are read.
        if (mimeType != null) {
            // The MIME string is passed as a bound argument to the single placeholder rather than
            // joined into the SQL. The test is exact equality, so rows stored under any other MIME
            // type, or with no MIME type, never match.
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            // A null projection returns every column, which getColumnIndexOrThrow needs in order
            // to find DATA by name. A null sort order leaves row order to the provider.
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            // Any exception in this block is printed and then swallowed, so the following types
            // still run. Paths and sizes added before the failing row stay in names and filesSize.
            try {
                // An empty cursor is only closed. Skipping the loop matters because the loop reads
                // the first row without checking that it exists.
                if (cursor.getCount() != 0) {
                    // The return value can be ignored because a non-zero count guarantees there is
                    // a first row.
                    cursor.moveToFirst();
                    // This loop works like a do-while: the current row is handled first, then the
                    // cursor advances. That way the row moveToFirst landed on is included.
                    while (true) {
                        // Rows whose DATA path contains the app_name_ string anywhere are left out
                        // of both the list and the size total. The match is a case-sensitive
                        // substring test on the full path, so it hits folder names as well as file
                        // names. A row with a null DATA value throws here, and the catch below
                        // ends this type's scan at that row.
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            // Adding a path the set already holds leaves the set unchanged.
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // Directories still go into the result list, but they are not sized.
                            // Only entries that are not directories add to filesSize.
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                // A long sum across all queries of both volumes.
                                filesSize += fileSize1;
                            }
                        }
                        // moveToNext returns false after the last row, and that is the only way
                        // out of the loop.
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    // Both branches close the cursor once the rows have been read, so the next
                    // block can reuse the variable.
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                // Printing is the only reaction to the error. Nothing is rethrown, and the method
                // still returns what it has collected.
                e.printStackTrace();
            }
        }

        //doc
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        // This block runs even if the pdf block failed. It is skipped when no MIME type is mapped
        // for doc, and otherwise repeats the pdf steps against the internal volume.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //ppt
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        // Skipped when ppt has no MIME mapping. The filtering, exclusion and size rules are the
        // same as in the pdf block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xls
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        // Skipped when xls maps to no MIME type. Any failure here is caught inside this block and
        // leaves the earlier results intact.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //txt
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        // Skipped when txt has no MIME mapping. Each matching internal path joins the shared set
        // once, however many blocks return it.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //zip
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
        // Skipped when zip has no MIME mapping. Accepted paths that are not directories add their
        // size to filesSize.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xml
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
        // Skipped when xml has no MIME mapping. The steps match the pdf block, with exclusion by
        // the app_name_ substring.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //docx
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        // Skipped when docx maps to no MIME type. An exception ends only this type's scan.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xhtml
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
        // Skipped when xhtml has no MIME mapping. If it shares a MIME type with another extension,
        // those rows come back again here and the set keeps one copy of each path.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //html
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
        // Skipped when html has no MIME mapping. Rows already found by another block with the same
        // MIME type are returned again, but the list still holds each path once.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //htm
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
        // Skipped when htm has no MIME mapping. The same dedupe applies if htm and html resolve to
        // one MIME type.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //odt
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
        // Skipped when odt maps to no MIME type. The rules are the same as in the pdf block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //ods
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
        // Skipped when ods has no MIME mapping. Directories among the rows are listed but not
        // sized.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //pps
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
        // Skipped when pps has no MIME mapping. An empty result only closes the cursor.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //odp
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
        // Skipped when odp has no MIME mapping. The rules are the same as in the pdf block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //pptx
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        // Skipped when pptx maps to no MIME type. Failures stay local to this block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xlsx
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        // Skipped when xlsx has no MIME mapping. Accepted paths join the shared set.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //rtf
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
        // Skipped when rtf has no MIME mapping. The rules are the same as in the pdf block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //cer
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
        // Skipped when cer maps to no MIME type. Paths containing app_name_ are left out.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //css
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
        // Skipped when css has no MIME mapping. The rules are the same as in the pdf block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //rss
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
        // Skipped when rss has no MIME mapping. Any exception is printed and scanning moves on to
        // the next type.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //tex
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
        // Skipped when tex has no MIME mapping. The rules are the same as in the pdf block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //rar
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
        // Skipped when rar maps to no MIME type. Entries that are not directories add to
        // filesSize.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //deb
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
        // Skipped when deb has no MIME mapping. The rules are the same as in the pdf block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //tar
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
        // Skipped when tar has no MIME mapping. An empty cursor is closed and nothing is added.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //csv
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        // Skipped when csv has no MIME mapping. The rules are the same as in the pdf block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //mdb
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
        // Skipped when mdb maps to no MIME type. Failures stay local to this block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //apk
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        // Skipped when apk has no MIME mapping. The rules are the same as in the pdf block,
        // including the app_name_ exclusion.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //c
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
        // Skipped when the single-letter extension c has no MIME mapping. If it shares a MIME type
        // with cpp or h, the same rows are returned again and the set keeps one copy of each path.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //cpp
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
        // Skipped when cpp has no MIME mapping. The same dedupe applies to rows already returned
        // for another extension with the same MIME type.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //h
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
        // Skipped when h has no MIME mapping. The rules are the same as in the pdf block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //java
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
        // Skipped when java maps to no MIME type. The rules are the same as in the pdf block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //cur
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
        // Skipped when cur has no MIME mapping. Failures stay local to this block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //ico
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
        // Skipped when ico has no MIME mapping. Directories are listed but not sized.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //msi
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
        // Last internal-volume type. It is skipped when msi has no MIME mapping, and the external
        // pass below starts either way.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //external
        uri = MediaStore.Files.getContentUri("external");
        //pdf
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        // From here on uri points to the external volume, and every query below uses it. The 35
        // extensions are the same as in the internal pass, so the method issues up to 70 queries
        // in all, one fewer for each extension the platform cannot map.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //doc
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        // Runs against the external volume and is skipped when doc maps to no MIME type. Paths
        // already found on the internal volume are not listed a second time.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //ppt
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        // External volume. Skipped when ppt has no MIME mapping, with the same steps as the pdf
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xls
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        // External volume. Skipped when xls has no MIME mapping, and a failure here leaves the
        // earlier results intact.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //txt
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        // External volume. Skipped when txt has no MIME mapping, with each path kept once in the
        // shared set.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //zip
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
        // External volume. Skipped when zip maps to no MIME type, and entries that are not
        // directories add to filesSize.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xml
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
        // External volume. Skipped when xml has no MIME mapping, with the same app_name_
        // exclusion.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //docx
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        // External volume. Skipped when docx has no MIME mapping, and an exception ends only this
        // type's scan.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xhtml
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
        // External volume. Skipped when xhtml has no MIME mapping, and repeated rows under a
        // shared MIME type are deduplicated by the set.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //html
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
        // External volume. Skipped when html has no MIME mapping, with paths shared with other
        // blocks listed once.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //htm
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
        // External volume. Skipped when htm has no MIME mapping, with the same dedupe as html.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //odt
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
        // External volume. Skipped when odt maps to no MIME type, with the same steps as the pdf
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //ods
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
        // External volume. Skipped when ods has no MIME mapping, and directories are listed but
        // not sized.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //pps
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
        // External volume. Skipped when pps has no MIME mapping, and an empty result only closes
        // the cursor.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //odp
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
        // External volume. Skipped when odp has no MIME mapping, with the same steps as the pdf
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //pptx
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        // External volume. Skipped when pptx maps to no MIME type, and failures stay local to this
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //xlsx
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        // External volume. Skipped when xlsx has no MIME mapping, and accepted paths join the
        // shared set.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //rtf
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
        // External volume. Skipped when rtf has no MIME mapping, with the same steps as the pdf
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //cer
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
        // External volume. Skipped when cer maps to no MIME type, and paths containing app_name_
        // are left out.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //css
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
        // External volume. Skipped when css has no MIME mapping, with the same steps as the pdf
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //rss
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
        // External volume. Skipped when rss has no MIME mapping, and an exception is printed
        // before moving on.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //tex
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
        // External volume. Skipped when tex has no MIME mapping, with the same steps as the pdf
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //rar
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
        // External volume. Skipped when rar maps to no MIME type, and entries that are not
        // directories add to filesSize.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //deb
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
        // External volume. Skipped when deb has no MIME mapping, with the same steps as the pdf
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //tar
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
        // External volume. Skipped when tar has no MIME mapping, and an empty cursor is closed
        // with nothing added.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //csv
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        // External volume. Skipped when csv has no MIME mapping, with the same steps as the pdf
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //mdb
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
        // External volume. Skipped when mdb maps to no MIME type, and failures stay local to this
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //apk
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        // External volume. Skipped when apk has no MIME mapping, with the app_name_ exclusion
        // applied.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //c
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
        // External volume. Skipped when c has no MIME mapping, and rows shared with cpp or h
        // through one MIME type are listed once.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //cpp
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
        // External volume. Skipped when cpp has no MIME mapping, with the same dedupe through the
        // set.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //h
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
        // External volume. Skipped when h has no MIME mapping, with the same steps as the pdf
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //java
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
        // External volume. Skipped when java maps to no MIME type, with the same steps as the pdf
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //cur
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
        // External volume. Skipped when cur has no MIME mapping, and failures stay local to this
        // block.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //ico
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
        // External volume. Skipped when ico has no MIME mapping, and directories are listed but
        // not sized.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //msi
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
        // Last query of the method. It is skipped when msi has no MIME mapping, and the set is
        // returned right after.
        if (mimeType != null) {
            selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{mimeType};
            cursor = getContentResolver().query(
                    uri,
                    null, selection, selectionArgs,
                    null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    while (true) {
                        if (!cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)).contains(getResources().getString(R.string.app_name_))) {
                            names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            File file1 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            if (!file1.isDirectory()) {
                                long fileSize1 = getFileSize(file1);
                                filesSize += fileSize1;
                            }
                        }
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The result is a copy of the set, so its order is not query or type order. It is an empty
        // list, never null, when no query returns an accepted row or every query fails.
        return new ArrayList<>(names);
    }
}
