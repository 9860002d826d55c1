/*
 * Shows a bottom sheet for choosing a payment method, asks the server to create a payment order,
 * and passes the returned payload to the chosen payment app. The chosen method is kept in the
 * static selectType, which the click handlers and the HTTP callback share. Tapping a row sets it
 * to 1 or 2, and the pay button checks it. createPayOrder sends it as payType, and the callback
 * reads it again to pick the payload key before resetting it to 0.
 */
package com.braberia.dating.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.braberia.dating.R;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.PayUtils;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import org.json.JSONException;
import org.json.JSONObject;

public class PayDialog {

    /**
     * 0 means no method is chosen. Because the field is static, a choice survives closing the
     * sheet with its close button and carries into the next showDialog until a request finishes.
     */
    private static int selectType = 0;// 1支付宝 2微信

    public static void showDialog(Activity activity, String id, String orderType) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        View view =  View.inflate(activity, R.layout.dialog_pay, null);
        LinearLayout paydialog_wxll = view.findViewById(R.id.paydialog_wxll);
        ImageView paydialog_wxiv = view.findViewById(R.id.paydialog_wxiv);
        LinearLayout paydialog_alill = view.findViewById(R.id.paydialog_alill);
        ImageView paydialog_aliiv = view.findViewById(R.id.paydialog_aliiv);
        TextView paydialog_topay = view.findViewById(R.id.paydialog_topay);
        ImageView paydialog_close = view.findViewById(R.id.paydialog_close);
        paydialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        paydialog_wxll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paydialog_wxiv.setImageResource(R.mipmap.pay_way_select);
                paydialog_aliiv.setImageResource(R.mipmap.pay_way_unselect);
                // The icon swap above marks only the tapped row as selected.
                selectType = 2;
            }
        });
        paydialog_alill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paydialog_wxiv.setImageResource(R.mipmap.pay_way_unselect);
                paydialog_aliiv.setImageResource(R.mipmap.pay_way_select);
                selectType = 1;
            }
        });
        paydialog_topay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 0, only a toast is shown and the sheet stays open.
                switch (selectType) {
                    case 0:
                        Toast.makeText(activity, "请选择支付方式！", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                    case 2:
                        createPayOrder(activity, bottomSheetDialog, id, orderType);
                        break;
                }
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    private static void createPayOrder(Activity activity, BottomSheetDialog bottomSheetDialog, String id, String orderType) {
        JSONObject req = new JSONObject();
        try {
            req.put("userId",SPUtils.getUserId());
            // An orderType of "1" sends the id as a charge package and "2" sends it as a VIP
            // package; any other value sends no package id but still sends orderType.
            if(orderType.equals("1")) req.put("chargeOrderPackageId",id);
            if(orderType.equals("2")) req.put("vipOrderPackageId",id);
            req.put("payType",selectType);
            req.put("orderType",orderType);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.CREATE_PAY_ORDER, req.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                try {
                    // selectType is read when the response arrives, not when the request was sent;
                    // 1 reads the "alipay" field and any other value reads the "wechat" field.
                    if(selectType == 1){
                        PayUtils.openAlipay(activity,data.getString("alipay"));
                    }else {
                        PayUtils.openWxpay(activity,data.getString("wechat"));
                    }
                } catch (JSONException e) {
                    // A missing field becomes an unchecked exception, so the sheet is not
                    // dismissed and selectType is not reset.
                    throw new RuntimeException(e);
                }
                bottomSheetDialog.dismiss();
                selectType = 0;
            }

            @Override
            public void failure(String msg, String data) {
                // On failure the sheet stays open and the pay button shows the toast until a row
                // is tapped again.
                selectType = 0;
            }
        });
    }
}
