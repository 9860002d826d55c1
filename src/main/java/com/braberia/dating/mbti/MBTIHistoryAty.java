/*
 * Lists the user's past test results from the server and opens MBTIDetailAty for a tapped entry.
 * initViews reads "historyType" from the intent, shows it in the title, fills a map from lowercase
 * type name to image, then calls getMBTIHistory. That method posts the user id and history type to
 * Constant.MBTI_HISTORY. Its success callback collects each entry's lowercased "type" into
 * historys, then builds the adapter, which turns each name into an image through the map.
 */
package com.braberia.dating.mbti;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MbtihistoryAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 历史报告
public class MBTIHistoryAty extends BaseActivity<MbtihistoryAtyBinding> {
    /**
     * Defaults to 0 when the intent has no "historyType". It is shown in the title (28 gives
     * "历史报告(28)") and sent to the server.
     */
    private int historyType = 0;
    /**
     * Keys are the lowercase names the callback stores, so image lookups during binding depend on
     * that lowercasing.
     */
    private HashMap<String, Integer> types = new HashMap<>();
    /**
     * Filled only by the success callback, in the order the server returns. The adapter reads this
     * list directly.
     */
    private ArrayList<String> historys = new ArrayList<>();
    private RecyclerView.Adapter<MBTIHistoryViewHolder> adapter;

    @Override
    protected void initViews() {
        historyType = getIntent().getIntExtra("historyType", 0);
        binding.mbtihistoryatyTitlebar.commontitlebarTitle.setText("历史报告(" + historyType + ")");
        binding.mbtihistoryatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        types.put("enfj", R.mipmap.mbtitype_enfj_img);
        types.put("enfp", R.mipmap.mbtitype_enfp_img);
        types.put("entj", R.mipmap.mbtitype_entj_img);
        types.put("entp", R.mipmap.mbtitype_entp_img);
        types.put("esfj", R.mipmap.mbtitype_esfj_img);
        types.put("esfp", R.mipmap.mbtitype_esfp_img);
        types.put("estj", R.mipmap.mbtitype_estj_img);
        types.put("estp", R.mipmap.mbtitype_estp_img);
        types.put("infj", R.mipmap.mbtitype_infj_img);
        types.put("infp", R.mipmap.mbtitype_infp_img);
        types.put("intj", R.mipmap.mbtitype_intj_img);
        types.put("intp", R.mipmap.mbtitype_intp_img);
        types.put("isfj", R.mipmap.mbtitype_isfj_img);
        types.put("isfp", R.mipmap.mbtitype_isfp_img);
        types.put("istj", R.mipmap.mbtitype_istj_img);
        types.put("istp", R.mipmap.mbtitype_istp_img);

        getMBTIHistory();
    }

    /**
     * 获取历史报告数据
     */
    private void getMBTIHistory() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            // Appending to an empty string sends the type as a JSON string, for example "28"
            // rather than 28.
            object.put("type", historyType + "");
        } catch (JSONException e) {
        }

        // The adapter is created only inside this callback, so the list has no adapter until a
        // response arrives.
        XMHTTP.jsonPost(Constant.MBTI_HISTORY, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String code, JSONObject object) {
                try {
                    JSONArray array = object.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject historyObject = array.getJSONObject(i);
                        // Lowercased to match the keys of types and the form MBTIDetailAty
                        // expects.
                        historys.add(historyObject.getString("type").toLowerCase());
                    }
                    // A new adapter is attached after the full list is parsed. A parse error
                    // partway attaches it in the catch with the entries parsed so far.
                    setRecyclerView();

                    // The empty view is shown only when no entries were parsed.
                    if (historys.size() == 0) {
                        binding.mbtihistoryatyEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.mbtihistoryatyEmpty.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // Same outcome as the normal path, applied to however many entries were added
                    // before the error.
                    setRecyclerView();
                    binding.mbtihistoryatyEmpty.setVisibility(historys.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            // A failed request changes nothing on screen: no adapter is attached and the empty
            // view keeps its layout visibility.
            @Override
            public void failure(String code, String message) {
            }
        });
    }

    /**
     * 绑定RecyclerView
     */
    private void setRecyclerView() {
        adapter = new RecyclerView.Adapter<MBTIHistoryViewHolder>() {
            @NonNull
            @Override
            public MBTIHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(MBTIHistoryAty.this, R.layout.mbtihistory_listitem, null);
                return new MBTIHistoryViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MBTIHistoryViewHolder holder, int position) {
                // Only the last entry shows the bottom spacer. Both branches run because a
                // recycled holder keeps the previous row's visibility.
                if (position == historys.size() - 1) {
                    holder.bottomSpace.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomSpace.setVisibility(View.GONE);
                }

                // The stored name selects the image through the types map.
                holder.img.setImageResource(types.get(historys.get(position)));
                // The listener is rebound on every bind, so it always opens the entry at this
                // position.
                holder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MBTIHistoryAty.this, MBTIDetailAty.class);
                        intent.putExtra("typeName", historys.get(position));
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return historys.size();
            }
        };
        // Each call sets a fresh layout manager and adapter on the same RecyclerView.
        binding.mbtihistoryatyRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.mbtihistoryatyRecyclerview.setAdapter(adapter);
    }

    /**
     * Caches one row's views. The row layout is the same one the type overview screen uses.
     */
    class MBTIHistoryViewHolder extends RecyclerView.ViewHolder {
        private View topSpace;
        private View bottomSpace;
        private ImageView img;

        public MBTIHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            topSpace = itemView.findViewById(R.id.mbtihistory_item_top_space);
            bottomSpace = itemView.findViewById(R.id.mbtihistory_item_bottom_space);
            img = itemView.findViewById(R.id.mbtihistory_item_img);
        }
    }
}
