/*
 * Runs one of thirteen short background jobs as a suspend lambda, each tied to its own receiver
 * object. invoke clones the lambda through create with the same target and variant, then runs
 * invokeSuspend once with Unit. invokeSuspend first rethrows any failure in the resumed result. It
 * then casts target to the type its variant expects and returns either Unit or what it built: a
 * Clash API client, a text classifier, a log export string or a flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.RalsaVoApplication
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.service.RalsaVoService
import com.brivetia.ralsavo.ui.scanner.QrScannerActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda shared by several call sites; [variant] selects the body that runs on [target].
class BackgroundTaskLambda(
  val target: Any?,
  completion: Continuation<*>?,
  val variant: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

  override
  /**
   * Casting per variant fails fast with ClassCastException when target is not the type that
   * variant's body uses. Every variant above 11, not just 12, falls to the RalsaVoService case.
   */
  fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val variant = this.variant
    val target = this.target
    return when (variant) {
      0 -> BackgroundTaskLambda(target as ServiceRestarter, completion, 0)
      1 -> BackgroundTaskLambda(target as ConnectionCloser, completion, 1)
      2 -> BackgroundTaskLambda(target as ConstraintsChange, completion, 2)
      3 -> BackgroundTaskLambda(target as DashboardViewModel, completion, 3)
      4 -> BackgroundTaskLambda(target as ConfigLoader, completion, 4)
      5 -> BackgroundTaskLambda(target as LogViewModel, completion, 5)
      6 -> BackgroundTaskLambda(target as BooleanState, completion, 6)
      7 -> BackgroundTaskLambda(target as TextClassifierProvider, completion, 7)
      8 -> BackgroundTaskLambda(target as QrScannerActivity, completion, 8)
      9 -> BackgroundTaskLambda(target as FlowProvider, completion, 9)
      10 -> BackgroundTaskLambda(target as ScreenStateManager, completion, 10)
      11 -> BackgroundTaskLambda(target as RalsaVoApplication, completion, 11)
      else -> BackgroundTaskLambda(target as RalsaVoService, completion, 12)
    } as Continuation<Unit>
  }

  override
  fun invoke(p1: Any?, p2: Any?): Any? {
    // create ignores p1, and p2 must be the caller's continuation. The body runs on a copy, so
    // this instance stays reusable.
    return (create(p1, p2 as Continuation<*>) as BackgroundTaskLambda).invokeSuspend(Result.success(Unit))
  }

  public override
  fun invokeSuspend(result: Result<Any?>): Any? {
    val variant = this.variant
    // Fallback return value. It stays null when variant 1 finds no usable controller or fails, or
    // when variant 7 meets an unhandled mode.
    var var1: Any? = null
    when (variant) {
    0 -> {
      // getOrThrow rethrows an exception passed in by the resume before any work starts. Every
      // branch begins this way.
      result.getOrThrow()
      ServiceRestarter.restart(target as ServiceRestarter)
      return Unit
    }
    1 -> {
      val it = target as ConnectionCloser
      result.getOrThrow()
      try {
        val context: Context = it.context
        var var14 = File(context.filesDir, "running_config.json")
        // Only an existing running_config.json in filesDir is read. With no file the result is
        // null and clashApiClient is left unchanged.
        if (var14.exists()) {
          var var15 = var14.readText()
          val config = it.gson.fromJson(var15, RalsaVoConfig::class.java)
          val externalController = config.experimental?.clashApi?.externalController
          if (externalController != null && !externalController.isBlank()) {
            var var16 = "http://$externalController"
            val secret = config.experimental?.clashApi?.secret
            val client = ClashApiClient(var16, secret)
            it.clashApiClient = client
            var1 = client
          }
        }
      } catch (e: CancellationException) {
        // Cancellation is rethrown ahead of the generic catch so the coroutine still stops. Other
        // failures, such as unparsable JSON, are only logged, and null is returned.
        throw e
      } catch (e: Exception) {
        Log.e(it.tag, "Failed to read running config", e)
      }
      return var1
    }
    2 -> {
      result.getOrThrow()
      // Only logs the change at debug level under ConstraintsCheck's tag and alters no state.
      val tag = ConstraintsCheck.TAG
      val it = target as ConstraintsChange
      LogManager.get().debug(tag, "Constraints changed for $it")
      return Unit
    }
    3 -> {
      // started is set before refresh runs, so refresh already sees the model as started.
      result.getOrThrow()
      (target as DashboardViewModel).started = true
      (target as DashboardViewModel).refresh()
      return Unit
    }
    4 -> {
      result.getOrThrow()
      val lock = (target as ConfigLoader).lock()
      val it = target as ConfigLoader
      // The config read and the apply both run while holding the loader's lock, so they cannot
      // interleave with other code that synchronizes on it.
      synchronized(lock) {
        RootServiceHelper.apply(it, it.currentState().config)
      }
      return Unit
    }
    5 -> {
      result.getOrThrow()
      (target as LogViewModel).flushPending()
      val it = target as LogViewModel
      // The header gives local export time in the default locale, then device, Android release
      // with API level, and each system info line, one per line.
      val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
      val builder = StringBuilder("=== KunBox Logs ===\n")
      builder.append("Export Time: ${dateFormat.format(Date())}")
      builder.append('\n')
      builder.append("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
      builder.append('\n')
      builder.append("Android Version: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
      builder.append('\n')
      for (line in LogViewModel.systemInfoLines()) {
        builder.append(line as String)
        builder.append('\n')
      }
      val header = builder.append("========================\n\n").toString()
      val body: String
      // logLines is joined while holding its own monitor, so appends synchronized on it cannot
      // change the list mid-join. Lines are separated by newlines, with none trailing.
      synchronized(it.logLines) {
        body = it.logLines.joinToString("\n")
      }
      return ProfileSync.concat(header, body)
    }
    6 -> {
      result.getOrThrow()
      (target as BooleanState).setValue(true)
      return Unit
    }
    7 -> {
      result.getOrThrow()
      val it = target as TextClassifierProvider
      val context: Context = it.context
      val mode = it.mode
      val manager = context.getSystemService(TextClassificationManager::class.java)
      val widgetType: String
      // Only the first two mode constants are handled: 0 maps to "edittext" and 1 to "textview".
      // Any other ordinal calls noWhenBranchMatched and otherwise returns null.
      when (mode.ordinal) {
      0 -> widgetType = "edittext"
      1 -> widgetType = "textview"
      else -> {
        Errors.noWhenBranchMatched()
        return var1
      }
      }
      TextClassifierFactory.prepare()
      // The session context carries this app's package name and the chosen widget type. The
      // classifier is stored on the provider and also returned.
      val classifier: TextClassifier = manager.createTextClassificationSession(TextClassifierFactory.contextBuilder(context.packageName, widgetType).build())
      var1 = classifier
      it.classifier = classifier
      return var1
    }
    8 -> {
      result.getOrThrow()
      val it = target as QrScannerActivity
      val message = it.getString(R.string.qr_scanner_cannot_read_image)
      val duration = ToastDuration.Short
      // Blank messages are dropped. Otherwise the toast is posted to the main looper, so it shows
      // on the UI thread whichever thread runs this body.
      if (!message.isBlank()) {
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper).post(ToastRunnable(it, message, duration, 1))
      }
      return Unit
    }
    9 -> {
      result.getOrThrow()
      val it = target as FlowProvider
      // Returns a new flow built over a LogFlowSource for this provider and does not collect it
      // here.
      return FlowUtils.fromSource(LogFlowSource(it, 0))
    }
    10 -> {
      result.getOrThrow()
      val handle = (target as ScreenStateManager).serviceHandle
      // The connection is updated only when a service handle exists and RuntimeState reports the
      // service as running. Otherwise nothing happens.
      if (handle != null) {
        if (RuntimeState.isRunning) {
          ConnectionControl.update(handle.connection, true)
        }
      }
      return Unit
    }
    11 -> {
      result.getOrThrow()
      val it = target as RalsaVoApplication
      it.cleanupOrphanedTempFiles()
      it.cleanupOrphanedLibboxDirs()
      return Unit
    }
    else -> {
      result.getOrThrow()
      val it = target as RalsaVoService
      ServiceController.refresh(it, true, ServiceState2.build(it, false), 10)
      return Unit
    }
    }
  }
}
