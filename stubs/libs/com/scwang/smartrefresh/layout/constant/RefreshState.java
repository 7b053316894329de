// Stub of SmartRefreshLayout's RefreshState (com.scwang.smartrefresh, not served).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
