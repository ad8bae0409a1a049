/*
 * Base for the loading-state layout's binding: it exposes the error text, progress bar and retry
 * button as final fields and holds the bindable Resource and RetryCallback, while a subclass
 * supplies the setters that also schedule view updates. Each static inflate or bind overload
 * without a component forwards to its counterpart with DataBindingUtil's default component, and
 * that counterpart hands the loading_state layout id to ViewDataBinding.
 */
package com.branorix.vehiclerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.ui.core.RetryCallback;

public abstract class LoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final Button retry;

  /**
   * This is read by getResource and written only through the subclass setter, so reading it never
   * triggers a rebind.
   */
  @Bindable
  protected Resource mResource;

  @Bindable
  protected RetryCallback mCallback;

  /**
   * The subclass passes views it has already located, so these fields are final and set only once.
   */
  protected LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, ProgressBar progressBar, Button retry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retry = retry;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setCallback(@Nullable RetryCallback callback);

  @Nullable
  public RetryCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the same parent and attach flag with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null parent only supplies layout parameters, and the caller
    // must add the root view itself.
    return ViewDataBinding.<LoadingStateBinding>inflateInternal(inflater, R.layout.loading_state, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent.
    return ViewDataBinding.<LoadingStateBinding>inflateInternal(inflater, R.layout.loading_state, null, false, component);
  }

  @NonNull
  public static LoadingStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a loading_state layout for the cast to this type to hold.
    return (LoadingStateBinding)bind(component, view, R.layout.loading_state);
  }
}
