/*
 * Lets the user pick meeting preferences and saves them to the server. initViews sets up the
 * translucent top bar and requests both option lists. The response fills two lists and builds
 * their adapters: the top list allows one choice in a vertical list, and the bottom list allows up
 * to five choices in a wrapping grid. Selection lives in each DateItem's status field (1 means
 * selected). The adapters, setSaveBtnState and saveDateItems all read that field, so a tap in
 * either list updates the Save button at once.
 */
package com.braberia.dating.my;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.DateAtyBinding;
import com.braberia.dating.model.DateItem;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.ObservableNestedScrollView;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateAty extends BaseActivity<DateAtyBinding> {

    /**
     * Options from the response's "hope" array, shown in the single-choice top list; getDateItems
     * appends to it and never clears it.
     */
    private ArrayList<DateItem> topItems = new ArrayList<>();
    /**
     * Options from the response's "method" array, shown in the multi-choice bottom list.
     */
    private ArrayList<DateItem> bottomItems = new ArrayList<>();
    /**
     * Kept as a field so the top item click listener can ask the whole list to rebind after moving
     * the selection.
     */
    private RecyclerView.Adapter<DateTopHolder> topAdapter;
    private RecyclerView.Adapter<DateBottomHolder> bottomAdapter;

    @Override
    protected void initViews() {
        // Runs before the request so the bar is in place while the lists are still empty. A Save
        // tap before the response arrives finds both lists empty and only shows the first toast.
        setTopbarState();
        getDateItems();
        binding.dateatySavebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDateItems();
            }
        });
    }

    /**
     * Makes the status bar translucent with dark icons and pads a spacer view to the status bar's
     * height. The top bar background then fades in as the page scrolls.
     */
    private void setTopbarState() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        ViewGroup.LayoutParams params = binding.dateatyStatebar.getLayoutParams();
        params.height = Utils.getStatusBarHeight(this);
        binding.dateatyStatebar.setLayoutParams(params);
        // mutate() gives this view its own drawable state, so changing alpha does not affect other
        // views that share the same background resource.
        binding.dateatyTopbgview.getBackground().mutate().setAlpha(0);
        binding.dateatyScv.setOnScrollChangeListener(new ObservableNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(NestedScrollView v, int scrollX, int scrollY) {
                int scrollTop = v.getScrollY();
                if (scrollTop == 0) {
                    binding.dateatyTopbgview.getBackground().mutate().setAlpha(0);
                } else if (scrollTop < 100) {
                    binding.dateatyTopbgview.getBackground().mutate().setAlpha(scrollTop * 2);
                } else {
                    binding.dateatyTopbgview.getBackground().mutate().setAlpha(255);
                }
            }
        });
        binding.dateatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Posts the stored user id and, on success, turns each element of "hope" and "method" into a
     * DateItem with Gson. Only after both arrays are parsed are the two RecyclerViews built and
     * the Save button style set.
     */
    private void getDateItems() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            // put only fails on invalid keys or values, so any JSONException here is rethrown
            // unchecked rather than handled.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.DATE_ITEM_LIST, obj.toString(), false,
                new XMHTTP.HttpCallback() {
                    @Override
                    public void success(String url, JSONObject json) {
                        try {
                            JSONArray top = json.getJSONArray("hope");
                            for (int i = 0;i<top.length();i++) {
                                topItems.add(new Gson().fromJson(top.get(i).toString(), DateItem.class));
                            }
                            JSONArray bottom = json.getJSONArray("method");
                            for (int i = 0;i<bottom.length();i++) {
                                bottomItems.add(new Gson().fromJson(bottom.get(i).toString(), DateItem.class));
                            }
                            setTopRecvclerView();
                            setBottomRecvclerView();
                            setSaveBtnState();
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void failure(String url, String err) {
                    }
                });
    }

    /**
     * Checks the same conditions as setSaveBtnState, the top list first, because the button stays
     * clickable while it is styled as disabled. Each failed check shows its own toast and sends
     * nothing.
     */
    private void saveDateItems() {
        boolean topselected = false;
        for (int i=0;i<topItems.size();i++) {
            if (topItems.get(i).getStatus() == 1) {
                topselected = true;
            }
        }
        boolean bottomselected = false;
        for (int i=0;i<bottomItems.size();i++) {
            if (bottomItems.get(i).getStatus() == 1) {
                bottomselected = true;
            }
        }
        if (!topselected) {
            Toast.makeText(this, "请选择心中期望的见面时机", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!bottomselected) {
            Toast.makeText(this, "请选择你喜欢的见面方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // The body looks like {"userId":…, "hopeIds":[3], "methodIds":[1,4]}. Ids keep list order
        // and are sent as numbers, so getId must return a numeric string or parseInt throws.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId", SPUtils.getUserId());
            JSONArray hopeIds = new JSONArray();
            for (int i=0;i<topItems.size();i++) {
                if (topItems.get(i).getStatus() == 1) {
                    hopeIds.put(Integer.parseInt(topItems.get(i).getId()));
                }
            }
            obj.put("hopeIds", hopeIds);
            JSONArray methodIds = new JSONArray();
            for (int i=0;i<bottomItems.size();i++) {
                if (bottomItems.get(i).getStatus() == 1) {
                    methodIds.put(Integer.parseInt(bottomItems.get(i).getId()));
                }
            }
            obj.put("methodIds", methodIds);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.SAVE_DATE_ITEM, obj.toString(), false,
                new XMHTTP.HttpCallback() {
                    @Override
                    public void success(String url, JSONObject json) {
                        Toast.makeText(DateAty.this, "保存成功！", Toast.LENGTH_SHORT).show();
                        // The screen closes only on success; a failed request leaves it open with
                        // the user's choices intact.
                        finish();
                    }

                    @Override
                    public void failure(String url, String err) {
                    }
                });
    }

    /**
     * The adapter reads topItems directly, so any later change to the list shows only after a
     * notify call.
     */
    private void setTopRecvclerView() {
        topAdapter = new RecyclerView.Adapter<DateTopHolder>() {
            @NonNull
            @Override
            public DateTopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated without a parent, so the item root's XML layout attributes are not
                // applied; the layout manager's default layout params are used instead.
                View itemView = View.inflate(DateAty.this, R.layout.dateaty_top_item, null);
                return new DateTopHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull DateTopHolder holder, int position) {
                // Selected items get a green rounded background with a 20dp radius; the rest get
                // light grey.
                if (topItems.get(position).getStatus() == 1) {
                    holder.rootView.setBackground(getRoundRectDrawable(0xffb6ff24, Utils.dip2px(DateAty.this, 20)));
                } else {
                    holder.rootView.setBackground(getRoundRectDrawable(0xfff2f2f2, Utils.dip2px(DateAty.this, 20)));
                }
                Glide.with(DateAty.this).load(topItems.get(position).getImage()).into(holder.icon);
                holder.name.setText(topItems.get(position).getTitle());
                // The listener captures this bind's position. That stays correct because every tap
                // calls notifyDataSetChanged, which rebinds all rows.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing every status before setting the tapped one keeps exactly one
                        // top item selected after any tap. This holds even if the server marked
                        // several items as selected.
                        for (int i=0;i<topItems.size();i++) {
                            topItems.get(i).setStatus(0);
                        }
                        topItems.get(position).setStatus(1);
                        topAdapter.notifyDataSetChanged();
                        setSaveBtnState();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return topItems.size();
            }
        };
        binding.dateatyToprv.setLayoutManager(new LinearLayoutManager(this));
        binding.dateatyToprv.setAdapter(topAdapter);
    }

    /**
     * Same shape as the top list but multi-select, with pill-shaped (40dp radius) items laid out
     * in a wrapping flexbox.
     */
    private void setBottomRecvclerView() {
        bottomAdapter = new RecyclerView.Adapter<DateBottomHolder>() {
            @NonNull
            @Override
            public DateBottomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = View.inflate(DateAty.this, R.layout.dateaty_bottom_item, null);
                return new DateBottomHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull DateBottomHolder holder, int position) {
                // Forces the item's spacer view to 10dp on every bind, whatever its XML height is.
                ViewGroup.LayoutParams params = holder.space.getLayoutParams();
                params.height = Utils.dip2px(DateAty.this, 10);
                holder.space.setLayoutParams(params);
                if (bottomItems.get(position).getStatus() == 1) {
                    holder.rootView.setBackground(getRoundRectDrawable(0xffb6ff24, Utils.dip2px(DateAty.this, 40)));
                } else {
                    holder.rootView.setBackground(getRoundRectDrawable(0xfff2f2f2, Utils.dip2px(DateAty.this, 40)));
                }
                Glide.with(DateAty.this).load(bottomItems.get(position).getImage()).into(holder.icon);
                holder.name.setText(bottomItems.get(position).getTitle());
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Counts the current selections before the toggle. Deselecting is always
                        // allowed; selecting is allowed only while fewer than 5 are chosen. With 5
                        // already selected, a sixth tap shows the limit toast and leaves the
                        // status unchanged.
                        int selItem = 0;
                        for (int i=0;i<bottomItems.size();i++) {
                            if (bottomItems.get(i).getStatus() == 1) {
                                selItem++;
                            }
                        }
                        if (bottomItems.get(position).getStatus() == 1) {
                            bottomItems.get(position).setStatus(0);
                            // Inside the anonymous adapter this calls the adapter's own
                            // notifyDataSetChanged, so every row rebinds and repaints its
                            // selection colour.
                            notifyDataSetChanged();
                        } else {
                            if (selItem < 5) {
                                bottomItems.get(position).setStatus(1);
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(DateAty.this, "最多可以添加5个！", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Runs after every tap, including a refused one, so the button always
                        // matches the current statuses.
                        setSaveBtnState();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return bottomItems.size();
            }
        };
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // WRAP with FLEX_START places items left to right and starts a new line when the row is
        // full.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.dateatyBottomrv.setLayoutManager(layoutManager);
        binding.dateatyBottomrv.setAdapter(bottomAdapter);
    }

    /**
     * A new drawable is built on every call, so no two views share one drawable's colour or
     * bounds. The radius is in pixels, so callers pass dip2px values.
     */
    public static GradientDrawable getRoundRectDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Styles the button as active (green text on black) only when each list has at least one
     * status of 1, and grey otherwise. This changes only its look, not whether it can be clicked.
     */
    private void setSaveBtnState() {
        boolean topselected = false;
        for (int i=0;i<topItems.size();i++) {
            if (topItems.get(i).getStatus() == 1) {
                topselected = true;
            }
        }
        boolean bottomselected = false;
        for (int i=0;i<bottomItems.size();i++) {
            if (bottomItems.get(i).getStatus() == 1) {
                bottomselected = true;
            }
        }
        if (topselected && bottomselected) {
            binding.dateatySavebtn.setTextColor(0xffb6ff24);
            binding.dateatySavebtn.setBackground(getRoundRectDrawable(0xff000000, Utils.dip2px(DateAty.this, 40)));
        } else {
            binding.dateatySavebtn.setTextColor(0xff666666);
            binding.dateatySavebtn.setBackground(getRoundRectDrawable(0xffdddddd, Utils.dip2px(DateAty.this, 40)));
        }
    }

    /**
     * Its fields are private, but the enclosing activity's adapter can still read them because it
     * is nested in the same outer class.
     */
    class DateTopHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootView;
        private ImageView icon;
        private TextView name;

        public DateTopHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.dateaty_topitem_rootView);
            icon = itemView.findViewById(R.id.dateaty_topitem_icon);
            name = itemView.findViewById(R.id.dateaty_topitem_name);
        }
    }

    /**
     * Unlike the top holder, this one is static with public fields and also holds the spacer view
     * whose height the adapter sets.
     */
    public static class DateBottomHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootView;
        public ImageView icon;
        public TextView name;
        public View space;

        public DateBottomHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.dateaty_bottomitem_rootView);
            icon = itemView.findViewById(R.id.dateaty_bottomitem_icon);
            name = itemView.findViewById(R.id.dateaty_bottomitem_name);
            space = itemView.findViewById(R.id.dateaty_bottomitem_space);
        }
    }
}
