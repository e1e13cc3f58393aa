/*
 * Message pairing a numeric group id with a second, string-typed group id, both set once in the
 * constructor.
 */
package com.app.smyy.event;

public class EventGroupDelete {
    private int groupId;
    private String emchatGroupId;

    public EventGroupDelete(int groupId, String emchatGroupId) {
        this.groupId = groupId;
        this.emchatGroupId = emchatGroupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getEmchatGroupId() {
        return emchatGroupId;
    }
}
