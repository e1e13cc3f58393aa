package com.app.smyy.enums;

import java.io.Serializable;

/**
 * 支付方式 of an order (poPlay / moPlay): 1 支付宝, 2 微信.
 */
public enum Payment implements Serializable {
    ALIPAY,
    WECHAT,
    UNKNOWN;

    /**
     * Any value other than 1 or 2 maps to UNKNOWN.
     */
    public static Payment value(int value) {
        switch (value) {
            case 1:
                return ALIPAY;
            case 2:
                return WECHAT;
        }
        return UNKNOWN;
    }
}
