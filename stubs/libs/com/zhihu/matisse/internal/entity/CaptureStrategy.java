// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse), which no registry serves: where a
// camera capture is saved (public or app-private pictures folder) and the FileProvider authority
// that shares the file with the camera app. Written from this project's callers.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
