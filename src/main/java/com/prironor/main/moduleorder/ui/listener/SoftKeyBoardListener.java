package com.prironor.main.moduleorder.ui.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘监听: watches the visible height of the activity's window; a drop of more than 200 px
 * means the soft keyboard opened, a rise of as much that it closed.
 */
public class SoftKeyBoardListener {

    private int mVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public SoftKeyBoardListener(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (mVisibleHeight == 0) {
                mVisibleHeight = visibleHeight;
                return;
            }
            if (mListener != null && mVisibleHeight - visibleHeight > 200) {
                mListener.keyBoardShow(mVisibleHeight - visibleHeight);
                mVisibleHeight = visibleHeight;
            } else if (mListener != null && visibleHeight - mVisibleHeight > 200) {
                mListener.keyBoardHide(visibleHeight - mVisibleHeight);
                mVisibleHeight = visibleHeight;
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        mListener = listener;
    }
}
