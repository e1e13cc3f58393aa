/*
 * Immutable message holding one user id, set at construction only.
 */
package com.app.smyy.event;

public class EventShieldUser {
    private final int userId;

    public EventShieldUser(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
