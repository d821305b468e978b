/*
 * LruCache of bitmaps whose capacity counts kilobytes of allocated memory, so maxSize is a
 * kilobyte budget.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import kotlin.ranges.RangesKt;

public final class BitmapLruCache extends LruCache {
    /** Size of an entry in kilobytes, at least 1. */
    @Override // android.util.LruCache
    public final int sizeOf(Object key, Object value) {
        Bitmap bitmap = (Bitmap) value;
        // Integer division floors, so a 500-byte bitmap gives 0, which is raised to 1 so that no
        // entry counts as free.
        return RangesKt.coerceAtLeast(bitmap.getAllocationByteCount() / 1024, 1);
    }

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }
}
