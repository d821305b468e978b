/*
 * Implements the libbox command-server handler and ProxyCallback by answering each callback with a
 * log line or a fixed reply, and keeps stateless helpers in the companion object. The helpers do
 * not depend on each other. They pick the outbounds that route rules name, compute a reconnect
 * wait against a fixed minimum, extract a target from a resolved selector, upgrade stored settings
 * step by step from an older version, build a screen state with a fresh random id, and find a
 * granted entry by normalized text. The only state they share is the constant minimum delay.
 */
package proxyonly

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.o_2

import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.model.RalsaVoConfig

import app.network.TextNormalizer

import app.navigation.ProfileInfo
import navigation.RuleQuery
import app.navigation.ScreenState

import app.dispatch.ComposeNodeLinker

import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.SystemProxyStatus

import callback.ProxyCallback

import java.util.UUID

class ProxyServiceHelper() : ProxyCallback, CommandServerHandler {
    /**
     * Both integers are ignored, so this builds the same instance as the no-argument constructor.
     */
    constructor(first: Int, second: Int) : this()

    /**
     * Stop and reload requests are only logged; no service state changes here.
     */
    override fun serviceStop() {
        Log.i("ProxyOnlyService", "serviceStop requested")
    }

    override fun serviceReload() {
        Log.i("ProxyOnlyService", "serviceReload requested")
    }

    override fun writeDebugMessage(message: String?) {
        // Null, empty or whitespace-only messages are dropped, so the debug log receives only real
        // text.
        if (!message.isNullOrBlank()) {
            Log.d("ProxyOnlyService", message)
        }
    }

    /**
     * No system proxy status is ever reported.
     */
    override fun getSystemProxyStatus(): SystemProxyStatus? = null

    /**
     * Requests to enable or disable the system proxy are accepted and ignored.
     */
    override fun setSystemProxyEnabled(enabled: Boolean) {
    }

