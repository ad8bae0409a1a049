package androidx.databinding;

import com.branorix.vehiclerequest.binding.FragmentBindingAdapters;

/**
 * Gives bindings the instances of the app's binding adapters that are instance methods.
 */
public interface DataBindingComponent {
  FragmentBindingAdapters getFragmentBindingAdapters();
}
