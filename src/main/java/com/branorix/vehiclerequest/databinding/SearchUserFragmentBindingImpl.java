/*
 * Keeps the search dialog's views in step with five variables by means of a dirty bitmask. Each
 * setter stores its value, sets one bit and asks for a rebind. executeBindings later swaps the
 * mask to zero and rewrites only the views whose masks intersect it. The included loading_state
 * binding is linked as a contained binding and re-executed at the end of every pass. The
 * constructor picks views out of the mapBindings array by slot, clears their tags and starts with
 * a full invalidation.
 */
package com.branorix.vehiclerequest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.binding.BindingAdapters;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.core.Status;

/**
 * Binds the user search dialog. The included loading_state gets the search resource and a retry
 * that comes back through _internalCallbackRetry to the current callback.
 */
public class SearchUserFragmentBindingImpl extends SearchUserFragmentBinding implements com.branorix.vehiclerequest.generated.callback.RetryCallback.Listener {

    /**
     * Filled in the static block. mapBindings reads both tables to place each view in its slot,
     * and the loading_state entry makes slot 3 a nested binding rather than a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, which holds the include at 3; 1 and 2 are the bound views;
        // 4 to 6 are views with only an id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {3},
            new int[] {R.layout.loading_state});
        // Slot numbers here must match the casts in the private constructor; for example, slot 5
        // is cast to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textInputLayout3, 4);
        sViewsWithIds.put(R.id.input, 5);
        sViewsWithIds.put(R.id.user_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.branorix.vehiclerequest.databinding.LoadingStateBinding mboundView3;
    // listeners
    @Nullable
    private final com.branorix.vehiclerequest.ui.core.RetryCallback mCallback1;

    /**
     * Used by the mapper: mapBindings walks the root once and fills a seven-slot array, which the
     * private constructor then casts slot by slot.
     */
    public SearchUserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts assume each view sits in its listed slot. A layout change that moves a view makes
     * its cast throw ClassCastException.
     */
    private SearchUserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0: the include.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Bound views carried binding tags so mapBindings could find them, and clearing the tags
        // frees them. The root is tagged with the binding by setRootTag instead.
        this.loadMoreBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.branorix.vehiclerequest.databinding.LoadingStateBinding) bindings[3];
        // Links the include to this binding as its container. From then on it is driven from this
        // binding's passes, through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.mboundView3);
        this.noResultsText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.branorix.vehiclerequest.generated.callback.RetryCallback(this, 1);
        // This runs last, after every field is assigned, because it calls
        // mboundView3.invalidateAll and requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit, part of every mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well, so its views are redrawn in the same pass through
        // executeBindingsOn.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding is checked first, then the include, so pending work in either one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout doesn't declare, such as BR.user, which tells the
        // caller the value was ignored.
        boolean variableSet = true;
        // The int and boolean casts unbox, so resultCount and loadingMore need a non-null value.
        if (com.branorix.vehiclerequest.BR.resultCount == variableId) {
            setResultCount((int) variable);
        }
        else if (com.branorix.vehiclerequest.BR.query == variableId) {
            setQuery((java.lang.String) variable);
        }
        else if (com.branorix.vehiclerequest.BR.loadingMore == variableId) {
            setLoadingMore((boolean) variable);
        }
        else if (com.branorix.vehiclerequest.BR.searchResource == variableId) {
            setSearchResource((Resource) variable);
        }
        else if (com.branorix.vehiclerequest.BR.callback == variableId) {
            setCallback((com.branorix.vehiclerequest.ui.core.RetryCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter ORs in its own bit, so several calls before the next pass merge into one
     * executeBindings. For example, setQuery followed by setLoadingMore leaves 0x4 | 0x8 = 0xC.
     */
    public void setResultCount(int ResultCount) {
        this.mResultCount = ResultCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.branorix.vehiclerequest.BR.resultCount);
        super.requestRebind();
    }
    public void setQuery(@Nullable java.lang.String Query) {
        this.mQuery = Query;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.branorix.vehiclerequest.BR.query);
        super.requestRebind();
    }
    public void setLoadingMore(boolean LoadingMore) {
        this.mLoadingMore = LoadingMore;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.branorix.vehiclerequest.BR.loadingMore);
        super.requestRebind();
    }
    public void setSearchResource(@Nullable Resource SearchResource) {
        this.mSearchResource = SearchResource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.branorix.vehiclerequest.BR.searchResource);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.branorix.vehiclerequest.ui.core.RetryCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No mask tests 0x20: the callback is read when retry fires.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.branorix.vehiclerequest.BR.callback);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes with the same lifecycle owner as this binding.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The constructor declared one observed field, so only local id 0 exists, and any
                // other id reports no change.
                return onChangeMboundView3((com.branorix.vehiclerequest.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView3(com.branorix.vehiclerequest.databinding.LoadingStateBinding MboundView3, int fieldId) {
        // Only a whole-binding change (_all) sets 0x1. A single-property change returns false and
        // leaves the mask alone. No mask in executeBindings tests 0x1, so the include's own pass,
        // executeBindingsOn, is what redraws it.
        if (fieldId == com.branorix.vehiclerequest.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is swapped out under the lock, so a setter racing with this pass lands in the
        // fresh mask and starts the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every view in this pass sees the same values.
        int resultCount = mResultCount;
        java.lang.String query = mQuery;
        boolean loadingMore = mLoadingMore;
        Resource searchResource = mSearchResource;
        java.lang.String noResultsTextText = null;
        boolean noResultsTextVisible = false;

        // 0x52 is resultCount (0x2), searchResource (0x10) or invalidate-all (0x40).
        if ((dirtyFlags & 0x52L) != 0) {
            Status searchResourceStatus = null;
            if (searchResource != null) {
                searchResourceStatus = searchResource.status;
            }
            // Shown only for a finished search with no rows; a null resource hides it.
            noResultsTextVisible = searchResourceStatus == Status.SUCCESS && resultCount == 0;
        }
        // 0x44 is query (0x4) or invalidate-all. With a null query, string concatenation gives "No
        // results for null".
        if ((dirtyFlags & 0x44L) != 0) {
            noResultsTextText = "No results for " + query;
        }
        // 0x48 is loadingMore (0x8) or invalidate-all, so a pass started only by query (0x4)
        // leaves the bar untouched.
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapters.showHide(this.loadMoreBar, loadingMore);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The callback object never changes, so it is handed over only on a full invalidation.
            this.mboundView3.setCallback(mCallback1);
        }
        // 0x50 is searchResource (0x10) or invalidate-all. The include is handed the same resource
        // reference as this binding.
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView3.setResource(searchResource);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.noResultsText, noResultsTextText);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // For example, setResultCount(0) with a SUCCESS resource gives mask 0x2, which hits
            // 0x52, so noResultsText is shown.
            BindingAdapters.showHide(this.noResultsText, noResultsTextVisible);
        }
        // Runs the include's pending bindings now, inside this pass, after its callback and
        // resource have been set above.
        executeBindingsOn(mboundView3);
    }
    // callback impls
    @Override
    public final void _internalCallbackRetry(int sourceId ) {
        // Read once; a null callback makes the retry do nothing.
        com.branorix.vehiclerequest.ui.core.RetryCallback callback = mCallback;
        if (callback != null) {
            callback.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView3
        flag 1 (0x2L): resultCount
        flag 2 (0x4L): query
        flag 3 (0x8L): loadingMore
        flag 4 (0x10L): searchResource
        flag 5 (0x20L): callback
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
