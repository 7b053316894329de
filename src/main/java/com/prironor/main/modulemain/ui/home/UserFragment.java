/*
 * Profile tab that shows the stored user's name, department with address, and mobile number, and
 * turns each settings row into an activity launch. Row taps share onClick, which picks the target
 * screen by view id. Scan-login is separate: it requests camera permission and starts ScanActivity
 * for result 1001. The user is read from SharedPreferencesUser in loadFragment and cached in
 * mUserBean. Logging out clears that store and opens LoginActivity.
 */
package com.prironor.main.modulemain.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.activity.DeptAddressBookEditActivity;
import com.prironor.main.modulemain.ui.activity.ModifyPasswordActivity;
import com.prironor.main.modulemain.ui.activity.PopularizeActivity;
import com.prironor.main.modulemain.ui.activity.PrintSettingActivity;
import com.prironor.main.modulemain.ui.activity.ScanRingSettingActivity;
import com.prironor.main.modulemain.ui.activity.SystemUpdataActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Objects;

public class UserFragment extends BaseFragment implements View.OnClickListener {
  private LinearLayout mUserSettingLin;
  private ImageView mUserPicImg;
  private LinearLayout mUserModifyPwdLin;
  private LinearLayout mUserSuggestLin;
  private LinearLayout mUserUpdateLin;
  private LinearLayout mScanLoginLayout;
  private TextView mVersionNumTv;
  private Button mUserExitBtn;
  /**
   * Filled on the first loadFragment and reused after that. Later changes to the stored user,
   * including the clear on logout, are not seen by this instance.
   */
  private UserBean mUserBean;
  private LinearLayout mUserPopularizeLl;
  private LinearLayout mUserRingSetLin;
  private TextView mUserNameTv;
  private TextView mUserDeptmentTv;
  private TextView mUserMoblieTv;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.main_fragment_main_user, container, false);
  }

  @Override
  protected boolean initView(View view) {
    mUserPicImg = view.findViewById(R.id.fragment_user_pic_img);
    mUserNameTv = view.findViewById(R.id.fragment_user_name_tv);
    mUserDeptmentTv = view.findViewById(R.id.fragment_user_deptment_tv);
    mUserMoblieTv = view.findViewById(R.id.fragment_user_mobile_tv);
    mUserModifyPwdLin = view.findViewById(R.id.fragment_user_modify_pwd_lin);
    mUserUpdateLin = view.findViewById(R.id.fragment_user_update_lin);
    mScanLoginLayout = view.findViewById(R.id.fragment_user_scanLogin_layout);
    mUserSuggestLin = view.findViewById(R.id.fragment_user_suggest_lin);
    mUserPopularizeLl = view.findViewById(R.id.fragment_user_popularize_ll);
    mUserSettingLin = view.findViewById(R.id.fragment_user_setting_lin);
    mUserRingSetLin = view.findViewById(R.id.fragment_user_ring_set_lin);
    mUserExitBtn = view.findViewById(R.id.fragment_user_exit_btn);
    mVersionNumTv = view.findViewById(R.id.fragment_user_version_tv);
    return true;
  }

  @Override
  protected void initEventAndData() {
    // Built once with requireNonNull, so this step needs the fragment to be attached to an
    // activity. The same instance serves every scan-login tap.
    RxPermissions rxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
    mUserPicImg.setOnClickListener(this);
    mUserModifyPwdLin.setOnClickListener(this);
    mUserUpdateLin.setOnClickListener(this);
    mUserSuggestLin.setOnClickListener(this);
    mUserPopularizeLl.setOnClickListener(this);
    mUserSettingLin.setOnClickListener(this);
    mUserRingSetLin.setOnClickListener(this);
    mUserExitBtn.setOnClickListener(this);
    // Scan-login is not routed through onClick. Its permission subscription is kept in
    // compositeDisposable, and a denied permission does nothing.
    mScanLoginLayout.setOnClickListener(v -> compositeDisposable.add(rxPermissions
        .request(Manifest.permission.CAMERA)
        .subscribe(granted -> {
          if (granted) {
            Intent intent = new Intent(getContext(), ScanActivity.class);
            startActivityForResult(intent, 1001);
          }
        })));
  }

  @Override
  protected void loadFragment() {
    // The store is read only when nothing is cached yet.
    if (mUserBean == null) {
      mUserBean = SharedPreferencesUser.getInstance().getUser(getContext());
    }
    mUserNameTv.setText(mUserBean.getEmpName());
    // Department and address are joined by one space, so "Sales" and "Room 3" give "Sales Room 3".
    // String.format shows a null part as "null".
    mUserDeptmentTv.setText(String.format("%s %s", mUserBean.getDeptName(), mUserBean.getAddress()));
    mUserMoblieTv.setText(mUserBean.getEmpMobile());
    // The popularize row is shown only when the employee type equals "23910" exactly. Any other
    // value, or null, hides it.
    mUserPopularizeLl.setVisibility("23910".equals(mUserBean.getEmpType()) ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.fragment_user_modify_pwd_lin) {
      startActivity(new Intent(getActivity(), ModifyPasswordActivity.class));
    } else if (id == R.id.fragment_user_update_lin) {
      startActivity(new Intent(getActivity(), SystemUpdataActivity.class));
    } else if (id == R.id.fragment_user_suggest_lin) {
      // The suggestion row shows a toast with fixed text and opens no screen.
      ToastUtil.showToast("投诉建议");
    } else if (id == R.id.fragment_user_popularize_ll) {
      startActivity(new Intent(getActivity(), PopularizeActivity.class));
    } else if (id == R.id.fragment_user_setting_lin) {
      startActivity(new Intent(getActivity(), PrintSettingActivity.class));
    } else if (id == R.id.fragment_user_exit_btn) {
      // The stored user is cleared before LoginActivity starts. mUserBean keeps its old value.
      SharedPreferencesUser.getInstance().clearUser(getContext());
      startActivity(new Intent(getActivity(), LoginActivity.class));
    } else if (id == R.id.fragment_user_ring_set_lin) {
      startActivity(new Intent(getActivity(), ScanRingSettingActivity.class));
    } else if (id == R.id.fragment_user_pic_img) {
      startActivity(new Intent(getActivity(), DeptAddressBookEditActivity.class));
    }
  }

  @Override
  protected void initPresenter() {
  }
}
