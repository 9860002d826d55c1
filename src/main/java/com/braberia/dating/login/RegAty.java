/*
 * Collects a newly logged-in user's profile (avatar, nickname, gender, birthday, height, city,
 * hometown, education, income, marital status, relationship goal and hobbies) and submits it.
 * initViews starts a server prefill and wires each row to a dialog picker or a child activity. The
 * dialogs share tempResult as scratch space and copy it into a field or TextView on confirm. An
 * avatar goes through camera or gallery, cropping, upload, moderation and face detection before
 * successAvatarURL is set. Submitting checks fields in a fixed order, posts them, then reloads the
 * profile and opens MainActivity, while hobbies are re-read from the server on each onResume.
 */
package com.braberia.dating.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.baidu.mobads.action.BaiduAction;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.RegAtyBinding;
import com.braberia.dating.model.DateItem;
import com.braberia.dating.model.Favorite;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.my.CropImageAty;
import com.braberia.dating.my.FavoriteAty;
import com.braberia.dating.my.LoveTargetAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.ui.PermissionDialog;
import com.braberia.dating.ui.ScrollDistanceScrollView;
import com.braberia.dating.utils.ActivityManager;
import com.braberia.dating.utils.AddressPickerProvider;
import com.braberia.dating.utils.FileUtils;
import com.braberia.dating.utils.GlideEngine;
import com.braberia.dating.utils.ReadAssetsJson;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.TencentDetectFace;
import com.braberia.dating.utils.TencentModeration;
import com.braberia.dating.utils.UploadFile2Tencent;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录后填写个人信息页面
 */
public class RegAty extends BaseActivity<RegAtyBinding> {

    /**
     * GENDER_MAN and GENDER_WOMAN are the same 1 and 2 codes read from the server in initUserData
     * and sent back as the gender parameter. selectGender treats any value other than GENDER_MAN
     * as female.
     */
    private int GENDER_MAN = 1;
    private int GENDER_WOMAN = 2;
    /**
     * Starts at 0 until selectGender runs in initViews, which always sets it to GENDER_MAN
     * before any click can submit.
     */
    private int myGender;   //1：男  2：女

    /**
     * With 100, the alpha factor in onScroll is 255 / 100 = 2 in integer division. Alpha therefore
     * climbs 0, 2, 4 up to 198 at scrollY 99, then jumps to 255 at 100.
     */
    private int showTitlebarDistance = 100;  //控制头部标题随着滑动改变透明度的距离
    /**
     * Request codes for startActivityForResult; onActivityResult tells the crop result from the
     * love-target result by these values.
     */
    private int REQUEST_CODE_CROP = 456;  //裁剪图片

    /**
     * Kept as yyyy-MM-dd for the request body. The TextView shows a different year/month/day form,
     * so updateUserInfo sends this field and not the view text.
     */
    private String myBirthday = "";   //我的生日
    /**
     * Shared by all three picker kinds. Each confirm and cancel button clears it, and an empty
     * value on confirm means the wheel was never moved.
     */
    private String tempResult = "";   //临时保存单列和多列选择器的结果值

    /**
     * Used as the "hobbies chosen" check on submit. It is rewritten each time the hobby list is
     * fetched from the server.
     */
    private int favoriteCount = 0;  //已选择兴趣爱好数量
    /**
     * Matched in onActivityResult when LoveTargetAty returns.
     */
    private int REQUEST_CODE_LOVETARGET = 789;   //选择恋爱目标

    /**
     * Null until LoveTargetAty returns a result, and initUserData does not fill it, so the submit
     * check requires a pick on every visit to this screen.
     */
    private DateItem loveTarget;   //我的恋爱目标

    /**
     *  身高
     *  学历
     *  收入
     *  婚姻
     */
    private String heightStr = "";
    /**
     * An empty string marks "not chosen" for these four fields. The submit checks test that
     * marker, and initUserData and showSinglePicker are what replace it.
     */
    private String eduStr = "";
    private String moneyStr = "";
    private String marryStr = "";

    /**
     * Set from the server image in initUserData or by a face-detection success in uploadImg; a
     * failed moderation or face check resets it to empty. An empty value blocks submit except on
     * the channel that gets a default avatar.
     */
    private String successAvatarURL = "";  //头像URL
    /**
     * Default avatars for a submit without one on the exempt channel. The random index is drawn
     * from manPicArray.length and reused for womanPicArray, so both arrays must keep the same
     * length (six each now).
     */
    int[] manPicArray = {R.mipmap.reg_head_man1,R.mipmap.reg_head_man2,
            R.mipmap.reg_head_man3,R.mipmap.reg_head_man4,
            R.mipmap.reg_head_man5,R.mipmap.reg_head_man6};
    int[] womanPicArray = {R.mipmap.reg_head_woman1,R.mipmap.reg_head_woman2,
            R.mipmap.reg_head_woman3,R.mipmap.reg_head_woman4,
            R.mipmap.reg_head_woman5,R.mipmap.reg_head_woman6};

