/*
 * Wraps a list of cities, each with an adcode, a spelling and a name. The outer bean only holds
 * the list, and each CitylistBean entry is a plain bean with void setters.
 */
package com.zalvevex.model;

import java.util.List;

public class CityCodeBean {

    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CitylistBean> citylist) {
        this.citylist = citylist;
    }

    public static class CitylistBean {

        /**
         * adcode is a String rather than a number, so leading zeros are kept and comparisons are
         * textual.
         */
        private String adcode;
        private String spell;
        private String cityname;


        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getSpell() {
            return spell;
        }

        public void setSpell(String spell) {
            this.spell = spell;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }
    }
}
