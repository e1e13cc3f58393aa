package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The replacement server's state, all in memory. */
public final class Store {

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** Object storage for the COS replacement: the bytes by "<bucket>/<key>". */
    public final Map<String, byte[]> objects = new LinkedHashMap<>();
    private int nextUserId = 10000;

    /** Codes sent by the SMS gateway: the last one per phone. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();

    /** A user of the app: serialised as it is, it is the app's LoginInfo. */
    public static final class User {
        public int uId;
        public String uToken;
        public String uMobile;
        public String uNickname;
        public String uHeadimg;
        public String uBackimg;
        public int uSex;
        public String uSign;
        public String uBirthday;
        public int uProvinceId;
        public int uCityId;
        public int uAreaId;
        public String address;
        public String uOpenid;
        public String uUninid;
        public String uIsMember = "n";
        public String uMemberendtime;
        public int uAuthType;
        public int uCompanyAuth;
        public int uCompanyType;
        public String uno;
        public transient String password;
    }

    /** The UserSimpleVo of a user, as lists and messages show it. */
    public static Map<String, Object> simple(User user) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("uId", user.uId);
        vo.put("uNickname", user.uNickname);
        vo.put("uHeadimg", user.uHeadimg);
        vo.put("uSex", user.uSex);
        vo.put("uSign", user.uSign);
        vo.put("uno", user.uno);
        vo.put("uIsMember", user.uIsMember);
        vo.put("uAuthType", user.uAuthType);
        vo.put("uCompanyAuth", user.uCompanyAuth);
        vo.put("uCompanyType", user.uCompanyType);
        return vo;
    }

    public User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.uMobile)) return user;
        }
        return null;
    }

    /** Splash adverts (backend location 2), in the order an operator put them up. */
    public final List<Advert> adverts = new ArrayList<>();

    /** An advert: serialised as it is, it is the app's Advert. */
    public static final class Advert {
        public int advertId;
        public int orderNum;
        public String createDate = now();
        public String updateDate = createDate;
        public String imageUrl;
        public transient int location;
    }

    /** Chat groups (gType 2) and topics (gType 1, topic 1 the world chat room) by gId. */
    public final Map<Integer, Group> groups = new LinkedHashMap<>();
    private int nextGroupId = 1;

    /** A group or topic: serialised with its owner, it is the app's Group. */
    public static final class Group {
        public int gId;
        public String gImId;
        public int gType;
        public String gTitle;
        public String gMemo;
        public String avatar;
        public int gUid;
        public String createTime;
        public String updateTime;
        public transient java.util.Set<Integer> members = new java.util.LinkedHashSet<>();
    }

    public Group newGroup(int type, String imId, String title, int ownerId) {
        Group group = new Group();
        group.gId = nextGroupId++;
        group.gImId = imId;
        group.gType = type;
        group.gTitle = title;
        group.gUid = ownerId;
        group.createTime = group.updateTime = now();
        if (ownerId != 0) group.members.add(ownerId);
        groups.put(group.gId, group);
        return group;
    }

    /** The app's Group of a group or topic, with its owner and member count. */
    public Map<String, Object> groupVo(Group group) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("gId", group.gId);
        vo.put("gImId", group.gImId);
        vo.put("gType", group.gType);
        vo.put("gTitle", group.gTitle);
        vo.put("gMemo", group.gMemo);
        vo.put("avatar", group.avatar);
        vo.put("gUid", group.gUid);
        vo.put("count", group.members.size());
        vo.put("createTime", group.createTime);
        vo.put("updateTime", group.updateTime);
        User owner = users.get(group.gUid);
        vo.put("user", owner == null ? null : simple(owner));
        return vo;
    }

    /** Date-times as the app parses them. */
    public static String now() {
        return time(System.currentTimeMillis());
    }

    public static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    public User userByToken(String token) {
        if (token == null) return null;
        for (User user : users.values()) {
            if (token.equals(user.uToken)) return user;
        }
        return null;
    }

    public User newUser(String mobile) {
        User user = new User();
        user.uId = nextUserId++;
        user.uMobile = mobile;
        user.uNickname = "用户" + user.uId;
        user.uno = String.valueOf(user.uId);
        users.put(user.uId, user);
        return user;
    }

    public String newToken(User user) {
        user.uToken = UUID.randomUUID().toString().replace("-", "");
        return user.uToken;
    }

    // me: privacy settings, users' interest tags, feedback and reports, system dictionaries and
    // the published app versions

    /** A user's privacy settings: serialised as it is, it is the app's PrivateSetting. */
    public static final class Privacy {
        public int userId;
        public int isRecommend = 1;
        /** Who may send me private messages: 2 everyone, 1 people I follow, 0 nobody. */
        public int talkType = 2;
        /** How others may find me: 1 phone, 2 nickname, 3 id. */
        public String searchType = "1,2,3";
    }

    public final Map<Integer, Privacy> privacy = new LinkedHashMap<>();

    public Privacy privacy(int userId) {
        return privacy.computeIfAbsent(userId, id -> {
            Privacy p = new Privacy();
            p.userId = id;
            return p;
        });
    }

    /** Each user's interest tags, as Userinfo.tagList holds them ({uttUId, uttTId, uttTName}). */
    public final Map<Integer, java.util.List<Map<String, Object>>> interests = new LinkedHashMap<>();

    /** Feedback (the app's FeedbackInfo) and reports, oldest first. */
    public static final class Feedback {
        public transient int uId;
        public String ufCategory;
        public String ufContent;
        public String resUrl;
        public String reply;
        public String createTime;
    }

    public final java.util.List<Feedback> feedback = new java.util.ArrayList<>();

    public static final class Report {
        public int uId;
        public int tableId;
        /** 1 user, 2 topic, 3 chat room, 4 moment. */
        public int type;
        public String warnType;
        public String warnContent;
        public String warnImage;
        public String createTime;
    }

    public final java.util.List<Report> reports = new java.util.ArrayList<>();

    /** System dictionaries by code: their values in order (service_phone, feedback_type ...). */
    public final Map<String, java.util.List<String>> dicts = new LinkedHashMap<>();

    /** The newest published app version per platform type ("2" Android): the app's AppVersion. */
    public static final class Version {
        public String versionCode;
        public String versionName;
        public String versionDesc;
        public String downloadUrl;
        public int isForce;
    }

    public final Map<String, Version> versions = new LinkedHashMap<>();
    // People: friendships (kept both ways), follows and black lists, user id -> user ids.
    public final Map<Integer, java.util.Set<Integer>> friends = new LinkedHashMap<>();
    public final Map<Integer, java.util.Set<Integer>> watches = new LinkedHashMap<>();
    public final Map<Integer, java.util.Set<Integer>> blacks = new LinkedHashMap<>();

    /** The ids a relation map holds for a user, e.g. of(friends, uId); changes stay in the map. */
    public static java.util.Set<Integer> of(Map<Integer, java.util.Set<Integer>> relation, int uId) {
        return relation.computeIfAbsent(uId, k -> new java.util.LinkedHashSet<>());
    }

    // channel: the props on sale, each user's props in stock (ppId -> count) and their
    // use records (type 1 used, 2 bought)
    public final Map<Integer, Map<String, Object>> props = new LinkedHashMap<>();
    public final Map<Integer, Map<Integer, Integer>> propStock = new LinkedHashMap<>();
    public final java.util.List<Map<String, Object>> propRecords = new java.util.ArrayList<>();

    {
        prop(1, "全国喇叭", "消息全国可见", "#FF6A00", 9.9, 1);
        prop(2, "省级喇叭", "消息全省可见", "#3A7BFF", 4.9, 2);
        prop(3, "市级喇叭", "消息全市可见", "#22AA66", 1.9, 3);
    }

    private void prop(int id, String name, String desc, String color, double price, int range) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("ppId", id);
        p.put("ppName", name);
        p.put("ppDesc", desc);
        p.put("ppColor", color);
        p.put("ppPrice", price);
        p.put("ppRange", range);
        p.put("ppSort", id);
        props.put(id, p);
    }

    /** Adds (a purchase, number > 0) or takes (a use, -1) props of a user and records it. */
    public void changeProps(User user, int ppId, int number) {
        propStock.computeIfAbsent(user.uId, k -> new LinkedHashMap<>()).merge(ppId, number, Integer::sum);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("uId", user.uId);
        r.put("type", number < 0 ? 1 : 2);
        r.put("uupPpName", props.get(ppId).get("ppName"));
        r.put("number", Math.abs(number));
        r.put("createTime", now());
        propRecords.add(0, r);
        notice(user.uId, 3, 0, (number < 0 ? "您使用了道具「" : "您获得了道具「") + r.get("uupPpName") + "」×" + Math.abs(number));
    }

    // moments: moments and goods (type 2), their comments and likes
    public final Map<Integer, Moment> moments = new LinkedHashMap<>();
    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    public int nextMomentId = 1, nextCommentId = 1;
    /** Whether b is a friend of a, and whether a follows b. */
    public boolean isFriend(int a, int b) {
        return friends.getOrDefault(a, java.util.Set.of()).contains(b);
    }

    public boolean follows(int a, int b) {
        return watches.getOrDefault(a, java.util.Set.of()).contains(b);
    }

    /** A moment or good: the fields its publish call sent, and its likes. */
    public static final class Moment {
        public int nId, nUId, type, privateType = 1;
        public String createTime;
        public com.google.gson.JsonObject fields = new com.google.gson.JsonObject();
        public java.util.List<Integer> friendIds = new java.util.ArrayList<>();
        /** Likers, the latest last. */
        public final java.util.Set<Integer> likes = new java.util.LinkedHashSet<>();

        /** A field as text, "" when it is missing or null. */
        public String text(String key) {
            return fields.has(key) && !fields.get(key).isJsonNull() ? fields.get(key).getAsString() : "";
        }
    }

    /** A comment (parentId 0) or a reply to one. */
    public static final class Comment {
        public int ntcId, ntcNId, ntcUId, ntcUIds, parentId;
        public String ntcContent, createTime;
        public final java.util.Set<Integer> likes = new java.util.HashSet<>();
    }

    // VIP, orders and real-name: the real-name records by "<uId>/<type>" (0 personal,
    // 1 enterprise, 2 individual business); status 0 under review, 1 passed, 2 rejected
    public final Map<String, Map<String, Object>> realNames = new LinkedHashMap<>();
    // products: the goods each user has starred, user id -> good ids, the latest last
    public final Map<Integer, java.util.Set<Integer>> stars = new LinkedHashMap<>();

    // notices: follow (1), system (2), prop (3) and account (4) notices, the app's
    // UserToMessage; and what other users did with my moments and comments (1 commented my moment,
    // 2 replied to my comment, 3 liked my moment, 4 liked my comment). Oldest first.
    public static final class Notice {
        public int utmId, type, childType, utmStatus = 1;
        public String utmContent, createTime = now();
        public transient int uId;
    }

    /** An interaction: commentId names my comment (2, 4), replyId the other user's comment (1, 2). */
    public static final class Interaction {
        public int id, uId, fromUId, type, newsId, commentId, replyId;
        public boolean read;
        public String createTime = now();
    }

    public final List<Notice> notices = new ArrayList<>();
    public final List<Interaction> interactions = new ArrayList<>();
    private int nextInteractionId = 1;

    /** Tells a user something: type 1 follow, 2 system, 3 prop, 4 account (childType: about what). */
    public void notice(int uId, int type, int childType, String content) {
        Notice n = new Notice();
        n.utmId = notices.size() + 1;
        n.uId = uId;
        n.type = type;
        n.childType = childType;
        n.utmContent = content;
        notices.add(n);
    }

    /** A system announcement to every user. */
    public void announce(String content) {
        for (User user : users.values()) notice(user.uId, 2, 0, content);
    }

    /** Tells the author of a moment or comment what another user did; a repeated like replaces the earlier one. */
    public void interact(int uId, User from, int type, int newsId, int commentId, int replyId) {
        if (uId == from.uId) return;
        interactions.removeIf(i -> type > 2 && i.type == type && i.fromUId == from.uId && i.commentId == commentId && i.newsId == newsId);
        Interaction i = new Interaction();
        i.id = nextInteractionId++;
        i.uId = uId;
        i.fromUId = from.uId;
        i.type = type;
        i.newsId = newsId;
        i.commentId = commentId;
        i.replyId = replyId;
        interactions.add(i);
    }
}
