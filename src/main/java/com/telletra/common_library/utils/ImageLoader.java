package com.telletra.common_library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telletra.common_library.svg.GlideApp;

import java.io.File;

/**
 * Requests go through GlideApp and are bound to the given context's lifecycle. All except
 * loadLocalLife run at low priority.
 */
public class ImageLoader {
    public static void loadBitmap(Context context, String imageUrl,
                                  final ImageView imageView) {
    }

    /**
     * 加载所有
     * @param context       上下文
     * @param url           加载图片的url
     * @param imageView     显示图片的控件
     * @param placeHolderId 缺省占位图Id
     */
    public static void loadAll(Context context, String url,
                               ImageView imageView, int placeHolderId) {
        // The same id is used as the loading placeholder and as the error image, so a failed load
        // looks the same as a pending one.
        GlideApp.with(context).load(url).centerCrop().placeholder(placeHolderId).priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(placeHolderId).into(imageView);
    }

    /**
     * 加载所有，没有缺省图
     * @param context       上下文
     * @param url           加载图片的url
     * @param imageView     显示图片的控件
     * @param placeHolderId 缺省占位图Id
     */
    public static void loadAllNoPlaceHolder(Context context, String url,
                                            ImageView imageView, int placeHolderId) {
        // Only the loading placeholder is left out; placeHolderId is still shown when loading
        // fails.
        GlideApp.with(context).load(url).centerCrop().priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(placeHolderId).into(imageView);
    }

    /**
     * 加载资源文件资源图片
     * @param context   上下文
     * @param resId 加载资源图片ID
     * @param imageView 显示图片的控件
     */
    public static void loadAll(Context context, final int resId,
                               final ImageView imageView) {
        // ALL keeps both the original and the transformed image in the disk cache.
        GlideApp.with(context).load(resId).priority(Priority.LOW).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * 加载资源文件资源图片
     * @param context   上下文
     * @param resId 加载资源图片ID
     * @param imageView 显示图片的控件
     * @param placeId 缺省占位图Id
     */
    public static void loadAll(Context context, final int resId,
                               final ImageView imageView, final int placeId) {
        GlideApp.with(context).load(resId).priority(Priority.LOW).centerCrop()
                .placeholder(placeId)
                .error(placeId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * 加载所有，没有缺省图，不缓存
     * @param context       上下文
     * @param url           加载图片的url
     * @param imageView     显示图片的控件
     * @param placeHolderId 缺省占位图Id
     */
    public static void loadAllNoPlaceHolder(Context context, String url,
                                            int placeHolderId, ImageView imageView) {
        // The parameter order (url, id, view) is all that tells this overload apart from the
        // cached one above. NONE skips the disk cache, so each call fetches the url again.
        GlideApp.with(context).load(url).centerCrop().priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.NONE).error(placeHolderId).into(imageView);
    }

    /**
     * 加载所有，没有缺省图，不缓存
     * @param context       上下文
     * @param url           加载图片的url
     * @param imageView     显示图片的控件
     */
    public static void loadAllNoPlaceHolder(Context context, String url,
                                            ImageView imageView) {
        GlideApp.with(context).load(url).centerCrop().priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * 以Bitmap形式加载
     * @param context   上下文
     * @param imageUrl 加载图片的URL
     * @param imageView 显示图片的控件
     */
    public static void loadAllAsBitmap(Context context, String imageUrl,
                                       final ImageView imageView) {
        // asBitmap decodes a single still frame, so an animated url shows only its first frame.
        // There is no centerCrop here, so the view's own scaleType applies.
        GlideApp.with(context).asBitmap().load(imageUrl).priority(Priority.LOW).diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    /**
     * 以Bitmap形式加载
     * @param context               上下文
     * @param imageUrl             加载图片的URL
     * @param placeHolderRawId      缺省占位图
     * @param imageView             显示图片的控件
     */
    public static void loadAllAsBitmap(Context context, String imageUrl,
                                       int placeHolderRawId, final ImageView imageView) {
        GlideApp.with(context).asBitmap().load(imageUrl).centerCrop()
                .placeholder(placeHolderRawId)
                .error(placeHolderRawId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.LOW).into(imageView);
    }

    /**
     * 加载本地文件图片
     * @param context                                   上下文
     * @param file             加载图片的文件
     * @param placeHolderRawId                          缺省占位图
     * @param imageView                                 显示图片的控件
     */
    public static void loadLocalLife(Context context,
                                     File file,
                                     ImageView imageView,
                                     int placeHolderRawId) {
        // No centerCrop, priority or disk cache strategy is set, so Glide's defaults and the
        // view's scaleType apply.
        GlideApp.with(context).load(file).placeholder(placeHolderRawId).error(placeHolderRawId).into(imageView);
    }

    /**
     * 加载gif图
     * @param context   上下文
     * @param gifId     gif图标的ID
     * @param imageView 显示图标的控件
     */
    public static void loadGif(Context context, int gifId, final ImageView imageView) {
        GlideApp.with(context).asGif().load(gifId).priority(Priority.LOW).diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    /**
     * 加载所有，根据Url
     * @param context   上下文
     * @param imageUrl 加载图片的url
     * @param imageView 显示图片的控件
     * @param placeHolderId 缺省占位图
     */
    public static void loadOverrideAll(Context context, String imageUrl,
                                       final ImageView imageView,
                                       int placeHolderId,
                                       int width,
                                       int height) {
        // override decodes at width x height pixels instead of the view's measured size;
        // centerCrop then fills that box.
        GlideApp.with(context).load(imageUrl).override(width, height).centerCrop().placeholder(placeHolderId).error(placeHolderId).priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    /**
     * 加载圆角图片，根据Url
     * @param context   上下文
     * @param imageUrl          加载图片的url
     * @param imageView         显示图片的控件
     * @param placeHolderId     缺省占位图
     * @param width             图片宽度
     * @param height            图片高度
     */
    public static void loadRoundRect(Context context,
                                     String imageUrl,
                                     final ImageView imageView,
                                     int placeHolderId,
                                     int width,
                                     int height
    ) {
        // The radius of 6 is in pixels, not dp, so the rounding looks smaller on denser screens.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(6)));
        GlideApp.with(context).load(imageUrl).apply(options.override(width, height)).placeholder(placeHolderId).error(placeHolderId).priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

}
