/*
 * Inflates data-bound layouts through DataBindingUtil in a themed context, sets the binding
 * variables, runs executePendingBindings and checks the resulting views. Views are found by the
 * start of their text, so changing a label's wording breaks these tests. Covered are a ride row's
 * status colour, the loading-state include's progress, error and retry, bold titles for unread
 * messages, and ride details hiding the driver and vehicle lines when none is set.
 */
package com.branorix.vehiclerequest.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Message;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.Vehicle;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails;
import com.branorix.vehiclerequest.util.DateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The committed bindings, inflated as the app inflates them, through the data-binding stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataBoundLayoutsTest {
	/**
	 * AppTheme is applied so that theme attributes the layouts reference resolve without an
	 * activity.
	 */
	private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
	private final FrameLayout parent = new FrameLayout(context);

	private <T extends androidx.databinding.ViewDataBinding> T inflate(int layoutId) {
		// attachToRoot is false: parent only supplies layout params, and the inflated view stays
		// detached.
		return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
	}

	/** The TextView of the tree whose text starts with prefix. */
	private static TextView text(View view, String prefix) {
		// Depth-first in child order, returning the first TextView whose text starts with the
		// prefix.
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = text(((ViewGroup) view).getChildAt(i), prefix);
				if (found != null) {
					return found;
				}
			}
		}
		// null when nothing matches, so a later call on the result fails with a
		// NullPointerException instead of an assertion message.
		return null;
	}

	@Test
	public void rideRowShowsTheRideInItsStatusColour() {
		RideListRowBinding row = inflate(R.layout.ride_list_row);
		Ride ride = new Ride();
		ride.setTitle("Airport run");
		ride.setFrom("Office");
		ride.setTo("Airport");
		ride.setStatus("Validated");
		// A fixed instant, and the expected text goes through the same DateHelper pattern, so the
		// check holds in any time zone or locale.
		Date departure = new Date(1_700_000_000_000L);
		ride.setDepartureDate(departure);
		int green = context.getColor(R.color.colorGreen);
		row.setRide(ride);
		row.setStatusColor(green);
		// Bindings are applied lazily; this forces them before the views are read.
		row.executePendingBindings();

		View root = row.getRoot();
		assertNotNull(text(root, "Airport run"));
		assertNotNull(text(root, "Departure : " + DateHelper.format(departure, "dd/MM/yyyy HH:mm")));
		assertNotNull(text(root, "From : Office"));
		assertNotNull(text(root, "To : Airport"));
		// Both the status text and the vertical bar must take the colour passed to setStatusColor.
		assertEquals(green, text(root, "Status : Validated").getCurrentTextColor());
		// The cast requires the bar's background to be a plain colour drawable.
		assertEquals(green, ((ColorDrawable) row.verticalBar.getBackground()).getColor());
	}

	@Test
	public void loadingStateOfAListShowsProgressThenErrorAndRetries() {
		MessageListFragmentBinding list = inflate(R.layout.message_list_fragment);
		// An array, so the lambda can change the count.
		int[] retries = {0};
		list.setRetryCallback(() -> retries[0]++);
		// include is the binding of the loading-state layout nested in the list fragment.
		LoadingStateBinding state = list.include;

		list.setResource(Resource.loading(null));
		list.executePendingBindings();
		assertEquals(View.VISIBLE, state.progressBar.getVisibility());
		assertEquals(View.GONE, state.errorMsg.getVisibility());
		assertEquals(View.GONE, state.retry.getVisibility());

		list.setResource(Resource.error("Server down", null));
		list.executePendingBindings();
		assertEquals(View.GONE, state.progressBar.getVisibility());
		assertEquals(View.VISIBLE, state.errorMsg.getVisibility());
		assertEquals("Server down", state.errorMsg.getText().toString());
		assertEquals(View.VISIBLE, state.retry.getVisibility());

		// A null message falls back to the unknown_error string.
		list.setResource(Resource.error(null, null));
		list.executePendingBindings();
		assertEquals(context.getString(R.string.unknown_error), state.errorMsg.getText().toString());

		state.retry.performClick();
		assertEquals(1, retries[0]);
	}

	private static boolean bold(TextView view) {
		Typeface typeface = view.getTypeface();
		// Tests the bold bit of the style, so BOLD_ITALIC also counts as bold.
		return typeface != null && (typeface.getStyle() & Typeface.BOLD) != 0;
	}

	@Test
	public void unreadMessageRowIsBoldAndReadOneIsNot() {
		MessageListRowBinding row = inflate(R.layout.message_list_row);
		Message message = new Message();
		message.setTitle("Ride validated");
		message.setBody("Your ride is validated");
		message.setRead(false);
		row.setMessage(message);
		row.executePendingBindings();
		assertTrue(bold(text(row.getRoot(), "Ride validated")));

		message.setRead(true);
		// The same Message is set again after its read flag changes, and the bindings are run
		// again.
		row.setMessage(message);
		row.executePendingBindings();
		assertFalse(bold(text(row.getRoot(), "Ride validated")));
	}

	@Test
	public void rideDetailsHideDriverAndVehicleWhenThereIsNone() {
		RideDetailsFragmentBinding details = inflate(R.layout.ride_details_fragment);
		User user = new User();
		user.setName("Bob");
		DriverWithUserDetails driver = new DriverWithUserDetails();
		driver.user = user;
		Vehicle vehicle = new Vehicle();
		vehicle.setBrand("Toyota");
		vehicle.setModel("Hilux");
		details.setRide(new Ride());
		details.setDriver(driver);
		details.setVehicle(vehicle);
		details.executePendingBindings();
		View root = details.getRoot();
		assertEquals(View.VISIBLE, text(root, "Driver : Bob").getVisibility());
		assertEquals(View.VISIBLE, text(root, "Vehicle : Toyota Hilux").getVisibility());

		details.setDriver(null);
		details.setVehicle(null);
		details.executePendingBindings();
		// Gone views are still found because text() ignores visibility, so each label must still
		// exist in the layout.
		for (String line : new String[] {"Driver : ", "Phone number : ", "Vehicle : ", "Registration number : "}) {
			assertEquals(line, View.GONE, text(root, line).getVisibility());
		}
	}
}
