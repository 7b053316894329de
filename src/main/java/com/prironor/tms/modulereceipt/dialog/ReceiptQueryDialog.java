/*
 * Builds a top-anchored filter dialog for transfer receipts and turns its inputs into a
 * SelectTransferReceiptHdrParam. The constructor inflates the layout, creates the dialog, looks up
 * the fields and wires their listeners; show opens it. Pressing search closes the dialog and calls
 * the registered OnDismissListener, whose handler can then read getQueryParam while the fields
 * still hold their values. A listener must be set before search is pressed. Otherwise the button
 * does nothing, and does not even close the dialog.
 */
package com.prironor.tms.modulereceipt.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.dicts.TransferStatus;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;

import org.angmarch.views.NiceSpinner;

/**
 * 回单查询Dialog
 */
public class ReceiptQueryDialog {

    private Context mContext;

    private View queryView;

    /**
     * Created once in initView; show and dismiss check it for null before use.
     */
    private BaseDialog dialog;
    //对方网点名称
    private AutoCompleteTextView mDiscDeptNameEt;
    //传送状态
    private NiceSpinner mTransportStatusSpn;
    //回单传送日期(起始日期)
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    //回单传送日期(结束日期)
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    //查询
    private Button mSearchBtn;
    //运单号
    private EditText mTrackingNumberEt;
    //传送单号
    private EditText mTransportNumberEt;
    //传送单抬头
    private EditText mTransportTitleEt;

    /**
     * Set through setOnDismissListener. While it is null, the search button is inert.
     */
    private OnDismissListener onDismissListener;

    public ReceiptQueryDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    /**
     * The null checks make the view and dialog build at most once per instance. The findViewById
     * lookups and date defaults sit inside the dialog branch, and initEvent afterwards depends on
     * those fields being assigned.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.receipt_query_dialog, null);
        }
        if (dialog == null) {

            dialog = new BaseDialog
                    .Builder(mContext)
                    // 设置高度位置，这里使用dp高度
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    //重力 位置
                    .setGravity(Gravity.TOP)
                    //宽度撑满屏幕
                    .setFillWidth(true)
                    //内容view
                    .setContentView(queryView)
                    .create();

            mDiscDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.receipt_query_disc_place_name_et);
            mTransportStatusSpn = (NiceSpinner) queryView.findViewById(R.id.receipt_query_transport_status_sp);
            mOrderDateBgnEt = (EditText) queryView.findViewById(R.id.receipt_query_orderDateBgn_et);
            mOrderDateBgnSelectIv = (ImageView) queryView.findViewById(R.id.receipt_query_orderDateBgnSelect_iv);
            mOrderDateEndEt = (EditText) queryView.findViewById(R.id.receipt_query_orderDateEnd_et);
            mOrderDateEndSelectIv = (ImageView) queryView.findViewById(R.id.receipt_query_orderDateEndSelect_iv);
            mSearchBtn = (Button) queryView.findViewById(R.id.receipt_query_query_bt);
            mTrackingNumberEt = (EditText) queryView.findViewById(R.id.receipt_query_tracking_number_et);
            mTransportNumberEt = (EditText) queryView.findViewById(R.id.receipt_query_transport_number_et);
            mTransportTitleEt = (EditText) queryView.findViewById(R.id.receipt_query_transport_title_et);

            //默认当前日期
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the keyboard from editing the date fields, so typing does not change
            // them. The icons' date pickers write into them instead.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        initEvent();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {

        // Passes the field to AccessUtil.getDeptNameByQry on every text change, so the lookup
        // reruns with each keystroke.
        mDiscDeptNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(mContext, mDiscDeptNameEt);
            }
        });
        mOrderDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));
        mSearchBtn.setOnClickListener(view -> {
            // ViewUtil.isFastClick drops a tap that follows another too closely, so a double tap
            // does not run the search handler twice.
            if (ViewUtil.isFastClick()) return;
            // The dialog is dismissed before the callback runs. Its fields keep their text, so the
            // listener can still read them through getQueryParam.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Reads the current field values. The destination department id comes from a DepartmentAccess
     * lookup by the typed name. A begin date D and end date D become D 00:00:00:000 and D
     * 23:59:59:999, so picking the same day for both covers that whole day.
     */
    public SelectTransferReceiptHdrParam getQueryParam(){
        SelectTransferReceiptHdrParam param = new SelectTransferReceiptHdrParam();
        param.setArrivedDeptId(new DepartmentAccess(mContext).queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        param.setStartTransferTime(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setEndTransferTime(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        // Maps the spinner's selected item text to a status value through
        // TransferStatus.getTransferStatus.
        param.setTransferStatus(TransferStatus.getTransferStatus(String.valueOf(mTransportStatusSpn.getSelectedItem())));
        // Text inputs are trimmed, so surrounding spaces are not sent as part of a number or
        // title.
        param.setExpressNo(mTrackingNumberEt.getText().toString().trim());
        param.setHdOrderNo(mTransportNumberEt.getText().toString().trim());
        param.setReceiptTitles(mTransportTitleEt.getText().toString().trim());
        return param;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Dismisses only a dialog that is showing, so a repeated call does nothing.
     */
    private void dismiss(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
