/*
 * Declares the row's single variable and the static ways to get a binding. The inflate overloads
 * build the views from R.layout.user_list_row, and bind wraps an already inflated row. All of them
 * end in ViewDataBinding's inflateInternal or bind with a component, using DataBindingUtil's
 * default component when none is passed.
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
import com.branorix.vehiclerequest.domain.model.User;

/**
 * Binding for R.layout.user_list_row: one user's picture, name and position. The picture goes
 * through FragmentBindingAdapters, so the row needs a component that provides them.
 */
public abstract class UserListRowBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setUser, which also flags the rebind. Assigning the field directly
   * would change getUser without updating the views.
   */
  @Bindable
  protected User mUser;

  protected UserListRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static UserListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so that default must supply
    // FragmentBindingAdapters for the picture to bind.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserListRowBinding>inflateInternal(inflater, R.layout.user_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static UserListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserListRowBinding>inflateInternal(inflater, R.layout.user_list_row, null, false, component);
  }

  @NonNull
  public static UserListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which checks the layout tag, so the view must be a row's root whose
    // tag has not yet been cleared by a binding.
    return (UserListRowBinding)bind(component, view, R.layout.user_list_row);
  }
}
