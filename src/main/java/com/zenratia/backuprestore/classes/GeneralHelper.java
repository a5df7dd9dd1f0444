/*
 * Application subclass that holds folder-name constants and one mutable static restore setting for
 * the whole app.
 */
package com.zenratia.backuprestore.classes;

import android.app.Application;

public class GeneralHelper extends Application {

    public static final String MY_FOLDER_NAME = "ContactsManager";
    public static final String PDF_FOLDER_NAME = "PDFFiles";
    public static final String TEXT_FOLDER_NAME = "TEXTFiles";
    public static final String VCF_FOLDER_NAME = "VCFFiles";
    public static String restore_result = "oneByOne";
}
