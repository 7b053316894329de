// Stand-in for the Matisse image picker (com.zhihu.matisse), which no registry serves. Written
// from this project's callers: they read the picked files' paths from the result Intent of the
// picker screen. A stand-in picker (or a test) returns them under EXTRA_RESULT_SELECTION_PATH.
package com.zhihu.matisse;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {

    /** Result extra: the absolute paths of the picked images (a String ArrayList). */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private Matisse() {
    }

    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<>() : paths;
    }
}
