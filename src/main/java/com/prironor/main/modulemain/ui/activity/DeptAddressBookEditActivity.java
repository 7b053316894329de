/*
 * Shows and edits one branch's address-book record. On open, if a user is cached, the presenter
 * loads the record and returns it through setDeptAddressBookInfo, which fills the fields and keeps
 * the object. The toolbar option is visible only with permission code Z.06.01.01, and it unlocks
 * editing. Coordinates from a GPS fix or from the map picker are written straight onto the kept
 * record. Save asks the presenter, which reads the record back through getDeptAddressBook. That
 * method copies the field text into the same object, so the coordinates set earlier go out with
 * it.
 */
package com.prironor.main.modulemain.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.cache.GovernorAreaAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.GovernorArea;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.view.governorAreaSpinner.GovernorAreaSpinner;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.DeptAddressBookEditContract;
import com.prironor.main.modulemain.entity.bean.DeptAddressBook;
import com.prironor.main.modulemain.presenter.DeptAddressBookEditPresenter;

public class DeptAddressBookEditActivity extends BaseActivity<DeptAddressBookEditPresenter> implements DeptAddressBookEditContract.View {

  EditText mDeptAddrEt;
  /**
   * Null until the presenter delivers a record. While null, save does nothing and coordinate
   * updates are skipped.
   */
  DeptAddressBook mDeptAddressBook;
  private EditText mDeptPicEt;
  private EditText mDeptMobileEt;
  private EditText mDeptTelEt;
  private EditText mDeptMessageMobileEt;
  private EditText mDeptMessageAdrrEt;
  private GovernorAreaSpinner mGovernorAreaSpinner;
  private ImageView mDeptAddrIv;
  private TextView mLocationTv;
  private Button mLocationBtn;
  private Button mSaveBtn;


  @Override
  protected void initPresenter() {
    mPresenter = new DeptAddressBookEditPresenter(this);
  }

  @Override
  protected int initLayout() {
    return R.layout.main_activity_dept_address_book_edit;
  }

  @Override
  protected void initView() {
    setToolbarTitle("网点信息");
    mToolbarOptionTv.setText("修改");

    PermissionAccess permissionAccess = new PermissionAccess(X.app());
    // Without this permission the option stays hidden and editViewInit cannot be reached, so the
    // screen stays read-only.
    if (permissionAccess.hasPermissionByCode("Z.06.01.01")) {
      mToolbarOptionTv.setVisibility(View.VISIBLE);
    } else {
      mToolbarOptionTv.setVisibility(View.GONE);
    }

    mDeptPicEt = findViewById(R.id.main_dept_address_dept_pic_et);
    mDeptMobileEt = findViewById(R.id.main_dept_address_dept_mobile_et);
    mDeptTelEt = findViewById(R.id.main_dept_address_dept_tel_et);
    mDeptMessageMobileEt = findViewById(R.id.main_dept_address_dept_message_mobile_et);
    mDeptMessageAdrrEt = findViewById(R.id.main_dept_address_dept_message_addr_et);
    mGovernorAreaSpinner = findViewById(R.id.main_dept_address_dept_governor_area_sp);
    mDeptAddrEt = findViewById(R.id.main_dept_address_dept_addr_et);
    mDeptAddrIv = findViewById(R.id.main_dept_address_dept_addr_iv);
    // The map-picker icon stays disabled until edit mode.
    mDeptAddrIv.setEnabled(false);
    mLocationTv = findViewById(R.id.main_dept_address_location_tv);
    mLocationBtn = findViewById(R.id.main_dept_address_location_bt);
    mSaveBtn = findViewById(R.id.main_dept_address_save_bt);
    UserBean mUserBean = SharedPreferencesUser.getInstance().getUser(X.app());
    // With no cached user nothing loads, and the record stays null.
    if(mUserBean!=null){
      mPresenter.selectAddressBookByDeptId();
    }
    // The area spinner is locked while the screen is read-only.
    mGovernorAreaSpinner.setCanSelect(false);
  }

  @Override
  protected void initEvent() {
    mToolbarOptionTv.setOnClickListener(v -> {
      if (ViewUtil.isFastClick()) {
        return;
      }
      editViewInit();

    });
    /**
     * 获取地址
     */
    mDeptAddrIv.setOnClickListener(view -> {
      if (ViewUtil.isFastClick()) {
        return;
      }
      // Request code 1 must match the check in onActivityResult.
      ARouter.getInstance().build("/map/LocationSuggestActivity").navigation(this, 1);
    });
    /**
     * 定位
     */
    mLocationBtn.setOnClickListener(view -> {
      if (ViewUtil.isFastClick()) {
        return;
      }
      LocationUtil.initLocation(getApplicationContext(), new com.prironor.main.libbaidumap.api.Callback<BdLocation>() {
        @Override
        public void onSuccess(BdLocation data) {
          // A latitude or longitude of exactly zero is treated as a failed fix; nothing is stored
          // and no address is shown.
          if (data.getLatitude() == 0 || data.getLongitude() == 0) {
            ToastUtil.showToast("定位失败！");
            return;
          }
          // Coordinates are saved as strings only once a record exists; the address text is filled
          // in either way.
          if (mDeptAddressBook != null) {
            mDeptAddressBook.setYLati(String.valueOf(data.getLatitude()));
            mDeptAddressBook.setXLong(String.valueOf(data.getLongitude()));
          }
          mDeptAddrEt.setText(data.getAddress());
        }

        @Override
        public void onError(String error) {
          ToastUtil.showToast("定位失败！");
        }
      });

    });
    /**
     * 保存
     */
    mSaveBtn.setOnClickListener(view -> {
      if (ViewUtil.isFastClick()) {
        return;
      }
      // This guard makes sure getDeptAddressBook is never called on a null record through the save
      // button.
      if (mDeptAddressBook == null) {
        return;
      }
      mPresenter.saveDeptAddressBook();


    });


  }

