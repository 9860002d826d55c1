/*
 * Lists the profile-story sections of the user shown by the hosting UserDetailAty in a vertical
 * RecyclerView. initView builds the adapter over the stories list, then getStoryList requests type
 * "4" entries for that user; on success each element of "list" is parsed with Gson, appended, and
 * the adapter redraws everything. Each row shows a title, up to two text blocks in a horizontal
 * scroller or an empty placeholder when both are blank, and a dashed divider on every row but the
 * last.
 */
package com.braberia.dating.old;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MystoryFragmentBinding;
import com.braberia.dating.model.MyStory;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserStoryFragment extends BaseFragment<MystoryFragmentBinding> {
    /**
     * Created in setRecyclerView; getStoryList's callback calls notifyDataSetChanged on it, so
     * setRecyclerView has to run first, as initView does.
     */
    private RecyclerView.Adapter<UserStoryFgHolder> adapter;
    /**
     * Backing list read by the adapter; in this class it is only appended to, never cleared.
     */
    private ArrayList<MyStory> stories=new ArrayList<>();

    @Override
    public void initView() {
        setRecyclerView();
        getStoryList();
    }

    private void setRecyclerView(){
        adapter=new RecyclerView.Adapter<UserStoryFgHolder>() {
            @Override
            public UserStoryFgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(getActivity()).inflate(R.layout.userstory_item_view,parent,false);
                return new UserStoryFgHolder(view);
            }
            @Override
            public void onBindViewHolder(UserStoryFgHolder holder, int position) {
                // Divider hidden on the last row only: with 3 stories, positions 0 and 1 show it
                // and 2 does not. Both branches set visibility because holders are recycled.
                if (position==(stories.size()-1)){
                    holder.line.setVisibility(View.GONE);
                }else{
                    holder.line.setVisibility(View.VISIBLE);
                }
                holder.title.setText(stories.get(position).getName());
                // When both contents are empty strings the placeholder replaces the scroller;
                // otherwise each text view is shown only if its own content is non-empty.
                if (stories.get(position).getContent1().equals("")&&stories.get(position).getContent2().equals("")){
                    holder.scrollView.setVisibility(View.GONE);
                    holder.emptyView.setVisibility(View.VISIBLE);
                }else{
                    holder.scrollView.setVisibility(View.VISIBLE);
                    holder.emptyView.setVisibility(View.GONE);
                    if (stories.get(position).getContent1().equals("")){
                        holder.story1tv.setVisibility(View.GONE);
                    }else {
                        holder.story1tv.setVisibility(View.VISIBLE);
                        holder.story1tv.setText(stories.get(position).getContent1());
                    }
                    if (stories.get(position).getContent2().equals("")){
                        holder.story2tv.setVisibility(View.GONE);
                    }else{
                        holder.story2tv.setVisibility(View.VISIBLE);
                        holder.story2tv.setText(stories.get(position).getContent2());
                    }
                }
            }
            @Override
            public int getItemCount() {
                return stories.size();
            }
        };
        binding.mystoryfgRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.mystoryfgRv.setAdapter(adapter);
    }

    /**
     * Caches the row's child views once per holder so binding does no repeated lookups.
     */
    class UserStoryFgHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private View line;
        private HorizontalScrollView scrollView;
        private TextView story1tv,story2tv;
        private LinearLayout emptyView;
        public UserStoryFgHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.userstoryitem_title);
            line=itemView.findViewById(R.id.userstoryitem_dashline);
            scrollView=itemView.findViewById(R.id.userstoryitem_scrollview);
            story1tv=itemView.findViewById(R.id.userstoryitem_story1tv);
            story2tv=itemView.findViewById(R.id.userstoryitem_story2tv);
            emptyView=itemView.findViewById(R.id.userstoryitem_empty);
        }
    }

    private void getStoryList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id comes from the host UserDetailAty, so this fragment must be hosted
            // there.
            jsonObject.put("userId", ((UserDetailAty)getActivity()).userDetail.getUserId());
            jsonObject.put("type","4");

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.MY_STORY_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String status, JSONObject response) {
                try {
                    JSONArray jsonarray=response.getJSONArray("list");
                    for(int i=0;i<jsonarray.length();i++){
                        MyStory story = new Gson().fromJson(jsonarray.get(i).toString(),MyStory.class);
                        stories.add(story);
                    }
                    // Runs once after the loop; a JSONException mid-loop skips it, leaving already
                    // appended items undisplayed until some later refresh.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {

                }
            }
            @Override
            public void failure(String status, String msg) {

            }
        });
    }
}
