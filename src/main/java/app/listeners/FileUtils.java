/*
 * Turns a Uri picked in SelectGameActivity into a file system path. getPath first handles document
 * Uris by provider authority (external storage, downloads, media), then plain content Uris, then
 * file Uris, and returns null for any other kind. getDataColumn is the shared lookup that reads
 * the "_data" column from a content query, and every path that queries a provider for a row ends
 * up there.
 */
package app.listeners;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.velraRel.sinhala.SelectGameActivity;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Stateless static helpers only; nothing is cached between calls.
 */
public final class FileUtils {
    // Resolves a document, content or file Uri to a file system path, or null when it cannot be resolved.
    public static String getPath(SelectGameActivity context, Uri uri) {
        // Only uri is null-checked; context must be a live activity for its content resolver.
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String path;
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                Intrinsics.checkNotNullExpressionValue(docId, "docId");
                // A limit of 0 splits on every ':'; "primary:a:b" gives three parts and only "a"
                // is used, while an id with no ':' gives one part and the path is the storage root
                // with a trailing '/'.
                String[] split = StringsKt.split(docId, new String[]{":"}, false, 0).toArray(new String[0]);
                // For the "primary" volume the path is rooted at the external storage directory.
                // Any other volume becomes "/storage/" plus the id with ':' turned into '/'. For
                // example, "primary:Music/a.mp3" becomes "<external>/Music/a.mp3".
                path = Intrinsics.areEqual("primary", split[0]) ? (split.length > 1 ? Environment.getExternalStorageDirectory().toString() + '/' + split[1] : Environment.getExternalStorageDirectory().toString() + '/') : new StringBuilder("/storage/")
                        .append(StringsKt.replace(docId, ":", "/", false))
                        .toString();
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The display name is tried first, and when found it is appended to the Download
                // folder without checking that the file exists.
                String[] projection = new String[]{"_display_name"};
                Cursor cursor = null;
                String fileName = null;

                try {
                    cursor = context.getContentResolver().query(uri, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int index = cursor.getColumnIndexOrThrow("_display_name");
                        fileName = cursor.getString(index);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                if (fileName != null) {
                    return Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                }

                String id = DocumentsContract.getDocumentId(uri);
                Intrinsics.checkNotNullExpressionValue(id, "id");
                // A "raw:" id carries an absolute path; the prefix is removed once and the path
                // returned only if that file exists, otherwise the code falls through to the
                // numeric lookup.
                if (StringsKt.startsWith(id, "raw:", false)) {
                    Pattern rawPrefix = Pattern.compile("raw:");
                    Intrinsics.checkNotNullExpressionValue(rawPrefix, "compile(pattern)");
                    id = rawPrefix.matcher(id).replaceFirst("");
                    Intrinsics.checkNotNullExpressionValue(id, "nativePattern.matcher(in\u2026replaceFirst(replacement)");
                    File rawFile = new File(id);
                    if (rawFile.exists()) {
                        return id;
                    }
                }

                Uri contentUri = Uri.parse("content://downloads/public_downloads");
                // Long.valueOf throws NumberFormatException when the id is not numeric, for
                // example a "raw:" path whose file was missing.
                Long downloadId = Long.valueOf(id);
                Intrinsics.checkNotNullExpressionValue(downloadId, "valueOf(id)");
                Uri downloadUri = ContentUris.withAppendedId(contentUri, downloadId);
                Intrinsics.checkNotNullExpressionValue(downloadUri, "withAppendedId(Uri.parse\u2026va.lang.Long.valueOf(id))");
                path = getDataColumn(context, downloadUri, null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                Intrinsics.checkNotNullExpressionValue(docId, "docId");
                String[] split = StringsKt.split(docId, new String[]{":"}, false, 0).toArray(new String[0]);
                String type = split[0];
                Uri contentUri = null;
                // The hash narrows the choice and equals confirms it; any type other than audio,
                // image or video leaves contentUri null, and getDataColumn then returns null
                // without querying.
                switch (type.hashCode()) {
                case 93166550:
                    if (type.equals("audio")) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    break;
                case 100313435:
                    if (type.equals("image")) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    break;
                case 112202875:
                    if (type.equals("video")) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    }
                    break;
                default:
                    break;
                }

                // split[1] is the row id matched by "_id=?"; a media doc id without ':' throws
                // ArrayIndexOutOfBoundsException here.
                String[] selectionArgs = new String[]{split[1]};
                path = getDataColumn(context, contentUri, "_id=?", selectionArgs);
            } else {
                path = null;
            }

            return path;
        } else if (Intrinsics.areEqual("content", uri.getScheme())) {
            // Non-document content Uris from this one authority yield their last path segment; all
            // others are looked up through "_data".
            return Intrinsics.areEqual("com.google.android.apps.photos.content", uri.getAuthority()) ? uri.getLastPathSegment() : getDataColumn(context, uri, null, null);
        } else {
            return Intrinsics.areEqual("file", uri.getScheme()) ? uri.getPath() : null;
        }
    }

    // Reads the "_data" column of the first row matching the query, or null.
    public static String getDataColumn(SelectGameActivity context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = null;
        // A null uri returns null before any query, which the media branch relies on for unknown
        // types.
        if (uri == null) return null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read; a null cursor or an empty result gives null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow("_data");
                return cursor.getString(index);
            }
        } finally {
            // The finally block closes the cursor even when the value is returned from inside the
            // try.
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

}
