/*
 * Turns a DnsResolver.DnsException into a result on an ExchangeContext, run as a Kotlin
 * no-argument lambda. The constructor stores the context, the exception and an int variant. invoke
 * reads them back and picks a code from the exception's cause.
 */
package unnamed;

import android.net.DnsResolver;
import android.system.ErrnoException;

import io.raybox.raybox.ExchangeContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DnsErrorReporter implements Function0 {
   public final int unnamed;
   public final ExchangeContext malformedReason;
   public final DnsResolver.DnsException fileObj;

   public DnsErrorReporter(ExchangeContext context, DnsResolver.DnsException exception, int variant) {
      this.unnamed = variant;
      this.malformedReason = context;
      this.fileObj = exception;
   }

   // Reports the errno of the underlying failure when there is one, otherwise a generic error code.
   @Override
   public final Object invoke() {
      int variant = this.unnamed;
      ExchangeContext context = this.malformedReason;
      DnsResolver.DnsException exception = this.fileObj;
      // The chosen code depends only on the cause, so both cases end in the same call for a given
      // exception.
      switch (variant) {
         case 0:
            // getCause may return null, and instanceof is false for null, so a missing cause takes
            // the errorCode(2) branch.
            Throwable cause = exception.getCause();
            if (cause instanceof ErrnoException) {
               context.errnoCode(((ErrnoException)cause).errno);
            } else {
               context.errorCode(2);
            }

            // Function0 needs an Object result, so Unit.INSTANCE stands in for "no value".
            return Unit.INSTANCE;
         default:
            Throwable errorCause = exception.getCause();
            if (errorCause instanceof ErrnoException) {
               context.errnoCode(((ErrnoException)errorCause).errno);
            } else {
               context.errorCode(2);
            }

            return Unit.INSTANCE;
      }
   }
}
