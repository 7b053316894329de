/*
 * Shows and edits the certification record for one of two business codes, switched from the
 * toolbar option text. Every switch, the first load and each successful add call the presenter's
 * subBusinessGetInfo through requestData, and setBusinessGetInfo fills the labels, copies the
 * record ids into mParam and keeps the server paths of three images. Picking an image runs a
 * chooser, compresses the file on an io thread and uploads it; the upload callback stores the
 * returned path in that image's path field. getBusinessParam hands back mParam with these paths
 * added, and a null path means the image is missing: tapping it opens the chooser and save is
 * refused.
 */
package com.prironor.tms.main.modulejumeng.manage.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.manage.bean.BusinessBean;
import com.prironor.tms.main.modulejumeng.manage.bean.param.BusinessParam;
import com.prironor.tms.main.modulejumeng.manage.contract.BusinessCertificationContract;
import com.prironor.tms.main.modulejumeng.manage.presenter.BusinessCertificationPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

@Route(path = ArouterUtil.BUSINESS_CERTIFICATION)
public class BusinessCertificationActivity extends BaseActivity<BusinessCertificationPresenter> implements BusinessCertificationContract.View, View.OnClickListener {

    private TextView mUserTv;
    private TextView mStatusTv;
    private TextView mCompanyNameTv;
    private TextView mBusinessLicenseTv;
    private TextView mLegalPersonTypeTv;
    private TextView mLegalPersonNameTv;
    private TextView mLegalPersonPhoneTv;
    private TextView mLegalPersonIdCardTv;
    private TextView mBusinessTypeTv;
    private TextView mBusinessStatusTv;
    private TextView mRemarkTv;
    private ImageView mSfzBackIv;
    private TextView mSfzBackUploadTv;
    private ImageView mSfzAvatarIv;
    private TextView mSfzAvatarUploadTv;
    private ImageView mBusinessLicenseIv;
    private TextView mBusinessLicenseUploadTv;
    private Button mSaveBtn;
    private Button mSubmitBtn;

    /**
     * Sent as the business code when fetching; the toolbar toggle swaps mSubBusinessCode between
     * these two values.
     */
    private final String CMB_DISTRIBUTOR_002 = "CMB_DISTRIBUTOR_002";   //货主
    private final String CMB_SUPPLIER_001 = "CMB_SUPPLIER_001";     //承运商

    /**
     * The code requestData fetches with; initView starts it at CMB_DISTRIBUTOR_002 and the toolbar
     * toggle changes it.
     */
    private String mSubBusinessCode;                            // 客户商家标识
    /**
     * A single request object reused across fetches. setBusinessGetInfo overwrites its ids, and
     * getBusinessParam sets a path only when the path field is non-null, so otherwise an earlier
     * path stays in it.
     */
    private BusinessParam mParam;
    /**
     * Passed to ImgChoice.choosePic and matched in onActivityResult; the code decides which image
     * view and which path field a picked image updates.
     */
    private int REQUEST_CODE_CHOOSE_ID_CARD = 101;              // 身份证选择相册
    private int REQUEST_CODE_CHOOSE_BACK_CARD = 102;            // 身份证国徽面
    private int REQUEST_CODE_CHOOSE_BUSINESS_NO = 103;          // 营业执照号码

    /**
     * Server-relative paths, shown and previewed with Config.baseIp in front. Null means no image,
     * which makes a tap on the image open the chooser and makes save stop with a toast.
     */
    private String mIdCardImgUrl;
    private String mBackCardImgUrl;
    private String mBusinessImgUrl;

    @Override
    protected void initPresenter() {
        mPresenter = new BusinessCertificationPresenter(this);
        mParam = new BusinessParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_business_certification;
    }

