// Stand-in for AMap's AMapLocationClientOption: once/interval and address switches.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    private long interval = 2000;
    private boolean once, needAddress = true;

    /**
     * Only Hight_Accuracy exists here and the mode is ignored; AMap's enum also offers
     * Battery_Saving and Device_Sensors.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }
    public AMapLocationClientOption setInterval(long interval) { this.interval = Math.max(1000, interval); return this; }
    public long getInterval() { return interval; }
    public AMapLocationClientOption setOnceLocation(boolean once) { this.once = once; return this; }
    public boolean isOnceLocation() { return once; }
    public AMapLocationClientOption setNeedAddress(boolean needAddress) { this.needAddress = needAddress; return this; }
    public boolean isNeedAddress() { return needAddress; }
    public AMapLocationClientOption setWifiScan(boolean wifiScan) { return this; }
    public AMapLocationClientOption setSensorEnable(boolean sensor) { return this; }
    public void setNoLocReqCgiEnable(boolean noLocReqCgi) { }
}
