/*
 * Maps document Uris of the external-storage authority onto real files, so code that reads a
 * granted folder through DocumentsContract sees the test's files. grantTree registers the provider
 * and builds the tree Uri. query answers a children Uri with one row per file in the folder and
 * any other Uri with the row of the document itself, and openFile serves the file read-only. Ids
 * go both ways through the "primary:" prefix: file strips it off and add puts it back.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.statusSaver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import java.io.File;
import java.io.FileNotFoundException;
import org.robolectric.Robolectric;

/**
 * The system's external-storage documents provider, which the host lacks: document "primary:PATH"
 * is the file PATH under external storage. A plain provider, since the host hands a
 * DocumentsProvider the pre-Android-O query that DocumentsProvider refuses.
 */
public class StorageDocuments extends ContentProvider {
    private static final String AUTHORITY = "com.android.externalstorage.documents";

    /** Registers the provider and returns the tree Uri that the folder picker gives for path. */
    public static Uri grantTree(String path) {
        Robolectric.setupContentProvider(StorageDocuments.class, AUTHORITY);
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + path);
    }

    private static File file(Uri uri) {
        // For a tree or document Uri the document id is, for example, "primary:WhatsApp/Media",
        // which becomes WhatsApp/Media under external storage.
        return new File(Environment.getExternalStorageDirectory(), DocumentsContract.getDocumentId(uri).substring("primary:".length()));
    }

    private static void add(MatrixCursor cursor, File file) {
        // The reverse of file: a path under external storage loses that prefix and its slash, so
        // .../WhatsApp/Media/a.jpg gives "primary:WhatsApp/Media/a.jpg"; the row builder ignores
        // any column that is not in the projection.
        String id = "primary:" + file.getPath().substring(Environment.getExternalStorageDirectory().getPath().length() + 1);
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, file.getName());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        File file = file(uri);
        // Children Uris built with DocumentsContract end in the "children" segment; any other Uri
        // names one document.
        if ("children".equals(uri.getLastPathSegment())) {
            for (File child : file.listFiles()) {
                add(cursor, child);
            }
        } else {
            add(cursor, file);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored, and every file opens read-only.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Only listing and reading are served; the remaining methods return no type, no Uri and
        // zero rows.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
