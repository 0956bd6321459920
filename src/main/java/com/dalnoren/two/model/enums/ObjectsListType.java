package com.dalnoren.two.model.enums;

// Type to indicate what kind of List of Objects is requested
public enum ObjectsListType {
    /**
     * The only constant, so a value of this type is either SEARCHRESULT or null.
     */
    SEARCHRESULT
}
