/*
 * Shows the full description of one personality type, chosen by the "typeName" intent extra.
 * initViews lowercases the name, shows its image from a local map and its uppercase title, then
 * reads the JSON array in the assets file mbti_result.json. It finds the object whose "type"
 * matches and copies its text fields into the views. A scroll listener then fades the top bar's
 * background in from transparent as the content scrolls.
 */
package com.braberia.dating.mbti;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MbtidetailAtyBinding;
import com.braberia.dating.ui.ObservableNestedScrollView;
import com.braberia.dating.utils.ReadAssetsJson;
import com.braberia.dating.utils.Utils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MBTIDetailAty extends BaseActivity<MbtidetailAtyBinding> {
    private String typeName;
    private HashMap<String, Integer> types = new HashMap<>();
    private JSONObject typeDetail;

    @Override
    protected void initViews() {
        // The status bar is made transparent so the layout draws beneath it, and the spacer sized
        // below keeps the content clear of it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // mutate() gives this view its own drawable state, so changing alpha does not affect other
        // users of the same background. The bar starts fully transparent.
        binding.mbtidetailatyTopview.getBackground().mutate().setAlpha(0);

        // Sets the spacer height to the device status bar height returned by Utils.
        ViewGroup.LayoutParams params = binding.mbtidetailatyStatebar.getLayoutParams();
        params.height = Utils.getStatusBarHeight(this);
        binding.mbtidetailatyStatebar.setLayoutParams(params);

        binding.mbtidetailatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Keys are lowercase to match the lowercased typeName used for the lookup.
        types.put("enfj", R.mipmap.mbtidetail_enfj_img);
        types.put("enfp", R.mipmap.mbtidetail_enfp_img);
        types.put("entj", R.mipmap.mbtidetail_entj_img);
        types.put("entp", R.mipmap.mbtidetail_entp_img);
        types.put("esfj", R.mipmap.mbtidetail_esfj_img);
        types.put("esfp", R.mipmap.mbtidetail_esfp_img);
        types.put("estj", R.mipmap.mbtidetail_estj_img);
        types.put("estp", R.mipmap.mbtidetail_estp_img);
        types.put("infj", R.mipmap.mbtidetail_infj_img);
        types.put("infp", R.mipmap.mbtidetail_infp_img);
        types.put("intj", R.mipmap.mbtidetail_intj_img);
        types.put("intp", R.mipmap.mbtidetail_intp_img);
        types.put("isfj", R.mipmap.mbtidetail_isfj_img);
        types.put("isfp", R.mipmap.mbtidetail_isfp_img);
        types.put("istj", R.mipmap.mbtidetail_istj_img);
        types.put("istp", R.mipmap.mbtidetail_istp_img);

        // Lowercasing lets callers pass any case. For example, "INTJ" becomes "intj" for the map
        // lookup and goes back to "INTJ" for the title.
        typeName = getIntent().getStringExtra("typeName").toLowerCase();
        binding.mbtidetailatyTypeimg.setImageResource(types.get(typeName));
        binding.mbtidetailatyTitle.setText(typeName.toUpperCase());
        String jsonStr = ReadAssetsJson.getJson(this, "mbti_result.json");
        try {
            JSONArray array = new JSONArray(jsonStr);
            // The loop does not stop at a match, so if several objects share a type, the last one
            // wins. The file's value is lowercased before comparing.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                if (object.getString("type").toLowerCase().equals(typeName)) {
                    typeDetail = object;
                }
            }

            // The heading is the name followed by the type in brackets, written exactly as it
            // appears in the file.
            binding.mbtidetailatyTypename.setText(typeDetail.getString("name") + "(" + typeDetail.getString("type") + ")");
            // The font is loaded from assets each time the screen opens.
            Typeface mtypeface = Typeface.createFromAsset(getAssets(), "mbti_question_title.otf");
            binding.mbtidetailatyTypename.setTypeface(mtypeface);
            binding.mbtidetailatyTypedesc.setText(typeDetail.getString("desc"));
            binding.mbtidetailatyLoveingdesc.setText(typeDetail.getString("loveing"));

            // An empty loveTypeDesc hides its text view instead of leaving a blank block.
            if (typeDetail.getString("loveTypeDesc").equals("")) {
                binding.mbtidetailatyLovetypedesc.setVisibility(View.GONE);
            } else {
                binding.mbtidetailatyLovetypedesc.setVisibility(View.VISIBLE);
                binding.mbtidetailatyLovetypedesc.setText(typeDetail.getString("loveTypeDesc"));
            }

            binding.mbtidetailatyWomantype.setText(typeDetail.getString("womanTypeTitle"));
            binding.mbtidetailatyMantype.setText(typeDetail.getString("manTypeTitle"));
            binding.mbtidetailatyWomantypedesc.setText(typeDetail.getString("womanTypeDesc"));
            binding.mbtidetailatyMantypedesc.setText(typeDetail.getString("manTypeDesc"));
        } catch (JSONException e) {

        }

        // Alpha rises at twice the scroll offset. y = 40 gives 80 and y = 99 gives 198. From y =
        // 100 on it stays at 255 (opaque), and y = 0 resets it to transparent.
        binding.mbtidetailatyScv.setOnScrollChangeListener(new ObservableNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(NestedScrollView v, int scrollX, int scrollY) {
                int y = v.getScrollY();
                if (y == 0) {       // scroll to top
                    binding.mbtidetailatyTopview.getBackground().mutate().setAlpha(0);
                } else {
                    if (y < 100) {
                        binding.mbtidetailatyTopview.getBackground().mutate().setAlpha(y * 2);
                    } else {
                        binding.mbtidetailatyTopview.getBackground().mutate().setAlpha(255);
                    }
                }
            }
        });
    }
}
