/*
 * Shows one store's detail screen. initViews wires the views, then fires two independent HTTP
 * requests keyed by the storeId intent extra: one fills the store header, the HTML description and
 * the image/video banner, and the other fills a short evaluation list. The store field stays null
 * until the detail request succeeds, so switchTab ignores taps before then, and the phone,
 * more-evaluations and share listeners are attached only inside that success path.
 * setIndicatorAdapter keeps the dot row and the banner in step through the shared bannerPosition
 * and currentBannerType fields, and the top bar fades in as the scroll view moves. Placing a
 * custom request is gated on the stored real-name flag. Calling is gated on CALL_PHONE, and
 * request code 888 routes a granted permission back into makePhoneCall.
 */
package com.braberia.dating.store;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.StoredetailAtyBinding;
import com.braberia.dating.model.Store;
import com.braberia.dating.model.StoreEvaluation;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.other.PlayerAty;
import com.braberia.dating.ui.ScrollDistanceScrollView;
import com.braberia.dating.ui.XMGridView;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.WechatShareUtils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The binding field comes from BaseActivity, and every view access here goes through it, so views
 * must exist before any callback fires.
 */
public class StoreDetailAty extends BaseActivity<StoredetailAtyBinding> {
    /**
     * Read once from the intent in initViews. It is sent in both request bodies and forwarded to
     * StoreFilterAty.
     */
    private String storeId;
    /**
     * Null until getStoreDetail succeeds. Every reader except switchTab relies on running only
     * after that point.
     */
    private Store store;
    /**
     * Backing list of adapter. Each successful evaluation response clears it and refills it, so
     * repeated responses never append duplicates.
     */
    private ArrayList<StoreEvaluation> evaluations = new ArrayList<>();
    private RecyclerView.Adapter<StoreDetailHolder> adapter;

    /**
     * Index of the selected banner page. setIndicatorAdapter resets it to 0, the page listener
     * updates it, and indicator binding compares each position against it.
     */
    private int bannerPosition = 0;
    private RecyclerView.Adapter<StoreDetailBannerIndicatorHolder> indicatorAdapter;
    /**
     * Tab codes are stored in currentBannerType. setIndicatorAdapter reads that field to pick the
     * image or video banner adapter, so it must be set before that call.
     */
    private final int IMAGETYPE = 0;
    private final int VIDEOTYPE = 1;
    private int currentBannerType = IMAGETYPE;

