package com.prironor.main.core.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Files as multipart form parts for an upload request.
 */
public class File2MultipartUtil {

    /**
     * One part named "file" per file, each with its file name and an image content type. A Bitmap
     * (e.g. a signature) goes as a JPEG image.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<?> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (Object item : files) {
            if (item instanceof Bitmap) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ((Bitmap) item).compress(Bitmap.CompressFormat.JPEG, 90, out);
                RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray());
                parts.add(MultipartBody.Part.createFormData("file", System.currentTimeMillis() + ".jpg", body));
            } else {
                File file = (File) item;
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
            }
        }
        return parts;
    }
}
