/*
 * Shows a presentation file from a fixed path on external storage inside a TbsReaderView that
 * fills the rl_tbsReaderView container. It overrides the base activity's hooks: getLayoutId gives
 * the layout, initInject builds the Dagger component that sets the presenter, and initialize
 * creates the reader view, makes sure the temp folder exists, asks preOpen whether the file's
 * extension can be shown and opens the file only if it can. onDestroy stops the reader view that
 * initialize created.
 */
package com.telletra.schedule.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.schedule.R;
import com.telletra.schedule.component.DaggerPptShowActivityComponent;
import com.telletra.schedule.contract.PptShowContract;
import com.telletra.schedule.module.PptShowActivityModule;
import com.telletra.schedule.presenter.PptShowPresenter;

import java.io.File;

public class PptShowActivity extends BaseMVPActivity<PptShowPresenter>
        implements PptShowContract.View, TbsReaderView.ReaderCallback {

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.rl_tbsReaderView)
    RelativeLayout rl_tbsReaderView;

    private TbsReaderView mTbsReaderView;

    /**
     * Fixed location of the file to show; the name ends in .ppt, so getFileType gives "ppt" for
     * it.
     */
    private String path = Environment.getExternalStorageDirectory() + "/MyTempOneForOne/kewen.ppt";
    /**
     * Passed to the reader as tempPath; initialize creates it with mkdir, which makes only this
     * last folder, so the storage root must already exist.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_ppt_show;
    }

    @Override
    protected void initInject() {
        // Builds the activity's component from the app-wide component and a module that receives
        // this view, then injects the presenter into this activity.
        DaggerPptShowActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .pptShowActivityModule(new PptShowActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {

        // The reader view is made in code with this activity as its callback, so its events reach
        // onCallBackAction, and it is added to fill the container from the layout.
        mTbsReaderView = new TbsReaderView(this, this);
        rl_tbsReaderView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        File mFile;
        // A missing temp folder is created here; a failed mkdir is only logged and opening still
        // goes ahead.
        File mFolder = new File(tbsReaderTemp);
        if (!mFolder.exists()) {
            Log.e("print", "准备创建/TbsReaderTemp！！");
            if (!mFolder.mkdir()) {
                Log.e("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }

        mFile = new File(path);
        // openFile receives the file and temp locations under the keys filePath and tempPath.
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", path);
        localBundle.putString("tempPath", tbsReaderTemp);
        // preOpen gets the extension, "ppt" for the default path, and its result decides whether
        // openFile runs; when it is false nothing is shown and only the logs record it.
        boolean bool = mTbsReaderView.preOpen(getFileType(mFile.getName()), false);
        Log.e("==========", "=====bool=====" + bool);
        Log.e("==========", "=====mFile.getName()=====" + mFile.getName());
        Log.e("==========", "=====getFileType(mFile.getName())=====" + getFileType(mFile.getName()));
        if (bool) {
            mTbsReaderView.openFile(localBundle);
        }

    }

    //获取文件类型
    private String getFileType(String paramString) {
        // Returns the text after the last dot, or an empty string when the name is null, empty or
        // has no dot: "kewen.ppt" gives "ppt", "a.b.pptx" gives "pptx" and "name." gives "".
        String str = "";
        if (TextUtils.isEmpty(paramString)) {
            Log.e("print", "paramString---->null");
            return str;
        }
        Log.e("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.e("print", "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        Log.e("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    /**
     * Reader callbacks arrive here and are ignored.
     */
    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTbsReaderView is set in initialize, which must have run before the activity is
        // destroyed.
        mTbsReaderView.onStop();
    }

    //  内置浏览器
    public class AppWebViewClients extends WebViewClient {
        /**
         * Loads every requested link in the same WebView and returns true so the link is not
         * handed elsewhere.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
