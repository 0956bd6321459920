/*
 * Interactions to log, each paired with a dotted "Area.Action" string such as "Object.Share" or
 * "Search.Map". toString returns that string instead of the constant name, and some constant names
 * differ from their strings.
 */
package com.dalnoren.two.model.interactionlogging;

// Interaction types for interaction logging
public enum InteractionType {
    OBJECT_SHARE("Object.Share"),
    OBJECT_OVERZICHT("Object.Overzicht"),
    OBJECT_OMSCHRIJVING("Object.Omschrijving"),
    OBJECT_KENMERKEN("Object.Kenmerken"),
    OBJECT_FOTOS("Object.Fotos"),
    OBJECT_VIDEO("Object.Video"),
    OBJECT_DOWNLOAD("Object.Download"),
    OBJECT_OVERIG("Object.Overig"),
    SEARCH_RESULTS("Search.Results"),
    OBJECT_TEL("Object.Tel"),
    OBJECT_FOTOS360("Object.Fotos360"),
    OBJECT_PLATTEGROND("Object.Plattegrond"),
    ACCOUNT_LOGIN("Account.Login"),
    ACCOUNT_LOGOUT("Account.Logout"),
    MY_NEW("My.New"),
    MY_SAVED("My.Saved"),
    /**
     * Here the name and the logged value differ: PERSONAL_NOTES_SAVED is logged as
     * "Object.Comment".
     */
    PERSONAL_NOTES_SAVED("Object.Comment"),
    OBJECT_RESPOND("Object.Respond"),
    OBJECT_BEZICHTIGING("Object.Bezichtiging"),
    OBJECT_BROCHURE("Object.Brochure"),
    SEARCH_MAP("Search.Map"),
    OBJECT_EMAIL("Object.Email"),
    MY_VIEWED("My.Viewed"),
    OBJECT_SAVE("Object.Save"),
    OBJECT_DELETE("Object.Delete"),
    OBJECT_WONINGTYPEN("Object.Woningtypen"),
    SEARCH_SAVE("Search.Save"),
    SEARCH_REMOVE("Search.Remove");

    private final String stringValue;

    private InteractionType(final String s) {
        stringValue = s;
    }

    /**
     * toString and string concatenation give the dotted value, while name() gives the constant
     * name. valueOf(String) takes the constant name, so passing "Object.Share" would throw.
     */
    @Override
    public String toString() {
        return stringValue;
    }
}
