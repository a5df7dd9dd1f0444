/*
 * Groups one name with its phone numbers, starting from the number given to the constructor.
 * addPhoneNumber returns the same instance for chaining, and hasPhoneNumber tests list membership
 * using equals.
 */
package com.zenratia.backuprestore.utils;

import java.util.ArrayList;

public class TempContacts {
    public String name;
    public ArrayList<String> phoneNumbers;

    public TempContacts(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumbers = new ArrayList<>();
        addPhoneNumber(phoneNumber);
    }

    public TempContacts addPhoneNumber(String phoneNumber) {
        this.phoneNumbers.add(phoneNumber);
        return this;
    }

    public boolean hasPhoneNumber(String phoneNumber) {
        if (this.phoneNumbers.contains(phoneNumber)) {
            return true;
        }
        return false;
    }
}
