/*
 * Keeps the ride list screen's views in step with its variables through a bitmask of dirty flags.
 * Each setter stores its value, sets one bit and requests a rebind; executeBindings later takes
 * and clears the mask under the instance lock and rewrites only the views whose inputs changed.
 * The greeting, total, validated, pending and profile labels are built as strings from the
 * variables, and the two counters also toggle visibility. The resource and the retry hook are
 * forwarded to the nested loading-state binding, which is invalidated, checked for pending work,
 * given the lifecycle owner and executed alongside this one, so both layouts update in one pass.
 */
package com.branorix.vehiclerequest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.branorix.vehiclerequest.BR;
import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.binding.BindingAdapters;

public class RideListFragmentBindingImpl extends RideListFragmentBinding implements com.branorix.vehiclerequest.generated.callback.RetryCallback.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all. Slot 0 is the root swipe container, slots 1 to 6 are the
        // container and text views, slot 7 receives the loading_state binding placed inside the
        // view in slot 1, and slots 8 and 9 are views located by id.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {7},
            new int[] {com.branorix.vehiclerequest.R.layout.loading_state});
        // Views that have no binding expressions are located by id rather than by tag, so greeting
        // lands in slot 8 and ride_list in slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.greeting, 8);
        sViewsWithIds.put(R.id.ride_list, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Single retry hook handed to the nested loading-state binding. It is built once in the
     * constructor with this binding as its listener and source id 1, and it stays the same object
     * even when setRetryCallback changes mRetryCallback.
     */
    @Nullable
    private final com.branorix.vehiclerequest.ui.core.RetryCallback mCallback2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public RideListFragmentBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
    }
    private RideListFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the nested binding; onFieldChange
        // maps that slot back to onChangeInclude.
        super(_bindingComponent, _root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (com.branorix.vehiclerequest.databinding.LoadingStateBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Links the nested loading-state binding to this one as its container.
        setContainedBinding(this.include);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clearing the tags the layout left on the views marks them as mapped; setRootTag then
        // associates the root view with this binding.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(_root);
        // listeners
        mCallback2 = new com.branorix.vehiclerequest.generated.callback.RetryCallback(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view, including handing
        // mCallback2 to the nested binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the invalidate-all bit alone. Every
                // mask tested in executeBindings includes 0x100, so this one bit refreshes every
                // view.
                mDirtyFlags = 0x100L;
        }
        // The nested binding is invalidated as well, otherwise its views would keep their old
        // values after a full refresh.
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
        // Work pending only in the nested binding still counts, because executeBindings runs that
        // binding too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id; an unknown id changes nothing and returns false. The int
        // variables are unboxed from the Object argument, so passing null for one of them throws
        // NullPointerException.
        boolean variableSet = true;
        if (BR.validatedCount == variableId) {
            setValidatedCount((int) variable);
        }
        else if (BR.profile == variableId) {
            setProfile((java.lang.String) variable);
        }
        else if (BR.pendingCount == variableId) {
            setPendingCount((int) variable);
        }
        else if (BR.total == variableId) {
            setTotal((int) variable);
        }
        else if (BR.retryCallback == variableId) {
            setRetryCallback((com.branorix.vehiclerequest.ui.core.RetryCallback) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.branorix.vehiclerequest.domain.model.User) variable);
        }
        else if (BR.resource == variableId) {
            setResource((com.branorix.vehiclerequest.domain.core.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * observers of that property, then request a rebind. The views themselves are only touched
     * later, in executeBindings.
     */
    public void setValidatedCount(int ValidatedCount) {
        this.mValidatedCount = ValidatedCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.validatedCount);
        super.requestRebind();
    }
    public void setProfile(@Nullable java.lang.String Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    public void setPendingCount(int PendingCount) {
        this.mPendingCount = PendingCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pendingCount);
        super.requestRebind();
    }
    public void setTotal(int Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }
    public void setRetryCallback(@Nullable com.branorix.vehiclerequest.ui.core.RetryCallback RetryCallback) {
        this.mRetryCallback = RetryCallback;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.retryCallback);
        super.requestRebind();
    }
    public void setUser(@Nullable com.branorix.vehiclerequest.domain.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setResource(@Nullable com.branorix.vehiclerequest.domain.core.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so the nested binding observes with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the nested binding, is the only observed field; changes reported for any other
        // slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.branorix.vehiclerequest.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.branorix.vehiclerequest.databinding.LoadingStateBinding Include, int fieldId) {
        // Only a change to the whole nested binding counts. It records bit 0x1 and returns true to
        // report the change as handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a setter that runs during this
        // pass sets its bit again and triggers a later pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the mask is cleared, so a value set during this pass is either
        // picked up now or flagged for the next pass.
        int validatedCount = mValidatedCount;
        java.lang.String profile = mProfile;
        int pendingCount = mPendingCount;
        int total = mTotal;
        com.branorix.vehiclerequest.ui.core.RetryCallback retryCallback = mRetryCallback;
        com.branorix.vehiclerequest.domain.model.User user = mUser;
        com.branorix.vehiclerequest.domain.core.Resource resource = mResource;
        boolean pendingCountVisible = false;
        java.lang.String totalRequestPendingPendingCount = null;
        boolean validatedCountVisible = false;
        java.lang.String totalRequestNoRequestYet = null;
        java.lang.String profileJavaLangStringLoggedInAs = null;
        boolean totalEqualsZero = false;
        java.lang.String totalRequestValidatedValidatedCount = null;
        java.lang.String totalRequestTotal = null;
        java.lang.String userNameJavaLangStringHelloUserName = null;
        java.lang.String stringValueOfTotal = null;

        // Example: validatedCount 0 builds "Total request validated : 0" but passes false to
        // showHide, while 4 builds "Total request validated : 4" and passes true.
        if ((dirtyFlags & 0x102L) != 0) {
            validatedCountVisible = (validatedCount) != (0);
            totalRequestValidatedValidatedCount = ("Total request validated : " + validatedCount);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            profileJavaLangStringLoggedInAs = ("Logged in as " + profile);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            totalRequestPendingPendingCount = ("Total request pending : " + pendingCount);
            pendingCountVisible = (pendingCount) != (0);
        }
        // The total selects one of two derived bits, which are set only on the local copy of the
        // mask and never by a setter. A total of 0 sets 0x400 and uses the fixed text; any other
        // value sets 0x200 so the numeric label is built below. For example, total 3 yields "Total
        // request : 3" and total 0 yields "No request yet".
        if ((dirtyFlags & 0x110L) != 0) {

                totalEqualsZero = (total) == (0);
            if((dirtyFlags & 0x110L) != 0) {
                if(totalEqualsZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // The name is read only when user is non-null, then prefixed with "Hello ".
        if ((dirtyFlags & 0x140L) != 0) {
            if (user != null) {
                // read user.name
                userNameJavaLangStringHelloUserName = user.getName();
            }


                userNameJavaLangStringHelloUserName = ("Hello " + userNameJavaLangStringHelloUserName);
        }
        // Reached only through the 0x200 bit set above for a non-zero total, so String.valueOf
        // runs only when the number will actually be shown.
        if ((dirtyFlags & 0x200L) != 0) {
                stringValueOfTotal = java.lang.String.valueOf(total);
                totalRequestTotal = ("Total request : " + stringValueOfTotal);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                totalRequestNoRequestYet = totalEqualsZero ? "No request yet" : totalRequestTotal;
        }
        // The hook is passed down only on a full refresh, since mCallback2 never changes. The
        // current retryCallback is looked up only when a retry fires.
        if ((dirtyFlags & 0x100L) != 0) {
            this.include.setCallback(mCallback2);
        }
        // The resource goes to the nested binding whenever it is set, and on a full refresh.
        if ((dirtyFlags & 0x180L) != 0) {
            this.include.setResource(resource);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNameJavaLangStringHelloUserName);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, totalRequestNoRequestYet);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            BindingAdapters.showHide(this.mboundView4, validatedCountVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, totalRequestValidatedValidatedCount);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            BindingAdapters.showHide(this.mboundView5, pendingCountVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, totalRequestPendingPendingCount);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, profileJavaLangStringLoggedInAs);
        }
        // Runs the nested binding's pending work in this same pass, so the loading state and the
        // labels update together.
        executeBindingsOn(include);
    }

    /**
     * Retry entry point required by the listener interface. It does not branch on sourceId.
     */
    @Override
    public final void _internalCallbackRetry(int sourceId) {
        // mRetryCallback is read when the retry happens rather than when the hook was wired, so
        // the latest setRetryCallback value is used; if none is set, the retry does nothing.
        com.branorix.vehiclerequest.ui.core.RetryCallback retryCallback = mRetryCallback;
        // retryCallback != null
        boolean retryCallbackJavaLangObjectNull = false;



        retryCallbackJavaLangObjectNull = (retryCallback) != (null);
        if (retryCallbackJavaLangObjectNull) {


            retryCallback.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): validatedCount
        flag 2 (0x4L): profile
        flag 3 (0x8L): pendingCount
        flag 4 (0x10L): total
        flag 5 (0x20L): retryCallback
        flag 6 (0x40L): user
        flag 7 (0x80L): resource
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): total != 0
        flag 10 (0x400L): total == 0
    flag mapping end*/
}
