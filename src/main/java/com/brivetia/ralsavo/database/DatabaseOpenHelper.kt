package com.brivetia.ralsavo.database

import androidx.sqlite.SQLiteConnection
import unnamed.EntryHandle
import unnamed.NavigationEntry

/**
 * The open delegate Room's code generator writes into AppDatabase_Impl: creates and drops the version 8 tables,
 * checks them when the database opens, and starts the invalidation tracker on each opened connection.
 */
class DatabaseOpenHelper(private val database: AppDatabase_Impl) :
    NavigationEntry(Schema.VERSION, IDENTITY_HASH, LEGACY_IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) = Schema.createAll(connection)

    override fun dropAllTables(connection: SQLiteConnection) = Schema.dropAll(connection)

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) = database.initInvalidationTracker(connection)

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): EntryHandle {
        val problem = Schema.validate(connection)
        return EntryHandle(problem == null, problem)
    }

    companion object {
        // Room stores the hash in room_master_table and refuses a database whose hash differs: it names the schema.
        const val IDENTITY_HASH = "ralsavo-schema-8-profiles-active_state-node_latencies-settings"
        const val LEGACY_IDENTITY_HASH = IDENTITY_HASH
    }
}
