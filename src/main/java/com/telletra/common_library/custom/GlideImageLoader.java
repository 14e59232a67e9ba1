/*
 * Loads each banner image with Glide, showing one given drawable resource both while the image
 * loads and when it fails.
 */
package com.telletra.common_library.custom;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * 功能描述：Banner 图片加载器
 */
public class GlideImageLoader extends ImageLoader {

    private int defaultImg; //加载中及加载失败时显示的默认图片

    public GlideImageLoader(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is passed straight to Glide's load, so any source type Glide accepts works.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().placeholder(defaultImg).error(defaultImg))
                .into(imageView);
    }
}
