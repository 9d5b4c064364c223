// Stand-in for the maker's client: a login refresh finished.
package com.viewstreetvr.net.net.event;

public class ResetLoginEvent extends ResultEvent {
    public ResetLoginEvent(boolean success, String msg) {
        super(success, msg);
    }
}
