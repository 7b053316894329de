// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves. Written from this
// project's callers, called members only. There is no trace service here: fences are asked for
// and none is ever reported back.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.LatLng;

import java.util.List;

/** A fence given by its corner points. */
public class PolylineFence {

    private List<LatLng> vertexes;

    public List<LatLng> getVertexes() {
        return vertexes;
    }
}
