package unnamed

import androidx.room.RoomDatabase
import com.brivetia.ralsavo.database.ActiveStateDaoImpl
import com.brivetia.ralsavo.database.AppDatabase_Impl
import com.brivetia.ralsavo.database.NodeLatencyDaoImpl
import com.brivetia.ralsavo.database.ProfileDaoImpl
import com.brivetia.ralsavo.database.SettingsDaoImpl

/** Creates AppDatabase_Impl's DAOs on first use; [kind] picks the DAO (profiles, active state, latencies, settings). */
class DaoFactory(private val database: AppDatabase_Impl, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // After the library-name step BaseDatabase is RoomDatabase.
        val room = (database as Any) as RoomDatabase
        return when (kind) {
            0 -> ProfileDaoImpl(room)
            1 -> ActiveStateDaoImpl(room)
            2 -> NodeLatencyDaoImpl(room)
            else -> SettingsDaoImpl(room)
        }
    }
}