  /**
   * Turns on every field, the location controls and the save button. Nothing in this screen
   * switches them back to read-only.
   */
  private void editViewInit() {
    mLocationTv.setVisibility(View.VISIBLE);
    mLocationBtn.setVisibility(View.VISIBLE);
    mSaveBtn.setVisibility(View.VISIBLE);
    mDeptPicEt.setEnabled(true);
    mDeptMobileEt.setEnabled(true);
    mDeptTelEt.setEnabled(true);
    mDeptMessageMobileEt.setEnabled(true);
    mDeptMessageAdrrEt.setEnabled(true);
    mGovernorAreaSpinner.setEnabled(true);
    mDeptAddrEt.setEnabled(true);
    mDeptAddrIv.setEnabled(true);
    mGovernorAreaSpinner.setCanSelect(true);
  }

  @Override
  public void setDeptAddressBookInfo(DeptAddressBook mDeptAddressBook) {
    // Keeps the object passed in itself, so later edits change the presenter's record.
    this.mDeptAddressBook = mDeptAddressBook;
    mDeptPicEt.setText(CommonUtil.judgmentTxtValue(mDeptAddressBook.getDeptPic()));
    mDeptMobileEt.setText(CommonUtil.judgmentTxtValue(mDeptAddressBook.getDeptMobile()));
    mDeptTelEt.setText(CommonUtil.judgmentTxtValue(mDeptAddressBook.getDeptTel()));
    mDeptMessageMobileEt.setText(CommonUtil.judgmentTxtValue(mDeptAddressBook.getMessageMobile()));
    mDeptMessageAdrrEt.setText(CommonUtil.judgmentTxtValue(mDeptAddressBook.getMessageAddr()));
    mDeptAddrEt.setText(CommonUtil.judgmentTxtValue(mDeptAddressBook.getDeptAddr()));

    GovernorAreaAccess governorAreaAccess = new GovernorAreaAccess(this);
    // The three area codes are looked up in the local area cache and handed to the spinner
    // together.
    GovernorArea province = governorAreaAccess.queryGovernorAreaByAreaCode(mDeptAddressBook.getProvince());
    GovernorArea city = governorAreaAccess.queryGovernorAreaByAreaCode(mDeptAddressBook.getCity());
    GovernorArea district = governorAreaAccess.queryGovernorAreaByAreaCode(mDeptAddressBook.getDistrict());
    mGovernorAreaSpinner.setGovernorAreaDate(province, city, district);
  }

  @Override
  public DeptAddressBook getDeptAddressBook() {
    // Trimmed field text overwrites the record's values, and the same object is returned. The
    // record must be non-null here.
    mDeptAddressBook.setDeptPic(mDeptPicEt.getText().toString().trim());
    mDeptAddressBook.setDeptMobile(mDeptMobileEt.getText().toString().trim());
    mDeptAddressBook.setDeptTel(mDeptTelEt.getText().toString().trim());
    mDeptAddressBook.setMessageMobile(mDeptMessageMobileEt.getText().toString().trim());
    mDeptAddressBook.setMessageAddr(mDeptMessageAdrrEt.getText().toString().trim());
    mDeptAddressBook.setDeptAddr(mDeptAddrEt.getText().toString().trim());
    // Each area level is overwritten only when the spinner has a selection there; otherwise the
    // stored code is kept.
    if (mGovernorAreaSpinner.getGovernorAreaOne() != null) {
      mDeptAddressBook.setProvince(CommonUtil.judgmentTxtValue(mGovernorAreaSpinner.getGovernorAreaOne().getAreaCode()));
    }
    if (mGovernorAreaSpinner.getGovernorAreaTwo() != null) {
      mDeptAddressBook.setCity(CommonUtil.judgmentTxtValue(mGovernorAreaSpinner.getGovernorAreaTwo().getAreaCode()));
    }
    if (mGovernorAreaSpinner.getGovernorAreaThree() != null) {
      mDeptAddressBook.setDistrict(CommonUtil.judgmentTxtValue(mGovernorAreaSpinner.getGovernorAreaThree().getAreaCode()));
    }
    return mDeptAddressBook;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result from the map picker (request 1) is handled; missing extras leave
    // everything unchanged.
    if (resultCode == RESULT_OK && requestCode == 1) {
      if (data == null || data.getExtras() == null) {
        return;
      }
      Bundle bundle = data.getExtras();
      // Bundle.getString returns null for an absent key, so a missing coordinate is stored as
      // null.
      String latitude = bundle.getString("latitude");
      String longitude = bundle.getString("longitude");
      if(mDeptAddressBook!=null)
      {
        mDeptAddressBook.setYLati(latitude);
        mDeptAddressBook.setXLong(longitude);
      }
      String address = bundle.getString("address");
      mDeptAddrEt.setText(address);
    }
  }
}
