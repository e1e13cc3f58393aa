/*
 * Holds one user's profile, account state and a token string as a Serializable bean: ids, contact
 * and location fields, membership, authentication state and display details. Every accessor reads
 * or writes one field except getuSex, which maps the stored int to a Gender through Gender.value,
 * so the getter and setter types differ. Birthday, membership end and distance stay raw strings,
 * so nothing here parses or compares them. Serializing an instance writes every field, the token
 * included.
 */
package com.app.smyy.bean;

import com.app.smyy.enums.Gender;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    /**
     * uAreaId : 0
     * uBirthday : 2018-12-02T15:23:08.778Z
     * uCityId : 0
     * uHeadimg : string
     * uId : 0
     * uMemberendtime : 2018-12-02T15:23:08.778Z
     * uMobile : string
     * uNickname : string
     * uOpenid : string
     * uProvinceId : 0
     * uSex : 0
     * uSign : string
     * uToken : string
     * uUninid : string
     */

    private int uAreaId;
    /**
     * uBirthday and uMemberendtime stay raw strings in the ISO-8601 form the sample shows, with
     * milliseconds, so comparing either with the current time needs parsing first.
     */
    private String uBirthday;
    private int uCityId;
    private String uHeadimg;
    private int uId;
    private String uMemberendtime;
    private String uMobile;
    private String uNickname;
    /**
     * uOpenid and uUninid are kept as separate strings next to uMobile; none of them is checked or
     * derived here.
     */
    private String uOpenid;
    private int uProvinceId;
    private int uSex;
    private String uSign;
    /**
     * uToken is an ordinary field, so it is written out whenever a LoginInfo is serialized and is
     * carried by every copy of the object.
     */
    private String uToken;
    private String uUninid;
    /**
     * uIsMember is a String, so membership is tested by comparing text, not numbers.
     */
    private String uIsMember;//111会员
    private int uAuthType;//0未认证，1个人实名，2企业实名
    private int uCompanyAuth;//0无资质，1待审核，2已通过，3已拒绝，4已过期（仅需企业实名时可用）
    /**
     * distance keeps its value as a string, so any arithmetic or sorting by distance needs a
     * numeric parse first.
     */
    private String distance;//距离：单位：km
    private int uCompanyType;//认证主体 1 法人 2公司
    private String uno;
    private String uBackimg;

    public String getuBackimg() {
        return uBackimg;
    }

    public void setuBackimg(String uBackimg) {
        this.uBackimg = uBackimg;
    }

    public String getUno() {
        return uno;
    }

    public void setUno(String uno) {
        this.uno = uno;
    }

    public int getuCompanyType() {
        return uCompanyType;
    }

    public void setuCompanyType(int uCompanyType) {
        this.uCompanyType = uCompanyType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getuOpenid() {
        return uOpenid;
    }

    public void setuOpenid(String uOpenid) {
        this.uOpenid = uOpenid;
    }

    /**
     * Gender.value decides what an unknown or unset uSex, which defaults to 0, becomes; this class
     * passes the int through unchecked.
     */
    public Gender getuSex() {
        return Gender.value(uSex);
    }

    public void setuSex(int uSex) {
        this.uSex = uSex;
    }

    public int getuProvinceId() {
        return uProvinceId;
    }

    public void setuProvinceId(int uProvinceId) {
        this.uProvinceId = uProvinceId;
    }

    public int getuCityId() {
        return uCityId;
    }

    public void setuCityId(int uCityId) {
        this.uCityId = uCityId;
    }

    public int getuAreaId() {
        return uAreaId;
    }

    public void setuAreaId(int uAreaId) {
        this.uAreaId = uAreaId;
    }

    public int getuAuthType() {
        return uAuthType;
    }

    public void setuAuthType(int uAuthType) {
        this.uAuthType = uAuthType;
    }

    public int getuCompanyAuth() {
        return uCompanyAuth;
    }

    public void setuCompanyAuth(int uCompanyAuth) {
        this.uCompanyAuth = uCompanyAuth;
    }

    public String getuIsMember() {
        return uIsMember;
    }

    public void setuIsMember(String uIsMember) {
        this.uIsMember = uIsMember;
    }

    public String getuUninid() {
        return uUninid;
    }

    public void setuUninid(String uUninid) {
        this.uUninid = uUninid;
    }

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    public String getuMobile() {
        return uMobile;
    }

    public void setuMobile(String uMobile) {
        this.uMobile = uMobile;
    }

    public String getuSign() {
        return uSign;
    }

    public void setuSign(String uSign) {
        this.uSign = uSign;
    }

    public String getuBirthday() {
        return uBirthday;
    }

    public void setuBirthday(String uBirthday) {
        this.uBirthday = uBirthday;
    }

    public String getuToken() {
        return uToken;
    }

    public void setuToken(String uToken) {
        this.uToken = uToken;
    }

    public String getuNickname() {
        return uNickname;
    }

    public void setuNickname(String uNickname) {
        this.uNickname = uNickname;
    }

    public String getuHeadimg() {
        return uHeadimg;
    }

    public void setuHeadimg(String uHeadimg) {
        this.uHeadimg = uHeadimg;
    }

    public String getuMemberendtime() {
        return uMemberendtime;
    }

    public void setuMemberendtime(String uMemberendtime) {
        this.uMemberendtime = uMemberendtime;
    }
}
