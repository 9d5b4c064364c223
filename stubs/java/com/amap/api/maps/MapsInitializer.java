// Stand-in for AMap's MapsInitializer: records the init call and the cache directory.
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public final class MapsInitializer {
    public static String sdcardDir = "";
    private static Context context;

    private MapsInitializer() {
    }

    public static void initialize(Context c) throws RemoteException {
        context = c.getApplicationContext();
    }

    /** Stand-in only: the application context the map and its images use (null before any init or MapView). */
    public static Context getContext() {
        return context;
    }

    static void setContext(Context c) {
        context = c.getApplicationContext();
    }
}
