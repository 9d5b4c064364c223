package com.zalvevex.adapter;

import com.amap.api.services.core.SuggestionCity;

/**
 * Holds the listener for a picked suggestion city (another city with results for the keyword).
 */
public class SearchSuggtionCityAdapter {

    public interface OnSuggestionCitySelectListener {
        void onSuggestionCitySelected(SuggestionCity suggestionCity);
    }
}
