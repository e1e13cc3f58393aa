/*
 * Maps group kinds to codes 1 and 2; value(int) returns TOPIC only for 1 and GROUP for any other
 * input, including 0 or negatives.
 */
package com.app.smyy.enums;

import java.io.Serializable;

public enum GroupType implements Serializable {
    TOPIC(1),
    GROUP(2);

    private final int type;

    GroupType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static GroupType value(int type) {
        switch (type) {
            case 1:
                return TOPIC;
            default:
                return GROUP;
        }
    }
}
