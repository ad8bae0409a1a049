package com.branorix.vehiclerequest.ui.core;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Holds a value for a fragment's view and drops it when that view is destroyed, so a binding or
 * an adapter does not outlive the views it refers to.
 */
public class AutoClearedValue<T> {
	private T value;

	public AutoClearedValue ( Fragment fragment, T value ) {
		FragmentManager fragmentManager = fragment.getParentFragmentManager ( );
		fragmentManager.registerFragmentLifecycleCallbacks ( new FragmentManager.FragmentLifecycleCallbacks ( ) {
			@Override
			public void onFragmentViewDestroyed ( @NonNull FragmentManager fm, @NonNull Fragment f ) {
				if ( f == fragment ) {
					AutoClearedValue.this.value = null;
					fragmentManager.unregisterFragmentLifecycleCallbacks ( this );
				}
			}
		}, false );
		this.value = value;
	}

	public T get ( ) {
		return value;
	}
}
