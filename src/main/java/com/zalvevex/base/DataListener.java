package com.zalvevex.base;

/**
 * Result callbacks of a search or data load. The flag names which request the result belongs to.
 */
public interface DataListener {
    void onMessage(String message);

    void onNoData(String flag);

    void onShowData(String flag);
}
