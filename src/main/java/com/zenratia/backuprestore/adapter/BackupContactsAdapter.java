package com.zenratia.backuprestore.adapter;

import com.zenratia.backuprestore.activity.BackupVCFListActivity;
import com.zenratia.backuprestore.model.ContactItem;

import java.util.ArrayList;

/**
 * The contact rows of ContactsAdapter, shown by BackupVCFListActivity. Rows, the trailing blank
 * row, the detail screen and the static updateChoiceOnMasterList are all ContactsAdapter's; only
 * the select-all row refreshed after a tick belongs to this screen.
 */
public class BackupContactsAdapter extends ContactsAdapter {

    BackupVCFListActivity activity = null;

    public BackupContactsAdapter(BackupVCFListActivity context, ArrayList<ContactItem> contacts) {
        super(context, contacts);
        this.activity = context;
    }

    @Override
    protected void checkSelectAllStatus() {
        activity.checkSelectAllStatus();
    }
}
