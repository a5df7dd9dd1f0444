/*
 * Pairs a vCard with an integer id, defaulting to -1, and a selection flag.
 */
package com.zenratia.backuprestore.model;

import ezvcard.VCard;

public class ContactItem {

    public int ID_ = -1;
    public VCard VCARD = null;
    public boolean CHOICE = false;
}
