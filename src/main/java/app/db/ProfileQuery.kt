package app.db

import androidx.sqlite.SQLiteConnection

/** A read on a connection of the profile database; kind 1: the highest stored sort order, null when there are no profiles. */
class ProfileQuery(@Suppress("UNUSED_PARAMETER") kind: Int) : (SQLiteConnection) -> Int? {
    override fun invoke(connection: SQLiteConnection): Int? =
        connection.prepare("SELECT MAX(sortOrder) FROM profiles").use { s ->
            if (s.step() && !s.isNull(0)) s.getLong(0).toInt() else null
        }
}
