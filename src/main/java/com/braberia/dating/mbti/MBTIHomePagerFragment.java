/*
 * One page of the test home pager: a background image that starts MBTIQuestionAty with a question
 * count. newInstance stores the page position in the arguments, and initView reads it back.
 * Position 0 gives the 28-question image and extra 28; any other position gives the 93-question
 * image and 93.
 */
package com.braberia.dating.mbti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MbtihomepagerFragmentBinding;

// MBTI首页Pager
public class MBTIHomePagerFragment extends BaseFragment<MbtihomepagerFragmentBinding> {
    private int pagerPosition;

    public static MBTIHomePagerFragment newInstance(int pagerPosition) {
        MBTIHomePagerFragment fragment = new MBTIHomePagerFragment();
        Bundle extras = new Bundle();
        // The int is boxed and stored as a Serializable. getInt can read it back because the
        // stored value is an Integer.
        extras.putSerializable("pagerPosition", pagerPosition);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void initView() {
        // With no arguments, pagerPosition stays 0, so the page shows the 28-question card.
        if (getArguments() != null) {
            pagerPosition = getArguments().getInt("pagerPosition");
        }

        if (pagerPosition == 0) {
            binding.mbtihomepagerBg.setImageResource(R.mipmap.mbtihome_28_bg);
            binding.mbtihomepagerBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MBTIQuestionAty.class);
                    intent.putExtra("questionType", 28);
                    startActivity(intent);
                }
            });
        } else {
            binding.mbtihomepagerBg.setImageResource(R.mipmap.mbtihome_93_bg);
            binding.mbtihomepagerBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MBTIQuestionAty.class);
                    intent.putExtra("questionType", 93);
                    startActivity(intent);
                }
            });
        }
    }
}
