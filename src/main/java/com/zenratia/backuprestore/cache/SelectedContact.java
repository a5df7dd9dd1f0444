/*
 * Keeps one shared holder for a single VCard and an int id, made on the first instance() call;
 * they stay null and 0 until callers set them.
 */
package com.zenratia.backuprestore.cache;

import ezvcard.VCard;

public class SelectedContact
{

    static SelectedContact obj = null;
    public VCard vcard = null;
    public int id = 0;

    private SelectedContact()
    {

    }

    public static SelectedContact instance()
    {
        if(obj == null)
            obj = new SelectedContact();
        return obj;
    }
}
