/*
 * Uploads files in one multipart request per call and passes the unwrapped response to a callback.
 * Both methods convert the list with File2MultipartUtil, apply the scheduling and
 * result-unwrapping transformers, and subscribe with a success handler only. They differ in the
 * endpoint they call and in the result: a list of ids, or a single JmUploadImgBean.
 */
package com.prironor.main.modulebase;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.File2MultipartUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.JmUploadImgBean;

import java.io.File;
import java.util.List;

public class UploadUtil {

    /**
     * All files (or bitmaps) go as multipart parts in a single request. The callback receives the
     * returned id list, and it is not called if the request fails.
     */
    public static void postMultiFile(List<?> fileList, GetUploadId getUploadId) {
        RetrofitUtil.init().create(CommonService.class).uploadFile(File2MultipartUtil.filesToMultipartBodyParts(fileList))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getUploadId::returnUploadId);
    }

    /**
     * Accepts only File objects and calls uploadFileJm; as with postMultiFile, the callback is
     * skipped when the request fails.
     */
    public static void postMultiFileJm(List<File> fileList, GetUploadBean getUploadBean) {
        RetrofitUtil.init().create(CommonService.class).uploadFileJm(File2MultipartUtil.filesToMultipartBodyParts(fileList))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getUploadBean::returnUploadBean);
    }

    /**
     * Callback for postMultiFile; it receives the id list from the response.
     */
    public interface GetUploadId{
        void returnUploadId(List<String> list);
    }

    /**
     * Callback for postMultiFileJm; it receives one bean for the whole upload.
     */
    public interface GetUploadBean {
        void returnUploadBean(JmUploadImgBean uploadImgBean);
    }
}
