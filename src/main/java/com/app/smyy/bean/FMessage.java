/*
 * Models one row of a message list that mixes notice summaries with chat conversations from the
 * Hyphenate EM SDK. Through MultiItemEntity, itemType tells the list adapter which layout to use.
 * The constructor called decides whether firstMessage or conversation is filled. time is the sort
 * key: FMessageComparator orders rows by it, newest first, and getSystemMessageTitle turns
 * itemType into a Chinese heading.
 */
package com.app.smyy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

public class FMessage implements MultiItemEntity {
    /**
     * Six type codes, 1 through 6; 0 is not among them, so an FMessage built with the no-argument
     * constructor matches none of these cases.
     */
    public static final int MESSAGE_TYPE_FANS = 0x01;
    public static final int MESSAGE_TYPE_SYSTEM_NOTICE = 0x02;
    public static final int MESSAGE_TYPE_PROP = 0x03;
    public static final int MESSAGE_TYPE_ACCOUNT = 0x04;
    public static final int MESSAGE_TYPE_INTERACT = 0x05;
    public static final int MESSAGE_TYPE_CONVERSATION = 0x06;
    private long time;
    private int itemType;
    private MessageFirstVo firstMessage;
    /**
     * The typed constructors set only one of firstMessage and conversation and leave the other
     * null, so readers should check itemType before using either.
     */
    private EMConversation conversation;

    public FMessage() {
    }

    public FMessage(int itemType, MessageFirstVo firstMessage, long time) {
        this.itemType = itemType;
        this.firstMessage = firstMessage;
        this.time = time;
    }

    public FMessage(int itemType, EMConversation conversation, long time) {
        this.itemType = itemType;
        this.conversation = conversation;
        this.time = time;
    }

    public FMessage(int itemType) {
        this.itemType = itemType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MessageFirstVo getFirstMessage() {
        return firstMessage;
    }

    public void setFirstMessage(MessageFirstVo firstMessage) {
        this.firstMessage = firstMessage;
    }

    public EMConversation getConversation() {
        return conversation;
    }

    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Returns null for any itemType outside the six codes, the default 0 included, because the
     * switch has no default branch and title starts as null.
     */
    public String getSystemMessageTitle() {
        String title = null;
        switch (itemType) {
            case MESSAGE_TYPE_FANS:
                title = "关注通知";
                break;
            case MESSAGE_TYPE_SYSTEM_NOTICE:
                title = "系统通知";
                break;
            case MESSAGE_TYPE_PROP:
                title = "道具通知";
                break;
            case MESSAGE_TYPE_ACCOUNT:
                title = "账户通知";
                break;
            case MESSAGE_TYPE_INTERACT:
                title = "互动消息";
                break;
            case MESSAGE_TYPE_CONVERSATION:
                title = "会话";
                break;
        }
        return title;
    }

    /**
     * Sorts by time, descending: with times 200 and 100, compare returns -1, so the 200 row comes
     * first. Comparing instead of subtracting keeps a large gap between two long times from
     * overflowing an int result.
     */
    public static class FMessageComparator implements Comparator<FMessage> {
        @Override
        public int compare(FMessage o1, FMessage o2) {
            if (o1.getTime() > o2.getTime())
                return -1;
            else if (o1.getTime() < o2.getTime())
                return 1;
            else
                return 0;
        }
    }

}
