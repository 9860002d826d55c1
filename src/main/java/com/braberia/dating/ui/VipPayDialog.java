/*
 * Shows a bottom-sheet VIP purchase dialog after two chained POST requests: show stores the
 * activity and the starting banner index, getBenefits loads the benefit list, its success handler
 * calls getPayList, and only that handler calls showPayDialog. All state is static, so the
 * activity, both lists, the banner index and the agreement flag are shared by every call and
 * survive between dialogs. Inside the sheet, a banner of benefits drives a dot indicator and the
 * title text, and a horizontal list picks a pay option. The pay button hands the chosen item to
 * PayDialog and refreshes the stored user info once payment succeeds.
 */
package com.braberia.dating.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.model.VIPBenefits;
import com.braberia.dating.model.VIPPayItem;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.utils.PayUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是用于vip的支付弹框
 */
public class VipPayDialog {

    /**
     * Activity from the latest show call, used for inflation, intents, toasts and image loading;
     * each later call overwrites it.
     */
    private static Activity ctx;
    /**
     * Benefits from the latest response; banner pages, indicator dots and the title and
     * description text all index into this list.
     */
    private static ArrayList<VIPBenefits> benefits = new ArrayList<>();
    private static ArrayList<VIPPayItem> payItems = new ArrayList<>();
    /**
     * Index of the benefit page in view; set from show, updated on each page change, and read by
     * the indicator to pick the highlighted dot.
     */
    private static int bannerPosition = 0;
    /**
     * Index into payItems of the chosen option; reset to 0 each time the dialog is built, so the
     * first option starts selected.
     */
    private static int payItemSelectPosition = 0;
    private static RecyclerView.Adapter<VIPPayHolder> payAdapter;
    private static RecyclerView.Adapter<VIPDialogIndiHolder> indicatorAdapter;
    /**
     * Agreement checkbox state; it starts true and is not reset per dialog, so a toggle carries
     * over to the next dialog in the same process.
     */
    private static boolean isAgree = true;

    /**
     * The dialog appears only after both requests succeed, so a network or JSON failure means
     * nothing is shown.
     */
    public static void show(Activity ctx, int defBannerPosition) {
        VipPayDialog.ctx = ctx;
        bannerPosition = defBannerPosition;
        getBenefits();
    }

