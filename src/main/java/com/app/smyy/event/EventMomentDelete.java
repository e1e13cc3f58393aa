/*
 * Immutable message holding a single moment id given at construction.
 */
package com.app.smyy.event;

public class EventMomentDelete {
    private final int momentId;

    public EventMomentDelete(int momentId) {
        this.momentId = momentId;
    }

    public int getMomentId() {
        return momentId;
    }
}
