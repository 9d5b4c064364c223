// Stand-in for AMap's BitmapDescriptor: a marker image from a resource or a bitmap.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    /** The image; a resource is decoded on first use, null when it cannot be. */
    public Bitmap getBitmap(Context c) {
        if (bitmap == null && resId != 0) { bitmap = BitmapFactory.decodeResource(c.getResources(), resId); }
        return bitmap;
    }
}
