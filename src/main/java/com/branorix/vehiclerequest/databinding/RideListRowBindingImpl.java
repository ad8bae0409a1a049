/*
 * Renders one ride row. setRide and setStatusColor each set one bit in a dirty mask and request a
 * rebind; executeBindings later takes and clears that mask under the lock and rewrites only the
 * views whose inputs changed. Ride fields become labelled strings, with the departure date
 * formatted through DateHelper, while the status colour tints the status text and fills the
 * vertical bar. The layout has no observed fields and no nested layouts, so only the two setters
 * and invalidateAll ever mark the row dirty.
 */
package com.branorix.vehiclerequest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.branorix.vehiclerequest.BR;
import com.branorix.vehiclerequest.util.DateHelper;

import java.util.Date;

public class RideListRowBindingImpl extends RideListRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested layouts and no views located by id: all seven slots are found through binding
        // tags, with the card root in slot 0 and the vertical bar in slot 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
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

    public RideListRowBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }
    private RideListRowBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange handles
        // no ids.
        super(_bindingComponent, _root, 0
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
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
        this.verticalBar.setTag(null);
        setRootTag(_root);
        // Sets only the invalidate-all bit, which both masks in executeBindings include, so the
        // first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id other than ride and statusColor and leaves the state unchanged.
        boolean variableSet = true;
        // A null argument for statusColor throws NullPointerException when unboxed.
        if (BR.ride == variableId) {
            setRide((com.branorix.vehiclerequest.domain.model.Ride) variable);
        }
        else if (BR.statusColor == variableId) {
            setStatusColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which only the text mask tests, so a new ride does not redraw the colour
     * views.
     */
    public void setRide(@Nullable com.branorix.vehiclerequest.domain.model.Ride Ride) {
        this.mRide = Ride;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ride);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2; a colour change on its own leaves all text untouched.
     */
    public void setStatusColor(int StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.statusColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the mask under the lock keeps a setter that runs during this
            // pass from losing its bit.
            mDirtyFlags = 0;
        }
        com.branorix.vehiclerequest.domain.model.Ride ride = mRide;
        int statusColor = mStatusColor;
        Date rideDepartureDate = null;
        java.lang.String dateHelperFormatRideDepartureDate = null;
        java.lang.String rideTo = null;
        java.lang.String stringFormatDepartureRideDepartureDate = null;
        java.lang.String stringFormatStatusRideStatus = null;
        java.lang.String stringFormatFromRideFrom = null;
        java.lang.String rideStatus = null;
        java.lang.String rideFrom = null;
        java.lang.String rideTitle = null;

        // Example: a ride with from "Depot" and status "Pending" gives "From : Depot" and "Status
        // : Pending". The departure date is formatted with the pattern dd/MM/yyyy HH:mm before
        // "Departure : " is prepended, and rideTo is reused to hold the labelled "To : " string.
        if ((dirtyFlags & 0x5L) != 0) {
                if (ride != null) {
                    // read ride.departureDate
                    rideDepartureDate = ride.getDepartureDate();
                    // read ride.to
                    rideTo = ride.getTo();
                    // read ride.status
                    rideStatus = ride.getStatus();
                    // read ride.from
                    rideFrom = ride.getFrom();
                    // read ride.title
                    rideTitle = ride.getTitle();
                }


                    // read DateHelper.format(ride.departureDate, "dd/MM/yyyy HH:mm")
                    dateHelperFormatRideDepartureDate = DateHelper.format(rideDepartureDate, "dd/MM/yyyy HH:mm");
                    // read ("Departure : "+formatted departure date)
                    stringFormatDepartureRideDepartureDate = ("Departure : "+dateHelperFormatRideDepartureDate);


                    // read ("To : "+ride.to)
                    rideTo = ("To : "+rideTo);
                    // read ("Status : "+ride.status)
                    stringFormatStatusRideStatus = ("Status : "+rideStatus);


                    // read ("From : "+ride.from)
                    stringFormatFromRideFrom = ("From : "+rideFrom);
        }
        // Converters wraps the colour int in a drawable because the background setter takes a
        // Drawable, so the bar and the status text show the same colour.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView6.setTextColor(statusColor);
            ViewBindingAdapter.setBackground(this.verticalBar, Converters.convertColorToDrawable(statusColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rideTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatDepartureRideDepartureDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatFromRideFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rideTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringFormatStatusRideStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ride
        flag 1 (0x2L): statusColor
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
