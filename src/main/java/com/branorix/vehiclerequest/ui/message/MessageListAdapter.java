/*
 * Binds Message items into message_list_row views through data binding and passes row taps to a
 * MessageClickCallback. createBinding builds each row and attaches its click handler once, and
 * bind only swaps the message on an existing binding.
 */
package com.branorix.vehiclerequest.ui.message;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.databinding.MessageListRowBinding;
import com.branorix.vehiclerequest.domain.model.Message;
import com.branorix.vehiclerequest.ui.core.DataBoundListAdapter;
import com.branorix.vehiclerequest.util.Objects;

public class MessageListAdapter extends DataBoundListAdapter<Message, MessageListRowBinding> {
    private final DataBindingComponent dataBindingComponent;
    private final MessageClickCallback clickCallback;

    public MessageListAdapter(DataBindingComponent dataBindingComponent,
                            MessageClickCallback clickCallback) {
        this.dataBindingComponent = dataBindingComponent;
        this.clickCallback = clickCallback;
    }

    @Override
    protected MessageListRowBinding createBinding(ViewGroup parent) {
        MessageListRowBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.message_list_row,
                        parent, false, dataBindingComponent);
        // The message is read from the binding when the row is tapped, not captured here, so a
        // reused row reports the message it currently shows. Taps are ignored while no message is
        // bound or when no callback was given.
        binding.getRoot().setOnClickListener(v -> {
            Message message = binding.getMessage();
            if (message != null && clickCallback != null) {
                clickCallback.onClick(message);
            }
        });
        return binding;
    }

    @Override
    protected void bind(MessageListRowBinding binding, Message item) {
        binding.setMessage(item);
    }

    @Override
    protected boolean areItemsTheSame(Message oldItem, Message newItem) {
        // Two items count as the same entry when their ids are equal, using the null-aware
        // Objects.equals.
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    protected boolean areContentsTheSame(Message oldItem, Message newItem) {
        // Only the title, body, date and read flag are compared, so a change in any other field
        // does not count as a content change. Marking a message read does count.
        return Objects.equals(oldItem.getTitle(), newItem.getTitle())
                && Objects.equals(oldItem.getBody(), newItem.getBody())
                && Objects.equals(oldItem.getDate(), newItem.getDate())
                && Objects.equals(oldItem.isRead(), newItem.isRead());
    }

    public interface MessageClickCallback {
        void onClick(Message message);
    }
}
