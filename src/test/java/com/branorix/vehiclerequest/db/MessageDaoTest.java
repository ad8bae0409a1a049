/*
 * Checks the message queries on thread roots and read dates. Also checks how the DAO's two write
 * paths differ for a row whose id already exists: createIfNotExists keeps the stored row, insert
 * overwrites it.
 */
package com.branorix.vehiclerequest.db;

import static org.junit.Assert.assertEquals;

import com.branorix.vehiclerequest.domain.model.Message;

import org.junit.Test;

import java.util.Date;
import java.util.List;

public class MessageDaoTest extends DbTest {
    /**
     * Builds a message; the tests treat a message whose rootId equals its own id as the root of
     * its thread.
     */
    private static Message message(int id, int userId, Integer rootId, String title, Date readDate) {
        Message message = new Message();
        message.setId(id);
        message.setUserId(userId);
        message.setRootId(rootId);
        message.setTitle(title);
        message.setReadDate(readDate);
        return message;
    }

    @Test
    public void unreadMessagesHaveNoReadDateAndLeaveOutThreadRoots() throws Exception {
        db.messageDao().insert(list(
                message(1, 1, 1, "root", null),
                message(2, 1, 1, "unread", null),
                message(3, 1, 1, "read", new Date()),
                message(4, 2, 1, "other user", null)));

        // Message 1 is left out as the root, 3 because it has a read date, and 4 because it is
        // another user's, leaving only 2. getUserMessages drops only the root and user 2's
        // message.
        assertEquals(set(2), ids(get(db.messageDao().getUserUnreadMessages(1)), Message::getId));
        assertEquals(set(2, 3), ids(get(db.messageDao().getUserMessages(1)), Message::getId));
    }

    @Test
    public void createIfNotExistsKeepsTheRowWhileInsertReplacesIt() throws Exception {
        db.messageDao().insert(message(1, 1, null, "first", null));

        // Same id with a new title: the stored row must keep the first title.
        db.messageDao().createIfNotExists(message(1, 1, null, "second", null));
        assertEquals("first", get(db.messageDao().getById(1)).getTitle());

        // insert on an existing id replaces the whole row.
        db.messageDao().insert(message(1, 1, null, "third", null));
        assertEquals("third", get(db.messageDao().getById(1)).getTitle());
    }
}
