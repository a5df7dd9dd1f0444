/*
 * Wraps one string value, initially null; VCardMap keeps lists of these.
 */
package com.zenratia.backuprestore.model;

public class ContentData {
    public String CONTENT = null;
}
