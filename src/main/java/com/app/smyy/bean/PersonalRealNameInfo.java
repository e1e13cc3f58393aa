/*
 * Holds one real-name verification record as plain fields with getters and setters and no logic:
 * ids for the record and its user, the name and ID-card number, two ID-card image paths, a type, a
 * status, create and update times, and a remark. Nothing is checked or converted, so the card
 * number stays text and the times stay raw strings.
 */
package com.app.smyy.bean;

public class PersonalRealNameInfo {
    /**
     * createDate : 2018-12-05T17:35:57.000+0000
     * updateDate :
     * remark :
     * rnId : 11
     * rnIdcard : 545454
     * rnIdcardPic1 : /temp/23.png
     * rnIdcardPic2 : /temp/24.png
     * rnName : test9
     * rnType : 1
     * rnUId : 161
     * status : 0
     */

    private String createDate;
    private String updateDate;
    private String remark;
    private int rnId;
    /**
     * rnIdcard is kept as a String, so its exact characters, leading zeros included, are
     * preserved; do not store it as a number.
     */
    private String rnIdcard;
    /**
     * The two picture fields hold paths as given; the sample shows server-relative paths, and
     * nothing here adds a host to them.
     */
    private String rnIdcardPic1;
    private String rnIdcardPic2;
    private String rnName;
    private int rnType;
    private int rnUId;
    /**
     * status is an int code whose meanings are not set out in this class; the sample record shows
     * 0.
     */
    private int status;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRnId() {
        return rnId;
    }

    public void setRnId(int rnId) {
        this.rnId = rnId;
    }

    public String getRnIdcard() {
        return rnIdcard;
    }

    public void setRnIdcard(String rnIdcard) {
        this.rnIdcard = rnIdcard;
    }

    public String getRnIdcardPic1() {
        return rnIdcardPic1;
    }

    public void setRnIdcardPic1(String rnIdcardPic1) {
        this.rnIdcardPic1 = rnIdcardPic1;
    }

    public String getRnIdcardPic2() {
        return rnIdcardPic2;
    }

    public void setRnIdcardPic2(String rnIdcardPic2) {
        this.rnIdcardPic2 = rnIdcardPic2;
    }

    public String getRnName() {
        return rnName;
    }

    public void setRnName(String rnName) {
        this.rnName = rnName;
    }

    public int getRnType() {
        return rnType;
    }

    public void setRnType(int rnType) {
        this.rnType = rnType;
    }

    public int getRnUId() {
        return rnUId;
    }

    public void setRnUId(int rnUId) {
        this.rnUId = rnUId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
