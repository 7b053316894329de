/*
 * Wraps a non-cancelable BaseDialog in which the user picks one of two options and confirms. The
 * picked option's code and the bar number given to show are passed to the registered listener.
 * show clears the selection before each display, and confirm is blocked while a listener is set
 * and nothing is picked.
 */
package com.prironor.main.modulestock.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulestock.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDutyTypeDialog {
    private Context context;
    private BaseDialog dialog;
    private View view;
    private DictionaryAccess mAccess;
    private List<DictionaryBean> mDictionaryBeans = new ArrayList<>();
    private List<String> mList = new ArrayList<>();
    //扫描条款单号
    private String orderBarNo = "";

    private onDialogQueryClickListener listener;

    private TextView mLJTv,mCFTv;
    private Button mCancelBtn, mConfirmBtn;

    /**
     * Code of the picked option; empty means nothing is picked yet.
     */
    private String type = "";

    public SelectDutyTypeDialog(Context context) {
        this.context = context;
        initView();
    }


    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_select, null);
        }
        // The widget lookups run only when the dialog is first built, and initView is called only
        // from the constructor.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45.0F))
                    .setMargin(40, 0, 40, 0)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();
            mLJTv = view.findViewById(R.id.dialog_select_lj_tv);
            mCFTv = view.findViewById(R.id.dialog_select_cf_tv);

            mCancelBtn = view.findViewById(R.id.dialog_select_cancel_btn);
            mConfirmBtn = view.findViewById(R.id.dialog_select_confirm_btn);
        }
        // Back presses and outside taps do not close it, so only the two buttons end the dialog.
        dialog.setCancelable(false);
        initEvent();
    }

    private void initEvent() {
        mConfirmBtn.setOnClickListener(view -> {
            if (listener != null) {
                // With a listener set and no option picked, a toast is shown and the dialog stays
                // open; with no listener, confirm just closes it.
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.showToast("请选择责任类型");
                    return;
                }
                listener.queryClick(type,orderBarNo);
            }
            dismiss();
        });
        mCancelBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.dismiss();
            }
            dismiss();
        });


        // Each option highlights itself, un-highlights the other and stores its fixed code, so at
        // most one is selected and a later tap replaces the earlier code.
        mLJTv.setOnClickListener(view -> {
            mCFTv.setBackgroundResource(R.drawable.base_item_white);
            mLJTv.setBackgroundResource(R.drawable.base_item_blue);
            type = "95201";
        });

        mCFTv.setOnClickListener(view -> {
            mLJTv.setBackgroundResource(R.drawable.base_item_white);
            mCFTv.setBackgroundResource(R.drawable.base_item_blue);
            type = "95202";
        });
    }

    public void show(String orderBarNo) {
        if (dialog != null) {
            // The selection is reset on every show, so a code picked for the previous bar number
            // is never carried over.
            this.orderBarNo = orderBarNo;
            mLJTv.setBackgroundResource(R.drawable.base_item_white);
            mCFTv.setBackgroundResource(R.drawable.base_item_white);
            type = "";
            dialog.show();
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public interface onDialogQueryClickListener {
        void dismiss();

        void queryClick(String dutyType,String orderBarNo);
    }

    public void setOnDialogQueryClickListener(onDialogQueryClickListener listener) {
        this.listener = listener;
    }

    private String getQueryParam() {
        return "";
    }

}
