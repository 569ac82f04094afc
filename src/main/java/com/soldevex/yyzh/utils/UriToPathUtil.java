/*
 * Resolves a picker uri to a file path by its kind: media documents by row id in MediaStore, other
 * content uris by their own data column, and file uris by their path.
 */
package com.soldevex.yyzh.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriToPathUtil {

    /**
     * File path behind a picker result uri (document, content or file uri), or null if unknown.
     */
    public static String getImagePathAbove19(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Only the media provider's documents are resolved; any other document uri gives null.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // docId is "<type>:<id>", e.g. "video:42"
                String[] split = docId.split(":");
                Uri contentUri = MediaStore.Files.getContentUri("external");
                // split[1] is the row id, e.g. "42" from "video:42", matched against _ID in the
                // external files table.
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
