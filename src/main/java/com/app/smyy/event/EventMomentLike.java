/*
 * Immutable message pairing a moment id with a UserSimpleVo; the user reference is kept as passed,
 * not copied.
 */
package com.app.smyy.event;

import com.app.smyy.bean.UserSimpleVo;

public class EventMomentLike {
    private final int momentId;
    private final UserSimpleVo user;

    public EventMomentLike(int momentId, UserSimpleVo user) {
        this.momentId = momentId;
        this.user = user;
    }

    public int getMomentId() {
        return momentId;
    }

    public UserSimpleVo getUser() {
        return user;
    }
}
