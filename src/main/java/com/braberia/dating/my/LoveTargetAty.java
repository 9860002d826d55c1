/*
 * Shows a list of love targets loaded from the server, lets the user pick exactly one, and returns
 * it to the calling screen. initViews sets up the top bar and the RecyclerView adapter before it
 * requests the list, because the request's callback refreshes that adapter. Each DateItem's status
 * field is the shared selection state: 1 means selected, and rows, the OK button and saveTarget
 * all read it. Saving posts the selected id; on success the activity finishes with result code 789
 * and the chosen item in the extras under "lovetarget".
 */
package com.braberia.dating.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.LovetargetAtyBinding;
import com.braberia.dating.model.DateItem;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoveTargetAty extends BaseActivity<LovetargetAtyBinding> {
    /**
     * Replaced by each successful load; an item whose status is 1 is the selected one, and the
     * server can send an item already selected.
     */
    private ArrayList<DateItem> targetItems=new ArrayList<>();
    @Override
    protected void initViews() {
        setTopbarState();
        binding.lovetargetatyBgview.setBackground(getRoundRectDrawable(Color.WHITE, Utils.dip2px(this,40)));
        binding.lovetargetatyOkbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reacts to every tap whatever its colours; saveTarget itself refuses
                // an empty selection.
                saveTarget();
            }
        });
        // Must run before getTargetItems, or the success callback would call notifyDataSetChanged
        // on a null adapter.
        setTargetRecyclerView();
        getTargetItems();
    }

    private void setTopbarState(){
        //设置状态栏透明
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Light mode switches the status bar icons to dark so they show on a light background.
        StatusBarUtil.setLightMode(this);
        ViewGroup.LayoutParams layoutParam = binding.lovetargetatyStatebar.getLayoutParams();
        layoutParam.height = Utils.getStatusBarHeight(this);
        binding.lovetargetatyStatebar.setLayoutParams(layoutParam);
        //返回按钮
        binding.lovetargetatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setTargetRecyclerView(){
        adapter=new RecyclerView.Adapter<LoveTargetHolder>() {
            @Override
            public LoveTargetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = null;
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lovetargetaty_item, parent, false);
                LoveTargetHolder holder = new LoveTargetHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(LoveTargetHolder holder, int position) {
                // Selected rows get the green pill and others a light grey one; the 40dp radius is
                // converted to pixels for the drawable.
                if(targetItems.get(position).getStatus()==1){
                    holder.name.setBackground(getRoundRectDrawable(0xFFB6FF24, Utils.dip2px(LoveTargetAty.this,40)));
                }else{
                    holder.name.setBackground(getRoundRectDrawable(0xFFF2F2F2, Utils.dip2px(LoveTargetAty.this,40)));
                }
                holder.name.setText(targetItems.get(position).getTitle());
                holder.name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single selection: every status is cleared before this row is set, and
                        // notifyDataSetChanged rebinds all rows so the previous choice loses its
                        // green; each rebind also renews the captured position.
                        for(int i=0;i<targetItems.size();i++){
                            targetItems.get(i).setStatus(0);
                        }
                        targetItems.get(position).setStatus(1);
                        notifyDataSetChanged();
                        setOkBtnStatus();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return targetItems.size();
            }
        };
        binding.lovetargetatyRv.setLayoutManager(new LinearLayoutManager(this));
        binding.lovetargetatyRv.setAdapter(adapter);
    }

    private void getTargetItems(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.LOVE_TARGET_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String method, JSONObject response) {
                // Clearing first makes a reload replace the list instead of appending; if "list"
                // is missing or an element fails, the catch keeps the items parsed so far and the
                // adapter and button are still refreshed.
                targetItems.clear();
                try {
                    JSONArray jsonArray=response.getJSONArray("list");
                    for(int i=0;i<jsonArray.length();i++){
                        Gson gson=new Gson();
                        DateItem dateItem=gson.fromJson(jsonArray.get(i).toString(),DateItem.class);
                        targetItems.add(dateItem);
                    }
                } catch (JSONException e) { }
                adapter.notifyDataSetChanged();
                setOkBtnStatus();
            }
            @Override
            public void failure(String method, String info) { }
        });
    }

    private void saveTarget(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",SPUtils.getUserId());
            JSONArray jsonArray=new JSONArray();
            for(int i=0;i<targetItems.size();i++){
                if(targetItems.get(i).getStatus()==1){
                    // getId must hold a decimal integer string; parseInt throws
                    // NumberFormatException otherwise, and the JSONException catch does not handle
                    // it.
                    jsonArray.put(Integer.parseInt(targetItems.get(i).getId()));
                }
            }
            jsonObject.put("targetIds",jsonArray);
            // With nothing selected a toast is shown and no request is sent.
            if(jsonArray.length()==0){
                Toast.makeText(this,"请选择恋爱目标！",Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) { }
        XMHTTP.jsonPost(Constant.SAVE_LOVE_TARGET, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String method, JSONObject response) {
                // Keeps the last item with status 1; with single selection that is the only one.
                DateItem dateItem = null;
                for(int i=0;i<targetItems.size();i++){
                    if(targetItems.get(i).getStatus()==1){
                        dateItem = targetItems.get(i);
                    }
                }
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // putSerializable requires DateItem to be Serializable; the caller reads it back
                // under "lovetarget" after seeing result code 789.
                bundle.putSerializable("lovetarget",dateItem);
                intent.putExtras(bundle);
                setResult(789,intent);
                finish();
            }
            @Override
            public void failure(String method, String info) { }
        });
    }

    //获取一个圆角的纯色背景drawable
    public GradientDrawable getRoundRectDrawable(int color, float radius) {
        // A new drawable per call, so views never share one; radius is in pixels, which is why
        // callers pass dip2px values.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);//设置4个角的弧度
        return drawable;
    }

    /**
     * Assigned in setTargetRecyclerView; used by the load callback to refresh the rows.
     */
    private RecyclerView.Adapter<LoveTargetHolder> adapter;
    class LoveTargetHolder extends RecyclerView.ViewHolder {
        private TextView name;
        public LoveTargetHolder(@NonNull View itemView) {
            super(itemView);
            // The TextView is the whole row chip: it carries the title, background and click
            // listener.
            name=itemView.findViewById(R.id.lovetargetaty_item_name);
        }
    }

    private void setOkBtnStatus(){
        // True when any item has status 1; called after every selection change and after each
        // load.
        boolean isHaveSelect=false;
        for(int i=0;i<targetItems.size();i++){
            if(targetItems.get(i).getStatus()==1){
                isHaveSelect=true;
            }
        }
        if(isHaveSelect){
            binding.lovetargetatyOkbtn.setTextColor(0xFFB6FF24);
            binding.lovetargetatyOkbtn.setBackground(getRoundRectDrawable(Color.BLACK, Utils.dip2px(this,40)));
        }else{
            binding.lovetargetatyOkbtn.setTextColor(0xFF999999);
            binding.lovetargetatyOkbtn.setBackground(getRoundRectDrawable(Color.WHITE, Utils.dip2px(this,40)));
        }
    }
}
