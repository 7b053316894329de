/*
 * Builds a query dialog, anchored at the top of the screen, for loading or unloading scan records,
 * and turns its inputs into a ScanLoadAndOutQueryParam. show() inflates the layout and builds the
 * dialog only on its first call. That first call also binds the views and sets both dates to
 * today, so later calls reopen the same dialog with whatever the user last entered. Tapping search
 * closes the dialog and calls the registered OnDismissListener, whose owner then reads
 * getQueryParam(). Because that method reads the bound views, show() must have run before it.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ScanLoadAndOutQueryParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * <pre>
 *     @desc   : 装/卸车扫描查询弹出框
 * </pre>
 */

public class ReportQueryDialogZXCYYJTJ implements IQueryDialog {


    private OnDismissListener onDismissListener;

    private Context mContext;
    /**
     * Permission code; it picks the label wording here and is looked up again in getQueryParam to
     * fill the module name.
     */
    private String mCode;

    /**
     * Built once in show() and reused afterwards; dismiss() only hides it, so the same instance
     * reappears on the next show().
     */
    private BaseDialog dialog;
    //弹出View
    private View queryView;


    //装/卸车员
    private TextView mScanUsetTv;
    private EditText mScanUserEt;
    //扫描日期
    private TextView mScanDateTv;
    private EditText mScanDateBgnEt;   //开始时间
    private ImageView mScanDateBgnSelectIv;
    private EditText mScanDateEndEt;   //结束时间
    private ImageView mScanDateEndSelectIv;
    //查询
    private Button mSearchBtn;


    public ReportQueryDialogZXCYYJTJ(Context mContext, String mCode) {
        this.mCode = mCode;
        this.mContext = mContext;
    }

    @Override
    public void show() {

        if (queryView == null)
            queryView = View.inflate(mContext, R.layout.report_query_dialog_zxcywtj, null);

        // Everything in this block runs once per instance, so the default dates are set only on
        // the first show and are not reset when the dialog is reopened.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45.0F))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mScanUsetTv = queryView.findViewById(R.id.reportDialogZXYWTJ_orderSales_tv);
            mScanUserEt = queryView.findViewById(R.id.reportDialogZXYWTJ_orderSales_et);

            mScanDateTv = queryView.findViewById(R.id.reportDialogZXYWTJ_orderDate_tv);
            mScanDateBgnEt = queryView.findViewById(R.id.reportDialogZXYWTJ_orderDateBgn_et);
            mScanDateBgnSelectIv = queryView.findViewById(R.id.reportDialogZXYWTJ_orderDateBgnSelect_iv);
            mScanDateEndEt = queryView.findViewById(R.id.reportDialogZXCYWTJ_orderDateEnd_et);
            mScanDateEndSelectIv = queryView.findViewById(R.id.reportDialogZXCYWTJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogZXCYWTJ_search_btn);


            //设置默认查询参数
            mScanDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mScanDateBgnEt.setInputType(InputType.TYPE_NULL); //设置EditText不能编辑（不弹出键盘）
            mScanDateEndEt.setText(DateUtil.getCurrentDateStr());
            mScanDateEndEt.setInputType(InputType.TYPE_NULL); //设置EditText不能编辑（不弹出键盘）


            // Only the exact code "Z.02.27" selects the loading-staff and loading-time labels; any
            // other code, including a different case or spacing, gets the unloading labels.
            boolean isZC = mCode.equals("Z.02.27");
            mScanUsetTv.setText(isZC ? "装车员":"卸车员");
            mScanDateTv.setText(isZC ? "装车时间":"卸车时间");
        }

        dialog.show();

        // Runs on every show; each setOnClickListener call replaces the previous listener on that
        // view, so handlers do not pile up across reopenings.
        initEvent();
    }

    private void initEvent() {
        //开始日期选择
        mScanDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mScanDateBgnEt));
        //结束日期选择
        mScanDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mScanDateEndEt));
        //查询
        mSearchBtn.setOnClickListener(v -> {
            // Repeated taps inside the fast-click window are dropped; with no listener registered
            // the tap does nothing at all and the dialog stays open.
            if(ViewUtil.isFastClick()) return;
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * 获得查询参数
     */
    @Override
    public BaseQueryParam getQueryParam() {

        ScanLoadAndOutQueryParam queryParam = new ScanLoadAndOutQueryParam();

        // The user filter is passed exactly as typed, so an untouched field sends an empty string.
        queryParam.setInsUser(mScanUserEt.getText().toString());
        // Each date is widened to a whole day: a begin date D becomes "D 00:00:00:000" and an end
        // date D becomes "D 23:59:59:999" before conversion to Unix time, so equal begin and end
        // dates cover exactly that one day.
        queryParam.setScanTimeBgn(DateUtil.formatDateUnixFromString(mScanDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setScanTimeEnd(DateUtil.formatDateUnixFromString(mScanDateEndEt.getText().toString() + " 23:59:59:999"));

        PermissionAccess access = new PermissionAccess(mContext);
        // The module name is taken from the permission entry that matches mCode.
        queryParam.setModule(access.getPermissionByCode(mCode).getName());

        return queryParam;
    }
}
