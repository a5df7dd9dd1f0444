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

    public SavedFile(String fileName2, Date dateCreated2, long fileSize2, String path2) {
        this.fileName = fileName2;
        this.dateCreated = dateCreated2;
        this.fileSize = fileSize2;
        float fileKb = (float) (fileSize2 / 1000);
        if (fileKb > 1000.0f) {
            this.fileSizeString = String.format("%.1f Mb", new Object[]{Float.valueOf(fileKb / 1000.0f)});
        } else {
            this.fileSizeString = String.format("%.0f Kb", new Object[]{Float.valueOf(fileKb)});
        }
        this.path = path2;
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
