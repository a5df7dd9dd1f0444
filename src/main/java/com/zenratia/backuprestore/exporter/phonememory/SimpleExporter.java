package com.zenratia.backuprestore.exporter.phonememory;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Exports every row of one content query. The file holds
 * <objectsNames date="…" count="…"> with one <objectsName> element per row, and inside it one
 * element per non-null column holding the column's value as text (blob columns are left out).
 */
public class SimpleExporter extends Exporter {

    protected String objectsName;
    protected Uri uri;
    protected String selection;

    public SimpleExporter(String objectsName, Uri uri, String selection, ExportTask exportTask) {
        super(exportTask);
        this.objectsName = objectsName;
        this.uri = uri;
        this.selection = selection;
    }

    @Override
    protected int export(String root) throws Exception {
        return writeQuery(exportTask.getContext(), objectsName, uri, selection, root);
    }

    /**
     * Writes the rows of the query to the file root, replacing it, and returns how many were
     * written.
     */
    static int writeQuery(Context context, String objectsName, Uri uri, String selection, String root) throws IOException {
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor == null) {
            return 0;
        }
        int count = 0;
        Writer out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(root, false), "UTF-8"));
            writeXmlStart(out, objectsName, cursor.getCount());
            String[] columns = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                out.write('<');
                out.write(objectsName);
                out.write(TAG_END);
                for (int i = 0; i < columns.length; i++) {
                    int type = cursor.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL || type == Cursor.FIELD_TYPE_BLOB) {
                        continue;
                    }
                    out.write('<');
                    out.write(columns[i]);
                    out.write('>');
                    out.write(escape(cursor.getString(i)));
                    out.write(ENDTAG_START);
                    out.write(columns[i]);
                    out.write(TAG_END);
                }
                out.write(ENDTAG_START);
                out.write(objectsName);
                out.write(TAG_END);
                count++;
            }
            writeXmlEnd(out, objectsName);
        } finally {
            if (out != null) {
                out.close();
            }
            cursor.close();
        }
        return count;
    }

    /**
     * Escapes &, < and > and drops the control characters XML 1.0 does not allow.
     */
    static String escape(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '&') {
                sb.append("&amp;");
            } else if (c == '<') {
                sb.append("&lt;");
            } else if (c == '>') {
                sb.append("&gt;");
            } else if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
