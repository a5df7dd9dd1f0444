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
 * Activity that lists document, archive, source and similar files found through MediaStore and
 * keeps a running total of their sizes in filesSize.
 */
public class PhoneMemoryBackupActivity extends AppCompatActivity {
    Cursor cursor;
    /**
     * Running total of getFileSize results for every non-directory path collected by
     * getAllFiles_Media. It starts at the field default of 0. This class only ever adds to it and
     * never resets it, so a second call to getAllFiles_Media adds on top of the first call's
     * total.
     */
    long filesSize ;
    // Collects file paths of the listed types from the internal and external MediaStore,
    // skipping paths that contain the app name, and adds their sizes to filesSize.
    public ArrayList<String> getAllFiles_Media() {
        // The raw HashSet removes duplicate paths. A file that matches more than one query, or is
        // returned by both the internal and external volumes, appears only once in the returned
        // list. Its size is still added once per matching row, because the result of add is never
        // checked. For example, if getFileSize returns 100 for a path that both volumes report,
        // the list holds it once and filesSize grows by 200.
        HashSet hashSet = new HashSet();
        // Every block from here until contentUri_ex is created queries the "internal" MediaStore
        // volume. The external volume is queried afterwards with the same extensions in the same
        // order.
        Uri contentUri = MediaStore.Files.getContentUri("internal");
        // getMimeTypeFromExtension returns null for an extension with no known mapping. In that
        // case the whole block is skipped, with no query and no size added.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        if (mimeType != null) {
            String[] selectionArgs = {mimeType};
            // The selection is an exact match on the mime_type column, with the value bound
            // through selectionArgs rather than concatenated into the string. The null projection
            // asks for all columns, so "_data" is available below. The null sort order leaves row
            // order to the provider.
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                // If query returns null, this call throws. The catch below then skips this
                // extension and the method carries on with the next block.
                if (cursor.getCount() != 0) {
                    // A fresh cursor sits before the first row, so moveToFirst must run before any
                    // getString. The do/while form is only reached when getCount is non-zero, so
                    // the first row always exists.
                    cursor.moveToFirst();
                    do {
                        // Paths containing the app_name_ string anywhere are left out of both the
                        // set and the total. This is a case-sensitive substring test on the full
                        // path, so a folder name or a file name containing that text is excluded.
                        // getColumnIndexOrThrow throws if the provider has no "_data" column, and
                        // that also lands in the catch for this extension.
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            // The File is built only from the path string; nothing here checks
                            // that the file exists. A stale MediaStore row whose file is gone is
                            // still added to the set, and File.isDirectory returns false for it,
                            // so it reaches getFileSize as well.
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            // Directories are kept in the returned set but contribute nothing to
                            // filesSize. Only non-directories are passed to getFileSize.
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                // filesSize is a long, and this adds to whatever total earlier
                                // blocks and earlier calls left behind.
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    // Each cursor is closed once its rows are read, before the next extension
                    // opens its own cursor.
                    cursor.close();
                } else {
                    // An empty result is closed here without reading any row.
                    cursor.close();
                }
            } catch (Exception ex) {
                // The exception is only printed, and the method keeps going with the next
                // extension. Paths added and sizes summed before the failing row stay in hashSet
                // and filesSize, so one extension can contribute part of its rows.
                ex.printStackTrace();
            }
        }

