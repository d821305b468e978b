/*
 * Holds one captured value and an integer kind, and on each call casts both the captured value and
 * the argument to the types that kind expects, then runs that branch. Most kinds return a copy of
 * an AppSettings argument with one field replaced. Others rebuild a ProfileUi after a subscription
 * update, compare rule package names, write text into view-model state, set navigation options,
 * fill list scopes, or derive a ProxyGroupInfo from outbound tags. The only state is the captured
 * value, which never changes between calls.
 */
package app.config

import a1.c_2
import androidx.navigation.NavOptionsBuilder
import app.dispatch.ComposeNodeLinker
import app.lists.ItemProvider as IndexedListLambda
import app.network.ProxyGroupInfo
import app.proxyonly.ProxyOnlyServiceHost
import app.ralsavo.delay.DisposeCallback
import app.ui.nav.TopLevelRoute
import app.ui.rules.AppFilterViewModel
import app.ui.rules.ComposeContentLambda
import app.ui.rules.ListItemContent
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppLanguage
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.AppThemeMode
import com.brivetia.ralsavo.model.BackgroundPowerSavingDelay
import com.brivetia.ralsavo.model.DefaultRule
import com.brivetia.ralsavo.model.DnsServer
import com.brivetia.ralsavo.model.GhProxyMirror
import com.brivetia.ralsavo.model.IpVersionMode
import com.brivetia.ralsavo.model.LatencyTestMethod
import com.brivetia.ralsavo.model.NodeFilter
import com.brivetia.ralsavo.model.NodeSortType
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RoutingMode
import com.brivetia.ralsavo.model.SubscriptionUpdateResult
import com.brivetia.ralsavo.model.TunStack
import com.brivetia.ralsavo.model.UpdateStatus
import com.brivetia.ralsavo.model.VpnAppMode
import com.brivetia.ralsavo.model.VpnRouteMode
import com.brivetia.ralsavo.viewmodel.LogViewModel
import l1.o0_2
import l4.o_2
import s.d_2
import s0.d0_2
import s0.z1_2
import v4.b_2
import z.g_2

