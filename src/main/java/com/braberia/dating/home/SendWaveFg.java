/*
 * Runs a form for sending one message as text, a single image or a recorded voice clip of up to 59
 * seconds. Three mode buttons set currentSendType, which picks the visible input panel and the
 * branch that every later step takes, including async callbacks. Pressing send checks the input
 * locally, then chains two server queries: one reads "currency", the next reads "sendCount".
 * Depending on those values the message is sent at once, sent after an upload and moderation pass,
 * offered for a charge of 1, or routed to MibiPayAty. Voice takes stream raw PCM from a background
 * thread into the cache folder, and the file is converted to WAV when the press ends.
 */
package com.braberia.dating.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.SendwaveFgBinding;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMApplication;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.ui.PermissionDialog;
import com.braberia.dating.utils.FileUtils;
import com.braberia.dating.utils.GlideEngine;
import com.braberia.dating.utils.PcmToWavUtil;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.TencentModeration;
import com.braberia.dating.utils.UploadFile2Tencent;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in this fragment's fields and is changed from UI callbacks, with two exceptions.
 * The timer task updates currentTime and voiceTime off the main thread and posts its UI work back.
 * The PCM writer thread only reads isRecording and recordFilePath.
 */
public class SendWaveFg extends BaseFragment<SendwaveFgBinding> {

    /**
     * Mode codes used only inside the fragment. sendMsg maps them to the server type strings "1",
     * "2" and "3".
     */
    private final int SENDTYPE_TEXT = 0;
    private final int SENDTYPE_IMAGE = 1;
    private final int SENDTYPE_VOICE = 2;

    /**
     * Read at send time and again inside the network callbacks. If the mode changes while a
     * request is in flight, the callback follows the new mode's branch.
     */
    private int currentSendType = SENDTYPE_TEXT;

    /**
     * An empty string means no image is chosen. The send check and uploadImgFile both test for it,
     * and the delete button and a successful image send put it back to empty.
     */
    private String imagePath = "";

    /**
     * Set by startWaveAnim and null until the first animation runs. stopWaveAnim tests it before
     * resetting the wave image.
     */
    private AnimationDrawable animationDrawable;

