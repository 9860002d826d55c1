/*
 * Collects a report about another user and posts it to the report endpoint. The target id arrives
 * as the "reportUserId" intent extra. The user picks one of six type buttons and types a
 * description. The type buttons all go through setClickReportType, which repaints every button and
 * stores the chosen index in reportType. The commit handler reads that field and the text box to
 * decide whether sendReport may run. A successful post shows a toast and closes the screen; a
 * failed post changes nothing on screen.
 */
package com.braberia.dating.home;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.ReportAtyBinding;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：举报页
 */
public class ReportAty extends BaseActivity<ReportAtyBinding> {

    /**
     * An empty string means no type has been chosen yet; the commit check depends on this, and
     * setClickReportType replaces it with the tapped index as text.
     */
    private String reportType = "";
    /**
     * Id of the user being reported, read once in initViews and sent as "userId"; it is null if
     * the launching intent did not set the extra.
     */
    private String reportUserId;

    @Override
    protected void initViews() {
        reportUserId = getIntent().getStringExtra("reportUserId");
        binding.reportatyTitlebar.commontitlebarTitle.setText("信息举报");
        binding.reportatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.reportatyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit and shows the current length over 1000, e.g. 37 characters
                // display "37/1000".
                binding.reportatyLengthtip.setText(editable.length()+"/1000");
            }
        });

        binding.reportatyCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Content is checked before type, so with both missing only the content toast
                // appears. Whitespace-only text counts as empty because of trim, although
                // sendReport later sends the untrimmed text.
                if(binding.reportatyContent.getText().toString().trim().equals("")){
                    Toast.makeText(ReportAty.this,"请填写举报内容！",Toast.LENGTH_SHORT).show();
                }else {
                    if(reportType.equals("")){
                        Toast.makeText(ReportAty.this,"请选择举报类型！",Toast.LENGTH_SHORT).show();
                    }else {
                        sendReport();
                    }
                }
            }
        });

        // Each of the six buttons passes its own index, and that index becomes the "type" value in
        // the request.
        binding.reportatyType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickReportType(1);
            }
        });
        binding.reportatyType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickReportType(2);
            }
        });
        binding.reportatyType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickReportType(3);
            }
        });
        binding.reportatyType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickReportType(4);
            }
        });
        binding.reportatyType5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickReportType(5);
            }
        });
        binding.reportatyType6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickReportType(6);
            }
        });
    }

    /**
     * Resets all six buttons to the normal colour and background first, then highlights only the
     * requested one, so at most one looks selected at a time. The index is stored last, e.g.
     * tapping button 4 leaves reportType as "4".
     */
    private void setClickReportType(int index){
        binding.reportatyType1.setTextColor(Color.BLACK);
        binding.reportatyType1.setBackgroundResource(R.drawable.report_flag_bg_nor);
        binding.reportatyType2.setTextColor(Color.BLACK);
        binding.reportatyType2.setBackgroundResource(R.drawable.report_flag_bg_nor);
        binding.reportatyType3.setTextColor(Color.BLACK);
        binding.reportatyType3.setBackgroundResource(R.drawable.report_flag_bg_nor);
        binding.reportatyType4.setTextColor(Color.BLACK);
        binding.reportatyType4.setBackgroundResource(R.drawable.report_flag_bg_nor);
        binding.reportatyType5.setTextColor(Color.BLACK);
        binding.reportatyType5.setBackgroundResource(R.drawable.report_flag_bg_nor);
        binding.reportatyType6.setTextColor(Color.BLACK);
        binding.reportatyType6.setBackgroundResource(R.drawable.report_flag_bg_nor);
        switch (index){
            case 1:
                binding.reportatyType1.setTextColor(0xffB6FF24);
                binding.reportatyType1.setBackgroundResource(R.drawable.report_flag_bg_sel);
                break;
            case 2:
                binding.reportatyType2.setTextColor(0xffB6FF24);
                binding.reportatyType2.setBackgroundResource(R.drawable.report_flag_bg_sel);
                break;
            case 3:
                binding.reportatyType3.setTextColor(0xffB6FF24);
                binding.reportatyType3.setBackgroundResource(R.drawable.report_flag_bg_sel);
                break;
            case 4:
                binding.reportatyType4.setTextColor(0xffB6FF24);
                binding.reportatyType4.setBackgroundResource(R.drawable.report_flag_bg_sel);
                break;
            case 5:
                binding.reportatyType5.setTextColor(0xffB6FF24);
                binding.reportatyType5.setBackgroundResource(R.drawable.report_flag_bg_sel);
                break;
            case 6:
                binding.reportatyType6.setTextColor(0xffB6FF24);
                binding.reportatyType6.setBackgroundResource(R.drawable.report_flag_bg_sel);
                break;
        }
        // Kept as text because the commit check compares it with the empty string and the request
        // sends "type" as a string.
        reportType = index+"";
    }

    /**
     * Builds the JSON body from the signed-in user id as "informant", the target id, the selected
     * type and the raw description text, then posts it. This call passes true as the third
     * jsonPost argument, while the list requests in this package pass false; what that flag does
     * is decided inside XMHTTP.
     */
    private void sendReport(){
        JSONObject params = new JSONObject();
        try {
            params.put("informant", SPUtils.getUserId());
            params.put("userId", reportUserId);
            params.put("type", reportType);
            params.put("describe", binding.reportatyContent.getText().toString());
        } catch (JSONException e) {
            // All keys here are non-null literals and all values are strings, so put has nothing
            // to reject; any JSONException is rethrown unchecked rather than ignored.
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.INFO_REPORT, params.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // Only the success path closes the screen; after a failure the entered text and
                // the selected type stay, so the user can commit again.
                Toast.makeText(ReportAty.this,"举报成功！",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void failure(String error, String msg) {

            }
        });
    }

}
