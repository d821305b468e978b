package libmap;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.reflect.KClass;

/**
 * The served base of unnamed.BaseDatabase (libmap/room.map): RoomDatabase with the member names the app's generated
 * database code uses. Room 2.8 asks createOpenDelegate for the open delegate and createAutoMigrations for the
 * automatic migrations; the app's database implements them as createOpenHelper and getAutoMigrations.
 */
public abstract class RoomDatabaseBase extends RoomDatabase {
    /** The open delegate (createOpenDelegate under the app's name). */
    protected abstract RoomOpenDelegate createOpenHelper();

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        return createOpenHelper();
    }

    /** The automatic migrations, keyed by spec class as the app's database code takes them; none by default. */
    public List<? extends Migration> getAutoMigrations(LinkedHashMap<KClass<?>, Object> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> specs) {
        return new ArrayList<>(getAutoMigrations(new LinkedHashMap<>(specs)));
    }

    /** new ItemState(database, ...): the invalidation tracker of the database's tables. */
    public static InvalidationTracker invalidationTracker(
            RoomDatabaseBase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        return new InvalidationTracker(database, shadowTablesMap, viewTables, tableNames);
    }

    /** Lets the open delegate (a separate class) start the invalidation tracker on a newly opened connection. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
