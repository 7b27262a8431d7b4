package com.bumptech.glide.u3007oO00O;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.load.model.Model;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilCopyTest {

    @Test
    public void sizesFollowTheBitmapConfig() {
        assertEquals(10000, OOu30078_2.〇O(100, 50, Bitmap.Config.RGB_565));
        assertEquals(5000, OOu30078_2.〇O(100, 50, Bitmap.Config.ALPHA_8));
        assertEquals(40000, OOu30078_2.〇O(100, 100, Bitmap.Config.RGBA_F16) / 2);
        assertEquals(20000, OOu30078_2.〇O(100, 50, null));
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        assertEquals(400, OOu30078_2.〇o〇0O〇0O(bitmap));
        bitmap.recycle();
        assertThrows(IllegalStateException.class, () -> OOu30078_2.〇o〇0O〇0O(bitmap));
        assertTrue(OOu30078_2.o8o0(10, Integer.MIN_VALUE));
        assertFalse(OOu30078_2.o8o0(0, 5));
    }

    @Test
    public void hashesAndHexMatchTheirDefinitions() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("abc".getBytes("UTF-8"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", OOu30078_2.O〇0O8Oo(digest));
        assertEquals(532, OOu30078_2.Oo(5));
        assertEquals(528, OOu30078_2.O〇〇〇o(true, 17));
        assertEquals(527, OOu30078_2.O〇o8ooOo〇(null, 17));
        assertNotEquals(OOu30078_2.oo0〇OO〇O8(0.0f), OOu30078_2.oo0〇OO〇O8(-0.0f));
        assertEquals(Arrays.asList("a", "b"), OOu30078_2.〇00oOOo(Arrays.asList("a", null, "b")));
    }

    @Test
    public void equalityUsesModelEquivalence() {
        Model model = other -> "same".equals(other);
        assertTrue(OOu30078_2.〇O8(model, "same"));
        assertFalse(OOu30078_2.〇O8(model, "other"));
        assertTrue(OOu30078_2.〇O8(null, null));
        assertTrue(OOu30078_2.〇o0〇o0("x", "x"));
        assertFalse(OOu30078_2.〇o0〇o0(null, "x"));
    }

    @Test
    public void threadChecksAndMainThreadPosting() throws Exception {
        OOu30078_2.〇Ooo();
        assertThrows(IllegalArgumentException.class, OOu30078_2::O8〇oO8〇88);
        AtomicBoolean background = new AtomicBoolean();
        Thread worker = new Thread(() -> {
            OOu30078_2.O8〇oO8〇88();
            background.set(OOu30078_2.〇8〇0());
        });
        worker.start();
        worker.join();
        assertTrue(background.get());
        AtomicBoolean ran = new AtomicBoolean();
        OOu30078_2.o〇0〇8o〇(() -> ran.set(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.get());
    }
}
