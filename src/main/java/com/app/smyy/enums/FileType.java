/*
 * Gives each upload category a name string through getName; most match the constant name, but
 * userAvatar yields "avatar", so getName and name() differ there.
 */
package com.app.smyy.enums;

public enum FileType {
    userAvatar("avatar"),
    feedback("feedback"),
    goodImage("goodImage"),
    realNameImage("realNameImage"),
    animEmoji("animEmoji"),
    chatVoice("chatVoice"),
    chatVideo("chatVideo"),
    chatImage("chatImage"),
    topicAvatar("topicAvatar"),
    defaultImage("defaultImage");

    private final String name;

    FileType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
