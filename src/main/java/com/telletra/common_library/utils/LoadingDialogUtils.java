/*
 * Builds but does not show a loading dialog: it inflates the common loading layout, puts msg in
 * its tip text and applies the loading dialog style.
 */
package com.telletra.common_library.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telletra.common_library.R;

/**
 * @ClassName LoadingDialogUtils
 * @Description 加载中的对话框
 */
public class LoadingDialogUtils {

    private LoadingDialogUtils() {
    }

    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_layout_loading_dialog, null);
        TextView tipText = view.findViewById(R.id.tv_loading_tip);
        tipText.setText(msg);
        Dialog dialog = new Dialog(context, R.style.LoadingDialogStyle);
        // With cancelable set to false, neither the back key nor an outside touch dismisses the
        // dialog, so the caller must dismiss it.
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
        return dialog;
    }
}
