/*
 * Accepts a drop by requesting the host activity's drag permissions for the event. It wraps the
 * event's clip data with flag value 3 in a ClipBuilder and passes the built result to
 * ContentReceiverCompat.performReceive. The text-view variant first moves the cursor to the drop
 * point inside a batch edit. Both methods always report the drop as handled.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {

    public static boolean acceptDropIntoTextView(DragEvent event, TextView tv, Activity host) {
        host.requestDragAndDropPermissions(event);
        int offset = tv.getOffsetForPosition(event.getX(), event.getY());
        // endBatchEdit sits in finally, so the batch is closed even if the receiver throws. The
        // view's text must be Spannable, or the cast below throws.
        tv.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) tv.getText(), offset);
            ClipData clip = event.getClipData();
            ClipBuilder builder;
            // API 31 and above build a ConnectionPool; older levels fill a LegacyClipBuilder's
            // fields with the same clip and flags.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new ConnectionPool(clip, 3);
            } else {
                LegacyClipBuilder legacy = new LegacyClipBuilder(0);
                legacy.clip = clip;
                legacy.flags = 3;
                builder = legacy;
            }
            ContentReceiverCompat.performReceive(tv, builder.build());
        } finally {
            tv.endBatchEdit();
        }
        return true;
    }

    public static boolean acceptDropOnView(DragEvent event, View target, Activity host) {
        host.requestDragAndDropPermissions(event);
        ClipData clip = event.getClipData();
        ClipBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ConnectionPool(clip, 3);
        } else {
            LegacyClipBuilder legacy = new LegacyClipBuilder(0);
            legacy.clip = clip;
            legacy.flags = 3;
            builder = legacy;
        }
        ContentReceiverCompat.performReceive(target, builder.build());
        return true;
    }
}
