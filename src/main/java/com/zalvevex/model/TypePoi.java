package com.zalvevex.model;

/**
 * Kind of a search result. Bus and subway lines are shown differently from places.
 */
public enum TypePoi {
    POINT,
    BUS_LINE,
    SUBWAY_LINE
}
