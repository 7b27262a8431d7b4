/*
 * Exercises the shared HttpManager against services that LocalServices starts before every test.
 * The callback turns each outcome into a string and pushes it onto a queue. next waits for that
 * string, so answers delivered on other threads are read in order. The cases cover get, postForm
 * and postJson, with both successful bodies and connection failures.
 */
package com.ralrobex.scanlibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.LocalServices;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    private final HttpManager http = HttpManager.getInstance();
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onError(int code, Exception e) {
            // Failures are recorded as the code plus the exception class, for example "-1
            // ConnectException".
            answers.add(code + " " + e.getClass().getSimpleName());
        }

        @Override
        public void onSuccess(String body) {
            answers.add(body);
        }
    };

    @Before
    public void startStandIn() {
        LocalServices.start();
    }

    @Test
    public void getAppendsPathAndQueryToTheBaseUrl() throws Exception {
        http.get(ApiConfig.getTokenPath(), "grant_type=client_credentials&client_id=a&client_secret=b", callback);
        String first = next();
        http.get(ApiConfig.getTokenPath(), "grant_type=client_credentials&client_id=a&client_secret=c", callback);
        assertTrue(first, first.contains("\"access_token\":\"24."));
        // The two requests differ only in client_secret and must get different bodies. The first
        // must hold an access_token with the expected prefix.
        assertNotEquals(first, next());
    }

    @Test
    public void postFormAnswersEvenErrorStatusesAsBodies() throws Exception {
        // A form post to the advanced-general path with a green 8×8 PNG is expected to come back
        // with its colour keyword.
        http.postForm(ApiConfig.getAdvancedGeneralPath() + "?access_token=t", new FormBody.Builder().add("image", png(0x43A047)).build(), callback);
        String answer = next();
        assertTrue(answer, answer.contains("\"keyword\":\"绿色\""));
        http.postForm("rest/2.0/unknown", new FormBody.Builder().build(), callback);
        // An unknown path still arrives through onSuccess, carrying the error text in the body.
        assertTrue(next().contains("Unsupported openapi method"));
    }

    @Test
    public void postJsonUsesTheFullUrlAndFailuresReportMinusOne() throws Exception {
        String json = "{\"media_info_list\":[{\"media_data\":\"" + png(0xE53935) + "\"}]}";
        http.postJson(ApiConfig.getMtStyleUrl(), RequestBody.create(json, MediaType.get("application/json")), callback);
        // postJson takes a complete URL, and the answer must contain media_data with the expected
        // prefix.
        assertTrue(next().contains("\"media_data\":\"iVBOR"));
        http.postJson("https://127.0.0.1:1/", RequestBody.create(json, MediaType.get("application/json")), callback);
        // Port 1 on loopback refuses the connection, which is reported as code -1.
        assertEquals("-1 ConnectException", next());
        HttpManager unreachable = new HttpManager();
        // A fresh instance with its baseUrl field overwritten shows that get also reports -1 when
        // the host is unreachable.
        ReflectionHelpers.setField(unreachable, "baseUrl", "https://127.0.0.1:1/");
        unreachable.get(ApiConfig.getTokenPath(), "grant_type=client_credentials", callback);
        assertEquals("-1 ConnectException", next());
    }

    private String next() throws InterruptedException {
        // Returns null after 10 seconds without an answer, so a lost callback fails the test
        // instead of hanging it.
        return answers.poll(10, TimeUnit.SECONDS);
    }

    private static String png(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // Fills all 64 pixels row by row (x = i % 8, y = i / 8) with one colour. The method then
        // returns the PNG bytes as base64.
        for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
