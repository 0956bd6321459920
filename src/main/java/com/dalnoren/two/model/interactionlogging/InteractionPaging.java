/*
 * Holds a Count and a Page value for interaction logging, both set only by the constructor.
 */
package com.dalnoren.two.model.interactionlogging;

public class InteractionPaging {
    public int Count;
    public int Page;

    public InteractionPaging(int count, int page) {
        this.Count = count;
        this.Page = page;
    }
}
