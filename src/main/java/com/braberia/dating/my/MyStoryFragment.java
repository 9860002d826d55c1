/*
 * Lists the user's story prompts, each with up to two answers, and lets the user add, edit or
 * delete those answers. getStoryList fetches the prompts and a character limit. The adapter shows
 * each prompt's answers, add and edit open showAddStoryDialog, which checks the text and then
 * calls saveStory, and the delete buttons call saveStory directly. saveStory always sends both
 * answers of a prompt together, and its callbacks write the result into the shared stories list
 * and rebind the list. Deleting the first answer moves the second one into its place.
 */
package com.braberia.dating.my;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseFragment;
import com.braberia.dating.databinding.MystoryFragmentBinding;
import com.braberia.dating.model.MyStory;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStoryFragment extends BaseFragment<MystoryFragmentBinding> {

    @Override
    public void initView() {
        // The adapter has to exist before the list request, because the success callback calls
        // notifyDataSetChanged on it.
        setRecyclerView();
        getStoryList();
    }

    private RecyclerView.Adapter<MyStoryFgHolder> adapter;

    private ArrayList<MyStory> stories = new ArrayList<>();
    /**
     * Maximum answer length taken from the server's "limit"; it stays 0 until the list arrives,
     * and both the row tip and the dialog's check read it.
     */
    private int storyLength = 0;
    private void setRecyclerView(){
        adapter = new RecyclerView.Adapter<MyStoryFgHolder>() {
            @Override
            public MyStoryFgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemv = LayoutInflater.from(getActivity()).inflate(R.layout.mystory_item_view,parent,false);
                MyStoryFgHolder holder = new MyStoryFgHolder(itemv);
                return holder;
            }

            @Override
            public void onBindViewHolder(MyStoryFgHolder holder, int position) {
                // The last row hides its dashed divider so no line trails the list.
                if (position == stories.size()-1){
                    holder.line.setVisibility(View.GONE);
                }else {
                    holder.line.setVisibility(View.VISIBLE);
                }

                holder.title.setText(stories.get(position).getName());
                holder.desc.setText(stories.get(position).getDescription());

                // Appends the limit to the prompt tip; for example, a limit of 200 adds "(200字)".
                holder.tip.setText(stories.get(position).getTip()+"("+storyLength+"字)");


                // With both answers empty the whole answer strip is hidden and only the add button
                // can remain.
                if (stories.get(position).getContent1().equals("")&&stories.get(position).getContent2().equals("")){
                    holder.scrollView.setVisibility(View.GONE);
                }else {
                    holder.scrollView.setVisibility(View.VISIBLE);

                    if (stories.get(position).getContent1().equals("")){
                        holder.story1ll.setVisibility(View.GONE);
                    }else {
                        holder.story1ll.setVisibility(View.VISIBLE);
                        holder.story1tv.setText(stories.get(position).getContent1());

                        // Listeners are set on every bind and capture this position; because every
                        // change calls notifyDataSetChanged, they are reset to the current
                        // position each time.
                        holder.story1delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.story1ll.setVisibility(View.GONE);
                                holder.addStory.setVisibility(View.VISIBLE);

                                // Without a second answer the prompt becomes empty; with one, it
                                // moves up, so ("A","B") is sent and stored as ("B","").
                                if (stories.get(position).getContent2().equals("")){
                                    // saveStory is called before the local entry changes, so its
                                    // snapshot still holds the old pair and a failure can restore
                                    // it.
                                    saveStory(stories.get(position).getId(),"","");
                                    holder.scrollView.setVisibility(View.GONE);
                                    stories.get(position).setContent1("");
                                }else {
                                    saveStory(stories.get(position).getId(),stories.get(position).getContent2(),"");
                                    holder.scrollView.setVisibility(View.VISIBLE);
                                    stories.get(position).setContent1(stories.get(position).getContent2());
                                    stories.get(position).setContent2("");
                                }

                                // Redraws at once from the locally changed entry, without waiting
                                // for the server.
                                notifyDataSetChanged();
                            }
                        });

                        holder.story1edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Slot 0 in the dialog means content1.
                                showAddStoryDialog(stories.get(position),0);
                            }
                        });
                    }

                    if (stories.get(position).getContent2().equals("")){
                        holder.story2ll.setVisibility(View.GONE);
                    }else {
                        holder.story2ll.setVisibility(View.VISIBLE);
                        holder.story2tv.setText(stories.get(position).getContent2());

                        holder.story2delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // This slot updates its views by hand and relies on saveStory's
                                // callbacks to rebind the rows.
                                holder.story2ll.setVisibility(View.GONE);
                                holder.addStory.setVisibility(View.VISIBLE);
                                // Sends the first answer unchanged with an empty second; the local
                                // clear comes after the call so saveStory's snapshot keeps the old
                                // second answer.
                                saveStory(stories.get(position).getId(),stories.get(position).getContent1(),"");
                                stories.get(position).setContent2("");

                            }
                        });

                        holder.story2edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showAddStoryDialog(stories.get(position),1);
                            }
                        });
                    }
                }

                // The add button appears while any slot is free; a click fills content1 first if
                // it is empty, otherwise content2.
                if (stories.get(position).getContent1().equals("")||stories.get(position).getContent2().equals("")){
                    holder.addStory.setVisibility(View.VISIBLE);

                    holder.addStory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (stories.get(position).getContent1().equals("")){
                                showAddStoryDialog(stories.get(position),0);
                            }else {
                                showAddStoryDialog(stories.get(position),1);
                            }

                        }
                    });
                }else {
                    holder.addStory.setVisibility(View.GONE);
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
     * Holds each row's views: the title, description, tip, add button, divider, answer strip, both
     * answer texts and the edit and delete buttons of each slot.
     */
    class MyStoryFgHolder extends RecyclerView.ViewHolder{
        private TextView title,desc,tip,addStory;
        private View line;
        private HorizontalScrollView scrollView;
        private TextView story1tv,story2tv;
        private LinearLayout story1ll,story2ll;
        private LinearLayout story1edit,story2edit,story1delete,story2delete;
        public MyStoryFgHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.mystoryitem_title);
            desc = itemView.findViewById(R.id.mystoryitem_desc);
            tip = itemView.findViewById(R.id.mystoryitem_tip);
            addStory = itemView.findViewById(R.id.mystoryitem_addstory);
            line = itemView.findViewById(R.id.mystoryitem_dashline);

            scrollView = itemView.findViewById(R.id.mystoryitem_scrollview);

            story1tv = itemView.findViewById(R.id.mystoryitem_story1tv);
            story2tv = itemView.findViewById(R.id.mystoryitem_story2tv);

            story1ll = itemView.findViewById(R.id.mystoryitem_story1ll);
            story2ll = itemView.findViewById(R.id.mystoryitem_story2ll);

            story1edit = itemView.findViewById(R.id.mystoryitem_story1edit);
            story2edit =itemView.findViewById(R.id.mystoryitem_story2edit);
            story1delete = itemView.findViewById(R.id.mystoryitem_story1delete);
            story2delete = itemView.findViewById(R.id.mystoryitem_story2delete);
        }
    }

    /**
     * Opens a full-width, non-cancelable editor for one answer slot, where storyPosition 0 edits
     * content1 and 1 edits content2; any other value starts empty and saving it sends nothing and
     * just closes the dialog.
     */
    @SuppressLint("SetTextI18n")
    private void showAddStoryDialog(MyStory story,int storyPosition){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.TipDialog);
        View dialog_view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_addstory,null);

        EditText content = dialog_view.findViewById(R.id.addstory_dialog_content);

        TextView lengthtip = dialog_view.findViewById(R.id.addstory_dialog_lengthtip);

        TextView save = dialog_view.findViewById(R.id.addstory_dialog_save);
        TextView cancel = dialog_view.findViewById(R.id.addstory_dialog_cancel);
        TextView 故事标题 = dialog_view.findViewById(R.id.addstory_dialog_title);
        TextView 故事描述 = dialog_view.findViewById(R.id.addstory_dialog_desc);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setView(dialog_view);
        alertDialog.show();

        故事标题.setText(story.getNamePart1());
        故事描述.setText(story.getTip());

        if (storyPosition == 0){
            content.setText(story.getContent1());
        }
        if (storyPosition == 1){
            content.setText(story.getContent2());
        }
        // The counter starts from the prefilled answer, for example "12/200" when editing a
        // 12-character answer.
        lengthtip.setText(content.length() + "/" + storyLength);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks use the trimmed text while the counter counts raw text; with a limit
                // of 5, " abcde " shows "7/5" yet passes, saving "abcde".
                if (content.getText().toString().trim().equals("")){
                    Toast.makeText(getActivity(),"请输入故事内容",Toast.LENGTH_SHORT).show();
                }else if (content.getText().toString().trim().length() > storyLength){
                    Toast.makeText(getActivity(),"超出字数限制",Toast.LENGTH_SHORT).show();
                }else {

                    if (storyPosition == 0){
                        // Only the edited slot takes the new text; the other slot is sent with its
                        // current value so the pair replace keeps it.
                        saveStory(story.getId(),content.getText().toString().trim(),story.getContent2());
                    }
                    if (storyPosition == 1){
                        saveStory(story.getId(),story.getContent1(),content.getText().toString().trim());
                    }

                    // The dialog closes right after the request is sent; the row changes only when
                    // saveStory's callbacks update the list.
                    alertDialog.dismiss();
                }
            }
        });

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over the server's limit; for example, 35 characters
                // with a limit of 200 gives "35/200".
                lengthtip.setText(s.length() + "/" + storyLength);
            }
        });

        // Widens the shown dialog's window to the full width of the screen.
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    private void getStoryList(){
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("type", "4");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        XMHTTP.jsonPost(Constant.MY_STORY_LIST, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String url, JSONObject data) {
                try {
                    JSONArray list = data.getJSONArray("list");
                    // The limit is read before any item is parsed, so if "limit" is missing the
                    // exception is swallowed and no prompt is added.
                    storyLength = data.getInt("limit");

                    for (int i = 0; i < list.length(); i++) {
                        MyStory story = new Gson().fromJson(list.get(i).toString(),MyStory.class);
                        // Entries are appended without clearing, so each call of this method adds
                        // to the list already held.
                        stories.add(story);
                    }

                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String url, String errMsg) {}
        });
    }

    /**
     * Sends the prompt's whole answer pair, which replaces both stored answers. On success the
     * matching entry gets the same pair and the list rebinds. On failure the matching entry gets back
     * the pair it held when the request was sent and the list rebinds; XMHTTP shows the toast.
     */
    private void saveStory(String id,String content1,String content2){
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("id", id);
            jsonObject.put("content1", content1);
            jsonObject.put("content2", content2);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        // Snapshot of the entry's current pair, taken before the request; it has two values only
        // if an entry with this id exists, and the failure callback restores only then.
        final ArrayList<String> previous = new ArrayList<>();
        for (int i = 0; i < stories.size(); i++) {
            if (stories.get(i).getId().equals(id)){
                previous.add(stories.get(i).getContent1());
                previous.add(stories.get(i).getContent2());
                break;
            }
        }

        XMHTTP.jsonPost(Constant.SAVE_MY_STORY, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String url, JSONObject data) {
                // Every entry with a matching id gets the sent pair, since the loop does not stop
                // at the first match.
                for (int i = 0; i < stories.size(); i++) {
                    if (stories.get(i).getId().equals(id)){
                        stories.get(i).setContent1(content1);
                        stories.get(i).setContent2(content2);

                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failure(String url, String errMsg) {
                for (int i = 0; i < stories.size(); i++) {
                    if (stories.get(i).getId().equals(id) && previous.size() == 2){
                        stories.get(i).setContent1(previous.get(0));
                        stories.get(i).setContent2(previous.get(1));

                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
