/*
 * Loads the sub-order bar numbers of the arrival row passed in the intent and lets the user act on
 * each one. initView reads that row, sets up the list and starts the presenter's load. The
 * presenter reads the row back through getArriveSignItem and delivers the result to
 * showSignOrderBarNoList. Check boxes store their state in each bean's select flag, which the save
 * button collects. The route and exception buttons open other screens through ARouter.
 */
package com.prironor.main.modulearrivemanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.SignOrderBarNoAdapter;
import com.prironor.main.modulearrivemanage.contract.SignOrderBarNoContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.presenter.SignOrderBarNoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 子单清点: the sub-order bar numbers of one arrival row. A long press returns that bar number
 * under the SignOrderBarNoBean class name key; the save button returns the checked rows under
 * "orderBarNos" for ArriveSignActivity to sign.
 */
public class SignOrderBarNoActivity extends BaseActivity<SignOrderBarNoPresenter> implements SignOrderBarNoContract.View {

    private SignOrderBarNoAdapter mAdapter;
    /**
     * The caller's row is assigned in initView before the presenter's load starts, because the
     * query is built from this row's fields.
     */
    private ArriveSignItemBean mArriveSignItemIntent;

    @Override
    protected void initPresenter() {
        // This screen takes no scans, so no scanner is opened.
        mPresenter = new SignOrderBarNoPresenter(this, null, null);
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_sign_orderbarno;
    }

    @Override
    protected void initView() {
        setToolbarTitle("子单清点详情");
        // getExtras() must not be null, so the caller has to put the row under the
        // ArriveSignItemBean class name; otherwise this line throws.
        mArriveSignItemIntent = (ArriveSignItemBean) getIntent().getExtras().getSerializable(ArriveSignItemBean.class.getName());
        RecyclerView recyclerView = findViewById(R.id.signOrderBarNo_orderBarNoList_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyDividerDecoration(this, 5, getResources().getColor(R.color.base_bg_color_gray)));
        mAdapter = new SignOrderBarNoAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The load starts only after the row and the adapter are assigned, since the presenter
        // reads the row and the result goes into mAdapter.
        mPresenter.getSignOrderBarNoList();
    }

    @Override
    protected void initEvent() {
        // A long press on the row root returns that single bar number and closes the screen.
        // Returning false reports the event as not consumed.
        mAdapter.setOnItemChildLongClickListener((parent, view, position) -> {
            if (view.getId() == R.id.item_sign_orderBarNo_root_layout) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(SignOrderBarNoBean.class.getName(), mAdapter.getItem(position).getOrderBarNo());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
            return false;
        });
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            // The item is fetched once for both buttons. The route screen gets only the bar
            // number, while the exception screen also gets the order id and order number.
            SignOrderBarNoBean bean = mAdapter.getItem(position);
            if (view.getId() == R.id.item_sign_orderBarNo_route_btn) {
                ARouter.getInstance().build("/order/OrderDtlRouteActivity")
                        .withString("orderBarNo", bean.getOrderBarNo())
                        .navigation(this);
            } else if (view.getId() == R.id.item_sign_orderBarNo_uploadException_btn) {
                ARouter.getInstance().build("/orderError/OrderErrorAddActivity")
                        .withString("orderId", bean.getOrderId())
                        .withString("orderNo", bean.getOrderNo())
                        .withString("orderBarNo", bean.getOrderBarNo())
                        .navigation(this);
            }
        });
        mAdapter.setOnItemChildCheckedChangeListener((parent, view, position, isChecked) -> {
            if (view.getId() == R.id.item_sign_orderBarNo_select_cbx) {
                // The checked state is kept in the bean rather than in the view, so it outlives
                // row recycling and is what the save button reads.
                mAdapter.getItem(position).setSelect(isChecked);
            }
        });
        Button saveBtn = findViewById(R.id.signOrderBarNo_save_btn);
        saveBtn.setOnClickListener(view -> {
            // Checked beans are gathered in list order. When nothing is checked, an empty list is
            // still returned with RESULT_OK.
            ArrayList<SignOrderBarNoBean> selected = new ArrayList<>();
            for (SignOrderBarNoBean bean : mAdapter.getData()) {
                if (bean.isSelect()) {
                    selected.add(bean);
                }
            }
            Intent intent = new Intent();
            // The ArrayList goes through the Serializable overload of putExtra, so the beans in it
            // must be serializable too for the result to be delivered.
            intent.putExtra("orderBarNos", selected);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public ArriveSignItemBean getArriveSignItem() {
        return mArriveSignItemIntent;
    }

    @Override
    public void showSignOrderBarNoList(List<SignOrderBarNoBean> signOrderBarNoList) {
        // Replaces the adapter's whole data set, so any earlier check marks go away with the old
        // beans.
        mAdapter.setData(signOrderBarNoList);
    }
}
