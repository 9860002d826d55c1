/*
 * Provides a reply input sheet for a moment or comment: it reads the reply target ids from the
 * intent, opens the soft keyboard, and lets the user switch between the keyboard and an emoji
 * panel (a FaceFragment inside replyatyFl). Emoji codes in the "[name]" form are turned into image
 * spans in place, and the emoji delete key removes a whole code at once. Sending posts a JSON body
 * to Constant.TOPIC_REPLY and, on success, finishes with result code 666 and the content, ids and
 * new id as extras. isKeyboardShow is shared by the face button, which flips it, and the global
 * layout listener, which forces it back to true.
 */
package com.braberia.dating.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.ReplyAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace;
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.face.MyImageSpan;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.FaceFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyAty extends BaseActivity<ReplyAtyBinding> {
    /**
     * Starts true because initViews opens the keyboard before any click can happen.
     */
    private boolean isKeyboardShow = true;

    /**
     * All four come from intent extras; replyNewsId is sent as "momentId", and replystatus is only
     * echoed back in the result.
     */
    private String replyUserId,replyNewsId,replyId,replystatus;

    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        replyUserId = getIntent().getStringExtra("replyUserId");
        replyNewsId = getIntent().getStringExtra("replyNewsId");
        replyId = getIntent().getStringExtra("replyId");
        replystatus = getIntent().getStringExtra("replystatus");
        // Tapping outside the input area closes the sheet without sending.
        binding.replyatyRootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showSoftInput();
        setKeyboardListener();
        binding.replyatySendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
        binding.replyatyFacebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the keyboard is up, the keyboard is hidden first and the panel is added 150
                // ms after that hide request; otherwise the panel is removed and the keyboard
                // reopened.
                if (isKeyboardShow) {
                    //隐藏软键盘，显示表情页
                    hideSoftInput();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showFaceViewGroup();
                        }
                    }, 150);
                } else {
                    binding.replyatyFl.setVisibility(View.GONE);
                    showSoftInput();
                }
                // Flipped after either branch, so the flag tracks which input is meant to be
                // showing.
                isKeyboardShow = !isKeyboardShow;
            }
        });
    }
    private void showSoftInput() {
        binding.replyatyEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.replyatyEt,InputMethodManager.SHOW_IMPLICIT);
    }
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.replyatyEt.getWindowToken(), 0);
        binding.replyatyEt.clearFocus();
        Window window = getWindow();
        if(window != null){
            // ADJUST_NOTHING stops the window resizing while the emoji panel replaces the
            // keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }
    private void showFaceViewGroup(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A new fragment is built each time; replace() swaps out any earlier one in the same
        // container.
        FaceFragment faceFragment = new FaceFragment();
        binding.replyatyFl.setVisibility(View.VISIBLE);
        // Focus is kept on the edit text so its selection gives the insertion and deletion point
        // for emoji clicks.
        binding.replyatyEt.requestFocus();
        faceFragment.setShowCustomFace(true);
        faceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                // If the character before the caret is ']', the loop scans back to the nearest
                // '['. If that bracketed run is a known face code, the whole run is deleted: with
                // "hi[smile]" and the caret at 9, the scan stops at 2 and deletes [2,9). If no '['
                // is found, or the run is not a face, only one character is deleted. Only the
                // first '[' found is checked.
                int curPosition = binding.replyatyEt.getSelectionStart();
                Editable editable = binding.replyatyEt.getText();
                if (curPosition <= 0) {
                    return;
                }
                if (editable.charAt(curPosition - 1) == ']') {
                    int index = curPosition - 2;
                    while (index >= 0) {
                        if (editable.charAt(index) == '[') {
                            CharSequence faceChars = editable.subSequence(index, curPosition);
                            if (FaceManager.isFaceChar(faceChars.toString())) {
                                editable.delete(index, curPosition);
                                return;
                            }
                            break;
                        }
                        index--;
                    }
                }
                editable.delete(curPosition - 1, curPosition);
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                int index = binding.replyatyEt.getSelectionStart();
                Editable editable = binding.replyatyEt.getText();
                // Inserts the raw code at the caret, then re-spans the whole text so the new code
                // shows as an image.
                editable.insert(index, emoji.getFaceKey());
                setEmojiText(binding.replyatyEt, editable, null);
            }

            @Override
            public void onCustomFaceClick(int groupIndex, CustomFace customFace) {
            }
        });
        fragmentManager.beginTransaction().replace(binding.replyatyFl.getId(), faceFragment).commitAllowingStateLoss();
    }

    /**
     * For an EditText holding an Editable, old image spans are removed and new ones are set on the
     * same Editable, so the text is never reset. A non-null name prepends "回复"+name+"：", which
     * yields a String, so the text falls into the SpannableStringBuilder branch instead.
     */
    private void setEmojiText(TextView textView, CharSequence text,String name) {
        if (name != null){
            text = "回复"+name+"："+text;
        }
        Editable spannable;
        if (textView instanceof EditText && text instanceof Editable) {
            spannable = (Editable) text;
            MyImageSpan[] oldSpans = spannable.getSpans(0, text.length(), MyImageSpan.class);
            for (MyImageSpan oldSpan : oldSpans) {
                spannable.removeSpan(oldSpan);
            }
        } else {
            spannable = new SpannableStringBuilder(text);
        }
        // Matches the shortest bracketed run of non-space characters; only runs found in
        // FaceManager's emoji map that have a non-null icon get an image span.
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String faceName = matcher.group();
            Emoji emoji = FaceManager.getEmojiMap().get(faceName);
            if (emoji != null) {
                Bitmap icon = emoji.getIcon();
                if (icon != null) {
                    MyImageSpan span = new MyImageSpan(this, icon);
                    spannable.setSpan(span, matcher.start(), matcher.end(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (name != null){
            // The prefix is two characters, so [2, name.length()+2) colours exactly the name: for
            // "Amy" that is [2,5).
            spannable.setSpan(new ForegroundColorSpan(0xFF9CE608),2,name.length()+2,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // The selection is read before any text change and restored for an EditText, keeping the
        // caret after an inserted emoji.
        int selection = textView.getSelectionStart();
        if (!(textView instanceof EditText)) {
            textView.setText(spannable);
        }
        if (textView instanceof EditText)
            ((EditText)textView).setSelection(selection);
    }
    private void sendReply(){
        // Whitespace-only input counts as empty and is not sent.
        if (binding.replyatyEt.getText().toString().trim().equals("")){
            Toast.makeText(ReplyAty.this,"请输入评论内容！",Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject replyobj = new JSONObject();
        try {
            replyobj.put("userId", SPUtils.getUserId());
            replyobj.put("replyUserId",replyUserId);
            replyobj.put("replyId",replyId);
            replyobj.put("momentId",replyNewsId);
            replyobj.put("content",binding.replyatyEt.getText().toString().trim());
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked instead of sending a partial body.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.TOPIC_REPLY, replyobj.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void failure(String url, String error) {

            }

            @Override
            public void success(String url, JSONObject jsonObject) {
                Toast.makeText(ReplyAty.this,"评论成功！",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // The content is read again from the field when the response arrives, not from the
                // value that was sent.
                intent.putExtra("replyContent",binding.replyatyEt.getText().toString().trim());
                intent.putExtra("replyId",replyId);
                intent.putExtra("replystatus",replystatus);
                try {
                    // If the response has no "id", the "newID" extra is left out but the result is
                    // still returned.
                    String newsID = jsonObject.getString("id");
                    intent.putExtra("newID",newsID);
                } catch (JSONException e) {

                }
                setResult(666,intent);
                        finish();
            }
        });
    }
    /**
     * On each layout pass, a gap of more than a third of the root height below the visible frame
     * is treated as an open keyboard: with a height of 2400 and rect.bottom 1500, the gap is 900,
     * which is more than 800. If that happens while the emoji panel is visible, the panel is
     * closed and the flag reset to keyboard mode.
     */
    private void setKeyboardListener() {
        binding.replyatyRootview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - rect.bottom;
                if (heightDifference > screenHeight / 3 && binding.replyatyFl.getVisibility() == View.VISIBLE) {
                    isKeyboardShow = true;
                    binding.replyatyFl.setVisibility(View.GONE);
                    // Hiding and then showing the keyboard re-applies focus and the soft input
                    // request now that the panel is gone.
                    hideSoftInput();
                    showSoftInput();
                }
            }
        });
    }
}
