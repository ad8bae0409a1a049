package com.branorix.vehiclerequest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.branorix.vehiclerequest.api.model.Credentials;
import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.core.Status;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.stubs.server.BackendServer;
import com.branorix.vehiclerequest.ui.common.RideDetailsActivity;
import com.branorix.vehiclerequest.ui.common.RideListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Screen tests: each test gets a fresh stand-in server (the seed of stubs/server) in this JVM, and
 * drives the app's activities as the app starts them.
 */
@RunWith ( RobolectricTestRunner.class )
public abstract class UiTest {
	protected BackendServer server;

	@Before
	public void startServer ( ) throws IOException {
		server = BackendServer.start ( );
	}

	@After
	public void stopServer ( ) {
		server.stop ( );
	}

	/** Idles the main looper, giving the disk and OkHttp threads time, until the condition holds (10 s at most). */
	public static void waitFor ( BooleanSupplier condition ) {
		for ( int i = 0; i < 500; i++ ) {
			shadowOf ( getMainLooper ( ) ).idle ( );
			if ( condition.getAsBoolean ( ) ) {
				return;
			}
			try {
				Thread.sleep ( 20 );
			} catch ( InterruptedException e ) {
				throw new AssertionError ( e );
			}
		}
		throw new AssertionError ( "Timed out; last toast: " + ShadowToast.getTextOfLatestToast ( ) );
	}

	public static void waitForToast ( String text ) {
		waitFor ( ( ) -> text.equals ( ShadowToast.getTextOfLatestToast ( ) ) );
	}

	/** A real login of a seed user (password: the login and "123"), which stores the session and caches the user. */
	public static void session ( String login, String profile ) {
		List<Resource<User>> seen = new ArrayList<> ( );
		IoC.RepositoryProvider.provideUserRepository ( ).authenticate ( new Credentials ( login, login + "123", profile ) ).observeForever ( seen::add );
		waitFor ( ( ) -> !seen.isEmpty ( ) && seen.get ( seen.size ( ) - 1 ).status == Status.SUCCESS );
	}

	/** The activity that from starts (waiting for it), built and shown. */
	public static <T extends Activity> T next ( Activity from, Class<T> type ) {
		return started ( from, type ).get ( );
	}

	/** The controller of the activity that from starts (waiting for it), built and shown. */
	public static <T extends Activity> ActivityController<T> started ( Activity from, Class<T> type ) {
		waitFor ( ( ) -> shadowOf ( from ).peekNextStartedActivity ( ) != null );
		Intent intent = shadowOf ( from ).getNextStartedActivity ( );
		assertEquals ( type.getName ( ), intent.getComponent ( ).getClassName ( ) );
		return Robolectric.buildActivity ( type, intent ).setup ( );
	}

	/** Home for a session, once its ride list has loaded. */
	public static Home home ( String login, String profile ) {
		session ( login, profile );
		Home home = Robolectric.buildActivity ( Home.class ).setup ( ).get ( );
		waitFor ( ( ) -> list ( home, R.id.ride_list ).getAdapter ( ).getItemCount ( ) > 0 );
		return home;
	}

	/** Taps the ride of that title in Home's list and opens its details, once they are loaded. */
	public static RideDetailsActivity details ( Home home, String title ) {
		RecyclerView list = list ( home, R.id.ride_list );
		RideListAdapter adapter = ( RideListAdapter ) list.getAdapter ( );
		int position = 0;
		while ( !title.equals ( adapter.getItemsCopy ( ).get ( position ).getTitle ( ) ) ) {
			position++;
		}
		row ( list, position ).performClick ( );
		RideDetailsActivity details = next ( home, RideDetailsActivity.class );
		waitFor ( ( ) -> texts ( details ).contains ( title ) && texts ( details ).stream ( ).anyMatch ( t -> t.startsWith ( "Office : " ) && !t.endsWith ( "null" ) ) );
		return details;
	}

	public static RecyclerView list ( Activity activity, int id ) {
		return activity.findViewById ( id );
	}

	/** A list's row, laid out. */
	public static View row ( RecyclerView list, int position ) {
		list.measure ( View.MeasureSpec.makeMeasureSpec ( 1080, View.MeasureSpec.EXACTLY ),
				View.MeasureSpec.makeMeasureSpec ( 4000, View.MeasureSpec.EXACTLY ) );
		list.layout ( 0, 0, 1080, 4000 );
		return list.findViewHolderForAdapterPosition ( position ).itemView;
	}

	/** The texts of the shown text views of an activity or a dialog. */
	public static List<String> texts ( Activity activity ) {
		return texts ( activity.getWindow ( ) );
	}

	public static List<String> texts ( Dialog dialog ) {
		return texts ( dialog.getWindow ( ) );
	}

	private static List<String> texts ( Window window ) {
		List<String> texts = new ArrayList<> ( );
		collect ( window.getDecorView ( ), texts );
		return texts;
	}

	private static void collect ( View view, List<String> texts ) {
		if ( view instanceof TextView && view.isShown ( ) ) {
			texts.add ( ( ( TextView ) view ).getText ( ).toString ( ) );
		} else if ( view instanceof ViewGroup ) {
			for ( int i = 0; i < ( ( ViewGroup ) view ).getChildCount ( ); i++ ) {
				collect ( ( ( ViewGroup ) view ).getChildAt ( i ), texts );
			}
		}
	}

	public static void click ( Activity activity, int id ) {
		activity.findViewById ( id ).performClick ( );
		shadowOf ( getMainLooper ( ) ).idle ( );
	}

	/** The dialog of the dialog fragment with that tag, once it shows. */
	public static Dialog dialog ( FragmentActivity activity, String tag ) {
		waitFor ( ( ) -> {
			DialogFragment fragment = ( DialogFragment ) activity.getSupportFragmentManager ( ).findFragmentByTag ( tag );
			return fragment != null && fragment.getDialog ( ) != null && fragment.getDialog ( ).isShowing ( );
		} );
		return ( ( DialogFragment ) activity.getSupportFragmentManager ( ).findFragmentByTag ( tag ) ).getDialog ( );
	}

	/** What the stand-in server answers to GET path. */
	public static String get ( String path ) throws IOException {
		try ( InputStream in = new URL ( RuntimeEnvironment.getApplication ( ).getString ( R.string.base_url ) + path ).openStream ( ) ) {
			return new String ( in.readAllBytes ( ), StandardCharsets.UTF_8 );
		}
	}
}
