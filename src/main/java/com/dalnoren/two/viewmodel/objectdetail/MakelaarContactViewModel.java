/*
 * Holds int colors and an icon, a button model, a first line, a boxed office id that may be null,
 * and an access flag.
 */
package com.dalnoren.two.viewmodel.objectdetail;

import com.dalnoren.two.viewmodel.ButtonViewModel;

public class MakelaarContactViewModel {
    public int backgroundColor;
    public ButtonViewModel buttonViewModel;
    public String firstLine;
    public int firstLineColor;
    public Long officeId;
    public boolean officePagesAccess;
    public int titleIcon;
}
