/*
 * Represents one post as received: its author, text, location, like and comment counters,
 * visibility settings and media. Three getters do more than read a field: getResUrl splits the
 * stored comma-separated string into a list, getProductJson parses the stored JSON text into the
 * nested ProductJson, and getType maps the int through MomentType.value. getFirstImage builds on
 * getResUrl, so the string is split again on every call.
 */
package com.app.smyy.bean;

import android.text.TextUtils;

import com.app.smyy.enums.MomentType;
import com.app.smyy.utils.GsonConvert;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class Moment implements Serializable {
    private int nId;
    private UserSimpleVo user;
    private int nUId;
    private int nUpnum;   //点赞数
    /**
     * resUrl is stored as one comma-separated string; getResUrl returns a List while setResUrl
     * takes the raw String.
     */
    private String resUrl;  //图片或者视频
    private String nContent; //文本内容
    private int nCommentnum; //评论数
    private String nAddress;
    /**
     * Coordinates are strings here but doubles in MomentDraft, so moving values between the two
     * needs a parse or a format.
     */
    private String nLongitude;
    private String nLatitude;
    private String createTime;
    private int type;
    private String title;
    /**
     * productJson holds raw JSON text and is parsed only when getProductJson is called; the result
     * is not kept, so edits to a returned ProductJson never change this string.
     */
    private String productJson;
    private int isLike;
    private List<UserSimpleVo> likeList;
    /*
     0公开 1仅好友 2仅关注 3部分可见（privateType）
        0、可以全员显示，
        1、只有自己和好友显示，
        2、只有自己和关注人显示，
        3、只有自己和自己设置过where(privateType="privateType") .find<GoodsFriendsCircle>();的人显示
     */
    private int privateType;
    private List<UserSimpleVo> privilegeList;

    public int getPrivateType() {
        return privateType;
    }

    public void setPrivateType(int privateType) {
        this.privateType = privateType;
    }

    public List<UserSimpleVo> getPrivilegeList() {
        return privilegeList;
    }

    public void setPrivilegeList(List<UserSimpleVo> privilegeList) {
        this.privilegeList = privilegeList;
    }

    public List<String> getResUrl() {
        // A null or empty resUrl gives null rather than an empty list, so callers must null-check
        // before iterating.
        return TextUtils.isEmpty(resUrl) ? null : ListUtils.stringSplit2List(resUrl, ",");
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public List<UserSimpleVo> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<UserSimpleVo> likeList) {
        this.likeList = likeList;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * Returns null when productJson has no characters or fails StringUtils.isJSON; only text that
     * passes both checks reaches GsonConvert.fromJson, and it is parsed again on every call.
     */
    public ProductJson getProductJson() {
        if (StringUtils.isNoChars(productJson))
            return null;
        if (!StringUtils.isJSON(productJson))
            return null;
        return GsonConvert.fromJson(productJson, ProductJson.class);
    }

    public void setProductJson(String productJson) {
        this.productJson = productJson;
    }

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public int getnUpnum() {
        return nUpnum;
    }

    public void setnUpnum(int nUpnum) {
        this.nUpnum = nUpnum;
    }

    /**
     * What an unlisted type int becomes is decided by MomentType.value; nothing here checks it
     * first.
     */
    public MomentType getType() {
        return MomentType.value(type);
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getnUId() {
        return nUId;
    }

    public void setnUId(int nUId) {
        this.nUId = nUId;
    }

    public String getnLongitude() {
        return nLongitude;
    }

    public void setnLongitude(String nLongitude) {
        this.nLongitude = nLongitude;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getnLatitude() {
        return nLatitude;
    }

    public void setnLatitude(String nLatitude) {
        this.nLatitude = nLatitude;
    }

    public String getnAddress() {
        return nAddress;
    }

    public void setnAddress(String nAddress) {
        this.nAddress = nAddress;
    }

    public String getnContent() {
        return nContent;
    }

    public void setnContent(String nContent) {
        this.nContent = nContent;
    }

    public int getnCommentnum() {
        return nCommentnum;
    }

    public void setnCommentnum(int nCommentnum) {
        this.nCommentnum = nCommentnum;
    }

    public UserSimpleVo getUser() {
        return user;
    }

    public void setUser(UserSimpleVo user) {
        this.user = user;
    }


    /**
     * The shape productJson is parsed into, an int id and a name; MomentDraft reuses it for its
     * own productJson.
     */
    public static class ProductJson {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Returns the first entry of the split resUrl, or null when resUrl is null or empty; each call
     * splits resUrl again.
     */
    public String getFirstImage() {
        List<String> list = getResUrl();
        return list == null ? null : list.get(0);
    }
}
