package com.prironor.libdialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * App-wide dialogs. Every dialog made here becomes the current dialog: making a new one closes
 * the previous one, and {@link #dismissDialog()} closes the current one, whoever opened it.
 */
public class DialogUtil {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private static Dialog mDialog;

    /**
     * Message dialog buttons that get the dialog itself.
     */
    public interface OnDialogListener extends CallbackMsg {

        void onPositiveButtonClicked(AlertDialog alertDialog);

        void onNegativeButtonClicked(AlertDialog alertDialog);

        @Override
        default void confirmClick() {
        }

        @Override
        default void cancelClick() {
        }
    }

    /**
     * Message dialog with only a confirm action; cancel just closes it.
     */
    public interface ConfirmListener extends CallbackMsg {

        void confirm();

        @Override
        default void confirmClick() {
            confirm();
        }

        @Override
        default void cancelClick() {
        }
    }

    /**
     * Message dialog confirm and cancel actions.
     */
    public interface DialogUtilOnClick extends CallbackMsg {

        void clickConfirmThree();

        void clickCancell();

        @Override
        default void confirmClick() {
            clickConfirmThree();
        }

        @Override
        default void cancelClick() {
            clickCancell();
        }
    }

    private static void showCurrent(Dialog dialog) {
        dismissDialog();
        mDialog = dialog;
        dialog.setOnDismissListener(d -> {
            if (mDialog == d) {
                mDialog = null;
            }
        });
        dialog.show();
    }

    /**
     * Closes the current dialog, if any.
     */
    public static void dismissDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    /**
     * Busy dialog with a spinner, kept until {@link #dismissDialog()} (or back) closes it.
     */
    public static void createProgressDialog(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        showCurrent(dialog);
    }

    /**
     * Message with a confirm button and, when cancelText is not null, a cancel button. The dialog
     * closes on either button, then the callback (which may be null) is told.
     */
    public static void createMessageDialog(Context context, String message, String confirmText,
                                           String cancelText, final CallbackMsg callback) {
        final AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, confirmText, (d, which) -> {
            if (callback instanceof OnDialogListener) {
                ((OnDialogListener) callback).onPositiveButtonClicked(dialog);
            } else if (callback != null) {
                callback.confirmClick();
            }
        });
        if (cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (d, which) -> {
                if (callback instanceof OnDialogListener) {
                    ((OnDialogListener) callback).onNegativeButtonClicked(dialog);
                } else if (callback != null) {
                    callback.cancelClick();
                }
            });
        }
        showCurrent(dialog);
    }

    /**
     * Two-button dialog (one button when cancelText is null) whose callback gets the dialog.
     */
    public static void createSecondDialog(Context context, String message, String confirmText,
                                          String cancelText, final DialogCallback callback) {
        final AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, confirmText, (d, which) -> {
            if (callback != null) {
                callback.confirmClick(dialog);
            }
        });
        if (cancelText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (d, which) -> {
                if (callback != null) {
                    callback.cancelClick(dialog);
                }
            });
        }
        showCurrent(dialog);
    }

    /**
     * Same dialog as {@link #createSecondDialog}.
     */
    public static void showSecondDialog(Context context, String message, String confirmText,
                                        String cancelText, DialogCallback callback) {
        createSecondDialog(context, message, confirmText, cancelText, callback);
    }

    /**
     * Two-button dialog that closes itself before the callback is told, so callers need not
     * dismiss it.
     */
    public static void createDismissDialog(Context context, String message, String confirmText,
                                           String cancelText, final DialogCallback callback) {
        final AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, confirmText, (d, which) -> {
            dialog.dismiss();
            if (callback != null) {
                callback.confirmClick(dialog);
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (d, which) -> {
            dialog.dismiss();
            if (callback != null) {
                callback.cancelClick(dialog);
            }
        });
        showCurrent(dialog);
    }

    /**
     * Dialog with a titled text field; confirm hands over the field's text. With editable false
     * the field cannot be changed.
     */
    public static void createEtDialog(Context context, String title, boolean editable,
                                      String confirmText, String cancelText,
                                      final DialogEtCallback callback) {
        final EditText editText = new EditText(context);
        editText.setEnabled(editable);
        FrameLayout container = new FrameLayout(context);
        int padding = DensityUtils.dp2px(context, 16);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(editText);
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setView(container).create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, confirmText, (d, which) -> {
            if (callback != null) {
                callback.confirmClick(dialog, editText.getText().toString());
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (d, which) -> {
            if (callback != null) {
                callback.cancelClick(dialog);
            }
        });
        showCurrent(dialog);
    }

    /**
     * Date picker that starts at the field's date (yyyy-MM-dd, today when the field has none)
     * and writes the picked day back into the field as yyyy-MM-dd.
     */
    public static void showDateDialog(Context context, final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            try {
                calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(text));
            } catch (ParseException e) {
                calendar = Calendar.getInstance();
            }
        }
        showCurrent(new DatePickerDialog(context, (view, year, month, dayOfMonth) ->
                textView.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)));
    }
}
