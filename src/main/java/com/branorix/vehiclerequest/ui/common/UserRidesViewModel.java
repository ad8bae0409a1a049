package com.branorix.vehiclerequest.ui.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;

import java.util.List;

/**
 * What a user's ride list shows, for one user id: the user, their rides and the session's
 * profile.
 */
public abstract class UserRidesViewModel extends ViewModel {
	public abstract void setId ( Integer id );

	public abstract LiveData<Resource<User>> getUser ( );

	public abstract LiveData<Resource<List<Ride>>> getRides ( );

	public abstract void retry ( );

	public abstract String getProfile ( );
}
