/*
 * initPresenter reads the order number, initView builds the list and starts one request for that
 * order's child orders, and initEvent wires the row and button handlers. All three share mAdapter,
 * so initView must run before initEvent. Both exits end in backWith, which joins the chosen label
 * numbers and returns them as the activity result.
 */
package com.prironor.main.modulecontainertransfer.querychildorder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulecontainertransfer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 子单查询: the child orders (labels) of the order given as "orderNo", with their loaded state.
 * Tapping a label, or ticking labels and confirming, hands the label numbers (comma separated)
 * back to the caller under BaseChildOrderBean's class name.
 */
public class TransferQueryChildOrderActivity extends BaseActivity {

    private TransferChildOrderAdapter mAdapter;
    private Button mConfirmBtn;
    private String mOrderNo;

    @Override
    protected void initPresenter() {
        // The value is null when the extra is missing, and it goes into the request unchanged.
        mOrderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_activity_query_child_order;
    }

    @Override
    protected void initView() {
        setToolbarTitle("子单明细");
        RecyclerView recyclerView = findViewById(R.id.transfer_query_childOrder_rv);
        mConfirmBtn = findViewById(R.id.transfer_query_childOrder_confirm_btn);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TransferChildOrderAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The list is requested once, when the view is built, and nothing here reloads it, so it
        // shows the server state at the time the screen opened.
        compositeDisposable.add(RetrofitUtil.init().create(CommonService.class)
                .selectOrderDtlByOrderNo(mOrderNo)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<BaseChildOrderBean>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<BaseChildOrderBean>> response) {
                        // Replaces the adapter's data with the rows of the response.
                        mAdapter.setData(response.getRows());
                    }
                }));
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            // Only a tap on the number text counts, and other child clicks in the row are ignored.
            // That single label is returned, whatever boxes are ticked.
            if (childView.getId() == R.id.transfer_item_childOrderNum_tv) {
                List<String> barNos = new ArrayList<>();
                barNos.add(mAdapter.getItem(position).getOrderBarNo());
                backWith(barNos);
            }
        });
        mAdapter.setOnItemChildCheckedChangeListener((parent, childView, position, isChecked) -> {
            if (childView.getId() == R.id.transfer_item_childOrder_cbx) {
                // The checkbox event only flips the adapter's own selection state for that row;
                // the confirm button reads that state later through getSelectedItemList.
                mAdapter.switchSelectedState(position);
            }
        });
        mConfirmBtn.setOnClickListener(v -> {
            List<String> barNos = new ArrayList<>();
            for (BaseChildOrderBean bean : mAdapter.getSelectedItemList()) {
                barNos.add(bean.getOrderBarNo());
            }
            // If nothing is ticked, a toast asks for a selection and the screen stays open.
            if (barNos.isEmpty()) {
                ToastUtil.showToast("请选择子单");
                return;
            }
            backWith(barNos);
        });
    }

    private void backWith(List<String> barNos) {
        Bundle bundle = new Bundle();
        // The caller has to read the result under the same key, the fully qualified class name of
        // BaseChildOrderBean.
        bundle.putString(BaseChildOrderBean.class.getName(), CommonUtil.list2String(barNos));
        // The result is set before finish so that the caller receives it when this screen closes.
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
