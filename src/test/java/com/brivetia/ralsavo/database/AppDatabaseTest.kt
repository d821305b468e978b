/*
 * Checks that opening a version 1 database through AppDatabase migrates it without losing profile
 * rows. The test writes the old profiles table by hand with plain SQLite, then reads it back
 * through the DAO implementations built on the migrated database.
 */
package com.brivetia.ralsavo.database

import android.content.Context
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun versionOneDatabaseMigratesKeepingProfiles() = runBlocking {
        // Clearing the cached instance makes getInstance open the file written below rather than
        // reuse an open database.
        AppDatabase.INSTANCE = null
        context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null).use { db ->
            db.execSQL(
                "CREATE TABLE profiles (id TEXT NOT NULL, name TEXT NOT NULL, type TEXT NOT NULL, url TEXT, " +
                    "lastUpdated INTEGER NOT NULL, enabled INTEGER NOT NULL, PRIMARY KEY(id))"
            )
            db.execSQL("INSERT INTO profiles VALUES (?, ?, ?, ?, ?, ?)", arrayOf<Any>("p1", "Old", "Subscription", "http://127.0.0.1/s", 5L, 1L))
            // This user_version is what Room compares against its own version to choose the
            // migrations run on open.
            db.version = 1
        }
        // The double cast gives the RoomDatabase type that the DAO implementations are built on.
        val database = AppDatabase.getInstance(context) as Any as RoomDatabase
        val profiles = ProfileDaoImpl(database).getAll()
        assertEquals(listOf("p1" to "Old"), profiles.map { it.id to it.name })
        // No active state was written, so after migration get is expected to return null.
        assertEquals(null, ActiveStateDaoImpl(database).get())
    }
}
