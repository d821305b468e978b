package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.brivetia.ralsavo.database.Schema

/**
 * One step of AppDatabase's migration chain (1 to 8; [kind] 10 to 16 names the step). The steps hold no SQL of
 * their own: each brings the database to the current schema, creating the tables and adding the columns it lacks
 * and keeping the rows it has, so the first step does the work and the later ones find nothing left to add.
 */
class VersionMigration(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        Schema.upgrade(connection)
    }
}
