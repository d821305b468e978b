/*
 * Supplies the concrete database. Each DAO is built by a DaoFactory on first use and then cached
 * by its lazy delegate. The open helper and invalidation tracker are created when asked for, and
 * the tracker covers the four tables profiles, active_state, node_latencies and settings. The
 * type-converter, auto-migration-spec and auto-migration queries all return empty collections, so
 * this class adds no converters or automatic migrations.
 */
package com.brivetia.ralsavo.database

import kotlin.reflect.KClass
import unnamed.DaoFactory
import unnamed.ItemState
import unnamed.NavigationEntry
import unnamed.VersionMigration

class AppDatabase_Impl : AppDatabase() {
    // DaoFactory's index selects which DAO it creates
    private val _profileDao: Lazy<Any?> = lazy(DaoFactory(this, 0))

    private val _activeStateDao: Lazy<Any?> = lazy(DaoFactory(this, 1))

    private val _nodeLatencyDao: Lazy<Any?> = lazy(DaoFactory(this, 2))

    private val _settingsDao: Lazy<Any?> = lazy(DaoFactory(this, 3))

    override fun createOpenHelper(): NavigationEntry {
        return DatabaseOpenHelper(this)
    }

    override fun createInvalidationTracker(): ItemState =
        ItemState(
            this,
            mutableMapOf(),
            mutableMapOf(),
            "profiles", "active_state", "node_latencies",
            "settings")

    override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>,
                List<KClass<*>>>()
        // Every DAO is registered with an empty list, meaning none of them needs a type converter.
        _typeConvertersMap.put(ProfileDao::class, emptyList())
        _typeConvertersMap.put(ActiveStateDao::class, emptyList())
        _typeConvertersMap.put(NodeLatencyDao::class, emptyList())
        _typeConvertersMap.put(SettingsDao::class, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<KClass<*>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<*>> = LinkedHashSet<KClass<*>>()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>
    ): List<VersionMigration> {
        val _autoMigrations: MutableList<VersionMigration> = ArrayList<VersionMigration>()
        return _autoMigrations
    }

    override fun clearAllTables() {
        super.performClear(false, "profiles", "active_state", "node_latencies", "settings")
    }

    /**
     * The lazy value is typed Any?, so this cast checks at call time that the factory made a
     * ProfileDao; a mismatch throws ClassCastException.
     */
    override fun getProfileDao(): ProfileDao = _profileDao.value as ProfileDao

    override fun getActiveStateDao(): ActiveStateDao = _activeStateDao.value as ActiveStateDao

    override fun getNodeLatencyDao(): NodeLatencyDao = _nodeLatencyDao.value as NodeLatencyDao

    override fun getSettingsDao(): SettingsDao = _settingsDao.value as SettingsDao
}
