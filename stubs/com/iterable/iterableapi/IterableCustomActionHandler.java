// Stand-in for the Iterable Android SDK (not served here): com.iterable.iterableapi.IterableCustomActionHandler.
// App callback for custom actions; returns true when the action was handled.
package com.iterable.iterableapi;

public interface IterableCustomActionHandler {
    boolean handleIterableCustomAction(IterableAction action, IterableActionContext actionContext);
}
