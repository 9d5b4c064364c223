// Stand-in for AMap's AmapNaviType.
package com.amap.api.navi;

public enum AmapNaviType { DRIVER, WALK, RIDE }
