/*
 * Maps the message_list_fragment view tree into fields and keeps dirty bits for its two variables
 * plus a full-invalidation bit. On rebind it forwards the resource and a fixed retry listener to
 * the included loading-state binding and then executes that binding. No view in this layout reads
 * retryCallback directly. Instead, _internalCallbackRetry looks up the current callback each time
 * the included layout reports a retry click.
 */
package com.branorix.vehiclerequest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MessageListFragmentBindingImpl extends MessageListFragmentBinding implements com.branorix.vehiclerequest.generated.callback.RetryCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four slots are: 0 the root SwipeRefreshLayout, 1 the ConstraintLayout that hosts the
        // include, 2 the included loading_state binding, and 3 message_list, which is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {com.branorix.vehiclerequest.R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.branorix.vehiclerequest.R.id.message_list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final com.branorix.vehiclerequest.ui.core.RetryCallback mCallback159;

    public MessageListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the included binding, observed as local field 0; swipeContainer is
        // bindings[0], the root view itself.
        super(bindingComponent, root, 1
            , (com.branorix.vehiclerequest.databinding.LoadingStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        setContainedBinding(this.include);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the lookup tags once the root and container views are held in fields.
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback159 = new com.branorix.vehiclerequest.generated.callback.RetryCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit tied to no variable; it falls under both masks in
                // executeBindings, since 0x8 & 0xc = 0x8.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work means any local dirty bit or a pending binding in the included layout.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // retryCallback
        if (com.branorix.vehiclerequest.BR.retryCallback == variableId) {
            setRetryCallback((com.branorix.vehiclerequest.ui.core.RetryCallback) variable);
        }
        // resource
        else if (com.branorix.vehiclerequest.BR.resource == variableId) {
            setResource((com.branorix.vehiclerequest.domain.core.Resource) variable);
        }
        else {
            // An unknown variable id is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryCallback(@Nullable com.branorix.vehiclerequest.ui.core.RetryCallback RetryCallback) {
        this.mRetryCallback = RetryCallback;
        // The lock guards mDirtyFlags, which executeBindings clears; the retry bit 0x2 triggers no
        // view update, because the callback is read at click time.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.branorix.vehiclerequest.BR.retryCallback);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.branorix.vehiclerequest.domain.core.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.branorix.vehiclerequest.BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.branorix.vehiclerequest.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.branorix.vehiclerequest.databinding.LoadingStateBinding include, int fieldId) {
        if (fieldId == com.branorix.vehiclerequest.BR._all) {
            synchronized(this) {
                    // Only a whole-object change of the included binding marks bit 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any bit a setter adds during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.branorix.vehiclerequest.ui.core.RetryCallback retryCallback = mRetryCallback;
        com.branorix.vehiclerequest.domain.core.Resource resource = mResource;

        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is set only on a full invalidation.
            this.include.setCallback(mCallback159);
        }
        // 0xc is the resource bit 0x4 or the invalidation bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            this.include.setResource(resource);
        }
        // Runs the included binding in this pass so it shows the resource that was just set.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackRetry(int sourceId ) {
        // localize variables for thread safety
        com.branorix.vehiclerequest.ui.core.RetryCallback retryCallback = mRetryCallback;
        boolean retryCallbackJavaLangObjectNull = false;



        // Reads the field once, so a callback cleared on another thread cannot be dereferenced as
        // null; with no callback the click is dropped.
        retryCallbackJavaLangObjectNull = (retryCallback) != (null);
        if (retryCallbackJavaLangObjectNull) {


            retryCallback.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): retryCallback
        flag 2 (0x4L): resource
        flag 3 (0x8L): null
    flag mapping end*/
}
