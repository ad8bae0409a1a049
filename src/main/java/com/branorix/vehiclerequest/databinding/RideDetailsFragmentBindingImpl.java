/*
 * Drives the ride details screen from seven bound values: ride, office, instigator, vehicle,
 * driver and the boarding and validation flags. Each setter stores its value, sets its own dirty
 * bit (0x1 through 0x40) and requests a rebind. invalidateAll sets 0x80, which every mask in
 * executeBindings includes, so a full pass refreshes every view. executeBindings snapshots and
 * clears the bits under the lock, builds label strings only for groups whose bits are set, then
 * writes text and visibility through TextViewBindingAdapter and BindingAdapters.showHide. Extra
 * local bits 0x100 to 0x800 record whether comment and tag are null before emptiness is tested.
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
import com.branorix.vehiclerequest.util.DateHelper;

public class RideDetailsFragmentBindingImpl extends RideDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 20 to 25, after the bound views
        // in slots 0 to 19. Together they fill the 26 slots the constructor asks mapBindings for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 20);
        sViewsWithIds.put(R.id.passenger_list, 21);
        sViewsWithIds.put(R.id.bottom_layout, 22);
        sViewsWithIds.put(R.id.boarding, 23);
        sViewsWithIds.put(R.id.landing, 24);
        sViewsWithIds.put(R.id.method_toggle, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.TextView mTypeView;
    @NonNull
    private final android.widget.TextView mFromView;
    @NonNull
    private final android.widget.TextView mToView;
    @NonNull
    private final android.widget.TextView mStartView;
    @NonNull
    private final android.widget.TextView mEndView;
    @NonNull
    private final android.widget.TextView mDurationView;
    @NonNull
    private final android.widget.TextView mStatusView;
    @NonNull
    private final android.widget.TextView mTagView;
    @NonNull
    private final android.widget.TextView mRequestedByView;
    @NonNull
    private final android.widget.TextView mOfficeView;
    @NonNull
    private final android.widget.TextView mDriverView;
    @NonNull
    private final android.widget.TextView mPhoneView;
    @NonNull
    private final android.widget.TextView mVehicleView;
    @NonNull
    private final android.widget.TextView mRegistrationView;
    @NonNull
    private final android.widget.TextView mCommentView;
    @NonNull
    private final android.widget.LinearLayout mActionsLayout;

    public RideDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 26 covers slots 0 through 25, so any new slot index in sViewsWithIds must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RideDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to super in its parameter order, not slot order: boarding 23, bottomLayout 22,
        // btnEditLogbook 19, landing 24, methodToggle 25, passengerList 21, rideValidation 17,
        // topLayout 20.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[24]
            , (android.widget.ToggleButton) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.Button) bindings[17]
            , (android.widget.ScrollView) bindings[20]
            );
        // Tags are cleared only on views that carry expressions (slots 0 to 19); the id-only views
        // in slots 20 to 25 are not touched here.
        this.btnEditLogbook.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mCommentView = (android.widget.TextView) bindings[16];
        this.mCommentView.setTag(null);
        this.mRequestedByView = (android.widget.TextView) bindings[10];
        this.mRequestedByView.setTag(null);
        this.mOfficeView = (android.widget.TextView) bindings[11];
        this.mOfficeView.setTag(null);
        this.mDriverView = (android.widget.TextView) bindings[12];
        this.mDriverView.setTag(null);
        this.mPhoneView = (android.widget.TextView) bindings[13];
        this.mPhoneView.setTag(null);
        this.mVehicleView = (android.widget.TextView) bindings[14];
        this.mVehicleView.setTag(null);
        this.mRegistrationView = (android.widget.TextView) bindings[15];
        this.mRegistrationView.setTag(null);
        this.mActionsLayout = (android.widget.LinearLayout) bindings[18];
        this.mActionsLayout.setTag(null);
        this.mTypeView = (android.widget.TextView) bindings[2];
        this.mTypeView.setTag(null);
        this.mFromView = (android.widget.TextView) bindings[3];
        this.mFromView.setTag(null);
        this.mToView = (android.widget.TextView) bindings[4];
        this.mToView.setTag(null);
        this.mStartView = (android.widget.TextView) bindings[5];
        this.mStartView.setTag(null);
        this.mEndView = (android.widget.TextView) bindings[6];
        this.mEndView.setTag(null);
        this.mDurationView = (android.widget.TextView) bindings[7];
        this.mDurationView.setTag(null);
        this.mStatusView = (android.widget.TextView) bindings[8];
        this.mStatusView.setTag(null);
        this.mTagView = (android.widget.TextView) bindings[9];
        this.mTagView.setTag(null);
        this.rideValidation.setTag(null);
        setRootTag(root);
        // Setting 0x80 makes the first executeBindings fill every view even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with 0x80 alone, which every group
                // mask still matches.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setter or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id must match the one its setter passes to notifyPropertyChanged. The two Boolean
        // casts unbox, so showValidationBtn and showBoardingBtn need a non-null Boolean.
        if (BR.showValidationBtn == variableId) {
            setShowValidationBtn((Boolean) variable);
        }
        else if (BR.vehicle == variableId) {
            setVehicle((com.branorix.vehiclerequest.domain.model.Vehicle) variable);
        }
        else if (BR.instigator == variableId) {
            setInstigator((com.branorix.vehiclerequest.domain.model.User) variable);
        }
        else if (BR.ride == variableId) {
            setRide((com.branorix.vehiclerequest.domain.model.Ride) variable);
        }
        else if (BR.showBoardingBtn == variableId) {
            setShowBoardingBtn((Boolean) variable);
        }
        else if (BR.office == variableId) {
            setOffice((com.branorix.vehiclerequest.domain.model.Office) variable);
        }
        else if (BR.driver == variableId) {
            setDriver((com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowValidationBtn(boolean ShowValidationBtn) {
        // Bit 0x1 feeds only the 0x81 block, which shows or hides the validation button.
        this.mShowValidationBtn = ShowValidationBtn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showValidationBtn);
        super.requestRebind();
    }
    @Override
    public void setVehicle(@Nullable com.branorix.vehiclerequest.domain.model.Vehicle Vehicle) {
        // Bit 0x2 feeds the 0x82 group, which builds and shows the vehicle and registration texts.
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vehicle);
        super.requestRebind();
    }
    @Override
    public void setInstigator(@Nullable com.branorix.vehiclerequest.domain.model.User Instigator) {
        // Bit 0x4 feeds the 0x84 group for the requested-by line.
        this.mInstigator = Instigator;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.instigator);
        super.requestRebind();
    }
    @Override
    public void setRide(@Nullable com.branorix.vehiclerequest.domain.model.Ride Ride) {
        // Bit 0x8 feeds the 0x88 group, which rebuilds every ride-derived text and the comment and
        // tag visibility.
        this.mRide = Ride;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ride);
        super.requestRebind();
    }
    @Override
    public void setShowBoardingBtn(boolean ShowBoardingBtn) {
        // Bit 0x10 feeds the 0x90 block, which shows or hides both the edit logbook button and the
        // actions layout.
        this.mShowBoardingBtn = ShowBoardingBtn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showBoardingBtn);
        super.requestRebind();
    }
    @Override
    public void setOffice(@Nullable com.branorix.vehiclerequest.domain.model.Office Office) {
        // Bit 0x20 feeds the 0xa0 group for the office line.
        this.mOffice = Office;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.office);
        super.requestRebind();
    }
    @Override
    public void setDriver(@Nullable com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails Driver) {
        // Bit 0x40 feeds the 0xc0 group for the driver name and phone views.
        this.mDriver = Driver;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.driver);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count 0 passed to super means no observed fields exist to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // showValidationBtn
        boolean showValidationBtn = mShowValidationBtn;
        // vehicle
        com.branorix.vehiclerequest.domain.model.Vehicle vehicle = mVehicle;
        // instigator
        com.branorix.vehiclerequest.domain.model.User instigator = mInstigator;
        // ride
        com.branorix.vehiclerequest.domain.model.Ride ride = mRide;
        // showBoardingBtn
        boolean showBoardingBtn = mShowBoardingBtn;
        // office
        com.branorix.vehiclerequest.domain.model.Office office = mOffice;
        // driver
        com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails driver = mDriver;

        java.lang.String vehicleText = null;
        java.lang.String vehicleRegistrationNumberText = null;
        boolean vehicleNotNull = false;
        // Example: brand A, model B and registration R give "Vehicle : A B" and "Registration
        // number : R". A null vehicle gives "Vehicle : null null", but vehicleNotNull is then
        // false and both views are hidden.
        if ((dirtyFlags & 0x82L) != 0) {
            java.lang.String vehicleRegistrationNumber = null;
            java.lang.String vehicleBrand = null;
            java.lang.String vehicleModel = null;
            if (vehicle != null) {
                vehicleRegistrationNumber = vehicle.getRegistrationNumber();
                vehicleBrand = vehicle.getBrand();
                vehicleModel = vehicle.getModel();
            }
            vehicleNotNull = vehicle != null;
            vehicleRegistrationNumberText = "Registration number : " + vehicleRegistrationNumber;
            vehicleText = "Vehicle : " + vehicleBrand + " " + vehicleModel;
        }

        java.lang.String instigatorText = null;
        if ((dirtyFlags & 0x84L) != 0) {
            // The ternary guards getName, so a null instigator does not throw here.
            instigatorText = "Requested by : " + (instigator != null ? instigator.getName() : null);
        }

        java.lang.String rideTitle = null;
        java.lang.String rideComment = null;
        java.lang.String rideTag = null;
        boolean rideCommentNotNull = false;
        boolean rideTagNotNull = false;
        java.lang.String rideCommentText = null;
        java.lang.String rideTypeText = null;
        java.lang.String rideFromText = null;
        java.lang.String rideToText = null;
        java.lang.String rideStartText = null;
        java.lang.String rideEndText = null;
        java.lang.String rideDurationText = null;
        java.lang.String rideStatusText = null;
        java.lang.String rideTagText = null;
        // Everything taken from the ride is built in this one group, so setting the ride refreshes
        // all its views together.
        if ((dirtyFlags & 0x88L) != 0) {
            java.lang.String rideType = null;
            java.lang.String rideStatus = null;
            java.lang.String rideFrom = null;
            java.lang.String rideTo = null;
            java.lang.String rideDurationToString = null;
            java.util.Date rideDepartureDate = null;
            java.util.Date rideArrivalDate = null;
            // A null ride leaves every field and both dates null, so each label gets its prefix
            // followed by null.
            if (ride != null) {
                rideDepartureDate = ride.getDepartureDate();
                rideComment = ride.getComment();
                rideStatus = ride.getStatus();
                rideFrom = ride.getFrom();
                rideTo = ride.getTo();
                rideArrivalDate = ride.getArrivalDate();
                rideTitle = ride.getTitle();
                rideDurationToString = ride.getDurationToString();
                rideTag = ride.getTag();
                rideType = ride.getType();
            }
            // Departure and arrival use the same day-first date and time pattern as the message
            // list row.
            java.lang.String rideDepartureDateFormatted = DateHelper.format(rideDepartureDate, "dd/MM/yyyy HH:mm");
            rideCommentText = "Comment : " + rideComment;
            rideCommentNotNull = rideComment != null;
            rideStatusText = "Status : " + rideStatus;
            rideFromText = "From : " + rideFrom;
            rideToText = "To : " + rideTo;
            java.lang.String rideArrivalDateFormatted = DateHelper.format(rideArrivalDate, "dd/MM/yyyy HH:mm");
            rideDurationText = "Duration :" + rideDurationToString;
            rideTagText = "Tag : " + rideTag;
            rideTagNotNull = rideTag != null;
            rideTypeText = "Type : " + rideType;
            // 0x800/0x400: comment present or not, 0x200/0x100: tag present or not
            if ((dirtyFlags & 0x88L) != 0) {
                if(rideCommentNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x88L) != 0) {
                if(rideTagNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            rideStartText = "Start : " + rideDepartureDateFormatted;
            rideEndText = "End : " + rideArrivalDateFormatted;
        }

        java.lang.String officeText = null;
        if ((dirtyFlags & 0xa0L) != 0) {
            java.lang.String officeName = null;
            if (office != null) {
                officeName = office.getName();
            }
            // Office text is rebuilt only on bit 0x20 or a full invalidate.
            officeText = "Office : " + officeName;
        }

        java.lang.String driverUserNameText = null;
        java.lang.String driverUserPhoneNumberText = null;
        boolean driverNotNull = false;
        if ((dirtyFlags & 0xc0L) != 0) {
            // Only driverNotNull controls whether the driver and phone views are visible; the
            // nested null checks below only guard the getters.
            driverNotNull = driver != null;
            com.branorix.vehiclerequest.domain.model.User driverUser = null;
            if (driver != null) {
                // user is read as a public field of DriverWithUserDetails, not through a getter.
                driverUser = driver.user;
            }
            java.lang.String driverUserName = null;
            java.lang.String driverUserPhoneNumber = null;
            if (driverUser != null) {
                driverUserPhoneNumber = driverUser.getPhoneNumber();
                driverUserName = driverUser.getName();
            }
            driverUserPhoneNumberText = "Phone number : " + driverUserPhoneNumber;
            driverUserNameText = "Driver : " + driverUserName;
        }

        // isEmpty is reached only when bit 0x800 was set, which requires a non-null comment;
        // otherwise the result is false. The tag line works the same way with 0x200.
        boolean rideCommentNotEmpty = ((dirtyFlags & 0x800L) != 0) ? !rideComment.isEmpty() : false;
        boolean rideTagNotEmpty = ((dirtyFlags & 0x200L) != 0) ? !rideTag.isEmpty() : false;
        boolean commentVisible = false;
        boolean tagVisible = false;
        if ((dirtyFlags & 0x88L) != 0) {
            // Example: comment null gives false; comment "" gives notNull true, then notEmpty
            // false, so false; comment "Late" gives true and the view is shown.
            commentVisible = rideCommentNotNull ? rideCommentNotEmpty : false;
            tagVisible = rideTagNotNull ? rideTagNotEmpty : false;
        }

        // One flag drives two views: both the edit logbook button and the actions layout follow
        // showBoardingBtn.
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.showHide(this.btnEditLogbook, showBoardingBtn);
            BindingAdapters.showHide(this.mActionsLayout, showBoardingBtn);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, rideTitle);
            // Visibility is set just before the text, and both come from the same ride pass, so
            // they stay in step.
            BindingAdapters.showHide(this.mCommentView, commentVisible);
            TextViewBindingAdapter.setText(this.mCommentView, rideCommentText);
            TextViewBindingAdapter.setText(this.mTypeView, rideTypeText);
            TextViewBindingAdapter.setText(this.mFromView, rideFromText);
            TextViewBindingAdapter.setText(this.mToView, rideToText);
            TextViewBindingAdapter.setText(this.mStartView, rideStartText);
            TextViewBindingAdapter.setText(this.mEndView, rideEndText);
            TextViewBindingAdapter.setText(this.mDurationView, rideDurationText);
            TextViewBindingAdapter.setText(this.mStatusView, rideStatusText);
            BindingAdapters.showHide(this.mTagView, tagVisible);
            TextViewBindingAdapter.setText(this.mTagView, rideTagText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The requested-by view is written only on bit 0x4 or a full invalidate.
            TextViewBindingAdapter.setText(this.mRequestedByView, instigatorText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.mOfficeView, officeText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.mDriverView, driverUserNameText);
            // The driver view's text and visibility are set in the same block, so a cleared driver
            // hides stale text too.
            BindingAdapters.showHide(this.mDriverView, driverNotNull);
            TextViewBindingAdapter.setText(this.mPhoneView, driverUserPhoneNumberText);
            BindingAdapters.showHide(this.mPhoneView, driverNotNull);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.mVehicleView, vehicleText);
            // Vehicle and registration views are hidden together when the vehicle is null.
            BindingAdapters.showHide(this.mVehicleView, vehicleNotNull);
            TextViewBindingAdapter.setText(this.mRegistrationView, vehicleRegistrationNumberText);
            BindingAdapters.showHide(this.mRegistrationView, vehicleNotNull);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The validation button follows its own flag alone and is not tied to the ride or the
            // boarding flag.
            BindingAdapters.showHide(this.rideValidation, showValidationBtn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
