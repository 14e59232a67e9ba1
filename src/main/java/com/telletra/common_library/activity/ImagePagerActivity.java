/*
 * Shows one image full screen. The address arrives as the "url" intent extra, and Universal Image
 * Loader fetches it into an ImageView that a PhotoViewAttacher makes zoomable, while a progress
 * bar tracks the load. onCreate must build the views before starting the load, because the loading
 * callbacks use the progress bar and the attacher. A tap on the image or beside it closes the
 * page, and a failed load shows a short toast that names the kind of failure.
 */
package com.telletra.common_library.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.telletra.common_library.R;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * ImageLoader 加载图片 所在的页面
 *
 */
public class ImagePagerActivity extends AppCompatActivity {

    /**
     * Created in initView over mImageView; onLoadingComplete asks it to update once the bitmap is
     * in place.
     */
    private PhotoViewAttacher mAttacher;//图片的缩放工具类
    private ProgressBar progressBar;//显示加载过程的进度条
    private ImageView mImageView;//用于展示图片的控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_image_pager); //初始化页面的布局

        // The order matters: the listener built in initData uses progressBar and mAttacher, and
        // initView is what assigns them.
        initView();//初始化页面上的控件
        initData();//初始化页面的数据
    }

    /**
     * 使用ImageLoader加载图片
     */
    private void initData() {
        String url = getIntent().getStringExtra("url");//获取从上个页面发送过来的 url

        // This listener serves only this one request; the failure and the completion callbacks
        // both hide the progress bar again.
        ImageLoader.getInstance().displayImage(url, mImageView, new SimpleImageLoadingListener(){
            @Override
            public void onLoadingStarted(String imageUri, View view) { //当加载图片开始的时候调用
                progressBar.setVisibility(View.VISIBLE);//显示进度条
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) { //当加载图片失败时调用 ，FailReason：失败的原因
                // Each of the five failure kinds handled below maps to its own short message for
                // the toast.
                String msg = null;
                switch (failReason.getType()) {
                    case IO_ERROR:
                        msg = "下载错误";
                        break;
                    case DECODING_ERROR:
                        msg = "图片无法显示";
                        break;
                    case NETWORK_DENIED:
                        msg = "网络有问题，无法下载";
                        break;
                    case OUT_OF_MEMORY:
                        msg = "图片太大无法显示";
                        break;
                    case UNKNOWN:
                        msg = "未知的错误";
                        break;
                }
                Toast.makeText(ImagePagerActivity.this, msg, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);//隐藏进度条
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) { //当加载图片完成时调用
                progressBar.setVisibility(View.GONE);//隐藏进度条

                // The attacher is told the drawable has changed so its zoom and pan state fit the
                // newly loaded bitmap rather than what the view held when it was attached.
                mAttacher.update();//更新图片
            }
        });
    }

    /**
     * 初始化页面控件
     */
    private void initView() {
        mImageView = (ImageView) findViewById(R.id.image);//用于展示图片的控件

        //PhotoView 其实就是 ImageView  只是对图片的大小有了控制，同时可以使图片的缩放
        mAttacher = new PhotoViewAttacher(mImageView);//使用 图片的缩放工具类 绑定 展示图片的控件

        //使用 图片的缩放工具类 设置单击监听
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                finish();
            }

            @Override
            public void onOutsidePhotoTap() {
                finish();
            }
        });


        progressBar = (ProgressBar) findViewById(R.id.loading);//获取显示进度的控件
    }
}
