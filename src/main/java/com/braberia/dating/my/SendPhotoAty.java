/*
 * Runs a screen for writing a photo post made of text, up to nine images and optional topic tags.
 * Images are added to picList through a bottom sheet that opens the camera or the gallery picker
 * after runtime permission checks, and the grid adapter draws picList plus a trailing add cell.
 * Pressing send checks the input, then uploadFile uploads each image, gathers the returned
 * identifiers in picURLs and runs an image moderation check once all have arrived. If the check
 * passes, sendContent posts a JSON body with the user id, topic ids, text and image entries. Topic
 * tags live in topics, which is seeded from an intent extra and replaced by results from
 * AddTopicTagAty, and a flexbox RecyclerView shows them.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.SendPhotoAtyBinding;
import com.braberia.dating.find.AddTopicTagAty;
import com.braberia.dating.model.HotTopic;
import com.braberia.dating.other.Constant;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendPhotoAty extends BaseActivity<SendPhotoAtyBinding> {

    /**
     * Local file paths of the chosen images, in display order. The grid adapter, both pickers and
     * uploadFile all read or change this list. Its size stays at nine or below because the add
     * cell disappears at nine and the gallery limit is 9 minus the current size.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Identifiers returned by successful uploads, in the order their success callbacks arrive
     * rather than picList order. sendContent reads them, and both failure paths use them to delete
     * the uploaded files.
     */
    private ArrayList<String> picURLs = new ArrayList<>();
    private File photoFile;
    private BaseAdapter gvAdapter;
    /**
     * Topic passed in through the "defaultTopic" intent extra. It is null when the caller supplied
     * none.
     */
    private HotTopic defaultTopic;
    /**
     * Currently selected topic tags. Their ids become the titleId array, and the topic
     * RecyclerView adapter renders them.
     */
    private ArrayList<HotTopic> topics = new ArrayList<>();
    private RecyclerView.Adapter<SendTopicTopHolder> adapter;

    @Override
    protected void initViews() {
        binding.sendphotoTitle.setText("发布照片");

        binding.sendphotoBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.sendphotoSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Whitespace-only text counts as empty because the text is trimmed before the
                // comparison.
                if (binding.sendphotoContent.getText().toString().trim().equals("")) {
                    Toast.makeText(SendPhotoAty.this, "请填写发布的内容！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (picList.size() == 0) {
                    Toast.makeText(SendPhotoAty.this, "请添加发布的图片！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The analytics event is logged before any upload starts, so it counts attempts,
                // including ones that later fail.
                TalkingDataSDK.onEvent(SendPhotoAty.this, "发布的点击", null);
                uploadFile();
            }
        });

        binding.sendphotoContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 500. For example, 42 typed characters display
                // "42/500". This listener only updates the label.
                binding.sendphotoLengthtip.setText(editable.length() + "/500");
            }
        });

        // setTopicTagView must run here because it creates the topic adapter, which
        // onActivityResult later calls notifyDataSetChanged on.
        setTopicTagView();
        setGridView();
    }

    private void setGridView() {
        gvAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Adds one extra cell for the add button while fewer than nine images are chosen.
                // For example, 3 images give 4 cells, with index 3 as the add cell. Nine images
                // give exactly 9 cells and no add cell.
                if (picList.size() < 9) {
                    return picList.size() + 1;
                } else {
                    return picList.size();
                }
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                // A fresh view is inflated on every call and the recycled view is ignored. As a
                // result, each cell's listeners always capture the position it is being bound for
                // now.
                View sendview = View.inflate(SendPhotoAty.this, R.layout.sendtopic_photogv_item, null);
                RelativeLayout rootview = sendview.findViewById(R.id.sendtopic_gv_rootview);
                RoundedImageView photoimg = sendview.findViewById(R.id.sendtopic_gv_photo);
                photoimg.setImageResource(R.drawable.addphoto_bg_gray);
                ImageView addimg = sendview.findViewById(R.id.sendtopic_gv_add);
                ImageView deleteimg = sendview.findViewById(R.id.sendtopic_gv_delete);
                ViewGroup.LayoutParams vl = photoimg.getLayoutParams();
                // The square side is (screen width − 38dp) / 3, which fits three cells per row.
                // For example, a 1080 px screen at density 3 turns 38dp into 114 px, giving (1080
                // − 114) / 3 = 322 px.
                vl.height = (Resources.getSystem().getDisplayMetrics().widthPixels - Utils.dip2px(SendPhotoAty.this, 38)) / 3;
                vl.width = vl.height;
                photoimg.setLayoutParams(vl);
                // A position equal to picList.size() is the trailing add cell. That cell only
                // exists while fewer than nine images are chosen.
                if (picList.size() == position) {
                    addimg.setVisibility(View.VISIBLE);
                    deleteimg.setVisibility(View.GONE);
                    rootview.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // API 23–32 needs CAMERA plus READ_EXTERNAL_STORAGE. API 33+ uses
                            // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO instead. Below 23,
                            // permissions are granted at install, so the picker opens directly.
                            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                                int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                                int storagePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED) {
                                    showBottomDialog();
                                } else {
                                    // The explanation dialog is shown first, and the system
                                    // request is made only once it is dismissed. Request code 1111
                                    // is what onRequestPermissionsResult matches.
                                    PermissionDialog.show(SendPhotoAty.this, "发布照片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来发布相关内容。")
                                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                                                    ActivityCompat.requestPermissions(SendPhotoAty.this, permissions, 1111);
                                                }
                                            });
                                }

                            } else if (Build.VERSION.SDK_INT >= 33) {
                                int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                                int imagesPermission = checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                                int videoPermission = checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);
                                if (cameraPermission == PackageManager.PERMISSION_GRANTED && imagesPermission == PackageManager.PERMISSION_GRANTED && videoPermission == PackageManager.PERMISSION_GRANTED) {
                                    showBottomDialog();
                                } else {
                                    PermissionDialog.show(SendPhotoAty.this, "发布照片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来发布相关内容。")
                                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                                                    ActivityCompat.requestPermissions(SendPhotoAty.this, permissions, 1111);
                                                }
                                            });
                                }

                            } else {
                                showBottomDialog();
                            }
                        }
                    });
                } else {
                    addimg.setVisibility(View.GONE);
                    deleteimg.setVisibility(View.VISIBLE);
                    // Loads the local file path into the thumbnail. Clicking an image cell does
                    // nothing, because its listener is empty.
                    Glide.with(SendPhotoAty.this).load(picList.get(position)).into(photoimg);
                    rootview.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }

                // The delete listener is also attached on the add cell, but there the icon is
                // GONE, so only image cells can trigger it.
                deleteimg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the position captured when the cell was built.
                        // notifyDataSetChanged then rebuilds every cell, so the cells after it
                        // pick up their new positions.
                        picList.remove(position);
                        notifyDataSetChanged();
                    }
                });

                return sendview;
            }
        };
        binding.sendphotoGridview.setAdapter(gvAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1111) {
            // Only grantResults[0] decides success. CAMERA is first in both request arrays, so a
            // granted camera permission opens the sheet.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showBottomDialog();
            } else {
                //权限获取失败，弹窗告诉，并跳转设置界面打开权限。
                if (Build.VERSION.SDK_INT >= 23) {
                    //判断几个权限有一个权限是彻底拒绝的情况
                    boolean isFailAndNeverRequest = false;
                    for (String permission : permissions) {
                        // A permission that is still denied while the system offers no rationale
                        // is treated as refused for good. That case sends the user to the app
                        // settings page instead of only showing a toast.
                        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permission))
                            isFailAndNeverRequest = true;
                    }
                    if (isFailAndNeverRequest) {
                        Toast.makeText(this, "权限获取失败,请手动开启！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package" URI with this app's name selects this app's own details
                        // page in system settings.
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

    /**
     * Clearing picURLs first keeps a repeat send from mixing old and new results. Each object key
     * is the folder, user id, "_", current millis, "_", the image index and the extension from the
     * last dot. For example, "IMG_1.jpg" ends the key with ".jpg".
     */
    private void uploadFile() {
        if (binding.sendphotoContent.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请填写发布内容！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (picList.size() == 0) {
            Toast.makeText(this, "请添加发布图片！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog stays up through every upload until moderation answers or an upload
        // fails.
        LoadingDialog.show(this, "正在上传...");
        picURLs.clear();
        // Every upload is started in this loop without waiting for the previous one. Completion is
        // detected afterwards by counting successful results rather than by loop order.
        for (int i = 0; i < picList.size(); i++) {
            File thisfile = FileUtils.getFileFromPath(picList.get(i));
            UploadFile2Tencent.uploadFile(thisfile, "xinmi-app/answer-Topic/image/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + "_" + i + thisfile.getName().substring(thisfile.getName().lastIndexOf(".")), new UploadFile2Tencent.UploadFileCallback() {
                @Override
                public void onSuccess(String result) {
                    picURLs.add(result);
                    // Moderation starts only when the number of successes equals the number of
                    // images. For example, with 3 images it begins on the third onSuccess.
                    if (picList.size() == picURLs.size()) {
                        // UI work inside these callbacks is posted through runOnUiThread, so it
                        // runs on the main thread whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.show(SendPhotoAty.this, "正在审核...");
                            }
                        });
                        TencentModeration.checkMultipleImage(picURLs, new TencentModeration.TMResultCallback() {
                            @Override
                            public void result(boolean isPass, String message) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.dismiss();
                                        // A passing result goes straight to sendContent while
                                        // picURLs still holds every uploaded identifier.
                                        if (isPass) {
                                            sendContent();
                                        } else {
                                            // On rejection, every uploaded file is deleted and the
                                            // moderation message is shown to the user.
                                            for (int i = 0; i < picURLs.size(); i++) {
                                                UploadFile2Tencent.deleteFile(picURLs.get(i));
                                            }
                                            Toast.makeText(SendPhotoAty.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        });
                    }
                }

                @Override
                public void onFail() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                            Toast.makeText(SendPhotoAty.this, "上传失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the post body from the current topics, the trimmed text and picURLs, then sends it.
     * It is called only after moderation passes.
     */
    private void sendContent() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            JSONArray topicArr = new JSONArray();
            // Only topic ids are sent. With no topics selected, titleId is an empty array.
            for (int m = 0; m < topics.size(); m++) {
                topicArr.put(topics.get(m).getId());
            }
            object.put("titleId", topicArr);
            object.put("content", binding.sendphotoContent.getText().toString().trim());
            JSONArray contentArr = new JSONArray();
            // Each image becomes one entry with contentType "1" and empty cover and duration
            // fields.
            for (int m = 0; m < picURLs.size(); m++) {
                JSONObject thisObj = new JSONObject();
                thisObj.put("fileId", picURLs.get(m));
                thisObj.put("contentType", "1");
                thisObj.put("cover", "");
                thisObj.put("duration", "");
                contentArr.put(thisObj);
            }
            object.put("contentLink", contentArr);
        } catch (JSONException e) {
            // A JSONException here is rethrown unchecked, so no request is made if the body cannot
            // be built.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SEND_PHOTO_VIDEO_AUDIO, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject data) {
                // On success, the screen tells other listeners to refresh and then closes itself.
                Toast.makeText(SendPhotoAty.this, "提交成功！", Toast.LENGTH_SHORT).show();
                sendRefreshListBroadcast();
                finish();
            }

            @Override
            public void failure(String error, String message) {
                // A failed post deletes every uploaded image, so nothing is left from the
                // abandoned attempt.
                for (int i = 0; i < picURLs.size(); i++) {
                    UploadFile2Tencent.deleteFile(picURLs.get(i));
                }
            }
        });
    }

    /**
     * Shows a bottom sheet with camera, album and cancel choices. Each choice dismisses the sheet.
     */
    private void showBottomDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View sendview = View.inflate(this, R.layout.select_photo_view, null);
        TextView takePhoto = sendview.findViewById(R.id.spv_takephoto);
        TextView takeAlbum = sendview.findViewById(R.id.spv_album);
        TextView cancel = sendview.findViewById(R.id.spv_cancel);
        takePhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(SendPhotoAty.this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A camera result is added only when exactly one item comes back. Any
                        // other size is ignored.
                        if (result.size() == 1) {
                            picList.add(result.get(0).getPath());
                            gvAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The sheet is dismissed right after the picker is launched, without waiting for
                // its result.
                bottomSheetDialog.dismiss();
            }
        });
        takeAlbum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The gallery is limited to the free slots, 9 minus the current count. For
                // example, with 6 images chosen, up to 3 more can be picked.
                PictureSelector.create(SendPhotoAty.this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setMaxSelectNum(9 - picList.size())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                for (int i = 0; i < result.size(); i++) {
                                    picList.add(result.get(i).getPath());
                                    // The grid is notified after each added path, so a selection
                                    // of three items triggers three refreshes.
                                    gvAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                bottomSheetDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(sendview);
        bottomSheetDialog.show();
    }

    /**
     * Broadcasts a refresh action after a successful post. setPackage limits delivery to receivers
     * inside this app's own package.
     */
    private void sendRefreshListBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.braberia.dating.topicnews.refresh");
        intent.setPackage("com.braberia.dating");
        sendBroadcast(intent);
    }

    private void setTopicTagView() {
        // If no topic was passed, the tag list starts hidden. Otherwise that topic becomes the
        // first entry in topics.
        defaultTopic = (HotTopic) getIntent().getSerializableExtra("defaultTopic");
        if (defaultTopic == null) {
            binding.sendphotoTopicrv.setVisibility(View.GONE);
        } else {
            binding.sendphotoTopicrv.setVisibility(View.VISIBLE);
            topics.add(defaultTopic);
        }

        binding.sendphotoAddtopic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current selection is serialized to JSON under "selectTopicTags", so the tag
                // screen can show what is already chosen. Request code 456 is matched in
                // onActivityResult.
                Gson gson = new Gson();
                String topicStr = gson.toJson(topics);
                Intent topicAdd = new Intent(SendPhotoAty.this, AddTopicTagAty.class);
                topicAdd.putExtra("selectTopicTags", topicStr);
                startActivityForResult(topicAdd, 456);
            }
        });

        initTopicRv();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is accepted only when both the request code and the result code are 456 and
        // data is present. Otherwise topics stays unchanged.
        if (requestCode == 456 && resultCode == 456 && data != null) {
            JSONArray selectArr = null;
            try {
                // The returned "selectJson" array replaces topics entirely. Gson parses each
                // element into a HotTopic.
                selectArr = new JSONArray(data.getStringExtra("selectJson"));
                topics.clear();
                for (int m = 0; m < selectArr.length(); m++) {
                    HotTopic topic = new Gson().fromJson(selectArr.get(m).toString(), HotTopic.class);
                    topics.add(topic);
                }
                // An empty selection hides the tag list, and any non-empty selection shows it
                // again.
                if (topics.size() == 0) {
                    binding.sendphotoTopicrv.setVisibility(View.GONE);
                } else {
                    binding.sendphotoTopicrv.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
            }

        }
    }

    /**
     * Binds topics to a RecyclerView whose flexbox layout wraps tags onto new lines and aligns
     * them to the start.
     */
    private void initTopicRv() {
        adapter = new RecyclerView.Adapter<SendTopicTopHolder>() {
            @NonNull
            @Override
            public SendTopicTopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(SendPhotoAty.this).inflate(R.layout.hottopic_tag_view, parent, false);
                return new SendTopicTopHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull SendTopicTopHolder holder, int position) {
                holder.name.setText(topics.get(position).getContent());
                holder.delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the position given at bind time. The list is hidden when the
                        // last tag goes, and a full refresh rebinds the remaining positions.
                        topics.remove(position);
                        if (topics.size() == 0) {
                            binding.sendphotoTopicrv.setVisibility(View.GONE);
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
        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this);
        flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        binding.sendphotoTopicrv.setLayoutManager(flexboxLayoutManager2);
        binding.sendphotoTopicrv.setAdapter(adapter);

    }

}
