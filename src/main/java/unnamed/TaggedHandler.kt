/*
 * Each method here treats `target` as a different type, chosen by the role or by `kind`. As a
 * consumer it either passes the value to a function held in a state object, or starts IO work for
 * a scanned Uri. As a constructor it builds objects from a Constructor or a Class, and as a
 * resolver it opens a database helper in the no-backup directory. Other methods register a
 * callback under a lock, commit IME content as a clip, and add a task to a queue, starting a drain
 * at most once. If `target` is not the type a branch expects, the cast throws ClassCastException.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.brivetia.ralsavo.ui.scanner.QrScannerActivity
import java.lang.reflect.Constructor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.concurrent.TaskQueue

class TaggedHandler(
    val kind: Int,
    val target: Any?,
) : ValueConsumer, ObjectConstructor<Any?>, Resolver {

    /**
     * When kind is 0, target must be a MutableBoolState whose value is a one-argument function;
     * any other kind treats target as a QrScannerActivity.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val state = target as MutableBoolState
                val function = state.value as Function1<Any?, Unit>
                function.invoke(value)
            }
            else -> {
                val activity = target as QrScannerActivity
                (value as Uri?)?.let {
                    activity.lifecycleCoroutineScope().launch(
                        context = Dispatchers.IO,
                        block = CoroutineTaskDispatcher(activity, it, null, 21),
                    )
                }
            }
        }
    }

    fun registerCallback() {
        val callback = target as Function2<Any?, Any?, Unit>
        val lock = CallbackRegistry.callbacksLock
        // Reading and reassigning callbacks inside the same lock keeps two registrations running
        // at once from overwriting each other.
        synchronized(lock) {
            CallbackRegistry.callbacks = CallbackRegistry.callbacks + callback
        }
    }

    /**
     * Kind 1 means target is a Constructor; every other kind treats it as a Class.
     */
    override fun construct(): Any? = when (kind) {
        1 -> ConstructorConstructor.e(target as Constructor<*>)
        else -> ConstructorConstructor.a(target as Class<*>)
    }

    override fun resolve(configResolver: ResolveRequest): DriverConfig? {
        val owner = target as Context
        val name = configResolver.databaseName
        val callback = configResolver.callback
        // Only a non-null, non-empty name builds the helper, which is always created with
        // useNoBackupDir and allowDataLossOnRecovery set.
        return if (name != null && name.isNotEmpty()) {
            var database = DatabaseOpenHelper(
                context = owner,
                name = name,
                callback = callback,
                useNoBackupDir = true,
                allowDataLossOnRecovery = true,
            )
            database
        } else {
            CoroutineErrors.throwIllegalArgumentMessage(
                "Must set a non-null database name to a configuration that uses the no backup directory.",
            )
            null
        }
    }

    fun commitContent(
        inputConnection: ClipBuilder,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        val view = target as ContentTarget
        val apiVersion = Build.VERSION.SDK_INT
        var extras = opts
        // Flag bit 1 on API 25 and later requests permission before anything is sent; if that
        // throws, the method logs and returns false. The content info is then added to the extras.
        if (apiVersion >= 25 && (flags and 1) != 0) {
            try {
                (inputConnection.contentInfo as ContentInfoSource).requestPermission()
            } catch (ex: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    ex,
                )
                return false
            }
            val inputContentInfo = (inputConnection.contentInfo as ContentInfoSource).unwrap() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val inputContentInfo2 = inputConnection.contentInfo as ContentInfoSource
        val clipData = ClipData(
            inputContentInfo2.description(),
            ClipData.Item(inputContentInfo2.contentUri()),
        )
        // API 31 and later use ClipBuilder; older versions use LegacyClipBuilder with its fields
        // set directly. Both get flags value 2, the link Uri and the extras.
        val clipBuilder: ClipBuilderBase = if (apiVersion >= 31) {
            ClipBuilder(clipData, 2)
        } else {
            LegacyClipBuilder(0).also {
                it.clip = clipData
                it.flags = 2
            }
        }
        clipBuilder.setLinkUri(inputContentInfo2.linkUri())
        clipBuilder.setExtras(extras)
        // Success is reported only when receiveContent returns null.
        return ContentSupport.receiveContent(view, clipBuilder.build()) == null
    }

    fun enqueue(value: TaskQueue) {
        val task = target as QueuedItem
        // The offer and the draining check share one lock, so only one CallbackTask is submitted
        // while a drain is active; later items just join the queue.
        value.lock.lock()
        try {
            value.items.offer(task)
            if (!value.draining) {
                value.draining = true
                TaskQueue.executor.execute(CallbackTask(19, value))
            }
        } finally {
            value.lock.unlock()
        }
    }
}
