package com.app.smyy.event;

/**
 * These constants carry no data; the Event classes in this package carry ids and objects instead.
 * Reordering changes ordinal().
 */
public enum EventName {
    EVENT_REFRESH_ANIM_EMOJI,//刷新表情
    EVENT_REFRESH_CONVERSATION,//刷新会话
    EVENT_LOGIN_SUCCESS,//登录成功
    EVENT_LOGOUT,//退出登录
    EVENT_REFRESH_USERINFO,//刷新个人信息
    EVENT_PUBLISH_GOOD,//发布好货
    EVENT_START_LOCATION,//开始定位
    EVENT_LOCATION_FINISH,//定位完成
    EVENT_AGREE_FRIEND_APPLY,//同意好友申请
    EVENT_DELETE_FRIEND_APPLY,//删除申请好友
    EVENT_READ_FRIEND_APPLY,//已读好友申请
    EVENT_PUBLISH_MOMENT,//发布圈子动态
    EVENT_FRIEND_REMARK,//修改好友备注
    EVENT_GROUP_MUTE_CHANGE,//修改群禁言
    EVENT_GROUP_REMARK_CHANGE,//修改群备注
    EVENT_TOPIC_CREATE,//创建话题
    EVENT_REFRESH_TOPIC,//刷新话题
    EVENT_PERSONAL_SUPPORT_STATUS_CHANGE,//好货支持状态变化
    EVENT_READ_FRIEND_CIRCLE,//已读朋友圈
    EVENT_READ_FOLLOW_CIRCLE,//已读关注动态
}
