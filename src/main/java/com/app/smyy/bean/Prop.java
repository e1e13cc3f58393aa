/*
 * Holds one prop item as plain fields with getters and setters: colour, description, image, name,
 * price, sort order and a free flag. Reading ppRange turns the stored int into a PropRange through
 * PropRange.value, while writing it takes the raw int, so the getter and setter for that field
 * differ in type.
 */
package com.app.smyy.bean;

import com.app.smyy.enums.PropRange;

public class Prop {

    private String createTime;
    private String updateTime;

    private String isDeleted;
    private String ppColor;  //背景颜色
    private String ppDesc;  //道具描述

    private int ppId;

    private String ppImg;
    private String ppName;

    private float ppPrice;  //道具金额

    /**
     * Stored as the raw int the setter receives. Only getPpRange converts it, and it does so again
     * on every call rather than caching the enum.
     */
    private int ppRange;  //道具类型


    private int ppSort;
    /**
     * Held as an int rather than a boolean; no code here limits which values it may take.
     */
    private int free;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getPpColor() {
        return ppColor;
    }

    public void setPpColor(String ppColor) {
        this.ppColor = ppColor;
    }

    public String getPpDesc() {
        return ppDesc;
    }

    public void setPpDesc(String ppDesc) {
        this.ppDesc = ppDesc;
    }

    public int getPpId() {
        return ppId;
    }

    public void setPpId(int ppId) {
        this.ppId = ppId;
    }

    public String getPpImg() {
        return ppImg;
    }

    public void setPpImg(String ppImg) {
        this.ppImg = ppImg;
    }

    public String getPpName() {
        return ppName;
    }

    public void setPpName(String ppName) {
        this.ppName = ppName;
    }

    public float getPpPrice() {
        return ppPrice;
    }

    public void setPpPrice(float ppPrice) {
        this.ppPrice = ppPrice;
    }


    /**
     * Returns an enum although the field is an int, so code that copies a Prop by pairing each
     * getter with its setter cannot do so for this field.
     */
    public PropRange getPpRange() {
        return PropRange.value(ppRange);
    }

    public void setPpRange(int ppRange) {
        this.ppRange = ppRange;
    }

    public int getPpSort() {
        return ppSort;
    }

    public void setPpSort(int ppSort) {
        this.ppSort = ppSort;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }
}
