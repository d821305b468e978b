/*
 * Maps each of the four DAO interfaces onto SQL over the profiles, active_state, node_latencies
 * and settings tables. Reads pass performSuspending a read-only flag with no transaction, resolve
 * their column indexes once and then step the rows. Writes ask for a writable transaction, bind
 * parameters by 1-based position and rely on INSERT OR REPLACE, so a row with an existing primary
 * key is overwritten.
 */
package com.brivetia.ralsavo.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.UpdateStatus
import unnamed.NodeLatencyEntity

// The DAO implementations Room's annotation processor would generate, written by hand: each call
// runs on one of the database's connections through Room's performSuspending, reading columns by name.

private fun SQLiteStatement.column(name: String): Int {
    // A linear scan that matches names exactly, so a renamed or missing column makes the whole
    // query throw instead of yielding defaults.
    for (i in 0 until getColumnCount()) {
        if (getColumnName(i) == name) return i
    }
    throw IllegalArgumentException("column '$name' does not exist")
}

/**
 * Used for the nullable TEXT columns, which are read as Kotlin null.
 */
private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

/**
 * The write-side counterpart: a null value is bound as SQL NULL.
 */
private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindText(index, value)

class ProfileDaoImpl(val database: RoomDatabase) : ProfileDao {
    // Rows with equal sortOrder come back in no guaranteed order.
    override suspend fun getAll(): List<ProfileEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM profiles ORDER BY sortOrder ASC").use { s ->
                val id = s.column("id"); val name = s.column("name"); val type = s.column("type")
                // Every index is looked up before the first step, and the loop below reuses them
                // for each row.
                val url = s.column("url"); val lastUpdated = s.column("lastUpdated"); val enabled = s.column("enabled")
                val interval = s.column("autoUpdateInterval"); val status = s.column("updateStatus")
                val expire = s.column("expireDate"); val total = s.column("totalTraffic"); val used = s.column("usedTraffic")
                val sortOrder = s.column("sortOrder"); val preResolve = s.column("dnsPreResolve")
                val dnsServer = s.column("dnsServer"); val dnsOverride = s.column("dnsOverride")
                val result = ArrayList<ProfileEntity>()
                // step() turns false once the rows run out, so an empty table yields an empty
                // list.
                while (s.step()) {
                    // An unknown stored type or updateStatus name falls back to Subscription or
                    // Idle instead of failing the read. The integer flags read as true when
                    // nonzero.
                    result.add(
                        ProfileEntity(
                            s.getText(id), s.getText(name),
                            runCatching { ProfileType.valueOf(s.getText(type)) }.getOrDefault(ProfileType.Subscription),
                            s.textOrNull(url), s.getLong(lastUpdated), s.getLong(enabled) != 0L, s.getLong(interval).toInt(),
                            runCatching { UpdateStatus.valueOf(s.getText(status)) }.getOrDefault(UpdateStatus.Idle),
                            s.getLong(expire), s.getLong(total), s.getLong(used), s.getLong(sortOrder).toInt(),
                            s.getLong(preResolve) != 0L, s.textOrNull(dnsServer), s.textOrNull(dnsOverride),
                        )
                    )
                }
                result
            }
        }

    // MAX over an empty table still returns one row holding NULL, which comes back as null. Stored
    // orders 0 and 3 give 3.
    override suspend fun getMaxSortOrder(): Int? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT MAX(sortOrder) FROM profiles").use { s ->
                if (s.step() && !s.isNull(0)) s.getLong(0).toInt() else null
            }
        }

    // A profile whose id already exists replaces the old row, so this also serves as an update.
    override suspend fun insert(profile: ProfileEntity) =
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO profiles (id, name, type, url, lastUpdated, enabled, autoUpdateInterval, " +
                    "updateStatus, expireDate, totalTraffic, usedTraffic, sortOrder, dnsPreResolve, dnsServer, dnsOverride) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            ).use { s ->
                s.bindText(1, profile.id)
                s.bindText(2, profile.name)
                // Enums are stored by name, so renaming a constant sends older rows to the
                // read-side fallback.
                s.bindText(3, profile.type.name)
                s.bindTextOrNull(4, profile.url)
                s.bindLong(5, profile.lastUpdated)
                // Booleans are stored as 1 or 0, matching the nonzero test in getAll.
                s.bindLong(6, if (profile.enabled) 1L else 0L)
                s.bindLong(7, profile.autoUpdateInterval.toLong())
                s.bindText(8, profile.updateStatus.name)
                s.bindLong(9, profile.expireDate)
                s.bindLong(10, profile.totalTraffic)
                s.bindLong(11, profile.usedTraffic)
                s.bindLong(12, profile.sortOrder.toLong())
                s.bindLong(13, if (profile.dnsPreResolve) 1L else 0L)
                s.bindTextOrNull(14, profile.dnsServer)
                s.bindTextOrNull(15, profile.dnsOverride)
                s.step()
            }
            // Unit makes the lambda's result match the interface's Unit return.
            Unit
        }

    // Deleting an id that is not present changes nothing.
    override suspend fun deleteById(id: String) =
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM profiles WHERE id = ?").use { s ->
                s.bindText(1, id)
                s.step()
            }
            Unit
        }
}

