// Stand-in for the OCR camera library com.jerry.libocr, which no registry serves. The camera is
// a device: this screen takes no photo and returns at once as cancelled.
package com.jerry.libocr.ui;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
