/*
 * Shows the pictures passed in as "photoList" in a swipeable pager that opens at "selectPosition",
 * and lets the user delete them one at a time. tempPositions maps each current page to that
 * picture's index in the list as received, so each deletion is recorded as an original index in
 * deletePositions. When anything was deleted, finish returns that list with result code 89757 for
 * the caller to apply.
 */
package com.braberia.dating.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.AlbumdetailAtyBinding;

import java.util.ArrayList;

/**
 * 相册大图浏览
 */
public class AlbumDetailAty extends BaseActivity<AlbumdetailAtyBinding> {

    private ArrayList<String> imgs = new ArrayList<>();
    private PagerAdapter adapter;
    private int selectPosition;
    /**
     * Original index of each current page: it starts as 0..n−1 and shrinks in step with imgs.
     */
    private ArrayList<Integer> tempPositions = new ArrayList<>();
    /**
     * Original indices of the deleted pictures, in the order they were deleted.
     */
    private ArrayList<Integer> deletePositions = new ArrayList<>();

    @Override
    protected void initViews() {

        imgs = getIntent().getStringArrayListExtra("photoList");
        selectPosition = getIntent().getIntExtra("selectPosition", 0);

        for (int i = 0; i < imgs.size(); i++) {
            tempPositions.add(i);
        }

        binding.albumdetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        binding.albumdetailDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pictures whose path starts with "http" need confirmation before deletion; any
                // other path is deleted at once.
                if (imgs.get(binding.albumdetailVp.getCurrentItem()).startsWith("http")) {
                    showDeleteDialog();
                } else {
                    setDeleteResult();
                }
            }
        });

        setViewPager();
    }

    private void setViewPager() {

        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {

                View view = getLayoutInflater().inflate(R.layout.albumdetail_photo_item, null);
                PhotoView photoView = view.findViewById(R.id.albumdetail_item_photoview);
                Glide.with(AlbumDetailAty.this).load(imgs.get(position)).into(photoView);
                container.addView(view);
                return view;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager re-create every page on notifyDataSetChanged, so a
                // deleted page disappears and later pages shift left.
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        binding.albumdetailVp.setAdapter(adapter);
        binding.albumdetailVp.setCurrentItem(selectPosition);
    }

    /**
     * Builds a confirmation dialog that back and outside taps cannot cancel. Only the confirm
     * button deletes; cancel and the close icon just dismiss it.
     */
    private void showDeleteDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_match_tip, null);

        TextView contentTV = dialogView.findViewById(R.id.dialog_match_content);
        TextView okRchatTV = dialogView.findViewById(R.id.dialog_match_ok);
        TextView cancelTV = dialogView.findViewById(R.id.dialog_match_cancel);
        ImageView closeIV = dialogView.findViewById(R.id.dialog_match_close);

        AlertDialog tipDialog = builder.create();
        tipDialog.setCancelable(false);
        tipDialog.setView(dialogView);
        tipDialog.show();
        contentTV.setText("确定要删除当前图片吗？");
        okRchatTV.setText("确认");
        okRchatTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tipDialog.dismiss();
                setDeleteResult();
            }
        });
        cancelTV.setText("取消");
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tipDialog.dismiss();
            }
        });
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tipDialog.dismiss();
            }
        });

        // The width is set after show() so that it applies to the created window.
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);
    }

    /**
     * For example, with four pictures, deleting page 1 records 1 and leaves tempPositions [0, 2,
     * 3]. Deleting page 1 again then records 2, which is the original index of that picture.
     */
    private void setDeleteResult() {

        int currentItem = binding.albumdetailVp.getCurrentItem();

        //把列表里的position移除
        imgs.remove(currentItem);
        // The original index must be read before the entry is removed from tempPositions on the
        // next step.
        deletePositions.add(tempPositions.get(currentItem));

        //把整理后的集合里对应的position移除
        tempPositions.remove(currentItem);

        adapter.notifyDataSetChanged();
        if (imgs.size() == 0) {
            // Deleting the last picture closes the viewer, and finish still reports the deletions.
            finish();
        } else {

            // Steps back one page when the current index is past the new last index. For
            // example, deleting index 2 of 3 shows index 1.
            if (currentItem > imgs.size() - 1) {
                binding.albumdetailVp.setCurrentItem(currentItem - 1, true);
            } else {
                binding.albumdetailVp.setCurrentItem(currentItem, true);
            }
        }
    }

    @Override
    public void finish() {

        if (deletePositions.size() > 0) {
            Intent intent = new Intent();
            intent.putIntegerArrayListExtra("deletePositions", deletePositions);
            setResult(89757, intent);
        }

        super.finish();
    }
}
