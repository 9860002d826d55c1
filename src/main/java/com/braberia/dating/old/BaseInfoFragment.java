/*
 * Shows a user's basic profile (age, city, education, occupation, income, interests, hometown,
 * height and weight) in a bound layout. The user comes in through setUserInfo, which may run
 * before or after the view is built. loadView runs from both initView and setUserInfo and does
 * nothing until both the binding and the user exist. Each empty field is shown as unset. When the
 * shown user is the logged-in one (their id matches the one kept by SPUtils), an empty field also
 * becomes a link to the edit screen. onRefresh redraws from the logged-in user stored by SPUtils.
 */
package com.braberia.dating.old;

import android.content.Intent;
import android.view.View;

import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.BaseinfoFragmentBinding;
import com.braberia.dating.model.UserDetail;
import com.braberia.dating.my.EditInfoAty;
import com.braberia.dating.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseInfoFragment extends BaseFragment<BaseinfoFragmentBinding> {

    /**
     * Set only by setUserInfo and null until then; loadView returns early while it is null.
     */
    private UserDetail userInfo;

    @Override
    public void initView() {
        // Handles the case where setUserInfo ran before the view existed, so the user stored then
        // is drawn now.
        loadView();
    }

    public void setUserInfo(UserDetail userInfo) {

        this.userInfo = userInfo;
        // Before the view is built the binding is null, so the user is only stored here and
        // initView draws it later.
        if (binding != null && this.userInfo != null) {
            loadView();
        }
    }

    private void loadView() {

        // This guard lets both entry points call loadView in either order without checking state
        // first.
        if (binding == null || userInfo == null) {
            return;
        }

        UserDetail.BaseInfo baseInfo = userInfo.getBaseInfo();

        // Age gets a years suffix, e.g. 28 becomes "28岁".
        binding.baseinfoFgAge.setText(userInfo.getAge() + "岁");

        binding.baseinfoFgCity.setText(baseInfo.getCity());

        // A text field counts as unset when it is null or empty. The same three-way pattern
        // repeats for each text field below: a filled field shows its value, an unset field on the
        // user's own profile shows an edit link, and an unset field on someone else's profile
        // shows plain unset text.
        if (baseInfo.getEducation() != null && !baseInfo.getEducation().equals("")) {
            // Turning off clicks means an edit listener attached by an earlier load, when the
            // field was still empty, no longer reacts once the field is filled.
            binding.baseinfoFgEdu.setClickable(false);
            binding.baseinfoFgEdu.setText(baseInfo.getEducation());
        } else {
            // Only the logged-in user's own profile offers the edit shortcut; ownership is decided
            // by comparing against the stored user id.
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

        }

        if (baseInfo.getOccupation() != null && !baseInfo.getOccupation().equals("")) {
            binding.baseinfoFgWork.setClickable(false);
            binding.baseinfoFgWork.setText(baseInfo.getOccupation());
        } else {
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

        }
        if (baseInfo.getIncome() != null && !baseInfo.getIncome().equals("")) {
            binding.baseinfoFgMoney.setClickable(false);
            binding.baseinfoFgMoney.setText(baseInfo.getIncome());
        } else {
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

        }
        // Other users' profiles get an opaque light grey background, while the user's own profile
        // keeps the layout default.
        if (!userInfo.getUserId().equals(SPUtils.getUserId())) {
            binding.baseinfoFgRootview.setBackgroundColor(0xfff8f8f7);
        }
        // Joins interest names with "、" and leaves no trailing separator, e.g. [A, B, C] gives
        // "A、B、C". An empty list leaves the string empty, and the field is then treated as unset.
        String interestStr = "";
        for (int i = 0; i < userInfo.getInterest().getList().size(); i++) {
            if (i == userInfo.getInterest().getList().size() - 1) {
                interestStr += userInfo.getInterest().getList().get(i).getInterestName();
            } else {
                interestStr += userInfo.getInterest().getList().get(i).getInterestName() + "、";
            }
        }
        if (interestStr.equals("")) {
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
            binding.baseinfoFgFavorite.setText(interestStr);
        }
        if (baseInfo.getHometown() != null && !baseInfo.getHometown().equals("")) {
            binding.baseinfoFgHomeaddress.setClickable(false);
            binding.baseinfoFgHomeaddress.setText(baseInfo.getHometown());
        } else {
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

        }

        // Height and weight are numbers, so zero or below means unset. A height of 170 shows as
        // "170CM" and a weight of 60 as "60KG".
        if (baseInfo.getHeight() <= 0) {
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
            binding.baseinfoFgHeight.setText(baseInfo.getHeight() + "CM");
        }
        if (baseInfo.getWeight() <= 0) {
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
            binding.baseinfoFgWeight.setText(baseInfo.getWeight() + "KG");
        }


    }

    /**
     * Only the user's own profile is refreshed, and it reloads from the user stored by SPUtils
     * rather than from the server. Another user's page keeps its data. The refresh indicator is
     * finished in both cases. A user must have been set first, because userInfo is dereferenced
     * here.
     */
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        if (userInfo.getUserId().equals(SPUtils.getUserId())) {
            setUserInfo(SPUtils.getUserInfo());
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Left empty, so pulling to load more does nothing on this page.
     */
    public void onLoadMore(SmartRefreshLayout refreshLayout) {

    }
}
