/*
 * Holds resume state for a suspended ConnectivityHolder.probe call; unlike the other resume
 * holders, its constructor takes a d8.c_2 completion rather than a b8.d_2.
 */
package app.proxyonly;

public final class ProbeSuspendContinuation extends d8.c_2 {
   public Object result;
   public int label;
   public final ConnectivityHolder holder;

   public ProbeSuspendContinuation(ConnectivityHolder holder, d8.c_2 completion) {
      super(completion);
      this.holder = holder;
   }

   // Stores the resumed result and re-enters the suspended call.
   @Override
   public final Object o(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.holder.probe(this);
   }
}
