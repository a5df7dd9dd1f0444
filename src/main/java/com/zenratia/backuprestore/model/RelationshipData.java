/*
 * Holds one related person or relation entry, typed both by the local RelationType enum and by
 * vCard RelatedType parameters.
 */
package com.zenratia.backuprestore.model;

import ezvcard.parameter.RelatedType;

import java.util.List;

public class RelationshipData {

    public enum RelationType {ASSISTANT, BROTHER, CHILD,
        DOMESTIC_PARTNER, FATHER, FRIEND, MANAGER, MOTHER, PARENT,
        PARTNER, REFERRED_BY, RELATIVE, SISTER, SPOUSE, CUSTOM};

    public String RELATIONSHIP = null;
    /**
     * RELATIONSHIP_TYPE is a single enum value, while RELATIONSHIP_TYPES is a list of library
     * parameters; both start null.
     */
    public RelationType RELATIONSHIP_TYPE = null;
    public List<RelatedType> RELATIONSHIP_TYPES = null;
    public String RELATIONSHIP_CUSTOM_TEXT = null;
    public String RELATIONSHIP_TYPE_TEXT = null;
    public int RELATIONSHIP_TYPE_INDEX = 0;
}