    @Override
    protected void initView() {
        // The screen opens in the CMB_DISTRIBUTOR_002 state. The toggle in initEvent reads the
        // option text to pick the next state, so this title, this text and the code set below must
        // agree.
        setToolbarTitle("货主认证");

        mToolbarOptionIv.setVisibility(View.GONE);
        mToolbarOptionTv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setText("承运商认证");

        mUserTv = findViewById(R.id.business_certification_user_tv);
        mStatusTv = findViewById(R.id.business_certification_status_tv);
        mCompanyNameTv = findViewById(R.id.business_certification_company_name_tv);
        mBusinessLicenseTv = findViewById(R.id.business_certification_business_license_tv);
        mLegalPersonTypeTv = findViewById(R.id.business_certification_legal_person_type_tv);
        mLegalPersonNameTv = findViewById(R.id.business_certification_legal_person_name_tv);
        mLegalPersonPhoneTv = findViewById(R.id.business_certification_legal_person_phone_tv);
        mLegalPersonIdCardTv = findViewById(R.id.business_certification_legal_person_id_card_tv);
        mBusinessTypeTv = findViewById(R.id.business_certification_business_type_tv);
        mBusinessStatusTv = findViewById(R.id.business_certification_business_status_tv);
        mRemarkTv = findViewById(R.id.business_certification_remark_tv);
        mSfzBackIv = findViewById(R.id.business_certification_sfz_back_iv);
        mSfzBackUploadTv = findViewById(R.id.business_certification_sfz_back_upload_tv);
        mSfzAvatarIv = findViewById(R.id.business_certification_sfz_avatar_iv);
        mSfzAvatarUploadTv = findViewById(R.id.business_certification_sfz_avatar_upload_tv);
        mBusinessLicenseIv = findViewById(R.id.business_certification_business_license_iv);
        mBusinessLicenseUploadTv = findViewById(R.id.business_certification_business_license_upload_tv);
        mSaveBtn = findViewById(R.id.business_certification_save_btn);
        mSubmitBtn = findViewById(R.id.business_certification_submit_btn);

        mSubBusinessCode = CMB_DISTRIBUTOR_002;


        // The first fetch, for the starting code.
        requestData();
    }

