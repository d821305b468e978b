/*
 * The rule sets screen's list sync (NodeSearchStateKt, keyed on the settings' rule sets): the
 * screen's own ordered list (the one dragging reorders) takes the saved rule sets, and the list is
 * marked synced.
 */
package app.ui.rules

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.RuleSet
import kotlinx.coroutines.CoroutineScope

class SettingsEffectLambda(
    private val synced: MutableState<Boolean>,
    list: c1.u_2<RuleSet>,
    private val settings: State<AppSettings>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java caller builds it in, with the continuation slot of a suspend lambda (null). */
    constructor(synced: MutableState<Boolean>, list: c1.u_2<RuleSet>, settings: State<AppSettings>, completion: Any?, kind: Int) :
        this(synced, list, settings, kind)

    // The list comes under its compile-only alias (c1.u_2); it is the SnapshotStateList the screen remembered.
    @Suppress("UNCHECKED_CAST")
    private val ruleSets = (list as Any) as SnapshotStateList<RuleSet>

    override suspend fun invoke(scope: CoroutineScope) {
        ruleSets.clear()
        ruleSets.addAll(settings.value.ruleSets)
        synced.value = true
    }
}
