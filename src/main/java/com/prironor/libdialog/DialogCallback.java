package com.prironor.libdialog;

import android.app.Dialog;

/**
 * Buttons of a two-button dialog. Each method gets the dialog that was clicked.
 */
public interface DialogCallback {

    void confirmClick(Dialog dialog);

    void cancelClick(Dialog dialog);
}
