/*
 * Downloads the PDF at the URL passed in the intent into the app's external cache directory and
 * shows it in the PDF view once the download finishes. initViews reads the "filename" and
 * "fileurl" extras, sets the title and back button, and then starts previewPDF.
 */
package com.braberia.dating.my;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.braberia.dating.base.BaseActivity;
import com.braberia.dating.databinding.PdfpreviewAtyBinding;

import java.io.File;

public class PDFPreviewAty extends BaseActivity<PdfpreviewAtyBinding> {

    private String fileURL = "";
    private String fileName = "";

    @Override
    protected void initViews() {
        fileName = getIntent().getStringExtra("filename");
        fileURL = getIntent().getStringExtra("fileurl");

        binding.pdfpreviewatyTitlebar.commontitlebarTitle.setText(fileName);
        binding.pdfpreviewatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        previewPDF();
    }

    private void previewPDF(){
        // Keeps the extension after the URL's last dot, so ".../doc/report.pdf" becomes
        // "temp.pdf"; every preview writes to this same name in the cache.
        String tempPdfName="temp"+fileURL.substring(fileURL.lastIndexOf("."));
        String tempPdfPath = this.getExternalCacheDir().getAbsolutePath();
        //下载到外部缓存目录
        OkGo.<File>get(fileURL)
                .execute(new FileCallback(tempPdfPath, tempPdfName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The downloaded file is loaded with vertical scrolling, double-tap zoom
                        // and the first page shown.
                        binding.pdfpreviewatyPdfview.fromFile(response.body())
                                .swipeHorizontal(false)//是否横向滑动
                                .enableDoubletap(true)//是否双击
                                .defaultPage(0)
                                .load();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // Only defers to the parent; download progress is not shown.
                        super.downloadProgress(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Only defers to the parent, so a failed download leaves the view empty.
                        super.onError(response);
                    }
                });
    }
}
