/*
 * The rule-set hub's pieces that RuleSetHubScreen (AndroidContextUtil.kt) hands to the screen scaffold under generation
 * B's names: the top bar's refresh action (nk, kind 9), the body (q23: search field, loading and error lines, one
 * RuleSetHubCard per listed set), and the composable singletons j64.v/w (the search field's placeholder and icon) and
 * j64.x/y (the card's two buttons: add the set in source form, add it in binary form; libmap/W5.map).
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.HubRuleSet
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetType
import com.brivetia.ralsavo.repository.RuleSetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The hub's top-bar action (kind 9): reads the catalog again. */
class nk(@Suppress("unused") private val kind: Int, private val viewModel: u23) : Function3<RowScope, Composer, Int, Unit> {
    private val content: @Composable RowScope.() -> Unit = {
        IconButton(onClick = { viewModel.refresh() }) { Icon(Icons.Filled.Refresh, stringResource(R.string.common_refresh)) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(scope, composer, changed)
    }
}

/**
 * The hub's body: the search field over the catalog, a progress line while it loads, the last load's error, then
 * the filtered sets as cards. A card's set counts as downloading while its tag is in the settings model's active
 * tags ([progress]) and as downloaded once a rule set of that tag is in the settings ([installedTags]).
 */
class q23(
    private val loading: State<*>,
    private val error: State<*>,
    @Suppress("unused") private val viewModel: u23,
    private val filtered: List<*>,
    private val progress: State<*>,
    private val installedTags: Set<*>,
    private val settingsModel: RuleSetUpdater,
    private val context: Context,
    private val query: MutableState<String>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    private val content: @Composable ColumnScope.() -> Unit = {
        SearchField(query.value, { value: String -> query.value = value }, currentComposer as f31, 0)
        if (loading.value == true) LinearProgressIndicator(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        (error.value as String?)?.let {
            Text(it, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.error)
        }
        LazyColumn(contentPadding = PaddingValues(16.dp)) {
            items(filtered.filterIsInstance<HubRuleSet>(), key = { it.name }) { set ->
                RuleSetHubCard(set, set.name in (progress.value as Set<*>), { addHubRuleSet(set, source = true) },
                    { addHubRuleSet(set, source = false) }, set.name in installedTags, currentComposer as f31, 0)
                Spacer(Modifier.height(12.dp))
            }
        }
    }

    /** Adds [set] as a remote rule set (its source or its binary form), downloads it and toasts the outcome. */
    private fun addHubRuleSet(set: HubRuleSet, source: Boolean) {
        val tag = set.name
        if (tag in settingsModel.activeTags.value) return
        settingsModel.viewModelScope.launch {
            val repository = settingsModel.settingsRepository
            val ruleSet = RuleSetRepository.adjustRuleSet(
                RuleSet(tag = tag, type = RuleSetType.REMOTE, format = if (source) "source" else "binary",
                    url = if (source) set.sourceUrl else set.binaryUrl),
                repository.settings.value.ghProxyMirror.url)
            val current = repository.settings.value.ruleSets
            val message = if (current.any { it.tag == ruleSet.tag }) {
                context.getString(R.string.rulesets_exists, ruleSet.tag)
            } else {
                repository.saveRuleSets(current + ruleSet, true)
                settingsModel.activeTags.update { it + tag }
                val downloaded = try {
                    withContext(Dispatchers.IO) { settingsModel.ruleSetRepository.prefetchRuleSet(ruleSet, false) }
                } finally {
                    settingsModel.clearActiveTag(tag)
                }
                context.getString(if (downloaded) R.string.rulesets_added_downloaded else R.string.rulesets_added_failed, ruleSet.tag)
            }
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(scope, composer, changed)
    }
}

/** j64.v: the search field's placeholder. */
@JvmField
val searchPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.common_search)) }

/** j64.w: the search field's leading icon. */
@JvmField
val searchIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }

/** j64.x: the card's first button's content (add the set in source form). */
@JvmField
val addSourceIcon: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Code, contentDescription = null) }

/** j64.y: the card's second button's content (add the set in binary form). */
@JvmField
val addBinaryIcon: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Download, contentDescription = null) }
