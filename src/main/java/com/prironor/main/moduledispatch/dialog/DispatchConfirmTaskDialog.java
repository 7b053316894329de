/*
 * Shows a top-anchored filter dialog in which the user picks a delivery status and a date range,
 * then passes a DispatchCarHistoryParam to onDialogQueryClickListener when search is tapped. The
 * constructor builds the view and dialog once through initView and attaches the search handler in
 * initEvent. getQueryParam turns the spinner's label into status codes and copies the
 * DateChooseView's start and end times into one reused parameter object. Each search therefore
 * returns the same instance with updated fields.
 */
package com.prironor.main.moduledispatch.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import org.angmarch.views.NiceSpinner;

/**
 * 弹框
 */
public class DispatchConfirmTaskDialog {

    private Context context;

    private View view;
    private BaseDialog dialog;
    private NiceSpinner mStatusNsp;
    private DateChooseView mDateDv;
    private Button mSearchBtn;

    /**
     * Reused across searches; the listener receives this same object each time, so a caller that
     * keeps a reference sees later searches change it.
     */
    private DispatchCarHistoryParam mParam = new DispatchCarHistoryParam();
    /**
     * InterFace
     */
    private onDialogQueryClickListener listener;

    /**
     * Constructor
     * @param context
     */
    public DispatchConfirmTaskDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * 初始化Dialog视图
     */
    private void initView() {

        if (view == null)
            view = View.inflate(context, R.layout.dispatch_dialog_dispatch_confirm_task, null);

        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();
            mStatusNsp = view.findViewById(R.id.dialog_dispatchConfirmTask_status_nsp);
            mDateDv = (DateChooseView) view.findViewById(R.id.dialog_dispatchConfirmTask_date_dv);
            mSearchBtn = (Button) view.findViewById(R.id.dialog_dispatchConfirmTask_search_btn);
        }
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {

        mSearchBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Without a listener the tap only closes the dialog.
            if (listener != null) {
                listener.queryClick(getQueryParam());
            }
            dismiss();
        });
    }

    /**
     * getParamValue
     * @return
     */
    private DispatchCarHistoryParam getQueryParam() {

        // Maps the spinner label to the status filter: "全部" (all) sends both codes joined by a
        // comma, while "派送中" (in delivery) and "派送完成" (delivery completed) send one code each. Any
        // other label leaves the previous status in place, since the object is reused.
        if ("全部".equals(String.valueOf(mStatusNsp.getSelectedItem())))
            mParam.setDeliveryStatus("16303,16302");
        else if ("派送中".equals(String.valueOf(mStatusNsp.getSelectedItem())))
            mParam.setDeliveryStatus("16302");
        else if ("派送完成".equals(String.valueOf(mStatusNsp.getSelectedItem())))
            mParam.setDeliveryStatus("16303");

        // The date range is read on every search, whichever status branch ran.
        mParam.setDeliveryTimeBegIn(mDateDv.getBgnTime());
        mParam.setDeliveryTimeEnd(mDateDv.getEndTime());
        return mParam;
    }

    /**
     * 弹出Dialog
     */
    public void show() {
        // Nothing is reset here, so the spinner and dates keep the previous search's choices when
        // the dialog reopens.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 关闭Dialog
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * listener
     */
    public interface onDialogQueryClickListener {
        void queryClick(DispatchCarHistoryParam dispatchCarHistoryParam);
    }

    public void setOnDialogQueryClickListener(DispatchConfirmTaskDialog.onDialogQueryClickListener listener) {
        this.listener = listener;
    }
}
