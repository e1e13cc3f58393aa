/*
 * Keeps a post's content as a row stored by LitePal, through LitePalSupport. Each column stays
 * flat text: the setters turn lists and objects into strings, privilegeList and productJson as
 * JSON through GsonConvert and resUrl as a comma-joined string, and the getters rebuild them on
 * every read. Location is kept as doubles here, unlike the strings in Moment.
 */
package com.app.smyy.bean;

import android.text.TextUtils;

import com.app.smyy.utils.GsonConvert;
import com.app.smyy.utils.ListUtils;
import com.app.smyy.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class MomentDraft extends LitePalSupport implements Serializable {
    private String resUrl;
    private String nContent;
    private String nAddress;
    private double nLongitude;
    private double nLatitude;
    private String productJson;

    // 0公开 1仅好友 2仅关注 3部分可见（privateType）
    // 0、可以全员显示，
    // 1、只有自己和好友显示，
    // 2、只有自己和关注人显示，
    // 3、只有自己和自己设置过where(privateType="privateType") .find<GoodsFriendsCircle>();的人显示
    private int privateType;    //是否可见
    private String privilegeList; //可见人员列表

    public List<UserSimpleVo> getPrivilegeList() {
        // Only null gives null here; any other string, an empty one included, is handed to
        // GsonConvert.fromJson.
        return privilegeList == null ? null : GsonConvert.fromJson(privilegeList, new TypeToken<List<UserSimpleVo>>() {
        }.getType());
    }

    public void setPrivilegeList(List<UserSimpleVo> privilegeList) {
        // The list goes to GsonConvert.toJson even when null, whereas setResUrl and setProductJson
        // store null for a null argument.
        this.privilegeList = GsonConvert.toJson(privilegeList);
    }

    public List<String> getResUrl() {
        return TextUtils.isEmpty(resUrl) ? null : ListUtils.stringSplit2List(resUrl, ",");
    }

    public void setResUrl(List<String> resUrl) {
        // A null list stores null, which getResUrl returns as null; a list is joined with commas,
        // and getResUrl splits on the same separator when reading it back.
        this.resUrl = resUrl == null ? null : ListUtils.stringListAppend(resUrl, ",");
    }

    public Moment.ProductJson getProductJson() {
        if (StringUtils.isNoChars(productJson))
            return null;
        if (!StringUtils.isJSON(productJson))
            return null;
        return GsonConvert.fromJson(productJson, Moment.ProductJson.class);
    }

    public void setProductJson(Moment.ProductJson productJson) {
        this.productJson = productJson == null ? null : GsonConvert.toJson(productJson);
    }

    public double getnLongitude() {
        return nLongitude;
    }

    public void setnLongitude(double nLongitude) {
        this.nLongitude = nLongitude;
    }

    public double getnLatitude() {
        return nLatitude;
    }

    public void setnLatitude(double nLatitude) {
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

    public int getPrivateType() {
        return privateType;
    }

    public void setPrivateType(int privateType) {
        this.privateType = privateType;
    }

    /**
     * This overload stores JSON text that is already serialized, unchanged; a bare
     * setPrivilegeList(null) does not compile, because both overloads match a null literal.
     */
    public void setPrivilegeList(String privilegeList) {
        this.privilegeList = privilegeList;
    }
}
