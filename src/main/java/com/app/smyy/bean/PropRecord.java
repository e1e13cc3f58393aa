/*
 * Records one prop purchase order: order number, payment method, quantity, status and type, the
 * user id, and the prop's id, name, unit price and range stored alongside them. The class is
 * Serializable, and every field is a primitive or a String, so the whole record can go through
 * Java serialization. getPoPlay is the only getter that converts a value, mapping the raw int
 * through Payment.value; every other getter returns the field as set.
 */
package com.app.smyy.bean;

import com.app.smyy.enums.Payment;

import java.io.Serializable;

public class PropRecord implements Serializable {


    private String createTime;


    private String isDeleted;
    private String poCallback;
    /**
     * The order id is a String here, unlike the int poPpId and the int ppId of Prop.
     */
    private String poId;


    private String poNo;

    private int poNumber;

    private int poPlay;
    private int poPpId;   // 道具商品Id
    private String poPpName; //道具名称
    private float poPpPrice;//道具单价
    /**
     * Unlike in Prop, no getter here turns this into a PropRange; getPoPpRange returns the int as
     * stored.
     */
    private int poPpRange;  //道具类型
    /**
     * Kept apart from poPpPrice. Nothing here computes it from the unit price and poNumber, so
     * each value is only what its setter was given.
     */
    private float poPrice;   //支付金额

    private int poStatus;   //订单状态
    private int poType;
    private int poUId;  // UID


    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getPoCallback() {
        return poCallback;
    }

    public void setPoCallback(String poCallback) {
        this.poCallback = poCallback;
    }

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public String getPoNo() {
        return poNo;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public int getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(int poNumber) {
        this.poNumber = poNumber;
    }

    /**
     * Converts the stored int through Payment.value on every call, while setPoPlay takes the int,
     * so reading and writing this field use different types.
     */
    public Payment getPoPlay() {
        return Payment.value(poPlay);
    }

    public void setPoPlay(int poPlay) {
        this.poPlay = poPlay;
    }

    public int getPoPpId() {
        return poPpId;
    }

    public void setPoPpId(int poPpId) {
        this.poPpId = poPpId;
    }

    public String getPoPpName() {
        return poPpName;
    }

    public void setPoPpName(String poPpName) {
        this.poPpName = poPpName;
    }

    public float getPoPpPrice() {
        return poPpPrice;
    }

    public void setPoPpPrice(float poPpPrice) {
        this.poPpPrice = poPpPrice;
    }

    public int getPoPpRange() {
        return poPpRange;
    }

    public void setPoPpRange(int poPpRange) {
        this.poPpRange = poPpRange;
    }

    public float getPoPrice() {
        return poPrice;
    }

    public void setPoPrice(float poPrice) {
        this.poPrice = poPrice;
    }

    public int getPoStatus() {
        return poStatus;
    }

    public void setPoStatus(int poStatus) {
        this.poStatus = poStatus;
    }

    public int getPoType() {
        return poType;
    }

    public void setPoType(int poType) {
        this.poType = poType;
    }

    public int getPoUId() {
        return poUId;
    }

    public void setPoUId(int poUId) {
        this.poUId = poUId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