    @Override
    protected void initEvent() {
        // The option text names the other state. Example: the text is "承运商认证", so a click sets
        // CMB_SUPPLIER_001, makes that the title and changes the text to "货主认证". Any other text
        // switches back, and both branches then fetch again for the new code.
        mToolbarOptionTv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if ("承运商认证".equals(mToolbarOptionTv.getText().toString())) {
                mSubBusinessCode = CMB_SUPPLIER_001;
                setToolbarTitle("承运商认证");
                mToolbarOptionTv.setText("货主认证");
            } else {
                mSubBusinessCode = CMB_DISTRIBUTOR_002;
                setToolbarTitle("货主认证");
                mToolbarOptionTv.setText("承运商认证");
            }
            requestData();
        });

        mSfzBackIv.setOnClickListener(this);
        mSfzBackUploadTv.setOnClickListener(this);
        mSfzAvatarIv.setOnClickListener(this);
        mSfzAvatarUploadTv.setOnClickListener(this);
        mBusinessLicenseIv.setOnClickListener(this);
        mBusinessLicenseUploadTv.setOnClickListener(this);


        mSaveBtn.setOnClickListener(v->{
            if (ViewUtil.isFastClick()) return;
            // All three paths must be set, either by a fetch or by a finished upload. An image
            // that is already shown but whose upload has not returned does not count yet.
            if (mIdCardImgUrl == null || mBackCardImgUrl == null || mBusinessImgUrl == null) {
                ToastUtil.showToast("请上传营业执照原件/ 法人身份证国徽面/ 法人身份证头像面!");
                return;
            }
            mPresenter.subBusinessApplyAdd();
        });

        // Commit checks nothing here beyond the fast-click guard.
        mSubmitBtn.setOnClickListener(v->{
            if (ViewUtil.isFastClick()) return;
            mPresenter.subBusinessApplyCommit();
        });
    }


    /**
     * The result comes back through setBusinessGetInfo.
     */
    private void requestData() {
        mPresenter.subBusinessGetInfo(mSubBusinessCode);
    }

    @Override
    public void setBusinessGetInfo(BusinessBean businessBean) {
        // A null bean changes nothing, so the labels, images and paths of the previous fetch stay
        // on screen.
        if (businessBean != null) {
            // The ids go into mParam so that later save and commit calls name this record.
            mParam.setBusinessId(businessBean.getBusinessId());
            mParam.setCustomerMerchantCode(businessBean.getCustomerMerchantCode());
            mParam.setSubBusinessCode(businessBean.getSubBusinessCode());

            mUserTv.setText(businessBean.getUserName());
            mStatusTv.setText(businessBean.getApplyStatusDesc());
            mCompanyNameTv.setText(businessBean.getName());
            mBusinessLicenseTv.setText(businessBean.getBusinessNo());
            // These three labels are cleared and take no value from the bean.
            mLegalPersonTypeTv.setText("");
            mLegalPersonNameTv.setText(businessBean.getLawRealName());
            mLegalPersonPhoneTv.setText(businessBean.getLawPhone());
            mLegalPersonIdCardTv.setText(businessBean.getLawIdCode());
            mBusinessTypeTv.setText("");
            mBusinessStatusTv.setText("");
            mRemarkTv.setText(businessBean.getDescription());

            // Each image follows the same rule. A non-empty path loads baseIp plus the path and is
            // kept. An empty or null path shows the placeholder and clears the field, which
            // re-arms the chooser on tap and blocks save.
            if (!TextUtils.isEmpty(businessBean.getLocalLawidCardFront())) {
                ImgLoader.bindImg(BusinessCertificationActivity.this, Config.baseIp + businessBean.getLocalLawidCardFront(), mSfzAvatarIv);
                mIdCardImgUrl = businessBean.getLocalLawidCardFront();
            } else {
                mSfzAvatarIv.setImageResource(R.mipmap.icon_take_photo);
                mIdCardImgUrl = null;
            }

            if (!TextUtils.isEmpty(businessBean.getLocalLawidCardBack())) {
                ImgLoader.bindImg(BusinessCertificationActivity.this, Config.baseIp + businessBean.getLocalLawidCardBack(), mSfzBackIv);
                mBackCardImgUrl = businessBean.getLocalLawidCardBack();
            } else {
                mSfzBackIv.setImageResource(R.mipmap.icon_take_photo);
                mBackCardImgUrl = null;
            }

            if (!TextUtils.isEmpty(businessBean.getLocalBusinessLicense())) {
                ImgLoader.bindImg(BusinessCertificationActivity.this, Config.baseIp + businessBean.getLocalBusinessLicense(), mBusinessLicenseIv);
                mBusinessImgUrl = businessBean.getLocalBusinessLicense();
            } else {
                mBusinessLicenseIv.setImageResource(R.mipmap.icon_take_photo);
                mBusinessImgUrl = null;
            }
        }
    }

    @Override
    public BusinessParam getBusinessParam() {
        if (mIdCardImgUrl != null) {
            mParam.setLocalLawidCardFront(mIdCardImgUrl);
        }
        if (mBackCardImgUrl != null) {
            mParam.setLocalLawidCardBack(mBackCardImgUrl);
        }
        if (mBusinessImgUrl != null) {
            mParam.setLocalBusinessLicense(mBusinessImgUrl);
        }
        return mParam;
    }

    @Override
    public void addSuccess() {
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_ID_CARD && resultCode == RESULT_OK) {
            if (data != null) {
                // choosePic asks for one image, so only the first path is used for display. The
                // whole list is still compressed and uploaded.
                List<String> mSelected = Matisse.obtainPathResult(data);
                if (mSelected != null && mSelected.size() > 0) {
                    String headImg = mSelected.get(0);
                    // 显示头像
                    ImgLoader.bindImg(getContext(), headImg, mSfzAvatarIv);
                    // Compression runs on the io scheduler and writes into
                    // FileOpenUtil.getLubanPath(). The pipeline then switches to the main thread
                    // before starting the upload.
                    Flowable.just(mSelected)
                            .observeOn(Schedulers.io())
                            .map(list1 -> Luban.with(getContext()).
                                    setTargetDir(FileOpenUtil.getLubanPath())
                                    .load(list1)
                                    .get())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(t -> {
                                // Compression errors are logged, told to the user and replaced by
                                // an empty stream, so nothing is uploaded. The view then shows the
                                // local image while the stored path keeps its old value.
                                Log.e("Luban", t.getMessage());
                                ToastUtil.showToast("图片压缩失败，请重新选择");
                            })
                            .onErrorResumeNext(Flowable.empty())
                            .subscribe(list -> {
                                // A null result leaves the previous path in place. A non-null
                                // result's local save path becomes the path that getBusinessParam
                                // sends and the preview shows.
                                UploadUtil.postMultiFileJm(list, files -> {
                                    if (files != null) {
                                        mIdCardImgUrl = files.getLocalSavePath();
                                    }
                                });
                            });
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_BACK_CARD) {
            if (data != null) {
                // Same flow as the ID-card front, writing into mSfzBackIv and mBackCardImgUrl.
                List<String> mSelected = Matisse.obtainPathResult(data);
                if (mSelected != null && mSelected.size() > 0) {
                    String headImg = mSelected.get(0);
                    ImgLoader.bindImg(getContext(), headImg, mSfzBackIv);
                    Flowable.just(mSelected)
                            .observeOn(Schedulers.io())
                            .map(list1 -> Luban.with(getContext()).
                                    setTargetDir(FileOpenUtil.getLubanPath())
                                    .load(list1)
                                    .get())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(t -> {
                                Log.e("Luban", t.getMessage());
                                ToastUtil.showToast("图片压缩失败，请重新选择");
                            })
                            .onErrorResumeNext(Flowable.empty())
                            .subscribe(list -> {
                                UploadUtil.postMultiFileJm(list, files -> {
                                    if (files != null) {
                                        mBackCardImgUrl = files.getLocalSavePath();
                                    }
                                });
                            });
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_BUSINESS_NO) {
            if (data != null) {
                // Same flow again, writing into mBusinessLicenseIv and mBusinessImgUrl.
                List<String> mSelected = Matisse.obtainPathResult(data);
                if (mSelected != null && mSelected.size() > 0) {
                    String headImg = mSelected.get(0);
                    ImgLoader.bindImg(getContext(), headImg, mBusinessLicenseIv);
                    Flowable.just(mSelected)
                            .observeOn(Schedulers.io())
                            .map(list1 -> Luban.with(getContext()).
                                    setTargetDir(FileOpenUtil.getLubanPath())
                                    .load(list1)
                                    .get())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(t -> {
                                Log.e("Luban", t.getMessage());
                                ToastUtil.showToast("图片压缩失败，请重新选择");
                            })
                            .onErrorResumeNext(Flowable.empty())
                            .subscribe(list -> {
                                UploadUtil.postMultiFileJm(list, files -> {
                                    if (files != null) {
                                        mBusinessImgUrl = files.getLocalSavePath();
                                    }
                                });
                            });
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // A tap on one of the three images opens the chooser when its path is null. Otherwise it
        // opens the preview screen with that single image.
        if (v.getId() == R.id.business_certification_sfz_back_iv) {
            if (ViewUtil.isFastClick()) return;
            if (mBackCardImgUrl == null) {
                ImgChoice.choosePic(this, 1, REQUEST_CODE_CHOOSE_BACK_CARD);
            } else {
                // The preview receives a one-element list with the full URL and the start position
                // as the string "0".
                ArrayList<String> list = new ArrayList<>();
                list.add(Config.baseIp + mBackCardImgUrl);
                ARouter.getInstance()
                        .build("/base/PreviewPhotoActivity")
                        .withString("currentPosition", String.valueOf(0))
                        .withStringArrayList("urls", list)
                        .navigation();
            }
        } else if (v.getId() == R.id.business_certification_sfz_back_upload_tv) {
            // The upload labels always open the chooser, even when an image exists, and this is
            // how an uploaded image is replaced.
            if (ViewUtil.isFastClick()) return;
            ImgChoice.choosePic(this, 1, REQUEST_CODE_CHOOSE_BACK_CARD);
        } else if (v.getId() == R.id.business_certification_sfz_avatar_iv) {
            if (ViewUtil.isFastClick()) return;
            if (mIdCardImgUrl == null) {
                ImgChoice.choosePic(this, 1, REQUEST_CODE_CHOOSE_ID_CARD);
            } else {
                ArrayList<String> list = new ArrayList<>();
                list.add(Config.baseIp + mIdCardImgUrl);
                ARouter.getInstance()
                        .build("/base/PreviewPhotoActivity")
                        .withString("currentPosition", String.valueOf(0))
                        .withStringArrayList("urls", list)
                        .navigation();
            }
        } else if (v.getId() == R.id.business_certification_sfz_avatar_upload_tv) {
            if (ViewUtil.isFastClick()) return;
            ImgChoice.choosePic(this, 1, REQUEST_CODE_CHOOSE_ID_CARD);
        } else if (v.getId() == R.id.business_certification_business_license_iv) {
            if (ViewUtil.isFastClick()) return;
            if (mBusinessImgUrl == null) {
                ImgChoice.choosePic(this, 1, REQUEST_CODE_CHOOSE_BUSINESS_NO);
            } else {
                ArrayList<String> list = new ArrayList<>();
                list.add(Config.baseIp + mBusinessImgUrl);
                ARouter.getInstance()
                        .build("/base/PreviewPhotoActivity")
                        .withString("currentPosition", String.valueOf(0))
                        .withStringArrayList("urls", list)
                        .navigation();
            }
        } else if (v.getId() == R.id.business_certification_business_license_upload_tv) {
            if (ViewUtil.isFastClick()) return;
            ImgChoice.choosePic(this, 1, REQUEST_CODE_CHOOSE_BUSINESS_NO);
        }
    }
}
