// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves. Written from this
// project's callers, called members only. There is no map engine here: the map draws nothing and
// only keeps what it is given; searches report that nothing was found.
package com.baidu.mapapi.search.core;

/** A place found by a search: its name and address. */
public class PoiInfo {

    public String name;
    public String address;
}
