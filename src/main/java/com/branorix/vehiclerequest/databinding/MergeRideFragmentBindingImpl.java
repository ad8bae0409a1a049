/*
 * Maps the inflated merge_ride_fragment view tree into fields and records which variables changed
 * as bits in mDirtyFlags. On rebind it writes formatted ride text into eight TextViews and
 * forwards the resource and a retry listener to the included loading-state binding. Each setter
 * stores its value, sets one bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and updates only the views whose inputs changed. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one. Its retry click
 * comes back through _internalCallbackRetry to the RetryCallback set at that moment.
 */
package com.branorix.vehiclerequest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MergeRideFragmentBindingImpl extends MergeRideFragmentBinding implements com.branorix.vehiclerequest.generated.callback.RetryCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 12 slots: indices 0 to 8 hold the root and text views, 9 the
        // included binding, and 10 and 11 the views found only by id. setIncludes(0, ...) says
        // loading_state sits inside the view at index 0 and its binding goes to index 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {9},
            new int[] {com.branorix.vehiclerequest.R.layout.loading_state});
        // Views that carry ids but no expressions: greeting maps to slot 10 and ride_list to slot
        // 11, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.branorix.vehiclerequest.R.id.greeting, 10);
        sViewsWithIds.put(com.branorix.vehiclerequest.R.id.ride_list, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Listener object handed to the included layout; it routes clicks back to
     * _internalCallbackRetry with source id 1.
     */
    @Nullable
    private final com.branorix.vehiclerequest.ui.core.RetryCallback mCallback143;

    public MergeRideFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once, fills a 12-slot array from tags, includes and ids, and
        // passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MergeRideFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the single observed local field: the included binding, watched as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (com.branorix.vehiclerequest.databinding.LoadingStateBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After each view is held in a field, the tag used to locate it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback143 = new com.branorix.vehiclerequest.generated.callback.RetryCallback(this, 1);
        // Marks everything dirty so the first executeBindings pass pushes every value into the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x20, the bit tied to no variable. Every mask in
                // executeBindings includes it (0x22, 0x28, 0x30 and 0x20), so a full invalidation
                // runs every block, for example 0x20 & 0x22 = 0x20, which is nonzero.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so its views also refresh on the next pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means any dirty bit here or any pending binding in the included layout.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller can tell the
        // value was not applied.
        boolean variableSet = true;
        // ride
        if (com.branorix.vehiclerequest.BR.ride == variableId) {
            setRide((com.branorix.vehiclerequest.domain.model.Ride) variable);
        }
        // retryCallback
        else if (com.branorix.vehiclerequest.BR.retryCallback == variableId) {
            setRetryCallback((com.branorix.vehiclerequest.ui.core.RetryCallback) variable);
        }
        // numberOfPassenger
        else if (com.branorix.vehiclerequest.BR.numberOfPassenger == variableId) {
            // The cast unboxes an Integer; passing null here throws NullPointerException.
            setNumberOfPassenger((int) variable);
        }
        // resource
        else if (com.branorix.vehiclerequest.BR.resource == variableId) {
            setResource((com.branorix.vehiclerequest.domain.core.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRide(@Nullable com.branorix.vehiclerequest.domain.model.Ride Ride) {
        this.mRide = Ride;
        // mDirtyFlags is shared with executeBindings, so every read and write of it takes this
        // lock.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the ride property, then schedules executeBindings; the same
        // pattern repeats in the other setters with bits 0x4, 0x8 and 0x10.
        notifyPropertyChanged(com.branorix.vehiclerequest.BR.ride);
        super.requestRebind();
    }
    @Override
    public void setRetryCallback(@Nullable com.branorix.vehiclerequest.ui.core.RetryCallback RetryCallback) {
        this.mRetryCallback = RetryCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.branorix.vehiclerequest.BR.retryCallback);
        super.requestRebind();
    }
    @Override
    public void setNumberOfPassenger(int NumberOfPassenger) {
        this.mNumberOfPassenger = NumberOfPassenger;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.branorix.vehiclerequest.BR.numberOfPassenger);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.branorix.vehiclerequest.domain.core.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.branorix.vehiclerequest.BR.resource);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to the included binding so any lifecycle-aware
        // expressions inside it follow this fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.branorix.vehiclerequest.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.branorix.vehiclerequest.databinding.LoadingStateBinding include, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets bit 0x1; any other
        // field id returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them inside the lock, so a setter that runs
            // during this pass adds its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so the whole pass uses consistent values.
        com.branorix.vehiclerequest.domain.model.Ride ride = mRide;
        com.branorix.vehiclerequest.ui.core.RetryCallback retryCallback = mRetryCallback;
        int numberOfPassenger = mNumberOfPassenger;
        com.branorix.vehiclerequest.domain.core.Resource resource = mResource;
        java.lang.String rideEndText = null;
        java.lang.String rideGetTitle = null;
        java.lang.String rideStartText = null;
        java.lang.String rideGetDurationToString = null;
        java.lang.String rideGetFrom = null;
        java.lang.String rideGetType = null;
        java.lang.String rideGetTo = null;
        java.lang.String rideGetArrivalDateToString = null;
        java.util.Date rideGetDepartureDate = null;
        java.util.Date rideGetArrivalDate = null;

        // 0x22 is the ride bit 0x2 or the full-invalidation bit 0x20.
        if ((dirtyFlags & 0x22L) != 0) {



                // With a null ride every field stays null, and string concatenation then renders
                // it as the text null, for example "From : null".
                if (ride != null) {
                    // read Ride.departureDate
                    rideGetDepartureDate = ride.getDepartureDate();
                    // read Ride.from
                    rideGetFrom = ride.getFrom();
                    // read Ride.durationToString
                    rideGetDurationToString = ride.getDurationToString();
                    // read Ride.type
                    rideGetType = ride.getType();
                    // read Ride.to
                    rideGetTo = ride.getTo();
                    // read Ride.arrivalDate
                    rideGetArrivalDate = ride.getArrivalDate();
                    // read Ride.title
                    rideGetTitle = ride.getTitle();
                }


                // read DateHelper.format(Ride.departureDate, "dd/MM/yyyy HH:mm")
                rideStartText = com.branorix.vehiclerequest.util.DateHelper.format(rideGetDepartureDate, "dd/MM/yyyy HH:mm");
                // read ("From : ") + (Ride.from)
                rideGetFrom = ("From : ") + (rideGetFrom);
                // read ("Duration :") + (Ride.durationToString)
                rideGetDurationToString = ("Duration :") + (rideGetDurationToString);
                // read ("Type : ") + (Ride.type)
                rideGetType = ("Type : ") + (rideGetType);
                // read ("To : ") + (Ride.to)
                rideGetTo = ("To : ") + (rideGetTo);
                // read DateHelper.format(Ride.arrivalDate, "dd/MM/yyyy HH:mm")
                rideGetArrivalDateToString = com.branorix.vehiclerequest.util.DateHelper.format(rideGetArrivalDate, "dd/MM/yyyy HH:mm");
                // read ("Start : ") + (DateHelper.format(Ride.departureDate, "dd/MM/yyyy HH:mm"))
                rideStartText = ("Start : ") + (rideStartText);
                // read ("End : ") + (DateHelper.format(Ride.arrivalDate, "dd/MM/yyyy HH:mm"))
                rideEndText = ("End : ") + (rideGetArrivalDateToString);
        }
        java.lang.String numberOfPassengerJavaLangString = null;
        // 0x28 is the passenger bit 0x8 or 0x20. A count of 3 yields "Number of passenger : 3".
        if ((dirtyFlags & 0x28L) != 0) {



                // read ("Number of passenger : ") + (numberOfPassenger)
                numberOfPassengerJavaLangString = ("Number of passenger : ") + (numberOfPassenger);
        }

        // mCallback143 never changes, so it is pushed to the included layout only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.include.setCallback(mCallback143);
        }
        // 0x30 is the resource bit 0x10 or 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

            this.include.setResource(resource);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // mboundView1 to mboundView7 receive title, type, from, to, start, end and duration,
            // in that order, all computed under the same 0x22 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rideGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rideGetType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rideGetFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, rideGetTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rideStartText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, rideEndText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, rideGetDurationToString);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, numberOfPassengerJavaLangString);
        }
        // Runs the included binding after its callback and resource are set, so it renders the new
        // values in this same pass.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackRetry(int sourceId ) {
        // localize variables for thread safety
        com.branorix.vehiclerequest.ui.core.RetryCallback retryCallback = mRetryCallback;
        // The RetryCallback is read into a local once, so a concurrent setRetryCallback(null)
        // cannot null it between the check and the call; with no callback set, the click does
        // nothing.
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
        flag 1 (0x2L): ride
        flag 2 (0x4L): retryCallback
        flag 3 (0x8L): numberOfPassenger
        flag 4 (0x10L): resource
        flag 5 (0x20L): null
    flag mapping end*/
}
