package com.cmcm.cmgame.e;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载：the image is read from its URL off the main thread and set on the main thread.
 */
public class ImageLoader {
    private static final String TAG = "gamesdk_imageLoader";
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    /**
     * The default image, when one is given, shows at once. A failed read leaves what is shown.
     */
    public static void loadImage(Context context, final String url, final ImageView imageView,
            int defaultResId) {
        if (defaultResId != 0) {
            imageView.setImageResource(defaultResId);
        }
        // The tag keeps a recycled view from getting the image of the url it showed before.
        imageView.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "loadImage error url: " + url, e);
                }
            }
        });
    }
}
