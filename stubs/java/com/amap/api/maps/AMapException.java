// Stand-in for AMap's map-SDK AMapException (checked).
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) { super(message); }
}
