/*
 * Builds and manages a top-anchored filter dialog for order-error queries. The constructor
 * inflates the layout, wraps it in a full-width BaseDialog and wires the widgets once. The user
 * fills in an order number, three dictionary spinners, a department name with suggestions, an
 * upload-date range picked through date dialogs and an order-date range. Pressing query collects
 * these into an OrderErrorMangeListParam, hands it to the registered listener and closes the
 * dialog. Callers construct it, optionally set the listener, then call show.
 */
package com.prironor.tms.moduleordererror.dialog;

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
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.moduleordererror.R;
import com.prironor.tms.moduleordererror.entity.param.OrderErrorMangeListParam;

public class OrderErrorManageQueryDialog {

    private Context context;
    private View view;
    private BaseDialog dialog;
    /**
     * Receives the built query parameters; while it is null the query button only closes the
     * dialog.
     */
    private onDialogQueryClickListener listener;

    private EditText mOrderNoEt;
    private DictionarySpinner mErrorStatusDs;
    private DictionarySpinner mErrorTypeDs;
    private DictionarySpinner mErrorCreateTypeDs;
    private AutoCompleteTextView mUpDeptNameAt;
    private EditText mUpDateBgnEt;
    private ImageView mUpDateBgnSelectIv;
    private EditText mUpDateEndEt;
    private ImageView mSUpDateEndSelectIv;
    private DateChooseView mOrderDateDv;
    private Button queryBt;

    public OrderErrorManageQueryDialog(Context ctx){
        this.context = ctx;
        // Widget lookup and listener wiring happen once here, so show can be called again and
        // again on the same instance.
        initView();
    }

    private void initView(){
        if (view == null){
            view = View.inflate(context, R.layout.dialog_order_error_query, null);
        }
        if (dialog == null){
            // Built with 45dp converted to pixels for setWy, top gravity, full width and margins
            // of (0, 60, 0, 60). The widget lookups sit inside this branch, so they run only when
            // the dialog is first created.
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mOrderNoEt = view.findViewById(R.id.dialog_order_error_query_order_no_et);
            mErrorStatusDs = view.findViewById(R.id.dialog_order_error_query_error_status_Ds);
            mErrorTypeDs = view.findViewById(R.id.dialog_order_error_query_error_type_Ds);
            mErrorCreateTypeDs = view.findViewById(R.id.dialog_order_error_query_transport_create_type_Ds);
            mUpDeptNameAt = view.findViewById(R.id.dialog_order_error_query_create_dept_name_et);
            mUpDateBgnEt = view.findViewById(R.id.dialog_order_error_query_up_time_bgn_et);
            mUpDateBgnSelectIv = view.findViewById(R.id.dialog_order_error_query_up_time_bgn_select_iv);
            mUpDateEndEt = view.findViewById(R.id.dialog_order_error_query_up_time_end_et);
            mSUpDateEndSelectIv = view.findViewById(R.id.dialog_order_error_query_up_time_end_select_iv);
            queryBt = view.findViewById(R.id.dialog_order_error_query_btn);
            mOrderDateDv = view.findViewById(R.id.dialog_order_error_query_orderDate_dv);

            // Both upload dates start as today's date string. TYPE_NULL keeps the soft keyboard
            // from editing them, so they change only through the date dialogs opened by the icons.
            mUpDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mUpDateBgnEt.setInputType(InputType.TYPE_NULL);
            mUpDateEndEt.setText(DateUtil.getCurrentDateStr());
            mUpDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        initEvent();
    }
    
    private void initEvent(){
        mUpDeptNameAt.addTextChangedListener(new OnTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change and lets AccessUtil offer department names for this
                // AutoCompleteTextView; getQueryParam later turns the chosen name back into an id.
                AccessUtil.getDeptNameByQry(context, mUpDeptNameAt);
            }
        });

        mUpDateBgnSelectIv.setOnClickListener(view -> DialogUtil
                .showDateDialog(context, mUpDateBgnEt));
        mSUpDateEndSelectIv.setOnClickListener(view -> DialogUtil
                .showDateDialog(context, mUpDateEndEt));
        queryBt.setOnClickListener(view -> {
            if (listener != null){
                listener.queryClick(getQueryParam());
            }
            // The dialog closes whether or not a listener is registered.
            dismiss();
        });
    }

    /**
     * Reads every widget at click time. Spinners contribute their selected dictionary codes, and
     * AccessUtil maps the department text to an id.
     */
    private OrderErrorMangeListParam getQueryParam(){
        OrderErrorMangeListParam param = new OrderErrorMangeListParam();
        param.setOrderNo(mOrderNoEt.getText().toString().trim());
        param.setErrrorStatus(mErrorStatusDs.getSelectDictionaryCode());
        param.setErrorType(mErrorTypeDs.getSelectDictionaryCode());
        param.setCreateType(mErrorCreateTypeDs.getSelectDictionaryCode());
        param.setCreateDeptId(AccessUtil.getDeptIdByName(mUpDeptNameAt));
        // Widens the day-only fields to whole-day bounds: a field holding day D becomes D
        // 00:00:00:000 for the start and D 23:59:59:999 for the end. Picking the same day in both
        // fields therefore covers that entire day before DateUtil reformats each value.
        String upDateBegin = mUpDateBgnEt.getText().toString() + " 00:00:00:000";
        String upDateEnd = mUpDateEndEt.getText().toString() + " 23:59:59:999";
        param.setCreateTimeBegin(DateUtil.formatDateUnixFromString(upDateBegin));
        param.setCreateTimeEnd(DateUtil.formatDateUnixFromString(upDateEnd));
        // Order-date bounds come straight from the DateChooseView, without the time suffixes added
        // to the upload dates.
        param.setOrderDateBgn(mOrderDateDv.getBgnTime());
        param.setOrderDateEnd(mOrderDateDv.getEndTime());
        return param;
    }

    public void show(){
        if (dialog != null){
            dialog.show();
        }
    }

    /**
     * The isShowing check skips dismiss when the dialog is already hidden.
     */
    private void dismiss(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void setOnDialogQueryClickListener(onDialogQueryClickListener listener){
        this.listener = listener;
    }

    public interface onDialogQueryClickListener{
        void queryClick(OrderErrorMangeListParam param);
    }
}