/** Runs one of several single-argument lambda bodies, chosen by [kind]. */
class LambdaHandler(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Every branch casts with plain as, so a mismatched captured value or argument throws
     * ClassCastException instead of returning null. Any kind outside 0 to 28, including negatives,
     * takes the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // A null argument throws here, because the cast is to a non-null String.
            0 -> (captured as RuntimeMarkerBase).tagLookup.resolve(arg as String)
            1 -> {
                // Routing is fixed to GLOBAL_DIRECT and the tag to "direct". The captured string
                // set is passed through as is.
                @Suppress("UNCHECKED_CAST")
                RuntimeMarker.Companion.buildDnsServer(arg as DnsServer, RoutingMode.GLOBAL_DIRECT, "direct", captured as Set<String>)
            }
            2 -> {
                val result = captured as SubscriptionUpdateResult
                val profile = arg as ProfileUi
                // Any result that is not the Failed subtype counts as a success.
                val failed = result is SubscriptionUpdateResult.Failed
                // On failure, lastUpdated keeps its old value and updateStage becomes null. On
                // success, lastUpdated becomes the current time in milliseconds and updateStage
                // survives only if it is a background stage, so a foreground stage also becomes
                // null.
                profile.copy(
                    updateStatus = if (failed) UpdateStatus.Failed else UpdateStatus.Success,
                    lastUpdated = if (failed) profile.lastUpdated else System.currentTimeMillis(),
                    updateStage = if (failed) {
                        null
                    } else {
                        profile.updateStage?.takeIf { it.isBackground }
                    },
                )
            }
            // Kinds 3 through 16 each return a copy of the settings argument with exactly one
            // field set from the captured value. The argument itself is not modified, so callers
            // must keep the returned object.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val appGroups = captured as List<AppGroup>
                val settings = arg as AppSettings
                settings.copy(appGroups = appGroups)
            }
            4 -> {
                val defaultRule = captured as DefaultRule
                val settings = arg as AppSettings
                settings.copy(defaultRule = defaultRule)
            }
            5 -> {
                val tunStack = captured as TunStack
                val settings = arg as AppSettings
                settings.copy(tunStack = tunStack)
            }
            6 -> {
                val latencyTestMethod = captured as LatencyTestMethod
                val settings = arg as AppSettings
                settings.copy(latencyTestMethod = latencyTestMethod)
            }
            7 -> {
                val appTheme = captured as AppThemeMode
                val settings = arg as AppSettings
                settings.copy(appTheme = appTheme)
            }
            8 -> {
                val sortType = captured as NodeSortType
                val settings = arg as AppSettings
                settings.copy(nodeSortType = sortType)
            }
            9 -> {
                val ghProxyMirror = captured as GhProxyMirror
                val settings = arg as AppSettings
                settings.copy(ghProxyMirror = ghProxyMirror)
            }
            10 -> {
                val filter = captured as NodeFilter
                val settings = arg as AppSettings
                settings.copy(nodeFilter = filter)
            }
            11 -> {
                val appLanguage = captured as AppLanguage
                val settings = arg as AppSettings
                settings.copy(appLanguage = appLanguage)
            }
            12 -> {
                val appMode = captured as VpnAppMode
                val settings = arg as AppSettings
                settings.copy(vpnAppMode = appMode)
            }
            13 -> {
                val routingMode = captured as RoutingMode
                val settings = arg as AppSettings
                settings.copy(routingMode = routingMode)
            }
            14 -> {
                val routeMode = captured as VpnRouteMode
                val settings = arg as AppSettings
                settings.copy(vpnRouteMode = routeMode)
            }
            15 -> {
                val ipVersionMode = captured as IpVersionMode
                val settings = arg as AppSettings
                settings.copy(ipVersionMode = ipVersionMode)
            }
            16 -> {
                val backgroundPowerSavingDelay = captured as BackgroundPowerSavingDelay
                val settings = arg as AppSettings
                settings.copy(backgroundPowerSavingDelay = backgroundPowerSavingDelay)
            }
            17 -> {
                // Returns true when both rules have the same package name, whatever their other
                // fields hold.
                val rule = captured as AppRule
                (arg as AppRule).packageName == rule.packageName
            }
            // Asks the host to close recent connections for the given string. The branch yields
            // Unit, so the caller gets no outcome from the attempt.
            18 -> {
                (captured as ProxyOnlyServiceHost).closeRecentConnectionsBestEffort(arg as String)
                Unit
            }
            19 -> {
                // Prefers a url-test "#AUTO" member group and collects its distinct proxy members.
                @Suppress("UNCHECKED_CAST")
                val outbounds = captured as LinkedHashMap<String?, Outbound>
                val groupOutbound = arg as Outbound

                // Each child tag is run through addMappedTag into a list that is presized to the
                // child count.
                val candidateTags = ArrayList<String?>(groupOutbound.outbounds.orEmpty().size)
                for (child in groupOutbound.outbounds.orEmpty()) {
                    ComposeNodeLinker.addMappedTag(child, candidateTags)
                }
                // The auto tag is the first candidate whose trimmed text starts with "P:" and ends
                // with "#AUTO", and whose outbound has type urltest or url-test. The map is looked
                // up with the untrimmed candidate, so " P:HK#AUTO" matches only if that spaced key
                // exists.
                val autoTag = candidateTags.firstOrNull { candidate ->
                    val trimmed = candidate?.trim() ?: ""
                    trimmed.startsWith("P:") && trimmed.endsWith("#AUTO") &&
                        listOf("urltest", "url-test").contains(outbounds[candidate]?.type)
                }
                // If there is no auto tag, or the map has no entry for it, members are taken from
                // the group itself.
                val autoGroup = autoTag?.let { outbounds[it] } ?: groupOutbound
                val rootTags = ArrayList<String?>(autoGroup.outbounds.orEmpty().size)
                for (child in autoGroup.outbounds.orEmpty()) {
                    ComposeNodeLinker.addMappedTag(child, rootTags)
                }
                // Blank tags and the tags direct, block and PROXY (ignoring case) are dropped.
                // Duplicates are then removed, keeping first occurrence order.
                val finalTags = rootTags
                    .filterNot { (it as String).isBlank() }
                    .filterNot {
                        it.equals("direct", ignoreCase = true) || it.equals("block", ignoreCase = true) ||
                            it.equals("PROXY", ignoreCase = true)
                    }
                    .distinct()

                // The selector is the first raw child equal to PROXY ignoring case, or null if
                // there is none. It is read from the unmapped children.
                val selectorTag = groupOutbound.outbounds.orEmpty()
                    .firstOrNull { child -> child.equals("PROXY", ignoreCase = true) }
                // A group left with no members yields null instead of a ProxyGroupInfo.
                if (finalTags.isEmpty()) null else ProxyGroupInfo(groupOutbound.tag, selectorTag, autoTag, finalTags)
            }
            20 -> {
                val currentRoute = captured as TopLevelRoute
                val builder = arg as NavOptionsBuilder
                // Pops back to the dashboard route and saves its state, and avoids stacking a
                // duplicate top destination. State is restored for every current route except
                // Dashboard.
                builder.popUpTo("dashboard") { saveState = true }
                builder.launchSingleTop = true
                builder.restoreState = currentRoute != TopLevelRoute.Dashboard
                Unit
            }
            21 -> {
                // The value returned by d() must be a Number. It is converted to Float and passed
                // to f on the argument.
                val div = captured as d_2
                (arg as o0_2).f((div.d() as Number).toFloat())
                Unit
            }
            22 -> {
                (captured as o_2).g = arg as b_2
                Unit
            }
            23 -> {
                (captured as l4.t_2).g(arg as l4.a_2)
            }
            24 -> {
                // Shows at most eight apps, plus an overflow item when the group has more.
                val group = captured as AppGroup
                val scope = arg as g_2
                // Only the first eight apps are listed. The item provider and the item content
                // both receive this same trimmed list, so their counts agree.
                val defaultVisible = group.apps.take(8)
                scope.n(
                    defaultVisible.size,
                    null,
                    IndexedListLambda(7, defaultVisible),
                    c_2(-632812321, ListItemContent(0, defaultVisible), true),
                )
                // When the group has more than eight apps, one extra item built from the whole
                // group is added after the list.
                if (group.apps.size > 8) {
                    g_2.m(scope, null, c_2(-1114733957, ComposeContentLambda(group, 0), true), 3)
                }
                Unit
            }
            // The string replaces the search query value directly, and the branch returns Unit.
            25 -> {
                (captured as LogViewModel).searchQuery.value = arg as String
                Unit
            }
            26 -> {
                val filteredApps = captured as z1_2<*>
                val scope = arg as g_2
                // The list is read from the captured holder's value at call time. Provider and
                // content both use that single snapshot, so their sizes match.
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
                // The argument is only type-checked. The marker is set active at once, and the
                // returned DisposeCallback of kind 9 wraps the same marker.
                val marker = captured as RuntimeMarker
                arg as d0_2
                marker.setActive(true)
                DisposeCallback(marker, 9)
            }
            28 -> {
                (captured as AppFilterViewModel).filterText.value = arg as String
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val subscriptionNameMap = captured as Map<String, String>
                // The node's sourceProfileId is looked up in the captured map, and an empty string
                // is returned when there is no entry.
                val groupNodes = (arg as NodeUi)
                subscriptionNameMap[groupNodes.sourceProfileId].orEmpty()
            }
        }
    }
}
