/*
 * Shows four tag grids, holding the default and custom options for a red line (警戒线) and a green
 * line (闪光点), loads them from the server, and lets the user toggle, add and delete tags and then
 * save the selection. initViews fires two list requests. Each callback fills the matching
 * ArrayLists and builds a RecyclerView adapter over them, and those four lists are the state that
 * every adapter, add, delete and save step reads and changes. A tag's status "1" means selected
 * and any other value unselected; clicks flip it between "1" and "2", and saving sends only ids
 * whose status is "1". Saving runs in sequence: red is posted first, green only after red
 * succeeds, and the screen closes only after green succeeds.
 */
package com.braberia.dating.my;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.RedgreenlineAtyBinding;
import com.braberia.dating.model.RedGreenLineTag;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose layout binding comes from BaseActivity; all setup happens in initViews, and all
 * server calls go through XMHTTP.jsonPost with callbacks that write into the tag lists below.
 */
public class RedGreenLineAty extends BaseActivity<RedgreenlineAtyBinding> {


    /**
     * Default lists are filled from the "type" 1 group of the list response; the custom lists
     * declared further down come from the "type" 2 group and from successful adds.
     */
    private ArrayList<RedGreenLineTag> redDefaultTags = new ArrayList<>();//默认警戒线选项
    private ArrayList<RedGreenLineTag> greenDefaultTags = new ArrayList<>();//默认闪光点选项

    /**
     * Each adapter stays null until its list's first data arrives. addCustomTag checks the custom
     * ones for null to decide between building the grid and refreshing it.
     */
    private RecyclerView.Adapter<LineTagViewHoler> redDefaultAdapter;
    private RecyclerView.Adapter<LineTagViewHoler> greenDefaultAdapter;
    private RecyclerView.Adapter<LineTagViewHoler> redCustomAdapter;
    private RecyclerView.Adapter<LineTagViewHoler> greenCustomAdapter;