    @Override
    protected void initViews() {
        // Makes the status bar translucent with dark icons, then sizes the spacer view to the
        // status bar height so the top bar sits below the system icons.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        ViewGroup.LayoutParams layoutParams = binding.storedetailStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.storedetailStatebar.setLayoutParams(layoutParams);

        // Starts the top bar background fully transparent, matching the scrollY == 0 state.
        // mutate() keeps the alpha change from reaching other users of the same drawable.
        binding.storedetailTopbgview.getBackground().mutate().setAlpha(0);
        setTopbarState();

        storeId = getIntent().getStringExtra("storeId");

        binding.storedetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must run before getEvaluationList, whose success callback calls
        // adapter.notifyDataSetChanged() on this adapter.
        initAdapter();
        getStoreDetail();
        getEvaluationList();

        binding.storedetailImagetabtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(IMAGETYPE);
            }
        });
        binding.storedetailVideotabtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(VIDEOTYPE);
            }
        });

        binding.storedetailCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only users whose stored info has the real-name flag set reach StoreFilterAty.
                // Everyone else gets the verification prompt instead.
                if (SPUtils.getUserInfo().isIsReal()) {
                    Intent intent = new Intent(StoreDetailAty.this, StoreFilterAty.class);
                    intent.putExtra("storeId",storeId);
                    startActivity(intent);
                } else {
                    showRealNameDialog();
                }
            }
        });
    }
    /**
     * Builds a full-width prompt from dialog_match_tip that offers to open AuthNameAty. It is not
     * cancelable, so only its three buttons close it.
     */
    private void showRealNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null, false);
        TextView content = view.findViewById(R.id.dialog_match_content);
        TextView ok = view.findViewById(R.id.dialog_match_ok);
        TextView cancel = view.findViewById(R.id.dialog_match_cancel);
        ImageView close = view.findViewById(R.id.dialog_match_close);
        AlertDialog tipDialog = builder.create();
        // Back presses and outside touches do not dismiss it. Only ok, cancel and close call
        // dismiss().
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        tipDialog.show();

        // The message says a custom matchmaking request can be submitted only after real-name
        // verification. The buttons read "verify now" and "later".
        content.setText("为确保服务真实有效，保障您的信息安全，定制相亲需求需在实名认证后才能提交。");
        ok.setText("去认证");
        cancel.setText("稍后再说");

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before starting AuthNameAty, so the dialog is gone when the user
                // returns to this screen.
                tipDialog.dismiss();
                //去实名认证
                Intent intent = new Intent(StoreDetailAty.this, AuthNameAty.class);
                startActivity(intent);
            }
        });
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
        // The window is available once show() has run. Its width is then widened to fill the
        // parent.
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);
    }

    /**
     * Greys out both tabs, highlights the chosen one, and rebuilds the banner from image URLs or
     * video cover URLs. With store still null it does nothing. A code other than 0 or 1 is stored
     * but highlights neither tab and leaves the banner unchanged.
     */
    private void switchTab(int position) {
        if (store == null) {
            return;
        }
        binding.storedetailImagetabtv.setTextColor(0xFF333333);
        binding.storedetailVideotabtv.setTextColor(0xFF333333);
        binding.storedetailImagetabtv.setBackgroundResource(0);
        binding.storedetailVideotabtv.setBackgroundResource(0);

        currentBannerType = position;
        if (currentBannerType == IMAGETYPE) {
            binding.storedetailImagetabtv.setTextColor(0xFFB6FF24);
            binding.storedetailImagetabtv.setBackgroundResource(R.drawable.interact_tab_item_bg);
            setIndicatorAdapter(store.getStoreImage());
        } else if (currentBannerType == VIDEOTYPE) {
            binding.storedetailVideotabtv.setTextColor(0xFFB6FF24);
            binding.storedetailVideotabtv.setBackgroundResource(R.drawable.interact_tab_item_bg);

            // Covers are collected in the same order as getStoreVide(), so banner position i
            // matches link i in the list built when a video is tapped.
            ArrayList<String> videoCovers = new ArrayList<>();
            for (int i = 0; i < store.getStoreVide().size(); i++) {
                videoCovers.add(store.getStoreVide().get(i).getCover());
            }
            setIndicatorAdapter(videoCovers);

        }

    }

    /**
     * Posts userId and storeId to STORE_DETAIL. A JSONException while building the body is
     * rethrown unchecked, and a failed request leaves the screen unfilled.
     */
    private void getStoreDetail() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("storeId", storeId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.STORE_DETAIL, json.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject object) {
                // The whole response object is mapped onto Store by Gson. This sets the field that
                // switchTab and every click handler read.
                store = new Gson().fromJson(object.toString(), Store.class);
                // switchTab ignores taps while store is null, so currentBannerType is still
                // IMAGETYPE here and the image adapter is chosen.
                setIndicatorAdapter(store.getStoreImage());

                binding.storedetailName.setText(store.getName());
                binding.storedetailAddress.setText("地址：" + store.getAddress());
                binding.storedetailTime.setText("营业时间：" + store.getBusinessHours());
                // Wraps the server's HTML fragment in a page with a base text style, and caps
                // images and videos at the view width so they do not overflow horizontally.
                String htmlContent = "<html><head><style type=\"text/css\">" +
                        "body { font-size: 14px; color: #666666; line-height: 1.6; }" +
                        "img, video { max-width: 100%; height: auto; }" +
                        "</style></head><body>" + store.getBusinessContent() + "</body></html>";

                binding.storedetailContent.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);

                // Attached only here, so these buttons act only once store is set. makePhoneCall
                // and the evaluation screen both read it.
                binding.storefgitemPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //埋点
                        TalkingDataSDK.onEvent(StoreDetailAty.this, "电话点击", null);
                        makePhoneCall();
                    }
                });

                binding.storedetailMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //埋点
                        TalkingDataSDK.onEvent(StoreDetailAty.this, "门店更多评价点击", null);
                        Intent intent = new Intent(StoreDetailAty.this, StoreEvaluationAty.class);
                        intent.putExtra("storeId", store.getId());
                        startActivity(intent);
                    }
                });

                // Distance is always a placeholder of dashes here; no location is used.
                binding.storedetailDistance.setText("距您--km");

                // The share button gets its listener only after the cover bitmap has loaded,
                // because that bitmap is passed to the share dialog. If the cover never loads,
                // this code attaches no share listener.
                Glide.with(StoreDetailAty.this)
                        .asBitmap()
                        .load(store.getCover())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @androidx.annotation.Nullable Transition<? super Bitmap> transition) {
                                binding.storedetailShare.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WechatShareUtils.showShareDialog(StoreDetailAty.this,3,store.getName(),
                                                "地址："+store.getAddress(),
                                                store.getId(),resource,"");
                                    }
                                });
                            }
                        });

            }

            @Override
            public void failure(String errcode, String message) {

            }
        });
    }

    /**
     * Rebuilds the dot row with one dot per banner entry, resets the selection to the first dot,
     * registers a page listener, and installs the image or video banner adapter according to
     * currentBannerType. The listener reads the indicatorAdapter field, so it always refreshes the
     * newest dot adapter.
     */
    private void setIndicatorAdapter(List<String> banners) {
        bannerPosition = 0;
        indicatorAdapter = new RecyclerView.Adapter<StoreDetailBannerIndicatorHolder>() {
            @NonNull
            @Override
            public StoreDetailBannerIndicatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recpager_topbanner_indi, parent, false);
                return new StoreDetailBannerIndicatorHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull StoreDetailBannerIndicatorHolder holder, int position) {
                // Exactly one dot shows its selected view: the one whose position equals
                // bannerPosition.
                if (position == bannerPosition) {
                    holder.indicatorNormal.setVisibility(View.GONE);
                    holder.indicatorSelected.setVisibility(View.VISIBLE);
                } else {
                    holder.indicatorNormal.setVisibility(View.VISIBLE);
                    holder.indicatorSelected.setVisibility(View.GONE);
                }
                // The gap after the last dot is hidden. With three banners, gaps show after dots 0
                // and 1 but not after dot 2.
                if (position == banners.size() - 1) {
                    holder.indicatorSpace.setVisibility(View.GONE);
                } else {
                    holder.indicatorSpace.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return banners.size();
            }
        };
        binding.storedetailIndicator.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.storedetailIndicator.setAdapter(indicatorAdapter);

        binding.storedetailBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page and rebinds every dot so the highlight moves.
                bannerPosition = position;
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (currentBannerType == IMAGETYPE) {
            // Image mode. Tapping a slide opens GalleryAty with the store's full image list and
            // the tapped index, which is the same list the banner shows in this mode.
            binding.storedetailBanner.setAdapter(new BannerImageAdapter<String>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with(StoreDetailAty.this).load(data).into(holder.imageView);
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //埋点
                            TalkingDataSDK.onEvent(StoreDetailAty.this, "门店图片点击", null);
                            Intent intent = new Intent(StoreDetailAty.this, GalleryAty.class);
                            intent.putStringArrayListExtra("photoList", store.getStoreImage());
                            intent.putExtra("selectPosition", position);
                            startActivity(intent);
                        }
                    });
                }
            });
        } else {
            // Video mode shows covers. Tapping one opens PlayerAty with every video link and the
            // tapped index.
            binding.storedetailBanner.setAdapter(new BannerVideoAdapter<String>(banners) {
                @Override
                public void onBindView(BannerVideoHolder holder, String data, int position, int size) {
                    Glide.with(StoreDetailAty.this).load(data).into(holder.imageView);
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //埋点
                            TalkingDataSDK.onEvent(StoreDetailAty.this, "门店视频点击", null);
                            ArrayList<String> videoLinks = new ArrayList<>();
                            for (int i = 0; i < store.getStoreVide().size(); i++) {
                                videoLinks.add(store.getStoreVide().get(i).getLink());
                            }
                            Intent intent = new Intent(StoreDetailAty.this, PlayerAty.class);
                            intent.putStringArrayListExtra("videoList", videoLinks);
                            intent.putExtra("selectPosition", position);
                            startActivity(intent);
                        }
                    });
                }
            });
        }
    }

    /**
     * ACTION_CALL dials immediately instead of opening the dialer. Without CALL_PHONE the method
     * only requests it under code 888, and onRequestPermissionsResult calls back in here once it
     * is granted.
     */
    private void makePhoneCall() {
        Intent intent = new Intent(Intent.ACTION_CALL); // 呼叫功能
        intent.setData(Uri.parse("tel:" + store.getPhone()));//拨打电话
        // 判断是否已经具有呼叫电话权限
        //检查用户权限是否允许拨打电话
        int hasCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            //没有授权，则申请授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 888);
        } else {
            //有权限则呼叫功能
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 888 is handled. An empty grantResults array, as on an interrupted request,
        // counts as a denial and shows a toast.
        if (requestCode == 888) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makePhoneCall();
            } else {
                Toast.makeText(this, "需要拨打电话权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks STORE_EVALUATION_LIST for page "1" with page size "3", both sent as strings. The full
     * list is on StoreEvaluationAty behind the more button.
     */
    private void getEvaluationList() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SPUtils.getUserId());
            json.put("storeId", storeId);
            json.put("current", "1");
            json.put("pagesize", "3");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.STORE_EVALUATION_LIST, json.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject object) {
                evaluations.clear();
                try {
                    // A response without a "list" array throws JSONException here, and it is
                    // rethrown unchecked.
                    JSONArray jsonArray = object.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into JSON text and parsed by Gson into
                        // a StoreEvaluation.
                        StoreEvaluation storeEvaluation = new Gson().fromJson(jsonArray.get(i).toString(), StoreEvaluation.class);
                        evaluations.add(storeEvaluation);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                adapter.notifyDataSetChanged();

                // The empty view is shown only when the response held zero evaluations.
                if (evaluations.size() == 0) {
                    binding.storedetailNullView.setVisibility(View.VISIBLE);
                } else {
                    binding.storedetailNullView.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String errcode, String message) {

            }
        });
    }


    /**
     * Creates the evaluation adapter over the shared evaluations list and attaches it with a
     * vertical layout manager. getItemCount reads the list live, so notifyDataSetChanged alone
     * refreshes it.
     */
    private void initAdapter() {
        adapter = new RecyclerView.Adapter<StoreDetailHolder>() {
            @NonNull
            @Override
            public StoreDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(StoreDetailAty.this).inflate(R.layout.storeevaluation_item, parent, false);
                return new StoreDetailHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull StoreDetailHolder holder, int position) {
                StoreEvaluation evaluation = evaluations.get(position);
                holder.nickname.setText(evaluation.getNickname());
                holder.age.setText(evaluation.getAge());
                holder.content.setContent(evaluation.getContent());
                // The timestamp is treated as epoch milliseconds and shown as a date only.
                holder.time.setText(timeFormat(evaluation.getTime(), "yyyy-MM-dd"));

                Glide.with(StoreDetailAty.this).load(evaluation.getUserImage()).into(holder.headpic);
                // The photo grid is hidden when the list is empty. Otherwise setPhotoGV gives it a
                // new adapter on every bind.
                if (evaluation.getStoreImageList().size() == 0) {
                    holder.photoGv.setVisibility(View.GONE);
                } else {
                    holder.photoGv.setVisibility(View.VISIBLE);
                    setPhotoGV(evaluation.getStoreImageList(), holder.photoGv);
                }
                //设置性别
                if (evaluation.getGender() == 1) {
                    holder.gendericon.setImageResource(R.mipmap.cityfg_item_man_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_man_bg);
                    holder.age.setTextColor(0xFF00D1FF);
                } else {
                    holder.gendericon.setImageResource(R.mipmap.cityfg_item_woman_icon);
                    holder.genderll.setBackgroundResource(R.drawable.cityfg_item_woman_bg);
                    holder.age.setTextColor(0xFFFF72B5);
                }
                //设置实名
                if (evaluation.isReal()) {
                    holder.realname.setVisibility(View.VISIBLE);
                } else {
                    holder.realname.setVisibility(View.GONE);
                }

                // Each bind builds a new star row whose item count is the total score. The star
                // views need no binding, so a score of 4 shows four stars and 0 shows none.
                LinearLayoutManager layoutManager = new LinearLayoutManager(StoreDetailAty.this, RecyclerView.HORIZONTAL, false);
                holder.starrv.setLayoutManager(layoutManager);
                RecyclerView.Adapter<StoreDetailStarVH> starAdapter = new RecyclerView.Adapter<StoreDetailStarVH>() {
                    @NonNull
                    @Override
                    public StoreDetailStarVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.storedetail_staritem, parent, false);
                        return new StoreDetailStarVH(itemView);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull StoreDetailStarVH holder, int position) {
                    }

                    @Override
                    public int getItemCount() {
                        return evaluation.getTotalScore();
                    }
                };
                holder.starrv.setAdapter(starAdapter);
            }

            @Override
            public int getItemCount() {
                return evaluations.size();
            }
        };

        binding.storedetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.storedetailRecyclerView.setAdapter(adapter);
    }

    /**
     * One photo gets a single column with a tall fixed-size cell. Two or more get three columns of
     * squares.
     */
    private void setPhotoGV(ArrayList<String> photoList, XMGridView photoGv) {
        if (photoList.size() == 1) {
            photoGv.setNumColumns(1);
        } else {
            photoGv.setNumColumns(3);
        }

        BaseAdapter adapter = new BaseAdapter() {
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
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Uses the whole display width in pixels, not the grid's own width.
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

                // A new item view is inflated on every call; the recycled view argument is not
                // reused.
                view = View.inflate(StoreDetailAty.this, R.layout.topic_photo_gvitem, null);
                RoundedImageView item_iv = view.findViewById(R.id.topicphoto_gvitem_iv);
                ViewGroup.LayoutParams params = item_iv.getLayoutParams();

                if (photoList.size() == 1) {
                    // A single photo is fixed at 148 dp wide and 240 dp tall.
                    params.height = Utils.dip2px(StoreDetailAty.this, 240);
                    params.width = Utils.dip2px(StoreDetailAty.this, 148);
                } else {
                    // Three squares share the screen width minus 52 dp. On a 1080 px screen where
                    // 52 dp is 156 px, each side is (1080 - 156) / 3 = 308 px.
                    params.height = (screenWidth - Utils.dip2px(StoreDetailAty.this, 52)) / 3;
                    params.width = params.height;
                }
                item_iv.setLayoutParams(params);

                Glide.with(StoreDetailAty.this).load(photoList.get(i)).into(item_iv);
                return view;
            }
        };
        photoGv.setAdapter(adapter);
        // Tapping a photo opens GalleryAty with this evaluation's photo list and the tapped index.
        photoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StoreDetailAty.this, GalleryAty.class);
                intent.putStringArrayListExtra("photoList", photoList);
                intent.putExtra("selectPosition", position);
                startActivity(intent);
            }
        });
    }

    /**
     * A new SimpleDateFormat is built per call, using the default locale and time zone. For
     * example, 0 with "yyyy-MM-dd" gives 1970-01-01 in UTC.
     */
    private String timeFormat(long timestamp, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        Date date = calendar.getTime();
        return sdf.format(date);
    }

    /**
     * Three top-bar states. At scrollY 0 the bar is transparent with white title and icons. From 1
     * to 99 the alpha is scrollY * 2, so 40 gives 80 of 255, with black title and icons. From 100
     * up the bar is fully opaque, so alpha jumps from 198 at 99 to 255.
     */
    private void setTopbarState() {
        binding.storedetailScv.setOnScrollListener(new ScrollDistanceScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY == 0) { //在顶部
                    binding.storedetailTopbgview.getBackground().mutate().setAlpha(0);
                    binding.storedetailTitle.setTextColor(Color.WHITE);
                    binding.storedetailShare.setImageResource(R.mipmap.title_share_white_icon);
                    binding.storedetailBack.setImageResource(R.mipmap.back_white_icon);
                } else if (scrollY < 100) {
                    binding.storedetailTopbgview.getBackground().mutate().setAlpha(scrollY * 2);
                    binding.storedetailTitle.setTextColor(Color.BLACK);
                    binding.storedetailShare.setImageResource(R.mipmap.title_share_black_icon);
                    binding.storedetailBack.setImageResource(R.mipmap.back_black_icon);
                } else {
                    binding.storedetailTopbgview.getBackground().mutate().setAlpha(255);
                    binding.storedetailTitle.setTextColor(Color.BLACK);
                    binding.storedetailShare.setImageResource(R.mipmap.title_share_black_icon);
                    binding.storedetailBack.setImageResource(R.mipmap.back_black_icon);
                }

            }
        });
    }

    /**
     * Caches the views of one storeevaluation_item row so onBindViewHolder fills them without
     * repeated lookups.
     */
    class StoreDetailHolder extends RecyclerView.ViewHolder {
        private RoundedImageView headpic;
        private TextView nickname;
        private LinearLayout genderll;
        private ImageView gendericon;
        private TextView age;
        private TextView realname;
        private ExpandableTextView content;
        private XMGridView photoGv;
        private RecyclerView starrv;
        private TextView time;

        public StoreDetailHolder(@NonNull View itemView) {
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
     * Has no fields because each star item is a static layout that needs no binding.
     */
    class StoreDetailStarVH extends RecyclerView.ViewHolder {
        public StoreDetailStarVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * One dot holds a normal view, a selected view and a trailing gap, toggled by the indicator
     * adapter's onBindViewHolder.
     */
    class StoreDetailBannerIndicatorHolder extends RecyclerView.ViewHolder {
        private View indicatorNormal;
        private View indicatorSelected;
        private View indicatorSpace;

        public StoreDetailBannerIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            indicatorNormal = itemView.findViewById(R.id.recbanner_indi_normal);
            indicatorSelected = itemView.findViewById(R.id.recbanner_indi_select);
            indicatorSpace = itemView.findViewById(R.id.recbanner_indi_space);
        }
    }


    /**
     * Supplies holder creation from storedetail_video_banner_item. Subclasses supply onBindView,
     * as the anonymous one in setIndicatorAdapter does.
     */
    abstract class BannerVideoAdapter<T> extends BannerAdapter<T, BannerVideoHolder> {
        public BannerVideoAdapter(List<T> data) {
            super(data);
        }

        @Override
        public BannerVideoHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.storedetail_video_banner_item, parent, false);
            return new BannerVideoHolder(view);
        }
    }

    /**
     * Exposes the cover image view, which the video banner loads and makes clickable.
     */
    class BannerVideoHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerVideoHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.storedetail_video_banner_iv);
        }
    }


}
