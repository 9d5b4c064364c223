package com.zalvevex.model;

/**
 * Travel modes of a route. getInt() is the value stored under the "routeType" preference.
 */
public enum NavigationType {
    HISTORY(-1),
    WALK(2),
    DRIVE(0),
    BUS(1),
    BIKE(3);

    private final int value;

    NavigationType(int value) {
        this.value = value;
    }

    public int getInt() {
        return value;
    }
}
