/*
 * Implements one single-argument callback whose behaviour is picked by classId, with $receiver
 * cast to the type that branch needs. Branch 0 stores a new traffic period in the view model's UI
 * state and then calls loadTraffic. Branch 1 copies a length into a composer object and sets its
 * flags. Branch 2 reads every row of the profiles table into a list of ProfileEntity, and branches
 * 3 and default format collection elements and map entries as text. Any throwable, checked or not,
 * leaves k through sneakyThrow.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.ProfileType;
import com.brivetia.ralsavo.model.UpdateStatus;
import com.brivetia.ralsavo.repository.TrafficPeriod;
import com.brivetia.ralsavo.viewmodel.TrafficStatsUiState;
import com.brivetia.ralsavo.viewmodel.TrafficViewModel;

import dao.ProxyOnlyLoader;
import entity.ProfileEntity;

import java.util.ArrayList;
import java.util.Map;

public final class ProfileLambda implements l8.c_2 {
    /**
     * Captured object, cast per branch to TrafficViewModel, i4.a0_2, ProxyOnlyLoader, y7.a_2 or
     * x0.c_2; a classId that does not match the receiver's type fails with ClassCastException.
     */
    public final Object $receiver;
    public final int classId;

    public ProfileLambda(Object obj, int classId) {
        this.classId = classId;
        this.$receiver = obj;
    }

    @Override
    public final Object k(Object obj) {
        try {
            Object valueOf;
            ProfileType profileType;
            UpdateStatus updateStatus;
            Object updateStatus2;
            switch (this.classId) {
                case 0:
                    TrafficViewModel trafficViewModel = (TrafficViewModel) $receiver;
                    TrafficPeriod trafficPeriod = (TrafficPeriod) obj;
                    // getClass() here only forces a NullPointerException for a null period before
                    // any state is touched.
                    trafficPeriod.getClass();
                    z8.o0_2 moduleState = trafficViewModel.periodState;
                    // The state is replaced with a copy carrying the new period before loadTraffic
                    // runs.
                    moduleState.k(null,
                            TrafficStatsUiState.copy((TrafficStatsUiState) moduleState.getValue(),
                            trafficPeriod, 60));
                    trafficViewModel.loadTraffic();
                    return x7.m_2.a;
                case 1:
                    i4.a0_2 arrayView = (i4.a0_2) $receiver;
                    i4.e0_2 composer = (i4.e0_2) obj;
                    int length = arrayView.g().m;
                    composer.getClass();
                    composer.d = length;
                    composer.f = true;
                    composer.b = true;
                    composer.c = true;
                    return x7.m_2.a;
                case 2:
                    ProxyOnlyLoader proxyOnlyLoader = (ProxyOnlyLoader) $receiver;
                    t4.a_2 sqliteDb = (t4.a_2) obj;
                    sqliteDb.getClass();
                    // Rows come back ordered by sortOrder ascending, so the returned list keeps
                    // that order.
                    t4.c_2 sqliteStmt = sqliteDb.P("SELECT * FROM profiles ORDER BY sortOrder ASC");
                    try {
                        // Column positions are resolved by name once, before the loop, so each row
                        // is then read by index.
                        int indexOf = n0.e_2.q(sqliteStmt, "id");
                        int nameIndex = n0.e_2.q(sqliteStmt, "name");
                        int typeIndex = n0.e_2.q(sqliteStmt, "type");
                        int urlIndex = n0.e_2.q(sqliteStmt, "url");
                        int lastUpdatedIndex = n0.e_2.q(sqliteStmt, "lastUpdated");
                        int enabledIndex = n0.e_2.q(sqliteStmt, "enabled");
                        int intervalIndex = n0.e_2.q(sqliteStmt, "autoUpdateInterval");
                        int statusIndex = n0.e_2.q(sqliteStmt, "updateStatus");
                        int expireIndex = n0.e_2.q(sqliteStmt, "expireDate");
                        int totalIndex = n0.e_2.q(sqliteStmt, "totalTraffic");
                        int usedIndex = n0.e_2.q(sqliteStmt, "usedTraffic");
                        int i2 = n0.e_2.q(sqliteStmt, "sortOrder");
                        int dnsPreResolveIndex = n0.e_2.q(sqliteStmt, "dnsPreResolve");
                        int dnsServerIndex = n0.e_2.q(sqliteStmt, "dnsServer");
                        int dnsOverrideIndex = n0.e_2.q(sqliteStmt, "dnsOverride");
                        ArrayList arrayList = new ArrayList();
                        // An empty table yields an empty ArrayList rather than null.
                        while (sqliteStmt.D()) {
                            String profileId = sqliteStmt.h(indexOf);
                            String stringName = sqliteStmt.h(nameIndex);
                            String stringType = sqliteStmt.h(typeIndex);
                            ia.c_2 paramsJson = proxyOnlyLoader.source;
                            stringType.getClass();
                            // An unknown type string makes valueOf throw; the throwable is wrapped
                            // in x7.g_2 and then replaced by Subscription, so a stored "Foo" loads
                            // as Subscription instead of failing the whole query.
                            try {
                                valueOf = ProfileType.valueOf(stringType);
                            } catch (Throwable th) {
                                valueOf = new x7.g_2(th);
                            }
                            profileType = ProfileType.Subscription;
                            if (valueOf instanceof x7.g_2) {
                                valueOf = profileType;
                            }
                            ProfileType profileType3 = (ProfileType) valueOf;
                            // url, dnsServer and dnsOverride are the only columns checked for SQL
                            // NULL; the rest are read directly.
                            String url = sqliteStmt.isNull(urlIndex) ? null : sqliteStmt.h(urlIndex);
                            long j = sqliteStmt.getLong(lastUpdatedIndex);
                            // Integer columns are read as long and any nonzero value becomes true;
                            // the int casts keep only the low 32 bits.
                            boolean z = ((int) sqliteStmt.getLong(enabledIndex)) != 0;
                            int interval = (int) sqliteStmt.getLong(intervalIndex);
                            String statusName = sqliteStmt.h(statusIndex);
                            statusName.getClass();
                            // Same fallback as for the type: a status name that UpdateStatus does
                            // not define loads as Idle.
                            try {
                                updateStatus2 = UpdateStatus.valueOf(statusName);
                            } catch (Throwable th2) {
                                updateStatus2 = new x7.g_2(th2);
                            }
                            updateStatus = UpdateStatus.Idle;
                            if (updateStatus2 instanceof x7.g_2) {
                                updateStatus2 = updateStatus;
                            }
                            UpdateStatus updateStatus3 = (UpdateStatus) updateStatus2;
                            long j2 = sqliteStmt.getLong(expireIndex);
                            long j3 = sqliteStmt.getLong(totalIndex);
                            long j4 = sqliteStmt.getLong(usedIndex);
                            int sortOrder = (int) sqliteStmt.getLong(i2);
                            boolean z2 = ((int) sqliteStmt.getLong(dnsPreResolveIndex)) != 0;
                            String dnsServer = sqliteStmt.isNull(dnsServerIndex) ? null : sqliteStmt.h(dnsServerIndex);
                            String dnsOverride = sqliteStmt.isNull(dnsOverrideIndex) ? null : sqliteStmt.h(dnsOverrideIndex);
                            arrayList.add(new ProfileEntity(profileId, stringName, profileType3, url, j, z, interval, updateStatus3, j2, j3, j4, sortOrder, z2, dnsServer, dnsOverride));
                        }
                        return arrayList;
                    } finally {
                        sqliteStmt.close();
                    }
                case 3:
                    // A reference comparison with the receiver prints a collection that contains
                    // itself as a marker instead of recursing into its own string form.
                    if (obj == ((y7.a_2) $receiver)) {
                        return "(this Collection)";
                    }
                    return String.valueOf(obj);
                default:
                    x0.c_2 abstractMap = (x0.c_2) $receiver;
                    Map.Entry arrayKV = (Map.Entry) obj;
                    arrayKV.getClass();
                    StringBuilder sb = new StringBuilder();
                    Object key = arrayKV.getKey();
                    // Key and value are each checked by reference against the map, so an entry
                    // mapping k to the map itself yields "k=(this Map)".
                    sb.append(key == abstractMap ? "(this Map)" : String.valueOf(key));
                    sb.append('=');
                    Object value = arrayKV.getValue();
                    sb.append(value != abstractMap ? String.valueOf(value) : "(this Map)");
                    return sb.toString();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
