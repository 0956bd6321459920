/*
 * Holds one message text and a visibility flag.
 */
package com.dalnoren.two.viewmodel.objectdetail;

public class DetailXMLMeldingViewModel {
    public String meldingText;
    public boolean isVisible;
}
