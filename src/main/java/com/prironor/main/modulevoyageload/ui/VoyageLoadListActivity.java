/*
 * Lists voyages for loading in a paged, pull-to-refresh list and sends the user from a tapped or
 * scanned voyage to a loading, line-loading or details screen. The activity is the view for
 * VoyageLoadListPresenter. The presenter reads the filter through getSelectVoyageByConditions and
 * the chosen row through getSelectVoyageLoad, and sends results back through showVoyageLoadList,
 * intentScanVoyage and endRefreshing. Paging state lives in mPageNum, mTotal and mTotalLocal, and
 * each full reload sets mPageNum to 1 and mTotalLocal to 0 before asking for data. Barcodes reach
 * selectVoyageByBarcodeNo three ways: the scan broadcast, the camera scan screen and leaving the
 * barcode field.
 */
package com.prironor.main.modulevoyageload.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.adapter.VoyageLoadListAdapter;
import com.prironor.main.modulevoyageload.contract.VoyageLoadListContract;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.prironor.main.modulevoyageload.presenter.VoyageLoadListPresenter;

import java.util.List;

/**
 * @ClassName VoyageLoadListActivity
 * @Description 车次列表Activity
 */
@Route(path = ArouterUtil.TMS_VOYAGE_LOAD_VOYAGE_LOAD_LIST)
public class VoyageLoadListActivity extends BaseActivity<VoyageLoadListPresenter> implements VoyageLoadListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private Spinner mVoyageStatusSpn;
    private AutoCompleteTextView mDiscPlaceNameAutv;
    private AutoCompleteTextView mLoadPlaceNameAutv;
    private Button mAddVoyageBtn;
    private BGARefreshLayout mVoyageListRefreshLayout;
    private ImageView mScanIv;
    private ImageView mSearchIv;
    private ImageView mSearchLoadIv;

    private VoyageLoadListAdapter mAdapter;
    /**
     * Page number sent with each query, starting at 1. Load-more raises it, endRefreshing steps it
     * back, and every reload sets it to 1 again.
     */
    private int mPageNum = 1;
    /**
     * Row count the server reported for the current filter, taken from the most recent
     * showVoyageLoadList call.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last reset. Load-more compares it with mTotal to decide whether
     * another page exists.
     */
    private int mTotalLocal = 0;
    private EditText mScanBarcodeNoEt;
    private LinearLayout mScanLayout;

    /**
     * Row last opened, deleted or cancelled, exposed to the presenter through getSelectVoyageLoad.
     * deleteVoyageLoad takes no argument, so this field is set just before the delete dialog
     * opens.
     */
    VoyageLoadBean mSelectVoyageLoadBean;

    private ScanManager mScanManager;
    /**
     * Given to the presenter along with mScanManager. When it fires, it reads the scan result from
     * the manager and runs the same barcode query as the other scan paths.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String result = mScanManager.getScanResult();
            mPresenter.selectVoyageByBarcodeNo(result);
        }
    };
    /**
     * True only when the user's department record has loadOrtherDept equal to "1". In that case
     * PLANN and STOWAGE rows open LineloadingActivity instead of VoyageLoadingActivity. With no
     * user or no matching department it stays false.
     */
    private boolean isCanCdLoad = false;

    @Override
    protected void initPresenter() {
        // The scan manager must exist before the presenter is built, because the presenter
        // receives it together with the receiver.
        mScanManager = new ScanManager();
        mPresenter = new VoyageLoadListPresenter(this, mScanManager, mScanFinishReceiver);
    }


    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_voyage_load_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("车次列表");
        initViewLayout();
        initRv();

        // The add-voyage button is shown only to users who hold this permission code.
        if (new PermissionAccess(getContext()).hasPermissionByCode("Z.01.02.03")){
            mAddVoyageBtn.setVisibility(View.VISIBLE);
        }else {
            mAddVoyageBtn.setVisibility(View.GONE);
        }
        // The manual barcode row is visible only when the system parameter scanVoyageNo is exactly
        // "1".
        if ("1".equals(new ConfigSystemAccess(this).query("scanVoyageNo").getParamValue())) {
            mScanLayout.setVisibility(View.VISIBLE);
        } else {
            mScanLayout.setVisibility(View.GONE);
        }

        UserBean user = SharedPreferencesUser.getInstance().getUser(getContext());
        if(user!=null){
            // The department is found by the user's department name, and its loadOrtherDept value
            // sets isCanCdLoad.
            DepartmentBean data = new DepartmentAccess(getContext()).queryByDeptName(user.getDeptName());
            if (data!=null){
                if("1".equals(data.getLoadOrtherDept())){
                    isCanCdLoad=true;
                }else{
                    isCanCdLoad=false;
                }
            }
        }
    }


    /**
     * 初始化 RV
     */
    private void initRv() {
        RecyclerView voyageLoadListRv = (RecyclerView) findViewById(R.id.voyageLoadList_voyageList_rv);
        // Rows are separated by MyDividerDecoration, built with a spacing value of 10 and the gray
        // background color.
        voyageLoadListRv.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mVoyageListRefreshLayout = (BGARefreshLayout) findViewById(R.id.voyageLoadList_voyageList_refreshLayout);

        voyageLoadListRv.setLayoutManager(new LinearLayoutManager(this));

        mVoyageListRefreshLayout.setDelegate(this);

        // The true argument turns on load-more in the footer. Without it,
        // onBGARefreshLayoutBeginLoadingMore would not be reached by pulling up.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mVoyageListRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        // The adapter is created here, so initEvent, which registers row listeners on it, depends
        // on initView having run first.
        mAdapter = new VoyageLoadListAdapter(voyageLoadListRv);
        voyageLoadListRv.setAdapter(mAdapter);

    }

    /**
     * 初始化View
     */
    private void initViewLayout() {
        mScanLayout = (LinearLayout) findViewById(R.id.voyageLoadList_scan_layout);
        mScanBarcodeNoEt = (EditText) findViewById(R.id.voyageLoadList_scanBarNo_et);
        mScanIv = (ImageView) findViewById(R.id.voyageLoadList_scan_iv);
        mSearchIv = (ImageView) findViewById(R.id.voyageLoadList_search_iv);
        mVoyageStatusSpn = (Spinner) findViewById(R.id.voyageLoadList_voyageStatus_spn);
        mDiscPlaceNameAutv = (AutoCompleteTextView) findViewById(R.id.voyageLoadList_discPlaceName_autv);
        mAddVoyageBtn = (Button) findViewById(R.id.voyageLoadList_addVoyage_btn);
        mSearchLoadIv = (ImageView) findViewById(R.id.voyageLoadList_loadPlace_iv);
        mLoadPlaceNameAutv= (AutoCompleteTextView) findViewById(R.id.voyageLoadList_loadPlaceName_autv);

    }

    @Override
    protected void initEvent() {
        // Every text change in a place field passes that field to AccessUtil.getDeptNameByQry. The
        // discharge field below does the same.
        mLoadPlaceNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(VoyageLoadListActivity.this, mLoadPlaceNameAutv);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mDiscPlaceNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(VoyageLoadListActivity.this, mDiscPlaceNameAutv);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Moving focus away from the barcode field, not pressing a key, runs the barcode query
        // with whatever text the field holds.
        mScanBarcodeNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mPresenter.selectVoyageByBarcodeNo(mScanBarcodeNoEt.getText().toString());
                }
            }
        });

        //扫码监听
        mScanIv.setOnClickListener(view -> {
            // Each click handler returns early when ViewUtil.isFastClick reports true, so a quick
            // second tap is dropped.
            if (ViewUtil.isFastClick()) {
                return ;
            }
            // Request code 1001 links this launch to the check in onActivityResult.
            startActivityForResult(new Intent(getBaseContext(), ScanActivity.class),
                    1001);
        });

        //列表筛选监听
        mLoadPlaceNameAutv.setOnItemClickListener((parent, view, position, id) -> refreshListData());
        //列表筛选监听
        mDiscPlaceNameAutv.setOnItemClickListener((parent, view, position, id) -> refreshListData());
        mSearchLoadIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return ;
            }
            refreshListData();
        });
        mSearchIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return ;
            }
            refreshListData();
        });

        //添加车次信息
        mAddVoyageBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return  ;
            }
            startActivity(new Intent(getContext(), VoyageAddActivity.class));
        });

        //适配器监听
        mAdapter.setOnItemChildClickListener((group, view, position) -> {

            // One listener serves every child view of a row. The view id chooses among five
            // actions: open, delete, cancel, and two kinds of print.
            int viewId = view.getId();
            if (viewId == R.id.item_voyage_load_list_root_ll) {//车次列表点击事件
                if (ViewUtil.isFastClick()) {
                    return ;
                }
                mSelectVoyageLoadBean = mAdapter.getItem(position);

                // Only PLANN and STOWAGE voyages open a loading screen. Rows with any other status
                // open VoyageLoadDetailsActivity.
                if (mSelectVoyageLoadBean.getVoyageStatus().equals(VoyageStatus.PLANN.toString())
                        || mSelectVoyageLoadBean.getVoyageStatus().equals(VoyageStatus.STOWAGE.toString())) {

                    // Both loading targets receive the discharge-place filter text under the
                    // SelectVoyageByConditions class name and the bean under the VoyageLoadBean
                    // class name. Line loading also receives discDeptId and transportNo.
                    if(isCanCdLoad){
                        Intent intent=new Intent(this, LineloadingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("discDeptId", mSelectVoyageLoadBean.getDiscPlaceId());
                        bundle.putString("transportNo", mSelectVoyageLoadBean.getTransportNo());
                        bundle.putString(SelectVoyageByConditions.class.getName(), mDiscPlaceNameAutv.getText().toString());
                        bundle.putSerializable(VoyageLoadBean.class.getName(), mSelectVoyageLoadBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getContext(), VoyageLoadingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(SelectVoyageByConditions.class.getName(), mDiscPlaceNameAutv.getText().toString());
                        bundle.putSerializable(VoyageLoadBean.class.getName(), mSelectVoyageLoadBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(getContext(), VoyageLoadDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(SelectVoyageByConditions.class.getName(), mDiscPlaceNameAutv.getText().toString());
                    bundle.putSerializable(VoyageLoadBean.class.getName(), mSelectVoyageLoadBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (viewId == R.id.item_voyage_load_list_delete_btn) {
                if (ViewUtil.isFastClick()) {
                    return ;
                }
                mSelectVoyageLoadBean = mAdapter.getItem(position);
                // Confirming closes the dialog and then calls the argument-less deleteVoyageLoad
                // on the stored row. Cancelling only closes the dialog.
                DialogUtil.createMessageDialog(getContext(), "请确认是否删除本次车次计划?", "删除", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();
                        mPresenter.deleteVoyageLoad();
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            } else if (viewId == R.id.item_voyage_load_list_cancel_btn) {

                if (ViewUtil.isFastClick()) {
                    return ;
                }
                mSelectVoyageLoadBean = mAdapter.getItem(position);
                DialogUtil.createMessageDialog(getContext(), "请确认是否取消本次车次计划?", "确认", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();
                        // Unlike delete, cancel passes the voyage id directly to the presenter.
                        mPresenter.cancelDepartVoyage(mSelectVoyageLoadBean.getVoyageId());
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            } else if (viewId == R.id.item_voyage_load_list_printVoyageDtl_btn) {
                if (ViewUtil.isFastClick()) {
                    return ;
                }
                VoyageLoadBean bean = mAdapter.getItem(position);
                // Each print tap creates a new PrintManager and passes only the voyage id. The two
                // print buttons differ only in which print method they call.
                new PrintManager().printVoyageDtl(bean.getVoyageId());
            } else if (viewId == R.id.item_voyage_load_list_printVoyage_btn) {
                if (ViewUtil.isFastClick()) {
                    return ;
                }
                VoyageLoadBean bean = mAdapter.getItem(position);
                new PrintManager().printVoyage(bean.getVoyageId());
            }
        });
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        mPresenter.getVoyageLoadList();
    }

    /***
     * 列表筛选条件
     * @return
     */
    @Override
    public SelectVoyageByConditions getSelectVoyageByConditions() {
        // Builds the query from the current screen state each time it is called. It uses both
        // place texts, the current page, a fixed page size of 20 and the spinner label mapped to a
        // status. With mPageNum at 3, this asks for the third page of 20 rows.
        SelectVoyageByConditions vo = new SelectVoyageByConditions();
        vo.setLoadPlaceName(mLoadPlaceNameAutv.getText().toString());
        vo.setDiscPlaceName(mDiscPlaceNameAutv.getText().toString());
        vo.setPageNum(mPageNum);
        vo.setPageSize(20);
        // The spinner's label is converted by VoyageStatus.getLoadVoyageStatus. The spinner must
        // have a selected item, or getSelectedItem returns null before toString.
        vo.setVoyageStatus(VoyageStatus.getLoadVoyageStatus(mVoyageStatusSpn.getSelectedItem().toString()));
        return vo;
    }

    @Override
    public VoyageLoadBean getSelectVoyageLoad() {
        return mSelectVoyageLoadBean;
    }

    /**
     * 列表数据填充
     *
     * @param list
     * @param total
     */
    @Override
    public void showVoyageLoadList(List<VoyageLoadBean> list, int total) {
        // mTotal always takes the total; a total of 0 leaves mTotalLocal as it was. mTotalLocal
        // counts rows received since the last reset. With a total of 45 and pages of 20, it goes
        // 20, 40, 45, and then load-more stops.
        mTotal = total;
        if (total != 0) {
            mTotalLocal = mTotalLocal + list.size();
        }

        // Page 1 replaces the adapter contents and closes the pull-down header. Later pages are
        // appended and close the load-more footer.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mVoyageListRefreshLayout.endRefreshing();
            // The empty-data toast appears only for a first page that has no rows or a total of 0.
            if (total == 0 || list.size() == 0) {
                ToastUtil.showToast("暂无数据！");
            }
        } else {
            mAdapter.addMoreData(list);
            mVoyageListRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        // A failed load-more steps the page back, so the next pull asks for that page again.
        if (mPageNum > 1) {
            mPageNum--;
        }
        mVoyageListRefreshLayout.endRefreshing();
        mVoyageListRefreshLayout.endLoadingMore();
    }

    /**
     * 扫码跳转到车次装载界面
     *
     * @param list 返回的车次Bean列表
     */
    @Override
    public void intentScanVoyage(List<VoyageLoadBean> list) {
        // A single match in PLANN or STOWAGE status goes straight to VoyageLoadingActivity with
        // the same extras as a tap. Any other count, including zero, replaces the list with the
        // matches.
        if (list.size() == 1) {
            VoyageLoadBean bean = list.get(0);
            if (bean.getVoyageStatus().equals(VoyageStatus.PLANN.toString()) ||
                    bean.getVoyageStatus().equals(VoyageStatus.STOWAGE.toString())) {
                Intent intent = new Intent(getContext(), VoyageLoadingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(SelectVoyageByConditions.class.getName(), mDiscPlaceNameAutv.getText().toString());
                bundle.putSerializable(VoyageLoadBean.class.getName(), bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            mAdapter.setData(list);
        }

    }

    @Override
    public void refreshListData() {
        // Does the same reset and reload as a pull-down refresh. It is used by the search and
        // filter actions and is also exposed on the view contract.
        mTotalLocal = 0;
        mPageNum = 1;
        getListData();
    }

    /**
     * 列表头部刷新栏 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        getListData();
    }

    /**
     * 列表刷新栏 上拉加载数据
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Suppose mTotal is 20 and one page of 20 rows has arrived: 20 < 20 is false, so no
        // request is sent and the no-more toast shows. Returning true tells the layout that a load
        // has started; false means none was started.
        if (mTotalLocal < mTotal) {
            mPageNum = mPageNum + 1;
            getListData();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startScan here pairs with endScan in onPause. The list reloads from page 1 on every
        // resume, including a return from the screens this one opens.
        mPresenter.startScan();
        mTotalLocal = 0;
        mPageNum = 1;
        getListData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter handles the key first. When it returns true, the event is consumed and the
        // activity's default key handling is skipped.
        boolean onKeyDown = mPresenter.onKeyDown(keyCode, event);
        if (onKeyDown) {
            return onKeyDown;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 扫码调用方法
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for request 1001 is read. The code comes from the
        // SCAN_RESULT_DATA extra and goes through the same presenter query as the broadcast path.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String result = bundle.getString("SCAN_RESULT_DATA");
                //扫码查询数据
                mPresenter.selectVoyageByBarcodeNo(result);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the adapter's data is cleared and the presenter reference is
        // released.
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
    }


    @Override
    public Context getContext() {
        // Returns the activity itself, so intents, dialogs and cache lookups built through
        // getContext use this activity as their context.
        return this;
    }
}
