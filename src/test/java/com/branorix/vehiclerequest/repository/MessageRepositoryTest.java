/*
 * Checks that a message marked read through the repository comes back read. The next unread query
 * for the same user, against the seeded server, must then no longer list it.
 */
package com.branorix.vehiclerequest.repository;

import static com.branorix.vehiclerequest.di.IoC.RepositoryProvider.provideMessageRepository;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branorix.vehiclerequest.domain.model.Message;

import org.junit.Test;

import java.util.List;

public class MessageRepositoryTest extends BackendTest {
	@Test
	public void updateKeepsTheMessageReadAndTheUnreadCountDrops ( ) {
		// User 1 is expected to start with exactly one unread message.
		List<Message> unread = await ( provideMessageRepository ( ).getUserUnreadMessages ( 1 ) ).data;
		assertEquals ( 1, unread.size ( ) );
		Message message = unread.get ( 0 );
		message.setRead ( true );
		// The update's own result must already report the message as read.
		assertTrue ( await ( provideMessageRepository ( ).update ( message ) ).data.isRead ( ) );
		// The unread query is issued again after the update and must now be empty.
		assertEquals ( 0, await ( provideMessageRepository ( ).getUserUnreadMessages ( 1 ) ).data.size ( ) );
	}
}