        // Each block from here on repeats the pdf steps for one more extension on the same
        // internal volume. They share the same null-mapping skip, exclusion test, directory rule
        // and exception handling.
        String mimeType1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        if (mimeType1 != null) {
            String[] selectionArgs = {mimeType1};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        if (mimeType2 != null) {
            String[] selectionArgs = {mimeType2};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType3 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        if (mimeType3 != null) {
            String[] selectionArgs = {mimeType3};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType4 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        if (mimeType4 != null) {
            String[] selectionArgs = {mimeType4};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType5 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
        if (mimeType5 != null) {
            String[] selectionArgs = {mimeType5};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String mimeType6 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
        if (mimeType6 != null) {
            String[] selectionArgs = {mimeType6};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String mimeType7 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        if (mimeType7 != null) {
            String[] selectionArgs = {mimeType7};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType8 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
        if (mimeType8 != null) {
            String[] selectionArgs = {mimeType8};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType9 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
        if (mimeType9 != null) {
            String[] selectionArgs = {mimeType9};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // If this extension maps to the same MIME type as an earlier one, the query returns the
        // same rows again. The set keeps each path once, but each non-directory's size is added
        // once more.
        String mimeType10 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
        if (mimeType10 != null) {
            String[] selectionArgs = {mimeType10};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType11 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
        if (mimeType11 != null) {
            String[] selectionArgs = {mimeType11};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType12 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
        if (mimeType12 != null) {
            String[] selectionArgs = {mimeType12};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // pps is the last internal block that excludes paths using R.string.app_name_.
        String mimeType13 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
        if (mimeType13 != null) {
            String[] selectionArgs = {mimeType13};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name_))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType14 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
        if (mimeType14 != null) {
            String[] selectionArgs = {mimeType14};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        // From this block on, including every external block, the exclusion test
                        // uses R.string.app_name instead of R.string.app_name_. A path is dropped
                        // here only if it contains the app_name text.
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType15 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        if (mimeType15 != null) {
            String[] selectionArgs = {mimeType15};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType16 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        if (mimeType16 != null) {
            String[] selectionArgs = {mimeType16};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType17 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
        if (mimeType17 != null) {
            String[] selectionArgs = {mimeType17};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType18 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
        if (mimeType18 != null) {
            String[] selectionArgs = {mimeType18};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType19 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
        if (mimeType19 != null) {
            String[] selectionArgs = {mimeType19};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType20 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
        if (mimeType20 != null) {
            String[] selectionArgs = {mimeType20};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType21 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
        if (mimeType21 != null) {
            String[] selectionArgs = {mimeType21};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType22 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
        if (mimeType22 != null) {
            String[] selectionArgs = {mimeType22};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType23 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
        if (mimeType23 != null) {
            String[] selectionArgs = {mimeType23};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType24 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
        if (mimeType24 != null) {
            String[] selectionArgs = {mimeType24};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType25 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        if (mimeType25 != null) {
            String[] selectionArgs = {mimeType25};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType26 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
        if (mimeType26 != null) {
            String[] selectionArgs = {mimeType26};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType27 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        if (mimeType27 != null) {
            String[] selectionArgs = {mimeType27};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType28 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
        if (mimeType28 != null) {
            String[] selectionArgs = {mimeType28};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType29 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
        if (mimeType29 != null) {
            String[] selectionArgs = {mimeType29};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType30 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
        if (mimeType30 != null) {
            String[] selectionArgs = {mimeType30};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType31 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
        if (mimeType31 != null) {
            String[] selectionArgs = {mimeType31};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType32 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
        if (mimeType32 != null) {
            String[] selectionArgs = {mimeType32};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType33 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
        if (mimeType33 != null) {
            String[] selectionArgs = {mimeType33};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType34 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
        if (mimeType34 != null) {
            String[] selectionArgs = {mimeType34};
            Cursor cursor = getContentResolver().query(contentUri, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // From here every query goes to the "external" MediaStore volume. The extensions are
        // checked in the same order as the internal section.
        Uri contentUri_ex = MediaStore.Files.getContentUri("external");
        // The MIME lookup is repeated for the external volume, so an extension with no mapping is
        // skipped on both volumes.
        String mimeType_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        if (mimeType_ex != null) {
            String[] selectionArgs = {mimeType_ex};
            // The cursor, selection and projection rules are the same as on the internal volume;
            // only the content URI differs.
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        // A path already collected from the internal volume, or from an earlier
                        // extension, is not added twice to the set. Its size is still added again
                        // below when it is not a directory.
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                // As on the internal volume, a failure in one extension's query or rows does not
                // stop the external pass. It only ends that extension's block.
                ex.printStackTrace();
            }
        }

        String mimeType1_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        if (mimeType1_ex != null) {
            String[] selectionArgs = {mimeType1_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType2_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        if (mimeType2_ex != null) {
            String[] selectionArgs = {mimeType2_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType3_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        if (mimeType3_ex != null) {
            String[] selectionArgs = {mimeType3_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType4_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        if (mimeType4_ex != null) {
            String[] selectionArgs = {mimeType4_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType5_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
        if (mimeType5_ex != null) {
            String[] selectionArgs = {mimeType5_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String mimeType6_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
        if (mimeType6_ex != null) {
            String[] selectionArgs = {mimeType6_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String mimeType7_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        if (mimeType7_ex != null) {
            String[] selectionArgs = {mimeType7_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType8_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
        if (mimeType8_ex != null) {
            String[] selectionArgs = {mimeType8_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType9_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
        if (mimeType9_ex != null) {
            String[] selectionArgs = {mimeType9_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType10_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
        if (mimeType10_ex != null) {
            String[] selectionArgs = {mimeType10_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType11_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
        if (mimeType11_ex != null) {
            String[] selectionArgs = {mimeType11_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType12_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
        if (mimeType12_ex != null) {
            String[] selectionArgs = {mimeType12_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType13_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
        if (mimeType13_ex != null) {
            String[] selectionArgs = {mimeType13_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType14_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
        if (mimeType14_ex != null) {
            String[] selectionArgs = {mimeType14_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType15_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        if (mimeType15_ex != null) {
            String[] selectionArgs = {mimeType15_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType16_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        if (mimeType16_ex != null) {
            String[] selectionArgs = {mimeType16_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType17_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
        if (mimeType17_ex != null) {
            String[] selectionArgs = {mimeType17_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType18_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
        if (mimeType18_ex != null) {
            String[] selectionArgs = {mimeType18_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType19_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
        if (mimeType19_ex != null) {
            String[] selectionArgs = {mimeType19_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType20_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
        if (mimeType20_ex != null) {
            String[] selectionArgs = {mimeType20_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType21_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
        if (mimeType21_ex != null) {
            String[] selectionArgs = {mimeType21_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType22_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
        if (mimeType22_ex != null) {
            String[] selectionArgs = {mimeType22_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType23_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
        if (mimeType23_ex != null) {
            String[] selectionArgs = {mimeType23_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType24_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
        if (mimeType24_ex != null) {
            String[] selectionArgs = {mimeType24_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType25_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        if (mimeType25_ex != null) {
            String[] selectionArgs = {mimeType25_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType26_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
        if (mimeType26_ex != null) {
            String[] selectionArgs = {mimeType26_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType27_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        if (mimeType27_ex != null) {
            String[] selectionArgs = {mimeType27_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType28_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
        if (mimeType28_ex != null) {
            String[] selectionArgs = {mimeType28_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType29_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
        if (mimeType29_ex != null) {
            String[] selectionArgs = {mimeType29_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType30_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
        if (mimeType30_ex != null) {
            String[] selectionArgs = {mimeType30_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType31_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
        if (mimeType31_ex != null) {
            String[] selectionArgs = {mimeType31_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType32_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
        if (mimeType32_ex != null) {
            String[] selectionArgs = {mimeType32_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType33_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
        if (mimeType33_ex != null) {
            String[] selectionArgs = {mimeType33_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        String mimeType34_ex = MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
        if (mimeType34_ex != null) {
            String[] selectionArgs = {mimeType34_ex};
            Cursor cursor = getContentResolver().query(contentUri_ex, null, "mime_type=?", selectionArgs, null);
            try {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if(! cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(getResources().getString(R.string.app_name))) {
                            hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            File f = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            if(!f.isDirectory())
                            {
                                long size = getFileSize(f);
                                filesSize+=size;
                            }
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }




        // The list is a new ArrayList copied from the set, so later changes to it do not touch
        // hashSet. Its order follows HashSet iteration, which does not keep the
        // internal-then-external or extension order used above. Each path appears at most once,
        // and the list is empty if nothing matched.
        return new ArrayList(hashSet);

    }
}
