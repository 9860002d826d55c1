/*
 * Shows the signed-in user's meeting requests as a paged, refreshable list, and lets the user
 * cancel or confirm a request against the server. initView registers a broadcast receiver, builds
 * the adapter, and requests page 1. Pull-to-refresh and the broadcast reset pageNumber to 1, and
 * load-more advances it; each then calls getHelps, which posts the page and merges the response
 * into the shared helps list. Rows are drawn by a status switch in onBindViewHolder. The cancel
 * and finish buttons post to the server, and on success they patch the matching helps entry by
 * meetId and rebind only that row.
 */
package com.braberia.dating.my;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MyhelpFgBinding;
import com.braberia.dating.model.MyHelp;
import com.braberia.dating.other.Constant;
import com.braberia.dating.store.EvaluationAty;
import com.braberia.dating.store.StoreDetailAty;
import com.braberia.dating.utils.SPUtils;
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

/**
 * Uses the inherited binding for the refresh layout, the recycler and the empty view. Its setup
 * runs from initView, and its receiver registration ends in onDestroy.
 */
public class MyHelpFragment extends BaseFragment<MyhelpFgBinding> {
    /**
     * Created in initAdapter. Both getHelps and the per-row action callbacks notify it, so it must
     * exist before any server response arrives.
     */
    private RecyclerView.Adapter<MyHelpFgHolder> adapter;
    /**
     * Backing list for the adapter, where an index equals the adapter position. A page-1 response
     * replaces its contents, later pages append to it, and the cancel and finish callbacks mutate
     * single entries in place.
     */
    private ArrayList<MyHelp> helps = new ArrayList<>();
    /**
     * One-based page number for the next request. Refresh and the broadcast set it to 1, load-more
     * increments it before fetching, and a failed later page steps it back.
     */
    private int pageNumber = 1;

