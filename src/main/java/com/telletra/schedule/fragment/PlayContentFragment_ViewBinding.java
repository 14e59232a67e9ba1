/*
 * Binds and releases the three views of PlayContentFragment: the constructor looks each one up by
 * id in the source view and casts it to the field's type, and unbind sets them to null again.
 */
package com.telletra.schedule.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.common_library.custom.MyPdfViewerView;
import com.telletra.schedule.R;

/**
 * 通过ButterKnife控件绑定，快速初始化控件对象
 */
@SuppressWarnings("ALL")
public class PlayContentFragment_ViewBinding implements Unbinder {
    private PlayContentFragment target;

    public PlayContentFragment_ViewBinding(PlayContentFragment target, View source) {
        this.target = target;
        // 从界面布局中，查找对应控件，并初始化该控件
        target.pdfViewer = Utils.findRequiredViewAsType(source, R.id.pdfViewer, "field 'pdfViewer'", MyPdfViewerView.class);
        // findRequiredViewAsType throws if the id is missing from the source view or the view has
        // another class, so the layout and field types must match.
        target.iv_left_page = Utils.findRequiredViewAsType(source, R.id.iv_left_page, "field 'iv_left_page'", ImageView.class);
        target.iv_right_page = Utils.findRequiredViewAsType(source, R.id.iv_right_page, "field 'iv_right_page'", ImageView.class);
    }

    @Override
    public void unbind() {
        PlayContentFragment target = this.target;
        // target doubles as the bound flag; because it is cleared on the first call, a second
        // unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // 断开绑定对象，释放相关内存
        target.pdfViewer = null;
        target.iv_left_page = null;
        target.iv_right_page = null;
    }
}
