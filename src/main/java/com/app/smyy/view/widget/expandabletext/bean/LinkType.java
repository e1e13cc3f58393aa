/*
 * Three values used to tag kinds of clickable text.
 */
package com.app.smyy.view.widget.expandabletext.bean;

/**
 * 此项目中支持点击的类型
 */

public enum LinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
