// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves. Own code, written from its callers (the app's fragments, adapters and
// activities); only the members they call are here.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branorix.vehiclerequest.DataBinderMapperImpl;

/**
 * Inflates a processed layout and returns its binding, made by the app's binder mapper.
 */
public class DataBindingUtil {
	private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl ( );

	private DataBindingUtil ( ) {
	}

	/** The app installs no default component, so this is null. */
	public static DataBindingComponent getDefaultComponent ( ) {
		return null;
	}

	public static <T extends ViewDataBinding> T inflate ( LayoutInflater inflater, int layoutId, ViewGroup parent,
			boolean attachToParent ) {
		return inflate ( inflater, layoutId, parent, attachToParent, getDefaultComponent ( ) );
	}

	/**
	 * Inflates as LayoutInflater does; with attachToParent the layout's root is the child it added
	 * last to parent.
	 */
	public static <T extends ViewDataBinding> T inflate ( LayoutInflater inflater, int layoutId, ViewGroup parent,
			boolean attachToParent, DataBindingComponent bindingComponent ) {
		View view = inflater.inflate ( layoutId, parent, attachToParent );
		if ( attachToParent && parent != null ) {
			view = parent.getChildAt ( parent.getChildCount ( ) - 1 );
		}
		return bind ( bindingComponent, view, layoutId );
	}

	/** Sets the activity's content to the layout and binds it. */
	public static <T extends ViewDataBinding> T setContentView ( Activity activity, int layoutId ) {
		activity.setContentView ( layoutId );
		ViewGroup content = activity.getWindow ( ).getDecorView ( ).findViewById ( android.R.id.content );
		return bind ( getDefaultComponent ( ), content.getChildAt ( content.getChildCount ( ) - 1 ), layoutId );
	}

	/** The view's binding when it is already bound, else a new one from the mapper. */
	@SuppressWarnings ( "unchecked" )
	static <T extends ViewDataBinding> T bind ( DataBindingComponent bindingComponent, View root, int layoutId ) {
		ViewDataBinding binding = ViewDataBinding.getBinding ( root );
		if ( binding == null ) {
			binding = sMapper.getDataBinder ( bindingComponent, root, layoutId );
		}
		return ( T ) binding;
	}
}
