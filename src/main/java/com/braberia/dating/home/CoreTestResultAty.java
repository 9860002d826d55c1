/*
 * Shows a saved rating result in three vertical lists, where each row gives an option's label and
 * a number of stars equal to its score. The data arrives as one JSON string in the options extra,
 * holding step1Data, step2Data and step3Data arrays as built by CoreTestHomeAty.getCoreTestResult.
 * The lists are filled in reverse step order, so the first list shows step3Data. The reselect
 * button reopens CoreTestHomeAty with isReTest set and closes this screen.
 */
package com.braberia.dating.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.CoretestresultAtyBinding;
import com.braberia.dating.model.CoreTestItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreTestResultAty extends BaseActivity<CoretestresultAtyBinding> {

    /**
     * optinos1 holds step3Data, optinos2 step2Data and optinos3 step1Data; each feeds the adapter
     * with the same number.
     */
    private ArrayList<CoreTestItem> optinos1 = new ArrayList<>();
    private ArrayList<CoreTestItem> optinos2 = new ArrayList<>();
    private ArrayList<CoreTestItem> optinos3 = new ArrayList<>();

    private RecyclerView.Adapter<ResultHolder> adapter1;
    private RecyclerView.Adapter<ResultHolder> adapter2;
    private RecyclerView.Adapter<ResultHolder> adapter3;

    /**
     * Raw JSON from the options extra, read once in initViews and parsed only in setRecyclerview.
     */
    private String optionsStr;

    @Override
    protected void initViews() {
        binding.coretestresultatyTitlebar.commontitlebarTitle.setText("我的觅核结果");
        binding.coretestresultatyTitlebar.commontitlebarTitlebg.setVisibility(View.GONE);
        binding.coretestresultatyTitlebar.commontitlebarBack.setOnClickListener(v -> finish());
        binding.coretestresultatyReselect.setOnClickListener(v -> {
            Intent intent = new Intent(CoreTestResultAty.this, CoreTestHomeAty.class);
            // isReTest true stops the home screen from jumping straight back here when the server
            // reports a saved history.
            intent.putExtra("isReTest", true);
            startActivity(intent);
            finish();
        });

        optionsStr = getIntent().getStringExtra("options");
        setRecyclerview();
    }

    /**
     * Parses the three step arrays into item lists, then attaches one adapter per list; the three
     * adapters share the same row layout and differ only in the list they read.
     */
    private void setRecyclerview() {
        try {
            // All three arrays are looked up before any loop runs, so if any one key is missing
            // the exception leaves all three lists empty and no rows are shown.
            JSONObject jsonObject = new JSONObject(optionsStr);
            JSONArray step3Data = jsonObject.getJSONArray("step3Data");
            JSONArray step2Data = jsonObject.getJSONArray("step2Data");
            JSONArray step1Data = jsonObject.getJSONArray("step1Data");

            // Each element is turned back into a string and parsed by a new Gson into a
            // CoreTestItem.
            for (int i=0;i<step3Data.length();i++) {
                optinos1.add(new Gson().fromJson(step3Data.get(i).toString(), CoreTestItem.class));
            }
            for (int i=0;i<step2Data.length();i++) {
                optinos2.add(new Gson().fromJson(step2Data.get(i).toString(), CoreTestItem.class));
            }
            for (int i=0;i<step1Data.length();i++) {
                optinos3.add(new Gson().fromJson(step1Data.get(i).toString(), CoreTestItem.class));
            }
        } catch (JSONException e) { }

        // Each list gets a default vertical LinearLayoutManager.
        binding.coretestresultatyRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        binding.coretestresultatyRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        binding.coretestresultatyRecyclerView3.setLayoutManager(new LinearLayoutManager(this));

        adapter1 = new RecyclerView.Adapter<ResultHolder>() {
            @NonNull
            @Override
            public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_options_listitem, parent, false);
                return new ResultHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
                // The row label joins options and title with a dot, so B and Y give B.Y.
                holder.optionTv.setText(optinos1.get(position).getOptions()+"."+optinos1.get(position).getTitle());
                LinearLayoutManager layoutManager = new LinearLayoutManager(CoreTestResultAty.this, RecyclerView.HORIZONTAL, false);
                holder.starRv.setLayoutManager(layoutManager);
                // The star adapter binds nothing, since each star is just the inflated
                // coretest_sort_staritem layout; the number shown therefore equals the item count.
                RecyclerView.Adapter<CoreTestResultStarVH> adapter = new RecyclerView.Adapter<CoreTestResultStarVH>() {
                    @NonNull
                    @Override
                    public CoreTestResultStarVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_sort_staritem, parent, false);
                        return new CoreTestResultStarVH(view);
                    }

                    @Override
                    public int getItemCount() {
                        // The star count is the item's score, so a score of 4 shows four stars; it
                        // is read from optinos1 at the row's position each time the count is asked
                        // for.
                        return optinos1.get(position).getScore();
                    }

                    @Override
                    public void onBindViewHolder(@NonNull CoreTestResultStarVH holder1, int position1) {

                    }
                };
                holder.starRv.setAdapter(adapter);
            }

            @Override
            public int getItemCount() {
                return optinos1.size();
            }
        };
        binding.coretestresultatyRecyclerView1.setAdapter(adapter1);

        adapter2 = new RecyclerView.Adapter<ResultHolder>() {
            @NonNull
            @Override
            public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_options_listitem, parent, false);
                return new ResultHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
                // Same row binding as the first list, but reading optinos2, which holds step2Data.
                holder.optionTv.setText(optinos2.get(position).getOptions()+"."+optinos2.get(position).getTitle());
                LinearLayoutManager layoutManager = new LinearLayoutManager(CoreTestResultAty.this, RecyclerView.HORIZONTAL, false);
                holder.starRv.setLayoutManager(layoutManager);
                RecyclerView.Adapter<CoreTestResultStarVH> adapter = new RecyclerView.Adapter<CoreTestResultStarVH>() {
                    @NonNull
                    @Override
                    public CoreTestResultStarVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_sort_staritem, parent, false);
                        return new CoreTestResultStarVH(view);
                    }

                    @Override
                    public int getItemCount() {
                        // Star count comes from the score in optinos2.
                        return optinos2.get(position).getScore();
                    }

                    @Override
                    public void onBindViewHolder(@NonNull CoreTestResultStarVH holder1, int position1) {

                    }
                };
                holder.starRv.setAdapter(adapter);
            }

            @Override
            public int getItemCount() {
                return optinos2.size();
            }
        };
        binding.coretestresultatyRecyclerView2.setAdapter(adapter2);


        adapter3 = new RecyclerView.Adapter<ResultHolder>() {
            @NonNull
            @Override
            public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_options_listitem, parent, false);
                return new ResultHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
                // Same row binding again, reading optinos3, which holds step1Data.
                holder.optionTv.setText(optinos3.get(position).getOptions()+"."+optinos3.get(position).getTitle());
                LinearLayoutManager layoutManager = new LinearLayoutManager(CoreTestResultAty.this, RecyclerView.HORIZONTAL, false);
                holder.starRv.setLayoutManager(layoutManager);
                RecyclerView.Adapter<CoreTestResultStarVH> adapter = new RecyclerView.Adapter<CoreTestResultStarVH>() {
                    @NonNull
                    @Override
                    public CoreTestResultStarVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_sort_staritem, parent, false);
                        return new CoreTestResultStarVH(view);
                    }

                    @Override
                    public int getItemCount() {
                        // Star count comes from the score in optinos3.
                        return optinos3.get(position).getScore();
                    }

                    @Override
                    public void onBindViewHolder(@NonNull CoreTestResultStarVH holder1, int position1) {

                    }
                };
                holder.starRv.setAdapter(adapter);
            }

            @Override
            public int getItemCount() {
                return optinos3.size();
            }
        };
        binding.coretestresultatyRecyclerView3.setAdapter(adapter3);

    }

    /**
     * Holds a row's label and its nested horizontal star list; it is static because it uses
     * nothing from the activity.
     */
    public static class ResultHolder extends RecyclerView.ViewHolder {

        public TextView optionTv;
        public RecyclerView starRv;

        public ResultHolder(@NonNull View itemView) {
            super(itemView);
            optionTv = itemView.findViewById(R.id.coretest_options_itemtv);
            starRv = itemView.findViewById(R.id.coretest_options_itemrv);
        }
    }


    /**
     * Keeps no view references, because star items are never changed after they are inflated.
     */
    public static class CoreTestResultStarVH extends RecyclerView.ViewHolder {

        public CoreTestResultStarVH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
