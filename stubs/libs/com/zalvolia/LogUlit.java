/*
 * Stand-in for the ESC printer SDK's file log (com.zalvolia.LogUlit, not served): appends the
 * logged port data to a file under the app's external files (or, without a context, the temp
 * directory).
 */
package com.zalvolia;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogUlit {

    public static void writeFileToSDCard(Context context, byte[] data, String dirName, String fileName, boolean append, boolean newLine) {
        File root = context != null ? context.getExternalFilesDir(null) : null;
        if (root == null) {
            root = new File(System.getProperty("java.io.tmpdir"));
        }
        File dir = new File(root, dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName), append)) {
            out.write(data);
            if (newLine) {
                out.write('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
