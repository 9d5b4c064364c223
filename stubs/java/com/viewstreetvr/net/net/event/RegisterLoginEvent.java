// Stand-in for the maker's client: register-and-login finished.
package com.viewstreetvr.net.net.event;

public class RegisterLoginEvent extends ResultEvent {
    public RegisterLoginEvent(boolean success, String msg) {
        super(success, msg);
    }
}
