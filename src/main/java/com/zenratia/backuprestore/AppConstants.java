/*
 * Holds one shared, changeable folder name string as a static field.
 */
package com.zenratia.backuprestore;

public class AppConstants {


    public static String app_folder_name = "vcf_file_contact_import";
}
