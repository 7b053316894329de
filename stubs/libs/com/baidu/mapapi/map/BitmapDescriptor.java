// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves. Written from this
// project's callers, called members only. There is no map engine here: the map draws nothing and
// only keeps what it is given; searches report that nothing was found.
package com.baidu.mapapi.map;

/** An icon for the map, named by its drawable resource. */
public class BitmapDescriptor {

    final int resourceId;
    final String assetName;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
        this.assetName = null;
    }

    BitmapDescriptor(String assetName) {
        this.resourceId = 0;
        this.assetName = assetName;
    }

    /** Frees the icon's bitmap; there is none here. */
    public void recycle() {
    }
}
