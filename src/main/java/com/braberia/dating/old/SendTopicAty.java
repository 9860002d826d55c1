/*
 * Lets a user write an answer to a topic, attach up to nine photos and post it. initViews reads
 * the topic id and title from the launching Intent, wires the title bar, send button and character
 * counter, then builds the photo grid. Photos come from the camera or the gallery through a bottom
 * sheet that opens only once camera and storage permissions are held, and their local paths
 * collect in picList. Sending with no photos posts the text at once. Otherwise every photo is
 * uploaded, the uploaded URLs go through a moderation check, and sendTopic posts the text with
 * those URLs only if the check passes.
 */
package com.braberia.dating.old;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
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
import com.braberia.dating.databinding.SendTopicAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.ui.PermissionDialog;
import com.braberia.dating.utils.ActivityManager;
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

/**
 * All screen state lives in the two lists below plus the topic extras; the grid adapter, picker
 * callbacks and upload callbacks all read and change them directly.
 */
public class SendTopicAty extends BaseActivity<SendTopicAtyBinding> {

  /**
   * Local file paths of the chosen photos, in grid order. It cannot pass nine because the add cell
   * vanishes at nine and the gallery limit is nine minus its size.
   */
  private ArrayList<String> picList = new ArrayList<>();
  /**
   * Remote URLs, appended as each upload succeeds, so their order follows completion rather than
   * picList. It is cleared at the start of every send attempt and read by sendTopic.
   */
  private ArrayList<String> picURLs = new ArrayList<>();
  private BaseAdapter gvAdapter;

  /**
   * Sent to the server as titleId; the title below is only shown in the header.
   */
  private String topicid;
  private String topictitle;

