/*
 * Subclass of the map SDK's DrivingRouteOverlay that only passes the BaiduMap to its parent.
 */
package com.prironor.main.libbaidumap.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;

public class MyDrivingRouteOverlay extends DrivingRouteOverlay {
    public MyDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
