/*
 * Carries a user's basic profile (id, nickname, avatar, sex, number, signature, member flag,
 * distance and verification fields) and derives a verification kind from those fields in
 * getVerifyType. It is Serializable and is the base of UserSimpleVoFans, which UserSimpleVoPhone
 * extends in turn. The nested UserComparator orders UserSimpleVoFans objects by the first
 * character of their letter field, so it applies only to that subclass and its descendants.
 */
package com.app.smyy.bean;

import android.text.TextUtils;

import com.app.smyy.enums.RealNameIdentity;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 用户基本信息
 */
public class UserSimpleVo implements Serializable {

    private String distance;
    private int uSex;
    private int uId;
    private String uNickname;
    private String uHeadimg;
    private String uno;
    private int uAuthType;  // 3表示已验证
    private int uCompanyAuth;  // 3表示已验证
    private int uCompanyType;  //认证类型

    private String uSign; // 签名.
    private String uIsMember;  // 是否是会员

    public UserSimpleVo() {
    }

    /**
     * Fills only id, nickname and avatar. The int fields stay 0 and the other Strings stay null,
     * so getVerifyType on such an object returns UNKNOWN.
     */
    public UserSimpleVo(int uId, String uNickname, String uHeadimg) {
        this.uId = uId;
        this.uNickname = uNickname;
        this.uHeadimg = uHeadimg;

    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getuCompanyAuth() {
        return uCompanyAuth;
    }

    public void setuCompanyAuth(int uCompanyAuth) {
        this.uCompanyAuth = uCompanyAuth;
    }

    public int getuCompanyType() {
        return uCompanyType;
    }

    public void setuCompanyType(int uCompanyType) {
        this.uCompanyType = uCompanyType;
    }

    public String getuHeadimg() {
        return uHeadimg;
    }

    public void setuHeadimg(String uHeadimg) {
        this.uHeadimg = uHeadimg;
    }

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    public String getuIsMember() {
        return uIsMember;
    }

    public void setuIsMember(String uIsMember) {
        this.uIsMember = uIsMember;
    }

    public String getuNickname() {
        return uNickname;
    }

    public void setuNickname(String uNickname) {
        this.uNickname = uNickname;
    }

    public int getuSex() {
        return uSex;
    }

    public void setuSex(int uSex) {
        this.uSex = uSex;
    }

    public String getuSign() {
        return uSign;
    }

    public void setuSign(String uSign) {
        this.uSign = uSign;
    }

    public String getUno() {
        return uno;
    }

    public void setUno(String uno) {
        this.uno = uno;
    }

    public int getuAuthType() {
        return uAuthType;
    }

    public void setuAuthType(int uAuthType) {
        this.uAuthType = uAuthType;
    }

    /**
     * Personal verification wins: with uAuthType 3 the result is PERSONAL even if uCompanyAuth is
     * also 3. Otherwise uCompanyAuth 3 with uCompanyType 1 gives ENTERPRISE, and with 2 gives
     * BUSINESS. Any other type, or no company verification, gives UNKNOWN.
     */
    public RealNameIdentity getVerifyType() {
        if (getuAuthType() == 3) {
            return RealNameIdentity.PERSONAL;
        } else if (getuCompanyAuth() == 3) {
            if (getuCompanyType() == 1)
                return RealNameIdentity.ENTERPRISE;
            else if (getuCompanyType() == 2)
                return RealNameIdentity.BUSINESS;
            else return RealNameIdentity.UNKNOWN;

        } else {
            return RealNameIdentity.UNKNOWN;
        }
    }

    public static class UserComparator implements Comparator<UserSimpleVoFans> {

        @Override
        public int compare(UserSimpleVoFans c1, UserSimpleVoFans c2) {

            // letter may be null or empty. TextUtils.isEmpty catches both, and the value is
            // replaced with "1" so that substring below always has a character to take.
            String o1Ping = c1.getLetter();
            String o2Ping = c2.getLetter();

            if (TextUtils.isEmpty(o1Ping)) o1Ping = "1";
            if (TextUtils.isEmpty(o2Ping)) o2Ping = "1";
            // Only the first character, uppercased, decides the order, so "abc" and "Apple" fall
            // in the same group and compare equal.
            String sortO1 = o1Ping.substring(0, 1).toUpperCase();
            String sortO2 = o2Ping.substring(0, 1).toUpperCase();

            // 同一分组视为相等，保证比较结果对称
            if (sortO1.equals(sortO2)) {
                return 0;
            }
            // "@" always sorts first and "#" always last. Example: "A" against "#" finds sortO2
            // equal to "#" and returns -1, so "A" goes ahead. Empty letters become "1", and
            // "1".compareTo("A") is 49 - 65 = -16, so they sort before letters but after "@".
            if (sortO1.equals("@") || sortO2.equals("#")) {
                return -1;
            } else if (sortO1.equals("#") || sortO2.equals("@")) {
                return 1;
            } else {
                //默认的String比较
                return sortO1.compareTo(sortO2);
            }
        }
    }

}
