/*
 * Abstracts committed content: description, URIs, permission request and the underlying platform
 * object.
 */
package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    ClipDescription getDescription();

    Uri getLinkUri();

    Uri getContentUri();

    Object unwrap();

    void requestPermission();
}
