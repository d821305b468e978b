/*
 * Re-runs a text processor over a TextView's content once an input filter has been set up, without
 * keeping either object alive. scheduleApply posts this runnable to the view's handler. run then
 * checks that the filter is still installed and the view is attached before it replaces the text
 * and restores the selection.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class WeakFilterRefresher extends InitCallback implements Runnable {
    /**
     * Weak references let the view and the filter be collected while a post is pending; both are
     * read again and null-checked on each use.
     */
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public WeakFilterRefresher(TextView textView, TextInputFilter filter) {
        this.viewRef = new WeakReference(textView);
        this.filterRef = new WeakReference(filter);
    }

    @Override
    public final void scheduleApply() {
        Handler handler;
        TextView textView = (TextView) this.viewRef.get();
        // getHandler returns null when the view is not attached, and in that case nothing is
        // posted.
        if (textView == null || (handler = textView.getHandler()) == null) {
            return;
        }
        handler.post(this);
    }

    @Override
    public final void run() {
        TextView textView = (TextView) this.viewRef.get();
        InputFilter inputFilter = (InputFilter) this.filterRef.get();
        if (inputFilter == null || textView == null) {
            return;
        }
        InputFilter[] filters = textView.getFilters();
        if (filters != null) {
            int i = 0;
            while (true) {
                if (i >= filters.length) {
                    break;
                }
                // Filters are matched by identity, so an equal but different filter object does
                // not count.
                if (filters[i] == inputFilter) {
                    if (textView.isAttachedToWindow()) {
                        CharSequence text = textView.getText();
                        CharSequence processed = TextBoundaryFinder.getInstance().process(0,
                                text == null ? 0 : text.length(), 0, text);
                        // Getting the same instance back means nothing changed, so setText and the
                        // selection reset are skipped.
                        if (text == processed) {
                            return;
                        }
                        // The selection is read from processed before setText, because setting the
                        // text can move the cursor.
                        int selectionStart = Selection.getSelectionStart(processed);
                        int selectionEnd = Selection.getSelectionEnd(processed);
                        textView.setText(processed);
                        if (processed instanceof Spannable) {
                            Spannable spannable = (Spannable) processed;
                            // A full range is restored when both ends are set. With one end
                            // missing, the cursor collapses to the other end; with neither set, no
                            // selection is applied.
                            if (selectionStart < 0 || selectionEnd < 0) {
                                if (selectionStart >= 0) {
                                    Selection.setSelection(spannable, selectionStart);
                                    return;
                                } else if (selectionEnd >= 0) {
                                    Selection.setSelection(spannable, selectionEnd);
                                    return;
                                } else {
                                    return;
                                }
                            }
                            Selection.setSelection(spannable, selectionStart, selectionEnd);
                            return;
                        }
                        return;
                    }
                    return;
                }
                i++;
            }
        }
    }
}
