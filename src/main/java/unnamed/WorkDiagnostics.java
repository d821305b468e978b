/*
 * Formats work items as a tab-separated text table, one row per ConstraintsChange. Each row runs
 * three separate database queries: the system job id, the unique names and the tags. Names and
 * tags are comma-joined, and a missing system id prints as "null".
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

abstract public class WorkDiagnostics {

    public static final String tag = WorkLog.tagWithPrefix("DiagnosticsWrkr");

    public static final String formatWorkInfo(WorkNameStore workNameDao, WorkTagStore workTagDao, SystemIdStore systemIdInfoDao, List<ConstraintsChange> workSpecIdAndStates) {
        // The header columns must stay in the same order as the appends in each row below.
        StringBuilder sb = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        for (ConstraintsChange workSpecIdAndState : workSpecIdAndStates) {
            WorkSpecId id = NullArgumentError.toWorkSpecId(workSpecIdAndState);
            String str = workSpecIdAndState.id;
            // The system id is looked up by both work spec id and generation. When no entry
            // exists, systemId is null.
            SystemIdEntry systemIdInfo = (SystemIdEntry) RoomTransactions.runQuery(systemIdInfoDao.database, true, false, new SystemIdQuery(id.workSpecId, id.generation, 0));
            Integer systemId = systemIdInfo != null ? Integer.valueOf(systemIdInfo.systemId) : null;
            List<String> uniqueNames = (List) RoomTransactions.runQuery(workNameDao.database, true, false, new QueryDispatcher(str, 27));
            String names = CollectionsKt.p(uniqueNames, ",", null, null, null, 62);
            List<String> tagList = (List) RoomTransactions.runQuery(workTagDao.database, true, false, new WorkQuery(str, 9));
            String tags = CollectionsKt.p(tagList, ",", null, null, null, 62);
            sb.append("\n")
                    .append(str)
                    .append("\t ")
                    .append(workSpecIdAndState.workerClassName)
                    .append("\t ")
                    .append(systemId)
                    .append("\t ")
                    .append(workSpecIdAndState.state.name())
                    .append("\t ")
                    .append(names)
                    .append("\t ")
                    .append(tags)
                    .append('\t');
        }
        return sb.toString();
    }
}
