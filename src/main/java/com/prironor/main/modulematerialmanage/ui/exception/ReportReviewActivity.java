/*
 * Shows the details of one reported material exception, using the MaterialErrorBean and status
 * string passed in the Intent. initView binds the views, then uses the status to choose which of
 * the rejection or cancellation blocks to show. It fills the exception and reporter fields from
 * the bean and builds an image grid from the bean's comma-separated image paths. It also starts
 * selectItemsObjSend on the presenter, whose result arrives in showMaterialDataList and fills the
 * fee fields from the first entry. The two param getters copy ids from the bean into param objects
 * that are created once and reused.
 */
package com.prironor.main.modulematerialmanage.ui.exception;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.contract.ReportReviewContract;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.ReportReviewParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;
import com.prironor.main.modulematerialmanage.presenter.ReportReviewPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常上报详情页
 */
public class ReportReviewActivity extends BaseActivity<ReportReviewPresenter> implements ReportReviewContract.View {

    // 异常信息
    private TextView mExceptionNameTv, mExceptionNumberTv, mExceTypeTv, mExceRemarksTv;

    // 物料
    private TextView mDepositTv, mRentTv, mRepairTv, mItemsLifeTv, mValueTv, mMarginTv;

    // 上报信息
    private TextView mDeptTv, mPeopleTv, mDateTv;

    // 撤销
    private LinearLayout mCancellationLL;
    private TextView mCancellationTimeTv, mCancellationReasonTv;

    // 驳回
    private LinearLayout mRefusalLL;
    private TextView mRefusalTimeTv, mRefusalReasonTv;

    /**
     * Gets a layout manager and adapter only when the bean has a non-empty image string; otherwise
     * it stays empty.
     */
    private RecyclerView mImageRv;

    // 请求参数
    private ReportReviewParam reportReviewParam;
    /**
     * Both param objects live for the whole activity, and each getter overwrites its id field
     * before returning it.
     */
    private SelectItemsObjParam selectItemsObjParam;

    /**
     * Both values come from Intent extras in initView. Either is null if the caller did not put
     * that extra.
     */
    private String errorStatus;
    private MaterialErrorBean materialErrorBean;