class ActiveStateDaoImpl(val database: RoomDatabase) : ActiveStateDao {
    override suspend fun get(): ActiveState? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM active_state WHERE id = 1").use { s ->
                val id = s.column("id"); val profile = s.column("activeProfileId"); val node = s.column("activeNodeId")
                // An empty table yields null; only the row with id 1 is ever read.
                if (s.step()) ActiveState(s.getLong(id).toInt(), s.textOrNull(profile), s.textOrNull(node)) else null
            }
        }

    /**
     * The row keyed by state.id, which defaults to 1, is replaced whole, so a null profile or node
     * id clears it.
     */
    override suspend fun save(state: ActiveState) =
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO active_state (id, activeProfileId, activeNodeId) VALUES (?, ?, ?)").use { s ->
                s.bindLong(1, state.id.toLong())
                s.bindTextOrNull(2, state.activeProfileId)
                s.bindTextOrNull(3, state.activeNodeId)
                s.step()
            }
            Unit
        }
}

class NodeLatencyDaoImpl(val database: RoomDatabase) : NodeLatencyDao {
    override suspend fun getAll(): List<NodeLatencyEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM node_latencies").use { s ->
                val node = s.column("nodeId"); val latency = s.column("latencyMs"); val testedAt = s.column("testedAt")
                val result = ArrayList<NodeLatencyEntity>()
                // No ORDER BY is used, so callers get rows in whatever order SQLite returns them.
                while (s.step()) result.add(NodeLatencyEntity(s.getText(node), s.getLong(latency), s.getLong(testedAt)))
                result
            }
        }

    /**
     * The key is nodeId: a new test result for a node overwrites its previous latency and
     * testedAt.
     */
    override suspend fun upsert(latency: NodeLatencyEntity) =
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO node_latencies (nodeId, latencyMs, testedAt) VALUES (?, ?, ?)").use { s ->
                s.bindText(1, latency.nodeId)
                s.bindLong(2, latency.latencyMs)
                s.bindLong(3, latency.testedAt)
                s.step()
            }
            Unit
        }

    /**
     * One prepared statement serves every id. An empty list runs no delete, and all the deletes
     * share one transaction.
     */
    override suspend fun deleteByNodeIds(nodeIds: List<String>) =
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM node_latencies WHERE nodeId = ?").use { s ->
                for (id in nodeIds) {
                    s.bindText(1, id)
                    s.step()
                    // reset() lets the same statement be bound and stepped again for the next id.
                    s.reset()
                }
            }
            Unit
        }

    /**
     * Clears every stored latency in one statement.
     */
    override suspend fun deleteAll() =
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM node_latencies").use { it.step() }
            Unit
        }
}

class SettingsDaoImpl(val database: RoomDatabase) : SettingsDao {
    override suspend fun get(): SettingsRow? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM settings WHERE id = 1").use { s ->
                val id = s.column("id"); val version = s.column("version")
                val data = s.column("data"); val updatedAt = s.column("updatedAt")
                // The constructor order (id, version, updatedAt, data) differs from the column
                // lookup order, so arguments must follow SettingsRow's declaration.
                if (s.step()) SettingsRow(s.getLong(id).toInt(), s.getLong(version).toInt(), s.getLong(updatedAt), s.getText(data)) else null
            }
        }

    /**
     * EXISTS always returns exactly one row holding 0 or 1.
     */
    override suspend fun exists(): Boolean =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT EXISTS(SELECT 1 FROM settings WHERE id = 1)").use { s ->
                s.step() && s.getLong(0).toInt() != 0
            }
        }

    /**
     * Replaces the row with row.id, which defaults to 1.
     */
    override suspend fun save(row: SettingsRow) =
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO settings (id, version, data, updatedAt) VALUES (?, ?, ?, ?)").use { s ->
                s.bindLong(1, row.id.toLong())
                s.bindLong(2, row.version.toLong())
                s.bindText(3, row.data)
                s.bindLong(4, row.updatedAt)
                s.step()
            }
            Unit
        }

    /**
     * Removes every settings row, not only id 1, so a later get() returns null and exists()
     * returns false.
     */
    override suspend fun deleteAll() =
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM settings").use { it.step() }
            Unit
        }
}
