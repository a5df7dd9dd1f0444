package com.zenratia.backuprestore.utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ezvcard.VCard;
import ezvcard.property.FormattedName;

/**
 * Sorting of parsed vCards.
 */
public class SortUtility {

    /**
     * Returns a new list of the cards ordered by formatted name (FN), ignoring case. Cards without
     * a formatted name sort as an empty name, so they come first.
     */
    public static List<VCard> sortContacts(List<VCard> contacts) {
        List<VCard> sorted = new ArrayList<>(contacts);
        Collections.sort(sorted, new Comparator<VCard>() {
            @Override
            public int compare(VCard a, VCard b) {
                return String.CASE_INSENSITIVE_ORDER.compare(getName(a), getName(b));
            }
        });
        return sorted;
    }

    private static String getName(VCard vCard) {
        FormattedName formattedName = vCard.getFormattedName();
        if (formattedName == null || formattedName.getValue() == null) {
            return "";
        }
        return formattedName.getValue();
    }
}
