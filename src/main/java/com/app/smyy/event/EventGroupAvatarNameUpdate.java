/*
 * Message carrying a group id with its avatar and name strings; the fields are not final, but no
 * setter exists, so the values set in the constructor stay unchanged.
 */
package com.app.smyy.event;

public class EventGroupAvatarNameUpdate {
    private int groupId;
    private String groupAvatar;
    private String groupName;

    public EventGroupAvatarNameUpdate(int groupId, String groupAvatar, String groupName) {
        this.groupId = groupId;
        this.groupAvatar = groupAvatar;
        this.groupName = groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public String getGroupName() {
        return groupName;
    }
}
