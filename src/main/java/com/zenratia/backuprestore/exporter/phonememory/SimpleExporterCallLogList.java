package com.zenratia.backuprestore.exporter.phonememory;

import android.net.Uri;

/**
 * SimpleExporter for ExportTaskCallLogList: writes the rows of one content query in the same XML.
 */
public class SimpleExporterCallLogList extends ExporterCallLogList {

    protected String objectsName;
    protected Uri uri;
    protected String selection;

    public SimpleExporterCallLogList(String objectsName, Uri uri, String selection, ExportTaskCallLogList exportTask) {
        super(exportTask);
        this.objectsName = objectsName;
        this.uri = uri;
        this.selection = selection;
    }

    @Override
    protected int export(String root) throws Exception {
        return SimpleExporter.writeQuery(exportTask.getContext(), objectsName, uri, selection, root);
    }
}
