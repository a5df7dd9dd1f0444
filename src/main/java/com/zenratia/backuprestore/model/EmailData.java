/*
 * One email address with its vCard email types, a text label and an index.
 */
package com.zenratia.backuprestore.model;

import ezvcard.parameter.EmailType;

import java.util.List;

public class EmailData {

    public String EMAIL = null;
    public List<EmailType> EMAIL_TYPE = null;
    public String EMAIL_TYPE_TEXT = null;
    public int EMAIL_TYPE_INDEX = 0;
}
