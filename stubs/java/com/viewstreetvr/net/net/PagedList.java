// Stand-in for the maker's client: one page of a server list with the total count.
package com.viewstreetvr.net.net;

import java.util.List;

public class PagedList<T> {
    private final List<T> content;
    private final int totalElements;

    public PagedList(List<T> content, int totalElements) {
        this.content = content;
        this.totalElements = totalElements;
    }

    public List<T> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }
}
