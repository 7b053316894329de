package com.prironor.main.voyage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.core.R;
import com.prironor.main.core.util.zxing.ScanActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the voyage load and arrival tests do on screen: find a list row by a text it shows, type,
 * scan through the camera stand-in, answer the latest dialog.
 */
public final class RowsScanAndDialogs {

    private RowsScanAndDialogs() {
    }

    /** Waits until a row of the list shows the text (scrolling through the list), and returns that row. */
    public static View row(RecyclerView list, String text) {
        try {
            AppDriver.runUntil(() -> {
                for (int i = 0; i < list.getAdapter().getItemCount() && AppDriver.find(list, text) == null; i++) {
                    list.scrollToPosition(i);
                    ShadowLooper.idleMainLooper();
                }
                return AppDriver.find(list, text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no row " + text + " in " + AppDriver.texts(list), e);
        }
        View v = AppDriver.find(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /**
     * Taps the scan icon (again, while the screen keeps it locked), types the code into the camera
     * stand-in and returns its result to the screen.
     */
    static void scan(Activity screen, View scanIcon, String code) {
        AppDriver.runUntil(() -> {
            AppDriver.click(scanIcon);
            Intent next = shadowOf(AppDriver.app()).peekNextStartedActivity();
            return next != null && ScanActivity.class.getName().equals(next.getComponent().getClassName());
        });
        ScanActivity scan = AppDriver.nextScreen(ScanActivity.class);
        type(scan.findViewById(R.id.scan_input_et), code);
        scan.findViewById(R.id.scan_confirm_btn).performClick();
        shadowOf(screen).receiveResult(new Intent(screen, ScanActivity.class),
                shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    /** Waits for a showing dialog that shows the text. */
    static AlertDialog dialog(String text) {
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Answers the showing dialog that shows the text with one of its buttons. */
    static void answer(String text, int button) {
        AlertDialog shown = dialog(text);
        shown.getButton(button).performClick();
        AppDriver.runUntil(() -> !shown.isShowing());
    }
}
