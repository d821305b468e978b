package repository

import android.content.Context
import android.util.Log
import app.ralsavo.remote.PreferenceStore
import com.brivetia.ralsavo.repository.NodeTrafficStats
import com.brivetia.ralsavo.repository.TrafficPeriod
import com.brivetia.ralsavo.repository.TrafficSummary
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The traffic each node carried: in total since the statistics were last cleared ([nodeStats]) and by day
 * ([periodStats], keyed yyyy-MM-dd), so a period sums its days. Both are kept in files under filesDir, which the
 * service process writes as it records and the screen reads back ([loadStats], [loadHistory]). A clear stamps
 * [clearTimestamp] (also kept in [PreferenceStore]); files saved before the last clear are not read back.
 */
class TrafficRepository private constructor(context: Context) {
    private val statsFile = File(context.filesDir, "traffic_stats.json")
    private val historyFile = File(context.filesDir, "traffic_history.json")
    private val gson = Gson()

    @JvmField val lock = Any()
    @JvmField val nodeStats = LinkedHashMap<String, NodeTrafficStats>()
    @JvmField val periodStats = LinkedHashMap<String, MutableMap<String, NodeTrafficStats>>()
    @JvmField var clearTimestamp = PreferenceStore.getInstance().decodeLong(CLEAR_KEY, 0L)

    /** Whether something was recorded since the last save. */
    private var dirty = false

    init {
        synchronized(lock) {
            loadStats()
            loadHistory()
        }
    }

    /** Adds [upload] and [download] bytes carried by [nodeId] (shown as [nodeName]) to its total and to today's. */
    fun recordTraffic(nodeId: String, upload: Long, download: Long, nodeName: String?) {
        if (upload <= 0L && download <= 0L) return
        synchronized(lock) {
            // A clear made by another process since this one last looked drops what this one still holds.
            val cleared = PreferenceStore.getInstance().decodeLong(CLEAR_KEY, 0L)
            if (cleared > clearTimestamp) {
                nodeStats.clear()
                periodStats.clear()
                clearTimestamp = cleared
            }
            nodeStats.add(nodeId, nodeName, upload, download)
            periodStats.getOrPut(day(Date())) { LinkedHashMap() }.add(nodeId, nodeName, upload, download)
            dirty = true
            saveStats(false)
        }
    }

    /** Writes both files when something changed since the last save, or always when [force] is set. */
    fun saveStats(force: Boolean) {
        synchronized(lock) {
            if (!dirty && !force) return
            try {
                statsFile.writeText(gson.toJson(Saved(clearTimestamp, nodeStats, null)))
                historyFile.writeText(gson.toJson(Saved(clearTimestamp, null, periodStats)))
                dirty = false
            } catch (e: Exception) {
                Log.e(TAG, "Failed to save traffic stats", e)
            }
        }
    }

    fun loadStats() {
        read(statsFile)?.nodeStats?.let { nodeStats.putAll(it) }
    }

    fun loadHistory() {
        read(historyFile)?.periodStats?.forEach { (date, nodes) -> periodStats[date] = LinkedHashMap(nodes) }
    }

    private fun read(file: File): Saved? {
        if (!file.exists()) return null
        return try {
            val saved = gson.fromJson(file.readText(), Saved::class.java)
            clearTimestamp = maxOf(clearTimestamp, PreferenceStore.getInstance().decodeLong(CLEAR_KEY, 0L))
            saved?.takeIf { it.savedAfter >= clearTimestamp }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read ${file.name}", e)
            null
        }
    }

    /** The traffic of [period] per node. */
    fun nodeStatsFor(period: TrafficPeriod): List<NodeTrafficStats> = synchronized(lock) {
        if (period == TrafficPeriod.ALL_TIME) return nodeStats.values.toList()
        val first = Calendar.getInstance()
        when (period) {
            TrafficPeriod.THIS_WEEK -> first.set(Calendar.DAY_OF_WEEK, first.firstDayOfWeek)
            TrafficPeriod.THIS_MONTH -> first.set(Calendar.DAY_OF_MONTH, 1)
            else -> Unit
        }
        val from = day(first.time)
        val sums = LinkedHashMap<String, NodeTrafficStats>()
        periodStats.filterKeys { it >= from }.values.forEach { day ->
            day.forEach { (id, stats) -> sums.add(id, stats.nodeName, stats.uploadBytes, stats.downloadBytes) }
        }
        sums.values.toList()
    }

    fun summaryFor(period: TrafficPeriod): TrafficSummary {
        val stats = nodeStatsFor(period)
        return TrafficSummary(stats.sumOf { it.uploadBytes }, stats.sumOf { it.downloadBytes })
    }

    private fun MutableMap<String, NodeTrafficStats>.add(id: String, name: String?, upload: Long, download: Long) {
        val old = this[id]
        this[id] = NodeTrafficStats(
            id, name ?: old?.nodeName, (old?.uploadBytes ?: 0L) + upload, (old?.downloadBytes ?: 0L) + download,
        )
    }

    private fun day(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /** A stats file: when it was written (its clear time at least) and what it holds. */
    private class Saved(
        val savedAfter: Long,
        val nodeStats: Map<String, NodeTrafficStats>?,
        val periodStats: Map<String, Map<String, NodeTrafficStats>>?,
    )

    companion object : TrafficRepositoryProvider {
        private const val TAG = "TrafficRepository"
        private const val CLEAR_KEY = "traffic_clear_timestamp"

        @Volatile
        private var instance: TrafficRepository? = null

        @JvmStatic
        fun getInstance(context: Context): TrafficRepository =
            instance ?: synchronized(this) {
                instance ?: TrafficRepository(context.applicationContext).also { instance = it }
            }

        override fun get(context: Context): TrafficRepository = getInstance(context)
    }
}
