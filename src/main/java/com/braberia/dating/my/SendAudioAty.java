/*
 * Lets the user hold a button to record up to about a minute of microphone audio, keep it if it
 * lasts at least four seconds, play it back, and publish it with topic tags. Pressing the record
 * button starts a Timer and a background thread that writes raw PCM to the cache folder. Releasing
 * the button stops both and converts the PCM file to WAV. Sending uploads that WAV, runs
 * moderation on the uploaded URL, then posts a JSON request that carries the selected topic ids
 * and the recorded length. The tag list comes from the launching intent and the tag-picker screen.
 */
package com.braberia.dating.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.SendAudioAtyBinding;
import com.braberia.dating.find.AddTopicTagAty;
import com.braberia.dating.model.HotTopic;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.LoadingDialog;
import com.braberia.dating.ui.PermissionDialog;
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

public class SendAudioAty extends BaseActivity<SendAudioAtyBinding>{

    /**
     * Created anew on each press of the record button. It is cancelled on release, when the count
     * reaches 59, or when the recorder fails to start.
     */
    private Timer timer;         //定时用于计时
    private TimerTask timerTask; //每秒计时的任务
    private AudioRecord audioRecord;
    private Thread recordingAudioThread;
    private MediaPlayer mediaPlayer;
    /**
     * Seconds shown in the time label. It starts at -1 so that the first tick, which fires 1 ms
     * after the press, shows 00:00. The release handler sets it back to -1.
     */
    private int currentTime = -1;
    /**
     * Recording length in whole seconds, counted by the same ticks. Release does not reset it:
     * stopRecordAudio checks it against the minimum and sendContent sends it as the duration. The
     * value -1 marks no usable recording.
     */
    private int voiceTime = -1;
    /**
     * Set on the UI thread and polled by the recording thread. That thread's write loop ends once
     * the flag is false.
     */
    private boolean isRecording;
    /**
     * Path of the raw PCM file in the cache directory's sound folder. The WAV made from it is
     * written beside it with the .wav suffix.
     */
    private String recordFilePath;

    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        binding.sendaudioTitle.setText("发布声音");

        //设置状态栏高度
        setStatusbarHeight();


        //录音权限
        getPermission();

        //按钮事件
        setButtonClick();

