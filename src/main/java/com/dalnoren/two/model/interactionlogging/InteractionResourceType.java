/*
 * Each constant carries a lowercase identifier that replaces its name whenever the constant is
 * turned into a string.
 */
package com.dalnoren.two.model.interactionlogging;

// Resource types for interaction logging
public enum InteractionResourceType {
    SEARCH_RESULTS("searchresults"),
    DETAIL_SCREEN("detailscreen"),
    MIJN_FUNDA("mijnfunda"),
    MAP_DETAIL_SCREEN("mapdetailscreen"),
    MAP_SEARCH("mapsearch"),
    REAGEER_SCREEN("reageerformulier"),
    BROCHURE_AANVRAAG_SCREEN("brochureaanvraagformulier");


    private final String stringValue;

    private InteractionResourceType(final String s) {
        stringValue = s;
    }

    /**
     * So REAGEER_SCREEN prints as "reageerformulier" in concatenation or formatting, while name()
     * still returns the Java constant name.
     */
    @Override
    public String toString() {
        return stringValue;
    }
}
