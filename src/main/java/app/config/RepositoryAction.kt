/*
 * Binds all fifteen columns of one ProfileEntity to a single INSERT OR REPLACE statement and steps
 * it once on the connection the caller passes in. A stored row with the same id is replaced
 * instead of gaining a duplicate.
 */
package app.config

import androidx.sqlite.SQLiteConnection
import com.brivetia.ralsavo.database.ProfileDao
import com.brivetia.ralsavo.database.ProfileEntity

/**
 * A write on a connection of the profile database; kind 16: the profile [entity] stored (a row with
 * its id replaced).
 */
class RepositoryAction(
    @Suppress("UNUSED_PARAMETER") dao: ProfileDao,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val entity: ProfileEntity,
) : l8.c_2<Any?, Any?> {
    /**
     * p1 must be a SQLiteConnection. The statement is closed by use even when a bind or the step
     * throws, and the result is always Unit.
     */
    override fun k(p1: Any?): Any? {
        (p1 as SQLiteConnection).prepare(
            "INSERT OR REPLACE INTO profiles (id, name, type, url, lastUpdated, enabled, autoUpdateInterval, " +
                "updateStatus, expireDate, totalTraffic, usedTraffic, sortOrder, dnsPreResolve, dnsServer, dnsOverride) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
        ).use { s ->
            s.bindText(1, entity.id)
            s.bindText(2, entity.name)
            // Enums are stored as their names, not their ordinals; updateStatus at 8 is stored the
            // same way.
            s.bindText(3, entity.type.name)
            // Nullable text binds SQL NULL rather than a string, here and for dnsServer and
            // dnsOverride.
            if (entity.url == null) s.bindNull(4) else s.bindText(4, entity.url)
            s.bindLong(5, entity.lastUpdated)
            // Booleans are stored as 1 or 0, as is dnsPreResolve at 13.
            s.bindLong(6, if (entity.enabled) 1L else 0L)
            s.bindLong(7, entity.autoUpdateInterval.toLong())
            s.bindText(8, entity.updateStatus.name)
            s.bindLong(9, entity.expireDate)
            s.bindLong(10, entity.totalTraffic)
            s.bindLong(11, entity.usedTraffic)
            s.bindLong(12, entity.sortOrder.toLong())
            s.bindLong(13, if (entity.dnsPreResolve) 1L else 0L)
            if (entity.dnsServer == null) s.bindNull(14) else s.bindText(14, entity.dnsServer)
            if (entity.dnsOverride == null) s.bindNull(15) else s.bindText(15, entity.dnsOverride)
            s.step()
        }
        return Unit
    }
}
