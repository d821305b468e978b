/*
 * A Function1 that holds two captured objects and, by variant, treats them and the argument in one
 * of eighteen ways. Variants 0, 1 and 3 are lookups that return a Pair or null, or a Boolean.
 * Variants 2, 8 and 12 hand work to a coroutine scope, and 5, 6 and 7 fill a lazy list scope.
 * Variants 4, 9, 10 and 11 start activities, show messages or import profiles. Variants 13 to 16
 * and the default pass a database wrapper with a row or row list to a DAO. Every variant other
 * than 0, 1 and 3 returns Unit.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.NodeFilter;
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.actions.FilterApplyAction;
import app.lists.ItemProvider;
import app.network.AppScope;
import app.network.TextNormalizer;
import app.ui.rules.AppRulesKt;
import app.ui.rules.ListItemContent2;
import app.ui.rules.ScanIntents;
import app.vpn.TextBuilder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import proxyonly.ProxyBatch;
import proxyonly.ProxyBinding;
import proxyonly.ProxyStore;
import proxyonly.ProxyWriter;
import proxyonly.model.ProxyRow;
import proxyonly.model.ProxyStoreRow;
import proxyonly.model.ProxyWriterRow;

public final class UiActionHandler implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * first and second sit on either side of the variant in the parameter list. The casts in
     * invoke for the chosen variant decide their types, so a mismatched pair fails with
     * ClassCastException.
     */
    public UiActionHandler(Object obj, int i10, Object obj2) {
        this.variant = i10;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z9;
        // pair stays null unless case 0 finds a positive count, and i10 is reused as the match
        // flag in case 3.
        Pair<String, Long> pair = null;
        int i10 = 0;
        switch (this.variant) {
            // Looks the string up in first for a name and in second for a count, and builds the
            // Pair only when both exist and the count is positive. Example: name "x" with a count
            // of 0, or with no count, gives null.
            case 0:
                Map map = (Map) this.second;
                String it = (String) obj;
                String str = (String) ((LinkedHashMap) this.first).get(it);
                if (str == null) {
                    return null;
                }
                Long l9 = (Long) map.get(it);
                if (l9 != null && l9.longValue() > 0) {
                    pair = new Pair<>(str, l9);
                }
                return pair;
            // Accepts a (key, count) pair only when the key is not blank, the count is positive,
            // the key normalizes differently from current, and no entry of known normalizes to the
            // key. Example: a count of 0 gives false whatever the key is.
            case 1:
                String current = (String) this.first;
                Set known = (Set) this.second;
                Pair entryPair = (Pair) obj;
                String key = (String) entryPair.getFirst();
                int count = ((Number) entryPair.getSecond()).intValue();
                if (!StringsKt.isBlank(key) && count > 0 && !TextNormalizer.normalizeText(key).equals(TextNormalizer.normalizeText(current))) {
                    // accepted only when no entry of the set normalizes to the same value
                    Iterable iterable = known;
                    // An empty collection skips the scan, so the key is accepted.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        for (Object entry : iterable) {
                            if (TextNormalizer.normalizeText((String) entry).equals(TextNormalizer.normalizeText(key))) {
                                return Boolean.FALSE;
                            }
                        }
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 2:
                Context context = (Context) this.first;
                AppContainer appContainer = (AppContainer) this.second;
                Network it2 = (Network) obj;
                b9.e_2 scope = AppScope.scope;
                // The network comes from the argument, while context and container come from first
                // and second; the task goes to AppScope.scope.
                w8.c0_2.w(3, null, new NetworkTask(context, appContainer, it2, null, 5), scope);
                return Unit.INSTANCE;
            // True when the tag is in the set or starts with any prefix in the list, compared
            // case-sensitively. Example: with set {"a"} and list ["proxy-"], the tag "proxy-hk"
            // gives true and "hk" gives false.
            case 3:
                Set set = (Set) this.first;
                List list = (List) this.second;
                String tag = (String) obj;
                if (!set.contains(tag)) {
                    // An empty prefix list leaves the flag at 0, so a tag outside the set gives
                    // false.
                    if (list == null || !list.isEmpty()) {
                        Iterator it3 = list.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            if (StringsKt.startsWith(tag, (String) it3.next(), false)) {
                                i10 = 1;
                                break;
                            }
                        }
                    }
                } else {
                    i10 = 1;
                }
                return Boolean.valueOf(i10 != 0);
            // Keeps entries of profileInfo.g whose a is a String, whose d is "URL", and which
            // m2.g_2.c accepts when given the Integer argument twice along with b and c. The first
            // such entry's string is parsed as a Uri and opened with an ACTION_VIEW intent.
            case 4:
                m2.f_2 profileInfo = (m2.f_2) this.first;
                Context context2 = (Context) this.second;
                int intValue = ((Integer) obj).intValue();
                List list2 = profileInfo.g;
                List matches;
                if (list2 != null) {
                    ArrayList arrayList = new ArrayList(list2.size());
                    matches = arrayList;
                    int size = list2.size();
                    for (int i = 0; i < size; i++) {
                        Object obj3 = list2.get(i);
                        m2.d_2 configEntry = (m2.d_2) obj3;
                        if (configEntry.a instanceof String && "URL".equals(configEntry.d) && m2.g_2.c(intValue, intValue, configEntry.b, configEntry.c)) {
                            arrayList.add(obj3);
                        }
                    }
                } else {
                    // A null g yields no matches, so no activity is started.
                    matches = EmptyList.INSTANCE;
                }
                m2.d_2 configEntry2 = (m2.d_2) CollectionsKt.firstOrNull(matches);
                if (configEntry2 != null) {
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) configEntry2.a)));
                }
                return Unit.INSTANCE;
            // Variants 5, 6 and 7 give n the list size, an ItemProvider over the list and a
            // ListItemContent2 row content. The numbers passed to each constructor select its
            // variant.
            case 5:
                List itemList = (List) this.first;
                Function1 itemContent = (Function1) this.second;
                z.g_2 sectionSpacer_LazyListScope = (z.g_2) obj;
                int size5 = itemList.size();
                sectionSpacer_LazyListScope.n(size5, null, new ItemProvider(9, itemList), new a1.c_2(-632812321, new ListItemContent2(itemList, itemContent, 2), true));
                return Unit.INSTANCE;
            case 6:
                List resultList = (List) this.first;
                MutableState pathScale = (MutableState) this.second;
                z.g_2 spotlight_LazyListScope = (z.g_2) obj;
                int size6 = resultList.size();
                spotlight_LazyListScope.n(size6, null, new ItemProvider(8, resultList), new a1.c_2(-632812321, new ListItemContent2(resultList, pathScale, 0), true));
                return Unit.INSTANCE;
            case 7:
                State currentSettings = (State) this.first;
                MutableState pathRotation = (MutableState) this.second;
                z.g_2 sectionTitle_LazyListScope = (z.g_2) obj;
                // An empty entries list gets a single placeholder item. For the non-empty branch,
                // the entries are read from the State again.
                if (((AppSettings) currentSettings.getValue()).getEntries().isEmpty()) {
                    z.g_2.m(sectionTitle_LazyListScope, null, AppRulesKt.emptySettingsListItem, 3);
                } else {
                    List filter = ((AppSettings) currentSettings.getValue()).getEntries();
                    int size7 = filter.size();
                    sectionTitle_LazyListScope.n(size7, null, new ItemProvider(13, filter), new a1.c_2(-632812321, new ListItemContent2(filter, pathRotation, 1), true));
                }
                return Unit.INSTANCE;
            // Submits FilterApplyAction with the chosen filter on the view model's scope. It then
            // sets the search query to the localized filter-applied text and sets state to false.
            case 8:
                NodeTestViewModel this_apply = (NodeTestViewModel) this.first;
                MutableState state = (MutableState) this.second;
                NodeFilter it5 = (NodeFilter) obj;
                g4.a_2 viewModelScope = androidx.lifecycle.o0_2.j(this_apply);
                w8.c0_2.w(3, null, new FilterApplyAction(this_apply, it5, null, 15), viewModelScope);
                Context context3 = this_apply.appContext;
                String string = context3.getString(R.string.nodes_filter_applied);
                this_apply.setSearchQuery(string);
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // The argument wraps a result, and x7.h_2.a yields its exception or null on success.
            // Success shows profiles_updated and then calls listener.m(). Failure shows
            // profiles_import_failed filled with the exception message and does not call the
            // listener.
            case 9:
                Context context4 = (Context) this.first;
                i4.a0_2 listener = (i4.a0_2) this.second;
                Object resultValue = ((x7.h_2) obj).d;
                Throwable exceptionOrNull = x7.h_2.a(resultValue);
                if (exceptionOrNull == null) {
                    String string6 = context4.getString(R.string.profiles_updated);
                    // Messages reach TextBuilder.show_context only when not blank, with a Handler
                    // on the main looper.
                    if (!StringsKt.isBlank(string6)) {
                        TextBuilder.show_context(context4, string6, 1, new Handler(Looper.getMainLooper()));
                    }
                    listener.m();
                } else {
                    String string7 = context4.getString(R.string.profiles_import_failed, exceptionOrNull.getMessage());
                    if (!StringsKt.isBlank(string7)) {
                        TextBuilder.show_context(context4, string7, 1, new Handler(Looper.getMainLooper()));
                    }
                }
                return Unit.INSTANCE;
            case 10:
                ConnectionViewModel this_run = (ConnectionViewModel) this.first;
                Context context5 = (Context) this.second;
                String str3 = ((q6.u_2) obj).a;
                if (str3 != null) {
                    z9 = StringsKt.startsWith(str3, "vmess://", false) || StringsKt.startsWith(str3, "vless://", false) || StringsKt.startsWith(str3, "ss://", false) || StringsKt.startsWith(str3, "ssr://", false) || StringsKt.startsWith(str3, "trojan://", false) || StringsKt.startsWith(str3, "hysteria://", false) || StringsKt.startsWith(str3, "hysteria2://", false) || StringsKt.startsWith(str3, "hy2://", false) || StringsKt.startsWith(str3, "tuic://", false) || StringsKt.startsWith(str3, "wireguard://", false) || StringsKt.startsWith(str3, "ssh://", false) || StringsKt.startsWith(str3, "anytls://", false) || StringsKt.startsWith(str3, "naive://", false) || StringsKt.startsWith(str3, "naive+https://", false);
                    boolean z11 = StringsKt.startsWith(str3, "http://", false) || StringsKt.startsWith(str3, "https://", false);
                    if (z9) {
                        String string2 = context5.getString(R.string.profiles_qrcode_import);
                        ConnectionViewModel.importProfile(this_run, string2, str3);
                    } else if (z11) {
                        String string3 = context5.getString(R.string.profiles_qrcode_subscription);
                        this_run.addProfile(string3, str3, 0, false, null, null);
                    } else if (!StringsKt.startsWith(StringsKt.trim(str3).toString(), "{", false) && !StringsKt.startsWith(StringsKt.trim(str3).toString(), "proxies:", false)) {
                        String string4 = context5.getString(R.string.profiles_qrcode_import);
                        ConnectionViewModel.importProfile(this_run, string4, str3);
                    } else {
                        String string5 = context5.getString(R.string.profiles_qrcode_import);
                        ConnectionViewModel.importProfile(this_run, string5, str3);
                    }
                }
                return Unit.INSTANCE;
            // A granted permission launches the scan intent; a denied one shows the
            // camera-permission message instead.
            case 11:
                c.g_2 scanLauncher = (c.g_2) this.first;
                Context context6 = (Context) this.second;
                if (((Boolean) obj).booleanValue()) {
                    scanLauncher.a(ScanIntents.createScanIntent());
                } else {
                    String string8 = context6.getString(R.string.profiles_camera_permission_required);
                    if (!StringsKt.isBlank(string8)) {
                        TextBuilder.show_context(context6, string8, 1, new Handler(Looper.getMainLooper()));
                    }
                }
                return Unit.INSTANCE;
            case 12:
                b9.e_2 this_launch = (b9.e_2) this.first;
                RuleSetViewModel ruleSetViewModel = (RuleSetViewModel) this.second;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                w8.c0_2.w(3, null, new c.l_2(ruleSetViewModel, booleanValue, null, 4), this_launch);
                return Unit.INSTANCE;
            // Variants 13 to 16 and the default all take a database wrapper as the argument. Each
            // passes it with its captured row to dao.e, or with its captured list to dao.f.
            case 13:
                ProxyBinding proxyBinding = (ProxyBinding) this.first;
                ProxyRow proxyRow = (ProxyRow) this.second;
                t4.a_2 sqlDatabaseWrapper = (t4.a_2) obj;
                proxyBinding.dao.e(sqlDatabaseWrapper, proxyRow);
                return Unit.INSTANCE;
            case 14:
                ProxyBatch proxyBatch = (ProxyBatch) this.first;
                ArrayList arrayList2 = (ArrayList) this.second;
                t4.a_2 sqlDatabaseWrapper2 = (t4.a_2) obj;
                proxyBatch.dao.f(sqlDatabaseWrapper2, arrayList2);
                return Unit.INSTANCE;
            case 15:
                ProxyStore proxyStore = (ProxyStore) this.first;
                ArrayList arrayList3 = (ArrayList) this.second;
                t4.a_2 sqlDatabaseWrapper3 = (t4.a_2) obj;
                proxyStore.dao.f(sqlDatabaseWrapper3, arrayList3);
                return Unit.INSTANCE;
            case 16:
                ProxyStore proxyStore2 = (ProxyStore) this.first;
                ProxyStoreRow proxyStoreRow = (ProxyStoreRow) this.second;
                t4.a_2 sqlDatabaseWrapper4 = (t4.a_2) obj;
                proxyStore2.dao.e(sqlDatabaseWrapper4, proxyStoreRow);
                return Unit.INSTANCE;
            default:
                ProxyWriter proxyWriter = (ProxyWriter) this.first;
                ProxyWriterRow proxyWriterRow = (ProxyWriterRow) this.second;
                t4.a_2 sqlDatabaseWrapper5 = (t4.a_2) obj;
                proxyWriter.dao.e(sqlDatabaseWrapper5, proxyWriterRow);
                return Unit.INSTANCE;
        }
    }
}