    /**
     * Builds the screen once. initUserData is started before selectGender(GENDER_MAN) below, so a
     * prefilled gender only sticks if that callback runs after this method sets the default.
     */
    @Override
    protected void initViews() {
        // Makes the status bar see-through with dark icons; setStatebarView then sizes a spacer so
        // the content starts below the bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        setStatebarView();
        initUserData();

        //图片选择 下方弹窗
        binding.regatySelectpicrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission set depends on the API level. From 23 to 32 it is camera plus
                // READ_EXTERNAL_STORAGE. From 33 storage is split into separate image and video
                // media permissions. Below 23 permissions are granted at install, so the sheet
                // opens directly.
                if(Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                    int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                    int read = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (cameraPermission == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED) {
                        showBottomDialog();
                    } else {
                        // The explanation dialog comes first, and the system request fires only
                        // when it is dismissed; code 1111 is matched in
                        // onRequestPermissionsResult.
                        PermissionDialog.show(RegAty.this, "设置头像需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来设置头像。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ActivityCompat.requestPermissions(RegAty.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1111);
                            }
                        });
                    }
                }else if(Build.VERSION.SDK_INT >= 33){
                    int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                    int read = checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                    int readMedia = checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);
                    if (cameraPermission == PackageManager.PERMISSION_GRANTED &&
                            read == PackageManager.PERMISSION_GRANTED &&
                            readMedia == PackageManager.PERMISSION_GRANTED) {
                        showBottomDialog();
                    } else {
                        PermissionDialog.show(RegAty.this, "设置头像需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来设置头像。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ActivityCompat.requestPermissions(RegAty.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO}, 1111);
                            }
                        });
                    }
                }else{
                    showBottomDialog();
                }
            }
        });

        //点击主页
        binding.regatyHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run top to bottom and stop at the first missing item with a single toast.
                // The avatar check is skipped for the channel tested by Utils.isChannel, which
                // gets a default avatar in the branch below. City and hometown are read from view
                // text because no field holds them.
                if(successAvatarURL.equals("") && !Utils.isChannel("huawei")){
                    Toast.makeText(RegAty.this, "请添加用户头像！",Toast.LENGTH_SHORT).show();
                }else if(binding.regatyNickname.getText().toString().trim().equals("")){
                    Toast.makeText(RegAty.this, "请输入用户昵称！",Toast.LENGTH_SHORT).show();
                }else if(binding.regatyBirthday.getText().toString().trim().equals("")){
                    Toast.makeText(RegAty.this, "请选择出生年月！",Toast.LENGTH_SHORT).show();
                }else if(heightStr.equals("")){
                    Toast.makeText(RegAty.this, "请选择身高！",Toast.LENGTH_SHORT).show();
                }else if(binding.regatyCity.getText().toString().trim().equals("")){
                    Toast.makeText(RegAty.this, "请选择居住地！",Toast.LENGTH_SHORT).show();
                }else if(binding.regatyHometown.getText().toString().trim().equals("")){
                    Toast.makeText(RegAty.this, "请选择家乡！",Toast.LENGTH_SHORT).show();
                }else if(eduStr.equals("")){
                    Toast.makeText(RegAty.this, "请选择学历！",Toast.LENGTH_SHORT).show();
                }else if(moneyStr.equals("")){
                    Toast.makeText(RegAty.this, "请选择收入！",Toast.LENGTH_SHORT).show();
                }else if(marryStr.equals("")){
                    Toast.makeText(RegAty.this, "请选择婚姻状况！",Toast.LENGTH_SHORT).show();
                }else if(loveTarget == null){
                    Toast.makeText(RegAty.this, "请选择恋爱目标！",Toast.LENGTH_SHORT).show();
                }else if(favoriteCount == 0){
                    Toast.makeText(RegAty.this, "请选择兴趣爱好！",Toast.LENGTH_SHORT).show();
                }else{
                    // Reached only with an empty avatar on the exempt channel. A random default
                    // picture for the current gender is decoded, saved and uploaded, and its URL
                    // goes straight to updateUserInfo without the moderation and face steps used
                    // in uploadImg.
                    if(successAvatarURL.equals("") && Utils.isChannel("huawei")){
                        Random random = new Random();
                        // nextInt(6) returns 0 to 5, a valid index into either six-entry array.
                        int num = random.nextInt(manPicArray.length);
                        Bitmap headBit;
                        if(GENDER_MAN == myGender){
                            headBit = BitmapFactory.decodeResource(getResources(), manPicArray[num]);
                        }else{
                            headBit = BitmapFactory.decodeResource(getResources(), womanPicArray[num]);
                        }

                        LoadingDialog.show();
                        String newPath = FileUtils.saveBitmapFile(headBit).getPath();   //待上传的照片
                        // The object key ends in userId_millis.jpg (user 42 at millis 1000 gives
                        // 42_1000.jpg), so repeat uploads get distinct keys unless made in the
                        // same millisecond.
                        UploadFile2Tencent.uploadFile(newPath, "xinmi-app/header/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + ".jpg",  new UploadFile2Tencent.UploadFileCallback() {
                            @Override
                            public void onSuccess(String url) {
                                updateUserInfo(url);
                            }
                            @Override
                            public void onFail() {
                                // Runs the dialog and toast calls on the main thread whatever
                                // thread the upload callback uses.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.dismiss();
                                        Toast.makeText(RegAty.this, "文件保存失败！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }else{
                        updateUserInfo(successAvatarURL);
                    }
                }
            }
        });

        //返回
        binding.regatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //默认男角色
        selectGender(GENDER_MAN);

        //选择女
        binding.regatyGenderwomanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectGender(GENDER_WOMAN);
            }
        });

        //选择男
        binding.regatyGendermanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectGender(GENDER_MAN);
            }
        });

        //透明度 初始完全透明
        binding.regatyTitlebarll.getBackground().setAlpha(0);
        binding.regatyTitlebarBottomline.getBackground().setAlpha(0);
        //监听滚动 渐变头部
        binding.regatyScrollview.setOnScrollListener(new ScrollDistanceScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Below the threshold the title text is hidden and alpha grows linearly; at or
                // past it the bar and divider are opaque and the title shows.
                if(scrollY < showTitlebarDistance){
                    // The division is done first as integers. With 100 the factor is 2, so scrollY
                    // 50 gives alpha 100. A distance above 255 would make the factor 0 and keep
                    // the bar transparent until the threshold.
                    int alpha = scrollY * (255 / showTitlebarDistance);
                    binding.regatyTitlebarll.getBackground().setAlpha(alpha);
                    binding.regatyTitlebarBottomline.getBackground().setAlpha(alpha);
                    binding.regatyTitle.setVisibility(View.GONE);
                }else{
                    binding.regatyTitlebarll.getBackground().setAlpha(255);
                    binding.regatyTitlebarBottomline.getBackground().setAlpha(255);
                    binding.regatyTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        //出生年月
        binding.regatyBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBirthdayPicker();
            }
        });

        //身高 点击
        binding.regatyHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ITEM_ constants are declared near showSinglePicker; the one passed here
                // selects both the data and the field that receives the result.
                showSinglePicker(ITEM_HEIGHT);
            }
        });

        //婚姻 点击
        binding.regatyMarry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSinglePicker(ITEM_MARRY);
            }
        });

        //学历 点击
        binding.regatyEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSinglePicker(ITEM_EDUCATION);
            }
        });

        //收入 点击
        binding.regatyMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSinglePicker(ITEM_MONEY);
            }
        });

        //居住地 点击
        binding.regatyCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both address rows share one dialog; the TextView passed in picks the title and
                // receives the chosen value.
                showAddressPicker(binding.regatyCity);
            }
        });

        //家乡 点击
        binding.regatyHometown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddressPicker(binding.regatyHometown);
            }
        });

        //点击兴趣爱好
        binding.regatyFavoritell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without a result. Chosen hobbies come back through getFavoriteList in
                // onResume when this screen shows again.
                Intent fa = new Intent(RegAty.this, FavoriteAty.class);
                startActivity(fa);
            }
        });
        //重选兴趣爱好
        binding.regatyRefavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent fa = new Intent(RegAty.this, FavoriteAty.class);
                startActivity(fa);
            }
        });
        //选择昵称 变粗控制
        binding.regatyNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Bold only while there is text, matching how filled rows are styled elsewhere on
                // the form.
                if(s.length()>0){
                    binding.regatyNickname.getPaint().setFakeBoldText(true);
                }else{
                    binding.regatyNickname.getPaint().setFakeBoldText(false);
                }
            }
        });
        //点击恋爱目标
        binding.regatyLovetargetrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent lt = new Intent(RegAty.this, LoveTargetAty.class);
                // The chosen goal comes back in onActivityResult under REQUEST_CODE_LOVETARGET.
                startActivityForResult(lt, REQUEST_CODE_LOVETARGET);
            }
        });
    }

    /**
     * Handles only request 1111 from the avatar row. Only the first entry of grantResults, the
     * camera permission in both request arrays, is tested for success.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1111){
            // An empty grantResults, which the platform delivers when the request is interrupted,
            // takes the failure branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                showBottomDialog();
            }else{  //在申请权限弹框显示 禁止后 不再允许
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // flag turns true if any requested permission is still denied and its
                    // rationale is no longer offered, meaning the user chose not to be asked
                    // again. In that case the app's own system settings page is opened through a
                    // package URI, since a new request would not show a prompt.
                    boolean  flag = false;
                    for (String permission : permissions) {
                        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permission)) {
                            flag = true;
                        }
                    }
                    if(flag){
                        Toast.makeText(RegAty.this,"权限获取失败,请手动开启！",Toast.LENGTH_SHORT).show();
                        //跳转到设置页面
                        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(i);
                    }else{
                        Toast.makeText(RegAty.this,"权限获取失败！",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    //其他 禁止即为禁止
                    Toast.makeText(RegAty.this,"权限获取失败！",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 出生年月
     */
    private void showBirthdayPicker() {
        // All three picker kinds share the picker_dialog_view layout; each method unhides only its
        // own wheel widget.
        AlertDialog.Builder builder = new AlertDialog.Builder(RegAty.this, R.style.TipDialog);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.picker_dialog_view, null);
        TextView picker_ok = view.findViewById(R.id.picker_ok);
        TextView picker_title = view.findViewById(R.id.picker_title);
        TextView picker_cancel = view.findViewById(R.id.picker_cancel);
        DateWheelLayout picker_date = view.findViewById(R.id.picker_date);
        picker_date.setVisibility(View.VISIBLE);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        // Not cancelable, so back and outside taps do nothing. The dialog closes only through the
        // two buttons, and both reset tempResult for the next picker.
        dialog.setCancelable(false);
        dialog.show();

        // The range runs from 80 years before today to 18 years before, so selectable birthdays
        // fall between ages 18 and 80. The wheel opens on 25 years ago.
        picker_date.setDateMode(0);
        picker_date.setRange(DateEntity.yearOnFuture(-80), DateEntity.yearOnFuture(-18));
        picker_date.setDefaultValue(DateEntity.yearOnFuture(-25));
        picker_date.setDateFormatter(new UnitDateFormatter());

        picker_date.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // Ignores selections that arrive while this dialog is not showing, so they cannot
                // overwrite tempResult for another picker.
                if(dialog.isShowing()){
                    String monthSeparator = "-";
                    String daySeparator = "-";
                    // Single-digit parts get a leading zero: year Y, month 3, day 7 becomes
                    // Y-03-07, the yyyy-MM-dd form initUserData also stores in myBirthday.
                    if(month < 10){
                        monthSeparator = "-0";
                    }
                    if(day < 10){
                        daySeparator = "-0";
                    }
                    tempResult = year + monthSeparator + month + daySeparator + day;
                }
            }
        });
        picker_title.setText("出生年月");
        picker_cancel.setOnClickListener(new View.OnClickListener() {   //取消
            @Override
            public void onClick(View v) {
                tempResult = "";
                dialog.dismiss();
            }
        });
        picker_ok.setOnClickListener(new View.OnClickListener() {  //确定
            @Override
            public void onClick(View v) {
                binding.regatyBirthday.getPaint().setFakeBoldText(true);
                // A wheel that was never moved fires no selection, so the default date 25 years
                // back is formatted here with the same zero padding.
                if(tempResult.equals("")){
                    String monthSeparator = "-";
                    String daySeparator = "-";
                    if(DateEntity.yearOnFuture(-25).getMonth() < 10){
                        monthSeparator = "-0";
                    }
                    if(DateEntity.yearOnFuture(-25).getDay() < 10){
                        daySeparator = "-0";
                    }
                    tempResult = DateEntity.yearOnFuture(-25).getYear() + monthSeparator + DateEntity.yearOnFuture(-25).getMonth() + daySeparator + DateEntity.yearOnFuture(-25).getDay();
                }

                myBirthday = tempResult;

                // The padded string splits on "-" into exactly three parts, so Y-03-07 displays as
                // year, 03 month, 07 day, the same style timeFormat gives prefilled birthdays.
                String[] strArray = tempResult.split("-");
                binding.regatyBirthday.setText(strArray[0]+"年"+strArray[1]+"月"+strArray[2]+"日");
                tempResult = "";  //清空临时数据
                dialog.dismiss();
            }
        });
    }

    /**
     * 居住地和家乡选择 多列选择器
     */
    private void showAddressPicker(TextView tv) {
        AlertDialog.Builder builder = new AlertDialog.Builder(RegAty.this, R.style.TipDialog);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.picker_dialog_view, null);
        TextView picker_ok = view.findViewById(R.id.picker_ok);
        TextView picker_title = view.findViewById(R.id.picker_title);
        TextView picker_cancel = view.findViewById(R.id.picker_cancel);
        LinkageWheelLayout picker_multi = view.findViewById(R.id.picker_multi);
        picker_multi.setVisibility(View.VISIBLE);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();

        // A new provider is created for each dialog. The fallback on confirm reads the first entry
        // of the first column and the first entry linked to it.
        AddressPickerProvider provider = new AddressPickerProvider();
        //数据源
        picker_multi.setData(provider);
        picker_multi.setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object first, Object second, Object third) {
                if(dialog.isShowing()){
                    // Only the first two columns are kept, joined by "-", so first "A" and second
                    // "B" give "A-B"; the third value is ignored.
                    tempResult = first.toString() + "-" + second.toString();
                }
            }
        });
        // Compares the view reference, not its text, to choose the title.
        picker_title.setText(tv == binding.regatyHometown ? "家乡" : "居住地");

        picker_cancel.setOnClickListener(new View.OnClickListener() {   //取消
            @Override
            public void onClick(View v) {
                tempResult = "";
                dialog.dismiss();
            }
        });
        picker_ok.setOnClickListener(new View.OnClickListener() {  //确定
            @Override
            public void onClick(View v) {
                tv.getPaint().setFakeBoldText(true);
                if(tempResult.equals("")){
                    // Used when the wheel was never moved: index 0 of the first column plus index
                    // 0 of the second column linked to it.
                    tempResult = provider.provideFirstData().get(0) + "-" + provider.linkageSecondData(0).get(0);
                }
                // Only the TextView is written. No field mirrors city or hometown, so the submit
                // check and updateUserInfo read this text back.
                tv.setText(tempResult);
                tempResult = "";  //清空临时数据
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择性别 1:男 2:女
     */
    private void selectGender(int myGender) {
        // Stores the value used by submit and by the default-avatar choice, then swaps both icons
        // so one shows selected. Any value other than GENDER_MAN, such as 2 or 3, shows as female.
        this.myGender = myGender;
        if(myGender == GENDER_MAN){  //男
            binding.regatyGendermanIv.setImageResource(R.mipmap.reg_gender_man_sel);
            binding.regatyGenderwomanIv.setImageResource(R.mipmap.reg_gender_woman);
        }else{  //女
            binding.regatyGendermanIv.setImageResource(R.mipmap.reg_gender_man);
            binding.regatyGenderwomanIv.setImageResource(R.mipmap.reg_gender_woman_sel);
        }
    }

    /**
     * 设置状态栏View 高低
     */
    private void setStatebarView() {
        // Sizes a placeholder view to the status bar height, because the translucent bar set in
        // initViews lets content draw underneath it.
        int hei = Utils.getStatusBarHeight(RegAty.this);
        ViewGroup.LayoutParams titlebarParams = binding.regatyTitlebar.getLayoutParams();
        titlebarParams.height = hei;
        binding.regatyTitlebar.setLayoutParams(titlebarParams);
    }

    /**
     * 自定义照片裁剪
     * @param path 照片路径
     */
    private void photoCrop(String path) {
        // CropImageAty receives the source path as cropImagePath and returns its output path as
        // cropImagePathResult, handled in onActivityResult.
        Intent cr = new Intent(RegAty.this, CropImageAty.class);
        cr.putExtra("cropImagePath", path);
        startActivityForResult(cr, REQUEST_CODE_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not tested; a non-null data Intent alone marks a finished crop or
        // love-target pick.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_CROP && data != null){
            String imagePath = data.getStringExtra("cropImagePathResult");
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            uploadImg(bitmap);
        }

        //选择恋爱目标
        if(requestCode == REQUEST_CODE_LOVETARGET && data != null){
            // The DateItem is kept in loveTarget for the submit check, and its title is shown in
            // bold on the row.
            loveTarget = (DateItem) data.getSerializableExtra("lovetarget");
            binding.regatyLovetargettv.getPaint().setFakeBoldText(true);
            binding.regatyLovetargettv.setText(loveTarget.getTitle());
        }
    }

    /**
     * 上传头像图片
     * @param bit 待上传图片
     */
    private void uploadImg(Bitmap bit) {
        // Saves the bitmap to a file, uploads it, runs moderation on the uploaded URL and, if it
        // passes, face detection. Only a face-detection success sets successAvatarURL and shows
        // the picture.
        LoadingDialog.show();
        String newPath = FileUtils.saveBitmapFile(bit).getPath();   //待上传的照片
        UploadFile2Tencent.uploadFile(newPath, "xinmi-app/header/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + ".jpg",  new UploadFile2Tencent.UploadFileCallback() {
            @Override
            public void onSuccess(String url) {
                try {
                    TencentModeration.check(0, url, new TencentModeration.TMResultCallback() {
                        @Override
                        public void result(boolean isPassed, String explain) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                    // The placeholder background goes back as soon as moderation
                                    // answers, so a failed check leaves no earlier picture
                                    // showing. The real image loads only after face detection
                                    // succeeds.
                                    Glide.with(RegAty.this).load(R.mipmap.reg_head_bg).into(binding.regatyHeadpic);
                                    if(isPassed){
                                        // success receives its own url argument, and that value,
                                        // not the uploaded one, becomes the avatar URL.
                                        TencentDetectFace.detectFace(RegAty.this, url, new TencentDetectFace.DetectFaceCallback() {
                                            @Override
                                            public void success(String url) {
                                                successAvatarURL = url;
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Glide.with(RegAty.this).load(successAvatarURL).into(binding.regatyHeadpic);
                                                    }
                                                });
                                            }
                                            @Override
                                            public void fail() {
                                                successAvatarURL = "";
                                            }
                                        });
                                    }else{
                                        // A rejected image is deleted from storage, and the
                                        // moderation explanation is shown as the toast.
                                        successAvatarURL = "";
                                        UploadFile2Tencent.deleteFile(url);  //删除照片
                                        Toast.makeText(RegAty.this, explain, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                }
            }
            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        Toast.makeText(RegAty.this, "文件保存失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 修改用户个人信息
     */
    private void updateUserInfo(String fileId) {
        // fileId carries the avatar URL, from successAvatarURL or from the default-avatar upload.
        // Gender goes as a string, e.g. "1", and birthday as myBirthday in yyyy-MM-dd.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
            params.put("fileId", fileId);
            params.put("gender", ""+myGender);
            params.put("nickname", binding.regatyNickname.getText().toString().trim());
            params.put("birthday", myBirthday);
            params.put("hometown", binding.regatyHometown.getText().toString().trim());
            params.put("city", binding.regatyCity.getText().toString().trim());
            params.put("height", heightStr);
            params.put("emotion", marryStr);
            params.put("education", eduStr);
            params.put("income", moneyStr);
        } catch (JSONException e) {
            // JSONObject.put throws only for a null key or a non-finite number, and neither occurs
            // here, so this rethrow is not expected to run.
            throw new RuntimeException(e);
        }

        // Success goes on to getUserInfo, and moving to MainActivity happens only in that
        // callback. On failure nothing is shown here and the form stays open.
        XMHTTP.jsonPost(Constant.UPDATE_USERINFO, params.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                //talking data 注册信息
                TalkingDataSDK.onRegister(SPUtils.getUserId(), null, null);
                getUserInfo();
            }
            @Override
            public void failure(String code, String msg) {

            }
        });

    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(){
        // Reloads the just-saved profile and caches it with SPUtils.setUserInfo before
        // MainActivity starts, so later screens read the updated values.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, params.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                SPUtils.setUserInfo(data.toString());
                //主渠道
                if(Utils.isChannel("official")){
                    //百度统计
                    BaiduAction.logAction("REGISTER");
                }

                // After starting MainActivity, this screen finishes and asks ActivityManager to
                // close LoginAty and PrivacyAty by class name, so the login flow is not left on
                // the back stack.
                Intent ma = new Intent(RegAty.this, MainActivity.class);
                startActivity(ma);
                finish();
                ActivityManager.finishOneActivity(LoginAty.class.getName());
                ActivityManager.finishOneActivity(PrivacyAty.class.getName());
            }
            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Both picker buttons dismiss the sheet as soon as the selector is started. Results arrive
     * later in the callbacks and lead to photoCrop.
     */
    private void showBottomDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(RegAty.this, R.style.BottomSheetDialog);
        View bottomView = View.inflate(RegAty.this, R.layout.select_photo_view, null);
        TextView takePhoto = bottomView.findViewById(R.id.spv_takephoto);
        TextView album = bottomView.findViewById(R.id.spv_album);
        TextView cancel = bottomView.findViewById(R.id.spv_cancel);
        LinearLayout headmodel_ll = bottomView.findViewById(R.id.spv_headmodel_ll);

        headmodel_ll.setVisibility(View.VISIBLE);
        takePhoto.setOnClickListener(new View.OnClickListener() {   //拍照
            @Override
            public void onClick(View v) {
                //选择器
                PictureSelector.create(RegAty.this)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Exactly one result starts the crop; an empty or larger result is
                                // ignored.
                                if(result.size() == 1){
                                    photoCrop(result.get(0).getPath());
                                }
                            }
                            @Override
                            public void onCancel() {

                            }
                        });
                bottomSheetDialog.dismiss();
            }
        });

        album.setOnClickListener(new View.OnClickListener() {  //相册
            @Override
            public void onClick(View view) {
                //选择器
                PictureSelector.create(RegAty.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                if(result.size() == 1){
                                    photoCrop(result.get(0).getPath());
                                }
                            }
                            @Override
                            public void onCancel() {

                            }
                        });
                bottomSheetDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {  //取消
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        // 设置Content_Vie
        bottomSheetDialog.setContentView(bottomView);
        bottomSheetDialog.show();
    }

    /**
     * Runs after initViews on first show and again on return from FavoriteAty, so favoriteCount
     * and the tag grid follow the server after each edit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getFavoriteList();
    }

    /**
     * 获取兴趣列表
     */
    private void getFavoriteList(){
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Each element of list parses to a Favorite group whose inner list holds interests with a
        // selected flag. Only selected names are kept, in server order: groups [a selected, b] and
        // [c selected] give [a, c].
        XMHTTP.jsonPost(Constant.FAVORITE_LIST, params.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                ArrayList<String> myFavorites = new ArrayList<>();
                try {
                    JSONArray list = data.getJSONArray("list");
                    for(int i=0;i<list.length();i++){
                        Favorite fa = new Gson().fromJson(list.get(i).toString(), Favorite.class);
                        for(int j=0;j<fa.getList().size();j++){
                            if(fa.getList().get(j).isSelected()){
                                myFavorites.add(fa.getList().get(j).getInterestName());
                            }
                        }
                    }
                    setFavoriteView(myFavorites);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * 展示兴趣爱好
     */
    private void setFavoriteView(ArrayList<String> favorites) {
        // An empty list shows the add row and hides the reselect button and tag grid; a non-empty
        // one does the reverse. favoriteCount is set in both branches, so clearing every hobby
        // blocks submit again.
        if(favorites.size() == 0){
            favoriteCount = 0;
            binding.regatyFavoritell.setVisibility(View.VISIBLE);
            binding.regatyRefavorite.setVisibility(View.GONE);
            binding.regatyFavoriteTaggv.setVisibility(View.GONE);
        }else{
            favoriteCount = favorites.size();
            binding.regatyFavoritell.setVisibility(View.GONE);
            binding.regatyRefavorite.setVisibility(View.VISIBLE);
            binding.regatyFavoriteTaggv.setVisibility(View.VISIBLE);
            // A new adapter is built on each refresh and captures this favorites list.
            binding.regatyFavoriteTaggv.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return favorites.size();
                }

                @SuppressLint("SetTextI18n")
                @Override
                public View getView(int position, View view, ViewGroup viewGroup) {
                    // A new view is inflated for every position; the recycled view argument is not
                    // used.
                    View inflate = View.inflate(RegAty.this, R.layout.editinfo_favorite_item_view, null);
                    TextView name = inflate.findViewById(R.id.favoriteitemview_name);
                    name.setText(favorites.get(position));
                    int scrw = Resources.getSystem().getDisplayMetrics().widthPixels;
                    ViewGroup.LayoutParams layoutParams = name.getLayoutParams();
                    // Each tag gets a third of the screen width after 42 dp of padding. A 1080 px
                    // screen where dip2px(42) is 126 gives (1080 - 126) / 3 = 318 px.
                    layoutParams.width = (scrw - Utils.dip2px(RegAty.this, 42)) / 3;
                    name.setLayoutParams(layoutParams);

                    return inflate;
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }
            });
        }
    }

    //ITEM
    private final int ITEM_CITY = 0;
    /**
     * Picker kinds for showSinglePicker and getPickerData; only education, money, height and marry
     * have cases in their switches.
     */
    private final int ITEM_EDUCATION = 1;
    private final int ITEM_WORK = 2;
    private final int ITEM_MONEY = 3;
    private final int ITEM_HOME = 4;
    private final int ITEM_HEIGHT = 5;
    private final int ITEM_WEIGHT = 6;
    private final int ITEM_MARRY = 7;

    /**
     * Picker选择控件
     */
    private void showSinglePicker(int item) {
        // One wheel dialog serves four fields: item picks the option list and title here and the
        // target field on confirm.
        AlertDialog.Builder builder = new AlertDialog.Builder(RegAty.this, R.style.TipDialog);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.picker_dialog_view, null);
        TextView picker_ok = view.findViewById(R.id.picker_ok);
        TextView picker_title = view.findViewById(R.id.picker_title);
        TextView picker_cancel = view.findViewById(R.id.picker_cancel);
        WheelView picker_single = view.findViewById(R.id.picker_single);
        picker_single.setVisibility(View.VISIBLE);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();

        // Stays empty for an item with no case below.
        ArrayList<String> tempList = new ArrayList<>();
        /**
         * 身高
         * 学历
         * 收入
         * 婚姻
         */
        switch (item){
            case ITEM_EDUCATION:   //学历
                tempList = getPickerData(item);
                picker_title.setText("选择我的学历");
                break;
            case ITEM_MONEY:  //收入
                tempList = getPickerData(item);
                picker_title.setText("选择我的月收入");
                break;
            case ITEM_HEIGHT:  //身高
                // Height options are generated, 140 to 220 inclusive, 81 entries; the other lists
                // come from the bundled JSON through getPickerData.
                for(int i=140;i<=220;i++){
                    tempList.add(i + "");
                }
                picker_title.setText("选择我的身高");
                break;
            case ITEM_MARRY:  //婚姻状况
                tempList = getPickerData(item);
                picker_title.setText("选择我的婚姻状况");
                break;
        }
        // Non-cyclic, so the list has fixed ends, and the confirm fallback takes index 0, e.g. 140
        // for height.
        picker_single.setCyclicEnabled(false);
        picker_single.setData(tempList);
        // tempList is reassigned in the switch, and an anonymous class can only capture
        // effectively final locals, hence this copy.
        final ArrayList<String> finalTempList = tempList;
        picker_single.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {
            }
            @Override
            public void onWheelSelected(WheelView view, int position) {
                if(dialog.isShowing()){
                    // Stores the display string at that position, which is the exact value later
                    // sent to the server.
                    tempResult = finalTempList.get(position);
                }
            }
            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {
            }
            @Override
            public void onWheelLoopFinished(WheelView view) {
            }
        });
        picker_cancel.setOnClickListener(new View.OnClickListener() {   //取消
            @Override
            public void onClick(View v) {
                tempResult = "";
                dialog.dismiss();
            }
        });
        picker_ok.setOnClickListener(new View.OnClickListener() {  //确定
            @Override
            public void onClick(View v) {
                // A wheel that was never moved reports nothing, so the first option is taken.
                if(tempResult.equals("")){
                    tempResult = finalTempList.get(0);
                }

                /**
                 * 身高
                 * 学历
                 * 收入
                 * 婚姻
                 */
                switch (item){
                    case ITEM_EDUCATION:   //学历
                        eduStr = tempResult;
                        binding.regatyEducation.getPaint().setFakeBoldText(true);
                        binding.regatyEducation.setText(eduStr);
                        break;
                    case ITEM_MONEY:  //收入
                        moneyStr = tempResult;
                        binding.regatyMoney.getPaint().setFakeBoldText(true);
                        binding.regatyMoney.setText(moneyStr);
                        break;
                    case ITEM_HEIGHT:  //身高
                        heightStr = tempResult;
                        binding.regatyHeight.getPaint().setFakeBoldText(true);
                        binding.regatyHeight.setText(heightStr);
                        break;
                    case ITEM_MARRY:  //婚姻状况
                        marryStr = tempResult;
                        binding.regatyMarry.getPaint().setFakeBoldText(true);
                        binding.regatyMarry.setText(marryStr);
                        break;
                }
                // Cleared after every confirm so the next picker, of any kind, starts with no
                // stale value.
                tempResult = "";  //清空临时数据
                dialog.dismiss();
            }
        });
    }

    /**
     * 读取JSON文件 返回数据
     */
    private ArrayList<String> getPickerData(int item) {
        // Reads single_picker_info.json from assets on each call and returns the string form of
        // each element in the array for the item. On a JSONException, such as a missing key or bad
        // JSON, the trace is printed and the entries added so far are returned, possibly none.
        ArrayList<String> strList = new ArrayList<>();
        try {
            String jsonStr = ReadAssetsJson.getJson(this, "single_picker_info.json");
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray optionArray = null;
            switch (item){
                case ITEM_EDUCATION:   //学历
                    optionArray = jsonObject.getJSONArray("education");
                    break;
                case ITEM_MONEY:  //收入
                    optionArray = jsonObject.getJSONArray("money");
                    break;
                case ITEM_HEIGHT:  //身高
                    //未处理
                    break;
                case ITEM_MARRY:  //婚姻状况
                    optionArray = jsonObject.getJSONArray("marry");
                    break;
            }

            for(int i=0;i<optionArray.length();i++){
                strList.add(optionArray.get(i).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strList;
    }


    /**
     * 初始化填充我的个人资料
     */
    private void initUserData(){
        // Prefills only fields the server already has. Empty strings, a zero gender or height, and
        // birthdays under 18 years leave a field unset, so the submit checks still ask for it.
        // Height, education, income and marital status also set their fields, because submit reads
        // those and not the view text.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, params.toString(), false, new XMHTTP.HttpCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(String msg, JSONObject data) {
                //对象整体赋值
                UserDetail ui = new Gson().fromJson(data.toString(), UserDetail.class);
                //头像
                if(!ui.getImage().equals("")){
                    // An avatar already on the server counts as valid without the moderation and
                    // face steps.
                    successAvatarURL = ui.getImage();
                    Glide.with(RegAty.this).load(successAvatarURL).into(binding.regatyHeadpic);
                }
                //昵称
                if(!ui.getNickname().equals("")){
                    binding.regatyNickname.getPaint().setFakeBoldText(true);
                    binding.regatyNickname.setText(ui.getNickname());
                }
                //性别
                if(ui.getGender() > 0){
                    // A positive gender code replaces the default set in initViews.
                    selectGender(ui.getGender());
                }
                //生日
                if(time2age(ui.getBaseInfo().getBirthday()) >= 18){
                    // Stored as yyyy-MM-dd for the request and shown as year/month/day text, both
                    // computed in the device time zone.
                    myBirthday = timeFormat(ui.getBaseInfo().getBirthday(), "yyyy-MM-dd");
                    binding.regatyBirthday.getPaint().setFakeBoldText(true);
                    binding.regatyBirthday.setText(timeFormat(ui.getBaseInfo().getBirthday(), "yyyy年MM月dd日"));
                }
                //身高
                if(ui.getBaseInfo().getHeight() > 0){
                    // The height number becomes a string such as "170", the same form the height
                    // picker produces.
                    heightStr = ui.getBaseInfo().getHeight() + "";
                    binding.regatyHeight.getPaint().setFakeBoldText(true);
                    binding.regatyHeight.setText(heightStr);
                }
                //居住地
                if(!ui.getBaseInfo().getCity().equals("")){
                    binding.regatyCity.getPaint().setFakeBoldText(true);
                    binding.regatyCity.setText(ui.getBaseInfo().getCity());
                }
                //家乡
                if(!ui.getBaseInfo().getHometown().equals("")){
                    binding.regatyHometown.getPaint().setFakeBoldText(true);
                    binding.regatyHometown.setText(ui.getBaseInfo().getHometown());
                }
                //学历
                if(!ui.getBaseInfo().getEducation().equals("")){
                    eduStr = ui.getBaseInfo().getEducation();
                    binding.regatyEducation.getPaint().setFakeBoldText(true);
                    binding.regatyEducation.setText(eduStr);
                }
                //收入
                if(!ui.getBaseInfo().getIncome().equals("")){
                    moneyStr = ui.getBaseInfo().getIncome();
                    binding.regatyMoney.getPaint().setFakeBoldText(true);
                    binding.regatyMoney.setText(moneyStr);
                }
                //收入
                if(!ui.getBaseInfo().getIncome().equals("")){
                    moneyStr = ui.getBaseInfo().getIncome();
                    binding.regatyMoney.getPaint().setFakeBoldText(true);
                    binding.regatyMoney.setText(moneyStr);
                }
                //婚姻
                if(!ui.getBaseInfo().getEmotion().equals("")){
                    // The server's emotion value fills marryStr, which updateUserInfo sends back
                    // as emotion.
                    marryStr = ui.getBaseInfo().getEmotion();
                    binding.regatyMarry.getPaint().setFakeBoldText(true);
                    binding.regatyMarry.setText(marryStr);
                }
            }
            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * 毫秒转化成时间格式的字符串
     */
    private String timeFormat(long timeStamp,String format) {
        // 定义一个SimpleDateFormat，指定要转换的日期格式
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // 创建一个 Calendar 对象，并使用 setTimeInMillis 方法将时间戳转换为 Date 对象
        Calendar calendar = Calendar.getInstance();
        // SimpleDateFormat uses the device default time zone and locale, so one timestamp can give
        // a different calendar day on devices in other zones.
        calendar.setTimeInMillis(timeStamp);
        // 使用 SimpleDateFormat 的 format 方法将时间戳转换为字符串
        return sdf.format(calendar.getTime());
    }

    /**
     * 根据时间戳返回年龄
     * @param timestamp 时间戳（毫秒）
     */
    private int time2age(long timestamp) {
        // Counts whole years: the year difference, minus one if this year's birthday has not come
        // yet. Born month 6 day 15 of year Y, on month 6 day 10 of Y+24 gives 24 - 1 = 23; on day
        // 15 it gives 24.
        Date birthday = new Date(timestamp);
        // 获取当前日期
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        // The +1 turns Calendar's zero-based month into 1 to 12. Both sides get the same shift, so
        // the comparison below is not affected.
        int nowMonth = now.get(Calendar.MONTH) + 1;
        int nowDayOfMonth = now.get(Calendar.DAY_OF_MONTH);

        // 获取出生日期
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int birthYear = birth.get(Calendar.YEAR);
        int birthMonth = birth.get(Calendar.MONTH) + 1;
        int birthDayOfMonth = birth.get(Calendar.DAY_OF_MONTH);

        // 计算年龄
        int age = nowYear - birthYear;

        // 如果当前月份小于出生月份，或者当前月份等于出生月份但当前日期小于出生日期，则年龄减1
        if (nowMonth < birthMonth || (nowMonth == birthMonth && nowDayOfMonth < birthDayOfMonth)) {
            age--;
        }
        return age;
    }
}
