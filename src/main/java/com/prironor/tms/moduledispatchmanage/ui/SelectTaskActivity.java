/*
 * Lists task orders from the presenter as a checkable list, keeps a selected/total counter and a
 * select-all box in step with each row's select flag, and opens CreateTaskActivity with the
 * selected order numbers. The query parameter comes from the launching intent, or getQueryParam
 * creates an empty one on first use. Each onResume clears the select-all box and asks the
 * presenter to reload; showDispatchOrderList then replaces the rows and shows 0 selected.
 * Selection lives only in each TaskOrderListBean's select flag, so the counters are recounted from
 * the adapter's data after every change.
 */
package com.prironor.tms.moduledispatchmanage.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.adapter.SelectTaskAdapter;
import com.prironor.tms.moduledispatchmanage.contract.SelectTaskContract;
import com.prironor.tms.moduledispatchmanage.entity.TaskOrderListBean;
import com.prironor.tms.moduledispatchmanage.param.TaskOrderListQueryParam;
import com.prironor.tms.moduledispatchmanage.presenter.SelectTaskPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectTaskActivity extends BaseActivity<SelectTaskPresenter> implements SelectTaskContract.View {

    private RecyclerView mRv;
    private CheckBox mSelectAllCbx;
    private TextView mSelectedOrderTv;
    private TextView mAllOrderTv;
    private Button mNextBtn;

    private SelectTaskAdapter mAdapter;
    /**
     * Set in initPresenter from the intent; it stays null when the intent carries no parameter,
     * until getQueryParam supplies an empty one.
     */
    private TaskOrderListQueryParam mQueryParam;

    @Override
    protected void initPresenter() {
        mPresenter = new SelectTaskPresenter(this);
        if (getIntent() != null){
            // The extra key is the parameter class's full name, so the launching screen must use
            // that same key.
            mQueryParam = (TaskOrderListQueryParam) getIntent().getSerializableExtra(TaskOrderListQueryParam.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.act_select_task;
    }

    @Override
    protected void initView() {
        setToolbarTitle("选择任务");

        mRv = (RecyclerView) findViewById(R.id.base_include_recycler);
        mSelectAllCbx = (CheckBox) findViewById(R.id.select_task_select_all_cb);
        mSelectedOrderTv = (TextView) findViewById(R.id.select_task_selected_order);
        mAllOrderTv = (TextView) findViewById(R.id.select_task_all_order);
        mNextBtn = (Button) findViewById(R.id.select_task_next_btn);

        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mAdapter = new SelectTaskAdapter(mRv);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重置标记
        mSelectAllCbx.setChecked(false);
        // The reload runs on every return to this screen, so the rows and their select flags are
        // replaced by whatever the presenter delivers to showDispatchOrderList.
        if (mPresenter != null){
            mPresenter.queryDispatchOrderListByCondition();
        }
    }

    @Override
    protected void initEvent() {
        // 勾选全部
        mSelectAllCbx.setOnClickListener(view -> {
            // The click has already toggled the box, so isChecked gives the new state: unchecked
            // clears every row's flag, checked sets every flag. Each row is redrawn with
            // notifyItemChanged so its own checkbox follows; with 4 rows, checking shows 4
            // selected of 4.
            if (!mSelectAllCbx.isChecked()) {
                mSelectAllCbx.setChecked(false);
                for (int i = 0; i < mAdapter.getData().size(); i++){
                    mAdapter.getItem(i).setSelect(false);
                    mAdapter.notifyItemChanged(i);
                }
                mSelectedOrderTv.setText(String.valueOf(0));
                mAllOrderTv.setText(String.valueOf(mAdapter.getData().size()));
            } else {
                mSelectAllCbx.setChecked(true);
                for (int i = 0; i < mAdapter.getData().size(); i++){
                    mAdapter.getItem(i).setSelect(true);
                    mAdapter.notifyItemChanged(i);
                }
                mSelectedOrderTv.setText(String.valueOf(mAdapter.getData().size()));
                mAllOrderTv.setText(String.valueOf(mAdapter.getData().size()));
            }
        });

        // 勾选单个订单
        mAdapter.setOnItemChildCheckedChangeListener((group, buttonView, position, isChecked) -> {
            if (buttonView.getId() == R.id.item_select_task_list_select_cb) {
                // Stores the row's new state in its bean, then recounts all flags instead of
                // keeping a running count, so the counter stays right whichever way the row
                // changed.
                mAdapter.getData().get(position).setSelect(isChecked);

                int selectNum = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++){
                    if (mAdapter.getItem(i).isSelect()){
                        selectNum++;
                    }
                }
                mSelectedOrderTv.setText(String.valueOf(selectNum));
                mAllOrderTv.setText(String.valueOf(mAdapter.getData().size()));

                // The select-all box is checked only when every row is selected; with 3 rows and 2
                // selected it is cleared.
                if (selectNum == mAdapter.getItemCount()) {
                    mSelectAllCbx.setChecked(true);
                } else {
                    mSelectAllCbx.setChecked(false);
                }
            }
        });

        mNextBtn.setOnClickListener(view -> {
            // Taps that come within ViewUtil's fast-click window are ignored.
            if (ViewUtil.isFastClick()) return;

            // If the joined order numbers are empty, a toast is shown and nothing opens.
            if (TextUtils.isEmpty(getSelectedOrderNos())) {
                ToastUtil.showToast("暂无选择数据！");
                return;
            }

            Intent intent = new Intent(this, CreateTaskActivity.class);
            // Passes the selected order numbers as one joined string under the key orderNos.
            intent.putExtra("orderNos", getSelectedOrderNos());
            startActivity(intent);
        });
    }

    /**
     * Collects the order number of each selected row in list order and joins them with
     * CommonUtil.list2String; with no rows or no selection the list passed to it is empty.
     */
    private String getSelectedOrderNos() {
        List<String> orderNos = new ArrayList<>();
        if (mAdapter.getData().size() != 0) {
            for (int i = 0; i < mAdapter.getData().size(); i ++) {
                TaskOrderListBean taskOrderListBean = mAdapter.getItem(i);
                if (taskOrderListBean.isSelect()) {
                    orderNos.add(taskOrderListBean.getOrderNo());
                }
            }
        }
        return CommonUtil.list2String(orderNos);
    }



    @Override
    public TaskOrderListQueryParam getQueryParam() {
        // Creates an empty parameter when the intent supplied none, so the presenter is never
        // handed null from here.
        if (mQueryParam == null){
            mQueryParam = new TaskOrderListQueryParam();
        }
        return mQueryParam;
    }

    @Override
    public void showDispatchOrderList(List<TaskOrderListBean> taskOrderListBeans, int total) {
        // The total argument is not used; the count shown is the number of rows received.
        mAdapter.setData(taskOrderListBeans);
        mSelectedOrderTv.setText(String.valueOf(0));
        mAllOrderTv.setText(String.valueOf(mAdapter.getData().size()));
    }
}
