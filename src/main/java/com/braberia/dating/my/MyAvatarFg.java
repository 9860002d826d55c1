/*
 * Shows the signed-in user's owned avatar frames in a two-column grid and previews the selected
 * frame over the user's photo in the header. Each card lets the user apply a frame that is still
 * valid, or rebuy one that has expired. onResume fetches the coin balance and reloads the list.
 * The adapter's binding code and the click handlers share selectPosition, which decides which card
 * is highlighted and which frame the header shows. A purchase reloads the list from the server.
 * Applying a frame only rewrites the local use flags.
 */
package com.braberia.dating.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MyavatarFgBinding;
import com.braberia.dating.model.Avatar;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.VipPayDialog;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAvatarFg extends BaseFragment<MyavatarFgBinding> {
    /**
     * Page number sent to the server. Every caller sets it to 1 before calling getAvatarList, so
     * each load replaces the list instead of appending to it.
     */
    private int current = 1;
    private RecyclerView.Adapter<MyAvatarHolder> adapter;
    private ArrayList<Avatar> avatars = new ArrayList<>();
    /**
     * Index into avatars of the highlighted card, which is also the frame drawn in the header
     * preview. It is 0 by default and after a purchase, so the first card is previewed whenever
     * the list is not empty.
     */
    private int selectPosition = 0;
    /**
     * Coin balance filled in by getTotalMibi and compared with the price in showBuyDialog. It
     * stays 0 until the response arrives, so any non-zero price takes the top-up branch before
     * then.
     */
    private int totalMibi = 0;


    /**
     * Caches the card's views once per holder so that onBindViewHolder does no lookups when cards
     * are recycled.
     */
    class MyAvatarHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootView;
        private ImageView headtopbg, headbottombg;
        private ImageView vipIcon;//头像显示在上面还是下面 ，价格 ，使用按钮是否置灰，显示剩余几天
        private TextView nameTv, priceTv, usebtn, status;
        private ImageView mibiIcon;


        public MyAvatarHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.myavataritem_rootview);
            headtopbg = view.findViewById(R.id.myavataritem_headtopbg);
            headbottombg = view.findViewById(R.id.myavataritem_headbottombg);
            nameTv = view.findViewById(R.id.myavataritem_name);
            priceTv = view.findViewById(R.id.myavataritem_price);
            usebtn = view.findViewById(R.id.myavataritem_usebtn);
            status = view.findViewById(R.id.myavataritem_status);
            vipIcon = view.findViewById(R.id.myavataritem_vipicon);
            mibiIcon = view.findViewById(R.id.myavataritem_mibiicon);
        }
    }

    /**
     * Loads the user's own photo under the preview frame, then builds the adapter. getAvatarList's
     * callback calls adapter.notifyDataSetChanged, so setRvAdapter must have run before any list
     * response arrives.
     */
    @Override
    public void initView() {
        Glide.with(this).load(SPUtils.getUserInfo().getImage()).into(binding.myavatarfgHeadpic);
        setRvAdapter();
    }


    /**
     * Posts the user id, a page size of 1000 and the current page. It parses each element of the
     * "list" array into an Avatar with Gson, then toggles the empty-state view and rebinds the
     * grid.
     */
    private void getAvatarList() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("size", "1000");
            object.put("current", "" + current);
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.MY_AVATAR, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject object) {
                try {
                    JSONArray jsonArray = object.getJSONArray("list");
                    // Only the first page clears old entries, so a later page would be appended.
                    if (current == 1) {
                        avatars.clear();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Avatar avatar = new Gson().fromJson(jsonArray.get(i).toString(), Avatar.class);
                        avatars.add(avatar);
                    }
                    // The empty background depends on the combined list, not on this response
                    // alone.
                    if (avatars.size() == 0) {
                        binding.myavatarfgNullbg.setVisibility(View.VISIBLE);
                    } else {
                        binding.myavatarfgNullbg.setVisibility(View.GONE);
                    }
                    // A full rebind also redraws the header preview, because onBindViewHolder
                    // draws it when it binds the selected row.
                    adapter.notifyDataSetChanged();


                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String msg, String error) {
            }
        });
    }


    private void setRvAdapter() {
        adapter = new RecyclerView.Adapter<MyAvatarHolder>() {

            @Override
            public MyAvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The view is inflated with no parent, so its size comes from the grid's default
                // layout params rather than from the item layout's own root.
                View view = View.inflate(getActivity(), R.layout.myavatar_itemview, null);

                return new MyAvatarHolder(view);
            }

            @Override
            public void onBindViewHolder(MyAvatarHolder holder, int position) {
                Avatar tempAvatar = avatars.get(position);
                // A position of 1 draws the frame on the layer above the photo, and any other
                // value draws it on the layer below. The unused layer is set INVISIBLE rather than
                // GONE so the card keeps its size.
                if (tempAvatar.getPosition() == 1) {
                    Glide.with(getActivity()).load(tempAvatar.getImage()).into(holder.headtopbg);
                    holder.headtopbg.setVisibility(View.VISIBLE);
                    holder.headbottombg.setVisibility(View.INVISIBLE);
                } else {
                    Glide.with(getActivity()).load(tempAvatar.getImage()).into(holder.headbottombg);
                    holder.headtopbg.setVisibility(View.INVISIBLE);
                    holder.headbottombg.setVisibility(View.VISIBLE);
                }

                holder.nameTv.setText(tempAvatar.getName());
                // Only the exact string "0" counts as free. It hides the coin icon and shows grey
                // text; any other price is shown in black next to the icon.
                if (tempAvatar.getPrice().equals("0")) {
                    holder.mibiIcon.setVisibility(View.GONE);
                    holder.priceTv.setText("免费");
                    holder.priceTv.setTextColor(0xff999999);
                } else {
                    holder.mibiIcon.setVisibility(View.VISIBLE);
                    holder.priceTv.setText(tempAvatar.getPrice());
                    holder.priceTv.setTextColor(0xff000000);
                }

                if (selectPosition == position) {
                    //选中状态
                    holder.rootView.setBackgroundResource(R.drawable.avataritem_select_bg);
                } else {
                    //未选中
                    holder.rootView.setBackgroundResource(0);
                }

                //显示vip
                if (tempAvatar.isVip()) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.vipIcon.setVisibility(View.GONE);
                }

                //显示按钮
                if (tempAvatar.getValidPeriod() == -1) {
                    //已过期
                    holder.status.setText("已过期");
                    //重新购买
                    holder.usebtn.setText("购买");
                    holder.usebtn.setAlpha(1.0f);
                    holder.usebtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showBuyDialog(tempAvatar);
                        }
                    });
                } else {
                    // For example, a validPeriod of 7 shows "剩余7天".
                    holder.status.setText("剩余" + tempAvatar.getValidPeriod() + "天");
                    if (tempAvatar.getUseStatus() == 1) {
                        //当前使用中
                        holder.usebtn.setText("使用中");
                        holder.usebtn.setAlpha(0.2f);
                        // Holders are recycled, so every branch sets its own listener. This empty
                        // listener replaces one left over from an earlier binding, which makes the
                        // dimmed "in use" button do nothing.
                        holder.usebtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    } else {
                        //未使用 直接用
                        holder.usebtn.setText("使用");
                        holder.usebtn.setAlpha(1.0f);
                        holder.usebtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The selection is set before the request, so the rebind in
                                // useAvatar's success callback highlights and previews this card.
                                selectPosition = position;
                                useAvatar(tempAvatar.getId());
                            }
                        });
                    }
                }

                // Tapping a card only changes the preview. The full notify rebinds every card so
                // the old highlight is cleared.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPosition = position;
                        notifyDataSetChanged();
                    }
                });

                // The header preview is drawn only while the selected row is being bound, which
                // depends on RecyclerView binding that row.
                if (selectPosition == position) {
                    if (tempAvatar.getPosition() == 1) {
                        Glide.with(getActivity()).load(tempAvatar.getImage()).into(binding.myavatarfgHeadtopbg);
                        binding.myavatarfgHeadtopbg.setVisibility(View.VISIBLE);
                        binding.myavatarfgHeadbottombg.setVisibility(View.INVISIBLE);
                    } else {
                        Glide.with(getActivity()).load(tempAvatar.getImage()).into(binding.myavatarfgHeadbottombg);
                        binding.myavatarfgHeadtopbg.setVisibility(View.INVISIBLE);
                        binding.myavatarfgHeadbottombg.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public int getItemCount() {
                return avatars.size();
            }
        };

        // Two cards per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.myavatarfgRv.setLayoutManager(manager);
        binding.myavatarfgRv.setAdapter(adapter);
    }


    /**
     * Shows a full-width, non-cancelable dialog whose confirm button leads to one of three
     * outcomes: the VIP purchase dialog, a coin purchase of this frame, or the recharge screen.
     * The cancel and close buttons only dismiss it.
     */
    private void showBuyDialog(Avatar avatar) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_tip, null);
        TextView contentTv = view.findViewById(R.id.dialog_match_content);
        TextView okTv = view.findViewById(R.id.dialog_match_ok);
        TextView cancelTv = view.findViewById(R.id.dialog_match_cancel);
        ImageView closeIv = view.findViewById(R.id.dialog_match_close);
        AlertDialog tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        tipDialog.show();

        // A VIP-only frame for a user without VIP always leads to the VIP purchase dialog,
        // whatever the coin balance.
        if (avatar.isVip() && !SPUtils.getUserInfo().isIsVIP()) {
            //当前头像框是vip头像框 并且用户不是vip
            contentTv.setText("VIP专属头像框，彰显您的独特魅力！");
            okTv.setText("购买");
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();
                    VipPayDialog.show(getActivity(), 0);
                }
            });
        } else {
            // The price string is parsed as a double and compared with the integer balance. For
            // example, a balance of 50 with a price of "30" offers the purchase, while a price of
            // "80" offers a recharge.
            if (totalMibi >= Double.parseDouble(avatar.getPrice())) {
                //够购买的
                contentTv.setText("购买此头像框将消耗" + avatar.getPrice() + "心觅币");
                okTv.setText("确认购买");
                okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipDialog.dismiss();
                        // Purchases use the frame's avatarId, while useAvatar sends the owned
                        // record's id.
                        buyAvatar(avatar.getAvatarId());
                    }
                });
            } else {
                //心觅币不足 去充值
                contentTv.setText("心觅币不足，请充值！");
                okTv.setText("去充值");
                okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipDialog.dismiss();
                        Intent intent = new Intent(getActivity(), MibiPayAty.class);
                        startActivity(intent);
                    }
                });
            }
        }

        cancelTv.setText("取消");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });

        WindowManager.LayoutParams attributes = tipDialog.getWindow().getAttributes();
        // It is applied after show() so the dialog spans the full width.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(attributes);

    }

    /**
     * Refreshes the balance and the list each time the fragment returns, for example after the
     * recharge screen closes. The two requests are independent and may complete in either order.
     */
    @Override
    public void onResume() {
        super.onResume();
        getTotalMibi();
        current = 1;
        getAvatarList();
    }

    private void getTotalMibi() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.USER_INFO, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject object) {
                try {
                    // If "currency" is absent, the previous balance is kept.
                    if (object.has("currency")) {
                        totalMibi = object.getInt("currency");
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String msg, String error) {
            }
        });
    }


    /**
     * Buys the frame by its avatarId. On success it resets the selection and reloads page 1, so
     * the returned list reflects the new validity period.
     */
    private void buyAvatar(String avatarId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("avatarId", avatarId);
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.BUY_AVATAR, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject object) {
                Toast.makeText(getActivity(), "购买成功！", Toast.LENGTH_SHORT).show();
                // Selection goes back to the first card, since positions may shift after the
                // reload.
                selectPosition = 0;
                current = 1;
                getAvatarList();
            }

            @Override
            public void failure(String msg, String error) {
            }
        });
    }

    /**
     * Marks the owned record with this id as in use on the server by sending useStatus "1".
     */
    private void useAvatar(String id) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("useStatus", "1");
            object.put("myAvatarId", id);
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.USE_AVATAR, object.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                Toast.makeText(getActivity(), "使用成功！", Toast.LENGTH_SHORT).show();
                // Mirrors the server change locally without reloading: the record whose id matches
                // gets useStatus 1 and every other record gets 0. As long as ids are unique, at
                // most one card shows "使用中".
                for (int i = 0; i < avatars.size(); i++) {
                    if(avatars.get(i).getId().equals(id)){
                        avatars.get(i).setUseStatus(1);
                    }else{
                        avatars.get(i).setUseStatus(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String msg, String error) {
            }
        });
    }
}
