/*
 * Provides the typed binding for the message_list_fragment layout. It exposes the included
 * loading-state binding, the message list and the swipe-to-refresh container as final view fields.
 * It also declares two bindable variables, the retry callback and the resource, whose setters a
 * concrete subclass implements. Callers get an instance through inflate or bind, which pass this
 * layout id to ViewDataBinding, and the getters return the values last stored by the setters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.ui.core.RetryCallback;

public abstract class MessageListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStateBinding include;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @Bindable
  protected RetryCallback mRetryCallback;

  @Bindable
  protected Resource mResource;

  /**
   * The subclass finds the views before calling this constructor; _localFieldCount is the number
   * of observable local fields the base class watches.
   */
  protected MessageListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStateBinding include, RecyclerView messageList, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.messageList = messageList;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setRetryCallback(@Nullable RetryCallback retryCallback);

  @Nullable
  public RetryCallback getRetryCallback() {
    return mRetryCallback;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageListFragmentBinding>inflateInternal(inflater, R.layout.message_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent (root null, attachToRoot false), so the caller must attach the
   * returned root view.
   */
  @NonNull
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageListFragmentBinding>inflateInternal(inflater, R.layout.message_list_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated message_list_fragment layout; the result is cast to
   * this type.
   */
  public static MessageListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageListFragmentBinding)bind(component, view, R.layout.message_list_fragment);
  }
}
