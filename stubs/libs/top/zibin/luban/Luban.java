// Stand-in for the Luban image compressor (top.zibin.luban), which no registry serves. Written
// from this project's callers: with(context).setTargetDir(dir).load(paths).get() writes each image
// as a JPEG into the target folder, scaled so its longer side is at most 1280 px, and returns the
// new files. A file that is not a decodable image is copied unchanged. Images are decoded from
// their bytes, which every graphics mode can (a decode by path needs the file's descriptor).
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    private static final int MAX_SIDE = 1280;

    private final Context context;
    private String targetDir;
    private final List<String> paths = new ArrayList<>();

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public List<File> get() throws IOException {
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        List<File> out = new ArrayList<>();
        for (String path : paths) {
            File target = new File(dir, System.nanoTime() + ".jpg");
            byte[] image = Files.readAllBytes(new File(path).toPath());
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(image, 0, image.length, bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = bounds.outWidth > 0 ? BitmapFactory.decodeByteArray(image, 0, image.length, opts) : null;
            if (bitmap != null) {
                try (OutputStream os = new FileOutputStream(target)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                }
            } else {
                Files.write(target.toPath(), image);
            }
            out.add(target);
        }
        return out;
    }
}
