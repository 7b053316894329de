package com.prironor.main.core.util.scan;

/**
 * Stand-in for this model's built-in scanner (a device): see DeviceScanStandIn.
 */
public class XdlN5Scan extends DeviceScanStandIn {
}
