/*
 * Shows one store's reviews in a paged, pull-to-refresh list; each row shows the reviewer, text,
 * date, a star count and a photo grid that opens a gallery. The store id comes from the launching
 * intent. initViews wires the list and loads page 1, refresh resets pageNumber to 1 and load-more
 * raises it, and both go through getEvaluationList. That method posts the page and updates the
 * shared evaluations list: page-1 responses replace it and later pages append, and an empty result
 * shows the empty view. Each row builds its own star list and photo grid adapters while it is
 * bound.
 */
package com.braberia.dating.store;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.StoreevaluationAtyBinding;
import com.braberia.dating.model.StoreEvaluation;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.ui.XMGridView;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreEvaluationAty extends BaseActivity<StoreevaluationAtyBinding> {

    /**
     * Backing list for the adapter; the adapter position maps straight to the index here, with no
     * placeholder row.
     */
    private ArrayList<StoreEvaluation> evaluations = new ArrayList<>();
    private RecyclerView.Adapter<StoreEvaluationHolder> adapter;
    /**
     * 1-based page sent as "current". The callbacks read this field when the response arrives to
     * choose between replacing and appending.
     */
    private int pageNumber = 1;

    private String storeId;//门店id

    @Override
    protected void initViews() {
        // Read once and sent with every page request. If the extra is absent, getStringExtra
        // returns null and org.json leaves the storeId key out of the request.
        storeId = getIntent().getStringExtra("storeId");
        binding.storeevaluationTitlebar.commontitlebarTitle.setText("门店评价列表");
        binding.storeevaluationTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initAdapter();
        // Loaded once at creation, so coming back to this screen keeps the rows already shown
        // until the user refreshes.
        getEvaluationList();
    }

    private void initAdapter() {
        //刷新
        binding.storeevaluationRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                getEvaluationList();
            }
        });
        //加载更多
        binding.storeevaluationRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                getEvaluationList();
            }
        });

        adapter = new RecyclerView.Adapter<StoreEvaluationHolder>() {
            @NonNull
            @Override
            public StoreEvaluationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(StoreEvaluationAty.this).inflate(R.layout.storeevaluation_item, parent, false);

                return new StoreEvaluationHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull StoreEvaluationHolder holder, int position) {
                StoreEvaluation evaluation = evaluations.get(position);

                holder.nickname.setText(evaluation.getNickname());
                holder.age.setText(evaluation.getAge());
                holder.content.setContent(evaluation.getContent());
                // The time is treated as milliseconds since the epoch and shown as a date in the
                // device's default time zone.
                holder.time.setText(timeFormat(evaluation.getTime(), "yyyy-MM-dd"));
                Glide.with(StoreEvaluationAty.this).load(evaluation.getUserImage()).into(holder.headpic);

                //加载图片
                if (evaluation.getStoreImageList().size() == 0) {
                    holder.photoGv.setVisibility(View.GONE);
                }
                else {
                    holder.photoGv.setVisibility(View.VISIBLE);
                    setPhotoGV(evaluation.getStoreImageList(), holder.photoGv);
                }

                //性别样式
                if (evaluation.getGender() == 1) {//男
                    holder.gendericon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    // The color is ARGB with full alpha.
                    holder.age.setTextColor(0xFF00D1FF);
                }
                else {//不是男就是女
                    holder.gendericon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }

                //是否实名
                if (evaluation.isReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                }
                else {
                    holder.realname.setVisibility(View.GONE);
                }


                //星级
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StoreEvaluationAty.this, RecyclerView.HORIZONTAL, false);
                holder.starrv.setLayoutManager(linearLayoutManager);
                holder.starrv.setAdapter(new RecyclerView.Adapter<StoreEvaluationStarVH>() {
                    @NonNull
                    @Override
                    public StoreEvaluationStarVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.storedetail_staritem, parent, false);
                        return new StoreEvaluationStarVH(view);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull StoreEvaluationStarVH holder, int position) {

                    }

                    @Override
                    public int getItemCount() {
                        return evaluation.getTotalScore();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return evaluations.size();
            }
        };

        binding.storeevaluationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.storeevaluationRecyclerView.setAdapter(adapter);
    }

    private void getEvaluationList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("storeId", storeId);
            jsonObject.put("current", "" + pageNumber);
            // The page size is fixed at 10 and sent as a string, like the page number.
            jsonObject.put("pagesize", "10");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.STORE_EVALUATION_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // Page 1 clears before appending; later pages add to the end. Example: two
                // successful pages of 10 give 20 rows.
                if (pageNumber == 1) {
                    evaluations.clear();
                }

                try {
                    JSONArray jsonArray = data.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        StoreEvaluation evaluation = new Gson().fromJson(jsonArray.get(i).toString(), StoreEvaluation.class);
                        evaluations.add(evaluation);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                adapter.notifyDataSetChanged();
                //刷新
                binding.storeevaluationRefreshLayout.finishRefresh();
                //加载更多
                binding.storeevaluationRefreshLayout.finishLoadMore();

                // The empty view shows only when no rows remain after a response. An empty later
                // page leaves the earlier rows and keeps the view hidden.
                if (evaluations.size() == 0) {
                    binding.storeevaluationNullView.setVisibility(View.VISIBLE);
                }
                else {
                    binding.storeevaluationNullView.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String msg, String json) {
                // A failed later page is stepped back so the next load-more asks for it again, and
                // the rows already shown stay. Example: page 3 fails, pageNumber becomes 2, and
                // the next load-more sends 3 again. Page 1 stays at 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                //刷新
                binding.storeevaluationRefreshLayout.finishRefresh();
                //加载更多
                binding.storeevaluationRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * One photo is laid out in a single column; two or more use three columns.
     */
    private void setPhotoGV(ArrayList<String> photoList, XMGridView gridView) {
        //默认一排三个图片
        if (photoList.size() == 1) {
            gridView.setNumColumns(1);
        }
        else {
            gridView.setNumColumns(3);
        }

        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                // Full screen width in pixels, taken from the system resources rather than this
                // activity's.
                int width = Resources.getSystem().getDisplayMetrics().widthPixels;//手机屏宽

                // A fresh item view is inflated for every position.
                View view1 = View.inflate(StoreEvaluationAty.this, R.layout.topic_photo_gvitem, null);
                RoundedImageView imageView = view1.findViewById(R.id.topicphoto_gvitem_iv);
                //处理宽高
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                //如果只有一张图片，那么矫正下宽高
                if (photoList.size() == 1) {
                    layoutParams.height = Utils.dip2px(StoreEvaluationAty.this, 240);
                    layoutParams.width = Utils.dip2px(StoreEvaluationAty.this, 148);
                }
                //宽度 = (手机屏宽 - 52dp) / 3
                else {
                    // Example: if dip2px gives 156 px for 52 dp on a 1080 px wide screen, each
                    // cell is (1080 - 156) / 3 = 308 px square; integer division drops any
                    // remainder.
                    layoutParams.height = (width - Utils.dip2px(StoreEvaluationAty.this, 52)) / 3;
                    layoutParams.width = layoutParams.height;
                }
                imageView.setLayoutParams(layoutParams);

                Glide.with(StoreEvaluationAty.this).load(photoList.get(position)).into(imageView);
                return view1;
            }
        });

        // A tap passes the whole photo list and the tapped index under "photoList" and
        // "selectPosition" to GalleryAty.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(StoreEvaluationAty.this, GalleryAty.class);
                intent.putStringArrayListExtra("photoList", photoList);
                intent.putExtra("selectPosition", position);//第几个被点击
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone; time is in
     * milliseconds since the epoch.
     */
    private String timeFormat(long time, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Row holder that looks up each review view once per inflated row for reuse on binding.
     */
    class StoreEvaluationHolder extends RecyclerView.ViewHolder {
        private TextView nickname;
        private RoundedImageView headpic;
        private ExpandableTextView content;
        private XMGridView photoGv;
        private LinearLayout genderll;
        private ImageView gendericon;
        private TextView age;
        private TextView realname;
        private RecyclerView starrv;
        private TextView time;

        public StoreEvaluationHolder(@NonNull View itemView) {
            super(itemView);

            nickname = itemView.findViewById(R.id.storeevaluation_item_nickname);
            headpic = itemView.findViewById(R.id.storeevaluation_item_headpic);
            content = itemView.findViewById(R.id.storeevaluation_item_content);
            photoGv = itemView.findViewById(R.id.storeevaluation_item_photogv);
            genderll = itemView.findViewById(R.id.storeevaluation_item_genderll);
            gendericon = itemView.findViewById(R.id.storeevaluation_item_gendericon);
            age = itemView.findViewById(R.id.storeevaluation_item_age);
            realname = itemView.findViewById(R.id.storeevaluation_item_realname);
            starrv = itemView.findViewById(R.id.storeevaluation_item_starrv);
            time = itemView.findViewById(R.id.storeevaluation_item_time);
        }
    }

    /**
     * Holder with no fields, because star items need no per-position binding.
     */
    class StoreEvaluationStarVH extends RecyclerView.ViewHolder {
        public StoreEvaluationStarVH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
