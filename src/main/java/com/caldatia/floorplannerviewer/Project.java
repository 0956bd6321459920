/*
 * Wraps a project parsed by native code from FML text and held as an opaque pointer. Floors and
 * designs are read through native calls on that pointer. Each Design holds its own pointer and
 * frees it in its finalizer.
 */
package com.caldatia.floorplannerviewer;

public class Project
{
    private static final String TAG = "Project";

    @SuppressWarnings("all")
    private final long  ptr;

    public Project( String fml )
    {
        // Native parsing returns the pointer that every later call passes back.
        ptr = alloc( fml );
    }

    @Override
    public void finalize()
    {
        // Frees the native project when this object is garbage collected.
        delete( ptr );
    }

    private native long     alloc( String fml );
    private native void     delete( long ptr );
    private native Floor[]  getFloors( long ptr );
    private native Design   findDesign( long ptr, int id );

    public Design findDesign( int id )
    {
        return findDesign( ptr, id );
    }

    public Floor[] getFloors()
    {
        return getFloors( ptr );
    }

    public static class Design
    {
        /**
         * Opaque native pointer to the design; getId reads the id through it.
         */
        @SuppressWarnings("all") private final long  ptr;

        public Design( long ptr )
        {
            this.ptr = ptr;
        }

        @Override
        public void finalize()
        {
            // Frees the native design when this object is garbage collected.
            deleteDesign( ptr );
        }

        public int getId()
        {
            return getId( ptr );
        }

        private static native int getId( long ptr );
    }

    private static native void deleteDesign( long ptr );
}
