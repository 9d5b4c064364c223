/*
 * True only for a non-empty array in which every entry is granted. An empty array, as after an
 * interrupted request, counts as denied.
 */
package com.zalvevex.utils;

import android.content.pm.PackageManager;

public class PermissionUtils {

    public static boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
