/*
 * Shows a paged, pull-to-refresh list of goods boxes, filtered by package status and by
 * destination department, with row buttons that depend on permissions and box status. List
 * requests go through the presenter, which reads the page and filters from getGoodsBoxListParam
 * and returns rows through showGoodsBoxList. mPageNum, mTotal and mTotalLocal are the state shared
 * between the refresh and load-more callbacks and that result. refreshDate restarts at page 1 and
 * runs on resume, on filter changes and after a delete. Row buttons either start other activities
 * with the box bean in a Bundle, or call the presenter to delete, unlock or print.
 */
package com.prironor.main.modulecontainertransfer.goodsboxlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.PackageStatus;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.modulecontainertransfer.containerstowage.TransferContainerStowageActivity;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.param.GetGoodsBoxListParam;
import com.prironor.main.modulecontainertransfer.newgoodsbox.TransferNewPackageBatchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 货箱列表
 */
@Route(path = ArouterUtil.TMS_TRANSFER_GOODS_BOX_LIST)
public class TransferGoodsBoxListActivity extends BaseActivity<TransferGoodsBoxListPresenter>
        implements BGAOnItemChildClickListener, TransferGoodsBoxListContract.View
        , BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARecyclerViewAdapter<GoodsBoxListBean> mAdapter;
    private RecyclerView mGoodBoxRecycle;
    private BGARefreshLayout mRefreshLayout;
    private DictionarySpinner mPackageStatusDs;
    private AutoCompleteTextView mDiscDeptNameAutv;
    private ImageView mSearchIv;
    /**
     * One query object is reused for every request; getGoodsBoxListParam overwrites its paging and
     * filter fields each time before the presenter converts it to a map.
     */
    GetGoodsBoxListParam mGetGoodsBoxListParam;
    private Button mCreateGoodBoxBatchBtn;

    /**
     * Page number of the latest list request, starting at 1; showGoodsBoxList and endRefreshing
     * use it to tell a reload (1) from a load-more (above 1).
     */
    private int mPageNum = 1;
    private int mPageSize = 20;
    /**
     * Total row count last reported by the server, used as the upper bound for load-more.
     */
    private int mTotal;
    /**
     * Rows received since the last refreshDate; compared with mTotal to decide whether more pages
     * exist and used to compute the next page number.
     */
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mGetGoodsBoxListParam = new GetGoodsBoxListParam();
        mPresenter = new TransferGoodsBoxListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_activity_goods_box_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("货箱列表");

//        初始化界面上的控件
        mSearchIv = findViewById(R.id.goods_box_search_iv);
        mDiscDeptNameAutv = findViewById(R.id.goods_box_discDeptName_autv);
        mPackageStatusDs = findViewById(R.id.goods_box_list_package_status_Ds);
        mCreateGoodBoxBatchBtn = findViewById(R.id.goods_box_create_btn);
        mGoodBoxRecycle = findViewById(R.id.goods_box_list_recycler);
        mRefreshLayout = findViewById(R.id.goods_box_list_refreshLayout);


//        设置新建货箱按钮是否显示
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // The create button is shown only when the cached permissions contain the new-goods-box
        // code; otherwise it is GONE, so it takes no layout space.
        boolean isCanNewGood = permissionAccess.hasPermissionByCode(MenuPressionStatus.NEW_GOODS_BOX.toString());
        if (isCanNewGood) {
            mCreateGoodBoxBatchBtn.setVisibility(View.VISIBLE);
        } else {
            mCreateGoodBoxBatchBtn.setVisibility(View.GONE);
        }

