// Stand-in for Matisse's SelectionSpec (com.zhihu.matisse), which no registry serves: the shared
// picker settings; the project's callers only keep the capture strategy in it.
package com.zhihu.matisse.internal.entity;

public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public CaptureStrategy captureStrategy;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }
}
