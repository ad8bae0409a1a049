package com.branorix.vehiclerequest.util;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null from the start, so its observers get null once and nothing more.
 */
public class AbsentLiveData<T> extends LiveData<T> {
	private AbsentLiveData ( ) {
		super ( null );
	}

	public static <T> LiveData<T> create ( ) {
		return new AbsentLiveData<> ( );
	}
}
