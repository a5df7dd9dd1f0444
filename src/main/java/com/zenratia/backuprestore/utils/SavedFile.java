/*
 * Holds one saved file's name, creation date, byte size and path. It builds a readable size label
 * once, in the constructor, and formats the date as day/month/year each time it is requested.
 */
package com.zenratia.backuprestore.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SavedFile {
    private Date dateCreated;
    private String fileName;
    private long fileSize;
    private String fileSizeString;
    String path;
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public SavedFile(String savedName, Date createdOn, long sizeBytes, String savedPath) {
        this.fileName = savedName;
        this.dateCreated = createdOn;
        this.fileSize = sizeBytes;
        // Integer division drops the remainder before the float conversion, so 1,999 bytes gives
        // "1 Kb". Anything above 1000 Kb is shown in megabytes, e.g. 2,500,000 bytes gives 2500
        // Kb, then "2.5 Mb".
        float fileKb = (float) (sizeBytes / 1000);
        if (fileKb > 1000.0f) {
            this.fileSizeString = String.format("%.1f Mb", fileKb / 1000.0f);
        } else {
            this.fileSizeString = String.format("%.0f Kb", fileKb);
        }
        this.path = savedPath;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getDateCreated() {
        return simpleDateFormat.format(this.dateCreated);
    }

    public String getFileSizeString() {
        return this.fileSizeString;
    }

    public long getFileSizeBytes() {
        return this.fileSize;
    }

    public long getDateCreatedMillis() {
        return this.dateCreated.getTime();
    }
}
