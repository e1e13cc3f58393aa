/*
 * Immutable message carrying a single user id, fixed when the object is built.
 */
package com.app.smyy.event;

public class EventFriendDelete {
    private final int userId;

    public EventFriendDelete(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
