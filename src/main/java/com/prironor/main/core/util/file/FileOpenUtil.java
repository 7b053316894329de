package com.prironor.main.core.util.file;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.provider.ProviderUtil;

import java.io.File;
import java.util.Locale;

/**
 * 文件工具: where compressed images are written before upload, and opening a local file.
 */
public class FileOpenUtil {

    /**
     * The folder for Luban's compressed images (created when missing), in the app's cache.
     */
    public static String getLubanPath() {
        File dir = new File(X.app().getCacheDir(), "luban");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Opens the file in an app that views its type (found from the file name's extension).
     */
    public static void openFile(Context context, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, ProviderUtil.authority(context), file), type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("没有可以打开此文件的应用");
        }
    }
}
