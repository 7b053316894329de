// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves. Written from this
// project's callers, called members only. There is no trace service here: fences are asked for
// and none is ever reported back.
package com.baidu.trace.api.fence;

import java.util.List;

/** Whether monitored entities are inside their fences. */
public class MonitoredStatusResponse {

    private String message;
    private List<MonitoredStatusInfo> monitoredStatusInfos;

    public String getMessage() {
        return message;
    }

    public List<MonitoredStatusInfo> getMonitoredStatusInfos() {
        return monitoredStatusInfos;
    }
}
