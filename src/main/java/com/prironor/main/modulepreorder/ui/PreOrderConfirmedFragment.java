/*
 * Shows the confirmed pre-orders as a checkable list and prints the orders of the ticked rows.
 * Each load through loadFragment starts from page 1, then keeps requesting the next page of 10
 * until the total is reached or a page comes back empty. That way the whole list ends up in the
 * adapter. The query object is shared with the other tab, so status, page and size are written
 * into it just before each request. Ticks are kept on the beans themselves and collected from the
 * adapter's data when printing.
 */
package com.prironor.main.modulepreorder.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.adapter.PreOrderConfirmedAdapter;
import com.prironor.main.modulepreorder.contract.PreOrderConfirmedContract;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.entity.param.QueryPreOrderParam;
import com.prironor.main.modulepreorder.presenter.PreOrderConfirmedPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * PreOrderConfirmedFragment 已确认Fragment: the pre-orders already turned into orders; the selected
 * ones can be printed.
 */
public class PreOrderConfirmedFragment extends BaseFragment<PreOrderConfirmedPresenter> implements PreOrderConfirmedContract.View {

    /** 已确认 */
    private static final String CONFIRMED = "12602";

    /** One shared instance, like PreOrderUnconfirmFragment, configured by PreOrderListActivity. */
    private static PreOrderConfirmedFragment mInstance;
    private PreOrderConfirmedAdapter mAdapter;
    /**
     * Must be set through setQueryPreOrderParam before the first load, since every request writes
     * into it.
     */
    private QueryPreOrderParam mQueryPreOrderParam;
    /**
     * The next page to request; while it is 1, a response replaces the adapter's data instead of
     * being appended.
     */
    private int mPageNum = 1;

    public static PreOrderConfirmedFragment getInstance() {
        if (mInstance == null) {
            mInstance = new PreOrderConfirmedFragment();
        }
        return mInstance;
    }

    public void setQueryPreOrderParam(QueryPreOrderParam queryPreOrderParam) {
        mQueryPreOrderParam = queryPreOrderParam;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.preorder_fragment_preorder_confirmed, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PreOrderConfirmedPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.preOrderConfirmed_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PreOrderConfirmedAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.preOrderConfirmed_print_btn).setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Prints the customer copy together with the stub and the labels, without preview.
            mPresenter.print(true, false);
        });
        return true;
    }

    @Override
    protected void initEventAndData() {
        // The tick is written straight onto the row's bean, which getSelectPreOrderList reads
        // later.
        mAdapter.setOnItemChildCheckedChangeListener((adapter, buttonView, position, isChecked) ->
                mAdapter.getItem(position).setSelect(isChecked));
    }

    @Override
    protected void loadFragment() {
        // Resetting to 1 makes the next response replace the list instead of adding to it.
        mPageNum = 1;
        mPresenter.getConfirmedPreOrderList();
    }

    /**
     * The tab layout shows and hides the tabs' fragments: coming into view reloads the list, so
     * pre-orders confirmed on the other tab are there.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadFragment();
        }
    }

    @Override
    public List<PreOrderBean> getSelectPreOrderList() {
        List<PreOrderBean> list = new ArrayList<>();
        for (PreOrderBean item : mAdapter.getData()) {
            if (item.isSelect()) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public QueryPreOrderParam getQueryConfirmedPreOrderParam() {
        mQueryPreOrderParam.setPreOrderStatus(CONFIRMED);
        mQueryPreOrderParam.setPageNum(mPageNum);
        mQueryPreOrderParam.setPageSize(10);
        return mQueryPreOrderParam;
    }

    @Override
    public void showConfirmedPreOrderList(List<PreOrderBean> preOrderList, int totalCount) {
        List<PreOrderBean> list = new ArrayList<>();
        // Later pages are appended after the rows already shown.
        if (mPageNum > 1) {
            list.addAll(mAdapter.getData());
        }
        list.addAll(preOrderList);
        mAdapter.setData(list);
        // With a total of 25, pages 1 and 2 bring the list to 10 and then 20 rows and request
        // more; page 3 brings it to 25 and stops. An empty page also stops the loop, even if the
        // total has not been reached.
        if (!preOrderList.isEmpty() && list.size() < totalCount) {
            mPageNum++;
            mPresenter.getConfirmedPreOrderList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared instance makes the next getInstance build a new fragment instead of
        // handing out a destroyed one.
        mInstance = null;
    }
}
