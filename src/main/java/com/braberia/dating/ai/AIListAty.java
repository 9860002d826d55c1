package com.braberia.dating.ai;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.AilistAtyBinding;
import com.braberia.dating.databinding.AilistItemViewBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.QQADUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All AI roles, each opening its chat, with the user's token balance and a rewarded video that
 * earns more tokens.
 */
public class AIListAty extends BaseActivity<AilistAtyBinding> {

    private final ArrayList<AIRole> roles = new ArrayList<>();
    private RecyclerView.Adapter<AIRoleHolder> adapter;

    @Override
    protected void initViews() {
        binding.ailistatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ailistatyPlayad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QQADUtils.ShowRewardVideoAD(AIListAty.this, new QQADUtils.QQADCallback() {
                    @Override
                    public void onComplete() {
                        addTokens();
                    }

                    @Override
                    public void onClose() {

                    }
                });
            }
        });
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance changes while chatting, so the list is read again whenever the screen
        // comes back.
        getAIRoles();
    }

    private void initRecyclerView() {
        adapter = new RecyclerView.Adapter<AIRoleHolder>() {
            @NonNull
            @Override
            public AIRoleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new AIRoleHolder(AilistItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull AIRoleHolder holder, int position) {
                AIRole role = roles.get(position);
                holder.binding.ailistItemvewName.setText(role.getName());
                holder.binding.ailistItemvewDesc.setText(role.getSlogan());
                Glide.with(AIListAty.this).load(role.getImage()).into(holder.binding.ailistItemvewPic);
                View.OnClickListener openChat = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AIListAty.this, AIDialogueAty.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("airole", role);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                };
                holder.binding.ailistItemvewStart.setOnClickListener(openChat);
                holder.binding.getRoot().setOnClickListener(openChat);
            }

            @Override
            public int getItemCount() {
                return roles.size();
            }
        };
        binding.ailistatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.ailistatyRecyclerView.setAdapter(adapter);
    }

    private void getAIRoles() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.AI_ROLES, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                roles.clear();
                try {
                    JSONArray list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        roles.add(new Gson().fromJson(list.get(i).toString(), AIRole.class));
                    }
                    binding.ailistatyTokentip.setText("tokens余额：" + data.getString("balance") + "，历史消耗：" + data.getString("cost"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    //看完激励视频，领取 tokens
    private void addTokens() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.PLAY_AD_SUCCESS, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                getAIRoles();
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    static class AIRoleHolder extends RecyclerView.ViewHolder {
        final AilistItemViewBinding binding;

        AIRoleHolder(AilistItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
