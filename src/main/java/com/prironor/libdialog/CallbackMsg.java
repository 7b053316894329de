package com.prironor.libdialog;

/**
 * Buttons of a message dialog from {@link DialogUtil#createMessageDialog}. The dialog closes
 * itself before either method runs.
 */
public interface CallbackMsg {

    void confirmClick();

    void cancelClick();
}
