/*
 * Collects feedback text, a contact string and up to nine images, uploads any images, then posts
 * the feedback as JSON. initViews wires the length counter, the image grid and the commit button.
 * Commit checks that both fields are filled, then uploadFile sends each path in picList through
 * UploadFile2Tencent and gathers the returned URLs in picURLs, calling sendSuggest once the two
 * lists are the same size. The grid adapter reads picList directly. The add cell checks runtime
 * permissions before showBottomDialog, whose camera and gallery pickers append to picList and
 * refresh the grid.
 */
package com.braberia.dating.my;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.SuggestAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.ui.PermissionDialog;
import com.braberia.dating.utils.FileUtils;
import com.braberia.dating.utils.GlideEngine;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.UploadFile2Tencent;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestActivity extends BaseActivity<SuggestAtyBinding> {

    /**
     * Built in setGridView. The picker callbacks call notifyDataSetChanged on it, so it must exist
     * before showBottomDialog can deliver a result.
     */
    private BaseAdapter gvAdapter;
    /**
     * Local paths of the chosen images, in the order they were added. Grid cell positions map
     * straight onto its indexes, and the gallery's selection limit is 9 minus its size.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Remote URLs from the current upload pass, appended as each onSuccess fires. They are sent as
     * contentLink.
     */
    private ArrayList<String> picURLs = new ArrayList<>();

    @Override
    protected void initViews() {
        binding.suggestatyTitlebar.commontitlebarTitle.setText("意见反馈");
        binding.suggestatyTitlebar.commontitlebarBack.setOnClickListener(v -> finish());
        // Only afterTextChanged does work. The counter is plain s.length(), so 12 characters show
        // "12/1000"; this listener does not limit the input.
        binding.suggestatyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.suggestatyLengthtip.setText(s.length() + "/1000");
            }
        });
        // The grid is set up before the commit listener, so gvAdapter is assigned before any
        // picker callback can run.
        setGridView();
        binding.suggestatyCommit.setOnClickListener(v -> {
            // Both checks trim, so whitespace-only content or contact counts as empty. Content is
            // checked first, so each tap shows at most one toast.
            if (binding.suggestatyContent.getText().toString().trim().equals("")) {
                Toast.makeText(this, "请添加建议的内容！", Toast.LENGTH_SHORT).show();
            } else if (binding.suggestatyContact.getText().toString().trim().equals("")) {
                Toast.makeText(this, "请填写联系方式！", Toast.LENGTH_SHORT).show();
            } else {
                TalkingDataSDK.onEvent(SuggestActivity.this, "意见反馈提交按钮点击", null);
                // uploadFile decides whether images go up first; with none picked it posts
                // straight away.
                uploadFile();
            }
        });
    }


    /**
     * Starts one upload per picked path inside the loop without waiting between them. Completion
     * is found by counting: each onSuccess appends a URL, and the success that makes picURLs as
     * long as picList calls sendSuggest. With 3 images, the third success to arrive, in whatever
     * order, sends the feedback.
     */
    private void uploadFile() {
        if (picList.size() == 0) {
            sendSuggest();
        } else {
            LoadingDialog.show();
            // Clearing drops URLs from an earlier attempt, so a second tap after a failed pass
            // counts from zero and does not send links from the earlier attempt.
            picURLs.clear();
            for (int i = 0; i < picList.size(); i++) {
                File uploadFile = FileUtils.getFileFromPath(picList.get(i));
                // The object key is the prefix, then the user id, an underscore, the current
                // millis, an underscore, the image index and the file's extension. For example,
                // user 42 at millis 1234 with "a.png" as the first image gives ".../42_1234_0.png".
                UploadFile2Tencent.uploadFile(uploadFile, "xinmi-app/feedback/image/android/"
                        + SPUtils.getUserId() + "_" + System.currentTimeMillis() + "_" + i
                        + uploadFile.getName().substring(uploadFile.getName().lastIndexOf(".")), new UploadFile2Tencent.UploadFileCallback() {
                    @Override
                    public void onSuccess(String picUrl) {
                        picURLs.add(picUrl);
                        if (picList.size() == picURLs.size()) {
                            sendSuggest();
                        }
                    }

                    @Override
                    public void onFail() {
                        // runOnUiThread runs the dismiss and the toast on the main thread,
                        // whatever thread onFail is called on. A failure does not cancel the other
                        // uploads already started in the loop.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                Toast.makeText(SuggestActivity.this, "上传失败！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

            }
        }
    }

    /**
     * Builds the body from the untrimmed field text and the collected picURLs, so contentLink is
     * an empty array when no images were picked, then posts it to Constant.SUGGEST.
     */
    private void sendSuggest() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("contact", binding.suggestatyContact.getText().toString());
            json.put("describe", binding.suggestatyContent.getText().toString());
            JSONArray urls = new JSONArray();
            for (int i = 0; i < picURLs.size(); i++) {
                urls.put(picURLs.get(i));
            }
            json.put("contentLink", urls);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SUGGEST, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject j) {
                // On success the screen finishes, so the entered text and picked images are
                // discarded with it.
                Toast.makeText(SuggestActivity.this, "反馈成功！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void failure(String s, String s1) {

            }
        });
    }

    /**
     * getView inflates a fresh cell on every call and ignores convertView. Each cell's listeners
     * therefore capture the position it was bound at, and a notifyDataSetChanged rebinds every
     * position.
     */
    private void setGridView() {
        gvAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Below nine images, one extra trailing cell serves as the add button. For
                // example, 4 images give 5 cells: positions 0 to 3 are photos and 4 is the add
                // cell. With 9 images there are 9 cells and no add cell.
                if (picList.size() < 9) {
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
                View convert = View.inflate(SuggestActivity.this, R.layout.sendtopic_photogv_item, null);
                RelativeLayout rootview = convert.findViewById(R.id.sendtopic_gv_rootview);
                RoundedImageView photo = convert.findViewById(R.id.sendtopic_gv_photo);
                ImageView add = convert.findViewById(R.id.sendtopic_gv_add);
                ImageView delete = convert.findViewById(R.id.sendtopic_gv_delete);
                photo.setImageResource(R.drawable.addphoto_bg_gray);
                ViewGroup.LayoutParams layoutParams = photo.getLayoutParams();
                // Cells are square, each side a third of the screen width less Utils.dip2px(this,
                // 38). For example, a 1080px-wide screen with that term at 114px gives (1080 -
                // 114) / 3 = 322px.
                layoutParams.height = (Resources.getSystem().getDisplayMetrics().widthPixels - Utils.dip2px(SuggestActivity.this, 38)) / 3;
                layoutParams.width = layoutParams.height;
                photo.setLayoutParams(layoutParams);
                // A position equal to picList.size() is the trailing add cell, which getCount only
                // produces while fewer than nine images are held.
                if (picList.size() == position) {
                    add.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                    rootview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The permissions checked depend on SDK level. Levels 23 to 32 need
                            // CAMERA and READ_EXTERNAL_STORAGE. Level 33 and up need CAMERA plus
                            // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. Below 23 there is no runtime
                            // check, so the sheet opens directly.
                            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                                int cameraState = ActivityCompat.checkSelfPermission(SuggestActivity.this, Manifest.permission.CAMERA);
                                int storageState = ActivityCompat.checkSelfPermission(SuggestActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (cameraState != PackageManager.PERMISSION_GRANTED
                                        || storageState != PackageManager.PERMISSION_GRANTED) {
                                    // The request runs from the explanation dialog's dismiss
                                    // listener, so the system prompt appears only after the user
                                    // closes the dialog. Code 1111 is the value
                                    // onRequestPermissionsResult matches.
                                    PermissionDialog.show(SuggestActivity.this, "添加图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择图片来添加相关内容。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            String[] perArr = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                                            ActivityCompat.requestPermissions(SuggestActivity.this, perArr, 1111);
                                        }
                                    });
                                } else {
                                    showBottomDialog();
                                }
                            } else if (Build.VERSION.SDK_INT >= 33) {
                                int cameraState = ActivityCompat.checkSelfPermission(SuggestActivity.this, Manifest.permission.CAMERA);
                                int imagesState = ActivityCompat.checkSelfPermission(SuggestActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                                int videoState = ActivityCompat.checkSelfPermission(SuggestActivity.this, Manifest.permission.READ_MEDIA_VIDEO);
                                if (cameraState != PackageManager.PERMISSION_GRANTED
                                        || imagesState != PackageManager.PERMISSION_GRANTED
                                        || videoState != PackageManager.PERMISSION_GRANTED) {
                                    PermissionDialog.show(SuggestActivity.this, "添加图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择图片来添加相关内容。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            String[] perArr = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                                            ActivityCompat.requestPermissions(SuggestActivity.this, perArr, 1111);
                                        }
                                    });
                                } else {
                                    showBottomDialog();
                                }
                            } else {
                                showBottomDialog();
                            }
                        }
                    });
                } else {
                    add.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                    // Photo cells load the local path with Glide into the square view. Tapping the
                    // photo itself has an empty handler.
                    Glide.with(SuggestActivity.this).load(picList.get(position)).into(photo);
                    rootview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
                // The listener is attached to every cell, but the button is visible only on photo
                // cells. Removing a position shifts later paths down by one. The rebuilt grid
                // brings the add cell back once the count drops below nine.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        picList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                return convert;
            }
        };
        binding.suggestatyGridview.setAdapter(gvAdapter);
    }

    /**
     * Success is judged from the first result alone, which is the CAMERA entry in both request
     * arrays. An empty result array, which the platform delivers when a request is interrupted,
     * takes the denial branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showBottomDialog();
            } else {
                //不再提示权限
                boolean isShow = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A permission that is denied while shouldShowRequestPermissionRationale
                    // returns false is treated as not promptable again. In that case the app's
                    // system details page is opened; otherwise only a toast is shown.
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                                && !shouldShowRequestPermissionRationale(permissions[i]))
                            isShow = true;
                    }
                    if (isShow) {
                        Toast.makeText(this, "权限获取失败,请手动开启！",
                                Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package" URI built from getPackageName points the settings intent
                        // at this app's own details screen.
                        intent.setData(Uri.fromParts("package",
                                this.getPackageName(), null));
                        this.startActivity(intent);
                    } else {

                        Toast.makeText(this, "权限获取失败！",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "权限获取失败！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Builds a new bottom sheet on each call from select_photo_view, with camera, album and cancel
     * rows. Each picker row dismisses the sheet right after launching its picker, and picks arrive
     * later through the result callbacks.
     */
    private void showBottomDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(SuggestActivity.this,
                R.style.BottomSheetDialog);
        View contentView = View.inflate(this, R.layout.select_photo_view,
                null);
        TextView takePhotoView = (TextView) contentView
                .findViewById(R.id.spv_takephoto);
        TextView albumPhotoView = (TextView) contentView
                .findViewById(R.id.spv_album);
        TextView cancelView = (TextView) contentView
                .findViewById(R.id.spv_cancel);
        takePhotoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PictureSelector.create(SuggestActivity.this)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {

                                // Only a single captured image is added; a result of any other
                                // size is ignored. This path adds without checking the nine-image
                                // cap, but it is reached only from the add cell, which exists only
                                // below nine.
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
        albumPhotoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker's limit is the remaining room; for example, 6 held images allow 3
                // more, so the gallery path keeps picList at nine or fewer.
                PictureSelector.create(SuggestActivity.this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setMaxSelectNum(9 - picList.size())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Each returned path is appended in result order, with a grid
                                // refresh after each one.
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
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }
}
