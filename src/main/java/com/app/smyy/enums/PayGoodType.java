/*
 * Maps purchasable kinds to codes 1 and 2, with UNKNOWN holding 3; value(int) returns UNKNOWN for
 * 3 and for every other unmatched code, never null.
 */
package com.app.smyy.enums;

import java.io.Serializable;

public enum PayGoodType implements Serializable {
    VIP(1),
    PROP(2),
    UNKNOWN(3);

    private final int value;

    PayGoodType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PayGoodType value(int value) {
        switch (value) {
            case 1:
                return VIP;
            case 2:
                return PROP;
        }
        return UNKNOWN;
    }
}
