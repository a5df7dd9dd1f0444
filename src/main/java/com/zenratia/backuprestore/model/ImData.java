/*
 * One instant-messaging entry as plain text plus a URI string, with vCard IMPP types, label and
 * index.
 */
package com.zenratia.backuprestore.model;

import ezvcard.parameter.ImppType;

import java.util.List;

public class ImData {

    public String IM = null;
    public String IM_URI = null;
    public List<ImppType> IM_TYPE = null;
    public String IM_TYPE_TEXT = null;
    public int IM_TYPE_INDEX = 0;
}
