/*
 * Declares the database with four DAO accessors and, in its companion, a shared instance slot and
 * one-step schema migrations.
 */
package com.brivetia.ralsavo.database

import unnamed.BaseDatabase
import unnamed.IconPainter
import unnamed.VersionMigration

abstract class AppDatabase : BaseDatabase() {
    abstract fun getProfileDao(): ProfileDao
    abstract fun getActiveStateDao(): ActiveStateDao
    abstract fun getNodeLatencyDao(): NodeLatencyDao
    abstract fun getSettingsDao(): SettingsDao

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: AppDatabase? = null
        @JvmField
        val latestSpec = IconPainter(18)

        /**
         * Each migration advances the schema by exactly one version, forming an unbroken chain
         * from 1 to 8, so a database at any of those versions can be upgraded stepwise.
         */
        @JvmField
        val MIGRATION_1_2 = VersionMigration(1, 2, 10)
        @JvmField
        val MIGRATION_2_3 = VersionMigration(2, 3, 11)
        @JvmField
        val MIGRATION_3_4 = VersionMigration(3, 4, 12)
        @JvmField
        val MIGRATION_4_5 = VersionMigration(4, 5, 13)
        @JvmField
        val MIGRATION_5_6 = VersionMigration(5, 6, 14)
        @JvmField
        val MIGRATION_6_7 = VersionMigration(6, 7, 15)
        @JvmField
        val MIGRATION_7_8 = VersionMigration(7, 8, 16)

    }
}
