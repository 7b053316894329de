/*
 * Home screen with a menu list under a banner header, plus an order search field that opens an
 * order's tracking page. An order can be reached by the keyboard search action, the search icon, a
 * camera scan result or a scan broadcast. Every path first puts the number in the field;
 * goToOrderDetails then reads it back, trims it, passes it through BarcodeType.subOrderBarNo and
 * routes with it. The presenter is built with the scan manager and the broadcast receiver. The
 * fragment calls its startScan in onResume and endScan in onPause. Menu taps go to
 * onChildItemClick, which dispatches on each child's route or code.
 */
package com.prironor.main.modulemain.ui.home;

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
import com.prironor.main.modulemain.adapter.MainHomeAdapter;
import com.prironor.main.modulemain.contract.MainHomeContract;
import com.prironor.main.modulemain.entity.bean.HomeMenuBean;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;
import com.prironor.main.modulemain.presenter.MainHomePresenter;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import io.reactivex.functions.Consumer;

public class MainHomeFragment extends BaseFragment<MainHomePresenter> implements BGAOnItemChildClickListener,
    MainHomeAdapter.ChildItemClickListener, MainHomeContract.View {

  private RecyclerView mHomeRecyclerView;
  private EditText mHomeHeaderSerachEdit;
  private MainHomeAdapter mHomeAdapter;
  private ImageView mBannerIv;
  private ImageView mPlaceOrderIv;
  private ImageView mSearchIv;
  private ImageView mPaymentIv;
  private ImageView mScanIv;
  private ScanManager mScanManager;
  private String[] mStrImages = {
      "https://images.example/pic/banner/2020050809415979.jpg",
      "https://images.example/pic/banner/2020050809394962.jpg",
      "https://images.example/pic/banner/2020050809394984.jpg"
  };
  private String[] mStrTitles = {
      "", "", ""
  };

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.main_fragment_main_home, container, false);
  }

  /**
   * The scan manager is created here because both the presenter and mScanFinishReceiver use it.
   * The receiver is a field initializer, so it already exists when it is handed to the presenter.
   */
  @Override protected void initPresenter() {
    mScanManager = new ScanManager();
    mPresenter = new MainHomePresenter(this, mScanManager, mScanFinishReceiver);
  }

  @Override protected boolean initView(View view) {
    mHomeRecyclerView = view.findViewById(R.id.main_home_recycle);
    mSearchIv = view.findViewById(R.id.homepage_search_iv);
    mHomeHeaderSerachEdit = view.findViewById(R.id.homePage_orderNum_edit);
    mScanIv = view.findViewById(R.id.homepage_scan_iv);
    mHomeAdapter = new MainHomeAdapter(mHomeRecyclerView);
    mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The header is inflated against the RecyclerView for its layout params but not attached. The
    // list is then given the adapter's header-aware wrapper, not mHomeAdapter itself, so the
    // header shows above the menu rows.
    View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.main_home_header_new, mHomeRecyclerView, false);
    mBannerIv = headerView.findViewById(R.id.header_homepage_banner_iv);
    mHomeAdapter.addHeaderView(headerView);
    mHomeRecyclerView.setAdapter(mHomeAdapter.getHeaderAndFooterAdapter());
    // showMenuList reads from mPresenter, so this call needs initPresenter to have run first.
    showMenuList();
    showSystemImageUrl();
    return true;
  }

  @Override public void showSystemImageUrl() {
  }

  private String getOrderNo() {
    // Surrounding spaces are trimmed before conversion, so " AB12 " is passed on as "AB12".
    return BarcodeType.subOrderBarNo(mHomeHeaderSerachEdit.getText().toString().trim());
  }

  @Override protected void initEventAndData() {
    // Only the search IME action navigates. Returning false leaves the editor's default action
    // handling in place.
    mHomeHeaderSerachEdit.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        goToOrderDetails();
      }
      return false;
    });
    mSearchIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        goToOrderDetails();
      }
    });

    mScanIv.setOnClickListener(v -> {
      // Camera permission is requested on every tap. The subscription is kept in
      // compositeDisposable, and a denial does nothing. Request code 1001 is the one
      // onActivityResult checks for.
      RxPermissions rxPermissions = new RxPermissions(getActivity());
      compositeDisposable.add(rxPermissions
          .request(Manifest.permission.CAMERA)
          .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
              if (granted) {
                startActivityForResult(new Intent(getActivity(), ScanActivity.class), 1001);
              }
            }
          }));
    });
  }

  @Override protected void loadFragment() {
  }

  private void goToOrderDetails() {
    ARouter.getInstance().build("/order/OrderTrackActivity")
        .withString("orderNo", getOrderNo())
        .navigation(getActivity());
  }

  @Override public void onItemChildClick(ViewGroup parent, View childView, int position) {
    int id = childView.getId();
    if (id == R.id.home_menu_category_more_tv) {

    } else if (id == R.id.home_menu_child_layout) {

    }
  }

  @Override public void onChildItemClick(ViewGroup parent, View childView, int groupPosition, int childPosition) {
    // The group is taken from the adapter data by groupPosition, then the child is taken from that
    // group's child list by childPosition.
    HomeMenuBean homeMenuBean = mHomeAdapter.getData().get(groupPosition);
    HomeMenuChildBean homeMenuChildBean = homeMenuBean.getMenuChildBeanList().get(childPosition);
    // A route other than the empty string takes priority. The report route opens ReportActivity
    // directly with a report type extra, and any other route goes through ARouter with the child's
    // code as "code". With an empty route, code "Z.02.21" opens ReportActivity with another report
    // type, and any other non-empty code shows a toast. An empty route with an empty code does
    // nothing.
    if (!"".equals(homeMenuChildBean.getRoute())) {
      if ("/report/ReportActivity".equals(homeMenuChildBean.getRoute())) {
        Intent intent = new Intent(getContext(), ReportActivity.class);
        intent.putExtra("REPORT_TYPE", "账户管理");
        getContext().startActivity(intent);
      } else {
        ARouter.getInstance()
            .build(homeMenuChildBean.getRoute())
            .withString("code", homeMenuChildBean.getCode())
            .navigation();
      }
    } else if ("Z.02.21".equals(homeMenuChildBean.getCode())) {
      Intent intent = new Intent(getContext(), ReportActivity.class);
      intent.putExtra("REPORT_TYPE", "库区库存");
      getContext().startActivity(intent);
    } else if (!TextUtils.isEmpty(homeMenuChildBean.getCode())) {
      ToastUtil.showToast("该功能暂未开放");
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request 1001 is handled. Extras are null-checked, and the
    // scanned text is written into the field so that goToOrderDetails picks it up.
    if (requestCode == 1001 && Activity.RESULT_OK == resultCode) {
      Bundle mBundle = data.getExtras();
      if (mBundle != null) {
        String scanResult = mBundle.getString("SCAN_RESULT_DATA");
        mHomeHeaderSerachEdit.setText(scanResult);
        goToOrderDetails();
      }
    }
  }

  @Override
  public void showMenuList() {
    // Replaces the adapter's rows with the presenter's menu and registers this fragment for child
    // taps.
    List<HomeMenuBean> list = mPresenter.getHomeMenuBeans();
    mHomeAdapter.setData(list);
    mHomeAdapter.setOnChildItemClickListener(this);
  }

  @Override public void onResume() {
    super.onResume();
    // Scanning is started and stopped in step with resume and pause, so broadcasts lead to
    // navigation only while this screen is in the foreground.
    mPresenter.startScan();
  }

  @Override public void onPause() {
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

  /**
   * The result is read from mScanManager, not from the intent. An empty or null code is ignored.
   */
  BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String code = mScanManager.getScanResult();
      if (!TextUtils.isEmpty(code)) {
        mHomeHeaderSerachEdit.setText(code);
        goToOrderDetails();
      }
    }
  };

  @Override
  public Context getContext() {
    // Returns the hosting activity, which is null while the fragment is detached. The
    // startActivity calls in onChildItemClick go through this.
    return getActivity();
  }
}
