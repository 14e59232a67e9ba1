/*
 * Runs the second registration step, which collects a name, a province and city, a grade and a
 * password entered twice for the phone number passed in. The region and grade lists are fetched
 * through the presenter the first time their rows are tapped, then cached; the success callbacks
 * open bottom-sheet wheel pickers. Each picker's confirm button writes an id and a display name
 * into fields that start at -1 and "". Next checks the inputs in a fixed order and locks the
 * button before calling registMethod. A successful reply saves the profile to preferences, resumes
 * push, posts login events, opens the main screen and closes the earlier login and registration
 * activities.
 */
package com.telletra.login.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.telletra.common_library.adapter.CityAdapter;
import com.telletra.common_library.adapter.GradeAdapter;
import com.telletra.common_library.adapter.ProvinceAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.GradeListBean;
import com.telletra.common_library.bean.ProvinceAndCityBean;
import com.telletra.common_library.bean.RegistBean;
import com.telletra.common_library.custom.popupwindow.TipPopup;
import com.telletra.common_library.utils.AppActivityTaskManager;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.PushTagUtils;
import com.telletra.common_library.utils.SharePreUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.login.R;
import com.telletra.login.component.DaggerFillMessageActivityComponent;
import com.telletra.login.contract.FillMessageContract;
import com.telletra.login.module.FillMessageActivityModule;
import com.telletra.login.presenter.FillMessagePreseneter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册I
 * 填写个人信息
 */
@Route(path = "/FillMessageActivity/service")
public class FillMessageActivity extends BaseMVPActivity<FillMessagePreseneter> implements FillMessageContract.View, View.OnClickListener {

