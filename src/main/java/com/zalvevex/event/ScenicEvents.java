package com.zalvevex.event;

/**
 * One result type per scenic source, so each list only takes its own results.
 */
public class ScenicEvents {
    public static class SearchEvent extends SearchResultEvent {
    }

    public static class DefaultEvent extends SearchResultEvent {
    }

    public static class BaiduEvent extends SearchResultEvent {
    }

    public static class BaiduUserEvent extends SearchResultEvent {
    }

    public static class Yun720Event extends SearchResultEvent {
    }

    public static class GoogleEvent extends SearchResultEvent {
    }
}
