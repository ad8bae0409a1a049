/*
 * Typed handle over the ride_list_row layout for a single ride. It exposes the vertical bar view
 * and stores the ride and its status colour for the subclass to render. The static factories
 * either inflate the layout or wrap a view already inflated from it, using the default binding
 * component when none is given. Values go in through the abstract setters, and the getters return
 * the last stored values.
 */
package com.branorix.vehiclerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.domain.model.Ride;

public abstract class RideListRowBinding extends ViewDataBinding {
  @NonNull
  public final View verticalBar;

  @Bindable
  protected Ride mRide;

  /**
   * Colour int that the subclass passes to setTextColor and turns into the bar's background; it
   * reads 0 until set.
   */
  @Bindable
  protected int mStatusColor;

  /**
   * verticalBar is the only view held in its own field; the subclass reaches the other row views
   * itself.
   */
  protected RideListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View verticalBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalBar = verticalBar;
  }

  public abstract void setRide(@Nullable Ride ride);

  @Nullable
  public Ride getRide() {
    return mRide;
  }

  public abstract void setStatusColor(int statusColor);

  public int getStatusColor() {
    return mStatusColor;
  }

  /**
   * root supplies layout parameters, and the row is added to it only when attachToRoot is true.
   */
  @NonNull
  public static RideListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ride_list_row, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RideListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RideListRowBinding>inflateInternal(inflater, R.layout.ride_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static RideListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ride_list_row, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RideListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RideListRowBinding>inflateInternal(inflater, R.layout.ride_list_row, null, false, component);
  }

  /**
   * The view must come from ride_list_row for the cast to succeed.
   */
  @NonNull
  public static RideListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static RideListRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (RideListRowBinding)bind(component, view, R.layout.ride_list_row);
  }
}
