/*
 * Holds an event source alongside a ParcelableIntState buffer that starts at zero.
 */
package unnamed;

public final class SourceBufferHolder {
   public final EventSource source;
   public final ParcelableIntState buffer;

   public SourceBufferHolder(EventBus source) {
      this.source = source;
      this.buffer = new ParcelableIntState(0);
   }
}
