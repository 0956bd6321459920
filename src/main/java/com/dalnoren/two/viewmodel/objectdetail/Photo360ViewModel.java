/*
 * Holds a name, a URL and a selected flag.
 */
package com.dalnoren.two.viewmodel.objectdetail;

public class Photo360ViewModel {
    public String name;
    public boolean selected;
    public String url;
}
