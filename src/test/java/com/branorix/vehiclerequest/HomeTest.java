/*
 * Screen tests of Home, each logging a seed user in through UiTest and waiting for the ride list
 * to load. One checks that each profile sees its greeting, request totals and ride count, and that
 * only Staff Member sees the create-ride button. The other opens the messages, reads the first
 * unread one, and checks that the unread count on the button drops from one to zero and that the
 * same button brings back the four rides.
 */
package com.branorix.vehiclerequest;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.branorix.vehiclerequest.domain.model.Message;
import com.branorix.vehiclerequest.ui.message.MessageListAdapter;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class HomeTest extends UiTest {
	private static void assertList ( String login, String profile, int total, String... lines ) {
		Home home = home ( login, profile );
		// Polled because the greeting and totals arrive asynchronously; containsAll allows other
		// texts on screen.
		waitFor ( ( ) -> texts ( home ).containsAll ( Arrays.asList ( lines ) ) );
		assertEquals ( total, list ( home, R.id.ride_list ).getAdapter ( ).getItemCount ( ) );
		// The button must be shown exactly when the profile is Staff Member, so false is expected
		// for Driver and Fleet Manager.
		assertEquals ( "Staff Member".equals ( profile ), home.findViewById ( R.id.btn_create_ride ).isShown ( ) );
	}

	@Test
	public void eachProfileSeesItsRidesAndCounts ( ) {
		assertList ( "alice", "Staff Member", 4, "Hello Alice Martin", "Logged in as Staff Member",
				"Total request : 4", "Total request validated : 3", "Total request pending : 1" );
		assertList ( "david", "Driver", 3, "Hello David Moreau", "Logged in as Driver",
				"Total request : 3", "Total request validated : 3" );
		assertList ( "grace", "Fleet Manager", 6, "Hello Grace Dubois", "Logged in as Fleet Manager",
				"Total request : 6", "Total request validated : 4", "Total request pending : 1" );
	}

	@Test
	public void readingAMessageLowersTheUnreadCount ( ) {
		Home home = home ( "alice", "Staff Member" );
		Button messages = home.findViewById ( R.id.btn_messages );
		waitFor ( ( ) -> messages.getText ( ).toString ( ).equals ( "Messages (1)" ) );
		messages.performClick ( );
		// The null check covers the moment before the message list is in the view tree.
		waitFor ( ( ) -> list ( home, R.id.message_list ) != null && list ( home, R.id.message_list ).getAdapter ( ).getItemCount ( ) > 0 );
		RecyclerView list = list ( home, R.id.message_list );
		List<Message> items = ( ( MessageListAdapter ) list.getAdapter ( ) ).getItemsCopy ( );
		int unread = 0;
		// unread ends as the index of the first message not yet read.
		while ( items.get ( unread ).isRead ( ) ) {
			unread++;
		}
		assertEquals ( "Request received", items.get ( unread ).getTitle ( ) );
		// row lays out the list first, because view holders exist only for laid-out rows.
		row ( list, unread ).performClick ( );
		waitForToast ( "Message read" );
		waitFor ( ( ) -> messages.getText ( ).toString ( ).equals ( "Messages (0)" ) );
		// And back to the rides.
		messages.performClick ( );
		// Four matches alice's ride total in the first test.
		waitFor ( ( ) -> list ( home, R.id.ride_list ) != null && list ( home, R.id.ride_list ).getAdapter ( ).getItemCount ( ) == 4 );
	}
}