    @Override
    protected void initPresenter() {
        // The param objects are built alongside the presenter, so the getters only fill in ids and
        // never allocate.
        mPresenter = new ReportReviewPresenter(this);
        reportReviewParam = new ReportReviewParam();
        selectItemsObjParam = new SelectItemsObjParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_report_review;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.material_report_review));

        // ExceptionDismissedFragment passes its constant "44003" here, which selects the rejection
        // block below.
        errorStatus = getIntent().getStringExtra("errorStatus");
        materialErrorBean = (MaterialErrorBean) getIntent().getSerializableExtra("materialErrorBean");

        // Binds every view field; the setText and setVisibility calls below need these fields
        // assigned first.
        initLayoutView();
        // When the status is null, empty or matches none of the three codes, both blocks keep the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(errorStatus)) {
            if (errorStatus.equals("44003")) {
                mRefusalLL.setVisibility(View.VISIBLE);
                mCancellationLL.setVisibility(View.GONE);
                // The rejection block is filled from the bean's reject time and reason; the
                // cancellation block below reads the bean's cancel time and reason instead.
                mRefusalTimeTv.setText(DateUtil.formatLongDate(materialErrorBean.getRejectTime()));
                mRefusalReasonTv.setText(materialErrorBean.getRejectReason());
            }
            else if (errorStatus.equals("44002")) {
                mCancellationLL.setVisibility(View.VISIBLE);
                mRefusalLL.setVisibility(View.GONE);
                mCancellationTimeTv.setText(DateUtil.formatLongDate(materialErrorBean.getCancolTime()));
                mCancellationReasonTv.setText(materialErrorBean.getCancolReason());
            }
            else if (errorStatus.equals("44001")) {
                // For this code both blocks are hidden, so only the exception, reporter and
                // material sections show.
                mCancellationLL.setVisibility(View.GONE);
                mRefusalLL.setVisibility(View.GONE);
            }
        }
        // Without a bean no material request is sent, and the exception, reporter and fee fields
        // keep their layout text.
        if (materialErrorBean != null) {
            // Only asks for the material data; the fee fields are filled later by
            // showMaterialDataList.
            mPresenter.selectItemsObjSend();
            // 异常信息
            mExceptionNameTv.setText(materialErrorBean.getItemsClassName());
            mExceptionNumberTv.setText(materialErrorBean.getItemsObjNo());
            mExceTypeTv.setText(materialErrorBean.getErrorTypeName());
            mExceRemarksTv.setText(materialErrorBean.getErrorRemark());
            // 上报信息
            mDeptTv.setText(materialErrorBean.getSubmitDeptName());
            mPeopleTv.setText(materialErrorBean.getSubmitUserName());
            mDateTv.setText(DateUtil.formatLongDate(materialErrorBean.getInsTime()));

            // 图片
            if (!TextUtils.isEmpty(materialErrorBean.getErrorImg())) {
                // Thumbnails are laid out four per row.
                mImageRv.setLayoutManager(new GridLayoutManager(this, 4));
                ImageAdapter adapter = new ImageAdapter(this);
                // For example, "a.jpg,b.jpg" gives two entries, each prefixed with Config.baseIp.
                // String.split drops trailing empty pieces, so a trailing comma adds no blank
                // image.
                String[] uri = materialErrorBean.getErrorImg().split(",");
                List<ImageModel> list = new ArrayList<>();
                for (String str : uri) {
                    //服务器ip+uri
                    ImageModel image = new ImageModel(1003, Config.baseIp + str);
                    list.add(image);
                }
                // The adapter is attached first and then given the full list in one setNewData
                // call.
                mImageRv.setAdapter(adapter);
                adapter.setNewData(list);
            }
        }
    }

    /**
     * Looks up every view once by id; must run before any field is written.
     */
    private void initLayoutView() {
        mExceptionNameTv = findViewById(R.id.layout_exception_name_tv);
        mExceptionNumberTv = findViewById(R.id.layout_exception_number_tv);
        mDepositTv = findViewById(R.id.material_info_deposit_standard_tv);
        mRentTv = findViewById(R.id.material_info_rent_standard_tv);
        mRepairTv = findViewById(R.id.material_info_maintenance_fee_standard_tv);
        mItemsLifeTv = findViewById(R.id.material_info_years_of_use_tv);
        mValueTv = findViewById(R.id.material_info_material_value_tv);
        mMarginTv = findViewById(R.id.material_info_margin_amount_tv);
        mExceTypeTv = findViewById(R.id.material_info_exception_type_tv);
        mExceRemarksTv = findViewById(R.id.material_info_exception_remarks_tv);
        mImageRv = findViewById(R.id.material_info_exception_photo_rv);
        mDeptTv = findViewById(R.id.item_exception_reported_dep_tv);
        mPeopleTv = findViewById(R.id.material_info_reported_people_tv);
        mDateTv = findViewById(R.id.material_info_reported_date_tv);
        mCancellationLL = findViewById(R.id.item_exception_cancellation_root_ll);
        mCancellationTimeTv = findViewById(R.id.material_info_cancellation_time_tv);
        mCancellationReasonTv = findViewById(R.id.material_info_cancellation_reason_tv);
        mRefusalLL = findViewById(R.id.item_exception_refusal_root_ll);
        mRefusalTimeTv = findViewById(R.id.material_info_refusal_time_tv);
        mRefusalReasonTv = findViewById(R.id.material_info_refusal_reason_tv);
    }

    @Override
    public SelectItemsObjParam getSelectItemsObjParam() {
        // Reads the send id from materialErrorBean, so the bean must be non-null whenever this is
        // called.
        selectItemsObjParam.setItemsSendId(materialErrorBean.getSendId());
        return selectItemsObjParam;
    }

    @Override
    public ReportReviewParam getReportReviewParam() {
        // Copies the bean's exception id into the reused param; like the getter above, it needs a
        // non-null bean.
        reportReviewParam.setItemsErrorId(materialErrorBean.getItemsErrorId());
        return reportReviewParam;
    }

    /**
     * Only the first entry is shown and total is ignored. A null or empty list leaves the fee
     * fields unchanged.
     */
    @Override
    public void showMaterialDataList(List<MaterialSendBean> materialSendBeanList, int total) {
        if (materialSendBeanList != null && materialSendBeanList.size() > 0) {
            showMaterialData(materialSendBeanList.get(0));
        }
    }

    private void showMaterialData(MaterialSendBean bean) {
        // The deposit, rent, repair, worth and total deposit amounts are passed through
        // CommonUtil.formatDouble2; the items life is set as the bean returns it.
        mDepositTv.setText(CommonUtil.formatDouble2(bean.getAmountDeposit()));
        mRentTv.setText(CommonUtil.formatDouble2(bean.getAmountRent()));
        mRepairTv.setText(CommonUtil.formatDouble2(bean.getAmountRepair()));
        mItemsLifeTv.setText(bean.getItemsLife());
        mValueTv.setText(CommonUtil.formatDouble2(bean.getAmountWorth()));
        mMarginTv.setText(CommonUtil.formatDouble2(bean.getTotalDeposit()));
    }

}
