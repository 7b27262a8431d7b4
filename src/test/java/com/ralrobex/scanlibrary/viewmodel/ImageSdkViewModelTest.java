/*
 * Calls ImageSdkViewModel's asynchronous methods and reads their results back from its LiveData
 * fields. Each test writes its input image to a temporary folder, makes one model call and then
 * polls the matching LiveData with await until a value arrives. The first test chains fetchToken
 * into recognizeImage. The second decodes the Base64 PNG found in landscapeResponseData. The third
 * feeds in a text file named .jpg so that errorMessageData gets filled.
 */
package com.ralrobex.scanlibrary.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.bean.LandscapeResponseBean;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LocalServices;

@RunWith(RobolectricTestRunner.class)
public class ImageSdkViewModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ImageSdkViewModel model = new ImageSdkViewModel();

    @Before
    public void startStandIn() {
        LocalServices.start();
    }

    @Test
    public void generalRecognitionWithAFetchedTokenFillsDiscernData() throws Exception {
        model.fetchToken();
        // Awaiting tokenData first means recognizeImage only runs once fetchToken has posted a
        // token, and never receives null.
        model.recognizeImage(await(model.tokenData), picture(0x1E88E5), 15);
        ArrayList<DiscernInfoBean> items = await(model.discernData);
        assertEquals("颜色", items.get(0).root);
        assertEquals("蓝色", items.get(0).keyword);
    }

    @Test
    public void meituCallDeliversTheProcessedPicture() throws Exception {
        model.processImage(picture(0xE53935));
        LandscapeResponseBean response = await(model.landscapeResponseData);
        byte[] png = Base64.getDecoder().decode(response.media_info_list.get(0).media_data);
        // Masking with 0xFFFFFF drops the alpha byte, so only the RGB value of pixel (3, 3) is
        // compared.
        assertEquals(0x1AC6CA, ImageIO.read(new ByteArrayInputStream(png)).getRGB(3, 3) & 0xFFFFFF);
    }

    @Test
    public void serverErrorReachesErrorMessageData() throws Exception {
        // The file has a .jpg name but holds plain text, and the token is a literal rather than a
        // fetched one; the model must pass the reply's error message into errorMessageData.
        File notAPicture = folder.newFile("note.jpg");
        Files.writeString(notAPicture.toPath(), "plain text");
        model.recognizeImage("t", notAPicture.getPath(), 15);
        assertEquals("image format error", await(model.errorMessageData));
    }

    /**
     * Writes an 8x8 PNG filled with one colour and returns its path; i runs from 0 to 63, with
     * column i % 8 and row i / 8, so for example i = 11 sets pixel (3, 1).
     */
    private String picture(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, rgb);
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /**
     * Polls at most 500 times, 20 ms apart (about 10 s), idling the main looper on each round so
     * that values posted to the main thread get delivered; it returns null if nothing arrives in
     * time.
     */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }
}
