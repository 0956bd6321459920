/*
 * Drives the visibility of a profile listing screen from one response object. A new response or a
 * full invalidation marks dirty bits, and executeBindings turns the response's view state into
 * VISIBLE or GONE for the empty-list views, the recycler view, the sticky bar and four included
 * layouts, and writes the total count label. A listener that is set is forwarded to those four
 * included bindings, which are also invalidated, checked for pending work, given the lifecycle
 * owner and executed with this one. The state they share is mDirtyFlags, read and written under
 * the instance lock. Setters only mark bits and request a rebind; the views change later, in
 * executeBindings.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalnoren.two.R;

public class ProfileListFragmentBindingImpl extends ProfileListFragmentBinding {

    /**
     * Describes the root layout (slot 0) as including four layouts, whose bindings land in slots 7
     * to 10 of the 11-slot array that mapBindings fills; names, slots and layout ids are matched
     * by position.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places two views that carry no binding expressions, by id, in slots 5 and 6 so mapBindings
     * still puts them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"login_fragment", "profile_list_toolbar", "fragment_result_list_error", "save_search_redirect"},
            new int[] {7, 8, 9, 10},
            new int[] {R.layout.login_fragment, R.layout.profile_list_toolbar, R.layout.fragment_result_list_error,
                R.layout.save_search_redirect});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptySavedList, 5);
        sViewsWithIds.put(R.id.emptyNewList, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and returns an 11-element array for the private
     * constructor to unpack; 11 must cover every slot used in sIncludes, sViewsWithIds and the
     * casts below.
     */
    public ProfileListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields this binding observes, one for each included
        // binding, matching ids 0 to 3 in onFieldChange; the array slots are cast in the order the
        // superclass constructor takes its views.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (com.dalnoren.two.databinding.FragmentResultListErrorBinding) bindings[9]
            , (com.dalnoren.two.databinding.LoginFragmentBinding) bindings[7]
            , (com.dalnoren.two.databinding.ProfileListToolbarBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dalnoren.two.databinding.SaveSearchRedirectBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[3]
            );
        // Registers each included binding as contained in this one, so its rebind requests go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.errorView);
        setContainedBinding(this.loginFragment);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done below for each
        // directly bound view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.profileListToolBar);
        this.recyclerView.setTag(null);
        setContainedBinding(this.redirectSavedSearch);
        this.stickyBar.setTag(null);
        this.stickyBarLeftText.setTag(null);
        this.totalHouseCount.setTag(null);
        setRootTag(root);
        // Runs after the field initializer for mDirtyFlags, so the all-ones starting value is
        // replaced by the single bit 0x40 before the first bind.
        invalidateAll();
    }

    /**
     * Bit 0x40 falls under both masks that executeBindings tests, 0x50 and 0x60, so one call
     * forces both the view-state pass and the listener pass; the included bindings are invalidated
     * before the single rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        loginFragment.invalidateAll();
        profileListToolBar.invalidateAll();
        errorView.invalidateAll();
        redirectSavedSearch.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits first and then each included binding in a fixed order,
     * returning true at the first one with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginFragment.hasPendingBindings()) {
            return true;
        }
        if (profileListToolBar.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (redirectSavedSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 35 sets the response and 33 the listener, the same ids each setter passes to
     * notifyPropertyChanged; any other id returns false so the caller knows it was not used, and a
     * wrongly typed object makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setResponse((com.dalnoren.two.features.profile.ProfileListingResponse) variable);
        }
        else if (33 == variableId) {
            setProfileUIEventListener((com.dalnoren.two.features.profile.ProfileUIEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is under mask 0x50 only, so the next pass recomputes every visibility and the count
     * text but skips the listener pass; setting the same response again still marks it dirty.
     */
    @Override
    public void setResponse(@Nullable com.dalnoren.two.features.profile.ProfileListingResponse Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is under mask 0x60 only, so the next pass hands the listener to the included
     * bindings without recomputing visibility.
     */
    @Override
    public void setProfileUIEventListener(@Nullable com.dalnoren.two.features.profile.ProfileUIEventListener ProfileUIEventListener) {
        this.mProfileUIEventListener = ProfileUIEventListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Local field ids follow the order of the included bindings: 0 redirect, 1 toolbar, 2 login, 3
     * error; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRedirectSavedSearch((com.dalnoren.two.databinding.SaveSearchRedirectBinding) object, fieldId);
            case 1 :
                return onChangeProfileListToolBar((com.dalnoren.two.databinding.ProfileListToolbarBinding) object, fieldId);
            case 2 :
                return onChangeLoginFragment((com.dalnoren.two.databinding.LoginFragmentBinding) object, fieldId);
            case 3 :
                return onChangeErrorView((com.dalnoren.two.databinding.FragmentResultListErrorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts: it sets bit 0x1 and returns true. The next three handlers do the
     * same with bits 0x2, 0x4 and 0x8, and none of these bits is under 0x50 or 0x60, so they
     * change none of this binding's own views.
     */
    private boolean onChangeRedirectSavedSearch(com.dalnoren.two.databinding.SaveSearchRedirectBinding RedirectSavedSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileListToolBar(com.dalnoren.two.databinding.ProfileListToolbarBinding ProfileListToolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginFragment(com.dalnoren.two.databinding.LoginFragmentBinding LoginFragment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(com.dalnoren.two.databinding.FragmentResultListErrorBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a setter that runs while the views are
     * being updated leaves a fresh bit for a later pass and is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, so the whole pass works from one response and one listener
        // even if a setter runs during it.
        com.dalnoren.two.features.profile.ProfileListingResponse response = mResponse;
        com.dalnoren.two.features.profile.ProfileUIEventListener profileUIEventListener = mProfileUIEventListener;
        com.dalnoren.two.features.profile.ProfileListingViewState viewState = null;
        java.lang.String responseTotalCountLabel = null;
        boolean viewStateNO_RESULTS_SAVED = false;
        boolean viewStateNO_RESULTS_NEW = false;
        boolean viewStateSHOW_SAVE_SEARCH_REDIRECT = false;
        boolean viewStateLOAD_LIST = false;
        boolean viewStateERROR = false;
        boolean viewStateLOGGED_OUT = false;
        int viewStateNO_RESULTS_SAVEDViewVISIBLEViewGONE = 0;
        int viewStateNO_RESULTS_NEWViewVISIBLEViewGONE = 0;
        int viewStateSHOW_SAVE_SEARCH_REDIRECTViewVISIBLEViewGONE = 0;
        int viewStateSHOW_SAVE_SEARCH_REDIRECTViewGONEViewVISIBLE = 0;
        int viewStateERRORViewVISIBLEViewGONE = 0;
        int viewStateLOGGED_OUTViewVISIBLEViewGONE = 0;
        int viewStateLOGGED_OUTViewGONEViewVISIBLE = 0;

        // Entered for bit 0x10 or 0x40. A null response leaves viewState null and every comparison
        // false: the empty views, the error, login and redirect layouts and the recycler view go
        // GONE, the toolbar, sticky bar and its left text stay VISIBLE, and the count text is set
        // to null.
        if ((dirtyFlags & 0x50L) != 0) {

            if (response != null) {
                // read response.totalCountLabel
                responseTotalCountLabel = response.getTotalCountLabel();
                // read response.viewState
                viewState = response.getViewState();
            }

            // Each flag compares the state by reference with one enum constant, so for any state
            // at most one of them is true.
            viewStateNO_RESULTS_SAVED = viewState == com.dalnoren.two.features.profile.ProfileListingViewState.NO_RESULTS_SAVED;
            viewStateNO_RESULTS_NEW = viewState == com.dalnoren.two.features.profile.ProfileListingViewState.NO_RESULTS_NEW;
            viewStateSHOW_SAVE_SEARCH_REDIRECT = viewState == com.dalnoren.two.features.profile.ProfileListingViewState.SHOW_SAVE_SEARCH_REDIRECT;
            viewStateLOAD_LIST = viewState == com.dalnoren.two.features.profile.ProfileListingViewState.LOAD_LIST;
            viewStateERROR = viewState == com.dalnoren.two.features.profile.ProfileListingViewState.ERROR;
            viewStateLOGGED_OUT = viewState == com.dalnoren.two.features.profile.ProfileListingViewState.LOGGED_OUT;

            if((dirtyFlags & 0x50L) != 0) {
                if(viewStateNO_RESULTS_SAVED) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(viewStateNO_RESULTS_NEW) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(viewStateSHOW_SAVE_SEARCH_REDIRECT) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // When the state is not LOAD_LIST, bit 0x800000 is set in the local copy, and only
            // that bit lets the LOADING comparison further down run.
            if((dirtyFlags & 0x50L) != 0) {
                if(viewStateLOAD_LIST) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(viewStateERROR) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(viewStateLOGGED_OUT) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
            }

            // read viewState == NO_RESULTS_SAVED ? View.VISIBLE : View.GONE
            viewStateNO_RESULTS_SAVEDViewVISIBLEViewGONE = ((viewStateNO_RESULTS_SAVED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewState == NO_RESULTS_NEW ? View.VISIBLE : View.GONE
            viewStateNO_RESULTS_NEWViewVISIBLEViewGONE = ((viewStateNO_RESULTS_NEW) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewState == SHOW_SAVE_SEARCH_REDIRECT ? View.VISIBLE : View.GONE
            viewStateSHOW_SAVE_SEARCH_REDIRECTViewVISIBLEViewGONE = ((viewStateSHOW_SAVE_SEARCH_REDIRECT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewState == SHOW_SAVE_SEARCH_REDIRECT ? View.GONE : View.VISIBLE
            viewStateSHOW_SAVE_SEARCH_REDIRECTViewGONEViewVISIBLE = ((viewStateSHOW_SAVE_SEARCH_REDIRECT) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewState == ERROR ? View.VISIBLE : View.GONE
            viewStateERRORViewVISIBLEViewGONE = ((viewStateERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewState == LOGGED_OUT ? View.VISIBLE : View.GONE
            viewStateLOGGED_OUTViewVISIBLEViewGONE = ((viewStateLOGGED_OUT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewState == LOGGED_OUT ? View.GONE : View.VISIBLE
            viewStateLOGGED_OUTViewGONEViewVISIBLE = ((viewStateLOGGED_OUT) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // When the state is LOAD_LIST, the combined test below is already true, so LOADING is not
        // compared and stays false.
        boolean viewStateLOADING = false;

        if ((dirtyFlags & 0x800000L) != 0) {
                // read viewState == LOADING
                viewStateLOADING = viewState == com.dalnoren.two.features.profile.ProfileListingViewState.LOADING;
        }

        boolean viewStateLOAD_LISTBooleanTrueViewStateLOADING = false;

        // True for LOAD_LIST or LOADING; when false, bit 0x200 is set so that ITEM_REMOVED is
        // compared. For example LOADING gives true, sets 0x400 and skips that comparison.
        if ((dirtyFlags & 0x50L) != 0) {

            // read viewState == LOAD_LIST ? true : viewState == LOADING
            viewStateLOAD_LISTBooleanTrueViewStateLOADING = ((viewStateLOAD_LIST) ? (true) : (viewStateLOADING));

            if ((dirtyFlags & 0x50L) != 0) {
                if(viewStateLOAD_LISTBooleanTrueViewStateLOADING) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        boolean viewStateITEM_REMOVED = false;

        if ((dirtyFlags & 0x200L) != 0) {
                // read viewState == ITEM_REMOVED
                viewStateITEM_REMOVED = viewState == com.dalnoren.two.features.profile.ProfileListingViewState.ITEM_REMOVED;
        }

        boolean viewStateLOADINGBooleanTrueViewStateITEM_REMOVED = false;
        int recyclerViewVisibility = 0;

        if ((dirtyFlags & 0x50L) != 0) {

            // read (viewState == LOAD_LIST || viewState == LOADING) ? true : viewState == ITEM_REMOVED
            viewStateLOADINGBooleanTrueViewStateITEM_REMOVED = ((viewStateLOAD_LISTBooleanTrueViewStateLOADING) ? (true) : (viewStateITEM_REMOVED));

            if ((dirtyFlags & 0x50L) != 0) {
                if(viewStateLOADINGBooleanTrueViewStateITEM_REMOVED) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // The recycler view is VISIBLE exactly when the state is LOAD_LIST, LOADING or
                // ITEM_REMOVED, and GONE for every other state, including null.
                recyclerViewVisibility = ((viewStateLOADINGBooleanTrueViewStateITEM_REMOVED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The toolbar and the sticky bar share one value, shown unless the state is LOGGED_OUT,
        // and the sticky bar's left text is hidden only for SHOW_SAVE_SEARCH_REDIRECT; for example
        // LOGGED_OUT shows the login layout and hides the toolbar, sticky bar, recycler view and
        // the other included layouts.
        if ((dirtyFlags & 0x50L) != 0) {
            this.emptyNewList.setVisibility(viewStateNO_RESULTS_NEWViewVISIBLEViewGONE);
            this.emptySavedList.setVisibility(viewStateNO_RESULTS_SAVEDViewVISIBLEViewGONE);
            this.errorView.getRoot().setVisibility(viewStateERRORViewVISIBLEViewGONE);
            this.loginFragment.getRoot().setVisibility(viewStateLOGGED_OUTViewVISIBLEViewGONE);
            this.profileListToolBar.getRoot().setVisibility(viewStateLOGGED_OUTViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.redirectSavedSearch.getRoot().setVisibility(viewStateSHOW_SAVE_SEARCH_REDIRECTViewVISIBLEViewGONE);
            this.stickyBar.setVisibility(viewStateLOGGED_OUTViewGONEViewVISIBLE);
            this.stickyBarLeftText.setVisibility(viewStateSHOW_SAVE_SEARCH_REDIRECTViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalHouseCount, responseTotalCountLabel);
        }
        // Entered for bit 0x20 or 0x40; the same listener, which may be null, goes to all four
        // included bindings.
        if ((dirtyFlags & 0x60L) != 0) {
            this.errorView.setProfileUIEventListener(profileUIEventListener);
            this.loginFragment.setProfileUIEventListener(profileUIEventListener);
            this.profileListToolBar.setProfileUIEventListener(profileUIEventListener);
            this.redirectSavedSearch.setProfileUIEventListener(profileUIEventListener);
        }

        // The included bindings run last, after receiving their visibility and listener, and they
        // run on every pass whichever bits were set here.
        executeBindingsOn(loginFragment);
        executeBindingsOn(profileListToolBar);
        executeBindingsOn(errorView);
        executeBindingsOn(redirectSavedSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * Passes the owner to each of the four included bindings as well as to this one, so all of
     * them follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loginFragment.setLifecycleOwner(lifecycleOwner);
        profileListToolBar.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        redirectSavedSearch.setLifecycleOwner(lifecycleOwner);
    }
}
