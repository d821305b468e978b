/*
 * Loads the installed applications from the package manager into observable state flows, and
 * serves app icons through an in-memory bitmap cache. refresh and forceRefresh run loadApps one at
 * a time under a mutex. loadApps publishes Loading, then the app list and Loaded with its count,
 * or Error or Idle if the load fails or is cancelled. isReady reads the same state to tell whether
 * a new load may start. loadIcon checks the cache first and decodes on a bounded IO dispatcher
 * only when the icon is not cached.
 */
package com.brivetia.ralsavo.repository

import android.content.Context
import android.graphics.Bitmap

import androidx.core.graphics.drawable.toBitmap

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppInfo

import java.io.File
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import unnamed.BitmapLruCache
import unnamed.LoadState

/**
 * 应用仓库 - 负责应用列表的加载、持久化和状态管理
 */
class AppRepository(private val context: Context) {

    companion object {
        @Volatile
        private var INSTANCE: AppRepository? = null

        @JvmStatic
        fun getInstance(context: Context): AppRepository =
            INSTANCE ?: synchronized(this) { INSTANCE ?: AppRepository(context.applicationContext).also { INSTANCE = it } }

        /** The same instance, under the name the package-change receiver uses. */
        @JvmStatic
        fun getPackageRepository(context: Context): AppRepository = getInstance(context)
    }

    // 应用列表
    private val _apps = MutableStateFlow<List<AppInfo>>(emptyList())
    val apps: StateFlow<List<AppInfo>> = _apps.asStateFlow()

    // 选中的包名集合
    private val _selected = MutableStateFlow<Set<String>>(emptySet())
    val selected: StateFlow<Set<String>> = _selected.asStateFlow()

    // 加载状态
    private val _loadState = MutableStateFlow<LoadState>(LoadState.Idle)
    val loadState: StateFlow<LoadState> = _loadState.asStateFlow()

    // 刷新锁，防止并发执行
    private val refreshMutex = Mutex()

    // 快照文件
    private val snapshotFile = File(context.noBackupFilesDir, "installed_apps_snapshot.json")

    // 应用列表加载调度器，最多 8 个并行任务
    private val appLoadDispatcher = Dispatchers.IO.limitedParallelism(8)

    // 图标加载调度器，最多 8 个并行任务
    private val iconLoadDispatcher = Dispatchers.IO.limitedParallelism(8)

    // 图标缓存管理器
    private val bitmapCache = BitmapLruCache(8192)

    suspend fun refresh() {
        refreshMutex.withLock {
            loadApps(false)
        }
    }

    /**
     * The refresh the package receiver calls (TaskContinuation case 0), with its own [continuation]: an app was
     * installed or removed, so the list is read again ([forceRefresh]).
     */
    @JvmName("refreshResuming")
    fun refresh(continuation: Continuation<*>): Any? =
        suspend { forceRefresh() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /**
     * With force false, a Loading or Loaded state makes the call return at once; force resets the
     * state to Idle, so the load always runs.
     */
    suspend fun loadApps(force: Boolean) {
        if (force) {
            _loadState.value = LoadState.Idle
        } else if (_loadState.value is LoadState.Loading || _loadState.value is LoadState.Loaded) {
            // 已经在加载中或已完成，不重复加载
            return
        }
        try {
            withContext(Dispatchers.IO) {
                // 加载已安装应用列表
                _loadState.value = LoadState.Loading
                val packageManager = context.packageManager
                val installed = withContext(appLoadDispatcher) {
                    packageManager.getInstalledApplications(0)
                }
                val loaded = installed.map { info ->
                    AppInfo(info.packageName, packageManager.getApplicationLabel(info).toString())
                }
                _apps.value = loaded
                _loadState.value = LoadState.Loaded(loaded.size)
            }
        } catch (e: CancellationException) {
            // Cancellation resets the state to Idle so that a later non-forced call can load
            // again, and rethrowing lets the caller's coroutine still cancel.
            _loadState.value = LoadState.Idle
            throw e
        } catch (e: Exception) {
            // Any other failure leaves the previous app list as it was and stores the exception
            // message, or a string resource when the message is null.
            _loadState.value = LoadState.Error(e.message ?: context.getString(R.string.common_loading))
        }
    }

    suspend fun loadIcon(packageName: String): Bitmap? {
        if (packageName.isBlank()) {
            return null
        }

        // 先检查缓存
        val cached = bitmapCache.get(packageName) as Bitmap?
        if (cached != null) {
            return cached
        }

        // 缓存未命中，异步加载
        return withContext(iconLoadDispatcher) {
            // A failed lookup, such as a package that is no longer installed, yields null and is
            // not cached, so the next call tries again.
            runCatching {
                context.packageManager.getApplicationIcon(packageName).toBitmap()
            }.getOrNull()?.also { bitmapCache.put(packageName, it) }
        }
    }

    /**
     * Matches the early return in loadApps: true exactly in the states where a non-forced load
     * would proceed.
     */
    fun isReady(): Boolean {
        val state = _loadState.value
        return when (state) {
            LoadState.Idle -> true
            is LoadState.Error -> true  // Error 状态，用户可以重试
            is LoadState.Loaded -> false
            LoadState.Loading -> false
        }
    }

    suspend fun forceRefresh() {
        refreshMutex.withLock {
            loadApps(true)
        }
    }

}
