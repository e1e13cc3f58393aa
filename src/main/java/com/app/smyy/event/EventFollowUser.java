/*
 * Immutable message holding one user id, set once at construction.
 */
package com.app.smyy.event;

public class EventFollowUser {
    private final int userId;

    public EventFollowUser(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
