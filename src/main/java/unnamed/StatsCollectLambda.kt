/*
 * Collects the owner's counter flow with one collector that gets three fresh integer cells and the
 * owner.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal suspend fun statsCollect(owner: StatsViewModel) {
    val bookmarkCount = Ref.IntRef()
    val pendingInvites = Ref.IntRef()
    val sharedLists = Ref.IntRef()
    owner.counterSource.observe().collect(CounterCollector(bookmarkCount, pendingInvites, sharedLists, owner))
}
