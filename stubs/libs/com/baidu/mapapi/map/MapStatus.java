// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves. Written from this
// project's callers, called members only. There is no map engine here: the map draws nothing and
// only keeps what it is given; searches report that nothing was found.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** The map's camera: its centre and zoom level. */
public class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng target;
        private float zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
