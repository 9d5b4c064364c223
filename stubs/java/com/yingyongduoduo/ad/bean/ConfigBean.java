// Stand-in for the ad SDK: its remote config (no ad server here, so every value stays empty).
package com.yingyongduoduo.ad.bean;

public class ConfigBean {
    public String noadkpchannel = "";
    public String noadbannerchannel = "";
    public String noadcpchannel = "";
    public String searchbaidudomestic = "";
    public String googlestreetip = "";
}
