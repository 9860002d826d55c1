/*
 * Runs the screen where the user sends a message with up to three images or receives one from
 * another user. Sending flows from the edit dialog to the image grid backed by picList. From there
 * uploadFile uploads each image into picURLs and runs a moderation check, then sendMixin posts the
 * text and URLs. Receiving posts a request and, on success, offers to open a one-to-one chat with
 * the returned user. Both actions are gated by four flags refreshed from the server in onResume.
 * Both are also blocked while a two-second animation runs under isPlayGIF.
 */
package com.braberia.dating.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MimsgAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.ui.PermissionDialog;
import com.braberia.dating.ui.XMGridView;
import com.braberia.dating.utils.ConversationUtils;
import com.braberia.dating.utils.FileUtils;
import com.braberia.dating.utils.GlideEngine;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.TencentModeration;
import com.braberia.dating.utils.UploadFile2Tencent;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

public class MiMsgAty extends BaseActivity<MimsgAtyBinding> {

    /**
     * Local file paths of the chosen images, shown by the grid adapter. The add tile and the
     * gallery limit keep it at three or fewer. The dismiss listener of the edit dialog clears it.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Remote URLs from successful uploads, added in the order the onSuccess calls arrive.
     * sendMixin copies them into the "images" array. uploadFile and the dialog's dismiss listener
     * both clear it.
     */
    private ArrayList<String> picURLs = new ArrayList<>();
    /**
     * Kept as a field so the success callback in sendMixin can dismiss the edit dialog after the
     * post succeeds.
     */
    private AlertDialog mixinDialog;
    /**
     * Kept as a field so the camera and gallery result callbacks can refresh the grid after
     * appending to picList.
     */
    private BaseAdapter gvAdapter;

    /**
     * True from the start of a send or receive animation until the 2000 ms Handler callback resets
     * it. While true, both main buttons show a toast instead of acting.
     */
    private boolean isPlayGIF = false;

