// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves. Written from this
// project's callers, called members only. There is no trace service here: fences are asked for
// and none is ever reported back.
package com.baidu.trace.api.fence;

/** One fence, of one of four shapes. */
public class FenceInfo {

    private FenceShape fenceShape;
    private DistrictFence districtFence;
    private CircleFence circleFence;
    private PolygonFence polygonFence;
    private PolylineFence polylineFence;

    public FenceShape getFenceShape() {
        return fenceShape;
    }

    public DistrictFence getDistrictFence() {
        return districtFence;
    }

    public CircleFence getCircleFence() {
        return circleFence;
    }

    public PolygonFence getPolygonFence() {
        return polygonFence;
    }

    public PolylineFence getPolylineFence() {
        return polylineFence;
    }
}
