/*
 * Holds a floor's id, name and designs, as returned by Project.getFloors, and exposes them only
 * through getters and a read-only list.
 */
package com.caldatia.floorplannerviewer;

import com.caldatia.floorplannerviewer.Project.Design;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Floor
{
    private int                 mId;
    private String              mName;
    private ArrayList<Design>   mDesigns;

    public              Floor( int id, String name, Design[] designs )
    {
        mId = id;
        mName = name;
        // Copies the array into the floor's own list so later changes to the array do not alter
        // the floor. The designs argument must not be null.
        mDesigns = new ArrayList<>( designs.length );
        for( Design d : designs )
        {
            mDesigns.add( d );
        }
    }

    public List<Design> getDesigns()
    {
        // Callers get a read-only view of the floor's own list.
        return  Collections.unmodifiableList( mDesigns );
    }

    public int     getId()
    {
        return  mId;
    }

    public String  getName()
    {
        return  mName;
    }
}
