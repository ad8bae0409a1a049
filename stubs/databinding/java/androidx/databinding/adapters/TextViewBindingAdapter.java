// Stand-in for the Android data-binding runtime's adapters (androidx.databinding:databinding-adapters),
// which no registry here serves. Own code; only the members the app's bindings call.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
	/** A null text shows as empty. */
	public static void setText ( TextView view, CharSequence text ) {
		view.setText ( text );
	}
}
