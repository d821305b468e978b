/*
 * Runs a single frame-callback class whose behaviour is picked by kind. Kind 0 resumes a
 * cancellable continuation with the frame time. Kind 1 schedules a profile install on the main
 * looper. Any other kind runs the payload as a Runnable. The payload's runtime type must match its
 * kind, or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameRunner implements Choreographer.FrameCallback {
   public final int kind;
   public final Object payload;

   public FrameRunner(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      int kind = this.kind;
      Object payload = this.payload;
      switch (kind) {
         case 0:
            HandlerDispatcherKt.a((CancellableContinuation) payload, frameTimeNanos);
            return;
         case 1:
            {
               Context context = (Context) payload;
               // From API 28 an async handler is used, so its messages skip sync barriers; older
               // versions use a plain main-looper handler.
               Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());

               // Schedules the profile install after a fixed delay plus a random jitter
               int delayJitter = (new Random()).nextInt(Math.max(1000, 1));
               // Math.max(1000, 1) is 1000, so the jitter is 0–999 ms and the task runs 5000 to
               // 5999 ms later.
               handler.postDelayed(new ProfileInstallTask(context, 1), delayJitter + 5000);
               return;
            }
         default:
            ((Runnable) payload).run();
      }
   }

   /**
    * Ignores the initializer and builds the kind-1 runner for the given context.
    */
   public FrameRunner(ProfileInstallerInitializer initializer, Context context) {
      this.kind = 1;
      this.payload = context;
   }
}
