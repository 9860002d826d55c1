/*
 * Shows another user's photos in a three-column grid. They are loaded ten at a time from the album
 * endpoint as the user reaches the bottom of the enclosing scroll view. The user id and display
 * name arrive as intent extras, and the name goes into the title. pageNum, loading and noMore are
 * shared between the scroll listener and getAlbumList: the listener advances a page only when no
 * request is pending and the last page was full. The response callbacks clear loading, and a
 * failure steps the page back. Tapping a photo opens GalleryAty with every loaded image URL and
 * the tapped position.
 */
package com.braberia.dating.home;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.UseralbumAtyBinding;
import com.braberia.dating.model.AlbumItem;
import com.braberia.dating.my.MyAlbumAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.GalleryAty;
import com.braberia.dating.utils.Utils;
import com.braberia.dating.utils.XMHTTP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：用户相册页
 */
public class UserAlbumAty extends BaseActivity<UseralbumAtyBinding> {

    private String username;
    private String userid;

    /**
     * 1-based page index sent as "current"; page 1 replaces the grid, while higher pages append to
     * it.
     */
    private int pageNum = 1;
    /**
     * True from the moment a request is sent until either callback runs, so scroll events during a
     * fetch do not start another one.
     */
    private boolean loading = false;
    /**
     * Recomputed from each successful page; once true, the scroll listener stops requesting
     * further pages.
     */
    private boolean noMore = false;
    private ArrayList<AlbumItem> photos = new ArrayList<>();
    /**
     * Reuses the holder type of MyAlbumAty; its add-icon and photo views are toggled in every
     * bind.
     */
    private RecyclerView.Adapter<MyAlbumAty.MyAlbumHolder> adapter;

    @Override
    protected void initViews() {
        username = getIntent().getStringExtra("username");
        userid = getIntent().getStringExtra("userid");
        binding.useralbumatyTitlebar.commontitlebarTitle.setText(username+"的相册");
        binding.useralbumatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.useralbumatyScv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int scrollY, int i2, int i3) {
                // The bottom counts as reached when the content height is no more than the visible
                // height plus the scroll offset. For example, content 2000, view 1200 and scrollY
                // 800 give 0. A scroll event that meets this, while no request is pending and more
                // pages remain, advances pageNum and requests the next page.
                View contentView = nestedScrollView.getChildAt(0);
                // 当滚动到底部时
                if (!loading && !noMore && contentView != null && contentView.getHeight() - (nestedScrollView.getHeight() + scrollY) <= 0) {
                    // The page is advanced before the request; the failure callback undoes this,
                    // so the same page is requested again on the next bottom scroll.
                    pageNum++;
                    getAlbumList();
                }


            }
        });

        // The adapter must exist before the first request, since the success callback calls
        // notifyDataSetChanged on it.
        setAlbumRecyclerView();
        getAlbumList();
    }

    private void setAlbumRecyclerView() {
        adapter = new RecyclerView.Adapter<MyAlbumAty.MyAlbumHolder>() {
            @NonNull
            @Override
            public MyAlbumAty.MyAlbumHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View v = View.inflate(UserAlbumAty.this, R.layout.album_photo_item, null);
                return new MyAlbumAty.MyAlbumHolder(v);
            }

            @Override
            public void onBindViewHolder(@NonNull MyAlbumAty.MyAlbumHolder viewHolder, int i) {
                // Each cell is a square one third of the screen width minus 44dp. For example, on
                // a 1080px screen where dip2px returns 132 for 44, each side is (1080 − 132) / 3 =
                // 316px. The width comes from system display metrics, not from the RecyclerView's
                // own width.
                int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                // Cells here always hide the add tile of the shared item layout and show only the
                // photo.
                viewHolder.addicon.setVisibility(View.GONE);
                viewHolder.photo.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams lps = viewHolder.photo.getLayoutParams();
                lps.height = (width-Utils.dip2px(UserAlbumAty.this,44))/3;
                lps.width = lps.height;
                viewHolder.photo.setLayoutParams(lps);

                Glide.with(UserAlbumAty.this).load(photos.get(i).getImage()).into(viewHolder.photo);
                viewHolder.photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL list is rebuilt at tap time from all loaded photos, so the
                        // gallery also gets pages loaded after this row was bound.
                        ArrayList<String> photoStr = new ArrayList<>();
                        for (int j = 0; j < photos.size(); j++) {
                            photoStr.add(photos.get(j).getImage());
                        }
                        Intent intent = new Intent(UserAlbumAty.this, GalleryAty.class);
                        intent.putStringArrayListExtra("photoList", photoStr);
                        intent.putExtra("selectPosition", i);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.useralbumatyRecycler.setLayoutManager(manager);
        binding.useralbumatyRecycler.setAdapter(adapter);
    }

    /**
     * Requests one page of 10 photos for userid at pageNum. loading is set just before the post
     * and cleared first in both callbacks.
     */
    private void getAlbumList() {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userid);
            params.put("size", "10");
            params.put("current", ""+pageNum);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        loading = true;
        XMHTTP.jsonPost(Constant.ALBUM_LIST, params.toString(), false, new XMHTTP.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                loading = false;
                // Only page 1 clears the old photos; every later page appends.
                if(pageNum == 1){
                    photos.clear();
                }
                try {
                    JSONArray array = data.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        photos.add(new Gson().fromJson(array.get(i).toString(), AlbumItem.class));
                    }
                    // A short page marks the end. For example, 7 items set noMore, while exactly
                    // 10 allow another request even if that page comes back empty.
                    noMore = array.length() < 10;
                    // The count shown comes from the server's "total" field, not from the size of
                    // photos. If "list" or "total" is missing, the exception is caught here and
                    // whatever was added before it stays.
                    binding.useralbumatyTotaltv.setText("共"+data.getLong("total")+"张照片");
                } catch (JSONException e) {
                }
                // The empty view is shown only when nothing at all has been loaded, and this is
                // rechecked after every successful response.
                if (photos.size() == 0) {
                    binding.useralbumatyNullview.setVisibility(View.VISIBLE);
                } else {
                    binding.useralbumatyNullview.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String error, String msg) {
                loading = false;
                // Only pages above 1 are stepped back; a failed first load leaves pageNum at 1 and
                // the grid as it was.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }
}
