package com.braberia.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.braberia.dating.my.PDFPreviewAty;
import com.braberia.dating.my.SocialAty;
import com.braberia.dating.my.SocialCodeAty;
import com.braberia.dating.my.SocialUploadAty;
import com.braberia.dating.other.Constant;
import com.braberia.dating.other.MainActivity;
import com.braberia.dating.other.XMWebAty;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My tab: social accounts. */
public class ProfileSocialTest extends ProfileAreaTest {

    private SocialAty social(MainActivity main) {
        SocialAty social = open(main, R.id.myfg_media, SocialAty.class);
        waitFor("the platforms", () -> ((RecyclerView) social.findViewById(R.id.socialaty_rv)).getAdapter().getItemCount() == 5);
        return social;
    }

    private static android.view.View platform(SocialAty social, int i) {
        return row(social, social.findViewById(R.id.socialaty_rv), i);
    }

    /** A QR code picture (as a phone's screenshot of one would be) holding the text. */
    private static File qrCode(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qrcode.png");
        ImageIO.write(img, "png", f);
        return f;
    }

    @Test
    public void aQrCodeIsUploadedThenViewedAndScanned() throws Exception {
        MainActivity main = myTab();
        grantMedia();
        SocialAty social = social(main);
        assertEquals("抖音", text(platform(social, 0).findViewById(R.id.social_item_name)));
        assertEquals("未绑定", text(platform(social, 0).findViewById(R.id.social_item_status)));
        click(platform(social, 0).findViewById(R.id.social_item_btn));
        SocialUploadAty upload = follow(social, SocialUploadAty.class);
        click(upload.findViewById(R.id.socialupload_uploadbtn));
        assertEquals("请上传图片！", latestToast());
        click(upload.findViewById(R.id.socialupload_uppicrl));
        tapLater(latestDialog().findViewById(R.id.spv_album));
        String page = Constant.BASE_URL + "/u/douyin-xm" + self();
        pick(qrCode(page));
        click(upload.findViewById(R.id.socialupload_uploadbtn));
        waitFor("the submission", () -> latestDialog() != null && latestDialog().findViewById(R.id.commitsuc_tv) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(upload.isFinishing());

        SocialAty again = social(main);
        assertEquals("已绑定", text(platform(again, 0).findViewById(R.id.social_item_status)));
        assertEquals("点击查看", text(platform(again, 0).findViewById(R.id.social_item_btn)));
        click(platform(again, 0).findViewById(R.id.social_item_btn));
        SocialCodeAty code = follow(again, SocialCodeAty.class);
        click(code.findViewById(R.id.socialcodeaty_save));
        waitFor("the saving", () -> latestToast() != null && latestToast().startsWith("图片"));
        assertEquals("图片已保存到相册！", latestToast());
        click(code.findViewById(R.id.socialcodeaty_scan));
        XMWebAty web = follow(code, XMWebAty.class);
        assertEquals(page, web.getIntent().getStringExtra("url"));
    }

    @Test
    public void theHowToPdfIsDownloadedFromTheServer() throws IOException {
        MainActivity main = myTab();
        SocialAty social = social(main);
        click(platform(social, 2).findViewById(R.id.social_item_btn));
        SocialUploadAty upload = follow(social, SocialUploadAty.class);
        PDFPreviewAty pdf = open(upload, R.id.socialupload_showstep, PDFPreviewAty.class);
        assertEquals("获取方式", text(pdf.findViewById(R.id.commontitlebar_title)));
        File temp = new File(pdf.getExternalCacheDir(), "temp.pdf");
        waitFor("the download", () -> temp.length() > 0 && requestsDone());
        byte[] bytes = Files.readAllBytes(temp.toPath());
        assertTrue(new String(bytes, 0, 8, java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
    }
}
