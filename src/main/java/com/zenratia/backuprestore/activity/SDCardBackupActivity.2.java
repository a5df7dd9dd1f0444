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
 * Activity whose getAllFiles_Media_ finds files by MIME type through MediaStore and copies them
 * into a folder under mediaStorageDir. All queries and copies run one after another on the thread
 * that calls the method.
 */
public class SDCardBackupActivity extends AppCompatActivity {
  /**
   * Must be set before getAllFiles_Media_ runs. If it is null, each block throws while building
   * the folder path and the catch absorbs it. Nothing is copied and the method returns an empty
   * list.
   */
  File mediaStorageDir;

  // Gathers document files of known types from the internal and external storage and copies
  // each one that is not yet there into the backup folder.
  public ArrayList<String> getAllFiles_Media_() {
    File file;
    Cursor cursor;
    // Collects source paths from both volumes and every extension. Because it is a set, a path
    // reached twice is kept once, for example through two extensions that map to the same MIME
    // type, or through both the internal and the external URI.
    HashSet hashSet = new HashSet();
    // "internal" selects the MediaStore files table of the internal volume. The external volume is
    // read later through its own URI, so a file indexed on both volumes is met twice.
    Uri contentUri = MediaStore.Files.getContentUri("internal");
    // Each type is resolved through the platform MIME map rather than a fixed string. An extension
    // the map does not know yields null, and its whole block is skipped without any query.
    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      // A null projection returns every column of the row. The MIME type is passed as a bound
      // selection argument, so it is compared as a value instead of being spliced into the SQL.
      // Matching uses only the MIME_TYPE column stored by MediaStore, not the extension in the
      // file name, so a file whose stored type differs is not found by this block.
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        // An empty result is closed in the else branch, and for this type the backup folder is
        // neither built nor touched.
        if (!(cursor.getCount() == 0)) {
          // The backup folder is mediaStorageDir plus the file_folder_name string resource,
          // rebuilt from the same inputs in every block. mkdirs also creates any missing parents,
          // mediaStorageDir included.
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          // The folder is created as soon as a type has rows, even if every row is then filtered
          // out or is a directory. So an empty backup folder can remain after a run that copied
          // nothing.
          if (!file.exists()) file.mkdirs();
          // getCount is at least 1 on this branch, so the first row exists and the do-while body
          // can read it before any moveToNext. With a count of 0 the loop is never entered,
          // because the else branch handles that case.
          cursor.moveToFirst();
          do {
            // Rows whose DATA path contains the app_name_ string anywhere are neither listed nor
            // copied. The test is a plain, case-sensitive substring match on the whole path, so
            // any folder or file name that merely contains that text is excluded as well. A null
            // DATA value throws here and ends this extension through the catch below.
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              // The path is added before the directory and exists checks. So the returned list
              // holds every matched row that passed the app_name_ filter, including directories
              // and files that were not copied on this run because a target of the same name was
              // already there.
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              // DATA is read as a file system path and turned into a File; the column index is
              // looked up again on each read. A cursor without a DATA column makes
              // getColumnIndexOrThrow throw IllegalArgumentException, which the catch below
              // handles.
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              // Only the last path segment names the target, so sources from different folders
              // collide. For example, /a/report.pdf and /b/report.pdf both map to <backup
              // folder>/report.pdf. The first one met is copied and the second is skipped, yet
              // both paths go into the set. Targets are never overwritten, so a source edited
              // after its first backup keeps the older copy until that target is removed.
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          // Reached only after every row of this type was handled without an exception; the empty
          // case is closed by the else branch instead.
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        // Any exception inside this block ends only the current extension: a null cursor, a
        // missing DATA column, a null path, or a failure out of copyFile_. Files copied before it
        // stay in the backup folder and paths already added stay in the set. The next extension is
        // still processed, so one bad row never stops the whole scan.
        exception.printStackTrace();
      }
    }
    // Same steps as the pdf block, run for the next extension. The variable is reused, and every
    // block runs regardless of whether earlier ones found rows or failed. Because blocks run in a
    // fixed order, an earlier block wins any target-name collision with a later one.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // If this extension maps to the same MIME type as an earlier one, the query returns the same
    // rows again. The set keeps one entry per path, and the exists check skips the second copy, so
    // the repeat costs only a query.
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
    if (mimeTypeFromExtension != null) {
      Uri uri = contentUri;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // The external volume is scanned after the internal one, with the same extensions in the same
    // order, into the same folder. A file found here whose name was already copied in the internal
    // pass is not copied again because the target exists, but its path is still listed.
    Uri contentUri_external = MediaStore.Files.getContentUri("external");
    // A separate variable holds the external pass's MIME type with the same null rule: an unknown
    // extension skips its block without querying.
    String mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          // This is the same folder the internal pass used, so targets created there already count
          // as existing here.
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("zip");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xml");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xhtml");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("html");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("htm");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odt");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ods");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pps");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("odp");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rtf");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cer");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("css");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rss");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tex");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("rar");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("deb");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tar");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mdb");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("c");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cpp");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("h");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("java");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cur");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ico");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    mimeTypeFromExtension_ = MimeTypeMap.getSingleton().getMimeTypeFromExtension("msi");
    if (mimeTypeFromExtension_ != null) {
      Uri uri = contentUri_external;
      cursor =
          getContentResolver()
              .query(uri, null, MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{mimeTypeFromExtension_}, null);
      try {
        if (!(cursor.getCount() == 0)) {
          file = new File(mediaStorageDir.toString() + "/" + getResources().getString(R.string.file_folder_name));
          if (!file.exists()) file.mkdirs();
          cursor.moveToFirst();
          do {
            if (!cursor
                .getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                .contains(getResources().getString(R.string.app_name_))) {
              hashSet.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              File file2 = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
              if (!file2.isDirectory())
                if (!new File(file.toString() + "/" + file2.getName()).exists())
                  copyFile_(file2, new File(file.toString() + "/" + file2.getName()));
            }
          } while (cursor.moveToNext());
          cursor.close();
        } else cursor.close();
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    // The list copies the set, so its order follows HashSet iteration rather than scan or copy
    // order, and callers must not rely on it. It is empty when no row matched, when every matched
    // row was filtered out, or when every block failed before reaching its first add.
    return new ArrayList(hashSet);
  }


}
