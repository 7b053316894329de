package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's initializer (the map SDK is not served): there is no map
 * engine to start, so initialize does nothing.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
