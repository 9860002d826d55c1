/*
 * Shows one verification page for an AuthType passed in the intent extra "authInfo". The user
 * picks or shoots a single photo, which is uploaded, checked by image moderation and then posted
 * to the endpoint for that type. initViews builds the page from the record's status (0, 1 or 3),
 * and setTipText picks the copy and authURL from the record's name. The shared authInfo object
 * holds the image field, which is empty, a local file path, or the remote URL once moderation
 * passes. Flow: picture click → permission check → showBottomDialog → picker result → commit
 * button → showTipDialog → uploadFile → moderation → commitAuthInfo → success dialog that closes
 * the page.
 */
package com.braberia.dating.my;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.AuthdetailAtyBinding;
import com.braberia.dating.model.AuthType;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.ui.CommitSucDialog;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.ui.PermissionDialog;
import com.braberia.dating.utils.FileUtils;
import com.braberia.dating.utils.GlideEngine;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.TencentModeration;
import com.braberia.dating.utils.UploadFile2Tencent;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose layout comes from AuthdetailAtyBinding through BaseActivity; all view access goes
 * through the inherited binding field.
 */
public class AuthDetailAty extends BaseActivity<AuthdetailAtyBinding> {

    /**
     * Read from the launching intent in initViews and used by nearly every method without a null
     * check, so the intent must carry it. Its image field doubles as the "has a photo" flag: the
     * empty string means no photo.
     */
    private AuthType authInfo;
    /**
     * Filled only by setTipText and read only by commitAuthInfo; it stays empty when the record's
     * name matches none of the three cases there.
     */
    private String authURL = "";

