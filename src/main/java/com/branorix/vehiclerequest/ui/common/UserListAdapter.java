/*
 * Shows users as user_list_row rows on top of DataBoundListAdapter. Each row is inflated with the
 * given DataBindingComponent and bound to one user. A tap goes to the optional callback with the
 * user the row currently holds. Diffing treats users with the same id as the same row and rebinds
 * it only when name, position or profile image changes.
 */
package com.branorix.vehiclerequest.ui.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.databinding.UserListRowBinding;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.ui.core.DataBoundListAdapter;
import com.branorix.vehiclerequest.util.Objects;

/**
 * Lists users and forwards row taps to an optional callback.
 */
public class UserListAdapter extends DataBoundListAdapter<User, UserListRowBinding> {
	/**
	 * This component is passed to every inflate, so the row layout's binding adapters are resolved
	 * from it.
	 */
	private final DataBindingComponent dataBindingComponent;
	@Nullable
	private final UserClickCallback userClickCallback;

	public UserListAdapter ( DataBindingComponent dataBindingComponent,
			@Nullable UserClickCallback userClickCallback ) {
		this.dataBindingComponent = dataBindingComponent;
		this.userClickCallback = userClickCallback;
	}

	@Override
	protected UserListRowBinding createBinding ( ViewGroup parent ) {
		UserListRowBinding binding = DataBindingUtil
				.inflate ( LayoutInflater.from ( parent.getContext ( ) ), R.layout.user_list_row,
						parent, false, dataBindingComponent );
		// Reads the user bound at click time, so a recycled row reports its current user.
		binding.getRoot ( ).setOnClickListener ( v -> {
			User user = binding.getUser ( );
			// A null callback makes taps do nothing, and so does a row that has no user bound yet.
			if ( user != null && userClickCallback != null ) {
				userClickCallback.onClick ( user );
			}
		} );
		return binding;
	}

	@Override
	protected void bind ( UserListRowBinding binding, User item ) {
		binding.setUser ( item );
	}

	@Override
	protected boolean areItemsTheSame ( User oldItem, User newItem ) {
		// Identity is the id alone, so an edited user keeps its row and shows as a change, not as
		// a removal plus an insert.
		return oldItem.getId ( ) == newItem.getId ( );
	}

	@Override
	protected boolean areContentsTheSame ( User oldItem, User newItem ) {
		// Only these three fields count, so a change to email or role alone leaves the row as it
		// was.
		return Objects.equals ( oldItem.getName ( ), newItem.getName ( ) )
				&& Objects.equals ( oldItem.getPosition ( ), newItem.getPosition ( ) )
				&& Objects.equals ( oldItem.getProfileImageUrl ( ), newItem.getProfileImageUrl ( ) );
	}

	public interface UserClickCallback {
		void onClick ( User user );
	}
}
