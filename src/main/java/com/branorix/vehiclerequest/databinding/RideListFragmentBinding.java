/*
 * Typed handle over the ride_list_fragment layout. It exposes the layout's named views as final
 * fields and holds the values a screen pushes into the layout: the user, a profile label, three
 * ride counters, a load resource and a retry callback. Callers get an instance from the static
 * inflate or bind factories, then assign values through the abstract setters, whose subclass
 * decides how each value reaches the views. Getters only hand back the value last stored in the
 * matching protected field, so they reflect what was set, not what the views currently show.
 */
package com.branorix.vehiclerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.ui.core.RetryCallback;

public abstract class RideListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout greeting;

  /**
   * Binding object of the nested loading_state layout. Its views are driven through this object
   * rather than exposed here as raw views.
   */
  @NonNull
  public final LoadingStateBinding include;

  @NonNull
  public final RecyclerView rideList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Only the subclass setters write these fields, and the getters read them back unchanged. Until
   * a setter runs, the int counters read 0 and the object values read null.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected String mProfile;

  @Bindable
  protected int mValidatedCount;

  @Bindable
  protected int mPendingCount;

  @Bindable
  protected int mTotal;

  @Bindable
  protected Resource mResource;

  @Bindable
  protected RetryCallback mRetryCallback;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The four
   * views are passed in already resolved from the inflated hierarchy.
   */
  protected RideListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout greeting, LoadingStateBinding include, RecyclerView rideList,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greeting = greeting;
    this.include = include;
    this.rideList = rideList;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setProfile(@Nullable String profile);

  @Nullable
  public String getProfile() {
    return mProfile;
  }

  public abstract void setValidatedCount(int validatedCount);

  public int getValidatedCount() {
    return mValidatedCount;
  }

  public abstract void setPendingCount(int pendingCount);

  public int getPendingCount() {
    return mPendingCount;
  }

  public abstract void setTotal(int total);

  public int getTotal() {
    return mTotal;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setRetryCallback(@Nullable RetryCallback retryCallback);

  @Nullable
  public RetryCallback getRetryCallback() {
    return mRetryCallback;
  }

  /**
   * Uses the default binding component from DataBindingUtil. root only supplies layout parameters
   * unless attachToRoot is true, in which case the inflated view is also added to it.
   */
  @NonNull
  public static RideListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ride_list_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RideListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RideListFragmentBinding>inflateInternal(inflater, R.layout.ride_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static RideListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ride_list_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RideListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RideListFragmentBinding>inflateInternal(inflater, R.layout.ride_list_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, which must come from ride_list_fragment for the cast to
   * hold.
   */
  @NonNull
  public static RideListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static RideListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RideListFragmentBinding)bind(component, view, R.layout.ride_list_fragment);
  }
}
