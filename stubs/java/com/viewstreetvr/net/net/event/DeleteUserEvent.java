// Stand-in for the maker's client: account deletion finished.
package com.viewstreetvr.net.net.event;

public class DeleteUserEvent extends ResultEvent {
    public DeleteUserEvent(boolean success, String msg) {
        super(success, msg);
    }
}
