package com.branorix.vehiclerequest.domain.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A message to a user. It is read when it has a readDate, as MessageDao's unread query assumes.
 */
@Entity
public class Message {
    @PrimaryKey
    private int id;
    private int userId;
    private Integer rootId;
    private String title;
    private String body;
    private Date date;
    private Date readDate;

    public Message() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Integer getRootId() {
        return rootId;
    }

    public void setRootId(Integer rootId) {
        this.rootId = rootId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getReadDate() {
        return readDate;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    public boolean isRead() {
        return readDate != null;
    }

    /**
     * Marking read keeps an existing readDate or sets it to now; marking unread clears it.
     */
    public void setRead(boolean read) {
        if (!read) {
            readDate = null;
        } else if (readDate == null) {
            readDate = new Date();
        }
    }
}
