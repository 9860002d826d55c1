/*
 * Lets the user edit their profile and save it to the server. initUserInfo fills the fields from
 * the cached user record, and tapping a row opens either a one-column wheel dialog or a two-level
 * linked wheel dialog; pressing OK writes the chosen text into a string field and its label.
 * Changing the avatar runs a chain of steps: permission check, photo source sheet, camera or
 * gallery, the crop screen, upload, content check, then face check, which sets the image used by
 * the next save. Saving posts every field, then fetches the user again, caches it, broadcasts a
 * refresh and closes the screen. onResume reloads the interest tags and relationship tags from the
 * server.
 */
package com.braberia.dating.my;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.EditInfoAtyBinding;
import com.braberia.dating.home.CoreTestHomeAty;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.model.Favorite;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.ui.PermissionDialog;
import com.braberia.dating.utils.AddressPickerProvider;
import com.braberia.dating.utils.GlideEngine;
import com.braberia.dating.utils.ReadAssetsJson;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.TencentDetectFace;
import com.braberia.dating.utils.TencentModeration;
import com.braberia.dating.utils.UploadFile2Tencent;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑用户信息页面
 */
public class EditInfoAty extends BaseActivity<EditInfoAtyBinding> {

    /**
     * Request code for the crop screen. onActivityResult acts only on results that carry this
     * code.
     */
    private int REQUEST_CODE_CROP = 456;

    /**
     * Both hold a "first-second" place string. They start from the cached profile, the linked
     * picker replaces them, and they are sent as city and hometown on save.
     */
    private String cityStr = "";
    private String homeStr = "";
    /**
     * Starts as the cached height turned into text. The height picker replaces it with a value
     * from 140 to 220, and it is sent as height on save.
     */
    private String heightStr = "";

    /**
     * Scratch value shared by both pickers. It is set while a wheel moves and reset to "" on OK or Cancel.
     * An empty value on OK means the wheel was not moved, so the first entry is used.
     */
    private String tempResult = "";

    /**
     * Hold option text from the picker asset lists. When the cached value is null or empty they
     * become "", so a save sends an empty string rather than a missing value.
     */
    private String eduStr = "";
    private String moneyStr = "";
    private String marryStr = "";

    /**
     * The avatar reference sent as fileId on save. Only a successful face check changes it, so a
     * failed upload or a rejected image leaves the current avatar in place.
     */
    private String imageURL;
    /**
     * The avatar reference as it was when the screen loaded. After a successful save it is passed
     * to the delete call if it no longer matches imageURL.
     */
    private String oldImageURL;

    /**
     * Item codes pass through the picker methods. They choose the list, the dialog title and the
     * field that OK writes into.
     */
    private final int ITEM_CITY = 0;
    private final int ITEM_EDUCATION = 1;
    private final int ITEM_WORK = 2;
    private final int ITEM_MONEY = 3;
    private final int ITEM_HOME = 4;
    private final int ITEM_HEIGHT = 5;
    private final int ITEM_WEIGHT = 6;
    private final int ITEM_MARRY = 7;

