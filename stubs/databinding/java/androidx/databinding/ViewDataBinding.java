// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves. Own code, written from its callers: the app's databinding/*BindingImpl
// classes and the screens that call DataBindingUtil. Only the members they call are here.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Base of every generated-style binding. A binding owns the views of one inflated layout; its
 * setters mark dirty bits and call requestRebind, and executeBindings writes the views.
 */
public abstract class ViewDataBinding {
	/** The id every app's BR gives to "all properties". */
	private static final int ALL_FIELDS = 0;
	private static final Handler MAIN = new Handler ( Looper.getMainLooper ( ) );

	/** The component that holds the instance binding adapters, or null. */
	protected final DataBindingComponent mBindingComponent;
	private final View mRoot;
	private final Runnable mRebindRunnable = this::runPendingRebind;
	private boolean mPendingRebind;
	private boolean mIsExecutingPendingBindings;
	/** The binding whose layout includes this one, if any; it runs this one's bindings. */
	private ViewDataBinding mContainingBinding;
	/** This binding's local field id in the containing binding. */
	private int mContainedFieldId;
	private int mContainedCount;

	protected ViewDataBinding ( Object bindingComponent, View root, int localFieldCount ) {
		mBindingComponent = ( DataBindingComponent ) bindingComponent;
		mRoot = root;
	}

	public View getRoot ( ) {
		return mRoot;
	}

	public abstract void invalidateAll ( );

	public abstract boolean hasPendingBindings ( );

	public abstract boolean setVariable ( int variableId, Object value );

	protected abstract void executeBindings ( );

	protected abstract boolean onFieldChange ( int localFieldId, Object object, int fieldId );

	/**
	 * Schedules one executePendingBindings on the main thread. An included binding instead tells
	 * its container, which runs the include's bindings from its own pass; a change made by the
	 * container's running pass is already part of it.
	 */
	protected void requestRebind ( ) {
		if ( mContainingBinding != null ) {
			if ( mContainingBinding.mIsExecutingPendingBindings ) {
				return;
			}
			if ( mContainingBinding.onFieldChange ( mContainedFieldId, this, ALL_FIELDS ) ) {
				mContainingBinding.requestRebind ( );
			}
			return;
		}
		synchronized ( this ) {
			if ( mPendingRebind ) {
				return;
			}
			mPendingRebind = true;
		}
		MAIN.post ( mRebindRunnable );
	}

	private void runPendingRebind ( ) {
		synchronized ( this ) {
			mPendingRebind = false;
		}
		executePendingBindings ( );
	}

	/** Writes every pending change to the views now. */
	public void executePendingBindings ( ) {
		if ( mContainingBinding != null ) {
			mContainingBinding.executePendingBindings ( );
			return;
		}
		executeBindingsInternal ( );
	}

	private void executeBindingsInternal ( ) {
		if ( mIsExecutingPendingBindings ) {
			// A setter called from inside executeBindings: its bits are kept for the next pass.
			requestRebind ( );
			return;
		}
		if ( !hasPendingBindings ( ) ) {
			return;
		}
		mIsExecutingPendingBindings = true;
		try {
			executeBindings ( );
		} finally {
			mIsExecutingPendingBindings = false;
		}
	}

	/** Runs an included binding's pending bindings from the container's pass. */
	protected static void executeBindingsOn ( ViewDataBinding other ) {
		other.executeBindingsInternal ( );
	}

	/**
	 * Nothing in this app observes a binding's properties; a containing binding hears of an
	 * include's changes through requestRebind.
	 */
	public void notifyPropertyChanged ( int fieldId ) {
	}

	/** The app's layouts bind no LiveData, so the owner is not needed. */
	public void setLifecycleOwner ( LifecycleOwner lifecycleOwner ) {
	}

	/**
	 * Makes an included binding part of this one: its changes reach onFieldChange with its local
	 * field id (0 for the first include) and BR._all, and its bindings run in this binding's pass.
	 */
	protected void setContainedBinding ( ViewDataBinding included ) {
		if ( included != null ) {
			included.mContainingBinding = this;
			included.mContainedFieldId = mContainedCount++;
		}
	}

