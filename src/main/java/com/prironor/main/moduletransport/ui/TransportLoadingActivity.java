/*
 * Screen for loading one transport. It reads the TransportHdr from its Intent, shows the
 * transport's number, route and truck, and fills two lists through TransportLoadingPresenter: the
 * transport's orders and the labels of the tapped order. Labels come from the hardware scanner's
 * broadcast, the camera scanner's result or the text field. They load onto, or unload from, the
 * voyage id taken from the first order row, and a row's load label loads its whole order. After
 * each load or unload the presenter calls refresh, which asks for both lists again.
 */
package com.prironor.main.moduletransport.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.adapter.TransportLoadOrderBarNoAdapter;
import com.prironor.main.moduletransport.adapter.TransportLoadingAdapter;
import com.prironor.main.moduletransport.contract.TransportLoadingContract;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.bean.TransportLoadOrderBarNoBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadResultBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;
import com.prironor.main.moduletransport.presenter.TransportLoadingPresenter;
import com.prironor.main.modulevoyageload.entity.bean.LoadResultBean;

import java.util.List;

/**
 * 运输单装车, opened with the TransportHdr under its class name: the transport's orders and
 * pieces to load (on its voyage, whose id the list rows carry), an order's labels, a scanned or
 * typed label (or a whole order) loaded and a label taken off again.
 */
public class TransportLoadingActivity extends BaseActivity<TransportLoadingPresenter> implements TransportLoadingContract.View {

    private TextView mTransportTv;
    private EditText mOrderBarNoEt;
    private TextView mResultTv;
    private TransportLoadingAdapter mAdapter;
    private TransportLoadOrderBarNoAdapter mOrderBarNoAdapter;

    private TransportHdr mTransportHdr;
    /**
     * Copied from the first row of each order list. It stays null until a non-empty list arrives,
     * and until then the presenter stops every load and unload with a toast.
     */
    private String mVoyageId;
    /**
     * The order whose labels are shown, null until a row is tapped.
     */
    private String mOrderNo;