        //设置标签
        setTopicTagView();
    }

    /**
     * Gives the placeholder bar at the top the status bar's height, so the content starts below
     * the translucent status bar set in initViews.
     */
    private void setStatusbarHeight(){
        ViewGroup.LayoutParams params = binding.sendaudioStatebar.getLayoutParams();
        params.height = Utils.getStatusBarHeight(this);
        binding.sendaudioStatebar.setLayoutParams(params);
    }

    /**
     * Set only once the permission is known to be granted. While it is false, the record button's
     * touch handler asks again instead of recording.
     */
    private boolean hasPermission = false;
    /**
     * On Android 6.0 and later it checks the runtime permission. If the permission is missing, an
     * explanation dialog appears first, and the system request with code 1111 is made only when
     * that dialog is dismissed. Below 6.0 the permission comes with installation, so the flag is
     * set directly.
     */
    private void getPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                PermissionDialog.show(this,"录制声音需要获取录音权限，通过录制声音来发布相关音频内容。")
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                String[] permission = {
                                        Manifest.permission.RECORD_AUDIO
                                };
                                ActivityCompat.requestPermissions(SendAudioAty.this,permission,1111);
                            }
                        });
            }
        }else{
            hasPermission = true;
        }
    }

    /**
     * Called by the touch handler after it has started the timer, which is why the failure path
     * cancels that timer. The background thread streams 44100 Hz stereo 16-bit PCM into
     * myvoice.pcm until isRecording turns false or the thread is interrupted.
     */
    protected void startRecordAudio(){
        startWaveAnim();

        // The folder and file are created first so that recordFilePath is valid. The thread
        // recreates the file anyway.
        File dirFile = new File(this.getCacheDir().getAbsolutePath(), "sound");
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File audioFile = new File(dirFile, "myvoice.pcm");
        if (!audioFile.exists()) {
            try {
                audioFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        recordFilePath = audioFile.getAbsolutePath();//存放pcm文件的路径
        try {
            //获得缓冲区字节大小
            int bufferSizeInBytes = AudioRecord.getMinBufferSize(44100,
                    AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT);

            //创建AudioRecord，包含了初始化
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);

            //开始录音
            isRecording = true;
            audioRecord.startRecording();
            // startRecording can return without the recorder actually recording. Throwing here
            // sends that case into the same catch block as a SecurityException, so every start
            // failure is cleaned up in one place.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                throw new IllegalStateException();
            }
            // The thread captures this local copy, so it keeps reading from this instance after
            // stopRecordAudio sets the field to null.
            final AudioRecord record = audioRecord;
            recordingAudioThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Deleting and recreating the file empties it, so the PCM file holds only the
                    // current take.
                    File file = new File(recordFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        file.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    }

                    // If the file stream could not be opened, the thread ends without reading
                    // anything. The recorder keeps running until stopRecordAudio stops it.
                    if (fos == null) {
                        return;
                    }

                    byte[] bytes = new byte[bufferSizeInBytes];

                    if (fos != null) {
                        while (isRecording && !Thread.currentThread().isInterrupted()) {

                            // Reads one chunk of bufferSizeInBytes. A chunk for which read returns
                            // ERROR_INVALID_OPERATION is not written.
                            int read = record.read(bytes, 0,  bufferSizeInBytes);
                            if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                                //读入流并写到文件
                                try {
                                    fos.write(bytes);
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }

                        }
                    }


                    try {
                        fos.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            });
            recordingAudioThread.start();
        } catch (IllegalStateException | SecurityException e) {
            isRecording = false;
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            if (timer != null) {
                timer.cancel();
            }
            voiceTime = -1;
            Toast.makeText(this,"录音启动失败！",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the recorder before releasing it, then interrupts the thread, whose loop also sees
     * isRecording as false. Exceptions from stop or release are swallowed so that the UI updates
     * below still run.
     */
    protected void stopRecordAudio(){
        stopWaveAnim();
        try{
            isRecording = false;
            if (audioRecord != null){
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;

                recordingAudioThread.interrupt();
                recordingAudioThread = null;
            }
        } catch (Exception e){

        }


        // voiceTime counts from -1, and the first tick at 1 ms makes it 0. Holding for 3.9 s
        // therefore leaves 3, which is rejected, while 4.2 s leaves 4, which is kept. The minimum
        // is about four seconds.
        if (voiceTime<4){
            voiceTime = -1;
            showDialog();//录音时间太短

            binding.sendaudioTimetv.setText("00:"+"00"+"/"+"00:59");
        }else{
            //是否显示录音内容，播放按钮，清除按钮
            PcmToWavUtil pcmToWavUtil = new PcmToWavUtil();
            // Writes myvoice.wav in the same cache folder. The play and send buttons open that
            // path directly, so the folder and file names here must stay in step with theirs.
            pcmToWavUtil.pcmToWav(recordFilePath,recordFilePath.replace(".pcm",".wav"),true);
            binding.sendaudioStarttv.setVisibility(View.INVISIBLE);
            // With the record button hidden, another take needs the clear button first, and clear
            // also resets voiceTime. The visible clear button is what the send button reads as a
            // kept recording.
            binding.sendaudioButtonRecord.setVisibility(View.GONE);
            binding.sendaudioButtonPlay.setVisibility(View.VISIBLE);
            binding.sendaudioButtonStop.setVisibility(View.GONE);
            binding.sendaudioClear.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A 60 ms vibration marks the start of a recording.
     */
    private void startVibrate(){
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(60);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1111 is the request code used in getPermission.
        if (requestCode == 1111){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                //同意了权限
                hasPermission = true;
            }else{
                //拒绝了权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean hasReject = false;
                    for (String per : permissions) {
                        // After a denial, shouldShowRequestPermissionRationale returns false when
                        // the user chose not to be asked again. In that case the system dialog
                        // will not appear, so the app settings page is opened instead.
                        if (!shouldShowRequestPermissionRationale(per)) {
                            //如果有一个选择了不再询问，则跳转到应用设置界面进行权限申请
                            //提示用户可以进行手动开启权限
                            hasReject = true;
                        }
                    }

                    if (hasReject) {
                        Toast.makeText(SendAudioAty.this, "权限获取失败,请手动开启！", Toast.LENGTH_SHORT).show();
                        //跳到系统设置权限页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package URI built from this app's package name opens this app's own
                        // details page in the system settings.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }else{
                        Toast.makeText(SendAudioAty.this,"请开启录音权限！",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(SendAudioAty.this,"请开启录音权限！",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Runs the upload, moderation and publish chain. The loading dialog shown here is dismissed
     * either in the moderation callback or on upload failure. The object key joins the user id
     * with the current time in milliseconds, which gives each upload its own name.
     */
    private void uploadFile(File file){
        LoadingDialog.show();
        UploadFile2Tencent.uploadFile(file,"xinmi-app/news/audio/android/"+SPUtils.getUserId()+"_"+System.currentTimeMillis()+".wav", new UploadFile2Tencent.UploadFileCallback() {
            @Override
            public void onSuccess(String fileURL) {
                try{
                    // Moderation checks the uploaded file's URL. All UI changes that depend on the
                    // result are posted to the main thread with runOnUiThread.
                    TencentModeration.check(2, fileURL, new TencentModeration.TMResultCallback() {
                        @Override
                        public void result(boolean success,String errorString) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                    // Only audio that passed moderation is published, and its
                                    // uploaded URL becomes the fileId.
                                    if (success){
                                        //正常

                                        sendContent(fileURL);
                                    }else{
                                        //审核没通过

                                        stopWaveAnim();
                                        // A rejected recording returns the screen to the state the
                                        // clear button produces. The uploaded object is deleted
                                        // and the message returned by the moderation check is
                                        // shown.
                                        voiceTime = -1;
                                        binding.sendaudioButtonRecord.setVisibility(View.VISIBLE);
                                        binding.sendaudioButtonPlay.setVisibility(View.GONE);
                                        binding.sendaudioButtonStop.setVisibility(View.GONE);
                                        binding.sendaudioStarttv.setVisibility(View.VISIBLE);
                                        binding.sendaudioClear.setVisibility(View.GONE);
                                        binding.sendaudioTimetv.setText("00:"+"00"+"/"+"00:59");
                                        if (mediaPlayer!=null){
                                            mediaPlayer.stop();
                                            mediaPlayer.release();
                                            mediaPlayer = null;
                                        }

                                        UploadFile2Tencent.deleteFile(fileURL);

                                        Toast.makeText(SendAudioAty.this,errorString,Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                        }
                    });
                }catch (Exception ignored){ }

            }

            @Override
            public void onFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        Toast.makeText(SendAudioAty.this,"上传失败！",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Builds the publish body: userId, titleId as the selected topic ids in list order, empty text
     * content, and a contentLink array with one entry for the audio. For example, topics with ids
     * 5 and 9 and a voiceTime of 12 give titleId holding 5 and 9 and a duration of "12".
     */
    private void sendContent(String url){
        // POST请求
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
            JSONArray titles = new JSONArray();
            for (int i = 0;i<topics.size();i++){
                titles.put(topics.get(i).getId());
            }
            jsonObject.put("titleId",titles);
            jsonObject.put("content","");
            JSONArray linkArray = new JSONArray();
            JSONObject linkObject = new JSONObject();
            linkObject.put("fileId",url);
            linkObject.put("contentType","3");
            linkObject.put("cover","");
            linkObject.put("duration",voiceTime+"");
            linkArray.put(linkObject);
            jsonObject.put("contentLink",linkArray);
        } catch (JSONException e) {
            // A JSON error while building the body is rethrown as an unchecked exception, so no
            // request is sent.
            throw new RuntimeException(e);
        }

        // On success it confirms, broadcasts a refresh and closes the screen. The failure callback
        // does nothing, so the screen stays open with the recording intact.
        XMHTTP.jsonPost(Constant.SEND_PHOTO_VIDEO_AUDIO, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject jb) {
                Toast.makeText(SendAudioAty.this,"提交成功！",Toast.LENGTH_SHORT).show();
                sendRefreshListBroadcast();
                finish();
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    private void setButtonClick(){
        binding.sendaudioBack.setOnClickListener((v)->{
            finish();
        });

        // Plays the WAV written by stopRecordAudio. The completion listener releases the player
        // and shows the play button again, so the next press creates a new player.
        binding.sendaudioButtonPlay.setOnClickListener((v)->{
            //播放
            startWaveAnim();

            binding.sendaudioButtonRecord.setVisibility(View.GONE);
            binding.sendaudioButtonPlay.setVisibility(View.GONE);
            binding.sendaudioButtonStop.setVisibility(View.VISIBLE);

            Uri uri = Uri.fromFile(new File(getCacheDir().getAbsolutePath() +"/sound/myvoice.wav"));

            mediaPlayer = MediaPlayer.create(getApplicationContext(),uri);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mediaPlayer = null;
                    stopWaveAnim();
                    binding.sendaudioButtonPlay.setVisibility(View.VISIBLE);
                    binding.sendaudioButtonStop.setVisibility(View.GONE);
                }
            });
            mediaPlayer.start();

        });

        // Stops and releases the current player and shows the play button. The next play press
        // creates a fresh player.
        binding.sendaudioButtonStop.setOnClickListener((v)->{
            //停止
            stopWaveAnim();

            binding.sendaudioButtonRecord.setVisibility(View.GONE);
            binding.sendaudioButtonPlay.setVisibility(View.VISIBLE);
            binding.sendaudioButtonStop.setVisibility(View.GONE);

            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

        });

        // Returns the screen to its initial state. Resetting voiceTime here is what allows a new
        // take, since a kept recording hides the record button.
        binding.sendaudioClear.setOnClickListener((v)->{
            //清除或重录
            stopWaveAnim();
            voiceTime = -1;
            binding.sendaudioButtonRecord.setVisibility(View.VISIBLE);
            binding.sendaudioButtonPlay.setVisibility(View.GONE);
            binding.sendaudioButtonStop.setVisibility(View.GONE);
            binding.sendaudioStarttv.setVisibility(View.VISIBLE);
            binding.sendaudioClear.setVisibility(View.GONE);
            binding.sendaudioTimetv.setText("00:"+"00"+"/"+"00:59");
            if (mediaPlayer!=null){
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });

        // The clear button's visibility acts as the "recording kept" flag. In the code shown it is
        // made visible only by stopRecordAudio after a long enough take.
        binding.sendaudioSend.setOnClickListener((v)->{
            //提交
            if (binding.sendaudioClear.getVisibility() == View.VISIBLE){
                //已经录音
                TalkingDataSDK.onEvent(this,"发布的点击",null);
                uploadFile(new File(getCacheDir().getAbsolutePath() +"/sound/myvoice.wav"));
            }else{
                //未录音
                Toast.makeText(this,"声音未录制！",Toast.LENGTH_SHORT).show();
            }
        });

        // Press starts the timer and the recording; release or cancel stops them. Returning true
        // consumes every event, including the down event, so the view keeps receiving the matching
        // up or cancel.
        binding.sendaudioButtonRecord.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        //录制
                        if (hasPermission == true){
                            startVibrate();

                            // A new Timer is made on each press because a cancelled Timer cannot
                            // be scheduled again.
                            timer = new Timer();
                            timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    currentTime++;
                                    voiceTime++;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String firstText = "00:"; //对应秒
                                            // Pads single digits: currentTime 7 shows
                                            // "00:07/00:59", and 42 shows "00:42/00:59".
                                            if (currentTime <= 9) {
                                                firstText = "00:" + "0";
                                            }
                                            binding.sendaudioTimetv.setText(firstText + currentTime + "/"+"00:59");
                                        }
                                    });
                                    // At 59 the timer cancels itself and posts stopRecordAudio to
                                    // the main thread, because that method changes views. When the
                                    // user later releases the button, the release branch still
                                    // runs.
                                    if (currentTime == 59) {
                                        timer.cancel();
                                        timerTask.cancel();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                stopRecordAudio();
                                            }
                                        });

                                    }
                                }
                            };
                            // The first tick comes after 1 ms, then one tick every 1000 ms.
                            timer.schedule(timerTask,1,1000);

                            startRecordAudio();
                        }else{
                            // Without permission, pressing the button asks for permission instead
                            // of recording.
                            getPermission();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //停止录制
                        if (hasPermission==true){
                            // Only the display counter is reset here. voiceTime is kept for the
                            // length check and the duration field.
                            currentTime = -1;
                            timer.cancel();
                            timerTask.cancel();
                            timerTask = null;

                            stopRecordAudio();
                        }else{
                            // Without permission, releasing the button also asks for permission
                            // instead of stopping.
                            getPermission();
                        }
                        break;
                }

                return true;
            }
        });
    }

    /**
     * Shows the too-short notice using a custom layout whose OK text dismisses the dialog.
     */
    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.TipDialog);
        View cancelContent = LayoutInflater.from(this).inflate(R.layout.record_dialog_view,null);
        TextView knowBtn = (TextView) cancelContent.findViewById(R.id.record_dialog_ok);

        AlertDialog myDialog = builder.create();
        myDialog.setView(cancelContent);
        myDialog.show();

        knowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
    }

    private AnimationDrawable mAnimationDrawable;
    /**
     * Loads the animation resource into the wave image and starts it. The drawable is kept so that
     * stopWaveAnim can stop it.
     */
    private void startWaveAnim(){
        binding.sendaudioWave.setImageResource(R.drawable.voiceplay_animation);
        mAnimationDrawable = (AnimationDrawable) binding.sendaudioWave.getDrawable();
        mAnimationDrawable.start();
    }

    private void stopWaveAnim(){
        // Does nothing until the animation has been started at least once. Otherwise it stops the
        // animation and puts back the static wave image.
        if (mAnimationDrawable != null){
            mAnimationDrawable.stop();
            binding.sendaudioWave.setImageResource(R.mipmap.pvaitem_audio_wave);
        }
    }


    @Override
    protected void onDestroy() {
        // Releases a player that is still active when the screen is destroyed.
        if (mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void sendRefreshListBroadcast(){
        Intent intent = new Intent();
        // The action string must match the one the receivers listen for. The explicit package
        // limits delivery to receivers in that package.
        intent.setAction("com.braberia.dating.topicnews.refresh");
        intent.setPackage("com.braberia.dating");
        sendBroadcast(intent);
    }








    /**
     * Selected topic tags. The adapter, the tag-picker request and the publish body all read this
     * list, so every change must be followed by an adapter notify.
     */
    private ArrayList<HotTopic> topics = new ArrayList<>();
    private RecyclerView.Adapter<SendTopicTopHolder> adapter;
    private HotTopic defaultTopic;
    private void setTopicTagView(){
        // An optional serialized topic from the launching intent. When present, it becomes the
        // first selected tag and the tag list is shown.
        defaultTopic = (HotTopic) getIntent().getSerializableExtra("defaultTopic");
        if (defaultTopic == null){
            binding.sendaudioTopicrv.setVisibility(View.GONE);
        }else{
            binding.sendaudioTopicrv.setVisibility(View.VISIBLE);
            topics.add(defaultTopic);
        }
        binding.sendaudioAddtopic.setOnClickListener((v)->{

            //添加标签
            String json = new Gson().toJson(topics);
            Intent intent = new Intent(this, AddTopicTagAty.class);
            intent.putExtra("selectTopicTags",json);
            startActivityForResult(intent,456);

        });

        initTopicRv();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 456. The list is cleared before
        // parsing, so the "selectJson" array replaces the selection rather than adding to it.
        if (requestCode == 456 && resultCode == 456 && data != null){
            try {
                JSONArray selectedTopics = new JSONArray(data.getStringExtra("selectJson"));
                topics.clear();
                for (int i = 0;i<selectedTopics.length();i++){
                    // Each array element is turned back into a string and parsed by Gson into a
                    // HotTopic.
                    HotTopic hotTopic = new Gson().fromJson(selectedTopics.get(i).toString(), HotTopic.class);
                    topics.add(hotTopic);
                }
                if (topics.size() == 0){
                    binding.sendaudioTopicrv.setVisibility(View.GONE);
                }else{
                    binding.sendaudioTopicrv.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {

            }
        }
    }
    /**
     * The adapter reads topics directly, and the flexbox layout wraps the tags onto new rows
     * aligned to the start.
     */
    private void initTopicRv(){
        adapter = new RecyclerView.Adapter<SendTopicTopHolder>() {
            @NonNull
            @Override
            public SendTopicTopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(SendAudioAty.this).inflate(R.layout.hottopic_tag_view,parent,false);
                return new SendTopicTopHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull SendTopicTopHolder holder, int position) {
                holder.name.setText(topics.get(position).getContent());
                holder.rootView.setBackgroundResource(R.drawable.hottopic_tag_white_bg);
                // position is fixed when the row is bound. notifyDataSetChanged rebinds every row,
                // so the remaining delete buttons receive their shifted positions.
                holder.delete.setOnClickListener((v)->{
                    topics.remove(position);
                    if (topics.size() == 0){
                        binding.sendaudioTopicrv.setVisibility(View.GONE);
                    }
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return topics.size();
            }
        };
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.sendaudioTopicrv.setLayoutManager(layoutManager);
        binding.sendaudioTopicrv.setAdapter(adapter);
    }
}
