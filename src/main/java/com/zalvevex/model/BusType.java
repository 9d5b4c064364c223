/*
 * Lists the three transit kinds that a BusRouteModel can carry.
 */
package com.zalvevex.model;

public enum BusType {
    subway,
    busway,
    railway
}