    @Override
    protected void initViews() {
        binding.redgreenatyTitlebar.commontitlebarTitle.setText("我的红绿线");
        binding.redgreenatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //add
        binding.redgreenatyGreenlineAdd.setOnClickListener(new View.OnClickListener() {
            // Dialog type 1 means green (闪光点); showAddDialog maps it to API type "2" before
            // posting.
            @Override
            public void onClick(View v) {
                //添加闪光点
                showAddDialog(1);
            }
        });
        binding.redgreenatyRedlineAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加警戒线
                showAddDialog(2);
            }
        });
        //save
        binding.redgreenatyRedlineSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only red is saved here. saveTags("1") starts a chain that saves green from its
                // success callback, so one tap posts both colours.
                saveTags("1");
            }
        });

        // The two requests run independently. Each callback writes only the lists of the colour it
        // asked for, so the order in which they return does not matter.
        getTagList("1");//红线
        getTagList("2");//绿线

    }



    /*
    type;1闪光点 2警戒线
     */
    private void showAddDialog(int type) {
        // Dialog numbering is the reverse of the API numbering: dialog 1 is 闪光点, which becomes API
        // "2" (green), and dialog 2 is 警戒线, which becomes API "1" (red).
        AlertDialog.Builder builder = new AlertDialog.Builder(RedGreenLineAty.this, R.style.TipDialog);
        View layout = LayoutInflater.from(RedGreenLineAty.this).inflate(R.layout.dialog_redgreenline, null);
        TextView cancel = (TextView) layout.findViewById(R.id.redgreen_dialog_cancel);
        TextView ok = (TextView) layout.findViewById(R.id.redgreen_dialog_ok);
        EditText content = (EditText) layout.findViewById(R.id.redgreen_dialog_content);
        TextView title = (TextView) layout.findViewById(R.id.redgreen_dialog_title);

        AlertDialog dialog = builder.create();
        // Not cancelable, so the dialog closes only through the cancel or ok buttons.
        dialog.setCancelable(false);
        dialog.setView(layout);
        dialog.show();
        if (type == 1) {
            title.setText("添加闪光点");
        } else title.setText("添加警戒线");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加
                if (content.getText().toString().trim().equals("")) {
                    // Whitespace-only input counts as empty after trim(). The toast shows and the
                    // dialog stays open so the user can type again.
                    Toast.makeText(RedGreenLineAty.this, type == 1 ? "请输入闪光点" : "请输入警戒线", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    // The dialog closes before the request returns, so a failed add leaves no
                    // visible trace; the list changes only in addCustomTag's success callback.
                    // Example: the green add button calls showAddDialog(1), which calls
                    // addCustomTag("2", text), which appends to greenCustomTags.
                    addCustomTag(type == 1 ? "2" : "1", content.getText().toString().trim());
                }
            }
        });

        //设置dialog宽度铺满屏幕
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // These attributes are applied after show(), once the dialog's window exists, to stretch
        // the dialog to full screen width with height fitted to its content.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /*
    获取红绿线标签
    type:1 红线  2绿线
     */
    private void getTagList(final String type) {
        // The request carries the logged-in user's id and the colour ("1" red, "2" green). A
        // JSONException while building it is rethrown unchecked.
        JSONObject data = new JSONObject();
        try {
            data.put("userId", SPUtils.getUserId());
            data.put("type", type);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The response is expected to hold "list", an array of groups, each with an int "type" (1
        // = default options, 2 = custom options) and its own "list" of tag objects that Gson turns
        // into RedGreenLineTag.
        XMHTTP.jsonPost(Constant.RED_GREEN_LINE_LIST, data.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                try {
                    // Tags are appended, never cleared, so this method assumes each colour is
                    // fetched once. A second call would duplicate the entries.
                    JSONArray JsonArray = data.getJSONArray("list");
                    for (int j = 0; j < JsonArray.length(); j++) {
                        JSONObject jsonObject = new JSONObject(JsonArray.get(j).toString());

                        // A type-1 group fills the default list of the requested colour and then
                        // builds that grid's adapter. If several type-1 groups arrive, the adapter
                        // is rebuilt after each one, over the accumulated list.
                        if (jsonObject.getInt("type") == 1) {
                            JSONArray detailJsonArray = jsonObject.getJSONArray("list");
                            //警戒线
                            if (type.equals("1")) {
                                for (int i = 0; i < detailJsonArray.length(); i++) {
                                    RedGreenLineTag tag = new Gson().fromJson(detailJsonArray.get(i).toString(), RedGreenLineTag.class);
                                    redDefaultTags.add(tag);
                                }
                                setRedLineDefaultRv();
                            }
                            if (type.equals("2")) {
                                //闪光点
                                for (int i = 0; i < detailJsonArray.length(); i++) {
                                    RedGreenLineTag tag = new Gson().fromJson(detailJsonArray.get(i).toString(), RedGreenLineTag.class);
                                    greenDefaultTags.add(tag);
                                }
                                setGreenLineDefaultRv();
                            }
                        }
                        // A type-2 group works the same way for the custom list. If the response
                        // has no type-2 group, the custom adapter stays null until the first
                        // successful add creates it.
                        if (jsonObject.getInt("type") == 2) {
                            JSONArray detailJsonArray = jsonObject.getJSONArray("list");
                            //警戒线
                            if (type.equals("1")) {
                                for (int i = 0; i < detailJsonArray.length(); i++) {
                                    RedGreenLineTag tag = new Gson().fromJson(detailJsonArray.get(i).toString(), RedGreenLineTag.class);
                                    redCustomTags.add(tag);
                                }
                                setRedLineCustomRv();
                            }
                            if (type.equals("2")) {
                                //闪光点
                                for (int i = 0; i < detailJsonArray.length(); i++) {
                                    RedGreenLineTag tag = new Gson().fromJson(detailJsonArray.get(i).toString(), RedGreenLineTag.class);
                                    greenCustomTags.add(tag);
                                }
                                setGreenLineCustomRv();
                            }
                        }
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    /*
    添加自定义标签
    type: 1警戒线 2 闪光点
     */
    private void addCustomTag(final String type, String name) {
        // The API type here is "1" for red and "2" for green, which is the reverse of
        // showAddDialog's numbering.
        JSONObject data = new JSONObject();
        try {
            data.put("userId", SPUtils.getUserId());
            data.put("type", type);
            data.put("name", name);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Failure does nothing, so a rejected add leaves the lists and the grid unchanged.
        XMHTTP.jsonPost(Constant.ADD_RED_GREEN_LINE_TAG, data.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // The new tag is built on the device from the entered name rather than parsed from
                // the response, and it starts selected (status "1") so the next save includes it.
                RedGreenLineTag redGreenLineTag = new RedGreenLineTag();
                redGreenLineTag.setName(name);
                redGreenLineTag.setStatus("1");
                try {
                    // The server's new "id" is the only value taken from the response. If it is
                    // missing, the exception is swallowed and the tag keeps whatever id
                    // RedGreenLineTag starts with.
                    redGreenLineTag.setId(data.getString("id"));
                } catch (JSONException e) {
                }

                // If no custom grid exists yet because the list response had no custom group, it
                // is built now; otherwise the existing adapter just refreshes over the appended
                // entry.
                if (type.equals("1")) {
                    redCustomTags.add(redGreenLineTag);
                    if (redCustomAdapter == null) setRedLineCustomRv();
                    else redCustomAdapter.notifyDataSetChanged();
                } else {
                    greenCustomTags.add(redGreenLineTag);
                    if (greenCustomAdapter == null) setGreenLineCustomRv();
                    else greenCustomAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    /*
    删除自定义标签
    type: 1红线 2绿线
     */
    private void deleteCustomTag(final String type, final String id) {
        // Only the option id is sent. The type argument is used locally to choose which list to
        // prune after the server agrees.
        JSONObject data = new JSONObject();
        try {
            data.put("userId", SPUtils.getUserId());
            data.put("optionId", id);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XMHTTP.jsonPost(Constant.DELETE_RED_GREEN_LINE_TAG, data.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // Every entry with a matching id is removed, so duplicates go too. The iterator's
                // remove() is used because removing from the list directly during a for-each would
                // throw ConcurrentModificationException.
                if (type.equals("1")) {
                    Iterator<RedGreenLineTag> iterator = redCustomTags.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getId().equals(id)) {
                            iterator.remove();
                        }
                    }
                    // This adapter is non-null here because delete is only reachable from a row
                    // that this adapter bound.
                    redCustomAdapter.notifyDataSetChanged();
                } else {
                    Iterator<RedGreenLineTag> iterator = greenCustomTags.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getId().equals(id)) {
                            iterator.remove();
                        }
                    }
                    greenCustomAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void failure(String code, String msg) {
            }
        });

    }

    /*
    保存
    type:1 红线  2绿线
     */
    private void saveTags(final String type) {
        // Request body: userId, the colour type, and two arrays of selected ids. fixOptionId comes
        // from the default list and customOptionId from the custom list.
        JSONObject data = new JSONObject();
        try {
            data.put("userId", SPUtils.getUserId());
            data.put("type", type);

            //数组
            JSONArray fixOptionId = new JSONArray();
            JSONArray customOptionId = new JSONArray();
            // Type "1" reads the red lists and anything else reads the green lists. Only entries
            // whose status equals "1" are included.
            if (type.equals("1")) {
                //红线
                for (RedGreenLineTag item : redDefaultTags) {
                    if (item.getStatus().equals("1") ) {
                        // Ids are stored as strings but sent as JSON numbers, so each id must
                        // parse with Integer.parseInt. For example, id "12" is sent as 12.
                        fixOptionId.put(Integer.parseInt(item.getId()));
                    }
                }
                for (RedGreenLineTag item : redCustomTags) {
                    if (item.getStatus().equals("1") ) {
                        customOptionId.put(Integer.parseInt(item.getId()));
                    }
                }
            } else {
                //绿色
                for (RedGreenLineTag item : greenDefaultTags) {
                    if (item.getStatus().equals("1") ) {
                        fixOptionId.put(Integer.parseInt(item.getId()));
                    }
                }
                for (RedGreenLineTag item : greenCustomTags) {
                    if (item.getStatus().equals("1") ) {
                        customOptionId.put(Integer.parseInt(item.getId()));
                    }
                }
            }
            // Empty arrays are still sent when nothing is selected, which tells the server that
            // the colour has no chosen options.
            data.put("fixOptionId", fixOptionId);
            data.put("customOptionId", customOptionId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Failure is silent, and because the chain stops there the activity stays open; a red
        // failure means green is never posted.
        XMHTTP.jsonPost(Constant.SAVE_RED_GREEN_LINE_TAG, data.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // The red success posts green, and the green success closes the screen, so
                // finish() runs only after both saves succeed.
                if (type.equals("1")) {
                    saveTags("2");
                } else {
                    finish();
                }
            }

            @Override
            public void failure(String code, String msg) {
            }
        });

    }


    @SuppressLint("NotifyDataSetChanged")
    private void setGreenLineDefaultRv() {
        // Default rows never get a delete button. The grid only toggles the selection of
        // server-provided options.
        greenDefaultAdapter = new RecyclerView.Adapter<LineTagViewHoler>() {

            @NonNull
            @Override
            public LineTagViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View rowView = LayoutInflater.from(RedGreenLineAty.this).inflate(R.layout.redgreenline_tag_view, parent, false);
                return new LineTagViewHoler(rowView);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onBindViewHolder(@NonNull LineTagViewHoler holer, int position) {
                // Each bind reads the tag at this position from the shared list, so any change to
                // greenDefaultTags shows up once the adapter is notified.
                holer.name.setText(greenDefaultTags.get(position).getName());
                // Selected rows (status "1") get the first colour and the others the second. Both
                // use a rounded background with 30dip corners via setViewBackground.
                if (greenDefaultTags.get(position).getStatus().equals("1")) {
                    setViewBackground(holer.rootView, 0xffb6ff24, 30);
                } else {
                    setViewBackground(holer.rootView, 0xfff2f2f1, 30);
                }
                // The delete icon and the line view are hidden because default options cannot be
                // removed.
                holer.delete.setVisibility(View.GONE);
                holer.line.setVisibility(View.GONE);
                //点击
                holer.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (greenDefaultTags.get(position).getStatus().equals("1")) {
                            // notifyDataSetChanged only schedules a rebind, so setting the status
                            // on the next line still happens before the rows are redrawn. Example:
                            // tapping a tag with status "1" sets it to "2", and the rebind paints
                            // it with the unselected colour.
                            notifyDataSetChanged();
                            greenDefaultTags.get(position).setStatus("2");
                        } else {
                            notifyDataSetChanged();
                            greenDefaultTags.get(position).setStatus("1");
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return greenDefaultTags.size();
            }
        };
        // The flexbox manager wraps tags onto new lines and packs them from the start, so tags of
        // different widths flow like words in a paragraph.
        com.google.android.flexbox.FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.redgreenatyGreenlineDefaultrv.setLayoutManager(layoutManager);
        binding.redgreenatyGreenlineDefaultrv.setAdapter(greenDefaultAdapter);

    }

    @SuppressLint("NotifyDataSetChanged")
    private void setRedLineDefaultRv() {
        // Same as the green default grid but backed by redDefaultTags and bound to the red default
        // RecyclerView.
        redDefaultAdapter = new RecyclerView.Adapter<LineTagViewHoler>() {

            @NonNull
            @Override
            public LineTagViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View rowView = LayoutInflater.from(RedGreenLineAty.this).inflate(R.layout.redgreenline_tag_view, parent, false);
                return new LineTagViewHoler(rowView);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onBindViewHolder(@NonNull LineTagViewHoler holer, int position) {
                holer.name.setText(redDefaultTags.get(position).getName());
                if (redDefaultTags.get(position).getStatus().equals("1")) {
                    setViewBackground(holer.rootView, 0xffb6ff24, 30);
                } else {
                    setViewBackground(holer.rootView, 0xfff2f2f1, 30);
                }
                holer.delete.setVisibility(View.GONE);
                holer.line.setVisibility(View.GONE);
                //点击
                holer.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (redDefaultTags.get(position).getStatus().equals("1")) {
                            notifyDataSetChanged();
                            redDefaultTags.get(position).setStatus("2");
                        } else {
                            notifyDataSetChanged();
                            redDefaultTags.get(position).setStatus("1");
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return redDefaultTags.size();
            }
        };
        com.google.android.flexbox.FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.redgreenatyRedlineDefaultrv.setLayoutManager(layoutManager);
        binding.redgreenatyRedlineDefaultrv.setAdapter(redDefaultAdapter);

    }

    @SuppressLint("NotifyDataSetChanged")
    private void setGreenLineCustomRv() {
        // Custom grids add a delete button and tint the line view by selection, black when
        // selected and grey otherwise.
        greenCustomAdapter = new RecyclerView.Adapter<LineTagViewHoler>() {
            @NonNull
            @Override
            public LineTagViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View rowView = LayoutInflater.from(RedGreenLineAty.this).inflate(R.layout.redgreenline_tag_view, parent, false);
                return new LineTagViewHoler(rowView);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onBindViewHolder(@NonNull LineTagViewHoler holer, int position) {
                holer.name.setText(greenCustomTags.get(position).getName());
                if (greenCustomTags.get(position).getStatus().equals("1")) {
                    setViewBackground(holer.rootView, 0xffb6ff24, 30);
                    holer.line.setBackgroundColor(0xff000000);
                } else {
                    setViewBackground(holer.rootView, 0xfff2f2f1, 30);
                    holer.line.setBackgroundColor(0xffcccccc);
                }
                //删除点击
                holer.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes API type "2" so the success callback prunes greenCustomTags. The
                        // id is read when the click happens, at the position captured when the row
                        // was last bound.
                        deleteCustomTag("2",greenCustomTags.get(position).getId());
                    }
                });

                //点击
                holer.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle works as in the default grids. A full refresh rebinds every
                        // row, so each row's captured position matches the list again after a
                        // toggle or a delete.
                        if (greenCustomTags.get(position).getStatus().equals("1")) {
                            notifyDataSetChanged();
                            greenCustomTags.get(position).setStatus("2");
                        } else {
                            notifyDataSetChanged();
                            greenCustomTags.get(position).setStatus("1");
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return greenCustomTags.size();
            }
        };
        com.google.android.flexbox.FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.redgreenatyGreenlineCustomrv.setLayoutManager(layoutManager);
        binding.redgreenatyGreenlineCustomrv.setAdapter(greenCustomAdapter);

    }

    /**
     * The custom lists are declared here but initialised with the object like the default lists,
     * so they are never null when the callbacks run.
     */
    private ArrayList<RedGreenLineTag> redCustomTags = new ArrayList<>();//自定义警戒线选项
    private ArrayList<RedGreenLineTag> greenCustomTags = new ArrayList<>();//自定义闪光点选项

    @SuppressLint("NotifyDataSetChanged")
    private void setRedLineCustomRv() {
        // The red counterpart of setGreenLineCustomRv, backed by redCustomTags.
        redCustomAdapter = new RecyclerView.Adapter<LineTagViewHoler>() {
            @NonNull
            @Override
            public LineTagViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View rowView = LayoutInflater.from(RedGreenLineAty.this).inflate(R.layout.redgreenline_tag_view, parent, false);
                return new LineTagViewHoler(rowView);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onBindViewHolder(@NonNull LineTagViewHoler holer, int position) {
                holer.name.setText(redCustomTags.get(position).getName());
                if (redCustomTags.get(position).getStatus().equals("1")) {
                    setViewBackground(holer.rootView, 0xffb6ff24, 30);
                    holer.line.setBackgroundColor(0xff000000);
                } else {
                    setViewBackground(holer.rootView, 0xfff2f2f1, 30);
                    holer.line.setBackgroundColor(0xffcccccc);
                }
                //删除点击
                holer.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // API type "1" tells deleteCustomTag to remove the entry from
                        // redCustomTags and refresh redCustomAdapter.
                        deleteCustomTag("1",redCustomTags.get(position).getId());
                    }
                });

                //点击
                holer.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (redCustomTags.get(position).getStatus().equals("1")) {
                            notifyDataSetChanged();
                            redCustomTags.get(position).setStatus("2");
                        } else {
                            notifyDataSetChanged();
                            redCustomTags.get(position).setStatus("1");
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return redCustomTags.size();
            }
        };
        com.google.android.flexbox.FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.redgreenatyRedlineCustomrv.setLayoutManager(layoutManager);
        binding.redgreenatyRedlineCustomrv.setAdapter(redCustomAdapter);
    }


    /**
     * One holder type serves all four grids; the default grids hide its delete and line views.
     */
    class LineTagViewHoler extends RecyclerView.ViewHolder {
        private TextView name;
        private LinearLayout rootView;
        private View line;
        private ImageView delete;

        /**
         * Looks up the tag layout's child views once per holder so that binding only sets text,
         * colours and listeners.
         */
        public LineTagViewHoler(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.redgreen_tagview_name);
            rootView = itemView.findViewById(R.id.redgreen_tagview_root);
            line = itemView.findViewById(R.id.redgreen_tagview_line);
            delete = itemView.findViewById(R.id.redgreen_tagview_delete);
        }
    }

    //圆角背景
    protected void setViewBackground(View v, int color, float cornerDips) {
        // The radius is Utils.dip2px applied to cornerDips, and a fresh GradientDrawable is made
        // on every call, so rows never share a mutable background.
        float radius = Utils.dip2px(this, cornerDips);
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(color);
        bgDrawable.setCornerRadius(radius);
        v.setBackground(bgDrawable);

    }
}
