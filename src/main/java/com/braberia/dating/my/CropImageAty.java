/*
 * Lets the user crop an image and hands the result back to the caller: the source path arrives in
 * the "cropImagePath" extra, is decoded with CompressImageUtils.getBitmapOption(2) and shown in
 * the crop view, and confirming saves the cropped bitmap to a file whose absolute path is returned
 * in the "cropImagePathResult" extra.
 */
package com.braberia.dating.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.CropImageAtyBinding;
import com.braberia.dating.utils.CompressImageUtils;
import com.braberia.dating.utils.FileUtils;

import java.io.File;

public class CropImageAty extends BaseActivity<CropImageAtyBinding> {

    private String imagePath;
    @Override
    protected void initViews() {
        imagePath = getIntent().getStringExtra("cropImagePath");
        File f = FileUtils.getFileFromPath(imagePath);
        Bitmap bitmap = BitmapFactory.decodeFile(f.getPath(), CompressImageUtils.getBitmapOption(2));
        binding.cropatyCropview.setImageBitmap(bitmap);
        binding.cropatyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = CompressImageUtils.saveBitmapFile(binding.cropatyCropview.crop());
                String cropPath = file.getAbsolutePath();
                Intent data = new Intent();
                data.putExtra("cropImagePathResult",cropPath);
                // The caller must check for the custom result code 6543, not RESULT_OK.
                setResult(6543,data);
                finish();
            }
        });
        binding.cropatyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the default RESULT_CANCELED, so the caller
                // receives no path.
                finish();
            }
        });
    }
}
