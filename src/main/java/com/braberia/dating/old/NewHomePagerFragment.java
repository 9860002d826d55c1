/*
 * Shows one home banner (a background image, a title and description, and a main image) and opens
 * a destination when it is tapped. newInstance packs the Banner into the fragment arguments and
 * initView reads it back, so a fragment recreated by the system shows the same banner. On tap, a
 * type "1" banner opens a web page when its param is an http link. When the param is a client
 * param, the key after "=" chooses a native screen instead. Other types and unknown keys do
 * nothing. Some taps also log a TalkingData event.
 */
package com.braberia.dating.old;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.braberia.dating.ai.AIListAty;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.NewhomepagerFragmentBinding;
import com.braberia.dating.home.ActivityAty;
import com.braberia.dating.home.CoreTestHomeAty;
import com.braberia.dating.home.EditBaseInfoAty;
import com.braberia.dating.home.MatchAty;
import com.braberia.dating.home.MiMsgAty;
import com.braberia.dating.mbti.MBTIHomeAty;
import com.braberia.dating.model.Banner;
import com.braberia.dating.my.AuthNameAty;
import com.braberia.dating.my.MyStyleAty;
import com.braberia.dating.my.RedGreenLineAty;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.store.StoreAty;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.tendcloud.tenddata.TalkingDataSDK;

public class NewHomePagerFragment extends BaseFragment<NewhomepagerFragmentBinding> {

    /**
     * Restored from the arguments in initView; all drawing and click handling reads it.
     */
    private Banner itemData;

    public static NewHomePagerFragment newInstance(Banner data) {
        NewHomePagerFragment fragment = new NewHomePagerFragment();
        Bundle b = new Bundle();
        // Stored as Serializable so the banner survives when the fragment is recreated from its
        // arguments.
        b.putSerializable("itemData", data);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initView() {

        if (getArguments() != null) {
            itemData = (Banner) getArguments().getSerializable("itemData");
        }
        // Sizes the top spacer to the status bar height, so content starts below the system bar.
        ViewGroup.LayoutParams layoutParams = binding.newhomepagerfgStatusbarview.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(getActivity());
        binding.newhomepagerfgStatusbarview.setLayoutParams(layoutParams);

        Glide.with(getActivity()).load(itemData.getSecondLink()).into(binding.newhomepagerfgTitlebg);

        // The title field holds the title and description separated by a full-width bar, e.g.
        // "A｜B" shows "A" and "B". The field must contain the bar, because index 1 is read.
        binding.newhomepagerfgTitle.setText(itemData.getTitle().split("｜")[0]);
        binding.newhomepagerfgDesc.setText(itemData.getTitle().split("｜")[1]);

        Glide.with(getActivity()).load(itemData.getImage()).into(binding.newhomepagerfgImage);
        binding.newhomepagerfgRootview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only type "1" is handled; for any other type the tap does nothing.
                if (itemData.getType().equals("1")) {//url
                    if (itemData.getParam().startsWith("http")) {//直接打开

                        String url = itemData.getParam();
                        // Franchise pages get the stored phone number and user id appended as
                        // query parameters, e.g. ".../bannerFranchisee" becomes
                        // ".../bannerFranchisee?phoneNum=...&userId=...". A "?" is always added.
                        if (url.contains("bannerFranchisee")) {
                            url = url + "?phoneNum=" + SPUtils.getPhoneNumber() + "&userId=" + SPUtils.getUserId();
                            TalkingDataSDK.onEvent(getActivity(), "轮播图招商加盟点击", null);
                        }
                        Intent jumpIntent = new Intent(getActivity(), XMWebAty.class);
                        jumpIntent.putExtra("url", url);
                        jumpIntent.putExtra("title", itemData.getTitle());
                        startActivity(jumpIntent);

                    } else if (itemData.getParam().startsWith("client")) {
                        // A param such as "client=MBTI" splits into ["client", "MBTI"], and the
                        // second part picks the screen. A param with no "=" has no index 1.
                        String[] paramArray = itemData.getParam().split("=");
                        switch (paramArray[1]) {
                            case "MBTI"://MBTI测试
                                TalkingDataSDK.onEvent(getActivity(), "轮播图MBTI测试点击", null);
                                Intent intent = new Intent(getActivity(), MBTIHomeAty.class);
                                startActivity(intent);
                                break;
                            case "MIHE"://觅核

                                TalkingDataSDK.onEvent(getActivity(), "轮播图觅核筛选点击", null);
                                Intent intent2 = new Intent(getActivity(), CoreTestHomeAty.class);
                                startActivity(intent2);

                                break;
                            case "PIPEI"://匹配
                                Intent matchIntent = new Intent(getActivity(), MatchAty.class);
                                startActivity(matchIntent);
                                break;
                            // Never reached on the huawei channel, because NewHomeFragment drops
                            // banners whose param contains AIWANFA.
                            case "AIWANFA"://AI玩法
                                Intent aiIntent = new Intent(getActivity(), AIListAty.class);
                                startActivity(aiIntent);

                                break;
                            case "BIANJIZILIAO"://编辑资料
                                Intent editinfo = new Intent(getActivity(), EditBaseInfoAty.class);
                                startActivity(editinfo);
                                break;
                            case "MENDIAN"://门店
                                Intent storeintent = new Intent(getActivity(), StoreAty.class);
                                startActivity(storeintent);
                                break;
                            case "HUODONG"://活动
                                Intent huodongintent = new Intent(getActivity(), ActivityAty.class);
                                startActivity(huodongintent);
                                break;
                            case "XINMIBO"://心觅播
                                Intent mimsgintent = new Intent(getActivity(), MiMsgAty.class);
                                startActivity(mimsgintent);
                                break;
                            case "SHIMING"://实名认证
                                // Reads the stored user: a user who is already verified gets a
                                // toast instead of the verification screen.
                                if (SPUtils.getUserInfo().isIsReal()) {
                                    Toast.makeText(getActivity(), "您已完成实名认证！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent serviceintent = new Intent(getActivity(), AuthNameAty.class);
                                    startActivity(serviceintent);
                                }

                                break;
                            case "SIXIANGXIAN"://四象限
                                Intent fourintent = new Intent(getActivity(), MyStyleAty.class);
                                startActivity(fourintent);
                                break;
                            case "HONGLV"://红绿
                                Intent sixintent = new Intent(getActivity(), RedGreenLineAty.class);
                                startActivity(sixintent);
                                break;
                        }
                    }
                }
            }
        });
    }
}
