/*
 * Shows the loading details of one voyage: the caller's selected voyage is read from the intent
 * extras, printed as a header line, and its id is passed to the presenter to fetch loaded orders
 * and packages. The presenter answers through showVoyageInfo, which fills the list adapter and
 * then sums every row into the totals bar. initView depends on initPresenter having already set
 * mPresenter and mVoyageSelect.
 */
package com.prironor.main.modulevoyageload.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.adapter.VoyageLoadDetailsAdapter;
import com.prironor.main.modulevoyageload.contract.VoyageLoadDetailsContract;
import com.prironor.main.modulevoyageload.entity.bean.TotalInfoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadDetailsBean;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.prironor.main.modulevoyageload.presenter.VoyageLoadDetailsPresenter;

import java.util.List;

/**
 * 描述：配载明细
 */
public class VoyageLoadDetailsActivity extends BaseActivity<VoyageLoadDetailsPresenter> implements VoyageLoadDetailsContract.View {

    private TextView mTopTv;
    private TextView mLoadedQtyTv;
    private TextView mLoadedCountTv;
    private TextView mLoadedCbmTv;
    private TextView mLoadedFreightTv;
    private TextView mLoadedKgsTv;
    private TextView mTotalQtyTv;
    private RecyclerView mOrderRv;
    private VoyageLoadDetailsAdapter mAdapter;
    private String mDiscDeptNameIntent;
    /**
     * Voyage handed over by the caller; stays null when there are no extras or the key is absent,
     * and then no header is shown and nothing is requested.
     */
    private VoyageLoadBean mVoyageSelect;
    private TotalInfoBean mTotalInfoBean;

    @Override
    protected void initPresenter() {
        mPresenter = new VoyageLoadDetailsPresenter(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Extras are keyed by class names, so the caller must put them under exactly these
            // keys.
            mDiscDeptNameIntent = bundle.getString(SelectVoyageByConditions.class.getName());
            // The stored value must be a VoyageLoadBean, otherwise the cast throws.
            mVoyageSelect = (VoyageLoadBean) bundle.getSerializable(VoyageLoadBean.class.getName());
        }
    }

    private void setViewVoyage(VoyageLoadBean voyageBean) {
        // The "库" suffix is added only when the department number is non-empty, so "A3" becomes
        // "A3库" and an empty value leaves the last header field blank.
        String dock = !TextUtils.isEmpty(voyageBean.getDlvrDeptNoValue()) ? voyageBean.getDlvrDeptNoValue() + "库" : "";
        // Fields are separated by fixed runs of spaces; only the transport number goes through
        // judgmentTxtValue.
        mTopTv.setText(String.format("%s     %s     %s  %s   %s",
                voyageBean.getDiscPlaceName(),
                voyageBean.getTruckCode(),
                voyageBean.getVoyageNo(),
                CommonUtil.judgmentTxtValue(voyageBean.getTransportNo()),
                dock));
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_load_details;
    }

    @Override
    protected void initView() {
        setToolbarTitle("车次明细");
        initViewLayout();
        mOrderRv.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayoutManager.VERTICAL,
                R.color.base_divider_color_gray));
        mOrderRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VoyageLoadDetailsAdapter(mOrderRv);
        mOrderRv.setAdapter(mAdapter);
        // Without a voyage the list stays empty and no request is made.
        if (mVoyageSelect != null) {
            setViewVoyage(mVoyageSelect);
            // Returns no data here; rows arrive asynchronously via showVoyageInfo.
            mPresenter.selectOrderAndPackageLoaded(mVoyageSelect.getVoyageId());
        }
    }

    private void initViewLayout() {
        mTopTv = findViewById(R.id.voyage_load_details_top_tv);
        mOrderRv = findViewById(R.id.voyage_load_details_rv);
        mLoadedQtyTv = findViewById(R.id.voyage_load_details_loaded_qty_tv);
        mLoadedCountTv = findViewById(R.id.voyage_load_details_loaded_count_tv);
        mLoadedCbmTv = findViewById(R.id.voyage_load_details_loaded_cbm_tv);
        mLoadedFreightTv = findViewById(R.id.voyage_load_details_loaded_freight_tv);
        mLoadedKgsTv = findViewById(R.id.voyage_load_details_loaded_kgs_tv);
        mTotalQtyTv = findViewById(R.id.voyage_load_details_total_qty_tv);
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Sums every row into the totals bar, for example rows with order counts 3 and 2 and load
     * quantities 10 and 5 show a count of 5 and a quantity of 15.
     */
    private void setResult(List<VoyageLoadDetailsBean> loadDetailsBeans) {
        int loadCount = 0;
        int loadQty = 0;
        int totalQty = 0;
        int leftQty = 0;
        double loadKgs = 0;
        double loadCbm = 0;
        double amount = 0;
        for (VoyageLoadDetailsBean bean : loadDetailsBeans) {
            if (bean.getLocalQty() > 0) {
                leftQty += bean.getLocalQty();
            }
            // Counts and quantities are summed as int, while weight, volume and freight are summed
            // as double.
            loadCount += bean.getOrderCount();
            loadQty += bean.getLoadQty();
            loadKgs += bean.getLoadKgs();
            loadCbm += bean.getLoadCbm();
            amount += bean.getAmountFreight();
            totalQty += bean.getTotalQty();
        }
        //已装载
        mLoadedCountTv.setText(String.valueOf(loadCount));
        // The loaded count above is the sum of order counts across all rows.
        mLoadedQtyTv.setText(String.valueOf(loadQty));
        // Total quantity is shown next to the loaded quantity so the two can be compared.
        mTotalQtyTv.setText(String.valueOf(totalQty));
        // Freight, weight and volume go through formatDouble2.
        mLoadedFreightTv.setText(String.format("%s¥", CommonUtil.formatDouble2(amount)));
        // The unit is appended after the formatted number, as the other two amounts do.
        mLoadedKgsTv.setText(String.format("%sKg", CommonUtil.formatDouble2(loadKgs)));
        mLoadedCbmTv.setText(String.format("%sM³", CommonUtil.formatDouble2(loadCbm)));
    }

    @Override
    public void showVoyageInfo(List<VoyageLoadDetailsBean> loadDetailsBeanList) {
        // On null or empty input only a toast is shown, so the adapter and totals keep whatever
        // they showed before.
        if (loadDetailsBeanList == null || loadDetailsBeanList.size() == 0){
            ToastUtil.showToast("暂无数据！");
            return;
        }
        mAdapter.setData(loadDetailsBeanList);
        // Totals are computed from the adapter's own data, so they match the rows actually
        // displayed.
        setResult(mAdapter.getData());

    }

}
