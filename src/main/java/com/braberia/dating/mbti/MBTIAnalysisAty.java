/*
 * Shows a vertical list of sixteen personality type images and opens MBTIDetailAty for the one
 * tapped. initViews fills two parallel lists in the same order, one of image ids and one of
 * lowercase type names. It then calls setRecyclerView, whose adapter reads both lists by the same
 * position. Each row takes its image from one list, and a tap sends the name at that position as
 * the "typeName" extra.
 */
package com.braberia.dating.mbti;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MbtianalysisAtyBinding;

import java.util.ArrayList;

// 类型总览
public class MBTIAnalysisAty extends BaseActivity<MbtianalysisAtyBinding> {
    private RecyclerView.Adapter<MBTIAnalysisViewHolder> adapter;
    /**
     * Image resource ids, one per row. Index i must line up with index i in typeNames.
     */
    private ArrayList<Integer> types = new ArrayList<>();
    /**
     * Lowercase names sent to the detail screen. They must match the keys MBTIDetailAty uses in
     * its image map.
     */
    private ArrayList<String> typeNames = new ArrayList<>();

    /**
     * Wires the two exit controls and fills both lists before building the adapter, because
     * getItemCount and binding read the lists.
     */
    @Override
    protected void initViews() {
        StatusBarUtil.setColor(this, 0xff817eff, 0);
        binding.mbtianalysisatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The bottom image closes the screen just like the back control.
        binding.mbtianalysisatyBottomimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sixteen entries in alphabetical type order, and typeNames below repeats exactly this
        // order.
        types.add(R.mipmap.mbtitype_enfj_img);
        types.add(R.mipmap.mbtitype_enfp_img);
        types.add(R.mipmap.mbtitype_entj_img);
        types.add(R.mipmap.mbtitype_entp_img);
        types.add(R.mipmap.mbtitype_esfj_img);
        types.add(R.mipmap.mbtitype_esfp_img);
        types.add(R.mipmap.mbtitype_estj_img);
        types.add(R.mipmap.mbtitype_estp_img);
        types.add(R.mipmap.mbtitype_infj_img);
        types.add(R.mipmap.mbtitype_infp_img);
        types.add(R.mipmap.mbtitype_intj_img);
        types.add(R.mipmap.mbtitype_intp_img);
        types.add(R.mipmap.mbtitype_isfj_img);
        types.add(R.mipmap.mbtitype_isfp_img);
        types.add(R.mipmap.mbtitype_istj_img);
        types.add(R.mipmap.mbtitype_istp_img);

        typeNames.add("enfj");
        typeNames.add("enfp");
        typeNames.add("entj");
        typeNames.add("entp");
        typeNames.add("esfj");
        typeNames.add("esfp");
        typeNames.add("estj");
        typeNames.add("estp");
        typeNames.add("infj");
        typeNames.add("infp");
        typeNames.add("intj");
        typeNames.add("intp");
        typeNames.add("isfj");
        typeNames.add("isfp");
        typeNames.add("istj");
        typeNames.add("istp");

        setRecyclerView();
    }

    private void setRecyclerView() {
        adapter = new RecyclerView.Adapter<MBTIAnalysisViewHolder>() {
            @NonNull
            @Override
            public MBTIAnalysisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflates the shared row layout with no parent, so the row is not attached here
                // and RecyclerView attaches it later.
                View view = View.inflate(MBTIAnalysisAty.this, R.layout.mbtihistory_listitem, null);
                return new MBTIAnalysisViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MBTIAnalysisViewHolder holder, int position) {
                // Only the last row (position 15 of sixteen) shows its bottom spacer. Both
                // branches are needed because a recycled holder keeps the visibility left by its
                // previous row.
                if (position == types.size() - 1) {
                    holder.bottomSpace.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomSpace.setVisibility(View.GONE);
                }

                holder.img.setImageResource(types.get(position));
                // A new listener is set on every bind, so a recycled view always opens the type
                // for its current position.
                holder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MBTIAnalysisAty.this, MBTIDetailAty.class);
                        intent.putExtra("typeName", typeNames.get(position));
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The row count follows types, so typeNames must hold at least as many entries.
                return types.size();
            }
        };
        // A default LinearLayoutManager stacks the rows vertically.
        binding.mbtianalysisatyRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.mbtianalysisatyRecyclerview.setAdapter(adapter);
    }

    /**
     * Caches one row's views so binding does not repeat findViewById.
     */
    class MBTIAnalysisViewHolder extends RecyclerView.ViewHolder {
        private View topSpace;
        private View bottomSpace;
        private ImageView img;

        public MBTIAnalysisViewHolder(@NonNull View itemView) {
            super(itemView);

            topSpace = itemView.findViewById(R.id.mbtihistory_item_top_space);
            bottomSpace = itemView.findViewById(R.id.mbtihistory_item_bottom_space);
            img = itemView.findViewById(R.id.mbtihistory_item_img);
        }
    }
}
