// Stand-in for an AMap-internal class: two static switches the app turns off.
package com.amap.a.a.a.a;

public class a {
    public static boolean switchA = true;
    public static boolean switchB = true;

    public static void a(boolean on) {
        switchA = on;
    }

    public static void b(boolean on) {
        switchB = on;
    }
}
