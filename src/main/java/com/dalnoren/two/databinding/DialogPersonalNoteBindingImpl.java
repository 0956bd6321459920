/*
 * Binds a PersonalNoteViewModel to the personal note dialog in both directions. executeBindings
 * copies and clears mDirtyFlags, writes the model's note into noteEditText, and passes the pros,
 * cons and checklist lists, with the listener and callback, to FeatureBindingsKt builders for
 * three LinearLayouts. A full invalidate also installs a text watcher. Edits in noteEditText flow
 * back through the InverseBindingListener into the note ObservableField, and a change to that
 * field sets flag 0x1 through onFieldChange, so only the text step runs again. Each variable
 * setter sets its own bit and requests a rebind.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dalnoren.two.R;

public class DialogPersonalNoteBindingImpl extends DialogPersonalNoteBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 are views found by id, while slots 0 to 4 hold the root, the three list
        // containers and the edit text.
        sViewsWithIds.put(R.id.note_progress_bar, 5);
        sViewsWithIds.put(R.id.note_title, 6);
        sViewsWithIds.put(R.id.note_close, 7);
        sViewsWithIds.put(R.id.note_container, 8);
        sViewsWithIds.put(R.id.alertContainer, 9);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Container that initProsList fills from the model's pros list.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Container that initConsList fills from the model's cons list.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Container that initChecklist fills from the model's checklist items.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Runs when noteEditText's text changes: it reads the current string and writes it into
     * noteModel.note, and does nothing when the model or its note field is null.
     */
    private InverseBindingListener noteEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of noteModel.note.get()
            //         is noteModel.note.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteEditText);
            // localize variables for thread safety
            com.dalnoren.two.features.personalnotes.PersonalNoteViewModel viewModel = mNoteModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelNote = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelNoteJavaLangObjectNull = false;



            // mNoteModel is read once into a local, so a concurrent setNoteModel cannot swap the
            // model between the null check and the set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNote = viewModel.getNote();

                viewModelNoteJavaLangObjectNull = (viewModelNote) != (null);
                if (viewModelNoteJavaLangObjectNull) {




                    // Setting the field notifies its observers, and that includes this binding
                    // through registration slot 0, which sets 0x1 and schedules setText.
                    viewModelNote.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DialogPersonalNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots, one for each index the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogPersonalNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the note ObservableField,
        // which case 0 in onFieldChange matches.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dalnoren.two.utils.view.FundaEditText) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.noteEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask in executeBindings, so a full pass rebinds both the
                // text and the lists, and it is the only bit that installs the text watcher.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 34, 27 and 22 select the callback, listener and model setters. A wrong value type
        // fails the cast, and any other id returns false.
        if (34 == variableId) {
            setPropertyCallback((androidx.databinding.Observable.OnPropertyChangedCallback) variable);
        }
        else if (27 == variableId) {
            setPersonalNoteListener((com.dalnoren.two.features.personalnotes.PersonalNoteListener) variable);
        }
        else if (22 == variableId) {
            setNoteModel((com.dalnoren.two.features.personalnotes.PersonalNoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPropertyCallback(@Nullable androidx.databinding.Observable.OnPropertyChangedCallback PropertyCallback) {
        this.mPropertyCallback = PropertyCallback;
        synchronized(this) {
            // 0x2 lies only in the 0x1e mask, so a new callback rebuilds the three lists but
            // leaves the text alone; the listener's 0x4 below works the same way.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPersonalNoteListener(@Nullable com.dalnoren.two.features.personalnotes.PersonalNoteListener PersonalNoteListener) {
        this.mPersonalNoteListener = PersonalNoteListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setNoteModel(@Nullable com.dalnoren.two.features.personalnotes.PersonalNoteViewModel NoteModel) {
        this.mNoteModel = NoteModel;
        synchronized(this) {
            // 0x8 lies in both 0x19 and 0x1e, so a new model rebinds the text, moves the
            // registration to its note field and rebuilds all three lists.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration slot 0, the note field, is handled; returning true tells
        // ViewDataBinding to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNoteModelNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoteModelNote(androidx.databinding.ObservableField<java.lang.String> NoteModelNote, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change, so each set of
        // the note lands here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        androidx.databinding.Observable.OnPropertyChangedCallback propertyCallback = mPropertyCallback;
        com.dalnoren.two.features.personalnotes.PersonalNoteListener personalNoteListener = mPersonalNoteListener;
        androidx.databinding.ObservableField<java.lang.String> noteModelNote = null;
        java.util.List<com.dalnoren.two.features.personalnotes.CheckListItem> noteModelCheckLists = null;
        java.util.List<androidx.databinding.ObservableField<java.lang.String>> noteModelConsList = null;
        com.dalnoren.two.features.personalnotes.PersonalNoteViewModel noteModel = mNoteModel;
        java.lang.String noteModelNoteGet = null;
        java.util.List<androidx.databinding.ObservableField<java.lang.String>> noteModelProsList = null;

        // Example: with flags at 0x2 after setPropertyCallback, 0x2 & 0x19 is 0, so the text is
        // skipped, while 0x2 & 0x1e is 0x2, so the lists are rebuilt with the new callback.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (noteModel != null) {
                    // read noteModel.note
                    noteModelNote = noteModel.getNote();
                }
                // Moves slot 0 to the current note field, or clears it when the model or the field
                // is null, so edits to a replaced model's field stop marking this binding dirty.
                updateRegistration(0, noteModelNote);


                if (noteModelNote != null) {
                    // read noteModel.note.get()
                    noteModelNoteGet = noteModelNote.get();
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                if (noteModel != null) {
                    // read noteModel.checkLists
                    noteModelCheckLists = noteModel.getCheckLists();
                    // read noteModel.consList
                    noteModelConsList = noteModel.getConsList();
                    // read noteModel.prosList
                    noteModelProsList = noteModel.getProsList();
                }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // All three builders get the same listener and callback, and each receives a null list
            // when the model is null.
            com.dalnoren.two.features.personalnotes.FeatureBindingsKt.initProsList(this.mboundView1, noteModelProsList, personalNoteListener, propertyCallback);
            com.dalnoren.two.features.personalnotes.FeatureBindingsKt.initConsList(this.mboundView2, noteModelConsList, personalNoteListener, propertyCallback);
            com.dalnoren.two.features.personalnotes.FeatureBindingsKt.initChecklist(this.mboundView3, noteModelCheckLists, personalNoteListener, propertyCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteEditText, noteModelNoteGet);
        }
        // The before, on and after callbacks passed below are null, so the inverse listener is the
        // only thing told about edits.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noteModel.note
        flag 1 (0x2L): propertyCallback
        flag 2 (0x4L): personalNoteListener
        flag 3 (0x8L): noteModel
        flag 4 (0x10L): null
    flag mapping end*/
}
