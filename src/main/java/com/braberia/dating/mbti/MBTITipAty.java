/*
 * Shows one of two MBTI information pages, chosen by the "pageType" extra. Page 0 sets the
 * understanding title and background, and page 1 sets the influence title and background. The back
 * button closes the screen.
 */
package com.braberia.dating.mbti;

import android.view.View;

import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MbtitipAtyBinding;

/**
 * MBTI了解以及影响提示
 *
 */

public class MBTITipAty extends BaseActivity<MbtitipAtyBinding> {

    /**
     * Read once in initViews. Any value other than 0 or 1 leaves the layout's default title and
     * image unchanged.
     */
    private int type; //0-了解 1-影响

    @Override
    protected void initViews() {

        type = getIntent().getIntExtra("pageType",0);

        binding.mbtitipatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        switch (type){
            case 0:{

                binding.mbtitipatyTitlebar.commontitlebarTitle.setText("了解MBTI");
                binding.mbtitipatyBg.setImageResource(R.mipmap.mbti_understand_bg);
            }
            break;
            case 1:{

                binding.mbtitipatyTitlebar.commontitlebarTitle.setText("MBTI影响");
                binding.mbtitipatyBg.setImageResource(R.mipmap.mbti_effect_bg);
            }
            break;
        }
    }
}
