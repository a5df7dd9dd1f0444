package com.zenratia.backuprestore.utils;

import java.util.ArrayList;

public class TempContacts {
    public String name;
    public ArrayList<String> phno;

    public TempContacts(String name2, String phNo) {
        this.name = name2;
        this.phno = new ArrayList<>();
        addPhoneNumber(phNo);
    }

    public TempContacts addPhoneNumber(String pn) {
        this.phno.add(pn);
        return this;
    }

    public boolean hasPhoneNumber(String pn) {
        if (this.phno.contains(pn)) {
            return true;
        }
        return false;
    }
}
