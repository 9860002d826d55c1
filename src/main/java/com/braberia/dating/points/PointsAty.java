/*
 * Shows the user's points screen: a scrolling header with the point total and a daily sign-in
 * button, above a two-page pager with the task page at 0 and the gift exchange page at 1. The
 * pager's tabs exist twice, once inline and once as a floating copy pinned under the top bar after
 * scrolling past them. initViews wires the top bar, the pager and the two log links, then queries
 * the sign-in state, and onResume refreshes the total. A query through pointSign fills
 * signResponseJson and signScore and sets up the sign button. Pressing that button calls pointSign
 * as a sign-in, and on success the streak dialog reads the stored query result, queries again and
 * reloads the task page.
 */
package com.braberia.dating.points;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.PointsAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsAty extends BaseActivity<PointsAtyBinding>{

    /**
     * Kept in fields so the activity can ask the pages to reload directly: reaching the bottom on
     * page 1 calls getGifts, and the sign-in dialog calls getTasks.
     */
    private PointsExchangeFragment exchangeFragment;
    private PointsTaskFragment taskFragment;
    /**
     * Scroll offset of the scroll view at which the floating tab row appears; it stays 0 until the
     * first layout pass computes it in setTopbarState.
     */
    private int showTopTabY = 0;
    /**
     * Last query response from pointSign. The dialog reads signDays and the days map from it, so a
     * query must have succeeded before a sign-in result can be shown.
     */
    private JSONObject signResponseJson;
    /**
     * Points for the next sign-in, taken from the days entry just after the current streak; it
     * stays "0" until a query succeeds.
     */
    private String signScore = "0";

    @Override
    protected void initViews() {
        // The scroll listener installed here uses exchangeFragment, which setViewPager assigns
        // next; scroll events only arrive after initViews, so the field is set by then.
        setTopbarState();

        setViewPager();

        binding.pointsatyPointslog.setOnClickListener(new View.OnClickListener() {//积分明细
            @Override
            public void onClick(View view) {
                TalkingDataSDK.onEvent(PointsAty.this,"积分明细的点击",null);

                Intent intent = new Intent(PointsAty.this, PointsLogAty.class);
                startActivity(intent);
            }
        });

        binding.pointsatyExchangelog.setOnClickListener(new View.OnClickListener() {//兑换记录
            @Override
            public void onClick(View view) {
                TalkingDataSDK.onEvent(PointsAty.this,"兑换记录的点击",null);

                Intent intent = new Intent(PointsAty.this, PointsExchangeLogAty.class);
                startActivity(intent);
            }
        });

        pointSign(true,signScore);//查询签到状态
    }

    /**
     * 设置viewpager2
     */
    private void setViewPager() {
        // Both fragments are created once and kept in fields, so the activity can call getGifts
        // and getTasks on the same instances the pager shows. After recreation the instances
        // restored by the fragment manager are used instead.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PointsExchangeFragment) {
                exchangeFragment = (PointsExchangeFragment) fragment;
            } else if (fragment instanceof PointsTaskFragment) {
                taskFragment = (PointsTaskFragment) fragment;
            }
        }
        if (exchangeFragment == null) {
            exchangeFragment = new PointsExchangeFragment();//兑换
        }
        if (taskFragment == null) {
            taskFragment = new PointsTaskFragment();//任务
        }

        //修改悬浮tab
        binding.pointsatyTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tab click styles the tabs and changes the page; onPageSelected then calls
                // switchTab again with the same position and repeats the same styling.
                switchTab(0);
                binding.pointsatyVp2.setCurrentItem(0);
            }
        });
        binding.pointsatyTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(1);
                binding.pointsatyVp2.setCurrentItem(1);
            }
        });

        // The floating copies of the two tabs behave the same, so both rows stay in step whichever
        // one is pressed.
        binding.pointsatyTopTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(0);
                binding.pointsatyVp2.setCurrentItem(0);
            }
        });
        binding.pointsatyTopTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(1);
                binding.pointsatyVp2.setCurrentItem(1);
            }
        });

        binding.pointsatyVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Styles both tab rows for the new page, which covers swipes as well as clicks.
                switchTab(position);
                //按当前页内容调整viewpager高度
                binding.pointsatyVp2.post(() -> {
                    // Posted so it runs after the pager has laid out the page. The page view is
                    // looked up through the pager's inner RecyclerView, and if it is not attached
                    // yet the height stays unchanged.
                    View view = ((RecyclerView) binding.pointsatyVp2.getChildAt(0)).getLayoutManager().findViewByPosition(position);
                    if (view != null) {
                        // Measures at the pager's exact width with unbounded height to get the
                        // full content height, so the outer scroll view scrolls the whole page as
                        // one piece.
                        view.measure(View.MeasureSpec.makeMeasureSpec(binding.pointsatyVp2.getWidth(),
                                View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        ViewGroup.LayoutParams layoutParams = binding.pointsatyVp2.getLayoutParams();
                        layoutParams.height = view.getMeasuredHeight();
                        int screenheight = getResources().getDisplayMetrics().heightPixels - Utils.dip2px(PointsAty.this,95);
                        // A short page is stretched to the screen height minus Utils.dip2px of 95,
                        // plus 4 px: with a 2000 px screen and 285 px subtracted, a page measuring
                        // 900 px becomes 1719 px.
                        if (layoutParams.height < screenheight) {
                            layoutParams.height = screenheight + 4;
                        }
                        binding.pointsatyVp2.setLayoutParams(layoutParams);
                    }
                });

                // While the floating tabs are visible, jumps back to the offset where they appear,
                // so the new page starts at its top with the tabs still pinned.
                if(binding.pointsatyTopTabll.getVisibility() == View.VISIBLE){
                    binding.pointsatyScv.scrollTo(0,showTopTabY);
                }
            }
        });

        //设置viewpager默认高度
        int screenheight = getResources().getDisplayMetrics().heightPixels - Utils.dip2px(this,95);
        binding.pointsatyVp2.setMinimumHeight(screenheight);
        // The adapter hands out the fragment fields, so it has to be set after they are filled
        // above.
        binding.pointsatyVp2.setAdapter(new PointsPagerAdapter(this));

        //去掉二级滑动效果
        RecyclerView recyclerView = ((RecyclerView) binding.pointsatyVp2.getChildAt(0));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Resets all four tabs to grey normal text, then makes the selected position black and bold in
     * both rows; a position other than 0 or 1 leaves all four grey.
     */
    private void switchTab(int position){
        binding.pointsatyTab1.setTextColor(0xff666666);
        binding.pointsatyTab2.setTextColor(0xff666666);
        binding.pointsatyTab1.setTypeface(null, Typeface.NORMAL);
        binding.pointsatyTab2.setTypeface(null, Typeface.NORMAL);

        binding.pointsatyTopTab1.setTextColor(0xff666666);
        binding.pointsatyTopTab2.setTextColor(0xff666666);
        binding.pointsatyTopTab1.setTypeface(null, Typeface.NORMAL);
        binding.pointsatyTopTab2.setTypeface(null, Typeface.NORMAL);

        switch (position){
            case 0:
                binding.pointsatyTab1.setTextColor(0xff000000);
                binding.pointsatyTab1.setTypeface(null, Typeface.BOLD);

                binding.pointsatyTopTab1.setTextColor(0xff000000);
                binding.pointsatyTopTab1.setTypeface(null, Typeface.BOLD);
                break;
            case 1:
                binding.pointsatyTab2.setTextColor(0xff000000);
                binding.pointsatyTab2.setTypeface(null,Typeface.BOLD);

                binding.pointsatyTopTab2.setTextColor(0xff000000);
                binding.pointsatyTopTab2.setTypeface(null,Typeface.BOLD);
                break;
        }
    }

    private void setTopbarState() {
        // Content is drawn under a transparent status bar with dark icons, so the placeholder view
        // below is sized to the status bar height to keep the top bar beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        // mutate gives this view its own drawable state, so the alpha changes do not reach other
        // views sharing the background resource. The bar starts fully transparent and fades in
        // with scrolling.
        binding.pointsatyTopbgview.getBackground().mutate().setAlpha(0);

        ViewGroup.LayoutParams params = binding.pointsatyStatusbarview.getLayoutParams();
        params.height = Utils.getStatusBarHeight(this);
        binding.pointsatyStatusbarview.setLayoutParams(params);

        //返回键
        binding.pointsatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //获取tabhlayout的y坐标
        binding.pointsatyTab1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so the offset comes only from the first layout, whose
                        // screen position is taken as the unscrolled one.
                        binding.pointsatyTab1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int[] location = new int[2];
                        binding.pointsatyTab1.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        // This is the offset at which the inline tab row sits Utils.dip2px of 40
                        // below the status bar. A tab at screen y 900, a 60 px status bar and 120
                        // px for 40 dp give 720.
                        showTopTabY = y - Utils.getStatusBarHeight(PointsAty.this) - Utils.dip2px(PointsAty.this,40);
                    }
                });

        binding.pointsatyScv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int y, int i2, int i3) {
                // Fades the top bar in over the first 100 px of scrolling: y 50 gives alpha 100
                // and y 99 gives 198. From 100 on the bar is fully opaque at 255.
                if(y == 0){
                    binding.pointsatyTopbgview.getBackground().mutate().setAlpha(0);
                }else if(y < 100){
                    binding.pointsatyTopbgview.getBackground().mutate().setAlpha(2 * y);
                }else{
                    binding.pointsatyTopbgview.getBackground().mutate().setAlpha(255);
                }
                // Until the layout listener runs, showTopTabY is 0 and this holds for every y, so
                // the floating row shows on any scroll.
                if(y >= showTopTabY){
                    binding.pointsatyTopTabll.setVisibility(View.VISIBLE);
                }else{
                    binding.pointsatyTopTabll.setVisibility(View.GONE);
                }
                View view = nestedScrollView.getChildAt(0);
                if (view != null) {
                    // The bottom is reached when the content height is no more than the viewport
                    // height plus the offset: content 3000, viewport 1800 and y 1200 give 0. On
                    // the exchange page this asks for more gifts, once for each scroll event at
                    // the bottom.
                    if ((view.getHeight() - (nestedScrollView.getHeight() + y)) <= 0) {
                        if(binding.pointsatyVp2.getCurrentItem() == 1){
                            exchangeFragment.getGifts();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded each time the screen comes back to the foreground, so the total is fetched
        // again after returning from the log screens.
        getTotalPoints();
    }

    /**
     * 获取用户总积分
     */
    private void getTotalPoints(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.USER_INFO, jsonObject.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject result) {
                try {
                    int totalPoints = 0;
                    // A response without score shows 0; a score that is present but not numeric
                    // throws and is rethrown unchecked.
                    if(result.has("score")){
                        totalPoints = result.getInt("score");
                    }
                    binding.pointsatyScore.setText(""+totalPoints);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            // Failures are ignored, and the previous total stays on screen.
            @Override
            public void failure(String s, String s1) {

            }
        });
    }

    /**
     * viewpager2适配器
     */
    class PointsPagerAdapter extends FragmentStateAdapter {

        public PointsPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the activity's kept instances rather than new ones. Position 0 is the task
            // page and 1 the exchange page, matching tab1 and tab2, and any other position falls
            // back to exchange.
            switch (position) {
                case 0:
                    return taskFragment;
                case 1:
                    return exchangeFragment;
            }
            return exchangeFragment;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /**
     * 显示签到成功
     */
    private void showSuccessDialog(){
        // Uses the TipDialog style and the dialog_points_success layout. The view is set on the
        // created dialog before show, and only the close icon or the button can dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.TipDialog);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_points_success, null);
        RecyclerView rv = (RecyclerView) dialog_view.findViewById(R.id.dialog_points_rv);
        TextView btn = (TextView) dialog_view.findViewById(R.id.dialog_points_taskbtn);
        TextView score = (TextView) dialog_view.findViewById(R.id.dialog_points_score);
        TextView day = (TextView) dialog_view.findViewById(R.id.dialog_points_day);
        ImageView dialogClose = dialog_view.findViewById(R.id.dialog_points_close);
        View leftline = dialog_view.findViewById(R.id.dialog_points_leftline);
        View rightline = dialog_view.findViewById(R.id.dialog_points_rightline);

        AlertDialog tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(dialog_view);
        tipDialog.show();

        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        // Binds a 12-day grid from signResponseJson, which still holds the query result from
        // before this sign-in.
        setDialogRv(rv);

        try {
            // The stored signDays counts the days before today's sign-in, so adding 1 gives the
            // streak including today. A streak above 4 blackens the left line and above 8 the
            // right line, which are the ends of the first and second grid rows.
            int signDays = signResponseJson.getInt("signDays") + 1;
            if(signDays > 4){
                leftline.setBackgroundColor(0xff000000);
            }
            if(signDays > 8){
                rightline.setBackgroundColor(0xff000000);
            }
            score.setText("积分 +" + signScore);
            day.setText("已连续签到" + signDays + "天");
        } catch (JSONException e) {

        }

        // Stretches the shown dialog's window to the full screen width.
        android.view.WindowManager.LayoutParams params =tipDialog.getWindow().getAttributes();
        params. width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);

        //成功后重新查询签到状态
        pointSign(true,signScore);

        // Reloads the task page after signing, so its entries reflect the new sign-in.
        if(taskFragment != null){
            taskFragment.getTasks();
        }
    }

    /**
     * 签到成功的弹窗设置rv
     */
    private void setDialogRv(RecyclerView rv){
        // Lays 12 days out in a 4-column snake so the progress line runs on without a break. Row 1
        // holds days 1 to 4 left to right, row 2 days 5 to 8 right to left, and row 3 days 9 to 12
        // left to right.
        RecyclerView.Adapter adapter = new RecyclerView.Adapter<PointsDialogHolder>() {
            @NonNull
            @Override
            public PointsDialogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.points_dialog_itemview, parent,false);
                PointsDialogHolder holder = new PointsDialogHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull PointsDialogHolder holder, int position) {
                int posi = position;
                // Reverses the middle row: position 4 maps to posi 7 (day 8) and position 7 maps
                // to posi 4 (day 5). From here on, posi is the day index.
                if(position >= 4 && position < 8){//转化进度条显示颠倒
                    posi = position - 4;
                    posi = 7 - posi;
                }
                // Draws the grey track, rounded on the left for the first day and on the right for
                // the last.
                if(posi == 0){//设置进度条背景
                    holder.line.setBackground(setRoundRectDrawable(0xffeeeeee,10,0,10,0));
                }else if(posi == 11){
                    holder.line.setBackground(setRoundRectDrawable(0xffeeeeee,0,10,0,10));
                }else{
                    holder.line.setBackground(setRoundRectDrawable(0xffeeeeee,0,0,0,0));
                }
                holder.day.setText("第" + (posi + 1) + "天");
                holder.day.setTypeface(null,Typeface.NORMAL);
                holder.day.setTextColor(0xff999999);
                try {
                    // Each cell's score comes from days.dayN with N = posi + 1. A missing key
                    // throws, and the cell keeps whatever was set before that point.
                    String dayScore = signResponseJson.getJSONObject("days").getString("day" + (posi + 1));//设置分数
                    holder.score.setText("+" + dayScore);

                    int signDays = signResponseJson.getInt("signDays");
                    // Days up to and including today get a lit star with the score hidden, while
                    // later days show a plain star and their score. With signDays 5, posi 0 to 5
                    // are lit.
                    if(posi < signDays + 1){//设置已签到和未签到
                        holder.star.setImageResource(R.mipmap.points_dialog_star_light);
                        holder.score.setVisibility(View.GONE);
                    }else{
                        holder.star.setImageResource(R.mipmap.points_dialog_star);
                        holder.score.setVisibility(View.VISIBLE);
                    }
                    // signDays days were signed before today, so posi equal to signDays is today
                    // and the next posi is tomorrow.
                    if(posi == signDays){//今天，明天
                        holder.day.setText("今天");
                        holder.day.setTypeface(null,Typeface.BOLD);
                        holder.day.setTextColor(0xff000000);
                    }
                    if(posi == signDays + 1){
                        holder.day.setText("明天");
                        holder.day.setTypeface(null,Typeface.BOLD);
                        holder.day.setTextColor(0xff000000);
                    }
                    // On the first streak day only cell 0 gets a black bar, rounded on all
                    // corners.
                    if(signDays + 1 == 1){//只签到了一天
                        if(posi == 0){
                            holder.line.setImageDrawable(setRoundRectDrawable(0xff000000,10,10,10,10));
                        }
                    }else {
                        if (posi == 0) {//进度条黑线
                            holder.line.setImageDrawable(setRoundRectDrawable(0xff000000, 10, 0, 10, 0));
                        }
                        // A black bar overlays the grey track: square for past days and rounded at
                        // its far end for today, which is the left side in the reversed middle
                        // row. With signDays 5, posi 5 sits at position 6 and gets left corners.
                        if (posi > 0 && posi != signDays) {
                            holder.line.setImageDrawable(setRoundRectDrawable(0xff000000, 0, 0, 0, 0));
                        }
                        if (posi == signDays) {
                            if(posi >= 4 && posi < 8){
                                holder.line.setImageDrawable(setRoundRectDrawable(0xff000000, 10, 0, 10, 0));
                            }else {
                                holder.line.setImageDrawable(setRoundRectDrawable(0xff000000, 0, 10, 0, 10));
                            }
                        }
                        // Overrides the branches above for every day after today.
                        if (posi >= signDays + 1) {//比今天大的进度条设为未签到
                            holder.line.setImageDrawable(setRoundRectDrawable(0xffeeeeee, 0, 0, 0, 0));
                        }
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public int getItemCount() {
                // Fixed at 12 days, whatever the days map contains.
                return 12;
            }
        };

        // Four columns give the three rows of four that the reversal in onBindViewHolder relies
        // on.
        GridLayoutManager manager = new GridLayoutManager(this,4);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    /**
     * rv的holder
     */
    class PointsDialogHolder extends RecyclerView.ViewHolder{

        private ImageView star,line;
        private TextView day,score;
        public PointsDialogHolder(@NonNull View itemView) {
            super(itemView);

            star = itemView.findViewById(R.id.pointsdialog_item_star);
            line = itemView.findViewById(R.id.pointsdialog_item_line);
            day = itemView.findViewById(R.id.pointsdialog_item_day);
            score = itemView.findViewById(R.id.pointsdialog_item_score);
        }
    }

    /**
     * 设置圆角彩色背景
     */
    private GradientDrawable setRoundRectDrawable(int bg_color, float left_top,float right_top, float left_bottom , float right_bottom){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bg_color);
        // GradientDrawable takes x and y radii per corner in the order top-left, top-right,
        // bottom-right, bottom-left. So each argument is doubled, and the bottom pair is swapped
        // compared with the parameter order.
        gradientDrawable.setCornerRadii(new float[]{left_top,left_top,right_top,right_top,right_bottom,right_bottom,left_bottom,left_bottom});

        return gradientDrawable;
    }

    /**
     * 签到请求
     */
    public void finishSignTask(){
        // Submits today's sign-in with the score from the last query; signScore is still "0" if no
        // query has succeeded.
        pointSign(false,signScore);
    }

    /**
     * 查询签到状态，或提交签到
     * @param queryOnly true为查询，false为签到
     * @param score 签到所得积分
     */
    private void pointSign(boolean queryOnly,String score){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            // Status "0" asks for the sign-in state. Status "1" records today's sign-in and also
            // sends the score.
            if(queryOnly){
                jsonObject.put("status", "0");
            }else{
                jsonObject.put("status", "1");
                jsonObject.put("score", score);
            }
        } catch (JSONException e) {

        }
        XMHTTP.jsonPost(Constant.POINTS_SIGN, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String s, JSONObject result) {
                try {
                    if(queryOnly){
                        signResponseJson = result;
                        // Gets the next sign-in's points: with signDays 3 this reads days.day4.
                        signScore = result.getJSONObject("days").getString("day" + (result.getInt("signDays") + 1));
                        // With a todaySignStatus of 0 the button signs in when pressed. Otherwise
                        // it shows the streak length and only shows a toast.
                        if(result.getInt("todaySignStatus") == 0){
                            binding.pointsatyShowsucdialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    TalkingDataSDK.onEvent(PointsAty.this,"立即签到的点击",null);

                                    pointSign(false,signScore);
                                }
                            });
                            binding.pointsatyShowsucdialog.setTextColor(0xffffffff);
                            binding.pointsatyShowsucdialog.setText("立即签到+" + signScore);
                            binding.pointsatyShowsucdialog.setBackgroundResource(R.drawable.points_black_btnbg);
                        }else{
                            binding.pointsatyShowsucdialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Toast.makeText(PointsAty.this,"今日已完成签到",Toast.LENGTH_SHORT).show();
                                }
                            });
                            binding.pointsatyShowsucdialog.setTextColor(0xff000000);
                            binding.pointsatyShowsucdialog.setText("已签到" + result.getInt("signDays") + "天");
                            binding.pointsatyShowsucdialog.setBackgroundResource(R.drawable.points_blackline_btnbg);
                        }
                    }else{
                        // After a sign-in the dialog is shown from the earlier query result and
                        // then queries again, and the total is reloaded as well.
                        showSuccessDialog();
                        getTotalPoints();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            // Failures leave the button as it was.
            @Override
            public void failure(String s, String s1) {

            }
        });
    }
}
