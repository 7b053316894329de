// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry serves. Written from
// this project's callers. OCR is a network service of Baidu that can't be reached here: the
// stand-in answers every request with an error, so callers keep their "no OCR" path (the ID
// card fields are typed in by hand).
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {

    private static OCR sInstance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    /** Asks for an access token with the app's key and secret; none can be had here. */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        listener.onError(new OCRError("OCR服务不可用"));
    }

    /** The licence of the token; none without a token. */
    public String getLicense() {
        return null;
    }

    /** Reads an ID card photo; the service can't be reached here. */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(new OCRError("OCR服务不可用"));
    }
}
