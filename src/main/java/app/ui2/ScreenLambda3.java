/*
 * Runs one two-argument callback, j, that picks one of twenty-three branches from the kind field.
 * Sixteen branches cast payload and extra to what that kind expects and forward them, with the
 * composer, to a screen, row, dialog or theme function. Kinds 3, 5, 8 and 17 draw radio rows, an
 * icon, a conditional button or a title themselves. Kinds 10 and 14 instead take a name and a
 * selection, start work on a ViewModel, then set a boolean state to false. The default branch
 * builds the main scaffold around a saved navigation owner. The constructors only fill kind,
 * payload and extra, so each caller must pair a kind with objects of the types its branch casts
 * to.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.background2.TaskContinuation;
import app.coroutines.ViewModelLaunchLambda;
import app.dispatch.ComposeNodeLinker;
import app.theme.ThemeKt;
import app.ui.rules.AppRulesKt;
import app.ui.rules.NodeScreens;
import app.ui.rules.RuleSetPanel;
import app.ui.rules.StatusTextContent;
import app.ui.rules.TrafficComponents;
import app.ui.rules.ViewModelCleanupAction;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppInfo;
import com.brivetia.ralsavo.model.AppThemeMode;
import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.InstalledApp;
import com.brivetia.ralsavo.repository.TrafficPeriod;
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel;
import com.brivetia.ralsavo.viewmodel.DashboardViewModel;
import com.brivetia.ralsavo.viewmodel.ErrorState;
import com.brivetia.ralsavo.viewmodel.LoadingState;
import com.brivetia.ralsavo.viewmodel.LogViewModel;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;
import com.brivetia.ralsavo.viewmodel.RuleSetDownloadState;
import com.brivetia.ralsavo.viewmodel.RuntimeDiagnosticsViewModel;
import com.brivetia.ralsavo.viewmodel.TrafficViewModel;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import p0.c4_2;
import p0.g5_2;
import p0.u4_2;
import p0.w3_2;

/** Composable bodies and callbacks of several screens, chosen by {@link #kind}. */
public final class ScreenLambda3 implements l8.e_2 {
    /**
     * Selects the branch of j: the values 0 to 21 each have a case, and any other value runs the
     * default branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind: for example a title String for kind 0, a List of labels for kind 3,
     * a TrafficPeriod for kind 20, or a mutable String state for the default branch.
     */
    public final Object payload;
    /**
     * Second captured value, also read by kind: a subtitle for kind 0, a callback for kinds 1, 2,
     * 4, 13 and 16, a ViewModel for several screen kinds.
     */
    public final Object extra;

    /**
     * Always produces kind 11, which reads extra as the owner and payload as the text, so the two
     * are stored crosswise to their parameter order; the int argument is not stored.
     */
    public ScreenLambda3(i4.a0_2 composeOwner, String text, int ignored) {
        this.kind = 11;
        this.extra = composeOwner;
        payload = text;
    }

