/*
 * Data-access wrapper over a ManagedConnection. Each method builds one query object and runs it
 * through RoomTransactions.execute.
 */
package unnamed;

import java.util.List;

public final class ItemRepository {
    public final StatementCache stateCache;
    public final QueryHelper queryHelper;
    public final ManagedConnection database;

    public ItemRepository(ManagedConnection db) {
        this.database = db;
        StatementCache cache = new StatementCache(9);
        this.stateCache = cache;
        this.queryHelper = new QueryHelper();
    }

    public final void removeByKey(String key) {
        WorkQuery query = new WorkQuery(key, 7);
        // Writes pass false then true as the two flags, while reads pass true then false. Every
        // method in this class follows that pattern.
        RoomTransactions.execute(this.database, false, true, query);
    }

    public final NodeState findByKey(String key) {
        // Same WorkQuery class as removeByKey and listByKey, differing only in the trailing
        // number.
        WorkQuery query = new WorkQuery(key, 0);
        return (NodeState) RoomTransactions.execute(this.database, true, false, query);
    }

    public final ConstraintsChange findOtherByKey(String key) {
        QueryDispatcher query = new QueryDispatcher(key, 29);
        return (ConstraintsChange) RoomTransactions.execute(this.database, true, false, query);
    }

    public final List listByKey(String key) {
        WorkQuery query = new WorkQuery(key, 8);
        return (List) RoomTransactions.execute(this.database, true, false, query);
    }

    public final void updateById(long id, String key) {
        // The result is cast to Number and converted to int but then discarded, so a non-numeric
        // result would still throw a ClassCastException.
        TimedQuery query = new TimedQuery(id, key, 0);
        ((Number) RoomTransactions.execute(this.database, false, true, query)).intValue();
    }

    public final void updateName(int id, String key) {
        IndexedQuery query = new IndexedQuery(key, id, 1);
        RoomTransactions.execute(this.database, false, true, query);
    }

    public final void touch(long timestamp, String key) {
        TimedQuery query = new TimedQuery(timestamp, key, 1);
        RoomTransactions.execute(this.database, false, true, query);
    }

    /**
     * Like updateById, the returned count is checked to be a Number and then dropped.
     */
    public final void insertWithCount(NodeState state, String connectedPort) {
        ((Number) RoomTransactions.execute(this.database, false, true, new ProbeRequestBuilder(27, state, connectedPort))).intValue();
    }

    public final void setFlag(int value, String key) {
        IndexedQuery query = new IndexedQuery(value, key);
        RoomTransactions.execute(this.database, false, true, query);
    }
}
