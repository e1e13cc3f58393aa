package com.app.smyy.event;

/**
 * Posted after a member is removed from a group.
 */
public class EventGroupMemberDelete {
    private final int groupId;
    private final int userId;

    public EventGroupMemberDelete(int groupId, int userId) {
        this.groupId = groupId;
        this.userId = userId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getUserId() {
        return userId;
    }
}
