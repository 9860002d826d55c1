/*
 * Shows the image of the AuthType passed in under "socialMedia" and offers two actions on it:
 * saving it to the gallery and reading barcodes from it. Both actions fetch the image again with
 * Glide as a Bitmap from getImage(). Saving hands the Bitmap to ImageSaver. Scanning hands it to
 * ML Kit's barcode scanner, and a decoded value is opened in XMWebAty as a URL before this screen
 * finishes. On Android 6 to 9, saving first needs WRITE_EXTERNAL_STORAGE. If that permission is
 * missing, a request goes out, and onRequestPermissionsResult resumes the save once it is granted.
 */
package com.braberia.dating.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.jaeger.library.StatusBarUtil;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.SocialcodeAtyBinding;
import com.braberia.dating.model.AuthType;
import com.braberia.dating.other.XMWebAty;
import com.braberia.dating.utils.ImageSaver;
import com.braberia.dating.utils.Utils;

public class SocialCodeAty extends BaseActivity<SocialcodeAtyBinding> {

    /**
     * Set once from the intent in initViews and used by the display, save and scan loads.
     */
    private AuthType socialMedia;

    /**
     * Ties the permission prompt to its result; onRequestPermissionsResult ignores any other
     * request code.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;

    @Override
    protected void initViews() {
        // Makes the status bar transparent with dark icons, so content draws beneath it. The
        // spacer view below is therefore sized to the status bar height to push the layout down.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        ViewGroup.LayoutParams layoutParams = binding.socialcodeatyStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        binding.socialcodeatyStatebar.setLayoutParams(layoutParams);

        binding.socialcodeatyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        socialMedia = (AuthType) getIntent().getSerializableExtra("socialMedia");

        // Save gets a transparent fill and Scan a white fill, both with the white outline from
        // setBtnColor.
        setBtnColor(binding.socialcodeatySave, Color.parseColor("#00000000"));
        setBtnColor(binding.socialcodeatyScan, Color.parseColor("#ffffffff"));

        Glide.with(this).load(socialMedia.getImage()).into(binding.socialcodeatyImg);

        binding.socialcodeatySave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The runtime check applies only to API 23 to 28. Below 23 the permission is
                // granted at install, and from 29 on the save runs without asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(SocialCodeAty.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SocialCodeAty.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_WRITE_STORAGE);
                    } else {
                        saveImage();
                    }
                } else {
                    saveImage();
                }
            }
        });
        binding.socialcodeatyScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads a separate Bitmap instead of reading the ImageView. Glide delivers it to
                // onResourceReady on the main thread, where the scan starts.
                Glide.with(SocialCodeAty.this)
                        .asBitmap()
                        .load(socialMedia.getImage())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                scanQRCodeFromImage(resource);
                            }
                        });
            }
        });
    }

    /**
     * Same rounded 1dp-stroke shape as the rows in SocialAty, but the stroke is always white and
     * only the fill varies.
     */
    private void setBtnColor(TextView btn, int bgColor) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(bgColor);
        background.setStroke(Utils.dip2px(this, 1), Color.parseColor("#ffffff"));
        background.setCornerRadius(Utils.dip2px(this, 40));
        btn.setBackground(background);
    }

    /**
     * A rotation of 0 treats the bitmap as already upright. Processing errors go to the failure
     * listener, while the catch covers exceptions thrown while building the input or starting the
     * scan. The complete listener closes the scanner after either outcome.
     */
    public void scanQRCodeFromImage(Bitmap bitmap) {
        try {
            InputImage image = InputImage.fromBitmap(bitmap, 0);
            BarcodeScanner scanner = BarcodeScanning.getClient();

            scanner.process(image)
                    .addOnSuccessListener(barcodes -> {
                        // An empty result is a success with nothing found, not a failure. It shows
                        // a toast and keeps the screen open.
                        if (barcodes.isEmpty()) {
                            Toast.makeText(this, "未检测到二维码",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The default client detects every barcode format, not only QR. Each value
                        // found becomes the url extra of an XMWebAty launch with an empty title.
                        for (Barcode barcode : barcodes) {
                            String rawValue = barcode.getRawValue();
                            Intent intent = new Intent(this, XMWebAty.class);
                            intent.putExtra("url", rawValue);
                            intent.putExtra("title", "");
                            startActivity(intent);
                            finish();
                        }
                    })
                    .addOnFailureListener(e -> {
                        Toast.makeText(this, "扫描失败: " + e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    })
                    .addOnCompleteListener(task -> scanner.close());

        } catch (Exception e) {
            Toast.makeText(this, "处理图片时出错: " + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since the request asked for one permission.
        if (requestCode == REQUEST_WRITE_STORAGE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(); // 权限被同意，保存图片
            } else {
                // 权限被拒绝。显示一个Toast消息提示用户。
                Toast.makeText(this, "图片保存失败,未获取到存储权限",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fetches the image again by URL rather than reusing the displayed one, then leaves the
     * writing to ImageSaver.
     */
    private void saveImage() {
        Glide.with(this).asBitmap().load(socialMedia.getImage()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ImageSaver.saveImageToGallery(SocialCodeAty.this, resource);
            }
        });
    }

}
