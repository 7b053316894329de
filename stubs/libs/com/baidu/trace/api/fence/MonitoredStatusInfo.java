// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves. Written from this
// project's callers, called members only. There is no trace service here: fences are asked for
// and none is ever reported back.
package com.baidu.trace.api.fence;

/** One entity's status for one fence. */
public class MonitoredStatusInfo {

    private long fenceId;
    private MonitoredStatus monitoredStatus;

    public long getFenceId() {
        return fenceId;
    }

    public MonitoredStatus getMonitoredStatus() {
        return monitoredStatus;
    }
}
