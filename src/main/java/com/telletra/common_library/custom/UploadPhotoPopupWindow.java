/*
 * A full-width popup with camera, album and cancel buttons, all sending clicks to one caller
 * listener that can tell them apart by view id. A touch outside the popup or the back key closes
 * it, and closing hides an optional overlay image the caller passed in.
 */
package com.telletra.common_library.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.telletra.common_library.R;

/**
 * 上传头像弹窗：拍照、从相册选择、取消；点击交给调用者的监听处理
 */
public class UploadPhotoPopupWindow extends PopupWindow {

    /**
     * @param itemsOnClick 拍照(rl_pw_btn_cam)、相册(rl_pw_btn_photo)、取消(rl_pw_btn_cancel)的点击监听
     * @param ivAll        弹窗下面的遮罩，弹窗关闭时隐藏
     */
    public UploadPhotoPopupWindow(Activity context, View.OnClickListener itemsOnClick, final ImageView ivAll) {
        super(context);
        // Inflated with no parent, so the root's layout params from XML are dropped; the width and
        // height set below are used instead.
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.common_layout_upload_photo_popup, null);
        mMenuView.findViewById(R.id.rl_pw_btn_cam).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.rl_pw_btn_photo).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.rl_pw_btn_cancel).setOnClickListener(itemsOnClick);

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击弹窗外部或返回键关闭
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that outside touches and the back key dismiss the window
        // on older platform versions; transparency leaves the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The overlay is optional; with null, dismissing just closes the window.
                if (ivAll != null) {
                    ivAll.setVisibility(View.GONE);
                }
            }
        });
    }
}
