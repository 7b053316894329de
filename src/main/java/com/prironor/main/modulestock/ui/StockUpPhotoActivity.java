/*
 * Collects a photo address and a remark for a stock check. The waybill is read from the intent. On
 * save, quick repeat taps and an empty address are rejected. With no waybill, the address is
 * handed back to the caller; otherwise it is posted with the stock id, order id and remark, and
 * the screen closes after the reply, showing the server's message.
 */
package com.prironor.main.modulestock.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.entity.StockOrderBean;

/**
 * 盘点照片：填写照片地址与备注。带标签号打开时把照片地址带回扫描页
 * ("stockScanWithNoBarcodeNo")；带盘点运单打开时把照片登记到该运单。
 */
public class StockUpPhotoActivity extends BaseActivity<IBasePresenter> {

    private StockOrderBean mStockOrder;
    private EditText mUrlEt;
    private EditText mRemarkEt;

    @Override
    protected void initPresenter() {
        // Null when the screen is opened without a waybill; that decides whether save returns the
        // address or posts it.
        mStockOrder = (StockOrderBean) getIntent().getSerializableExtra(StockOrderBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_stock_up_photo;
    }

    @Override
    protected void initView() {
        setToolbarTitle("上传盘点照片");
        mUrlEt = findViewById(R.id.stockUpPhoto_url_et);
        mRemarkEt = findViewById(R.id.stockUpPhoto_remark_et);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.stockUpPhoto_save_btn).setOnClickListener(v -> {
            // A tap that follows the previous one too closely is dropped, so one save is not sent
            // twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The address is trimmed, so an address of spaces alone counts as empty.
            String url = mUrlEt.getText().toString().trim();
            if (TextUtils.isEmpty(url)) {
                ToastUtil.showToast("请上传照片");
                return;
            }
            // Without a waybill nothing is sent; the caller receives the address and handles it.
            if (mStockOrder == null) {
                Intent intent = new Intent();
                intent.putExtra("stockScanWithNoBarcodeNo", url);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            // The remark is sent untrimmed and may be empty.
            compositeDisposable.add(RetrofitUtil.init()
                    .create(StockService.class)
                    .upPhotoByStock(mStockOrder.getStockId(), mStockOrder.getOrderId(), mRemarkEt.getText().toString(), url)
                    .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                    .compose(RxObservableUtil.<Object>handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<Object>>(this) {
                        @Override
                        public void onNext(BaseResponse<Object> response) {
                            // The screen closes only once a reply reaches onNext, and the server's
                            // message is shown.
                            ToastUtil.showToast(response.getMsg());
                            finish();
                        }
                    }));
        });
    }
}
