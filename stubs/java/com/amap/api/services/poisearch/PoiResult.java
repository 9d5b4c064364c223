// Stand-in for AMap's PoiResult: one page of a place search.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public final class PoiResult {
    private final PoiSearch.Query query;
    private final PoiSearch.SearchBound bound;
    private final ArrayList<PoiItem> pois;
    private final int pageCount;
    private final List<SuggestionCity> suggestionCities;

    PoiResult(PoiSearch.Query query, PoiSearch.SearchBound bound, ArrayList<PoiItem> pois, int pageCount, List<SuggestionCity> suggestionCities) {
        this.query = query;
        this.bound = bound;
        this.pois = pois;
        this.pageCount = pageCount;
        this.suggestionCities = suggestionCities;
    }

    public ArrayList<PoiItem> getPois() { return pois; }
    public int getPageCount() { return pageCount; }
    public PoiSearch.Query getQuery() { return query; }
    public PoiSearch.SearchBound getBound() { return bound; }
    public List<SuggestionCity> getSearchSuggestionCitys() { return suggestionCities; }
    public List<String> getSearchSuggestionKeywords() { return new ArrayList<>(); }
}
