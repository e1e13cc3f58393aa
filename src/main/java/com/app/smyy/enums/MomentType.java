/*
 * Maps the two moment kinds to codes 1 and 2; value(int) returns null for any other code, so
 * callers must check the result.
 */
package com.app.smyy.enums;

public enum MomentType {
    MOMENT(1),
    GOOD(2);

    private final int value;

    MomentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MomentType value(int value) {
        switch (value) {
            case 1:
                return MOMENT;
            case 2:
                return GOOD;
        }
        return null;
    }
}
