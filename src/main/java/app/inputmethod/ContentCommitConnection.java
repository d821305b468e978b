/*
 * Wraps an input connection so that committed rich content goes first to a RuleSetSaveAction. Only
 * when its handleCommit returns false is the commit passed on to the wrapped connection.
 */
package app.inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.content.ContentInfoRequest;
import app.ruleset.RuleSetSaveAction;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final RuleSetSaveAction callback;

    public ContentCommitConnection(InputConnection source, RuleSetSaveAction callback) {
        // false makes the wrapper immutable, so its target cannot be replaced later.
        super(source, false);
        this.callback = callback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // Below API 25, or for null content, the callback receives null instead of a wrapped
        // request.
        ContentInfoRequest info = (inputContentInfo != null && Build.VERSION.SDK_INT >= 25)
                ? new ContentInfoRequest(new InputContentInfoWrapper(inputContentInfo), 22)
                : null;
        if (callback.handleCommit(info, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
