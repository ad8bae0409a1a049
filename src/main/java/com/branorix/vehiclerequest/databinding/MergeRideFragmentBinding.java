/*
 * Provides the typed binding for the merge_ride_fragment layout. It exposes the greeting row, the
 * included loading-state binding and the ride list as final view fields, and declares four
 * bindable variables: ride, retry callback, passenger count and resource. Callers get an instance
 * through inflate or bind, both of which pass this layout id to ViewDataBinding. A concrete
 * subclass implements the setters and applies the values to views on rebind, and each getter
 * returns whatever its setter last stored.
 */
package com.branorix.vehiclerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.ui.core.RetryCallback;

public abstract class MergeRideFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout greeting;

  @NonNull
  public final LoadingStateBinding include;

  @NonNull
  public final RecyclerView rideList;

  @Bindable
  protected Ride mRide;

  @Bindable
  protected RetryCallback mRetryCallback;

  @Bindable
  protected int mNumberOfPassenger;

  @Bindable
  protected Resource mResource;

  /**
   * The subclass finds the views before calling this constructor; _localFieldCount tells the base
   * class how many observable local fields it will watch.
   */
  protected MergeRideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout greeting, LoadingStateBinding include, RecyclerView rideList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greeting = greeting;
    this.include = include;
    this.rideList = rideList;
  }

  public abstract void setRide(@Nullable Ride ride);

  @Nullable
  public Ride getRide() {
    return mRide;
  }

  public abstract void setRetryCallback(@Nullable RetryCallback retryCallback);

  @Nullable
  public RetryCallback getRetryCallback() {
    return mRetryCallback;
  }

  public abstract void setNumberOfPassenger(int numberOfPassenger);

  public int getNumberOfPassenger() {
    return mNumberOfPassenger;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  /**
   * Uses the app-wide default binding component. With attachToRoot false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static MergeRideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeRideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MergeRideFragmentBinding>inflateInternal(inflater, R.layout.merge_ride_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (root null, attachToRoot false), so no parent layout parameters are
   * applied to the root view.
   */
  @NonNull
  public static MergeRideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MergeRideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MergeRideFragmentBinding>inflateInternal(inflater, R.layout.merge_ride_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated merge_ride_fragment layout; the base class resolves
   * the binding for that layout id and the result is cast to this type.
   */
  public static MergeRideFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeRideFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MergeRideFragmentBinding)bind(component, view, R.layout.merge_ride_fragment);
  }
}
