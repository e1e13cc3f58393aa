/*
 * Maps verification identity kinds to codes 1 to 3, with UNKNOWN holding 0; value(int) returns
 * UNKNOWN for 0 and any other unmatched code, so value(9).getValue() is 0, not 9.
 */
package com.app.smyy.enums;

import java.io.Serializable;

public enum RealNameIdentity implements Serializable {
    PERSONAL(1),
    ENTERPRISE(2),
    BUSINESS(3),
    UNKNOWN(0);

    private final int value;

    RealNameIdentity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static RealNameIdentity value(int value) {
        switch (value) {
            case 1:
                return PERSONAL;
            case 2:
                return ENTERPRISE;
            case 3:
                return BUSINESS;
            default:
                return UNKNOWN;
        }
    }
}
