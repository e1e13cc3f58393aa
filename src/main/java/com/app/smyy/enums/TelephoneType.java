/*
 * Codes for the two phone-number flows, login (1) and bind (2); value(int) returns the bind type
 * only for 2 and the login type for every other code, including 0.
 */
package com.app.smyy.enums;

import java.io.Serializable;

public enum TelephoneType implements Serializable {
    TELEPHONE_TYPE_LOGIN(1),
    TELEPHONE_TYPE_BIND(2);

    private final int value;

    TelephoneType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TelephoneType value(int value) {
        switch (value) {
            case 2:
                return TELEPHONE_TYPE_BIND;
            default:
                return TELEPHONE_TYPE_LOGIN;
        }
    }
}
