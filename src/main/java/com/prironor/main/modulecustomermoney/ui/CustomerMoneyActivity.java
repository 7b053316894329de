/*
 * Shows a pull-to-refresh, load-more list of customer records for one of two vest types picked
 * from the launching intent, with search, add, edit, audit and delete actions. The presenter is
 * built with this activity as its view. The contract methods hand it the query (search text, vest
 * type, page of 20, module name) and take back pages, removals and audit updates. mPageNum, mTotal
 * and mTotalLocal hold the paging state. Every fresh load (resume, pull-down, search) resets to
 * page 1 and zero loaded rows, while load-more advances the page until the loaded count reaches
 * the last reported total.
 */
package com.prironor.main.modulecustomermoney.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.LetterUiils;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulecustomermoney.R;
import com.prironor.main.modulecustomermoney.adapter.CustomerMoneyInfoAdapter;
import com.prironor.main.modulecustomermoney.contract.CustomerMoneyContract;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;
import com.prironor.main.modulecustomermoney.entity.param.CustomerQueryParam;
import com.prironor.main.modulecustomermoney.presenter.CustomerMoneyPresenter;

import java.util.List;

@Route(path = ArouterUtil.CUSTOMER_MONEY_MANAGE)
public class CustomerMoneyActivity extends BaseActivity<CustomerMoneyPresenter> implements CustomerMoneyContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Built in initPresenter with this activity as its view; every data request and row action
     * below goes through it.
     */
    CustomerMoneyPresenter mPresenter;
    CustomerMoneyInfoAdapter mAdapter;

    private EditText mContentEt;
    private Button mAddBt;
    private ImageView mSearchIv;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Page requested next by getCustomerQueryParam; when it is 1 the response replaces the list
     * rather than being appended.
     */
    private int mPageNum = 1;
    /**
     * Last non-zero total reported to showCustomerMoneyInfos; load-more stops once mTotalLocal
     * reaches it.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last reset to page 1, compared with mTotal to decide whether another
     * page exists.
     */
    private int mTotalLocal = 0;
    /**
     * Vest type sent with each query and passed to the add screen; it also selects the toolbar
     * title.
     */
    private String mCustomerVisitType;

    @Override
    protected void initPresenter() {
        mPresenter = new CustomerMoneyPresenter(this);

        // A "code" extra equal to this permission code selects "35202"; any other value, or no
        // extra at all, selects "35201".
        mCustomerVisitType = "Z.04.03.01".equals(getIntent().getStringExtra("code"))?"35202":"35201";
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_money_activity_money_list;
    }

    @Override
    protected void initView() {
        // The title uses the consignee string for "35202" and the shipper string otherwise, so it
        // depends on initPresenter having set mCustomerVisitType first.
        setToolbarTitle("35202".equals(mCustomerVisitType) ? getContext().getResources().getString(R.string.customer_money_consignee) : getContext().getResources().getString(R.string.customer_money_shipper));
        mSearchIv = findViewById(R.id.customer_money_search_iv);
        mContentEt = findViewById(R.id.customer_money_context_tv);
        mAddBt = findViewById(R.id.customer_money_add_btn);

        PermissionAccess allpermission = new PermissionAccess(X.app());
        boolean isAuthorized = allpermission.hasPermissionByCode("Z.04.03.06");
        // The add button is shown only if the permission list holds this code; otherwise it is
        // GONE, so it takes no space.
        mAddBt.setVisibility(isAuthorized?View.VISIBLE:View.GONE);

        mRefreshLayout = findViewById(R.id.customer_money_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.customer_money_info_rv);
        MyDividerDecoration divider = new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray));
        recyclerView.addItemDecoration(divider);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The activity itself receives the pull-down and load-more callbacks handled below.
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        // The adapter is created here and initEvent attaches its child-click listener, so
        // initEvent has to run after initView.
        mAdapter = new CustomerMoneyInfoAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void initEvent() {
        mSearchIv.setOnClickListener(v -> {
            // Repeated quick taps are dropped.
            if (ViewUtil.isFastClick()) return;
            String name = mContentEt.getText().toString();
            // An empty field only shows a hint. The search still runs, and getCustomerQueryParam
            // then sets neither name nor mobile.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请输入客户姓名或手机号查询");
            }
            // Resetting both counters makes the response replace the list instead of appending to
            // it.
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getCustomerMoneyInfo();
        });
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            int id = childView.getId();
            if (id == R.id.item_customer_money_audit_btn) {
                // position is the adapter index of the tapped row; a row without a customer id is
                // not sent for audit.
                String customerId = mAdapter.getData().get(position).getCustomerId();
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtil.showToast("客户id为空");
                    return;
                }
                mPresenter.auditCustomerMoney(customerId, position);
            } else if (id == R.id.item_customer_money_delete_btn) {
                // position is captured now and read again when the user confirms, so the row
                // deleted is whatever sits at that index at confirm time.
                DialogUtil.createMessageDialog(this, "确认删除该客户信息？", "确认", "取消", new DialogUtil.DialogUtilOnClick() {
                    @Override
                    public void clickConfirmThree() {
                        mPresenter.deleteCustomerMoney(mAdapter.getData().get(position).getCustomerId(), position);
                    }

                    @Override
                    public void clickCancell() {

                    }
                });
            } else if (id == R.id.item_customer_money_edit_btn) {
                String customerId = mAdapter.getData().get(position).getCustomerId();
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtil.showToast("客户id为空");
                    return;
                }
                // The edit screen gets the edit permission code and the customer id, each keyed by
                // a class name that must be read back with the same key.
                Intent intent = new Intent(CustomerMoneyActivity.this,CustomerMoneyEditActivity.class);
                intent.putExtra(MenuPressionStatus.CustomerMoneyPression.class.getName(), "Z.04.03.04");
                intent.putExtra(CustomerMoney.class.getName(),customerId);
                startActivity(intent);
            }
        });
        mAddBt.setOnClickListener(v -> {
            // Add passes the add permission code and the current vest type, with no customer id.
            Intent intent = new Intent(CustomerMoneyActivity.this,CustomerMoneyEditActivity.class);
            intent.putExtra(MenuPressionStatus.CustomerMoneyPression.class.getName(), "Z.04.03.06");
            intent.putExtra("CustomerVisitType",mCustomerVisitType);
            startActivity(intent);
        });
    }

    @Override
    public CustomerQueryParam getCustomerQueryParam() {
        CustomerQueryParam param = new CustomerQueryParam();
        String name = mContentEt.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            // Text of digits longer than six characters, such as an 11-digit number, is sent as
            // the mobile. Otherwise it is sent as the name if isChinese accepts it or it is under
            // six characters, e.g. "abc". Text failing both tests adds no filter.
            if (LetterUiils.isNumber(name) && name.length() > 6) {
                param.setCustomerMobile(name);
            } else if (LetterUiils.isChinese(name) || name.length() < 6) {
                param.setCustomerName(name);
            }
        }
        param.setCustomerVestType(mCustomerVisitType);
        // Fixed page size of 20. With a total of 45, pages 1 and 2 bring mTotalLocal to 40 and
        // page 3 brings it to 45, after which load-more stops.
        param.setPageSize(20);
        param.setPageNum(mPageNum);
        // The module name is taken from the permission entry for this code.
        param.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.04.03.01").getName());
        return param;
    }

    @Override
    public void showCustomerMoneyInfos(List<CustomerMoney> customerMoneys, int total) {
        // A zero total leaves both counters untouched, so such a response neither counts toward
        // nor moves the stop point.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += customerMoneys.size();
        }
        // Page 1 replaces the list and ends the pull-down indicator; later pages append and end
        // the load-more indicator.
        if (mPageNum == 1) {
            mAdapter.setData(customerMoneys);
            endRefreshing();
        } else {
            mAdapter.addMoreData(customerMoneys);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void removeItem(int position) {
        // Removing from the backing list and redrawing every row keeps the later rows' positions
        // in step after the shift.
        mAdapter.getData().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItem(int position) {
        // Marks the row's audit type as "1" in place and redraws just that row.
        mAdapter.getData().get(position).setAuditType("1");
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Offline, no request is sent, so the indicator is ended here; otherwise nothing would end
        // it.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getCustomerMoneyInfo();
        } else {
            ToastUtil.showToast("网络不可用");
            endRefreshing();
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Another page is requested only while fewer rows are loaded than the last total. The
        // method returns true only when a page is requested, so the layout stays loading until it arrives.
        if (mTotalLocal < mTotal) {
            // The page is advanced before the request so that getCustomerQueryParam picks up the
            // new number.
            mPageNum++;
            mPresenter.getCustomerMoneyInfo();
            return true;
        } else {
            // Returning false tells the layout not to enter its loading state.
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground, including after an edit screen started here finishes,
        // reloads the list from page 1.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getCustomerMoneyInfo();

    }

}
