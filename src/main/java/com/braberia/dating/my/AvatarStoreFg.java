/*
 * Shows a four-column grid of avatar frames, previews the selected frame around the user's own
 * head picture, and lets the user use a free frame or buy a paid one. getAvatarList fills the
 * shared avatars list, and the adapter draws from it and from selectPosition. Binding the selected
 * row also updates the large preview and the buy button label. The buy button sends a free frame
 * straight to buyAvatar and opens showBuyDialog for a paid one; the dialog weighs VIP status and
 * totalMibi, which onResume refreshes. A successful purchase moves the host SetAvatarAty to page
 * 1.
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
import com.braberia.dating.databinding.AvatarstoreFgBinding;
import com.braberia.dating.model.Avatar;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.VipPayDialog;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AvatarStoreFg extends BaseFragment<AvatarstoreFgBinding> {

    private RecyclerView.Adapter<AvatarStoreHolder> adapter;

    /**
     * Page number sent to the server. Nothing here changes it, so every load is page 1 and
     * replaces the list.
     */
    private int current = 1;
    private ArrayList<Avatar> avatars = new ArrayList<>();
    /**
     * Index into avatars of the highlighted frame. It starts at 0, so the first frame is
     * preselected once data arrives. The click handler's range check covers an empty list.
     */
    private int selectPosition = 0;
    /**
     * Currency balance from the user info response. It stays 0 until that response arrives, so
     * every paid frame counts as unaffordable before then.
     */
    private int totalMibi = 0;

    @Override
    public void initView() {
        Glide.with(this).load(SPUtils.getUserInfo().getImage()).into(binding.avatarstorefgHeadpic);

        setRvAdapter();

        getAvatarList();

        binding.avatarstorefgBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "购买的点击", null);
                // -1 is never assigned in this class. The size check is what catches a tap before
                // the list has loaded or when it is empty.
                if (selectPosition == -1 || selectPosition >= avatars.size()) {
                    Toast.makeText(getActivity(), "请选择要购买或使用的头像框！", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the exact string "0" counts as free. A free frame goes through the
                    // purchase endpoint with the "use" message instead of opening the dialog.
                    if (avatars.get(selectPosition).getPrice().equals("0")) {
                        buyAvatar(avatars.get(selectPosition).getId(), "使用成功！");
                    } else {
                        showBuyDialog();
                    }
                }
            }
        });
    }

    private void getAvatarList() {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("userId", SPUtils.getUserId());
            // Asks for up to 1000 items on one page, so the whole catalogue arrives in one
            // request.
            jsonParams.put("size", "1000");
            jsonParams.put("current", "" + current);
        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(Constant.AVATAR_STORE, jsonParams.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                try {
                    JSONArray dataArray = data.getJSONArray("list");
                    // Items are parsed into a temporary list first. A JSONException partway
                    // through leaves avatars and the grid as they were.
                    ArrayList<Avatar> loaded = new ArrayList<>();

                    for (int i = 0; i < dataArray.length(); i++) {
                        Avatar item = new Gson().fromJson(dataArray.get(i).toString(), Avatar.class);

                        loaded.add(item);
                    }

                    if (current == 1) {
                        avatars.clear();
                    }
                    avatars.addAll(loaded);
                    // The empty-state background shows only when the merged list ends up with no
                    // items.
                    if (avatars.size() == 0) {
                        binding.avatarstorefgNullbg.setVisibility(View.VISIBLE);
                    } else {
                        binding.avatarstorefgNullbg.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String error_code, String msg) {

            }
        });
    }


    /**
     * Caches the item's views once per inflated row so binding does no lookups. rootView carries
     * both the selection background and the click listener.
     */
    class AvatarStoreHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootView;
        private ImageView headtopbg;
        private ImageView headbottombg;
        private TextView nameTv;
        private TextView priceTv;
        private ImageView vipIcon;
        private ImageView mibiIcon;

        public AvatarStoreHolder(View view) {
            super(view);

            rootView = (LinearLayout) view.findViewById(R.id.avatarstoreitem_rootview);

            headtopbg = (ImageView) view.findViewById(R.id.avatarstoreitem_headtopbg);
            headbottombg = (ImageView) view.findViewById(R.id.avatarstoreitem_headbottombg);

            nameTv = (TextView) view.findViewById(R.id.avatarstoreitem_name);
            priceTv = (TextView) view.findViewById(R.id.avatarstoreitem_price);
            vipIcon = (ImageView) view.findViewById(R.id.avatarstoreitem_vipicon);
            mibiIcon = (ImageView) view.findViewById(R.id.avatarstoreitem_mibiicon);
        }
    }


    private void setRvAdapter() {
        adapter = new RecyclerView.Adapter<AvatarStoreHolder>() {
            @Override
            public AvatarStoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(getActivity(), R.layout.avatarstore_itemview, null);

                AvatarStoreHolder holder = new AvatarStoreHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(AvatarStoreHolder holder, final int position) {
                final Avatar avatarBean = avatars.get(position);

                // Frames whose position value is 1 draw in the upper overlay; any other value uses
                // the lower one. The unused overlay is set INVISIBLE rather than GONE, so it keeps
                // its space.
                if (avatarBean.getPosition() == 1) {
                    Glide.with(getActivity()).load(avatarBean.getImage()).into(holder.headtopbg);
                    holder.headtopbg.setVisibility(View.VISIBLE);
                    holder.headbottombg.setVisibility(View.INVISIBLE);
                } else {
                    Glide.with(getActivity()).load(avatarBean.getImage()).into(holder.headbottombg);
                    holder.headtopbg.setVisibility(View.INVISIBLE);
                    holder.headbottombg.setVisibility(View.VISIBLE);
                }

                holder.nameTv.setText(avatarBean.getName());

                // Free items hide the currency icon and show grey "free" text. Paid items show the
                // raw price string in black.
                if (avatarBean.getPrice().equals("0")) {
                    holder.mibiIcon.setVisibility(View.GONE);
                    holder.priceTv.setText("免费");
                    holder.priceTv.setTextColor(0xff999999);
                } else {
                    holder.mibiIcon.setVisibility(View.VISIBLE);
                    holder.priceTv.setText(avatarBean.getPrice());
                    holder.priceTv.setTextColor(0xff000000);
                }

                // Recycled holders may carry another row's highlight, so the else branch clears it
                // with resource 0.
                if (selectPosition == position) {
                    holder.rootView.setBackgroundResource(R.drawable.avataritem_select_bg);
                } else {
                    holder.rootView.setBackgroundResource(0);
                }

                if (avatarBean.isVip()) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.vipIcon.setVisibility(View.GONE);
                }

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the bound position and rebinds every row. The old highlight is
                        // cleared, and the new row's bind reaches the preview block below.
                        selectPosition = position;
                        notifyDataSetChanged();
                    }
                });

                // The header preview and button label change only while the selected row is being
                // bound. They follow the selection after notifyDataSetChanged, and the first item
                // sets them on the first load.
                if (selectPosition == position) {
                    if (avatarBean.getPosition() == 1) {
                        Glide.with(getActivity()).load(avatarBean.getImage()).into(binding.avatarstorefgHeadtopbg);
                        binding.avatarstorefgHeadtopbg.setVisibility(View.VISIBLE);
                        binding.avatarstorefgHeadbottombg.setVisibility(View.INVISIBLE);
                    } else {
                        Glide.with(getActivity()).load(avatarBean.getImage()).into(binding.avatarstorefgHeadbottombg);
                        binding.avatarstorefgHeadtopbg.setVisibility(View.INVISIBLE);
                        binding.avatarstorefgHeadbottombg.setVisibility(View.VISIBLE);
                    }

                    if (avatarBean.getPrice().equals("0")) {
                        binding.avatarstorefgBuy.setText("使用");
                    } else {
                        binding.avatarstorefgBuy.setText("购买");
                    }
                }
            }

            @Override
            public int getItemCount() {
                return avatars.size();
            }
        };

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        binding.avatarstorefgRv.setLayoutManager(manager);
        binding.avatarstorefgRv.setAdapter(adapter);
    }

    private void showBuyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_tip, null);
        final TextView contentTv = (TextView) view.findViewById(R.id.dialog_match_content);
        final TextView sure = (TextView) view.findViewById(R.id.dialog_match_ok);
        final TextView cancel = (TextView) view.findViewById(R.id.dialog_match_cancel);
        ImageView close = (ImageView) view.findViewById(R.id.dialog_match_close);
        // The dialog cannot be dismissed by back or an outside tap. It closes only through the
        // confirm, cancel and close views.
        final AlertDialog tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        tipDialog.show();

        // Three outcomes: a VIP-only frame for a non-VIP user leads to the VIP payment dialog;
        // otherwise the balance is compared with the parsed price. With totalMibi 50, a price of
        // "30" gives 50 >= 30.0 and a purchase confirmation, while "80" leads to the recharge
        // screen.
        if (avatars.get(selectPosition).isVip() && !SPUtils.getUserInfo().isIsVIP()) {
            contentTv.setText("VIP专属头像框，彰显您的独特魅力！");
            sure.setText("购买");
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    VipPayDialog.show(getActivity(), 0);
                }
            });
        } else if (totalMibi >= Double.parseDouble(avatars.get(selectPosition).getPrice())) {
            contentTv.setText("购买此头像框将消耗" + avatars.get(selectPosition).getPrice() + "心觅币");
            sure.setText("确认购买");
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    // Reads selectPosition when the confirm button is tapped, not when the dialog
                    // opened.
                    buyAvatar(avatars.get(selectPosition).getId(), "购买成功！");
                }
            });
        } else {
            contentTv.setText("心觅币不足，请充值！");
            sure.setText("去充值");
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    Intent intent = new Intent(getActivity(), MibiPayAty.class);
                    startActivity(intent);
                }
            });
        }

        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        // Width is widened after show(), once the dialog's window exists, so the dialog spans the
        // full screen width.
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The balance is refetched on every resume, so returning from the recharge screen updates
        // what showBuyDialog compares against.
        getTotalMibi();
    }

    private void getTotalMibi() {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(Constant.USER_INFO, jsonParams.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                try {
                    // Without a currency key, the previous balance is kept.
                    if (data.has("currency"))
                        totalMibi = data.getInt("currency");
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String error_code, String msg) {
            }
        });
    }

    private void buyAvatar(String avatarId, final String tipStr) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("userId", SPUtils.getUserId());
            jsonParams.put("avatarId", avatarId);
        } catch (JSONException e) {
        }

        XMHTTP.jsonPost(Constant.BUY_AVATAR, jsonParams.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // The response can arrive after the fragment has left its activity. Without this
                // check, the toast and the cast below would have no activity to use.
                if (getActivity() == null) {
                    return;
                }
                // Shows the caller's message, then casts the host to SetAvatarAty and switches it
                // to page 1, so this fragment must live inside that activity.
                Toast.makeText(getActivity(), tipStr, Toast.LENGTH_SHORT).show();

                ((SetAvatarAty)getActivity()).changePager(1);
            }

            @Override
            public void failure(String error_code, String msg) {
            }
        });
    }
}
