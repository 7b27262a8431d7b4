/*
 * Lists the image files found directly inside one folder and returns their absolute paths, ordered
 * by last-modified time.
 */
package com.tools.box.image.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ImageFileUtils {

    private ImageFileUtils() {
    }

    /** Paths of the image files directly in dir, oldest first, so the last one is the newest. */
    public static List<String> getImagePaths(String dir) {
        List<String> paths = new ArrayList<>();
        // A null dir, or one that listFiles cannot read (missing, not a directory, I/O error),
        // gives an empty list rather than null.
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            // The name was lowercased first, so "a.JPG" matches while "a.jpg.txt" does not, and
            // subfolders are skipped by isFile.
            if (file.isFile() && name.matches(".*\\.(jpe?g|png|webp|gif|bmp)")) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
