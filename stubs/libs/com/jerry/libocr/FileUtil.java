// Stand-in for the OCR camera library com.jerry.libocr, which no registry serves. Written from
// this project's callers: where the camera screen saves the photo it takes.
package com.jerry.libocr;

import android.content.Context;

import java.io.File;

public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
