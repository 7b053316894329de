package com.prironor.main.core.util;

import android.app.Application;

/**
 * 全局Application: set by the application class when it starts.
 */
public class X {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application app() {
        return sApplication;
    }
}
