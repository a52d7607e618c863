/*
 * Gives image URLs that lack a scheme an http scheme, logging the input and any rewritten result.
 */
package com.dalneza.shoppingguide.util.picload;

import com.dalneza.shoppingguide.util.LogUtil;

public class ImageUrl {

    public static String normalizeUrl(String imageUrl, int width) {
        LogUtil.log("image_url--->" + imageUrl);

        if (!imageUrl.startsWith("http://") &&
                !imageUrl.startsWith("https://")) {
            if (imageUrl.startsWith("//")) {
                imageUrl = "http:" + imageUrl;
            } else {
                imageUrl = "http://" + imageUrl;
            }

            LogUtil.log("image_url--->" + imageUrl);
        }

        return imageUrl;
    }
}
