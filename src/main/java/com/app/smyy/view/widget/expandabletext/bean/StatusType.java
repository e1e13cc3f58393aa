/*
 * Two states for foldable text: expanded or contracted.
 */
package com.app.smyy.view.widget.expandabletext.bean;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT

}
