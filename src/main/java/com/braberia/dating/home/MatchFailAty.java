/*
 * Shows a match-failure screen and lets the user start the same kind of match again. The payment
 * mode, the kind of match screen to return to and the remaining free, task and coin counts all
 * arrive as intent extras. Rematch uses free mode when free draws remain, otherwise task mode, and
 * with none left it offers a coin-paid draw, chaining to a top-up prompt when coins are short.
 * reMatchUser opens the match screen picked by failType with the chosen payType, then closes this
 * one.
 */
package com.braberia.dating.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MatchfailAtyBinding;
import com.braberia.dating.my.MibiPayAty;
import com.braberia.dating.utils.Utils;

public class MatchFailAty extends BaseActivity<MatchfailAtyBinding> {

    /**
     * Each value defaults to 0 when its extra is missing, so a missing failType leads back to
     * MatchMapAty.
     */
    private int payType,failType,freeCount,taskCount,currency;//0=免费使用、1=心觅币、2=激励广告、3=任务次数

    @Override
    protected void initViews() {

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        ViewGroup.LayoutParams layoutParams = binding.matchfailatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.matchfailatyStatebar.setLayoutParams(layoutParams);

        binding.matchfailatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The counts are read only here and are not refreshed while this screen is open.
        payType = getIntent().getIntExtra("payType",0);
        failType = getIntent().getIntExtra("failType",0);
        freeCount = getIntent().getIntExtra("freeCount",0);
        taskCount = getIntent().getIntExtra("taskCount",0);
        currency = getIntent().getIntExtra("currency",0);

        Typeface iconFont = Typeface.createFromAsset(getAssets(), "match_map_text.ttf");
        binding.matchfailatySuccesstv.setText("匹配失败了！");
        binding.matchfailatySuccesstv.setTypeface(iconFont);
        binding.matchfailatyDistance.setText("没有找到有缘人，请您重新匹配，我们将为您努力寻找！");

        binding.matchfailatyRematch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: freeCount 0 and taskCount 2 give payType 3; both 0 open the coin dialog
                // instead.
                if (freeCount + taskCount < 1){
                    showTipDialog(1);
                }else{
                    payType = freeCount>0 ? 0 : 3;
                    reMatchUser();
                }
            }
        });
    }

    /**
     * failType 0–7 select the other match screens and 8 selects MatchDrawAty, each getting the
     * current payType.
     */
    private void reMatchUser(){

        switch (failType){
            case 0:
                Intent intent0 = new Intent(MatchFailAty.this, MatchMapAty.class);
                intent0.putExtra("payType",payType);
                startActivity(intent0);
                break;

            case 1:
                Intent intent1 = new Intent(MatchFailAty.this, MatchFavoriteAty.class);
                intent1.putExtra("payType",payType);
                startActivity(intent1);
                break;

            case 2:
                Intent intent2 = new Intent(MatchFailAty.this, MatchLineAty.class);
                intent2.putExtra("payType",payType);
                startActivity(intent2);
                break;

            case 3:
                Intent intent3 = new Intent(MatchFailAty.this, MatchStyleAty.class);
                intent3.putExtra("payType",payType);
                startActivity(intent3);
                break;

            case 4:
                Intent intent4 = new Intent(MatchFailAty.this, MatchMbtiAty.class);
                intent4.putExtra("payType",payType);
                startActivity(intent4);
                break;

            case 5:
                Intent intent5 = new Intent(MatchFailAty.this, MatchCoreAty.class);
                intent5.putExtra("payType",payType);
                startActivity(intent5);
                break;

            case 6:
                Intent intent6 = new Intent(MatchFailAty.this, MatchVoiceAty.class);
                intent6.putExtra("payType",payType);
                startActivity(intent6);
                break;

            case 7:
                Intent intent7 = new Intent(MatchFailAty.this, MatchVideoAty.class);
                intent7.putExtra("payType",payType);
                startActivity(intent7);
                break;

            case 8:
                Intent intent8 = new Intent(MatchFailAty.this, MatchDrawAty.class);
                intent8.putExtra("payType",payType);
                startActivity(intent8);
                break;
        }

        // Runs for every failType, so an unknown value closes this screen without opening another.
        finish();
    }

    /**
     * Type 1 offers a coin-paid draw with a plain cancel and no ad option; type 2 reports too few
     * coins and offers the top-up screen. The dialog cannot be cancelled, so only its buttons and
     * close icon dismiss it.
     */
    private void showTipDialog(int tipType){

        // 实例化dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);

        // 设置自定义的布局
        TextView dialog_content = view.findViewById(R.id.dialog_match_content);
        TextView dialog_ok = view.findViewById(R.id.dialog_match_ok);
        TextView dialog_cancel = view.findViewById(R.id.dialog_match_cancel);
        ImageView dialog_close = view.findViewById(R.id.dialog_match_close);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);//不能退出
        dialog.setView(view);

        dialog.show();

        switch (tipType){
            case 1:
                //------免费匹配次数
                dialog_content.setText("今天的免费匹配机会已用完！消耗1心觅币，即可继续匹配，遇见更多有趣的人");
                dialog_ok.setText("消耗1心觅币匹配");
                dialog_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // Compares the coin count passed in at launch; below 1 it opens the type 2
                        // dialog, otherwise it draws with payType 1.
                        if (currency < 1){

                            showTipDialog(2);
                        }else{
                            payType = 1;
                            reMatchUser();
                        }
                    }
                });
                dialog_cancel.setText("取消");
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;

            case 2:
                //------心觅币余额不足
                dialog_content.setText("心觅币余额不足，去充值解锁更多匹配机会，遇见你的特别缘分！");
                dialog_ok.setText("去充值心觅币");
                dialog_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        Intent intent = new Intent(MatchFailAty.this, MibiPayAty.class);
                        startActivity(intent);
                    }
                });
                dialog_cancel.setText("稍后再试");
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                break;
        }

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Applied after show(), when the dialog window exists, so the dialog spans the screen
        // width.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
    }

}
