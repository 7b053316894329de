// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves. Written from this
// project's callers, called members only. There is no trace service here: fences are asked for
// and none is ever reported back.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.LatLng;

/** A round fence. */
public class CircleFence {

    private long fenceId;
    private LatLng center;
    private double radius;
    private int denoise;
    private String monitoredPerson;

    public long getFenceId() {
        return fenceId;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getDenoise() {
        return denoise;
    }

    public String getMonitoredPerson() {
        return monitoredPerson;
    }
}
