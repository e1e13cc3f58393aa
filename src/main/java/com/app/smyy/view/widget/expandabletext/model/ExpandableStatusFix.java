/*
 * Lets a text item store and report its expanded or contracted state.
 */
package com.app.smyy.view.widget.expandabletext.model;

import com.app.smyy.view.widget.expandabletext.bean.StatusType;

/**
 * 给需要支持折叠和展开功能的字符串调用
 */

public interface ExpandableStatusFix {

     void setStatus(StatusType status);

     StatusType getStatus();

}
