// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves. Written from this
// project's callers, called members only. There is no map engine here: the map draws nothing and
// only keeps what it is given; searches report that nothing was found.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/** Draws a driving route on a map. */
public class DrivingRouteOverlay {

    protected final BaiduMap mBaiduMap;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    private DrivingRouteLine mRouteLine;

    public void setData(DrivingRouteLine routeLine) {
        this.mRouteLine = routeLine;
    }

    /** Draws the route; nothing is drawn without a map engine. */
    public void addToMap() {
    }

    /** Zooms the map to show the whole route; there is no camera to move here. */
    public void zoomToSpan() {
    }
}
