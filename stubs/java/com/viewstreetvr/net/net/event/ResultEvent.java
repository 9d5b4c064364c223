// Stand-in for the maker's client: base of its success/message events.
package com.viewstreetvr.net.net.event;

public class ResultEvent {
    private final boolean success;
    private final String msg;

    public ResultEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
