/*
 * Builds and shows a full-width query dialog pinned to the top of the screen for a sign-in summary
 * report, then turns what the user entered into a CustSigninSumReportQueryParam. On its first
 * call, show() inflates the layout and creates the dialog, binds every widget and wires listeners
 * once through initEvent. Later calls just redisplay the same dialog, so entered values persist
 * between showings. Typing in either department box or the operator box triggers a cache lookup
 * through AccessUtil. The two date boxes change only through a date picker. Pressing search closes
 * the dialog and notifies the registered OnDismissListener, and getQueryParam reads the widgets,
 * so show() must have run first to bind them.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.CustSigninSumReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * 签收签单统计报表
 */
public class ReportQueryDialogTHTJ implements IQueryDialog {

    /**
     * Used to inflate the layout, build the dialog and open the cache accessors; held for the
     * object's lifetime.
     */
    private Context mContext;
    private BaseDialog dialog;
    /**
     * Set through setOnDismissListener; while it is null the search button does nothing and the
     * dialog stays open.
     */
    private OnDismissListener onDismissListener;
    /**
     * Inflated once in show() and reused, so widget contents survive dismissing and reshowing.
     */
    private View queryView;

    private AutoCompleteTextView mBillDeptNameEt;//开单机构
    private NiceSpinner mBillDeptTypeSpn;//开单机构类型
    private AutoCompleteTextView mDiscDeptNameEt;//签收机构
    private NiceSpinner mDiscDeptTypeSpn;//签收机构类型
    private NiceSpinner mOrderTypeSpn;//签单类型
    /**
     * Start of the date range; getQueryParam appends a start-of-day time to its text, while
     * mShpDateEndEt gets an end-of-day time.
     */
    private EditText mShpDateBgnEt;//签收(签单)时间
    private ImageView mShpDateBgnSelectIv;
    private EditText mShpDateEndEt;
    private ImageView mShpDateEndSelectIv;
    private AutoCompleteTextView mOrderSalesEt;//操作人
    private Button mSearchBtn;

    public ReportQueryDialogTHTJ(Context context) {
        mContext = context;
    }

    /**
     * 显示
     */
    @Override
    public void show() {
        // The null checks make creation lazy and one-time: widgets are looked up and listeners
        // attached only in the branch that creates the dialog, so listeners are never added twice.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_thtj, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    //设置wy
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    //设置margin
                    .setMargin(0, 60, 0, 60)
                    //设置顶部显示
                    .setGravity(Gravity.TOP)
                    //设置填满宽
                    .setFillWidth(true)
                    //设置内容页
                    .setContentView(queryView)
                    .create();
            // Views are found inside queryView, which the check above has already inflated.
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogTHTJ_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogTHTJ_billDeptType_spn);

            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogTHTJ_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogTHTJ_discDeptType_spn);

            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogTHTJ_orderType_spn);

            mShpDateBgnEt = queryView.findViewById(R.id.reportDialogTHTJ_shpDateBgn_et);
            mShpDateBgnSelectIv = queryView.findViewById(R.id.reportDialogTHTJ_shpDateBgnSelect_iv);
            mShpDateEndEt = queryView.findViewById(R.id.reportDialogTHTJ_shpDateEnd_et);
            mShpDateEndSelectIv = queryView.findViewById(R.id.reportDialogTHTJ_shpDateEndSelect_iv);

            mOrderSalesEt = queryView.findViewById(R.id.reportDialogTHTJ_orderSales_et);

            mSearchBtn = queryView.findViewById(R.id.reportDialogTHTJ_search_btn);

            // Both dates default to the current date; TYPE_NULL stops a soft keyboard opening, so
            // the text changes only through the pickers set up in initEvent.
            mShpDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mShpDateBgnEt.setInputType(InputType.TYPE_NULL);
            mShpDateEndEt.setText(DateUtil.getCurrentDateStr());
            mShpDateEndEt.setInputType(InputType.TYPE_NULL);

            // Must run after the lookups above, since it attaches listeners to those fields.
            initEvent();
        }
        dialog.show();
    }

    /**
     * Attaches listeners once per dialog instance; called only from the creation branch of show().
     */
    private void initEvent() {

        /**
         * 开单机构获取数据
         */
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every character change, so each keystroke triggers a department lookup
                // that feeds this box.
                AccessUtil.getDeptNameByQry(mContext,mBillDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * 签收机构获取数据
         */
        mDiscDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(mContext,mDiscDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * 选择开始时间
         */
        mShpDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mShpDateBgnEt));

        /**
         * 选择结束时间
         */
        mShpDateEndSelectIv.setOnClickListener(v-> DialogUtil.showDateDialog(mContext,mShpDateEndEt));

        /**
         * 操作人编号输入框实时检索
         */
        mOrderSalesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same per-keystroke lookup, here over users rather than departments.
                AccessUtil.selectUserByQry(mContext,mOrderSalesEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * 查询按钮
         */
        mSearchBtn.setOnClickListener(v -> {
            // Drops rapid repeat taps so the listener is not notified twice for one query.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                // The dialog is closed before the listener runs, so the listener sees it already
                // dismissed.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * 获取查询参数
     */
    @Override
    public BaseQueryParam getQueryParam() {
        // Builds a fresh parameter object from the widgets' current contents on each call; the
        // fields are only bound after show() has run once.
        CustSigninSumReportQueryParam param = new CustSigninSumReportQueryParam();
        DepartmentAccess access = new DepartmentAccess(mContext);
        // The typed department name is resolved to an id through the cached department table.
        param.setBillDeptId(access.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        // String.valueOf turns a null selection into the text "null" before it is mapped to a type
        // code.
        param.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        param.setDiscDeptId(access.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        param.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        param.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        // Appending a start-of-day time to the start date and an end-of-day time to the end date
        // makes the range include both days; with both left at the default current date, the range
        // covers that whole day from 00:00:00.000 to 23:59:59.999.
        param.setShpTimeBen(DateUtil.formatDateUnixFromString(mShpDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setShpTimeEnd(DateUtil.formatDateUnixFromString(mShpDateEndEt.getText().toString() + " 23:59:59:999"));
        // The operator box's raw text is sent as typed, not resolved to an id.
        param.setSignUser(mOrderSalesEt.getText().toString());
        // The module is the name of a cached permission looked up by a fixed code.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.05").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * Skips dismissing a dialog that was never created or is already hidden.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
