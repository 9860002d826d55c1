/*
 * Shows one social platform's QR-code verification screen and lets the user pick, upload and
 * submit a new QR-code image for review. The AuthType passed in the intent decides which status
 * panels, tip text and saved image appear. A picture comes from the camera or the gallery, behind
 * a runtime permission check, and its local path is kept in picPath. setUploadBtn restyles and
 * rewires the action button from the status and picPath, so it runs again after every change to
 * either. Submitting uploads the file with UploadFile2Tencent, posts the returned URL to the bind
 * endpoint, and closes the screen once the success dialog is dismissed.
 */
package com.braberia.dating.my;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.SocialuploadAtyBinding;
import com.braberia.dating.model.AuthType;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.CommitSucDialog;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.ui.PermissionDialog;
import com.braberia.dating.utils.FileUtils;
import com.braberia.dating.utils.GlideEngine;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.UploadFile2Tencent;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialUploadAty extends BaseActivity<SocialuploadAtyBinding> {

    /**
     * Read once from the intent in initViews. Its status drives both the layout and setUploadBtn.
     * The re-upload button changes it locally from 3 to 0, and nothing here sends that change
     * back.
     */
    private AuthType socialMedia;
    /**
     * The local path of the newly chosen picture, with "" meaning nothing is chosen. setUploadBtn
     * tests it with equals(""), so it must never be null. Only the picker callbacks, the delete
     * button and the re-upload reset write it.
     */
    private String picPath = "";

    @Override
    protected void initViews() {
        // The value is dereferenced straight away, so the starting Intent must carry a
        // Serializable AuthType under "socialMedia".
        socialMedia = (AuthType) getIntent().getSerializableExtra("socialMedia");
        binding.socialuploadTitlebar.commontitlebarTitle.setText(socialMedia.getName());
        binding.socialuploadTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Status 0 hides the reason row and the picture, 1 shows the pending panel with the saved
        // image, and 3 shows the rejection reason and the failed panel. Status 2 and any other
        // value leave the layout's default visibility.
        switch (socialMedia.getStatus()) {
            case 0:
                binding.socialuploadReasonll.setVisibility(View.GONE);
                binding.socialuploadPic.setVisibility(View.GONE);
                break;
            case 1:
                binding.socialuploadIngll.setVisibility(View.VISIBLE);
                binding.socialuploadPic.setVisibility(View.VISIBLE);
                binding.socialuploadReasonll.setVisibility(View.GONE);
                // Loads the server copy from getImage() rather than picPath, so picPath stays ""
                // and the upload branch in setUploadBtn is not reachable while the status stays 1.
                Glide.with(this).load(socialMedia.getImage()).into(binding.socialuploadPic);
                binding.socialuploadIngll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case 2:
                break;
            case 3:
                binding.socialuploadReasonll.setVisibility(View.VISIBLE);
                binding.socialuploadReasontv.setText("未通过，原因：" + socialMedia.getReason());
                binding.socialuploadFailll.setVisibility(View.VISIBLE);
                binding.socialuploadPic.setVisibility(View.VISIBLE);
                Glide.with(this).load(socialMedia.getImage()).into(binding.socialuploadPic);
                binding.socialuploadFailll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
        }

        // The platform id is compared as a string. Ids "1" to "5" each get their own tip text, and
        // any other id keeps the layout's default text.
        switch (socialMedia.getId()) {
            case "1":
                binding.socialuploadTiptv.setText("上传抖音二维码，展示你的日常、才艺和真实生活片段。");
                break;
            case "2":
                binding.socialuploadTiptv.setText("快手记录真实的你，让对方看到最接地气的生活日常。");
                break;
            case "3":
                binding.socialuploadTiptv.setText("分享你的穿搭、美食、旅行与心情，让彼此看见生活的质感与态度。");
                break;
            case "5":
                binding.socialuploadTiptv.setText(" 你的微博动态，是情绪、想法与生活的窗口，一起走心了解你。");
                break;
            case "4":
                binding.socialuploadTiptv.setText("B站就是你的兴趣履历，上传二维码，让兴趣相投的人更快找到你。");
                break;
        }
        binding.socialuploadUploadtiptv.setText("上传" + socialMedia.getName() + "二维码");

        // Opens the in-app PDF preview of the how-to-get-your-QR-code guide, served from
        // Constant.BASE_URL.
        binding.socialuploadShowstep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SocialUploadAty.this, PDFPreviewAty.class);
                intent.putExtra("filename", "获取方式");
                intent.putExtra("fileurl", Constant.BASE_URL + "/app/mediaqrcode.pdf");
                startActivity(intent);
            }
        });

        // Hides the preview and delete icon and clears picPath. It then re-runs setUploadBtn so
        // that, at status 0, the button falls back to its grey prompt-only state.
        binding.socialuploadDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.socialuploadPic.setVisibility(View.GONE);
                binding.socialuploadDelete.setVisibility(View.GONE);
                picPath = "";
                setUploadBtn();
            }
        });
        binding.socialuploadUppicrl.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // API 23 to 32 need CAMERA and READ_EXTERNAL_STORAGE, while API 33 and up replace
                // storage with READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. Below 23 permissions are
                // granted at install time, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                    //判断使用权限
                    int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                    int storagePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED) {
                        showBottomDialog();
                    } else {
                        // The explanation dialog comes first. The system request is only made when
                        // the dialog is dismissed, and it uses request code 1111, which
                        // onRequestPermissionsResult matches.
                        PermissionDialog.show(SocialUploadAty.this, "上传图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来上传。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(SocialUploadAty.this, permissions, 1111);
                            }
                        });
                    }
                } else if (Build.VERSION.SDK_INT >= 33) {
                    //判断使用权限
                    int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                    int imagesPermission = checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                    int videoPermission = checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);
                    if (cameraPermission == PackageManager.PERMISSION_GRANTED && imagesPermission == PackageManager.PERMISSION_GRANTED && videoPermission == PackageManager.PERMISSION_GRANTED) {
                        showBottomDialog();
                    } else {
                        // Same flow as the API 23–32 branch above, but with the three API 33
                        // permissions, so the result handler sees a three-entry array here.
                        PermissionDialog.show(SocialUploadAty.this, "上传图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来上传。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                                ActivityCompat.requestPermissions(SocialUploadAty.this, permissions, 1111);
                            }
                        });
                    }
                } else {
                    showBottomDialog();
                }
            }
        });

        setUploadBtn();
    }

    /**
     * Builds a bottom sheet with take-photo, album and cancel entries. Each entry dismisses the
     * sheet. The two picker entries also fill picPath and refresh the preview and button through
     * their async callbacks.
     */
    private void showBottomDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View contentView = View.inflate(this, R.layout.select_photo_view, null);

        TextView tv_takephoto = contentView.findViewById(R.id.spv_takephoto);
        TextView tv_album = contentView.findViewById(R.id.spv_album);
        TextView tv_cancel = contentView.findViewById(R.id.spv_cancel);

        tv_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(SocialUploadAty.this).openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Only a result with exactly one item is used. Any other size
                                // leaves picPath and the button unchanged.
                                if (result.size() == 1) {
                                    picPath = result.get(0).getPath();
                                    Glide.with(SocialUploadAty.this).load(picPath).into(binding.socialuploadPic);
                                    binding.socialuploadDelete.setVisibility(View.VISIBLE);
                                    binding.socialuploadPic.setVisibility(View.VISIBLE);
                                    setUploadBtn();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                // The sheet is dismissed as soon as the camera is launched; the result arrives
                // later through the listener.
                dialog.dismiss();
            }
        });

        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-selection gallery of images only, with the in-grid camera tile hidden and
                // GlideEngine drawing the thumbnails.
                PictureSelector.create(SocialUploadAty.this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // An empty result skips the body, so an earlier choice stays in
                                // place. Every pass reads entry 0.
                                for (int i = 0; i < result.size(); i++) {
                                    picPath = result.get(0).getPath();
                                    Glide.with(SocialUploadAty.this).load(picPath).into(binding.socialuploadPic);
                                    binding.socialuploadDelete.setVisibility(View.VISIBLE);
                                    binding.socialuploadPic.setVisibility(View.VISIBLE);
                                    setUploadBtn();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                dialog.dismiss();

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }


    /**
     * Only request code 1111 is handled. An empty grantResults array, for example from an
     * interrupted request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1111:
                if (grantResults.length == 0) {
                    break;
                }
                // Only the first entry decides success. In both request arrays that entry is
                // CAMERA.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showBottomDialog();
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        boolean isTip = false;
                        // After a denial, shouldShowRequestPermissionRationale returns false once
                        // the system will no longer prompt, such as after "don't ask again". Any
                        // still-denied permission in that state sets isTip, which sends the user
                        // to the settings page instead of only showing a toast.
                        for (String permission : permissions) {
                            boolean showRequestPermission = shouldShowRequestPermissionRationale(permission);
                            if (!showRequestPermission && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                                isTip = true;
                            }
                        }
                        if (isTip) {
                            Toast.makeText(SocialUploadAty.this, "权限获取失败,请手动开启！", Toast.LENGTH_SHORT).show();
                            // The package: URI built from getPackageName() makes the settings
                            // screen open this app's own details page.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            Toast.makeText(SocialUploadAty.this, "权限获取失败！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SocialUploadAty.this, "权限获取失败！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds the upload button's text, text colour, click handler and background from the
     * current status and picPath. Each branch overrides the black-background, light-border
     * defaults below. It must be called again whenever either input changes. For example, status 0
     * with a chosen picture gives a black fill and border with 0xFFB6FF24 text, and clicking
     * uploads. Status 0 with no picture gives a 0xFFDDDDDD fill and border with 0xFF666666 text,
     * and clicking only shows a toast.
     */
    private void setUploadBtn() {
        int rcSize = 40;
        int borderSize = 1;
        int bgColor = Color.BLACK;
        int textColor = Color.BLACK;
        int borderColor = 0xFFDDDDDD;
        // Status 2 and unknown values fall to default. They get a white fill and border, and their
        // text, text colour and listener are left untouched.
        switch (socialMedia.getStatus()) {
            case 0:
                binding.socialuploadUploadbtn.setText("上传");
                if (!picPath.equals("")) {
                    textColor = 0xFFB6FF24;
                    binding.socialuploadUploadbtn.setTextColor(textColor);
                    borderColor = Color.BLACK;
                    binding.socialuploadUploadbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadFile();
                        }
                    });
                } else {
                    textColor = 0xFF666666;
                    bgColor = 0xFFDDDDDD;
                    borderColor = 0xFFDDDDDD;
                    binding.socialuploadUploadbtn.setTextColor(textColor);
                    // A listener is still attached when nothing is chosen. It replaces the
                    // previous uploadFile listener, so a deleted picture can no longer be
                    // uploaded.
                    binding.socialuploadUploadbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(SocialUploadAty.this, "请上传图片！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case 3:
                binding.socialuploadUploadbtn.setText("重新上传");
                textColor = 0xFFB6FF24;
                binding.socialuploadUploadbtn.setTextColor(textColor);
                borderColor = Color.BLACK;
                // Resets to a fresh status-0 state by changing the local status, hiding the
                // rejection panels and old image, and clearing picPath. The recursive setUploadBtn
                // then takes the status-0, no-picture branch.
                binding.socialuploadUploadbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        socialMedia.setStatus(0);
                        binding.socialuploadFailll.setVisibility(View.GONE);
                        binding.socialuploadReasonll.setVisibility(View.GONE);
                        binding.socialuploadPic.setVisibility(View.GONE);
                        binding.socialuploadDelete.setVisibility(View.GONE);
                        picPath = "";
                        setUploadBtn();
                    }
                });
                break;
            case 1:
                binding.socialuploadUploadbtn.setText("审核中");
                textColor = 0xFF666666;
                bgColor = 0xFFDDDDDD;
                borderColor = 0xFFDDDDDD;
                binding.socialuploadUploadbtn.setTextColor(textColor);
                binding.socialuploadUploadbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(SocialUploadAty.this, "正在审核！", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            default:
                bgColor = Color.WHITE;
                borderColor = Color.WHITE;
                break;
        }
        // A new drawable is built on each call. rcSize 40dp and borderSize 1dp are turned into
        // pixels with Utils.dip2px, so the pill shape keeps the same look across screen densities.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(bgColor);
        gd.setStroke(Utils.dip2px(this, borderSize), borderColor);
        gd.setCornerRadius(Utils.dip2px(this, rcSize));
        binding.socialuploadUploadbtn.setBackground(gd);
    }

    private void uploadFile() {
        // The loading dialog stays up until a callback runs. onFail dismisses it.
        LoadingDialog.show(this, "正在上传...");
        File file = FileUtils.getFileFromPath(picPath);
        // The object key is a fixed folder prefix, the user id, an underscore, the current
        // millisecond time, and the file's extension including its dot. For example, user 42, time
        // 123456 and "a.jpg" give ".../android/42_123456.jpg". The file name is expected to
        // contain a dot, since the suffix is taken from the last one.
        UploadFile2Tencent.uploadFile(file, "xinmi-app/authentication/socialplatform/image/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + (file.getName().substring(file.getName().lastIndexOf("."))), new UploadFile2Tencent.UploadFileCallback() {
            @Override
            public void onSuccess(String cosUrl) {
                // The returned object URL goes straight into the bind request. No view work is
                // done here before the HTTP response.
                commitAuthInfo(cosUrl);
            }

            @Override
            public void onFail() {
                // runOnUiThread moves the dialog dismissal and the toast onto the main thread,
                // where views may be touched. If the callback is already on that thread, it runs
                // at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        Toast.makeText(SocialUploadAty.this, "上传失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Sends the user id, the platform id as homepageId, and the uploaded image URL as a JSON body
     * to Constant.SOCIAL_BIND.
     */
    private void commitAuthInfo(String imgUrl) {
        JSONObject rootObject = new JSONObject();
        try {
            rootObject.put("userId", SPUtils.getUserId());
            rootObject.put("homepageId", socialMedia.getId());
            rootObject.put("image", imgUrl);
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite number. With fixed keys and string or
            // id values that should not happen, so any such error is rethrown unchecked rather
            // than handled.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SOCIAL_BIND, rootObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject rootObject) {
                // Dismissing the confirmation dialog finishes this activity, so the user returns
                // to the previous screen only after seeing the success message.
                CommitSucDialog.show(SocialUploadAty.this, "提交成功").setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
            }

            @Override
            public void failure(String err_code, String err_msg) {
            }
        });
    }
}
