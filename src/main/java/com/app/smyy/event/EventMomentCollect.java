/*
 * Message carrying one moment id; the field is not final, yet nothing changes it after
 * construction.
 */
package com.app.smyy.event;

public class EventMomentCollect {
    private int momentId;

    public EventMomentCollect(int momentId) {
        this.momentId = momentId;
    }

    public int getMomentId() {
        return momentId;
    }
}
