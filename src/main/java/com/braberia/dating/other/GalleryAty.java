/*
 * Full-screen image gallery. The starting intent supplies image URLs ("photoList") and a start
 * index ("selectPosition"), and a ViewPager pages through them, one zoomable PhotoView per page,
 * loaded by Glide. Each page's save control fetches that image as a bitmap and passes it to
 * ImageSaver. On API 23–28 the write-storage permission must be granted first; the tapped index is
 * kept in clickPosition so onRequestPermissionsResult can save the same image after the grant. The
 * close button finishes the activity.
 */
package com.braberia.dating.other;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.R;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.GalleryAtyBinding;
import com.braberia.dating.utils.ImageSaver;

import java.util.ArrayList;

public class GalleryAty extends BaseActivity<GalleryAtyBinding> {
    /**
     * Replaced in initViews by the intent's list; the page count, the page loads and both save
     * paths index into it.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    private int selectPosition;
    /**
     * Request code that ties the permission request in the save handler to the check in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;
    /**
     * Index of the page whose save was tapped last. The permission callback carries no page
     * position, so it reads this field instead.
     */
    private int clickPosition;

    @Override
    protected void initViews() {
        StatusBarUtil.setColor(this, Color.BLACK);
        StatusBarUtil.setDarkMode(GalleryAty.this);

        binding.galleryatyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgs = getIntent().getStringArrayListExtra("photoList");
        // Falls back to 0, the first image, when the extra is absent.
        selectPosition = getIntent().getIntExtra("selectPosition", 0);

        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated with a null parent and attached by container.addView below. The
                // returned view also serves as the page key that isViewFromObject compares
                // against.
                View view = getLayoutInflater().inflate(R.layout.gallery_view_item, null);
                PhotoView photoView = (PhotoView) view.findViewById(R.id.galleryview_photoview);
                TextView saveView = (TextView) view.findViewById(R.id.galleryview_savephoto);
                Glide.with(GalleryAty.this).load(imgs.get(position)).into(photoView);

                saveView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPosition = position;
                        // Only API 23 to 28 go through the runtime permission check. Below 23 the
                        // permission comes at install time, and from 29 on this code saves without
                        // requesting it.
                        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29) {
                            // 判断权限
                            if (ContextCompat.checkSelfPermission(GalleryAty.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                // The save is deferred here; it happens in
                                // onRequestPermissionsResult, which uses imgs.get(clickPosition).
                                ActivityCompat.requestPermissions(GalleryAty.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
                            } else {
                                saveImage(imgs.get(position)); // 有权限
                            }
                        } else {
                            saveImage(imgs.get(position));
                        }
                    }
                });

                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own view, because instantiateItem returns the view
                // it added.
                return view == object;
            }
        };

        binding.galleryatyVp.setAdapter(adapter);

        // 设置当前页面
        binding.galleryatyVp.setCurrentItem(selectPosition);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // The request asked for a single permission, so only the first result is checked. An
            // empty array, as when the request is interrupted, counts as refused and shows the
            // failure toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(imgs.get(clickPosition)); // 重新尝试保存图片
            } else {
                Toast.makeText(this, "图片保存失败,未获取到存储权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Glide loads the URL as a Bitmap in the background. ImageSaver is called only from
     * onResourceReady, so the save happens only once the bitmap has been decoded.
     */
    private void saveImage(String imageUrl) {
        // 异步加载图片
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ImageSaver.saveImageToGallery(GalleryAty.this, resource);
                    }
                });
    }

}