    @Override
    protected void initViews() {
        binding.editinfoTitlebar.commontitlebarTitle.setText("编辑资料");
        binding.editinfoTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs before any listener can fire, so every field holds the cached value before Save can
        // send it.
        initUserInfo();

        binding.editinfoSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(EditInfoAty.this, "保存点击", null);
                // The analytics event is logged before the save starts, so it counts taps even
                // when the nickname check stops the save.
                updateUserInfo();
            }
        });

        //头像
        binding.editinfoPhotoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Android 6 to 12 checks camera and external storage read access. Android 13 and
                // later checks camera plus the separate image and video media permissions. Below
                // Android 6, permissions are granted at install, so the sheet opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    int cameraPermission = ActivityCompat.checkSelfPermission(EditInfoAty.this, Manifest.permission.CAMERA);
                    int externalPermission = ActivityCompat.checkSelfPermission(EditInfoAty.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (cameraPermission == PERMISSION_GRANTED && externalPermission == PERMISSION_GRANTED) {
                        showBottomDialog();
                    } else {
                        // The explanation dialog comes first, and the system permission request
                        // runs only after it is dismissed. This way the user reads the reason
                        // before the prompt appears.
                        PermissionDialog.show(EditInfoAty.this, "设置头像需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来设置头像。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                ActivityCompat.requestPermissions(EditInfoAty.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1111);
                            }
                        });
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    int cameraPermission = ActivityCompat.checkSelfPermission(EditInfoAty.this, Manifest.permission.CAMERA);
                    int externalReadImagePermission = ActivityCompat.checkSelfPermission(EditInfoAty.this, Manifest.permission.READ_MEDIA_IMAGES);
                    int externalReadVideoPermission = ActivityCompat.checkSelfPermission(EditInfoAty.this, Manifest.permission.READ_MEDIA_VIDEO);
                    if (cameraPermission == PERMISSION_GRANTED && externalReadImagePermission == PERMISSION_GRANTED && externalReadVideoPermission == PERMISSION_GRANTED) {
                        showBottomDialog();
                    } else {
                        PermissionDialog.show(EditInfoAty.this, "设置头像需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来设置头像。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                String[] permissionArray = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                                ActivityCompat.requestPermissions(EditInfoAty.this, permissionArray, 1111);
                            }
                        });
                    }
                } else {
                    showBottomDialog();
                }
            }
        });

        //身高
        binding.editinfoHeightll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSinglePicker(ITEM_HEIGHT);
            }
        });

        //Marry
        binding.editinfoMarryll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSinglePicker(ITEM_MARRY);
            }
        });

        //学历
        binding.editinfoEdull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSinglePicker(ITEM_EDUCATION);
            }
        });

        //月收入
        binding.editinfoMoneyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSinglePicker(ITEM_MONEY);
            }
        });

        //城市
        binding.editinfoCityll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each opening gets a new provider, so every dialog starts at the first place in
                // the list.
                showMultiPicker("选择居住地", new AddressPickerProvider(), ITEM_CITY);
            }
        });

        //家乡
        binding.editinfoHometownll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMultiPicker("选择我的家乡", new AddressPickerProvider(), ITEM_HOME);
            }
        });

        //MBTI
        binding.editinfoMbtill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes made on the MBTI, interests and relationship-test screens show up here
                // through the refresh in onResume when the user comes back.
                Intent intent = new Intent(EditInfoAty.this, MBTIHomeAty.class);
                startActivity(intent);
            }
        });

        //兴趣爱好
        binding.editinfoFavoritell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditInfoAty.this, FavoriteAty.class);
                startActivity(intent);
            }
        });

        //情感
        binding.editinfoMicorell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditInfoAty.this, CoreTestHomeAty.class);
                // The relationship-test screen receives isReTest=true because it is opened from an
                // existing profile.
                intent.putExtra("isReTest", true);
                startActivity(intent);
            }
        });
    }

    //初始化用户数据
    private void initUserInfo() {
        // Everything below reads the cached record. Nothing is fetched from the network here.
        UserDetail userInfo = SPUtils.getUserInfo();

        // Concatenating with "" turns the stored height into text. A value containing "-" (for
        // example "-1") or an empty value is shown as 暂无 below. heightStr still keeps the raw
        // value and sends it back on save unless the picker changes it.
        heightStr = userInfo.getBaseInfo().getHeight() + "";
        eduStr = userInfo.getBaseInfo().getEducation();
        moneyStr = userInfo.getBaseInfo().getIncome();
        marryStr = userInfo.getBaseInfo().getEmotion();

        // A null or empty value is set to "" so later string checks and the save request never see
        // null.
        if (eduStr != null && !eduStr.equals("")) {
            binding.editinfoEdu.setText(eduStr);
        } else {
            eduStr = "";
            binding.editinfoEdu.setText("暂无");
        }

        if (moneyStr != null && !moneyStr.equals("")) {
            binding.editinfoMoney.setText(moneyStr);
        } else {
            moneyStr = "";
            binding.editinfoMoney.setText("暂无");
        }

        if (marryStr != null && !marryStr.equals("")) {
            binding.editinfoMarry.setText(marryStr);
        } else {
            marryStr = "";
            binding.editinfoMarry.setText("暂无");
        }

        cityStr = userInfo.getBaseInfo().getCity();
        homeStr = userInfo.getBaseInfo().getHometown();
        // Both start from the same cached image. Only the upload chain changes imageURL later.
        imageURL = userInfo.getImage();
        oldImageURL = userInfo.getImage();

        Glide.with(this).load(SPUtils.getUserInfo().getImage()).into(binding.editinfoPhoto);

        // The birthday is display only: no picker sets it and the save request does not send it.
        binding.editinfoBirthday.setText(timeFormat(userInfo.getBaseInfo().getBirthday(), "yyyy/MM/dd"));
        if (heightStr.contains("-") || heightStr.equals("")) {
            binding.editinfoHeight.setText("暂无");
        } else {
            binding.editinfoHeight.setText(heightStr + "cm");
        }
        binding.editinfoCity.setText(cityStr);
        binding.editinfoHometown.setText(homeStr);
    }

    //时间戳转时间格式
    private String timeFormat(long timeStamp, String timeFormat) {
        // The pattern uses the device's default locale and time zone. For example, timestamp 0
        // gives "1970/01/01" in a UTC zone but "1969/12/31" in any zone west of UTC.
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return format.format(calendar.getTime());
    }

    /* 单列表选择器
     学历、收入、身高、婚姻状况 */
    private void showSinglePicker(int clickItem) {
        // Builds a dialog from the shared picker layout and shows only its single wheel. Making it
        // non-cancelable means back and outside taps do nothing. It can close only through OK or
        // Cancel, and both reset tempResult for the next dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(this).inflate(R.layout.picker_dialog_view, null);
        TextView picker_ok = dialogView.findViewById(R.id.picker_ok);
        TextView picker_title = dialogView.findViewById(R.id.picker_title);
        TextView picker_cancel = dialogView.findViewById(R.id.picker_cancel);
        WheelView picker_single = dialogView.findViewById(R.id.picker_single);
        picker_single.setVisibility(View.VISIBLE);

        AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        dialog.setCancelable(false);
        // The dialog is shown before the wheel gets data, so the isShowing check in the selection
        // listener is already true for real selections.
        dialog.show();

        ArrayList<String> tempList = new ArrayList<>();

        if (clickItem == ITEM_HEIGHT) {
            //选择身高
            for (int i = 140; i <= 220; i++) {
                tempList.add("" + i);
            }
            picker_title.setText("选择我的身高");
        } else if (clickItem == ITEM_EDUCATION) {
            //选择学历
            tempList = getPickerData(clickItem);
            picker_title.setText("选择我的学历");
        } else if (clickItem == ITEM_MONEY) {
            //选择月收入
            tempList = getPickerData(clickItem);
            picker_title.setText("选择我的月收入");
        } else if (clickItem == ITEM_MARRY) {
            //选择婚姻状况
            tempList = getPickerData(clickItem);
            picker_title.setText("选择我的婚姻状况");
        }

        picker_single.setCyclicEnabled(false);//设置不循环
        picker_single.setData(tempList);
        // tempList is reassigned in the branches above, so the anonymous listeners need this final
        // copy to capture.
        ArrayList<String> finalTempList = tempList;
        picker_single.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {
            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // Writes only while the dialog is up. A selection event that arrives after
                // dismissal cannot leave a value behind for the next picker.
                if (dialog.isShowing()) {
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

        picker_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempResult = "";
                dialog.dismiss();
            }
        });

        picker_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An untouched wheel shows its first entry, so that entry is taken. The list must
                // not be empty, because get(0) would throw.
                if (tempResult.equals("")) {
                    tempResult = finalTempList.get(0);
                }
                if (clickItem == ITEM_HEIGHT) {
                    heightStr = tempResult;
                    binding.editinfoHeight.setText(heightStr);
                } else if (clickItem == ITEM_EDUCATION) {
                    eduStr = tempResult;
                    binding.editinfoEdu.setText(eduStr);
                } else if (clickItem == ITEM_MONEY) {
                    moneyStr = tempResult;
                    binding.editinfoMoney.setText(moneyStr);
                } else if (clickItem == ITEM_MARRY) {
                    marryStr = tempResult;
                    binding.editinfoMarry.setText(marryStr);
                }
                tempResult = "";
                dialog.dismiss();
            }
        });
    }

    /* 联动级联选择器*/
    private void showMultiPicker(String title, LinkageProvider provider, int clickItem) {
        // Same dialog pattern as the single picker, but it shows the linked wheels fed by the
        // provider. Only the first two levels form the result.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(this).inflate(R.layout.picker_dialog_view, null);
        TextView picker_ok = dialogView.findViewById(R.id.picker_ok);
        TextView picker_title = dialogView.findViewById(R.id.picker_title);
        TextView picker_cancel = dialogView.findViewById(R.id.picker_cancel);
        LinkageWheelLayout picker_multi = dialogView.findViewById(R.id.picker_multi);
        picker_multi.setVisibility(View.VISIBLE);

        AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        dialog.setCancelable(false);
        dialog.show();

        picker_multi.setData(provider);
        picker_multi.setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object firstItem, Object secondItem, Object thirdItem) {
                if (dialog.isShowing()) {
                    // For first level "A" and second level "B" this stores "A-B". The third level
                    // is ignored.
                    tempResult = firstItem.toString() + "-" + secondItem.toString();
                }
            }
        });

        picker_title.setText(title);

        picker_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempResult = "";
                dialog.dismiss();
            }
        });

        picker_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tempResult.equals("")) {
                    // Builds the same "first-second" form from the provider's first top-level
                    // entry and the first entry under it. These are what an untouched linked wheel
                    // shows. Both are cast to String, so the provider must return strings.
                    tempResult = (String) provider.provideFirstData().get(0) + "-" + (String) provider.linkageSecondData(0).get(0);
                }
                if (clickItem == ITEM_CITY) {
                    cityStr = tempResult;
                    binding.editinfoCity.setText(cityStr);
                } else if (clickItem == ITEM_HOME) {
                    homeStr = tempResult;
                    binding.editinfoHometown.setText(homeStr);
                }
                tempResult = "";
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads the asset single_picker_info.json and takes the array under "education", "marry" or
     * "money" for the given item. Each element becomes its toString text. On a JSON error it logs
     * and returns whatever was collected, which may be an empty list.
     */
    private ArrayList<String> getPickerData(int clickItem) {
        ArrayList<String> listData = new ArrayList<>();
        try {
            String jsonString = ReadAssetsJson.getJson(EditInfoAty.this, "single_picker_info.json");
            JSONObject jsonObj = new JSONObject(jsonString);
            JSONArray jsonArray = null;
            //学历
            if (clickItem == ITEM_EDUCATION) {
                jsonArray = jsonObj.getJSONArray("education");
            } else if (clickItem == ITEM_MARRY) {
                //婚姻状况
                jsonArray = jsonObj.getJSONArray("marry");
            } else if (clickItem == ITEM_MONEY) {
                //月收入状况
                jsonArray = jsonObj.getJSONArray("money");
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                Object item = jsonArray.get(i);
                listData.add(item.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listData;
    }

    //获取用户喜好
    private void getFavoriteList() {
        // Asks the server for the user's interest groups. Each element of the response's "list"
        // array is parsed with Gson into a Favorite. The selected entries' names are collected in
        // order across all groups: two groups with one and two selected entries give three tags.
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            // Adding a string to a fresh JSONObject does not fail in practice. Any JSONException
            // is rethrown unchecked rather than sending an incomplete request.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.FAVORITE_LIST, params.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject jsonobject) {
                ArrayList<String> favoritesList = new ArrayList<>();
                try {
                    JSONArray jsonarray = jsonobject.getJSONArray("list");
                    for (int i = 0; i < jsonarray.length(); i++) {
                        Favorite favorite = new Gson().fromJson(jsonarray.get(i).toString(), Favorite.class);
                        for (int j = 0; j < favorite.getList().size(); j++) {
                            if (favorite.getList().get(j).isSelected()) {
                                favoritesList.add(favorite.getList().get(j).getInterestName());
                            }
                        }
                    }
                    setFavoriteView(favoritesList);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    private void setFavoriteView(ArrayList<String> favoritesList) {
        // With no selected interests the tag grid is hidden and the button says 去选择. Otherwise the
        // grid is shown and the button says 重新选择.
        if (favoritesList.size() == 0) {
            binding.editinfoRefavoriteTv.setText("去选择");
            binding.editinfoFavoriteTaggv.setVisibility(View.GONE);
        } else {
            binding.editinfoRefavoriteTv.setText("重新选择");
            binding.editinfoFavoriteTaggv.setVisibility(View.VISIBLE);
            // The adapter reads favoritesList directly by position. getView inflates a new item
            // each time instead of reusing convertView.
            binding.editinfoFavoriteTaggv.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return favoritesList.size();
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
                    @SuppressLint("ViewHolder")
                    @SuppressWarnings("all")
                    View view = View.inflate(EditInfoAty.this, R.layout.editinfo_favorite_item_view, null);
                    TextView tv = view.findViewById(R.id.favoriteitemview_name);
                    tv.setText(favoritesList.get(position));
                    // Uses the system display metrics rather than the activity's. On a 1080 px
                    // wide screen where 42dp converts to 126 px, each tag is (1080 - 126) / 3 =
                    // 318 px wide. Integer division drops any remainder.
                    int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                    //每行三个，宽度为屏幕宽度减去42dp后均分
                    ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
                    layoutParams.width = (screenWidth - Utils.dip2px(EditInfoAty.this, 42)) / 3;
                    tv.setLayoutParams(layoutParams);
                    return view;
                }
            });
        }
    }

    private void setMiCoreView() {
        // Reads the relationship entries from the cached record. updateInfo calls this right after
        // it stores a fresh copy, so the tags match the latest server data.
        ArrayList<UserDetail.RelationshipItem> list = SPUtils.getUserInfo().getRelationship();
        if (list.size() == 0) {
            binding.editinfoMicoreTaggv.setVisibility(View.GONE);
            binding.editinfoRemicoreTv.setText("去选择");
        } else {
            binding.editinfoMicoreTaggv.setVisibility(View.VISIBLE);
            binding.editinfoRemicoreTv.setText("重新选择");
            ArrayList<String> tagList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                tagList.add(list.get(i).getTitle());
            }
            binding.editinfoMicoreTaggv.setTags(tagList);
        }
    }

    @Override
    protected void onResume() {
        // This runs every time the screen returns to the front, so changes made in the favorite,
        // MBTI or relationship-test screens show up here. It also fills an empty nickname field and
        // rewrites the 觅核 tags from the server.
        super.onResume();
        getFavoriteList();
        updateInfo();
    }

    /**
     * Fetches the current user record on every resume. On failure nothing changes and the previous
     * values stay on screen.
     */
    private void updateInfo() {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, params.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject jsonobject) {
                // The cache is replaced before the nickname is read from it, so an empty field
                // shows the server's value.
                SPUtils.setUserInfo(jsonobject.toString());
                if (binding.editinfoNickname.getText().toString().isEmpty()) {
                    binding.editinfoNickname.setText(SPUtils.getUserInfo().getNickname());
                }
                setMiCoreView();
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    /**
     * A nickname made only of spaces counts as empty and stops the save with a toast. Otherwise
     * every field is sent, changed or not, and the nickname is sent trimmed.
     */
    private void updateUserInfo() {
        if (binding.editinfoNickname.getText().toString().trim().equals("")) {
            Toast.makeText(this, "昵称不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
            params.put("city", cityStr);
            params.put("hometown", homeStr);
            params.put("height", heightStr);
            params.put("fileId", imageURL);
            params.put("emotion", marryStr);
            params.put("education", eduStr);
            params.put("income", moneyStr);
            params.put("nickname", binding.editinfoNickname.getText().toString().trim());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.UPDATE_USERINFO, params.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject jsonobject) {
                // The old avatar is deleted only after the server accepts the new fileId. A failed
                // save therefore never leaves the profile pointing at a deleted file. The fresh
                // fetch runs after the delete is started.
                if (oldImageURL != imageURL) {
                    UploadFile2Tencent.deleteFile(oldImageURL);
                }
                getUserInfo();
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * After a successful save, replaces the cached record with the server's copy, then broadcasts
     * the refresh action before closing. Receivers that read the cache therefore see the new data.
     * The screen closes only when this fetch succeeds.
     */
    private void getUserInfo() {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, params.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String result, JSONObject jsonobject) {
                SPUtils.setUserInfo(jsonobject.toString());
                Intent intent = new Intent();
                intent.setAction("com.braberia.dating.find.refresh");
                // setPackage limits delivery to receivers inside this app's package.
                intent.setPackage("com.braberia.dating");
                sendBroadcast(intent);
                EditInfoAty.this.finish();
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Shows a bottom sheet with camera, album and cancel, and also makes the sample-avatar row
     * visible. Each photo option starts the selector and closes the sheet at once. The selector's
     * result arrives later through its callback.
     */
    private void showBottomDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        @SuppressLint("InflateParams")
        View dialogView = View.inflate(this, R.layout.select_photo_view, null);
        TextView spv_takephoto = dialogView.findViewById(R.id.spv_takephoto);
        TextView spv_album = dialogView.findViewById(R.id.spv_album);
        TextView spv_cancel = dialogView.findViewById(R.id.spv_cancel);
        LinearLayout spv_headmodel_ll = dialogView.findViewById(R.id.spv_headmodel_ll);

        spv_headmodel_ll.setVisibility(View.VISIBLE);

        spv_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                PictureSelector.create(EditInfoAty.this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only a result with exactly one photo goes on to cropping. Any other
                        // count is ignored.
                        if (result.size() == 1) {
                            String path = result.get(0).getPath();
                            photoCrop(path);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.dismiss();
            }
        });

        spv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册
                PictureSelector.create(EditInfoAty.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                //照片选择结果回调
                                if (result.size() == 1) {
                                    String path = result.get(0).getPath();
                                    photoCrop(path);
                                }
                            }

                            @Override
                            public void onCancel() {
                                //取消
                            }
                        });
                dialog.dismiss();
            }
        });

        spv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    //打开裁剪界面
    private void photoCrop(String path) {
        // The path goes out under "cropImagePath". The cropped file path comes back in
        // onActivityResult under "cropImagePathResult".
        Intent intent = new Intent(EditInfoAty.this, CropImageAty.class);
        intent.putExtra("cropImagePath", path);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CROP) {
            // Only the request code and a non-null intent are checked. resultCode is not checked,
            // and a null intent, as when the crop screen returns no data, does nothing.
            if (data != null) {
                String result = data.getStringExtra("cropImagePathResult");
                File file = new File(result);
                uploadFile(file);
            }
        }
    }

    //上传图片
    private void uploadFile(File file) {
        // The object key includes the user id and the current millisecond time. For example, user
        // 42 at time 1234 gives "xinmi-app/header/android/42_1234.jpg". Each upload therefore gets
        // its own key and never overwrites the current avatar, which can then be deleted
        // separately after a save.
        LoadingDialog.show(EditInfoAty.this, "正在上传...");
        UploadFile2Tencent.uploadFile(file, "xinmi-app/header/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + ".jpg", new UploadFile2Tencent.UploadFileCallback() {
            @Override
            public void onSuccess(String fileURL) {
                try {
                    //图片链接检测
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.show(EditInfoAty.this, "正在审核...");
                        }
                    });
                    // The uploaded URL goes through a content check. A pass moves on to the face
                    // check. A fail deletes the uploaded file and shows the returned message,
                    // leaving imageURL unchanged.
                    TencentModeration.check(0, fileURL, new TencentModeration.TMResultCallback() {
                        @Override
                        public void result(boolean success, String msg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                    if (success) {
                                        detectFace(fileURL);
                                    } else {
                                        UploadFile2Tencent.deleteFile(fileURL);
                                        Toast.makeText(EditInfoAty.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    //Ignore
                }
            }

            @Override
            public void onFail() {
                //上传失败
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the loading dialog opened at the start of uploadFile, so a failed
                        // upload does not leave it on screen.
                        LoadingDialog.dismiss();
                        Toast.makeText(EditInfoAty.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    //检测是否真人
    private void detectFace(String fileURL) {
        // A successful check stores the URL the check returns, which need not equal the uploaded
        // one, and shows it in the avatar view. The server learns of it only when Save is tapped.
        // On failure nothing changes.
        TencentDetectFace.detectFace(this, fileURL, new TencentDetectFace.DetectFaceCallback() {
            @Override
            public void success(String face_url) {
                //检测成功
                imageURL = face_url;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(EditInfoAty.this).load(face_url).into(binding.editinfoPhoto);
                    }
                });
            }

            @Override
            public void fail() {
                //检测失败

            }
        });
    }
}
