/*
 * Runs the first stage of a rating flow: it loads a list of options from the server, shows each
 * option with a row of seven tappable stars, and on Next posts the scores and opens
 * CoreTestSortAty. The shared optinos list is the one store read by the list adapter, the Next
 * check and the save request, and star taps write scores straight into its items. If the server
 * reports history 1 and the screen was not opened with isReTest, it fetches the saved result
 * instead, opens CoreTestResultAty and closes itself. A successful save also refreshes the cached
 * user info.
 */
package com.braberia.dating.home;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.CoretesthomeAtyBinding;
import com.braberia.dating.model.CoreTestItem;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreTestHomeAty extends BaseActivity<CoretesthomeAtyBinding> {

    /**
     * Options in server order: filled in getCoreTestData, changed by star taps, and read by the
     * adapter, the Next check and saveCoreTestResult.
     */
    private ArrayList<CoreTestItem> optinos = new ArrayList<>();

    /**
     * Built in initRecyclerView, which initViews calls before getCoreTestData, so the network
     * callback always has an adapter to notify.
     */
    private RecyclerView.Adapter<CoreTestHomeVH> adapter;

    /**
     * Read from the launching Intent; CoreTestResultAty's reselect button sets it to true, which
     * stops the automatic jump back to a saved result.
     */
    private boolean isReTest = false;

    @Override
    protected void initViews() {
        isReTest = getIntent().getBooleanExtra("isReTest", false);
        binding.coretesthomeatyTitlebar.commontitlebarTitle.setText("我的觅核");
        binding.coretesthomeatyTitlebar.commontitlebarBack.setOnClickListener(v -> finish());
        binding.coretesthomeatyNext.setOnClickListener(v -> {
            boolean isCan = !optinos.isEmpty();
            // Next goes ahead only if the list is loaded and every item has a score of at least 1.
            // Unrated items, such as those holding -1, fail this check.
            for (int i=0;i<optinos.size();i++) {
                if (optinos.get(i).getScore() < 1) {
                    isCan = false;
                }
            }
            if (isCan) {
                // Gson serialises the whole item list, and the array is nested under homeData so
                // the next screen receives one JSON object as a string extra.
                String json = new Gson().toJson(optinos);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("homeData", new JSONArray(json));
                } catch (JSONException e) {
                }

                // The save request runs without being awaited, so the sort screen opens at once
                // with the same scores whether or not the save succeeds.
                saveCoreTestResult();

                Intent intent1 = new Intent(CoreTestHomeAty.this, CoreTestSortAty.class);
                intent1.putExtra("options", jsonObject.toString());
                intent1.putExtra("stepNumber", 1);
                startActivity(intent1);
            } else {
                Toast.makeText(CoreTestHomeAty.this, "请完成所有评分！", Toast.LENGTH_SHORT).show();
            }
        });
        // The adapter must exist before the request starts, because the success callback calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        getCoreTestData();
    }

    /**
     * Fetches the option list for the stored user id, replaces the contents of optinos, and
     * decides whether to skip straight to the saved result.
     */
    private void getCoreTestData() {
        XMHTTP.getRequest(Constant.GET_CORETEST_OPTIONS + "?userId=" + SPUtils.getUserId(), "", false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject json) {
                // Clearing first keeps a repeated response from adding the options a second time.
                optinos.clear();
                try {
                    JSONArray list = json.getJSONArray("list");
                    for (int i=0;i<list.length();i++) {
                        CoreTestItem itemBean = new Gson().fromJson(list.get(i).toString(), CoreTestItem.class);
                        optinos.add(itemBean);
                    }
                    // The list is redrawn before history is read, so a missing history field still
                    // leaves the options on screen.
                    adapter.notifyDataSetChanged();

                    int history = json.getInt("history");
                    // Example: history 1 on a normal open calls getCoreTestResult; history 1 with
                    // isReTest true, or any other history value, keeps the user here to rate.
                    if (history == 1 && !isReTest) {
                        getCoreTestResult();
                    }
                } catch (JSONException e) {
                    // The toast shows only when parsing failed before any item was added; a
                    // failure after items are in place shows nothing.
                    if (optinos.isEmpty()) {
                        Toast.makeText(CoreTestHomeAty.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(@Nullable String s, @Nullable String s1) {
                Toast.makeText(CoreTestHomeAty.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the user's saved result, regroups its entries by type under the step keys that
     * CoreTestResultAty reads, then replaces this screen with that one.
     */
    private void getCoreTestResult() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (Exception e) { }
        XMHTTP.jsonPost(Constant.GET_CORETEST_RESULT, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject json) {
                try {
                    JSONObject jsonObject1 = new JSONObject();
                    JSONArray list = json.getJSONArray("list");
                    for (int i=0;i<list.length();i++) {
                        JSONObject itemObj = new JSONObject(list.get(i).toString());
                        JSONArray list1 = itemObj.getJSONArray("list");
                        int type = itemObj.getInt("type");
                        // Types 10, 5 and 3 go to step1Data, step2Data and step3Data; any other
                        // type is dropped, and a repeated type overwrites the earlier list.
                        switch (type) {
                            case 10: {
                                jsonObject1.put("step1Data", list1);
                                break;
                            }
                            case 5: {
                                jsonObject1.put("step2Data", list1);
                                break;
                            }
                            case 3: {
                                jsonObject1.put("step3Data", list1);
                                break;
                            }
                        }
                    }
                    Intent intent = new Intent(CoreTestHomeAty.this, CoreTestResultAty.class);
                    intent.putExtra("options", jsonObject1.toString());
                    startActivity(intent);
                    // Finishing removes this screen, so going back from the result does not land
                    // on the rating list.
                    finish();
                } catch (JSONException e) { }
            }

            @Override
            public void failure(@Nullable String s, @Nullable String s1) {

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Stacking from the start makes the list open at the first option, at the top of the view.
        layoutManager.setStackFromEnd(false);
        binding.coretesthomeatyRecyclerView.setLayoutManager(layoutManager);
        // Each row binds one option and builds its own horizontal star list; a new layout manager
        // and star adapter are made on every bind, so all star state lives in optinos.
        adapter = new RecyclerView.Adapter<CoreTestHomeVH>() {
            @NonNull
            @Override
            public CoreTestHomeVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_home_listitem, parent, false);
                return new CoreTestHomeVH(view);
            }

            @Override
            public void onBindViewHolder(@NonNull CoreTestHomeVH holder, int position) {
                // Example: options A and title X give the heading A.X followed by a full-width
                // colon.
                holder.title.setText(optinos.get(position).getOptions() +"."+ optinos.get(position).getTitle()+"：");
                String content = "";
                // Joins the content lines as bullets separated by newlines, with none after the
                // last; an empty content list leaves the text empty.
                for (int i=0;i<optinos.get(position).getContent().size();i++) {
                    if (i == optinos.get(position).getContent().size()-1) {
                        content += "• " + optinos.get(position).getContent().get(i);
                    } else {
                        content += "• " + optinos.get(position).getContent().get(i)+"\n";
                    }

                }
                holder.content.setText(content);
                holder.desc.setText(optinos.get(position).getGuide());
                // The top icon is hidden on the first row and the bottom icon on the last, so with
                // a single option both are hidden.
                if (position == 0) {
                    holder.topIv.setVisibility(View.GONE);
                } else {
                    holder.topIv.setVisibility(View.VISIBLE);
                }
                if (position == optinos.size()-1) {
                    holder.bottomIv.setVisibility(View.GONE);
                } else {
                    holder.bottomIv.setVisibility(View.VISIBLE);
                }


                LinearLayoutManager layoutManager = new LinearLayoutManager(CoreTestHomeAty.this, RecyclerView.HORIZONTAL, false);
                holder.recyclerView.setLayoutManager(layoutManager);

                RecyclerView.Adapter<CoreTestStarVH> starAdapter = new RecyclerView.Adapter<CoreTestStarVH>() {
                    @NonNull
                    @Override
                    public CoreTestStarVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View star = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_home_scoreitem, parent, false);
                        return new CoreTestStarVH(star);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull CoreTestStarVH holder, int position1) {
                        // A tap on the star at index position1 stores position1 + 1, so scores run
                        // from 1 to 7; notifyDataSetChanged here is the star adapter's own, so
                        // only this row's stars are redrawn.
                        holder.star.setOnClickListener(v -> {
                            optinos.get(position).setScore(position1+1);
                            notifyDataSetChanged();
                        });
                        // A score of -1 shows all seven stars empty; otherwise the first score
                        // stars are filled, so a score of 3 fills indexes 0, 1 and 2.
                        if (optinos.get(position).getScore() == -1) {
                            holder.star.setImageResource(R.mipmap.coretest_star);
                        } else {
                            if (position1 < optinos.get(position).getScore()) {
                                holder.star.setImageResource(R.mipmap.coretest_star_select);
                            } else {
                                holder.star.setImageResource(R.mipmap.coretest_star);
                            }
                        }

                        // The spacer width splits what remains of the screen after a fixed 316 dp
                        // into six equal gaps; if the screen is 1080 px and dip2px returns 948 for
                        // 316, each gap is (1080 - 948) / 6 = 22 px, using integer division.
                        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                        ViewGroup.LayoutParams canshu = holder.starSpace.getLayoutParams();
                        canshu.width = (screenWidth - Utils.dip2px(CoreTestHomeAty.this, 283 + 33))/6;
                        holder.starSpace.setLayoutParams(canshu); //必须set一下，保证能生效
                        // The first star has no spacer before it, so the seven stars have six gaps
                        // between them, which matches the division by 6.
                        if (position1 == 0) {
                            holder.starSpace.setVisibility(View.GONE);
                        } else {
                            holder.starSpace.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public int getItemCount() {
                        // Every option row has exactly seven stars, which bounds the score a tap
                        // can set to 7.
                        return 7;
                    }
                };
                holder.recyclerView.setAdapter(starAdapter);
            }

            @Override
            public int getItemCount() {
                return optinos.size();
            }

        };
        binding.coretesthomeatyRecyclerView.setAdapter(adapter);
    }

    /**
     * Posts each option's score as a string together with its options value under optionQuery,
     * with type 16; Next calls this only once every score is at least 1.
     */
    private void saveCoreTestResult() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "16");

            JSONArray jsonArray1 = new JSONArray();
            for (int i=0;i<optinos.size();i++) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("score", optinos.get(i).getScore()+"");
                jsonObject1.put("options", optinos.get(i).getOptions());
                jsonArray1.put(jsonObject1);
            }
            jsonObject.put("optionQuery", jsonArray1);
        } catch (Exception e) { }
        XMHTTP.jsonPost(Constant.SAVE_CORETEST_RESULT, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject json) {
                // Only a successful save refreshes the cached user info.
                getUserInfo();
            }

            @Override
            public void failure(@Nullable String s, @Nullable String s1) {

            }
        });
    }

    /**
     * Reloads the user's profile and stores the whole response JSON through SPUtils.setUserInfo;
     * on failure the cached copy stays as it was.
     */
    private void getUserInfo() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            // Any JSONException is rethrown unchecked, so no request is sent without the user id.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, obj.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject json) {
                SPUtils.setUserInfo(json.toString());
            }

            @Override
            public void failure(@Nullable String s, @Nullable String s1) {
            }
        });
    }

    /**
     * Caches the views of one option row, including its nested star list.
     */
    class CoreTestHomeVH extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView content;
        private RecyclerView recyclerView;
        private ImageView topIv;
        private ImageView bottomIv;
        private TextView desc;

        public CoreTestHomeVH(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.coretest_home_item_title);
            content = itemView.findViewById(R.id.coretest_home_item_content);
            recyclerView = itemView.findViewById(R.id.coretest_home_item_rv);
            topIv = itemView.findViewById(R.id.coretest_home_top_icon);
            bottomIv = itemView.findViewById(R.id.coretest_home_bottom_icon);
            desc = itemView.findViewById(R.id.coretest_home_item_desc);
        }
    }

    /**
     * Caches one star image and the spacer to its left.
     */
    class CoreTestStarVH extends RecyclerView.ViewHolder {

        private ImageView star;
        private View starSpace;

        public CoreTestStarVH(@NonNull View itemView) {
            super(itemView);
            star = itemView.findViewById(R.id.coretest_home_star);
            starSpace = itemView.findViewById(R.id.coretest_home_starspace);
        }
    }
}
