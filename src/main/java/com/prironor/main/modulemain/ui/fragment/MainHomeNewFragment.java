/*
 * Home tab fragment that shows a grouped menu list and lets the user look up an order by typing,
 * tapping search, using the camera scanner or using a hardware scanner broadcast. Each of these
 * four inputs ends in goToOrderDetails, which routes to the order tracking screen with the order
 * number taken from the search box. Menu data comes from MainHomeNewPresenter, which calls back
 * showMenuList. Scanner listening is started in onResume and stopped in onPause through the
 * presenter, which was given the ScanManager and the receiver below.
 */
package com.prironor.main.modulemain.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.adapter.MainHomeNewAdapter;
import com.prironor.main.modulemain.contract.MainHomeNewContract;
import com.prironor.main.modulemain.entity.bean.HomeMenuBean;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;
import com.prironor.main.modulemain.presenter.MainHomeNewPresenter;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import io.reactivex.functions.Consumer;

public class MainHomeNewFragment extends BaseFragment<MainHomeNewPresenter> implements
        BGAOnItemChildClickListener,
        MainHomeNewAdapter.ChildItemClickListener,
        MainHomeNewContract.View {

    private ImageView mPlaceOrderIv;//下单
    private ImageView mPaymentIv;//帐单支付
    private RecyclerView mHomeRecyclerView;

    private MainHomeNewAdapter mHomeAdapter;
    private ImageView       mSearchIv;
    private EditText        mHomeHeaderSerachEdit;//运单号输入框
    private ImageView       mScanIv;    //扫描图标
    private ScanManager mScanManager;
    private String[]	mStrImages = { "https://tms.example/pic/images/2020050809415979.jpg"
            , "https://tms.example/pic/images/2020050809394962.jpg"
            , "https://tms.example/pic/images/2020050809394984.jpg" };
    private String[]	mStrTitles = { "", "", "" };

    /**
     * 扫码完成后，自动跳转至执行此广播接收器操作
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // The receiver doesn't read the broadcast intent; it reads the last result held by
            // ScanManager and ignores an empty one.
            String barCode = mScanManager.getScanResult();
            if (!TextUtils.isEmpty(barCode)){
                mHomeHeaderSerachEdit.setText(barCode);
                goToOrderDetails();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment system adds the
        // returned view itself.
        return inflater.inflate(R.layout.main_fragment_main_home,container,false);
    }

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // The same ScanManager instance is shared by the presenter and the receiver, so the
        // receiver reads results from the scanner the presenter starts.
        mPresenter = new MainHomeNewPresenter(this,mScanManager,mScanFinishReceiver);
    }

    @Override
    protected boolean initView(View rootView) {
        mHomeRecyclerView = rootView.findViewById(R.id.main_home_recycle);
        mSearchIv = rootView.findViewById(R.id.homepage_search_iv);
        mHomeHeaderSerachEdit = rootView.findViewById(R.id.homePage_orderNum_edit);
        mScanIv = rootView.findViewById(R.id.homepage_scan_iv);

        mHomeAdapter = new MainHomeNewAdapter(mHomeRecyclerView);
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView gets the adapter's header and footer wrapper, not the adapter itself.
        // The menu request is sent only after the adapter exists, so showMenuList has somewhere to
        // put the data.
        mHomeRecyclerView.setAdapter(mHomeAdapter.getHeaderAndFooterAdapter());
        mPresenter.getMenuListData();
        return true;
    }

    private String getOrderNo() {
        // The trimmed search text goes through BarcodeType.subOrderBarNo before use, so a scanned
        // barcode and a typed order number reach the tracking screen in the same form.
        String subNo = BarcodeType.subOrderBarNo(this.mHomeHeaderSerachEdit.getText().toString().trim());
        return subNo;
    }

    @Override
    protected void initEventAndData() {
        mHomeHeaderSerachEdit.setOnEditorActionListener((v,n,e) -> {
            if (n == EditorInfo.IME_ACTION_SEARCH){
                goToOrderDetails();
            }
            // Returning false leaves the editor's default handling of the action in place after
            // the search starts.
            return false;
        });
        mSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               goToOrderDetails();
            }
        });
        mScanIv.setOnClickListener(v->{
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // The permission subscription is added to compositeDisposable so it is tracked with
            // the fragment's other subscriptions. If the user refuses the camera permission, a
            // toast is shown and the scanner does not open.
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean){
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                // Request code 1001 must match the check in onActivityResult.
                                startActivityForResult(intent, 1001);
                            }else
                                ToastUtil.showToast("未授权");
                        }
                    })
            );
        });
    }

    private void goToOrderDetails() {
        ARouter.getInstance()
                .build("/order/OrderTrackActivity")
                .withString("orderNo", getOrderNo())
                .navigation(getActivity());
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int groupPosition) {
        int id = childView.getId();
        if (id == R.id.home_menu_category_more_tv) {
        } else if (id == R.id.home_menu_child_layout) {
        }
    }

    @Override
    public void onChildItemClick(ViewGroup parent, View childView, int groupPosition, int childPosition) {
        // Group and child positions index first into the adapter's menu groups, then into that
        // group's children.
        HomeMenuBean homeMenuBean= mHomeAdapter.getData().get(groupPosition);
        HomeMenuChildBean menuBean = homeMenuBean.getMenuChildBeanList().get(childPosition);
        // A route other than the exact empty string wins over the code. The report route is
        // started as an explicit intent with the account management report type, and other routes
        // go through ARouter with the menu code as an extra.
        if (!"".equals(menuBean.getRoute())){
            //判断是否特殊跳转
            if ("/report/ReportActivity".equals(menuBean.getRoute())){
                Intent intent = new Intent(getContext(), ReportActivity.class);
                intent.putExtra("REPORT_TYPE", "账户管理");
                getContext().startActivity(intent);
            } else{
                ARouter.getInstance()
                        .build(menuBean.getRoute())
                        .withString("code",menuBean.getCode())
                        .navigation();
            }
        }else if (TextUtils.isEmpty(menuBean.getCode())){
            ToastUtil.showToast("该功能暂未开放");
        }else if ("Z.02.21".equals(menuBean.getCode())){//报表
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "库区库存");
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result = null;
        //1001 二维码扫描完成
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The scanner's result is read from the "SCAN_RESULT_DATA" extra and placed in
                    // the search box, so goToOrderDetails reads it from there like typed input.
                    result = bundle.getString("SCAN_RESULT_DATA");
                    mHomeHeaderSerachEdit.setText(result);
                    goToOrderDetails();
                }
            }
        }
    }

    @Override
    protected void loadFragment() {

    }

    @Override
    public void showMenuList(){
        // Reads the list the presenter loaded instead of taking it as a parameter. The child click
        // listener is set again on each call.
        List<HomeMenuBean> list = mPresenter.getHomeMenuBeans();
        mHomeAdapter.setData(list);
        mHomeAdapter.setOnChildItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning is active only while the fragment is resumed; onPause ends it.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which the intents and the LinearLayoutManager here use as
        // their context.
        return getActivity();
    }

    public void showSystemImageUrl() {

    }
}
