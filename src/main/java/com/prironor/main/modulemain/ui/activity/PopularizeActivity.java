/*
 * Builds a promotion QR code for the stored user and shows it as a small image and as an enlarged
 * image. Buttons save the image or copy the encoded text. The QR text is the user's WeChat URL
 * when that is non-empty; otherwise it is the extensionCode config value followed by the employee
 * id. One bitmap is built in initPresenter and shared by both image views and the save action.
 * Tapping the small image shows the enlarged one, and tapping the enlarged one hides it again.
 */
package com.prironor.main.modulemain.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BitmapUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.QRCodeUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;

public class PopularizeActivity extends BaseActivity implements View.OnClickListener{
    private ImageView mBigQrIv;
    private ImageView mQrIv;
    /**
     * This is the text encoded in the QR code and copied by the share-link button. Both branches
     * of initPresenter assign it.
     */
    private String qrUrl = "";
    private Button mSaveImageBtn;
    private Button mShareImageBtn;
    private Button mShareLinkBtn;
    private UserBean user;
    private Bitmap bitmap;

    @Override
    protected void initPresenter() {
        user = SharedPreferencesUser.getInstance().getUser(this);
        if (!TextUtils.isEmpty(user.getWeChatUrl())){
            qrUrl = user.getWeChatUrl();
        }else{
            ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
            String extensionCode = configSystemAccess.query("extensionCode").getParamValue();
            // For example, if judgmentTxtValue returns P and the employee id is 42, qrUrl becomes
            // P42.
            qrUrl = CommonUtil.judgmentTxtValue(extensionCode)+user.getEmpId();
        }
        // The employee name is passed alongside the URL when drawing. initView reads this bitmap,
        // so it depends on this method having already run.
        bitmap = QRCodeUtil.getPopularizeQr(qrUrl,user.getEmpName(),this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_popularize;
    }

    @Override
    protected void initView() {
        setToolbarTitle("小程序推广");

        mBigQrIv = findViewById(R.id.popularize_bigQr_iv);
        mQrIv = findViewById(R.id.popularize_qr_iv);
        mSaveImageBtn = findViewById(R.id.popularize_saveImage_btn);
        mShareImageBtn = findViewById(R.id.popularize_shareImage_btn);
        mShareLinkBtn = findViewById(R.id.popularize_shareLink_btn);
        // Both views hold the same bitmap instance; only the visibility of the large one changes
        // afterwards.
        mQrIv.setImageBitmap(bitmap);
        mBigQrIv.setImageBitmap(bitmap);
    }

    @Override
    protected void initEvent() {
        mSaveImageBtn.setOnClickListener(this);
        mShareImageBtn.setOnClickListener(this);
        mShareLinkBtn.setOnClickListener(this);
        mBigQrIv.setOnClickListener(this);
        mQrIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // This activity is the single listener for all five clickable views, so clicks are
        // dispatched by view id.
        if (viewId == R.id.popularize_saveImage_btn) {
            BitmapUtil.saveImage(this,bitmap);
        } else if (viewId == R.id.popularize_shareImage_btn) {
            // sharing the image does nothing yet
        } else if (viewId == R.id.popularize_shareLink_btn) {
            StringUtils.textCopy(this,qrUrl);
        } else if (viewId == R.id.popularize_qr_iv) {
            mBigQrIv.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.popularize_bigQr_iv) {
            mBigQrIv.setVisibility(View.GONE);
        }
    }
}
