/*
 * Binds each User of the given list to a platform simple_list_item_1 row that shows the name. The
 * adapter keeps the caller's list reference, not a copy, so getItemCount follows that list at
 * once, while rows redraw only when the caller notifies the adapter.
 */
package com.branorix.vehiclerequest.ui.passenger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branorix.vehiclerequest.domain.model.User;

import java.util.ArrayList;

/**
 * One row per passenger added to a ride request, showing the name. The list is the caller's own,
 * which tells the adapter about its changes.
 */
public class PassengersAdapter extends RecyclerView.Adapter<PassengersAdapter.ViewHolder> {
	private final ArrayList<User> passengers;

	public PassengersAdapter ( ArrayList<User> passengers ) {
		this.passengers = passengers;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder ( @NonNull ViewGroup parent, int viewType ) {
		View view = LayoutInflater.from ( parent.getContext ( ) )
				.inflate ( android.R.layout.simple_list_item_1, parent, false );
		return new ViewHolder ( view );
	}

	@Override
	public void onBindViewHolder ( @NonNull ViewHolder holder, int position ) {
		// RecyclerView passes a position below getItemCount, so it indexes the shared list
		// directly.
		holder.name.setText ( passengers.get ( position ).getName ( ) );
	}

	@Override
	public int getItemCount ( ) {
		return passengers.size ( );
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		final TextView name;

		ViewHolder ( View itemView ) {
			super ( itemView );
			// text1 is the TextView inside simple_list_item_1.
			name = itemView.findViewById ( android.R.id.text1 );
		}
	}
}
