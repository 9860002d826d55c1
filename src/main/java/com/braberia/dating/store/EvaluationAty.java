/*
 * Collects a store review made of three star ratings, a text of up to 200 characters and up to
 * nine photos, then posts it to the server. The store id comes from the launching intent and is
 * used both to show the store header and in the final request. Each star row and the photo grid
 * write to fields on the activity, and uploadFile reads those fields when the commit button is
 * pressed. Submission runs as a chain: check the inputs, upload every photo, moderate all uploaded
 * URLs together, then call submit with the scores, text and URLs. The photo grid's add tile asks
 * for camera and storage permission first, and the result callback reopens the picker once the
 * camera permission is granted.
 */
package com.braberia.dating.store;

import android.Manifest;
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.EvaluationAtyBinding;
import com.braberia.dating.model.Store;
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

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for writing a store review, built on the generated EvaluationAtyBinding that the base
 * class exposes as binding.
 */
public class EvaluationAty extends BaseActivity<EvaluationAtyBinding> {

    /**
     * Ratings from 0 to 5, where 0 means the row has not been tapped yet; uploadFile refuses to
     * continue while any of them is 0.
     */
    private int totalStar=0,serviceStar=0,environmentStar=0;
    /**
     * Local paths of the picked photos, in the order they were added; the grid draws one tile for
     * each entry and its size decides where the add tile sits.
     */
    private ArrayList<String> picList=new ArrayList<>();
    /**
     * URLs of the uploaded photos, appended in the order the upload callbacks arrive; it is
     * cleared at the start of every submit attempt and sent as the image array.
     */
    private ArrayList<String> picURLs=new ArrayList<>();
    private String storeid;
    /**
     * Kept in a field so that the picker callbacks, which run outside setGridView, can refresh the
     * grid after adding paths.
     */
    private BaseAdapter gvAdapter;

