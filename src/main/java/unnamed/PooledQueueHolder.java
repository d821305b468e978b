/*
 * An ObjectPool backed by a MediaInfo queue. clear wipes the queue's first count slots and resets
 * it when size() reports empty; otherwise it reads entry 0's class and calls PoolEntries.release.
 */
package unnamed;

public class PooledQueueHolder extends ObjectPool {
    public static final DefaultFormatter DEFAULT_FORMATTER = new DefaultFormatter(2);
    public final MediaInfo queue = new MediaInfo(0);

    @Override
    public final void clear() {
        MediaInfo queue = this.queue;
        if (queue.size() <= 0) {
            int count = queue.count;
            Object[] values = queue.values;
            for (int index = 0; index < count; index++) {
                values[index] = null;
            }
            queue.count = 0;
            queue.dirty = false;
            return;
        }
        queue.valueAt(0).getClass();
        PoolEntries.release();
    }
}
