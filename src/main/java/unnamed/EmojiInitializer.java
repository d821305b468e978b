/*
 * Starts emoji setup off the calling thread. Mode 1 keeps the given context; any other mode stores
 * the application context instead. a(callback) hands a DeferredTaskRunnable to a throwaway
 * single-thread executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiInitializer implements et0 {
   public final Context context;

   public EmojiInitializer(Context context, int mode) {
      switch (mode) {
         case 1:
            this.context = context;
            return;
         default:
            this.context = context.getApplicationContext();
            return;
      }
   }

   @Override
   public void a(CompositionKeys callback) {
      PrefixThreadFactory threadFactory = new PrefixThreadFactory("EmojiCompatInitializer");
      LinkedBlockingDeque queue = new LinkedBlockingDeque();
      TimeUnit unit = TimeUnit.SECONDS;
      // With zero core threads and an unbounded queue, the pool still starts one worker for the
      // first task. Allowing core timeout lets that thread exit after 15 idle seconds.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, unit, queue, threadFactory);
      executor.allowCoreThreadTimeOut(true);
      executor.execute(new DeferredTaskRunnable(this, callback, executor, 3));
   }
}
