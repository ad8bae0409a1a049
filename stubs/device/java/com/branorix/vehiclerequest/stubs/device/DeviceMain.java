// Stand-in for a device, which this machine does not have: the app runs under Robolectric, its
// host here, and this program plays the user's fingers and prints the screen.
package com.branorix.vehiclerequest.stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branorix.vehiclerequest.stubs.server.BackendServer;
import com.google.zxing.client.android.Intents;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Stands in for a device, which this machine does not have. It runs the app under
 * Robolectric with its real Application and resources, starts the backend stand-in of
 * stubs/server in this JVM, launches the manifest's MAIN/LAUNCHER activity and follows the
 * activities the app starts and finishes. It then reads commands from standard input, one per
 * line, plays them as a user's fingers and prints the screen after each one, once the app's
 * background work is done. The app's code runs unchanged; everything printed is read from it.
 * Not a test: run through {@link #main}, see the README.
 */
@RunWith ( RobolectricTestRunner.class )
@Config ( qualifiers = "w411dp-h891dp-xhdpi" )
@GraphicsMode ( GraphicsMode.Mode.NATIVE )
public class DeviceMain {
	private static final String HELP = "commands: screen | type <id> <text> | click <id> | click \"<text>\""
			+ " | select <id> <position or text> | check <id> | date <id> <yyyy-mm-dd> | time <id> <HH:mm>"
			+ " | refresh <id> | scan <text> | back | shot <file.png> | quit";
	/** The screen must stay the same and background threads idle this long. */
	private static final long QUIET_MS = 700;
	private static final long LIMIT_MS = 30_000;
	private static final long STEP_MS = 40;

	private final PrintStream out = System.out;
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<> ( );
	/** The activity each stack entry was started by for a result, or null. */
	private final List<Activity> requesters = new ArrayList<> ( );
	private final List<Intent> intents = new ArrayList<> ( );
	private Activity scanRequester;
	private Intent scanIntent;
	private int toastsSeen;

	public static void main ( String[] args ) {
		System.setProperty ( "robolectric.usePreinstrumentedJars", "false" );
		Result result = new JUnitCore ( ).run ( DeviceMain.class );
		for ( Failure failure : result.getFailures ( ) ) {
			System.err.println ( failure.getTrace ( ) );
		}
		System.exit ( result.wasSuccessful ( ) ? 0 : 1 );
	}

	/** A command the stand-in cannot play on the current screen. */
	private static class Refused extends RuntimeException {
		Refused ( String message ) {
			super ( message );
		}
	}

	@Test
	public void session ( ) throws Exception {
		BackendServer server = BackendServer.start ( );
		Application app = RuntimeEnvironment.getApplication ( );
		Intent launch = app.getPackageManager ( ).getLaunchIntentForPackage ( app.getPackageName ( ) );
		open ( launch, null );
		settle ( );
		out.print ( screen ( true ) );
		BufferedReader in = new BufferedReader ( new InputStreamReader ( System.in, StandardCharsets.UTF_8 ) );
		boolean echo = System.console ( ) == null;
		String line;
		while ( !stack.isEmpty ( ) && ( line = in.readLine ( ) ) != null ) {
			line = line.trim ( );
			if ( line.isEmpty ( ) || line.startsWith ( "#" ) ) {
				continue;
			}
			if ( echo ) {
				out.println ( "> " + line );
			}
			if ( line.equals ( "quit" ) ) {
				break;
			}
			try {
				play ( line );
				settle ( );
			} catch ( Refused e ) {
				out.println ( "! " + e.getMessage ( ) );
			}
			out.print ( stack.isEmpty ( ) ? "" : screen ( true ) );
			out.flush ( );
		}
		if ( stack.isEmpty ( ) ) {
			out.println ( "(the app has closed)" );
		}
		out.flush ( );
		server.stop ( );
	}

	private void play ( String line ) throws Exception {
		String[] words = line.split ( "\\s+", 2 );
		String arg = words.length > 1 ? words[1].trim ( ) : "";
		String[] two = arg.split ( "\\s+", 2 );
		String rest = two.length > 1 ? two[1] : "";
		switch ( words[0] ) {
			case "screen":
				return;
			case "type": {
				View view = byId ( two[0] );
				if ( ! ( view instanceof EditText ) ) {
					throw new Refused ( two[0] + " is not a text field" );
				}
				EditText field = ( EditText ) enabled ( view );
				field.requestFocus ( );
				// Text arrives in one setText, not as key events from a keyboard, so key listeners
				// on the field see nothing of it.
				field.setText ( rest );
				field.setSelection ( field.length ( ) );
				// Only a search, go or send action is sent after typing, while a device's keyboard
				// also sends done or next when its action key is pressed.
				int action = field.getImeOptions ( ) & EditorInfo.IME_MASK_ACTION;
				if ( action == EditorInfo.IME_ACTION_SEARCH || action == EditorInfo.IME_ACTION_GO
						|| action == EditorInfo.IME_ACTION_SEND ) {
					field.onEditorAction ( action );
				}
				return;
			}
			case "click":
				if ( arg.startsWith ( "\"" ) ) {
					clickText ( arg.replaceAll ( "^\"|\"$", "" ) );
				} else {
					View view = find ( arg, true );
					if ( view != null ) {
						tap ( view );
					} else {
						clickText ( arg );
					}
				}
				return;
			case "select":
				select ( byId ( two[0] ), rest.trim ( ) );
				return;
			case "check": {
				View view = byId ( arg );
				if ( ! ( view instanceof CompoundButton ) ) {
					throw new Refused ( arg + " is not a check box, switch or radio button" );
				}
				enabled ( view ).performClick ( );
				return;
			}
			case "date":
			case "time":
				pick ( words[0], two[0], rest.trim ( ) );
				return;
			case "refresh": {
				View view = byId ( arg );
				if ( ! ( view instanceof SwipeRefreshLayout ) ) {
					throw new Refused ( arg + " cannot be pulled to refresh" );
				}
				SwipeRefreshLayout layout = ( SwipeRefreshLayout ) enabled ( view );
				// setRefreshing(true) shows the spinner but, unlike a user's pull, does not call
				// the refresh listener, so the listener is read from the library's private field
				// and called here.
				Field listener = SwipeRefreshLayout.class.getDeclaredField ( "mListener" );
				listener.setAccessible ( true );
				layout.setRefreshing ( true );
				if ( listener.get ( layout ) != null ) {
					( ( SwipeRefreshLayout.OnRefreshListener ) listener.get ( layout ) ).onRefresh ( );
				}
				return;
			}
			case "scan":
				if ( scanIntent == null ) {
					throw new Refused ( "no scan is pending" );
				}
				// The result always names QR_CODE as the format, whatever text is given, where a
				// scanner reports the format of the code it read.
				answerScan ( Activity.RESULT_OK, new Intent ( Intents.Scan.ACTION )
						.putExtra ( Intents.Scan.RESULT, arg )
						.putExtra ( Intents.Scan.RESULT_FORMAT, "QR_CODE" ) );
				return;
			case "back":
				back ( );
				return;
			case "shot":
				shot ( arg );
				return;
			default:
				throw new Refused ( HELP );
		}
	}

	// ---- the activity stack -------------------------------------------------------------------

	private Activity top ( ) {
		return stack.get ( stack.size ( ) - 1 ).get ( );
	}

	/** Starts an activity as the system would: the one below pauses, then stops. */
	private void open ( Intent intent, Activity requester ) throws Exception {
		// A scan request is not started as an activity, as the system would start the scanner
		// app's screen; it is kept until a scan command answers it or back cancels it.
		if ( Intents.Scan.ACTION.equals ( intent.getAction ( ) ) ) {
			scanRequester = requester;
			scanIntent = intent;
			return;
		}
		// Of the launch flags only FLAG_ACTIVITY_CLEAR_TASK is read, and it closes the whole stack
		// first. Any other start, even with FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP,
		// pushes a new instance, where Android would clear or reuse instances already in the task.
		if ( ( intent.getFlags ( ) & Intent.FLAG_ACTIVITY_CLEAR_TASK ) != 0 ) {
			while ( !stack.isEmpty ( ) ) {
				remove ( stack.size ( ) - 1 ).close ( );
			}
		}
		// One that finished already is closed by follow, from the state it reached.
		ActivityController<? extends Activity> below = stack.isEmpty ( ) || top ( ).isFinishing ( ) ? null
				: stack.get ( stack.size ( ) - 1 );
		if ( below != null ) {
			below.pause ( );
		}
		Class<? extends Activity> type = Class.forName ( intent.getComponent ( ).getClassName ( ) )
				.asSubclass ( Activity.class );
		ActivityController<? extends Activity> controller = Robolectric.buildActivity ( type, intent );
		stack.add ( controller );
		requesters.add ( requester );
		intents.add ( intent );
		controller.create ( );
		if ( !controller.get ( ).isFinishing ( ) ) {
			controller.start ( ).postCreate ( null ).resume ( ).visible ( );
		}
		if ( below != null ) {
			below.stop ( );
		}
	}

	private ActivityController<? extends Activity> remove ( int index ) {
		requesters.remove ( index );
		intents.remove ( index );
		return stack.remove ( index );
	}

	/**
	 * Starts the activities the app asked for, then takes the finished ones off the stack; the one
	 * that comes back on top gets the result it asked for and resumes.
	 */
	private boolean follow ( ) throws Exception {
		boolean changed = false;
		for ( boolean more = true; more; changed |= more ) {
			more = false;
			List<ShadowActivity.IntentForResult> started = new ArrayList<> ( );
			ShadowActivity.IntentForResult next;
			while ( ( next = shadowOf ( RuntimeEnvironment.getApplication ( ) ).getNextStartedActivityForResult ( ) ) != null ) {
				started.add ( 0, next );
			}
			for ( ShadowActivity.IntentForResult start : started ) {
				more = true;
				open ( start.intent, start.requestCode >= 0 && !stack.isEmpty ( ) ? top ( ) : null );
			}
			for ( int i = stack.size ( ) - 1; i >= 0; i-- ) {
				Activity activity = stack.get ( i ).get ( );
				if ( !activity.isFinishing ( ) ) {
					continue;
				}
				more = true;
				Activity requester = requesters.get ( i );
				Intent intent = intents.get ( i );
				boolean wasTop = i == stack.size ( ) - 1;
				ActivityController<? extends Activity> finished = remove ( i );
				if ( wasTop && !stack.isEmpty ( ) ) {
					finished.pause ( );
					ShadowActivity shadow = shadowOf ( activity );
					// A result goes back only when the finished activity was on top and its
					// requester is now on top. One that finishes under another activity is closed
					// without delivering its result, which Android would hand to the requester
					// when it resumes.
					if ( requester != null && top ( ) == requester ) {
						shadowOf ( requester ).receiveResult ( intent, shadow.getResultCode ( ), shadow.getResultIntent ( ) );
					}
					stack.get ( stack.size ( ) - 1 ).restart ( ).resume ( );
				}
				finished.close ( );
			}
		}
		return changed;
	}

	private void answerScan ( int resultCode, Intent data ) {
		Activity requester = scanRequester;
		Intent intent = scanIntent;
		scanRequester = null;
		scanIntent = null;
		shadowOf ( requester ).receiveResult ( intent, resultCode, data );
	}

	private void back ( ) {
		if ( scanIntent != null ) {
			answerScan ( Activity.RESULT_CANCELED, null );
			return;
		}
		// Back reaches onBackPressed directly, with no key event, so onKeyDown overrides and key
		// listeners do not see it as they would on a device.
		Dialog dialog = dialog ( );
		if ( dialog != null ) {
			dialog.onBackPressed ( );
		} else {
			top ( ).onBackPressed ( );
		}
	}

	/**
	 * Runs the main looper, with its clock moving as real time does, and follows the activities,
	 * until the screen has stayed the same and the other threads have been idle for a while.
	 */
	private void settle ( ) throws Exception {
		ThreadMXBean threads = ManagementFactory.getThreadMXBean ( );
		long start = System.currentTimeMillis ( );
		long last = start;
		long quietSince = start;
		long cpu = cpuOfOthers ( threads );
		String before = null;
		while ( true ) {
			long now = System.currentTimeMillis ( );
			shadowOf ( Looper.getMainLooper ( ) ).idleFor ( Duration.ofMillis ( Math.max ( 1, Math.min ( now - last, 1000 ) ) ) );
			last = now;
			boolean moved = follow ( );
			String screen = stack.isEmpty ( ) ? "" : screen ( false );
			long used = cpuOfOthers ( threads );
			if ( moved || !screen.equals ( before ) || used - cpu > STEP_MS * 1_000_000 / 5 || poolBusy ( ) ) {
				quietSince = now;
			}
			before = screen;
			cpu = used;
			if ( stack.isEmpty ( ) || now - quietSince >= QUIET_MS ) {
				return;
			}
			if ( now - start > LIMIT_MS ) {
				out.println ( "(still busy after " + LIMIT_MS / 1000 + " s)" );
				return;
			}
			Thread.sleep ( STEP_MS );
		}
	}

	private static long cpuOfOthers ( ThreadMXBean threads ) {
		long self = Thread.currentThread ( ).getId ( );
		long sum = 0;
		for ( long id : threads.getAllThreadIds ( ) ) {
			if ( id != self ) {
				sum += Math.max ( 0, threads.getThreadCpuTime ( id ) );
			}
		}
		return sum;
	}

	/** Whether a pooled thread runs a task: computes, waits for I/O or a lock, or sleeps. */
	private static boolean poolBusy ( ) {
		for ( Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces ( ).entrySet ( ) ) {
			StackTraceElement[] frames = entry.getValue ( );
			boolean task = false;
			for ( StackTraceElement frame : frames ) {
				if ( frame.getClassName ( ).equals ( ThreadPoolExecutor.class.getName ( ) ) ) {
					// The first pool frame from the top: runWorker while a task runs, getTask while idle.
					task = frame.getMethodName ( ).equals ( "runWorker" );
					break;
				}
			}
			// A task waiting with a timeout is a keeper (OkHttp's connection pool), unless it sleeps.
			if ( task && entry.getKey ( ) != Thread.currentThread ( ) && ( entry.getKey ( ).getState ( ) != Thread.State.TIMED_WAITING
					|| frames[0].getClassName ( ).equals ( Thread.class.getName ( ) ) && frames[0].getMethodName ( ).equals ( "sleep" ) ) ) {
				return true;
			}
		}
		return false;
	}

	// ---- what is on the screen ----------------------------------------------------------------

	/** The dialog showing over the foreground activity, if any. */
	private Dialog dialog ( ) {
		List<Dialog> shown = ShadowDialog.getShownDialogs ( );
		for ( int i = shown.size ( ) - 1; i >= 0; i-- ) {
			Dialog dialog = shown.get ( i );
			if ( dialog.isShowing ( ) && owner ( dialog.getContext ( ) ) == top ( ) ) {
				return dialog;
			}
		}
		return null;
	}

	private static Activity owner ( Context context ) {
		while ( context instanceof ContextWrapper && ! ( context instanceof Activity ) ) {
			context = ( ( ContextWrapper ) context ).getBaseContext ( );
		}
		return context instanceof Activity ? ( Activity ) context : null;
	}

	/** The window a finger reaches: the dialog's when one shows, else the activity's. */
	private View window ( ) {
		Dialog dialog = dialog ( );
		return dialog != null ? dialog.getWindow ( ).getDecorView ( ) : top ( ).getWindow ( ).getDecorView ( );
	}

	private String screen ( boolean full ) {
		StringBuilder b = new StringBuilder ( );
		Activity activity = top ( );
		b.append ( "== " ).append ( activity.getClass ( ).getSimpleName ( ) ).append ( '\n' );
		if ( !full ) {
			b.append ( stack.size ( ) ).append ( ShadowToast.shownToastCount ( ) ).append ( scanIntent ).append ( '\n' );
		}
		views ( activity.getWindow ( ).getDecorView ( ), b, full );
		if ( scanIntent != null ) {
			b.append ( "-- " ).append ( scanIntent.getComponent ( ).getShortClassName ( ) )
					.append ( " waits for a scan: scan <text>, or back to cancel\n" );
		}
		Dialog dialog = dialog ( );
		if ( dialog != null ) {
			b.append ( "-- dialog " ).append ( dialog.getClass ( ).getSimpleName ( ) ).append ( '\n' );
			views ( dialog.getWindow ( ).getDecorView ( ), b, full );
		}
		String toast = ShadowToast.getTextOfLatestToast ( );
		if ( full && toast != null ) {
			b.append ( "toast: \"" ).append ( toast ).append ( '"' )
					.append ( ShadowToast.shownToastCount ( ) > toastsSeen ? " (new)" : "" ).append ( '\n' );
			toastsSeen = ShadowToast.shownToastCount ( );
		}
		return b.toString ( );
	}

	private void views ( View view, StringBuilder b, boolean full ) {
		if ( view.getVisibility ( ) != View.VISIBLE ) {
			return;
		}
		String id = idName ( view );
		if ( view instanceof Toolbar ) {
			Menu menu = ( ( Toolbar ) view ).getMenu ( );
			StringBuilder items = new StringBuilder ( );
			for ( int i = 0; i < menu.size ( ); i++ ) {
				if ( menu.getItem ( i ).isVisible ( ) ) {
					items.append ( items.length ( ) > 0 ? " | " : "" ).append ( menu.getItem ( i ).getTitle ( ) );
				}
			}
			if ( items.length ( ) > 0 ) {
				b.append ( "  menu: " ).append ( items ).append ( '\n' );
			}
		}
		if ( view instanceof ActionMenuView ) {
			return;
		}
		if ( view instanceof Spinner ) {
			Spinner spinner = ( Spinner ) view;
			line ( b, id, view ).append ( " selected " ).append ( quoted ( texts ( spinner.getSelectedView ( ) ) ) )
					.append ( " (" ).append ( spinner.getSelectedItemPosition ( ) ).append ( " of " )
					.append ( spinner.getCount ( ) ).append ( ')' ).append ( spinner.isEnabled ( ) ? "" : " disabled" );
			if ( full ) {
				b.append ( " items:" );
				for ( int i = 0; i < spinner.getCount ( ); i++ ) {
					b.append ( ' ' ).append ( i ).append ( '=' )
							.append ( quoted ( texts ( spinner.getAdapter ( ).getDropDownView ( i, null, spinner ) ) ) );
				}
			}
			b.append ( '\n' );
			return;
		}
		if ( view instanceof RecyclerView || view instanceof ListView ) {
			ViewGroup list = ( ViewGroup ) view;
			int count = view instanceof RecyclerView
					? ( ( ( RecyclerView ) view ).getAdapter ( ) == null ? 0 : ( ( RecyclerView ) view ).getAdapter ( ).getItemCount ( ) )
					: ( ( ListView ) view ).getCount ( );
			line ( b, id, view ).append ( ' ' ).append ( count ).append ( count == 1 ? " row" : " rows" ).append ( '\n' );
			int shown = 0;
			for ( int i = 0; i < list.getChildCount ( ); i++ ) {
				View row = list.getChildAt ( i );
				int position = view instanceof RecyclerView ? ( ( RecyclerView ) view ).getChildAdapterPosition ( row )
						: ( ( ListView ) view ).getPositionForView ( row );
				if ( position >= 0 && row.getVisibility ( ) == View.VISIBLE ) {
					shown++;
					b.append ( "      row " ).append ( position ).append ( ": " ).append ( texts ( row ) ).append ( '\n' );
				}
			}
			if ( shown < count ) {
				b.append ( "      (" ).append ( count - shown ).append ( " more off screen)\n" );
			}
			return;
		}
		CharSequence text = view instanceof TextView ? ( ( TextView ) view ).getText ( ) : null;
		boolean plain = view instanceof ViewGroup && !view.isClickable ( ) && ! ( view instanceof SwipeRefreshLayout );
		if ( ( text != null && text.length ( ) > 0 ) || ( id != null && !plain ) ) {
			line ( b, id, view );
			if ( text != null && text.length ( ) > 0 ) {
				// A password field shows its dots, as the screen does.
				boolean password = ( ( TextView ) view ).getTransformationMethod ( ) instanceof PasswordTransformationMethod;
				b.append ( ' ' ).append ( quoted ( password ? ( ( TextView ) view ).getTransformationMethod ( )
						.getTransformation ( text, view ).toString ( ) : text.toString ( ) ) );
			} else if ( view instanceof TextView && ( ( TextView ) view ).getHint ( ) != null ) {
				b.append ( " hint " ).append ( quoted ( ( ( TextView ) view ).getHint ( ).toString ( ) ) );
			}
			if ( view instanceof CompoundButton ) {
				b.append ( ( ( CompoundButton ) view ).isChecked ( ) ? " [x]" : " [ ]" );
			}
			if ( view instanceof SwipeRefreshLayout && ( ( SwipeRefreshLayout ) view ).isRefreshing ( ) ) {
				b.append ( " refreshing" );
			}
			if ( bold ( view ) ) {
				b.append ( " bold" );
			}
			if ( !view.isEnabled ( ) ) {
				b.append ( " disabled" );
			}
			b.append ( '\n' );
		}
		if ( view instanceof ViewGroup ) {
			for ( int i = 0; i < ( ( ViewGroup ) view ).getChildCount ( ); i++ ) {
				views ( ( ( ViewGroup ) view ).getChildAt ( i ), b, full );
			}
		}
	}

	private static StringBuilder line ( StringBuilder b, String id, View view ) {
		return b.append ( "  " ).append ( id == null ? "-" : id ).append ( "  " ).append ( view.getClass ( ).getSimpleName ( ) );
	}

	private static String quoted ( String text ) {
		return '"' + text.replace ( "\n", "\\n" ) + '"';
	}

	/** The visible texts inside a view, joined; bold ones between stars. */
	private static String texts ( View view ) {
		List<String> found = new ArrayList<> ( );
		collect ( view, found );
		return String.join ( " | ", found );
	}

	private static void collect ( View view, List<String> found ) {
		if ( view == null || view.getVisibility ( ) != View.VISIBLE ) {
			return;
		}
		if ( view instanceof TextView && ( ( TextView ) view ).getText ( ).length ( ) > 0 ) {
			String text = ( ( TextView ) view ).getText ( ).toString ( ).replace ( "\n", "\\n" );
			found.add ( bold ( view ) ? "*" + text + "*" : text );
		}
		if ( view instanceof ViewGroup ) {
			for ( int i = 0; i < ( ( ViewGroup ) view ).getChildCount ( ); i++ ) {
				collect ( ( ( ViewGroup ) view ).getChildAt ( i ), found );
			}
		}
	}

	private static boolean bold ( View view ) {
		return view instanceof TextView && ( ( TextView ) view ).getTypeface ( ) != null
				&& ( ( TextView ) view ).getTypeface ( ).isBold ( );
	}

	private static String idName ( View view ) {
		if ( view.getId ( ) == View.NO_ID ) {
			return null;
		}
		try {
			return view.getResources ( ).getResourceEntryName ( view.getId ( ) );
		} catch ( RuntimeException e ) {
			return null;
		}
	}

	// ---- fingers ------------------------------------------------------------------------------

	private View byId ( String id ) {
		View view = find ( id, true );
		if ( view == null ) {
			throw new Refused ( "no view " + id + " on the screen" );
		}
		return view;
	}

	/** The first shown view of the touchable window with that id name (byId) or text. */
	private View find ( String key, boolean byId ) {
		List<View> all = new ArrayList<> ( );
		shown ( window ( ), all );
		for ( int pass = 0; pass < ( byId ? 1 : 3 ); pass++ ) {
			for ( View view : all ) {
				if ( byId ? key.equals ( idName ( view ) ) : view instanceof TextView && matches ( ( ( TextView ) view ).getText ( ), key, pass ) ) {
					return view;
				}
			}
		}
		return null;
	}

	private static boolean matches ( CharSequence text, String key, int pass ) {
		String value = text.toString ( ).trim ( );
		return pass == 0 ? value.equals ( key ) : pass == 1 ? value.equalsIgnoreCase ( key )
				: !key.isEmpty ( ) && value.toLowerCase ( ).contains ( key.toLowerCase ( ) );
	}

	private static void shown ( View view, List<View> all ) {
		if ( view.getVisibility ( ) != View.VISIBLE ) {
			return;
		}
		all.add ( view );
		if ( view instanceof ViewGroup ) {
			for ( int i = 0; i < ( ( ViewGroup ) view ).getChildCount ( ); i++ ) {
				shown ( ( ( ViewGroup ) view ).getChildAt ( i ), all );
			}
		}
	}

	private static View enabled ( View view ) {
		if ( !view.isEnabled ( ) ) {
			throw new Refused ( ( idName ( view ) == null ? "that view" : idName ( view ) ) + " is disabled" );
		}
		return view;
	}

	/** Clicks a view with that text: a list row, the nearest clickable view, or a menu item. */
	private void clickText ( String text ) {
		View view = find ( text, false );
		if ( view == null ) {
			if ( clickMenu ( text ) ) {
				return;
			}
			view = scrollTo ( text );
		}
		if ( view == null ) {
			throw new Refused ( "nothing shows \"" + text + "\"" );
		}
		tap ( view );
	}

	private boolean clickMenu ( String title ) {
		List<View> all = new ArrayList<> ( );
		shown ( window ( ), all );
		for ( View view : all ) {
			if ( view instanceof Toolbar ) {
				Menu menu = ( ( Toolbar ) view ).getMenu ( );
				for ( int i = 0; i < menu.size ( ); i++ ) {
					MenuItem item = menu.getItem ( i );
					if ( item.isVisible ( ) && item.getTitle ( ) != null && item.getTitle ( ).toString ( ).equalsIgnoreCase ( title ) ) {
						if ( !item.isEnabled ( ) ) {
							throw new Refused ( "menu item " + title + " is disabled" );
						}
						menu.performIdentifierAction ( item.getItemId ( ), 0 );
						return true;
					}
				}
			}
		}
		return false;
	}

	/** Scrolls the lists of the screen row by row until one shows the text, as a thumb would. */
	private View scrollTo ( String text ) {
		List<View> all = new ArrayList<> ( );
		shown ( window ( ), all );
		for ( View view : all ) {
			if ( view instanceof RecyclerView && ( ( RecyclerView ) view ).getAdapter ( ) != null ) {
				RecyclerView list = ( RecyclerView ) view;
				for ( int i = 0; i < list.getAdapter ( ).getItemCount ( ); i++ ) {
					list.scrollToPosition ( i );
					shadowOf ( Looper.getMainLooper ( ) ).idleFor ( Duration.ofMillis ( 50 ) );
					View found = find ( text, false );
					if ( found != null ) {
						return found;
					}
				}
			}
		}
		return null;
	}

	private static void tap ( View view ) {
		// A tap is a performClick or a performItemClick, with no touch events, so touch listeners
		// are not called, unlike with a finger on a device.
		for ( View v = view; v != null; v = v.getParent ( ) instanceof View ? ( View ) v.getParent ( ) : null ) {
			if ( v.getParent ( ) instanceof AdapterView && ! ( v.getParent ( ) instanceof Spinner ) ) {
				AdapterView<?> list = ( AdapterView<?> ) v.getParent ( );
				int position = list.getPositionForView ( v );
				list.performItemClick ( v, position, list.getItemIdAtPosition ( position ) );
				return;
			}
			if ( v.isClickable ( ) || v.hasOnClickListeners ( ) ) {
				enabled ( v ).performClick ( );
				return;
			}
		}
		throw new Refused ( "nothing reacts to a click there" );
	}

	private void select ( View view, String choice ) {
		if ( ! ( view instanceof Spinner ) ) {
			throw new Refused ( idName ( view ) + " is not a spinner" );
		}
		Spinner spinner = ( Spinner ) enabled ( view );
		int position = -1;
		if ( choice.matches ( "\\d+" ) ) {
			position = Integer.parseInt ( choice );
		} else {
			for ( int pass = 0; pass < 3 && position < 0; pass++ ) {
				for ( int i = 0; i < spinner.getCount ( ) && position < 0; i++ ) {
					if ( matches ( texts ( spinner.getAdapter ( ).getDropDownView ( i, null, spinner ) ), choice, pass ) ) {
						position = i;
					}
				}
			}
		}
		if ( position < 0 || position >= spinner.getCount ( ) ) {
			throw new Refused ( idName ( view ) + " has no item " + choice );
		}
		spinner.setSelection ( position );
	}

	/** Clicks the view, then answers the date or time picker that it opened. */
	private void pick ( String kind, String id, String value ) {
		String[] parts = value.split ( "[-:]" );
		boolean date = kind.equals ( "date" );
		if ( !value.matches ( date ? "\\d{4}-\\d{1,2}-\\d{1,2}" : "\\d{1,2}:\\d{2}" ) ) {
			throw new Refused ( date ? "date wants yyyy-mm-dd" : "time wants HH:mm" );
		}
		tap ( byId ( id ) );
		shadowOf ( Looper.getMainLooper ( ) ).idle ( );
		Dialog dialog = dialog ( );
		if ( date && dialog instanceof DatePickerDialog ) {
			( ( DatePickerDialog ) dialog ).updateDate ( Integer.parseInt ( parts[0] ), Integer.parseInt ( parts[1] ) - 1,
					Integer.parseInt ( parts[2] ) );
		} else if ( !date && dialog instanceof TimePickerDialog ) {
			( ( TimePickerDialog ) dialog ).updateTime ( Integer.parseInt ( parts[0] ), Integer.parseInt ( parts[1] ) );
		} else {
			throw new Refused ( id + " opened no " + kind + " picker" );
		}
		( ( android.app.AlertDialog ) dialog ).getButton ( Dialog.BUTTON_POSITIVE ).performClick ( );
	}

	private void shot ( String file ) throws Exception {
		View root = top ( ).getWindow ( ).getDecorView ( );
		Bitmap bitmap = Bitmap.createBitmap ( root.getWidth ( ), root.getHeight ( ), Bitmap.Config.ARGB_8888 );
		Canvas canvas = new Canvas ( bitmap );
		root.draw ( canvas );
		Dialog dialog = dialog ( );
		if ( dialog != null ) {
			View window = dialog.getWindow ( ).getDecorView ( );
			// The dialog is drawn centred over the darkened activity, whatever its window gravity,
			// and toasts are not drawn.
			canvas.drawColor ( 0x99000000 );
			canvas.translate ( ( root.getWidth ( ) - window.getWidth ( ) ) / 2f, ( root.getHeight ( ) - window.getHeight ( ) ) / 2f );
			window.draw ( canvas );
		}
		try ( OutputStream stream = new FileOutputStream ( file ) ) {
			bitmap.compress ( Bitmap.CompressFormat.PNG, 100, stream );
		}
		out.println ( "saved " + file + " (" + bitmap.getWidth ( ) + "x" + bitmap.getHeight ( ) + ")" );
	}
}
