/*
 * Lists sign orders that the presenter loads page by page, so they can be selected, printed,
 * signed or unsigned. The presenter pulls paging and query data through getSignOrderParam and
 * pushes each page back through showSignOrderList. It reads the selection through
 * selectSignOrderList and getSelectSignOrder. Selection lives in each SignOrderBean's select flag,
 * and the count and prepay total labels are recomputed from those flags. Signing opens
 * CustomerSignOrderBarActivity with request code 2011. When that screen returns,
 * refuseSignOrderList reloads from page 1 and clears every selection.
 */
package com.prironor.main.modulecustomersign.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.adapter.CustomerSignOrderAdapter;
import com.prironor.main.modulecustomersign.contract.CustomerSignOrderContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.modulecustomersign.presenter.CustomerSignOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the refresh-layout delegate, so pull-to-refresh and load-more gestures arrive here
 * and drive the page counters below.
 */
public class CustomerSignOrderActivity extends BaseActivity<CustomerSignOrderPresenter> implements
        CustomerSignOrderContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Query built by the calling screen. Every request reuses and mutates this same object,
     * overwriting its page number and page size.
     */
    private QuerySignOrderParam mQuerySignOrderParamIntent;
    private BGARefreshLayout mCustomerSignOrderItemRefreshLayout;
    private CustomerSignOrderAdapter mAdapter;

    private CheckBox mSelectAllCbx;
    private TextView mQueryCountTv;
    private TextView mSelectCountTv;
    private TextView mTotalAmountYingShouTv;

    private Button mPreprintBtn;
    private Button mReprintBtn;
    private Button mSignBtn;

    /**
     * Page to request next. Refresh and reload reset it to 1, and load-more increments it before
     * requesting.
     */
    private int mPageNum = 1;
    /**
     * Size of the most recently received page. Load-more adds it to mTotalSize.
     */
    private int mDataSize;
    /**
     * Total row count reported by the server with the last page.
     */
    private int mTotal;
    /**
     * Rows received before the current page. It is compared with mTotal to decide whether another
     * page exists.
     */
    private int mTotalSize;

    private SignOrderBean mSelectSignOrderBean;      //当前选中的对象
    private String mOrderStatus;        //状态
    /**
     * Reused buffer returned by selectSignOrderList. It is cleared and refilled on each call, so
     * callers share one list instance.
     */
    private List<SignOrderBean> mSignInBeanList;   //批量签收使用的集合
    private EditText mOrderBarNoEt;

    @Override
    protected void initPresenter() {
        mSignInBeanList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // The query parameter is stored in the extras under its class name as a Serializable.
            mQuerySignOrderParamIntent = (QuerySignOrderParam) bundle.getSerializable(QuerySignOrderParam.class.getName());
        }
        // Order status passed by the caller as a string extra. It decides which bottom buttons
        // initView shows.
        mOrderStatus = getIntent().getStringExtra(OrderStatus.class.getName());
        // The presenter is created last, after the extras are read, so its first callbacks find
        // the query parameter and status in place.
        mPresenter = new CustomerSignOrderPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_sign_activity_customer_sign_order;
    }

    @Override
    protected void initView() {
        setToolbarTitle("客户签收");
        mSelectAllCbx = findViewById(R.id.customerSignOrder_selectAll_cbx);
        mQueryCountTv = findViewById(R.id.customerSignOrder_queryCount_tv);
        mSelectCountTv = findViewById(R.id.customerSignOrder_selectCount_tv);
        mTotalAmountYingShouTv = findViewById(R.id.customerSignOrder_totalAmountYingShou_tv);
        mPreprintBtn = findViewById(R.id.customerSignOrder_preprint_btn);
        mReprintBtn = findViewById(R.id.customerSignOrder_reprint_btn);
        mSignBtn = findViewById(R.id.customerSignOrder_sign_btn);

        RecyclerView mCustomerSignOrderItemRv = findViewById(R.id.customerSignOrder_customerSignOrderItem_rv);
        mCustomerSignOrderItemRv.addItemDecoration(new MyDividerDecoration(getContext(),10,0));
        mCustomerSignOrderItemRefreshLayout = findViewById(R.id.customerSignOrder_customerSignOrderItem_refreshLayout);
        mCustomerSignOrderItemRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCustomerSignOrderItemRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mCustomerSignOrderItemRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new CustomerSignOrderAdapter(mCustomerSignOrderItemRv);
        mCustomerSignOrderItemRv.setAdapter(mAdapter);

        //根据菜单权限显示对应按钮
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        //签收
        if (mOrderStatus.equals(OrderStatus.ARRIVE.toString()) && (permissionAccess.hasPermissionByCode(MenuPressionStatus.CUSTOMER_SIGNIN.toString()))){
            // Batch sign needs the ARRIVE status and the CUSTOMER_SIGNIN permission code; preprint
            // below needs ARRIVE too, while reprint needs CUSTOMER_SIGN.
            mSignBtn.setVisibility(View.VISIBLE);
        } else {
            mSignBtn.setVisibility(View.GONE);
        }
        //预打印单
        if (mOrderStatus.equals(OrderStatus.ARRIVE.toString()) && (permissionAccess.hasPermissionByCode(MenuPressionStatus.CUSTOMER_PRE_PRINT.toString()))){
            mPreprintBtn.setVisibility(View.VISIBLE);
        } else {
            mPreprintBtn.setVisibility(View.GONE);
        }
        //补打提货单
        if (mOrderStatus.equals(OrderStatus.CUSTOMER_SIGN.toString()) && (permissionAccess.hasPermissionByCode(MenuPressionStatus.CUSTOMER_REPRINT.toString()))){
            mReprintBtn.setVisibility(View.VISIBLE);
        } else {
            mReprintBtn.setVisibility(View.GONE);
        }
        // The first page is requested here, after the adapter and refresh layout exist for
        // showSignOrderList to fill.
        requestData();
    }

    private void requestData() {
        //加载数据
        if (mPresenter != null){
            mPresenter.getSignOrderList();
        }
    }


    @Override
    protected void initEvent() {
        //全选监听
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking select-all clears every row and zeroes both labels. refuseSignOrderList
            // relies on this when it unchecks the box.
            if (!isChecked) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getItem(i).setSelect(false);
                    mAdapter.notifyItemChanged(i);
                }
                mSelectCountTv.setText(String.valueOf(0));
                mTotalAmountYingShouTv.setText(String.valueOf(0));
            } else {
                // Checking select-all marks every loaded row and sums their prepay amounts. For
                // example, rows of 10, 20.5 and 0 give a count of 3 and a total of 30.5.
                double totalPrepay = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getItem(i).setSelect(true);
                    mAdapter.notifyItemChanged(i);
                    totalPrepay += mAdapter.getData().get(i).getPrepayAmount();
                }
                mSelectCountTv.setText(String.valueOf(mAdapter.getData().size()));
                mTotalAmountYingShouTv.setText(String.valueOf(totalPrepay));
            }
        });

        //选中监听
        mAdapter.setOnItemChildCheckedChangeListener((parent, buttonView, position, isChecked) -> {
            int viewId = buttonView.getId();
            if (viewId == R.id.item_customer_sign_order_select_cbx) {
                // The flag is set first, and then the count and total are rebuilt from all rows
                // rather than adjusted by one. A toggle therefore can't drift from the select-all
                // totals.
                mAdapter.getData().get(position).setSelect(isChecked);
                int selectCount = 0;
                double preprintTotalAmount = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    SignOrderBean signOrderBean = mAdapter.getItem(i);
                    if (signOrderBean.isSelect()) {
                        selectCount++;
                        preprintTotalAmount += signOrderBean.getPrepayAmount();
                    }
                }
                mSelectCountTv.setText(String.valueOf(selectCount));
                mTotalAmountYingShouTv.setText(String.valueOf(preprintTotalAmount));
            }
        });
        //批量签收按钮点击监听
        mSignBtn.setOnClickListener(v ->{
            // With nothing selected, only a toast is shown and no screen opens.
            if (getSelectCount() <= 0) {
                ToastUtil.showToast("请选择要签收的运单");
            } else {
                List<SignOrderBean> signOrderBeans = selectSignOrderList();
                for (SignOrderBean bean : signOrderBeans) {
                    // Any selected order with free status "19001" shows a dialog naming its order
                    // number and stops the whole batch, so no order is sent to the sign screen.
                    if ("19001".equals(bean.getFreeStatus())) {
                        DialogUtil.createMessageDialog(getContext(),
                                String.format("您好  该运单号为%s的运单还没有办理放货业务，不允许办理提货操作!", bean.getOrderNo()), "OK",null, null);
                        return;
                    }
                }
                Intent intent = new Intent(getContext(), CustomerSignOrderBarActivity.class);
                // The list is rebuilt from the flags here. The cast works because
                // selectSignOrderList returns its ArrayList buffer.
                intent.putParcelableArrayListExtra(SignOrderBean.class.getName(), (ArrayList<? extends Parcelable>) selectSignOrderList());
                startActivityForResult(intent,2011);
            }
        });
        //item点击监听
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            SignOrderBean bean = mAdapter.getItem(position);
            //预打印点击监听
            if (id == R.id.item_customer_sign_order_print_btn) {
                // The tapped row is stored first, because the presenter reads it back through
                // getSelectSignOrder. The false argument is used for preprint, while reprint below
                // passes true.
                mSelectSignOrderBean = bean;
                mPresenter.print(false);
            } else if (id == R.id.item_customer_sign_order_sign_btn) {
                //签收点击监听
                if ("19001".equals(bean.getFreeStatus())) {
                    // A single-row sign uses the same free-status check as the batch sign before
                    // opening the sign screen.
                    DialogUtil.createMessageDialog(getContext(),
                            String.format("您好  该运单号为%s的运单还没有办理放货业务，不允许办理提货操作!", bean.getOrderNo()), "OK",null, null);
                    return;
                }
                List<SignOrderBean> signOrderBeans = new ArrayList<>();
                signOrderBeans.add(bean);
                Intent intent = new Intent(getContext(), CustomerSignOrderBarActivity.class);
                intent.putParcelableArrayListExtra(SignOrderBean.class.getName(), (ArrayList<? extends Parcelable>) signOrderBeans);
                // Request code 2011 matches the check in onActivityResult, which reloads the list
                // whatever result comes back.
                startActivityForResult(intent,2011);
            } else if (id == R.id.item_customer_sign_order_unSign_btn) {
                //取消签收按钮监听
                mPresenter.unSign(bean.getOrderId(), bean.getSigninId());
            } else if (id == R.id.item_customer_sign_order_reprint_btn) {
                //补打监听
                mSelectSignOrderBean = bean;
                // Reprint uses the same stored-row path as preprint, with the flag set to true.
                mPresenter.print(true);
            }

        });

        //预打印单按钮
        mPreprintBtn.setOnClickListener(v -> mPresenter.printBatch(false));
        //补打按钮
        mReprintBtn.setOnClickListener(v -> mPresenter.printBatch(true));
    }

    @Override
    public QuerySignOrderParam getSignOrderParam() {
        // Writes the current page and a fixed page size of 20 into the shared query before handing
        // it to the presenter.
        mQuerySignOrderParamIntent.setPageNum(mPageNum);
        mQuerySignOrderParamIntent.setPageSize(20);
        return mQuerySignOrderParamIntent;
    }

    @Override
    public void showSignOrderList(List<SignOrderBean> list, int total) {
        mDataSize = list.size();
        mTotal = total;
        // Page 1 replaces the adapter data and ends the refresh animation. Later pages append and
        // end the load-more animation.
        if (mPageNum == 1){
            mAdapter.setData(list);
            mCustomerSignOrderItemRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mCustomerSignOrderItemRefreshLayout.endLoadingMore();
        }
        // The query count label shows how many rows are loaded, not the server total.
        setResult(mAdapter.getData());
    }

    @Override
    public void endRefreshing() {
        // Ends both animations, so the caller does not need to know which gesture started the
        // request.
        mCustomerSignOrderItemRefreshLayout.endRefreshing();
        mCustomerSignOrderItemRefreshLayout.endLoadingMore();
    }

    /**
     * 显示查询数量
     * @param list 当前列表数据
     */
    private void setResult(List<SignOrderBean> list) {
        mQueryCountTv.setText(String.valueOf(list.size()));
    }

    /**
     * Counts the select flags over all loaded rows.
     */
    private int getSelectCount() {
        int cnt = 0;
        for (SignOrderBean bean : mAdapter.getData()) {
            if (bean.isSelect()) cnt += 1;
        }
        return cnt;
    }

    @Override
    public SignOrderBean getSelectSignOrder() {
        return mSelectSignOrderBean;
    }

    @Override
    public List<SignOrderBean> selectSignOrderList() {
        mSignInBeanList.clear();
        for (SignOrderBean bean : mAdapter.getData()) {
            if (bean.isSelect()) {
                mSignInBeanList.add(bean);
            }
        }
        // Returns the shared buffer, so a later call changes a list that an earlier caller still
        // holds.
        return mSignInBeanList;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //检查设备是否有网络
        if (NetworkUtil.isNetworkAvailable(this)){
            // A refresh restarts paging from page 1 with no rows counted.
            mPageNum = 1;
            mTotalSize = 0;
            requestData();
        } else {
            ToastUtil.showToast("网络不可用");
            // Without network, the refresh animation is stopped at once so it doesn't spin
            // forever.
            mCustomerSignOrderItemRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //检查设备是否有网络
        if (NetworkUtil.isNetworkAvailable(this)){
            // Example with mTotal 45: after page 1 (20 rows) mTotalSize becomes 20, and 45 > 20
            // requests page 2. Then it becomes 40 and page 3 brings 5 rows. On the next attempt 45
            // is not greater than 45, so the toast shows.
            mPageNum +=1;
            mTotalSize += mDataSize;
            if (mTotal > mTotalSize) {
                requestData();
                // Returning true lets the layout show its loading-more state until
                // showSignOrderList or endRefreshing ends it.
                return true;
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            ToastUtil.showToast("网络不可用");
        }

        // Returning false tells the layout that no load-more request was started.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign screen's request code triggers a reload. Any result code counts, including
        // cancel.
        if (requestCode == 2011){
            refuseSignOrderList();
        }
    }

    @Override
    public void refuseSignOrderList() {
        // Reload restarts from page 1 and clears the per-row flags and the select-all box. The
        // count and total labels are then set to zero.
        mPageNum = 1;
        mTotalSize = 0;
        requestData();
        mAdapter.clearSelectedState();
        mSelectAllCbx.setChecked(false);
        mSelectCountTv.setText(String.valueOf(0));
        mTotalAmountYingShouTv.setText(String.valueOf(0));
    }

    @Override
    public Context getContext() {
        // The activity serves as the context for the presenter, dialogs and the permission lookup.
        return this;
    }


}
