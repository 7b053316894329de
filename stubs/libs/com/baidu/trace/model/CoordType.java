// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves. Written from this
// project's callers, called members only. There is no trace service here: fences are asked for
// and none is ever reported back.
package com.baidu.trace.model;

/** Coordinate systems. */
public enum CoordType {
    wgs84,
    gcj02,
    bd09ll
}
