// Stand-in for the Android data-binding runtime's adapters (androidx.databinding:databinding-adapters),
// which no registry here serves. Own code; only the members the app's bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
	public static void setBackground ( View view, Drawable drawable ) {
		view.setBackground ( drawable );
	}
}
