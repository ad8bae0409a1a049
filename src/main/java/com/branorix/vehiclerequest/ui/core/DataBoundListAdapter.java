/*
 * Base RecyclerView adapter that keeps its items in a private list and binds each row through a
 * ViewDataBinding. Subclasses create a binding per view holder, fill it for an item, and tell
 * whether two items are the same row and whether their contents match. replace gives those answers
 * to DiffUtil, so only the rows that changed are notified.
 */
package com.branorix.vehiclerequest.ui.core;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are data bindings. Subclasses create and bind the rows and
 * tell when two items are the same; replace works out the change from those two comparisons.
 */
public abstract class DataBoundListAdapter<T, V extends ViewDataBinding>
		extends RecyclerView.Adapter<DataBoundListAdapter.DataBoundViewHolder<V>> {
	/**
	 * replace reassigns this list and never changes it in place, so the old list stays stable
	 * while DiffUtil compares against it.
	 */
	private List<T> items = new ArrayList<> ( );

	@NonNull
	@Override
	public final DataBoundViewHolder<V> onCreateViewHolder ( @NonNull ViewGroup parent, int viewType ) {
		return new DataBoundViewHolder<> ( createBinding ( parent ) );
	}

	@Override
	public final void onBindViewHolder ( @NonNull DataBoundViewHolder<V> holder, int position ) {
		bind ( holder.binding, items.get ( position ) );
		// Rows are bound at once, not on the next frame.
		holder.binding.executePendingBindings ( );
	}

	@Override
	public int getItemCount ( ) {
		return items.size ( );
	}

	/**
	 * Shows the given items; null means an empty list.
	 */
	public void replace ( List<T> update ) {
		final List<T> oldItems = items;
		// Copying the update means later changes to the caller's list cannot alter what the
		// adapter shows.
		final List<T> newItems = update == null ? new ArrayList<> ( ) : new ArrayList<> ( update );
		// calculateDiff runs synchronously on the calling thread, so its cost grows with list size
		// on that thread.
		DiffUtil.DiffResult result = DiffUtil.calculateDiff ( new DiffUtil.Callback ( ) {
			@Override
			public int getOldListSize ( ) {
				return oldItems.size ( );
			}

			@Override
			public int getNewListSize ( ) {
				return newItems.size ( );
			}

			@Override
			public boolean areItemsTheSame ( int oldItemPosition, int newItemPosition ) {
				return DataBoundListAdapter.this.areItemsTheSame ( oldItems.get ( oldItemPosition ), newItems.get ( newItemPosition ) );
			}

			@Override
			public boolean areContentsTheSame ( int oldItemPosition, int newItemPosition ) {
				return DataBoundListAdapter.this.areContentsTheSame ( oldItems.get ( oldItemPosition ), newItems.get ( newItemPosition ) );
			}
		} );
		// The new list is installed before dispatching, so the notify calls that follow see the
		// new item count.
		items = newItems;
		result.dispatchUpdatesTo ( this );
	}

	public List<T> getItemsCopy ( ) {
		// Returns a copy, so callers cannot change the adapter's own list.
		return new ArrayList<> ( items );
	}

	protected abstract V createBinding ( ViewGroup parent );

	protected abstract void bind ( V binding, T item );

	protected abstract boolean areItemsTheSame ( T oldItem, T newItem );

	protected abstract boolean areContentsTheSame ( T oldItem, T newItem );

	public static class DataBoundViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
		public final V binding;

		DataBoundViewHolder ( V binding ) {
			super ( binding.getRoot ( ) );
			this.binding = binding;
		}
	}
}
