// Stand-in for Luban: writes downscaled JPEG copies of the images into the target folder off the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mPaths = new ArrayList<>();
    private int mIgnoreSize = 100;
    private String mTargetDir;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mTargetDir = context.getCacheDir().getAbsolutePath();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> paths) {
        mPaths.addAll(paths);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        mIgnoreSize = sizeKb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String path : mPaths) {
                    post(null, null);
                    try {
                        post(compress(new File(path)), null);
                    } catch (Exception e) {
                        post(null, e);
                    }
                }
            }
        }).start();
    }

    private void post(final File file, final Throwable error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                if (error != null) {
                    mListener.onError(error);
                } else if (file != null) {
                    mListener.onSuccess(file);
                } else {
                    mListener.onStart();
                }
            }
        });
    }

    private File compress(File source) throws IOException {
        if (source.length() <= mIgnoreSize * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int sample = 1;
        // Halves the decode size while the longer side after one more halving would still be at
        // least 1280 px, e.g. 5000 px gives sample 2 (2500 px); Luban picks its sample size by its
        // own ratio-based rules instead.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        File target = new File(mTargetDir, System.currentTimeMillis() + "_" + source.getName() + ".jpg");
        FileOutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
