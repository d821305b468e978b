/*
 * A single function object whose kind number picks one of thirty unrelated one-argument
 * operations. These include reading fields, writing preference flags, packing and unpacking pairs
 * of floats, running fixed SQL against a QueryDatabase, logging, rewriting
 * DataPlaneReadinessSnapshot values and computing text deletions around a cursor. Each branch
 * casts its argument to the type it expects, so an argument of the wrong type throws. Kinds 0 to
 * 28 have their own branch, and any other kind, negative ones included, falls to the last branch.
 * Apart from kind, an instance holds no state.
 */
package unnamed

import android.content.res.Resources
import android.net.Network
import android.util.Log
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.room.util.getColumnIndexOrThrow
import com.brivetia.ralsavo.core.RalsaVoCore
import com.brivetia.ralsavo.core.TestPlatformInterface
import com.brivetia.ralsavo.database.SettingsRow
import com.brivetia.ralsavo.ipc.DataPlaneReadinessSnapshot
import com.brivetia.ralsavo.ipc.DataPlaneStatus
import com.brivetia.ralsavo.ipc.RalsaVoIpcService
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.model.DnsServer
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.service.RalsaVoService

class DispatchLambda3(val kind: Int) : (Any?) -> Any? {

    // The service-bound variant always clears the cached network.
    constructor(service: RalsaVoService) : this(14)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val profile = p1 as ProfileUi
                return profile.id
            }
            1 -> {
                // Stores Unit under markerKey, so the key's presence, not its value, is what gets
                // recorded.
                val edit = p1 as SemanticsPropertyReceiver
                edit[PreferenceKeys.markerKey] = Unit
                return Unit
            }
            2 -> {
                val offset = p1 as OffsetFormatter
                val packed = offset.packedValue
                val result: Vec2
                // The mask clears the top bit of each 32-bit half, so the fixed pattern matches
                // whatever those two bits were. On a match, the shared fallback is returned
                // instead of decoding the halves.
                if ((packed and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L) {
                    // The high 32 bits hold x and the low 32 bits hold y as raw float bits; for
                    // example, 0x3F80000040000000 gives Vec2(1.0, 2.0).
                    val x = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
                    val y = java.lang.Float.intBitsToFloat(((offset.packedValue and 0xFFFFFFFFL).toInt()))
                    result = Vec2(x, y)
                } else {
                    result = ZeroVec2Holder.fallback
                }
                return result
            }
            3 -> {
                val vec2 = p1 as Vec2
                // This is the inverse of kind 2. Masking y's bits with 0xFFFFFFFF stops a negative
                // y, which toLong sign-extends, from filling the upper half that holds x. For y =
                // -1.0 the low half is 0xBF800000 and x's half is left untouched.
                val packedLong = (vec2.x.toRawBits().toLong() shl 32) or
                    (vec2.y.toRawBits().toLong() and 0xFFFFFFFFL)

                return OffsetFormatter(packedLong)
            }
            4 -> {
                val db = p1 as QueryDatabase
                // Deletes every settings row; the finally closes the statement even when step
                // throws.
                val statement = db.compileStatement("DELETE FROM settings")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }

                return Unit
            }
            5 -> {
                val db = p1 as QueryDatabase
                // EXISTS yields one row holding 1 or 0, so the result is true only when step
                // returns a row whose value is non-zero; no row leaves it false.
                val statement = db.compileStatement("SELECT EXISTS(SELECT 1 FROM settings WHERE id = 1)")
                var result = false

                try {
                    val hasRow = statement.step()
                    result = hasRow && (statement.getLong(0).toInt() != 0)
                } finally {
                    statement.close()
                }

                return result
            }
            6 -> {
                val db = p1 as QueryDatabase
                val statement = db.compileStatement("SELECT * FROM settings WHERE id = 1")

                try {
                    // Column positions are looked up by name before stepping, so the reads below
                    // do not depend on the table's column order.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val dataIndex = getColumnIndexOrThrow(statement, "data")
                    val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")

                    // Only one row is read, since the query matches id 1, and no row gives null.
                    // SettingsRow takes updatedAt before data.
                    return if (statement.step()) {
                        val id = statement.getLong(idIndex).toInt()
                        val version = statement.getLong(versionIndex).toInt()
                        val data = statement.getString(dataIndex)
                        val updatedAt = statement.getLong(updatedAtIndex)

                        SettingsRow(id, version, updatedAt, data)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            7 -> {
                Log.d("RalsaVoApp", "Underlying network updated: ${p1 as Network?}")
                return Unit
            }
            8 -> {
                Log.d(RalsaVoService.TAG, "Async rule set update: " + p1 as String?)
                return Unit
            }
            9 -> {
                return RalsaVoCore.formatDnsServer(p1 as DnsServer)
            }
            10 -> {
                return RalsaVoCore.formatOutbound(p1 as Outbound)
            }
            11 -> {
                val snapshot = p1 as DataPlaneReadinessSnapshot
                return snapshot
            }
            12 -> {
                val snapshot = p1 as DataPlaneReadinessSnapshot
                return snapshot
            }
            13 -> {
                return RalsaVoIpcService.mapRuntimeState(p1 as VpnStateStore.RuntimeStateSnapshot)
            }
            14 -> {
                // The cast still rejects an argument that is not a Network. Apart from that the
                // argument is ignored, and the shared reference is always cleared.
                p1 as Network?
                NetworkCache.networkRef.set(null)
                return Unit
            }
            15 -> {
                val snapshot = p1 as DataPlaneReadinessSnapshot
                // The first copy marks the snapshot as waiting on a selector. The second copy then
                // derives status from that updated copy, so resolveVpnStatus sees the new flags
                // and error rather than the input's.
                return snapshot.copy(
                    coreReady = true,
                    selectorReady = false,
                    recoveryActive = false,
                    lastReadinessReason = "selector_pending"
                ).let { pending ->
                    pending.copy(
                        status = pending.resolveVpnStatus(false)
                    )
                }
            }
            16 -> {
                val snapshot = p1 as DataPlaneReadinessSnapshot
                // Builds a fresh snapshot that keeps only the service instance id, so every other
                // field of the input is dropped before the stop reason is set.
                var nextSnapshot = DataPlaneReadinessSnapshot.createSnapshot(snapshot.serviceInstanceId)
                nextSnapshot = nextSnapshot.copy(
                    lastReadinessReason = "service_stopped"
                )
                return nextSnapshot
            }
            17 -> {
                val snapshot = p1 as DataPlaneReadinessSnapshot
                // Forces FAILED_BLOCKED and clears the three flags, keeping the rest of the input
                // snapshot.
                val blockedSnapshot =
                    snapshot.copy(
                        status = DataPlaneStatus.FAILED_BLOCKED,
                        coreReady = false,
                        selectorReady = false,
                        recoveryActive = false,
                        lastReadinessReason = "process_reclaim_requires_lockdown"
                    )
                return blockedSnapshot
            }
            18 -> {
                // Kinds 18, 19, 20 and 22 only check the argument's type and return Unit; the
                // nullable casts accept null.
                val scope = p1 as SemanticsPropertyReceiver?
                return Unit
            }
            19 -> {
                val drawScope = p1 as DrawScope?
                return Unit
            }
            20 -> {
                val label = p1 as String
                return Unit
            }
            21 -> {
                val edit = p1 as SemanticsPropertyReceiver
                edit[PreferenceKeys.flagKey] = true
                return Unit
            }
            22 -> {
                val scope = p1 as EmptyStateHolder?
                return Unit
            }
            23 -> {
                val configuration = p1 as Resources
                // The Resources argument is type-checked and ignored, and this kind always answers
                // true.
                return true
            }
            24 -> {
                val db = p1 as QueryDatabase
                // Collects each distinct id in the order the statement returns rows. No rows give
                // an empty list, and the statement is closed either way.
                val statement = db.compileStatement("SELECT DISTINCT work_spec_id FROM SystemIdInfo")

                val result = ArrayList<String>()

                try {
                    while (statement.step()) {
                        val value = statement.getString(0)
                        result.add(value)
                    }
                } finally {
                    statement.close()
                }

                return result
            }
            25 -> {
                val signal = p1 as Int?
                return TestPlatformInterface.mapValue(signal)
            }
            26 -> {
                val query = p1 as SelectionQuery
                val text = query.content.text
                // The low 32 bits of selection are the cursor offset. At offset zero or below
                // there is nothing before the cursor, and the result is null.
                val endIndex = (query.selection and 0xFFFFFFFFL).toInt()
                val cutIndex = if (endIndex > 0) {
                    val breaker = IconCache.breakFinder()
                    val limit = endIndex

                    // Without a break finder this steps back one code point. With one, it asks for
                    // the break preceding limit - 1 and falls back to one code point when the
                    // answer is negative. For example, with text "ab", offset 2 and no finder,
                    // offsetByCodePoints gives 1.
                    val rawIndex =
                        if (breaker == null) {
                            if (limit > 0) {
                                Character.offsetByCodePoints(text, limit, -1)
                            } else {
                                -1
                            }
                        } else {
                            val glyphIndex = breaker.findPrecedingBreak(text, limit - 1)
                            if (glyphIndex >= 0) {
                                glyphIndex
                            } else if (limit > 0) {
                                Character.offsetByCodePoints(text, limit, -1)
                            } else {
                                -1
                            }
                        }

                    rawIndex
                } else {
                    -1
                }

                return if (cutIndex == -1) {
                    null
                } else {
                    // The number of characters to delete before the cursor is the cursor offset
                    // minus the break index; in the "ab" example that is 2 - 1 = 1, with none
                    // deleted after.
                    DeleteSurroundingTextCommand(
                        (query.selection and 0xFFFFFFFFL).toInt() - cutIndex,
                        0
                    )
                }
            }
            27 -> {
                val query = p1 as SelectionQuery
                val text = query.content.text
                val endIndex = (query.selection and 0xFFFFFFFFL).toInt()
                // A result of -1 means no break follows the cursor, and the branch returns null.
                // Otherwise, for cursor 1 and break 3, two characters after the cursor are
                // deleted.
                val cutIndex = IconCache.findFollowingBreak(endIndex, text)
                val cutLength =
                    if (cutIndex == -1) {
                        0
                    } else {
                        cutIndex - (query.selection and 0xFFFFFFFFL).toInt()
                    }

                return if (cutIndex == -1) {
                    null
                } else {
                    DeleteSurroundingTextCommand(0, cutLength)
                }
            }
            28 -> {
                val query = p1 as SelectionQuery
                // A null boundary ends the branch with null. Otherwise the span from that boundary
                // up to the cursor is deleted; for example, boundary 2 and cursor 5 delete three
                // characters before the cursor.
                val index =
                    query.previousBoundary()
                        ?: return null

                val start = index.toInt()
                val end =
                    (query.selection and 0xFFFFFFFFL).toInt() -
                        start

                return DeleteSurroundingTextCommand(end, 0)
            }
            else -> {
                val query = p1 as SelectionQuery
                // Mirrors kind 28 on the other side of the cursor: with cursor 4 and next boundary
                // 7, three characters after the cursor are deleted, and a null boundary yields
                // null.
                val index =
                    query.nextBoundary()
                        ?: return null

                val start = (query.selection and 0xFFFFFFFFL).toInt()
                val end = index.toInt()

                return DeleteSurroundingTextCommand(0, end - start)
            }
        }
    }
}
