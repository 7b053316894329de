/*
 * Shows a zoomable on-screen preview of one order's reprint. It reads the order id from the
 * "orderId" intent extra and fetches the order's print data through PrintService. It then marks
 * the data as a reprint, draws it into a Bitmap with PrintContentUtil and shows it in the image
 * view. The request's subscription is kept so onDestroy can dispose of it.
 */
package com.prironor.main.moduleprint.activity;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.X;
import com.prironor.main.core.view.ZoomImageView;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.PrintService;
import com.prironor.main.moduleprint.R;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

@Route(path = ArouterUtil.PRINT_PREVIEW)
public class PrintPreviewActivity extends BaseActivity {

    private ZoomImageView mPreviewIv;
    /**
     * Holds the in-flight request so onDestroy can dispose of it. This keeps a late response from
     * touching the views after the activity has gone.
     */
    private BaseObserver<BaseResponse<OrderPrintBean>> mObserver;


    @Override
    protected int initLayout() {
        return R.layout.print_activity_print_preview;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        mPreviewIv = findViewById(R.id.printPreview_preview_iv);
        String orderId = getIntent().getStringExtra("orderId");

        // The request starts as soon as the view is set up. The scheduler helper is applied before
        // the response-result handler, so onNext only gets responses that pass that handler.
        mObserver = RetrofitUtil.init().create(PrintService.class)
                .getPrintOrder(orderId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderPrintBean>>(null) {
                    @Override
                    public void onNext(BaseResponse<OrderPrintBean> orderPrintBeanBaseResponse) {
                        OrderPrintBean orderPrintBean = orderPrintBeanBaseResponse.getRows();
                        // The preview always shows the first piece's barcode, index 1, joined to
                        // the order number. It does this whatever the order's item count is.
                        orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(1));
                        orderPrintBean.setReprint("补打");
                        orderPrintBean.setPrintLabelBu("补");
                        orderPrintBean.setPrintLabelQuan("〇");
                        // The department name comes from the user cached in SharedPreferences. It
                        // is written into the bean so that templates can print it.
                        orderPrintBean.setCurrentOperationDeptName(SharedPreferencesUser.getInstance().getUser(X.app()).getDeptName());
                        try {
                            Bitmap bitmap = null;
                            // PrintConfig.ORDER_PAPER picks template code "11013". Otherwise
                            // "11002" is used, which is also the label template that PrintLabel
                            // uses when the bill and disc company ids match.
                            if (PrintConfig.ORDER_PAPER) {
                                bitmap = PrintContentUtil.getBitmapOfService(orderPrintBean, "11013");
                            } else {
                                bitmap = PrintContentUtil.getBitmapOfService(orderPrintBean, "11002");
                            }
                            mPreviewIv.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onDestroy() {
        if (mObserver != null) {
            mObserver.dispose();
        }
        super.onDestroy();
    }
}
