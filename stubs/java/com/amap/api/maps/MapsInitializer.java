// Stand-in for AMap's map SDK initializer.
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public class MapsInitializer {
    public static String sdcardDir = "";

    public static void initialize(Context context) throws RemoteException {
    }
}
