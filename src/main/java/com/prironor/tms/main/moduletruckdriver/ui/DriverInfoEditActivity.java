package com.prironor.tms.main.moduletruckdriver.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 驾驶员档案编辑. The transport create screen opens it to add a new entry; the archive screens
 * themselves are not in these sources, so it opens empty.
 */
public class DriverInfoEditActivity extends AppCompatActivity {
}