    /**
     * Set by the generated ARouter injector from the "phone" intent extra. It is sent with the
     * province/city request and with registration, and saved under "default_phone" and "phone" on
     * success.
     */
    @Autowired
    String phone;

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.rl_district)
    RelativeLayout rl_district;
    @BindView(R.id.tv_district)
    TextView tv_district;
    @BindView(R.id.iv_arrow_district)
    ImageView iv_arrow_district;
    @BindView(R.id.rl_grade)
    RelativeLayout rl_grade;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.iv_arrow_grade)
    ImageView iv_arrow_grade;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password_confirm)
    EditText et_password_confirm;
    @BindView(R.id.rl_next)
    RelativeLayout rl_next;

    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.rl_password)
    RelativeLayout rl_password;
    @BindView(R.id.rl_password_confirm)
    RelativeLayout rl_password_confirm;
    @BindView(R.id.view_line_1)
    View view_line_1;
    @BindView(R.id.view_line_2)
    View view_line_2;
    @BindView(R.id.view_line_3)
    View view_line_3;
    @BindView(R.id.view_line_4)
    View view_line_4;
    @BindView(R.id.view_line_5)
    View view_line_5;

    /**
     * Replaced by a new dialog on every open, and the cancel and confirm handlers dismiss through
     * these fields, so they always point at the dialog most recently shown.
     */
    private NiceDialog mDistrictDiglog;//选择地区
    private NiceDialog mGradeDiglog;//选择年级

    /**
     * Assigned when a picker's view is built and read back by that picker's confirm handler to
     * learn the selected indexes.
     */
    private WheelView provinceWheelView,//地区的省
            cityWheelView;//地区市
    private WheelView gradeWheelView;//年级

    /**
     * A value of -1 means nothing has been chosen yet, and Next refuses to submit while any of
     * these is -1. Only the pickers' confirm buttons change them.
     */
    private int provinceId = -1;
    private int cityId = -1;
    private int gradeId = -1;

    /**
     * Display names sent to registMethod next to their ids. They stay "" until a picker is
     * confirmed.
     */
    private String provinceValue = "";
    private String cityValue = "";
    private String gradeValue = "";

    /**
     * These stay null until a fetch returns code 200. A non-empty cached list lets later taps open
     * the picker without another request.
     */
    private List<ProvinceAndCityBean.DataBean> provinceAndCityData;//地区
    private List<GradeListBean.DataBean> gradeListData;//年级

    /**
     * Used to close the keyboard for all three text fields, both before submitting and whenever a
     * picker is built.
     */
    private InputMethodManager imm;//隐藏软键盘

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_fill_message;
    }

    /**
     * Builds the Dagger component from the app-wide component plus a module holding this activity
     * as the view, then injects into this activity.
     */
    @Override
    protected void initInject() {
        DaggerFillMessageActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .fillMessageActivityModule(new FillMessageActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Both arrows start unselected, and the listeners are attached last, after the views are
     * prepared.
     */
    @Override
    protected void initialize() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        iv_toolbar_left.setVisibility(View.VISIBLE);

        tv_toolbar_center.setText("注册");

        iv_arrow_district.setSelected(false);
        iv_arrow_grade.setSelected(false);

        initEventListener();
    }

    /**
     * 监听事件
     */
    private void initEventListener() {
        // The watcher only warns and never trims or blocks input. After each edit that leaves more
        // than 18 characters, another toast is shown: typing a 19th and then a 20th character
        // gives two toasts. The real length rule is enforced at submit by AppUtil.formatpsd.
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 18) {
                    ToastUtils.showToast("密码长度不能超过18位");
                }
            }
        });

        et_password_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 18) {
                    ToastUtils.showToast("密码长度不能超过18位");
                }
            }
        });

        // This listener reacts only when the field gains focus, so losing focus changes no
        // colours. The underlines stay as they are until another field gains focus.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_1.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_2.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_3.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_4.setBackgroundColor(getResources().getColor(R.color.main_color));
                    view_line_5.setBackgroundColor(getResources().getColor(R.color.color_d8));
                }
            }
        });

        et_password_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_1.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_2.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_3.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_4.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_5.setBackgroundColor(getResources().getColor(R.color.main_color));
                }
            }
        });

        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                view_line_1.setBackgroundColor(getResources().getColor(R.color.main_color));
                view_line_2.setBackgroundColor(getResources().getColor(R.color.color_d8));
                view_line_3.setBackgroundColor(getResources().getColor(R.color.color_d8));
                view_line_4.setBackgroundColor(getResources().getColor(R.color.color_d8));
                view_line_5.setBackgroundColor(getResources().getColor(R.color.color_d8));
            }
        });

        // The four clickable views share the onClick method below, which tells them apart by view
        // id.
        iv_toolbar_left.setOnClickListener(this);
        rl_district.setOnClickListener(this);
        rl_grade.setOnClickListener(this);
        rl_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that AppUtil.isDoubleClick reports as a double click are dropped before any branch
        // runs.
        if (AppUtil.isDoubleClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.iv_toolbar_left) {
            //返回按钮
            this.onBackPressed();

        } else if (id == R.id.rl_district) {
            //选择地区

            if (provinceAndCityData != null && provinceAndCityData.size() > 0)
                initDistrictDialog();
            else {
                // With no cached region data, a request is started. The tapped view is passed
                // along and comes back in getProvinceAndCitySuccess, which caches the list and
                // opens the picker.
                getProgressDialog("加载中");

                //获取省市
                mPresenter.getProvinceAndCity(phone, view);
            }

        } else if (id == R.id.rl_grade) {
            //选择年级

            if (gradeListData != null && gradeListData.size() > 0)
                initGradeDialog(gradeListData);
            else {
                // With no cached grades, a request is started, and getGradeSuccess caches the list
                // and opens the picker.
                getProgressDialog("加载中");

                //获取年级
                mPresenter.getGrade();
            }

        } else if (id == R.id.rl_next) {
            //下一步

            imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
            // The keyboard is hidden through each field's window token before validation toasts
            // can appear.
            imm.hideSoftInputFromWindow(et_password.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(et_password_confirm.getWindowToken(), 0);

            // All three inputs are trimmed, so " abc " is checked and sent as "abc", and a field
            // holding only spaces counts as empty.
            String password = et_password.getText().toString().trim();
            String passwordConfirm = et_password_confirm.getText().toString().trim();
            String name = et_name.getText().toString().trim();

            // The checks run as name, region, grade, password empty, password format, confirm
            // empty, then match. The first one that fails shows its toast and returns, so an empty
            // name with no grade reports only the name.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast("请填写姓名");

                return;
            }

            // Region needs both ids, and the district confirm button always sets both together.
            if (provinceId == -1 || cityId == -1) {
                ToastUtils.showToast("请选择地区");

                return;
            }

            if (gradeId == -1) {
                ToastUtils.showToast("请选择年级");

                return;
            }

            if (AppUtil.isEmpty(password)) {
                ToastUtils.showToast("密码不能为空");

                return;
            }
            // AppUtil.formatpsd decides which passwords are accepted; the toast describes the rule
            // as 6–18 letters and digits.
            if (!AppUtil.formatpsd(password)) {
                ToastUtils.showToast("登录密码由6-18字母、数字组成");

                return;
            }
            if (AppUtil.isEmpty(passwordConfirm)) {
                ToastUtils.showToast("确认密码不能为空");

                return;
            }
            // The comparison uses the trimmed strings, so "abc123 " and "abc123" count as equal.
            if (!passwordConfirm.equals(password)) {
                ToastUtils.showToast("两次输入密码不一致");

                return;
            }

            // Next stays unclickable until registMethodSuccess or registMethodFailed turns it back
            // on, so a pending request cannot be sent a second time.
            rl_next.setClickable(false);

            //等待弹框
            getProgressDialog("加载中").show();

            //注册
            mPresenter.registMethod(
                    phone,
                    password,
                    passwordConfirm,
                    gradeId,
                    gradeValue,
                    provinceId,
                    provinceValue,
                    cityId,
                    cityValue,
                    name);

        }
    }

    /**
     * 提示框pop
     */
    private void initTipDialog(String tip) {
        //创建pop
        TipPopup partakePopup = new TipPopup(this);
        // The content is filled in through the popup's init callback. Appending "" means a null
        // tip is shown as "null".
        partakePopup.setOnInitPopupListener(new TipPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(TipPopup reportPopup) {
                TextView tv_tip_content = reportPopup.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText(tip + "");

                //确定button
                reportPopup.findViewById(R.id.rl_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                    }
                });
            }
        });

        // Back press and outside touches are both disabled, so the confirm button is the only way
        // to close the tip.
        XPopup.get(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(partakePopup)
                .show();
    }

    /**
     * 获取年级接口返回（成功）
     */
    @Override
    public void getGradeSuccess(GradeListBean bean) {
        // The progress dialog is dismissed first, whatever the result code.
        dismissProgressDialog();
        // Any code other than 200 shows the server's message, or "null" if there is none.
        if (bean.getCode() == 200) {
            // The list is cached even when it is empty. Because onClick needs a size above zero,
            // an empty list leads to a new request on the next tap.
            gradeListData = bean.getData();
            if (gradeListData != null && gradeListData.size() > 0)
                initGradeDialog(gradeListData);
            else
                ToastUtils.showToast("暂无年级数据");
        } else {
            ToastUtils.showToast(bean.getMsg() + "");
        }
    }

    /**
     * 获取年级接口返回（失败）
     */
    @Override
    public void getGradeFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取年级数据失败");
    }

    /**
     * 获取省市接口返回（成功）
     */
    @Override
    public void getProvinceAndCitySuccess(ProvinceAndCityBean bean, View view) {
        // An empty region list is reported in the tip popup, while a non-200 code gets a toast.
        dismissProgressDialog();
        if (bean.getCode() == 200) {
            provinceAndCityData = bean.getData();
            if (provinceAndCityData != null && provinceAndCityData.size() > 0)
                initDistrictDialog();
            else
                initTipDialog("暂无地区数据");
        } else {
            ToastUtils.showToast(bean.getMsg() + "");
        }
    }

    /**
     * 获取省市接口返回（失败）
     */
    @Override
    public void getProvinceAndCityFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取地区数据失败");
    }

    /**
     * 注册接口返回（成功）
     */
    @Override
    public void registMethodSuccess(RegistBean bean,
                                    int gradeId, String gradeName,
                                    int provinceId, String provinceName,
                                    int cityId, String cityName) {
        // Next is made clickable again before the code is checked, so it is re-enabled on failure
        // codes as well.
        rl_next.setClickable(true);
        // On code 200 the phone is always stored, the token only when data is present, and the
        // profile, grade and region only when a student object is also present.
        if (bean.getCode() == 200) {
            //保存数据
            if (bean.getData() != null)
                SharePreUtils.putPreString(this, "token", bean.getData().getToken() + "");
            SharePreUtils.putPreString(this, "default_phone", phone + "");
            SharePreUtils.putPreString(this, "phone", phone + "");
            if (bean.getData() != null) {
                if (bean.getData().getStudent() != null) {
                    SharePreUtils.putPreString(this, "user_name", bean.getData().getStudent().getStuName() + "");
                    SharePreUtils.putPreString(this, "userId", bean.getData().getStudent().getStuId() + "");
                    SharePreUtils.putPreString(this, "avatar", bean.getData().getStudent().getPhoto() + "");

                    // These parameters shadow the fields of the same names, so the stored grade
                    // and region are the values the presenter passes back, not the fields.
                    SharePreUtils.putPreint(this, "gradeId", gradeId);
                    SharePreUtils.putPreString(this, "gradeName", gradeName + "");
                    // The new grade name is broadcast as a SetGrade event right after it is
                    // stored.
                    EventBus.getDefault().post(new EventUtils.SetGrade(gradeName + ""));
                    SharePreUtils.putPreint(this, "provinceId", provinceId);
                    SharePreUtils.putPreString(this, "provinceName", provinceName + "");
                    SharePreUtils.putPreint(this, "cityId", cityId);
                    SharePreUtils.putPreString(this, "cityName", cityName + "");
                }
            }

            //恢复推送
            JPushInterface.resumePush(this);
            //设置推送标签
            PushTagUtils.initLoginAndRegistPushTag(this, SpUtils.getSpPhone());
            // Push tags and the analytics sign-in both take the phone from SpUtils.getSpPhone, not
            // from the phone field.
            MobclickAgent.onProfileSignIn(SpUtils.getSpPhone() + "");

            //通知用户已登录
            EventBus.getDefault().post(new EventUtils.LoginSuccess());

            // The progress dialog is closed before leaving the screen.
            dismissProgressDialog();

            //跳转到首页
            ARouter.getInstance().build("/MainActivity/service").navigation();

            //填写手机号页面结束
            AppActivityTaskManager.finishActivity(RegistActivity.class);

            //登录页面结束
            AppActivityTaskManager.finishActivity(LoginActivity.class);

            // The main screen is opened first, then the registration and login activities are
            // closed through the task manager, and then this one. Back from the main screen
            // therefore does not return to the sign-up flow.
            this.finish();
        } else {
            //注册失败
            dismissProgressDialog();
            // With a failure code the progress dialog is dismissed and the server message is
            // shown; no preferences are written.
            ToastUtils.showToast(bean.getMsg() + "");
        }
    }

    /**
     * 注册接口返回（失败）
     */
    @Override
    public void registMethodFailed() {
        // A failed request re-enables Next and closes the progress dialog, just as a failure code
        // does.
        rl_next.setClickable(true);
        dismissProgressDialog();
        ToastUtils.showToast("注册失败");
    }

    /**
     * 选择地区pop
     */
    private void initDistrictDialog() {
        // A fresh dialog is created on each open, and its convertView rebuilds both wheels from
        // provinceAndCityData.
        mDistrictDiglog = NiceDialog.init();

        mDistrictDiglog.setLayoutId(R.layout.common_layout_choose_district_popupwindow)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        //省
                        provinceWheelView = holder.getView(R.id.id_province);
                        //市
                        cityWheelView = holder.getView(R.id.id_city);

                        // Neither wheel wraps around, so scrolling stops at the first and last
                        // entries.
                        provinceWheelView.setCyclic(false);
                        cityWheelView.setCyclic(false);

                        //省
                        provinceWheelView.setAdapter(new ProvinceAdapter(provinceAndCityData));
                        // The province wheel starts at index 0, and the city wheel is first filled
                        // with the cities of that province.
                        provinceWheelView.setCurrentItem(0);

                        cityWheelView.setCurrentItem(0);
                        cityWheelView.setAdapter(new CityAdapter(provinceAndCityData.get(provinceWheelView.getCurrentItem()).getCityVoList()));
                        provinceWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Scrolling to, say, province index 2 rebuilds the city list from
                                // that province and resets the city to index 0. This keeps a city
                                // index left over from a longer list from pointing past the new
                                // one.
                                cityWheelView.setAdapter(new CityAdapter(provinceAndCityData.get(index).getCityVoList()));
                                cityWheelView.setCurrentItem(0);
                            }
                        });
                        cityWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {

                            }
                        });

                        // The keyboard is hidden again each time the picker's view is built, so it
                        // does not cover the sheet.
                        imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(et_password.getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(et_password_confirm.getWindowToken(), 0);

                        //取消
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancelling only dismisses the dialog; earlier selections and the
                                // district text are kept.
                                mDistrictDiglog.dismiss();
                            }
                        });

                        //确定
                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            // Confirm reads the province index and the city index within that
                            // province's list. For example, province 1 and city 3 give the text
                            // "<province>  <city>" with two spaces, and store both ids and both
                            // names for submission.
                            @Override
                            public void onClick(View view) {
                                //地区

                                tv_district.setText(provinceAndCityData.get(provinceWheelView.getCurrentItem()).getProvince() + "  " + provinceAndCityData.get(provinceWheelView.getCurrentItem()).getCityVoList().get(cityWheelView.getCurrentItem()).getCity());

                                //省id
                                provinceId = provinceAndCityData.get(provinceWheelView.getCurrentItem()).getProvinceId();
                                //省value
                                provinceValue = provinceAndCityData.get(provinceWheelView.getCurrentItem()).getProvince() + "";

                                //市id
                                cityId = provinceAndCityData.get(provinceWheelView.getCurrentItem()).getCityVoList().get(cityWheelView.getCurrentItem()).getCityId();
                                //市value
                                cityValue = provinceAndCityData.get(provinceWheelView.getCurrentItem()).getCityVoList().get(cityWheelView.getCurrentItem()).getCity() + "";

                                // The ids and names are all written before the dialog is
                                // dismissed.
                                mDistrictDiglog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .setOutCancel(true)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * 选择年级pop
     */
    private void initGradeDialog(final List<GradeListBean.DataBean> gradeListData) {
        // Works like the district picker, but with a single wheel filled from the list passed in,
        // not from the field.
        mGradeDiglog = NiceDialog.init();

        mGradeDiglog.setLayoutId(R.layout.common_layout_choose_grade_popupwindow)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        //年级
                        gradeWheelView = holder.getView(R.id.id_grade);
                        gradeWheelView.setCyclic(false);
                        // The wheel starts at the first grade, so confirming without scrolling
                        // picks index 0.
                        gradeWheelView.setAdapter(new GradeAdapter(gradeListData));
                        gradeWheelView.setCurrentItem(0);

                        gradeWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {

                            }
                        });

                        imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(et_password.getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(et_password_confirm.getWindowToken(), 0);

                        //取消
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mGradeDiglog.dismiss();
                            }
                        });

                        //确定
                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            // Confirm copies the grade name at the wheel's current index into the
                            // label and gradeValue, and its id into gradeId.
                            @Override
                            public void onClick(View view) {
                                //年级

                                tv_grade.setText(gradeListData.get(gradeWheelView.getCurrentItem()).getName() + "");

                                //年级id
                                gradeId = gradeListData.get(gradeWheelView.getCurrentItem()).getGradeId();

                                //年级value
                                gradeValue = gradeListData.get(gradeWheelView.getCurrentItem()).getName() + "";

                                // gradeId is no longer -1 at this point, so the grade check in
                                // Next will pass.
                                mGradeDiglog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .setOutCancel(true)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * 返回并播放退场动画
     */
    @Override
    public void onBackPressed() {
        // The parent's back handling runs first, and the slide-right animation is then applied to
        // the transition that follows.
        super.onBackPressed();
        //出入场动画
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
