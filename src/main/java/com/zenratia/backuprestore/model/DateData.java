/*
 * Holds one dated entry: a DateType kind, the date, display texts and a type index.
 */
package com.zenratia.backuprestore.model;

public class DateData {

    public enum DateType {BIRTHDAY, ANNIVERSARY, OTHER, CUSTOM}

    /**
     * Unlike the other fields, this starts as ANNIVERSARY rather than null.
     */
    public DateType DATE_TYPE = DateType.ANNIVERSARY;
    public String DATE = null;
    public String DATE_TEXT = null;
    public String DATE_CUSTOM_TEXT = null;
    public String DATE_TYPE_TEXT = null;
    public int DATE_TYPE_INDEX = 0;
}
