/*
 * Runs one of seven tasks chosen by variant, casting target, argument and extra to the types that
 * branch expects. Variant 0 starts a floating action mode, and variant 1 shows a toast styled by
 * the saved theme. Variants 2, 3 and 5 pass work ids to a processor, load an emoji font provider
 * and register a callback. The else branch starts a worker for an enqueue request under the
 * processor lock. It also attaches a variant 4 instance to that worker's future, and when the
 * future completes this instance unregisters the worker and notifies listeners.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.ActionMode
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.work.impl.WorkDatabase
import com.brivetia.ralsavo.model.AppThemeStyle
import com.brivetia.ralsavo.repository.SettingsRepository
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.Job

/**
 * Each field is read only by the branch matching variant, so a mismatched pairing fails with
 * ClassCastException at run time.
 */
class DeferredTaskRunnable(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val variant: Int,
) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                val owner = target as ActionModeHost
                val callback = argument as MenuProvider
                val event = extra as ResultChannel
                val danmakuActionMode = owner.view.startActionMode(
                    ActionModeCallback(callback),
                    ActionMode.TYPE_FLOATING,
                )
                owner.actionMode = danmakuActionMode
                // The result channel is closed only when the view returns no action mode.
                if (danmakuActionMode == null) {
                    event.close()
                }
            }

            1 -> {
                val context = target as Context
                val message = argument as String
                val toastLength = extra as ToastDuration
        // The theme is read from the repository's current settings each time a toast is shown.
        val settings = SettingsRepository.getInstance(context).settings.value

                // The glass theme builds a custom toast view; any other theme falls back to a
                // plain text toast.
                if (settings.appThemeStyle == AppThemeStyle.LIQUID_GLASS) {
                    val appContext = context.applicationContext
                    val toast = Toast(appContext)
                    val horizontalPadding = HeaderAnalyzer.dpToPx(appContext, 18)
                    val verticalPadding = HeaderAnalyzer.dpToPx(appContext, 11)
                    val container = LinearLayout(appContext).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER
                    }

                    // Dark mode comes from the night bits of the app configuration. It picks
                    // darker translucent gradient stops and a fainter white stroke.
                    val isDarkMode =
                        (appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                            Configuration.UI_MODE_NIGHT_YES
                    val gradientColors = if (isDarkMode) {
                        intArrayOf(
                            Color.argb(56, 255, 255, 255),
                            Color.argb(126, 32, 32, 36),
                            Color.argb(92, 10, 10, 12),
                        )
                    } else {
                        intArrayOf(
                            Color.argb(172, 255, 255, 255),
                            Color.argb(146, 245, 245, 247),
                            Color.argb(118, 235, 238, 242),
                        )
                    }
                    val glassStroke = if (isDarkMode) {
                        Color.argb(78, 255, 255, 255)
                    } else {
                        Color.argb(132, 255, 255, 255)
                    }

                    container.background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        gradientColors,
                    ).apply {
                        // Every size goes through HeaderAnalyzer.dpToPx with the app context: 22
                        // dp corners, a 1 dp stroke, 12 dp elevation and a 44 dp minimum height.
                        cornerRadius = HeaderAnalyzer.dpToPx(appContext, 22).toFloat()
                        setStroke(HeaderAnalyzer.dpToPx(appContext, 1), glassStroke)
                    }
                    container.elevation = HeaderAnalyzer.dpToPx(appContext, 12).toFloat()
                    container.minimumHeight = HeaderAnalyzer.dpToPx(appContext, 44)
                    container.setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding,
                    )

                    val textView = TextView(appContext).apply {
                        text = message
                        // Text colour repeats the night-mode test: near-opaque white in dark mode,
                        // dark grey otherwise.
                        setTextColor(
                            if ((appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                                Configuration.UI_MODE_NIGHT_YES
                            ) {
                                Color.argb(238, 255, 255, 255)
                            } else {
                                Color.argb(238, 29, 29, 31)
                            },
                        )
                        textSize = 14f
                        typeface = Typeface.DEFAULT_BOLD
                        // Long messages wrap to at most two lines and end in an ellipsis.
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        includeFontPadding = false
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                    }

                    container.addView(textView)
                    toast.view = container
                    // The toast sits at the bottom centre, raised by 96 dp.
                    toast.setGravity(
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                        0,
                        HeaderAnalyzer.dpToPx(appContext, 96),
                    )
                    // Only ToastDuration.Long maps to LENGTH_LONG; any other value gives a short
                    // toast, here and in the plain branch.
                    toast.duration = if (toastLength == ToastDuration.Long) {
                        Toast.LENGTH_LONG
                    } else {
                        Toast.LENGTH_SHORT
                    }
                    toast.show()
                } else {
                    Toast.makeText(
                        context.applicationContext,
                        message,
                        if (toastLength == ToastDuration.Long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT,
                    ).show()
                }
            }

            2 -> {
                val workDatabase = target as WorkDatabase
                val id = argument as String
                val processor = extra as WorkRepository
                // A blocking transaction on the DAO's database returns the id list. Each id goes
                // to the processor in the returned order; an empty list does nothing.
                val dao = workDatabase.w()
                @Suppress("UNCHECKED_CAST")
                val iterator = (RoomTransactions.performBlocking(dao.database, true, false, IdQuery(id, 1))
                    as List<String>).iterator()
                while (iterator.hasNext()) {
                    val workId = iterator.next()
                    RoomTransactions.process(processor, workId)
                }
            }

            3 -> {
                val emojiInitializer = target as EmojiInitializer
                val metadataRepoLoader = argument as CompositionKeys
                val executor = extra as ThreadPoolExecutor

                // Any throwable, including the one for a missing font provider, is reported to
                // metadataRepoLoader. The executor is then shut down.
                try {
                    val fontRequest = CompositionKeys.findProvider(emojiInitializer.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = fontRequest.loader as FontRequestState
                    // The executor is set on the loader under its lock before load is called.
                    synchronized(loader.lock) { loader.executor = executor }
                    (fontRequest.loader as FontProvider).load(FontCallback(metadataRepoLoader, executor))
                } catch (throwable: Throwable) {
                    metadataRepoLoader.fail(throwable)
                    executor.shutdown()
                }
            }

            4 -> {
                val processor = target as WorkEnqueuer
                val future = argument as WorkFuture
                val meta = extra as WorkerDispatcher
                val executor = WorkEnqueuer.TAG
                val id = WorkEnqueuer::class.java.simpleName
                var rescheduleNeeded = true

                // A run that failed or was interrupted is reported as needing a reschedule.
                try {
                    rescheduleNeeded = future.inner.get() as Boolean
                } catch (interruptedException: InterruptedException) {
                } catch (executionException: ExecutionException) {
                }

                synchronized(processor.lock) {
                    val workRunner = WorkSpecs.idOf(meta.spec)
                    val specId = workRunner.workSpecId
                    // The entry is removed only while it still maps to this dispatcher, so a newer
                    // worker for the same spec id stays registered.
                    if (processor.workerFor(specId) === meta) {
                        processor.removeWorker(specId)
                    }

                    Logger.get().debug(executor, "$id $specId executed; reschedule = $rescheduleNeeded")
                    val listeners = processor.listeners
                    val size = listeners.size
                    var index = 0
                    // Listeners run while the lock is still held, each receiving the work id and
                    // the reschedule flag.
                    while (index < size) {
                        val listener = listeners[index]
                        index++
                        (listener as ExecutionListener).onExecuted(workRunner, rescheduleNeeded)
                    }
                }
            }

            5 -> {
                (target as RequestRegistry).register(argument as String, extra as WorkCallback)
            }

            else -> {
                val scheduler = target as Registry
                val request = argument as WorkEnqueueRequest
                val listener = extra as WorkListener?
                val processor = scheduler.processor as WorkEnqueuer
                val configuration = request.id
                val specId = configuration.workSpecId
                val schedulers = ArrayList<Any?>()
                val database = processor.database
                val lookup = WorkLookup(processor, schedulers, specId)
                // The lookup runs in a database transaction; a null spec means the request is
                // reported finished and nothing starts.
                val workSpec = database.runInTransaction(TransactionCallable(3, lookup)) as WorkSpec?

                if (workSpec == null) {
                    Logger.get().warning(WorkEnqueuer.TAG, "Didn't find WorkSpec for id $configuration")
                    processor.reportFinished(configuration)
                } else {
                    // JVM monitors are reentrant, so the nested synchronized on the same lock does
                    // not block. The checks and the worker registration happen as one step.
                    synchronized(processor.lock) {
                        var alreadyRunning = false
                        synchronized(processor.lock) {
                            if (processor.workerFor(specId) != null) {
                                alreadyRunning = true
                            }
                        }
                        // While a worker runs, a request of the same generation joins the pending
                        // set; another generation is reported finished. The set holds at least one
                        // request, since registration below always stores one.
                        if (alreadyRunning) {
                            @Suppress("UNCHECKED_CAST")
                            val set = processor.pendingRequests[specId] as MutableSet<WorkEnqueueRequest>
                            if (set.iterator().next().id.generation == configuration.generation) {
                                set.add(request)
                                Logger.get().debug(
                                    WorkEnqueuer.TAG,
                                    "Work $configuration is already enqueued for processing",
                                )
                            } else {
                                processor.reportFinished(configuration)
                            }
                            return
                        }

                        // A request whose generation differs from the stored spec is reported
                        // finished instead of started; a generation 2 request against a generation
                        // 3 spec is dropped.
                        if (workSpec.generation != configuration.generation) {
                            processor.reportFinished(configuration)
                            return
                        }

                        val workerBuilder = WorkerBuilder(
                            processor.context,
                            processor.workConfiguration,
                            processor.taskExecutor,
                            processor,
                            processor.database,
                            workSpec,
                            schedulers,
                        )
                        if (listener != null) {
                            workerBuilder.runtimeExtras = listener
                        }

                        val workerWrapper = WorkerDispatcher(workerBuilder)
                        // The worker runs on the task executor's dispatcher plus a fresh Job. The
                        // completion runnable is registered on the main executor.
                        val stopWorkRunnable = WorkRunner.launch(
                            workerWrapper.taskExecutor.dispatcher.plus(Job()),
                            WorkerTask(workerWrapper, null, 1),
                        )
                        val completion = DeferredTaskRunnable(processor, stopWorkRunnable, workerWrapper, 4)
                        val executor = processor.taskExecutor.mainExecutor
                        stopWorkRunnable.inner.addListener(completion, executor)
                        // The running worker and a pending set holding this request are stored
                        // under the lock, so a later same-generation request finds them.
                        processor.runningWorkers[specId] = workerWrapper
                        val hashSet = HashSet<WorkEnqueueRequest>()
                        hashSet.add(request)
                        processor.pendingRequests[specId] = hashSet
                    }

                    // Reached only when a worker was started; the returns inside the lock skip
                    // this log.
                    Logger.get().debug(WorkEnqueuer.TAG, "${WorkEnqueuer::class.java.simpleName}: processing $configuration")
                }
            }
        }
    }
}
