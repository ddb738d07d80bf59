package app.documents;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * A folder or file of a granted document tree.
 */
public class DocumentNode {
    private final DocumentFile file;

    private DocumentNode(DocumentFile file) {
        this.file = file;
    }

    public static DocumentNode fromTreeUri(Context context, Uri treeUri) {
        return new DocumentNode(DocumentFile.fromTreeUri(context, treeUri));
    }

    public DocumentNode[] listFiles() {
        DocumentFile[] files = file.listFiles();
        DocumentNode[] nodes = new DocumentNode[files.length];
        for (int i = 0; i < files.length; i++) {
            nodes[i] = new DocumentNode(files[i]);
        }
        return nodes;
    }

    public Uri getUri() {
        return file.getUri();
    }

    public String getName() {
        return file.getName();
    }
}
