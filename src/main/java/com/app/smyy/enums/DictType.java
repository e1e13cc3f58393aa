/*
 * Pairs each dictionary kind with its snake_case key string, which getName returns instead of the
 * constant's own name.
 */
package com.app.smyy.enums;

public enum DictType {
    warnType("warn_type"),
    limitRange("limit_range"),
    feedbackType("feedback_type"),
    servicePhone("service_phone")
    ;

    private final String name;

    DictType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
