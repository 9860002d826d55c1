/*
 * Runs one step of a three-step narrowing exercise over a list of scored options. It reads a JSON
 * string from the "options" extra and picks the array for the current step. It parses that array
 * into the list and shows it as rows that can be swiped to delete and long-pressed to drag. Once
 * exactly the target count remains (10, 5 or 3 for steps 1 to 3), the next button posts the kept
 * items in their current order. On success it writes the kept list back into the JSON under the
 * step's key and opens either the next step or the result screen. One shared list backs the
 * adapter, the delete menu, the drag handler and the save.
 */
package com.braberia.dating.home;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.CoretestsortAtyBinding;
import com.braberia.dating.model.CoreTestItem;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.ActivityManager;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoreTestSortAty extends BaseActivity<CoretestsortAtyBinding> {

    /**
     * Working list shared by the adapter, the delete menu, the drag handler and
     * saveCoreTestResult; its order after dragging is the order that is posted and stored.
     */
    private ArrayList<CoreTestItem> optinos = new ArrayList<>();
    /**
     * Assigned only in initRecyclerview, so it stays null when getData fails to parse; the menu
     * and move callbacks are registered in that same method, so they only run once it is set.
     */
    private RecyclerView.Adapter<CoreTestSortHolder> adapter;
    /**
     * Raw JSON from the intent, parsed again in the save callback so that arrays written by
     * earlier steps are carried forward into the next intent.
     */
    private String optionsStr;
    /**
     * Defaults to 1 when the intent has no "stepNumber" extra.
     */
    private int stepNumber = 1;
    /**
     * Number of items the user must keep; a step outside 1 to 3 leaves the default of 10 in place.
     */
    private int minItemCount = 10;

    @Override
    protected void initViews() {
        binding.coretestsortatyTitlebar.commontitlebarTitle.setText("我的亲密关系核心需求");
        binding.coretestsortatyTitlebar.commontitlebarTitlebg.setVisibility(View.GONE);
        binding.coretestsortatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        optionsStr = getIntent().getStringExtra("options");
        stepNumber = getIntent().getIntExtra("stepNumber", 1);
        // Maps the step to its target count: step 1 keeps 10, step 2 keeps 5, step 3 keeps 3.
        switch (stepNumber){
            case 1:
                minItemCount = 10;
                break;
            case 2:
                minItemCount = 5;
                break;
            case 3:
                minItemCount = 3;
                break;
        }
        // The list is still empty here, so the remaining count reads 0 until getData refreshes
        // this text.
        binding.coretestsortatyNumbertv.setText("目标项："+minItemCount+"项 剩余项："+optinos.size()+"项");
        binding.coretestsortatyNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only on an exact match: at step 2 with 6 rows left, it shows the toast
                // asking to keep 5 and returns without saving.
                if(optinos.size()!=minItemCount){
                    Toast.makeText(CoreTestSortAty.this,"请保留"+minItemCount+"项需求",Toast.LENGTH_SHORT).show();
                    return;
                }
                saveCoreTestResult();
            }
        });
        binding.coretestsortatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called last, after every listener is in place, because it fills the list and builds the
        // recycler view.
        getData();
    }

    private void getData() {
        // Cleared first so that calling this again does not append a second copy of the options.
        optinos.clear();
        try {
            JSONObject optionsObject = new JSONObject(optionsStr);
            // Starts as an empty array, so an unknown step adds no rows instead of failing.
            JSONArray optionData=new JSONArray();
            // Each step reads the array the previous step saved: step 1 reads homeData, step 2
            // reads step1Data and step 3 reads step2Data. A missing key throws into the empty
            // catch, leaving no rows and no adapter.
            switch (stepNumber){
                case 1:
                    optionData = optionsObject.getJSONArray("homeData");
                    break;
                case  2:
                    optionData = optionsObject.getJSONArray("step1Data");
                    break;
                case 3:
                    optionData = optionsObject.getJSONArray("step2Data");
                    break;
            }
            for (int i=0;i<optionData.length();i++){
                // Each element is turned back into a JSON string and mapped by a new Gson instance
                // onto CoreTestItem.
                CoreTestItem model = new Gson().fromJson(optionData.get(i).toString(), CoreTestItem.class);
                optinos.add(model);
            }
            binding.coretestsortatyNumbertv.setText("目标项："+minItemCount+"项 剩余项："+optinos.size()+"项");
            // For example, 20 parsed items at step 1 give the title "20选10" and a description
            // asking the user to pick 10 of 20.
            binding.coretestsortatyTitle.setText(optinos.size()+"选"+ minItemCount);
            binding.coretestsortatyDesc.setText("请在这"+optinos.size()+"种需求中，筛选出"+minItemCount+"个你想要保留的需求再进行排序，也就是先删除你认为最不重要的几个特质。（向左滑动可删除，长按上下拖动可排序）");
            // Reached only after a successful parse, so the recycler view is never wired to a
            // half-filled list.
            initRecyclerview();
        } catch (Exception e) {

        }
    }

    private void initRecyclerview() {
        adapter = new RecyclerView.Adapter<CoreTestSortHolder>() {
            @Override
            public CoreTestSortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_options_listitem, parent, false);
                return new CoreTestSortHolder(view);
            }

            @Override
            public void onBindViewHolder(CoreTestSortHolder holder, int position) {
                // Row text is the item's options value, a dot, then its title.
                holder.optionTv.setText(optinos.get(position).getOptions()+"."+optinos.get(position).getTitle());
                // A new horizontal layout manager and a new star adapter are created on every
                // bind, so a recycled row never keeps the star count of the item it showed before.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CoreTestSortAty.this,RecyclerView.HORIZONTAL,false);
                holder.starRv.setLayoutManager(linearLayoutManager);
                // Draws one star row per point of the item's score. The star holder binds nothing,
                // so every star looks the same. The count is read from the item captured when
                // this row was bound.
                final CoreTestItem starItem = optinos.get(position);
                RecyclerView.Adapter starAdapter = new RecyclerView.Adapter<CoreTestSortStarVH>() {
                    @Override
                    public CoreTestSortStarVH onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coretest_sort_staritem, parent, false);
                        return new CoreTestSortStarVH(view);
                    }

                    @Override
                    public void onBindViewHolder(CoreTestSortStarVH holder, int position) {

                    }

                    @Override
                    public int getItemCount() {
                        return starItem.getScore();
                    }
                };
                holder.starRv.setAdapter(starAdapter);
            }

            @Override
            public int getItemCount() {
                return optinos.size();
            }
        };
        // Dragging is started by a long press and handled by the move listener below.
        binding.coretestsortatyRecyclerView.setLongPressDragEnabled(true);

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                //只添加右侧菜单（删除）
                SwipeMenuItem deleteItem = new SwipeMenuItem(CoreTestSortAty.this)
                        .setText("删除").setTextColor(Color.WHITE).setTextSize(14)
                        .setBackground(R.drawable.micoresort_item_delete_bg)
                        .setHeight(Utils.dip2px(CoreTestSortAty.this,48))
                        .setWidth(Utils.dip2px(CoreTestSortAty.this,86));
                // viewType is ignored, so every row gets the same single delete item, 48dp tall
                // and 86dp wide, converted to pixels by Utils.dip2px.
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        binding.coretestsortatyRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        binding.coretestsortatyRecyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。（即选项一、二、三等那个位置）
                // The list is changed before the adapter is notified, so the adapter already sees
                // the smaller size when it animates the removal.
                optinos.remove(position);
                adapter.notifyItemRemoved(position);
                binding.coretestsortatyNumbertv.setText("目标项："+minItemCount+"项 剩余项："+optinos.size()+"项");
                // When the count reaches the target, swipe menus are turned off and this class
                // never turns them back on; at step 3, deleting stops at 3 rows.
                if(optinos.size()==minItemCount){
                    binding.coretestsortatyRecyclerView.setSwipeItemMenuEnabled(false);
                }
            }
        });

        binding.coretestsortatyRecyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 此方法在Item拖拽交换位置时被调用。
                // 第一个参数是要交换为之的Item的ViewHolder，
                // 第二个是目标位置的Item的ViewHolder。
                // 交换完成后，调用adapter.notifyItemMoved(from, to)。
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // The list is swapped at the same two positions reported to the adapter, which
                // keeps the data order equal to the shown order that will be saved.
                Collections.swap(optinos, fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 此方法在Item在侧滑删除时被调用。
                // 参数是被删除的ViewHolder。
                // 删除完成后，调用adapter.notifyItemRemoved(position)。
                int position = srcHolder.getAdapterPosition();
                // This path removes the row but, unlike the menu path, does not refresh the count
                // text or turn off the menus.
                optinos.remove(position);
                adapter.notifyItemRemoved(position);

            }
        });
        binding.coretestsortatyRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // 手指操作拖拽的Item时，拖拽的状态改变时被调用。
                // 第一个参数当前被操作的ViewHolder，第二个参数是当前状态：
                // ACTION_STATE_IDLE(原始状态)，ACTION_STATE_SWIPE(滑动)，ACTION_STATE_DRAG(拖拽)，可以查看源码可以看到更多。
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // Interception by the enclosing scroll container is switched off while a row
                    // is dragged and switched back on at idle; the swipe state leaves the flag
                    // unchanged.
                    binding.coretestsortatyScv.setShouldIntercept(false);
                }else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                }else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    binding.coretestsortatyScv.setShouldIntercept(true);

                }

            }
        });
        // Vertical list; the nested star lists use their own horizontal managers.
        binding.coretestsortatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        binding.coretestsortatyRecyclerView.setAdapter(adapter);// 设置Adapter。
    }

    /**
     * Looks up the option text and the nested star list once, when the holder is created.
     */
    class CoreTestSortHolder extends RecyclerView.ViewHolder{
        private TextView optionTv;
        private RecyclerView starRv;
        public CoreTestSortHolder(View itemView) {
            super(itemView);
            optionTv = itemView.findViewById(R.id.coretest_options_itemtv);
            starRv = itemView.findViewById(R.id.coretest_options_itemrv);
        }
    }
    /**
     * Holds no view references because star rows bind no data.
     */
    class CoreTestSortStarVH extends RecyclerView.ViewHolder{

        public CoreTestSortStarVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds the request from the current list, posts it, and only after a successful reply moves
     * on to the next screen.
     */
    private void saveCoreTestResult(){
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
            // "type" carries the target count as a string, for example "5" at step 2.
            params.put("type", ""+minItemCount);
            JSONArray option = new JSONArray();
            for (int i=0;i<optinos.size();i++){
                JSONObject item = new JSONObject();
                // Score is sent as a string; each entry pairs it with the item's options value, in
                // list order.
                item.put("score",""+optinos.get(i).getScore());
                item.put("options",optinos.get(i).getOptions());
                option.put(item);
            }
            params.put("optionQuery", option);

        } catch (Exception e) {

        }
        XMHTTP.jsonPost(Constant.SAVE_CORETEST_RESULT, params.toString(), true, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                try{
                    JSONObject optionJson = new JSONObject(optionsStr);
                    // The kept items are serialized with Gson and stored under the key for this
                    // step (step 1 writes step1Data), which is the key the next step reads in
                    // getData.
                    String listStr  = new Gson().toJson(optinos);
                    JSONArray listData= new JSONArray(listStr);
                    switch (stepNumber){
                        case 1:optionJson.put("step1Data",listData); break;
                        case 2:optionJson.put("step2Data",listData); break;
                        case 3:optionJson.put("step3Data",listData); break;
                    }

                    // After the last step, the full JSON goes to CoreTestResultAty, and
                    // ActivityManager.finishOneActivity is called with the class names of this
                    // screen and CoreTestHomeAty.
                    if(stepNumber==3){
                        Intent intent = new Intent(CoreTestSortAty.this,CoreTestResultAty.class);
                        intent.putExtra("options",optionJson.toString());
                        startActivity(intent);
                        ActivityManager.finishOneActivity(CoreTestSortAty.class.getName());
                        ActivityManager.finishOneActivity(CoreTestHomeAty.class.getName());
                    }else {
                        // Steps 1 and 2 open a new instance of this screen with the next step
                        // number. This instance is not finished here, so going back returns to the
                        // previous step.
                        Intent intent = new Intent(CoreTestSortAty.this,CoreTestSortAty.class);
                        intent.putExtra("options",optionJson.toString());
                        intent.putExtra("stepNumber",stepNumber+1);
                        startActivity(intent);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void failure(String msg, String json) {
            }
        });
    }
}
