// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves. Written from this
// project's callers, called members only. There is no trace service here: fences are asked for
// and none is ever reported back.
package com.baidu.trace;

import android.content.Context;
import android.util.Log;

import com.baidu.trace.api.fence.CreateFenceRequest;
import com.baidu.trace.api.fence.OnFenceListener;

/** Client of the trace service; with no service to reach, requests get no answer. */
public class LBSTraceClient {

    private int gatherInterval;
    private int packInterval;

    public LBSTraceClient(Context context) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void createFence(CreateFenceRequest request, OnFenceListener listener) {
        Log.i("LBSTraceClient", "no trace service: fence " + request.fenceName + " not created");
    }
}
