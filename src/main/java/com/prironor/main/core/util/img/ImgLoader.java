package com.prironor.main.core.util.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 加载图片: reads an image from a web address or a local file on an io thread and shows it in the
 * view; an image that can't be read leaves the view as it is.
 */
public class ImgLoader {

    public static void bindImg(Context context, String url, ImageView imageView) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Observable.fromCallable(() -> {
            try (InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IllegalStateException("not an image: " + url);
                }
                return bitmap;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageView::setImageBitmap, Throwable::printStackTrace);
    }
}
