/*
 * Displays a PDF from external storage with buttons for the previous and next page. initialize
 * requests camera and storage-write permission and loads the file into the PDF viewer only when
 * both are granted; otherwise it shows a toast. The two arrow images are then registered as click
 * listeners, and onClick routes each click by view id to a page move on the viewer. The viewer and
 * both arrows are bound by PlayContentFragment_ViewBinding, and the presenter arrives through
 * DaggerPlayContentFragmentComponent.
 */
package com.telletra.schedule.fragment;

import android.Manifest;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPFragment;
import com.telletra.common_library.custom.MyPdfViewerView;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.schedule.R;
import com.telletra.schedule.R2;
import com.telletra.schedule.component.DaggerPlayContentFragmentComponent;
import com.telletra.schedule.contract.PlayContentContract;
import com.telletra.schedule.module.PlayContentFragmentModule;
import com.telletra.schedule.presenter.PlayContentPresenter;

import io.reactivex.functions.Consumer;

import java.io.File;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 正在播放内容的Fragment
 */
@SuppressWarnings("all")
public class PlayContentFragment extends BaseMVPFragment<PlayContentPresenter> implements PlayContentContract.View, View.OnClickListener, CancelAdapt {
    @BindView(R2.id.pdfViewer)
    MyPdfViewerView pdfViewer;
    @BindView(R2.id.iv_left_page)
    ImageView iv_left_page;
    @BindView(R2.id.iv_right_page)
    ImageView iv_right_page;
    /**
     * Created in initialize from mActivity, which therefore has to be available by then.
     */
    private RxPermissions rxPermissions;

    @Override
    protected void initInject() {
        DaggerPlayContentFragmentComponent.builder().appComponent(BaseApplication.getAppComponent())
                .playContentFragmentModule(new PlayContentFragmentModule(mActivity))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout_fragment_play_content;
    }

    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(mActivity);
        // Fixed path under the external storage root; it is built before the permission result
        // arrives and is captured by the callback.
        String path = Environment.getExternalStorageDirectory().getPath() + "/MyTempOneForOne/BB.pdf";
        // request emits one Boolean that is true only when every requested permission is granted,
        // so refusing either one leads to the toast branch.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            File file = new File(path);
                            // Existence is only logged; setPdf is called with the file whether or
                            // not it is present.
                            Log.e("===========", "====file.exists()======" + file.exists());
                            pdfViewer.setPdf(file);
                        } else {
                            ToastUtils.showToast("开启权限后才能使用");
                        }
                    }
                });
        // Listeners are attached at once without waiting for the permission result, so the page
        // buttons can be tapped before any PDF has been set.
        initEventListener();
    }

    private void initEventListener() {
        iv_left_page.setOnClickListener(this);
        iv_right_page.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An if-else chain on R.id values is used; any id other than the two arrows falls through
        // and does nothing.
        int i = v.getId();
        if (i == R.id.iv_left_page) {
            pdfViewer.moveToLastPage();
        } else if (i == R.id.iv_right_page) {
            pdfViewer.moveToNextPage();
        }
    }
}
