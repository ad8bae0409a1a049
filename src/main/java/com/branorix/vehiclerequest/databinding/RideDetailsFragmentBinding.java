/*
 * Declares the typed binding for the ride details layout. Eight views that have ids are exposed as
 * public final fields, and seven bindable values are kept in protected fields: ride, office,
 * instigator, vehicle, driver and two button flags. Each setter is abstract;
 * RideDetailsFragmentBindingImpl implements them to store the value and schedule a rebind, while
 * the getters here only read the stored field. Every static inflate and bind overload resolves to
 * R.layout.ride_details_fragment, and overloads without a component use DataBindingUtil's default
 * component.
 */
package com.branorix.vehiclerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.domain.model.Office;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.Vehicle;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails;

public abstract class RideDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button boarding;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnEditLogbook;

  @NonNull
  public final Button landing;

  @NonNull
  public final ToggleButton methodToggle;

  @NonNull
  public final RecyclerView passengerList;

  @NonNull
  public final Button rideValidation;

  @NonNull
  public final ScrollView topLayout;

  /**
   * The bindable values are written only by the subclass setters and stay null until set.
   */
  @Bindable
  protected Ride mRide;

  @Bindable
  protected Office mOffice;

  @Bindable
  protected User mInstigator;

  @Bindable
  protected Vehicle mVehicle;

  @Bindable
  protected DriverWithUserDetails mDriver;

  /**
   * Both flags start false, so their getters return false until a setter runs.
   */
  @Bindable
  protected boolean mShowBoardingBtn;

  @Bindable
  protected boolean mShowValidationBtn;

  /**
   * The subclass looks up the eight views and passes them in this parameter order. The subclass
   * call must match this order or the fields get the wrong views.
   */
  protected RideDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button boarding, LinearLayout bottomLayout, Button btnEditLogbook, Button landing,
      ToggleButton methodToggle, RecyclerView passengerList, Button rideValidation,
      ScrollView topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boarding = boarding;
    this.bottomLayout = bottomLayout;
    this.btnEditLogbook = btnEditLogbook;
    this.landing = landing;
    this.methodToggle = methodToggle;
    this.passengerList = passengerList;
    this.rideValidation = rideValidation;
    this.topLayout = topLayout;
  }

  /**
   * The subclass implementation also marks the ride as dirty, so the screen refreshes on the next
   * pass.
   */
  public abstract void setRide(@Nullable Ride ride);

  @Nullable
  public Ride getRide() {
    return mRide;
  }

  public abstract void setOffice(@Nullable Office office);

  @Nullable
  public Office getOffice() {
    return mOffice;
  }

  public abstract void setInstigator(@Nullable User instigator);

  @Nullable
  public User getInstigator() {
    return mInstigator;
  }

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  public abstract void setDriver(@Nullable DriverWithUserDetails driver);

  @Nullable
  public DriverWithUserDetails getDriver() {
    return mDriver;
  }

  public abstract void setShowBoardingBtn(boolean showBoardingBtn);

  public boolean getShowBoardingBtn() {
    return mShowBoardingBtn;
  }

  public abstract void setShowValidationBtn(boolean showValidationBtn);

  public boolean getShowValidationBtn() {
    return mShowValidationBtn;
  }

  /**
   * Standard LayoutInflater rules apply: root supplies layout params, and attachToRoot decides
   * whether the inflated view is added to it.
   */
  @NonNull
  public static RideDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always builds a binding for the ride details layout.
    return ViewDataBinding.<RideDetailsFragmentBinding>inflateInternal(inflater, R.layout.ride_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RideDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached view tree.
    return ViewDataBinding.<RideDetailsFragmentBinding>inflateInternal(inflater, R.layout.ride_details_fragment, null, false, component);
  }

  @NonNull
  public static RideDetailsFragmentBinding bind(@NonNull View view) {
    // This is for a view that was already inflated from the ride details layout and needs a
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id.
    return (RideDetailsFragmentBinding)bind(component, view, R.layout.ride_details_fragment);
  }
}
