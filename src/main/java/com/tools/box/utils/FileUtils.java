/*
 * getPath tries the direct cases first. A file URI gives its own path, and an external-storage
 * document is rebuilt from the storage root. A media document is looked up by its id, and any
 * other URI is queried for its DATA column. The remaining helpers are thin wrappers over
 * java.io.File and StorageUtils.
 */
package com.tools.box.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file path behind a file:// URI, a MediaStore URI, or a document of the media or
     * external-storage documents providers; null when the provider does not give one.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A document id has the form type:rest, and idParts[1] is the text after the first
            // colon up to any second one. For example, primary:DCIM/a.jpg becomes the root path
            // plus /DCIM/a.jpg.
            String[] idParts = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                return getSdcardPath() + "/" + idParts[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For a media document such as image:42, the row with _id 42 is looked up in the
                // external files table.
                return queryData(context, MediaStore.Files.getContentUri("external"), "_id=?", new String[]{idParts[1]});
            }
        }
        return queryData(context, uri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            // A null cursor or an empty result gives null, and try-with-resources closes the
            // cursor either way.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static String getSdcardPath() {
        return StorageUtils.getRootPath();
    }

    public static void createDir(String path) {
        new File(path).mkdirs();
    }
}
