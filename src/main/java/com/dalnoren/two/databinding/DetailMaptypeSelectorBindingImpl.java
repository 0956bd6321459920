/*
 * Connects a map-type selector layout to a DetailMapToggleClickHandler. The constructor resolves
 * the layout's views into a bindings array. Each time a handler is assigned, a dirty bit is set
 * and a rebind is scheduled. executeBindings then takes and clears the dirty bits under the object
 * lock, wraps the handler in five listener objects and installs them on the floating action button
 * and the four map-type image buttons. The listener objects are kept in fields so later rebinds
 * only retarget them, and a null handler leaves every one of those views without a click listener.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class DetailMaptypeSelectorBindingImpl extends DetailMaptypeSelectorBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by tag. Each id maps to a fixed slot in the
     * 12-element bindings array (slots 6 to 11), while slots 0 to 5 hold the root and the tagged
     * views read by the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_type_selection, 6);
        sViewsWithIds.put(R.id.textView13, 7);
        sViewsWithIds.put(R.id.map_type_default_text, 8);
        sViewsWithIds.put(R.id.map_type_satellite_text, 9);
        sViewsWithIds.put(R.id.map_type_terrain_text, 10);
        sViewsWithIds.put(R.id.map_type_kadaster_text, 11);
    }
    /**
     * The root ConstraintLayout comes from slot 0. It is kept only so its tag can be cleared;
     * nothing is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // OnClickListener
    private DetailMaptypeSelectorBindingImpl.OnClickListenerImpl mClickHandlerOnSatelliteMapToggleClickedAndroidViewViewOnClickListener;
    /**
     * These listener objects are created on the first rebind that has a non-null handler and are
     * reused on every later rebind. Each one forwards clicks to one method of the handler that is
     * current at that rebind.
     */
    private DetailMaptypeSelectorBindingImpl.OnClickListenerImpl1 mClickHandlerOnKadasterMapToggleClickedAndroidViewViewOnClickListener;
    private DetailMaptypeSelectorBindingImpl.OnClickListenerImpl2 mClickHandlerOnMapSelectorClickedAndroidViewViewOnClickListener;
    private DetailMaptypeSelectorBindingImpl.OnClickListenerImpl3 mClickHandlerOnDefaultMapToggleClickedAndroidViewViewOnClickListener;
    private DetailMaptypeSelectorBindingImpl.OnClickListenerImpl4 mClickHandlerOnStreetViewMapToggleClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings reports true from construction onward.
     */
    private long mDirtyFlags = -1L;

    public DetailMaptypeSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 must exceed the highest slot used, 11. mapBindings fills the array from
        // tagged views and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DetailMaptypeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order. Reordering slots or
        // parameters changes which view each field holds and can throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[10]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[7]
            );
        // The tags were needed only while mapBindings located these views, so they are cleared
        // afterwards.
        this.mapTypeDefault.setTag(null);
        this.mapTypeFAB.setTag(null);
        this.mapTypeKadaster.setTag(null);
        this.mapTypeSatellite.setTag(null);
        this.mapTypeTerrain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root as belonging to this binding, so DataBindingUtil.getBinding on the same
        // view can find it.
        setRootTag(root);
        // Sets the invalidation bit so the first pass installs listeners; they are null while no
        // handler has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assignment replaces rather than ORs, so a pending 0x1 is dropped. That loses
        // nothing, because 0x2 alone still passes the 0x3 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7 is handled; any other id returns false so the caller knows this binding
     * ignored it. A value of the wrong type throws ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setClickHandler((com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler ClickHandler) {
        // The field is written before the dirty bit is set under the lock, so a pass that takes
        // the bit also sees the new handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks for id 7 are notified before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits, which trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler clickHandler = mClickHandler;
        DetailMaptypeSelectorBindingImpl.OnClickListenerImpl clickHandlerOnSatelliteMapToggleClickedAndroidViewViewOnClickListener = null;
        DetailMaptypeSelectorBindingImpl.OnClickListenerImpl1 clickHandlerOnKadasterMapToggleClickedAndroidViewViewOnClickListener = null;
        DetailMaptypeSelectorBindingImpl.OnClickListenerImpl2 clickHandlerOnMapSelectorClickedAndroidViewViewOnClickListener = null;
        DetailMaptypeSelectorBindingImpl.OnClickListenerImpl3 clickHandlerOnDefaultMapToggleClickedAndroidViewViewOnClickListener = null;
        DetailMaptypeSelectorBindingImpl.OnClickListenerImpl4 clickHandlerOnStreetViewMapToggleClickedAndroidViewViewOnClickListener = null;

        // Either bit rebuilds the listeners. Example: after setClickHandler(h) the bits are 0x1,
        // and 0x1 & 0x3 = 1, so all five listener objects are pointed at h.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the five locals stay null, so the block below removes every
                // click listener from those views.
                if (clickHandler != null) {
                    // read clickHandler::onSatelliteMapToggleClicked
                    clickHandlerOnSatelliteMapToggleClickedAndroidViewViewOnClickListener = (((mClickHandlerOnSatelliteMapToggleClickedAndroidViewViewOnClickListener == null) ? (mClickHandlerOnSatelliteMapToggleClickedAndroidViewViewOnClickListener = new DetailMaptypeSelectorBindingImpl.OnClickListenerImpl()) : mClickHandlerOnSatelliteMapToggleClickedAndroidViewViewOnClickListener).setValue(clickHandler));
                    // read clickHandler::onKadasterMapToggleClicked
                    clickHandlerOnKadasterMapToggleClickedAndroidViewViewOnClickListener = (((mClickHandlerOnKadasterMapToggleClickedAndroidViewViewOnClickListener == null) ? (mClickHandlerOnKadasterMapToggleClickedAndroidViewViewOnClickListener = new DetailMaptypeSelectorBindingImpl.OnClickListenerImpl1()) : mClickHandlerOnKadasterMapToggleClickedAndroidViewViewOnClickListener).setValue(clickHandler));
                    // read clickHandler::onMapSelectorClicked
                    clickHandlerOnMapSelectorClickedAndroidViewViewOnClickListener = (((mClickHandlerOnMapSelectorClickedAndroidViewViewOnClickListener == null) ? (mClickHandlerOnMapSelectorClickedAndroidViewViewOnClickListener = new DetailMaptypeSelectorBindingImpl.OnClickListenerImpl2()) : mClickHandlerOnMapSelectorClickedAndroidViewViewOnClickListener).setValue(clickHandler));
                    // read clickHandler::onDefaultMapToggleClicked
                    clickHandlerOnDefaultMapToggleClickedAndroidViewViewOnClickListener = (((mClickHandlerOnDefaultMapToggleClickedAndroidViewViewOnClickListener == null) ? (mClickHandlerOnDefaultMapToggleClickedAndroidViewViewOnClickListener = new DetailMaptypeSelectorBindingImpl.OnClickListenerImpl3()) : mClickHandlerOnDefaultMapToggleClickedAndroidViewViewOnClickListener).setValue(clickHandler));
                    // read clickHandler::onStreetViewMapToggleClicked
                    clickHandlerOnStreetViewMapToggleClickedAndroidViewViewOnClickListener = (((mClickHandlerOnStreetViewMapToggleClickedAndroidViewViewOnClickListener == null) ? (mClickHandlerOnStreetViewMapToggleClickedAndroidViewViewOnClickListener = new DetailMaptypeSelectorBindingImpl.OnClickListenerImpl4()) : mClickHandlerOnStreetViewMapToggleClickedAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        // The views are updated under the same mask as above, so they change only when the
        // listener values may have changed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mapTypeDefault.setOnClickListener(clickHandlerOnDefaultMapToggleClickedAndroidViewViewOnClickListener);
            this.mapTypeFAB.setOnClickListener(clickHandlerOnMapSelectorClickedAndroidViewViewOnClickListener);
            this.mapTypeKadaster.setOnClickListener(clickHandlerOnKadasterMapToggleClickedAndroidViewViewOnClickListener);
            this.mapTypeSatellite.setOnClickListener(clickHandlerOnSatelliteMapToggleClickedAndroidViewViewOnClickListener);
            this.mapTypeTerrain.setOnClickListener(clickHandlerOnStreetViewMapToggleClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This field holds the handler that the listener forwards to. setValue replaces it on each
         * rebind.
         */
        private com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler value;
        /**
         * Stores the handler and returns this listener, or returns null when the handler is null.
         * The caller then installs no listener instead of one whose onClick would dereference
         * null.
         */
        public OnClickListenerImpl setValue(com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged to the handler method.
            this.value.onSatelliteMapToggleClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl. It is installed on mapTypeKadaster and forwards to
     * onKadasterMapToggleClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler value;
        public OnClickListenerImpl1 setValue(com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onKadasterMapToggleClicked(arg0); 
        }
    }
    /**
     * Same pattern. It is installed on mapTypeFAB and forwards to onMapSelectorClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler value;
        public OnClickListenerImpl2 setValue(com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMapSelectorClicked(arg0); 
        }
    }
    /**
     * Same pattern. It is installed on mapTypeDefault and forwards to onDefaultMapToggleClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler value;
        public OnClickListenerImpl3 setValue(com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDefaultMapToggleClicked(arg0); 
        }
    }
    /**
     * Same pattern. It is installed on mapTypeTerrain and forwards to
     * onStreetViewMapToggleClicked.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler value;
        public OnClickListenerImpl4 setValue(com.dalnoren.two.features.detailmap.presenters.DetailMapToggleClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStreetViewMapToggleClicked(arg0); 
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