    @Override
    public void initView() {

        // Applies the default text mode before any listener is attached, so the highlighted button
        // and the visible panel match currentSendType from the start.
        switchSendTypeBtn();

        binding.sendwavefgTextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each mode button only sets the mode and redraws. switchSendTypeBtn swaps the
                // panels and, for voice, runs the permission check.
                currentSendType = SENDTYPE_TEXT;
                switchSendTypeBtn();
            }
        });

        binding.sendwavefgImagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSendType = SENDTYPE_IMAGE;
                switchSendTypeBtn();
            }
        });

        binding.sendwavefgVoicebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSendType = SENDTYPE_VOICE;
                switchSendTypeBtn();
            }
        });

        // The send button becomes a black-filled, black-bordered shape with radius 40. The content
        // area gets a light grey fill and border with radius 20.
        binding.sendwavefgSendbtn.setBackground(setViewBg(Color.BLACK, Color.BLACK, 40));
        binding.sendwavefgContentll.setBackground(setViewBg(0xFFF6F6F6, 0xFFF6F6F6, 20));

        binding.sendwavefgEdittxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, so 12 characters display as "12/500". This
                // listener does not limit the input.
                binding.sendwavefgTxtamount.setText(s.length() + "/500");
            }
        });

        binding.sendwavefgSendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event before any validation, so rejected taps are counted as
                // well.
                TalkingDataSDK.onEvent(getActivity(), "发送心觅波点击", null);
                if (currentSendType == SENDTYPE_TEXT) {
                    // Whitespace-only text counts as empty. The content sent in sendMsg is trimmed the
                    // same way.
                    if (binding.sendwavefgEdittxt.getText().toString().trim().equals("")) {
                        Toast.makeText(getActivity(), "请输入发送内容！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (currentSendType == SENDTYPE_IMAGE) {
                    // Image mode needs a picked image. Deleting the photo or a successful send
                    // makes this check fail again.
                    if (imagePath.equals("")) {
                        Toast.makeText(getActivity(), "请选择要投送的图片！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // The clear button becomes visible only when stopRecordAudio keeps a take of
                    // at least 4 ticks. Its visibility therefore means that a WAV file is ready to
                    // send.
                    if (binding.sendwavefgVoiceClear.getVisibility() == View.GONE) {
                        Toast.makeText(getActivity(), "声音未录制！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The local checks have passed. The two chained queries now decide whether the
                // message is sent free, sent for a charge, or blocked.
                getMibiAmount();
            }
        });

        binding.sendwavefgImgrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permissions exist from API 23. Up to API 32 the picker needs camera and
                // legacy storage read. From API 33 it needs camera plus the separate image and
                // video media permissions. Below 23 permissions are granted at install, so the
                // sheet opens at once.
                if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                    int cameraPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                    int readStoragePermission = getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (cameraPermission != PackageManager.PERMISSION_GRANTED || readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        // The explanation dialog shows first, and the system request fires only
                        // when it is dismissed. After a grant the sheet does not open by itself;
                        // the user has to tap the image area again.
                        PermissionDialog.show(getActivity(), "上传图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来上传。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(getActivity(), perms, 1111);
                            }
                        });
                    } else {
                        showBottomDialog();
                    }
                } else if (Build.VERSION.SDK_INT >= 33) {
                    int cameraPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                    int imgPermission = getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                    int vPermission = getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);
                    if (cameraPermission != PackageManager.PERMISSION_GRANTED || imgPermission != PackageManager.PERMISSION_GRANTED || vPermission != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog.show(getActivity(), "上传图片需要获取相机、读写内部存储权限，拍摄照片或者从相册中选择照片来上传。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                                ActivityCompat.requestPermissions(getActivity(), perms, 1111);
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

        binding.sendwavefgDeletephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the preview and its delete button and empties imagePath, so image mode is
                // rejected at send until a new image is picked.
                binding.sendwavefgDeletephoto.setVisibility(View.GONE);
                binding.sendwavefgPhoto.setVisibility(View.GONE);
                imagePath = "";
            }
        });

        // Wires the recording controls once. The voice panel stays hidden until voice mode is
        // selected.
        setRecordView();
    }

    /**
     * First resets all three mode buttons to a white fill. Then it fills the active one with
     * 0xFFB6FF24 and shows only that mode's input panel.
     */
    private void switchSendTypeBtn() {
        binding.sendwavefgTextbtn.setBackground(setViewBg(Color.BLACK, Color.WHITE, 20));
        binding.sendwavefgImagebtn.setBackground(setViewBg(Color.BLACK, Color.WHITE, 20));
        binding.sendwavefgVoicebtn.setBackground(setViewBg(Color.BLACK, Color.WHITE, 20));
        switch (currentSendType) {
            case SENDTYPE_TEXT:
                binding.sendwavefgTextbtn.setBackground(setViewBg(Color.BLACK, 0xFFB6FF24, 20));
                binding.sendwavefgEdittxt.setVisibility(View.VISIBLE);
                binding.sendwavefgTxtamount.setVisibility(View.VISIBLE);
                binding.sendwavefgImgrl.setVisibility(View.GONE);
                binding.sendwavefgVoicell.setVisibility(View.GONE);
                break;
            case SENDTYPE_IMAGE:
                binding.sendwavefgImagebtn.setBackground(setViewBg(Color.BLACK, 0xFFB6FF24, 20));
                binding.sendwavefgEdittxt.setVisibility(View.GONE);
                // INVISIBLE rather than GONE, so the counter keeps its space in the layout while
                // image or voice mode is shown.
                binding.sendwavefgTxtamount.setVisibility(View.INVISIBLE);
                binding.sendwavefgImgrl.setVisibility(View.VISIBLE);
                binding.sendwavefgVoicell.setVisibility(View.GONE);
                break;
            case SENDTYPE_VOICE:
                binding.sendwavefgVoicebtn.setBackground(setViewBg(Color.BLACK, 0xFFB6FF24, 20));
                binding.sendwavefgEdittxt.setVisibility(View.GONE);
                binding.sendwavefgTxtamount.setVisibility(View.INVISIBLE);
                binding.sendwavefgImgrl.setVisibility(View.GONE);
                binding.sendwavefgVoicell.setVisibility(View.VISIBLE);

                // Runs on every switch into voice mode. If permission is held this sets
                // hasRecordPermission; otherwise it starts the explanation and request flow.
                getRecordPermission();
                break;
        }
    }

    /**
     * Builds a rectangle with the given fill and stroke color. The stroke width is
     * Utils.dip2px(activity, 1), and the corner radius goes through the same call. Each call makes
     * a new drawable, so no two views share one.
     */
    private GradientDrawable setViewBg(int strokeColor, int fillColor, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setStroke(Utils.dip2px(getActivity(), 1), strokeColor);
        drawable.setCornerRadius(Utils.dip2px(getActivity(), cornerRadius));
        return drawable;
    }

    /**
     * Builds the request body for the current mode and posts it. Text mode is called with "" and
     * never reads fileURL. Image and voice modes send the uploaded URL as a one-item "links"
     * array.
     */
    private void sendMsg(String fileURL) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            if (currentSendType == SENDTYPE_TEXT) {
                // Server type codes: "1" for text, "2" for image, "3" for voice.
                object.put("type", "1");
                object.put("content", binding.sendwavefgEdittxt.getText().toString().trim());
            } else if (currentSendType == SENDTYPE_IMAGE) {
                object.put("type", "2");
                JSONArray array = new JSONArray();
                // fileURL carries whichever file was uploaded.
                array.put(fileURL);
                object.put("links", array);
            } else if (currentSendType == SENDTYPE_VOICE) {
                object.put("type", "3");
                JSONArray array = new JSONArray();
                array.put(fileURL);
                object.put("links", array);
                // voiceTime is the tick count minus one. See stopRecordAudio.
                object.put("duration", voiceTime + "");
            }
        } catch (JSONException e) {
            // A JSON build failure is rethrown unchecked instead of posting a partial body.
            throw new RuntimeException(e);
        }

        // The failure callback is empty. On a network or server error the form keeps its content
        // and the user sees no message.
        XMHTTP.jsonPost(Constant.SEND_WAVE_MSG, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String tag, JSONObject response) {
                // Only the sent mode's input is cleared; the other modes keep what they hold.
                if (currentSendType == SENDTYPE_TEXT) {
                    Toast.makeText(getActivity(), "发送成功！", Toast.LENGTH_SHORT).show();
                    binding.sendwavefgEdittxt.setText("");
                } else if (currentSendType == SENDTYPE_IMAGE) {
                    Toast.makeText(getActivity(), "发送成功！", Toast.LENGTH_SHORT).show();
                    binding.sendwavefgDeletephoto.setVisibility(View.GONE);
                    binding.sendwavefgPhoto.setVisibility(View.GONE);
                    imagePath = "";
                } else if (currentSendType == SENDTYPE_VOICE) {
                    Toast.makeText(getActivity(), "发送成功！", Toast.LENGTH_SHORT).show();

                    stopWaveAnim();
                    // Same reset as the clear button: voiceTime goes back to -1, the clock is
                    // hidden, the record button returns, and any playback is stopped and released.
                    voiceTime = -1;
                    binding.sendwavefgVoiceTime.setText("00:00/00:59");
                    binding.sendwavefgVoiceTime.setVisibility(View.INVISIBLE);
                    binding.sendwavefgVoicePlay.setVisibility(View.GONE);
                    binding.sendwavefgVoiceRecord.setVisibility(View.VISIBLE);
                    binding.sendwavefgVoiceTip.setVisibility(View.VISIBLE);
                    binding.sendwavefgVoiceClear.setVisibility(View.GONE);
                    binding.sendwavefgVoicePlay.setImageResource(R.mipmap.sendwavefg_voice_play_icon);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
                // After every successful send, broadcasts the refresh action, limited to this
                // app's package by setPackage.
                Intent intent = new Intent();
                intent.setAction("com.braberia.dating.waveamount.refresh");
                intent.setPackage("com.braberia.dating");
                getActivity().sendBroadcast(intent);
            }

            @Override
            public void failure(String tag, String msg) {

            }
        });
    }

    /**
     * Bottom sheet offering camera, album or cancel. Each option dismisses the sheet right after
     * launching the picker. The picker callbacks arrive later and write imagePath and the preview.
     */
    private void showBottomDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View spvView = View.inflate(getActivity(), R.layout.select_photo_view, null);
        TextView takePhotoBtn = spvView.findViewById(R.id.spv_takephoto);
        TextView selectAlbumBtn = spvView.findViewById(R.id.spv_album);
        TextView cancelBtn = spvView.findViewById(R.id.spv_cancel);

        takePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(getActivity())
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // A camera result is used only when exactly one item comes back.
                                // An empty result leaves any earlier image in place.
                                if (result.size() == 1) {
                                    imagePath = result.get(0).getPath();
                                    binding.sendwavefgPhoto.setVisibility(View.VISIBLE);
                                    binding.sendwavefgDeletephoto.setVisibility(View.VISIBLE);
                                    Glide.with(getActivity()).load(imagePath).into(binding.sendwavefgPhoto);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                bottomSheetDialog.dismiss();
            }
        });

        selectAlbumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album picker in single-select mode, with no camera tile in the grid and
                // GlideEngine loading the thumbnails.
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Every pass reads item 0, so with single selection imagePath ends
                                // up as that item. An empty result changes nothing.
                                for (int i = 0; i < result.size(); i++) {
                                    imagePath = result.get(0).getPath();
                                    binding.sendwavefgPhoto.setVisibility(View.VISIBLE);
                                    binding.sendwavefgDeletephoto.setVisibility(View.VISIBLE);
                                    Glide.with(getActivity()).load(imagePath).into(binding.sendwavefgPhoto);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                bottomSheetDialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(spvView);
        bottomSheetDialog.show();
    }

    /**
     * Uploads the chosen image, runs moderation on its URL, and sends only if the image passes.
     * The guard repeats the send button's check because this method is also reached from the quota
     * and charge paths after async calls.
     */
    private void uploadImgFile() {
        if (imagePath.equals("")) {
            Toast.makeText(getActivity(), "请选择要投送的图片！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading dialog covers both upload and moderation. Each outcome below dismisses it.
        LoadingDialog.show();

        // The File comes from imagePath, and its name also supplies the extension for the object
        // key.
        File file = FileUtils.getFileFromPath(imagePath);
        // The object key is the folder, user id, "_", current millis, then the source extension
        // including its dot, for example ".../android/<id>_<millis>.jpg". A name with no dot adds
        // no extension.
        UploadFile2Tencent.uploadFile(file, "xinmi-app/newsXinmibo/image/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + (file.getName().lastIndexOf(".") < 0 ? "" : file.getName().substring(file.getName().lastIndexOf("."))),
                new UploadFile2Tencent.UploadFileCallback() {
                    @Override
                    public void onSuccess(String fileURL) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(fileURL);
                        // Moderation takes a list; here it holds the one uploaded URL. A rejected
                        // image is deleted from storage by that URL, so only images that pass stay
                        // uploaded.
                        TencentModeration.checkMultipleImage(list, new TencentModeration.TMResultCallback() {
                            @Override
                            public void result(boolean passState, String message) {
                                LoadingDialog.dismiss();
                                // Toasts and the view changes in sendMsg must run on the main
                                // thread, so the outcome is handled inside runOnUiThread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.dismiss();
                                        if (passState) {
                                            sendMsg(fileURL);
                                        } else {
                                            UploadFile2Tencent.deleteFile(fileURL);
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                        // An upload failure only dismisses the loader and shows a toast. imagePath
                        // is kept, so pressing send again retries with the same image.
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

    // =================================================录制声音======================================================
    private int currentTime = -1;
    /**
     * currentTime, declared just above, counts ticks for the on-screen clock and the 59-tick cap,
     * and it is reset to -1 on release. This timer and its task drive those ticks while the button
     * is held. Both are replaced on each press and cancelled on release or at the cap.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Written on the main thread and read in the writer thread's loop, hence volatile. Clearing it
     * is the main signal that ends the loop.
     */
    private volatile boolean isRecording;
    /**
     * The thread and the recorder exist only between startRecordAudio and stopRecordAudio.
     * stopRecordAudio stops, joins and releases them, then sets both to null.
     */
    private Thread recordingAudioThread;
    private AudioRecord audioRecord;
    /**
     * Absolute path of cacheDir/sound/myvoice.pcm. stopRecordAudio derives the WAV path from it by
     * replacing ".pcm".
     */
    private String recordFilePath;
    /**
     * Set to true only when getRecordPermission finds RECORD_AUDIO granted. The touch handler
     * records only while it is true.
     */
    private boolean hasRecordPermission = false;
    /**
     * Player for previewing the WAV. The play toggle, clear, a successful send and a moderation
     * rejection each stop it, release it and set it to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Starts at -1 and gains one per timer tick together with currentTime. Unlike currentTime it
     * is not reset on release, and it is sent as "duration". The first tick fires after 1 ms, so a
     * 4.5 s hold gives ticks near 0, 1, 2, 3 and 4 s and a value of 4.
     */
    private int voiceTime = -1;// 录制多长时间
    /**
     * Puts the voice panel in its idle state and wires press-to-record, clear and play. A take
     * starts on touch down and stops on touch up or cancel.
     */
    private void setRecordView() {
        binding.sendwavefgVoiceTime.setVisibility(View.INVISIBLE);
        binding.sendwavefgVoiceTip.setVisibility(View.VISIBLE);
        binding.sendwavefgVoiceClear.setVisibility(View.GONE);
        binding.sendwavefgVoiceRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Without permission a press does nothing. The matching up event asks for
                        // permission instead.
                        if (hasRecordPermission) {
                            startVibrate();
                            // A new Timer is made on each press because a cancelled
                            // java.util.Timer cannot be scheduled again.
                            timer = new Timer();
                            timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    // Runs on the Timer's own thread. The first tick moves both
                                    // counters from -1 to 0, and each later tick adds one.
                                    currentTime++;
                                    voiceTime++;
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Zero-pads one-digit values: 5 shows as "00:05/00:59"
                                            // and 12 as "00:12/00:59".
                                            String prefix = (currentTime <= 9) ? "00:0" : "00:";
                                            binding.sendwavefgVoiceTime.setText(prefix + currentTime + "/00:59");
                                        }
                                    });

                                    // Caps a take at 59 ticks. The timer stops itself and the take
                                    // is ended on the main thread without waiting for the finger
                                    // to lift.
                                    if (currentTime == 59) {
                                        timer.cancel();
                                        timerTask.cancel();
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                stopRecordAudio();
                                            }
                                        });
                                    }
                                }
                            };
                            // Runs first after 1 ms, then every 1000 ms, so tick n (counting from
                            // 0) lands about n seconds after the press.
                            timer.schedule(timerTask, 1, 1000);

                            // Starts after the timer is scheduled, so if the start fails, the
                            // failure handler in startRecordAudio can cancel this timer.
                            startRecordAudio();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        if (hasRecordPermission) {
                            // Resets only the clock counter for the next press. voiceTime keeps
                            // its value for the length check in stopRecordAudio and for sendMsg.
                            currentTime = -1;
                            timer.cancel();
                            timerTask.cancel();
                            timerTask = null;

                            stopRecordAudio();
                        } else {
                            // A release without permission runs the check or request, so the next
                            // press can record once permission is granted.
                            getRecordPermission();
                        }
                        break;
                    }
                }
                // Consuming every event, ACTION_DOWN included, keeps the later UP or CANCEL events
                // of the same gesture coming to this listener.
                return true;
            }
        });

        // Discards the take. It restores the idle voice panel and stops and releases any playback.
        binding.sendwavefgVoiceClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopWaveAnim();
                voiceTime = -1;
                binding.sendwavefgVoiceTime.setText("00:00/00:59");
                binding.sendwavefgVoiceTime.setVisibility(View.INVISIBLE);
                binding.sendwavefgVoicePlay.setVisibility(View.GONE);
                binding.sendwavefgVoiceRecord.setVisibility(View.VISIBLE);
                binding.sendwavefgVoiceTip.setVisibility(View.VISIBLE);
                binding.sendwavefgVoiceClear.setVisibility(View.GONE);
                binding.sendwavefgVoicePlay.setImageResource(R.mipmap.sendwavefg_voice_play_icon);
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });

        // Toggles preview playback of cacheDir/sound/myvoice.wav, the file that stopRecordAudio
        // writes.
        binding.sendwavefgVoicePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping releases the player and sets it to null, so the next tap builds a new
                // one.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    stopWaveAnim();
                    binding.sendwavefgVoicePlay.setImageResource(R.mipmap.sendwavefg_voice_play_icon);
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                } else {
                    startWaveAnim();
                    binding.sendwavefgVoicePlay.setImageResource(R.mipmap.sendwavefg_voice_stop_icon);

                    String wavePath = getActivity().getCacheDir().getAbsolutePath() + "/sound/myvoice.wav";
                    File waveVoice = new File(wavePath);
                    Uri uri = Uri.fromFile(waveVoice);
                    // The player is built with the application context from XMApplication, not the
                    // fragment's activity.
                    mediaPlayer = MediaPlayer.create(XMApplication.application, uri);
                    // When playback ends by itself, only the animation and icon are reset. The
                    // player stays assigned but is no longer playing, so the next tap takes the
                    // create branch.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            stopWaveAnim();
                            binding.sendwavefgVoicePlay.setImageResource(R.mipmap.sendwavefg_voice_play_icon);
                        }
                    });
                    mediaPlayer.start();
                }
            }
        });
    }

    /**
     * Sets hasRecordPermission when RECORD_AUDIO is held. Otherwise it shows the explanation
     * dialog and requests on dismiss with code 1111, the same code the image permissions use. The
     * flag is set only by a later call that finds the permission granted.
     */
    private void getRecordPermission() {
        if (android.os.Build.VERSION.SDK_INT >= 23) {// 6.0以上
            int permission = getActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                hasRecordPermission = true;
            } else {
                PermissionDialog.show(getActivity(), "录制声音需要获取录音权限，通过录制声音来发布相关音频内容。").setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        String[] perms = {Manifest.permission.RECORD_AUDIO};
                        ActivityCompat.requestPermissions(getActivity(), perms, 1111);
                    }
                });
            }
        } else {
            hasRecordPermission = true;
        }
    }

    /**
     * A short 60 ms vibration to confirm the press.
     */
    private void startVibrate() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(60);
    }

    /**
     * Prepares cacheDir/sound/myvoice.pcm, opens a 44.1 kHz stereo 16-bit microphone stream, and
     * starts a thread that copies the stream to the file until isRecording is cleared. At this
     * format one second takes 44100 × 2 channels × 2 bytes = 176400 bytes.
     */
    protected void startRecordAudio() {
        binding.sendwavefgVoiceTime.setVisibility(View.VISIBLE);
        // 开始播放动画
        startWaveAnim();

        // getCacheDir returns an existing directory, so a single mkdir is enough to add the sound
        // folder.
        File file = new File(getActivity().getCacheDir().getAbsolutePath(), "sound");
        if (!file.exists()) {
            file.mkdir();  //创建文件夹
        }

        File pcmFile = new File(file, "myvoice.pcm");
        if (!pcmFile.exists()) {
            try {
                pcmFile.createNewFile();  //创建文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        recordFilePath = pcmFile.getAbsolutePath();

        try {
            // The buffer is the smallest size the device accepts for this format, and the writer
            // thread reads chunks of the same size.
            final int minBufferSize = AudioRecord.getMinBufferSize(44100,
                    AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);

            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);

            //开始录制音频
            isRecording = true;
            // startRecording throws IllegalStateException if the recorder failed to initialize;
            // the catch below handles that case together with SecurityException.
            audioRecord.startRecording();
            // The thread reads through this local reference, so it keeps the instance it started
            // with even after stopRecordAudio sets the field to null.
            final AudioRecord record = audioRecord;

            recordingAudioThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Deleting and recreating the file makes each take start empty. The
                    // createNewFile above only makes sure the path exists before recordFilePath
                    // is set.
                    File file = new File(recordFilePath);
                    //如果录音文件存在就删除
                    if (file.exists()) {
                        file.delete();
                    }

                    //创建录音文件
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    //创建文件输出流
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // If the file cannot be opened, the thread ends at once and the take gets no
                    // data, while the recorder runs on until it is stopped.
                    if (fileOutputStream == null) {
                        return;
                    }

                    byte[] bytes = new byte[minBufferSize];
                    int readLength = 0;

                    //循环录制麦克风获取的音频文件
                    if (fileOutputStream != null) {
                        // Each pass reads up to one buffer and appends what was read. The loop
                        // ends once isRecording is cleared or the thread is interrupted.
                        while (isRecording && !Thread.currentThread().isInterrupted()) {
                            //Read this value and write it to the FileOutputStream
                            readLength = record.read(bytes, 0, bytes.length);
                            // Failed or empty reads are skipped. Any other result writes the bytes
                            // read to the file.
                            if (readLength > 0) {
                                try {
                                    fileOutputStream.write(bytes, 0, readLength);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // The file is closed before the thread finishes, and that is what the join in
                    // stopRecordAudio waits for.
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            recordingAudioThread.start();
        } catch (IllegalStateException | SecurityException e) {
            // Undoes a failed start: stops the clock and the animation and releases any recorder,
            // so the next press starts clean.
            isRecording = false;
            timer.cancel();
            stopWaveAnim();
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            Toast.makeText(getActivity(), "录音启动失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends a take and decides whether to keep it. The stop steps run before the length check, so
     * the PCM file is closed before conversion.
     */
    protected void stopRecordAudio() {
        stopWaveAnim();

        try {
            // isRecording is cleared first so the writer loop in startRecordAudio exits on its next
            // pass. The interrupt is a second exit signal for the same loop.
            isRecording = false;
            if (audioRecord != null) {
                audioRecord.stop();
                recordingAudioThread.interrupt();
                // join waits until the writer thread has closed the file. Without it, pcmToWav
                // could read a partly written PCM file.
                recordingAudioThread.join();
                audioRecord.release();
                audioRecord = null;
                recordingAudioThread = null;
            }
        } catch (Exception e) {

        }

        // Takes under 4 ticks are discarded: voiceTime 3 (about 3 s held) is rejected, and 4 is
        // kept. The PCM file stays on disk and is deleted and recreated by the next take.
        if (voiceTime < 4) {
            voiceTime = -1;

            showRecordTipDialog();

            binding.sendwavefgVoiceTime.setText("00:00/00:59");
            binding.sendwavefgVoiceTime.setVisibility(View.INVISIBLE);
        } else {
            PcmToWavUtil pcmUtil = new PcmToWavUtil();
            // Writes myvoice.wav beside myvoice.pcm in cacheDir/sound. Playback and both upload
            // paths build that WAV path by hand, so the file names here and in startRecordAudio
            // must stay in step with them.
            pcmUtil.pcmToWav(recordFilePath, recordFilePath.replace(".pcm", ".wav"), true);

            // Switches the panel to review mode. Play and clear are shown and the record button is
            // hidden, so no new take can start until clear is pressed.
            binding.sendwavefgVoicePlay.setVisibility(View.VISIBLE);
            binding.sendwavefgVoiceRecord.setVisibility(View.GONE);
            binding.sendwavefgVoiceClear.setVisibility(View.VISIBLE);
            binding.sendwavefgVoiceTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Notice for a take that is too short. It cannot be cancelled by back or outside touch, and
     * each of its three buttons only closes it. The record button is still visible behind it.
     */
    private void showRecordTipDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_match_tip, null);
        TextView matchTip = dialogView.findViewById(R.id.dialog_match_content);
        TextView okBtn = dialogView.findViewById(R.id.dialog_match_ok);
        TextView cancelBtn = dialogView.findViewById(R.id.dialog_match_cancel);
        ImageView closeImg = dialogView.findViewById(R.id.dialog_match_close);
        AlertDialog tipDialog = dialog.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(dialogView);
        tipDialog.show();

        matchTip.setText("有点短呦！音频至少要录制4秒，花点时间告诉TA更多!");
        okBtn.setText("重新录制");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        cancelBtn.setText("取消");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        // Widens the dialog to full width through its window attributes after show().
        WindowManager.LayoutParams layoutParams = tipDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Swaps in the voiceplay_animation drawable and starts it. The cast requires that resource to
     * be an animation-list.
     */
    private void startWaveAnim() {
        binding.sendwavefgVoiceWave.setImageResource(R.drawable.voiceplay_animation);
        animationDrawable = (AnimationDrawable) binding.sendwavefgVoiceWave.getDrawable();
        animationDrawable.start();
    }

    /**
     * Puts back the static wave image. Does nothing until startWaveAnim has run at least once.
     */
    private void stopWaveAnim() {
        if (animationDrawable != null) {
            animationDrawable.stop();
            binding.sendwavefgVoiceWave.setImageResource(R.mipmap.pvaitem_audio_wave);
        }
    }

    /**
     * Uploads the WAV under a key that always ends in ".wav", moderates it by URL, and sends on a
     * pass. On a fail the upload is deleted and the voice panel is reset, so the user must record
     * again.
     */
    private void uploadAudioFile(File file) {
        LoadingDialog.show();

        UploadFile2Tencent.uploadFile(file, "xinmi-app/newsXinmibo/audio/android/" + SPUtils.getUserId() + "_" + System.currentTimeMillis() + ".wav",
                new UploadFile2Tencent.UploadFileCallback() {
                    @Override
                    public void onSuccess(String fileURL) {
                        try {
                            // check is called with 2 and the uploaded URL. Any exception it throws
                            // is caught and dropped.
                            TencentModeration.check(2, fileURL, new TencentModeration.TMResultCallback() {
                                @Override
                                public void result(boolean passState, String message) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoadingDialog.dismiss();
                                            if (passState) {
                                                sendMsg(fileURL);
                                            } else {
                                                stopWaveAnim();
                                                voiceTime = -1;
                                                binding.sendwavefgVoiceTime.setText("00:00/00:59");
                                                binding.sendwavefgVoiceTime.setVisibility(View.INVISIBLE);
                                                binding.sendwavefgVoicePlay.setVisibility(View.GONE);
                                                binding.sendwavefgVoiceRecord.setVisibility(View.VISIBLE);
                                                binding.sendwavefgVoiceTip.setVisibility(View.VISIBLE);
                                                binding.sendwavefgVoiceClear.setVisibility(View.GONE);
                                                if (mediaPlayer != null) {
                                                    mediaPlayer.stop();
                                                    mediaPlayer.release();
                                                    mediaPlayer = null;
                                                }
                                                UploadFile2Tencent.deleteFile(fileURL);
                                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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

    /**
     * First step of the send chain. It fetches the user's "currency" value and passes it on. A
     * missing field or a failed request ends the chain with no message.
     */
    private void getMibiAmount() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.MIBI_PACKAGE_LIST, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String tag, JSONObject response) {
                try {
                    int mibiAmount = response.getInt("currency");

                    getMiMsgAmount(mibiAmount);
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String tag, String msg) {

            }
        });
    }

    /**
     * Second step. A positive "sendCount" sends at once. Zero or less opens the charge dialog,
     * carrying the mibiAmount from the first step.
     */
    private void getMiMsgAmount(int mibiAmount) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.QUERY_WAVE_AMOUNT, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String tag, JSONObject response) {
                try {
                    int amount = response.getInt("sendCount");
                    if (amount > 0) {
                        if (currentSendType == SENDTYPE_TEXT) {
                            // The inputs are checked again because the user can edit them while
                            // the two requests run.
                            if (binding.sendwavefgEdittxt.getText().toString().trim().equals("")) {
                                Toast.makeText(getActivity(), "请输入发送内容！", Toast.LENGTH_SHORT).show();
                            } else {
                                sendMsg("");
                            }
                        } else if (currentSendType == SENDTYPE_IMAGE) {
                            uploadImgFile();
                        } else if (currentSendType == SENDTYPE_VOICE) {
                            // Voice mode uploads from the fixed WAV path that stopRecordAudio
                            // wrote.
                            if (binding.sendwavefgVoiceClear.getVisibility() == View.VISIBLE) {
                                String wavePath = getActivity().getCacheDir().getAbsolutePath() + "/sound/myvoice.wav";
                                File waveVoice = new File(wavePath);
                                uploadAudioFile(waveVoice);
                            } else {
                                Toast.makeText(getActivity(), "声音未录制！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        showUseMibiDialog(mibiAmount);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String tag, String msg) {

            }
        });
    }

    /**
     * Offers to send for a charge of 1. The confirm button uses the mibiAmount read before the
     * dialog opened; nothing is queried again.
     */
    private void showUseMibiDialog(int mibiAmount) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_match_tip, null);
        TextView matchTip = dialogView.findViewById(R.id.dialog_match_content);
        TextView okBtn = dialogView.findViewById(R.id.dialog_match_ok);
        TextView cancelBtn = dialogView.findViewById(R.id.dialog_match_cancel);
        ImageView closeImg = dialogView.findViewById(R.id.dialog_match_close);
        AlertDialog tipDialog = dialog.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(dialogView);
        tipDialog.show();

        matchTip.setText("今天的免费发送机会已用完！消耗1心觅币，即可继续发送，遇见更有趣的人");
        okBtn.setText("消耗1心觅币发送");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "投放心觅波消耗1心觅币点击", null);
                tipDialog.dismiss();

                // A positive amount runs the same per-mode send as the free path, and the request
                // sent is the same. An amount of 0 or less opens the top-up dialog.
                if (mibiAmount > 0) {
                    if (currentSendType == SENDTYPE_TEXT) {
                        if (binding.sendwavefgEdittxt.getText().toString().trim().equals("")) {
                            Toast.makeText(getActivity(), "请输入发送内容！", Toast.LENGTH_SHORT).show();
                        } else {
                            sendMsg("");
                        }
                    } else if (currentSendType == SENDTYPE_IMAGE) {
                        uploadImgFile();
                    } else if (currentSendType == SENDTYPE_VOICE) {
                        if (binding.sendwavefgVoiceClear.getVisibility() == View.VISIBLE) {
                            String wavePath = getActivity().getCacheDir().getAbsolutePath() + "/sound/myvoice.wav";
                            File waveVoice = new File(wavePath);
                            uploadAudioFile(waveVoice);
                        } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            Toast.makeText(getActivity(), "声音正在播放请稍后！", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "声音未录制！", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    showPayDialog();
                }
            }
        });
        cancelBtn.setText("取消");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        WindowManager.LayoutParams layoutParams = tipDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Last dialog, used when the amount is 0 or less. Confirm opens MibiPayAty, and the send is
     * not retried when that screen returns.
     */
    private void showPayDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_match_tip, null);
        TextView matchTip = dialogView.findViewById(R.id.dialog_match_content);
        TextView okBtn = dialogView.findViewById(R.id.dialog_match_ok);
        TextView cancelBtn = dialogView.findViewById(R.id.dialog_match_cancel);
        ImageView closeImg = dialogView.findViewById(R.id.dialog_match_close);
        AlertDialog tipDialog = dialog.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(dialogView);
        tipDialog.show();

        matchTip.setText("心觅币余额不足，去充值解锁更多发送机会，遇见你的特别缘分！");
        okBtn.setText("去充值心觅币");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();

                Intent intent = new Intent(getActivity(), MibiPayAty.class);
                startActivity(intent);
            }
        });
        cancelBtn.setText("稍后再试");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        WindowManager.LayoutParams layoutParams = tipDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(layoutParams);
    }
}
