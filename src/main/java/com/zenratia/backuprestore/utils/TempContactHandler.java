/*
 * Collects name and number pairs into a shared static list of TempContacts and tracks the longest
 * name length seen. When the same name arrives twice in a row, the new number joins the last
 * contact instead of creating a new one. All state is static, and clear resets the list, the
 * counter and the maximum together.
 */
package com.zenratia.backuprestore.utils;

import java.util.ArrayList;

public class TempContactHandler {
    /**
     * Rises with each appended contact and drops to zero only in clear, so it indexes the last
     * entry as current - 1.
     */
    private static int current = 0;
    public static int max = 0;
    public static ArrayList<TempContacts> tempContacts = new ArrayList<>();

    // Consecutive entries with the same name are merged into one contact
    public static void addContact(String name, String phoneNumber) {
        TempContacts tempContact;
        // Null or empty names are ignored entirely and do not affect max.
        if (name != null && name.length() > 0) {
            if (name.length() > max) {
                max = name.length();
            }
            // A number already on the last contact is dropped whatever the name, e.g. ("Ann","1")
            // then ("Bob","1") keeps only Ann.
            if (current <= 0 || !tempContacts.get(current - 1).hasPhoneNumber(phoneNumber)) {
                if (current > 0 && name.equals(tempContacts.get(current - 1).name)) {
                    if (!tempContacts.get(current - 1).hasPhoneNumber(phoneNumber)) {
                        tempContacts.get(current - 1).addPhoneNumber(phoneNumber);
                    }
                    return;
                }
                current++;
                tempContact = new TempContacts(name, phoneNumber);
                tempContacts.add(tempContact);
            }
        }
    }

    public static void clear() {
        tempContacts.clear();
        current = 0;
        max = 0;
    }

    public static int getTotalContacts() {
        return tempContacts.size();
    }
}
