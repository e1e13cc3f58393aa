package com.app.smyy.emchat.constant;

import com.app.smyy.bean.Group;
import com.app.smyy.bean.RobotTemp;
import com.app.smyy.enums.PropRange;

/**
 * 聊天相关的全局状态
 */
public class ChatConstant {
    /**
     * 世界聊天室（登录环信后加载）
     */
    public static Group worldChatroom;
    /**
     * 游客的临时环信账号，没有时为 null
     */
    public static RobotTemp robotTemp;
    /**
     * 世界消息的最大范围（服务端配置），默认不限制
     */
    public static PropRange worldMessageRange = PropRange.DISTRICT;
}
