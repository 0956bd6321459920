// Stand-in for the Iterable Android SDK (not served here): com.iterable.iterableapi.IterableActionContext.
// Context passed with an action; the app ignores it, so it has no members here.
package com.iterable.iterableapi;

public class IterableActionContext {
    IterableActionContext() {
    }
}
