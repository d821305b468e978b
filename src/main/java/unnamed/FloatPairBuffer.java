/*
 * Splits each packed two-float sample into separate x and y sample buffers that share the sample's
 * timestamp.
 */
package unnamed;

public final class FloatPairBuffer {
   public long timestamp;
   public final SampleBuffer xBuffer;
   public final SampleBuffer yBuffer;

   public FloatPairBuffer() {
      SampleStrategy quality = SampleStrategy.Lsq2;
      xBuffer = new SampleBuffer();
      yBuffer = new SampleBuffer();
   }

   // The vector packs x in the high and y in the low 32 bits
   public final void appendSample(long timestamp, long vector) {
      float x = Float.intBitsToFloat((int)(vector >> 32));
      xBuffer.add(x, timestamp);
      // The low 32 bits are y's raw float bits, so for example 0x3F800000 gives 1.0f.
      float y = Float.intBitsToFloat((int)(vector& 0xFFFFFFFFL));
      yBuffer.add(y, timestamp);
   }
}
