package com.app.smyy.bean;

/**
 * 会员套餐
 */
public class VipMeal {
    private int mpId;
    private String mpName;
    private float mpPrice;
    private float mpOriginalPrice;

    public int getMpId() {
        return mpId;
    }

    public String getMpName() {
        return mpName;
    }

    public float getMpPrice() {
        return mpPrice;
    }

    public float getMpOriginalPrice() {
        return mpOriginalPrice;
    }
}
