/*
 * Shows the current user's messages in a swipe-to-refresh list and marks a message read when its
 * row is tapped. onCreateView inflates the layout. onActivityCreated then gets the activity-scoped
 * MessageListViewModel, attaches the adapter and observes the message list. Pull-to-refresh and
 * the layout's retry callback both call retry on the view model, which reloads the list.
 */
package com.branorix.vehiclerequest.ui.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.binding.FragmentDataBindingComponent;
import com.branorix.vehiclerequest.databinding.MessageListFragmentBinding;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.core.Status;
import com.branorix.vehiclerequest.domain.model.Message;
import com.branorix.vehiclerequest.ui.core.AutoClearedValue;

import java.util.Collections;
import java.util.List;

public class MessageListFragment extends Fragment {

    protected MessageListViewModel viewModel;

    private final DataBindingComponent dataBindingComponent = new FragmentDataBindingComponent(this);

    private AutoClearedValue<MessageListAdapter> adapter;
    private AutoClearedValue<MessageListFragmentBinding> binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MessageListFragmentBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.message_list_fragment, container,
                false);
        // The lambda reads viewModel when it runs, not now; the field is only assigned later, in
        // onActivityCreated.
        dataBinding.setRetryCallback(() -> viewModel.retry());
        binding = new AutoClearedValue<>(this, dataBinding);
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to the activity, so other fragments of the same activity that
        // ask for this class get this same instance and its loaded messages.
        viewModel = new ViewModelProvider(requireActivity()).get(MessageListViewModel.class);

        MessageListAdapter rvAdapter = new MessageListAdapter(dataBindingComponent,
                message -> setIsRead(message));

        this.adapter = new AutoClearedValue<>(this, rvAdapter);
        binding.get().messageList.setAdapter(rvAdapter);

        viewModel.getMessages().observe(getViewLifecycleOwner(), result -> {
            // A null result or null data clears the list instead of leaving the old rows in place.
            List<Message> data = (result == null || result.data == null)
                    ? Collections.emptyList() : result.data;
            this.adapter.get().replace(data);
            binding.get().executePendingBindings();

            // The refresh spinner keeps turning while the status is LOADING and stops once a
            // result with any other status arrives.
            if (result != null && result.status != Status.LOADING) {
                binding.get().swipeContainer.setRefreshing(false);
            }
        });

        binding.get().swipeContainer.setOnRefreshListener(() -> {
            viewModel.retry();
        });
    }

    private void setIsRead(Message message) {
        // The message object is changed in place before it is handed to the repository update.
        message.setRead(true);
        LiveData<Resource<Message>> messageData = viewModel.update(message);
        // The observer removes itself after the first SUCCESS, so the toast appears once. Other
        // statuses leave it attached until the view lifecycle ends.
        Observer<Resource<Message>> observer = new Observer<Resource<Message>>() {
            @Override
            public void onChanged(Resource<Message> result) {
                if (result == null) {
                    return;
                }

                if (result.status == Status.SUCCESS) {
                    messageData.removeObserver(this);
                    Toast.makeText(getContext(), "Message read", Toast.LENGTH_SHORT).show();
                }
            }
        };
        messageData.observe(getViewLifecycleOwner(), observer);
    }
}
