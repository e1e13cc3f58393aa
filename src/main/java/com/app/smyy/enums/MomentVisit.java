/*
 * Maps visibility levels to codes 1 to 3, with UNKNOWN holding -1; value(int) returns UNKNOWN for
 * any other code, so value(-1) and value(7) both give UNKNOWN, never null.
 */
package com.app.smyy.enums;

import java.io.Serializable;

public enum MomentVisit implements Serializable {
    PUBLIC(1),
    FRIEND(2),
    PRIVATE(3),
    UNKNOWN(-1);

    private final int value;

    MomentVisit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MomentVisit value(int value) {
        switch (value) {
            case 1:
                return PUBLIC;
            case 2:
                return FRIEND;
            case 3:
                return PRIVATE;
        }
        return UNKNOWN;
    }
}
