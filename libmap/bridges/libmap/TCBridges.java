package libmap;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Bridges of libmap/TC.map's names (app.background2.TaskContinuation's library calls). */
public final class TCBridges {
    private TCBridges() {}

    /** n0.c_2.J(continuation, db, block, readOnly, inTransaction): Room's DBUtil.performSuspending with its own argument order. */
    public static Object performSuspending(Continuation<Object> c, RoomDatabase db, Function1<SQLiteConnection, Object> block,
            boolean readOnly, boolean inTransaction) {
        return DBUtil.performSuspending(db, readOnly, inTransaction, block, c);
    }

    /** app.vpn.TextBuilder.appendLongAndClose: the end of a generated toString, the last (long) value and the closing char. */
    public static String appendLongAndClose(StringBuilder builder, long value, char end) {
        return builder.append(value).append(end).toString();
    }
}
