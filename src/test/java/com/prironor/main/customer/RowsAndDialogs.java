package com.prironor.main.customer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.prironor.main.AppDriver;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the customer tests share: waiting for list rows, and dialogs.
 */
final class RowsAndDialogs {

    private RowsAndDialogs() {
    }

    static View waitRow(Activity screen, int listId, String text) {
        AppDriver.runUntil(() -> AppDriver.row(screen, listId, text) != null);
        return AppDriver.row(screen, listId, text);
    }

    /** Taps the button with this text in the showing dialog. */
    static void tapInDialog(String button) {
        AppDriver.click(AppDriver.find(AppDriver.dialogWith(button).getWindow().getDecorView(), button));
    }

    /** Whether a showing dialog's message contains the text. */
    static boolean dialogSays(String part) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return false;
        }
        for (String s : AppDriver.texts(d.getWindow().getDecorView())) {
            if (s.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
