/*
 * Backs the app's content queries in Robolectric tests with three providers. Each provider is
 * registered under its platform authority and keeps one table in an in-memory SQLite database made
 * in onCreate. TableProvider turns a URI and a selection into one WHERE clause: a trailing numeric
 * segment picks the _id, a subclass may add a URI-derived condition, and the caller's selection is
 * ANDed in. Tests seed rows through each provider's add method and then drive the app, which
 * reaches the same database through a content resolver. Contacts keeps inserts in lists rather
 * than its table and serves each card's text as a file, optionally through a named pipe.
 */
package com.zenratia.backuprestore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Test-only content providers that Robolectric lacks, each over an in-memory SQLite table that takes the app's own
 * selections: the media store ("media"), the contacts provider ("com.android.contacts": contacts given as vCards,
 * exported through as_vcard; inserts are kept in {@link Contacts#inserted}) and the call log ("call_log").
 */
public final class TestProviders {
    /**
     * Only static factories and nested types live here, so the class is never instantiated.
     */
    private TestProviders() {
    }

    /** Registers the media store and returns it. */
    public static Media media() {
        // setupContentProvider builds the provider, runs onCreate and registers it under the
        // authority, so content URIs with host media resolve to it.
        return Robolectric.setupContentProvider(Media.class, "media");
    }

    public static Contacts contacts() {
        return Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
    }

    public static CallLogs callLog() {
        return Robolectric.setupContentProvider(CallLogs.class, "call_log");
    }

    /** A provider over one SQLite table; a trailing numeric path segment selects that row by _id. */
    abstract static class TableProvider extends ContentProvider {
        /**
         * Assigned in onCreate, so the add methods work only on a provider that has been set up.
         */
        SQLiteDatabase db;
        final String table;
        /**
         * Column definitions written after the _id key in the CREATE TABLE statement.
         */
        final String columns;

        TableProvider(String table, String columns) {
            this.table = table;
            this.columns = columns;
        }

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database that lives as long as this provider object.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + columns + ")");
            return true;
        }

        /** Extra condition that the URI itself implies, or null. */
        String uriSelection(Uri uri) {
            return null;
        }

        String where(Uri uri, String selection) {
            List<String> parts = new ArrayList<>();
            String last = uri.getLastPathSegment();
            // Only an all-digit last segment counts as a row id; a lookup key or other text is
            // left to the subclass.
            if (last != null && last.matches("\\d+")) {
                parts.add("_id=" + last);
            }
            if (uriSelection(uri) != null) {
                parts.add(uriSelection(uri));
            }
            if (selection != null && !selection.isEmpty()) {
                // Parentheses keep an OR inside the caller's selection from escaping the AND with
                // the URI conditions.
                parts.add("(" + selection + ")");
            }
            return parts.isEmpty() ? null : String.join(" AND ", parts);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // selectionArgs bind only the placeholders of the caller's selection; the URI parts
            // are written in as literals.
            return db.query(table, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insertOrThrow raises on a constraint failure instead of returning -1; the new row id
            // is appended to the given URI.
            return ContentUris.withAppendedId(uri, db.insertOrThrow(table, null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return db.delete(table, where(uri, selection), selectionArgs);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return db.update(table, values, where(uri, selection), selectionArgs);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /**
     * Mimics the media store's files table; media_type uses the platform codes 0 none, 1 image, 2
     * audio, 3 video, which uriSelection filters on.
     */
    public static class Media extends TableProvider {
        public Media() {
            super("files", "_data TEXT, _display_name TEXT, title TEXT, _size INTEGER, mime_type TEXT, "
                    + "media_type INTEGER, volume TEXT, date_added INTEGER, date_modified INTEGER, duration INTEGER, "
                    + "bucket_display_name TEXT, relative_path TEXT");
        }

        /** Adds a file row on the external volume for a file that exists; its media type follows the MIME type. */
        public long add(File file, String mimeType) {
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_display_name", file.getName());
            values.put("title", file.getName());
            values.put("_size", file.length());
            values.put("mime_type", mimeType);
            // Example: video/mp4 gives 3, text/x-vcard gives 0.
            values.put("media_type", mimeType.startsWith("image/") ? 1 : mimeType.startsWith("audio/") ? 2
                    : mimeType.startsWith("video/") ? 3 : 0);
            values.put("volume", "external");
            // lastModified is in milliseconds, so dividing by 1000 stores seconds.
            values.put("date_added", file.lastModified() / 1000);
            values.put("date_modified", file.lastModified() / 1000);
            return db.insertOrThrow(table, null, values);
        }

        @Override
        String uriSelection(Uri uri) {
            List<String> segments = uri.getPathSegments();
            String volume = segments.isEmpty() ? "external" : segments.get(0);
            String kind = segments.size() > 1 ? segments.get(1) : "file";
            String media = kind.equals("images") ? " AND media_type=1" : kind.equals("audio") ? " AND media_type=2"
                    : kind.equals("video") ? " AND media_type=3" : "";
            return "volume='" + (volume.equals("internal") ? "internal" : "external") + "'" + media;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are copied before the volume is forced to external, so rows the app
            // inserts match external-volume queries.
            ContentValues row = new ContentValues(values);
            row.put("volume", "external");
            return super.insert(uri, row);
        }
    }

    /**
     * One flat table in which each row is a contact, its single phone number and the vCard text
     * its export returns.
     */
    public static class Contacts extends TableProvider {
        /** Every insert, as URI and values, in order (raw contacts and their data rows). */
        public final List<ContentValues> inserted = new ArrayList<>();
        /**
         * Parallel to inserted: the same index gives the URI that insert was made on.
         */
        public final List<Uri> insertedUris = new ArrayList<>();
        /** When set, each card comes through a pipe that a writer thread fills after the open, as on a device. */
        public boolean piped;

        public Contacts() {
            super("contacts", "lookup TEXT, display_name TEXT, number TEXT, in_visible_group INTEGER DEFAULT 1, "
                    + "has_phone_number INTEGER, vcard TEXT");
        }

        /** Adds a visible contact whose exported vCard is the given text; with null, its export fails. */
        public void add(String name, String number, String vcard) {
            ContentValues values = new ContentValues();
            // The lookup key is taken from the name's hash, so two contacts with the same name
            // share a key and their exported texts are joined.
            values.put("lookup", "lookup" + name.hashCode());
            values.put("display_name", name);
            values.put("number", number);
            values.put("has_phone_number", number == null ? 0 : 1);
            values.put("vcard", vcard);
            db.insertOrThrow(table, null, values);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Any URI with a phones segment gets one fixed query: _id also serves as contact_id,
            // number comes back as data1, data2 is 2, the mobile phone type, and contacts without
            // a number are left out. Projection, selection and sort order are ignored here.
            if (uri.getPathSegments().contains("phones")) {
                return db.rawQuery("SELECT _id, _id AS contact_id, display_name, number AS data1, 2 AS data2, "
                        + "lookup FROM contacts WHERE number IS NOT NULL", null);
            }
            return super.query(uri, projection, selection, selectionArgs, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts are recorded, not stored, so they never show in queries; the returned id is
            // the 1-based count of inserts so far.
            insertedUris.add(uri);
            inserted.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        @Override
        public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
            // The last segment is read as the lookup key of one contact.
            String lookup = uri.getLastPathSegment();
            StringBuilder text = new StringBuilder();
            try (Cursor cursor = db.query(table, new String[]{"vcard"}, "lookup=?", new String[]{lookup},
                    null, null, "_id")) {
                // Texts are joined in _id order up to the first null vCard, so a contact added
                // with null yields no text and ends in the FileNotFoundException below.
                while (cursor.moveToNext() && !cursor.isNull(0)) {
                    text.append(cursor.getString(0));
                }
            }
            if (text.length() == 0) {
                throw new FileNotFoundException("no vCard for " + lookup);
            }
            try {
                if (piped) {
                    // Piped mode makes a named pipe with the mkfifo command, so it needs a system
                    // that provides that command.
                    File fifo = new File(System.getProperty("java.io.tmpdir"), "contact" + System.nanoTime() + ".vcf");
                    new ProcessBuilder("mkfifo", fifo.getPath()).start().waitFor();
                    fifo.deleteOnExit();
                    // Opening the pipe for writing blocks until the app opens it for reading; the
                    // 50 ms sleep then delays the data, so the reader first meets an open but
                    // empty stream.
                    new Thread(() -> {
                        try (FileOutputStream out = new FileOutputStream(fifo)) {
                            Thread.sleep(50);
                            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }).start();
                    // Offset 0 and UNKNOWN_LENGTH tell the reader to read to end of stream rather
                    // than a set byte count.
                    return new AssetFileDescriptor(ParcelFileDescriptor.open(fifo,
                            ParcelFileDescriptor.MODE_READ_ONLY), 0, AssetFileDescriptor.UNKNOWN_LENGTH);
                }
                // Otherwise the whole text is in a temporary file before its descriptor is
                // returned.
                File file = File.createTempFile("contact", ".vcf");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(text.toString().getBytes(StandardCharsets.UTF_8));
                }
                return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                        0, AssetFileDescriptor.UNKNOWN_LENGTH);
            } catch (IOException | InterruptedException e) {
                // IO and interrupt failures are rethrown unchecked, since the method declares only
                // FileNotFoundException.
                throw new IllegalStateException(e);
            }
        }
    }

    public static class CallLogs extends TableProvider {
        public CallLogs() {
            super("calls", "number TEXT, date INTEGER, duration INTEGER, type INTEGER, name TEXT, "
                    + "numbertype INTEGER, numberlabel TEXT, new INTEGER, is_read INTEGER");
        }

        /**
         * numbertype, numberlabel, new and is_read stay null; date and duration are stored as
         * given, with no unit conversion.
         */
        public void add(String number, String name, long date, long duration, int type) {
            ContentValues values = new ContentValues();
            values.put("number", number);
            values.put("name", name);
            values.put("date", date);
            values.put("duration", duration);
            values.put("type", type);
            db.insertOrThrow(table, null, values);
        }
    }
}