    private static void getBenefits() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.VIP_BENEFITS, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                try {
                    // The list is cleared before refilling so a repeat call does not append
                    // duplicates; each array element is turned back into a string and parsed by
                    // Gson into a VIPBenefits.
                    benefits.clear();
                    JSONArray array = json.getJSONArray("list");

                    for (int i = 0; i < array.length(); i++) {
                        VIPBenefits benefit = new Gson().fromJson(array.get(i).toString(), VIPBenefits.class);
                        benefits.add(benefit);
                    }

                    // Chaining here enforces the order: pay options are fetched only once benefits
                    // are loaded. A JSONException, such as a missing list key, is swallowed and
                    // ends the chain.
                    getPayList();
                } catch (JSONException ignore) {
                }
            }

            // Failure is silent, so the flow stops without a dialog.
            @Override
            public void failure(String msg, String error) {
            }
        });
    }

    private static void getPayList() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.VIP_PAY_LIST, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                try {
                    // Same clear-then-parse pattern as the benefits list, producing VIPPayItem
                    // objects from the list array.
                    payItems.clear();
                    JSONArray array = json.getJSONArray("list");

                    for (int i = 0; i < array.length(); i++) {
                        VIPPayItem item = new Gson().fromJson(array.get(i).toString(), VIPPayItem.class);
                        payItems.add(item);
                    }

                    // Reached only after both lists are loaded, so showPayDialog sees data from
                    // this round of requests.
                    showPayDialog();
                } catch (JSONException ignore) {
                }
            }

            @Override
            public void failure(String msg, String error) {
            }
        });
    }

    private static void showPayDialog() {
        // Title and description are read from benefits.get(0) below, so with an empty list the
        // dialog is skipped.
        if (benefits.isEmpty()) {
            return;
        }
        payItemSelectPosition = 0;
        // A new sheet and view tree are built on each call; the button listeners close over this
        // local dialog, so cancel and pay dismiss this instance.
        final BottomSheetDialog payDialog = new BottomSheetDialog(ctx, R.style.BottomSheetDialog);

        final TextView title, desc;
        View view = View.inflate(ctx, R.layout.vip_pay_dialog, null);
        Banner banner = view.findViewById(R.id.vippaydialog_banner);
        RecyclerView indicatorRv = view.findViewById(R.id.vippaydialog_indicator);
        title = view.findViewById(R.id.vippaydialog_title);
        desc = view.findViewById(R.id.vippaydialog_desc);
        RecyclerView payRv = view.findViewById(R.id.vippaydialog_rv);
        TextView cancel = view.findViewById(R.id.vippaydialog_cancel);
        TextView pay = view.findViewById(R.id.vippaydialog_pay);

        //用户协议是否同意
        LinearLayout privacyll = view.findViewById(R.id.vippaydialog_privacyll);
        View privacyiv = view.findViewById(R.id.vippaydialog_privacyiv);
        TextView web1 = view.findViewById(R.id.vippaydialog_web1);
        TextView web2 = view.findViewById(R.id.vippaydialog_web2);
        // The icon reflects the carried-over agreement state before any tap.
        if (isAgree) {
            ((ImageView) privacyiv).setImageResource(R.mipmap.privacy_agree_icon);
        } else {
            ((ImageView) privacyiv).setImageResource(R.mipmap.privacy_refuse_icon);
        }
        privacyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere in the row flips the shared flag and swaps the icon to match;
                // the pay button reads the same flag.
                isAgree = !isAgree;
                if (isAgree) {
                    ((ImageView) privacyiv).setImageResource(R.mipmap.privacy_agree_icon);
                } else {
                    ((ImageView) privacyiv).setImageResource(R.mipmap.privacy_refuse_icon);
                }
            }
        });
        web1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links open the in-app web activity with a url and a title extra; the two
                // handlers differ only in the constant and the title.
                Intent intent = new Intent(ctx, XMWebAty.class);
                intent.putExtra("url", Constant.USER_AGREEMENT);
                intent.putExtra("title", "用户协议");
                ctx.startActivity(intent);
            }
        });
        web2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, XMWebAty.class);
                intent.putExtra("url", Constant.USER_PRIVACY);
                intent.putExtra("title", "隐私政策");
                ctx.startActivity(intent);
            }
        });

        //底部按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(ctx, "会员卡片“立即购买”的点击", null);
                // Purchase proceeds only while agreement is on; otherwise a toast asks the user to
                // agree and the sheet stays open.
                if (isAgree) {
                    // The payment callback is registered before PayDialog opens, so a successful
                    // payment of any type triggers a user-info refresh.
                    PayUtils.setPayCallback(new PayUtils.PayCallback() {
                        @Override
                        public void success(int type) {
                            getUserInfo();
                        }
                    });
                    // The selected option's id goes to PayDialog and this sheet is dismissed right
                    // after, leaving the payment dialog in front.
                    PayDialog.showDialog(ctx, payItems.get(payItemSelectPosition).getId(), "2");
                    payDialog.dismiss();
                } else {
                    Toast.makeText(ctx, "请同意用户协议和隐私政策！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //设置属性
        title.setText(benefits.get(0).getTitle());
        desc.setText(benefits.get(0).getContent());

        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Storing the page index first lets the indicator rebind highlight the new dot;
                // then title and description switch to that benefit.
                bannerPosition = position;
                indicatorAdapter.notifyDataSetChanged();
                title.setText(benefits.get(position).getTitle());
                desc.setText(benefits.get(position).getContent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each page shows the benefit image, scaled to fit inside the view without cropping.
        banner.setAdapter(new BannerImageAdapter<VIPBenefits>(benefits) {
            @Override
            public void onBindView(BannerImageHolder holder, VIPBenefits data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ctx).load(data.getImage()).into(holder.imageView);
            }
        });

        //指示器
        indicatorAdapter = new RecyclerView.Adapter<VIPDialogIndiHolder>() {
            @NonNull
            @Override
            public VIPDialogIndiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vippay_dialog_indi, parent, false);
                return new VIPDialogIndiHolder(v);
            }

            @Override
            public void onBindViewHolder(@NonNull VIPDialogIndiHolder holder, int position) {
                // Only the dot matching bannerPosition shows the selected view; every other dot
                // shows the normal view.
                if (position == bannerPosition) {
                    holder.indicatorNormal.setVisibility(View.GONE);
                    holder.indicatorSelected.setVisibility(View.VISIBLE);
                } else {
                    holder.indicatorNormal.setVisibility(View.VISIBLE);
                    holder.indicatorSelected.setVisibility(View.GONE);
                }

                // The spacer is hidden after the last dot, so gaps appear only between dots: with
                // three benefits, dots 0 and 1 keep their spacer and dot 2 drops it.
                if (position == benefits.size() - 1) {
                    holder.indicatorSpace.setVisibility(View.GONE);
                } else {
                    holder.indicatorSpace.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return benefits.size();
            }
        };
        indicatorRv.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false));
        indicatorRv.setAdapter(indicatorAdapter);

        //付费选项
        payAdapter = new RecyclerView.Adapter<VIPPayHolder>() {
            @NonNull
            @Override
            public VIPPayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vippay_dialog_payitem, parent, false);
                return new VIPPayHolder(v);
            }

            @Override
            public void onBindViewHolder(@NonNull VIPPayHolder holder, int position) {
                holder.time.setText(payItems.get(position).getName());
                holder.money.setText("¥" + payItems.get(position).getPrice());
                // A source price of "-1" means the tip shows the per-unit price instead, e.g. unit
                // price 10 and unit 月 give ¥10/月; any other value is shown as the original price
                // with the 原价 label.
                if (payItems.get(position).getSourcePrice().equals("-1")) {
                    holder.tip.setText("¥" + payItems.get(position).getUnitPrice() + "/" + payItems.get(position).getUnit());
                } else {
                    holder.tip.setText("原价¥" + payItems.get(position).getSourcePrice());
                }

                // Only the first item shows the left spacer, giving the row a leading gap.
                if (position == 0) {
                    holder.leftSpace.setVisibility(View.VISIBLE);
                } else {
                    holder.leftSpace.setVisibility(View.GONE);
                }

                // Colors are ARGB: the selected item gets the highlighted backgrounds and opaque
                // brown and light text, while the others get the normal background, a fully
                // transparent tip background and grey text.
                if (payItemSelectPosition == position) {
                    holder.bg.setBackgroundResource(R.drawable.vippayitem_select_bg);
                    holder.tip.setBackgroundResource(R.drawable.vippayitem_bottom_bg);
                    holder.time.setTextColor(0xFF4D2A00);
                    holder.money.setTextColor(0xFF4D2A00);
                    holder.tip.setTextColor(0xFFFFDFAD);
                } else {
                    holder.bg.setBackgroundResource(R.drawable.vippayitem_normal_bg);
                    holder.tip.setBackgroundColor(0x00000000);
                    holder.time.setTextColor(0xFF666666);
                    holder.money.setTextColor(0xFF666666);
                    holder.tip.setTextColor(0xFF999999);
                }

                holder.bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this bound position; notifying the whole adapter
                        // rebinds every item, so the old selection loses its highlight.
                        payItemSelectPosition = position;
                        notifyDataSetChanged();

                        TalkingDataSDK.onEvent(ctx, payItems.get(position).getName() + "会员的点击", null);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return payItems.size();
            }
        };
        payRv.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false));
        payRv.setAdapter(payAdapter);

        //设置属性
        payDialog.setContentView(view);

        //设置默认抽屉的最顶部位置
        View bottomSheet = payDialog.findViewById(com.jaeger.library.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(2600);
        }

        payDialog.show();
        // The page change is posted 100 ms after show so it runs once the shown banner has its
        // pager; the +1 maps the benefit index to the looping banner's pager item index, which is
        // one more than the data index.
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                banner.getViewPager2().setCurrentItem(bannerPosition + 1);
            }
        }, 100);
    }

    /**
     * Called from the payment success callback; it re-fetches the user record and stores the raw
     * JSON through SPUtils, so later reads of the stored info see post-payment data. A failure
     * leaves the stored info unchanged.
     */
    private static void getUserInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.USER_INFO, object.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                SPUtils.setUserInfo(json.toString());
            }

            @Override
            public void failure(String msg, String error) {
            }
        });
    }


    /**
     * Holder for one pay option card; bg is both the card background and the click target.
     */
    static class VIPPayHolder extends RecyclerView.ViewHolder {

        private TextView time, money, tip;
        private View leftSpace, rightSpace;
        private LinearLayout bg;

        public VIPPayHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.vippayitem_time);
            money = itemView.findViewById(R.id.vippayitem_money);
            tip = itemView.findViewById(R.id.vippayitem_tip);
            leftSpace = itemView.findViewById(R.id.vippayitem_leftspace);
            rightSpace = itemView.findViewById(R.id.vippayitem_rightspace);
            bg = itemView.findViewById(R.id.vippayitem_bg);
        }
    }


    /**
     * Holder for one indicator dot: two alternate views for the normal and selected states, plus a
     * trailing spacer.
     */
    static class VIPDialogIndiHolder extends RecyclerView.ViewHolder {

        private View indicatorNormal, indicatorSelected, indicatorSpace;

        public VIPDialogIndiHolder(@NonNull View itemView) {
            super(itemView);
            indicatorNormal = itemView.findViewById(R.id.vippaydialog_indi_normal);
            indicatorSelected = itemView.findViewById(R.id.vippaydialog_indi_select);
            indicatorSpace = itemView.findViewById(R.id.vippaydialog_indi_space);
        }
    }
}
