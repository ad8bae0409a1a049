// Stand-in for the Android data-binding runtime's adapters (androidx.databinding:databinding-adapters),
// which no registry here serves. Own code; only the members the app's bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
	/** A color value (not a resource id) as a solid drawable. */
	public static ColorDrawable convertColorToDrawable ( int color ) {
		return new ColorDrawable ( color );
	}
}
