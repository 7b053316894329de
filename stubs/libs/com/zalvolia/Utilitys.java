/*
 * Stand-in for the ESC printer SDK's utilities (com.zalvolia.Utilitys, not served): the time
 * stamp put before logged port data.
 */
package com.zalvolia;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utilitys {

    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
    }
}
