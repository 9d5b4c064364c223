// Stand-in for the maker's client: login or config load finished.
package com.viewstreetvr.net.net.event;

public class AutoLoginEvent extends ResultEvent {
    public AutoLoginEvent(boolean success, String msg) {
        super(success, msg);
    }
}
