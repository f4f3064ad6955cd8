// Stand-in for the crop view's utilities (com.isseiaoki.simplecropview.util.Utils):
// ensureUriPermission(context, result) gives the picked image's URI from a document-picker
// result, keeping the read grant across restarts when offered.
package com.isseiaoki.simplecropview.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {
    public static Uri ensureUriPermission(Context context, Intent result) {
        Uri uri = result.getData();
        if (uri != null && (result.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0) {
            try {
                context.getContentResolver().takePersistableUriPermission(uri,
                        result.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            } catch (SecurityException e) {
                // The picker did not offer a lasting grant; the one-time grant still serves this load.
            }
        }
        return uri;
    }
}
