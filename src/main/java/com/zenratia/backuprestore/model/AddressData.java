/*
 * Mutable holder for one postal address, keeping its vCard address types alongside a free-text
 * type label and a type index.
 */
package com.zenratia.backuprestore.model;

import ezvcard.parameter.AddressType;

import java.util.List;

public class AddressData {

    public String ADDRESS = null;
    public String CITY = null;
    public String STATE = null;
    public String COUNTRY = null;
    public String POSTAL_CODE = null;
    public List<AddressType> ADDRESS_TYPE = null;
    public String ADDRESS_TYPE_TEXT = null;
    public int ADDRESS_TYPE_INDEX = 0;
}
