/*
 * Static holder for one contact's fields, shared across the whole process: single-value fields are
 * strings and repeating fields are lists of the neighbouring model records.
 */
package com.zenratia.backuprestore.model;

import java.util.ArrayList;

public class VCardMap {

    /**
     * These start as empty strings, not null as in the record classes, and nothing here resets
     * them.
     */
    public static String name_last = "";
    public static String name_first = "";
    public static String name_prefix = "";
    public static String name_middle = "";
    public static String name_suffix = "";
    public static String nickname = "";
    public static String fax = "";
    public static String address_work = "";
    public static String address_home = "";
    public static String website = "";
    public static String company = "";
    public static String job_title = "";

    /**
     * Each list is created once at class load and is never cleared here, so entries accumulate
     * until removed.
     */
    public static ArrayList<TelephoneData> telephone_data_holder = new ArrayList<TelephoneData>();
    public static ArrayList<EmailData> email_data_holder = new ArrayList<EmailData>();
    public static ArrayList<AddressData> address_data_holder = new ArrayList<AddressData>();
    public static ArrayList<ImData> im_data_holder = new ArrayList<ImData>();
    public static ArrayList<DateData> date_data_holder = new ArrayList<DateData>();
    public static ArrayList<RelationshipData> relationship_data_holder = new ArrayList<RelationshipData>();
    /**
     * These three lists all use ContentData as a one-string wrapper.
     */
    public static ArrayList<ContentData> category_data_holder = new ArrayList<ContentData>();
    public static ArrayList<ContentData> website_data_holder = new ArrayList<ContentData>();
    public static ArrayList<ContentData> notes_data_holder = new ArrayList<ContentData>();
}