    /**
     * Any intent matching the filter reloads the list from page 1, which has the same effect as
     * pulling to refresh.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pageNumber = 1;
            getHelps();
        }
    };

    @Override
    public void initView() {
        // The adapter is built before the first fetch because the success callback calls
        // adapter.notifyDataSetChanged.
        registerRefreshReceiver();
        initAdapter();
        getHelps();
    }

    //注册刷新广播
    private void registerRefreshReceiver() {
        // Only broadcasts carrying exactly this action string reach the receiver.
        IntentFilter intentFilter = new IntentFilter("com.braberia.dating.myhelp.refresh");
        // From API 33 the registration can state whether the receiver is exported.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app; older
        // versions use the plain registration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(getActivity(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the registration made on the activity in registerRefreshReceiver, so the
        // activity stops delivering broadcasts to this fragment's receiver.
        getActivity().unregisterReceiver(receiver);
    }

    private void initAdapter() {
        // Refresh resets to page 1. Because the request is then made with requestPage 1, the
        // success callback clears helps before adding the new rows.
        binding.myhelpfgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                getHelps();
            }
        });
        // The page is advanced before the request. For example, with pages 1 and 2 loaded, page 3
        // is requested; if it fails, the failure callback sets pageNumber back to 2.
        binding.myhelpfgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                getHelps();
            }
        });
        // The adapter reads helps directly. Its item count is the list size, and each row is
        // rebuilt entirely on every bind.
        adapter = new RecyclerView.Adapter<MyHelpFgHolder>() {
            @NonNull
            @Override
            public MyHelpFgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myhelp_item, parent, false);
                return new MyHelpFgHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MyHelpFgHolder holder, int position) {
                // The position maps straight into helps because notifications are always issued
                // with helps indexes.
                MyHelp myHelp = helps.get(position);
                // The creation time is in epoch milliseconds and is formatted by timeFormat with
                // the pattern shown.
                holder.time.setText("发起时间：" + timeFormat(myHelp.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
                //1待安排/2待到店/3已到店/4待确认/5已完成/6已取消
                switch (myHelp.getStatus()) {
                    // Only the cancel button and the store section container are shown.
                    // Appointment details and the info block are hidden, since no store or time is
                    // displayed in this state.
                    case "1":
                        //待安排
                        holder.status.setText("待安排");
                        holder.status.setTextColor(0xFFFF9900);
                        holder.cancelbtn.setVisibility(View.VISIBLE);
                        holder.helpTime.setVisibility(View.GONE);
                        holder.helpStore.setVisibility(View.GONE);
                        holder.storePhone.setVisibility(View.GONE);
                        holder.reachTime.setVisibility(View.GONE);
                        holder.finishTime.setVisibility(View.GONE);
                        holder.cancelTime.setVisibility(View.GONE);
                        holder.cancelReason.setVisibility(View.GONE);
                        holder.finishbtn.setVisibility(View.GONE);
                        holder.storeInfobtn.setVisibility(View.GONE);
                        holder.evaluationbtn.setVisibility(View.GONE);
                        holder.infoll.setVisibility(View.GONE);
                        holder.storeInfoll.setVisibility(View.VISIBLE);
                        break;
                    // Adds the appointment time, store name, store phone and the store-info
                    // button, and removes the cancel button.
                    case "2":
                        //待到店
                        holder.status.setText("待到店");
                        holder.status.setTextColor(0xFFFF9900);
                        holder.cancelbtn.setVisibility(View.GONE);
                        holder.helpTime.setVisibility(View.VISIBLE);
                        holder.helpStore.setVisibility(View.VISIBLE);
                        holder.storePhone.setVisibility(View.VISIBLE);
                        holder.reachTime.setVisibility(View.GONE);
                        holder.finishTime.setVisibility(View.GONE);
                        holder.cancelTime.setVisibility(View.GONE);
                        holder.cancelReason.setVisibility(View.GONE);
                        holder.finishbtn.setVisibility(View.GONE);
                        holder.storeInfobtn.setVisibility(View.VISIBLE);
                        holder.evaluationbtn.setVisibility(View.GONE);
                        holder.helpTime.setText("约见时间：" + timeFormat(myHelp.getAppointmentTime(), "yyyy年MM月dd日 HH:mm"));
                        holder.helpStore.setText("约见门店：" + myHelp.getStoreName());
                        holder.storePhone.setText("门店电话：" + myHelp.getStorePhone());
                        holder.infoll.setVisibility(View.VISIBLE);
                        holder.storeInfoll.setVisibility(View.VISIBLE);
                        break;
                    // Same as status "2", plus the arrival-time line.
                    case "3":
                        //已到店
                        holder.status.setText("已到店");
                        holder.status.setTextColor(0xFFFF9900);
                        holder.cancelbtn.setVisibility(View.GONE);
                        holder.helpTime.setVisibility(View.VISIBLE);
                        holder.helpStore.setVisibility(View.VISIBLE);
                        holder.storePhone.setVisibility(View.VISIBLE);
                        holder.reachTime.setVisibility(View.VISIBLE);
                        holder.finishTime.setVisibility(View.GONE);
                        holder.cancelTime.setVisibility(View.GONE);
                        holder.cancelReason.setVisibility(View.GONE);
                        holder.finishbtn.setVisibility(View.GONE);
                        holder.storeInfobtn.setVisibility(View.VISIBLE);
                        holder.evaluationbtn.setVisibility(View.GONE);
                        holder.helpTime.setText("约见时间：" + timeFormat(myHelp.getAppointmentTime(), "yyyy年MM月dd日 HH:mm"));
                        holder.helpStore.setText("约见门店：" + myHelp.getStoreName());
                        holder.storePhone.setText("门店电话：" + myHelp.getStorePhone());
                        holder.reachTime.setText("到店时间：" + timeFormat(myHelp.getArrivalTime(), "yyyy年MM月dd日 HH:mm"));
                        holder.infoll.setVisibility(View.VISIBLE);
                        holder.storeInfoll.setVisibility(View.VISIBLE);
                        break;
                    // Same as status "3", plus the finish button. This is the only status in which
                    // helpSubmit can be triggered from a row.
                    case "4":
                        //待确认
                        holder.status.setText("待确认");
                        holder.status.setTextColor(0xFFFF9900);
                        holder.cancelbtn.setVisibility(View.GONE);
                        holder.helpTime.setVisibility(View.VISIBLE);
                        holder.helpStore.setVisibility(View.VISIBLE);
                        holder.storePhone.setVisibility(View.VISIBLE);
                        holder.reachTime.setVisibility(View.VISIBLE);
                        holder.finishTime.setVisibility(View.GONE);
                        holder.cancelTime.setVisibility(View.GONE);
                        holder.cancelReason.setVisibility(View.GONE);
                        holder.finishbtn.setVisibility(View.VISIBLE);
                        holder.storeInfobtn.setVisibility(View.VISIBLE);
                        holder.evaluationbtn.setVisibility(View.GONE);
                        holder.helpTime.setText("约见时间：" + timeFormat(myHelp.getAppointmentTime(), "yyyy年MM月dd日 HH:mm"));
                        holder.helpStore.setText("约见门店：" + myHelp.getStoreName());
                        holder.storePhone.setText("门店电话：" + myHelp.getStorePhone());
                        holder.reachTime.setText("到店时间：" + timeFormat(myHelp.getArrivalTime(), "yyyy年MM月dd日 HH:mm"));
                        holder.infoll.setVisibility(View.VISIBLE);
                        holder.storeInfoll.setVisibility(View.VISIBLE);
                        break;
                    // Adds the completion-time line and the evaluation button, and hides the
                    // finish button again. helpSubmit's local update moves a row into this case.
                    case "5":
                        //已完成
                        holder.status.setText("已完成");
                        holder.status.setTextColor(0xFFFF9900);
                        holder.cancelbtn.setVisibility(View.GONE);
                        holder.helpTime.setVisibility(View.VISIBLE);
                        holder.helpStore.setVisibility(View.VISIBLE);
                        holder.storePhone.setVisibility(View.VISIBLE);
                        holder.reachTime.setVisibility(View.VISIBLE);
                        holder.finishTime.setVisibility(View.VISIBLE);
                        holder.cancelTime.setVisibility(View.GONE);
                        holder.cancelReason.setVisibility(View.GONE);
                        holder.finishbtn.setVisibility(View.GONE);
                        holder.storeInfobtn.setVisibility(View.VISIBLE);
                        holder.evaluationbtn.setVisibility(View.VISIBLE);
                        holder.helpTime.setText("约见时间：" + timeFormat(myHelp.getAppointmentTime(), "yyyy年MM月dd日 HH:mm"));
                        holder.helpStore.setText("约见门店：" + myHelp.getStoreName());
                        holder.storePhone.setText("门店电话：" + myHelp.getStorePhone());
                        holder.reachTime.setText("到店时间：" + timeFormat(myHelp.getArrivalTime(), "yyyy年MM月dd日 HH:mm"));
                        holder.finishTime.setText("完成时间：" + timeFormat(myHelp.getCompletionTime(), "yyyy年MM月dd日 HH:mm"));
                        holder.infoll.setVisibility(View.VISIBLE);
                        holder.storeInfoll.setVisibility(View.VISIBLE);
                        break;
                    // Uses a separate grey text colour and hides all appointment lines and the
                    // store section. It shows only the cancellation time and reason, and
                    // cancelHelp's local update lands here.
                    case "6":
                        //已取消
                        holder.status.setText("已取消");
                        holder.status.setTextColor(0xFF999999);
                        holder.cancelbtn.setVisibility(View.GONE);
                        holder.helpTime.setVisibility(View.GONE);
                        holder.helpStore.setVisibility(View.GONE);
                        holder.storePhone.setVisibility(View.GONE);
                        holder.reachTime.setVisibility(View.GONE);
                        holder.finishTime.setVisibility(View.GONE);
                        holder.cancelTime.setVisibility(View.VISIBLE);
                        holder.cancelReason.setVisibility(View.VISIBLE);
                        holder.finishbtn.setVisibility(View.GONE);
                        holder.storeInfobtn.setVisibility(View.GONE);
                        holder.evaluationbtn.setVisibility(View.GONE);
                        holder.cancelTime.setText("取消时间：" + timeFormat(myHelp.getCancellationTime(), "yyyy年MM月dd日 HH:mm"));
                        holder.cancelReason.setText("取消原因：" + myHelp.getCancellationReason());
                        holder.infoll.setVisibility(View.VISIBLE);
                        holder.storeInfoll.setVisibility(View.GONE);
                        break;
                }

                // Listeners are reassigned on every bind, so a recycled holder never keeps the
                // previous row's handler. Each listener captures this bind's myHelp.
                holder.cancelbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position is captured at bind time. The cancel and finish
                        // callbacks look the row up again by meetId when the server responds.
                        showCancelDialog(myHelp.getMeetId(), position);
                    }
                });

                holder.finishbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helpSubmit(myHelp.getMeetId(), position);
                    }
                });

                // The evaluation screen receives the store id under the extra key "storeid". The
                // store detail screen below uses "storeId", so each key has to match what its
                // receiving activity reads.
                holder.evaluationbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去评价
                        Intent intent = new Intent(getActivity(), EvaluationAty.class);
                        intent.putExtra("storeid", myHelp.getStoreId());
                        startActivity(intent);
                    }
                });

                holder.storeInfobtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去门店详情
                        Intent intent = new Intent(getActivity(), StoreDetailAty.class);
                        intent.putExtra("storeId", myHelp.getStoreId());
                        startActivity(intent);
                    }
                });

                // The main picture is always loaded. The avatar overlay goes on the top or the
                // bottom image depending on whether getAvatarPosition is 1, and INVISIBLE keeps
                // the unused slot's layout space.
                Glide.with(getActivity()).load(myHelp.getImage()).into(holder.headpic);
                if (myHelp.getAvatarPosition() == 1) {
                    holder.headpicTop.setVisibility(View.VISIBLE);
                    holder.headpicBottom.setVisibility(View.INVISIBLE);
                    Glide.with(getActivity()).load(myHelp.getAvatarImage()).into(holder.headpicTop);
                } else {
                    holder.headpicTop.setVisibility(View.INVISIBLE);
                    holder.headpicBottom.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(myHelp.getAvatarImage()).into(holder.headpicBottom);
                }
                holder.nickname.setText(myHelp.getNickname());
                holder.age.setText(myHelp.getAge() + "岁");
                // The real-name badge is removed from layout entirely when the flag is false.
                if (myHelp.isIsReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                } else {
                    holder.realname.setVisibility(View.GONE);
                }

                // Only the exact string "1" selects the male icon, background and age colour; any
                // other value gets the female styling.
                if (myHelp.getGender().equals("1")) {
                    //男
                    holder.genderiv.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {
                    //女
                    holder.genderiv.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }

                // An empty hometown string is replaced by the placeholder. For example, a city of
                // A with a hometown of "" renders as "现居 A | 家乡 暂无".
                holder.city.setText("现居 " + myHelp.getCity() + " | 家乡 " + (myHelp.getHometown().equals("") ? "暂无" : myHelp.getHometown()));
            }

            @Override
            public int getItemCount() {
                return helps.size();
            }
        };
        // Rows are laid out in a vertical linear list.
        binding.myhelpfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.myhelpfgRecyclerView.setAdapter(adapter);
    }

    /**
     * Holds the most recently shown cancel dialog so that its button listeners can dismiss it.
     * Each showCancelDialog call replaces it.
     */
    private AlertDialog cancelDialog;

