// Stand-in for AMap's MarkerOptions; a Marker keeps its state in its options.
package com.amap.api.maps.model;

/**
 * Keeps only position, title, snippet, icon, anchor, rotation and info-window offset; AMap's
 * MarkerOptions also has draggable, visible, alpha and zIndex.
 */
public final class MarkerOptions {
    private LatLng position;
    private String title, snippet;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f, anchorV = 1f, rotateAngle;
    private int infoWindowOffsetX, infoWindowOffsetY;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions rotateAngle(float angle) { rotateAngle = angle; return this; }
    public MarkerOptions setInfoWindowOffset(int x, int y) { infoWindowOffsetX = x; infoWindowOffsetY = y; return this; }
    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public float getRotateAngle() { return rotateAngle; }
    public int getInfoWindowOffsetX() { return infoWindowOffsetX; }
    public int getInfoWindowOffsetY() { return infoWindowOffsetY; }
}
