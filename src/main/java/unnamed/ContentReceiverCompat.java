/*
 * Bridges the compat content wrapper to the platform View content-receiving calls, unwrapping
 * before the call and rewrapping the result.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ContentReceiverCompat {
    public static String[] getReceiveContentMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat contentInfoCompat) {
        ContentInfo wrapped = contentInfoCompat.wrapped.toContentInfo();
        Objects.requireNonNull(wrapped);
        ContentInfo performReceiveContent = view.performReceiveContent(wrapped);
        // Null from the platform means the view consumed everything, so nothing is left to hand
        // back.
        if (performReceiveContent == null) {
            return null;
        }
        // An unchanged result returns the caller's own wrapper, avoiding a new object and keeping
        // reference identity.
        if (performReceiveContent == wrapped) {
            return contentInfoCompat;
        }
        return new ContentInfoCompat(new ConnectionPool(performReceiveContent));
    }
}
