/*
 * Instance binding adapter that loads an image URL into an ImageView through Glide, scoped to the
 * owning fragment, with a placeholder fallback.
 */
package com.branorix.vehiclerequest.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class FragmentBindingAdapters {
	private final Fragment fragment;

	FragmentBindingAdapters ( Fragment fragment ) {
		this.fragment = fragment;
	}

	@BindingAdapter ( value={ "imageUrl", "placeHolder" }, requireAll=false )
	public void bindImage ( ImageView imageView, String url, Drawable placeHolder ) {
		// A null or empty URL skips Glide; with requireAll false an unset placeHolder arrives
		// null.
		if ( url == null || url.isEmpty ( ) )
			imageView.setImageDrawable ( placeHolder );
		else
			Glide.with ( fragment ).load ( url ).error ( placeHolder ).into ( imageView );
	}
}
