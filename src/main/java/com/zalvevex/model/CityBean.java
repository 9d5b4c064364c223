/*
 * Mirrors a nested response made of a status, a data wrapper and a list of cities with realtime
 * data. Each level is a plain bean with fields, getters and setters, so it can be filled field by
 * field. The outer bean and DataBean setters return void, while the city setters return this for
 * chaining.
 */
package com.zalvevex.model;

import java.util.List;

public class CityBean {

    private DataBean data;
    /**
     * The status is kept as text, so any success check has to compare strings.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * This list is null until it is set, so callers should check for null before iterating.
         */
        private List<AllRealtimeCityBean> allRealtimeCity;

        public List<AllRealtimeCityBean> getAllRealtimeCity() {
            return allRealtimeCity;
        }

        public void setAllRealtimeCity(List<AllRealtimeCityBean> allRealtimeCity) {
            this.allRealtimeCity = allRealtimeCity;
        }

        /**
         * One city entry; each setter returns this, so an entry can be built in one chain.
         */
        public static class AllRealtimeCityBean {

            private String cityName;
            private String pinyin;
            /**
             * cityVersion is a primitive int, so it reads as 0 when it was never set.
             */
            private int cityVersion;
            private String cityId;
            /**
             * hot and supportSubway are ints rather than booleans, so both read as 0 when they
             * were never set.
             */
            private int hot;
            private int supportSubway;

            public String getPinyin() {
                return pinyin;
            }

            public AllRealtimeCityBean setPinyin(String pinyin) {
                this.pinyin = pinyin;
                return this;
            }

            public int getCityVersion() {
                return cityVersion;
            }

            public AllRealtimeCityBean setCityVersion(int cityVersion) {
                this.cityVersion = cityVersion;
                return this;
            }

            public String getCityName() {
                return cityName;
            }

            public AllRealtimeCityBean setCityName(String cityName) {
                this.cityName = cityName;
                return this;
            }

            public String getCityId() {
                return cityId;
            }

            public AllRealtimeCityBean setCityId(String cityId) {
                this.cityId = cityId;
                return this;
            }

            public int getHot() {
                return hot;
            }

            public AllRealtimeCityBean setHot(int hot) {
                this.hot = hot;
                return this;
            }

            public int getSupportSubway() {
                return supportSubway;
            }

            public AllRealtimeCityBean setSupportSubway(int supportSubway) {
                this.supportSubway = supportSubway;
                return this;
            }
        }
    }
}
