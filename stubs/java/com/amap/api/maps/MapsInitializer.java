// Stand-in for AMap's MapsInitializer: holds the cache directory; initialize does nothing.
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public final class MapsInitializer {
    public static String sdcardDir = "";

    private MapsInitializer() {
    }

    public static void initialize(Context c) throws RemoteException { }
}
