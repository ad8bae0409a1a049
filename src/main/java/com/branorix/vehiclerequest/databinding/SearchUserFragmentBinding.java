/*
 * Typed handle over the search_user_fragment layout. It exposes the query input, its wrapping text
 * field, the result list, the load-more progress bar and the no-results text as final fields. It
 * also stores the search state a screen pushes in: result count, query text, load-more flag,
 * search resource and retry callback. Instances come from the static factories, values go in
 * through the abstract setters whose subclass decides how they reach the views, and each getter
 * returns the last value stored.
 */
package com.branorix.vehiclerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.ui.core.RetryCallback;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchUserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final ProgressBar loadMoreBar;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final RecyclerView userList;

  /**
   * Until a setter runs, the count reads 0, loadingMore reads false, and the object values read
   * null.
   */
  @Bindable
  protected int mResultCount;

  @Bindable
  protected String mQuery;

  @Bindable
  protected boolean mLoadingMore;

  @Bindable
  protected Resource mSearchResource;

  @Bindable
  protected RetryCallback mCallback;

  /**
   * The views arrive already resolved from the inflated hierarchy. _localFieldCount is the number
   * of observed fields the subclass registers with the base class.
   */
  protected SearchUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, ProgressBar loadMoreBar, TextView noResultsText,
      TextInputLayout textInputLayout3, RecyclerView userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.loadMoreBar = loadMoreBar;
    this.noResultsText = noResultsText;
    this.textInputLayout3 = textInputLayout3;
    this.userList = userList;
  }

  public abstract void setResultCount(int resultCount);

  public int getResultCount() {
    return mResultCount;
  }

  public abstract void setQuery(@Nullable String query);

  @Nullable
  public String getQuery() {
    return mQuery;
  }

  public abstract void setLoadingMore(boolean loadingMore);

  public boolean getLoadingMore() {
    return mLoadingMore;
  }

  public abstract void setSearchResource(@Nullable Resource searchResource);

  @Nullable
  public Resource getSearchResource() {
    return mSearchResource;
  }

  public abstract void setCallback(@Nullable RetryCallback callback);

  @Nullable
  public RetryCallback getCallback() {
    return mCallback;
  }

  /**
   * Uses the default component from DataBindingUtil. The root view joins root only when
   * attachToRoot is true.
   */
  @NonNull
  public static SearchUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_user_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SearchUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchUserFragmentBinding>inflateInternal(inflater, R.layout.search_user_fragment, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static SearchUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.search_user_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SearchUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchUserFragmentBinding>inflateInternal(inflater, R.layout.search_user_fragment, null, false, component);
  }

  /**
   * Binds to an existing view, which must come from search_user_fragment for the cast to hold.
   */
  @NonNull
  public static SearchUserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static SearchUserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchUserFragmentBinding)bind(component, view, R.layout.search_user_fragment);
  }
}
