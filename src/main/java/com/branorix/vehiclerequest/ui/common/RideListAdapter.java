/*
 * Turns a list of Ride into ride_list_row rows, built through the given DataBindingComponent and
 * colored by status. The DataBoundListAdapter base class drives createBinding, bind and the two
 * comparison methods, which decide which rows count as the same ride and which need rebinding.
 */
package com.branorix.vehiclerequest.ui.common;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.databinding.RideListRowBinding;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.ui.core.DataBoundListAdapter;
import com.branorix.vehiclerequest.util.Objects;

public class RideListAdapter extends DataBoundListAdapter<Ride, RideListRowBinding> {
    @Nullable
    private final RideClickCallback rideClickCallback;
    private final DataBindingComponent dataBindingComponent;

    public RideListAdapter(DataBindingComponent dataBindingComponent,
                           @Nullable RideClickCallback rideClickCallback) {
        this.dataBindingComponent = dataBindingComponent;
        this.rideClickCallback = rideClickCallback;
    }

    @Override
    protected RideListRowBinding createBinding(ViewGroup parent) {
        RideListRowBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.ride_list_row,
                        parent, false, dataBindingComponent);
        // The listener is attached once per created row and reads whichever ride is bound at click
        // time, so a reused row reports its current item. Nothing happens if no ride is bound or
        // there is no callback.
        binding.getRoot().setOnClickListener(v -> {
            Ride ride = binding.getRide();
            if (ride != null && rideClickCallback != null) {
                rideClickCallback.onClick(ride);
            }
        });
        return binding;
    }

    @Override
    protected void bind(RideListRowBinding binding, Ride item) {
        binding.setRide(item);
        Resources resources = binding.getRoot().getResources();
        int statusColor;
        // The switch matches exact status strings, so getStatus() must be non-null; any other
        // value, such as "Merged", is shown grey.
        switch (item.getStatus()) {
            case "Validated":
                statusColor = resources.getColor(R.color.colorGreen);
                break;
            case "Pending":
                statusColor = resources.getColor(R.color.colorOrange);
                break;
            case "Canceled":
                statusColor = resources.getColor(R.color.red_500);
                break;
            default:
                statusColor = resources.getColor(R.color.grey);
        }
        binding.setStatusColor(statusColor);
    }

    @Override
    protected boolean areItemsTheSame(Ride oldItem, Ride newItem) {
        // Two rides count as the same row only when their ids are equal.
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    protected boolean areContentsTheSame(Ride oldItem, Ride newItem) {
        // Only title, departure date, from, to and status are compared, so a change in any other
        // Ride field is not treated as a content change.
        return Objects.equals(oldItem.getTitle(), newItem.getTitle())
                && Objects.equals(oldItem.getDepartureDate(), newItem.getDepartureDate())
                && Objects.equals(oldItem.getFrom(), newItem.getFrom())
                && Objects.equals(oldItem.getTo(), newItem.getTo())
                && Objects.equals(oldItem.getStatus(), newItem.getStatus());
    }

    public interface RideClickCallback {
        void onClick(Ride ride);
    }
}
