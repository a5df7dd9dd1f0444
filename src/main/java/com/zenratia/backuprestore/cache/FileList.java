/*
 * Keeps one shared FileList, made on the first instance() call; callers fill and read its public
 * file_list directly.
 */
package com.zenratia.backuprestore.cache;

import java.util.ArrayList;

public class FileList {

    static FileList obj = null;
    public ArrayList<String> file_list = new ArrayList<>();

    private FileList(){

    }

    public static FileList instance(){
        if(obj == null)
            obj = new FileList();
        return obj;
    }

}
