// Stand-in for an AMap-internal class: two static switches the app turns off; they change nothing here.
package com.amap.a.a.a.a;

public class a {
    public static void a(boolean on) {
    }

    public static void b(boolean on) {
    }
}
