// Stand-in for the Iterable Android SDK (not served here): com.iterable.iterableapi.IterableAction.
// An action (type and data) handed to the custom action handler.
package com.iterable.iterableapi;

public class IterableAction {
    private final String type;
    private final String data;

    IterableAction(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
