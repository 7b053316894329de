package com.prironor.tms.main.libsignature;

import android.content.Intent;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;

import java.util.Collections;

/**
 * 签名并上传: like SignatureActivity, but uploads the signature first; the caller gets its own
 * extras back plus the uploaded image's address under SignatureBitmapUtil's class name.
 */
public class SignatureAndUpActivity extends SignatureActivity {

    @Override
    protected void onSigned() {
        DialogUtil.createProgressDialog(this, "提示", "正在上传签名...");
        UploadUtil.postMultiFile(Collections.singletonList(SignatureBitmapUtil.getSignatureBitmap()), urls -> {
            DialogUtil.dismissDialog();
            if (urls != null && urls.size() > 0) {
                Intent data = new Intent().putExtras(getIntent());
                data.putExtra(SignatureBitmapUtil.class.getName(), urls.get(0));
                setResult(RESULT_OK, data);
                finish();
            } else {
                ToastUtil.showToast("签名上传失败，请重新签名");
            }
        });
    }
}