    /**
     * Eligibility flags, all false until the check requests started in onResume return. While all
     * are false, every tap falls through to CallCheck.showTipDialog.
     */
    private boolean isFreeSend, isFreeReceive, isPaySend, isPayReceive;

    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);

        // The status bar is made translucent above, so this spacer view is sized to the status bar
        // height to keep content from drawing under it.
        ViewGroup.LayoutParams layoutParams = binding.mimsgatyStatebar.getLayoutParams();

        layoutParams.height = Utils.getStatusBarHeight(this);

        binding.mimsgatyStatebar.setLayoutParams(layoutParams);

        binding.mimsgatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setGifBg();

        binding.mimsgatySendmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while an animation plays, so a second request cannot start inside
                // the two-second window.
                if (isPlayGIF){
                    Toast.makeText(MiMsgAty.this, "正在处理请稍后...", Toast.LENGTH_SHORT).show();
                } else{
                    showSendMixinDialog();
                }

            }
        });

        binding.mimsgatyReceivemsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlayGIF){
                    Toast.makeText(MiMsgAty.this, "正在处理请稍后...", Toast.LENGTH_SHORT).show();
                } else {
                    // Receiving is allowed if either the free or the paid flag is set. Otherwise
                    // the tip dialog is shown with argument 3, the same value the send path uses.
                    if (isFreeReceive || isPayReceive){
                        receiveMixin();
                    } else {
                        CallCheck.showTipDialog(MiMsgAty.this, 3);
                    }

                }

            }
        });
    }

    /**
     * 编辑并发送觅信的弹窗
     */
    private void showSendMixinDialog() {
        // Builds a new dialog and new views on every call. The grid adapter and the mixinDialog
        // field are replaced each time.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_sendmixin, null);

        TextView tvCancel = dialogView.findViewById(R.id.sendmixin_dialog_cancel);
        TextView tvContent = dialogView.findViewById(R.id.sendmixin_dialog_content);
        TextView tvLengthTip = dialogView.findViewById(R.id.sendmixin_dialog_lengthtip);
        XMGridView gvImages = dialogView.findViewById(R.id.sendmixin_dialog_gridview);
        TextView tvSend = dialogView.findViewById(R.id.sendmixin_dialog_send);
        TextView tvSendTip = dialogView.findViewById(R.id.sendmixin_dialog_sendtip);
        ImageView ivClose = dialogView.findViewById(R.id.sendmixin_dialog_close);


        // The dialog is not cancelable, so back and outside taps do nothing. It closes only
        // through cancel, the close icon, or a successful send.
        mixinDialog = builder.create();
        mixinDialog.setCancelable(false);
        mixinDialog.setView(dialogView);
        mixinDialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalkingDataSDK.onEvent(MiMsgAty.this, "觅信编辑面板关闭点击", null);
                mixinDialog.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mixinDialog.dismiss();
            }
        });

        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the current length against 200. For example, typing 15 characters shows
                // "15/200".
                tvLengthTip.setText(s.length() + "/200");
            }
        });

        // Binds the grid to picList. Since picList is empty after each dismiss, a newly opened
        // dialog starts with only the add tile.
        setGridView(gvImages);

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(MiMsgAty.this, "觅信编辑面板发送点击", null);
                // Content is trimmed before both the check and the upload. Input made only of
                // spaces counts as empty, and the trimmed text is what gets sent.
                if (tvContent.getText().toString().trim().equals("")) {
                    Toast.makeText(MiMsgAty.this, "请填写觅信发送内容！", Toast.LENGTH_SHORT).show();
                } else {
                    // Either flag is enough to send. uploadFile posts directly when no image is
                    // chosen, and uploads first otherwise.
                    if (isPaySend || isFreeSend) {
                        uploadFile(tvContent.getText().toString().trim());
                    } else {
                        CallCheck.showTipDialog(MiMsgAty.this, 3);
                    }

                }
            }
        });

        // Clearing both lists on every dismiss means cancel, close, and post-success dismissal all
        // reset the chosen images for the next dialog.
        mixinDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                picList.clear();
                picURLs.clear();
            }
        });

        // The send tip is shown only when no free send is available.
        if (isFreeSend) {
            tvSendTip.setVisibility(View.GONE);
        } else {
            tvSendTip.setVisibility(View.VISIBLE);
        }


        // Window attributes are set after show(). The dialog becomes full width and its height
        // wraps its content.
        WindowManager.LayoutParams layoutParams = mixinDialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mixinDialog.getWindow().setAttributes(layoutParams);

    }

    /**
     * 上传文件到腾讯云
     *
     * @param content 发送内容
     */
    private void uploadFile(String content) {
        // With no images, picURLs is still empty from the last dismiss, so sendMixin posts an
        // empty "images" array.
        if (picList.size() == 0) {
            sendMixin(content);
        } else {
            LoadingDialog.show();
            // Cleared before starting uploads so the count check below compares only URLs from
            // this round.
            picURLs.clear();
            for (int i = 0; i < picList.size(); i++) {
                File file = FileUtils.getFileFromPath(picList.get(i));

                // The object key is the fixed prefix, the user id, an underscore, the current
                // milliseconds, and the original extension. For example, "a.jpg" for user 7
                // becomes ".../7_<millis>.jpg".
                UploadFile2Tencent.uploadFile(file, "xinmi-app/mixin/image/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + file.getName().substring(file.getName().lastIndexOf(".")), new UploadFile2Tencent.UploadFileCallback() {
                    @Override
                    public void onSuccess(String url) {
                        picURLs.add(url);

                        // Moderation starts only when every upload has succeeded. For example,
                        // with three images it runs on the third onSuccess. If any upload fails,
                        // the counts never match and no send happens.
                        if (picList.size() == picURLs.size()) {
                            TencentModeration.checkMultipleImage(picURLs, new TencentModeration.TMResultCallback() {
                                @Override
                                public void result(boolean isNormal, String details) {
                                    // The dialog and toast work below is switched onto the UI
                                    // thread before touching views.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoadingDialog.dismiss();

                                            if (isNormal) {
                                                sendMixin(content);
                                            } else {
                                                // When moderation rejects the set, every uploaded
                                                // URL is deleted and the returned details are shown.
                                                // The edit dialog stays open with the same local
                                                // images.
                                                for (int i = 0; i < picURLs.size(); i++) {
                                                    UploadFile2Tencent.deleteFile(picURLs.get(i));
                                                }
                                                Toast.makeText(MiMsgAty.this, details, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            });
                        }

                    }

                    @Override
                    public void onFail() {
                        // Each failed upload posts its own toast and dismisses the loading dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                Toast.makeText(MiMsgAty.this, "图片上传失败，请重试！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * 多种类型的item
     *
     * @param gridView
     */
    private void setGridView(XMGridView gridView) {

        // The adapter reads picList directly on every call, so callers only need
        // notifyDataSetChanged after changing the list.
        gvAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra cell is added for the add tile while fewer than three images are
                // chosen. For example, two images give three cells with the last as the add tile.
                // Three images give three cells and no add tile.
                if (picList.size() < 3) {
                    return picList.size() + 1;
                } else {
                    return picList.size();
                }
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new view is inflated for every position and convertView is ignored. As a
                // result, each cell's listeners always capture that cell's own position.
                View gvView = View.inflate(MiMsgAty.this, R.layout.evaluationaty_photogv_item, null);

                RelativeLayout gvRootview = gvView.findViewById(R.id.sendtopic_gv_rootview);
                RoundedImageView gvPhoto = gvView.findViewById(R.id.sendtopic_gv_photo);
                ImageView gvAdd = gvView.findViewById(R.id.sendtopic_gv_add);
                ImageView gvDelete = gvView.findViewById(R.id.sendtopic_gv_delete);

                // Every cell starts with the gray placeholder. Picture cells then load their image
                // over it.
                gvPhoto.setImageResource(R.drawable.addphoto_bg_gray);

                // Only the position equal to picList.size() can be the add tile, because getCount
                // adds that cell only when the size is below three.
                if (picList.size() == position) {
                    gvAdd.setVisibility(View.VISIBLE);
                    gvDelete.setVisibility(View.GONE);
                    gvRootview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Permission needs differ by API level. Levels 23 to 32 need camera
                            // and external storage read. Level 33 and up need camera plus media
                            // image and video read. Below 23 the sheet opens without checks.
                            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                                int hasCameraPermission = ActivityCompat.checkSelfPermission(MiMsgAty.this, Manifest.permission.CAMERA);
                                int hasReadStoragePermission = ActivityCompat.checkSelfPermission(MiMsgAty.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (hasCameraPermission == PackageManager.PERMISSION_GRANTED && hasReadStoragePermission == PackageManager.PERMISSION_GRANTED) {
                                    showBottomDialog();
                                } else {
                                    // An explanation dialog is shown first, and the runtime
                                    // request is made only when it is dismissed. Request code 1111
                                    // is matched in onRequestPermissionsResult.
                                    PermissionDialog.show(MiMsgAty.this, "添加图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择图片来添加相关内容。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            //申请相机权限
                                            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                                            ActivityCompat.requestPermissions(MiMsgAty.this, permissions, 1111);
                                        }
                                    });

                                }
                            } else if (Build.VERSION.SDK_INT >= 33) {
                                int hasCameraPermission = ActivityCompat.checkSelfPermission(MiMsgAty.this, Manifest.permission.CAMERA);
                                int hasReadImagesPermission = ActivityCompat.checkSelfPermission(MiMsgAty.this, Manifest.permission.READ_MEDIA_IMAGES);
                                int hasReadVideoPermission = ActivityCompat.checkSelfPermission(MiMsgAty.this, Manifest.permission.READ_MEDIA_VIDEO);
                                if (hasCameraPermission == PackageManager.PERMISSION_GRANTED && hasReadImagesPermission == PackageManager.PERMISSION_GRANTED && hasReadVideoPermission == PackageManager.PERMISSION_GRANTED) {
                                    showBottomDialog();
                                } else {
                                    // Same explain-then-request sequence as above, using the level
                                    // 33 media permissions and the same request code 1111.
                                    PermissionDialog.show(MiMsgAty.this, "添加图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择图片来添加相关内容。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            //申请相机权限
                                            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                                            ActivityCompat.requestPermissions(MiMsgAty.this, permissions, 1111);
                                        }
                                    });

                                }
                            } else {
                                showBottomDialog();
                            }

                        }
                    });
                } else {
                    gvAdd.setVisibility(View.GONE);
                    gvDelete.setVisibility(View.VISIBLE);
                    // Loads the local file path into the rounded image view.
                    Glide.with(MiMsgAty.this).load(picList.get(position)).into(gvPhoto);
                    // Tapping an existing picture does nothing; only the delete icon changes it.
                    gvRootview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }

                // Every cell gets this listener, but the delete icon is visible only on picture
                // cells. Removing by the captured position and refreshing shifts later images down
                // and can bring the add tile back.
                gvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                return gvView;
            }
        };

        gridView.setAdapter(gvAdapter);
    }

    /**
     * 权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1111, used by both grid permission requests, is handled here.
        if (requestCode == 1111) {
            // Only the first result is checked, which is the camera permission in both request
            // arrays. Camera granted with storage or media denied still opens the photo sheet.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 点击允许
                showBottomDialog();
            } else { // 点击禁止
                if (Build.VERSION.SDK_INT >= 23) {
                    // Becomes true if any requested permission is still denied and no rationale
                    // would be shown. After a denial, that means the user chose not to be asked
                    // again, so the app settings page is opened instead.
                    boolean ifgo = false;
                    for (String permission : permissions) {
                        // 再次提示用户 shouldShowRequestPermissionRationale = true ，
                        // 永久拒绝= fasle
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        if (!showRationale && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            ifgo = true;
                        }
                    }
                    if (ifgo) {
                        // 用户点击了请勿再次询问，引导到系统权限页面打开权限
                        Toast.makeText(MiMsgAty.this, "权限获取失败,请手动开启！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Targets this app's own details page in system settings, where
                        // permissions can be turned on by hand.
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    } else {
                        Toast.makeText(MiMsgAty.this, "权限获取失败！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MiMsgAty.this, "权限获取失败！", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * 从相机拍摄或者相册选择图片的dialog
     */
    private void showBottomDialog() {
        // Offers camera, album or cancel. Each choice dismisses the sheet right after launching
        // the picker, without waiting for the result.
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = View.inflate(this, R.layout.select_photo_view, null);
        TextView tvTakePhoto = view.findViewById(R.id.spv_takephoto);//拍照
        TextView tvAlbum = view.findViewById(R.id.spv_album);//相册
        TextView tvCancel = view.findViewById(R.id.spv_cancel);//取消
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(MiMsgAty.this)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // A camera capture is appended only when exactly one item comes
                                // back. The add tile exists only while fewer than three images are
                                // chosen, so this keeps the three-image cap.
                                if (result.size() == 1) {
                                    picList.add(result.get(0).getPath());
                                    gvAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }

                        });
                dialog.dismiss();
            }
        });

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(MiMsgAty.this)
                        .openGallery(SelectMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setMaxSelectNum(3 - picList.size())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Appends every returned path in order and refreshes the grid
                                // after each one.
                                for (int i = 0; i < result.size(); i++) {
                                    picList.add(result.get(i).getPath());
                                    gvAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 发送觅信
     *
     * @param content 觅信内容
     */
    private void sendMixin(String content) {
        // The two-second animation starts before the request and ends on its own timer, regardless
        // of when the server answers.
        showSendMsgGif();

        // The body is {userId, content, images}, with the images array built from picURLs. Any
        // exception while building it is ignored, and the partly built object is still sent.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
            params.put("content", content);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < picURLs.size(); i++) {
                jsonArray.put(picURLs.get(i));
            }

            params.put("images", jsonArray);
        } catch (Exception e) {

        }

        // On success the edit dialog is dismissed, which clears both image lists. The send flags
        // are then queried again so the next attempt uses the server's current values.
        XMHTTP.jsonPost(Constant.SEND_MIXIN, params.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject data) {
                if (mixinDialog != null) {
                    mixinDialog.dismiss();
                }

                Toast.makeText(MiMsgAty.this, "觅信发送成功", Toast.LENGTH_SHORT).show();

                LoadingDialog.dismiss();

                mimsgSendCheck();
            }

            @Override
            public void failure(String error, String msg) {
                // On failure only the loading dialog is hidden. The edit dialog stays open with
                // its text and images for another try.
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * Starts the receive animation and posts only the user id. A successful reply is expected to
     * carry the sender's userId and nickname, which are used to offer a chat.
     */
    private void receiveMixin() {
        showGetMsgGif();

        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());

        } catch (Exception e) {

        }

        XMHTTP.jsonPost(Constant.RECEIVE_MIXIN, params.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject data) {
                try {
                    // If either key is missing, the JSONException is swallowed and no dialog
                    // appears. The receive flags are still refreshed afterwards.
                    String userId = data.getString("userId");
                    String nickName = data.getString("nickname");

                    showReceiveSuccessDialog(userId, nickName);
                } catch (JSONException e) {

                }

                // Receive flags are refreshed after every successful receive, whether or not the
                // dialog could be shown.
                mimsgReceiveCheck();

            }

            @Override
            public void failure(String error, String msg) {

            }
        });

    }


    /**
     * Reads isFreeReceive and isPayReceive from the server. The receive click handler tests these
     * flags.
     */
    private void mimsgReceiveCheck() {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());

        } catch (Exception e) {

        }

        XMHTTP.jsonPost(Constant.RECEIVE_MIXIN_CHECK, params.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject data) {
                try {
                    isFreeReceive = data.getBoolean("isFreeReceive");
                    isPayReceive = data.getBoolean("isPayReceive");

                    // The message tip is shown unless a free receive is available.
                    if (isFreeReceive) {
                        binding.mimsgatyMsgtip.setVisibility(View.GONE);
                    } else {

                        binding.mimsgatyMsgtip.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {

                }


            }

            @Override
            public void failure(String error, String msg) {

            }
        });

    }

    /**
     * Reads isPaySend and isFreeSend from the server. The send button handler and the edit
     * dialog's send tip use these flags. A missing key leaves the flags at whatever the earlier
     * step set.
     */
    private void mimsgSendCheck() {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());

        } catch (Exception e) {

        }

        XMHTTP.jsonPost(Constant.SEND_MIXIN_CHECK, params.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String response, JSONObject data) {
                try {
                    isPaySend = data.getBoolean("isPaySend");
                    isFreeSend = data.getBoolean("isFreeSend");
                } catch (JSONException e) {

                }

            }

            @Override
            public void failure(String error, String msg) {

            }
        });

    }

    /**
     * Both checks run each time the screen comes to the front, including its first start. This is
     * the only place the flags get their initial values.
     */
    @Override
    public void onResume() {
        super.onResume();
        mimsgReceiveCheck();
        mimsgSendCheck();
    }


    /**
     * Loads the star and planet background animations from resources. On failure the error is
     * logged and the views are left as they were.
     */
    private void setGifBg() {
        try {
            GifDrawable gd1 = new GifDrawable(getResources(), R.mipmap.mimsg_star);
            binding.mimsgatyStargif.setImageDrawable(gd1);


            GifDrawable gd2 = new GifDrawable(getResources(), R.mipmap.mimsg_planet);
            binding.mimsgatyPlanetgif.setImageDrawable(gd2);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the send overlay and sets isPlayGIF. The Handler is created on the thread that calls
     * this method, which is the UI thread on both send paths shown here.
     */
    private void showSendMsgGif() {
        try {
            binding.mimsgatySendmsggif.setVisibility(View.VISIBLE);
            isPlayGIF = true;
            GifDrawable gd1 = new GifDrawable(getResources(), R.mipmap.mimsg_sendmsg);
            binding.mimsgatySendmsggif.setImageDrawable(gd1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After 2000 ms the flag is cleared and the overlay hidden, so the buttons work again two
        // seconds after a send starts.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        isPlayGIF = false;
                        binding.mimsgatySendmsggif.setVisibility(View.GONE);
                    }
                },
                2000);
    }

    /**
     * Same pattern as showSendMsgGif, using the receive overlay and the same two-second window.
     */
    private void showGetMsgGif() {
        try {
            binding.mimsgatyGetmsggif.setVisibility(View.VISIBLE);
            isPlayGIF = true;
            GifDrawable gd1 = new GifDrawable(getResources(), R.mipmap.mimsg_getmsg);
            binding.mimsgatyGetmsggif.setImageDrawable(gd1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        isPlayGIF = false;
                        binding.mimsgatyGetmsggif.setVisibility(View.GONE);
                    }
                },
                2000);
    }


    /**
     * Shows the received-message dialog. Its reply button opens a one-to-one chat with the user id
     * and nickname returned by receiveMixin.
     */
    private void showReceiveSuccessDialog(String targetUserId, String name) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.TipDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);
        TextView contentTv = dialogView.findViewById(R.id.dialog_match_content);
        TextView textTitle = dialogView.findViewById(R.id.dialog_match_title);
        TextView okTv = dialogView.findViewById(R.id.dialog_match_ok);
        TextView cancelTv = dialogView.findViewById(R.id.dialog_match_cancel);
        ImageView ivClose = dialogView.findViewById(R.id.dialog_match_close);

        android.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(dialogView);
        dialog.show();

        textTitle.setText("接收成功");

        contentTv.setText("你接收到了一段心觅波，快去回复Ta吧，茫茫星辰中遇见你的特别缘分！");
        okTv.setText("回复TA");
        cancelTv.setText("稍后");

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


                ConversationInfo conversationInfo = new ConversationInfo();
                // The conversation id is "c2c_" plus the target id. For example, user 42 gives
                // "c2c_42". The same id also goes into setId, and the nickname becomes the chat
                // title.
                conversationInfo.setConversationId("c2c_" + targetUserId);
                conversationInfo.setGroup(false);
                conversationInfo.setId(targetUserId);
                conversationInfo.setTitle(name);
                conversationInfo.setTop(false);
                // The dialog is dismissed before the chat screen opens, so going back from the
                // chat returns to this screen without the dialog.
                ConversationUtils.startChatActivity(MiMsgAty.this, conversationInfo);

            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Only the width is forced to match the parent, after show(); the height keeps the
        // layout's own value.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

}
