/*
 * Pairs a Design with a name and a selected flag.
 */
package com.dalnoren.two.viewmodel.objectdetail;

import com.caldatia.floorplannerviewer.Project.Design;

public class FloorViewModel {
    public boolean selected;
    public Design design;
    public String name;
}
