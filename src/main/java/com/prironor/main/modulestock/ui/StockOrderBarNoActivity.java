/*
 * Lists the labels of one waybill within a stock check and returns the one tapped. The waybill
 * comes from the intent in initPresenter. initView requests its labels by stock id and order id
 * and fills both mBarNos and the list adapter. A tap returns that label number, keyed by the
 * bean's class name, with RESULT_OK.
 */
package com.prironor.main.modulestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.StockOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 盘点条码明细：列出一票运单在本次盘点中的标签号（已盘点的标注），点选一个标签号带回扫描页
 */
public class StockOrderBarNoActivity extends BaseActivity<IBasePresenter> {

    private StockOrderBean mStockOrder;
    /**
     * Beans behind the list rows, kept in the same order as the adapter strings, so a click
     * position indexes both.
     */
    private final List<StockOrderBarNoBean> mBarNos = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void initPresenter() {
        mStockOrder = (StockOrderBean) getIntent().getSerializableExtra(StockOrderBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_stock_order_bar_no;
    }

    @Override
    protected void initView() {
        setToolbarTitle(mStockOrder.getOrderNo());
        // The adapter starts empty; its rows are added when the reply arrives.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.stockOrderBarNo_list_lv)).setAdapter(mAdapter);
        // The label query is keyed only by the stock id and the order id of the waybill.
        Map<String, String> params = new HashMap<>();
        params.put("stockId", mStockOrder.getStockId());
        params.put("orderId", mStockOrder.getOrderId());
        compositeDisposable.add(RetrofitUtil.init()
                .create(StockService.class)
                .selectStockOrderBarNoList(params)
                .compose(RxObservableUtil.<BaseResponse<List<StockOrderBarNoBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<StockOrderBarNoBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockOrderBarNoBean>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<StockOrderBarNoBean>> response) {
                        mBarNos.addAll(response.getRows());
                        for (StockOrderBarNoBean bean : mBarNos) {
                            // Each row shows the label number, with 已盘点 appended only when isStock
                            // is "1".
                            mAdapter.add(bean.getOrderBarNo() + ("1".equals(bean.getIsStock()) ? "  已盘点" : ""));
                        }
                    }
                }));
    }

    @Override
    protected void initEvent() {
        ((ListView) findViewById(R.id.stockOrderBarNo_list_lv)).setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The result carries only the label number, keyed by StockOrderBarNoBean's class name.
            bundle.putString(StockOrderBarNoBean.class.getName(), mBarNos.get(position).getOrderBarNo());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
