/*
 * Hosts two child video feeds, RecommendVideoFg on page 0 and LoveVideoFg on page 1, in a
 * horizontal ViewPager2 under a custom two-tab header. Swipes and tab clicks both go through
 * switchFragment, which restyles the tabs. Hidden-state changes are passed to both children, and
 * activity results go only to the child on the current page. The send button opens SendVideoAty
 * for users whose stored info is marked real-name, and shows a dialog leading to AuthNameAty for
 * everyone else.
 */
package com.braberia.dating.mivideo;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MivideoFgBinding;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;

public class MiVideoFragment extends BaseFragment<MivideoFgBinding> {

    /**
     * Kept as fields so that hidden changes and activity results can be forwarded to the same
     * instances the pager shows.
     */
    private RecommendVideoFg recommendVideoFg;
    private LoveVideoFg loveVideoFg;

    @Override
    public void initView() {


        // The spacer view takes the status bar's height so the tab header sits below the bar.
        ViewGroup.LayoutParams statusbarparams = binding.mivideoStatusbarview.getLayoutParams();
        statusbarparams.height = Utils.getStatusBarHeight(getActivity());
        binding.mivideoStatusbarview.setLayoutParams(statusbarparams);
        binding.mivideoLovetabline.setBackground(setViewBg(0xFFFFFFFF, 0xFFFFFFFF, 4));
        binding.mivideoRecommendtabline.setBackground(setViewBg(0xFFFFFFFF, 0xFFFFFFFF, 4));

        // The send button gets a pill shape: a 40 dp radius with the stroke and fill in the same
        // color.
        binding.mivideoSendbtn.setBackground(setViewBg(0xFFB6FF24, 0xFFB6FF24, 40));


        // The listener does nothing, but setting it makes the tab bar clickable, so taps on it are
        // consumed and do not reach the views behind it.
        binding.mivideoTabll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        binding.mivideoSendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPUtils.getUserInfo().isIsReal()) {
                    Intent intent = new Intent(MiVideoFragment.this.getActivity(), SendVideoAty.class);
                    startActivity(intent);
                } else {
                    showRealNameDialog();
                }
            }
        });


        setViewPager();
    }


    /**
     * Builds a rectangle with a 1 dp stroke; the radius is given in dp and converted to pixels, so
     * a radius of 4 becomes dip2px(4).
     */
    private GradientDrawable setViewBg(int strokeColor, int bgColor, float radius) {

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(bgColor);
        gd.setStroke(Utils.dip2px(getActivity(), 1f), strokeColor);
        gd.setCornerRadius(Utils.dip2px(getActivity(), radius));
        return gd;
    }


    private void setViewPager() {

        recommendVideoFg = new RecommendVideoFg();
        loveVideoFg = new LoveVideoFg();
        // Children already restored into the child manager are reused instead of the new ones.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendVideoFg) {
                recommendVideoFg = (RecommendVideoFg) f;
            } else if (f instanceof LoveVideoFg) {
                loveVideoFg = (LoveVideoFg) f;
            }
        }

        // The adapter is bound to this fragment rather than to the activity, so the pages live in
        // the child fragment manager that the loop above searches.
        binding.mivideoViewpager.setAdapter(new MiVideoFgStateAdapter(getActivity()));
        // ViewPager2's first child is its internal RecyclerView, and the overscroll effect is
        // switched off on it.
        RecyclerView mRecyclerView = (RecyclerView) binding.mivideoViewpager.getChildAt(0);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.mivideoViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes restyle the tabs here; tab clicks also call switchFragment directly, so
                // the same styling is applied twice.
                switchFragment(position);
            }
        });

        binding.mivideoRecommendtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(0);
                binding.mivideoViewpager.setCurrentItem(0);
            }
        });
        binding.mivideoLovetab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(1);
                binding.mivideoViewpager.setCurrentItem(1);
            }
        });

        // Starts with the recommended tab highlighted and page 0 shown.
        switchFragment(0);
        binding.mivideoViewpager.setCurrentItem(0);

    }


    /**
     * Resets both tabs to the dim, normal style and then highlights the chosen one; a position
     * other than 0 or 1 leaves both tabs dim.
     */
    private void switchFragment(int position) {

        binding.mivideoRecommendtabtv.setTextColor(0xFFDDDDDD);
        binding.mivideoRecommendtabtv.setTypeface(null, Typeface.NORMAL);
        binding.mivideoRecommendtabline.setVisibility(View.INVISIBLE);

        binding.mivideoLovetabtv.setTextColor(0xFFDDDDDD);
        binding.mivideoLovetabtv.setTypeface(null, Typeface.NORMAL);
        binding.mivideoLovetabline.setVisibility(View.INVISIBLE);

        switch (position) {
            case 0:
                binding.mivideoRecommendtabtv.setTextColor(0xFFFFFFFF);
                binding.mivideoRecommendtabtv.setTypeface(null, Typeface.BOLD);
                binding.mivideoRecommendtabline.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.mivideoLovetabtv.setTextColor(0xFFFFFFFF);
                binding.mivideoLovetabtv.setTypeface(null, Typeface.BOLD);
                binding.mivideoLovetabline.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both children get the change, so each one pauses or resumes its own player; LoveVideoFg
        // resumes only when page 1 is current.
        if (recommendVideoFg != null){
            recommendVideoFg.onHiddenChanged(hidden);
        }
        if (loveVideoFg != null){
            loveVideoFg.onHiddenChanged(hidden);
        }
    }


    public class MiVideoFgStateAdapter extends FragmentStateAdapter {

        public MiVideoFgStateAdapter(FragmentActivity fragmentActivity) {
            super(MiVideoFragment.this);
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the instances held in the fields rather than new ones, so the forwarded
            // calls reach the fragments on screen.
            return position == 0 ? recommendVideoFg : loveVideoFg;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the child on the current page receives the result, so a result that arrives after a
        // swipe goes to the new page.
        int position = binding.mivideoViewpager.getCurrentItem();

        if (position == 0) {
            recommendVideoFg.onActivityResult(requestCode, resultCode, data);
        }else {
            loveVideoFg.onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * Not cancelable by back or an outside tap; the confirm button opens AuthNameAty and dismisses
     * the dialog, and cancel and close only dismiss it.
     */
    private void showRealNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_tip, null);
        TextView content = view.findViewById(R.id.dialog_match_content);
        TextView ok = view.findViewById(R.id.dialog_match_ok);
        TextView title = view.findViewById(R.id.dialog_match_title);
        TextView cancel = view.findViewById(R.id.dialog_match_cancel);
        ImageView close = view.findViewById(R.id.dialog_match_close);
        AlertDialog tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(view);
        tipDialog.show();

        title.setText("提示");

        content.setText("为保障社区安全，请先完成实名认证");

        ok.setText("立即认证");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AuthNameAty.class);
                startActivity(intent);
                tipDialog.dismiss();
            }
        });

        cancel.setText("暂不发布");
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
        // Widens the dialog window to full width after show(), as in the other confirmation
        // dialogs.
        android.view.WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);
    }

}