//        设置recyclerview布局以及其他属性设置
        mGoodBoxRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, which is what triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

    }

    @Override
    protected void initEvent() {
        // Must run before the item click listener below is set, because initRecycler is what
        // creates mAdapter.
        initRecycler();
//        新建货箱事件
        mCreateGoodBoxBatchBtn.setOnClickListener(v -> {
            // Opens the create screen with no extras, unlike the row edit button, which passes a
            // bean.
            Intent intent = new Intent();
            intent.setClass(this, TransferNewPackageBatchActivity.class);
            startActivity(intent);
        });
//        货箱状态选择监听
        mPackageStatusDs.setDictionarySpinnerDismissListener(
                new DictionarySpinner.DictionarySpinnerDismissListener() {
                    @Override
                    public void dismiss(DictionaryBean dictionaryBean) {
                        // Any status choice reloads from page 1 once the spinner closes, because
                        // getGoodsBoxListParam reads the spinner's selected code.
                        refreshDate();
                    }
                });
//        discPlaceName搜索点击事件监听
        mSearchIv.setOnClickListener(v -> {
            // Reloads with the typed destination; the name only filters the list when the
            // department cache resolves it to a department ID.
            refreshDate();
        });
//        自动补全文本框监听事件
        mDiscDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change asks DepartmentAccess for suggestions; the list itself is not
                // reloaded until the search icon is tapped.
                mPresenter.getDiscDeptNameByQry(mDiscDeptNameAutv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
//        recyclerView下面的item点击事件
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // Only LOCKED boxes react to a row tap; they open the stowage screen with
                // isStowage false, where the sealing button passes true, and taps on rows in any
                // other status do nothing.
                final GoodsBoxListBean bean = mAdapter.getData().get(i);
                if (bean.getPackageStatus().equals(PackageStatus.LOCKED.toString())) {
                    Intent intent = new Intent();
                    intent.setClass(TransferGoodsBoxListActivity.this,
                            TransferContainerStowageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(GoodsBoxListBean.class.getName(), bean);
                    bundle.putBoolean("isStowage", false);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化RecyclerView中的Adapter以及权限分配
     */
    private void initRecycler() {
//        判断当前的button是否可用
        PermissionAccess access = new PermissionAccess(getContext());
//        封货
        boolean isGoodsBoxSealing =
                access.hasPermissionByCode(MenuPressionStatus.GOODS_BOX_SEALING.toString());
//        删除操作
        boolean isGoodsBoxDelete =
                access.hasPermissionByCode(MenuPressionStatus.GOODS_BOX_DELETE.toString());
//        解封货箱权限
        boolean isGoodsBoxUnLocked =
                access.hasPermissionByCode(MenuPressionStatus.GOODS_BOX_UNLOCKED.toString());
//        打印
        boolean isGoodsBoxPrinting = access.hasPermissionByCode("Z.01.04.13");
//        编辑
        boolean isGoodsBoxModify = access.hasPermissionByCode(MenuPressionStatus.GOODS_BOX_MODIFY.toString());

        // Permission flags are read once when the adapter is built and are captured by fillData,
        // so binding a row does not query the permission cache again.
        mAdapter = new BGARecyclerViewAdapter<GoodsBoxListBean>(mGoodBoxRecycle
                , R.layout.transfer_item_goodsbox_list) {
            @Override
            protected void fillData(BGAViewHolderHelper viewHolderHelper, int i,
                                    GoodsBoxListBean model) {

                // Each button is hidden first because row views are recycled; without this reset a
                // holder could keep a button that was made visible for an earlier row, and the
                // blocks below only turn buttons on.
                viewHolderHelper.setVisibility(R.id.item_goodbox_delete_btn, View.GONE);
                viewHolderHelper.setVisibility(R.id.item_goodbox_sealing_btn, View.GONE);
                viewHolderHelper.setVisibility(R.id.item_goodbox_unLocked_btn, View.GONE);
                viewHolderHelper.setVisibility(R.id.item_goodbox_print_btn, View.GONE);
//                编辑功能
                viewHolderHelper.setVisibility(R.id.item_goodbox_modify_btn, View.GONE);
                // Edit shows only with the modify permission and when getIsLoaded equals the
                // string "0"; putting the literal on the left makes a null value hide the button
                // instead of throwing.
                if (isGoodsBoxModify && "0".equals(model.getIsLoaded())) {
                    viewHolderHelper.setVisibility(R.id.item_goodbox_modify_btn, View.VISIBLE);
                }
                // Print depends on permission only, not on the box status.
                if (isGoodsBoxPrinting) {
                    viewHolderHelper.setVisibility(R.id.item_goodbox_print_btn, View.VISIBLE);
                }
//                理货（封货）权限控制
                if (PackageStatus.PLANN.toString().equals(model.getPackageStatus())) {
                    viewHolderHelper.setVisibility(R.id.item_goodbox_unLocked_btn, View.GONE);
//                    删除按钮使用控制
                    if (isGoodsBoxDelete) {
                        viewHolderHelper.setVisibility(R.id.item_goodbox_delete_btn, View.VISIBLE);
                    }
//                    封货按钮使用控制
                    if (isGoodsBoxSealing) {
                        viewHolderHelper.setVisibility(R.id.item_goodbox_sealing_btn, View.VISIBLE);
                    }
                }
//                装卸状态：装箱（可以进行封货）
                if (PackageStatus.STOWAGE.toString().equals(model.getPackageStatus())) {
                    viewHolderHelper.setVisibility(R.id.item_goodbox_unLocked_btn, View.GONE);
                    viewHolderHelper.setVisibility(R.id.item_goodbox_delete_btn, View.GONE);
                    if (isGoodsBoxSealing) {
                        viewHolderHelper.setVisibility(R.id.item_goodbox_sealing_btn, View.VISIBLE);
                    }
                }
//                状态：封货（可以解封货箱）
                if (PackageStatus.LOCKED.toString().equals(model.getPackageStatus())) {
                    viewHolderHelper.setVisibility(R.id.item_goodbox_sealing_btn, View.GONE);
                    viewHolderHelper.setVisibility(R.id.item_goodbox_delete_btn, View.GONE);
//                    设置解封货箱按钮是否可用
                    if (isGoodsBoxUnLocked) {
                        viewHolderHelper.setVisibility(R.id.item_goodbox_unLocked_btn, View.VISIBLE);
                    }
                }
//              状态：完成（隐藏删除、解封、封货按钮）
                if (PackageStatus.FINISH.toString().equals(model.getPackageStatus())) {
                    viewHolderHelper.setVisibility(R.id.item_goodbox_delete_btn, View.GONE);
                    viewHolderHelper.setVisibility(R.id.item_goodbox_unLocked_btn, View.GONE);
                    viewHolderHelper.setVisibility(R.id.item_goodbox_sealing_btn, View.GONE);
                }

                // Numeric fields are joined with an empty string so setText receives text, while
                // freight goes through CommonUtil.formatNum instead.
                viewHolderHelper.setText(R.id.item_goodbox_num_tv, model.getPackageNo() + "")
                        .setText(R.id.item_goodbox_package_number_tv, model.getPackageNumber())
                        .setText(R.id.item_goodbox_dlve_dept_no_tv, model.getDlvrDeptNoValue())
                        .setText(R.id.item_goodbox_yizhuangONum_tv, model.getOrderCount() + "")
                        .setText(R.id.item_goodbox_yizhuangWeight_tv, model.getTotalKgs() + "")
                        .setText(R.id.item_goodbox_yizhuangQty_tv, model.getTotalQty() + "")
                        .setText(R.id.item_goodbox_yizhuangVolume_tv, model.getTotalCbm() + "")
                        .setText(R.id.item_goodbox_load_freight_tv, CommonUtil.formatNum(model.getLoadedFreight()));
                viewHolderHelper.setText(R.id.item_goodbox_discDeptName_tv, model.getDiscPlaceName());

//                删除按钮的点击出发事件
                viewHolderHelper.getView(R.id.item_goodbox_delete_btn).setOnClickListener(v -> mPresenter.deleteGoodsBox(mAdapter.getData().get(i).getPackageId()));
//                封货按钮点击事件
                viewHolderHelper.getView(R.id.item_goodbox_sealing_btn).setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setClass(TransferGoodsBoxListActivity.this,
                            TransferContainerStowageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(GoodsBoxListBean.class.getName(), model);
                    bundle.putBoolean("isStowage", true);
                    intent.putExtras(bundle);
                    startActivity(intent);

                });
//                解封货箱触发方法
                viewHolderHelper.getView(R.id.item_goodbox_unLocked_btn).setOnClickListener(v ->
                        mPresenter.unLockedPackage(mAdapter.getData().get(i).getPackageId()));

                // 打印
                viewHolderHelper.getView(R.id.item_goodbox_print_btn).setOnClickListener(v -> {
                    List<String> packageNos = new ArrayList<>();
                    packageNos.add(mAdapter.getData().get(i).getPackageNo());
                    printPackageNos(packageNos);
                });

                // 修改
                viewHolderHelper.getView(R.id.item_goodbox_modify_btn).setOnClickListener(v -> {
                    Intent addPackageIntent = new Intent(TransferGoodsBoxListActivity.this,
                            TransferNewPackageBatchActivity.class);
                    Bundle packageInfoBundle = new Bundle();
                    packageInfoBundle.putSerializable(GoodsBoxListBean.class.getSimpleName(), mAdapter.getItem(i));
                    addPackageIntent.putExtras(packageInfoBundle);
                    startActivity(addPackageIntent);
                });

            }
        };
        mGoodBoxRecycle.setAdapter(mAdapter);
    }

    private void printPackageNos(List<String> packageNos) {
        // Gson turns the list into a JSON array string, the form that selectPackageForPrint sends
        // to the server.
        mPresenter.selectPackageForPrint(new Gson().toJson(packageNos));
    }

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
        if (view.getId() == R.id.item_goodbox_delete_btn) {
        }
    }

    @Override
    public void showGoodsBoxList(List<GoodsBoxListBean> goodsBoxListBeans, int total) {
        // A response with total 0 leaves mTotal and mTotalLocal as they were; otherwise each page
        // adds its size, so with total 45 and pages of 20, mTotalLocal goes 20, 40, 45.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += goodsBoxListBeans.size();
        }
        // Page 1 replaces the adapter data and closes the pull-down header; later pages append and
        // close the load-more footer.
        if (mPageNum == 1) {
            mAdapter.setData(goodsBoxListBeans);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(goodsBoxListBeans);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void afterDeleteOption() {
        // After a delete the list restarts at page 1, so later pages are fetched fresh rather than
        // mixed with old ones.
        refreshDate();
    }

    @Override
    public GetGoodsBoxListParam getGoodsBoxListParam() {
        // The presenter calls this on every list request, so paging and filters reflect the screen
        // as it is at that moment.
        mGetGoodsBoxListParam.setPageNum(mPageNum);
        mGetGoodsBoxListParam.setPageSize(mPageSize);
//        设置货箱状态
        mGetGoodsBoxListParam.setPackageStatus(mPackageStatusDs.getSelectDictionaryCode());
        // The destination filter is set only when the typed name matches a department in the local
        // cache, and is cleared otherwise. The department ID goes into the query, not the name.
        mGetGoodsBoxListParam.setDiscPlaceId(null);
        if (!TextUtils.isEmpty(mDiscDeptNameAutv.getText().toString())) {
            DepartmentAccess departmentAccess = new DepartmentAccess(this);
            DepartmentBean bean = departmentAccess.queryByDeptName(mDiscDeptNameAutv.getText().toString());
            if (bean != null) {
                mGetGoodsBoxListParam.setDiscPlaceId(bean.getDeptId());
            }
        }
        return mGetGoodsBoxListParam;
    }

    @Override
    public void setViewDiscDeptName(List<String> discPlaceNames) {
        // A new adapter is set each time matches come back; threshold 1 lets the dropdown appear
        // after one typed character.
        mDiscDeptNameAutv.setAdapter(
                new ArrayAdapter<String>(this,
                        android.R.layout.simple_dropdown_item_1line, discPlaceNames));
        mDiscDeptNameAutv.setThreshold(1);
    }

    /**
     * Nothing is needed here, because after an unlock the presenter reloads the list itself.
     */
    @Override
    public void afterLockedPackageOption() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network no request is made and the pull-down is ended at once, so the header
        // does not keep spinning.
        if (NetworkUtil.isNetworkAvailable(this)) {
            refreshDate();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Example: mTotal 45, mTotalLocal 40 and page size 20 give page 40 / 20 + 1 = 3; once
            // mTotalLocal reaches 45 the toast is shown instead.
            if (mTotalLocal < mTotal) {
                // Set from the rows loaded, so a page that failed is asked for again. Set before
                // the call because the presenter reads the page number through
                // getGoodsBoxListParam.
                mPageNum = mTotalLocal / mPageSize + 1;
                mPresenter.getGoodsBoxList();
                // Page 1 (after a failed reload) replaces the list and starts no load-more state.
                return mPageNum > 1;
            } else {
                ToastUtil.showToast("没有更多了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        // false keeps the layout out of the load-more state when no request was made.
        return false;
    }

    @Override
    public void endRefreshing() {
        // The presenter calls this when a list request fails; mPageNum tells which indicator is
        // running.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void refreshDate() {
        // Counters are reset before the request, because the presenter reads mPageNum through
        // getGoodsBoxListParam while building the query.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getGoodsBoxList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads each time the screen returns to the foreground, which gives the first
        // load and picks up boxes created, sealed or edited in the screens started from here.
        refreshDate();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
