/*
 * Holds a visibility flag and a list of entries. Each entry has text, a URL, a contact button
 * type, a clickable flag and an icon.
 */
package com.dalnoren.two.viewmodel.objectdetail;

import com.dalnoren.two.model.ContactButton;

import java.util.List;

public class DetailAnkeilerViewModel {
    public boolean isVisible;
    public List<AnkeilerViewModel> list;

    public static class AnkeilerViewModel {
        public String text;
        public String url;
        public ContactButton.ContactButtonType type;
        public boolean isClickable;
        public int icon;
    }

}
