package com.prironor.libdialog;

import android.app.Dialog;

/**
 * Buttons of an input dialog. Confirm also gets the text typed into the dialog.
 */
public interface DialogEtCallback {

    void confirmClick(Dialog dialog, String etContent);

    void cancelClick(Dialog dialog);
}
