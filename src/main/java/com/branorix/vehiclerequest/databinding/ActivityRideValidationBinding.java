/*
 * Typed binding for the ride validation layout: it holds final references to that layout's two
 * spinners and three buttons, plus the bindable variables that feed its expressions. Each variable
 * is a protected field read by a plain getter, while the matching setter is abstract, so a
 * concrete subclass decides how a new value reaches the views. Instances come from the static
 * inflate and bind factories, which all route through ViewDataBinding with
 * R.layout.activity_ride_validation. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.branorix.vehiclerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Ride;

public abstract class ActivityRideValidationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMerge;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final Button btnValidate;

  @NonNull
  public final Spinner spinnerDriver;

  @NonNull
  public final Spinner spinnerVehicle;

  @Bindable
  protected Ride mRide;

  @Bindable
  protected String mInstigator;

  @Bindable
  protected String mOffice;

  @Bindable
  protected String mDriver;

  @Bindable
  protected String mVehicle;

  @Bindable
  protected String mDefaultDriver;

  /**
   * Resource is used as a raw type here, so any payload type is accepted.
   */
  @Bindable
  protected Resource mVehicleResource;

  @Bindable
  protected Resource mDriverResource;

  @Bindable
  protected Resource mValidationResource;

  /**
   * Primitive booleans start false until their setters run, whereas the reference variables start
   * null.
   */
  @Bindable
  protected boolean mNoVehicle;

  @Bindable
  protected boolean mNoDriver;

  /**
   * The binding component and _localFieldCount pass straight to ViewDataBinding; the five view
   * arguments must be the layout's views and are stored once as final fields.
   */
  protected ActivityRideValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMerge, Button btnRefuse, Button btnValidate, Spinner spinnerDriver,
      Spinner spinnerVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMerge = btnMerge;
    this.btnRefuse = btnRefuse;
    this.btnValidate = btnValidate;
    this.spinnerDriver = spinnerDriver;
    this.spinnerVehicle = spinnerVehicle;
  }

  /**
   * Abstract: the concrete subclass stores the ride in mRide and decides how the views update.
   */
  public abstract void setRide(@Nullable Ride ride);

  @Nullable
  public Ride getRide() {
    return mRide;
  }

  public abstract void setInstigator(@Nullable String instigator);

  @Nullable
  public String getInstigator() {
    return mInstigator;
  }

  public abstract void setOffice(@Nullable String office);

  @Nullable
  public String getOffice() {
    return mOffice;
  }

  public abstract void setDriver(@Nullable String driver);

  @Nullable
  public String getDriver() {
    return mDriver;
  }

  public abstract void setVehicle(@Nullable String vehicle);

  @Nullable
  public String getVehicle() {
    return mVehicle;
  }

  public abstract void setDefaultDriver(@Nullable String defaultDriver);

  @Nullable
  public String getDefaultDriver() {
    return mDefaultDriver;
  }

  public abstract void setVehicleResource(@Nullable Resource vehicleResource);

  @Nullable
  public Resource getVehicleResource() {
    return mVehicleResource;
  }

  public abstract void setDriverResource(@Nullable Resource driverResource);

  @Nullable
  public Resource getDriverResource() {
    return mDriverResource;
  }

  public abstract void setValidationResource(@Nullable Resource validationResource);

  @Nullable
  public Resource getValidationResource() {
    return mValidationResource;
  }

  public abstract void setNoVehicle(boolean noVehicle);

  public boolean getNoVehicle() {
    return mNoVehicle;
  }

  public abstract void setNoDriver(boolean noDriver);

  public boolean getNoDriver() {
    return mNoDriver;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root.
   */
  @NonNull
  public static ActivityRideValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRideValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRideValidationBinding>inflateInternal(inflater, R.layout.activity_ride_validation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRideValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRideValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout_ attributes are not resolved against a
    // container and nothing is attached.
    return ViewDataBinding.<ActivityRideValidationBinding>inflateInternal(inflater, R.layout.activity_ride_validation, null, false, component);
  }

  @NonNull
  public static ActivityRideValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRideValidationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ride_validation.
    return (ActivityRideValidationBinding)bind(component, view, R.layout.activity_ride_validation);
  }
}
