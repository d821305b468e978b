/*
 * One ComposeFunction1 whose kind, fixed at construction, selects the mapping that invoke
 * performs. The mappings cover id or name extraction from UI models, stepping a SQL statement and
 * reading rows, integer negation, constant or identity results, creating an ImageView, formatting
 * text, parsing JSON into Compose state and drawing random numbers. Branches share no state. The
 * whole switch runs inside a try that catches Throwable and passes it to rethrow, so any
 * exception, checked ones included, leaves invoke as the original object.
 */
package app.ui2;

import android.content.Context;
import android.net.Network;
import android.util.Log;
import android.widget.ImageView;

import app.dispatch.ComposeNodeLinker;
import app.sqlite.SqlDatabase;
import app.sqlite.SqlStatement;
import app.ui.rules.NodeScreens;
import app.vpn.ModelSource;
import app.vpn.SourceDisabled;
import app.vpn.SourceEnabled;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.DnsServer;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.Outbound;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.service.RuleSetAutoUpdateWorker;

import functions.ComposeFunction1;

import helpers.ListUtils;

import random.RandomSource;

import runtime.ComposeEmptyValue;
import runtime.ComposeUpdater;

import strings.HtmlParser;

import com.brivetia.ralsavo.database.ActiveState;

import kotlin.Unit;

import builders.IntList;

import java.util.Map;

public final class ValueMapper implements ComposeFunction1 {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0:
                    NodeUi nodeUi = (NodeUi) arg;
                    // getClass works as a null check: a null argument throws NullPointerException,
                    // which the catch rethrows unchanged.
                    nodeUi.getClass();
                    return nodeUi.getId();
                case 1:
                    ProfileUi profileUi = (ProfileUi) arg;
                    profileUi.getClass();
                    return profileUi.getId();
                case 2:
                    SqlStatement stmt = (SqlStatement) arg;
                    stmt.getClass();
                    // Returns the result of a single step of the statement.
                    return stmt.step();
                case 3:
                    SqlStatement rows = (SqlStatement) arg;
                    rows.getClass();
                    IntList list = new IntList();
                    // Steps until no row is left and takes column 0 of each row. The cast from
                    // long to int keeps only the low 32 bits, so 4294967297 becomes 1.
                    while (rows.step()) {
                        list.add((int) rows.getLong(0));
                    }
                    return ListUtils.toIntArray(list);
                case 4:
                    // Negating Integer.MIN_VALUE overflows back to Integer.MIN_VALUE; 5 maps to
                    // -5.
                    return -((Integer) arg).intValue();
                case 5:
                    ((ModelSource) arg).getClass();
                    // Apart from the null check the source is ignored and the answer is always
                    // SourceEnabled; case 6 likewise always answers SourceDisabled.
                    return SourceEnabled.INSTANCE;
                case 6:
                    ((ModelSource) arg).getClass();
                    return SourceDisabled.INSTANCE;
                case 7:
                    return -((Integer) arg).intValue();
                case 8:
                    return -((Integer) arg).intValue();
                case 9:
                    Context context = (Context) arg;
                    context.getClass();
                    ImageView imageView = new ImageView(context);
                    // The new view shows the round launcher icon from resources.
                    imageView.setImageResource(R.mipmap.ic_launcher_round);
                    return imageView;
                case 10:
                    NodeUi node = (NodeUi) arg;
                    node.getClass();
                    return node.getId();
                case 11:
                    Map.Entry entry = (Map.Entry) arg;
                    entry.getClass();
                    // Formats as "key: value", so the entry ("a", "1") yields "a: 1"; a null key
                    // or value is printed as "null".
                    return ((String) entry.getKey()) + ": " + ((String) entry.getValue());
                case 12:
                    String name = (String) arg;
                    return ComposeNodeLinker.compare(name, name);
                case 13:
                    String text = (String) arg;
                    text.getClass();
                    // Tests only for non-empty text, so a whitespace-only string yields true.
                    return text.length() > 0;
                case 14:
                    String json = (String) arg;
                    json.getClass();
                    // Blank input becomes null, which skips parsing and yields a state holding
                    // null. Otherwise Gson parses an Outbound, and malformed JSON throws out
                    // through the catch.
                    if (HtmlParser.isBlank(json)) {
                        json = null;
                    }
                    Outbound outbound = json != null ? (Outbound) NodeScreens.gson.fromJson(json, Outbound.class) : null;
                    ComposeEmptyValue policy = ComposeEmptyValue.POLICY;
                    return ComposeUpdater.mutableStateOf(outbound, policy);
                case 15:
                    NodeUi nodeItem = (NodeUi) arg;
                    nodeItem.getClass();
                    return nodeItem.getId();
                case 16:
                    ((String) arg).getClass();
                    return unit;
                case 17:
                    NodeUi namedNode = (NodeUi) arg;
                    namedNode.getClass();
                    return namedNode.getName();
                case 18:
                    ((Long) arg).getClass();
                    return unit;
                case 19:
                    String label = (String) arg;
                    return ComposeNodeLinker.compare(label, label);
                case 20:
                    String entryText = (String) arg;
                    entryText.getClass();
                    return entryText.length() > 0;
                case 21:
                    ((Boolean) arg).getClass();
                    return unit;
                case 22:
                    Integer number = (Integer) arg;
                    // Unboxing acts as a null check, and the same Integer object is returned.
                    number.intValue();
                    return number;
                case 23:
                    Network network = (Network) arg;
                    Log.d("RalsaVoApp", "Underlying network updated: " + network);
                    return unit;
                case 24:
                    // The argument is only null-checked. The bound is Integer.MAX_VALUE minus
                    // 65535, so adding 65536 cannot overflow.
                    arg.getClass();
                    // Random value in [65536, Integer.MAX_VALUE]
                    return RandomSource.defaultSource.getRandom().nextInt(2147418112) + 65536;
                case 25:
                    // True exactly when the argument is null.
                    return Boolean.valueOf(arg == null);
                case 26:
                    return arg;
                case 27:
                    DnsServer server = (DnsServer) arg;
                    server.getClass();
                    return server;
                case 28:
                    return RuleSetAutoUpdateWorker.needsUpdate((String) arg);
                default:
                    SqlDatabase db = (SqlDatabase) arg;
                    db.getClass();
                    // Reads the active_state row with id 1. Column positions are looked up by
                    // name, so the code does not depend on column order.
                    SqlStatement query = db.compileStatement("SELECT * FROM active_state WHERE id = 1");
                    ActiveState activeState = null;
                    try {
                        int idColumn = ListUtils.columnIndex(query, "id");
                        int profileColumn = ListUtils.columnIndex(query, "activeProfileId");
                        int nodeColumn = ListUtils.columnIndex(query, "activeNodeId");
                        // If there is no row, activeState stays null. Nullable profile and node
                        // columns map to null instead of being read.
                        if (query.step()) {
                            int id = (int) query.getLong(idColumn);
                            String profileId = query.isNull(profileColumn) ? null : query.getString(profileColumn);
                            activeState = new ActiveState(id, profileId, query.isNull(nodeColumn) ? null : query.getString(nodeColumn));
                        }
                    } finally {
                        // The statement is closed even when reading the row throws.
                        query.close();
                    }
                    return activeState;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so the original throwable is thrown
        // unchanged whatever its type. The method never returns; its RuntimeException return type
        // lets the caller write throw rethrow(...) to end the catch block.
        throw (T) thrown;
    }
}
