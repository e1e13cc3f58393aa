/*
 * Immutable message pairing a moment id with a Comment; the reference is stored as given, so later
 * changes to that Comment show through.
 */
package com.app.smyy.event;

import com.app.smyy.bean.Comment;

public class EventMomentComment {
    private final int momentId;
    private final Comment comment;

    public EventMomentComment(int momentId, Comment comment) {
        this.momentId = momentId;
        this.comment = comment;
    }

    public int getMomentId() {
        return momentId;
    }

    public Comment getComment() {
        return comment;
    }
}
