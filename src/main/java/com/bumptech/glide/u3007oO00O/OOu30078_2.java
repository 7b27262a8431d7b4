package com.bumptech.glide.u3007oO00O;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.model.Model;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class OOu30078_2 {
    private static final char[] 〇Ooo = new char[64];
    private static final char[] O8〇oO8〇88 = "0123456789abcdef".toCharArray();
    /**
     * Volatile so a thread that skips the lock in OO〇8 still sees a fully built handler.
     */
    private static volatile Handler 〇O8;

    private OOu30078_2() {
    }

    public static void O8〇oO8〇88() {
        if (〇8〇0()) {
            return;
        }
        throw new IllegalArgumentException("You must call this method on a background thread");
    }

    // Lazily creates the handler bound to the main looper.
    private static Handler OO〇8() {
        // Double-checked locking: the handler is created at most once, and the lock is taken only
        // while the field is still null.
        if (〇O8 == null) {
            synchronized (OOu30078_2.class) {
                if (〇O8 == null) {
                    〇O8 = new Handler(Looper.getMainLooper());
                }
            }
        }
        return 〇O8;
    }

    /**
     * True on any thread that is not the main looper's, including threads with no looper at all.
     */
    public static boolean 〇8〇0() {
        return !〇O8O00oo〇();
    }

    /**
     * Worked example: 100 x 50 in RGB_565 is 100 * 50 * 2 = 10000 bytes.
     */
    public static int 〇O(int width, int height, Bitmap.Config config) {
        return width * height * 〇〇(config);
    }

    public static boolean 〇O8(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        // Values of this type are compared by their own isEquivalentTo method instead of equals.
        if (first instanceof Model) {
            return ((Model) first).isEquivalentTo(second);
        }
        return first.equals(second);
    }

    public static boolean 〇O8O00oo〇() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void 〇Ooo() {
        if (〇O8O00oo〇()) {
            return;
        }
        throw new IllegalArgumentException("You must call this method on the main thread");
    }

    public static boolean 〇o0〇o0(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    // Writes the lowercase hex form of the bytes into the given buffer.
    private static String 〇oO(byte[] bytes, char[] hexChars) {
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            int index = i * 2;
            hexChars[index] = O8〇oO8〇88[value >>> 4];
            hexChars[index + 1] = O8〇oO8〇88[value & 15];
        }
        return new String(hexChars);
    }

    @TargetApi(19)
    public static int 〇o〇0O〇0O(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        // If getAllocationByteCount throws a NullPointerException, the size falls back to height
        // times row bytes.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (NullPointerException e) {
            }
        }
        return bitmap.getHeight() * bitmap.getRowBytes();
    }

    // Bytes per pixel for the config; a null config counts as ARGB_8888.
    private static int 〇〇(Bitmap.Config config) {
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        int bytesPerPixel = 4;
        switch (config) {
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case RGBA_F16:
                bytesPerPixel = 8;
                break;
            default:
                break;
        }
        return bytesPerPixel;
    }

    public static int o0o8〇(int value, int accumulator) {
        // Hash step: Oo(5) is 17 * 31 + 5 = 532.
        return accumulator * 31 + value;
    }

    // True for positive values or Integer.MIN_VALUE.
    private static boolean 〇oO00O(int value) {
        return value > 0 || value == Integer.MIN_VALUE;
    }

    public static int Oo(int value) {
        return o0o8〇(value, 17);
    }

    public static <T> Queue<T> Oo0(int size) {
        // The size is only the starting capacity; the deque still grows past it.
        return new ArrayDeque(size);
    }

    public static void OoO08o(Runnable runnable) {
        OO〇8().removeCallbacks(runnable);
    }

    public static String O〇0O8Oo(byte[] bytes) {
        String hex;
        char[] buffer = 〇Ooo;
        // The hex buffer is one static array shared by every call, so filling it and copying it
        // into a String happen under its lock.
        synchronized (buffer) {
            hex = 〇oO(bytes, buffer);
        }
        return hex;
    }

    public static int O〇80Oo0O(float value, int accumulator) {
        // This hashes the float's bit pattern, so 0.0f and -0.0f give different results.
        return o0o8〇(Float.floatToIntBits(value), accumulator);
    }

    public static int O〇o8ooOo〇(Object object, int accumulator) {
        return o0o8〇(object == null ? 0 : object.hashCode(), accumulator);
    }

    public static int O〇〇〇o(boolean value, int accumulator) {
        return o0o8〇(value ? 1 : 0, accumulator);
    }

    /**
     * Both sides must pass, so a width or height of 0 fails.
     */
    public static boolean o8o0(int width, int height) {
        return 〇oO00O(width) && 〇oO00O(height);
    }

    public static int oo0〇OO〇O8(float value) {
        return O〇80Oo0O(value, 17);
    }

    public static void o〇0〇8o〇(Runnable runnable) {
        OO〇8().post(runnable);
    }

    public static <T> List<T> 〇00oOOo(Collection<T> collection) {
        // Returns a new list with nulls dropped; an empty input gives an empty list.
        ArrayList arrayList = new ArrayList(collection.size());
        for (T t : collection) {
            if (t != null) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }
}