    @Override
    public final Object j(Object first, Object second) {
        // For the composable kinds, first is the composer and second an Integer flag; for kinds 10
        // and 14, first is a name String and second a RuleQuery or a List. Every path returns unit
        // except the unmatched RuleQuery path of kind 10, which returns null.
        int currentKind = this.kind;
        // Sentinel compared with composer.L() below, to tell when a remembered lambda has to be
        // built for the first time.
        s0.n0_2 composeEmptyValue = s0.l_2.a;
        x7.m_2 unit = x7.m_2.a;
        Object route = null;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (currentKind) {
            // In this and every other branch that casts second to Integer and calls getClass, the
            // flag value is otherwise unused; a null or non-Integer second therefore throws before
            // anything is drawn.
            case 0: {
                String title = (String) payload;
                String subtitle = (String) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                LabeledRows.LabeledRow(title, subtitle, composer, s0.d_2.X(1));
                return unit;
            }
            case 1: {
                InstalledApp installedApp = (InstalledApp) payload;
                l8.a_2 actionCallback = (l8.a_2) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                AppRulesKt.InstalledAppRow(installedApp, actionCallback, composer, s0.d_2.X(1));
                return unit;
            }
            case 2: {
                AppInfo appInfo = (AppInfo) payload;
                l8.a_2 actionCallback = (l8.a_2) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                AppRulesKt.AppRemoveRow(appInfo, (functions.ActionCallback) actionCallback, (runtime.Composer) composer, s0.d_2.X(1));
                return unit;
            }
            case 3: {
                Iterable iterable = (List) payload;
                s0.s0_2 mutableState = (s0.s0_2) extra;
                s0.o_2 composer = (s0.o_2) first;
                // When the low two bits of the flag equal 2 and composer.C() returns true, only
                // composer.P() runs and no radio rows are emitted.
                if ((((Integer) second).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    int index = 0;
                    for (Object item : iterable) {
                        int nextIndex = index + 1;
                        // index only turns negative after int overflow, past Integer.MAX_VALUE
                        // items; that case calls n0.c_2.P() and throws, so a NullPointerException
                        // leaves the loop.
                        if (index < 0) {
                            n0.c_2.P();
                            throw null;
                        }
                        String label = (String) item;
                        // A row is selected when the int read from mutableState equals its
                        // position; for example, with labels [A, B, C] and a stored value of 1,
                        // only B is selected.
                        boolean selected = AppRulesKt.unboxInt(mutableState) == index;
                        boolean changed = composer.d(index);
                        Object onClick = composer.L();
                        // A new IntValueSetter for this index is built and handed to composer.d0
                        // only when composer.d(index) returns true or nothing was stored yet;
                        // otherwise the object from composer.L() is reused.
                        if (changed || onClick == composeEmptyValue) {
                            onClick = new IntValueSetter(index, mutableState, 1);
                            composer.d0(onClick);
                        }
                        u4_2.b(selected, (l8.a_2) onClick, null, false, a1.h_2.b(537333874, new StatusTextContent(label, index, mutableState), composer), 0L, 0L, composer, 24576);
                        index = nextIndex;
                    }
                }
                return unit;
            }
            case 4: {
                CustomRule customRule = (CustomRule) payload;
                l8.a_2 actionCallback = (l8.a_2) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                rules.AppRuleContent.RuleActionSheet(customRule, actionCallback, composer, s0.d_2.X(1));
                return unit;
            }
            case 5: {
                r1.e_2 imageVector = (r1.e_2) extra;
                String description = (String) payload;
                s0.o_2 composer = (s0.o_2) first;
                // Same skip test as kind 3; otherwise draws the icon with the .o field of the
                // value read through composer.k(p0.y0_2.a).
                if ((((Integer) second).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    p0.z1_2.b(imageVector, description, null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
                }
                return unit;
            }
            case 6: {
                i4.a0_2 composeOwner = (i4.a0_2) payload;
                RuntimeDiagnosticsViewModel runtimeDiagnosticsViewModel = (RuntimeDiagnosticsViewModel) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                AppRulesKt.AlertDialogHost(composeOwner, runtimeDiagnosticsViewModel, composer, s0.d_2.X(1));
                return unit;
            }
            case 7: {
                i4.a0_2 composeOwner = (i4.a0_2) payload;
                LogViewModel logViewModel = (LogViewModel) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                AppRulesKt.AppListScreen(composeOwner, logViewModel, (runtime.Composer) composer, s0.d_2.X(1));
                return unit;
            }
            case 8: {
                LogViewModel logViewModel = (LogViewModel) payload;
                s0.z1_2 textState = (s0.z1_2) extra;
                s0.o_2 composer = (s0.o_2) first;
                if ((3 & ((Integer) second).intValue()) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // The button appears only while the text state holds at least one character.
                    // Each branch opens with composer.U and its own key, and both are followed by
                    // the single composer.p(false) below, so the calls match whichever branch
                    // runs.
                    if (((String) textState.getValue()).length() > 0) {
                        composer.U(1712027867);
                        // The ViewModelCleanupAction is rebuilt only when composer.h reports a
                        // different logViewModel, or on the first pass.
                        boolean changed = composer.h(logViewModel);
                        Object onClick = composer.L();
                        if (changed || onClick == composeEmptyValue) {
                            onClick = new ViewModelCleanupAction(logViewModel, 0);
                            composer.d0(onClick);
                        }
                        w3_2.g((l8.a_2) onClick, null, false, null, AppRulesKt.tagUpperT, composer, 196608, 30);
                    } else {
                        composer.U(1706153584);
                    }
                    composer.p(false);
                }
                return unit;
            }
            case 9: {
                i4.a0_2 composeOwner = (i4.a0_2) payload;
                NodeTestViewModel nodeTestViewModel = (NodeTestViewModel) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                NodeScreens.NodeTestScreen(composeOwner, nodeTestViewModel, composer, s0.d_2.X(1));
                return unit;
            }
            case 10: {
                NodeTestViewModel nodeTestViewModel = (NodeTestViewModel) payload;
                s0.s0_2 mutableState = (s0.s0_2) extra;
                String name = (String) first;
                RuleQuery ruleQuery = (RuleQuery) second;
                name.getClass();
                ruleQuery.getClass();
                // Uses the Kotlin default-argument bitmask of startTest: mask 4 leaves the third
                // parameter at its default and passes the outbound value second, while mask 2
                // leaves the second parameter at its default and passes the rule set value third.
                if (ruleQuery instanceof OutboundSelectAction) {
                    NodeTestViewModel.startTest$default(nodeTestViewModel, name, ((OutboundSelectAction) ruleQuery).value, null, 4);
                } else if (ruleQuery instanceof RuleSetSaveAction) {
                    NodeTestViewModel.startTest$default(nodeTestViewModel, name, null, ((RuleSetSaveAction) ruleQuery).value, 2);
                } else {
                    // Any other RuleQuery subtype calls m1.n_2.y() and returns null, so
                    // mutableState is not set to false on this path.
                    m1.n_2.y();
                    return null;
                }
                // Reached only after a test was started, which keeps the flag true when the query
                // type is not matched.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 11: {
                i4.a0_2 composeOwner = (i4.a0_2) extra;
                String text = (String) payload;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                NodeScreens.NodeRouteScreen(composeOwner, text, composer, s0.d_2.X(1));
                return unit;
            }
            case 12: {
                l8.a_2 actionCallback = (l8.a_2) payload;
                l8.c_2 valueCallback = (l8.c_2) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                NodeScreens.InputDialog(actionCallback, valueCallback, composer, s0.d_2.X(7));
                return unit;
            }
            case 13: {
                String text = (String) payload;
                l8.a_2 actionCallback = (l8.a_2) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                NodeScreens.LabeledActionRow(text, actionCallback, composer, s0.d_2.X(1));
                return unit;
            }
            case 14: {
                ConnectionViewModel connectionViewModel = (ConnectionViewModel) payload;
                s0.s0_2 mutableState = (s0.s0_2) extra;
                String name = (String) first;
                List list = (List) second;
                name.getClass();
                list.getClass();
                z8.o0_2 mutableStateValue = connectionViewModel.uiState;
                // While uiState holds a LoadingState, neither a job nor an error is produced; the
                // flag below is still set to false on every path.
                if (!(mutableStateValue.getValue() instanceof LoadingState)) {
                    // Starts the job only when u8.j.h0(name) is false and at least one item is
                    // selected. The value returned by w8.c0_2.w is kept in
                    // connectionViewModel.job, and the lambda is started on the scope obtained for
                    // this ViewModel.
                    if (!u8.j.h0(name) && !list.isEmpty()) {
                        g4.a_2 scope = androidx.lifecycle.o0_2.j(connectionViewModel);
                        connectionViewModel.job = w8.c0_2.w(3, null, new ViewModelLaunchLambda(connectionViewModel, name, list, null, 7), scope);
                    } else {
                        // Otherwise uiState becomes an ErrorState whose message asks for a
                        // non-empty name and at least one selected node.
                        mutableStateValue.k(null, new ErrorState("名称不能为空，且至少选择一个节点"));
                    }
                }
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 15: {
                i4.a0_2 composeOwner = (i4.a0_2) payload;
                ConnectionViewModel connectionViewModel = (ConnectionViewModel) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                NodeScreens.ConnectionScreen(composeOwner, connectionViewModel, composer, s0.d_2.X(1));
                return unit;
            }
            case 16: {
                RuleSetDownloadState ruleSetDownloadState = (RuleSetDownloadState) payload;
                l8.a_2 actionCallback = (l8.a_2) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                NodeScreens.DownloadStateRow(ruleSetDownloadState, actionCallback, composer, s0.d_2.X(1));
                return unit;
            }
            case 17: {
                c1.x_2 selectionMap = (c1.x_2) payload;
                s0.s0_2 mutableState = (s0.s0_2) extra;
                s0.o_2 composer = (s0.o_2) first;
                // Same skip test as kind 3. In selection mode the title shows the selected count;
                // otherwise it shows the plain rulesets_title string.
                if ((((Integer) second).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else if (RuleSetPanel.readBoolean(mutableState)) {
                    composer.U(1923455800);
                    int selectedCount;
                    // An empty map skips the iteration and shows a count of 0.
                    if (selectionMap.isEmpty()) {
                        selectedCount = 0;
                    } else {
                        // Counts the entries of selectionMap.e whose value is true. For example
                        // {a=true, b=false, c=true} gives 2, which is formatted into
                        // rulesets_selection_mode. A null value would throw when unboxed.
                        Iterator iterator = selectionMap.e.iterator();
                        selectedCount = 0;
                        while (iterator.hasNext()) {
                            if ((Boolean) ((Map.Entry) iterator.next()).getValue()) {
                                selectedCount++;
                            }
                        }
                    }
                    // The text color is the same .o field that kind 5 uses for its icon tint.
                    g5_2.b(n9.l_2.K(R.string.rulesets_selection_mode, new Object[]{Integer.valueOf(selectedCount)}, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    composer.p(false);
                } else {
                    composer.U(1923721749);
                    g5_2.b(n9.l_2.J(R.string.rulesets_title, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                    composer.p(false);
                }
                return unit;
            }
            case 18: {
                i4.a0_2 composeOwner = (i4.a0_2) payload;
                TrafficViewModel trafficViewModel = (TrafficViewModel) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                TrafficComponents.trafficStatsScreen(composeOwner, trafficViewModel, composer, s0.d_2.X(1));
                return unit;
            }
            case 19: {
                List list = (List) payload;
                Map map = (Map) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                TrafficComponents.breakdownList(list, map, composer, s0.d_2.X(1));
                return unit;
            }
            case 20: {
                TrafficPeriod trafficPeriod = (TrafficPeriod) payload;
                l8.c_2 valueCallback = (l8.c_2) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                TrafficComponents.periodSelector(trafficPeriod, valueCallback, composer, s0.d_2.X(1));
                return unit;
            }
            case 21: {
                AppThemeMode appThemeMode = (AppThemeMode) payload;
                a1.c_2 composableLambda = (a1.c_2) extra;
                s0.o_2 composer = (s0.o_2) first;
                ((Integer) second).getClass();
                ThemeKt.AppTheme(appThemeMode, composableLambda, composer, s0.d_2.X(49));
                return unit;
            }
            default: {
                s0.s0_2 mutableState = (s0.s0_2) payload;
                DashboardViewModel dashboardViewModel = (DashboardViewModel) extra;
                s0.o_2 composer = (s0.o_2) first;
                // Same skip test as kind 3. Otherwise the branch restores a navigation owner,
                // keeps it in step with the string state, reads the current route and lays out the
                // scaffold.
                if ((((Integer) second).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    i4.k0[] navigators = new i4.k0[0];
                    Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
                    // Copies an empty array, so inputs has no entries and o8.a_2.L receives no
                    // extra keys for the saved owner.
                    Object[] inputs = Arrays.copyOf(navigators, 0);
                    a0.i0_2 restore = new a0.i0_2(context, 25);
                    j5.e_2 defaultSaver = b1.p_2.a;
                    // The saver is built from the Context, and the init lambda below is rebuilt
                    // only when composer.h reports a different Context.
                    j5.e_2 saver = new j5.e_2(j4.p_2.e, 1, restore);
                    boolean contextChanged = composer.h(context);
                    Object init = composer.L();
                    if (contextChanged || init == composeEmptyValue) {
                        init = new androidx.lifecycle.p0_2(context, 29);
                        composer.d0(init);
                    }
                    i4.a0_2 composeOwner = (i4.a0_2) o8.a_2.L(inputs, saver, (l8.a_2) init, composer, 0, 4);
                    String stateValue = (String) mutableState.getValue();
                    boolean ownerChanged = composer.h(composeOwner);
                    Object effect = composer.L();
                    if (ownerChanged || effect == composeEmptyValue) {
                        // The TaskContinuation is passed to s0.d_2.g together with the current
                        // string value; it is rebuilt only when the owner changes, and it captures
                        // both the string state and the owner.
                        effect = new TaskContinuation(mutableState, composeOwner, null);
                        composer.d0(effect);
                    }
                    s0.d_2.g(stateValue, (l8.e_2) effect, composer);
                    // route stays null when there is no current entry or the entry has no
                    // destination; otherwise it is the destination's j_2 value.
                    i4.j entry = (i4.j) s0.d_2.v(composeOwner.D, null, null, composer, 48, 2).getValue();
                    if (entry != null) {
                        i4.v_2 destination = entry.e;
                        if (destination != null) {
                            route = destination.j_2;
                        }
                    }
                    FillElement fill = androidx.compose.foundation.layout.b_2.c;
                    b2.f0_2 measurePolicy = y.n_2.e(e1.b_2.d, false);
                    int compositeKey = composer.P;
                    a1.f_2 locals = composer.m();
                    e1.q_2 modifier = e1.a_2.c(fill, composer);
                    d2.j.a.getClass();
                    d2.n_2 factory = d2.i_2.b;
                    // When composer.O is true, the node is created through composer.l with
                    // factory; otherwise composer.g0() runs instead. The measure policy, locals
                    // and modifier are then applied with s0.d_2.U.
                    composer.Y();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(measurePolicy, d2.i_2.e, composer);
                    s0.d_2.U(locals, d2.i_2.d, composer);
                    d2.h_2 setCompositeKey = d2.i_2.f;
                    // The composite key is written only when composer.O is true or m8.k_2.a
                    // returns false when comparing the value from composer.L() with compositeKey.
                    if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(compositeKey))) {
                        ComposeNodeLinker.linkCompositeKey(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    s0.d_2.U(modifier, d2.i_2.c, composer);
                    // The top-level content receives the owner and the result of y7.k_2.b0 applied
                    // to the four route names and the current route. A second lambda carries the
                    // owner and the DashboardViewModel, tagged with 11 for ComposableLambdaHolder.
                    c4_2.a(null, null, a1.h_2.b(463970829, new AppRuleContent(2, composeOwner, y7.k_2.b0(n0.c_2.F(new String[]{"dashboard", "nodes", "profiles", "settings"}), route)), composer), null, null, 0, 0L, 0L, new y.y_2(), a1.h_2.b(-2137839485, new ComposableLambdaHolder(composeOwner, 11, dashboardViewModel), composer), composer, 805306752, 251);
                    // Called with true, which pairs with the composer.Y() call made before the
                    // node was created.
                    composer.p(true);
                }
                return unit;
            }
        }
    }

    /**
     * General form: callers pass the kind that matches the casts its branch makes on payload and
     * extra.
     */
    public ScreenLambda3(Object payload, int kind, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Same as the three-argument form; the leading int is not stored.
     */
    public ScreenLambda3(int ignored, int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Always produces kind 5, again storing the image vector in extra and the description in
     * payload, the reverse of the argument order.
     */
    public ScreenLambda3(r1.e_2 imageVector, String description) {
        this.kind = 5;
        this.extra = imageVector;
        payload = description;
    }
}
