/*
 * A profile editing screen for avatar, nickname, grade, district and password. It reads stored
 * values from preferences and shows them, then routes each row tap either to another screen or to
 * a presenter request. The presenter answers through the matching Success or Failed callback. The
 * avatar path runs through several steps in order: the popup, a permission request, the camera or
 * gallery, onActivityResult, the crop intent, writing the cropped bitmap to disk, the upload, and
 * setting the uploaded URL. The province and city list is fetched once and kept in a field for the
 * wheel dialog, whose confirm button sends the chosen district. EventBus registration in
 * getLayoutId is paired with the unregister in onDestroy.
 */
package com.telletra.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.common_library.adapter.CityAdapter;
import com.telletra.common_library.adapter.ProvinceAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.ProvinceAndCityBean;
import com.telletra.common_library.bean.UploadAvatarBean;
import com.telletra.common_library.custom.CircularImage;
import com.telletra.common_library.custom.UploadPhotoPopupWindow;
import com.telletra.common_library.custom.popupwindow.TipPopup;
import com.telletra.common_library.inter.AppService;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.FileUtils;
import com.telletra.common_library.utils.ImageLoader;
import com.telletra.common_library.utils.SharePreUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.mine.R;
import com.telletra.mine.R2;
import com.telletra.mine.component.DaggerEditDataActivityComponent;
import com.telletra.mine.contract.EditDataContract;
import com.telletra.mine.module.EditDataActivityModule;
import com.telletra.mine.presenter.EditDataPreseneter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through this ARouter path. The class is its own click listener for the rows, and it
 * implements the view callbacks that the presenter calls after each request.
 */
