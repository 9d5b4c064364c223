// Stand-in for the maker's client: the Application base class the app extends.
package com.viewstreetvr.net.net;

import android.app.Application;

public class NetApplication extends Application {
}
