/*
 * Discovery screen with three tabs (like, feed, city), each a FindPagerFragment inside a
 * ViewPager2, and a publish button. Tab clicks and page swipes both go through switchTab, which
 * bolds one label and shows its indicator; the first report of page 0 is sent on to page 1, so the
 * feed tab opens by default. Publishing depends on the stored user's real-name flag: verified
 * users get a post-type picker dialog, others a prompt to verify. The picker's state lives in
 * selectPushType and isAgreePrivacy, which are reset each time the dialog opens or closes.
 * onResume sets the city tab label from stored user info, and onHiddenChanged reports page timing
 * to TalkingData.
 */
package com.braberia.dating.find;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.FindFragmentBinding;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.DrawAty;
import com.braberia.dating.my.SendAudioAty;
import com.braberia.dating.my.SendPhotoAty;
import com.braberia.dating.my.SendVideoAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.tendcloud.tenddata.TalkingDataSDK;

public class FindFragment extends BaseFragment<FindFragmentBinding> {
    /**
     * -1 means no type chosen; the dialog's dismiss listener sets it back to -1.
     */
    private int selectPushType = -1;//{0:图片 1:视频 2:音频 3:画图}
    /**
     * Used up by the first onPageSelected callback, which may redirect page 0 to page 1.
     */
    private boolean isFirst = true;
    /**
     * Cleared each time the picker opens; the OK button refuses to go on while it is false.
     */
    boolean isAgreePrivacy = true;

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height so content starts below it.
        ViewGroup.LayoutParams params = binding.findfgStatusbarview.getLayoutParams();
        params.height = Utils.getStatusBarHeight(getActivity());
        binding.findfgStatusbarview.setLayoutParams(params);
        binding.findfgLovetab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab indices 0, 1 and 2 match the pager positions used in createFragment and
                // switchTab.
                TalkingDataSDK.onEvent(getActivity(), "喜欢点击", null);
                switchTab(0);
                binding.findfgViewpager.setCurrentItem(0);
            }
        });
        binding.findfgFindtab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "动态点击", null);
                switchTab(1);
                binding.findfgViewpager.setCurrentItem(1);
            }
        });
        binding.findfgCitytab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "城市名点击", null);
                switchTab(2);
                binding.findfgViewpager.setCurrentItem(2);
            }
        });
        binding.findfgPushbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkingDataSDK.onEvent(getActivity(), "发布按钮点击", null);
                // Users without real-name verification see the verification prompt instead of the
                // picker.
                if (SPUtils.getUserInfo().isIsReal()) {
                    showSendDialog();
                } else {
                    showRealNameDialog();
                }
            }
        });

        setViewPager();
    }

    private void showSendDialog() {
        // Each opening starts with the convention unaccepted, so the user has to tick it again.
        isAgreePrivacy = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.push_news_type_view, null);
        TextView cancel = view.findViewById(R.id.newstype_cancel);
        TextView okbtn = view.findViewById(R.id.newstype_ok);
        LinearLayout photoll = view.findViewById(R.id.newstype_picll);
        ImageView photoiv = view.findViewById(R.id.newstype_piciv);
        LinearLayout videoll = view.findViewById(R.id.newstype_videoll);
        ImageView videoiv = view.findViewById(R.id.newstype_videoiv);
        LinearLayout audioll = view.findViewById(R.id.newstype_audioll);
        ImageView audioiv = view.findViewById(R.id.newstype_audioiv);
        LinearLayout drawll = view.findViewById(R.id.newstype_drawll);
        ImageView drawiv = view.findViewById(R.id.newstype_drawiv);
        ImageView close = view.findViewById(R.id.newstype_close);
        LinearLayout privacyll = view.findViewById(R.id.newstype_privacyll);
        ImageView agreeiv = view.findViewById(R.id.newstype_agreeiv);
        TextView web = view.findViewById(R.id.newstype_web);
        // Because the flag was just cleared, the refuse icon is what shows when the dialog opens.
        if (isAgreePrivacy) {
            agreeiv.setImageResource(R.mipmap.privacy_agree_icon);
        } else {
            agreeiv.setImageResource(R.mipmap.privacy_refuse_icon);
        }

        // Tapping the privacy row flips the flag and swaps the icon to match.
        privacyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAgreePrivacy = !isAgreePrivacy;
                if (isAgreePrivacy) {
                    agreeiv.setImageResource(R.mipmap.privacy_agree_icon);
                } else {
                    agreeiv.setImageResource(R.mipmap.privacy_refuse_icon);
                }
            }
        });

        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the publishing convention page in the in-app web screen.
                Intent intent = new Intent(getActivity(), XMWebAty.class);
                intent.putExtra("url", Constant.SEND_NEWS_PROTOCOL);
                intent.putExtra("title", "心觅社区发布公约");
                startActivity(intent);
            }
        });

        AlertDialog dialog = builder.create();
        // The dialog is not cancelable, so it closes only through the cancel, close or OK buttons.
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();
        // Makes the dialog full width with height fitting its content; these attributes are
        // changed after show().
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        // The four type rows act as a radio group: each sets its index 0 to 3 and marks only its
        // own icon as selected.
        photoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 0;
                photoiv.setImageResource(R.mipmap.newstype_item_select_icon);
                videoiv.setImageResource(R.mipmap.newstype_item_default_icon);
                audioiv.setImageResource(R.mipmap.newstype_item_default_icon);
                drawiv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });
        videoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 1;
                photoiv.setImageResource(R.mipmap.newstype_item_default_icon);
                videoiv.setImageResource(R.mipmap.newstype_item_select_icon);
                audioiv.setImageResource(R.mipmap.newstype_item_default_icon);
                drawiv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });
        audioll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 2;
                photoiv.setImageResource(R.mipmap.newstype_item_default_icon);
                videoiv.setImageResource(R.mipmap.newstype_item_default_icon);
                audioiv.setImageResource(R.mipmap.newstype_item_select_icon);
                drawiv.setImageResource(R.mipmap.newstype_item_default_icon);
            }
        });
        drawll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPushType = 3;
                photoiv.setImageResource(R.mipmap.newstype_item_default_icon);
                videoiv.setImageResource(R.mipmap.newstype_item_default_icon);
                audioiv.setImageResource(R.mipmap.newstype_item_default_icon);
                drawiv.setImageResource(R.mipmap.newstype_item_select_icon);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // This runs on every dismissal, OK included, so reopening the picker always needs a new
        // choice.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectPushType = -1;
            }
        });

        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing type is reported before a missing agreement; both keep the dialog
                // open.
                if (selectPushType == -1) {
                    Toast.makeText(getActivity(), "请选择发布动态类型！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isAgreePrivacy) {
                    Toast.makeText(getActivity(), "请同意《心觅社区发布公约》", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent;
                // Starts the photo, video, audio or drawing publish screen for index 0, 1, 2 or 3,
                // then closes the dialog.
                switch (selectPushType) {
                    case 0:
                        intent = new Intent(getActivity(), SendPhotoAty.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), SendVideoAty.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), SendAudioAty.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), DrawAty.class);
                        startActivity(intent);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    private void setViewPager() {
        // The adapter is tied to this fragment, not to the activity passed here; see the
        // FindPagerAdapter constructor.
        binding.findfgViewpager.setAdapter(new FindPagerAdapter(getActivity()));
        binding.findfgViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // ViewPager2 reports page 0 when first laid out; that first time it is sent on to
                // page 1, while later selections of page 0 highlight the like tab as usual.
                if (isFirst && position == 0) {
                    isFirst = false;
                    switchTab(1);
                    binding.findfgViewpager.setCurrentItem(1);
                } else
                    switchTab(position);
            }
        });
        // ViewPager2's first child is its internal RecyclerView; turning off overscroll removes
        // the edge glow when swiping past the first or last page.
        RecyclerView recyclerView = (RecyclerView) binding.findfgViewpager.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * All three tabs are reset first and then one is highlighted; a position outside 0 to 2 leaves
     * none highlighted.
     */
    private void switchTab(int position) {
        binding.findfgLovetabTv.setTypeface(null, Typeface.NORMAL);
        binding.findfgFindtabTv.setTypeface(null, Typeface.NORMAL);
        binding.findfgCitytabTv.setTypeface(null, Typeface.NORMAL);
        binding.findfgLovetabTag.setVisibility(View.INVISIBLE);
        binding.findfgFindtabTag.setVisibility(View.INVISIBLE);
        binding.findfgCitytabTag.setVisibility(View.INVISIBLE);
        switch (position) {
            case 0:
                binding.findfgLovetabTv.setTypeface(null, Typeface.BOLD);
                binding.findfgLovetabTag.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.findfgFindtabTv.setTypeface(null, Typeface.BOLD);
                binding.findfgFindtabTag.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.findfgCitytabTv.setTypeface(null, Typeface.BOLD);
                binding.findfgCitytabTag.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The stored city is split on "-"; if the first part ends with 市 it is shown,
            // otherwise the second part. For example "X市-Y" shows "X市" and "P-Q" shows "Q". A null
            // city or a value with no second part throws and falls back to 同城.
            if (SPUtils.getUserInfo().getBaseInfo().getCity().split("-")[0].endsWith("市"))
                binding.findfgCitytabTv.setText(SPUtils.getUserInfo().getBaseInfo().getCity().split("-")[0]);
            else
                binding.findfgCitytabTv.setText(SPUtils.getUserInfo().getBaseInfo().getCity().split("-")[1]);
        } catch (Exception e) {
            binding.findfgCitytabTv.setText("同城");
        }
    }

    class FindPagerAdapter extends FragmentStateAdapter {
        public FindPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            // Passing the fragment makes the pages child fragments bound to this fragment's
            // lifecycle; the activity argument is not used.
            super(FindFragment.this);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            String style;
            // getItemCount returns 3, so the pager asks only for positions 0 to 2, each mapped to
            // a style constant for FindPagerFragment.
            switch (position) {
                case 0:
                    style = Constant.FIND_LIKE;
                    break;
                case 1:
                    style = Constant.HOME_NEWS;
                    break;
                case 2:
                    style = Constant.FIND_CITY;
                    break;
                default:
                    style = "";
                    break;
            }
            return FindPagerFragment.newInstance(style);
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    /**
     * Shown when the stored user lacks real-name verification; the confirm button opens the
     * verification screen.
     */
    private void showRealNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_match_tip, null);
        TextView content = rootview.findViewById(R.id.dialog_match_content);
        TextView ok = rootview.findViewById(R.id.dialog_match_ok);
        TextView title = rootview.findViewById(R.id.dialog_match_title);
        TextView cancel = rootview.findViewById(R.id.dialog_match_cancel);
        ImageView close = rootview.findViewById(R.id.dialog_match_close);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(rootview);
        dialog.show();
        title.setText("提示");
        content.setText("为保障社区安全，请先完成实名认证");
        ok.setText("立即认证");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AuthNameAty.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        cancel.setText("暂不发布");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only the width is widened here; the height stays at the dialog default.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            TalkingDataSDK.onPageEnd(getActivity(), "发现页面");
        } else {
            TalkingDataSDK.onPageBegin(getActivity(), "发现页面");
        }
    }
}
