/*
 * Screen for changing the user's name. It fills an edit box with the stored name, shows a live
 * "length/12" counter, and on save sends the trimmed name to the injected presenter. The base
 * activity's hooks getLayoutId, initInject and initialize supply the layout, fill mPresenter
 * through the Dagger component, and set up the views. A reply arrives through setNameMethodSuccess
 * or setNameMethodFailed, and both close the progress dialog opened on save. A successful reply
 * stores the name, posts it on EventBus and leaves with the slide-out animation.
 */
package com.telletra.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.SharePreUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.mine.R;
import com.telletra.mine.R2;
import com.telletra.mine.component.DaggerEditNameActivityComponent;
import com.telletra.mine.contract.EditNameContract;
import com.telletra.mine.module.EditNameActivityModule;
import com.telletra.mine.presenter.EditNamePreseneter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/EditNameActivity/service")
public class EditNameActivity extends BaseMVPActivity<EditNamePreseneter> implements EditNameContract.View, View.OnClickListener {
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;//后退
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;//标题
    @BindView(R2.id.tv_toolbar_right)
    TextView tv_toolbar_right;//确定
    @BindView(R2.id.et_name)
    EditText et_name;//填写姓名
    /**
     * Counter label showing the name length against the limit of 12. It is drawn with style 2
     * instead of style 1 once the length reaches 10.
     */
    @BindView(R2.id.tv_num)
    TextView tv_num;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_edit_name;//编辑姓名
    }

    @Override
    protected void initInject() {
        // Builds the component from the app-wide component plus a module wrapping this view, then
        // injects mPresenter, which the save tap in onClick depends on.
        DaggerEditNameActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .editNameActivityModule(new EditNameActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("姓名修改");
        tv_toolbar_right.setVisibility(View.VISIBLE);//确定
        tv_toolbar_right.setText("保存");
        tv_toolbar_right.setTextColor(getResources().getColor(R.color.color_28));
        // Concatenating with "" always passes a String, so a null stored name shows as the text
        // "null".
        et_name.setText("" + SpUtils.getSpUserName());
        AppUtil.setEditTextCursorLocation(et_name);//将光标设置姓名长度位置
        // The initial counter uses the trimmed length. A stored name of 11 characters gives
        // "11/12" with style 2, and one of 4 characters gives "4/12" with style 1; both colors are
        // handed to AppUtil for those styles.
        AppUtil.setTextStyle("" + et_name.getText().toString().trim().length() + "/" + 12, tv_num,
                et_name.getText().toString().trim().length() >= 10 ? 2 : 1,
                getResources().getColor(R.color.color_EA4335), getResources().getColor(R.color.color_3));//12代表姓名最大长度

        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);//后退
        tv_toolbar_right.setOnClickListener(this);//确定
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw text, spaces included. For example, "  ab" reads 4/12 here,
                // though the trimmed count used at start would give 2. A length of 10 or more
                // selects style 2.
                if (editable.length() >= 10) {
                    AppUtil.setTextStyle("" + editable.length() + "/" + 12, tv_num, 2,
                            getResources().getColor(R.color.color_EA4335), getResources().getColor(R.color.color_3));//12代表姓名最大长度
                } else {
                    AppUtil.setTextStyle("" + editable.length() + "/" + 12, tv_num, 1,
                            getResources().getColor(R.color.color_EA4335), getResources().getColor(R.color.color_3));//12代表姓名最大长度
                }
            }
        });
    }

    @Override
    public void setNameMethodSuccess(BaseBean baseBean, String name) {
        dismissProgressDialog();
        // Only code 200 counts as success; any other code leaves the screen open and shows the
        // server's message.
        if (baseBean.getCode() == 200) {
            et_name.setText("" + name);
            // Persists the name under the user_name key and broadcasts a SetName event for
            // subscribers, both before the activity closes.
            SharePreUtils.putPreString(EditNameActivity.this,"user_name","" + name);
            EventBus.getDefault().post(new EventUtils.SetName("" + name));
            // Closes the screen with the slide animation from the onBackPressed override below.
            onBackPressed();
            ToastUtils.showToast("修改成功");
        } else {
            ToastUtils.showToast("" + baseBean.getMsg());//设置姓名失败
        }
    }

    @Override
    public void setNameMethodFailed() {
        // Closes the dialog opened in onClick, so a failed request does not leave it showing.
        dismissProgressDialog();
        ToastUtils.showToast("设置姓名失败");
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Returns early on taps that AppUtil flags as a double click, so a quick second tap on
        // save does not send another request.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();//后退
        } else if (id == R.id.tv_toolbar_right) {
            //确定
            String name = et_name.getText().toString().trim();
            // Trimming first means a name made only of spaces is rejected here and never sent.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast("姓名不能为空");//姓名不能为空
            } else {
                //设置姓名
                getProgressDialog("加载中");
                // Both result callbacks above dismiss the dialog shown on the line before.
                mPresenter.setNameMethod("" + name);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the closing activity slides out to the right; the back icon and a
        // successful save both go through here.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
