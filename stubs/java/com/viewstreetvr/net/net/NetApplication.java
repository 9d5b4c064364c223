// Stand-in for the maker's client library: its Application base class.
package com.viewstreetvr.net.net;

import android.app.Application;

public class NetApplication extends Application {
}
