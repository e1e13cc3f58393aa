/*
 * Maps area levels from COUNTRY (1) down to DISTRICT (4); value(int) falls back to DISTRICT for
 * anything unmatched, so value(0) or value(9) also yields DISTRICT, never null.
 */
package com.app.smyy.enums;

public enum PropRange {
    COUNTRY(1),
    PROVINCE(2),
    CITY(3),
    DISTRICT(4);

    private final int value;

    PropRange(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PropRange value(int value) {
        switch (value) {
            case 1:
                return COUNTRY;
            case 2:
                return PROVINCE;
            case 3:
                return CITY;
            default:
                return DISTRICT;
        }
    }
}
