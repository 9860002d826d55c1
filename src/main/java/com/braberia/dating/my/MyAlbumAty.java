/*
 * Shows the signed-in user's album photos in a three-column grid, loaded from the server ten at a
 * time. Scrolling the page fades in the top bar background, and reaching the bottom requests the
 * next page. A broadcast restarts loading from page one. The add button checks the camera and
 * media permissions that apply to the device's API level, then offers camera or gallery in a
 * bottom sheet and hands the chosen paths to AlbumAddAty. Tapping a photo opens AlbumDetailAty;
 * positions it returns for deletion are deleted on the server and removed from the list, and
 * `photos`, `pageNum`, `isLoading` and `photoCount` are shared across all these paths.
 */
package com.braberia.dating.my;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MyalbumAtyBinding;
import com.braberia.dating.model.AlbumItem;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.ObservableNestedScrollView;
import com.braberia.dating.ui.PermissionDialog;
import com.braberia.dating.utils.GlideEngine;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAlbumAty extends BaseActivity<MyalbumAtyBinding> {

    /**
     * Backs the grid adapter; a page-1 response replaces its contents and later pages append to
     * it.
     */
    private ArrayList<AlbumItem> photos = new ArrayList<>();
    private RecyclerView.Adapter<MyAlbumHolder> adapter;
    /**
     * Total photo count reported by the server. Comparing it with `photos.size()` tells the scroll
     * listener whether more pages exist, and it is lowered locally after deletions.
     */
    private long photoCount;
    /**
     * One-based page that getAlbumList requests next. The scroll listener raises it before a
     * request, and a failed request lowers it again.
     */
    private int pageNum = 1;
    private boolean isLoading = false; //列表是否正在加载
    /**
     * Created in registerRefreshReceiver; any broadcast it gets resets paging and reloads the
     * list.
     */
    private BroadcastReceiver receiver;

    @Override
    protected void initViews() {

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // The spacer view is sized to the status bar height, so content starts below the
        // translucent status bar.
        ViewGroup.LayoutParams layoutParams = binding.myalbumStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.myalbumStatebar.setLayoutParams(layoutParams);
        // mutate() gives this view its own drawable state, so changing the alpha does not change
        // other users of the same background. It starts at 0, fully transparent.
        binding.myalbumTopbgview.getBackground().mutate().setAlpha(0);

        // The scroll listener is attached before any data arrives, so paging works from the first
        // load.
        setTopbarState();

        binding.myalbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        binding.myalbumAddbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Three cases: API 23–32 needs CAMERA and READ_EXTERNAL_STORAGE, API 33 and up
                // needs CAMERA plus READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, and below 23 there are
                // no runtime permissions, so the sheet opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 33) {
                    int permissionCheckCamera = ContextCompat.checkSelfPermission(MyAlbumAty.this, Manifest.permission.CAMERA);
                    int permissionCheckStorage = ContextCompat.checkSelfPermission(MyAlbumAty.this, Manifest.permission.READ_EXTERNAL_STORAGE);

                    // The dialog is shown if any one permission is missing.
                    if(permissionCheckCamera != PackageManager.PERMISSION_GRANTED || permissionCheckStorage != PackageManager.PERMISSION_GRANTED ) {

                        // The explanation dialog comes first, and the system request is only made
                        // when it is dismissed. Request code 1111 is what
                        // onRequestPermissionsResult matches.
                        PermissionDialog.show(MyAlbumAty.this, "上传图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来上传。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {

                                //申请权限
                                String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(MyAlbumAty.this, permissions, 1111);
                            }
                        });
                    } else {

                        showBottomDialog();
                    }
                } else if (Build.VERSION.SDK_INT >= 33) {

                    int permissionCheckCamera = ContextCompat.checkSelfPermission(MyAlbumAty.this, Manifest.permission.CAMERA);
                    int permissionCheckReadImages = ContextCompat.checkSelfPermission(MyAlbumAty.this, Manifest.permission.READ_MEDIA_IMAGES);
                    int permissionCheckReadVideo = ContextCompat.checkSelfPermission(MyAlbumAty.this, Manifest.permission.READ_MEDIA_VIDEO);

                    if(permissionCheckCamera != PackageManager.PERMISSION_GRANTED || permissionCheckReadImages != PackageManager.PERMISSION_GRANTED || permissionCheckReadVideo != PackageManager.PERMISSION_GRANTED ) {

                        PermissionDialog.show(MyAlbumAty.this, "上传图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来上传。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {

                                //申请权限
                                String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO};
                                ActivityCompat.requestPermissions(MyAlbumAty.this, permissions, 1111);
                            }
                        });
                    } else {

                        showBottomDialog();
                    }
                }  else {

                    showBottomDialog();
                }
            }
        });

        // The adapter is installed before the first load, so the success callback's
        // notifyDataSetChanged has a grid to refresh.
        registerRefreshReceiver();
        setAlbumRecyclerView();
        getAlbumList();
    }

    private void registerRefreshReceiver() {

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // With pageNum back at 1, the success handler clears the list, so the reload
                // replaces it instead of appending.
                pageNum = 1;
                getAlbumList();
            }
        };

        IntentFilter intentFilter = new IntentFilter("com.braberia.dating.myalbum.refresh");
        // On API 33 and up the receiver is registered as not exported, so broadcasts from other
        // apps cannot trigger the reload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    private void setTopbarState() {

        binding.myalbumScv.setOnScrollChangeListener(new ObservableNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY) {

                // The alpha ramps with the scroll distance: 0 at the top, scrollY*2 below 100 (for
                // example 50 gives 100), and fully opaque 255 from 100 on. The ramp therefore
                // jumps from 198 to 255 between 99 and 100.
                int scrollYDistance = scrollView.getScrollY();
                if(scrollYDistance == 0) {

                    binding.myalbumTopbgview.getBackground().mutate().setAlpha(0);
                } else if (scrollYDistance < 100){

                    binding.myalbumTopbgview.getBackground().mutate().setAlpha(scrollYDistance*2);
                } else {

                    binding.myalbumTopbgview.getBackground().mutate().setAlpha(255);
                }

                View contentView = scrollView.getChildAt(0);
                if (contentView != null) {
                    // Remaining distance below the visible area. For example, content 2000 px tall
                    // in an 800 px view scrolled to 1200 gives 0, which triggers the next page.
                    int offset = (contentView.getHeight() - (scrollView.getHeight()+ scrollView.getScrollY()));
                    // Zero or less means the bottom of the content is in view, so the next page is
                    // requested, once at a time and only while the album has more photos.
                    if (offset <= 0 && !isLoading && photos.size() < photoCount) {

                        // getAlbumList sets isLoading at once, so further scroll events during the
                        // request do not raise the page again.
                        pageNum++;
                        getAlbumList();
                    }
                }
            }
        });
    }

    private void showBottomDialog() {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = View.inflate(MyAlbumAty.this, R.layout.select_photo_view, null);
        TextView takePhoto = (TextView) view.findViewById(R.id.spv_takephoto);
        TextView album = (TextView) view.findViewById(R.id.spv_album);
        TextView cancel = (TextView) view.findViewById(R.id.spv_cancel);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Camera capture of a single image. Only a result with exactly one item is
                // forwarded, as a one-element "pics" list to AlbumAddAty.
                PictureSelector.create(MyAlbumAty.this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        if(result.size() == 1) {

                            ArrayList<String> selectPhotos = new ArrayList<>();
                            selectPhotos.add(result.get(0).getPath());
                            Intent intent = new Intent(MyAlbumAty.this, AlbumAddAty.class);
                            intent.putStringArrayListExtra("pics", selectPhotos);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                // The sheet closes right after the selector is launched; the result callback still
                // runs against this activity.
                bottomSheetDialog.dismiss();
            }
        });

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gallery picking of up to 9 images, in multiple-selection mode and without a
                // camera tile. Every returned path is forwarded under "pics" in the order
                // received.
                PictureSelector.create(MyAlbumAty.this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).isDisplayCamera(false).setSelectionMode(SelectModeConfig.MULTIPLE).setMaxSelectNum(9).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        ArrayList<String> selectPhotos = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {

                            selectPhotos.add(result.get(i).getPath());
                        }

                        Intent intent = new Intent(MyAlbumAty.this, AlbumAddAty.class);
                        intent.putStringArrayListExtra("pics", selectPhotos);
                        startActivity(intent);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == 1111) {

            // Only the first grant result decides the outcome; CAMERA is first in both request
            // arrays. If it was granted, the photo sheet opens.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //开启了拍照或者存取内存卡权限
                showBottomDialog();
            } else {
                //权限被拒绝，弹出toast提示设置

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // A permission that is still denied and for which the system no longer offers
                    // a rationale is treated as refused for good. In that case the toast is
                    // followed by opening this app's details page in system settings.
                    boolean needToOpenSettings = false;
                    for (String permission : permissions) {
                        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permission)) {
                            needToOpenSettings = true;
                        }
                    }
                    if (needToOpenSettings) {

                        //Show toast
                        Toast.makeText(MyAlbumAty.this, "权限获取失败,请手动开启！", Toast.LENGTH_SHORT).show();

                        //go to setting page
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" scheme URI naming this app, which is what the app-details
                        // settings action expects.
                        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                    } else {

                        Toast.makeText(MyAlbumAty.this, "权限获取失败！", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Toast.makeText(MyAlbumAty.this, "权限获取失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void setAlbumRecyclerView() {

        adapter = new RecyclerView.Adapter<MyAlbumHolder>() {
            @NonNull
            @Override
            public MyAlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                // Inflated without a parent, so the cell's size comes from the layout params that
                // onBindViewHolder sets on the photo.
                View itemView = View.inflate(MyAlbumAty.this, R.layout.album_photo_item, null);
                MyAlbumHolder vh = new MyAlbumHolder(itemView);
                return vh;
            }

            @Override
            public void onBindViewHolder(@NonNull MyAlbumHolder holder, int position) {

                // Each cell is square: screen width minus 44 dp, split three ways. For example,
                // 1080 px at density 3 gives (1080 − 132) / 3 = 316 px.
                int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                // The add icon is hidden and the photo shown on every bind, so every cell in this
                // grid is a photo.
                holder.addicon.setVisibility(View.GONE);
                holder.photo.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = holder.photo.getLayoutParams();
                layoutParams.height = (width - Utils.dip2px(MyAlbumAty.this, 44)) / 3;
                layoutParams.width = layoutParams.height;
                holder.photo.setLayoutParams(layoutParams);
                Glide.with(MyAlbumAty.this).load(photos.get(position).getImage()).into(holder.photo);

                // The detail screen gets every photo URL plus the tapped index, and is started
                // with request code 89757.
                holder.photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //查看大图
                        Intent intent = new Intent(MyAlbumAty.this, AlbumDetailAty.class);
                        ArrayList<String> photoList = new ArrayList<>();
                        for (int i = 0; i < photos.size(); i++) {

                            photoList.add(photos.get(i).getImage());
                        }
                        intent.putStringArrayListExtra("photoList", photoList);
                        intent.putExtra("selectPosition", position);
                        startActivityForResult(intent, 89757);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        };

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.myalbumRecycler.setLayoutManager(gridLayoutManager);
        binding.myalbumRecycler.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(data != null) {
            // Deletions are taken only from a result whose result code is 89757. The
            // "deletePositions" extra gives indexes into photos.
            if(resultCode == 89757) {

                ArrayList<Integer> deletePositions = data.getIntegerArrayListExtra("deletePositions");
                for (int i = 0; i < deletePositions.size(); i++) {

                    int position = deletePositions.get(i);
                    // A separate server delete is sent for each position, and its outcome is not
                    // waited for before the item leaves the list; a failed one reloads the album.
                    deletePic(photos.get(position).getId());
                    // Items are first marked by blanking their image and only removed afterwards
                    // in one pass. Removing directly would shift indexes: deleting 1 and 3 from
                    // five items would hit the old item 4 on the second removal.
                    photos.get(position).setImage("");
                }
                Iterator<AlbumItem> iterator = photos.iterator(); // 得到iterator对象
                while (iterator.hasNext()) {
                    AlbumItem photo = iterator.next();
                    // Every item whose image is now the empty string is dropped while iterating,
                    // through the iterator so the loop stays valid.
                    if (photo.getImage().equals("")) {      //移除已删除的照片
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
                // The total is lowered by the number of deleted positions instead of asking the
                // server again, and the label is rebuilt from it.
                photoCount = photoCount - deletePositions.size();
                binding.myalbumTotaltv.setText( "共" + photoCount + "张照片");
                if(photos.size() == 0) {

                    // Only shows the empty view; it is hidden again in getAlbumList's success
                    // handler when photos arrive.
                    binding.myalbumNullview.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Posts userId, a page size of "10" and the current page as strings, then updates photos, the
     * total label and the empty view from the response.
     */
    private void getAlbumList() {

        // Set before the request and cleared in both callbacks, so the scroll listener never
        // starts a second request while one is pending.
        isLoading = true;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("size", "10");
            jsonObject.put("current", "" + pageNum);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.ALBUM_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String body, JSONObject json) {

                isLoading = false;
                // Page 1 clears the list first, so a refresh replaces the old items instead of
                // adding duplicates.
                if (pageNum == 1) {

                    photos.clear();
                }

                try {
                    // Each entry of "list" is mapped to an AlbumItem with Gson, and "total" then
                    // sets photoCount. A JSONException is ignored: items parsed before it stay,
                    // photoCount keeps its old value, and the empty view and adapter are still
                    // updated.
                    JSONArray records = json.getJSONArray("list");
                    for (int i = 0; i < records.length(); i++) {

                        AlbumItem album = new Gson().fromJson(records.get(i).toString(), AlbumItem.class);
                        photos.add(album);
                    }

                    photoCount = json.getLong("total");
                    binding.myalbumTotaltv.setText( "共" + photoCount + "张照片");

                } catch (JSONException e) {

                }

                if(photos.size() == 0) {

                    binding.myalbumNullview.setVisibility(View.VISIBLE);
                } else {

                    binding.myalbumNullview.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String desc) {
                isLoading = false;
                // The page is rolled back so that the next scroll to the bottom requests the same
                // page again; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * Deletes one photo by posting userId and a one-element "imageIds" array; success needs no
     * handling because the item was already removed locally.
     */
    private void deletePic(String id) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(id);
            jsonObject.put("imageIds", jsonArray);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.DELETE_ALBUM, jsonObject.toString(), false, new XMHTTP.HttpCallback() {

            @Override
            public void success(String body, JSONObject json) {

            }

            @Override
            public void failure(String code, String desc) {
                // The photo left the list before the reply, so the album is reloaded to show it
                // again with the server's total.
                pageNum = 1;
                getAlbumList();
            }
        });
    }

    /**
     * Holds the photo, add-icon and root views from album_photo_item, looked up once per holder so
     * binds do not search the view tree again.
     */
    public static class MyAlbumHolder extends RecyclerView.ViewHolder {

        public RoundedImageView photo;
        public ImageView addicon;
        public RelativeLayout rootView;

        public MyAlbumHolder(View view) {

            super(view);

            photo = (RoundedImageView) view.findViewById(R.id.albumphoto_item_photo);
            addicon = (ImageView) view.findViewById(R.id.albumphoto_item_add);
            rootView = (RelativeLayout) view.findViewById(R.id.albumphoto_item_root);
        }
    }
}
