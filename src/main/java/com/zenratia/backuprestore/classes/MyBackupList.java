/*
 * Describes one backup folder: its path, a Date and a list of strings. The constructor keeps the
 * given Date and list references as they are, so changes the caller makes to them later show
 * through the getters.
 */
package com.zenratia.backuprestore.classes;

import java.util.ArrayList;
import java.util.Date;

public class MyBackupList {

    private Date folderDate;
    private String backupFilepath;
    /**
     * The constructor always replaces this empty list with its argument.
     */
    private ArrayList<String> backupFolderList = new ArrayList<>();

    public MyBackupList (String backupFilepath, Date myFolderDate, ArrayList<String> myBackupFolderList)
    {
        this.backupFilepath = backupFilepath;
        this.folderDate = myFolderDate;
        this.backupFolderList = myBackupFolderList;
    }

    public ArrayList<String> getBackupFolderList()
    {
        return backupFolderList;
    }

    public void setBackupFolderList(ArrayList<String> backupFolderList)
    {
        this.backupFolderList = backupFolderList;
    }
    public String getBackupFilepath() {
        return backupFilepath;
    }

    public void setBackupFilepath(String backupFilepath) {
        this.backupFilepath = backupFilepath;
    }

    public Date getFolderDate()
    {
        return folderDate;
    }

    public void setFolderDate(Date folderDate) {
        this.folderDate = folderDate;
    }
}
