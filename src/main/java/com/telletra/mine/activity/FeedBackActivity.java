/*
 * Feedback form: the user types up to 200 characters, a counter tracks the length, and submit
 * sends the trimmed text to the injected presenter. Each insertion passes a character filter and
 * then a length cap. Submit opens a progress dialog that either presenter callback closes. A 200
 * reply leaves through the animated onBackPressed, and anything else stays on this screen with a
 * toast.
 */
package com.telletra.mine.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.snackbar.Snackbar;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.mine.R;
import com.telletra.mine.R2;
import com.telletra.mine.component.DaggerFeedBackActivityComponent;
import com.telletra.mine.contract.FeedBackContract;
import com.telletra.mine.module.FeedBackActivityModule;
import com.telletra.mine.presenter.FeedBackPreseneter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc : 意见反馈
 */
@Route(path = "/FeedBackActivity/service")
public class FeedBackActivity extends BaseMVPActivity<FeedBackPreseneter> implements FeedBackContract.View, View.OnClickListener {

    /**
     * The view fields below are assigned by FeedBackActivity_ViewBinding, which looks each one up
     * by id and fails if it is absent.
     */
    @BindView(R2.id.et_feedback_content)
    EditText et_feedback_content;

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R2.id.tv_num)
    TextView tv_num;

    @BindView(R2.id.bt_submit)
    Button bt_submit;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_feedback;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application-wide component plus a module holding this
        // activity as the contract view; inject then sets mPresenter, which onClick relies on.
        DaggerFeedBackActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .feedBackActivityModule(new FeedBackActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("意见反馈");

        // Seeds the counter with the same text and style argument 1 that afterTextChanged produces
        // for an empty field.
        AppUtil.setTextStyle("0/200",tv_num,1,getResources().getColor(R.color.color_EA4335),getResources().getColor(R.color.color_3));
        initEventListener();
    }

    private void initEventListener(){
        // Filters run in array order: the character filter sees each insertion first, and only
        // what it keeps is then cut by LengthFilter to the 200-character cap the counter shows.
        et_feedback_content.setFilters(new InputFilter[]{inputFilter,new InputFilter.LengthFilter(200)});

        et_feedback_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The third setTextStyle argument steps with length: 0 to 9 characters gives 1, 10
                // to 99 gives 2, and 100 or more gives 3; for example, 57 characters renders
                // 57/200 with 2.
                if (editable.length() >= 100) { // 达到100个字符 变色
                    AppUtil.setTextStyle(editable.length() + "/200", tv_num, 3, getResources().getColor(R.color.color_EA4335), getResources().getColor(R.color.color_3));
                } else if (editable.length() >= 10) { // 达到10个字符 变色
                    AppUtil.setTextStyle(editable.length() + "/200", tv_num, 2, getResources().getColor(R.color.color_EA4335), getResources().getColor(R.color.color_3));
                } else {
                    AppUtil.setTextStyle(editable.length() + "/200", tv_num, 1, getResources().getColor(R.color.color_EA4335), getResources().getColor(R.color.color_3));
                }
            }
        });

        iv_toolbar_left.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
    }

    /**
     * 添加过滤器---不支持输入表情
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[" +
                        "\uD83C\uDC00-\uD83C\uDFFF" +
                        "]|[" +
                        "\uD83D\uDC00-\uD83D\uDFFF" +
                        "]|[" +
                        "\u2600-\u27FF" +
                        "]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // The matcher scans the whole inserted text, so one matching character makes the
            // method return an empty string and drop the entire insertion, not just that
            // character; returning null keeps the insertion as typed.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };


    @Override
    public void onClick(View view) {
        // Returns early when AppUtil reports a double click, so a quick second tap does nothing.
        if (AppUtil.isDoubleClick())
            return;
        int id = view.getId();
        if (id == R.id.iv_toolbar_left) {// 返回
            onBackPressed();
        } else if (id == R.id.bt_submit) {// 提交反馈
            String content = et_feedback_content
                    .getText()
                    .toString()
                    .trim();
            // Trimming first means whitespace-only input counts as empty and is never sent.
            if (TextUtils.isEmpty(content)) {
                Snackbar
                        .make(view, "输入反馈内容不能为空", Snackbar.LENGTH_SHORT)
                        .show();
            } else {
                getProgressDialog("加载中");
                mPresenter.feedBackMethod(content);
            }
        }
    }

    @Override
    public void feedBackMethodSuccess(BaseBean baseBean) {
        dismissProgressDialog();
        // Only code 200 counts as success and leaves the screen. Any other code shows the server
        // message, and appending an empty string turns a null message into the text null.
        if (baseBean.getCode()==200){
            ToastUtils.showToast("提交反馈成功");
            onBackPressed();
        }else {
            ToastUtils.showToast(baseBean.getMsg()+"");
        }
    }

    @Override
    public void feedBackMethodFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("提交反馈失败");
    }

    @Override
    public void onBackPressed() {
        // Toolbar back and a successful submit both exit through here, so each gets the
        // right-slide transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
