/*
 * Shows a paged list of voyages awaiting arrival, filtered by a load-place name and a status
 * spinner. Voyages can also be looked up by barcode, which comes from a hardware-scan broadcast,
 * the camera scan screen or the text box. The presenter reads its query through
 * getArriveVoyageList and the target row through getSelectVoyage, and hands rows back through
 * showVoyageLoadList and intentScanVoyage. Item buttons store the row in mSelectVoyageBean before
 * calling the presenter. mPageNum, mTotal and mTotalLocal are shared by refreshData, the load-more
 * callback and showVoyageLoadList.
 */
package com.prironor.main.modulearrivemanage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.ArriveVoyageListAdapter;
import com.prironor.main.modulearrivemanage.contract.ArriveVoyageListContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;
import com.prironor.main.modulearrivemanage.presenter.ArriveVoyageListPresenter;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 车次列表
 */
@Route(path = ArouterUtil.TMS_ARRIVE_VOYAGE_LIST)
public class ArriveVoyageListActivity extends BaseActivity<ArriveVoyageListPresenter>
        implements ArriveVoyageListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private EditText mScanBarNoEt;
    private ImageView mScanIv;
    private ImageView mSearchIv;
    private AutoCompleteTextView mLoadDeptNameAutv;
    private Spinner mVoyageStatusValueSpn;
    private CheckBox mSelectAllCbx;
    private Button mOverArriveBtn;
    private RecyclerView mRv;
    private BGARefreshLayout mVoyageListRefreshLayout;
    private RelativeLayout mBottonRl;
    private LinearLayout mScanLayout;

    /**
     * The row the last item action targeted. The presenter reads it back through getSelectVoyage,
     * so each branch assigns it before calling arriveVoyageConfirm or unSealArriveVoyage.
     */
    private ArriveVoyageBean mSelectVoyageBean;
    /**
     * One reused instance. selectArriveVoyageList clears and refills it on every call, so a list
     * it returned earlier changes when it is called again.
     */
    private List<ArriveVoyageBean> selectedItemList;

    /**
     * mPageNum is the 1-based page to request. mTotal is the total count from the last response
     * whose total was non-zero. mTotalLocal counts the rows received since the last refresh. With
     * a total of 45 and pages of 20, mTotalLocal goes 20, 40, 45, and load-more stops once it
     * reaches 45.
     */
    private int mPageNum = 1;
    private int mTotal = 0;
    private int mTotalLocal = 0;

    private ScanManager mScanManager;
    private ArriveVoyageListAdapter mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_arrive_voyage_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("车次列表");
        initViewLayout();
        initRv();
        // The scan row is shown only when the "scanVoyageNo" setting is exactly "1"; any other
        // value hides it.
        String isOpen = new ConfigSystemAccess(this).query("scanVoyageNo").getParamValue();
        if ("1".equals(isOpen)) {
            mScanLayout.setVisibility(View.VISIBLE);
        } else {
            mScanLayout.setVisibility(View.GONE);
        }
        //有该权限才显示底部布局
        boolean hasMenu=new PermissionAccess(X.app()).hasPermissionByCode("Z.01.04.14");
        if(hasMenu){
            mBottonRl.setVisibility(View.VISIBLE);
        }else{
            mBottonRl.setVisibility(View.GONE);
        }
    }

    /**
     * Relies on initViewLayout having set mRv already, which is why initView calls that first. The
     * refresh layout is looked up here, not in initViewLayout.
     */
    private void initRv() {
        mRv.addItemDecoration(new MyDividerDecoration(getContext(), 10,
                getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mVoyageListRefreshLayout = findViewById(R.id.arriveVoyageList_voyageList_refreshLayout);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mVoyageListRefreshLayout.setDelegate(this);
        // The second argument turns on the load-more footer, so scrolling to the end reaches
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mVoyageListRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new ArriveVoyageListAdapter(mRv);
        mRv.setAdapter(mAdapter);
    }

    private void initViewLayout(){
        mScanLayout=findViewById(R.id.arriveVoyageList_scan_layout);
        mScanBarNoEt = findViewById(R.id.arriveVoyageList_scanBarNo_et);
        mScanIv = findViewById(R.id.arriveVoyageList_scan_iv);
        mSearchIv = findViewById(R.id.arriveVoyageList_search_iv);
        mLoadDeptNameAutv = findViewById(R.id.arriveVoyageList_loadDeptName_autv);
        mVoyageStatusValueSpn = findViewById(R.id.arriveVoyageList_voyageStatusValue_spn);
        mRv = findViewById(R.id.arriveVoyageList_voyageList_rv);
        mSelectAllCbx = findViewById(R.id.arriveVoyageList_selectAll_cbx);
        mOverArriveBtn = findViewById(R.id.arriveVoyageList_over_arrive_btn);
        mBottonRl=findViewById(R.id.arriveVoyageList_bottom_rl);
    }

    @Override
    protected void initEvent() {
        //扫描条码框失去焦点时按条码查询车次
        mScanBarNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    mPresenter.selectVoyageByBarcodeNo(mScanBarNoEt.getText().toString());
                }
            }
        });

        //调用摄像头图标点击事件
        mScanIv.setOnClickListener((View v) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Request code 1001 is the one onActivityResult checks for the camera result.
            startActivityForResult(new Intent(getBaseContext(), ScanActivity.class), 1001);
        });

        //出发站点模糊查询事件
        mLoadDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke asks the presenter for matching load-place names. The matches
                // come back through setViewLoadDeptName.
                mPresenter.getLoadDeptNameByQry(mLoadDeptNameAutv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //查询图标点击事件
        mSearchIv.setOnClickListener((View v) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            refreshData();
        });

        //子布局点击事件
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.item_arrive_voyage_list_root_ll) {
                /*
                启动到货签收页面
                 */
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mSelectVoyageBean = mAdapter.getItem(position);
                // A finished voyage only shows a toast. Any other status opens ArriveSignActivity
                // with the typed load-place name and the bean, each keyed by a class name.
                if (mSelectVoyageBean.getVoyageStatus().equals(VoyageStatus.FINISH.toString())) {
                    ToastUtil.showToast("该车次已卸货完成");
                } else {
                    Intent intent = new Intent(getContext(), ArriveSignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(ArriveVoyageListParm.class.getName(), mLoadDeptNameAutv.getText().toString());
                    bundle.putSerializable(ArriveVoyageBean.class.getName(), mSelectVoyageBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (viewId == R.id.item_arrive_voyage_list_arriveConfirm_btn) {
                /*
                 *车次单项确认到货
                 */
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mSelectVoyageBean = mAdapter.getItem(position);
                mPresenter.arriveVoyageConfirm();
            } else if (viewId == R.id.item_arrive_voyage_list_arriveUnSeal_btn) {
                /*
                 * 车次解封
                 */
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mSelectVoyageBean = mAdapter.getItem(position);
                mPresenter.unSealArriveVoyage();
            } else if (viewId == R.id.item_arrive_voyage_list_over_btn) {
                /*
                 * 单个车次完成到货
                 */
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mSelectVoyageBean = mAdapter.getItem(position);
                // Completing a single row reuses the batch call with a one-element array.
                String[] arryvoyageArray = new String[]{mSelectVoyageBean.getVoyageId()};
                mPresenter.dischargeCompleteMore(arryvoyageArray);
            }
        });

        //完成到货按钮点击事件
        mOverArriveBtn.setOnClickListener((View v) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // When no eligible row is selected, the click does nothing. The second call rebuilds
            // the same list before the ids are copied out.
            if (selectArriveVoyageList().size() != 0) {
                List<ArriveVoyageBean> list = selectArriveVoyageList();
                String[] arryvoyageArray = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    arryvoyageArray[i] = list.get(i).getVoyageId();
                }
                mPresenter.dischargeCompleteMore(arryvoyageArray);
            }
        });

        //车次单选变化事件
        mAdapter.setOnItemChildCheckedChangeListener((baseQuickAdapter, compoundButton, position, check) -> {
            // The select flag is kept only for voyages ON_PASSAGE or ARRIVE. For any other status
            // it is forced back to false.
            if (compoundButton.getId() == R.id.item_arrive_voyage_list_select_cbx) {
                ArriveVoyageBean voyageBean=mAdapter.getData().get(position);
                if (voyageBean.getVoyageStatus().equals(VoyageStatus.ON_PASSAGE.toString()) || voyageBean.getVoyageStatus().equals(VoyageStatus.ARRIVE.toString())) {
                    mAdapter.getData().get(position).setSelect(check);
                } else {
                    mAdapter.getData().get(position).setSelect(false);
                }
            }
        });

        //全选事件
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Select-all sets the flag on every row whatever its status. The status filter is
            // applied later, in selectArriveVoyageList, when the batch is built.
            if (isChecked == false) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getItem(i).setSelect(false);
                    mAdapter.notifyItemChanged(i);
                }
            } else {
                for (int j = 0; j < mAdapter.getData().size(); j++) {
                    mAdapter.getItem(j).setSelect(true);
                    mAdapter.notifyItemChanged(j);
                }
            }
        });
    }

    //筛选选择的车次列表
    private List<ArriveVoyageBean> selectArriveVoyageList() {
        selectedItemList.clear();
        for (ArriveVoyageBean item : mAdapter.getData()) {
            if (item.isSelect() && (item.getVoyageStatus().equals(VoyageStatus.ON_PASSAGE.toString()) || item.getVoyageStatus().equals(VoyageStatus.ARRIVE.toString()))) {
                selectedItemList.add(item);
            }
        }
        return selectedItemList;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets the ScanManager and the receiver. The receiver reads its result back
        // from this same ScanManager.
        mScanManager = new ScanManager();
        mPresenter = new ArriveVoyageListPresenter(this, mScanManager, mScanFinishReceiver);
        selectedItemList = new ArrayList<>();
    }

    @Override
    public ArriveVoyageListParm getArriveVoyageList() {
        // Builds the query from the current filters. The page size is fixed at 20 and the page
        // comes from mPageNum. The spinner's display text is mapped to a status value through
        // VoyageStatus.getArriveVoyageStatus.
        ArriveVoyageListParm parm = new ArriveVoyageListParm();
        parm.setLoadPlaceName(mLoadDeptNameAutv.getText().toString());
        parm.setPageSize(20);
        parm.setPageNum(mPageNum);
        parm.setVoyageStatus(VoyageStatus.getArriveVoyageStatus(mVoyageStatusValueSpn.getSelectedItem().toString()));
        return parm;
    }

    @Override
    public ArriveVoyageBean getSelectVoyage() {
        return mSelectVoyageBean;
    }

    @Override
    public void setViewLoadDeptName(List<String> data) {
        ArrayAdapter<String> autoCompleteTextViewAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, data);
        mLoadDeptNameAutv.setAdapter(autoCompleteTextViewAdapter);
        // A threshold of 1 shows the dropdown after the first typed character.
        mLoadDeptNameAutv.setThreshold(1);
    }

    @Override
    public void showVoyageLoadList(List<ArriveVoyageBean> data, int total) {
        // A total of zero leaves both counters unchanged. For example, after a refresh that
        // returns total 0, mTotal stays 0 and load-more reports there is nothing more.
        if (total != 0) {
            mTotal = total;
            mTotalLocal = mTotalLocal + data.size();
        }
        // Page 1 replaces the rows and closes the pull-down spinner. Later pages append and close
        // the load-more footer.
        if (mPageNum == 1) {
            mAdapter.setData(data);
            mVoyageListRefreshLayout.endRefreshing();
        } else {
            // A failed request comes with null rows; the page steps back so the next pull asks
            // for it again.
            if (data == null) {
                mPageNum--;
            }
            mAdapter.addMoreData(data);
            mVoyageListRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mVoyageListRefreshLayout.endRefreshing();
    }

    @Override
    public void intentScanVoyage(List<ArriveVoyageBean> voyageBeanList) {
        // Exactly one match opens the sign page directly. Zero or several matches replace the list
        // with them, and the paging counters are left as they were.
        if (voyageBeanList.size() == 1) {
            ArriveVoyageBean voyageBean = voyageBeanList.get(0);
            Intent intent = new Intent(getContext(), ArriveSignActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(ArriveVoyageListParm.class.getName(), mLoadDeptNameAutv.getText().toString());
            bundle.putSerializable(ArriveVoyageBean.class.getName(), voyageBean);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            mAdapter.setData(voyageBeanList);
        }

    }

    /**
     * Fires when a hardware scan finishes. The broadcast carries no data that is used; the barcode
     * is read from mScanManager instead.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String voyageNo = mScanManager.getScanResult();
            mPresenter.selectVoyageByBarcodeNo(voyageNo);
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline, the spinner is closed at once, because no response will arrive to close it.
        if (NetworkUtil.isNetworkAvailable(this)) {
            refreshData();
        } else {
            ToastUtil.showToast("网络不可用");
            mVoyageListRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Another page is requested only while fewer rows have arrived than the server total. For
        // example, with 40 of 45 rows, mPageNum goes from 2 to 3.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getVoyageList();
            // The layout stays in its load-more state until showVoyageLoadList ends it.
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        // Returning false tells the layout that no load is in progress, so it shows no footer.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning starts here and stops in onPause, so the scanner is active only while this
        // screen is in front. Refreshing on every resume reloads from page 1 after returning from
        // the sign page.
        mPresenter.startScan();
        refreshData();
    }

    @Override
    public void refreshData() {
        // The counters are reset before the request, so showVoyageLoadList treats the reply as a
        // fresh first page.
        mTotalLocal = 0;
        mTotal = 0;
        mPageNum = 1;
        mPresenter.getVoyageList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees the key first. If it consumes the key, the activity's default
        // handling is skipped.
        boolean isDown = mPresenter.onKeyDown(keyCode, event);
        if (isDown) {
            return isDown;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera scan started with request code 1001 is handled. Its barcode is
        // taken from the "SCAN_RESULT_DATA" extra.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("SCAN_RESULT_DATA");
                mPresenter.selectVoyageByBarcodeNo(result);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter's rows and drops the presenter reference when the screen is
        // destroyed.
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
    }
}
