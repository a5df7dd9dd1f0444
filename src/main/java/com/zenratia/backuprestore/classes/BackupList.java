/*
 * Describes one entry in a backup list: a title, a size and an item count held as strings, a
 * selection flag, and a list of strings for its backup files. The constructor keeps the caller's
 * list reference rather than a copy, so later changes to that list show through
 * getBackupFilesList.
 */
package com.zenratia.backuprestore.classes;

import java.util.ArrayList;

public class BackupList {

    private String bTitle, bSize, bItems;
    private boolean selected = false;
    /**
     * The constructor always replaces this empty list with its argument, which may be null.
     */
    private ArrayList<String> backupFilesList = new ArrayList<>();

    public BackupList(String bTitle, String bSize, String bItems, boolean selected, ArrayList<String> backupFilesList) {
        this.bTitle=bTitle;
        this.bSize=bSize;
        this.bItems=bItems;
        this.selected=selected;
        this.backupFilesList=backupFilesList;
    }

    public String getbSize() {
        return bSize;
    }

    public void setbSize(String bSize) {
        this.bSize = bSize;
    }

    public String getbItems() {
        return bItems;
    }

    public void setbItems(String bItems) {
        this.bItems = bItems;
    }

    public String getbTitle() {
        return bTitle;
    }

    public void setbTitle(String bTitle) {
        this.bTitle = bTitle;
    }

    public ArrayList<String> getBackupFilesList() {
        return backupFilesList;
    }

    public void setBackupFilesList(ArrayList<String> backupFilesList) {
        this.backupFilesList = backupFilesList;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
