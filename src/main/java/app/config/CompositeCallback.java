/*
 * A Function1 whose invoke picks one of four behaviours by switching_field and casts the four
 * captured objects to suit it. Variant 0 maps a query string to an outbound tag through a cache, a
 * resolver and the outbound list. Variant 1 fills a lazy list scope with rule rows. Variant 2
 * writes text into a target, shows a message and clears a dialog state, and any other value copies
 * State numbers into a layer scope. Each constructor decides which captured value lands in which
 * field, so invoke must read the fields in that same layout.
 */
package app.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.lists.ItemProvider;
import app.ui.rules.AppRulesKt;
import app.ui2.RuleRowContent;
import app.vpn.TextBuilder;
import com.brivetia.ralsavo.model.Outbound;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CompositeCallback implements Function1 {
    public final int switching_field;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The caller supplies the variant. obj2 goes to fourth and obj3 to third, which matches
     * variant 0: it reads the list from fourth and the tag from third.
     */
    public CompositeCallback(Serializable serializable, Object obj, Object obj2, Object obj3, int i10) {
        this.switching_field = i10;
        this.first = serializable;
        this.second = obj;
        this.fourth = obj2;
        this.third = obj3;
    }

    /**
     * Fixes the variant at 2 and lays out the fields in the order copyText takes its arguments.
     */
    public CompositeCallback(e2.k1_2 tileHolder, Context context, String str, MutableState mutableState) {
        this.switching_field = 2;
        this.first = tileHolder;
        this.second = context;
        this.third = str;
        this.fourth = mutableState;
    }

    /**
     * Fixes the variant at 1 and stores the list in fourth, the layout that buildItems is called
     * with.
     */
    public CompositeCallback(List activities_list, State activityLookup, State node_items, MutableState errorMessageState) {
        this.switching_field = 1;
        this.fourth = activities_list;
        this.first = activityLookup;
        this.second = node_items;
        this.third = errorMessageState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                LinkedHashMap<String, String> tagCache = (LinkedHashMap) this.first;
                ArrayList<Outbound> outbounds = (ArrayList) this.second;
                List list = (List) this.fourth;
                String tag = (String) this.third;
                String str = (String) obj;
                String query = (String) str;
                // A null or blank query resolves to null without touching the cache.
                if (query == null || StringsKt.isBlank(query)) {
                    str = null;
                } else {
                    // Lookup order: a direct cache hit first, then the resolver's answer looked up
                    // in the cache, then an exact tag match among outbounds. Example: "hk" is
                    // missing from the cache and the resolver yields nothing, but outbounds
                    // contain the tag "hk", so the result is "hk".
                    String fuzzy = tagCache.get(query);
                    if (fuzzy != null) {
                        str = fuzzy;
                    } else {
                        String resolved = TagResolver.resolve(tag, query, list);
                        str = resolved != null ? tagCache.get(resolved) : null;
                        if (str == null) {
                            if (outbounds.isEmpty()) {
                                str = null;
                            } else {
                                // fall back to the query itself when it is a known outbound tag
                                for (Outbound outbound : outbounds) {
                                    if (Intrinsics.areEqual(outbound.getTag(), query)) {
                                        str = query;
                                        break;
                                    }
                                    str = null;
                                }
                            }
                        }
                    }
                }
                // Variant 0 returns the resolved String or null directly instead of Unit.
                return str;
            case 1:
                buildItems((z.g_2) obj, (List) this.fourth, (State) this.first, (State) this.second, (MutableState) this.third);
                break;
            case 2:
                copyText((e2.k1_2) this.first, (Context) this.second, (String) this.third, (MutableState) this.fourth, (String) obj);
                break;
            default:
                l1.o0_2 layerScope = (l1.o0_2) obj;
                // g and h both receive the same value from second; fourth feeds i and third feeds
                // a.
                layerScope.n(((m8.r_2) this.first).d);
                layerScope.g(((Number) ((State) this.second).getValue()).floatValue());
                layerScope.h(((Number) ((State) this.second).getValue()).floatValue());
                layerScope.i(((Number) ((State) this.fourth).getValue()).floatValue());
                layerScope.a(((Number) ((State) this.third).getValue()).floatValue());
                break;
        }
        return Unit.INSTANCE;
    }

    private final void buildItems(z.g_2 listScope, List activityList, State activityLookup, State nodeItems, MutableState selectedApps) {
        // An empty list gets one placeholder item instead of zero rows.
        if (activityList.isEmpty()) {
            z.g_2.m(listScope, null, AppRulesKt.emptyListItem, 3);
        } else {
            int size = activityList.size();
            listScope.n(size, null, new ItemProvider(14, activityList), new a1.c_2(-632812321, new RuleRowContent(activityList, activityLookup, nodeItems, selectedApps, 2), true));
        }
    }

    private final void copyText(e2.k1_2 target, Context context, String message, MutableState dialogState, String newText) {
        ((e2.h_2) target).b(new m2.f_2(newText, null, 6));
        // The message is shown only when it is not blank, but the dialog state is cleared either
        // way.
        if (!StringsKt.isBlank(message)) {
            TextBuilder.show_context(context, message, 1, new Handler(Looper.getMainLooper()));
        }
        dialogState.setValue(null);
    }
}