    companion object {
        /**
         * Lower bound between a previous connection and a new start, in the same units as the
         * timestamps passed to computeRemainingDelay.
         */
        private const val MINIMUM_DELAY = 1500L

        fun selectReferencedOutbounds(config: RalsaVoConfig): List<Outbound> {
            // Tags are trimmed and blanks are dropped. With no route or no rules the set is empty,
            // and the method returns an empty list.
            val referencedTags = config.route?.rules
                ?.mapNotNull { it.outbound?.trim() }
                ?.filter { it.isNotBlank() }
                ?.toSet()
                .orEmpty()

            if (referencedTags.isEmpty()) {
                return emptyList()
            }

            val outboundsByTag = config.outbounds.orEmpty().associateBy { it.tag }
            // Keeps, in configured order, the outbounds whose tag a rule names, skipping any whose
            // type string equals its tag. For example, an outbound tagged "direct" with type
            // "direct" is left out even if a rule names it.
            return config.outbounds
                .orEmpty()
                .asSequence()
                .filter { !it.tag.isNullOrBlank() }
                .filter { it.tag in referencedTags }
                .filterNot { it.type == it.tag }
                .mapNotNull { outboundsByTag[it.tag] }
                .toList()
        }

        fun computeRemainingDelay(lastConnectedAt: Long, startedAt: Long): Long {
            // A non-positive timestamp means there was no earlier connection, so there is nothing
            // to wait for.
            if (lastConnectedAt <= 0L) {
                return 0L
            }

            val elapsed = startedAt - lastConnectedAt
            // Example: last 1000 and start 2000 give an elapsed time of 1000 and a wait of 500. An
            // elapsed time of 2000 gives -500, which is clamped to 0.
            return (MINIMUM_DELAY - elapsed).takeIf { it >= 0L } ?: 0L
        }

        fun parseImmediateTarget(selector: String): String? {
            val resolved = ComposeNodeLinker.resolve(selector, selector)
            // The prefix check ignores case, so "Immediate:" also passes; any other resolved value
            // yields null.
            if (!resolved.startsWith("immediate:", ignoreCase = true)) {
                return null
            }

            // Only the text after the last colon is kept: "immediate:a:b" gives "b", and a blank
            // remainder gives null.
            return resolved.substringAfterLast(':', resolved)
                .trim()
                .takeIf(String::isNotBlank)
        }

        fun migrateSettings(
            currentVersion: Int,
            settings: AppSettings
        ): AppSettings {
            // Steps run in ascending version order, each reading the output of the previous one,
            // so settings from version 0 pass through every step.
            var migrated = settings

            if (currentVersion < 2) {
                // Settings older than version 2 get TUN turned on regardless of the stored value.
                migrated = migrated.copy(
                    tunEnabled = true,
                )
            }

            if (currentVersion < 3) {
                val knownBadDomesticDns = listOf(
                    "https://dns.alidns.com/dns-query",
                    "https://1.1.1.1/dns-query",
                    "223.5.5.5",
                    "",
                )
                val knownBadRemoteDns = listOf(
                    "https://dns.google/dns-query",
                    "https://1.1.1.1/dns-query",
                    "8.8.8.8",
                    "1.1.1.1",
                    "",
                )

                var localDns = migrated.localDns
                var remoteDns = migrated.remoteDns

                // A match is replaced by one fixed endpoint. A value already equal to that
                // endpoint is rewritten to itself, so only the log line shows a change.
                if (knownBadDomesticDns.contains(migrated.localDns)) {
                    val newDomesticDns = "https://dns.alidns.com/dns-query"
                    Log.i(
                        "SettingsStore",
                        "Migrating localDns from '${migrated.localDns}' to '$newDomesticDns'",
                    )
                    localDns = newDomesticDns
                }
                if (knownBadRemoteDns.contains(migrated.remoteDns)) {
                    val newRemoteDns = "https://1.1.1.1/dns-query"
                    Log.i(
                        "SettingsStore",
                        "Migrating remoteDns from '${migrated.remoteDns}' to '$newRemoteDns'",
                    )
                    remoteDns = newRemoteDns
                }

                migrated = migrated.copy(
                    localDns = localDns,
                    remoteDns = remoteDns,
                )
            }

            if (currentVersion < 4) {
                // The legacy word "local" is matched in any letter case.
                if (migrated.localDns.equals("local", ignoreCase = true)) {
                    Log.i("SettingsStore", "Migrating legacy localDns to 'https://dns.alidns.com/dns-query'")
                    migrated = migrated.copy(localDns = "https://dns.alidns.com/dns-query")
                }
            }

            if (currentVersion < 5) {
                // Rules and groups without an outbound mode default to PROXY; those that already
                // have a mode are kept as they are.
                val migratedRules =
                    migrated.appRules.map { rule ->
                        if (rule.outboundMode == null) {
                            rule.copy(outboundMode = RuleSetOutboundMode.PROXY)
                        } else {
                            rule
                        }
                    }

                val migratedGroups =
                    migrated.appGroups.map { group ->
                        if (group.outboundMode == null) {
                            group.copy(outboundMode = RuleSetOutboundMode.PROXY)
                        } else {
                            group
                        }
                    }

                migrated =
                    migrated.copy(
                        appRules = migratedRules,
                        appGroups = migratedGroups,
                    )
            }

            if (currentVersion < 6) {
                // Only strict routing without auto routing is changed; every other combination is
                // left alone.
                if (migrated.strictRoute && !migrated.autoRoute) {
                    Log.i("SettingsStore", "Migrating legacy tun settings to enable autoRoute when strictRoute is enabled")
                    migrated = migrated.copy(autoRoute = true)
                }
            }

            // This check runs at every version. A missing or blank range is always restored, while
            // the single IPv4 range is widened with the IPv6 range only below version 7.
            val fakeIp = migrated.fakeIpRange.orEmpty().trim()
            if (fakeIp.isEmpty()) {
                Log.i("SettingsStore", "Recovering empty fakeIpRange to '198.18.0.0/15,fc00::/18'")
                migrated = migrated.copy(fakeIpRange = "198.18.0.0/15,fc00::/18")
            } else if (currentVersion < 7 && fakeIp == "198.18.0.0/15") {
                Log.i("SettingsStore", "Migrating legacy fakeIpRange to '198.18.0.0/15,fc00::/18'")
                migrated = migrated.copy(fakeIpRange = "198.18.0.0/15,fc00::/18")
            }

            // A failing lookup counts as unresolved and stores an empty address
            val resolvedTunAddress = runCatching { migrated.resolveTunAddress() }.getOrNull()
            // Below version 8 the resolved address is always stored. From version 8 on, a stored
            // address is kept unless resolution yields null.
            if (currentVersion < 8 || resolvedTunAddress == null) {
                migrated = migrated.copy(tunAddress = resolvedTunAddress ?: "")
            }

            return migrated
        }

        /**
         * Each call gives the new ScreenState a fresh random UUID string and passes null as its
         * last argument; the other arguments go through unchanged and in order.
         */
        fun createSession(
            context: Context?,
            profile: ProfileInfo,
            session: Bundle?,
            lifecycleOwner: o_2,
            messages: RuleQuery?,
        ): ScreenState =
            ScreenState(
                context,
                profile,
                session,
                lifecycleOwner,
                messages,
                UUID.randomUUID().toString(),
                null,
            )

        fun findMatchingEntry(
            target: String?,
            grantedMessages: Collection<String>,
        ): String? {
            // A null target is treated as empty text before normalizing.
            val normalizedTarget = TextNormalizer.normalizeText(target.orEmpty())
            if (normalizedTarget.isBlank()) {
                return null
            }

            // Each entry is normalized the same way as the target. The first equal one in the
            // collection's iteration order is returned as originally written, and no match gives
            // null.
            return grantedMessages.firstOrNull { entry ->
                TextNormalizer.normalizeText(entry) == normalizedTarget
            }
        }
    }
}
