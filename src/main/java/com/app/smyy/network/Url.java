/*
 * Holds the server addresses the app calls, as string constants: two base addresses and many
 * endpoint paths joined onto them. Nearly every endpoint is API_IP plus a relative path;
 * AGREEMENT_URL alone is built on IP and ends in an open query parameter. The class has no methods
 * or state beyond these constants, so callers read a field and pass it to their own request code.
 * Because each field is a static final String set from a constant expression, it is a compile-time
 * constant that javac copies into every class that reads it.
 */
package com.app.smyy.network;

/**
 * Every field is public, static and final, and no constructor is declared, so the compiler
 * supplies a public no-argument one; an instance carries nothing, and all use goes through the
 * class name. MUTE_GROUP and SELECT_GROUP_MUTE_LIST hold the same path, so code that tells
 * requests apart by URL string alone sees them as one. When adding an endpoint, follow the same
 * pattern: a base constant followed by a path with no leading slash.
 */
public class Url {
    /**
     * Base for all API paths below. It ends with a slash and every path joined to it starts
     * without one, so API_IP + "user/login/msg" gives exactly one separator; dropping the trailing
     * slash here would run the host and the first path segment together. Since the joined fields
     * are constant expressions, a class compiled against the old value keeps the old inlined text
     * until it is recompiled.
     */
    public final static String API_IP = "https://api.service.example/";
    /**
     * Base for pages rather than API calls; only AGREEMENT_URL is built on it. That constant ends
     * in "content.html?type=", so the caller must append a value before use: appending 2 gives IP
     * + "content.html?type=2". Like API_IP, it ends in a slash, which the joined page path relies
     * on.
     */
    public final static String IP = "https://www.service.example/";

    /**
     * 发送验证码
     */
    public final static String SEND_VERIFY_CODE = API_IP + "user/login/msg";

    /**
     * 验证码登录
     */
    public final static String VERIFY_CODE_LOGIN = API_IP + "user/login/codeLogin";

    /**
     * 微信登录
     */
    public final static String WECHAT_LOGIN = API_IP + "user/login/wx/callback";

    /**
     * 设置信息
     */
    public final static String SAVE_USERINFO = API_IP + "user/user/update";

    /**
     * 获取oss token
     */
    public final static String OSS_TOKEN = API_IP + "user/oss/getToken";

    /**
     * 获取感兴趣的标签
     */
    public final static String INTEREST_LABEL = API_IP + "user/common/tag";

    /**
     * 获取图文协议
     */
    public final static String AGREEMENT = API_IP + "user/common/agreement";

    /**
     * 绑定手机号
     */
    public final static String BIND_TELEPHONE = API_IP + "user/login/wx/bindLogin";

    /**
     * 发布动态
     */
    public final static String PUBLISH_MOMENT = API_IP + "user/news/save";

    /**
     * 好友动态列表
     */
    public final static String FRIEND_MOMENT_LIST = API_IP + "user/news/relation";

    /**
     * 支持动态列表
     */
    public final static String SUPPORT_MOMENT_LIST = API_IP + "user/news/recommend";

    /**
     * 邻近动态列表
     */
    public final static String NEARLY_MOMENT_LIST = API_IP + "user/news/nearby";

    /**
     * 好货点赞
     */
    public final static String MOMENT_LIKE = API_IP + "user/like/save";

    /**
     * 好货评论点赞
     */
    public final static String MOMENT_COMMENT_LIKE = API_IP + "user/like/commentLike";

    /**
     * 好货详情
     */
    public final static String MOMENT_DETAIL = API_IP + "user/news/detail";

    /**
     * 发送好货评论
     */
    public final static String SEND_COMMENT = API_IP + "user/comment/save";

    /**
     * 好货评论列表
     */
    public final static String MOMENT_COMMENT_LIST = API_IP + "user/comment/list";

    /**
     * 查询城市选择列表
     */
    public final static String SELECT_PCD = API_IP + "user/common/city";

    /**
     * 查询图文协议
     */
    public final static String AGREEMENT_URL = IP + "content.html?type=";

    /**
     * 查询黑名单城市列表
     */
    public final static String BLACK_CITY_LIST = API_IP + "user/black/cityList";

    /**
     * 添加或删除黑名单城市
     */
    public final static String CHANGE_BLACK_CITY = API_IP + "user/black/city";

    /**
     * 查询系统字典
     */
    public final static String SYSTEM_DICT = API_IP + "user/common/dict";

    /**
     * 上传表情
     */
    public final static String UPLOAD_ANIM_EMOJI = API_IP + "user/diagram/add";

    /**
     * 删除表情
     */
    public final static String DELETE_ANIM_EMOJI = API_IP + "user/diagram/delete";

