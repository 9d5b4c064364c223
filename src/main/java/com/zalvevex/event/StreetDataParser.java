package com.zalvevex.event;

/**
 * Carries a street-view lookup reply ({"content":[{"ID":...}]}) to PanoramaActivity, which reads
 * the panorama id from it.
 */
public class StreetDataParser {
    private String json;

    public StreetDataParser parse(String json) {
        this.json = json;
        return this;
    }

    public String getJson() {
        return json;
    }
}
