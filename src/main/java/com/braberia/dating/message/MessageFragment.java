package com.braberia.dating.message;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MessageFragmentBinding;
import com.braberia.dating.home.CallCheck;
import com.braberia.dating.model.Banner;
import com.braberia.dating.my.InteractAty;
import com.braberia.dating.my.MyFragment;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.other.XMWebAty;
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
import com.braberia.dating.utils.XMCallUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.timcommon.util.LayoutUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIFoldedConversationActivity;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends BaseFragment<MessageFragmentBinding> {

    private AlertDialog mixinDialog;
    private BaseAdapter gvAdapter;
    private ArrayList<String> picList = new ArrayList<>();
    private ArrayList<String> picURLs = new ArrayList<>();
    private boolean isPaySend, isFreeSend, isPayReceive, isFreeReceive;


    @Override
    public void initView() {
        setStatebarView();
        setFloatBanner();
        binding.msgfgPraisell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "点赞的点击", null);
                Intent intent = new Intent(getActivity(), PraiseMsgAty.class);
                startActivity(intent);
            }
        });
        binding.msgfgLovell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "新增喜欢的点击", null);
                Intent intent = new Intent(getActivity(), InteractAty.class);
                intent.putExtra("activityType", 2);
                startActivity(intent);
            }
        });
        binding.msgfgReplyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "评论的点击", null);
                Intent intent = new Intent(getActivity(), ReplyMsgAty.class);
                startActivity(intent);
            }
        });
    }

    private void setStatebarView() {
        ViewGroup.LayoutParams layoutParams = binding.msgfgStatusbarview.getLayoutParams();
        // The placeholder view is sized to the status bar so the content starts below it.
        layoutParams.height = Utils.getStatusBarHeight(getActivity());
        binding.msgfgStatusbarview.setLayoutParams(layoutParams);
    }


    private void login() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            // A JSONException here is rethrown unchecked, so the request is never sent.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.TENCENT_IM_SIGN, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                try {
                    // The server returns the IM signature that TUILogin needs for this user ID.
                    String imSign = response.getString("imSign");
                    TUILogin.login(XMApplication.application, Constant.IM_SDK_APPID, SPUtils.getUserId(), imSign, new TUICallback() {
                        @Override
                        public void onSuccess() {
                            // These three run only after the IM login succeeds. A failed login
                            // leaves them undone until the next onResume.
                            initConversationLayout();
                            XMCallUtils.initCall(getActivity());
                            setServiceUnreadNumber();
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                        }
                    });
                } catch (JSONException e) {
                    // A response without "imSign" is rethrown unchecked, and no login is
                    // attempted.
                    throw new RuntimeException(e);
                }
            }
            @Override
            public void failure(String message, String error) {

            }
        });

    }

    private void initConversationLayout() {
        // 登录成功，初始化会话列表相关
        // 设置点击和长按事件监听
        ConversationPresenter presenter = new ConversationPresenter();
        presenter.setConversationListener();
        presenter.setShowType(ConversationPresenter.SHOW_TYPE_CONVERSATION_LIST);
        binding.msgfgConversationlayout.setPresenter(presenter);
        // 新建聊天列表默认界面
        binding.msgfgConversationlayout.initDefault();
        // 点击事件监听
        binding.msgfgConversationlayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            // 点击事件监听，可根据具体需求自行实现
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // A folded entry opens the folded list and clears its own unread badge first.
                if (messageInfo.isMarkFold()) {
                    binding.msgfgConversationlayout.clearUnreadStatusOfFoldItem();
                    Intent intent = new Intent(getActivity(), TUIFoldedConversationActivity.class);
                    startActivity(intent);
                } else {

                    //消息列表的点击
                    TalkingDataSDK.onEvent(getActivity(), "消息列表的点击", null);

                    ConversationUtils.startChatActivity(getActivity(), messageInfo);
                }
            }

            // 长按事件监听，可根据具体需求自行实现
            @Override
            public void onItemLongClick(View view, ConversationInfo messageInfo) {
                showItemPopMenu(view, messageInfo);
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> conversationInfos) {
                // An empty or null change list is ignored.
                if (conversationInfos == null || conversationInfos.isEmpty()) return;
                ConversationInfo info = conversationInfos.get(0);
            }
        });
        // This clears any item left highlighted from an earlier press before the list is shown.
        if (binding.msgfgConversationlayout.getConversationList().getAdapter() != null && binding.msgfgConversationlayout.getConversationList().getAdapter().isClick()) {
            binding.msgfgConversationlayout.getConversationList().getAdapter().setClick(false);
            binding.msgfgConversationlayout.getConversationList().getAdapter().notifyItemChanged(
                    binding.msgfgConversationlayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    private void setFloatBanner() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("position", "131");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.GET_BANNER, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                List<Banner> list = new ArrayList<>();
                try {
                    JSONArray jsonArray = response.getJSONArray("list");
                    // Each entry is parsed separately. A malformed list throws, and nothing is
                    // shown.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Banner banner = new Gson().fromJson(jsonArray.get(i).toString(), Banner.class);
                        list.add(banner);
                    }
                    // With no banners the banner view is hidden.
                    if (list.size() == 0) {
                        binding.msgfgBanner.setVisibility(View.GONE);
                    } else {
                        binding.msgfgBanner.setVisibility(View.VISIBLE);
                    }
                    // A single banner does not loop and cannot be swiped.
                    if (list.size() == 1) {
                        binding.msgfgBanner.isAutoLoop(false);
                        binding.msgfgBanner.setUserInputEnabled(false);
                    }
                    binding.msgfgBanner.setAdapter(new BannerImageAdapter<Banner>(list) {
                        @Override
                        public void onBindView(BannerImageHolder holder, Banner data, int position, int size) {
                            Glide.with(getActivity()).load(data.getImage()).into(holder.imageView);
                            holder.imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only type "1" opens a page. Other types do nothing on click.
                                    switch (data.getType()) {
                                        case "1":
                                            //防骗指南的点击
                                            TalkingDataSDK.onEvent(getActivity(), "防骗指南的点击", null);
                                            Intent intent = new Intent(getActivity(), XMWebAty.class);
                                            intent.putExtra("url", data.getParam());
                                            intent.putExtra("title", data.getTitle());
                                            startActivity(intent);
                                            break;
                                    }
                                }
                            });
                        }
                    });
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String message, String error) {

            }
        });

    }

    private void showSendMixinDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sendmixin, null);
        TextView cancel = view.findViewById(R.id.sendmixin_dialog_cancel);
        TextView content = view.findViewById(R.id.sendmixin_dialog_content);
        TextView lengthTip = view.findViewById(R.id.sendmixin_dialog_lengthtip);
        XMGridView gridView = view.findViewById(R.id.sendmixin_dialog_gridview);
        TextView send = view.findViewById(R.id.sendmixin_dialog_send);
        TextView sendTip = view.findViewById(R.id.sendmixin_dialog_sendtip);
        mixinDialog = builder.create();
        // The dialog cannot be closed with back or an outside tap. It closes only through the
        // cancel button or after a successful send.
        mixinDialog.setCancelable(false);
        mixinDialog.setView(view);
        mixinDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "觅信编辑面板关闭点击", null);
                mixinDialog.dismiss();
            }
        });
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 200.
                lengthTip.setText(s.length() + "/200");
            }
        });
        setGridView(gridView);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //觅信编辑面板发送点击
                TalkingDataSDK.onEvent(getActivity(), "觅信编辑面板发送点击", null);

                // Whitespace-only content is rejected. The trimmed text is what gets uploaded and
                // sent.
                if (content.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "请填写觅信发送内容！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sending is allowed when either the paid or the free allowance is set. Both flags
                // stay false until mimsgSendCheck succeeds.
                if (isPaySend || isFreeSend) {
                    uploadFile(content.getText().toString().trim());
                } else {
                    CallCheck.showTipDialog(getActivity(), 3);
                }
            }
        });
        // picList and picURLs are fields shared by every opening of the dialog. Clearing them on
        // dismiss makes each new dialog start with no pictures.
        mixinDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                picList.clear();
                picURLs.clear();
            }
        });
        // The send tip is shown only when there is no free send.
        if (isFreeSend) {
            sendTip.setVisibility(View.GONE);
        } else {
            sendTip.setVisibility(View.VISIBLE);
        }

        Window dialogWindow = mixinDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
    }

    private void uploadFile(String content) {
        // With no pictures, the text is sent straight away and "images" is an empty array.
        if (picList.size() == 0) {
            sendMixin(content);
            return;
        }
        LoadingDialog.show();
        // Clearing first stops URLs from an earlier attempt from counting toward the completion
        // check.
        picURLs.clear();
        for (int i = 0; i < picList.size(); i++) {
            File file = FileUtils.getFileFromPath(picList.get(i));
            // The object key is the prefix, the user ID, "_", the current millis, "_", the
            // picture's index, and the file's extension taken from its last dot. For example, user
            // 1001 uploading a.jpg as picture 0 at millis 123456 gets
            // "xinmi-app/mixin/image/android/1001_123456_0.jpg".
            UploadFile2Tencent.uploadFile(file, "xinmi-app/mixin/image/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + "_" + i + file.getName().substring(file.getName().lastIndexOf(".")), new UploadFile2Tencent.UploadFileCallback() {
                @Override
                public void onSuccess(String fileUrl) {
                    picURLs.add(fileUrl);
                    // The last upload to finish is detected by comparing counts. Moderation
                    // therefore runs exactly once, after all uploads succeed. picURLs is filled in
                    // completion order, not picList order. If any upload fails, the counts never
                    // match and nothing is sent.
                    if (picList.size() == picURLs.size()) {
                        //提交腾讯审核
                        TencentModeration.checkMultipleImage(picURLs, new TencentModeration.TMResultCallback() {
                            @Override
                            public void result(boolean pass, String tip) {
                                //在主线程中
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.dismiss();
                                        if (!pass) {
                                            //有不合理的图片
                                            for (int i = 0; i < picURLs.size(); i++) {
                                                UploadFile2Tencent.deleteFile(picURLs.get(i));
                                            }
                                            Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            sendMixin(content);
                                        }
                                    }
                                });
                            }
                        });
                    }
                }

                @Override
                public void onFail() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                            Toast.makeText(getActivity(), "上传失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }

    }


    private void setGridView(XMGridView gridView) {
        gvAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // The grid shows up to three pictures plus an "add" tile while fewer than three
                // are picked. For example, 0 pictures give 1 cell, 2 give 3, and 3 give 3 with no
                // add tile.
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
                View view = View.inflate(getActivity(), R.layout.evaluationaty_photogv_item, null);
                RelativeLayout rootView = view.findViewById(R.id.sendtopic_gv_rootview);
                RoundedImageView pic = view.findViewById(R.id.sendtopic_gv_photo);
                ImageView add = view.findViewById(R.id.sendtopic_gv_add);
                ImageView delete = view.findViewById(R.id.sendtopic_gv_delete);
                pic.setImageResource(R.drawable.addphoto_bg_gray);
                // The cell at index picList.size() is the add tile. It exists only while fewer
                // than three pictures are picked.
                if (picList.size() == position) {
                    add.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 先判断是否有权限。
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int hasCameraPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                                int hasStoragePermission = getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (hasCameraPermission == PackageManager.PERMISSION_GRANTED && hasStoragePermission == PackageManager.PERMISSION_GRANTED) {
                                    showBottomDialog();
                                } else {
                                    // 没有权限，申请权限。
                                    PermissionDialog.show(getActivity(), "添加图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择图片来添加相关内容。")
                                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                                                    // The request code 1111 must match the one checked
                                                    // in onRequestPermissionsResult.
                                                    requestPermissions(permissions, 1111);
                                                }
                                            });
                                }
                            } else {
                                showBottomDialog();
                            }
                        }
                    });
                } else {
                    add.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(picList.get(position)).into(pic);
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
                // The position is captured when the cell is bound. notifyDataSetChanged rebinds
                // every cell, so the remaining positions stay in step with picList after a
                // removal. The add tile also gets this listener, but its delete icon is hidden.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picList.remove(position);
                        notifyDataSetChanged();
                    }
                });

                return view;
            }
        };
        gridView.setAdapter(gvAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1111) {
            // grantResults[0] is the CAMERA result, because CAMERA is the first permission
            // requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showBottomDialog();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean showRequestPermission = true;
                for (String permission : permissions) {
                    // After a denial, a false rationale for any permission means the system will
                    // not ask again. In that case the user is sent to the app's settings page
                    // instead.
                    if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permission)) {
                        showRequestPermission = false;
                    }
                }
                if (showRequestPermission) {
                    Toast.makeText(getActivity(), "权限获取失败！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "权限获取失败,请手动开启！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(getActivity(), "权限获取失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showBottomDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view = View.inflate(getActivity(), R.layout.select_photo_view, null);
        TextView takePhoto = view.findViewById(R.id.spv_takephoto);
        TextView album = view.findViewById(R.id.spv_album);
        TextView cancel = view.findViewById(R.id.spv_cancel);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(getActivity())
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Only a capture returning exactly one item is added.
                                if (result.size() == 1) {
                                    picList.add(result.get(0).getPath());
                                    gvAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                mBottomSheetDialog.dismiss();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setMaxSelectNum(3 - picList.size())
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
                mBottomSheetDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    private void sendMixin(String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("content", content);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < picURLs.size(); i++) {
                jsonArray.put(picURLs.get(i));
            }
            jsonObject.put("images", jsonArray);
        } catch (Exception e) {

        }
        XMHTTP.jsonPost(Constant.SEND_MIXIN, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                // Dismissing fires the dismiss listener, which clears picList and picURLs. The
                // request body was built before the post, so it still holds the image URLs.
                if (mixinDialog != null) mixinDialog.dismiss();
                Toast.makeText(getActivity(), "觅信发送成功", Toast.LENGTH_SHORT).show();
                LoadingDialog.dismiss();
                // The send flags are re-read after each send so the next send attempt uses the
                // server's current allowance.
                mimsgSendCheck();
            }

            @Override
            public void failure(String message, String error) {
                LoadingDialog.dismiss();
            }
        });
    }

    private void receiveMixin() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (Exception e) {

        }
        XMHTTP.jsonPost(Constant.RECEIVE_MIXIN, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                // After receiving, the receive flags are re-read so the tip reflects the remaining
                // allowance.
                mimsgReceiveCheck();
            }

            @Override
            public void failure(String message, String error) {

            }
        });
    }

    private void mimsgSendCheck() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (Exception ignored) {
        }
        XMHTTP.jsonPost(Constant.SEND_MIXIN_CHECK, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                try {
                    // getBoolean throws when a key is missing. isPaySend may then be updated while
                    // isFreeSend keeps its old value.
                    isPaySend = response.getBoolean("isPaySend");
                    isFreeSend = response.getBoolean("isFreeSend");
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String message, String error) {

            }
        });
    }


    private void setServiceUnreadNumber() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                // The service account's conversation is looked up by its "c2c_" ID. Its unread
                // messages are counted apart from the rest: with 10 unread in total and 3 from the
                // service account, MainActivity shows 7 and MyFragment shows 3.
                V2TIMManager.getConversationManager().getConversation("c2c_" + Constant.SERVICE_ACCOUNT_ID, new V2TIMValueCallback<V2TIMConversation>() {
                    @Override
                    public void onSuccess(V2TIMConversation v2TIMConversation) {
                        int unreadCount = v2TIMConversation.getUnreadCount();
                        // The callback can arrive after the fragment has left its activity, so the
                        // update is skipped then. This requires a fragment tagged "myFragment" in
                        // that activity.
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).setUnreadNumber(totalUnreadCount - unreadCount);
                            ((MyFragment) getActivity().getSupportFragmentManager().findFragmentByTag("myFragment")).setUnreadNumber((long) unreadCount);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Page begin and end are paired with the hidden state so the analytics page time
            // covers only the visible period.
            TalkingDataSDK.onPageEnd(getActivity(),"觅信列表页面");
        } else {
            TalkingDataSDK.onPageBegin(getActivity(),"觅信列表页面");
            // The match types are re-fetched each time the fragment becomes visible again.
            getAllConversation();
        }
    }

    private void getAllConversation() {
        // Starting at 0 with Integer.MAX_VALUE asks for every conversation in one call.
        V2TIMManager.getConversationManager().getConversationList(
                0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                        long nextSeq = v2TIMConversationResult.getNextSeq();
                        List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                        //本地指定匹配关系
                        refreshConversationList(conversationList);

                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    private void refreshConversationList(List<V2TIMConversation> conversationList) {
        // With no conversations no request is sent, and rows keep whatever mark type they already
        // had.
        if (conversationList.size() == 0) return;
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            JSONArray jsonArray = new JSONArray();
            for (V2TIMConversation conversation : conversationList
            ) {
                Long userId = Long.parseLong(SPUtils.getUserId());
                Long otherUserID = Long.parseLong(conversation.getUserID());
                // Both users build the same key by putting the smaller numeric user ID first. For
                // example, user 42 talking to user 7 sends "7_42", and user 7 talking to user 42
                // sends "7_42" as well. If an ID does not parse as a long, the exception is
                // swallowed by the catch below, and the request still goes out without
                // "conversationIds".
                String conversationId = otherUserID > userId ? userId + "_" + otherUserID : otherUserID + "_" + userId;
                jsonArray.put(conversationId);
            }
            json.put("conversationIds", jsonArray);
        } catch (Exception e) {
        }

        XMHTTP.jsonPost(Constant.CONVERSATION_MATCH_TYPE, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("list");
                    // Only adapter positions 1 through getItemCount() - 2 are matched. The first
                    // and last positions are never given a mark type.
                    for (int i = 1; i < binding.msgfgConversationlayout.getConversationList().getAdapter().getItemCount() - 1; i++) {
                        ConversationInfo conversationInfo = binding.msgfgConversationlayout.getConversationList().getAdapter().getItem(i);
                        // Every visited row is compared with every server entry, so the work grows
                        // as rows times entries. A row whose key appears in more than one entry
                        // keeps the type of the last one.
                        for (int j = 0; j < jsonArray.length(); j++) {
                            String conversationId_ = jsonArray.getJSONObject(j).getString("conversationId");
                            int type_ = jsonArray.getJSONObject(j).getInt("type");

                            Long userId = Long.parseLong(SPUtils.getUserId());
                            Long otherUserID = Long.parseLong(conversationInfo.getId());
                            // This rebuilds the key exactly as refreshConversationList does, so it
                            // can be compared with the server's "conversationId". Only
                            // JSONException is caught here, so getId() has to parse as a long.
                            String conversationId = otherUserID > userId ? userId + "_" + otherUserID : otherUserID + "_" + userId;
                            if (conversationId.equals(conversationId_)) {
                                conversationInfo.setMarkType(type_);
                                binding.msgfgConversationlayout.getConversationList().getAdapter().notifyItemChanged(i);
                            }
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String message, String error) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login, and with it the conversation list, call setup and unread listener, runs only when
        // the IM user is not already logged in.
        if (!TUILogin.isUserLogined()) {
            login();
        }
        getUnreadMsgCount();
    }

    private void getUnreadMsgCount() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (Exception ignored) {
        }

        XMHTTP.jsonPost(Constant.MSG_UNREAD_COUNT, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {

                try {
                    int momentLovelk = response.getInt("momentLikeCount");
                    int loveme = response.getInt("userLikeCount");
                    int reply = response.getInt("replyCount");

                    // Each unread dot is driven by its own count from the same response.
                    if (momentLovelk > 0) {
                        binding.msgfgPraiseUnread.setVisibility(View.VISIBLE);
                    } else {
                        binding.msgfgPraiseUnread.setVisibility(View.GONE);
                    }
                    if (loveme > 0) {
                        binding.msgfgLoveUnread.setVisibility(View.VISIBLE);
                    } else {
                        binding.msgfgLoveUnread.setVisibility(View.GONE);
                    }
                    if (reply > 0) {
                        binding.msgfgReplyUnread.setVisibility(View.VISIBLE);
                    } else {
                        binding.msgfgReplyUnread.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String message, String error) {

            }
        });
    }

    private ListView mConversationPopList;
    private PopupWindow mConversationPopWindow;
    // 当前正在操作的会话ID
    private String popWindowConversationId;
    private PopDialogAdapter mConversationPopAdapter;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();

    private void showItemPopMenu(View view, ConversationInfo conversationInfo) {
        // The action list is rebuilt on every long press, so labels changed for one conversation
        // do not carry over to the next.
        mConversationPopActions.clear();
        addDeletePopMenuAction();
        // 这里可以新建自己定义的 item 弹出框

        View itemPop = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                PopMenuAction data = mConversationPopActions.get(position);
                if (data.getActionClickListener() != null) {
                    data.getActionClickListener().onActionClick(position, conversationInfo);
                }
                // 关闭弹窗
                mConversationPopWindow.dismiss();
                restoreConversationItemBackground();
            }
        });
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction ac = mConversationPopActions.get(i);
            // Actions are identified by their label, so the pin label is swapped by string
            // comparison to match the conversation's pinned state.
            if (conversationInfo.isTop()) {
                if (ac.getActionName().equals(getResources().getString(R.string.chat_set_to_the_top))) {
                    ac.setActionName(getResources().getString(R.string.chat_cancel_the_top));
                }
            } else {
                if (ac.getActionName().equals(getResources().getString(R.string.chat_cancel_the_top))) {
                    ac.setActionName(getResources().getString(R.string.chat_set_to_the_top));
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = new PopupWindow(itemPop, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mConversationPopWindow.setBackgroundDrawable(new ColorDrawable());
        mConversationPopWindow.setOutsideTouchable(true);
        int width = com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils.getListUnspecifiedWidth(mConversationPopAdapter, mConversationPopList);
        mConversationPopWindow.setWidth(width);
        // This holds the conversation being acted on while the menu is open. It is reset when the
        // menu is dismissed.
        popWindowConversationId = conversationInfo.getConversationId();
        mConversationPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreConversationItemBackground();
                popWindowConversationId = "";
            }
        });
        // The menu opens at half the item's width from its start edge. The offset is mirrored for
        // right-to-left layouts.
        int offsetX = view.getWidth() / 2;
        if (LayoutUtil.isRTL()) {
            offsetX = -offsetX;
        }
        int offsetY = -view.getHeight() / 3;
        int popWindowHeight = ScreenUtil.dip2px(45) * 3;
        // The menu height is estimated as three 45dp rows. If the menu would run past the bottom
        // of the conversation layout, it opens above the touch point instead. For example, a 150px
        // item gives offsetY -50, and at 2x density the menu height is 270px, so offsetY becomes
        // -320.
        if (popWindowHeight + offsetY + view.getY() + view.getHeight() > binding.msgfgConversationlayout.getBottom()) {
            offsetY -= popWindowHeight;
        }
        mConversationPopWindow.showAsDropDown(view, offsetX, offsetY, Gravity.TOP | Gravity.START);
    }

    // 增加删除会话按钮
    private void addDeletePopMenuAction() {
        PopMenuAction deleteAction = new PopMenuAction();
        deleteAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                new TUIKitDialog(getContext())
                        .builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle(getContext().getString(R.string.sure_to_delete_this_conversation))
                        .setDialogWidth(0.75f)
                        .setPositiveButton(getContext().getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //消息删除的点击
                                TalkingDataSDK.onEvent(getActivity(), "消息删除的点击", null);

                                // The conversation is deleted only after the user confirms in the
                                // dialog.
                                binding.msgfgConversationlayout.deleteConversation((ConversationInfo) data);
                            }
                        })
                        .setNegativeButton(getContext().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            }
        });
        deleteAction.setActionName(getResources().getString(R.string.chat_delete));
        deleteAction.setWeight(700);
        mConversationPopActions.add(deleteAction);
    }

    // 还原会话的背景色
    public void restoreConversationItemBackground() {
        // This repaints only the highlighted row, and only if a row is actually highlighted.
        if (binding.msgfgConversationlayout.getConversationList().getAdapter() != null && binding.msgfgConversationlayout.getConversationList().getAdapter().isClick()) {
            binding.msgfgConversationlayout.getConversationList().getAdapter().setClick(false);
            binding.msgfgConversationlayout.getConversationList().getAdapter().notifyItemChanged(binding.msgfgConversationlayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    private void mimsgReceiveCheck() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (Exception ignored) {
        }
        XMHTTP.jsonPost(Constant.RECEIVE_MIXIN_CHECK, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject response) {
                try {
                    isFreeReceive = response.getBoolean("isFreeReceive");
                    isPayReceive = response.getBoolean("isPayReceive");

                    // The receive tip is hidden only while a free receive is available.
                    if (isFreeReceive) {
                        binding.msgfgReceivetip.setVisibility(View.GONE);
                    } else {
                        binding.msgfgReceivetip.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String message, String error) {

            }
        });
    }
}