    /**
     * Posts userId and the current page, sent as a string, to the list endpoint. The callback then
     * merges the returned rows into helps and updates the refresh indicators and the empty view.
     */
    private void getHelps() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("current", "" + pageNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The callback decides clearing and rollback from the page it asked for, not from the live
        // pageNumber, which may change before the response arrives.
        final int requestPage = pageNumber;
        XMHTTP.jsonPost(Constant.MY_HELP_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject result) {
                // Only a page-1 response replaces the list; responses for any other page append to
                // whatever is already there.
                if (requestPage == 1) {
                    helps.clear();
                }
                try {
                    // The response is expected to hold a "list" array. A missing key or a bad
                    // element raises JSONException, which is rethrown unchecked.
                    JSONArray jsonArray = result.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is turned back into JSON text and mapped onto MyHelp by
                        // Gson.
                        MyHelp help = new Gson().fromJson(jsonArray.get(i).toString(), MyHelp.class);
                        helps.add(help);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // A full refresh of the adapter is used because a page-1 response can replace
                // every row.
                adapter.notifyDataSetChanged();
                // Both indicators are stopped whichever gesture started the request, and stopping
                // one that is not running has no visible effect.
                binding.myhelpfgRefreshLayout.finishRefresh();
                binding.myhelpfgRefreshLayout.finishLoadMore();
                // The empty view depends on the merged list, not on the page alone. For example,
                // an empty page 2 after a page 1 of ten rows keeps the list visible.
                if (helps.size() == 0) {
                    binding.myhelpfgNullview.setVisibility(View.VISIBLE);
                } else {
                    binding.myhelpfgNullview.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String code, String msg) {
                // On failure the refresh and load-more indicators are stopped. The list stays as
                // it was, and a failed later page is stepped back so it is requested again.
                if (requestPage > 1 && pageNumber == requestPage) {
                    // The step back only happens if pageNumber still equals the failed page. For
                    // example, if load-more for page 3 fails, pageNumber returns to 2, but if a
                    // refresh already reset it to 1, it is left at 1.
                    pageNumber = requestPage - 1;
                }
                binding.myhelpfgRefreshLayout.finishRefresh();
                binding.myhelpfgRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Posts userId and meetId to confirm the meeting. It is reachable only from the finish button,
     * which appears for status "4". A JSONException while building the body is printed, and the
     * request is still sent.
     */
    private void helpSubmit(String meetId, int itemPosition) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("meetId", meetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.HELP_SUBMIT, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject result) {
                // The row is marked completed ("5") locally instead of being refetched, with the
                // device clock as its completion time. That status shows the completion-time line
                // and the evaluation button.
                int index = indexOfMeet(meetId);
                // The row is found again by meetId because the list may have been refreshed or
                // extended since the button was bound. If the meeting is no longer listed, nothing
                // is changed.
                if (index < 0) {
                    return;
                }
                helps.get(index).setStatus("5");
                helps.get(index).setCompletionTime(System.currentTimeMillis());
                // Rebinding that single row runs it through the status "5" case of
                // onBindViewHolder.
                adapter.notifyItemChanged(index);
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Posts userId, meetId and the already-trimmed reason. On success the local entry becomes
     * status "6", with that reason and the device clock as its cancellation time, so no refetch is
     * needed.
     */
    private void cancelHelp(String meetId, String content, int itemPosition) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("meetId", meetId);
            jsonObject.put("cancellationReason", content);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.CANCEL_MY_HELP, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String data, JSONObject result) {
                // The same meetId lookup as in helpSubmit, with the same silent return when the
                // row is gone.
                int index = indexOfMeet(meetId);
                if (index < 0) {
                    return;
                }
                helps.get(index).setStatus("6");
                helps.get(index).setCancellationReason(content);
                helps.get(index).setCancellationTime(System.currentTimeMillis());
                // Rebinding the row shows it through the status "6" case, which displays the
                // reason and time that were just set.
                adapter.notifyItemChanged(index);
            }

            @Override
            public void failure(String code, String msg) {

            }
        });
    }

    /**
     * Linear scan that returns the first entry whose meetId equals the argument. It returns -1
     * when the argument is null or no entry matches.
     */
    private int indexOfMeet(String meetId) {
        for (int i = 0; i < helps.size(); i++) {
            if (meetId != null && meetId.equals(helps.get(i).getMeetId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Interprets an epoch-millisecond value in the device's default time zone and formats it with
     * the given pattern. A new SimpleDateFormat is built on each call, and a value of 0 formats as
     * the epoch start in local time rather than as blank text.
     */
    private String timeFormat(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    //加载取消弹窗
    private void showCancelDialog(String meetId, int itemPosition) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View dview = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cancelhelp, null);
        EditText content = dview.findViewById(R.id.cancelhelp_dialog_content);
        TextView lengthtip = dview.findViewById(R.id.cancelhelp_dialog_lengthtip);
        TextView send = dview.findViewById(R.id.cancelhelp_dialog_send);
        TextView cancel = dview.findViewById(R.id.cancelhelp_dialog_cancel);
        cancelDialog = dialogBuilder.create();
        // With setCancelable(false), the back key and outside touches do not close the dialog.
        cancelDialog.setCancelable(false);
        cancelDialog.setView(dview);
        cancelDialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only reason shows a toast and keeps the dialog open.
                // Otherwise the trimmed text is sent, and the dialog closes at once without
                // waiting for the server's response.
                if (content.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "请输入取消原因", Toast.LENGTH_SHORT).show();
                } else {
                    cancelHelp(meetId, content.getText().toString().trim(), itemPosition);
                    cancelDialog.dismiss();
                }
            }
        });

        // The counter shows the raw, untrimmed length over 200. For example, typing 15 characters
        // including spaces shows "15/200".
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                lengthtip.setText(s.length() + "/200");
            }
        });

        // The window is widened to the full screen width after show, using the dialog's own window
        // attributes.
        WindowManager.LayoutParams lp = cancelDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        cancelDialog.getWindow().setAttributes(lp);
    }

    /**
     * Looks up each row view once when a row is inflated, so binds only set text, visibility and
     * listeners on these cached references.
     */
    class MyHelpFgHolder extends RecyclerView.ViewHolder {
        private TextView time, status, nickname, age, realname, city;
        private ImageView genderiv;
        private TextView helpTime, helpStore, storePhone, reachTime, finishTime, cancelTime, cancelReason;
        private TextView cancelbtn, evaluationbtn, finishbtn;
        private LinearLayout storeInfobtn;
        private RoundedImageView headpic;
        private ImageView headpicTop, headpicBottom;
        private LinearLayout genderll, infoll, storeInfoll;

        public MyHelpFgHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.myhelpitem_time);
            status = itemView.findViewById(R.id.myhelpitem_status);
            headpic = itemView.findViewById(R.id.myhelpitem_headpic);
            headpicTop = itemView.findViewById(R.id.myhelpitem_headpictopbg);
            headpicBottom = itemView.findViewById(R.id.myhelpitem_headpicbottombg);
            nickname = itemView.findViewById(R.id.myhelpitem_nickname);
            age = itemView.findViewById(R.id.myhelpitem_age);
            realname = itemView.findViewById(R.id.myhelpitem_realname);
            city = itemView.findViewById(R.id.myhelpitem_city);
            helpTime = itemView.findViewById(R.id.myhelpitem_helptime);
            helpStore = itemView.findViewById(R.id.myhelpitem_helpstore);
            storePhone = itemView.findViewById(R.id.myhelpitem_storephone);
            reachTime = itemView.findViewById(R.id.myhelpitem_reachtime);
            finishTime = itemView.findViewById(R.id.myhelpitem_finishtime);
            cancelTime = itemView.findViewById(R.id.myhelpitem_canceltime);
            cancelReason = itemView.findViewById(R.id.myhelpitem_cancelreason);
            cancelbtn = itemView.findViewById(R.id.myhelpitem_cancelbtn);
            finishbtn = itemView.findViewById(R.id.myhelpitem_finishbtn);
            storeInfobtn = itemView.findViewById(R.id.myhelpitem_storeinfobtn);
            evaluationbtn = itemView.findViewById(R.id.myhelpitem_evaluationbtn);
            genderiv = itemView.findViewById(R.id.myhelpitem_gendericon);
            genderll = itemView.findViewById(R.id.myhelpitem_genderll);
            infoll = itemView.findViewById(R.id.myhelpitem_infoll);
            storeInfoll = itemView.findViewById(R.id.myhelpitem_storeinfoll);
        }
    }
}
