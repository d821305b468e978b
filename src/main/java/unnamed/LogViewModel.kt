/*
 * Exposes the shared log list, filtered by a free-text query and an optional level, as a StateFlow
 * for the UI. Whenever repository.logs, the query or the selected level changes, combine re-runs
 * the filter on Dispatchers.Default. emit(false) is called when collection starts and emit(true)
 * when it ends. Upstream collection stops 5 seconds after the last subscriber leaves, and the
 * initial value is an empty list.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class LogViewModel(application: Application) : FlowSource(application) {
    private val repository = AppLog.holder.getInstance()

    private val _query = MutableStateFlow("")
    val query = _query.asStateFlow()

    private val _selectedLevel = MutableStateFlow<String?>(null)
    val selectedLevel = _selectedLevel.asStateFlow()

    /**
     * These are the level names the filter below recognises.
     */
    val filterLevels = listOf("CONN", "DNS", "ERR", "WARN", "INFO")

    val filteredLogs = combine(repository.logs, _query, _selectedLevel) { list, q, level ->
        var result = list
        if (q.isNotEmpty()) {
            // An empty query keeps every item. Otherwise a case-insensitive substring match on
            // text is used.
            result = result.filter { item -> item.text.contains(q, ignoreCase = true) }
        }
        if (level != null) {
            // ERR, WARN and INFO match uppercase words in the text, case-sensitively. CONN and DNS
            // match the item's source instead. For example, "ERR" keeps lines containing "ERROR",
            // and an unrecognised level keeps everything.
            result = result.filter { item ->
                when (level) {
                    "ERR" -> item.text.contains("ERROR")
                    "WARN" -> item.text.contains("WARN")
                    "INFO" -> item.text.contains("INFO")
                    "CONN" -> {
                        item.source.contains("connection") ||
                            item.source.contains("inbound/") ||
                            item.source.contains("outbound/")
                    }
                    "DNS" -> item.source.contains("dns")
                    else -> true
                }
            }
        }
        result
    }
    .flowOn(Dispatchers.Default)
    .onStart { this@LogViewModel.emit(false) }
    .onCompletion { this@LogViewModel.emit(true) }
    .stateIn(g14.a(this), SharingStarted.WhileSubscribed(5000), emptyList())
}
