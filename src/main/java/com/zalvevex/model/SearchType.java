/*
 * Lists the three search kinds: CITY, NEARBY and LATLNG.
 */
package com.zalvevex.model;

public enum SearchType {
    CITY,
    NEARBY,
    LATLNG;
}
