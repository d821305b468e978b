package com.brivetia.ralsavo.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

const val DATABASE_NAME = "ralsavo.db"

/** The app's one database (`ralsavo.db`), opened on first use with the migrations from version 1. */
fun AppDatabase.Companion.getInstance(context: Context): AppDatabase =
    INSTANCE ?: synchronized(this) {
        INSTANCE ?: build(context.applicationContext).also { INSTANCE = it }
    }

@Suppress("UNCHECKED_CAST")
private fun build(context: Context): AppDatabase {
    // After the library-name step AppDatabase's base is RoomDatabase.
    val type = (AppDatabase::class.java as Class<*>) as Class<RoomDatabase>
    val database = Room.databaseBuilder(context, type, DATABASE_NAME)
        .addMigrations(
            AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5,
            AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8,
        )
        .build()
    return (database as Any) as AppDatabase
}
