/*
 * Runs an MBTI questionnaire in one of two modes picked by the "questionType" extra: 28 questions
 * fetched from the server, or 93 read from a local asset file. initViews styles the screen and
 * loads the questions. The set28QuestionData and set93QuestionData methods show the question at
 * questionPosition and rebind both option buttons, and each tap stores the answer and moves
 * forward. Answers for 28 live on the question objects and answers for 93 live in result93. A tap
 * on the last question calls commitMBTIResult, which counts the letters, posts the counts and
 * opens the detail screen with the type the server returns.
 */
package com.braberia.dating.mbti;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MbtiquestionAtyBinding;
import com.braberia.dating.model.MBTIQuestion;
import com.braberia.dating.model.MBTIQuestion93;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.ReadAssetsJson;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MBTI问题Activity
 *
 */

public class MBTIQuestionAty extends BaseActivity<MbtiquestionAtyBinding> {

    /**
     * Only 28 and 93 choose a question set. Any other value, including the default 0 when the
     * extra is absent, loads no questions and shows none.
     */
    private int questionType; //28 or 93
    /**
     * Zero-based index shared by both modes. It indexes questions28, or questions93 and result93
     * together.
     */
    private int questionPosition = 0;//当前题号
    private ArrayList<MBTIQuestion> questions28 = new ArrayList<>(); //服务端获取到的28题
    private ArrayList<MBTIQuestion93> questions93 = new ArrayList<>(); //本地读取的93题
    /**
     * One tag per answered 93-question, kept at the same index as its question in questions93 by
     * record93.
     */
    private ArrayList<String> result93 = new ArrayList<>(); //选择结果

