package com.hyphenate.chat;

import java.util.List;

/** Replacement for the Easemob IM SDK's EMCursorResult: one page of a server list and the cursor of the next. */
public class EMCursorResult<T> {

    final List<T> data;
    final String cursor;

    EMCursorResult(List<T> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }
}
