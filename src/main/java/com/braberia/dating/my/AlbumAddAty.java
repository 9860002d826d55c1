/*
 * Lets the user collect up to nine picture paths in a three-column grid with a trailing add tile,
 * then upload them, have them moderated and post the resulting URLs as an album. pics is the
 * shared list behind the grid: the camera and gallery pickers append to it, and deletions returned
 * by AlbumDetailAty are removed from it in onActivityResult. refusePositions holds moderation
 * refusals keyed by grid index; while it is non-empty the upload is blocked, and setUploadBtnColor
 * reflects both collections. On upload, each file's URL fills its own slot in picURLs, moderation
 * runs once every slot is filled, and only a passing result calls uploadAlbum, which broadcasts a
 * refresh and closes the screen.
 */
package com.braberia.dating.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.braberia.dating.databinding.AlbumaddAtyBinding;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相册添加或编辑
 */
public class AlbumAddAty extends BaseActivity<AlbumaddAtyBinding> {

    /**
     * Picture paths in grid order. initViews replaces this list with the caller's "pics" extra, so
     * callers must pass that list. The pickers cap additions so the total stays at nine or fewer.
     */
    private ArrayList<String> pics = new ArrayList<>();
    /**
     * Remote URLs, one slot per entry of pics at the same index; an empty string marks a slot
     * whose upload has not finished yet.
     */
    private ArrayList<String> picURLs = new ArrayList<>();
    /**
     * Grid adapter; it is notified after every change to pics or refusePositions, and it rebinds
     * all tiles each time.
     */
    private RecyclerView.Adapter<AlbumAddHolder> adapter;
    /**
     * Grid index to refusal message from moderation. Any entry blocks upload and greys the button.
     * The keys must follow pics indices, so deleting a picture shifts the later keys down by one.
     */
    private HashMap<Integer, String> refusePositions = new HashMap<>();

