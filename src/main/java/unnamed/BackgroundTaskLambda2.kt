/*
 * Runs one of several suspend bodies, chosen by an integer kind, and casts the untyped captured
 * fields f0 to f5 to the types that case needs. run is the only entry point and hands control to
 * one private method. Most cases write into captured MutableValue holders, repositories or Android
 * state and return Unit; the mascot write returns a Boolean, batch resolution returns a map, and
 * the profile update returns whatever updateProfile returns. Cases share nothing with each other
 * except captured objects such as MascotStore's mutex and version counter. Only cases 0, 7, 9 and
 * the default use the scope argument.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AtomicFile
import android.util.Log

import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.service.ProxyOnlyService

import java.io.File
import java.util.Locale
import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

import java.util.concurrent.CancellationException

/**
 * Coroutine bodies selected by [kind]; each case reads its own captured values.
 */
class BackgroundTaskLambda2(
    private val kind: Int,
    private val f0: Any?,
    private val f1: Any?,
    private val f2: Any?,
    private val f3: Any?,
    private val f4: Any?,
    private val f5: Any?,
) {

    /**
     * Any kind outside 0 to 10, including negative values, goes to runNode. A field of the wrong
     * type fails with ClassCastException where the chosen case first casts it.
     */
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope): Any? {
        return when (kind) {
            0 -> runChannelLoop(scope)
            1 -> runLoadMap()
            2 -> runLoadMapFromLambda()
            3 -> runCreateProfile()
            4 -> runUpdateProfile()
            5 -> runSaveMascot()
            6 -> runMascotCrop()
            7 -> runBatchResolve(scope)
            8 -> runSetDnsTag()
            9 -> runCreateCustom(scope)
            10 -> runCheckProxy()
            else -> runNode(scope)
        }
    }

    /** Case 0 — for each channel element, launch a task for the newest pending one. */
    private suspend fun runChannelLoop(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val channel = f2 as Channel<Any?>
        // Suspends until an element arrives and ends only when the channel is closed. Each
        // launched task is never awaited, so tasks from earlier iterations can still be running.
        for (item in channel) {
            // Skip ahead to the latest queued element if one is already waiting.
            val resolved = channel.tryReceive().getOrNull() ?: item
            // tryReceive takes at most one extra element. With A, B and C queued, the first
            // iteration receives A, replaces it with B and launches B; the next iteration receives
            // C.
            scope.launch(
                block = ItemTask(resolved, f5 as ItemHandler, f3 as MutableValue<Any?>, f4 as MutableValue<Any?>, null, 1)
            )
        }
        return Unit
    }

    /** Case 1 — clear the selection, load a map for the captured items, then publish both. */
    private suspend fun runLoadMap(): Any? {
        val ty = f4 as MutableValue<Any?>
        // The selection is emptied before the load, so readers see an empty set while the map is
        // being built.
        ty.value = emptySet<Any>()
        val target = f5 as MutableValue<Any?>
        val viewModel = f0 as LookupViewModel
        val items = f1 as List<*>
        val repository = viewModel.repository
        // coroutineScope returns only after the ScopedTask body and all its children have
        // completed.
        val m = coroutineScope(ScopedTask(items, repository, null, 17))
        target.value = m as Map<*, *>
        // The captured set is published after the map, so any reader that sees the new set also
        // sees the matching map.
        ty.value = f2 as Set<*>
        return Unit
    }

    /** Case 2 — invoke the captured loader, then publish its map. */
    private suspend fun runLoadMapFromLambda(): Any? {
        val ty = f4 as MutableValue<Any?>
        ty.value = emptySet<Any>()
        val target = f5 as MutableValue<Any?>
        // The loader is a suspend function and may suspend this coroutine. The surrounding steps
        // follow the same order as case 1.
        val loader = f0 as suspend (Any?) -> Any?
        val m = loader(f1 as List<*>)
        target.value = m as Map<*, *>
        ty.value = f2 as Set<*>
        return Unit
    }

    /**
     * Case 3 — deduplicate the config's tags, store the profile after the last
     * sort position, extract its nodes, and cache state.
     */
    private suspend fun runCreateProfile(): Any? {
        val ui = f4 as ProfileUi
        val repository = f5 as ConfigRepository
        // Deduplication runs first, so both the extracted nodes and the cached config come from
        // the deduplicated config.
        val config = com.brivetia.ralsavo.repository.deduplicateTags(
            repository, f3 as RalsaVoConfig
        )
        val queryDao = repository.profileDao as ProfileDaoImpl
        // Reads the highest stored sort position, which may be null. The new position is that
        // value plus one: null gives 0, and 4 gives 5.
        val lastIndex = SuspendUtils.runOnDatabase(queryDao.database, true, false, ConnectionQuery(17)) as Int?
        val newProfile = ProfileEntity(
            ui.id, ui.name, ui.type, ui.url,
            ui.lastUpdated, ui.enabled,
            ui.autoUpdateInterval,
            ui.updateStatus, ui.expireDate,
            ui.totalTraffic, ui.usedTraffic,
            (lastIndex ?: -1) + 1, ui.dnsPreResolve,
            ui.dnsServer, ui.dnsOverride,
        )
        val nodes = com.brivetia.ralsavo.repository.extractNodesFromConfigSync(
            repository, config, ui.id
        )
        val writeDao = repository.profileDao as ProfileDaoImpl
        // The database write finishes before the config cache and the in-memory node map are
        // updated.
        SuspendUtils.runOnDatabase(writeDao.database, false, true, ConnectionWrite(17, writeDao, newProfile))
        com.brivetia.ralsavo.repository.cacheConfig(repository, ui.id, config)
        repository.profileNodes.put(ui.id, nodes)
        // Compare-and-set retry loop. Any existing entry with the same id is removed and the
        // profile is appended at the end. If another writer changed the list in between, the loop
        // starts again from the new value.
        val flow = repository._profiles
        while (true) {
            val current = flow.value
            val filtered = current.filterNot { it.id == ui.id }
            if (flow.compareAndSet(current, filtered + ui)) {
                com.brivetia.ralsavo.repository.updateAllNodesAndGroups(repository)
                // A new profile becomes active only when no profile is active yet.
                if (repository._activeProfileId.value == null) {
                    com.brivetia.ralsavo.repository.setActiveProfile(repository, ui.id)
                }
                break
            }
        }
        return Unit
    }

    /** Case 4 — `updateProfile` while holding a permit of the captured semaphore. */
    private suspend fun runUpdateProfile(): Any? {
        val semaphore = f5 as Semaphore
        val repository = f3 as ConfigRepository
        val ui = f4 as ProfileUi
        // withPermit suspends until a permit is free and releases it even if updateProfile throws.
        // The update's result is returned as is.
        return semaphore.withPermit {
            com.brivetia.ralsavo.repository.updateProfile(repository, ui.id)
        }
    }

    /** Case 5 — save the mascot, clear the edit state on success, always reset the busy flag. */
    private suspend fun runSaveMascot(): Any? {
        val flagState = f5 as MutableValue<Any?>
        try {
            val saved = MascotEditor.saveMascot(
                f0 as Context,
                f1 as MascotImage,
                f2 as ImageCrop,
            )
            // The two edit-state holders are cleared only on a true result. An exception
            // propagates without clearing them.
            if (saved) {
                (f3 as MutableValue<Any?>).value = null
                (f4 as MutableValue<Any?>).value = null
            }
        } finally {
            // Runs on success, on a false result and on an exception, so the busy flag is always
            // reset.
            flagState.value = false
        }
        return Unit
    }

    /**
     * Case 6 — write the (optionally cropped) dashboard mascot as PNG, or delete
     * it when there is no image, then bump the mascot version.
     */
    private suspend fun runMascotCrop(): Any? {
        try {
            val image = f5 as MascotImage?
            val bitmap: Bitmap? = if (image == null) {
                // A null image means the stored mascot file is deleted instead of written.
                null
            } else {
                val crop = f3 as ImageCrop?
                if (crop != null) BitmapTransforms.applyCrop(image.bitmap, crop) else image.bitmap
            }
            val context = f4 as Context
            // The mutex makes concurrent writes, deletes and version bumps happen one at a time.
            MascotStore.mutex.withLock {
                val atomicFile = AtomicFile(
                    File(context.noBackupFilesDir, "dashboard-mascot.png")
                )
                if (bitmap == null) {
                    atomicFile.delete()
                    // If the file still exists after the delete, check throws
                    // IllegalStateException, and the outer catch turns that into a false result.
                    check(!atomicFile.baseFile.exists())
                } else {
                    // startWrite opens a separate output. finishWrite commits it and failWrite
                    // discards it, so a failed write keeps the previous file.
                    val output = atomicFile.startWrite()
                    try {
                        val compressed = bitmap.compress(
                            Bitmap.CompressFormat.PNG, 100, output
                        )
                        // compress returning false makes check throw, and the catch below then
                        // calls failWrite.
                        check(compressed)
                        atomicFile.finishWrite(output)
                    } catch (e: Exception) {
                        atomicFile.failWrite(output)
                        throw e
                    }
                }
                // Bump the version while still holding the lock so observers reload the image.
                MascotStore.version.update { it + 1L }
            }
            return true
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not logged and reported as a failed change.
            throw e
        } catch (e: Exception) {
            Log.w("DashboardMascotStore", "Could not change the dashboard mascot", e)
            // Any other exception is logged and gives false. If it happened before the update, the
            // version is not bumped.
            return false
        }
    }

    /** Case 7 — resolve the captured domains in parallel (at most 8 at once); returns the map. */
    private suspend fun runBatchResolve(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val domains = (f5 as List<String>).filter { !HostUtils.isIpAddress(it) }.distinct()
        // Returns early without logging when nothing is left to resolve.
        if (domains.isEmpty()) return emptyMap<String, Any?>()
        Log.d("DnsResolver", "Batch resolving " + domains.size + " domains...")
        // A new semaphore is made on each call, so the limit of 8 applies within this batch only.
        val semaphore = Semaphore(8)
        val resolver = f3 as DnsResolver
        val server = f4 as String
        val deferreds = domains.map { domain ->
            scope.async(block = ResolveTask(semaphore, domain, resolver, server, null))
        }
        // awaitAll throws if any resolution task fails, so no partial map is returned in that
        // case.
        val results = deferreds.awaitAll()
        val resultMap = (results as List<Pair<String, ResolveResult>>).toMap()
        // Counts an entry as a success only when it has an address and no error.
        val successCount = resultMap.values.count { it.address != null && it.error == null }
        Log.d(
            "DnsResolver",
            "Batch resolved: " + successCount + "/" + domains.size + " succeeded",
        )
        return resultMap
    }

    /** Case 8 — load a profile's config text into the viewer state, showing a toast on failure. */
    private suspend fun runSetDnsTag(): Any? {
        val stateHolder = f0 as ConfigViewerState
        val tag = f1 as String
        // loadedId is set before the read, so a repeated call with the same tag during or after a
        // load returns immediately.
        if (stateHolder.loadedId == tag) return Unit
        stateHolder.loadedId = tag
        stateHolder.loading.value = true

        val result = com.brivetia.ralsavo.repository.readProfileConfigContent(f2 as ConfigRepository, tag)
        val context = f5 as Context
        val errorMessage = f3 as String
        val navigator = f4 as Navigator
        val error = result.exceptionOrNull()
        if (error == null) {
            val content = result.getOrNull() as String
            stateHolder.content.value = content
            stateHolder.loading.value = false
        } else {
            // Clearing loadedId lets a later call with the same tag try again.
            stateHolder.loadedId = null
            stateHolder.loading.value = false
            // The failure message is the captured format string with the exception message as its
            // single argument.
            val message = String.format(Locale.getDefault(), errorMessage, error.message)
            // The toast is posted through a main-looper Handler and is skipped when the formatted
            // text is blank.
            if (message.isNotBlank()) Toasts.show(context, message, ToastDuration.Short, Handler(Looper.getMainLooper()))
            navigator.popBack()
        }
        return Unit
    }

    /** Case 9 — custom profile creation with progress state and cancellation handling. */
    private suspend fun runCreateCustom(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val viewModel = f0 as CustomProfileViewModel
        val context = viewModel.context
        val progress = viewModel.uiState
        // The creating state is published before the repository call so the UI shows progress
        // during the suspension.
        progress.value = CreatingState(Objects.requireNonNull(context.getString(com.brivetia.ralsavo.R.string.custom_profile_creating)))
        val result = com.brivetia.ralsavo.repository.createCustomProfile(
            viewModel.repository,
            f2 as String,
            f5 as List<Nothing>,
            f3 as List<Nothing>,
        )
        // If the scope was cancelled while the profile was being created, this throws, so no state
        // is published and the callback is not invoked.
        scope.coroutineContext.ensureActive()
        val callback = f4 as BooleanCallback
        val error = result.exceptionOrNull()
        if (error == null) {
            val profile = result.getOrNull() as ProfileUi
            // On success the selection is cleared before the created state is published and the
            // callback receives true.
            viewModel.selectedItems.value = emptyList()
            progress.value = CreatedState(profile)
            callback.invoke(true)
            return Unit
        }
        // A cancelled creation returns the UI to idle instead of showing an error.
        if (error is CancellationException) {
            progress.value = IdleState
        } else {
            // Falls back to the localized failure string when the exception has no message.
            progress.value = FailedState(error.message ?: context.getString(com.brivetia.ralsavo.R.string.custom_profile_create_failed))
        }
        // Both failure paths report false to the callback.
        callback.invoke(false)
        return Unit
    }

    /** Case 10 — forward the captured arguments to the proxy service helper. */
    private suspend fun runCheckProxy(): Any? {
        // The arguments are passed in the order f0, f1, f2, f5, f3, f4, not in field order.
        ProxyStarter.start(f0 as ProxyOnlyService, f1 as String, f2 as String, f5 as String, f3 as String, f4 as ProxyConfig)
        return Unit
    }

    /** Default case — run the gesture loop on the captured input scope with the captured callbacks. */
    private suspend fun runNode(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val input = f0 as InputScope
        val pressScope = PressScope(input)
        // onPress is required, while the other three callbacks may be null.
        val onFirst = f2 as Function1<*, *>?
        val onSecond = f5 as Function1<*, *>?
        val onPress = f3 as Function3<*, *, *, *>
        val onLast = f4 as Function1<*, *>?
        val task = GestureTask(scope, pressScope, onFirst, onSecond, onPress, onLast, null)
        // Returns only when eachGesture returns, which ends this coroutine's gesture handling.
        SuspendUtils.eachGesture(input, task)
        return Unit
    }
}