	/** Marks the root as bound, so a later bind of the same view returns this binding. */
	protected void setRootTag ( View view ) {
		view.setTag ( this );
	}

	static ViewDataBinding getBinding ( View view ) {
		Object tag = view == null ? null : view.getTag ( );
		return tag instanceof ViewDataBinding ? ( ViewDataBinding ) tag : null;
	}

	protected static <T extends ViewDataBinding> T inflateInternal ( LayoutInflater inflater, int layoutId,
			ViewGroup parent, boolean attachToParent, Object bindingComponent ) {
		return DataBindingUtil.inflate ( inflater, layoutId, parent, attachToParent,
				( DataBindingComponent ) bindingComponent );
	}

	protected static ViewDataBinding bind ( Object bindingComponent, View view, int layoutId ) {
		return DataBindingUtil.bind ( ( DataBindingComponent ) bindingComponent, view, layoutId );
	}

	/**
	 * The views of a processed layout by slot: the root (tag "layout/<name>_0") in slot 0, each
	 * view tagged "binding_<N>" in slot N, views with no tag in the slot viewsWithIds gives their
	 * id, and each include (its root tagged "layout/<name>_0", a child of the view whose slot
	 * includes names) bound through the mapper, its binding in the slot includes gives it.
	 */
	protected static Object[] mapBindings ( DataBindingComponent bindingComponent, View root, int numBindings,
			IncludedLayouts includes, SparseIntArray viewsWithIds ) {
		Object[] bindings = new Object[ numBindings ];
		mapBindings ( bindingComponent, root, bindings, includes, viewsWithIds, true );
		return bindings;
	}

	private static void mapBindings ( DataBindingComponent bindingComponent, View view, Object[] bindings,
			IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot ) {
		int index = -1;
		Object tag = view.getTag ( );
		if ( tag instanceof String ) {
			String text = ( String ) tag;
			if ( isRoot && text.startsWith ( "layout/" ) ) {
				index = Integer.parseInt ( text.substring ( text.lastIndexOf ( '_' ) + 1 ) );
			} else if ( text.startsWith ( "binding_" ) ) {
				index = Integer.parseInt ( text.substring ( "binding_".length ( ) ) );
			}
		} else if ( tag == null && viewsWithIds != null && view.getId ( ) != View.NO_ID ) {
			index = viewsWithIds.get ( view.getId ( ), -1 );
		}
		if ( index >= 0 && bindings[ index ] == null ) {
			bindings[ index ] = view;
		}
		if ( !( view instanceof ViewGroup ) ) {
			return;
		}
		ViewGroup group = ( ViewGroup ) view;
		String[] layouts = includes != null && index >= 0 ? includes.layouts[ index ] : null;
		for ( int i = 0; i < group.getChildCount ( ); i++ ) {
			View child = group.getChildAt ( i );
			int include = layouts == null ? -1 : findInclude ( layouts, child.getTag ( ) );
			if ( include >= 0 ) {
				bindings[ includes.indexes[ index ][ include ] ] = DataBindingUtil.bind ( bindingComponent, child,
						includes.layoutIds[ index ][ include ] );
			} else {
				mapBindings ( bindingComponent, child, bindings, includes, viewsWithIds, false );
			}
		}
	}

	private static int findInclude ( String[] layouts, Object tag ) {
		for ( int i = 0; i < layouts.length; i++ ) {
			if ( ( "layout/" + layouts[ i ] + "_0" ).equals ( tag ) ) {
				return i;
			}
		}
		return -1;
	}

	/** Per slot of a layout: the layouts included inside the view of that slot. */
	public static class IncludedLayouts {
		public final String[][] layouts;
		public final int[][] indexes;
		public final int[][] layoutIds;

		public IncludedLayouts ( int bindingCount ) {
			layouts = new String[ bindingCount ][];
			indexes = new int[ bindingCount ][];
			layoutIds = new int[ bindingCount ][];
		}

		public void setIncludes ( int index, String[] layouts, int[] indexes, int[] layoutIds ) {
			this.layouts[ index ] = layouts;
			this.indexes[ index ] = indexes;
			this.layoutIds[ index ] = layoutIds;
		}
	}
}