    /**
     * 表情拖动排序
     */
    public final static String SORT_ANIM_EMOJI = API_IP + "user/diagram/order";

    /**
     * 查询表情列表
     */
    public final static String ANIM_EMOJI = API_IP + "user/diagram/list";

    /**
     * 查看他人动态列表
     */
    public final static String MOMENT_LIST = API_IP + "user/news/listByUserId";

    /**
     * 我的好友列表
     */
    public final static String FRIEND_LIST = API_IP + "user/friend/list";

    /**
     * 发送世界消息
     */
    public final static String SEND_WORLD_MESSAGE = API_IP + "user/im/sendWorldMessage";

    /**
     * 修改电话
     */
    public final static String UPDATE_TELEPHONE = API_IP + "user/user/update/phone";

    /**
     * 退出登录
     */
    public final static String LOGOUT = API_IP + "user/user/logout";

    /**
     * 删除动态
     */
    public final static String MOMENT_DELETE = API_IP + "user/news/del";

    /**
     * 查询我的vip套餐
     */
    public final static String VIP_MEAL = API_IP + "user/member/menu/list";

    /**
     * 支付宝充值请求接口
     */
    public final static String GET_ALIPAY_PARAMS = API_IP + "user/order/aliPay";

    /**
     * 微信支付请求接口
     */
    public final static String GET_WECHAT_PAY_PARAMS = API_IP + "user/order/wxPay";

    /**
     * 查询道具列表
     */
    public final static String PROP_LIST = API_IP + "user/prop/list";

    /**
     * 查询道具购买记录
     */
    public final static String PROP_RECORD = API_IP + "user/prop/order/list";

    /**
     * 查询vip购买记录
     */
    public final static String VIP_BUY_RECORD = API_IP + "user/member/pay/list";

    /**
     * 退出临时账号
     */
    public final static String EXIT_TEMPORARY_ACCOUNT = API_IP + "user/im/userExit";

    /**
     * 关注用户
     */
    public final static String FOLLOW_USER = API_IP + "user/fans/watch";

    /**
     * 屏蔽用户
     */
    public final static String SHIELD_USER = API_IP + "user/black/user";

    /**
     * 删除好友
     */
    public final static String DELETE_FRIEND = API_IP + "user/friend/delete";

    /**
     * 设置好友备注
     */
    public final static String SET_FRIEND_REMARK = API_IP + "user/friend/setRemarkByUserId";

    /**
     * 获取临时账号
     */
    public final static String TEMPORARY_ACCOUNT = API_IP + "user/im/getTempUser";

    /**
     * 创建群聊
     */
    public final static String CREATE_GROUP = API_IP + "user/group/create";

    /**
     * 搜索用户
     */
    public final static String SEARCH_USER = API_IP + "user/user/search";

    /**
     * 群列表
     */
    public final static String GROUP_LIST = API_IP + "user/group/list";

    /**
     * 群详情
     */
    public final static String GROUP_DETAIL = API_IP + "user/group/detail";

    /**
     * 关注用户列表
     */
    public final static String FOLLOW_USER_LIST = API_IP + "user/fans/watchList";

    /**
     * 屏蔽用户列表
     */
    public final static String SHIELD_USER_LIST = API_IP + "user/black/userList";

    /**
     * 删除好友申请
     */
    public final static String DELETE_FRIEND_APPLY = API_IP + "user/friend/apply/del";

    /**
     * 退出群聊
     */
    public final static String EXIT_GROUP = API_IP + "user/group/exit";

    /**
     * 解散群聊
     */
    public final static String DISBAND_GROUP = API_IP + "user/group/remove";

    /**
     * 好友关系
     */
    public final static String FRIEND_RELATION = API_IP + "user/user/relationByUserId";

    /**
     * 好友申请数量
     */
    public final static String FRIEND_APPLY_NUMBER = API_IP + "user/friend/apply/count";

    /**
     * 邀请好友入群
     */
    public final static String INVITE_FRIEND_TO_GROUP = API_IP + "user/group/inviteUser";

    /**
     * 禁言群
     */
    public final static String MUTE_GROUP = API_IP + "user/group/mute";

    /**
     * 申请加好友
     */
    public final static String SEND_FRIEND_APPLY = API_IP + "user/friend/apply";

    /**
     * 已读好友申请
     */
    public final static String READ_FRIEND_APPLY = API_IP + "user/friend/apply/read";

    /**
     * 同意好友申请
     */
    public final static String AGREE_FRIEND_APPLY = API_IP + "user/friend/apply/pass";

    /**
     * 已读互动消息
     */
    public final static String READ_INTERACT_MESSAGE = API_IP + "user/message/read";

