package com.prironor.main.customer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the P11 tests share: typing, list rows, toasts and dialogs.
 */
final class P11 {

    private P11() {
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The row (item view) of the list that shows the text, or null. */
    static View row(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        View hit = AppDriver.find(list, text);
        while (hit != null && hit.getParent() != list) {
            hit = (View) hit.getParent();
        }
        return hit;
    }

    static View waitRow(Activity screen, int listId, String text) {
        AppDriver.runUntil(() -> row(screen, listId, text) != null);
        return row(screen, listId, text);
    }

    static void toast(String text) {
        AppDriver.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The showing dialog with this text. */
    static Dialog dialogWith(String text) {
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the button with this text in the showing dialog. */
    static void tapInDialog(String button) {
        AppDriver.click(AppDriver.find(dialogWith(button).getWindow().getDecorView(), button));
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
