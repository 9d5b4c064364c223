/*
 * Static facade over PreferenceUtils that stores location state, search/route/navigation
 * histories, home and company POIs, and route favorites as strings. Search keywords are joined
 * with "/". Route history, navigation history and favorites are saved as JSON objects joined with
 * "<#>". Each history is kept most-recent-first, has duplicates moved to the front, and is trimmed
 * to 20 entries on save. History getters return null when nothing is stored, while
 * getRouteFavorites returns an empty list. Every add or remove reloads the full list, changes it,
 * and writes the whole string back.
 */
package com.zalvevex.data;

import android.text.TextUtils;
import android.util.Log;

import com.zalvevex.model.PoiBean;
import com.zalvevex.model.RouteHistoryBean;
import com.zalvevex.utils.PreferenceUtils;
import com.zalvevex.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStorage {
    //当前城市
    public static void setCity(String city) {
        PreferenceUtils.put("city", city);
    }

    public static String getCity() {
        // Returns the default city when none has been saved.
        return (String) PreferenceUtils.get("city", "北京");
    }

    //城市编码
    public static void setCityCode(String code) {
        PreferenceUtils.put("cityCode", code);
    }

    public static String getCityCode() {
        // Returns the default city code when none has been saved.
        return (String) PreferenceUtils.get("cityCode", "4403");
    }

    //省份
    public static void setProvince(String province) {
        PreferenceUtils.put("province", province);
    }

    public static String getProvince() {
        return (String) PreferenceUtils.get("province", "");
    }

    //二级城市
    public static String getSecondaryCity() {
        // Falls back to the current city while the "city2" key is unset; no setter for that key
        // appears in this class.
        return (String) PreferenceUtils.get("city2", getCity());
    }

    //当前经度
    public static void setLongitude(double longitude) {
        // Stored as a string by concatenation and parsed back with Double.parseDouble, so a
        // non-numeric stored value would throw NumberFormatException on read.
        PreferenceUtils.put("longitude", longitude + "");
    }

    public static double getLongitude() {
        // Returns a fixed fallback longitude when no value is stored.
        String value = (String) PreferenceUtils.get("longitude", "");
        if (value == null || value.isEmpty())
            return 116.403963;
        return Double.parseDouble(value);
    }

    //当前纬度
    public static void setLatitude(double latitude) {
        PreferenceUtils.put("latitude", latitude + "");
    }

    public static double getLatitude() {
        // Returns a fixed fallback latitude when no value is stored.
        String value = (String) PreferenceUtils.get("latitude", "");
        if (value == null || value.isEmpty())
            return 39.915119;
        return Double.parseDouble(value);
    }

    //添加搜索历史
    public static void addSearchHistory(String keyword) {
        LinkedList<String> history = getSearchHistory();
        if (history == null) {
            history = new LinkedList<String>();
        }
        // Moves an existing keyword to the front instead of duplicating it. Example: [b, a, c]
        // plus a gives [b, c], then [a, b, c].
        history.remove(keyword);
        history.addFirst(keyword);
        saveSearchHistory(history);
    }

    //移除搜索历史
    public static void removeSearchHistory(String keyword) {
        if (keyword == null || keyword.isEmpty())
            return;

        LinkedList<String> history = getSearchHistory();
        if (history == null)
            return;

        history.remove(keyword);
        saveSearchHistory(history);
    }

    //保存搜索历史
    public static void saveSearchHistory(LinkedList<String> history) {
        if (history == null || history.isEmpty()) {
            PreferenceUtils.put("search_history", "");
        } else {
            // Drops the oldest entries from the tail until 20 remain; this mutates the list the
            // caller passed in.
            while (history.size() > 20)
                history.removeLast();
            // Keywords are stored in list order joined by "/", and getSearchHistory splits them on
            // the same delimiter.
            String value = StringUtils.join(history, "/");
            PreferenceUtils.put("search_history", value);
        }
    }

    //获取搜索历史
    public static LinkedList<String> getSearchHistory() {
        String value = (String) PreferenceUtils.get("search_history", "");
        if (!TextUtils.isEmpty(value)) {
            String[] tokens = StringUtils.split(value, "/");
            if (tokens.length > 0) {
                LinkedList<String> history = new LinkedList<String>();
                Collections.addAll(history, tokens);
                return history;
            }
        }

        // Returns null instead of an empty list, so callers must null-check, as addSearchHistory
        // and removeSearchHistory do.
        return null;
    }

    //添加路线搜索历史
    public static void addRouteHistory(RouteHistoryBean bean) throws JSONException {
        LinkedList<RouteHistoryBean> history = getRouteHistory();
        if (history == null) {
            history = new LinkedList<RouteHistoryBean>();
        }

        // Duplicate detection relies on RouteHistoryBean.equals; the log records whether the old
        // copy was actually removed.
        if (history.contains(bean)) {
            Log.e("remove", "remove = " + history.remove(bean));
        }

        history.addFirst(bean);
        saveRouteHistory(history);
    }

    //移除路线搜索历史
    public static void removeRouteHistory(RouteHistoryBean bean)
            throws JSONException {
        if (bean == null)
            return;

        LinkedList<RouteHistoryBean> history = getRouteHistory();
        if (history == null)
            return;

        history.remove(bean);
        saveRouteHistory(history);
    }

    //保存路线搜索历史
    public static void saveRouteHistory(LinkedList<RouteHistoryBean> history)
            throws JSONException {
        if (history == null || history.isEmpty()) {
            PreferenceUtils.put("route_history", "");
        } else {
            while (history.size() > 20)
                history.removeLast();
            List<String> jsonArray = new ArrayList<String>();
            for (int i = 0; i < history.size(); i++) {
                RouteHistoryBean bean = history.get(i);
                // A JSONException from toJSON propagates, and in that case nothing is written, so
                // the stored history stays unchanged.
                jsonArray.add(bean.toJSON().toString());
            }
            String value = StringUtils.join(jsonArray, "<#>");
            PreferenceUtils.put("route_history", value);
        }
    }

    //获取路线搜索历史
    public static LinkedList<RouteHistoryBean> getRouteHistory()
            throws JSONException {
        String value = (String) PreferenceUtils.get("route_history", "");
        if (!TextUtils.isEmpty(value)) {
            String[] jsonArray = StringUtils.split(value, "<#>");
            if (jsonArray.length > 0) {
                LinkedList<RouteHistoryBean> history = new LinkedList<RouteHistoryBean>();
                for (String v : jsonArray) {
                    RouteHistoryBean bean = new RouteHistoryBean();
                    // A single malformed entry throws and aborts the whole read, unlike
                    // getRouteFavorites, which skips bad entries one by one.
                    bean.fromJSON(new JSONObject(v));
                    history.add(bean);
                }
                return history;
            }
        }

        return null;
    }

    /**
     * 添加导航搜索历史
     * @param bean
     * @throws JSONException
     */
    public static void addNavigationHistory(RouteHistoryBean bean) throws JSONException {
        // Same move-to-front logic as addRouteHistory, but stored under the "navigation_history"
        // key.
        LinkedList<RouteHistoryBean> history = getNavigationHistory();
        if (history == null) {
            history = new LinkedList<RouteHistoryBean>();
        }

        if (history.contains(bean)) {
            Log.e("remove", "remove = " + history.remove(bean));
        }

        history.addFirst(bean);
        saveNavigationHistory(history);
    }

    //移除导航搜索历史
    public static void removeNavigationHistory(RouteHistoryBean bean)
            throws JSONException {
        if (bean == null)
            return;

        LinkedList<RouteHistoryBean> history = getNavigationHistory();
        if (history == null)
            return;

        history.remove(bean);
        saveNavigationHistory(history);
    }

    //保存导航搜索历史
    public static void saveNavigationHistory(LinkedList<RouteHistoryBean> history)
            throws JSONException {
        if (history == null || history.isEmpty()) {
            PreferenceUtils.put("navigation_history", "");
        } else {
            // Same 20-entry cap as the other histories, trimming the oldest entries from the tail.
            while (history.size() > 20)
                history.removeLast();
            List<String> jsonArray = new ArrayList<String>();
            for (int i = 0; i < history.size(); i++) {
                RouteHistoryBean bean = history.get(i);
                jsonArray.add(bean.toJSON().toString());
            }
            String value = StringUtils.join(jsonArray, "<#>");
            PreferenceUtils.put("navigation_history", value);
        }
    }

    //获取导航搜索历史
    public static LinkedList<RouteHistoryBean> getNavigationHistory()
            throws JSONException {
        String value = (String) PreferenceUtils.get("navigation_history", "");
        if (!TextUtils.isEmpty(value)) {
            String[] jsonArray = StringUtils.split(value, "<#>");
            // Reads entries back in saved order, so the most recent entry is first.
            if (jsonArray.length > 0) {
                LinkedList<RouteHistoryBean> history = new LinkedList<RouteHistoryBean>();
                for (String v : jsonArray) {
                    RouteHistoryBean bean = new RouteHistoryBean();
                    bean.fromJSON(new JSONObject(v));
                    history.add(bean);
                }
                return history;
            }
        }

        return null;
    }

    /**
     * 设置家位置
     * @param poi
     */
    public static void setHomePoi(PoiBean poi) {
        // Passing null clears the home POI by storing an empty string, after which getHomePoi
        // returns null.
        if (poi == null) {
            PreferenceUtils.put("home_poi", "");
        } else {
            try {
                PreferenceUtils.put("home_poi", poi.toJSON().toString());
            } catch (JSONException e) {
                // If serialisation fails, only the stack trace is printed and the previously
                // stored home POI stays in place.
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取家位置
     */
    public static PoiBean getHomePoi() {
        String value = null;
        try {
            value = (String) PreferenceUtils.get("home_poi", "");
            if (!TextUtils.isEmpty(value)) {
                PoiBean poi = new PoiBean();
                // A stored value that cannot be parsed is reported and treated as "no home POI",
                // returning null.
                poi.fromJSON(new JSONObject(value));
                return poi;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 设置公司位置
     * @param poi
     */
    public static void setCompanyPoi(PoiBean poi) {
        if (poi == null) {
            // Passing null clears the company POI in the same way as setHomePoi.
            PreferenceUtils.put("company_poi", "");
        } else {
            try {
                PreferenceUtils.put("company_poi", poi.toJSON().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取公司位置
     */
    public static PoiBean getCompanyPoi() {
        String value = null;
        try {
            value = (String) PreferenceUtils.get("company_poi", "");
            if (!TextUtils.isEmpty(value)) {
                PoiBean poi = new PoiBean();
                // Returns null both when nothing is stored and when the stored JSON cannot be
                // parsed.
                poi.fromJSON(new JSONObject(value));
                return poi;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 保存路径收藏点
     * @param pois
     * @throws JSONException
     */
    public static void saveRouteFavorites(List<PoiBean> pois) throws JSONException {
        // Favorites have no 20-entry cap, unlike the histories, and are saved in the order given.
        if (pois == null || pois.isEmpty()) {
            PreferenceUtils.put("route_favorite", "");
        } else {
            List<String> jsonArray = new ArrayList<String>();
            for (int i = 0; i < pois.size(); i++) {
                PoiBean bean = pois.get(i);
                jsonArray.add(bean.toJSON().toString());
            }
            String value = StringUtils.join(jsonArray, "<#>");
            PreferenceUtils.put("route_favorite", value);
        }
    }

    /**
     * 获取路线收藏点
     */
    public static List<PoiBean> getRouteFavorites() {
        // Never returns null: with nothing stored the list is empty, and an entry that fails to
        // parse is skipped while the rest are kept.
        List<PoiBean> favorites = new ArrayList<>();

        String value = (String) PreferenceUtils.get("route_favorite", "");
        if (!TextUtils.isEmpty(value)) {
            String[] jsonArray = StringUtils.split(value, "<#>");
            if (jsonArray.length > 0) {
                for (String v : jsonArray) {
                    PoiBean bean = new PoiBean();
                    try {
                        bean.fromJSON(new JSONObject(v));
                        favorites.add(bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return favorites;
    }
}
