/*
 * The app's branches of the R8 lambda group LambdaHandler.kt that its callers construct (kinds 24 to
 * 28); LambdaHandler.kt stays out of the build (README: its kinds 22 and 23 are library lambdas on
 * unidentified names). The bodies are the ones of LambdaHandler.kt.
 */
package app.config

import a1.c_2
import app.lists.ItemProvider as IndexedListLambda
import app.ralsavo.delay.DisposeCallback
import app.ui.rules.AppFilterViewModel
import app.ui.rules.ComposeContentLambda
import app.ui.rules.ListItemContent
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.viewmodel.LogViewModel
import s0.d0_2
import s0.z1_2
import z.g_2

/** Runs one of several single-argument lambda bodies, chosen by [kind]. */
class LambdaHandler(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            24 -> {
                // Shows at most eight apps, plus an overflow item when the group has more.
                val group = captured as AppGroup
                val scope = arg as g_2
                val defaultVisible = group.apps.take(8)
                scope.n(
                    defaultVisible.size,
                    null,
                    IndexedListLambda(7, defaultVisible),
                    c_2(-632812321, ListItemContent(0, defaultVisible), true),
                )
                // The overflow item is added only when the group has more than eight apps.
                if (group.apps.size > 8) {
                    g_2.m(scope, null, c_2(-1114733957, ComposeContentLambda(group, 0), true), 3)
                }
                Unit
            }
            25 -> {
                (captured as LogViewModel).searchQuery.value = arg as String
                Unit
            }
            26 -> {
                val filteredApps = captured as z1_2<*>
                val scope = arg as g_2
                val apps = filteredApps.value as List<*>
                scope.n(
                    apps.size,
                    null,
                    IndexedListLambda(15, apps),
                    c_2(-632812321, ListItemContent(1, apps), true),
                )
                Unit
            }
            27 -> {
                // The node test screen's effect (app/ui/rules/NodeScreens): the store is told the
                // screen is shown, and the result it returns tells it the screen is gone.
                val store = captured as AppSettingsStore
                arg as d0_2
                store.setBooleanFlag(true)
                DisposeCallback(store, 9)
            }
            else -> {
                (captured as AppFilterViewModel).filterText.value = arg as String
                Unit
            }
        }
    }
}
