/*
 * Shows a paged list of orders with pull-to-refresh, load-more, and per-row actions for delete,
 * edit, tracking, reprint and payment. The paging fields are shared between the refresh-layout
 * callbacks, showOrderList and getOrderQueryInfo. The presenter reads the page through
 * getOrderQueryInfo, and the reply is applied by showOrderList. Every full reload (resume,
 * pull-down, notifyOrderData) first resets to page 1 and clears the shown-row count. Payment runs
 * in stages: the pay button opens the type dialog, its choice asks the presenter for parameters,
 * showSystrm opens the pay dialog, and its result reloads the list.
 */
package com.prironor.main.moduleorder.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.PaymentParamBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.payment.PaymentPayDialog;
import com.prironor.main.modulebase.payment.SelectPayTypeDialog;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderListAdapter;
import com.prironor.main.moduleorder.contract.OrderListContract;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderListParam;
import com.prironor.main.moduleorder.presenter.OrderListPresenter;
import com.prironor.main.moduleorder.ui.activity.OrderInputWebViewActivity;
import com.prironor.main.moduleorder.ui.activity.OrderReprintActivity;

import java.util.List;

/**
 * 运单列表
 *
 */
public class OrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    // 分页当前页号
    private int mPageNum = 1;
    // 分页显示当前页的记录条数
    private int mPageSize = 10;
    // 总共多少条数据
    private int mTotal;
    // 当前页数据条数
    private int mDataSize;
    //单号查询获取的信息
    private OrderListParam mIntentOrderparameter;
    /**
     * Created in initView and used by initEvent, so initEvent relies on initView having run first.
     */
    private OrderListAdapter mOrderListAdapter;

    private BGARefreshLayout mOrderRefreshLayout;
    /**
     * Number of rows already shown. Only load-more adds to it, and every restart at page 1 sets it
     * back to 0.
     */
    private int mTotalSize;

    private SelectPayTypeDialog mDialog;
    private PaymentPayDialog mPayDialog;


    @Override
    protected void initPresenter() {
        // Both dialogs are built here, before initEvent attaches their listeners.
        mPresenter = new OrderListPresenter(this);
        mDialog = new SelectPayTypeDialog(this);
        mPayDialog = new PaymentPayDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单管理");

        // The search criteria come from the launching intent, keyed by OrderBean's class name.
        // getOrderQueryInfo later writes the paging fields into this same object.
        mIntentOrderparameter = (OrderListParam) getIntent().getSerializableExtra(OrderBean.class.getName());

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.order_recycle_view);
        mOrderRefreshLayout = (BGARefreshLayout) findViewById(R.id.order_refresh_layout);

        //管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        //初始化实现类和回调
        mOrderRefreshLayout.setDelegate(this);
        // The second argument turns on the load-more footer, whose text is set just below.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        //为BGARefreshLayout 设置刷新样式
        mOrderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        // The four flags are checked in the order delete, modify, reprint and pay, each through
        // its own PermissionAccess.
        mOrderListAdapter = new OrderListAdapter(
                mRecyclerView,
                OrderListActivity.this,
                (new PermissionAccess(getContext())).hasPermissionByCode(MenuPressionStatus.ORDER_DELETE.toString()),
                (new PermissionAccess(getContext())).hasPermissionByCode(MenuPressionStatus.ORDER_MODIFY.toString()),
                (new PermissionAccess(getContext())).hasPermissionByCode(MenuPressionStatus.ORDER_REPRINT.toString()),
                (new PermissionAccess(getContext())).hasPermissionByCode(MenuPressionStatus.ORDER_PAY.toString()));
        mRecyclerView.setAdapter(mOrderListAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes edits, reprints or deletions made on other screens show
        // when this screen returns.
        mPageNum = 1;
        mPageSize = 10;
        mTotalSize = 0;
        mPresenter.getOrderList();
    }

    @Override
    protected void initEvent() {
        mOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int itemId = view.getId();
            // The row is looked up once, and whichever button was tapped acts on it.
            OrderBean mOrderBean = mOrderListAdapter.getItem(position);
            if (itemId == R.id.order_item_order_list_delete_btn) {
                //点击了删除按钮
                showDeleteAlertDialog(mOrderBean);
            } else if (itemId == R.id.order_item_order_list_update_btn) { //点击了修改按钮
                Intent intent = new Intent();
                intent.setClass(this, OrderInputWebViewActivity.class);
                // The edit screen receives the whole order under the same class-name key this
                // screen is started with.
                intent.putExtra(OrderBean.class.getName(), mOrderBean);
                startActivity(intent);
            } else if (itemId == R.id.order_item_order_list_root_layout) {
                //跳转到运单跟踪
                Intent intent = new Intent(getContext(), OrderTrackActivity.class);
                intent.putExtra("orderNo", mOrderBean.getOrderNo());
                startActivity(intent);
            } else if (itemId == R.id.order_item_order_list_reprint_btn) {
                //点击了补打
                Intent intent = new Intent(getContext(), OrderReprintActivity.class);
                intent.putExtra("orderId", mOrderBean.getOrderId());
                intent.putExtra("orderNo", mOrderBean.getOrderNo());
                startActivity(intent);
            } else if (itemId == R.id.order_item_order_list_pay_btn) {
                //点击了支付
                mDialog.show(mOrderListAdapter.getItem(position).getOrderId(), String.valueOf(mOrderBean.getTotalAmountXf()-
                        mOrderBean.getAmountYj()),true);
            }
        });

        // The pay button opens this dialog with the order id and the unpaid amount, which is
        // totalAmountXf minus amountYj. For example, 100 and 30 give 70. An empty amount coming
        // back sends no request for payment parameters.
        mDialog.setOnDialogClickListener(new SelectPayTypeDialog.onDialogClickListener() {
            @Override
            public void queryClick(String orderId,String payAmount,String json) {
                if(!TextUtils.isEmpty(payAmount)){
                    mPresenter.getPaymentParam(orderId,payAmount,json);
                }
            }
        });

        // Whatever flag the pay dialog reports, the list is reloaded from page 1 so the order's
        // new state shows.
        mPayDialog.setOnDialogSelectClickListener(new PaymentPayDialog.onDialogSelectClickListener() {
            @Override
            public void queryClick(boolean type) {
                //支付完成回调 更新订单列表状态
                notifyOrderData();
            }
        });

    }

    //显示支付对话框
    @Override
    public void showSystrm(PaymentParamBean paymentParamBean) {
       // A null result opens nothing.
       if(paymentParamBean != null){
           mPayDialog.show(paymentParamBean);
       }
    }

    /**
     * 展示当前页的数据列表
     *
     * @param mOrderBeanList 当前页数据集合
     * @param total          总共多少条数据
     */
    @Override
    public void showOrderList(List<OrderBean> mOrderBeanList, int total) {
        // 当前页数据条数
        mDataSize = mOrderBeanList.size();
        //总共多少条数据
        mTotal = total;
        // Page 1 replaces the whole list and stops the pull-down indicator. Any later page is
        // appended and stops the load-more indicator.
        if (mPageNum == 1) {
            mOrderListAdapter.setData(mOrderBeanList);
            //结束
            mOrderRefreshLayout.endRefreshing();
            // The empty-data prompt is shown only for page 1, when either the reported total or
            // the returned page is zero.
            if (total == 0 || mOrderBeanList.size()==0 ) {
                showNullDataHint();
            }
        } else {
            mOrderListAdapter.addMoreData(mOrderBeanList);
            mOrderRefreshLayout.endLoadingMore();//结束加载
        }
    }

    /**
     * 显示空数据
     */
    private void showNullDataHint() {
        // The prompt has only a confirm button, and both callbacks just close it.
        DialogUtil.createSecondDialog(OrderListActivity.this,
                "未查询到运单数据！", "OK", null, new DialogCallback() {
                    @Override
                    public void confirmClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void cancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 通知数据更新
     */
    @Override
    public void notifyOrderData() {
        //每当有数据更新时都显示第一页
        mPageNum = 1;
        // This is the same reset as onResume, so any change to the list is always shown from its
        // first page.
        mPageSize = 10;
        mTotalSize = 0;
        this.mPresenter.getOrderList();
    }

    /**
     * 获得当前页数和当前页查询条数
     *
     * @return 查询参数
     */
    @Override
    public OrderListParam getOrderQueryInfo() {
        // Writes the current page into the shared criteria at the moment the presenter asks, so
        // the request always matches the paging state.
        this.mIntentOrderparameter.setPageNum(mPageNum);
        this.mIntentOrderparameter.setPageSize(mPageSize);
        return mIntentOrderparameter;
    }

    /**
     * 当开始下拉的时候执行这个方法. 加载最新数据
     *
     * @param refreshLayout BGARefreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mPageSize = 10;
            this.mPresenter.getOrderList();
            mTotalSize=0;
        } else {
            // Without a network nothing is requested, so the pull-down indicator is stopped here
            // to avoid leaving it spinning.
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mOrderRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // 如果网络可用，则加载网络数据
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageSize = 10;
            // mTotalSize counts the rows already shown by adding the size of the last page, which
            // is counted once, so a failed page adds nothing. For example, with total 25: after
            // page 1 it is 10 < 25, so page 2 is requested. After page 2 it is 20 < 25, so page 3
            // is requested. Page 3 returns 5, so on the next attempt it is 25, not greater, and
            // "no more data" shows.
            mTotalSize += mDataSize;
            mDataSize = 0;
            // The page follows the rows shown, so a page that failed is asked for again.
            mPageNum = mTotalSize / mPageSize + 1;
            // 还有未加载的数据时请求下一页
            if (mTotal > mTotalSize) {
                this.mPresenter.getOrderList();
                // Page 1 (after a failed reload) replaces the list and starts no load-more state.
                return mPageNum > 1;
            } else {
                // All rows are already shown, so no request is sent.
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            // Stops the footer indicator, because no request will finish it.
            mOrderRefreshLayout.endLoadingMore();
        }
        // Returning false tells the layout that no load-more is in progress.
        return false;
    }

    @Override
    public void endRefreshing() {
        // The current page shows which indicator is running. Page 1 means a pull-down refresh, and
        // any later page means a load-more.
        if (mPageNum == 1) {
            mOrderRefreshLayout.endRefreshing();
        } else {
            mOrderRefreshLayout.endLoadingMore();
        }
    }


    /**
     * 显示删除的dialog
     */
    private void showDeleteAlertDialog(OrderBean mOrderBean) {
        //弹出对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderListActivity.this);
        // The dialog body holds the reason field. Its text is read only when the confirm button is
        // tapped.
        View view = LayoutInflater.from(OrderListActivity.this).inflate(R.layout.order_dialog_order_delete, null);
        builder.setView(view);
        EditText mReasonEt = (EditText) view.findViewById(R.id.dialog_order_delete_reasonEt);
        builder.setTitle("提示");
        builder.setMessage("请输入删除运单原因");
        //setPositiveButton：确认按钮的作用
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            //调用P层的删除
            mPresenter.deleteOrderList(mOrderBean.getOrderId(), mReasonEt.getText().toString());
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 释放Adapter
        if (mOrderListAdapter != null)
            mOrderListAdapter = null;

        // 回收Presenter内存
        if (mPresenter != null)
            mPresenter = null;
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for intents, dialogs and permission checks.
        return this;
    }
}
