/*
 * Lists material authorizations page by page and lets the user filter, add, modify and delete
 * them. initEvent loads the material types and the first page, then wires the controls. The
 * department field asks the presenter for matching names on each keystroke, the type spinner
 * records a class id, and the query button copies both into the shared SelectItemsClassAuthParam
 * before reloading from page one. The presenter reads that param through
 * getSelectItemsClassAuthParam and answers through the show callbacks, while the page counters
 * kept here decide whether a pull loads more. Add and modify open AuthorizedSuppliesActivity, and
 * a successful return reloads the list.
 */
package com.prironor.main.modulematerialmanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.adapter.MaterialAuthorizeAdapter;
import com.prironor.main.modulematerialmanage.contract.MaterialAuthorizeContract;
import com.prironor.main.modulematerialmanage.entity.MaterialAuthBean;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsClassAuthParam;
import com.prironor.main.modulematerialmanage.presenter.MaterialAuthorizePresenter;
import com.prironor.main.modulematerialmanage.ui.authorize.AuthorizedSuppliesActivity;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 *  物资授权
 */

@Route(path = ArouterUtil.MATERIAL_AUTHORIZE)
public class MaterialAuthorizeActivity extends BaseActivity<MaterialAuthorizePresenter> implements MaterialAuthorizeContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private AppCompatAutoCompleteTextView mDepTv;
    private NiceSpinner mAllTypeSp;
    private TextView mInquireBtn;
    private Button mSaveBtn;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRv;
    private MaterialAuthorizeAdapter mAdapter;
    /**
     * Row last tapped in the list; the save button passes it along too, so it is null before any
     * row is tapped and otherwise holds the last tapped row.
     */
    private MaterialAuthBean clickMaterialAuthBean;

    /**
     * Rows asked for per page; resetData sets it back to 20.
     */
    private int mPageSize = 20;
    private int mPageNum = 1;
    /**
     * Rows already loaded before the current page; load-more adds the last page's size to it and
     * compares the sum with mTotal.
     */
    private int mTotalSize;
    /**
     * Size of the most recent page reply, set in showSelectAuthList.
     */
    private int mDataSize;
    /**
     * Total row count reported by the server with the last page.
     */
    private int mTotal;
    /**
     * Class id chosen in the spinner, where empty means no type filter; it is copied into mParam
     * only when the query button is pressed.
     */
    private String mItemsClassId = "";
    /**
     * Query filters and paging shared with the presenter. It is created once in initPresenter, so
     * the last department and type stay in effect across later refreshes.
     */
    private SelectItemsClassAuthParam mParam;
    /**
     * Owner id of the row whose deletion is pending; deleteItemClassSuc removes every row carrying
     * it.
     */
    private String clickItemsOwnerId;

    /**
     * Spinner labels: index 0 is the all-types placeholder and the rest follow typeList's order.
     */
    private List<String> typeNames = new ArrayList<>();
    private List<MaterialTypeDetailsBean> typeList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new MaterialAuthorizePresenter(this);
        mParam = new SelectItemsClassAuthParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_material_authorize;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.material_authorize_title));
        initLayoutView();
        mRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mRefreshLayout.setDelegate(this);
        // Refresh header style; the footer shows the loading text below while the next page loads.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new MaterialAuthorizeAdapter(mRv,this);
        mRv.setAdapter(mAdapter);
    }

    private void initLayoutView() {
        mDepTv = findViewById(R.id.material_dep_tv);
        mAllTypeSp = findViewById(R.id.material_type_spinner);
        mInquireBtn = findViewById(R.id.material_inquire_btn_tv);
        mSaveBtn = findViewById(R.id.material_auth_save_btn);
        mRefreshLayout = findViewById(R.id.material_refresh_layout);
        mRv = findViewById(R.id.material_recycle_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The presenter pulls the current page and filters through getSelectItemsClassAuthParam, and
     * rows come back through showSelectAuthList.
     */
    private void getDataList() {
        if (mPresenter != null) {
            mPresenter.selectItemsClassAuth();
        }
    }

    @Override
    protected void initEvent() {

        // Types reach the spinner through showTypeDetails; the first list request uses whatever
        // mParam holds, since no filter has been set yet.
        mPresenter.selectItemsClass();
        getDataList();

        //授权
        mSaveBtn.setOnClickListener(view -> {
            // Opens the editor in add mode, still handing over the last tapped row if there is
            // one.
            goToAuth(false);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            // Stored before branching so that both goToAuth and the delete path see the tapped
            // row.
            clickMaterialAuthBean = mAdapter.getItem(position);
            if (viewId == R.id.item_auth_modify_tv) {
                //修改
                goToAuth(true);
            } else if (viewId == R.id.item_auth_delete_tv) {
                //删除
                if (clickMaterialAuthBean != null) {
                    clickItemsOwnerId = clickMaterialAuthBean.getItemsOwnerId();
                    showDeleteWarn();
                }
            }
        });

        mDepTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke sends the whole current text; matches come back in
                // showArrivalDepart.
                mPresenter.selectDepartment(mDepTv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mAllTypeSp.setOnSpinnerItemSelectedListener(((parent, view, position, id) -> {
            // The chosen label is mapped back to its id by name; the placeholder at position 0
            // means all types.
            String name = (String) parent.getSelectedItem();
            if (name.equals(getString(R.string.material_type))) {
                mItemsClassId = "";
            } else {
                MaterialTypeDetailsBean details = getDetailsByName(name);
                mItemsClassId = details.getItemsClassId();
            }
        }));

        //查询
        mInquireBtn.setOnClickListener(view -> {
            // Empty department text or an unset type is sent as an empty string, which clears the
            // earlier filter.
            String str = mDepTv.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                if (mParam != null) {
                    mParam.setOwnDeptName(str);
                }
            } else {
                mParam.setOwnDeptName("");
            }

            if (!TextUtils.isEmpty(mItemsClassId)) {
                if (mParam != null) {
                    mParam.setItemsClassId(mItemsClassId);
                }
            } else {
                mParam.setItemsClassId("");
            }
            // The filters changed, so paging restarts at page one and the list is replaced.
            refreshData();
        });
    }

    private void goToAuth(boolean modify) {
        Intent intent = new Intent(this, AuthorizedSuppliesActivity.class);
        intent.putExtra("isModify",modify);
        intent.putExtra("materialAuth",clickMaterialAuthBean);
        // 2011 is checked again in onActivityResult to reload after the editor returns.
        startActivityForResult(intent,2011);
    }

    private void showDeleteWarn() {
        AlertDialog.Builder ad = new AlertDialog.Builder(getContext());
        ad.setTitle("删除提示")
                .setMessage("请确认是否删除本条授权?");
        ad.setPositiveButton("确定", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // The list is pruned only after the presenter reports success through
            // deleteItemClassSuc.
            mPresenter.batchDelectItemsClassAuth(clickItemsOwnerId);
        });
        ad.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
        ad.create().show();
    }


    /**
     * Returns the first type whose name equals the label, or null when none matches.
     */
    private MaterialTypeDetailsBean getDetailsByName(String name) {
        for (MaterialTypeDetailsBean typeChoose : typeList) {
            if (typeChoose.getItemsClassName().equals(name)) {
                return typeChoose;
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return from the editor reloads; any other result leaves the list as it
        // is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2011) {
                refreshData();
            }
        }
    }

    @Override
    public void endRefreshing() {
        // A failed load-more steps the page and the shown-row count back, so the next pull asks
        // for that page again.
        if (mPageNum > 1) {
            mPageNum--;
            mTotalSize -= mDataSize;
        }
        // Both indicators are closed, since either a refresh or a load-more may be running.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void deleteItemClassSuc() {
        List<MaterialAuthBean> list = mAdapter.getData();
        // Walks backwards so that removing a row does not shift the indices still to be visited.
        // Every row with the same owner id is removed, not just the tapped one.
        for(int i = list.size() - 1;i >= 0;i--) {
            if(clickItemsOwnerId.equals(list.get(i).getItemsOwnerId())){
                mAdapter.removeItem(i);
            }
        }
    }

    private void resetData() {
        // mDataSize is left as it is; the next page-one reply overwrites it.
        mPageNum = 1;
        mPageSize = 20;
        mTotalSize = 0;
    }

    private void refreshData() {
        resetData();
        getDataList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network the header is closed at once, because no request is sent.
        if (NetworkUtil.isNetworkAvailable(this)) {
            refreshData();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Example with total 45 and pages of 20: after page 1 the page becomes 2 and
            // mTotalSize 20, and 45 > 20 loads it. Then 40 < 45 loads page 3 with 5 rows. The next
            // pull gives 45, which is not more than 45, so it stops with the toast.
            mPageNum++;
            mTotalSize += mDataSize;
            if (mTotal > mTotalSize) {
                getDataList();
                // true tells the layout a load is under way; false leaves it without a loading
                // state.
                return true;
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        }else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void showTypeDetails(List<MaterialTypeDetailsBean> typeDetails, int total) {
        if (typeDetails != null && typeDetails.size() != 0) {
            // The list is kept so getDetailsByName can map spinner labels back to ids.
            this.typeList = typeDetails;
            for (MaterialTypeDetailsBean details : typeList) {
                typeNames.add(details.getItemsClassName());
            }
            if (typeNames != null && typeNames.size() > 0) {
                // The placeholder goes first so that spinner position 0 stands for all types; an
                // empty reply leaves the spinner untouched.
                typeNames.add(0, getString(R.string.material_type));
                mAllTypeSp.attachDataSource(typeNames);
            }
        }
    }

    @Override
    public void showArrivalDepart(List<String> departNames) {
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, departNames);
        mDepTv.setAdapter(arrayAdapter);
        // Suggestions drop down from the first typed character.
        mDepTv.setThreshold(1);
    }

    @Override
    public void showSelectAuthList(List<MaterialAuthBean> list, int total) {

        // Recorded for the next check in onBGARefreshLayoutBeginLoadingMore.
        mDataSize = list.size();
        mTotal = total;

        // Page one replaces the rows and closes the refresh header; later pages are appended and
        // close the footer.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
            mAdapter.setData(list);
        } else {
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(list);
        }
    }

    @Override
    public SelectItemsClassAuthParam getSelectItemsClassAuthParam() {
        // Paging is stamped on each read so the request matches the counters at that moment, while
        // the filter fields keep what the query button set.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(mPageSize);
        return mParam;
    }

}