    @Override
    protected void initViews() {
        // storeid may be null if the intent lacks the extra; it is passed unchecked to both
        // requests.
        storeid=getIntent().getStringExtra("storeid");
        getStoreDetail();
        //标题栏
        binding.evaluationatyTitlebar.commontitlebarTitle.setText("服务评价");
        binding.evaluationatyTitlebar.commontitlebarBack.setOnClickListener(v -> finish());
        binding.evaluationatyCommit.setOnClickListener(v -> uploadFile());
        setTotalStarRv();
        setServiceStarRv();
        setEnvironmentStarStarRv();
        setGridView();
        binding.evaluationatyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over the 200 limit after each edit, for example 57/200.
                binding.evaluationatyLengthtip.setText(s.length()+"/200");
            }
        });
    }

    /**
     * Loads the store's cover, name, address and business hours for the header; a failure leaves
     * the header empty with no message.
     */
    private void getStoreDetail(){
        JSONObject body = new JSONObject();
        try {
            body.put("userId", SPUtils.getUserId());
            body.put("storeId",storeid);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.STORE_DETAIL, body.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject data) {
                // The response data is mapped straight onto Store by Gson, so its field names must
                // match the keys the server returns.
                Store store=new Gson().fromJson(data.toString(),Store.class);
                Glide.with(EvaluationAty.this).load(store.getCover()).into(binding.evaluationatyStoreimg);
                binding.evaluationatyStorename.setText(store.getName());
                binding.evaluationatyStoreaddress.setText(store.getAddress());
                binding.evaluationatyTime.setText("营业时间："+store.getBusinessHours());
            }
            @Override
            public void failure(String code, String msg) {}
        });
    }

    /**
     * Sets up the overall rating row, five star views laid out horizontally, each writing its
     * 1-based index into totalStar when tapped.
     */
    private void setTotalStarRv() {
        RecyclerView.Adapter<EvaStarVH> adapter = new RecyclerView.Adapter<EvaStarVH>() {
            @NonNull
            @Override
            public EvaStarVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_home_scoreitem, parent, false);
                EvaStarVH mViewHolder = new EvaStarVH(view);
                return mViewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull EvaStarVH holder, int position) {
                // Converts the 0-based adapter position to a rating of 1 to 5, so the fifth star
                // gives a rating of 5.
                final int starPosition=position+1;
                holder.star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        totalStar=starPosition;
                        // Every star is redrawn on a tap, because a single tap can change the fill
                        // of up to five views; for example, going from 4 to 2 unfills stars three
                        // and four.
                        notifyDataSetChanged();
                    }
                });
                // With a rating of 3, stars 1 to 3 get the selected image and stars 4 and 5 get
                // the plain one; with a rating of 0 all five are plain.
                if(totalStar==0){
                    holder.star.setImageResource(R.mipmap.coretest_star);
                }else if (starPosition<=totalStar){
                    holder.star.setImageResource(R.mipmap.coretest_star_select);
                }else{
                    holder.star.setImageResource(R.mipmap.coretest_star);
                }

                ViewGroup.LayoutParams lp = holder.starSpace.getLayoutParams();
                // Sets the gap next to each star to 10dp, converted to pixels for this screen's
                // density.
                lp.width = Utils.dip2px(EvaluationAty.this,10);
                holder.starSpace.setLayoutParams(lp);
                if(starPosition==0){
                    holder.starSpace.setVisibility(View.GONE);
                }else{
                    holder.starSpace.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                // Fixed at five stars, which is the highest rating a row can give.
                return 5;
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.evaluationatyTotalrv.setLayoutManager(manager);
        binding.evaluationatyTotalrv.setAdapter(adapter);
    }

    /**
     * Same as the overall row, but the taps write to serviceStar and the row sits in
     * evaluationatyServicerv.
     */
    private void setServiceStarRv() {
        RecyclerView.Adapter<EvaStarVH> adapter = new RecyclerView.Adapter<EvaStarVH>() {
            @NonNull
            @Override
            public EvaStarVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_home_scoreitem, parent, false);
                EvaStarVH mViewHolder = new EvaStarVH(view);
                return mViewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull EvaStarVH holder, int position) {
                final int starPosition=position+1;
                holder.star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        serviceStar=starPosition;
                        notifyDataSetChanged();
                    }
                });
                if(serviceStar==0){
                    holder.star.setImageResource(R.mipmap.coretest_star);
                }else if (starPosition<=serviceStar){
                    holder.star.setImageResource(R.mipmap.coretest_star_select);
                }else{
                    holder.star.setImageResource(R.mipmap.coretest_star);
                }

                ViewGroup.LayoutParams lp = holder.starSpace.getLayoutParams();
                lp.width = Utils.dip2px(EvaluationAty.this,10);
                holder.starSpace.setLayoutParams(lp);
                if(starPosition==0){
                    holder.starSpace.setVisibility(View.GONE);
                }else{
                    holder.starSpace.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.evaluationatyServicerv.setLayoutManager(manager);
        binding.evaluationatyServicerv.setAdapter(adapter);
    }

    /**
     * Same as the overall row, but the taps write to environmentStar and the row sits in
     * evaluationatyEnvironmentrv.
     */
    private void setEnvironmentStarStarRv() {
        RecyclerView.Adapter<EvaStarVH> adapter = new RecyclerView.Adapter<EvaStarVH>() {
            @NonNull
            @Override
            public EvaStarVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_home_scoreitem, parent, false);
                EvaStarVH mViewHolder = new EvaStarVH(view);
                return mViewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull EvaStarVH holder, int position) {
                final int starPosition=position+1;
                holder.star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        environmentStar=starPosition;
                        notifyDataSetChanged();
                    }
                });
                if(environmentStar==0){
                    holder.star.setImageResource(R.mipmap.coretest_star);
                }else if (starPosition<=environmentStar){
                    holder.star.setImageResource(R.mipmap.coretest_star_select);
                }else{
                    holder.star.setImageResource(R.mipmap.coretest_star);
                }

                ViewGroup.LayoutParams lp = holder.starSpace.getLayoutParams();
                lp.width = Utils.dip2px(EvaluationAty.this,10);
                holder.starSpace.setLayoutParams(lp);
                if(starPosition==0){
                    holder.starSpace.setVisibility(View.GONE);
                }else{
                    holder.starSpace.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.evaluationatyEnvironmentrv.setLayoutManager(manager);
        binding.evaluationatyEnvironmentrv.setAdapter(adapter);
    }

    /**
     * Builds the photo grid from picList, with one extra add tile at the end while fewer than nine
     * photos are chosen.
     */
    private void setGridView() {
        gvAdapter=new BaseAdapter() {
            @Override
            public int getCount() {
                //最多只能添加9张图
                if(picList.size()<9){
                    // With 3 photos the grid has 4 tiles and index 3 is the add tile; with 9
                    // photos it has 9 tiles and no add tile.
                    return picList.size()+1;
                }
                return picList.size();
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
                // A new view is inflated for every position and convertView is ignored, so every
                // tile gets fresh listeners that capture the current position.
                View view=View.inflate(EvaluationAty.this, R.layout.evaluationaty_photogv_item,null);
                RelativeLayout rootView=view.findViewById(R.id.sendtopic_gv_rootview);
                RoundedImageView photo=view.findViewById(R.id.sendtopic_gv_photo);
                ImageView add=view.findViewById(R.id.sendtopic_gv_add);
                ImageView delete=view.findViewById(R.id.sendtopic_gv_delete);
                photo.setImageResource(R.drawable.addphoto_bg_gray);
                // The position equal to picList.size() is past the last photo, so only the add
                // tile reaches this branch.
                if(picList.size()==position){
                    add.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //动态权限
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                int cameraPer= checkSelfPermission(Manifest.permission.CAMERA);
                                int readPer= checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                                // The rationale dialog is shown if either permission is missing,
                                // and the system request is sent only once the user dismisses it.
                                if(cameraPer!= PackageManager.PERMISSION_GRANTED || readPer!=PackageManager.PERMISSION_GRANTED){
                                    PermissionDialog.show(EvaluationAty.this,"添加图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择图片来添加相关内容。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            String[] permissions = new String[]{
                                                    Manifest.permission.CAMERA,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                            };
                                            // Request code 1111 must match the check in
                                            // onRequestPermissionsResult, or the picker will not
                                            // open after the permissions are granted.
                                            ActivityCompat.requestPermissions(EvaluationAty.this, permissions, 1111);
                                        }
                                    });
                                    return;
                                }
                                showBottomDialog();
                            }else{
                                showBottomDialog();
                            }
                        }
                    });
                }else{
                    add.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                    // The stored local path goes straight to Glide to draw the thumbnail.
                    Glide.with(EvaluationAty.this).load(picList.get(position)).into(photo);
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                // The listener is set on the add tile too, but its delete icon is hidden there, so
                // only photo tiles can be removed.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing index 1 from three photos moves the old third photo to index 1,
                        // and the refresh rebuilds every tile so the captured positions line up
                        // again.
                        picList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                return view;
            }
        };
        binding.evaluationatyGridview.setAdapter(gvAdapter);
    }

    /**
     * Handles the answer to the 1111 request: it opens the picker, shows a toast, or sends the
     * user to the system settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==1111){
            // Only the first entry, the camera result, decides whether the picker opens.
            if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                showBottomDialog();
            }else{
                //验证是否许可权限
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    // deniedForever becomes true if any denied permission no longer shows a
                    // rationale. After a denial, that means the user chose not to
                    // be asked again, so only the settings page can grant it.
                    boolean deniedForever=false;
                    for (int i=0;i<grantResults.length && i<permissions.length;i++) {
                        if(grantResults[i]!=PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permissions[i])){
                            deniedForever=true;
                        }
                    }
                    //如果有权限被拒绝且不再询问
                    if(deniedForever){
                        Toast.makeText(this,"权限获取失败,请手动开启！",Toast.LENGTH_SHORT).show();
                        //跳转到系统设置权限页面
                        Intent intent= new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package URI naming this app opens its own details page in the system
                        // settings.
                        intent.setData(Uri.fromParts("package",getPackageName(),null));
                        startActivity(intent);
                    }else{
                        Toast.makeText(this,"权限获取失败！",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this,"权限获取失败！",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Shows a bottom sheet offering the camera, the gallery or cancel; each choice closes the
     * sheet as soon as it is handled.
     */
    private void showBottomDialog(){
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view=View.inflate(this, R.layout.select_photo_view,null);
        //点击拍照
        TextView takePhoto=view.findViewById(R.id.spv_takephoto);
        //点击相册
        TextView album=view.findViewById(R.id.spv_album);
        //点击取消
        TextView cancel=view.findViewById(R.id.spv_cancel);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(EvaluationAty.this)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The camera is expected to return exactly one photo, and any
                                // other count is dropped.
                                if(result.size()==1){
                                    picList.add(result.get(0).getPath());
                                    gvAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                // The sheet closes as soon as the camera is launched, and the result arrives later
                // through the callback.
                bottomSheetDialog.dismiss();
            }
        });

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(EvaluationAty.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setMaxSelectNum(9-picList.size())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                    // Each picked path is added in turn and the grid is refreshed
                                    // after each one.
                                    for(int i=0;i<result.size();i++){
                                        picList.add(result.get(i).getPath());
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

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Checks the inputs, then uploads each photo and starts moderation once the last upload has
     * succeeded; submit is only called after moderation passes.
     */
    private void uploadFile(){
        // The checks run in order and stop at the first one that fails: overall, service,
        // environment, text, then at least one photo.
        if(totalStar==0){
            Toast.makeText(EvaluationAty.this,"请选择总体评分！",Toast.LENGTH_SHORT).show();
            return;
        }
        if(serviceStar==0){
            Toast.makeText(EvaluationAty.this,"请选择服务评分！",Toast.LENGTH_SHORT).show();
            return;
        }
        if(environmentStar==0){
            Toast.makeText(EvaluationAty.this,"请选择环境评分！",Toast.LENGTH_SHORT).show();
            return;
        }
        // The text is trimmed, so text made of only spaces counts as empty.
        if(binding.evaluationatyContent.getText().toString().trim().equals("")){
            Toast.makeText(EvaluationAty.this,"请填写评价内容！",Toast.LENGTH_SHORT).show();
            return;
        }
        if(picList.size()==0){
            Toast.makeText(EvaluationAty.this,"请添加发布图片！",Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingDialog.show();
        // Clears the URLs left from an earlier attempt, so the count check below compares only
        // this round's uploads with picList.
        picURLs.clear();
        for(int i=0;i<picList.size();i++){
            File file= FileUtils.getFileFromPath(picList.get(i));
            // Builds a key from the user id, the current time in milliseconds, the picture index
            // and the file's suffix from its last dot, so "IMG_1.jpg" uploaded first at
            // 1700000000000 ends in "_1700000000000_0.jpg". The file name must contain a dot for
            // the suffix to be cut.
            UploadFile2Tencent.uploadFile(file, "xinmi-app/store_evaluation/image/android/" + SPUtils.getUserId()+"_"+System.currentTimeMillis()+"_"+i+file.getName().substring(file.getName().lastIndexOf(".")), new UploadFile2Tencent.UploadFileCallback() {
                @Override
                public void onSuccess(String url) {
                    picURLs.add(url);
                    // Moderation starts only when the count of returned URLs equals the count of
                    // local photos, for example on the third success when three photos were
                    // picked.
                    if(picList.size()==picURLs.size()){
                        TencentModeration.checkMultipleImage(picURLs, new TencentModeration.TMResultCallback() {
                            @Override
                            public void result(boolean pass, String message) {
                                // Moderation answers through a callback, so the dialog and toast
                                // work is posted back to the UI thread.
                                EvaluationAty.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.dismiss();
                                        if(pass){
                                            submit();
                                        }else{
                                            //清除无效图片
                                            for(int i=0;i<picURLs.size();i++){
                                                UploadFile2Tencent.deleteFile(picURLs.get(i));
                                            }
                                            Toast.makeText(EvaluationAty.this,message,Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
                @Override
                public void onFail() {
                    EvaluationAty.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                            Toast.makeText(EvaluationAty.this,"图片上传失败！",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the three scores, the trimmed text and the uploaded URLs as one JSON body; on success
     * it shows a toast and closes the screen.
     */
    private void submit(){
        JSONObject body = new JSONObject();
        try {
            body.put("userId", SPUtils.getUserId());
            body.put("storeId",storeid);
            body.put("totalScore",totalStar);
            body.put("serviceScore",serviceStar);
            body.put("environmentScore",environmentStar);
            body.put("content",binding.evaluationatyContent.getText().toString().trim());
            JSONArray ja=new JSONArray();
            for(int i=0;i<picURLs.size();i++){
                ja.put(picURLs.get(i));
            }
            body.put("image",ja);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.STORE_EVALUATION_SUBMIT, body.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject data) {
                Toast.makeText(EvaluationAty.this, "评价完成！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Holds the star image and the spacer view of one star item, so each bind can change the image
     * and the spacer width.
     */
    class EvaStarVH extends RecyclerView.ViewHolder {
        private ImageView star;
        private View starSpace;

        public EvaStarVH(View itemView) {
            super(itemView);
            star=itemView.findViewById(R.id.coretest_home_star);
            starSpace=itemView.findViewById(R.id.coretest_home_starspace);
        }
    }
}
