// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves. Written from this
// project's callers, called members only. There is no map engine here: the map draws nothing and
// only keeps what it is given; searches report that nothing was found.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change of the map's camera: a whole new status, or only a new centre. */
public class MapStatusUpdate {

    private final MapStatus status;
    private final LatLng center;

    MapStatusUpdate(MapStatus status, LatLng center) {
        this.status = status;
        this.center = center;
    }

    MapStatus apply(MapStatus current) {
        return status != null ? status : new MapStatus(center, current.zoom);
    }
}
