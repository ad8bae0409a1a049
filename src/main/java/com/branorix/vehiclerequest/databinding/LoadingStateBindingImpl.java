/*
 * Binds a Resource to the loading-state views: the error text and retry button follow ERROR
 * status, the progress bar follows LOADING, and the root container is shown or hidden by whether
 * the data is null. A click on retry calls whichever RetryCallback is set at that moment.
 * setCallback marks bit 0x1, setResource marks 0x2, and invalidateAll sets 0x4. Bit 0x4 is tested
 * by both view blocks in executeBindings, so the first pass both fills the views and attaches the
 * click listener.
 */
package com.branorix.vehiclerequest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branorix.vehiclerequest.BR;
import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.binding.BindingAdapters;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.core.Status;
import com.branorix.vehiclerequest.ui.core.RetryCallback;

public class LoadingStateBindingImpl extends LoadingStateBinding implements com.branorix.vehiclerequest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view in this layout is bound, so there are no id-only slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener retryClickListener;

    public LoadingStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: 0 is the root LinearLayout, 1 the progress bar, 2 the retry
        // button and 3 the error text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadingStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order (error text, progress bar, retry)
        // rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.errorMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.retry.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new com.branorix.vehiclerequest.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces pending bits, which both write blocks accept.
                mDirtyFlags = 0x4L;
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
        if (BR.callback == variableId) {
            setCallback((RetryCallback) variable);
        }
        else if (BR.resource == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No write block tests bit 0x1, because the callback is read at click time, so this only
     * notifies listeners and requests a pass.
     */
    public void setCallback(@Nullable RetryCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setResource(@Nullable Resource resource) {
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource resource = mResource;
        String resourceMessage = null;
        String errorMsgText = null;
        boolean resourceDataNull = false;
        boolean resourceStatusERROR = false;
        boolean resourceStatusLOADING = false;
        boolean resourceMessageNull = false;

        // With a null resource, the data is null so the root is shown, the status is null so the
        // error views and progress bar are hidden, and the message is null so the fallback text is
        // set.
        if ((dirtyFlags & 0x6L) != 0) {
            Object resourceData = null;
            Status resourceStatus = null;
            if (resource != null) {
                resourceData = resource.data;
                resourceStatus = resource.status;
                resourceMessage = resource.message;
            }
            resourceDataNull = resourceData == null;
            resourceStatusERROR = resourceStatus == Status.ERROR;
            resourceStatusLOADING = resourceStatus == Status.LOADING;
            resourceMessageNull = resourceMessage == null;
            // The message's null-ness is recorded as bit 0x10 or 0x8 in this local copy only.
            if (resourceMessageNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // For example, status ERROR, message "Timeout" and null data show "Timeout" with the retry
        // button and root visible and the progress bar hidden. Status LOADING with data present
        // hides the root.
        if ((dirtyFlags & 0x6L) != 0) {
            // falls back to a generic message when the resource has none
            errorMsgText = resourceMessageNull ? errorMsg.getResources().getString(R.string.unknown_error) : resourceMessage;
            TextViewBindingAdapter.setText(this.errorMsg, errorMsgText);
            BindingAdapters.showHide(this.errorMsg, resourceStatusERROR);
            BindingAdapters.showHide(this.mboundView0, resourceDataNull);
            BindingAdapters.showHide(this.progressBar, resourceStatusLOADING);
            BindingAdapters.showHide(this.retry, resourceStatusERROR);
        }
        // The listener is attached only on a full invalidation, not on every resource change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.retry.setOnClickListener(retryClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        RetryCallback callback = mCallback;
        if (callback != null) {
            callback.retry();
        }
    }

    /**
     * No observable fields are registered, so changes inside the Resource need a new setResource
     * call to reach the views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
        flag 3 (0x8L): resource.message == null is false
        flag 4 (0x10L): resource.message == null is true
    flag mapping end*/
}
