/*
 * One function object whose behavior is chosen by v at construction. invoke casts its argument to
 * the type that branch expects, so a wrong type throws ClassCastException. Depending on v, it
 * picks an input type from a device feature, forwards preference changes, configures command
 * client options, evaluates small predicates and formats, finds the nearest view model store owner
 * tag, or passes the argument to repository mapping and message callbacks. Branches with nothing
 * to return give Unit.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewParent
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.SubscriptionUpdateStage
import com.brivetia.ralsavo.model.UpdateStatus
import com.brivetia.ralsavo.repository.RuntimeNodeRef
import com.brivetia.ralsavo.repository.mapByte
import com.brivetia.ralsavo.repository.mapNode
import com.brivetia.ralsavo.repository.mapOutbound
import com.brivetia.ralsavo.repository.mapProfile
import com.brivetia.ralsavo.repository.mapText
import com.brivetia.ralsavo.repository.onDetailText
import com.brivetia.ralsavo.repository.onProgressMessage
import com.brivetia.ralsavo.repository.onStatusText
import com.brivetia.ralsavo.repository.onSubscriptionDetail
import com.brivetia.ralsavo.repository.onSubscriptionMessage
import com.brivetia.ralsavo.repository.onSubscriptionStage
import io.raybox.raybox.CommandClientOptions

class MultiLambda(val v: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (v) {
        0 -> {
            val scope = p1 as LocalAccessScope
            val context = LocalReads.currentValueOf(scope, PlatformLocals.localContext) as Context
            // Devices without the leanback feature, which Android sets for TV devices, get touch
            // input; devices that have it get LeanbackInputType.Default.
            if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                InputType.Touch
            } else {
                LeanbackInputType.Default
            }
        }

        1 -> {
            PrefChanges.onChange(p1 as PrefChange, 0)
            Unit
        }

        2 -> {
            // Only checks the argument type and returns Unit; branches 6, 18, 21 and 26 do the
            // same for their types.
            p1 as PrefChange
            Unit
        }

        3 -> {
            p1 as Instant
            throw ClassCastException()
        }

        4 -> {
            p1 as Instant
            throw ClassCastException()
        }

        5 -> {
            PrefChanges.onChange(p1 as PrefChange, 1)
            Unit
        }

        6 -> {
            p1 as PrefsPublicFields
            Unit
        }

        7 -> {
            (p1 as CommandClientOptions).apply {
                addCommand(1)
                // The interval is the millisecond count times 1,000,000, so 3000 becomes
                // 3,000,000,000; branches 8 and 9 use 500 and 1000 with commands 2 and 4.
                statusInterval = 3000 * 1000000L
            }
            Unit
        }

        8 -> {
            (p1 as CommandClientOptions).apply {
                addCommand(2)
                statusInterval = 500 * 1000000L
            }
            Unit
        }

        9 -> {
            (p1 as CommandClientOptions).apply {
                addCommand(4)
                statusInterval = 1000 * 1000000L
            }
            Unit
        }

        // True for every event code except 2.
        10 -> {
            (p1 as ConnectionEvent).code != 2
        }

        11 -> {
            // A node named hk with id 1 formats as "hk/1".
            with(p1 as RuntimeNodeRef) { "$nodeName/$nodeId" }
        }

        12 -> {
            (p1 as EnumName).name.lowercase()
        }

        13 -> {
            // Accepts any String and always returns true.
            p1 as String
            true
        }

        14 -> {
            val scope = p1 as LocalAccessScope
            var view: View? = (LocalReads.currentValueOf(scope, ViewLocals.localHost) as HostViewRef).view
            var owner: Any? = null
            // Walk up the view tree until a view model store owner tag is found
            while (view != null) {
                val tag = view.getTag(R.id.view_tree_view_model_store_owner)
                if (tag != null) {
                    owner = tag
                    break
                }
                // The search starts at the host view itself and stops when a parent is not a View,
                // returning null if no view on the way carries the tag.
                val parent: ViewParent? = ViewParents.parentOf(view)
                view = if (parent is View) parent else null
            }
            owner
        }

        15 -> {
            onSubscriptionMessage(p1 as String)
        }

        16 -> {
            onSubscriptionStage(p1 as SubscriptionUpdateStage)
        }

        17 -> {
            onSubscriptionDetail(p1 as String)
        }

        18 -> {
            p1 as String
            Unit
        }

        19 -> {
            onProgressMessage(p1 as String)
        }

        20 -> {
            mapProfile(p1 as ProfileUi)
        }

        21 -> {
            p1 as String
            Unit
        }

        22 -> {
            (p1 as ProfileUi).let {
                // A profile that is not Updating becomes Idle, and its stage is kept only when it
                // is DnsBackground, otherwise it is set to null. An Updating profile is returned
                // as the same instance.
                if (it.updateStatus != UpdateStatus.Updating) {
                    it.copy(
                        updateStatus = UpdateStatus.Idle,
                        updateStage = if (it.updateStage == SubscriptionUpdateStage.DnsBackground) it.updateStage else null
                    )
                } else {
                    it
                }
            }
        }

        23 -> {
            onStatusText(p1 as String)
        }

        24 -> {
            onDetailText(p1 as String)
        }

        25 -> {
            mapNode(p1 as NodeUi)
        }

        26 -> {
            p1 as String
            Unit
        }

        27 -> {
            mapOutbound(p1 as Outbound)
        }

        28 -> {
            mapByte(p1 as Byte)
        }

        else -> {
            // Every v above 28, or below 0, falls through to mapText, so its argument must be a
            // String.
            mapText(p1 as String)
        }
    }
}
