/*
 * Immutable message holding one int id, supplied at construction and read-only.
 */
package com.app.smyy.event;

public class EventMessageRead {
    private final int id;

    public EventMessageRead(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
