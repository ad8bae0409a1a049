/*
 * Dialog for searching users by text, which hands the clicked user to a caller-supplied callback.
 * Typed text goes through doSearch into SearchUserViewModel.setQuery, and the view model's results
 * LiveData fill the binding and a UserListAdapter. The binding's callback re-runs the current
 * query through refresh(). Each time it resumes, the dialog sizes its window to 90% of the display
 * in both directions.
 */
package com.branorix.vehiclerequest.ui.common;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.binding.FragmentDataBindingComponent;
import com.branorix.vehiclerequest.databinding.SearchUserFragmentBinding;
import com.branorix.vehiclerequest.ui.core.AutoClearedValue;

public class SearchUserFragment extends DialogFragment {
    private AutoClearedValue<SearchUserFragmentBinding> binding;
    private AutoClearedValue<UserListAdapter> adapter;
    private SearchUserViewModel searchViewModel;
    /**
     * Package-private and set through setUserClickCallback; while it is null, clicks on users are
     * ignored.
     */
    UserListAdapter.UserClickCallback clickCallback;

    private final DataBindingComponent dataBindingComponent = new FragmentDataBindingComponent(this);

    public void setUserClickCallback(UserListAdapter.UserClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();

        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // For example, on a 1080×1920 display the window becomes 972×1728 after truncation to int.
        int width = (int) (size.x * 0.90);
        int height = (int) (size.y * 0.90);

        window.setLayout(width, height);

        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SearchUserFragmentBinding dataBinding = DataBindingUtil.inflate(
                inflater, R.layout.search_user_fragment, container, false, dataBindingComponent);
        binding = new AutoClearedValue<>(this, dataBinding);
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setTitle("Search passenger");

        // Scoped to this dialog, so each dialog instance has its own query and its own results.
        searchViewModel = new ViewModelProvider(this).get(SearchUserViewModel.class);

        // The observer registered here uses adapter, which is assigned a few lines below. This
        // works because LiveData delivers only to started owners, and that happens after this
        // method returns.
        initRecyclerView();

        // Create and initialize adapter
        UserListAdapter rvAdapter = new UserListAdapter(
                dataBindingComponent,
                user -> {
                    if (clickCallback != null) {
                        clickCallback.onClick(user);
                    }
                });
        binding.get().userList.setAdapter(rvAdapter);
        adapter = new AutoClearedValue<>(this, rvAdapter);

        initSearchInputListener();

        binding.get().setCallback(() -> searchViewModel.refresh());
    }

    private void initSearchInputListener() {
        // Both the keyboard's search action and a hardware Enter key start a search; returning
        // true consumes the event.
        binding.get().input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(v);
                return true;
            }
            return false;
        });
        binding.get().input.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is handled, so a single Enter press does not search twice on down
            // and up.
            if ((event.getAction() == KeyEvent.ACTION_DOWN)
                    && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                doSearch(v);
                return true;
            }
            return false;
        });
    }

    private void doSearch(View v) {
        String query = binding.get().input.getText().toString();
        // Dismiss keyboard
        dismissKeyboard(v.getWindowToken());
        // The raw query goes to the binding for display; the view model receives the same text and
        // normalizes it itself.
        binding.get().setQuery(query);
        searchViewModel.setQuery(query);
    }

    private void initRecyclerView() {
        searchViewModel.getResults().observe(getViewLifecycleOwner(), result -> {
            binding.get().setSearchResource(result);
            // A null result or null data shows a count of 0.
            binding.get().setResultCount(result == null || result.data == null ? 0 : result.data.size());
            adapter.get().replace(result == null ? null : result.data);
            // Forces the binding changes to apply now rather than on the next frame, so the count,
            // status and rows update together.
            binding.get().executePendingBindings();
        });
    }

    private void dismissKeyboard(IBinder windowToken) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // A flags value of 0 requests hiding with no extra conditions.
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
