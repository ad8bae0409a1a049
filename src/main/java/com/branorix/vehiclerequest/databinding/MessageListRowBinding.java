/*
 * Provides the typed binding for one message_list_row item. It has no view fields and holds a
 * single bindable Message, whose setter a concrete subclass implements to update the row's views.
 * Rows are created through inflate, usually with the list as root and attachToRoot false, or by
 * wrapping an existing row view with bind.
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
import com.branorix.vehiclerequest.domain.model.Message;

public abstract class MessageListRowBinding extends ViewDataBinding {
  @Bindable
  protected Message mMessage;

  /**
   * No views are passed in because nothing in the row layout is exposed as a field.
   */
  protected MessageListRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  /**
   * Uses the default binding component; root supplies layout parameters, and the view is attached
   * only if attachToRoot is true.
   */
  @NonNull
  public static MessageListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageListRowBinding>inflateInternal(inflater, R.layout.message_list_row, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters apply to the row.
   */
  @NonNull
  public static MessageListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageListRowBinding>inflateInternal(inflater, R.layout.message_list_row, null, false, component);
  }

  /**
   * The view must be the root of an inflated message_list_row layout; the resolved binding is cast
   * to this type.
   */
  public static MessageListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageListRowBinding)bind(component, view, R.layout.message_list_row);
  }
}
