/*
 * Hands out one shared GlideUtil, made on first use, whose method loads image URLs into views
 * through Glide.
 */
package com.galrovex.projectlibrary.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    private static volatile GlideUtil instance;

    /**
     * Double-checked locking: the volatile field and the second null test under the lock keep
     * racing threads to one instance.
     */
    public static GlideUtil getInstance() {
        if (instance == null) {
            synchronized (GlideUtil.class) {
                if (instance == null) {
                    instance = new GlideUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the image at url into imageView, a tenth-size thumbnail first.
     */
    public void thumbnailGlide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).thumbnail(0.1f).into(imageView);
    }
}