  @Override
  protected void initViews() {
    binding.sendtopicTitlebar.commontitlebarTitle.setText("话题回答");
    binding.sendtopicTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    binding.sendtopicSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        TalkingDataSDK.onEvent(SendTopicAty.this, "发布点击", null);
        uploadFile();
      }
    });

    // Read once from the Intent that started the screen; a missing extra leaves the field null.
    topicid = getIntent().getStringExtra("topicid");
    topictitle = getIntent().getStringExtra("topictitle");
    binding.sendtopicTitle.setText(topictitle);

    binding.sendtopicContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only updates the counter text; sendTopic reads the content from the view again when
        // posting.
        binding.sendtopicLengthtip.setText(editable.length() + "/" + "1000");
      }
    });

    setGridView();
  }

  private void setGridView() {
    gvAdapter = new BaseAdapter() {
      @Override
      public int getCount() {
        // One extra cell for the add button while fewer than nine photos are chosen. For example,
        // 3 photos give 4 cells with the add cell last, and 9 photos give exactly 9 cells.
        if(picList.size() < 9) {
          return picList.size() + 1;
        } else {
          return picList.size();
        }
      }

      @Override
      public Object getItem(int i) {
        // getView works straight from picList by position, so item and id lookups are not needed.
        return null;
      }

      @Override
      public long getItemId(int i) {
        return 0;
      }

      @Override
      public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh view is inflated for every position and the recycled one is ignored, so
        // visibility and listeners never carry over from another cell.
        View gvView = View.inflate(SendTopicAty.this, R.layout.sendtopic_photogv_item, null);
        RelativeLayout root = gvView.findViewById(R.id.sendtopic_gv_rootview);
        RoundedImageView gvImage = gvView.findViewById(R.id.sendtopic_gv_photo);
        ImageView gvAdd = gvView.findViewById(R.id.sendtopic_gv_add);
        ImageView gvDelete = gvView.findViewById(R.id.sendtopic_gv_delete);

        // 每行三张，宽高相等
        ViewGroup.LayoutParams layoutParams = gvImage.getLayoutParams();
        // Three square cells per row from the screen width minus margins. For example, with a 1080
        // px wide screen and dip2px giving 114, each side is (1080 - 114) / 3 = 322 px.
        layoutParams.height = (Resources.getSystem().getDisplayMetrics().widthPixels - Utils.dip2px(SendTopicAty.this, 38)) / 3;
        layoutParams.width = layoutParams.height;
        gvImage.setLayoutParams(layoutParams);
        // A position equal to picList.size() is the trailing add cell, which exists only while
        // fewer than nine photos are chosen.
        if (picList.size() == position) {
          gvAdd.setVisibility(View.VISIBLE);
          gvDelete.setVisibility(View.GONE);
          root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permissionCamera = ActivityCompat.checkSelfPermission(SendTopicAty.this, Manifest.permission.CAMERA);
                int permissionStorage = ActivityCompat.checkSelfPermission(SendTopicAty.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                // Both permissions must be granted. If either is missing, the explanation dialog
                // shows first and the request is made only when it is dismissed, with code 1111,
                // which onRequestPermissionsResult checks.
                if (permissionCamera != PackageManager.PERMISSION_GRANTED || permissionStorage != PackageManager.PERMISSION_GRANTED) {
                  PermissionDialog.show(SendTopicAty.this, "发布照片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来发布相关内容。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                      String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                      ActivityCompat.requestPermissions(SendTopicAty.this, permissions, 1111);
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
          gvAdd.setVisibility(View.GONE);
          gvDelete.setVisibility(View.VISIBLE);
          // Photo cells load the local path and leave the cell click with no action; only the
          // delete icon acts.
          Glide.with(SendTopicAty.this).load(picList.get(position)).into(gvImage);
          root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
          });
        }
        gvDelete.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Removes by this cell's position and redraws, so later photos shift down one slot and
            // the add cell comes back if the count drops below nine.
            picList.remove(position);
            notifyDataSetChanged();
          }
        });
        return gvView;
      }
    };
    binding.sendtopicGridview.setAdapter(gvAdapter);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first grant result, the camera in the order requested, decides whether the picker
    // opens.
    if (requestCode == 1111) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        // 权限获取成功
        showBottomDialog();
      } else {
        // 权限已被拒绝
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // 版本高于6.0，进行版本判断
          boolean isRefuseAndNoHint = false; //是否选择了拒绝并不再提醒
          // If any requested permission is denied with no rationale left to show, the user is sent
          // to this app's settings page; otherwise only a short failure toast appears.
          for (int i = 0, len = permissions.length; i < len; i++) {
            String permission = permissions[i];
            // 返回false说明用户选择了拒绝并不再提醒
            // 返回true说明用户拒绝了本次授权申请
            boolean showRationale = shouldShowRequestPermissionRationale(permission);
            if (!showRationale && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
              isRefuseAndNoHint = true;
            }
          }
          if (isRefuseAndNoHint) {
            Toast.makeText(this, "权限获取失败,请手动开启！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
          } else {
            Toast.makeText(this, "权限获取失败！", Toast.LENGTH_SHORT).show();
          }
        } else {
          // 版本低于6.0，不进行版本判断
          Toast.makeText(this, "权限获取失败！", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  private void showBottomDialog() {
    BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
    View dialogView = View.inflate(this, R.layout.select_photo_view, null);

    TextView spvTakePhoto = dialogView.findViewById(R.id.spv_takephoto);
    TextView spvAlbum = dialogView.findViewById(R.id.spv_album);

    TextView cancel = dialogView.findViewById(R.id.spv_cancel);

    spvTakePhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        PictureSelector.create(SendTopicAty.this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                  @Override
                  public void onResult(ArrayList<LocalMedia> result) {
                    // Camera capture yields a single photo; any other result size adds nothing.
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
    spvAlbum.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        PictureSelector.create(SendTopicAty.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(9 - picList.size())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                  @Override
                  public void onResult(ArrayList<LocalMedia> result) {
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

    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });

    dialog.setContentView(dialogView);
    dialog.show();
  }

  private void uploadFile() {
    // Whitespace-only content counts as empty and stops the send before any upload.
    if (binding.sendtopicContent.getText().toString().trim().equals("")) {
      Toast.makeText(this, "请填发布题内容！", Toast.LENGTH_SHORT).show();
      return;
    }
    // Without photos there is nothing to upload or moderate, so the post goes out at once with an
    // empty image list.
    if(picList.size() == 0) {
      picURLs.clear();
      sendTopic();
      return;
    }
    LoadingDialog.show();
    picURLs.clear();
    // One upload is started per photo, each with its own callback; picURLs is cleared first so a
    // retry does not keep URLs from an earlier attempt.
    for (int i = 0; i < picList.size(); i++) {
      File file = FileUtils.getFileFromPath(picList.get(i));

      // The object key is the user id, the current time in milliseconds and the picture index,
      // followed by the extension from the last dot of the file name. For example, photo.v2.jpg
      // gives .jpg.
      UploadFile2Tencent.uploadFile(file, "xinmi-app/answer-Topic/image/android/" +
                      SPUtils.getUserId() + "_" +
                      System.currentTimeMillis() + "_" + i +
                      file.getName().substring(file.getName().lastIndexOf(".")),
              new UploadFile2Tencent.UploadFileCallback() {
                // The object key is built from user id, send time and index, so for user 42 the
                // third photo of one send gets a key ending in 42_<millis>_2 plus its extension,
                // and photos in one batch never collide.
                @Override
                public void onSuccess(String url) {
                  picURLs.add(url);
                  // Moderation starts only when the count of successful uploads reaches the count
                  // of photos; a failed upload never adds a URL, so that batch never reaches this
                  // point.
                  if(picList.size() == picURLs.size()) {
                    // All uploaded URLs are checked together; the UI work in the result is posted
                    // with runOnUiThread.
                    TencentModeration.checkMultipleImage(picURLs,  new TencentModeration.TMResultCallback() {
                      @Override
                      public void result(boolean isSuccess, String msg) {
                        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                            LoadingDialog.dismiss();
                            if(isSuccess) {
                              // 图片合格,提交发布
                              sendTopic();
                            } else {
                              // 图片不合格，删除已经上传图片
                              for (int i = 0; i < picURLs.size(); i++) {
                                // On rejection every uploaded file is deleted, then the message
                                // from the check is shown, and the user stays on the screen with
                                // the local photos intact.
                                UploadFile2Tencent.deleteFile(picURLs.get(i));
                              }
                              Toast.makeText(SendTopicAty.this, msg, Toast.LENGTH_SHORT).show();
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
                      Toast.makeText(SendTopicAty.this, "图片上传失败！", Toast.LENGTH_SHORT).show();
                    }
                  });
                }
              });
    }
  }

  /**
   * Request body: userId, titleId, the untrimmed content text, and contentLink as an array of
   * objects each holding one uploaded URL under fileId.
   */
  private void sendTopic() {
    JSONObject head = new JSONObject();
    try {
      head.put("userId", SPUtils.getUserId());
      head.put("titleId", topicid);
      head.put("content", binding.sendtopicContent.getText().toString());
      JSONArray imgList = new JSONArray();
      for (int i = 0; i < picURLs.size(); i++) {
        JSONObject info = new JSONObject();
        info.put("fileId", picURLs.get(i));
        imgList.put(info);
      }
      head.put("contentLink", imgList);
    } catch (JSONException e) {
      // Wraps the checked JSON exception so that building the request cannot fail quietly.
      throw new RuntimeException(e);
    }
    XMHTTP.jsonPost(Constant.SEND_TOPIC, head.toString(), true, new XMHTTP.HttpCallback() {
      @Override
      public void success(String token, JSONObject data) {
        Toast.makeText(SendTopicAty.this, "提交成功！", Toast.LENGTH_SHORT).show();
        // On success both the topic list screen and this screen are closed.
        ActivityManager.finishOneActivity(TopicListAty.class.getName());
        finish();
      }

      @Override
      public void failure(String statusCode, String tip) {

      }
    });
  }
}
