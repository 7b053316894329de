package com.prironor.libdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog that shows a caller's content view at a chosen place of the screen: gravity, vertical
 * offset (wy, px), margins (px) around the content and, with fillWidth, the full screen width.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private int wy;
        private int marginLeft;
        private int marginTop;
        private int marginRight;
        private int marginBottom;
        private int gravity = Gravity.CENTER;
        private boolean fillWidth;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWy(int wy) {
            this.wy = wy;
            return this;
        }

        public Builder setMargin(int left, int top, int right, int bottom) {
            this.marginLeft = left;
            this.marginTop = top;
            this.marginRight = right;
            this.marginBottom = bottom;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setFillWidth(boolean fillWidth) {
            this.fillWidth = fillWidth;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            // The inset background gives the window its padding, so the margins stay outside the
            // content while the content itself sits on white.
            window.setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.WHITE),
                    marginLeft, marginTop, marginRight, marginBottom));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.y = wy;
            params.width = fillWidth ? WindowManager.LayoutParams.MATCH_PARENT
                    : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            return dialog;
        }
    }
}
