package app.config

import android.content.Context
import com.brivetia.ralsavo.model.InstalledApp
import kotlinx.coroutines.flow.MutableStateFlow

/** Lists the installed apps for the per-app rules (BackgroundTask kind 2 scans): [progress] while it runs, then [apps]. */
class InstalledAppScanner(val context: Context) {
    val apps = MutableStateFlow<List<InstalledApp>>(emptyList())

    /** A [ScanProgress] while scanning, [ScanComplete] once [apps] holds the result. */
    val progress = MutableStateFlow<Any?>(null)
}

/** [fraction] of the [total] apps scanned ([scanned] of them). */
data class ScanProgress(val fraction: Float, val scanned: Int, val total: Int)

object ScanComplete

/** Kind 0: by label, ignoring case, then by package name. */
class InstalledAppComparator(private val kind: Int) : Comparator<InstalledApp> {
    override fun compare(a: InstalledApp, b: InstalledApp): Int {
        val byName = a.appName.compareTo(b.appName, ignoreCase = true)
        return if (byName != 0) byName else a.packageName.compareTo(b.packageName)
    }
}
