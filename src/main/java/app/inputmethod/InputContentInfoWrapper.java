/*
 * Adapts the platform InputContentInfo to ContentInfo by delegating each call to the wrapped
 * object.
 */
package app.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfo {

    public final InputContentInfo info;

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description,
                                   Uri linkUri) {
        // InputContentInfo exists only from API 25, so callers of either constructor need that
        // level.
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * The argument must be an InputContentInfo: another type throws ClassCastException here, and
     * null is accepted but fails on the first call.
     */
    public InputContentInfoWrapper(Object inputContentInfo) {
        this.info = (InputContentInfo) inputContentInfo;
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public Object unwrap() {
        return info;
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }
}
