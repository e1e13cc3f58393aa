package com.app.smyy.bean;

/**
 * 群禁言接口的返回数据. Nothing reads it; the mute state is kept by UserUtils.
 */
public class GroupMute {
}
