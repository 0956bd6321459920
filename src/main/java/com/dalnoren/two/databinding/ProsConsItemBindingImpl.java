/*
 * Binds one editable checklist row. Text moves both ways: field's value is written into the
 * FundaEditText, and edits come back through mboundView2androidTextAttrChanged into the same
 * ObservableField. Two observable slots are tracked: slot 0 is the checked ObservableBoolean of
 * the current CheckListItem, and slot 1 is field; their changes arrive in onFieldChange and mark
 * bits 0x1 and 0x2. Setters mark 0x2 field, 0x4 callback, 0x8 checklist item, 0x10 type and 0x20
 * hint, and 0x40 is a full refresh. executeBindings applies each view update only when its mask
 * matches. Clicks on the two icons arrive at _internalCallbackOnClick with source ids 1 and 2.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.dalnoren.two.generated.callback.OnClickListener;

public class ProsConsItemBindingImpl extends ProsConsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dalnoren.two.utils.view.FundaEditText mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of field.get()
            //         is field.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // field != null
            boolean fieldJavaLangObjectNull = false;
            // A local copy, so the check and the set use the same ObservableField even if setField
            // runs meanwhile.
            androidx.databinding.ObservableField<java.lang.String> field = mField;



            fieldJavaLangObjectNull = (field) != (null);
            if (fieldJavaLangObjectNull) {




                // Setting the field notifies its observers, which reaches onChangeField, marks 0x2
                // and schedules a rebind that writes the text back to the view.
                field.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ProsConsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: parent at 0, icon at 1, edit text at 2, delete icon at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProsConsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, matching the two cases of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView2 = (com.dalnoren.two.utils.view.FundaEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.prosConsIcon.setTag(null);
        this.prosConsIconDelete.setTag(null);
        this.prosConsParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dalnoren.two.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; every mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: field, 45: type, 13: hint, 6: checkListItem, 15: itemCallback
        if (11 == variableId) {
            setField((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (45 == variableId) {
            // A null value throws NullPointerException when unboxed to int.
            setType((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setCheckListItem((com.dalnoren.two.features.personalnotes.CheckListItem) variable);
        }
        else if (15 == variableId) {
            setItemCallback((com.dalnoren.two.features.personalnotes.PersonalNoteViewModel.OnItemUpdateListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setField(@Nullable androidx.databinding.ObservableField<java.lang.String> Field) {
        // Moves the slot 1 observer from the previous field to this one, so edits to a replaced
        // field no longer mark this binding; null leaves the slot empty.
        updateRegistration(1, Field);
        this.mField = Field;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCheckListItem(@Nullable com.dalnoren.two.features.personalnotes.CheckListItem CheckListItem) {
        // No registration here; the item's checked observable is registered in executeBindings
        // because it depends on which item is set.
        this.mCheckListItem = CheckListItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItemCallback(@Nullable com.dalnoren.two.features.personalnotes.PersonalNoteViewModel.OnItemUpdateListener ItemCallback) {
        this.mItemCallback = ItemCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckListItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckListItemChecked(androidx.databinding.ObservableBoolean CheckListItemChecked, int fieldId) {
        // Counts only whole-object notifications, which these observables report when their value
        // is set.
        if (fieldId == com.dalnoren.two.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == com.dalnoren.two.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        com.dalnoren.two.features.personalnotes.PersonalNoteViewModel.OnItemUpdateListener itemCallback = mItemCallback;
        com.dalnoren.two.features.personalnotes.CheckListItem checkListItem = mCheckListItem;
        boolean checkListItemUnchecked = false;
        int type = mType;
        androidx.databinding.ObservableField<java.lang.String> field = mField;
        java.lang.String fieldGet = null;
        java.lang.String hint = mHint;
        boolean checkListItemChecked = false;

        // 0x49 is checked 0x1, item 0x8 or full 0x40. Example: toggling checked on the current
        // item sets 0x1, so this block runs while the 0x42 text branch does not.
        if ((dirtyFlags & 0x49L) != 0) {
                ObservableBoolean checkListItemCheckedObservable = null;
                if (checkListItem != null) {
                    // read checkListItem.checked
                    checkListItemCheckedObservable = checkListItem.getChecked();
                }
                // Registered on every pass through this block, so a newly set item's checked value
                // is observed and the old one is dropped; null clears slot 0.
                updateRegistration(0, checkListItemCheckedObservable);

                if (checkListItemCheckedObservable != null) {
                    // read checkListItem.checked.get()
                    checkListItemChecked = checkListItemCheckedObservable.get();
                }

                    // read !checkListItem.checked.get()
                    checkListItemUnchecked = !checkListItemChecked;
        }
        // 0x42 is field 0x2 or full 0x40; a null field yields null text.
        if ((dirtyFlags & 0x42L) != 0) {
                if (field != null) {
                    // read field.get()
                    fieldGet = field.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {
            // Checked rows cannot be edited; the strike-through and the checklist icon follow the
            // same flag.
            this.mboundView2.setEnabled(checkListItemUnchecked);
            com.dalnoren.two.features.personalnotes.FeatureBindingsKt.strikeThrough(this.mboundView2, checkListItemChecked);
            com.dalnoren.two.features.personalnotes.FeatureBindingsKt.setChecklistIcon(this.prosConsIcon, checkListItemChecked);
        }
        // 0x60 is hint 0x20 or full 0x40.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView2.setHint(hint);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fieldGet);
        }
        // 0x44 is callback 0x4 or full 0x40. It receives the edit text, delete icon, callback and
        // parent together.
        if ((dirtyFlags & 0x44L) != 0) {
            com.dalnoren.two.features.personalnotes.FeatureBindingsKt.initEditText(this.mboundView2, this.prosConsIconDelete, itemCallback, this.prosConsParent);
        }
        // Only on a full refresh, since the watcher and click listeners read current state when
        // they fire.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.prosConsIcon.setOnClickListener(mCallback2);
            this.prosConsIconDelete.setOnClickListener(mCallback3);
        }
        // 0x50 is type 0x10 or full 0x40. When this and the 0x49 branch run in one pass, initIcon
        // runs after setChecklistIcon on the same icon.
        if ((dirtyFlags & 0x50L) != 0) {
            com.dalnoren.two.features.personalnotes.FeatureBindingsKt.initIcon(this.prosConsIcon, type);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the check icon and 2 the delete icon; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dalnoren.two.features.personalnotes.CheckListItem checkListItem = mCheckListItem;
                com.dalnoren.two.features.personalnotes.PersonalNoteViewModel.OnItemUpdateListener itemCallback = mItemCallback;
                // itemCallback != null
                boolean itemCallbackJavaLangObjectNull = false;

                    itemCallbackJavaLangObjectNull = (itemCallback) != (null);
                    if (itemCallbackJavaLangObjectNull) {




                        // Passes the current item, which may be null; with no callback the click
                        // is ignored.
                        itemCallback.onCheckListImageClicked(checkListItem);
                    }
                break;
                }
            case 2: {
                // localize variables for thread safety
                com.dalnoren.two.features.personalnotes.PersonalNoteViewModel.OnItemUpdateListener itemCallback = mItemCallback;
                // itemCallback != null
                boolean itemCallbackJavaLangObjectNull = false;

                itemCallbackJavaLangObjectNull = (itemCallback) != (null);
                if (itemCallbackJavaLangObjectNull) {
                    android.widget.RelativeLayout prosConsParent = this.prosConsParent;

                    // Passes the parent RelativeLayout and false to the callback.
                    itemCallback.onDeleteClicked(prosConsParent, false);
                }
                break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
