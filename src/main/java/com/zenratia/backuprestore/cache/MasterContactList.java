/*
 * Holds one shared list of ContactItem objects, made on the first instance() call; callers read
 * and change contacts directly, apart from ManipulationContactList's list.
 */
package com.zenratia.backuprestore.cache;

import com.zenratia.backuprestore.model.ContactItem;

import java.util.ArrayList;

public class MasterContactList
{

    static MasterContactList obj = null;
    public ArrayList<ContactItem> contacts = new ArrayList<>();

    private MasterContactList()
    {

    }

    public static MasterContactList instance()
    {
        if(obj == null)
            obj = new MasterContactList();
        return obj;
    }
}
