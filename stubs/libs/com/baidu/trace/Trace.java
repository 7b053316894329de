// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves. Written from this
// project's callers, called members only. There is no trace service here: fences are asked for
// and none is ever reported back.
package com.baidu.trace;

/** One traced entity of a trace service. */
public class Trace {

    public final long serviceId;
    public final String entityName;
    public final boolean isNeedObjectStorage;

    public Trace(long serviceId, String entityName, boolean isNeedObjectStorage) {
        this.serviceId = serviceId;
        this.entityName = entityName;
        this.isNeedObjectStorage = isNeedObjectStorage;
    }
}
