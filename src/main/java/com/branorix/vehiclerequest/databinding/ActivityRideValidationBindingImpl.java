/*
 * Keeps the ride validation screen's views in step with eleven bound values. These are a ride,
 * text for vehicle, driver, instigator, office and suggested driver, two booleans for the missing
 * vehicle and driver messages, and three Resource objects whose LOADING status drives progress
 * bars. Each setter stores its value, sets one bit in mDirtyFlags, notifies listeners and requests
 * a rebind. executeBindings later copies and clears those bits under the object lock, builds label
 * strings only for dirty inputs and writes only the views whose inputs changed. invalidateAll sets
 * bit 0x800, which every view-writing mask includes, so the first pass fills every view.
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
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.util.DateHelper;

import java.util.Date;

public class ActivityRideValidationBindingImpl extends ActivityRideValidationBinding  {

    /**
     * No other layouts are included, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are placed at slots 20 to 24 of the
        // bindings array, after the twenty bound views in slots 0 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_vehicle, 20);
        sViewsWithIds.put(R.id.spinner_driver, 21);
        sViewsWithIds.put(R.id.btn_validate, 22);
        sViewsWithIds.put(R.id.btn_merge, 23);
        sViewsWithIds.put(R.id.btn_refuse, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ProgressBar mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.ProgressBar mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.ProgressBar mboundView19;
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
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root and fills a 25-slot array, one slot for each index from 0 to 24
     * that the constructor below reads. A smaller count would leave those reads out of range.
     */
    public ActivityRideValidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityRideValidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-only views are passed in the base constructor's parameter order, not slot order.
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[22]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Spinner) bindings[20]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each bound view's tag is cleared after mapBindings has used the layout tags to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ProgressBar) bindings[19];
        this.mboundView19.setTag(null);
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tagging the root links it to this binding instance, so the binding can later be looked
        // up from the view.
        setRootTag(root);
        // This runs last, after every view field is assigned, so the first binding pass can write
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits, which loses nothing
                // because 0x800 alone selects every view-writing block.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any bit is set, including bits from setters not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id, with an unchecked cast to the setter's type. For noDriver and
     * noVehicle the value is unboxed, so a null Boolean throws NullPointerException. An unknown id
     * returns false so the caller can tell this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vehicle == variableId) {
            setVehicle((String) variable);
        }
        else if (BR.instigator == variableId) {
            setInstigator((String) variable);
        }
        else if (BR.validationResource == variableId) {
            setValidationResource((Resource) variable);
        }
        else if (BR.noDriver == variableId) {
            setNoDriver((Boolean) variable);
        }
        else if (BR.ride == variableId) {
            setRide((Ride) variable);
        }
        else if (BR.noVehicle == variableId) {
            setNoVehicle((Boolean) variable);
        }
        else if (BR.vehicleResource == variableId) {
            setVehicleResource((Resource) variable);
        }
        else if (BR.office == variableId) {
            setOffice((String) variable);
        }
        else if (BR.driverResource == variableId) {
            setDriverResource((Resource) variable);
        }
        else if (BR.driver == variableId) {
            setDriver((String) variable);
        }
        else if (BR.defaultDriver == variableId) {
            setDefaultDriver((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before its bit is set, so a pass that sees the bit also sees the new
     * value. Every setter below follows this pattern with its own bit from the flag mapping.
     */
    public void setVehicle(@Nullable String Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vehicle);
        super.requestRebind();
    }
    public void setInstigator(@Nullable String Instigator) {
        this.mInstigator = Instigator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.instigator);
        super.requestRebind();
    }
    public void setValidationResource(@Nullable Resource validationResource) {
        this.mValidationResource = validationResource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.validationResource);
        super.requestRebind();
    }
    /**
     * noDriver is a primitive, so setVariable can never store null here.
     */
    public void setNoDriver(boolean noDriver) {
        this.mNoDriver = noDriver;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.noDriver);
        super.requestRebind();
    }
    public void setRide(@Nullable Ride ride) {
        this.mRide = ride;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.ride);
        super.requestRebind();
    }
    public void setNoVehicle(boolean noVehicle) {
        this.mNoVehicle = noVehicle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.noVehicle);
        super.requestRebind();
    }
    public void setVehicleResource(@Nullable Resource vehicleResource) {
        this.mVehicleResource = vehicleResource;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vehicleResource);
        super.requestRebind();
    }
    public void setOffice(@Nullable String Office) {
        this.mOffice = Office;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.office);
        super.requestRebind();
    }
    public void setDriverResource(@Nullable Resource driverResource) {
        this.mDriverResource = driverResource;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.driverResource);
        super.requestRebind();
    }
    public void setDriver(@Nullable String Driver) {
        this.mDriver = Driver;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.driver);
        super.requestRebind();
    }
    public void setDefaultDriver(@Nullable String DefaultDriver) {
        this.mDefaultDriver = DefaultDriver;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.defaultDriver);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the bits are cleared, so a value changed during the pass is
        // applied again on the next one.
        String vehicle = mVehicle;
        String instigator = mInstigator;
        Resource validationResource = mValidationResource;
        boolean noDriver = mNoDriver;
        Ride ride = mRide;
        boolean noVehicle = mNoVehicle;
        Resource vehicleResource = mVehicleResource;
        String office = mOffice;
        Resource driverResource = mDriverResource;
        String driver = mDriver;
        String defaultDriver = mDefaultDriver;

        String vehicleStringVehicle = null;
        // Each mask pairs one input bit with 0x800. For example, after setVehicle alone, 0x1 &
        // 0x801 is nonzero, and a null vehicle gives "Current vehicle : null" through string
        // concatenation.
        if ((dirtyFlags & 0x801L) != 0) {
            vehicleStringVehicle = "Current vehicle : " + vehicle;
        }
        String instigatorStringInstigator = null;
        if ((dirtyFlags & 0x802L) != 0) {
            instigatorStringInstigator = "Requested by : " + instigator;
        }
        // This is true only when the resource is dirty and its status is LOADING. A null resource
        // gives a null status, so the result is false.
        boolean validationResourceStatusLOADING = (dirtyFlags & 0x804L) != 0
                && (validationResource != null ? validationResource.status : null) == Status.LOADING;

        String rideTitle = null;
        String rideTag = null;
        String rideTypeText = null;
        String rideFromText = null;
        String rideToText = null;
        String rideStartText = null;
        String rideEndText = null;
        String rideDurationText = null;
        String rideStatusText = null;
        String rideTagText = null;
        boolean rideTagNotNull = false;
        // When ride is null, every getter is skipped, each label shows the text "null" (for
        // example "From : null"), and rideTitle stays null.
        if ((dirtyFlags & 0x810L) != 0) {
            Date rideDepartureDate = null;
            Date rideArrivalDate = null;
            String rideStatus = null;
            String rideFrom = null;
            String rideTo = null;
            String rideDurationToString = null;
            String rideType = null;
            if (ride != null) {
                rideDepartureDate = ride.getDepartureDate();
                rideStatus = ride.getStatus();
                rideFrom = ride.getFrom();
                rideTo = ride.getTo();
                rideArrivalDate = ride.getArrivalDate();
                rideTitle = ride.getTitle();
                rideDurationToString = ride.getDurationToString();
                rideTag = ride.getTag();
                rideType = ride.getType();
            }
            rideStatusText = "Status : " + rideStatus;
            rideFromText = "From : " + rideFrom;
            rideToText = "To : " + rideTo;
            rideDurationText = "Duration :" + rideDurationToString;
            rideTagText = "Tag : " + rideTag;
            rideTagNotNull = rideTag != null;
            rideTypeText = "Type : " + rideType;
            // Whether the tag is null is recorded as bit 0x2000 or 0x1000, and only this local
            // copy of the bits carries it, for the visibility checks below.
            if (rideTagNotNull) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            // Both ends of the ride are passed to DateHelper with the same day/month/year
            // hour:minute pattern.
            rideStartText = "Start : " + DateHelper.format(rideDepartureDate, "dd/MM/yyyy HH:mm");
            rideEndText = "End : " + DateHelper.format(rideArrivalDate, "dd/MM/yyyy HH:mm");
        }
        boolean vehicleResourceStatusLOADING = (dirtyFlags & 0x840L) != 0
                && (vehicleResource != null ? vehicleResource.status : null) == Status.LOADING;
        String officeStringOffice = null;
        if ((dirtyFlags & 0x880L) != 0) {
            officeStringOffice = "Office : " + office;
        }
        // The driver progress bar follows the same rule as the vehicle one, using bit 0x100.
        boolean driverResourceStatusLOADING = (dirtyFlags & 0x900L) != 0
                && (driverResource != null ? driverResource.status : null) == Status.LOADING;
        String driverStringDriver = null;
        if ((dirtyFlags & 0xa00L) != 0) {
            driverStringDriver = "Current driver : " + driver;
        }
        boolean defaultDriverNull = false;
        String defaultDriverStringDefaultDriver = null;
        // Whether the suggested driver is null is recorded as bit 0x8000 or 0x4000 so that isEmpty
        // is called only on a non-null string.
        if ((dirtyFlags & 0xc00L) != 0) {
            defaultDriverNull = defaultDriver == null;
            defaultDriverStringDefaultDriver = "Suggested driver : " + defaultDriver;
            if (defaultDriverNull) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
        // isEmpty runs only when the non-null bit is set and the value is present, so a null
        // defaultDriver never reaches it.
        boolean defaultDriverIsEmpty = ((dirtyFlags & 0x4000L) != 0 && defaultDriver != null) ? defaultDriver.isEmpty() : false;
        // the tag line is shown only for a non-empty tag
        boolean rideTagVisible = (dirtyFlags & 0x2000L) != 0 ? !(rideTag != null ? rideTag.isEmpty() : false) : false;
        // A clean ride or a null tag forces the result to false. A tag of "" sets 0x2000 but is
        // empty, so it is hidden, while a tag of "A" is shown as "Tag : A".
        if ((dirtyFlags & 0x810L) == 0 || !rideTagNotNull) {
            rideTagVisible = false;
        }
        // the suggested driver is shown only when there is a non-empty one
        boolean defaultDriverVisible = (dirtyFlags & 0xc00L) != 0 ? !(defaultDriverNull || defaultDriverIsEmpty) : false;

        // All ride-derived views are written together because they depend on the single ride bit
        // 0x10. On the tag view, visibility is set before its text.
        if ((dirtyFlags & 0x810L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, rideTitle);
            TextViewBindingAdapter.setText(this.mboundView2, rideTypeText);
            TextViewBindingAdapter.setText(this.mboundView3, rideFromText);
            TextViewBindingAdapter.setText(this.mboundView4, rideToText);
            TextViewBindingAdapter.setText(this.mboundView5, rideStartText);
            TextViewBindingAdapter.setText(this.mboundView6, rideEndText);
            TextViewBindingAdapter.setText(this.mboundView7, rideDurationText);
            TextViewBindingAdapter.setText(this.mboundView8, rideStatusText);
            BindingAdapters.showHide(this.mboundView9, rideTagVisible);
            TextViewBindingAdapter.setText(this.mboundView9, rideTagText);
        }
        // Each block below writes one view only when its input bit or the full-invalidation bit is
        // present.
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, instigatorStringInstigator);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, officeStringOffice);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, vehicleStringVehicle);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, driverStringDriver);
        }
        // The vehicle progress bar's visibility follows vehicleResource being LOADING.
        if ((dirtyFlags & 0x840L) != 0) {
            BindingAdapters.showHide(this.mboundView14, vehicleResourceStatusLOADING);
        }
        // A null or empty suggested driver hides the view, but its text is still set, for example
        // "Suggested driver : null". A value "X" shows "Suggested driver : X".
        if ((dirtyFlags & 0xc00L) != 0) {
            BindingAdapters.showHide(this.mboundView15, defaultDriverVisible);
            TextViewBindingAdapter.setText(this.mboundView15, defaultDriverStringDefaultDriver);
        }
        // The missing-vehicle and missing-driver views take their visibility straight from the
        // boolean, with no text written.
        if ((dirtyFlags & 0x820L) != 0) {
            BindingAdapters.showHide(this.mboundView16, noVehicle);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            BindingAdapters.showHide(this.mboundView17, driverResourceStatusLOADING);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            BindingAdapters.showHide(this.mboundView18, noDriver);
        }
        // The validation progress bar is written only when validationResource or the
        // full-invalidation bit is dirty.
        if ((dirtyFlags & 0x804L) != 0) {
            BindingAdapters.showHide(this.mboundView19, validationResourceStatusLOADING);
        }
    }

    /**
     * No observable fields are registered, so changes inside the bound objects never trigger a
     * rebind. New values must arrive through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicle
        flag 1 (0x2L): instigator
        flag 2 (0x4L): validationResource
        flag 3 (0x8L): noDriver
        flag 4 (0x10L): ride
        flag 5 (0x20L): noVehicle
        flag 6 (0x40L): vehicleResource
        flag 7 (0x80L): office
        flag 8 (0x100L): driverResource
        flag 9 (0x200L): driver
        flag 10 (0x400L): defaultDriver
        flag 11 (0x800L): null
        flag 12 (0x1000L): ride.tag != null is false
        flag 13 (0x2000L): ride.tag != null is true
        flag 14 (0x4000L): defaultDriver == null is false
        flag 15 (0x8000L): defaultDriver == null is true
    flag mapping end*/
}
