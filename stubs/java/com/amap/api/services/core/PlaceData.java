// Stand-in internal (not an AMap class): the place data behind the AMap stand-in's search, geocoding and map POIs.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlaceData {
    public static final class City {
        public String name, province, citycode, adcode;
        public final Map<String, String> districts = new LinkedHashMap<>();
    }

    public static final class Place {
        public String id, name, type, address, adcode;
        public double lat, lng;
        public String[] floors;
        public City city;

        public String district() {
            String d = city.districts.get(adcode);
            return d == null ? "" : d;
        }
    }

    /** What a reverse geocode finds at a point. */
    public static final class Address {
        public String province = "", city = "", adcode = "", formatted = "";
        public Place nearest;
    }

    private static List<Place> places;
    private static Map<String, String> categories;

    private PlaceData() {
    }

    private static synchronized void load() {
        if (places != null) return;
        // Every search, geocoding and place result comes from the bundled amap_places.json, which
        // is read once on first use. AMap's search SDK queries its online service instead.
        try (InputStream in = PlaceData.class.getClassLoader().getResourceAsStream("amap_places.json")) {
            JSONObject root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> cats = new LinkedHashMap<>();
            JSONObject jc = root.getJSONObject("categories");
            for (Iterator<String> it = jc.keys(); it.hasNext(); ) {
                String k = it.next();
                cats.put(k, jc.getString(k));
            }
            List<Place> ps = new ArrayList<>();
            JSONArray ja = root.getJSONArray("cities");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject o = ja.getJSONObject(i);
                City c = new City();
                c.name = o.getString("name");
                c.province = o.getString("province");
                c.citycode = o.getString("citycode");
                c.adcode = o.getString("adcode");
                JSONObject d = o.getJSONObject("districts");
                for (Iterator<String> it = d.keys(); it.hasNext(); ) {
                    String k = it.next();
                    c.districts.put(k, d.getString(k));
                }
                JSONArray pa = o.getJSONArray("places");
                for (int j = 0; j < pa.length(); j++) {
                    JSONArray a = pa.getJSONArray(j);
                    Place p = new Place();
                    p.id = String.format("B0%s%04d", c.citycode, j);
                    p.name = a.getString(0);
                    p.type = a.getString(1);
                    p.address = a.getString(2);
                    p.adcode = a.getString(3);
                    p.lat = a.getDouble(4);
                    p.lng = a.getDouble(5);
                    p.floors = a.length() > 6 ? a.getString(6).split(",") : null;
                    p.city = c;
                    ps.add(p);
                }
            }
            categories = cats;
            places = ps;
        } catch (Exception e) {
            throw new IllegalStateException("amap_places.json unreadable", e);
        }
    }

    public static List<Place> places() {
        load();
        return places;
    }

    public static Map<String, String> categories() {
        load();
        return categories;
    }

    public static double distance(double lat1, double lng1, double lat2, double lng2) { return AMapUtils.calculateLineDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2)); }

    /** AMap type codes are hierarchical: 050000 covers 05xxxx, 060100 covers 0601xx; "a|b" lists alternatives. */
    public static boolean typeMatches(String type, String query) {
        for (String q : query.split("\\|")) {
            q = q.trim();
            if (q.length() != 6) continue;
            String prefix = q.endsWith("0000") ? q.substring(0, 2) : q.endsWith("00") ? q.substring(0, 4) : q;
            if (type.startsWith(prefix)) return true;
        }
        return false;
    }

    /** Type codes of the categories whose name the keyword holds, e.g. "附近公厕" -> 200300. */
    public static List<String> categoryCodes(String keyword) {
        List<String> codes = new ArrayList<>();
        if (keyword == null) return codes;
        for (Map.Entry<String, String> e : categories().entrySet()) {
            if (keyword.contains(e.getKey())) codes.add(e.getValue());
        }
        return codes;
    }

    /** A city given by name ("北京", "北京市"), city code ("010") or adcode (city or district). */
    public static boolean cityMatches(City c, String q) {
        if (q == null || q.trim().isEmpty()) return true;
        q = q.trim();
        if (q.equals(c.citycode) || q.equals(c.adcode)) return true;
        if (q.matches("\\d{6}")) {
            int n = c.adcode.endsWith("0000") ? 2 : 4;
            return q.startsWith(c.adcode.substring(0, n));
        }
        return c.name.startsWith(q) || q.startsWith(c.name);
    }

    /** The nearest place within maxMetres whose type matches typeCode (null: any), or null. */
    public static Place nearest(double lat, double lng, double maxMetres, String typeCode) {
        Place best = null;
        double bestD = maxMetres;
        for (Place p : places()) {
            if (typeCode != null && !typeMatches(p.type, typeCode)) continue;
            double d = distance(lat, lng, p.lat, p.lng);
            if (d <= bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    /** Reverse geocode: the city within 60 km and the nearest place in it; empty fields elsewhere. */
    public static Address describe(double lat, double lng) {
        Address a = new Address();
        Place p = nearest(lat, lng, 60000, null);
        if (p == null) return a;
        City c = p.city;
        a.province = c.province;
        a.city = c.name;
        boolean close = distance(lat, lng, p.lat, p.lng) <= 3000;
        a.adcode = close ? p.adcode : c.adcode;
        String district = close ? p.district() : "";
        a.nearest = close ? p : null;
        a.formatted = (c.province.equals(c.name) ? "" : c.province) + c.name + district + (close ? p.address : "");
        return a;
    }

    /** The street part of an address ("景山前街4号" -> "景山前街"), or null when there is none. */
    public static String street(String address) {
        String s = address.replaceAll("[甲乙]?\\d.*$", "");
        return s.matches(".*(街|路|道|巷|胡同|里)") ? s : null;
    }
}
