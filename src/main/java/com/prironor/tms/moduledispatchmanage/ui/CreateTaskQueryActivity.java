/*
 * Search form for task sub-orders. It collects an order number, an order type from a dictionary
 * spinner and an optional date range. It then opens SelectTaskActivity with the filled
 * TaskOrderListQueryParam as an extra keyed by that class's name. It has no presenter; the same
 * dictionary type fills the spinner and maps the chosen name back to a code.
 */
package com.prironor.tms.moduledispatchmanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.param.TaskOrderListQueryParam;

import org.angmarch.views.NiceSpinner;

@Route(path = ArouterUtil.CREATE_TASK_QUERY)
public class CreateTaskQueryActivity extends BaseActivity {

    private EditText mOrderNoEt;
    private NiceSpinner mTypeSpn;
    private EditText mOrderDateBgnEt;
    private EditText mOrderDateEndEt;
    private Button mQueryBtn;
    private TaskOrderListQueryParam mParam;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.act_create_task_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("任务子单查询");
        mOrderNoEt = findViewById(R.id.create_task_query_orderNo_et);
        mTypeSpn = findViewById(R.id.create_task_query_type_spn);
        mOrderDateBgnEt = findViewById(R.id.create_task_query_orderDateBgn_et);
        mOrderDateEndEt = findViewById(R.id.create_task_query_orderDateEnd_et);
        mQueryBtn = findViewById(R.id.create_task_query_btn);

        // The date fields accept no keyboard input; they are filled only through the date dialogs
        // wired in initEvent.
        mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
        mOrderDateEndEt.setInputType(InputType.TYPE_NULL);

        // Fills the spinner from the DispatchOrderType dictionary; getQueryParam maps the selected
        // name back to its code with the same type.
        AccessUtil.selectDictionaryNameByTypeCodeAll(this, "DispatchOrderType", mTypeSpn);
    }

    @Override
    protected void initEvent() {
        mOrderDateBgnEt.setOnClickListener(view -> DialogUtil.showDateDialog(CreateTaskQueryActivity.this, mOrderDateBgnEt));
        mOrderDateEndEt.setOnClickListener(view -> DialogUtil.showDateDialog(CreateTaskQueryActivity.this, mOrderDateEndEt));
        mQueryBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, SelectTaskActivity.class);
            // The whole parameter travels as one extra keyed by its class name, so the receiving
            // screen must read it with that same key.
            intent.putExtra(TaskOrderListQueryParam.class.getName(), getQueryParam());
            startActivity(intent);
        });
    }

    private TaskOrderListQueryParam getQueryParam(){
        // mParam is rebuilt for each query. A date bound is only set when its field is non-empty,
        // so a cleared field leaves that bound unset.
        mParam = new TaskOrderListQueryParam();
        mParam.setOrderNo(mOrderNoEt.getText().toString().trim());
        mParam.setOrderType(AccessUtil.getDictionaryCodeByName(this,
                String.valueOf(mTypeSpn.getSelectedItem()), "DispatchOrderType"));
        // The same fixed status code is sent with every search made from this screen.
        mParam.setOrderStatus("67402");
        if (!TextUtils.isEmpty(mOrderDateBgnEt.getText().toString())) {
            // Appending 00:00:00:000 turns the chosen day into its first instant before conversion
            // to a Unix time, so the range includes the whole start day.
            mParam.setOrderTimeBgn(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        }
        if (!TextUtils.isEmpty(mOrderDateEndEt.getText().toString())) {
            // Appending 23:59:59:999 stretches the end day to its last millisecond, so orders
            // placed late on that day still fall inside the range.
            mParam.setOrderTimeEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        }
        return mParam;
    }
}
