/*
 * Lists order exceptions in pages of 20, with pull-to-refresh, load-more and a query dialog that
 * replaces the filter. The presenter reads the filter and page through getQueryParam and returns
 * rows to showOrderErrorList. mPageNum, mTotalLocal and mTotal are shared by
 * refreshErrorOrderData, load-more and that callback to decide whether rows replace or extend the
 * list. onResume reloads from page 1 each time. Row buttons cancel an exception with a typed
 * reason, open the claim screen, or open an appeal dialog. The appeal dialog's photos are picked,
 * compressed and uploaded in onActivityResult before the appeal can be sent.
 */
package com.prironor.tms.moduleordererror.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.DialogEtCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.OrderErrorBean;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.tms.moduleordererror.R;
import com.prironor.tms.moduleordererror.adapter.OrderErrorManageListAdapter;
import com.prironor.tms.moduleordererror.contract.OrderErrorManageListContract;
import com.prironor.tms.moduleordererror.dialog.OrderErrorManageQueryDialog;
import com.prironor.tms.moduleordererror.entity.param.OrderErrorMangeListParam;
import com.prironor.tms.moduleordererror.presenter.OrderErrorManageListPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * @Description: 异常管理
 */
@Route(path = ArouterUtil.ORDER_ERROR_MANAGE)
public class OrderErrorManageListActivity extends BaseActivity<OrderErrorManageListPresenter> implements OrderErrorManageListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Shown only when PermissionAccess grants the add code checked in initView.
     */
    private Button mAddBtn;

    private BGARefreshLayout mRefreshLayout;
    private OrderErrorManageListAdapter mAdapter;

    /**
     * The filter sent with every list request. Page fields are written into it by getQueryParam,
     * and the query dialog swaps in a whole new object.
     */
    private OrderErrorMangeListParam mParam;
    /**
     * The row total reported by the server's last response.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last refresh. refreshErrorOrderData resets it to 0, and load-more
     * derives the next page from it.
     */
    private int mTotalLocal = 0;
    /**
     * The page that the next request asks for. endRefreshing and showOrderErrorList also read it:
     * page 1 replaces the list, and later pages append.
     */
    private int mPageNum = 1;
    /**
     * These dialog fields are rebuilt on every weightRegister call, so onActivityResult always
     * works with the most recently opened appeal dialog.
     */
    private AlertDialog.Builder builder;
    private View view = null;
    private EditText mReasonEt;
    private RecyclerView mPhotoGridView;
    private Button mCancelBtn;
    private Button mConfirmBtn;
    private ImageAdapter mImageAdapter;
    /**
     * Given to the dialog's ImageAdapter and matched in onActivityResult to recognise picker
     * results.
     */
    private static final int REQUEST_CODE_CHOOSE = 102;
    /**
     * Limit on how many images the appeal dialog's adapter allows.
     */
    private final int SELECT_MAX = 5;
    private List<String> selectList;
    /**
     * Each pick appends its uploaded images here, and the whole list is then pushed to the
     * dialog's adapter. A new appeal dialog starts it empty.
     */
    private List<ImageModel> mImageList = new ArrayList<>();
    private OrderErrorManageQueryDialog mDialog;


    @Override
    protected void initPresenter() {
        mPresenter = new OrderErrorManageListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_error_manage_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("异常管理");
        // The toolbar option icon opens the query dialog; its listener is set in initEvent.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        this.mAddBtn = findViewById(R.id.order_error_manage_list_add_btn);
        this.mRefreshLayout = findViewById(R.id.order_error_manage_list_refreshLayout);
        RecyclerView mEmpRecyclerView = findViewById(R.id.order_error_manage_list_recyclerView);
        mEmpRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("加载中....");
        mAdapter = new OrderErrorManageListAdapter(mEmpRecyclerView);
        mEmpRecyclerView.setAdapter(mAdapter);

        // The dialog and default filter are set up here so that mParam exists before onResume's
        // first refresh calls getQueryParam.
        mDialog = new OrderErrorManageQueryDialog(this);
        intiQueryParam();
        PermissionAccess access = new PermissionAccess(this);
        this.mAddBtn.setVisibility(access.hasPermissionByCode("Z.01.10.01")?View.VISIBLE:View.GONE);
    }

    private void intiQueryParam() {
        mParam = new OrderErrorMangeListParam();
        // The default range covers the current day. The current date string gets the start-of-day
        // and end-of-day times appended, for example 00:00:00:000 to 23:59:59:999, and both are
        // converted to unix values.
        mParam.setCreateTimeBegin(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 00:00:00:000"));
        mParam.setCreateTimeEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 23:59:59:999"));
        mParam.setModule("orderError");
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setDelegate(this);

        mAddBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Config.orderErrorReplyMore chooses which of two add screens opens.
            if(Config.orderErrorReplyMore){
                ARouter.getInstance().build("/orderError/OrderErrorAddActivity").navigation(this);
            }else{
                ARouter.getInstance().build("/base/BaseExceptionActivity").navigation(this);
            }
        });

        mToolbarOptionIv.setOnClickListener(v -> mDialog.show());

        mAdapter.setOnRVItemClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The row's bean goes to the details screen under its simple class name, the key that
            // screen reads back.
            OrderErrorBean orderErrorBean = mAdapter.getData().get(position);
            Intent intent = new Intent(OrderErrorManageListActivity.this, OrderErrorDetailsActivity.class);
            intent.putExtra(OrderErrorBean.class.getSimpleName(), orderErrorBean);
            startActivity(intent);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            OrderErrorBean orderErrorBean = mAdapter.getItem(position);
            if (view.getId() == R.id.item_order_error_manage_cancel_btn) {
                // A cancel needs a reason typed into the input dialog. Confirm sends the id and
                // reason to the presenter and closes the dialog.
                DialogUtil.createEtDialog(this, "请输入撤销原因", true, "确定", "取消", new DialogEtCallback() {
                    @Override
                    public void confirmClick(Dialog dialog, String value) {
                        mPresenter.cancelOrderError(orderErrorBean.getOrderErrorId(), value);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else if (view.getId() == R.id.item_order_error_manage_appeal_btn) {
                weightRegister(orderErrorBean.getOrderErrorId());
            } else if (view.getId() == R.id.item_order_error_manage_claim_btn) {
                // The claim screen opens with the same extras as from the details screen, but this
                // list stays open.
                ARouter.getInstance().build("/claim/ClaimApplyActivity")
                        .withString(OrderStatus.class.getName(), orderErrorBean.getOrderNo())
                        .withSerializable(OrderErrorBean.class.getName(), orderErrorBean)
                        .navigation(this);
            }
        });
        // A query replaces the filter and reloads from page 1.
        mDialog.setOnDialogQueryClickListener(param -> {
            mParam = param;
            refreshErrorOrderData();
        });
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshErrorOrderData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // More pages load only while fewer rows are held than the server total. The page number is
        // set from the rows loaded before the request because getQueryParam reads it at request
        // time, so a page that failed is asked for again.
        if (mTotalLocal < mTotal) {
            // For example, 40 rows held with a total of 45 gives page 40 / 20 + 1 = 3. Once 45
            // rows are held, the else branch runs.
            mPageNum = mTotalLocal / 20 + 1;
            mPresenter.getOrderErrorList();
            // Page 1 (after a failed reload) replaces the list and starts no load-more state.
            return mPageNum > 1;
        } else {
            // Returning false here keeps the layout out of the load-more state.
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // The current page decides which indicator to stop: the pull-to-refresh spinner on page 1,
        // the load-more footer otherwise.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void showOrderErrorList(List<OrderErrorBean> orderErrorBeanList, int total) {
        // A zero total leaves the loaded count unchanged. For example, page 1 with 20 rows and a
        // total of 45 gives mTotalLocal 20, and load-more keeps working until 45.
        this.mTotal = total;
        if (total != 0) {
            this.mTotalLocal += orderErrorBeanList.size();
        }
        // Page 1 replaces the adapter's data and later pages append. This is why
        // refreshErrorOrderData resets mPageNum before requesting.
        if (mPageNum == 1) {
            mAdapter.setData(orderErrorBeanList);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(orderErrorBeanList);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public OrderErrorMangeListParam getQueryParam() {
        mParam.setPageNum(mPageNum);
        // The page size is fixed at 20, the same divisor load-more uses to compute the next page.
        mParam.setPageSize(20);
        return mParam;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1, so changes made in the details, add or claim
        // screens show up. This also produces the first load.
        refreshErrorOrderData();
    }

    @Override
    public void refreshErrorOrderData() {
        // Both counters are reset before the request, so the response is treated as a fresh page
        // 1.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getOrderErrorList();
    }

    /**
     * Builds and shows a fresh appeal dialog for one exception. The reason must be non-empty and
     * at least one image must have been uploaded before the presenter is called. The image URLs
     * are joined into one string by CommonUtil.list2String.
     */
    public void weightRegister(String orderErrorId) {
        builder = new AlertDialog.Builder(getContext());
        // 获取布局
        view = LayoutInflater.from(this).inflate(R.layout.dialog_order_error_appeal, null);
        mReasonEt = (EditText) view.findViewById(R.id.dialog_orderError_reason_et);
        mPhotoGridView = (RecyclerView) view.findViewById(R.id.dialog_orderError_photo_gridView);
        mCancelBtn = (Button) view.findViewById(R.id.dialog_orderError_cancel_btn);
        mConfirmBtn = (Button) view.findViewById(R.id.dialog_orderError_confirm_btn);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(layoutManager);
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setSelectMax(SELECT_MAX).setAllowEdit(true);
        // Clearing the shared list keeps images from an earlier appeal dialog out of this one.
        mImageList.clear();
        mPhotoGridView.setAdapter(mImageAdapter);
        // 设置布局
        builder.setView(view);
        builder.create();
        // The dialog returned by show is the one the two buttons dismiss.
        AlertDialog dialog = builder.show();


        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            if (TextUtils.isEmpty(mReasonEt.getText().toString())) {
                ToastUtil.showToast("请输入上诉原因");
                return;
            }
            // Only images that finished uploading count, so a pick whose compression failed adds
            // nothing here.
            if (mImageAdapter.getUploadImageUrlList().size() < 1) {
                ToastUtil.showToast("请选择上传图片");
                return;
            }
            //异常申诉
            mPresenter.orderErrorAppeal(orderErrorId, mReasonEt.getText().toString(),
                    CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
            // The dialog closes right after the request is handed to the presenter, without
            // waiting for its outcome.
            dialog.dismiss();
        });

        mCancelBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            dialog.dismiss();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker request code is handled. Other results are left
        // to the base class, called above.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                // Picked files are compressed with Luban on the io thread, then uploaded from the
                // main thread. A compression error is logged and told to the user, so nothing is
                // uploaded for that pick.
                selectList = Matisse.obtainPathResult(data);
                compositeDisposable.add(Flowable.just(selectList)
                        .observeOn(Schedulers.io())
                        .map(s -> Luban.with(this).setTargetDir(FileOpenUtil.getLubanPath()).load(s).get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            Log.e("Luban", throwable.getMessage());
                            ToastUtil.showToast("图片压缩失败，请重新选择");
                        })
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(s -> UploadUtil.postMultiFile(s, createEntity -> {
                            // An empty or null upload result changes nothing. Otherwise each
                            // returned path is prefixed with Config.baseIp and appended, and the
                            // whole accumulated list is pushed to the adapter. For example, picks
                            // of 2 and then 1 images show 3.
                            if (createEntity != null && createEntity.size() > 0) {
                                for (String item : createEntity) {
                                    mImageList.add(new ImageModel(1003, Config.baseIp + item));
                                }
                                mImageAdapter.setNewData(mImageList);
                            }
                        })));
            }
        }
    }
}
