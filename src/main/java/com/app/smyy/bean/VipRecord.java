/*
 * Records one VIP order: order number, payment method, recharge type, status and type, and the
 * user id. It also stores the moMp fields (id, name, price and duration), plus start and end dates
 * kept as Strings. It is Serializable, and every field is a primitive or a String. getMoPlay is
 * the only getter that converts a value, mapping the stored int through Payment.value; every other
 * getter returns the field as set.
 */
package com.app.smyy.bean;

import com.app.smyy.enums.Payment;

import java.io.Serializable;

public class VipRecord implements Serializable {

    private String createTime;
    private String isDeleted;
    private String moCallback;
    /**
     * moId is an int here, whereas PropRecord keeps poId as a String.
     */
    private int moId;
    /**
     * Stored on its own: nothing in the class derives startDate or endDate from it, so the three
     * are only as consistent as the values they were given.
     */
    private int moMpDuration;
    private int moMpId;
    private String moMpName;
    private float moMpPrice;
    private String moNo;
    private int moPlay;
    private int moRechargeType;
    private int moStatus;
    private int moType;

    private int moUId;
    private String updateTime;
    /**
     * Both dates are plain Strings with no parsing or format check here, so any ordering or
     * comparison of them depends on the text the caller supplies.
     */
    private String startDate;
    private String endDate;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getMoCallback() {
        return moCallback;
    }

    public void setMoCallback(String moCallback) {
        this.moCallback = moCallback;
    }

    public int getMoId() {
        return moId;
    }

    public void setMoId(int moId) {
        this.moId = moId;
    }

    public int getMoMpDuration() {
        return moMpDuration;
    }

    public void setMoMpDuration(int moMpDuration) {
        this.moMpDuration = moMpDuration;
    }

    public int getMoMpId() {
        return moMpId;
    }

    public void setMoMpId(int moMpId) {
        this.moMpId = moMpId;
    }

    public String getMoMpName() {
        return moMpName;
    }

    public void setMoMpName(String moMpName) {
        this.moMpName = moMpName;
    }

    public float getMoMpPrice() {
        return moMpPrice;
    }

    public void setMoMpPrice(float moMpPrice) {
        this.moMpPrice = moMpPrice;
    }

    public String getMoNo() {
        return moNo;
    }

    public void setMoNo(String moNo) {
        this.moNo = moNo;
    }

    /**
     * Converts through Payment.value on each call, while setMoPlay takes the raw int, so reading
     * and writing use different types. PropRecord.getPoPlay works the same way.
     */
    public Payment getMoPlay() {
        return Payment.value(moPlay);
    }

    public void setMoPlay(int moPlay) {
        this.moPlay = moPlay;
    }

    public int getMoRechargeType() {
        return moRechargeType;
    }

    public void setMoRechargeType(int moRechargeType) {
        this.moRechargeType = moRechargeType;
    }

    public int getMoStatus() {
        return moStatus;
    }

    public void setMoStatus(int moStatus) {
        this.moStatus = moStatus;
    }

    public int getMoType() {
        return moType;
    }

    public void setMoType(int moType) {
        this.moType = moType;
    }

    public int getMoUId() {
        return moUId;
    }

    public void setMoUId(int moUId) {
        this.moUId = moUId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