    @Override
    protected void initViews() {

        // The grid, the pickers, the detail screen and the upload all read and change this same
        // list object.
        pics = getIntent().getStringArrayListExtra("pics");

        binding.albumaddCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        binding.albumaddUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order: no pictures first, then outstanding refusals. These
                // are the same two conditions that setUploadBtnColor uses to grey the button.
                if (pics.size() == 0) {
                    Toast.makeText(AlbumAddAty.this, "请添加相册图片！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (refusePositions.size() != 0) {
                    Toast.makeText(AlbumAddAty.this, "请删除违规图片！", Toast.LENGTH_SHORT).show();
                    return;
                }

                uploadFile();
            }
        });

        setPicRecyclerView();
    }

    /**
     * Builds the grid adapter over pics. It always shows one extra add tile after the pictures
     * while fewer than nine are present.
     */
    private void setPicRecyclerView() {

        adapter = new RecyclerView.Adapter<AlbumAddHolder>() {

            @NonNull
            @Override
            public AlbumAddHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                View view = View.inflate(AlbumAddAty.this, R.layout.album_photo_item, null);
                AlbumAddHolder holder = new AlbumAddHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull AlbumAddHolder holder, @SuppressLint("RecyclerView") int position) {

                // Each tile is square with side (screen width − 52dp) / 3. For example, at 1080 px
                // wide and density 3, 52dp is 156 px, so the side is (1080 − 156) / 3 = 308 px.
                int screenW = Resources.getSystem().getDisplayMetrics().widthPixels;
                
                // The slot just past the last picture is the add tile. It exists only while
                // pics.size() < 9, because getItemCount only supplies that slot in that case.
                if (position == pics.size() && pics.size() < 9) {
                    holder.addicon.setVisibility(View.VISIBLE);
                    holder.photo.setVisibility(View.GONE);
                    ViewGroup.LayoutParams param = holder.rootView.getLayoutParams();
                    param.height = (screenW - Utils.dip2px(AlbumAddAty.this, 52)) / 3;
                    param.width = param.height;
                    holder.rootView.setLayoutParams(param);
                    
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            
                            // API 23–32 needs camera and external-storage read permission, and API
                            // 33+ needs camera plus the media-image and media-video permissions.
                            // Below 23 there are no runtime permissions, so the picker sheet opens
                            // at once.
                            if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                                int hasCAMERA = checkSelfPermission(Manifest.permission.CAMERA);
                                int hasREAD_EXTERNAL_STORAGE = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

                                if (hasCAMERA == PackageManager.PERMISSION_GRANTED && hasREAD_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED) {
                                    showBottomDialog();
                                } else { //没有权限，申请权限。

                                    // The explanation dialog is shown first. The system request is
                                    // made only when the dialog is dismissed, using request code
                                    // 1111, which onRequestPermissionsResult matches.
                                    PermissionDialog.show(AlbumAddAty.this, "上传图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来上传。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {

                                            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                                            ActivityCompat.requestPermissions(AlbumAddAty.this, perms, 1111);
                                        }
                                    });
                                }
                            } else if(Build.VERSION.SDK_INT >= 33){
                                
                                int hasCAMERA = checkSelfPermission(Manifest.permission.CAMERA);
                                int hasREAD_MEDIA_IMAGES = checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                                int hasREAD_MEDIA_VIDEO = checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);

                                if (hasCAMERA == PackageManager.PERMISSION_GRANTED && hasREAD_MEDIA_IMAGES == PackageManager.PERMISSION_GRANTED && hasREAD_MEDIA_VIDEO == PackageManager.PERMISSION_GRANTED) {
                                    showBottomDialog();
                                } else { //没有权限，申请权限。

                                    PermissionDialog.show(AlbumAddAty.this, "上传图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来上传。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {

                                            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                                            ActivityCompat.requestPermissions(AlbumAddAty.this, perms, 1111);
                                        }
                                    });
                                }
                            } else {
                                
                                showBottomDialog();
                            }
                        }
                    });
                } else {
                    holder.addicon.setVisibility(View.GONE);
                    holder.photo.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams param = holder.photo.getLayoutParams();
                    param.height = (screenW - Utils.dip2px(AlbumAddAty.this, 52)) / 3;
                    param.width = param.height;
                    holder.photo.setLayoutParams(param);

                    // Here position < pics.size(), so this tile shows a stored picture.
                    Glide.with(AlbumAddAty.this).load(pics.get(position)).into(holder.photo);

                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Opens the full-size viewer at this index. The viewer returns its
                            // deletions with result code 89757, and onActivityResult applies them.
                            Intent intent = new Intent(AlbumAddAty.this, AlbumDetailAty.class);
                            intent.putStringArrayListExtra("photoList", pics);
                            intent.putExtra("selectPosition", position);
                            startActivityForResult(intent, 89757);
                        }
                    });
                }

                // Refusal markers are matched by grid index, so a key left unshifted after a
                // deletion would mark the wrong tile.
                if (refusePositions.containsKey(position)) {
                    holder.reasonll.setVisibility(View.VISIBLE);
                    holder.reasontv.setText("图片违规");
                } else {
                    holder.reasonll.setVisibility(View.GONE);
                }
            }

            @Override
            public int getItemCount() {
                
                // For example, 4 pictures give 5 items (4 plus the add tile), while 9 pictures
                // give 9 items and no add tile.
                return pics.size() < 9 ? pics.size() + 1 : 9;
            }
        };

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.albumaddRecyclerview.setLayoutManager(manager);
        binding.albumaddRecyclerview.setAdapter(adapter);
    }

    /**
     * Caches the views of one album_photo_item tile: the picture, the add icon, the clickable root
     * and the refusal banner.
     */
    class AlbumAddHolder extends RecyclerView.ViewHolder {

        private RoundedImageView photo;
        private ImageView addicon;
        private RelativeLayout rootView;
        private LinearLayout reasonll;
        private TextView reasontv;

        public AlbumAddHolder(@NonNull View root) {
            super(root);

            photo = root.findViewById(R.id.albumphoto_item_photo);
            addicon = root.findViewById(R.id.albumphoto_item_add);
            rootView = root.findViewById(R.id.albumphoto_item_root);
            reasonll = root.findViewById(R.id.albumphoto_item_reasonll);
            reasontv = root.findViewById(R.id.albumphoto_item_reasontv);
        }
    }

    /**
     * Applies the deletions reported by AlbumDetailAty. The check is on the result code 89757 that
     * the viewer sets, not on the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && resultCode == 89757) {
            // These indices refer to pics as it was when the viewer opened, which is why each one
            // must be applied before any element is physically removed.
            ArrayList<Integer> deletePositions = data.getIntegerArrayListExtra("deletePositions");
            // Highest index first, so shifting refusal keys never touches a position still to be
            // deleted.
            Collections.sort(deletePositions, Collections.reverseOrder());
            for (int i = 0; i < deletePositions.size(); i++) {
                Integer deletePosition = deletePositions.get(i);
                // Writes "" instead of removing the element, so the remaining indices in this loop
                // still point at the right pictures. The blanks are stripped after the loop.
                pics.set(deletePosition, "");
                refusePositions.remove(deletePosition);
                // 违规位置中排在被删图片之后的前移一位
                HashMap<Integer, String> temp = new HashMap<>();
                // Rebuilds the refusal map with later keys moved down. For example, refusals {1,
                // 4} with index 2 deleted become {1, 3}. If index 1 itself is deleted, its key was
                // already removed above.
                for (Map.Entry<Integer, String> entry : refusePositions.entrySet()) {
                    Integer position = entry.getKey();
                    String message = entry.getValue();
                    if (position > deletePosition) {
                        temp.put(position - 1, message);
                    } else {
                        temp.put(position, message);
                    }
                }
                refusePositions = temp;
            }

            // Removes the "" markers in a single pass. The iterator's remove is used because
            // removing from the list during iteration would otherwise throw.
            Iterator<String> iterator = pics.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (next.equals("")) {
                    iterator.remove();
                }
            }

            setUploadBtnColor();
            adapter.notifyDataSetChanged();
        }
    }

    
    /**
     * Offers the camera or the gallery in a bottom sheet. Each result appends paths to pics and
     * then refreshes the button and the grid.
     */
    private void showBottomDialog() {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View bottomView = View.inflate(this, R.layout.select_photo_view, null);
        TextView takePicture = bottomView.findViewById(R.id.spv_takephoto);
        TextView takeAlbum = bottomView.findViewById(R.id.spv_album);
        TextView cancel = bottomView.findViewById(R.id.spv_cancel);

        takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera returns a single capture, and only a result with exactly one item is
                // appended.
                PictureSelector.create(AlbumAddAty.this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        if (result.size() == 1) {
                            pics.add(result.get(0).getPath());
                        }

                        setUploadBtnColor();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                // The sheet is dismissed as soon as the picker is launched, before any result
                // arrives.
                bottomSheetDialog.dismiss();
            }
        });

        takeAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The gallery limit is 9 − pics.size(), which keeps the total at nine or fewer.
                // For example, 6 present pictures allow up to 3 more. The add tile is only shown
                // below nine, so the limit is at least one.
                PictureSelector.create(AlbumAddAty.this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setMaxSelectNum(9 - pics.size())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {

                                for (int i = 0; i < result.size(); i++) {
                                    pics.add(result.get(i).getPath());
                                }

                                setUploadBtnColor();
                                adapter.notifyDataSetChanged();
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

        bottomSheetDialog.setContentView(bottomView);
        bottomSheetDialog.show();
    }

    /**
     * Handles the answer to request 1111. Full approval opens the picker sheet; otherwise a denial
     * message is shown, possibly followed by the settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1111) {

            // An empty grantResults array, such as from an interrupted request, counts as not
            // granted.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {

                showBottomDialog();
            } else {
                
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean isReject = false;
                    for (String perm : permissions) {

                        // isReject becomes true if any permission is still denied and the system
                        // offers no rationale for it.
                        if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(perm)) {
                            isReject = true;
                        }
                    }

                    // 勾选了不再询问时，跳转到应用设置页手动开启
                    if (isReject) {

                        Toast.makeText(AlbumAddAty.this, "权限获取失败,请手动开启！", Toast.LENGTH_SHORT).show();
                        // Opens this app's details page in system settings, using a package URI
                        // built from getPackageName.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {

                        Toast.makeText(AlbumAddAty.this, "权限获取失败！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    
                    Toast.makeText(AlbumAddAty.this, "权限获取失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    
    /**
     * Starts one upload per picture. The completion callbacks post their UI work through
     * runOnUiThread. Each callback captures its own index, which it uses to fill the matching slot
     * of picURLs.
     */
    private void uploadFile() {

        // Cleared so a repeated upload does not count URLs left over from the previous attempt;
        // then one empty slot per picture, filled in as its upload finishes.
        picURLs.clear();
        picURLs.addAll(Collections.nCopies(pics.size(), ""));

        LoadingDialog.show(AlbumAddAty.this, "正在上传...");

        for (int i = 0; i < pics.size(); i++) {

            int index = i;
            File file = FileUtils.getFileFromPath(pics.get(i));
            // The path is a fixed prefix, the user id, "_", the current millis, "_", the picture's
            // index and the file's extension. For example, user 7 and "IMG.png" at index 0 give
            // ".../android/7_<millis>_0.png". The file name must contain a "."; otherwise
            // lastIndexOf returns -1 and substring throws.
            String cosPath = "xinmi-app/library/image/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + "_" + index + file.getName().substring(file.getName().lastIndexOf("."));
            // The object key built above also includes the index, so pictures sent within the same
            // millisecond still get distinct keys.
            UploadFile2Tencent.uploadFile(file, cosPath, new UploadFile2Tencent.UploadFileCallback() {
                @Override
                public void onSuccess(String fileURL) {

                    // URLs arrive in completion order; each goes into its picture's slot, so
                    // picURLs keeps the order of pics and refusal positions match the grid.
                    picURLs.set(index, fileURL);

                    // Moderation starts only once every file has produced a URL, when no slot is
                    // empty.
                    if (!picURLs.contains("")) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                LoadingDialog.show(AlbumAddAty.this, "正在审核...");
                            }
                        });

                        // Receives the full URL list in pics order, so the refusal indices it
                        // reports line up with the grid tiles.
                        TencentModeration.checkMultipleImage(picURLs, new TencentModeration.TMResultCallback() {
                            @Override
                            public void result(boolean isSuccess, String message) {
                                
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        LoadingDialog.dismiss();

                                        if (isSuccess) {

                                            uploadAlbum();
                                        } else {
                                            
                                            // Deletes every uploaded object of this batch. picURLs
                                            // still holds the URLs until the next upload clears
                                            // the list.
                                            for (int j = 0; j < picURLs.size(); j++) {
                                                UploadFile2Tencent.deleteFile(picURLs.get(j));
                                            }
                                            Toast.makeText(AlbumAddAty.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void refusePositionList(HashMap<Integer, String> list) {
                                
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        
                                        refusePositions = list;

                                        setUploadBtnColor();
                                        adapter.notifyDataSetChanged();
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
                            Toast.makeText(AlbumAddAty.this, "上传失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

    
    /**
     * Posts the user id and an array of the uploaded URLs to UPLOAD_ALBUM. On success it
     * broadcasts the album refresh action and closes this screen.
     */
    private void uploadAlbum() {

        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());

            JSONArray imageGallery = new JSONArray();
            // Sorts the URLs as strings before sending, so the server receives them in
            // lexicographic order rather than in grid order.
            Collections.sort(picURLs);
            for (int i = 0; i < picURLs.size(); i++) {
                imageGallery.put(picURLs.get(i));
            }
            params.put("image", imageGallery);
        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(Constant.UPLOAD_ALBUM, params.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject data) {

                Intent intent = new Intent();
                intent.setAction("com.braberia.dating.myalbum.refresh");
                // Restricting the broadcast to this package means only receivers inside the app
                // get the refresh.
                intent.setPackage("com.braberia.dating");
                sendBroadcast(intent);

                finish();
            }

            @Override
            public void failure(String code, String message) {

            }
        });
    }

    
    /**
     * The green look is used only when there is at least one picture and no refusal, which mirrors
     * the checks in the upload click handler; otherwise the button is grey. Colours are ARGB ints.
     */
    private void setUploadBtnColor() {

        if (refusePositions.size() == 0 && pics.size() > 0) {
            binding.albumaddUpload.setTextColor(0xffb6ff24);
            binding.albumaddUpload.setBackgroundResource(R.drawable.add_topictag_ok_bg);
        } else {
            binding.albumaddUpload.setTextColor(0xff999999);
            binding.albumaddUpload.setBackgroundResource(R.drawable.upload_album_btn_gray);
        }
    }
}
