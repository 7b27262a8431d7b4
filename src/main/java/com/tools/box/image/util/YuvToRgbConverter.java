/*
 * Fills a caller-supplied bitmap from one camera frame per call, reading each plane through its
 * own row and pixel strides so padded or interleaved buffers work. One int array is kept across
 * calls, and yuvToRgb is synchronized so two threads never fill it at once.
 */
package com.tools.box.image.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Converts a YUV_420_888 camera frame into an ARGB bitmap of the same size (BT.601 full range).
 */
public class YuvToRgbConverter {
    /**
     * Reallocated only when the frame's pixel count changes; a 640x480 frame needs 307200 entries.
     */
    private int[] pixels = new int[0];

    public YuvToRgbConverter(Context context) {
    }

    /**
     * output must be mutable and at least width by height, otherwise setPixels throws.
     */
    public synchronized void yuvToRgb(Image image, Bitmap output) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        if (pixels.length != width * height) {
            pixels = new int[width * height];
        }
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int luma = y.get(row * planes[0].getRowStride() + col * planes[0].getPixelStride()) & 0xFF;
                // Chroma is subsampled 2x2, so pixel (row 5, col 7) reads chroma sample (2, 3);
                // subtracting 128 centres it on zero.
                int cb = (u.get(row / 2 * planes[1].getRowStride() + col / 2 * planes[1].getPixelStride()) & 0xFF) - 128;
                int cr = (v.get(row / 2 * planes[2].getRowStride() + col / 2 * planes[2].getPixelStride()) & 0xFF) - 128;
                int r = clamp(luma + 1.402f * cr);
                int g = clamp(luma - 0.344136f * cb - 0.714136f * cr);
                int b = clamp(luma + 1.772f * cb);
                // Alpha is always fully opaque.
                pixels[row * width + col] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Rounds, then limits to 0..255: 270.4 becomes 255 and -3.6 becomes 0.
     */
    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
