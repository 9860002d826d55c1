/*
 * Shows the user's current cooperation style as an image and lets them pick, change or clear it.
 * initViews sizes a status-bar spacer and calls getStyle, which posts the user id, fills styles
 * from the response's "list" array and takes the entry with status "1" as selectStyle before
 * setViews draws it. The button either opens showSelectDialog or, when a style is set, clears it.
 * Both paths call saveStyle to post the chosen id, with "-1" meaning none. The styles list,
 * selectStyle and selectPosition are shared between the page and the dialog's adapter.
 */
package com.braberia.dating.my;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.MystyleAtyBinding;
import com.braberia.dating.model.CooperateStyle;
import com.braberia.dating.other.Constant;
import com.braberia.dating.utils.SPUtils;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStyleAty extends BaseActivity<MystyleAtyBinding> {

    /**
     * Filled only by getStyle's success callback and read by position in the dialog, so dialog
     * rows follow the server's list order.
     */
    private ArrayList<CooperateStyle> styles = new ArrayList<>();

    /**
     * Created on the first dialog and reused by later dialogs, each time attached to that dialog's
     * new RecyclerView.
     */
    private RecyclerView.Adapter<MyStyleDialogHolder> adapter;

    /**
     * Index in styles highlighted in the dialog; -1 means nothing is picked. A successful pick and
     * the cancel button both reset it to -1, so the next dialog opens with no highlight.
     */
    private int selectPosition = -1;

    /**
     * The style shown on the page and sent by saveStyle; null means no style and is sent as id
     * "-1".
     */
    private CooperateStyle selectStyle;

    @Override
    protected void initViews() {
        // Content is drawn under a translucent status bar, so the spacer view is then given the
        // status bar's height to push the layout below it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        ViewGroup.LayoutParams layoutParams = binding.mystyleatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.mystyleatyStatebar.setLayoutParams(layoutParams);

        binding.mystyleatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // setViews, which attaches the select button's click listener, first runs from this
        // request's success callback.
        getStyle();
    }

    private void getStyle() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XMHTTP.jsonPost(Constant.COOPERATE_STYLE, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObject) {
                // Clearing first keeps a repeated call from appending duplicates to the list the
                // dialog indexes into.
                styles.clear();
                try {
                    JSONArray list = jsonObject.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        styles.add(new Gson().fromJson(list.get(i).toString(), CooperateStyle.class));
                    }
                    // Later matches overwrite earlier ones, so if entries 0 and 2 both have status
                    // "1", entry 2 becomes selectStyle; with no match selectStyle keeps its
                    // previous value, null on first load.
                    for (int i = 0; i < styles.size(); i++) {
                        if (styles.get(i).getStatus().equals("1")) {
                            selectStyle = styles.get(i);
                        }
                    }
                    // Reached only when the whole array parsed; a JSONException skips the redraw.
                    setViews();
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String msg, String msgCode) {

            }
        });
    }

    private void saveStyle() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            // A null selection is sent as id "-1", which is how clearing a style reaches the
            // server.
            if (selectStyle == null) {
                jsonObject.put("id", "-1");
            } else {
                jsonObject.put("id", selectStyle.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // setViews updates the page around this call without waiting for the reply, and neither
        // callback acts on the response.
        XMHTTP.jsonPost(Constant.SAVE_MY_STYLE, jsonObject.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject jsonObject) {

            }

            @Override
            public void failure(String msg, String msgCode) {

            }
        });
    }

    private void setViews() {
        if (selectStyle == null) {
            binding.mystyleatyStyleimg.setImageResource(R.mipmap.mystyle_defalut_img);
            binding.mystyleatySelectbtn.setText("去选择");
        } else {
            // Picks one of four images by the style's id string; any other id leaves the image as
            // it was, while the button label still switches to the reselect text.
            switch (selectStyle.getId()) {
                case "5":
                    binding.mystyleatyStyleimg.setImageResource(R.mipmap.mystyle_platform_img);
                    break;
                case "6":
                    binding.mystyleatyStyleimg.setImageResource(R.mipmap.mystyle_independent_img);
                    break;
                case "7":
                    binding.mystyleatyStyleimg.setImageResource(R.mipmap.mystyle_cooperation_img);
                    break;
                case "8":
                    binding.mystyleatyStyleimg.setImageResource(R.mipmap.mystyle_artisan_img);
                    break;

            }
            binding.mystyleatySelectbtn.setText("重新选择");
        }

        // Re-attached on each redraw. The listener reads selectStyle at click time, so a tap with
        // a style set clears it, redraws with the default image and saves "-1", and only a tap
        // with no style opens the dialog.
        binding.mystyleatySelectbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectStyle == null) {
                    showSelectDialog();
                } else {
                    selectStyle = null;
                    setViews();

                    saveStyle();
                }
            }
        });

    }

    private void showSelectDialog() {
        // Built from a custom layout and made non-cancelable below, so only its two buttons close
        // it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_mystyle_select, null);

        TextView cancel = v.findViewById(R.id.mystyle_dialog_cancel);
        TextView ok = v.findViewById(R.id.mystyle_dialog_ok);
        RecyclerView rv = v.findViewById(R.id.mystyle_dialog_rv);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(v);
        // Shown before the adapter is attached; the list fills once setAdapter runs below.
        dialog.show();

        // Reuse keeps one adapter across dialogs; because it reads styles and selectPosition
        // directly, each dialog shows their current values.
        if (adapter == null) {
            adapter = new RecyclerView.Adapter<MyStyleDialogHolder>() {
                @NonNull
                @Override
                public MyStyleDialogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(MyStyleAty.this).inflate(R.layout.dialog_mystyle_typeview, parent, false);
                    return new MyStyleDialogHolder(v);
                }

                @Override
                public void onBindViewHolder(@NonNull MyStyleDialogHolder holder, final int position) {
                    // Only the row at selectPosition gets the selected background, so tapping
                    // another row moves the highlight once notifyDataSetChanged rebinds every row.
                    if (position == selectPosition) {
                        holder.typeName.setBackgroundResource(R.drawable.mystyle_dialog_typename_select);
                    } else {
                        holder.typeName.setBackgroundResource(R.drawable.mystyle_dialog_typename_default);
                    }
                    holder.typeName.setText(styles.get(position).getName());
                    holder.typeName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position captured at bind time stays valid because each change
                            // triggers a full rebind that sets fresh listeners.
                            selectPosition = position;
                            notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return styles.size();
                }
            };
        }
        rv.setLayoutManager(new LinearLayoutManager(MyStyleAty.this));
        rv.setAdapter(adapter);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing picked the toast shows and the dialog stays open; otherwise the
                // picked entry becomes selectStyle, is saved and drawn, and the index resets for
                // the next dialog.
                if (selectPosition == -1) {
                    Toast.makeText(MyStyleAty.this, "请选择类型", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    selectStyle = styles.get(selectPosition);
                    saveStyle();
                    setViews();
                    selectPosition = -1;
                }
                // Reached only after a type is picked; the toast case returns with the dialog open.
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                selectPosition = -1;
            }
        });

        // Applied after show() so the dialog window spans the screen width and sizes its height to
        // its content.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }


    /**
     * Holds the single label view of a row in the selection dialog.
     */
    class MyStyleDialogHolder extends RecyclerView.ViewHolder {

        private TextView typeName;

        public MyStyleDialogHolder(@NonNull View itemView) {
            super(itemView);
            typeName = itemView.findViewById(R.id.mystyle_dialog_typename);
        }
    }
}
