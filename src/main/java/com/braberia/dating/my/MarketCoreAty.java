/*
 * Loads a scoring questionnaire, lets the user answer it, submits the chosen option ids and shows
 * the returned score. resultScore is the mode switch: -1 means not yet submitted, so options are
 * clickable and the commit button shows; any other value hides the button, shows the score and
 * ignores option clicks. Questions appear in an outer RecyclerView whose rows each hold an inner
 * RecyclerView of options; every question but the last is single-choice and the last is
 * multi-choice. Each option's status (1 = chosen) drives the icons, the completeness check in
 * setCommitButtonStatus and the id list that commitQuestion sends.
 */
package com.braberia.dating.my;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MarketcoreAtyBinding;
import com.braberia.dating.model.MarketQuestion;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketCoreAty extends BaseActivity<MarketcoreAtyBinding> {
    private ArrayList<MarketQuestion> questions=new ArrayList<>();
    /**
     * Sentinel -1 until the server reports a score, either on load or after a commit.
     */
    private int resultScore=-1;
    /**
     * Written by setCommitButtonStatus, read by the commit button listener.
     */
    private boolean isComplete=false;
    @Override
    protected void initViews() {
        binding.marketcoreTitlebar.commontitlebarTitle.setText("相亲市场评分表");
        binding.marketcoreTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter must exist before getQuestions, because its callback refreshes it.
        setQuestionRecyclerView();
        getQuestions();
    }

    private void setQuestionRecyclerView(){
        adapter=new RecyclerView.Adapter<TableHolder>() {
            @Override
            public TableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = null;
                // Inflated without a parent, so the row root's own layout params are not applied
                // and the layout manager supplies defaults.
                view = View.inflate(MarketCoreAty.this, R.layout.marketquestion_itemview, null);
                TableHolder holder = new TableHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(TableHolder holder, int position) {
                // Set before the inner refresh because the inner bind uses it to decide between
                // multi-choice and single-choice clicks; recycled holders get their question and
                // options swapped here.
                holder.questionPostion=position;
                holder.question.setText(questions.get(position).getQuestionNo()+"."+questions.get(position).getQuestionText());
                holder.questionItems=questions.get(position).getList();
                holder.itemAdapter.notifyDataSetChanged();
            }

            @Override
            public int getItemCount() {
                return questions.size();
            }
        };
        binding.marketcoreRv.setLayoutManager(new LinearLayoutManager(this));
        binding.marketcoreRv.setAdapter(adapter);
    }

    private void getQuestions(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MARKET_CORE_QUESTION, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String method, JSONObject response) {
                // The list is cleared and reparsed; "score" is read after it, so if the list or
                // score fails to parse, setCommitButtonStatus is skipped and the commit button
                // keeps its layout state with no listener, while the rows are still refreshed.
                questions.clear();
                try {
                    JSONArray jsonArray=response.getJSONArray("list");
                    for(int i=0;i<jsonArray.length();i++){
                        Gson gson=new Gson();
                        MarketQuestion question=gson.fromJson(jsonArray.get(i).toString(),MarketQuestion.class);
                        questions.add(question);
                    }
                    resultScore=response.getInt("score");
                    setCommitButtonStatus();
                } catch (JSONException e) { }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String method, String info) {

            }
        });

    }

    private void setCommitButtonStatus(){
        // Not submitted: show the commit button and hide both score views.
        if(resultScore==-1){
            binding.marketcoreCommitbtn.setVisibility(View.VISIBLE);
            binding.marketcoreMyscoretv.setVisibility(View.GONE);
            binding.marketcoreMyscorebg.setVisibility(View.GONE);

            // 最后一题为多选，不计入是否做完
            int count=0;
            // Only questions before the last count, and break counts each question once. Example:
            // 5 questions, the first 4 each with a choice, gives count 4, which equals 5 - 1.
            for(int i=0;i<questions.size()-1;i++){
                for(int j=0;j<questions.get(i).getList().size();j++){
                    if(questions.get(i).getList().get(j).getStatus()==1){
                        count++;
                        break;
                    }
                }
            }
            // With no questions count is 0 and size - 1 is -1, so not complete; with a single
            // question both are 0, so complete at once.
            isComplete=(count==questions.size()-1);
            if(isComplete){
                binding.marketcoreCommitbtn.setTextColor(0xFFB6FF24);
                binding.marketcoreCommitbtn.setBackground(getRoundRectDrawable(Color.BLACK, Utils.dip2px(this,40)));
            }else{
                binding.marketcoreCommitbtn.setTextColor(0xFF666666);
                binding.marketcoreCommitbtn.setBackground(getRoundRectDrawable(0xFFDDDDDD, Utils.dip2px(this,40)));
            }
            // The listener is set again on each call; an incomplete form shows a toast instead of
            // disabling the button.
            binding.marketcoreCommitbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isComplete){
                        commitQuestion();
                    }else{
                        Toast.makeText(MarketCoreAty.this,"请先做完再提交！",Toast.LENGTH_LONG).show();
                    }
                }
            });
        }else{
            // Submitted: the button is hidden and the score text replaces it.
            binding.marketcoreCommitbtn.setVisibility(View.GONE);
            binding.marketcoreMyscoretv.setVisibility(View.VISIBLE);
            binding.marketcoreMyscorebg.setVisibility(View.VISIBLE);
            binding.marketcoreMyscoretv.setText("我的评分："+resultScore+"分");
        }
    }

    private RecyclerView.Adapter<TableHolder> adapter;
    /**
     * Each row owns an inner list and adapter created once per holder; the adapter reads this
     * holder's questionItems and questionPostion, so rebinding the holder to another question
     * redirects it.
     */
    class TableHolder extends RecyclerView.ViewHolder {
        private TextView question;
        private RecyclerView itemRv;
        private ArrayList<MarketQuestion.QuestionItem> questionItems;
        private RecyclerView.Adapter<QuestionItemHolder> itemAdapter;
        private int questionPostion;

        public TableHolder(@NonNull View itemView) {
            super(itemView);
            question=itemView.findViewById(R.id.marketquestion_question);
            itemRv=itemView.findViewById(R.id.marketquestion_itemrv);
            itemAdapter=new RecyclerView.Adapter<QuestionItemHolder>() {
                @Override
                public QuestionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = null;
                    view = View.inflate(MarketCoreAty.this, R.layout.marketquestion_question_itemview, null);
                    QuestionItemHolder holder = new QuestionItemHolder(view);
                    return holder;
                }

                @Override
                public void onBindViewHolder(QuestionItemHolder holder, int position) {
                    holder.name.setText(questionItems.get(position).getOptionText());
                    if(questionItems.get(position).getStatus()==0){
                        holder.icon.setImageResource(R.mipmap.newstype_item_default_icon);
                    }else{
                        holder.icon.setImageResource(R.mipmap.newstype_item_select_icon);
                    }
                    // Last question is multi-choice: a tap toggles one option and does not recheck
                    // completeness, since this question is not counted.
                    if(questionPostion==questions.size()-1){
                        holder.item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Once a score exists the questionnaire is read-only.
                                if(resultScore!=-1){
                                    return;
                                }
                                questionItems.get(position).setStatus(questionItems.get(position).getStatus()==1?0:1);
                                notifyDataSetChanged();
                            }
                        });
                    }else{
                        holder.item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(resultScore!=-1){
                                    return;
                                }
                                // Single-choice: clear every option, set the tapped one, redraw,
                                // then recheck completeness so the commit button's colour follows.
                                for(int i=0;i<questionItems.size();i++){
                                    questionItems.get(i).setStatus(0);
                                }
                                questionItems.get(position).setStatus(1);
                                notifyDataSetChanged();
                                setCommitButtonStatus();
                            }
                        });
                    }
                }

                @Override
                public int getItemCount() {
                    return questionItems.size();
                }
            };
            itemRv.setLayoutManager(new LinearLayoutManager(MarketCoreAty.this));
            itemRv.setAdapter(itemAdapter);
        }
    }

    class QuestionItemHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView icon;
        private LinearLayout item;
        public QuestionItemHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.marketquestion_question_name);
            icon=itemView.findViewById(R.id.marketquestion_question_icon);
            item=itemView.findViewById(R.id.marketquestion_question_item);
        }
    }

    //获取一个圆角的纯色背景drawable
    public GradientDrawable getRoundRectDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);//设置4个角的弧度
        return drawable;
    }

    private void commitQuestion(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
            JSONArray jsonArray=new JSONArray();
            // Collects every chosen option across all questions, including all chosen ones in the
            // last question, as a flat id list.
            for(int i=0;i<questions.size();i++){
                for(int j=0;j<questions.get(i).getList().size();j++){
                    if(questions.get(i).getList().get(j).getStatus()==1){
                        jsonArray.put(questions.get(i).getList().get(j).getId());
                    }
                }
            }
            jsonObject.put("optionIds",jsonArray);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MARKET_CORE_QUESTION_COMMIT, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String method, JSONObject response) {
                try {
                    // A non -1 score switches setCommitButtonStatus into score mode; the scroll
                    // view returns to the top so the score shows, then the dialog opens.
                    resultScore=response.getInt("score");
                    setCommitButtonStatus();
                    binding.marketcoreScv.scrollTo(0,0);
                    showScoreDialog();
                } catch (JSONException e) { }
            }

            @Override
            public void failure(String method, String info) {

            }
        });
    }

    private void showScoreDialog(){
        android.app.AlertDialog.Builder alertBuilder=new android.app.AlertDialog.Builder(MarketCoreAty.this, R.style.TipDialog);
        @SuppressLint("InflateParams")
        View view= LayoutInflater.from(MarketCoreAty.this).inflate(R.layout.dialog_marketscore_result,null);
        TextView contentTv=view.findViewById(R.id.dialog_marketscore_content);
        ImageView closeiv=view.findViewById(R.id.dialog_marketscore_close);
        AlertDialog tipDialog=alertBuilder.create();
        // Not cancelable, so the back key and outside taps do not close it; only the close icon
        // dismisses it.
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        tipDialog.show();

        // Concatenation turns the int into text; setText(int) would treat it as a string resource
        // id.
        contentTv.setText(""+resultScore);

        closeiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        // Widens the dialog window to the full screen width, set after show through the dialog's
        // window attributes.
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);
    }
}
