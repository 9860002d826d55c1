/*
 * Shows a user's basic profile: age, city, education, occupation, income, interests, hometown,
 * height and weight. The profile arrives through setUserInfo, which may run before or after the
 * view is bound. Both setUserInfo and initView lead to loadView, which does nothing until both the
 * binding and the data exist. For each unset field loadView shows a placeholder. When the
 * profile's user id matches SPUtils.getUserId(), the placeholder also invites editing and opens
 * EditInfoAty on click. onRefresh reloads only the user's own profile, from SPUtils.getUserInfo().
 */
package com.braberia.dating.old;

import android.content.Intent;
import android.view.View;

import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.OtherBaseinfoFragmentBinding;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.my.EditInfoAty;
import com.braberia.dating.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OtherBaseInfoFragment extends BaseFragment<OtherBaseinfoFragmentBinding> {
    /**
     * Holds the last profile passed to setUserInfo, so initView can render it if it arrived before
     * the view was bound.
     */
    private UserDetail userInfo;

    @Override
    public void initView() {
        loadView();
    }

    public void setUserInfo(UserDetail userInfo) {
        this.userInfo = userInfo;
        // Returning early is enough before the binding exists, because initView calls loadView
        // once the view is created.
        if (binding == null || this.userInfo == null) {
            return;
        }
        loadView();
    }

    /**
     * 将页面数据全部进行刷新
     */
    private void loadView() {
        // Both guards are repeated here because initView can run before any profile has been set.
        if (binding == null || userInfo == null) {
            return;
        }

        UserDetail.BaseInfo info = userInfo.getBaseInfo();
        binding.baseinfoFgAge.setText(userInfo.getAge() + "岁");
        binding.baseinfoFgCity.setText(info.getCity());

        // A text field counts as unset when it is null or empty. Every field then takes one of
        // three paths: an edit link for one's own profile, a plain placeholder for other users, or
        // the value itself with clicking turned off.
        if (info.getEducation() == null || info.getEducation().equals("")) {
            if (userInfo.getUserId().equals(SPUtils.getUserId())) {
                binding.baseinfoFgEdu.setText("未设置  去编辑");
                binding.baseinfoFgEdu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), EditInfoAty.class);
                        startActivity(intent);
                    }
                });
            } else {
                binding.baseinfoFgEdu.setText("未设置");
            }
        } else {
            binding.baseinfoFgEdu.setClickable(false);
            binding.baseinfoFgEdu.setText(info.getEducation());
        }

        if (info.getOccupation() == null || info.getOccupation().equals("")) {
            if (userInfo.getUserId().equals(SPUtils.getUserId())) {
                binding.baseinfoFgWork.setText("未设置  去编辑");
                binding.baseinfoFgWork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), EditInfoAty.class);
                        startActivity(intent);
                    }
                });
            } else {
                binding.baseinfoFgWork.setText("未设置");
            }
        } else {
            binding.baseinfoFgWork.setClickable(false);
            binding.baseinfoFgWork.setText(info.getOccupation());
        }

        if (info.getIncome() == null || info.getIncome().equals("")) {
            if (userInfo.getUserId().equals(SPUtils.getUserId())) {
                binding.baseinfoFgMoney.setText("未设置  去编辑");
                binding.baseinfoFgMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), EditInfoAty.class);
                        startActivity(intent);
                    }
                });
            } else {
                binding.baseinfoFgMoney.setText("未设置");
            }
        } else {
            binding.baseinfoFgMoney.setClickable(false);
            binding.baseinfoFgMoney.setText(info.getIncome());
        }

        // Joins interest names with "、", adding it after every name except the last, so A, B, C
        // gives "A、B、C". An empty list leaves tag empty, which is treated as unset below.
        String tag = "";
        for (int i = 0; i < userInfo.getInterest().getList().size(); i++) {
            if (i == userInfo.getInterest().getList().size() - 1) {
                tag += userInfo.getInterest().getList().get(i).getInterestName();
            } else {
                tag += userInfo.getInterest().getList().get(i).getInterestName() + "、";
            }
        }
        if (tag.equals("")) {
            if (userInfo.getUserId().equals(SPUtils.getUserId())) {
                binding.baseinfoFgFavorite.setText("未设置  去编辑");
                binding.baseinfoFgFavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), EditInfoAty.class);
                        startActivity(intent);
                    }
                });
            } else {
                binding.baseinfoFgFavorite.setText("未设置");
            }

        } else {
            binding.baseinfoFgFavorite.setClickable(false);
            binding.baseinfoFgFavorite.setText(tag);
        }

        if (info.getHometown() == null || info.getHometown().equals("")) {
            if (userInfo.getUserId().equals(SPUtils.getUserId())) {
                binding.baseinfoFgHomeaddress.setText("未设置  去编辑");
                binding.baseinfoFgHomeaddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), EditInfoAty.class);
                        startActivity(intent);
                    }
                });
            } else {
                binding.baseinfoFgHomeaddress.setText("未设置");
            }
        } else {
            binding.baseinfoFgHomeaddress.setClickable(false);
            binding.baseinfoFgHomeaddress.setText(info.getHometown());
        }

        // Height and weight count as unset when zero or negative. A set value gets a unit suffix,
        // so a height of 170 shows as "170CM".
        if (info.getHeight() <= 0) {
            if (userInfo.getUserId().equals(SPUtils.getUserId())) {
                binding.baseinfoFgHeight.setText("未设置  去编辑");
                binding.baseinfoFgHeight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), EditInfoAty.class);
                        startActivity(intent);
                    }
                });
            } else {
                binding.baseinfoFgHeight.setText("未设置");
            }
        } else {
            binding.baseinfoFgHeight.setClickable(false);
            binding.baseinfoFgHeight.setText(info.getHeight() + "CM");
        }

        if (info.getWeight() <= 0) {
            if (userInfo.getUserId().equals(SPUtils.getUserId())) {
                binding.baseinfoFgWeight.setText("未设置  去编辑");
                binding.baseinfoFgWeight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), EditInfoAty.class);
                        startActivity(intent);
                    }
                });
            } else {
                binding.baseinfoFgWeight.setText("未设置");
            }
        } else {
            binding.baseinfoFgWeight.setClickable(false);
            binding.baseinfoFgWeight.setText(info.getWeight() + "KG");
        }

    }

    public void onRefresh(SmartRefreshLayout refreshLayout) {
        // Only the viewer's own profile is reloaded, from SPUtils.getUserInfo(). For other users
        // the shown data stays as it is.
        if (userInfo != null && userInfo.getUserId().equals(SPUtils.getUserId())) {
            setUserInfo(SPUtils.getUserInfo());
        }
        // finishRefresh runs in every case, so the pull-to-refresh indicator stops even when
        // nothing was reloaded.
        refreshLayout.finishRefresh();
    }

    public void onLoadMore(SmartRefreshLayout refreshLayout) {

    }
}
