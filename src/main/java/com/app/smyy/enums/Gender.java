package com.app.smyy.enums;

import java.io.Serializable;

public enum Gender implements Serializable {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2);

    private final int gender;

    Gender(int gender) {
        this.gender = gender;
    }

    /**
     * The uSex value sent to the server.
     */
    public int getGender() {
        return gender;
    }

    /**
     * Any value other than 1 or 2 maps to UNKNOWN (保密).
     */
    public static Gender value(int gender) {
        switch (gender) {
            case 1:
                return MALE;
            case 2:
                return FEMALE;
        }
        return UNKNOWN;
    }
}
