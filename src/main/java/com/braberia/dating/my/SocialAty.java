/*
 * Lists the user's social-media bindings and routes each row's button to one of two screens. Each
 * time the activity resumes, getSocialList posts the user id, rebuilds the shared socials list
 * from the response's "list" array and refreshes the adapter built once in initViews. Each row is
 * drawn from its AuthType. Status 2 counts as bound: it picks the lit icon and the bound label,
 * and the button opens SocialCodeAty. Every other status opens SocialUploadAty. Both screens
 * receive the item under the extra key "socialMedia".
 */
package com.braberia.dating.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.SocialAtyBinding;
import com.braberia.dating.model.AuthType;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialAty extends BaseActivity<SocialAtyBinding> {

    /**
     * The same instance the adapter reads at bind time. It is only cleared and refilled in the
     * network success callback, which then calls notifyDataSetChanged so the rows redraw.
     */
    private ArrayList<AuthType> socials = new ArrayList<>();
    private RecyclerView.Adapter<SocialViewHolder> adapter;

    /**
     * Icons for rows whose status is not 2, indexed by the item id minus one, so id "1" picks
     * element 0. Both arrays hold five entries, covering ids "1" to "5".
     */
    private int[] imgArray = new int[]{R.mipmap.social_item_img_1, R.mipmap.social_item_img_2, R.mipmap.social_item_img_3,
            R.mipmap.social_item_img_4, R.mipmap.social_item_img_5};
    /**
     * Lit icons used when the item's status is 2, indexed the same way as imgArray.
     */
    private int[] imgLightArray = new int[]{R.mipmap.social_item_img_light_1, R.mipmap.social_item_img_light_2, R.mipmap.social_item_img_light_3,
            R.mipmap.social_item_img_light_4, R.mipmap.social_item_img_light_5};

    @Override
    protected void initViews() {
        binding.socialatyTitlebar.commontitlebarTitle.setText("社交媒体");
        binding.socialatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setSocialRecyclerView();
    }

    /**
     * Loading here rather than in initViews refetches the list on every resume, including on
     * return from the screens the rows open. Statuses are therefore not kept from the first load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSocialList();
    }

    /**
     * Built once. Its methods read socials by position whenever a row binds, so it shows whatever
     * the list holds at that moment.
     */
    private void setSocialRecyclerView() {
        adapter = new RecyclerView.Adapter<SocialViewHolder>() {
            @NonNull
            @Override
            public SocialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = View.inflate(SocialAty.this, R.layout.social_itemview, null);
                return new SocialViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull SocialViewHolder holder, int position) {
                holder.name.setText(socials.get(position).getName());
                // Only status 2 gets the bound label. Statuses 0, 1 and 3 all get the unbound
                // label, even though setItemBtn gives each of them a different button.
                if (socials.get(position).getStatus() == 2) {
                    holder.status.setText("已绑定");
                } else {
                    holder.status.setText("未绑定");
                }
                setItemBtn(holder.btn, socials.get(position).getStatus());
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 2 goes to SocialCodeAty, which shows the item's image. Any other
                        // status goes to SocialUploadAty. The whole AuthType travels as a
                        // Serializable under "socialMedia", the key SocialCodeAty reads back.
                        if (socials.get(position).getStatus() == 2) {
                            Intent intent = new Intent(SocialAty.this, SocialCodeAty.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("socialMedia", socials.get(position));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SocialAty.this, SocialUploadAty.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("socialMedia", socials.get(position));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
                // The id is compared as a string. Ids "1" to "5" map to array indexes 0 to 4, with
                // the lit icon when the status is 2. Any other id matches no case and leaves the
                // recycled ImageView showing whatever image it held before.
                switch (socials.get(position).getId()) {
                    case "1":
                        if (socials.get(position).getStatus() == 2) {
                            holder.img.setImageResource(imgLightArray[0]);
                        } else {
                            holder.img.setImageResource(imgArray[0]);
                        }
                        break;
                    case "2":
                        if (socials.get(position).getStatus() == 2) {
                            holder.img.setImageResource(imgLightArray[1]);
                        } else {
                            holder.img.setImageResource(imgArray[1]);
                        }
                        break;
                    case "3":
                        if (socials.get(position).getStatus() == 2) {
                            holder.img.setImageResource(imgLightArray[2]);
                        } else {
                            holder.img.setImageResource(imgArray[2]);
                        }
                        break;
                    case "4":
                        if (socials.get(position).getStatus() == 2) {
                            holder.img.setImageResource(imgLightArray[3]);
                        } else {
                            holder.img.setImageResource(imgArray[3]);
                        }
                        break;
                    case "5":
                        if (socials.get(position).getStatus() == 2) {
                            holder.img.setImageResource(imgLightArray[4]);
                        } else {
                            holder.img.setImageResource(imgArray[4]);
                        }
                        break;
                }
            }

            @Override
            public int getItemCount() {
                return socials.size();
            }
        };
        // Vertical list, one row per item in socials.
        binding.socialatyRv.setLayoutManager(new LinearLayoutManager(this));
        binding.socialatyRv.setAdapter(adapter);
    }

    /**
     * Sends {"userId": ...} to Constant.SOCIAL_LIST. If the JSON put throws, the exception is
     * swallowed and the body goes out without the id. The failure callback does nothing, so the
     * list and screen stay as they were.
     */
    private void getSocialList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
        }
        XMHTTP.jsonPost(Constant.SOCIAL_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject object) {
                // Cleared before parsing. A response without a "list" array leaves the list empty.
                // An element that fails part way stops the loop, keeping the items already added.
                socials.clear();
                try {
                    JSONArray jsonArray = object.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is turned back into a JSON string and mapped by Gson onto
                        // AuthType's fields.
                        socials.add(new Gson().fromJson(jsonArray.get(i).toString(), AuthType.class));
                    }
                } catch (JSONException e) {
                }
                // Sits outside the try, so the rows redraw even when parsing stopped early.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String msg, String code) {

            }
        });
    }

    /**
     * Styles the row button by status: 0 is to bind, 1 is under review, 2 is view and 3 is review
     * failed. Any other status keeps the defaults: empty text, fully transparent text colour, a
     * white fill and a white stroke.
     */
    private void setItemBtn(TextView btn, int status) {
        String txt = "";
        int txtColor = Color.parseColor("#00FFFFFF");
        int strokeColor = Color.WHITE;
        int bgColor = Color.parseColor("#FFFFFF");
        switch (status) {
            case 0:
                txt = "去绑定";
                txtColor = Color.parseColor("#000000");
                strokeColor = Color.parseColor("#000000");
                bgColor = Color.parseColor("#00000000");
                break;
            case 1:
                txt = "审核中";
                txtColor = Color.parseColor("#999999");
                strokeColor = Color.parseColor("#999999");
                bgColor = Color.parseColor("#00000000");
                break;
            // A bound row gets a solid black pill with bright green text. Statuses 0, 1 and 3 get
            // a transparent fill with a coloured outline and matching text.
            case 2:
                txt = "点击查看";
                txtColor = Color.parseColor("#b6ff24");
                strokeColor = Color.parseColor("#000000");
                bgColor = Color.parseColor("#FF000000");
                break;
            case 3:
                txt = "审核失败";
                txtColor = Color.parseColor("#f13d12");
                strokeColor = Color.parseColor("#f13d12");
                bgColor = Color.parseColor("#00000000");
                break;
        }
        // A new drawable is made per bind. The 1dp stroke and 40dp corner radius go through
        // Utils.dip2px so they scale with screen density.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(bgColor);
        background.setStroke(Utils.dip2px(this, 1), strokeColor);
        background.setCornerRadius(Utils.dip2px(this, 40));
        btn.setBackground(background);
        btn.setTextColor(txtColor);
        btn.setText(txt);
    }

    /**
     * Looks up the row's four views once when the row is inflated, so each bind reuses them.
     */
    class SocialViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView name, status, btn;

        public SocialViewHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.social_item_img);
            name = itemView.findViewById(R.id.social_item_name);
            status = itemView.findViewById(R.id.social_item_status);
            btn = itemView.findViewById(R.id.social_item_btn);
        }

    }

}
