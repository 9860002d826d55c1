/*
 * Collects a matchmaking request for one store and posts it as JSON. The request holds age and
 * height ranges from two range seek bars, a residence and a hometown from a two-level address
 * wheel, and multi-select tags for education, income and marital status read from a bundled asset
 * file. The fields hold the current selections: seek-bar listeners, picker dialogs and tag click
 * handlers write them, and commitFilterInfo reads them all. The submit button first opens a
 * consent dialog. Only when the user has ticked agreement does it check both places, build the
 * body, post it, and on success open MyHelpAty with selectPagePosition 1.
 */
package com.braberia.dating.store;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.StorefilterAtyBinding;
import com.braberia.dating.model.StoreFilterTag;
import com.braberia.dating.my.MyHelpAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.AddressPickerProvider;
import com.braberia.dating.utils.ReadAssetsJson;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreFilterAty extends BaseActivity<StorefilterAtyBinding> {


    /**
     * Read once from the "storeId" intent extra and sent unchanged in the request body.
     */
    private String storeId;
    /**
     * These defaults seed both the seek bar progress and the labels in initViews, so changing one
     * pair here changes both consistently.
     */
    private float minAgeValue = 27;
    private float maxAgeValue = 32;
    private float minHeightValue = 160;
    private float maxHeightValue = 170;
    /**
     * An empty string means "not chosen yet"; commitFilterInfo refuses to submit while either of
     * these is empty.
     */
    private String cityStr = "";
    private String hometownStr = "";

    /**
     * Scratch value shared between the wheel's selection listener and the picker's confirm and
     * cancel buttons; it is reset to "" after each dialog closes so the next picker starts without
     * a stale value.
     */
    private String tempAddress = "";

    /**
     * In each of these three tag lists, index 0 is the prepended "不限" entry and each tag's status
     * flag is its selection state; the adapters render straight from the lists.
     */
    private BaseAdapter eduAdapter, moneyAdapter, marryAdapter;
    private ArrayList<StoreFilterTag> eduTags = new ArrayList<>();
    private ArrayList<StoreFilterTag> moneyTags = new ArrayList<>();
    private ArrayList<StoreFilterTag> marryTags = new ArrayList<>();

    /**
     * Consent flag for the current tip dialog only; showTipDialog resets it each time the dialog
     * opens.
     */
    private boolean isAgree = false;


    /**
     * Sets up the screen: range bars, address rows, submit button and the three tag grids, which
     * must be filled before commitFilterInfo can read their index 0.
     */
    @Override
    protected void initViews() {

        storeId = getIntent().getStringExtra("storeId");

        binding.storefilteratyTitlebar.commontitlebarTitle.setText("我的相亲需求");
        binding.storefilteratyTitlebar.commontitlebarBack.setOnClickListener(v -> finish());

        // Labels are filled from the field defaults before any listener exists, so they show 27岁
        // and 32岁 until the user drags.
        binding.storefilteratyMinage.setText((int) minAgeValue + "岁");
        binding.storefilteratyMaxage.setText((int) maxAgeValue + "岁");
        // Age bar spans 20 to 75; the starting progress 27–32 comes from the fields.
        binding.storefilteratyAgeseekbar.setRange(20, 75, 5);
        binding.storefilteratyAgeseekbar.setProgress(minAgeValue, maxAgeValue);
        binding.storefilteratyAgeseekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                minAgeValue = leftValue;
                maxAgeValue = rightValue;
                // The label truncates with (int), and commitFilterInfo sends the same truncated
                // value. For example, 27.6 shows as "27岁" and is posted as 27.
                binding.storefilteratyMinage.setText((int) minAgeValue + "岁");
                binding.storefilteratyMaxage.setText((int) maxAgeValue + "岁");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        binding.storefilteratyMinheight.setText((int) minHeightValue + "cm");
        binding.storefilteratyMaxheight.setText((int) maxHeightValue + "cm");
        // Height bar spans 140 to 220, starting at 160–170; values are truncated to int for the
        // labels and the request, just like age.
        binding.storefilteratyHeightseekbar.setRange(140, 220, 10);
        binding.storefilteratyHeightseekbar.setProgress(minHeightValue, maxHeightValue);
        binding.storefilteratyHeightseekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                minHeightValue = leftValue;
                maxHeightValue = rightValue;
                binding.storefilteratyMinheight.setText((int) minHeightValue + "cm");
                binding.storefilteratyMaxheight.setText((int) maxHeightValue + "cm");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Type 1 makes the picker write cityStr and the residence label.
        binding.storefilteratyCityll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressPicker(1);
            }
        });

        // Type 2 makes the picker write hometownStr and the hometown label.
        binding.storefilteratyHometownll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressPicker(2);
            }
        });

        // Submitting never posts directly; it goes through the consent dialog first.
        binding.storefilteratyCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
            }
        });


        // Each call re-reads and re-parses the asset file through getTagData for its own tag
        // category.
        setEduGv();
        setMarryGv();
        setMoneyGv();

    }


    /**
     * Shows the consent dialog that gates submission; confirm proceeds only after the agreement
     * row has been toggled on.
     */
    private void showTipDialog() {
        // Cleared so a tick from an earlier opening of the dialog does not carry over.
        isAgree = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.store_service_dialog, null);
        TextView cancel = dialogView.findViewById(R.id.ssdialog_cancel);
        TextView confirm = dialogView.findViewById(R.id.ssdialog_ok);
        ImageView close = dialogView.findViewById(R.id.ssdialog_close);
        LinearLayout agreell = dialogView.findViewById(R.id.ssdialog_agreell);
        ImageView agreeiv = dialogView.findViewById(R.id.ssdialog_agreeiv);

        AlertDialog dialog = builder.create();
        // Not cancelable, so back or an outside tap does not close it; only cancel, close, or
        // confirm with agreement does.
        dialog.setCancelable(false);
        dialog.setView(dialogView);
        dialog.show();


        // The dialog closes before commitFilterInfo runs, so a missing city or hometown is
        // reported by toast after the dialog is already gone.
        confirm.setOnClickListener(v -> {
            if (isAgree) {
                dialog.dismiss();
                commitFilterInfo();
            } else {
                Toast.makeText(this, "请同意将需求用于对接线下服务！", Toast.LENGTH_SHORT).show();
            }

        });
        cancel.setOnClickListener(v -> dialog.dismiss());

        close.setOnClickListener(v -> dialog.dismiss());

        // The icon is set from the old flag value before the flip, so it always ends up showing
        // the new state.
        agreell.setOnClickListener(v -> {
            if (isAgree) {
                agreeiv.setImageResource(R.mipmap.privacy_refuse_icon);
            } else {
                agreeiv.setImageResource(R.mipmap.privacy_agree_icon);
            }
            isAgree = !isAgree;

        });

        // Stretches the shown dialog's window to full width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

    }


    /**
     * Opens a two-level address wheel; type 1 stores the result as the residence, type 2 as the
     * hometown, and any other type only changes the title and stores nothing.
     */
    private void showAddressPicker(int type) {
        AddressPickerProvider pvd = new AddressPickerProvider();

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.picker_dialog_view, null);
        TextView confirm = dialogView.findViewById(R.id.picker_ok);
        TextView title = dialogView.findViewById(R.id.picker_title);
        TextView cancel = dialogView.findViewById(R.id.picker_cancel);
        LinkageWheelLayout pv = dialogView.findViewById(R.id.picker_multi);

        pv.setVisibility(View.VISIBLE);
        AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        dialog.setCancelable(false);
        dialog.show();

        pv.setData(pvd);
        // Builds "first-second" from the current selection; the third level is ignored.
        pv.setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object first, Object second, Object third) {
                tempAddress = first.toString() + "-" + second.toString();
            }
        });


        if (type == 1) {
            title.setText("选择居住地");
        } else {
            title.setText("选择我的家乡");
        }


        // Cancel discards any scrolled selection so it cannot leak into the next picker.
        cancel.setOnClickListener(v -> {
            tempAddress = "";
            dialog.dismiss();
        });

        confirm.setOnClickListener(v -> {
            // If the wheel never reported a selection, tempAddress is still empty, so the first
            // entry of level one joined with its first child is used, e.g. "A-B" when those are
            // the first items.
            if (tempAddress.equals("")) {
                tempAddress = pvd.provideFirstData().get(0) + "-" + pvd.linkageSecondData(0).get(0);
            }
            if (type == 1) {
                cityStr = tempAddress;
                binding.storefilteratyCity.setText(cityStr);
            } else if (type == 2) {
                hometownStr = tempAddress;
                binding.storefilteratyHomtown.setText(hometownStr);
            }
            // Reset after storing so the next opening starts empty.
            tempAddress = "";
            dialog.dismiss();
        });


    }


    /**
     * Returns the string array for one tag category from the asset JSON: 1 reads "education", 2
     * "money", 3 "marry". A JSONException is only printed, so the caller gets whatever was
     * collected, which is empty if parsing failed before the loop.
     */
    private ArrayList<String> getTagData(int type) {
        ArrayList<String> list = new ArrayList<>();
        String tagJson = ReadAssetsJson.getJson(this, "single_picker_info.json");
        JSONObject jsonObject;
        JSONArray jsonArray = null;

        try {
            jsonObject = new JSONObject(tagJson);

            switch (type) {
                case 1:
                    jsonArray = jsonObject.getJSONArray("education");
                    break;

                case 2:
                    jsonArray = jsonObject.getJSONArray("money");
                    break;

                case 3:
                    jsonArray = jsonObject.getJSONArray("marry");
                    break;

            }
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.get(i).toString());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Builds the education tags with "不限" at index 0, selected by default, and binds a grid whose
     * clicks keep that entry and the specific tags mutually exclusive.
     */
    private void setEduGv() {
        eduTags.clear();
        ArrayList<String> tagNames = getTagData(1);
        tagNames.add(0, "不限");
        for (int i = 0; i < tagNames.size(); i++) {
            StoreFilterTag tag = new StoreFilterTag();
            tag.setName(tagNames.get(i));
            if (i == 0) {
                tag.setStatus(true);
            } else {
                tag.setStatus(false);
            }
            eduTags.add(tag);
        }

        // Every getView call inflates a fresh item and styles it from the tag's status, so a
        // notifyDataSetChanged call fully redraws the selection.
        eduAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return eduTags.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int pos, View view, ViewGroup viewGroup) {
                View itemView = View.inflate(StoreFilterAty.this, R.layout.storefilter_tag_view, null);
                TextView tag = itemView.findViewById(R.id.storefilter_tagitem_name);

                tag.setText(eduTags.get(pos).getName());

                int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams tagparams = tag.getLayoutParams();
                // Three tags per row: screen width minus 42dp, split in thirds. For a 1080px
                // screen where dip2px returns 126 for 42dp, each tag is (1080 - 126) / 3 = 318px
                // wide.
                tagparams.width = (width - Utils.dip2px(StoreFilterAty.this, 42)) / 3;
                tag.setLayoutParams(tagparams);


                // A selected tag gets one fill color and bold text, an unselected one another fill
                // and normal weight.
                if (eduTags.get(pos).getStatus()) {
                    changeViewBackgroundColor(tag, 0xFFB6FF24);
                    tag.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else {
                    changeViewBackgroundColor(tag, 0xFFF8F8F7);
                    tag.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                }
                return itemView;
            }
        };

        binding.storefilteratyEdutag.setAdapter(eduAdapter);
        binding.storefilteratyEdutag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                /**如果选择不限，剩下的全变为false*/
                if (pos == 0) {
                    for (int i = 0; i < eduTags.size(); i++) {
                        if (i == 0) {
                            eduTags.get(i).setStatus(true);
                        } else {
                            eduTags.get(i).setStatus(false);
                        }
                    }
                } else {
                    for (int i = 0; i < eduTags.size(); i++) {
                        if (i == 0) {
                            eduTags.get(i).setStatus(false);
                        }
                        if (i == pos) {
                            eduTags.get(i).setStatus(!eduTags.get(i).getStatus());
                        }
                    }
                }
                // Redraws every tag, since a single click can change both index 0 and the clicked
                // entry.
                eduAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same structure as setEduGv, for the "money" category; its selection is posted under
     * "income".
     */
    private void setMoneyGv() {
        moneyTags.clear();
        ArrayList<String> tagNames = getTagData(2);
        tagNames.add(0, "不限");
        for (int i = 0; i < tagNames.size(); i++) {
            StoreFilterTag tag = new StoreFilterTag();
            tag.setName(tagNames.get(i));
            if (i == 0) {
                tag.setStatus(true);
            } else {
                tag.setStatus(false);
            }
            moneyTags.add(tag);
        }

        moneyAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return moneyTags.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int pos, View view, ViewGroup viewGroup) {

                View itemView = View.inflate(StoreFilterAty.this, R.layout.storefilter_tag_view, null);
                TextView tag = itemView.findViewById(R.id.storefilter_tagitem_name);

                tag.setText(moneyTags.get(pos).getName());

                // Same three-per-row width rule as the education grid.
                int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams tagparams = tag.getLayoutParams();
                tagparams.width = (width - Utils.dip2px(StoreFilterAty.this, 42)) / 3;
                tag.setLayoutParams(tagparams);

                if (moneyTags.get(pos).getStatus()) {
                    changeViewBackgroundColor(tag, 0xFFB6FF24);
                    tag.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else {
                    changeViewBackgroundColor(tag, 0xFFF8F8F7);
                    tag.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                }
                return itemView;
            }
        };

        binding.storefilteratyMoneytag.setAdapter(moneyAdapter);
        binding.storefilteratyMoneytag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                /**如果选择不限，剩下的全变为false*/
                if (pos == 0) {
                    for (int i = 0; i < moneyTags.size(); i++) {
                        if (i == 0) {
                            moneyTags.get(i).setStatus(true);
                        } else {
                            moneyTags.get(i).setStatus(false);
                        }
                    }
                } else {
                    for (int i = 0; i < moneyTags.size(); i++) {
                        if (i == 0) {
                            moneyTags.get(i).setStatus(false);
                        }
                        if (i == pos) {
                            moneyTags.get(i).setStatus(!moneyTags.get(i).getStatus());
                        }
                    }
                }
                moneyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same structure as setEduGv, for the "marry" category; its selection is posted under
     * "emotion".
     */
    private void setMarryGv() {
        marryTags.clear();
        ArrayList<String> tagNames = getTagData(3);
        tagNames.add(0, "不限");
        for (int i = 0; i < tagNames.size(); i++) {
            StoreFilterTag tag = new StoreFilterTag();
            tag.setName(tagNames.get(i));
            if (i == 0) {
                tag.setStatus(true);
            } else {
                tag.setStatus(false);
            }
            marryTags.add(tag);
        }

        marryAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return marryTags.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int pos, View view, ViewGroup viewGroup) {
                View itemView = View.inflate(StoreFilterAty.this, R.layout.storefilter_tag_view, null);
                TextView tag = itemView.findViewById(R.id.storefilter_tagitem_name);

                tag.setText(marryTags.get(pos).getName());

                // Same three-per-row width rule as the other grids.
                int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams tagparams = tag.getLayoutParams();
                tagparams.width = (width - Utils.dip2px(StoreFilterAty.this, 42)) / 3;
                tag.setLayoutParams(tagparams);


                if (marryTags.get(pos).getStatus()) {
                    changeViewBackgroundColor(tag, 0xFFB6FF24);
                    tag.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else {
                    changeViewBackgroundColor(tag, 0xFFF8F8F7);
                    tag.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                }
                return itemView;
            }
        };

        binding.storefilteratyMarrytag.setAdapter(marryAdapter);
        binding.storefilteratyMarrytag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                /**如果选择不限，剩下的全变为false*/
                if (pos == 0) {
                    for (int i = 0; i < marryTags.size(); i++) {
                        if (i == 0) {
                            marryTags.get(i).setStatus(true);
                        } else {
                            marryTags.get(i).setStatus(false);
                        }
                    }
                } else {
                    for (int i = 0; i < marryTags.size(); i++) {
                        if (i == 0) {
                            marryTags.get(i).setStatus(false);
                        }
                        if (i == pos) {
                            marryTags.get(i).setStatus(!marryTags.get(i).getStatus());
                        }
                    }
                }
                marryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Replaces the view's background with a new filled shape rounded by 30dp, so the color changes
     * without touching the shape held by any other view.
     */
    private void changeViewBackgroundColor(View view, int color) {
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setColor(color);
        bgShape.setCornerRadius(Utils.dip2px(this, 30));
        view.setBackground(bgShape);
    }


    /**
     * Validates the place selections, serialises all current selections, posts them, and on
     * success moves to MyHelpAty.
     */
    private void commitFilterInfo() {
        // These early returns are the only checks; age, height and tag selections are sent
        // whatever their state.
        if (cityStr.equals("")) {
            Toast.makeText(this, "请选择工作居住地！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (hometownStr.equals("")) {
            Toast.makeText(this, "请选择家乡！", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject obj = new JSONObject();

        try {
            obj.put("userId", SPUtils.getUserId());
            obj.put("storeId", storeId);
            // Heights are truncated to int the same way as ages, e.g. 165.8 is posted as 165.
            obj.put("ageMin", (int) minAgeValue);
            obj.put("ageMax", (int) maxAgeValue);
            obj.put("heightMin", (int) minHeightValue);
            obj.put("heightMax", (int) maxHeightValue);
            // Both strings are known to be non-empty here because of the early returns above, so
            // these keys are always present.
            if (!cityStr.equals("")) {
                obj.put("city", cityStr);
            }
            if (!hometownStr.equals("")) {
                obj.put("hometown", hometownStr);
            }

            //学历
            if (!eduTags.get(0).getStatus()) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < eduTags.size(); i++) {
                    if (eduTags.get(i).getStatus()) {
                        array.put(eduTags.get(i).getName());
                    }
                }

                obj.put("education", array);
            }

            //收入
            if (!moneyTags.get(0).getStatus()) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < moneyTags.size(); i++) {
                    if (moneyTags.get(i).getStatus()) {
                        array.put(moneyTags.get(i).getName());
                    }
                }

                obj.put("income", array);
            }

            //婚姻状况
            if (!marryTags.get(0).getStatus()) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < marryTags.size(); i++) {
                    if (marryTags.get(i).getStatus()) {
                        array.put(marryTags.get(i).getName());
                    }
                }

                obj.put("emotion", array);
            }


        } catch (JSONException e) {
            // Wraps the checked JSONException as an unchecked exception, so a failure here ends
            // the call instead of posting a partial body.
            throw new RuntimeException(e);
        }

        // The body is posted to Constant.COMMIT_XQ_FILTER as a JSON string; the third argument is
        // passed through unchanged.
        XMHTTP.jsonPost(Constant.COMMIT_XQ_FILTER, obj.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String message, JSONObject jsonObject) {

                // On success, opens MyHelpAty with selectPagePosition 1 and closes this screen, so
                // back does not return to the filled form.
                Intent intent = new Intent(StoreFilterAty.this, MyHelpAty.class);
                intent.putExtra("selectPagePosition", 1);
                startActivity(intent);
                finish();

            }

            // Failure is ignored here, so the user stays on the form with every selection intact
            // and can submit again.
            @Override
            public void failure(String code, String message) {

            }
        });

    }


}