    @Override
    protected void initViews() {
        // The status bar is made translucent, so the spacer view below is given the status bar
        // height to keep the page content from sliding under it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        ViewGroup.LayoutParams params = binding.authdetailStatebar.getLayoutParams();
        params.height = Utils.getStatusBarHeight(AuthDetailAty.this);
        binding.authdetailStatebar.setLayoutParams(params);

        binding.authdetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Deserialized with getSerializableExtra, so this screen works on its own copy and changes
        // made here reach the caller only through the server call.
        authInfo = (AuthType) getIntent().getSerializableExtra("authInfo");
        // Card background: white rounded rectangle with a 30 dp radius converted to pixels by
        // Utils.dip2px.
        binding.authdetailLlbg.setBackground(getRoundRectDrawable(Color.WHITE, Utils.dip2px(AuthDetailAty.this, 30)));
        binding.authdetailTitle.setText(authInfo.getName());

        // The page label is the record's name plus a fixed suffix; onDestroy builds the same
        // string for onPageEnd, so both calls must keep matching text.
        TalkingDataSDK.onPageBegin(AuthDetailAty.this, authInfo.getName()+"页面");

        // An existing image (a URL from the server) shows the delete button and is loaded into the
        // photo view with Glide; an empty one leaves the photo area in its default state.
        if (authInfo.getImage().equals("")){
            binding.authdetailDelete.setVisibility(View.GONE);
        } else {
            binding.authdetailDelete.setVisibility(View.VISIBLE);
            Glide.with(AuthDetailAty.this).load(authInfo.getImage()).into(binding.authdetailPhoto);
        }

        // Deleting only clears the image to "" and hides the views; showTipDialog then refuses to
        // submit until a new photo is picked.
        binding.authdetailDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.authdetailPhoto.setVisibility(View.GONE);
                binding.authdetailDelete.setVisibility(View.GONE);
                authInfo.setImage("");
            }
        });

        // Status drives the commit button. 0 leads to submission through showTipDialog. 1 is under
        // review: the button only toasts, delete is hidden, and the upload area returns early. 3
        // is rejected: the reason is shown and the first click resets the page. Any other value
        // keeps the layout defaults, and no commit listener is set.
        switch (authInfo.getStatus()){
            case 0:
                // The button text colour is the literal -0x4900dc, the same value used for status
                // 3.
                binding.authdetailCommitbtn.setBackground(getRoundRectDrawable(Color.BLACK, Utils.dip2px(AuthDetailAty.this, 40)));
                binding.authdetailCommitbtn.setText("提交认证");
                binding.authdetailCommitbtn.setTextColor(-0x4900dc);
                binding.authdetailIngll.setVisibility(View.GONE);
                binding.authdetailCommitbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTipDialog();
                    }
                });
                break;
            case 1:
                binding.authdetailCommitbtn.setBackground(getRoundRectDrawable(0xffdddddd, Utils.dip2px(AuthDetailAty.this, 40)));
                binding.authdetailCommitbtn.setText("审核中");
                binding.authdetailCommitbtn.setTextColor(0xff666666);
                binding.authdetailDelete.setVisibility(View.GONE);
                binding.authdetailIngll.setVisibility(View.VISIBLE);
                binding.authdetailCommitbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(AuthDetailAty.this, "认证信息正在审核中！", Toast.LENGTH_SHORT).show();
                    }
                });

                // Empty listener; it makes the in-review banner consume clicks without acting.
                binding.authdetailIngll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                break;
            // Rejected record. The failure overlay (authdetailFailll) stays visible until a new
            // photo is picked, because both picker callbacks hide it, and showTipDialog blocks
            // submission while it is visible.
            case 3:
                binding.authdetailCommitbtn.setBackground(getRoundRectDrawable(Color.BLACK, Utils.dip2px(AuthDetailAty.this, 40)));
                binding.authdetailCommitbtn.setText("重新认证");
                binding.authdetailCommitbtn.setTextColor(-0x4900dc);
                binding.authdetailDelete.setVisibility(View.GONE);
                binding.authdetailIngll.setVisibility(View.GONE);
                binding.authdetailReasonll.setVisibility(View.VISIBLE);
                binding.authdetailFailll.setVisibility(View.VISIBLE);
                // The server's rejection reason is appended to a fixed prefix.
                binding.authdetailReasontv.setText("未通过，原因：" + authInfo.getReason());
                // The first click clears the old image and hides the reason and failure views. It
                // then swaps in a new listener, so only the second click reaches showTipDialog.
                binding.authdetailCommitbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        authInfo.setImage("");
                        binding.authdetailDelete.setVisibility(View.GONE);
                        binding.authdetailFailll.setVisibility(View.GONE);
                        binding.authdetailReasonll.setVisibility(View.GONE);
                        binding.authdetailPhoto.setVisibility(View.GONE);
                        binding.authdetailCommitbtn.setText("提交认证");
                        binding.authdetailCommitbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showTipDialog();
                            }
                        });
                    }
                });

                binding.authdetailFailll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                break;
            default:
                break;
        }

        // Picture area: does nothing while under review (status 1). Otherwise it opens the photo
        // sheet once the runtime permissions for this API level are held.
        binding.authdetailUppicrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (authInfo.getStatus() == 1){
                    return;
                }
                // API 23–32 needs CAMERA and READ_EXTERNAL_STORAGE, API 33 and up needs CAMERA
                // plus READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, and below 23 no runtime check
                // exists, so the sheet opens directly. If any permission is missing, an
                // explanation dialog is shown first.
                if (Build.VERSION.SDK_INT >=23 && Build.VERSION.SDK_INT < 33){ //android 版本在6.0~13.0
                    int cameraPermissionState = AuthDetailAty.this.checkSelfPermission(Manifest.permission.CAMERA);
                    int storagePermissionState = AuthDetailAty.this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (cameraPermissionState != PackageManager.PERMISSION_GRANTED || storagePermissionState != PackageManager.PERMISSION_GRANTED){
                        // The system request is sent from the dismiss listener, so it fires
                        // however the explanation dialog is closed. Request code 1111 is the one
                        // onRequestPermissionsResult matches.
                        PermissionDialog.show(AuthDetailAty.this, "上传图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来上传。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ActivityCompat.requestPermissions(AuthDetailAty.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1111);
                            }
                        });
                    } else {
                        showBottomDialog();
                    }

                } else if(Build.VERSION.SDK_INT >= 33){ //android 版本13.0及以上
                    int cameraPermissionState = AuthDetailAty.this.checkSelfPermission(Manifest.permission.CAMERA);
                    int readMediaImageState = AuthDetailAty.this.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                    int readMediaVideoState = AuthDetailAty.this.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);

                    if (cameraPermissionState != PackageManager.PERMISSION_GRANTED || readMediaImageState != PackageManager.PERMISSION_GRANTED || readMediaVideoState != PackageManager.PERMISSION_GRANTED){
                        PermissionDialog.show(AuthDetailAty.this, "上传图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来上传。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ActivityCompat.requestPermissions(AuthDetailAty.this, new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VIDEO
                                }, 1111);
                            }
                        });
                    } else {
                        showBottomDialog();
                    }
                } else { //android 小于6.0
                    showBottomDialog();
                }
            }
        });

        // Runs after the status switch and is the only place authURL is assigned, so it must run
        // before any submission can start.
        setTipText();

        // With a photo on screen (delete visible) or while under review, tapping opens GalleryAty
        // with a one-item list at position 0. In the other cases it runs the same permission flow
        // as the upload area. In status 3 the delete button is hidden, so a tap on the old photo
        // starts a new pick.
        binding.authdetailPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.authdetailDelete.getVisibility() == View.VISIBLE || authInfo.getStatus() == 1){
                    Intent intent = new Intent(AuthDetailAty.this, GalleryAty.class);
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(authInfo.getImage());
                    intent.putStringArrayListExtra("photoList", imgList);
                    intent.putExtra("selectPosition", 0);
                    startActivity(intent);
                } else {
                    if (Build.VERSION.SDK_INT >=23 && Build.VERSION.SDK_INT < 33){ //android 版本在6.0~13.0
                        int cameraPermissionState = AuthDetailAty.this.checkSelfPermission(Manifest.permission.CAMERA);
                        int storagePermissionState = AuthDetailAty.this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (cameraPermissionState != PackageManager.PERMISSION_GRANTED || storagePermissionState != PackageManager.PERMISSION_GRANTED){
                            PermissionDialog.show(AuthDetailAty.this, "上传图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来上传。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    ActivityCompat.requestPermissions(AuthDetailAty.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1111);
                                }
                            });
                        } else {
                            showBottomDialog();
                        }

                    } else if(Build.VERSION.SDK_INT >= 33){ //android 版本13.0及以上
                        int cameraPermissionState = AuthDetailAty.this.checkSelfPermission(Manifest.permission.CAMERA);
                        int readMediaImageState = AuthDetailAty.this.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                        int readMediaVideoState = AuthDetailAty.this.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);

                        if (cameraPermissionState != PackageManager.PERMISSION_GRANTED || readMediaImageState != PackageManager.PERMISSION_GRANTED || readMediaVideoState != PackageManager.PERMISSION_GRANTED){
                            PermissionDialog.show(AuthDetailAty.this, "上传图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来上传。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    ActivityCompat.requestPermissions(AuthDetailAty.this, new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.READ_MEDIA_IMAGES,
                                            Manifest.permission.READ_MEDIA_VIDEO
                                    }, 1111);
                                }
                            });
                        } else {
                            showBottomDialog();
                        }
                    } else { //android 小于6.0
                        showBottomDialog();
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the page-tracking span opened in initViews, using the same label.
        TalkingDataSDK.onPageEnd(AuthDetailAty.this, authInfo.getName()+"页面");
    }

    /**
     * Chooses the tip texts, the default icon, the camera hint and the submit endpoint from the
     * record's name. The three name literals here must match those in uploadFile, or the upload
     * path and the endpoint fall out of step. Tip2 and tip4 go through Html.fromHtml so the <br>
     * and bold font tags render.
     */
    private void setTipText(){
        String title = authInfo.getName();
        switch (title){
            case "学历认证":
                authURL = Constant.AUTH_EDU;
                binding.authdetailTip1.setText("认真生活的人，\n更值得被认真看见。");
                binding.authdetailTip2.setText(Html.fromHtml("为了保障平台真实性，<br>请提交<font color='#000000'><b>真实的学历资料</b></font>进行人工审核。<br>我们将根据您的实名认证信息进行匹配校验，确保资料一致。"));
                binding.authdetailTip3.setText("毕业证书或学位证书（清晰完整照片）\n确保证书姓名与实名认证一致");
                binding.authdetailTip4.setText(Html.fromHtml("提交后，工作人员将在24小时内完成审核，<br>认证成功将获得<font color='#000000'><b>【学历认证标识】</b></font>，提升个人资料可信度与匹配优先级。"));
                binding.authdetailDefaulticon.setImageResource(R.mipmap.authedu_default_icon);
                binding.authdetailCameratip.setText("上传毕业证书/学位证书照片");
                break;
            case "车辆认证":
                authURL = Constant.AUTH_CAR;
                binding.authdetailTip1.setText("品味生活，\n从一辆车开始。");
                binding.authdetailTip2.setText(Html.fromHtml("为了提高平台交友的<font color='#000000'><b>真实性和匹配效率</b></font>，<br>车辆认证将通过人工审核方式完成，并比对您的实名认证信息。"));
                binding.authdetailTip3.setText("本人名下车辆的行驶证照片（清晰完整）\n行驶证上的车主姓名需与实名认证信息一致");
                binding.authdetailTip4.setText(Html.fromHtml("提交后，我们将在24小时内完成审核，<br>认证通过后将获得<font color='#000000'><b>【车辆认证标识】</b></font>，增强资料可信度与展示吸引力。"));
                binding.authdetailDefaulticon.setImageResource(R.mipmap.authcar_default_icon);
                binding.authdetailCameratip.setText("上传行驶证照片");
                break;
            case "房产认证":
                authURL = Constant.AUTH_HOUSE;
                binding.authdetailTip1.setText("稳定生活，\n是认真关系的底气。");
                binding.authdetailTip2.setText(Html.fromHtml("为了保障平台<font color='#000000'><b>真实性与交友质量</b></font>，<br> 房产认证将通过人工审核比对您的实名认证信息与房产证信息。"));
                binding.authdetailTip3.setText("本人名下房产证照片（清晰、完整）\n房产证上的姓名需与实名认证一致");
                binding.authdetailTip4.setText(Html.fromHtml("提交后，我们将在24小时内完成人工审核，<br>认证通过后，您将获得<font color='#000000'><b>【房产认证标识】</b></font>，优先展示于资料页，增强资料信任力与匹配优势。"));
                binding.authdetailDefaulticon.setImageResource(R.mipmap.authhouse_default_icon);
                binding.authdetailCameratip.setText("上传房产证照片");
                break;
            default:break;
        }
    }

    /**
     * Builds a solid rounded-rectangle background in the given colour; the card uses a 30 dp
     * radius and the commit button 40 dp.
     */
    private GradientDrawable getRoundRectDrawable(int color, float raidus){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(raidus);
        return gradientDrawable;
    }


    /**
     * Bottom sheet with take-photo, album and cancel options. Each option dismisses the sheet
     * right after launching the picker without waiting for its result. A result stores the local
     * path in authInfo, shows the photo and the delete button, and hides the failure overlay,
     * which is what lets showTipDialog accept the submission.
     */
    private void showBottomDialog(){
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AuthDetailAty.this, R.style.BottomSheetDialog);
        View view =  View.inflate(AuthDetailAty.this, R.layout.select_photo_view, null);
        TextView takePhotoView = view.findViewById(R.id.spv_takephoto);
        TextView albumView = view.findViewById(R.id.spv_album);
        TextView cancelView = view.findViewById(R.id.spv_cancel);

        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera capture through PictureSelector, restricted to images.
                PictureSelector.create(AuthDetailAty.this)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Only a result with exactly one item is accepted; any other count
                                // leaves the current state unchanged.
                                if (result.size() == 1){
                                    authInfo.setImage(result.get(0).getPath());
                                    Glide.with(AuthDetailAty.this).load(authInfo.getImage()).into(binding.authdetailPhoto);
                                    binding.authdetailDelete.setVisibility(View.VISIBLE);
                                    binding.authdetailFailll.setVisibility(View.GONE);
                                    binding.authdetailPhoto.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                bottomSheetDialog.dismiss();
            }
        });

        albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album picker: images only, single selection, no camera tile in the grid,
                // thumbnails loaded through GlideEngine.
                PictureSelector.create(AuthDetailAty.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)//不显示默认摄像头选项
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Each pass writes result.get(0), so whatever the count, the
                                // stored image is the first item; an empty list changes nothing.
                                for (int i = 0; i < result.size(); i++) {
                                    authInfo.setImage(result.get(0).getPath());
                                    Glide.with(AuthDetailAty.this).load(authInfo.getImage()).into(binding.authdetailPhoto);
                                    binding.authdetailDelete.setVisibility(View.VISIBLE);
                                    binding.authdetailFailll.setVisibility(View.GONE);
                                    binding.authdetailPhoto.setVisibility(View.VISIBLE);
                                }
                            }
                            @Override
                            public void onCancel() {

                            }
                        });

                bottomSheetDialog.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Handles only request code 1111. Success is decided by grantResults[0], which is CAMERA in
     * both requests made here. On a denial from API 23 up, the code checks whether any permission
     * is blocked from further prompts and, if so, sends the user to the settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showBottomDialog();
            } else if (Build.VERSION.SDK_INT >= 23) {
                // 有权限没有通过，需要引导用户到设置中去设置权限
                boolean isRejected = false;
                // shouldShowRequestPermissionRationale returns false for a permission the user has
                // blocked from further prompts, and also for one that is already granted, so granted
                // ones are skipped. A single blocked one is enough to send the user to the settings page.
                for (String permission : permissions) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permission)) {
                        isRejected = true;
                    }
                }
                // The settings intent opens this app's detail page through a "package:" URI built
                // from getPackageName().
                if (isRejected) {
                    Toast.makeText(this, "权限获取失败,请手动开启！", Toast.LENGTH_SHORT).show();
                    // 跳转到app设置权限页面
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri packageUri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(packageUri);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "权限获取失败！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "权限获取失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Two guards run in order. First, a visible failure overlay (a rejected record not yet
     * re-picked) stops submission. Second, an empty image stops it. Only then does the
     * confirmation dialog appear; it is non-cancelable, so only its three buttons close it.
     */
    private void showTipDialog(){
        if (binding.authdetailFailll.getVisibility() == View.VISIBLE){
            Toast.makeText(this, "请重新上传认证图片！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (authInfo.getImage().equals("")){
            Toast.makeText(this, "请上传认证图片！", Toast.LENGTH_SHORT).show();
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView content= (TextView) dialogView.findViewById(R.id.dialog_match_content);
        TextView ok = (TextView) dialogView.findViewById(R.id.dialog_match_ok);
        TextView no = (TextView) dialogView.findViewById(R.id.dialog_match_cancel);
        ImageView close = (ImageView) dialogView.findViewById(R.id.dialog_match_close);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setView(dialogView);
        alertDialog.show();
        content.setText("提交后不可更改，确认提交认证？");
        ok.setText("确认");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog before starting the upload, so the loading dialog
                // shown by uploadFile is not stacked under it.
                alertDialog.dismiss();
                uploadFile();
            }
        });
        no.setText("取消");
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // The window width is widened to MATCH_PARENT after show(), on the dialog's own window
        // attributes.
        WindowManager.LayoutParams dialogParams = alertDialog.getWindow().getAttributes();
        dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        alertDialog.getWindow().setAttributes(dialogParams);

    }

    /**
     * Shows a loader and uploads the local file under a key built from the type, user id and
     * current time. Moderation then runs on the returned URL, and only a passing image is
     * submitted. Example: name "车辆认证", user id 42, time 1000 and file "IMG_1.jpg" give a key
     * ending in "authentication/car/image/android/42_1000.jpg". The extension, dot included, is
     * taken from the last '.' in the file name.
     */
    private void uploadFile() {

        LoadingDialog.show(AuthDetailAty.this, "正在上传...");
        File file = FileUtils.getFileFromPath(authInfo.getImage());
        String objectKey;
        String modelType="";
        // The name-to-folder mapping mirrors setTipText. An unmatched name leaves modelType empty,
        // which produces an empty path segment ("authentication//image").
        switch (authInfo.getName()){
            case "房产认证":
                modelType = "house";
                break;
            case "学历认证":
                modelType = "education";
                break;
            case "车辆认证":
                modelType= "car";
                break;
            default:break;
        }

        objectKey = "xinmi-app/authentication/"+modelType+"/image/android/" + SPUtils.getUserId()
                + "_" + System.currentTimeMillis() + file.getName().substring(file.getName().lastIndexOf("."));
        // UI work in these callbacks is posted with runOnUiThread, so it runs on the main thread
        // whichever thread the helper calls back on.
        UploadFile2Tencent.uploadFile(file, objectKey, new UploadFile2Tencent.UploadFileCallback() {
            @Override
            public void onSuccess(String url) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loader text changes to the review message while moderation runs on
                        // the uploaded URL.
                        LoadingDialog.show(AuthDetailAty.this, "正在审核...");
                    }
                });
                ArrayList<String> picURLs = new ArrayList<>();
                picURLs.add(url);
                // The single URL is wrapped in a list because checkMultipleImage takes a list; the
                // same list is reused to delete the uploaded objects if the check fails.
                TencentModeration.checkMultipleImage(picURLs, new TencentModeration.TMResultCallback() {
                    @Override
                    public void result(boolean result, String imgUrl) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                // On a pass, the image field is overwritten with the remote URL,
                                // so commitAuthInfo sends the URL rather than the local path. On a
                                // failure, the uploaded objects are deleted and the field keeps
                                // the local path, so confirming again uploads the same file.
                                if (result){
                                    authInfo.setImage(url);
                                    commitAuthInfo();
                                } else {
                                    for (int i=0;i<picURLs.size();i++){
                                        UploadFile2Tencent.deleteFile(picURLs.get(i));
                                    }
                                    Toast.makeText(AuthDetailAty.this, "图片内容违规！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                });
            }

            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Upload failure only closes the loader and toasts; the local path stays
                        // in authInfo, so the user can confirm again.
                        LoadingDialog.dismiss();
                        Toast.makeText(AuthDetailAty.this, "图片上传失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }



    /**
     * Posts {"userId", "image"} as JSON to the endpoint picked in setTipText; by this point image
     * holds the moderated URL. A JSONException from put is rethrown unchecked. On success,
     * dismissing the confirmation dialog finishes the activity, which also ends page tracking in
     * onDestroy.
     */
    private void commitAuthInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("image", authInfo.getImage());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(authURL, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject jsonObj) {
                CommitSucDialog.show(AuthDetailAty.this, "提交成功").setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
            }

            // The failure callback is empty: no loader is open at this point, and the page stays
            // as it is.
            @Override
            public void failure(String code, String msg) {

            }
        });
    }
}
