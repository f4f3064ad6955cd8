// Stand-in for the device's media store (content://media). Under Robolectric nothing answers that
// authority; the start command and the tests register this provider for it. It lists the image files
// really present under external storage and serves their bytes; it stores nothing of its own.
package device.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Image files under external storage, oldest first; an image's id is its place here, from 1. */
    static List<File> images() {
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), found);
        found.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getPath));
        return found;
    }

    private static void collect(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) collect(file, found);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) found.add(file);
        }
    }

    private static Object column(String name, long id, File file) {
        switch (name) {
            case MediaStore.MediaColumns._ID: return id;
            case MediaStore.MediaColumns.DATA: return file.getAbsolutePath();
            case MediaStore.MediaColumns.DISPLAY_NAME: return file.getName();
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: return file.getParentFile().getName();
            case MediaStore.Images.Media.DATE_TAKEN: return file.lastModified();
            case MediaStore.MediaColumns.SIZE: return file.length();
            case MediaStore.MediaColumns.MIME_TYPE: return file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
            default: return null;
        }
    }

    /**
     * Unlike the platform media store, selection and selectionArgs are ignored, an id is a place
     * in the current file list rather than a stored row id, and sortOrder honours only its first
     * column and direction.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (projection == null) projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        List<File> images = images();
        List<Integer> ids = new ArrayList<>();
        String last = uri.getLastPathSegment();
        long single = last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
        for (int i = 1; i <= images.size(); i++) {
            if (single < 0 || i == single) ids.add(i);
        }
        if (sortOrder != null && !sortOrder.trim().isEmpty()) {
            String[] order = sortOrder.trim().split("\\s+");
            Comparator<Integer> byColumn = Comparator.comparing(id -> (Comparable) column(order[0], id, images.get(id - 1)));
            ids.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int id : ids) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) row[c] = column(projection[c], id, images.get(id - 1));
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    /**
     * The mode is ignored and the file always opens read-only, where the platform store can open
     * files for writing.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> images = images();
        int index = (int) ContentUris.parseId(uri) - 1;
        if (index < 0 || index >= images.size()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(images.get(index), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * The platform store adds, removes and changes rows; this stub throws on insert and changes
     * nothing on delete or update.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The media store stand-in only lists files");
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
