/*
 * Mirrors a place search response: a numeric status, a message and a list of results. Each result
 * has a name, coordinates, ids and address parts. Every setter at every level returns this, so a
 * response can be assembled in chained calls.
 */
package com.zalvevex.model;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchBaiduPoiModel {

    /**
     * status is an int here, unlike CityBean's String status, so checks compare numbers.
     */
    private int status;
    private String message;
    /**
     * The list is null until it is set, so an empty search and an unset field both need a null or
     * empty check.
     */
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public SearchBaiduPoiModel setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public SearchBaiduPoiModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public SearchBaiduPoiModel setResult(List<ResultBean> result) {
        this.result = result;
        return this;
    }

    public static class ResultBean {

        private String name;
        /**
         * location is a nested object and stays null if it was never set, so read lat and lng
         * through a null check.
         */
        private LocationBean location;
        private String uid;
        private String city;
        private String district;
        private String business;
        private String cityid;
        private String tag;
        private String address;

        public String getName() {
            return name;
        }

        public ResultBean setName(String name) {
            this.name = name;
            return this;
        }

        public LocationBean getLocation() {
            return location;
        }

        public ResultBean setLocation(LocationBean location) {
            this.location = location;
            return this;
        }

        public String getUid() {
            return uid;
        }

        public ResultBean setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public String getCity() {
            return city;
        }

        public ResultBean setCity(String city) {
            this.city = city;
            return this;
        }

        public String getDistrict() {
            return district;
        }

        public ResultBean setDistrict(String district) {
            this.district = district;
            return this;
        }

        public String getBusiness() {
            return business;
        }

        public ResultBean setBusiness(String business) {
            this.business = business;
            return this;
        }

        public String getCityid() {
            return cityid;
        }

        public ResultBean setCityid(String cityid) {
            this.cityid = cityid;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public ResultBean setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public ResultBean setAddress(String address) {
            this.address = address;
            return this;
        }

        /**
         * One latitude and longitude pair for a result.
         */
        public static class LocationBean {

            /**
             * These are boxed Doubles, so an unset coordinate is null rather than 0.0, and
             * unboxing it into a double throws NullPointerException.
             */
            private Double lat;
            private Double lng;

            public Double getLat() {
                return lat;
            }

            public LocationBean setLat(Double lat) {
                this.lat = lat;
                return this;
            }

            public Double getLng() {
                return lng;
            }

            public LocationBean setLng(Double lng) {
                this.lng = lng;
                return this;
            }
        }
    }
}
