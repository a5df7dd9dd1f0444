/*
 * Holds one shared list of ContactItem objects, made on the first instance() call and reused after
 * that; callers edit contacts in place, apart from MasterContactList's list.
 */
package com.zenratia.backuprestore.cache;

import com.zenratia.backuprestore.model.ContactItem;

import java.util.ArrayList;

public class ManipulationContactList
{

    static ManipulationContactList obj = null;
    public ArrayList<ContactItem> contacts = new ArrayList<>();

    private ManipulationContactList()
    {

    }

    public static ManipulationContactList instance()
    {
        if(obj == null)
            obj = new ManipulationContactList();
        return obj;
    }
}
