/*
 * Configures Glide at startup: disk cache in the internal cache folder glide_image_cache, capped
 * at the size below, and bitmaps decoded preferring ARGB_8888.
 */
package com.dalneza.shoppingguide.util.picload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class DtkGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        int diskCacheSizeBytes = 1920991232;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide_image_cache", diskCacheSizeBytes));
        // Four bytes per pixel, keeping alpha and full color at a higher memory cost than RGB_565.
        builder.setDecodeFormat(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide registry) {

    }
}
