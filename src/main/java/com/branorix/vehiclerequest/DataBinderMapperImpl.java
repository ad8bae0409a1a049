/*
 * Turns a layout id and its inflated root view into the matching binding object. Each of the ten
 * known layouts is checked in turn, and the root's tag must equal that layout's expected string or
 * an IllegalArgumentException is raised. The component is passed unchanged to the binding's
 * constructor, which is how a binding such as the user row reaches instance adapters.
 */
package com.branorix.vehiclerequest;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branorix.vehiclerequest.databinding.ActivityRideValidationBindingImpl;
import com.branorix.vehiclerequest.databinding.LoadingStateBindingImpl;
import com.branorix.vehiclerequest.databinding.MergeRideFragmentBindingImpl;
import com.branorix.vehiclerequest.databinding.MessageListFragmentBindingImpl;
import com.branorix.vehiclerequest.databinding.MessageListRowBindingImpl;
import com.branorix.vehiclerequest.databinding.RideDetailsFragmentBindingImpl;
import com.branorix.vehiclerequest.databinding.RideListFragmentBindingImpl;
import com.branorix.vehiclerequest.databinding.RideListRowBindingImpl;
import com.branorix.vehiclerequest.databinding.SearchUserFragmentBindingImpl;
import com.branorix.vehiclerequest.databinding.UserListRowBindingImpl;

/**
 * Maps a data-bound layout id to its binding. The view must be the layout's root, still carrying
 * its "layout/<name>_0" tag; null for a layout that is not data-bound.
 */
public class DataBinderMapperImpl {
  /**
   * Two outcomes are kept apart. An id matching none of the checks returns null, so a caller can
   * tell a plain layout from a data-bound one. A matching id with the wrong tag throws instead,
   * because that view cannot be bound as that layout.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag is read once and compared with equals on the literal, so a null tag fails the check
    // without a NullPointerException. For example, a root whose tag an earlier binding already
    // cleared with setTag(null) yields "Received: null".
    Object tag = view.getTag();
    if (layoutId == R.layout.activity_ride_validation) {
      if ("layout/activity_ride_validation_0".equals(tag)) {
        return new ActivityRideValidationBindingImpl(component, view);
      }
      // The message carries the tag actually found, which shows whether the view was untagged or
      // came from another layout.
      throw new IllegalArgumentException("The tag for activity_ride_validation is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.loading_state) {
      if ("layout/loading_state_0".equals(tag)) {
        return new LoadingStateBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.merge_ride_fragment) {
      if ("layout/merge_ride_fragment_0".equals(tag)) {
        return new MergeRideFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for merge_ride_fragment is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.message_list_fragment) {
      if ("layout/message_list_fragment_0".equals(tag)) {
        return new MessageListFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for message_list_fragment is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.message_list_row) {
      if ("layout/message_list_row_0".equals(tag)) {
        return new MessageListRowBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for message_list_row is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.ride_details_fragment) {
      if ("layout/ride_details_fragment_0".equals(tag)) {
        return new RideDetailsFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for ride_details_fragment is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.ride_list_fragment) {
      if ("layout/ride_list_fragment_0".equals(tag)) {
        return new RideListFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for ride_list_fragment is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.ride_list_row) {
      if ("layout/ride_list_row_0".equals(tag)) {
        return new RideListRowBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for ride_list_row is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.search_user_fragment) {
      if ("layout/search_user_fragment_0".equals(tag)) {
        return new SearchUserFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for search_user_fragment is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.user_list_row) {
      if ("layout/user_list_row_0".equals(tag)) {
        return new UserListRowBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for user_list_row is invalid. Received: " + tag);
    }
    // This path returns null, not an exception, for any layout id outside the ten checked above.
    return null;
  }
}