@Route(path = "/EditDataActivity/service")
public class EditDataActivity extends BaseMVPActivity<EditDataPreseneter> implements EditDataContract.View, View.OnClickListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R2.id.circular_image_head_img)
    CircularImage circular_image_head_img;

    @BindView(R2.id.rl_set_avatar)
    RelativeLayout rl_set_avatar;

    @BindView(R2.id.rl_set_name)
    RelativeLayout rl_set_name;

    @BindView(R2.id.rl_set_grade)
    RelativeLayout rl_set_grade;

    @BindView(R2.id.rl_set_district)
    RelativeLayout rl_set_district;

    @BindView(R2.id.ll_all)
    LinearLayout ll_all;

    @BindView(R2.id.iv_all)
    ImageView iv_all;

    @BindView(R2.id.tv_nickname_value)
    TextView tv_nickname_value;

    @BindView(R2.id.tv_grade_value)
    TextView tv_grade_value;

    @BindView(R2.id.tv_district_value)
    TextView tv_district_value;

    @BindView(R2.id.rl_modify_password)
    RelativeLayout rl_modify_password;

    /**
     * Created on the first avatar row tap and reused on every later tap.
     */
    private UploadPhotoPopupWindow uploadPhotoPopupWindow;

    /* 请求码 */
    private static final int REQUESTCODE_PICK = 0;
    /**
     * onActivityResult switches on these three values to tell gallery, camera and crop results
     * apart, so they must stay distinct.
     */
    private static final int REQUESTCODE_TAKE = 1;
    private static final int REQUESTCODE_CUTTING = 2;
    /* 头像名称 */
    private File tempFile;
    /**
     * The crop output location, set in startPhotoZoom and read back in the REQUESTCODE_CUTTING
     * branch. It stays null until a crop has been started, and in that case the branch does
     * nothing.
     */
    private Uri uritempFile;
    /**
     * The stream that addBitmapToDisk opens for the avatar file and closes in its finally block.
     */
    private FileOutputStream fOS;
    /**
     * Filled by the ARouter injector. It supplies the application id that is passed to AppUtil
     * when starting the camera capture and when building the photo URI.
     */
    AppService appService;

    /**
     * Created in initialize. Both the camera button and the gallery button in the popup request
     * permissions through it.
     */
    private RxPermissions rxPermissions;
    private NiceDialog mDistrictDiglog;
    /**
     * Assigned when the district dialog builds its view, and read by the confirm button to find
     * the selected indexes.
     */
    private WheelView provinceWheelView, cityWheelView;
    /**
     * The province and city list, kept after the first successful fetch. Once it is non-empty,
     * district taps open the dialog without making a new request.
     */
    private List<ProvinceAndCityBean.DataBean> provinceAndCityData;

    /**
     * Registers with EventBus here so that onSetName and onSetGrade receive events. The matching
     * unregister is in onDestroy.
     */
    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.common_activity_edit_data;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application component and a module wrapping this
        // view. Injecting it sets mPresenter through EditDataActivity_MembersInjector.
        DaggerEditDataActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .editDataActivityModule(new EditDataActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Shows the back arrow, sets the title, and fills each row from the stored values before
        // attaching the listeners.
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("资料修改");

        rxPermissions = new RxPermissions(this);

        // tempFile is created only when external storage is available; otherwise it stays null.
        // The photo goes to OneForOne_temp_photo.jpg inside the MyTempOneForOne directory.
        if (tempFile == null) {
            if (FileUtils.isSDCardAvailable()) {
                FileUtils.createDirs(Environment.getExternalStorageDirectory() + File.separator + "MyTempOneForOne");// 创建文件夹
                tempFile = new File(Environment.getExternalStorageDirectory() + File.separator + "MyTempOneForOne", "OneForOne_temp_photo.jpg");
            }
        }

        // The stored avatar URL, with an empty default. It is loaded into the round image, and
        // login_header_student is passed as the drawable argument.
        String avatar = SharePreUtils.getsPreString(this, "avatar", "");
        ImageLoader.loadAllNoPlaceHolder(
                BaseApplication.getInstance().getApplicationContext(),
                "" + avatar,
                circular_image_head_img,
                R.drawable.login_header_student);

        // The nickname is shown only when a token is stored. Without a token the row stays blank
        // even if a user name is stored.
        if (AppUtil.isEmpty(SpUtils.getSpToken())) {
            tv_nickname_value.setText("");
        } else {
            tv_nickname_value.setText(SpUtils.getSpUserName() + "");
        }

        // Builds the district text. If both province and city are stored, it shows the province,
        // two spaces, then the city; if only one is stored, it shows that one; if neither is, it
        // shows nothing. For example, province "Hubei" and city "Wuhan" give "Hubei  Wuhan", the
        // same format updateDistrictValueSuccess writes.
        if (AppUtil.isEmpty(SpUtils.getSpProvinceName())) {
            if (AppUtil.isEmpty(SpUtils.getSpCityName())) {
                tv_district_value.setText("");
            } else {
                tv_district_value.setText(SpUtils.getSpCityName() + "");
            }
        } else {
            if (AppUtil.isEmpty(SpUtils.getSpCityName())) {
                tv_district_value.setText(SpUtils.getSpProvinceName() + "");
            } else {
                tv_district_value.setText(SpUtils.getSpProvinceName() + "  " + SpUtils.getSpCityName());
            }
        }

        if (AppUtil.isEmpty(SpUtils.getSpGradeName())) {
            tv_grade_value.setText("");
        } else {
            tv_grade_value.setText(SpUtils.getSpGradeName() + "");
        }

        initEventListener();
    }

    /**
     * All six views send taps to this activity's onClick. The popup buttons use myOnClickListener
     * instead.
     */
    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        rl_set_avatar.setOnClickListener(this);
        rl_set_name.setOnClickListener(this);
        rl_set_grade.setOnClickListener(this);
        rl_set_district.setOnClickListener(this);
        rl_modify_password.setOnClickListener(this);
    }

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener myOnClickListener = new View.OnClickListener() {

        // Handles the three popup buttons. Both the camera and the gallery button request CAMERA
        // and WRITE_EXTERNAL_STORAGE together, and RxPermissions emits a single true only when
        // every requested permission is granted.
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.rl_pw_btn_cam) {
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // The capture writes to tempFile under REQUESTCODE_TAKE, so
                                    // the camera branch of onActivityResult picks it up. The popup
                                    // is dismissed only when permission is granted, so a denial
                                    // leaves it open behind the toast.
                                    AppUtil.startActionCapture(EditDataActivity.this, tempFile, REQUESTCODE_TAKE, appService.getApplicationId());
                                    uploadPhotoPopupWindow.dismiss();
                                } else {
                                    ToastUtils.showToast("开启权限后才能使用");
                                }
                            }
                        });

            } else if (i == R.id.rl_pw_btn_photo) {
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // Asks for an image from external media storage. The chosen
                                    // URI comes back under REQUESTCODE_PICK.
                                    Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                                    intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(intentFromGallery, REQUESTCODE_PICK);
                                    uploadPhotoPopupWindow.dismiss();
                                } else {
                                    ToastUtils.showToast("开启权限后才能使用");
                                }
                            }
                        });
            } else if (i == R.id.rl_pw_btn_cancel) {
                uploadPhotoPopupWindow.dismiss();

            }

        }

    };

    @Override
    public void onClick(View v) {
        // Returns early whenever AppUtil.isDoubleClick reports true, so that tap does nothing.
        if (AppUtil.isDoubleClick()) return;
        int i = v.getId();
        if (i == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (i == R.id.rl_set_avatar) {
            // Animates iv_all, which is also passed into the popup when the popup is first
            // created.
            AppUtil.propetyAnim(iv_all);
            if (uploadPhotoPopupWindow == null) {
                //实例化UploadPhotoPopupWindow
                uploadPhotoPopupWindow = new UploadPhotoPopupWindow(this, myOnClickListener, iv_all);
            }
            //显示窗口
            uploadPhotoPopupWindow.showAtLocation(ll_all, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
        } else if (i == R.id.rl_set_name) {
            // The name and grade screens are opened by route path. Any SetName or SetGrade event
            // posted later updates these rows through onSetName and onSetGrade.
            ARouter.getInstance().build("/EditNameActivity/service").navigation();
        } else if (i == R.id.rl_set_grade) {
            ARouter.getInstance().build("/SelectGradeActivity/service").navigation();
        } else if (i == R.id.rl_set_district) {
            // Uses the stored list when it has entries. Otherwise it shows a progress dialog and
            // requests the list; getProvinceAndCitySuccess or getProvinceAndCityFailed then
            // dismisses the dialog, and the tapped view is passed through to that callback.
            if (provinceAndCityData != null && provinceAndCityData.size() > 0) {
                initDistrictDialog();
            } else {
                getProgressDialog("加载中");
                mPresenter.getProvinceAndCity("", v);
            }
        } else if (i == R.id.rl_modify_password) {
            ARouter.getInstance().build("/ModifyPasswordActivity/service").navigation();
        }
    }

    /**
     * Only a 200 code with at least one entry counts as success, and the first entry is taken as
     * the avatar URL. A progress dialog opens here and is closed in setAvatarMethodSuccess or
     * setAvatarMethodFailed. For any other code, the server message is shown.
     */
    @Override
    public void uploadAvatarSuccess(UploadAvatarBean uploadAvatarBean) {
        if (uploadAvatarBean.getCode() == 200) {
            if (uploadAvatarBean.getData() != null && uploadAvatarBean.getData().size() > 0) {
                String avatar = uploadAvatarBean.getData().get(0);
                getProgressDialog("加载中");
                mPresenter.setAvatarMethod(avatar);
            } else {
                ToastUtils.showToast("上传头像失败");
            }
        } else {
            ToastUtils.showToast(uploadAvatarBean.getMsg() + "");
        }
    }

    @Override
    public void uploadAvatarFailed() {
        // No progress dialog is open during the upload itself, so there is nothing to dismiss
        // here.
        ToastUtils.showToast("上传头像失败");
    }

    @Override
    public void setAvatarMethodSuccess(BaseBean baseBean, String avatar) {
        dismissProgressDialog();
        // On a 200 code it reloads the image and stores the URL under "avatar", the key initialize
        // reads. It then posts SetAvatar for other subscribers.
        if (baseBean.getCode() == 200) {
            ImageLoader.loadAllNoPlaceHolder(
                    BaseApplication.getInstance().getApplicationContext(),
                    "" + avatar,
                    circular_image_head_img,
                    R.drawable.login_header_student);
            SharePreUtils.putPreString(this, "avatar", avatar + "");
            EventBus.getDefault().post(new EventUtils.SetAvatar(avatar + ""));
        } else {
            ToastUtils.showToast(baseBean.getMsg() + "");
        }
    }

    @Override
    public void setAvatarMethodFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("设置头像失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case continues one step of the avatar chain: gallery or camera leads to the crop,
        // and the crop leads to the saved file.
        switch (requestCode) {
            case REQUESTCODE_PICK://直接从相册获取
                // The gallery branch checks only for a returned URI, not resultCode.
                if (data != null && data.getData() != null) {
                    startPhotoZoom(data.getData());
                }
                break;

            case REQUESTCODE_TAKE://调用相机拍照
                // The camera writes straight to tempFile, so no data intent is read. The crop
                // source is the URI that AppUtil builds for tempFile.
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(AppUtil.getUriForFile(this, tempFile, appService.getApplicationId()));
                }
                break;

            case REQUESTCODE_CUTTING://取得裁剪后的图片
                // The crop result is decoded from the file at uritempFile, not from the returned
                // intent. A failed decode gives a null bitmap, and setPicToView ignores it.
                if (data != null) {
                    if (uritempFile != null) {
                        Bitmap bitmap = null;
                        try {
                            InputStream in = getContentResolver().openInputStream(uritempFile);
                            bitmap = BitmapFactory.decodeStream(in);
                            in.close();
                            setPicToView(bitmap);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a 1:1 region scaled to 200 by 200 JPEG. The output goes to
        // small.jpg, and the result returns under REQUESTCODE_CUTTING.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Lets the crop activity read the source URI and write the output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//此处必须有
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//此处必须有
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // Uses the same directory as tempFile but a different file name, so the crop output stays
        // separate from the camera photo.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory() + File.separator + "MyTempOneForOne" + File.separator + "small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private void setPicToView(Bitmap picdata) {
        // A null bitmap, from a failed decode, skips both the save and the upload.
        if (picdata != null) {
            // 保存到SD卡上
            addBitmapToDisk(picdata, Environment.getExternalStorageDirectory() + File.separator + "MyTempOneForOne", "OneForOne_temp_photo.jpg");
        }
    }

    // 保存到SD卡上
    private void addBitmapToDisk(Bitmap bitmap, String filePath, String fileName) {
        // The target is the same OneForOne_temp_photo.jpg that tempFile names. Missing directories
        // are created first.
        File file = new File(filePath, fileName);// 将要保存图片的路径
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            File tempFile = new File(file.toString());
            // Opening a FileOutputStream creates or empties the file. The decodeFile check that
            // follows therefore reads an empty file, gets null, and the bitmap is written at JPEG
            // quality 100.
            this.fOS = new FileOutputStream(tempFile);
            if (BitmapFactory.decodeFile(file.toString()) == null) {
                if (this.fOS != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this.fOS);
                }
            }
            // Passes the File to the presenter, whose result arrives in uploadAvatarSuccess or
            // uploadAvatarFailed. The finally block closes fOS whether or not the write succeeded.
            upLoadingHeadImage(file);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } finally {
            if (this.fOS != null) {
                try {
                    this.fOS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The presenter reports back through uploadAvatarSuccess or uploadAvatarFailed.
     */
    private void upLoadingHeadImage(final File headImgFile) {
        mPresenter.uploadAvatar(headImgFile);
    }

    /**
     * Runs on the main thread, so setting the text view directly is allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetName(EventUtils.SetName setName) {
        tv_nickname_value.setText(setName.getName() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetGrade(EventUtils.SetGrade setGrade) {
        tv_grade_value.setText(setGrade.getGrade() + "");
    }

    /**
     * Shows a modal message. Back press and outside touches are turned off, so only the confirm
     * button closes it.
     */
    private void initTipDialog(final String tip) {
        TipPopup tipPopup = new TipPopup(this);
        tipPopup.setOnInitPopupListener(new TipPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final TipPopup reportPopup) {
                // 相关内容设置
                TextView tv_tip_content = reportPopup.findViewById(R.id.tv_tip_content);
                tv_tip_content.setText(tip + "");

                reportPopup.findViewById(R.id.rl_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reportPopup.dismiss();
                    }
                });

            }
        });
        XPopup.get(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(tipPopup)
                .show();
    }

    @Override
    public void getProvinceAndCitySuccess(ProvinceAndCityBean provinceAndCityBean, View view) {
        dismissProgressDialog();
        // On a 200 code with a non-empty list, stores the list in the field and opens the wheel
        // dialog. An empty list shows a tip instead, and the field is then left empty, so the next
        // tap requests the list again.
        if (provinceAndCityBean.getCode() == 200) {
            provinceAndCityData = provinceAndCityBean.getData();
            if (provinceAndCityData != null && provinceAndCityData.size() > 0) {
                initDistrictDialog();
            } else {
                initTipDialog("暂无地区数据");
            }
        } else {
            ToastUtils.showToast(provinceAndCityBean.getMsg() + "");
        }
    }

    @Override
    public void getProvinceAndCityFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取地区数据失败");
    }

    @Override
    public void updateDistrictValueSuccess(BaseBean updateDistrictValueBean, int provinceId, String provinceName, int cityId, String cityName) {
        dismissProgressDialog();
        // On success, shows the district in the same two-space format initialize uses, and stores
        // the ids and names of both province and city in preferences.
        if (updateDistrictValueBean.getCode() == 200) {
            tv_district_value.setText(provinceName + "  " + cityName);
            SharePreUtils.putPreint(EditDataActivity.this, "provinceId", provinceId);
            SharePreUtils.putPreString(EditDataActivity.this, "provinceName", provinceName + "");
            SharePreUtils.putPreint(EditDataActivity.this, "cityId", cityId);
            SharePreUtils.putPreString(EditDataActivity.this, "cityName", cityName + "");
        } else {
            ToastUtils.showToast(updateDistrictValueBean.getMsg() + "");
        }
    }

    @Override
    public void updateDistrictValueFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("更新地区失败");
    }

    private void initDistrictDialog() {
        // Builds a new dialog on every call. Both wheels start at index 0, meaning the first
        // province and its first city.
        mDistrictDiglog = NiceDialog.init();
        mDistrictDiglog.setLayoutId(R.layout.common_layout_choose_district_popupwindow) //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        provinceWheelView = (WheelView) holder.getView(R.id.id_province);
                        cityWheelView = (WheelView) holder.getView(R.id.id_city);

                        provinceWheelView.setCyclic(false);
                        cityWheelView.setCyclic(false);

                        provinceWheelView.setAdapter(new ProvinceAdapter(provinceAndCityData));
                        provinceWheelView.setCurrentItem(0);
                        cityWheelView.setCurrentItem(0);
                        // Reads index 0 of the province list. Both callers open this dialog only
                        // when the list is non-empty.
                        cityWheelView.setAdapter(new CityAdapter(provinceAndCityData.get(provinceWheelView.getCurrentItem()).getCityVoList()));

                        //添加 item 选中事件监听
                        provinceWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Resets the city wheel to index 0 whenever the province changes,
                                // so the city index always points inside the new province's list.
                                // For example, if city 4 of a 5-city province is selected and the
                                // user switches to a 2-city province, the index becomes 0 instead
                                // of 4.
                                cityWheelView.setAdapter(new CityAdapter(provinceAndCityData.get(index).getCityVoList()));
                                cityWheelView.setCurrentItem(0);
                            }
                        });

                        cityWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                            }
                        });

                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            public void onClick(View v) {
                                mDistrictDiglog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            public void onClick(View v) {
                                // Reads the current index of each wheel to pick the province and
                                // city ids and names. The progress dialog shown here is dismissed
                                // by updateDistrictValueSuccess or updateDistrictValueFailed.
                                mDistrictDiglog.dismiss();
                                getProgressDialog("加载中");
                                mPresenter.updateDistrictValue(
                                        provinceAndCityData.get(provinceWheelView.getCurrentItem()).getProvinceId(),
                                        provinceAndCityData.get(provinceWheelView.getCurrentItem()).getProvince() + "",
                                        provinceAndCityData.get(provinceWheelView.getCurrentItem()).getCityVoList().get(cityWheelView.getCurrentItem()).getCityId(),
                                        provinceAndCityData.get(provinceWheelView.getCurrentItem()).getCityVoList().get(cityWheelView.getCurrentItem()).getCity() + "");
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]
                .setShowBottom(true)     //是否在底部显示dialog
                .setOutCancel(true)    //点击dialog外是否可取消
                .setAnimStyle(R.style.EnterExitAnimation) //设置dialog进入、退出的动画
                .show(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Adds the slide-out animation to every back navigation, including the toolbar arrow,
        // which calls this method.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in getLayoutId.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
