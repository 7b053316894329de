// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves. Written from this
// project's callers, called members only. There is no trace service here: fences are asked for
// and none is ever reported back.
package com.baidu.trace.api.fence;

import java.util.List;

/** The fences the trace server holds. */
public class FenceListResponse {

    private String message;
    private List<FenceInfo> fenceInfos;

    public String getMessage() {
        return message;
    }

    public int getSize() {
        return fenceInfos.size();
    }

    public List<FenceInfo> getFenceInfos() {
        return fenceInfos;
    }
}
