package com.brivetia.ralsavo.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The schema of version 8: the four tables and their columns, as Room's generated open delegate and the
 * migrations create them.
 */
internal object Schema {
    const val VERSION = 8

    class Column(val name: String, val definition: String, val addDefault: String?)

    class Table(val name: String, val primaryKey: String, val columns: List<Column>) {
        val createSql: String
            get() = "CREATE TABLE IF NOT EXISTS `$name` (" +
                columns.joinToString(", ") { "`${it.name}` ${it.definition}" } +
                ", PRIMARY KEY(`$primaryKey`))"
    }

    private fun text(name: String) = Column(name, "TEXT NOT NULL", "''")
    private fun nullableText(name: String) = Column(name, "TEXT", null)
    private fun integer(name: String) = Column(name, "INTEGER NOT NULL", "0")

    val tables = listOf(
        Table(
            "profiles", "id",
            listOf(
                text("id"), text("name"), text("type"), nullableText("url"), integer("lastUpdated"),
                integer("enabled"), integer("autoUpdateInterval"), text("updateStatus"), integer("expireDate"),
                integer("totalTraffic"), integer("usedTraffic"), integer("sortOrder"), integer("dnsPreResolve"),
                nullableText("dnsServer"), nullableText("dnsOverride"),
            ),
        ),
        Table("active_state", "id", listOf(integer("id"), nullableText("activeProfileId"), nullableText("activeNodeId"))),
        Table("node_latencies", "nodeId", listOf(text("nodeId"), integer("latencyMs"), integer("testedAt"))),
        Table("settings", "id", listOf(integer("id"), integer("version"), text("data"), integer("updatedAt"))),
    )

    fun createAll(connection: SQLiteConnection) {
        for (table in tables) connection.execSQL(table.createSql)
    }

    fun dropAll(connection: SQLiteConnection) {
        for (table in tables) connection.execSQL("DROP TABLE IF EXISTS `${table.name}`")
    }

    /** The names of the columns [table] has in the database; empty when the table does not exist. */
    fun existingColumns(connection: SQLiteConnection, table: String): Set<String> =
        connection.prepare("PRAGMA table_info(`$table`)").use { s ->
            val nameIndex = (0 until s.getColumnCount()).first { s.getColumnName(it) == "name" }
            buildSet { while (s.step()) add(s.getText(nameIndex)) }
        }

    /**
     * Brings an older database to this schema: creates the tables it lacks and adds the columns missing from the
     * ones it has (NOT NULL columns with an empty or zero default), keeping every row.
     */
    fun upgrade(connection: SQLiteConnection) {
        for (table in tables) {
            val existing = existingColumns(connection, table.name)
            if (existing.isEmpty()) {
                connection.execSQL(table.createSql)
                continue
            }
            for (column in table.columns) {
                if (column.name in existing) continue
                val default = column.addDefault?.let { " DEFAULT $it" } ?: ""
                connection.execSQL("ALTER TABLE `${table.name}` ADD COLUMN `${column.name}` ${column.definition}$default")
            }
        }
    }

    /** Null when every table has its columns, else what is missing. */
    fun validate(connection: SQLiteConnection): String? {
        val missing = tables.mapNotNull { table ->
            val existing = existingColumns(connection, table.name)
            val absent = table.columns.map { it.name }.filter { it !in existing }
            if (absent.isEmpty()) null else "${table.name}(${absent.joinToString()})"
        }
        return if (missing.isEmpty()) null else "Missing columns: " + missing.joinToString("; ")
    }
}