    @Override
    protected void initViews() {

        StatusBarUtil.setColor(this, 0xFFB6FF24, 0);

        questionType = getIntent().getIntExtra("questionType",0);

        //返回按钮
        binding.mbtiquestionatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //Title
        binding.mbtiquestionatyTitle.setText("MBTI灵魂测试（"+questionType+"）");
        //历史记录
        binding.mbtiquestionatyHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MBTIQuestionAty.this,MBTIHistoryAty.class);
                // The history screen receives the same 28 or 93 type, so it can show records for
                // this mode.
                intent.putExtra("historyType",questionType);
                startActivity(intent);
            }
        });

        Typeface typeface = Typeface.createFromAsset(getAssets(), "mbti_question_title.otf");
        binding.mbtiquestionatyQuestionNumber.setTypeface(typeface);
        // Draws a grey shadow of radius 1, offset 10 px right and 8 px down, behind the question
        // number. The invalidate call redraws the view with the changed paint.
        binding.mbtiquestionatyQuestionNumber.getPaint().setShadowLayer(1, 10, 8, 0xFFB3B3B3);
        binding.mbtiquestionatyQuestionNumber.invalidate();
        //题目和样式
        switch (questionType){

            case 28:{ //28题

                binding.mbtiquestionatyBg.setImageResource(R.mipmap.mbtiquestion_28_bg);
                binding.mbtiquestionatyDesc.setVisibility(View.GONE);
                binding.mbtiquestionatyTitleLefticon.setImageResource(R.mipmap.mbtiquestion_28_title_icon);
                binding.mbtiquestionatyTitleRighticon.setImageResource(R.mipmap.mbtiquestion_28_title_icon);

                //获取service数据
                get28Questions();
            }
            break;
            case 93:{ //93题

                binding.mbtiquestionatyBg.setImageResource(R.mipmap.mbtiquestion_93_1_bg);
                binding.mbtiquestionatyDesc.setVisibility(View.VISIBLE);
                binding.mbtiquestionatyTitleLefticon.setImageResource(R.mipmap.mbtiquestion_93_title_icon);
                binding.mbtiquestionatyTitleRighticon.setImageResource(R.mipmap.mbtiquestion_93_title_icon);

                //获取本地json数据
                String json = ReadAssetsJson.getJson(this,"mbti93.json");
                // A JSONException is caught silently. questions93 then keeps only the entries
                // parsed before the failure.
                try {
                    JSONArray jsonArray = new JSONArray(json);
                    for (int i = 0;i < jsonArray.length();i++){
                        // Each array element is turned back into a JSON string and mapped by Gson
                        // onto MBTIQuestion93.
                        MBTIQuestion93 msg = new Gson().fromJson(jsonArray.get(i).toString(),MBTIQuestion93.class);
                        questions93.add(msg);
                    }
                } catch (JSONException e) {}

                // Called at once, because the asset was read synchronously on this thread.
                set93QuestionData();
            }
            break;
        }
    }

    //获取28数据
    private void get28Questions(){

        // The request body carries only the stored user id, as {"userId": ...}.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.MBTI_QUESTION, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject obj) {
                try {
                    // The questions are expected as an array under the "list" key of the response
                    // object.
                    JSONArray arr = obj.getJSONArray("list");
                    for (int i = 0;i < arr.length();i++){
                        MBTIQuestion m = new Gson().fromJson(arr.get(i).toString(),MBTIQuestion.class);
                        questions28.add(m);
                    }
                } catch (JSONException e) {}
                // Runs when at least one question was added, even if parsing stopped partway,
                // showing whatever questions were added before the exception.
                if (!questions28.isEmpty()) {
                    set28QuestionData();
                }
            }

            @Override
            public void failure(String errMsg, String data) {
            }
        });
    }

    //28题数据
    private void set28QuestionData(){

        // The number is shown 1-based: position 0 shows "第1题".
        binding.mbtiquestionatyQuestionNumber.setText(" 第"+(questionPosition + 1)+"题 ");
        binding.mbtiquestionatyQuestion.setText(questions28.get(questionPosition).getQuestion());
        binding.mbtiquestionatyOption1.setText(questions28.get(questionPosition).getOptionA());
        binding.mbtiquestionatyOption2.setText(questions28.get(questionPosition).getOptionB());

        // Listeners are replaced on every render. Each handler reads questionPosition when
        // clicked, not when it was bound.
        binding.mbtiquestionatyOption1rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择结果
                questions28.get(questionPosition).setSelectOptionTag(questions28.get(questionPosition).getDimensionA());

                // On the last question the answers are submitted instead of advancing, so
                // questionPosition never goes past size - 1.
                if (questionPosition == (questions28.size() - 1)){ //最后一题
                    commitMBTIResult();
                }else {
                    questionPosition++;
                    set28QuestionData();
                }
            }
        });

        binding.mbtiquestionatyOption2rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择结果
                questions28.get(questionPosition).setSelectOptionTag(questions28.get(questionPosition).getDimensionB());

                if (questionPosition == (questions28.size() - 1)){ //最后一题
                    commitMBTIResult();
                }else {
                    questionPosition++;
                    set28QuestionData();
                }
            }
        });
    }

    //93题数据
    private void set93QuestionData(){

        // Positions 0 to 45 show "第1题" to "第46题". From position 46 on the label counts pairs:
        // position 46 shows "第1对" and position 50 shows "第5对". The second background is set again
        // on each render past 45 and is never switched back, because the position only grows.
        if (questionPosition > 45){ //从第47题起切换背景，按“对”计数
            binding.mbtiquestionatyBg.setImageResource(R.mipmap.mbtiquestion_93_2_bg);
            binding.mbtiquestionatyQuestionNumber.setText(" 第"+(questionPosition - 45)+"对 ");
        }else {
            binding.mbtiquestionatyQuestionNumber.setText(" 第"+(questionPosition + 1)+"题 ");
        }

        binding.mbtiquestionatyDesc.setText(questions93.get(questionPosition).getTitle());
        binding.mbtiquestionatyQuestion.setText(questions93.get(questionPosition).getQuestion());
        // Each 93-question needs at least two answers. Answer 0 feeds option 1 and answer 1 feeds
        // option 2.
        binding.mbtiquestionatyOption1.setText(questions93.get(questionPosition).getAnswer().get(0).getContent());
        binding.mbtiquestionatyOption2.setText(questions93.get(questionPosition).getAnswer().get(1).getContent());

        binding.mbtiquestionatyOption1rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择结果
                record93(questions93.get(questionPosition).getAnswer().get(0).getTag());

                if (questionPosition == (questions93.size() - 1)){ //最后一题
                    commitMBTIResult();
                }else {
                    questionPosition++;
                    set93QuestionData();
                }
            }
        });

        binding.mbtiquestionatyOption2rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择结果
                record93(questions93.get(questionPosition).getAnswer().get(1).getTag());

                if (questionPosition == (questions93.size() - 1)){ //最后一题
                    commitMBTIResult();
                }else {
                    questionPosition++;
                    set93QuestionData();
                }
            }
        });
    }

    //记录当前题的选择结果，重复作答时覆盖
    private void record93(String tag){
        // The position rises by one per answer, so result93.size() usually equals questionPosition
        // and add appends at exactly that index. If an entry already exists at this index, as when
        // the last question is tapped again after a submission that did not leave the screen, it
        // is overwritten rather than duplicated.
        if (result93.size() > questionPosition){
            result93.set(questionPosition, tag);
        }else {
            result93.add(tag);
        }
    }

    //提交测试结果
    private void commitMBTIResult(){

        // The counts are tallied per MBTI letter. A tag that is not one of these eight letters
        // matches no case and is not counted.
        int E = 0;
        int I = 0;
        int S = 0;
        int N = 0;
        int T = 0;
        int F = 0;
        int J = 0;
        int P = 0;
        if (questionType == 28){

            // Every question has a tag by this point, because submission happens only from the
            // last question after each earlier one was answered. Example: tags E, I, E give E=2
            // and I=1.
            for (int i = 0;i < questions28.size();i++){

                switch (questions28.get(i).getSelectOptionTag()) {

                    case "E":{
                        E++;
                    }
                    break;
                    case "I":{
                        I++;
                    }
                    break;
                    case "S":{
                        S++;
                    }
                    break;
                    case "N":{
                        N++;
                    }
                    break;
                    case "T":{
                        T++;
                    }
                    break;
                    case "F":{
                        F++;
                    }
                    break;
                    case "J":{
                        J++;
                    }
                    break;
                    case "P":{
                        P++;
                    }
                    break;
                }
            }
        }else {

            // Counts one tag per recorded answer, so overwritten answers are counted only once.
            for (int i = 0;i < result93.size();i++){

                switch (result93.get(i)) {
                    case "E":{
                        E++;
                    }
                    break;
                    case "I":{
                        I++;
                    }
                    break;
                    case "S":{
                        S++;
                    }
                    break;
                    case "N":{
                        N++;
                    }
                    break;
                    case "T":{
                        T++;
                    }
                    break;
                    case "F":{
                        F++;
                    }
                    break;
                    case "J":{
                        J++;
                    }
                    break;
                    case "P":{
                        P++;
                    }
                    break;
                }
            }
        }

        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            // Each count is sent as a string, so E=2 goes out as "2".
            json.put("scoreE", ""+E);
            json.put("scoreI", ""+I);
            json.put("scoreS", ""+S);
            json.put("scoreN", ""+N);
            json.put("scoreT", ""+T);
            json.put("scoreF", ""+F);
            json.put("scoreJ", ""+J);
            json.put("scoreP", ""+P);
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.MBTI_RESULT, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject obj) {

                try {
                    // Reads the result type from the response's "type" field. If anything fails
                    // here, the toast is shown and the screen stays on the last question with its
                    // listeners still bound, so another tap resubmits.
                    String mbti28Result = obj.getString("type");
                    Intent intent = new Intent(MBTIQuestionAty.this,MBTIDetailAty.class);
                    intent.putExtra("typeName",mbti28Result);
                    startActivity(intent);

                    // Closing the question screen keeps it out of the back stack behind the detail
                    // screen.
                    finish();
                }catch (Exception e){
                    Toast.makeText(MBTIQuestionAty.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(String errMsg, String data) {
            }
        });
    }
}
