/*
 * Picks one small single-argument function by caseId, so one class can act as a filter, key
 * selector, ranking score or transform wherever an (Any) -> Any? is expected. Each case casts its
 * argument to the type it needs, so the wrong type throws ClassCastException. Results are Unit,
 * Booleans, Ints, keys, strings or modified ProfileUi copies.
 */
package app.config

import android.util.Log
import app.proxyonly.QuarantinedNode
import app.ui2.EnhancedApp
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.model.SubscriptionUpdateStage
import com.brivetia.ralsavo.model.UpdateStatus
import java.util.regex.Pattern

class RuleMapper(val caseId: Int) : (Any) -> Any? {

    /**
     * Any RuleSetSorter yields case 5, the outbound-mode ranking, and the sorter itself is not
     * kept.
     */
    constructor(sorter: RuleSetSorter) : this(5)

    override operator fun invoke(p1: Any): Any? = when (caseId) {
        0 -> {
            p1 as String
            Unit
        }
        1 -> {
            p1 as SubscriptionUpdateStage
            Unit
        }
        2 -> {
            val value = p1 as String
            a5.a_2.f(value, value)
        }
        3 -> {
            val line = p1 as String
            // A non-empty line passes unless either U check, against "#" or "//", returns true.
            line.length > 0 && !u8.q_2.U(line, "#", false) && !u8.q_2.U(line, "//", false)
        }
        4 -> {
            val ruleSet = p1 as RuleSet
            // Branch order matters: "geolocation-!cn" scores 200 before the "-!cn" check could
            // give it 198, and the regex accepts "geoip-us" for 100 but not "geoip-usa" or
            // "geosite-US", which fall to 0.
            when {
                ruleSet.tag == "geolocation-!cn" -> 200
                ruleSet.tag == "geolocation-cn" -> 199
                ruleSet.tag == "!cn" || u8.q_2.O(ruleSet.tag, "-!cn") -> 198
                Pattern.compile("^geo(site|ip)-[a-z]{2}\$").matcher(ruleSet.tag).matches() -> 100
                else -> 0
            }
        }
        5 -> {
            val rule = p1 as RuleSet
            // A null outboundMode ranks as PROXY; the switch-map entry at the mode's ordinal picks
            // the score, and an unmatched entry calls m1.n_2.y() and yields null.
            when (y_2.`$SwitchMap$com$kunk$ralsavo$model$RuleSetOutboundMode`[(rule.outboundMode ?: RuleSetOutboundMode.PROXY).ordinal]) {
                1 -> 2
                2 -> 3
                3, 5 -> 1
                4 -> 0
                else -> {
                    m1.n_2.y()
                    null
                }
            }
        }
        6 -> {
            val entry = p1 as OutboundHolder
            val key = entry.key
            key
        }
        7 -> {
            val cid = p1 as String
            Unit
        }
        8 -> {
            val value = p1 as String
            a5.a_2.f(value, value)
        }
        9 -> {
            val line = p1 as String
            line.length > 0 && !u8.q_2.U(line, "#", false) && !u8.q_2.U(line, "//", false)
        }
        10 -> {
            val profile = p1 as ProfileUi
            // Starts a refresh by setting status Updating at the Requesting stage through copy.
            profile.copy(
                updateStatus = UpdateStatus.Updating,
                updateStage = SubscriptionUpdateStage.Requesting
            )
        }
        11 -> {
            val profile = p1 as ProfileUi
            // A profile still Updating is returned as is; otherwise it goes Idle and keeps its
            // stage only when that stage is background, so a non-background stage becomes null.
            if (profile.updateStatus == UpdateStatus.Updating) profile else {
                val updateStage = profile.updateStage
                val stageToPreserve = 
                    if (updateStage != null && updateStage.isBackground) updateStage else null
                profile.copy(
                    updateStatus = UpdateStatus.Idle,
                    updateStage = stageToPreserve
                )
            }
        }
        12 -> {
            // Gives "key: value"; a null or non-String key or value throws at the cast.
            val entry = p1 as Map.Entry<Any?, Any?>
            "${entry.key as String}: ${entry.value as String}"
        }
        13 -> {
            val entry = p1 as Map.Entry<Any?, Any?>
            Pair(
                u8.j.C0(entry.key as String).toString(),
                u8.j.C0(entry.value as String).toString()
            )
        }
        14 -> {
            val (k, v) = p1 as Pair<String, String>
            // Drops pairs where either side is empty, so ("a", "") fails.
            k.length > 0 && v.length > 0
        }
        15 -> {
            // The value must be a Number, and toInt truncates, so 2.9 becomes 2.
            val entry = p1 as Map.Entry<Any?, Any?>
            Pair(
                u8.j.C0(entry.key as String).toString(),
                (entry.value as Number).toInt()
            )
        }
        16 -> {
            // Joins tag and expiry with '|', so tag "n1" expiring at 5000 gives "n1|5000".
            val entry = p1 as QuarantinedNode
            "${entry.tag}|${entry.expiresAtMs}"
        }
        17 -> {
            val ruleSet = p1 as String
            Log.d("RalsaVoService", "Async rule set update: $ruleSet")
            Unit
        }
        18 -> {
            val outbound = p1 as Outbound
            outbound.type == "selector"
        }
        19 -> {
            val outbound = p1 as Outbound
            u8.q_2.P(outbound.tag, "PROXY", true)
        }
        20 -> {
            val friendlyName = p1 as String
            Unit
        }
        21 -> {
            val assetName = p1 as String;
            !u8.j.h0(assetName)
        }
        22 -> {
            val name = p1 as String;
            !u8.j.h0(name)
        }
        23 -> {
            val p = p1 as ProfileUi
            p.id
        }
        24 -> {
            val app = p1 as EnhancedApp
            app.packageName
        }
        25 -> {
            val app = p1 as EnhancedApp
            app.packageName
        }
        26 -> {
            val app = p1 as EnhancedApp
            app.packageName
        }
        27 -> {
            p1 as r.m_2
            val transform = n0.c_2.R(
                r.a0_2.d(s.e_2.m(400, 0, null, 6), 2),
                r.a0_2.e(s.e_2.m(400, 0, null, 6), 2)
            )
            transform.d = r.q0_2(false)
            transform
        }
        28 -> {
            val group = p1 as NodeUi
            group.id
        }
        else -> {
            // Any caseId above 28 or below 0 reads the argument as a NodeUi and returns its id.
            val ui = p1 as NodeUi
            ui.id
        }
    }
}
