// Stand-in for the support library's FileProvider (android.support.v4.content.FileProvider): a content
// provider that serves the files under the roots named in its meta-data paths resource
// (android.support.FILE_PROVIDER_PATHS) as content://<authority>/<root name>/<relative path>.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public class FileProvider extends ContentProvider {
    /** Roots of one provider: its authority and the root directories by name. */
    public static class SimplePathStrategy {
        public final String authority;
        public final HashMap<String, File> roots = new HashMap<>();

        SimplePathStrategy(String authority) {
            this.authority = authority;
        }

        File file(Uri uri) {
            String path = uri.getEncodedPath();
            int split = path == null ? -1 : path.indexOf('/', 1);
            File root = split < 0 ? null : roots.get(Uri.decode(path.substring(1, split)));
            if (root == null) throw new IllegalArgumentException("Unable to find configured root for " + uri);
            try {
                File file = new File(root, Uri.decode(path.substring(split + 1))).getCanonicalFile();
                if (!file.getPath().startsWith(root.getPath())) throw new SecurityException("Resolved path jumped beyond configured root");
                return file;
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + uri);
            }
        }
    }

    private SimplePathStrategy strategy;

    /** The roots of the provider with this authority, read from its paths resource. */
    public static SimplePathStrategy getPathStrategy(Context context, String authority) {
        // Strategies are parsed anew on every call here, whereas the library caches each
        // authority's strategy in a static map.
        SimplePathStrategy result = new SimplePathStrategy(authority);
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser in = info == null ? null : info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
        if (in == null) throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data for " + authority);
        try {
            for (int type; (type = in.next()) != XmlPullParser.END_DOCUMENT; ) {
                if (type != XmlPullParser.START_TAG) continue;
                File base;
                // Only three root tags are read here; the library also knows root-path,
                // external-files-path and external-cache-path, which this stub skips.
                switch (in.getName()) {
                    case "files-path": base = context.getFilesDir(); break;
                    case "cache-path": base = context.getCacheDir(); break;
                    case "external-path": base = Environment.getExternalStorageDirectory(); break;
                    default: continue;
                }
                String name = in.getAttributeValue(null, "name");
                String path = in.getAttributeValue(null, "path");
                if (name == null || name.isEmpty()) throw new IllegalArgumentException("Name must not be empty");
                result.roots.put(name, new File(base, path == null ? "" : path).getCanonicalFile());
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // The library throws a SecurityException here when the provider is exported or does not
        // grant URI permissions; this stub checks neither.
        super.attachInfo(context, info);
        strategy = getPathStrategy(context, info.authority.split(";")[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = strategy.file(uri);
        if (projection == null) projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            // Columns other than the two openable ones stay in the cursor with null values,
            // whereas the library drops them from the result.
            if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) row[i] = file.getName();
            else if (OpenableColumns.SIZE.equals(projection[i])) row[i] = file.length();
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = strategy.file(uri).getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(strategy.file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return strategy.file(uri).delete() ? 1 : 0;
    }
}
