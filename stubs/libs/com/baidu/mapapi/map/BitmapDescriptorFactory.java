// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves. Written from this
// project's callers, called members only. There is no map engine here: the map draws nothing and
// only keeps what it is given; searches report that nothing was found.
package com.baidu.mapapi.map;

/** Makes map icons. */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    /** An icon from an image in the app's assets. */
    public static BitmapDescriptor fromAssetWithDpi(String assetName) {
        return new BitmapDescriptor(assetName);
    }
}
