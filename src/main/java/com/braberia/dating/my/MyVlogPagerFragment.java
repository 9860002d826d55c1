/*
 * Shows one vlog entry from the host activity's list as a horizontal strip of video tiles, with a
 * trailing upload slot while fewer than three videos exist, and lets the user play, add or delete
 * videos. Adding a video runs through a permission check, a bottom-sheet gallery picker, a video
 * upload, a moderation check, a first-frame cover grab and a cover upload, and only then appends
 * the entry. Deleting shortens the list and queues the storage URLs in pendingDeletes. Both paths
 * post the whole list through saveMyVlog and then refresh the adapter, which reads myVlog directly
 * on every bind.
 */
package com.braberia.dating.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MyvlogpagerFragmentBinding;
import com.braberia.dating.model.MyVlog;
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

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVlogPagerFragment extends BaseFragment<MyvlogpagerFragmentBinding> {


    /**
     * Creates the page for one index into the host activity's vlog list. The int is stored through
     * putSerializable as a boxed Integer, and initView reads it back with getInt, which returns
     * that same Integer value.
     */
    public static MyVlogPagerFragment newInstance(int vlogPosition) {
        MyVlogPagerFragment fragment = new MyVlogPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable("vlogPosition", vlogPosition);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Index into MyDetailAty.vlogs, set in initView from the fragment arguments.
     */
    private int vlogPosition;
    /**
     * Element taken from the host's list rather than a copy, so uploads and deletions made here
     * change the activity's list as well.
     */
    private MyVlog myVlog;
    /**
     * Cover and video URLs queued by the delete button, in the order they were queued.
     * saveMyVlog's success callback deletes all of them and then empties the list.
     */
    private final ArrayList<String> pendingDeletes = new ArrayList<>();

    /**
     * Requires the arguments set by newInstance and a MyDetailAty host, since the activity is cast
     * without a check.
     */
    @Override
    public void initView() {
        if (getArguments() != null) {
            vlogPosition = getArguments().getInt("vlogPosition");
            MyDetailAty myDetailAty = (MyDetailAty) getActivity();
            myVlog = myDetailAty.vlogs.get(vlogPosition);
        }
        // The added note states the three-video limit, which getItemCount enforces by dropping the
        // upload slot once three videos exist.
        binding.myvlogpagerDesc.setText(myVlog.getDescription() + "\n\n您可以上传3个视频");
        setRecyclerView();
    }

    /**
     * Kept as a field so uploadCoverFile can refresh the strip after it appends a new video.
     */
    private RecyclerView.Adapter<VlogVideoHolder> adapter;

    private void setRecyclerView() {
        adapter = new RecyclerView.Adapter<VlogVideoHolder>() {
            @NonNull
            @Override
            public VlogVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.vlogvideo_item_view, parent, false);
                return new VlogVideoHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull VlogVideoHolder holder, @SuppressLint("RecyclerView") int position) {
                // Only the first tile shows the left spacer, giving the strip a leading gap.
                if (position == 0) {
                    holder.leftSpace.setVisibility(View.VISIBLE);
                } else {
                    holder.leftSpace.setVisibility(View.GONE);
                }

                // A position equal to the list size is the trailing upload slot, so its cover,
                // delete and play views are hidden. For example, with two videos, tiles 0 and 1
                // show covers and tile 2 is the upload slot. With three videos getItemCount
                // returns 3, so no slot is bound.
                if (myVlog.getUrls().size() == position) {
                    holder.cover.setVisibility(View.GONE);
                    holder.delete.setVisibility(View.GONE);
                    holder.play.setVisibility(View.GONE);
                } else {
                    holder.cover.setVisibility(View.VISIBLE);
                    Glide.with(getActivity())
                            .load(myVlog.getUrls().get(position).getCover())
                            .into(holder.cover);

                    holder.delete.setVisibility(View.VISIBLE);
                    holder.play.setVisibility(View.VISIBLE);
                }

                // The API level decides which permissions gate the picker. Levels 23 to 32 need
                // READ_EXTERNAL_STORAGE. Level 33 and up need CAMERA, READ_MEDIA_IMAGES and
                // READ_MEDIA_VIDEO. Below 23 permissions are granted at install time, so the
                // picker opens directly.
                holder.upload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                showBottomDialog();
                            } else {
                                // The explanation dialog is shown first, and the system request is
                                // made only when it is dismissed. Request code 1111 is what
                                // onRequestPermissionsResult matches.
                                PermissionDialog.show(getActivity(), "上传vlog需要获取读写内部存储权限，从相册中选择视频来发布相关内容。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                                        requestPermissions(permissions, 1111);
                                    }
                                });
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            int cameraPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                            int readMediaImages = getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                            int readMediaVideo = getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);
                            if (cameraPermission == PackageManager.PERMISSION_GRANTED && readMediaImages == PackageManager.PERMISSION_GRANTED && readMediaVideo == PackageManager.PERMISSION_GRANTED) {
                                showBottomDialog();
                            } else {
                                PermissionDialog.show(getActivity(), "上传vlog需要获取读写内部存储权限，从相册中选择视频来发布相关内容。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                                        requestPermissions(permissions, 1111);
                                    }
                                });
                            }
                        } else {
                            showBottomDialog();
                        }
                    }
                });

                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cover and the video file are queued for removal from storage before
                        // the entry leaves the list. The save that follows then sends the shortened
                        // list, and the files are removed once it succeeds.
                        pendingDeletes.add(myVlog.getUrls().get(position).getCover());
                        pendingDeletes.add(myVlog.getUrls().get(position).getUrl());
                        // Both URLs are read before the removal, because remove shifts the later
                        // entries down one index.
                        myVlog.getUrls().remove(position);
                        saveMyVlog();
                        // Rebinding every tile makes each listener capture its new position after
                        // the list has shifted.
                        notifyDataSetChanged();
                    }
                });

                holder.play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes every video URL, not just the tapped one, so the player can move
                        // through the whole list. selectPosition is the tapped index within that
                        // list.
                        ArrayList<String> video = new ArrayList<>();
                        for (int i = 0; i < myVlog.getUrls().size(); i++) {
                            video.add(myVlog.getUrls().get(i).getUrl());
                        }

                        Intent intent = new Intent(getActivity(), PlayerAty.class);
                        intent.putStringArrayListExtra("videoList", video);
                        intent.putExtra("selectPosition", position);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Counts the tiles: fewer than three videos gives the list size plus one upload
                // slot, otherwise exactly three. For example, 0 videos gives 1 tile (the slot
                // only), 2 gives 3, and 3 gives 3 with no slot.
                if (myVlog.getUrls().size() < 3) {
                    return myVlog.getUrls().size() + 1;
                }
                return 3;
            }
        };
        binding.myvlogpagerRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        binding.myvlogpagerRv.setAdapter(adapter);
    }

    /**
     * Only grantResults[0] is checked. For the three-permission request on level 33 and up, that
     * is the CAMERA result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showBottomDialog();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A permission that is still denied and for which no rationale should be shown
                    // counts as denied for good. If any requested permission is in that state, the
                    // user is sent to this app's system settings page instead of only seeing a
                    // toast.
                    boolean isFailAndNeverRequest = false;
                    for (String str : permissions) {
                        if (getActivity().checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(str)) {
                            isFailAndNeverRequest = true;
                        }
                    }
                    if (isFailAndNeverRequest) {
                        Toast.makeText(getActivity(), "权限获取失败,请手动开启！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), "权限获取失败！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "权限获取失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Reuses the photo-source sheet with its take-photo row hidden, so the only choices are the
     * album and cancel.
     */
    private void showBottomDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view = View.inflate(getActivity(), R.layout.select_photo_view, null);
        view.findViewById(R.id.spv_takephoto).setVisibility(View.GONE);
        TextView albumTV = (TextView) view.findViewById(R.id.spv_album);
        TextView cancelTV = (TextView) view.findViewById(R.id.spv_cancel);
        albumTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is limited to videos, a single selection and no in-gallery camera.
                // The sheet is dismissed right after launching it, while the result arrives later
                // through the callback.
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofVideo())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Only a result with exactly one item starts an upload. Cancelling
                                // the picker does nothing.
                                if (result.size() == 1) {
                                    File file = FileUtils.getFileFromPath(result.get(0).getPath());
                                    uploadVideoFile(file);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                dialog.dismiss();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Uploads the picked file, and only a video that passes moderation goes on to the cover step.
     * The storage key is the user id, the current time in milliseconds and the file's own
     * extension. For example, "clip.mp4" yields a key ending in "_<millis>.mp4".
     */
    private void uploadVideoFile(File videoFile) {
        LoadingDialog.show(getActivity(), "正在上传...");
        UploadFile2Tencent.uploadFile(videoFile, "xinmi-app/vlog/video/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + videoFile.getName().substring(videoFile.getName().lastIndexOf(".")), new UploadFile2Tencent.UploadFileCallback() {
            @Override
            public void onSuccess(String videoURL) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.show(getActivity(), "正在审核...");
                        }
                    });
                    // A passing result leads to the frame grab and cover upload. A failing one
                    // deletes the uploaded video from storage and shows the returned description.
                    TencentModeration.check(1, videoURL, new TencentModeration.TMResultCallback() {
                        @Override
                        public void result(boolean isTrue, String desc) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                    if (isTrue) {
                                        Glide.with(getActivity())
                                                .asBitmap()
                                                .load(videoFile)
                                                .apply(RequestOptions.frameOf(1))
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                        uploadCoverFile(resource, videoURL);
                                                    }
                                                });
                                    } else {
                                        UploadFile2Tencent.deleteFile(videoURL);
                                        Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });


                } catch (Exception e) {
                    // If setting up the moderation step throws, the uploaded video is deleted from
                    // storage. The failure toast is shown only while the fragment is still
                    // attached to an activity.
                    LoadingDialog.dismiss();
                    UploadFile2Tencent.deleteFile(videoURL);
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail() {
                // A failed video upload only closes the loading dialog: nothing was stored, so
                // nothing needs deleting.
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * Writes the frame to a file with FileUtils and uploads it under a separate cover path with a
     * ".jpg" key. The new entry is added to myVlog only after this second upload succeeds, so the
     * list never holds a video without a cover URL.
     */
    private void uploadCoverFile(Bitmap bitmap, String videoURL) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(getActivity(), "正在上传...");
            }
        });
        File coverFile = FileUtils.saveBitmapFile(bitmap);
        UploadFile2Tencent.uploadFile(coverFile, "xinmi-app/vlog/videoCover/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + ".jpg", new UploadFile2Tencent.UploadFileCallback() {
            @Override
            public void onSuccess(String coverURL) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        MyVlog.VlogVideo v = new MyVlog.VlogVideo();
                        v.setCover(coverURL);
                        v.setUrl(videoURL);
                        // Appending to the shared list must come before saveMyVlog, because the
                        // save serialises the list as it is at that moment.
                        myVlog.getUrls().add(v);

                        saveMyVlog();

                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFail() {
                // On cover failure the loading dialog closes and no entry is added.
                LoadingDialog.dismiss();
            }
        });

    }

    /**
     * Builds a body holding the user id, the vlog id and a "vedios" array of {url, cover} objects
     * in list order, so every call sends the full current list. A JSONException is rethrown
     * unchecked.
     */
    private void saveMyVlog() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("id", myVlog.getId());
            JSONArray urls = new JSONArray();
            for (int i = 0; i < myVlog.getUrls().size(); i++) {
                JSONObject url = new JSONObject();
                url.put("url", myVlog.getUrls().get(i).getUrl());
                url.put("cover", myVlog.getUrls().get(i).getCover());
                urls.put(url);
            }
            json.put("vedios", urls);
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }

        // A failed save is reported by XMHTTP's toast and the local list stays as edited. Queued
        // storage removals run only after a successful save.
        XMHTTP.jsonPost(Constant.SAVE_MY_VLOG, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void failure(String code, String msg) {

            }

            @Override
            public void success(String code, JSONObject data) {
                // Deletes every queued URL, including any queued before an earlier save that
                // failed, then empties the queue so the same URLs are not deleted twice.
                for (String url : pendingDeletes) {
                    UploadFile2Tencent.deleteFile(url);
                }
                pendingDeletes.clear();
            }
        });
    }

    /**
     * Looks up each tile's child views once, when the holder is created, so onBindViewHolder only
     * toggles their visibility and sets listeners.
     */
    class VlogVideoHolder extends RecyclerView.ViewHolder {

        private ImageView play;
        private RoundedImageView cover;
        private ImageView delete;
        private LinearLayout upload;
        private View leftSpace;
        private View rightSpace;

        public VlogVideoHolder(@NonNull View itemView) {
            super(itemView);
            play = (ImageView) itemView.findViewById(R.id.vlogvideoitem_play);
            cover = (RoundedImageView) itemView.findViewById(R.id.vlogvideoitem_cover);
            delete = (ImageView) itemView.findViewById(R.id.vlogvideoitem_delete);
            leftSpace = itemView.findViewById(R.id.vlogvideoitem_leftspace);
            rightSpace = itemView.findViewById(R.id.vlogvideoitem_rightspace);
            upload = (LinearLayout) itemView.findViewById(R.id.vlogvideoitem_upload);
        }
    }

}