    /**
     * 已读系统消息
     */
    public final static String READ_SYSTEM_MESSAGE = API_IP + "user/message/system/read";

    /**
     * 登录后第一条系统消息
     */
    public final static String SYSTEM_FIRST_MESSAGE = API_IP + "user/message/firstMessage";

    /**
     * 好友申请列表
     */
    public final static String FRIEND_APPLY_LIST = API_IP + "user/friend/apply/list";

    /**
     * 通知消息
     */
    public final static String SYSTEM_NOTICE = API_IP + "user/message/system";

    /**
     * 互动消息
     */
    public final static String INTERACT_MESSAGE = API_IP + "user/message/news";

    /**
     * 群设置
     */
    public final static String SAVE_CREATE_GROUP = API_IP + "user/group/updateGroupName";

    /**
     * 群禁言列表
     */
    public final static String SELECT_GROUP_MUTE_LIST = API_IP + "user/group/mute";

    /**
     * 解散话题群
     */
    public final static String DISBAND_TOPIC_GROUP = API_IP + "user/topic/exit";

    /**
     * 将群成员踢出群聊
     */
    public final static String REMOVE_MEMBER_FROM_GROUP = API_IP + "user/group/removeUser";

    /**
     * 个人实名认证信息查询
     */
    public final static String PERSONAL_REAL_NAME_INFO = API_IP + "user/verify/getUser";

    /**
     * 企业实名认证信息查询
     */
    public final static String BUSINESS_REAL_NAME_INFO = API_IP + "user/verify/getCompany";

    /**
     * 个人实名认证信息保存
     */
    public final static String SAVE_PERSONAL_REAL_NAME_INFO = API_IP + "user/verify/saveUser";

    /**
     * 企业实名认证信息保存
     */
    public final static String SAVE_BUSINESS_REAL_NAME_INFO = API_IP + "user/verify/saveCompany";

    /**
     * 检查更新
     */
    public final static String CHECK_UPDATE = API_IP + "user/common/version";

    /**
     * 好友备注列表
     */
    public final static String FRIEND_REMARK_LIST = API_IP + "user/friend/remarkList";

    /**
     * 收藏列表
     */
    public final static String MOMENT_COLLECTION_LIST = API_IP + "user/star/list";

    /**
     * 根据手机号查询好友
     */
    public final static String PHONE_BOOK_FRIEND = API_IP + "user/friend/findUserByPhone";

    /**
     * 查询我的粉丝列表
     */
    public final static String FANS_USER_LIST = API_IP + "user/fans/fansList";

    /**
     * 获取广告
     */
    public final static String GET_ADVERT = API_IP + "user/common/advert";

    /**
     * 帮助中心
     */
    public final static String HELP_CENTER = API_IP + "user/common/question";

    /**
     * 我的道具礼物使用记录
     */
    public final static String PROP_USE_RECORD = API_IP + "user/prop/use/list";

    /**
     * 好货收藏
     */
    public final static String MOMENT_COLLECT = API_IP + "user/star/save";

    /**
     * 查询未读消息数量
     */
    public final static String CIRCLE_UNREAD_COUNT = API_IP + "user/news/unRead";

    /**
     * 创建话题
     */
    public final static String CREATE_TOPIC = API_IP + "user/topic/save";

    /**
     * 查询话题列表
     */
    public final static String SELECT_TOPIC_LIST = API_IP + "user/topic/list";

    /**
     * 查询话题详情
     */
    public final static String SELECT_TOPIC_DETAIL = API_IP + "user/topic/detail";

    /**
     * 加入话题群
     */
    public final static String JOIN_TOPIC_GROUP = API_IP + "user/topic/join";

    /**
     * 举报
     */
    public final static String REPORT = API_IP + "user/system/warn";

    /**
     * 意见反馈
     */
    public final static String FEEDBACK = API_IP + "user/system/advise";

    /**
     * 意见反馈列表
     */
    public final static String FEEDBACK_LIST = API_IP + "user/system/adviseList";

    /**
     * 好货搜索
     */
    public final static String SEARCH_MOMENT = API_IP + "user/news/search";

    /**
     * 重置密码
     */
    public final static String RESET_PASSWORD = API_IP + "user/login/resetPassword";

    /**
     * 密码登录
     */
    public final static String PASSWORD_LOGIN = API_IP + "user/login/passwordLogin";

    /**
     * 隐私设置
     */
    public final static String PRIVATE_SETTING = API_IP + "user/user/userPrivacy";

    /**
     * 销毁账号
     */
    public final static String DESTROY_ACCOUNT = API_IP + "user/user/delete";

    /**
     * 一键登录
     */
    public final static String MOB_QUICK_LOGIN = API_IP + "user/login/mobLogin";
}
