/*
 * Binding component that lets layouts reach the fragment-bound image adapter; one adapter is
 * created per component and returned on every call.
 */
package com.branorix.vehiclerequest.binding;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

public class FragmentDataBindingComponent implements DataBindingComponent {
	private final FragmentBindingAdapters adapter;

	public FragmentDataBindingComponent ( Fragment fragment ) {
		this.adapter = new FragmentBindingAdapters( fragment );
	}

	@Override
	public FragmentBindingAdapters getFragmentBindingAdapters() {
		return adapter;
	}
}