    /**
     * Created in initPresenter before the presenter, and read when the scan broadcast arrives.
     */
    private ScanManager mScanManager;

    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Hardware scans arrive as a broadcast. The receiver takes the latest result from the
            // scan manager and loads it straight away.
            loadingByScan(mScanManager.getScanResult());
        }
    };

    /**
     * Shared by hardware and camera scans. The label is put into the field, so the unload button
     * can reuse it. It is then sent with isScan 1 and an empty order number, so only that label
     * loads.
     */
    private void loadingByScan(String orderBarNo) {
        mOrderBarNoEt.setText(orderBarNo);
        mPresenter.loadOrderToVoyage(mVoyageId, orderBarNo, "", 1);
    }

    @Override
    protected void initPresenter() {
        // Must exist before the presenter, because the presenter's constructor receives it
        // together with the receiver.
        mScanManager = new ScanManager();
        mPresenter = new TransportLoadingPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.transport_activity_transport_loading;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运输单装车");
        mTransportTv = findViewById(R.id.transport_loading_transport_tv);
        mOrderBarNoEt = findViewById(R.id.transport_loading_orderBarNo_et);
        mResultTv = findViewById(R.id.transport_loading_result_tv);

        RecyclerView orderRv = findViewById(R.id.transport_loading_order_rv);
        orderRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TransportLoadingAdapter(orderRv);
        orderRv.setAdapter(mAdapter);
        RecyclerView orderBarNoRv = findViewById(R.id.transport_loading_orderBarNo_rv);
        orderBarNoRv.setLayoutManager(new LinearLayoutManager(this));
        mOrderBarNoAdapter = new TransportLoadOrderBarNoAdapter(orderBarNoRv);
        orderBarNoRv.setAdapter(mOrderBarNoAdapter);

        // The Intent must carry a TransportHdr under the class's name. Without it the cast yields
        // null and the next line fails.
        mTransportHdr = (TransportHdr) getIntent().getSerializableExtra(TransportHdr.class.getName());
        // Shows the number, the load and discharge places joined by a dash, and the truck code
        // passed through judgmentTxtValue.
        mTransportTv.setText(String.format("%s  %s-%s  %s", mTransportHdr.getTransportNo(),
                mTransportHdr.getLoadPlaceName(), mTransportHdr.getDiscPlaceName(),
                CommonUtil.judgmentTxtValue(mTransportHdr.getTruckCode())));
        // First fetch of the order list. mOrderNo is still null here, so no label list is
        // requested.
        refresh();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.transport_loading_scan_iv).setOnClickListener(v -> {
            // isFastClick drops repeated taps, so one press sends one request.
            if (ViewUtil.isFastClick()) return;
            // Request code 1001 is the one onActivityResult checks for before loading the result.
            startActivityForResult(new Intent(this, ScanActivity.class), 1001);
        });
        findViewById(R.id.transport_loading_load_btn).setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // Loads the typed label with isScan 0. With an empty field and no order number, the
            // presenter stops with a toast.
            mPresenter.loadOrderToVoyage(mVoyageId, CommonUtil.getText(mOrderBarNoEt), "", 0);
        });
        findViewById(R.id.transport_loading_unload_btn).setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // Unload also reads the field, so a label that was scanned, typed or tapped can be
            // taken off without retyping.
            mPresenter.unloadOrderFromVoyage(mVoyageId, CommonUtil.getText(mOrderBarNoEt));
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TransportLoadingItem item = mAdapter.getItem(position);
            // A click on the load label loads the whole order, with an empty label and the row's
            // number. Any other click, which can only be the root row, shows that order's labels.
            if (view.getId() == R.id.transport_item_loading_load_tv) {
                if (ViewUtil.isFastClick()) return;
                mPresenter.loadOrderToVoyage(mVoyageId, "", item.getNo(), 0);
            } else {
                // Remembered so that refresh can ask for this order's labels again after each load
                // or unload.
                mOrderNo = item.getNo();
                mPresenter.getLoadOrderBarNo(mOrderNo, mVoyageId);
            }
        });
        // Tapping a label only copies it into the field; the load or unload buttons still have to
        // be pressed.
        mOrderBarNoAdapter.setOnItemChildClickListener((adapter, view, position) ->
                mOrderBarNoEt.setText(mOrderBarNoAdapter.getItem(position).getOrderBarNo()));
    }

    @Override
    public void refresh() {
        // The order list is always requested again; the label list only once an order has been
        // tapped.
        mPresenter.getTransportOrderForLoad(mTransportHdr.getTransportNo());
        if (mOrderNo != null) {
            mPresenter.getLoadOrderBarNo(mOrderNo, mVoyageId);
        }
    }

    @Override
    public void showLoadingItemList(List<TransportLoadingItem> loadingItemList) {
        mAdapter.setData(loadingItemList);
        // An empty list leaves mVoyageId as it was, so the previous voyage id is kept.
        if (!loadingItemList.isEmpty()) {
            // Only the first row's voyage id is read, so every load and unload goes to that
            // voyage.
            mVoyageId = loadingItemList.get(0).getVoyageId();
        }
    }

    @Override
    public void showOrderBarNoList(List<TransportLoadOrderBarNoBean> orderBarNoList) {
        mOrderBarNoAdapter.setData(orderBarNoList);
    }

    @Override
    public void showLoadResult(TransportLoadResultBean loadResult) {
        StringBuilder text = new StringBuilder();
        // One line per order the load touched. For example, order A1 with 3 of 10 pieces loaded
        // reads A1 已装3/10.
        for (LoadResultBean.OrderHdrInfoListBean order : loadResult.getOrderHdrInfoList()) {
            text.append(String.format("%s 已装%d/%d\n", order.getOrder_no(), order.getLoadedQty(), order.getItem_qty()));
        }
        // The voyage's total weight and volume end the text, each passed through formatDouble2.
        text.append(String.format("%sKg  %sM³", CommonUtil.formatDouble2(loadResult.getTotalKgs()),
                CommonUtil.formatDouble2(loadResult.getTotalCbm())));
        mResultTv.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Loads only for the camera scan's request code with an OK result and extras. A cancelled
        // scan changes nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            loadingByScan(data.getExtras().getString("SCAN_RESULT_DATA"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hardware scanner is active only while the screen is in front; onPause stops it
        // again.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
