/*
 * Runs one of nine screen actions, chosen by caseIndex, when invoked with no arguments. Three
 * constructors fix the index for inbound toggling (7), profile opening (4) and the selection/back
 * handling (8). The fourth takes the index and slots directly. Each branch casts primary,
 * secondary and tertiary back to its own types, so callers must fill the slots in the order that
 * branch reads them.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.navigation.NavRouteFactory
import app.network2.SharedStateHolder
import unnamed.SubscriptionImportData
import app.ui.ContentScaffold
import app.ui.nav.TopLevelRoute
import app.ui.rules.RuleSetPanel
import app.vpn.TextBuilder
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel
import com.brivetia.ralsavo.viewmodel.RuleSetIdTask
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

class ScreenActionTask : l8.a_2<Any?> {
    val caseIndex: Int
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(navController: i4.a0_2, selectionMode: s0.s0_2<Any?>, selection: c1.x_2<Any?, Any?>) {
        this.caseIndex = 8
        this.secondary = navController
        this.primary = selectionMode
        this.tertiary = selection
    }

    constructor(ruleSet: RuleSet, inbound: String, editingRuleSet: s0.s0_2<Any?>) {
        this.caseIndex = 7
        this.tertiary = ruleSet
        this.primary = inbound
        this.secondary = editingRuleSet
    }

    constructor(profile: ProfileUi, navController: i4.a0_2, selectedProfile: s0.s0_2<Any?>) {
        this.caseIndex = 4
        this.primary = profile
        this.secondary = navController
        this.tertiary = selectedProfile
    }

    /**
     * Arguments arrive as primary, tertiary, secondary, unlike the field order; any index above 7
     * falls into the last branch.
     */
    constructor(primary: Any?, tertiary: Any?, secondary: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    override fun invoke(): Any? {
        when (this.caseIndex) {
            0 -> {
                val route = this.primary as String
                val topLevelRoute = this.tertiary as TopLevelRoute
                val navController = this.secondary as i4.a0_2
                // Only the base of the current route is compared with the tab's route. Reselecting
                // the current tab does nothing unless it is SETTINGS.
                val currentRoute = ContentScaffold.baseRoute(route)
                val targetRoute = topLevelRoute.route
                if (currentRoute != targetRoute) {
                    i4.a0_2.l(navController, targetRoute, i4.f_2.e(NavRouteFactory(topLevelRoute, 20)), 4)
                } else if (topLevelRoute == TopLevelRoute.SETTINGS) {
                    // On settings, b runs only when o returns true for the "settings" route.
                    val popped = navController.o("settings", false, false)
                    if (popped) { navController.b() }
                }
                return Unit
            }
            1 -> {
                val viewModel = this.primary as RuleSetViewModel
                val group = this.tertiary as AppGroup
                val editingGroup = this.secondary as s0.s0_2<Any?>
                val id = group.id
                // The last RuleSetIdTask argument is 0 here for a group, 1 for an app rule and 3
                // for a rule set. The editing value is cleared as soon as the call returns.
                w8.c0_2.w(3, null, RuleSetIdTask(viewModel, id, null, 0), androidx.lifecycle.o0_2.j(viewModel))
                editingGroup.value = null
                return Unit
            }
            2 -> {
                val viewModel = this.primary as RuleSetViewModel
                val rule = this.tertiary as AppRule
                val editingRule = this.secondary as s0.s0_2<Any?>
                val id = rule.id
                w8.c0_2.w(3, null, RuleSetIdTask(viewModel, id, null, 1), androidx.lifecycle.o0_2.j(viewModel))
                editingRule.value = null
                return Unit
            }
            3 -> {
                val onConfirm = this.primary as l8.e_2<Any?, Any?, Any?>
                val query = this.tertiary as s0.s0_2<Any?>
                val selectedItems = this.secondary as s0.s0_2<Any?>
                val trimmedQuery = (query.value as String).trim()
                val items = y7.k_2.x0(selectedItems.value as List<*>)
                onConfirm.j(trimmedQuery, items)
                return Unit
            }
            4 -> {
                val profile = this.primary as ProfileUi
                val navController = this.secondary as i4.a0_2
                val selectedProfile = this.tertiary as s0.s0_2<Any?>
                // Profiles other than Subscription and Imported open the editor, and Uri.encode
                // keeps the id as one path segment, e.g. "a/b" becomes "a%2Fb". The other two
                // types only set selectedProfile.
                if (profile.type != ProfileType.Subscription && profile.type != ProfileType.Imported) {
                    val encodedId = Uri.encode(profile.id)
                    i4.a0_2.l(navController, "profile_editor/$encodedId", null, 6)
                } else { selectedProfile.value = profile }
                return Unit
            }
            5 -> {
                val viewModel = this.primary as ConnectionViewModel
                val importData = this.tertiary as SubscriptionImportData
                val context = this.secondary as Context
                // The pending import is cleared only on success; on failure it stays set and a
                // non-blank common_loading text is shown as a toast.
                val importSucceeded = viewModel.importSubscription(importData.name, importData.url, importData.autoUpdateInterval, false, null, null)
                if (importSucceeded) { SharedStateHolder.pendingImport.j(null) }
                else {
                    val loadingMsg = context.getString(R.string.common_loading)
                    if (!loadingMsg.isBlank()) { TextBuilder.showToast(context, loadingMsg, 1, Handler(Looper.getMainLooper())) }
                }
                return Unit
            }
            6 -> {
                val viewModel = this.primary as RuleSetViewModel
                val rule = this.tertiary as RuleSet
                val editingRuleSet = this.secondary as s0.s0_2<Any?>
                val id = rule.id
                w8.c0_2.w(3, null, RuleSetIdTask(viewModel, id, null, 3), androidx.lifecycle.o0_2.j(viewModel))
                editingRuleSet.value = null
                return Unit
            }
            7 -> {
                // Ajoute ou retire l'inbound de la règle en cours d'édition
                var activeRule = this.tertiary as RuleSet
                val inbound = this.primary as String
                val currentRuleSet = this.secondary as s0.s0_2<Any?>
                // The rule set already being edited takes precedence over the captured one, so
                // repeated toggles build on each other.
                val copiedRuleSet = currentRuleSet.value as RuleSet?
                if (copiedRuleSet != null) { activeRule = copiedRuleSet }
                val selectedInbounds = activeRule.inbounds ?: emptyList()
                // A null list counts as empty, and toggling works on a new ArrayList. Example:
                // ["a","b"] toggled with "a" gives ["b"], and with "c" gives ["a","b","c"]; only
                // the first match is removed.
                val updatedInbounds = ArrayList(selectedInbounds)
                val isSelected = updatedInbounds.contains(inbound)
                if (isSelected) { updatedInbounds.remove(inbound) }
                else { updatedInbounds.add(inbound) }
                val copiedRule = activeRule.copy(inbounds = updatedInbounds)
                currentRuleSet.value = copiedRule
                return Unit
            }
            else -> {
                val navController = this.secondary as i4.a0_2
                val selectionMode = this.primary as s0.s0_2<Any?>
                val selection = this.tertiary as c1.x_2<Any?, Any?>
                // While selection mode is on, the action turns it off and clears the selection
                // instead of calling m.
                if (RuleSetPanel.readBoolean(selectionMode)) {
                    selectionMode.value = false
                    selection.clear()
                } else { navController.m() }
                return Unit
            }
        }
    }
}
