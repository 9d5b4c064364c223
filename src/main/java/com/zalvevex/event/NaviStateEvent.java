package com.zalvevex.event;

/**
 * Navigation state: 2 = navigation started, 1 = navigation page exited.
 */
public class NaviStateEvent {
    private final int state;

    public NaviStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
