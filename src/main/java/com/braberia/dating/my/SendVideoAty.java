/*
 * Lets the user pick one video from the gallery, previews a cover frame, adds topic tags and text,
 * then publishes the post. A gallery pick fills videoFile and videoURI and starts a Glide frame
 * load whose transformation stores coverBitmap. The send button requires text, a file and that
 * bitmap. uploadFile then chains four steps: uploading the cover, uploading the video, a
 * moderation check on the video, and sendContent, which posts the JSON, broadcasts a refresh and
 * closes the screen. Topic tags live in the topics list, which is seeded from the intent, replaced
 * by AddTopicTagAty's result and edited by the adapter's delete buttons.
 */
package com.braberia.dating.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.SendVideoAtyBinding;
import com.braberia.dating.find.AddTopicTagAty;
import com.braberia.dating.model.HotTopic;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.PlayerAty;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.ui.PermissionDialog;
import com.braberia.dating.utils.FileUtils;
import com.braberia.dating.utils.GlideEngine;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.TencentModeration;
import com.braberia.dating.utils.UploadFile2Tencent;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendVideoAty extends BaseActivity<SendVideoAtyBinding> {

    /**
     * Selected video on local storage. It is null until a gallery pick, and again after the delete
     * button or a rejected moderation. The send button checks it.
     */
    private File videoFile;
    /**
     * Cover frame captured as a side effect of the Glide load in loadVideoScreenshot. It stays
     * null while the frame is decoding, so send refuses until it is set.
     */
    private Bitmap coverBitmap;
    /**
     * Content URI string handed to PlayerAty, built through FileProvider rather than kept as a raw
     * file path.
     */
    private String videoURI;

    /**
     * Selected topic tags, shared by the adapter, the JSON passed to AddTopicTagAty and the
     * titleId array in sendContent.
     */
    private ArrayList<HotTopic> topics = new ArrayList<>();
    private RecyclerView.Adapter<SendTopicTopHolder> adapter;
    /**
     * Topic passed in by the caller as a Serializable extra. Null means the screen starts with no
     * tags.
     */
    private HotTopic defaultTopic;

    @Override
    protected void initViews() {
        binding.sendvideoTitle.setText("发布视频");
        binding.sendvideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendVideoAty.this.finish();
            }
        });
        // Resets the picker to its empty state so a new video must be chosen. The play button is
        // hidden because there is nothing to preview.
        binding.sendvideoPhotodelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.sendvideoPhoto.setImageResource(R.drawable.addphoto_bg_gray);
                videoFile = null;
                coverBitmap = null;
                binding.sendvideoPhotoadd.setVisibility(View.VISIBLE);
                binding.sendvideoPhotodelete.setVisibility(View.GONE);
                binding.sendvideoPlay.setVisibility(View.GONE);
            }
        });
        binding.sendvideoPhotorl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage access depends on the API level. Levels 23 to 32 need
                // READ_EXTERNAL_STORAGE, and 33 and up need camera plus the separate image and
                // video media permissions. Below 23, permissions are granted at install, so the
                // picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (SendVideoAty.this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        showBottomDialog();
                    } else {
                        // The explanation dialog is shown first, and the system request fires only
                        // when it is dismissed. Request code 1111 routes the answer to
                        // onRequestPermissionsResult.
                        PermissionDialog.show(SendVideoAty.this, "发布视频需要获取读写内部存储权限，从相册中选择视频来发布相关内容。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(SendVideoAty.this, perms, 1111);
                            }
                        });
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //检查权限
                    int cameraP = SendVideoAty.this.checkSelfPermission(Manifest.permission.CAMERA);
                    int picP = SendVideoAty.this.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                    int videoP = SendVideoAty.this.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);
                    if (cameraP == PackageManager.PERMISSION_GRANTED && picP == PackageManager.PERMISSION_GRANTED && videoP == PackageManager.PERMISSION_GRANTED) {
                        showBottomDialog();
                    } else {
                        PermissionDialog.show(SendVideoAty.this, "发布视频需要获取读写内部存储权限，从相册中选择视频来发布相关内容。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                                ActivityCompat.requestPermissions(SendVideoAty.this, perms, 1111);
                            }
                        });
                    }
                } else {
                    showBottomDialog();
                }
            }
        });
        binding.sendvideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // videoURI is set only by a gallery pick, so a tap before any pick shows a failure
                // toast.
                if (videoURI != null) {
                    ArrayList<String> vURI = new ArrayList<>();
                    vURI.add(videoURI);
                    Intent intent = new Intent(SendVideoAty.this, PlayerAty.class);
                    // PlayerAty receives a one-item list and starts at index 0.
                    intent.putStringArrayListExtra("videoList", vURI);
                    intent.putExtra("selectPosition", 0);
                    SendVideoAty.this.startActivity(intent);
                } else {
                    Toast.makeText(SendVideoAty.this, "视频播放失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.sendvideoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: text, then file, then cover. A picked video whose frame is
                // still decoding fails the third check and gets a "please wait" toast.
                if (binding.sendvideoContent.getText().toString().trim().equals("")) {
                    Toast.makeText(SendVideoAty.this, "请填写发布的内容！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (videoFile == null) {
                    Toast.makeText(SendVideoAty.this, "请添加发布的视频！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (coverBitmap == null) {
                    Toast.makeText(SendVideoAty.this, "视频处理中，请稍后...", Toast.LENGTH_SHORT).show();
                    return;
                }
                //上传封面和视频到腾讯云，发布动态
                TalkingDataSDK.onEvent(SendVideoAty.this, "发布的点击", null);
                uploadFile();
            }
        });
        binding.sendvideoContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against 500, so 12 characters give
                // "12/500". The limit itself is not enforced here.
                binding.sendvideoLengthtip.setText(editable.length() + "/500");
            }
        });

        setTopicTagView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every requested permission must be granted before the gallery opens.
        if (requestCode == 1111) {
            // Starts false for an empty result array, which Android delivers when the request is
            // cancelled, so a cancelled request counts as denied.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                //动态权限被用户同意
                showBottomDialog();
            } else {
                //动态权限被用户拒绝了
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isFailAndNeverRequest = false;
                    // If any denied permission returns false from
                    // shouldShowRequestPermissionRationale, the app settings page is opened.
                    for (String perm : permissions) {
                        // On API 23 and up, a permission that is still denied and whose rationale
                        // flag is false can no longer be asked for through the system dialog. Only
                        // then is the settings page used; otherwise a plain failure toast is
                        // shown.
                        if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(perm)) {
                            isFailAndNeverRequest = true;
                            break;
                        }
                    }
                    if (isFailAndNeverRequest) {
                        Toast.makeText(this, "权限获取失败,请手动开启！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "权限获取失败！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "权限获取失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void showBottomDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // The sheet reuses the shared photo-picker layout with the take-photo row hidden, leaving
        // only album and cancel.
        View view = View.inflate(this, R.layout.select_photo_view, null);
        TextView tvTakePhoto = (TextView) view.findViewById(R.id.spv_takephoto);
        tvTakePhoto.setVisibility(View.GONE);
        TextView tvAlbum = (TextView) view.findViewById(R.id.spv_album);
        TextView tvCancel = (TextView) view.findViewById(R.id.spv_cancel);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the gallery limited to videos, with single selection, no camera tile and
                // Glide as the thumbnail engine.
                PictureSelector.create(SendVideoAty.this).openGallery(SelectMimeType.ofVideo()).setImageEngine(GlideEngine.createGlideEngine()).isDisplayCamera(false).setSelectionMode(SelectModeConfig.SINGLE).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // Only a result of exactly one item is applied. An empty list leaves the
                        // current state unchanged.
                        if (list.size() == 1) {   //添加相册中选择的视频
                            videoFile = FileUtils.getFileFromPath(list.get(0).getPath());
                            // Requests the frame at 1 microsecond, the start of the video, as the
                            // cover.
                            loadVideoScreenshot(1l);
                            binding.sendvideoPhotoadd.setVisibility(View.GONE);
                            binding.sendvideoPhotodelete.setVisibility(View.VISIBLE);
                            binding.sendvideoPlay.setVisibility(View.VISIBLE);
                            // The authority must match a FileProvider declared in the manifest, or
                            // getUriForFile throws IllegalArgumentException.
                            Uri videoUri = FileProvider.getUriForFile(SendVideoAty.this, "com.braberia.dating.fileprovider", FileUtils.getFileFromPath(list.get(0).getPath()));
                            videoURI = videoUri.toString();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The sheet closes as soon as the gallery is launched, whatever the pick result
                // turns out to be.
                bottomSheetDialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    private void uploadFile() {
        LoadingDialog.show(this, "正在上传...");
        // The object key joins user id and current millis, so user 42 at 1000 ms gives a name
        // ending in "42_1000.jpg". FileUtils.saveBitmapFile writes coverBitmap to a file before
        // the upload.
        String uploadPicPath = "xinmi-app/news/videoCover/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + ".jpg";
        UploadFile2Tencent.uploadFile(FileUtils.saveBitmapFile(coverBitmap), uploadPicPath, new UploadFile2Tencent.UploadFileCallback() {
            @Override
            public void onSuccess(String uploadPicFileID) {
                // Runs only after the cover upload succeeds. The suffix keeps the original
                // extension, so "clip.mp4" for user 42 at 1005 ms gives a name ending in
                // "42_1005.mp4".
                String uploadVideoPath = "xinmi-app/news/video/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + videoFile.getName().substring(videoFile.getName().lastIndexOf("."));
                UploadFile2Tencent.uploadFile(videoFile, uploadVideoPath, new UploadFile2Tencent.UploadFileCallback() {
                    @Override
                    public void onSuccess(String uploadVideoFileID) {
                        try {
                            // The dialog change is posted with runOnUiThread, so it runs on the
                            // main thread whichever thread delivers the upload callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.show(SendVideoAty.this, "正在审核...");
                                }
                            });
                            // Moderation checks the uploaded video's file ID with type 1. Its
                            // result is also posted to the UI thread because the handler touches
                            // views.
                            TencentModeration.check(1, uploadVideoFileID, new TencentModeration.TMResultCallback() {
                                @Override
                                public void result(boolean isOK, String message) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoadingDialog.dismiss();
                                            // If moderation passes, the post is published with
                                            // both uploaded IDs. A rejection resets the picker the
                                            // same way as the delete button, deletes both uploaded
                                            // objects and shows the returned message.
                                            if (isOK) {
                                                //可以上传
                                                sendContent(uploadPicFileID, uploadVideoFileID);
                                            } else {
                                                binding.sendvideoPhoto.setImageResource(R.drawable.addphoto_bg_gray);
                                                videoFile = null;
                                                coverBitmap = null;
                                                binding.sendvideoPhotoadd.setVisibility(View.VISIBLE);
                                                binding.sendvideoPhotodelete.setVisibility(View.GONE);
                                                binding.sendvideoPlay.setVisibility(View.GONE);
                                                //删除上传的文件
                                                UploadFile2Tencent.deleteFile(uploadPicFileID);
                                                UploadFile2Tencent.deleteFile(uploadVideoFileID);
                                                Toast.makeText(SendVideoAty.this, message, Toast.LENGTH_SHORT).show();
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
                        // A failure in either upload just closes the loading dialog. The picked
                        // video and cover are kept, so the user can tap send again.
                        LoadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onFail() {
                LoadingDialog.dismiss();
            }
        });
    }

    private void sendContent(String uploadPicFileID, String uploadVideoFileID) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", SPUtils.getUserId());
            JSONArray jsonArray = new JSONArray();
            // Every selected topic's id goes into titleId. An empty list sends an empty array.
            for (int i = 0; i < topics.size(); i++) {
                jsonArray.put(topics.get(i).getId());
            }
            jsonObject.put("titleId", jsonArray);
            jsonObject.put("content", binding.sendvideoContent.getText().toString().trim());

            JSONArray linkArray = new JSONArray();
            JSONObject linkObject = new JSONObject();
            linkObject.put("fileId", uploadVideoFileID);
            // A single link entry describes the video: contentType "2", the uploaded cover ID and
            // an empty duration.
            linkObject.put("contentType", "2");
            linkObject.put("cover", uploadPicFileID);
            linkObject.put("duration", "");
            linkArray.put(linkObject);
            jsonObject.put("contentLink", linkArray);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // On success the screen shows a toast, sends the refresh broadcast so list screens reload,
        // and then closes.
        XMHTTP.jsonPost(Constant.SEND_PHOTO_VIDEO_AUDIO, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject jsonObject) {
                Toast.makeText(SendVideoAty.this, "提交成功！", Toast.LENGTH_SHORT).show();
                sendRefreshListBroadcast();
                SendVideoAty.this.finish();
            }

            @Override
            public void failure(String reason, String code) {

            }
        });
    }

    public void loadVideoScreenshot(long frameTimeMicros) {
        // Frame time is in microseconds. OPTION_CLOSEST takes the frame nearest that time rather
        // than the nearest key frame. Memory and disk caching are off, so every pick decodes
        // afresh.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                // The transformation only captures the decoded frame. It stores the frame in
                // coverBitmap and returns it unchanged, so the ImageView shows the same bitmap
                // that is later uploaded.
                coverBitmap = toTransform;
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                try {
                    // The cache-key input is a fixed per-package string. With disk caching
                    // disabled, it only satisfies the Transformation contract.
                    messageDigest.update((getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Glide.with(this).load(videoFile).apply(requestOptions).into(binding.sendvideoPhoto);
    }

    private void sendRefreshListBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.braberia.dating.topicnews.refresh");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage("com.braberia.dating");
        this.sendBroadcast(intent);
    }

    private void setTopicTagView() {
        // The caller may pass a starting topic, which becomes the first entry in topics.
        defaultTopic = (HotTopic) getIntent().getSerializableExtra("defaultTopic");
        if (defaultTopic == null) {
            binding.sendvideoTopicrv.setVisibility(View.GONE);
        } else {
            binding.sendvideoTopicrv.setVisibility(View.VISIBLE);
            topics.add(defaultTopic);
        }
        binding.sendvideoAddtopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                // The current selection goes to AddTopicTagAty as JSON so it can show those tags
                // as already chosen. Request code 456 is matched in onActivityResult.
                String json = gson.toJson(topics);
                Intent intent = new Intent(SendVideoAty.this, AddTopicTagAty.class);
                intent.putExtra("selectTopicTags", json);
                SendVideoAty.this.startActivityForResult(intent, 456);
            }
        });
        initTopicRv();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 456. Any other result, including a
        // cancel, keeps the current topics.
        if (requestCode == 456 && resultCode == 456 && data != null) {
            try {
                // The array is parsed before topics.clear, so malformed JSON leaves the current
                // list untouched. Otherwise each element is re-parsed by Gson and replaces the
                // whole list.
                JSONArray jsonArray = new JSONArray(data.getStringExtra("selectJson"));
                topics.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson gson = new Gson();
                    HotTopic topic = gson.fromJson(jsonArray.get(i).toString(), HotTopic.class);
                    topics.add(topic);
                }
                if (topics.size() == 0) {
                    binding.sendvideoTopicrv.setVisibility(View.GONE);
                } else {
                    binding.sendvideoTopicrv.setVisibility(View.VISIBLE);
                }
                // The adapter already exists here, because initTopicRv runs during initViews,
                // before any result can arrive.
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {

            }
        }
    }

    private void initTopicRv() {
        adapter = new RecyclerView.Adapter<SendTopicTopHolder>() {
            @NonNull
            @Override
            public SendTopicTopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(SendVideoAty.this).inflate(R.layout.hottopic_tag_view, parent, false);
                return new SendTopicTopHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull SendTopicTopHolder holder, @SuppressLint("RecyclerView") int position) {
                // Each chip shows the topic's content. Its delete button removes the entry at the
                // bound position, hides the list once it is empty and redraws all rows.
                holder.name.setText(topics.get(position).getContent());
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        topics.remove(position);
                        if (topics.size() == 0) {
                            binding.sendvideoTopicrv.setVisibility(View.GONE);
                        }
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return topics.size();
            }
        };
        // Flexbox with wrapping lays the chips out left to right and starts a new line when a row
        // is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.sendvideoTopicrv.setLayoutManager(flexboxLayoutManager);
        binding.sendvideoTopicrv.setAdapter(adapter);
    }
}
