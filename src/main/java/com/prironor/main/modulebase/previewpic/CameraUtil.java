/*
 * Opens the camera through Matisse's MediaStoreCompat, using the content authority from
 * ProviderUtil for the captured file, and returns that compat object. The caller must keep it and
 * pass it to getImagePatch once the capture result arrives, to read the saved path. Both takePhoto
 * variants also overwrite the shared SelectionSpec capture strategy, so any later Matisse use sees
 * this strategy.
 */
package com.prironor.main.modulebase.previewpic;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.prironor.main.core.util.provider.ProviderUtil;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.util.ArrayList;
import java.util.List;

public class CameraUtil {

    /**
     * 接照照片
     * @param context 上下文
     * @param requestCode 请求码
     */
    public static MediaStoreCompat takePhoto(Activity context,int requestCode){
        MediaStoreCompat mMediaStoreCompat = new MediaStoreCompat(context);
        SelectionSpec.getInstance().captureStrategy =
                new CaptureStrategy(true, ProviderUtil.authority(context));
        mMediaStoreCompat.setCaptureStrategy(SelectionSpec.getInstance().captureStrategy);
        mMediaStoreCompat.dispatchCaptureIntent(context, requestCode);
        return mMediaStoreCompat;
    }

    /**
     * 接照照片
     * @param context 上下文
     * @param requestCode 请求码
     */
    public static MediaStoreCompat takePhoto(Activity context,Fragment fragment,int requestCode){
        MediaStoreCompat mMediaStoreCompat = new MediaStoreCompat(context,fragment);
        SelectionSpec.getInstance().captureStrategy =
                new CaptureStrategy(true, ProviderUtil.authority(context));
        mMediaStoreCompat.setCaptureStrategy(SelectionSpec.getInstance().captureStrategy);
        mMediaStoreCompat.dispatchCaptureIntent(context, requestCode);
        return mMediaStoreCompat;
    }

    /**
     * 处理拍照后返回的结果
     */
    public static List<String> getImagePatch(MediaStoreCompat mMediaStoreCompat){
        // Path of the capture last dispatched by this object; the list holds exactly this one
        // entry, even when the path is null.
        String imagePath = mMediaStoreCompat.getCurrentPhotoPath();
        List<String> list = new ArrayList<>();
        list.add(imagePath);
        return list;
    }
}
