package com.prironor.main.moduletransport.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 运输单装车, opened with the TransportHdr under its class name. The loading screen itself is not
 * in these sources, so it opens empty.
 */
public class TransportLoadingActivity extends AppCompatActivity {
}
