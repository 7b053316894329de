// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves. Written from this
// project's callers, called members only. There is no trace service here: fences are asked for
// and none is ever reported back.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;

import java.util.List;

/** A request to create a fence on the trace server. */
public class CreateFenceRequest {

    public final String fenceName;
    public final List<LatLng> vertexes;

    private CreateFenceRequest(String fenceName, List<LatLng> vertexes) {
        this.fenceName = fenceName;
        this.vertexes = vertexes;
    }

    public static CreateFenceRequest buildServerPolygonRequest(int tag, long serviceId, String fenceName,
            String monitoredPerson, List<LatLng> vertexes, int denoise, CoordType coordType) {
        return new CreateFenceRequest(fenceName, vertexes);
    }
}
