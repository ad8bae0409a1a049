/*
 * Static data-binding adapters: showhide toggles any view's visibility, and setBold switches a
 * TextView between bold and normal.
 */
package com.branorix.vehiclerequest.binding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class BindingAdapters {
	@BindingAdapter ( "showhide" )
	public static void showHide ( View v, boolean show ) {
		// GONE rather than INVISIBLE, so a hidden view takes no layout space.
		v.setVisibility ( show ? View.VISIBLE : View.GONE );
	}

	@BindingAdapter ( "setBold" )
	public static void setBold ( TextView textView, boolean bold ) {

		if ( bold )
			textView.setTypeface ( null, Typeface.BOLD );
		else
			textView.setTypeface ( null, Typeface.NORMAL );
	}
}
