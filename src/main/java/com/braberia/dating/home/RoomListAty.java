/*
 * Lists video call scenes fetched from the server and, when one is tapped, opens the call screen
 * with a chosen partner in that scene. The partner's id, name and image come in as intent extras
 * and are passed on unchanged to CallRoomAty, together with the tapped scene's background image
 * and name. initRecyclerView must run before getRoomList, because the network callback calls
 * notifyDataSetChanged on the adapter it creates. A tap goes through CallCheck.newCheck with the
 * partner id, and only its onSuccess path opens the next screen. The class also builds a dialog
 * that offers a VIP purchase.
 */
package com.braberia.dating.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.RoomlistAtyBinding;
import com.braberia.dating.model.CallRoom;
import com.braberia.dating.other.Constant;
import com.braberia.dating.ui.VipPayDialog;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：情景选择页
 */
public class RoomListAty extends BaseActivity<RoomlistAtyBinding> {

    /**
     * Partner fields are read once from the intent and only forwarded as extras; each is null if
     * the launching screen omitted it.
     */
    private String helpUserId;
    private String helpUserName;
    private String helpUserImage;

    /**
     * Backing list shared by the adapter and the network callback. The callback refills this same
     * object in place, so the adapter never needs a new reference.
     */
    private ArrayList<CallRoom> rooms = new ArrayList<>();
    private RecyclerView.Adapter<RoomListHolder> adapter;

    @Override
    protected void initViews() {
        binding.roomlistatyTitlebar.commontitlebarTitle.setText("视频场景选择");
        helpUserId = getIntent().getStringExtra("helpUserId");
        helpUserName = getIntent().getStringExtra("helpUserName");
        helpUserImage = getIntent().getStringExtra("helpUserImage");
        binding.roomlistatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomListAty.this.finish();
            }
        });
        initRecyclerView();
        getRoomList();
    }

    /**
     * Posts the current user id and fills rooms from the "list" array of the response. The list is
     * cleared before parsing, so calling this again replaces the scenes rather than appending
     * them. A missing "list" key throws an unchecked exception from inside the callback. On
     * failure the list keeps its previous contents.
     */
    private void getRoomList(){
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.CALL_ROOM_LIST, params.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                rooms.clear();
                try {
                    JSONArray array = data.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element is turned back into JSON text and mapped by Gson onto
                        // CallRoom, one object per element.
                        CallRoom room = new Gson().fromJson(array.get(i).toString(), CallRoom.class);
                        rooms.add(room);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // A full refresh is used because the clear and refill can change both the size and
                // the contents of the list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String error, String msg) {

            }
        });
    }

    /**
     * Rows are stacked vertically. Each row shows the scene name, its description after a fixed
     * label, and its icon loaded by Glide.
     */
    private void initRecyclerView() {
        adapter = new RecyclerView.Adapter<RoomListHolder>() {
            @NonNull
            @Override
            public RoomListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View v = LayoutInflater.from(RoomListAty.this).inflate(R.layout.roomlist_item, viewGroup, false);
                RoomListHolder holder = new RoomListHolder(v);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RoomListHolder viewHolder, int i) {
                viewHolder.name.setText(rooms.get(i).getName());
                viewHolder.desc.setText("场景描述："+rooms.get(i).getDescription());
                Glide.with(RoomListAty.this).load(rooms.get(i).getIcon()).into(viewHolder.pic);
                // The row listener is replaced on every bind, so a recycled row always acts on the
                // position it was last bound to.
                viewHolder.rootll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The call screen starts only from onSuccess; any other outcome of the
                        // check is handled by CallCheck itself.
                        CallCheck.newCheck(RoomListAty.this, helpUserId, new CallCheck.CheckCallback() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(RoomListAty.this, CallRoomAty.class);
                                intent.putExtra("helpUserId", helpUserId);
                                intent.putExtra("helpUserName", helpUserName);
                                // Only the scene's image and name are forwarded, not the icon
                                // shown in the row. They are read from rooms when the check
                                // succeeds.
                                intent.putExtra("backgroundImg", rooms.get(i).getImage());
                                intent.putExtra("title", rooms.get(i).getName());
                                intent.putExtra("helpUserImage", helpUserImage);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rooms.size();
            }
        };
        binding.roomlistatyRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.roomlistatyRecyclerview.setAdapter(adapter);
    }

    /**
     * Holds the four views of roomlist_item so binding does not look them up again; rootll is the
     * tap target for the whole row.
     */
    class RoomListHolder extends RecyclerView.ViewHolder {
        private TextView name,desc;
        private ImageView pic;
        private LinearLayout rootll;
        public RoomListHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.roomlistitem_name);
            pic = itemView.findViewById(R.id.roomlistitem_pic);
            rootll = itemView.findViewById(R.id.roomlistitem_rootll);
            desc = itemView.findViewById(R.id.roomlistitem_desc);
        }
    }

    /**
     * Builds a tip dialog that cannot be cancelled by back or an outside touch and has buy, cancel
     * and close controls. Buy dismisses it and opens VipPayDialog with 0, while cancel and close
     * only dismiss it.
     */
    private void showVipPayDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(RoomListAty.this, R.style.TipDialog);
        View view1 = LayoutInflater.from(RoomListAty.this).inflate(R.layout.dialog_match_tip, null);
        TextView content = view1.findViewById(R.id.dialog_match_content);
        TextView ok = view1.findViewById(R.id.dialog_match_ok);
        TextView cancel = view1.findViewById(R.id.dialog_match_cancel);
        ImageView close = view1.findViewById(R.id.dialog_match_close);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(view1);
        // The texts and listeners are set after show on the same inflated views, so they still
        // take effect in the visible dialog.
        dialog.show();
        content.setText("购买VIP，畅享视频通话，拉近心灵距离！");
        ok.setText("购买");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                VipPayDialog.show(RoomListAty.this, 0);
            }
        });
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Stretches the dialog window to the full screen width after it has been shown.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
    }

}
