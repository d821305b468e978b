/*
 * Packs sixteen composable bodies into one callback object. Each instance keeps a branch number
 * and up to three captured values. When j is called, it casts those values back according to kind
 * and draws the matching UI through the composer it is given. Some branches hand off to helpers
 * such as ItemRowHelper, AppRulesKt or RoutingScreens. Others build a column or row inline using
 * the same node-creation sequence each time. The only state is the four final fields, and they are
 * fixed at construction.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import app.config.UiActionHandler;
import app.dispatch.ComposeNodeLinker;
import app.ui.rules.AppRulesKt;
import app.ui.rules.ComposeContentLambda;
import app.ui.rules.FlagStateSetter;
import app.ui.rules.RoutingScreens;
import app.ui.rules.RulesetHubScreen;
import app.ui.rules.SearchStateLambda;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.ExportDataSummary;
import com.brivetia.ralsavo.model.NodeFilter;
import com.brivetia.ralsavo.model.Outbound;
import com.brivetia.ralsavo.model.RuleSet;
import com.brivetia.ralsavo.viewmodel.LogViewModel;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import com.brivetia.ralsavo.viewmodel.ServiceViewModel;

import java.util.List;
import java.util.Set;

import p0.g5_2;
import p0.k5_2;
import p0.l5_2;
import p0.m5_2;
import p0.r3_2;
import p0.w3_2;

/**
 * The instance is used as a two-argument callback: j receives the composer and the changed-flags
 * Integer. kind alone chooses which branch runs, so a value built for one kind and read by another
 * would fail its casts.
 */
public final class ScreenLambda2 implements l8.e_2 {

    /**
     * Selects the branch of j. Values 0 to 14 each have their own case. Any other value, including
     * negatives, falls into the default branch, which expects a navController, a state holder and
     * a c1.x_2 controller.
     */
    public final int kind;
    /**
     * The three captured values have no fixed type. Each case casts them differently. For example,
     * kind 3 reads primary as the about text, secondary as the close callback and tertiary as a
     * Context.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Always sets kind to 1, so an instance built here can only draw the export summary. The
     * values are stored in primary, secondary, tertiary order, with onConfirm in secondary. The
     * generic constructors below take their arguments in primary, tertiary, secondary order
     * instead.
     */
    public ScreenLambda2(ExportDataSummary exportDataSummary, l8.a_2 onConfirm, l8.a_2 onDismiss, int unused) {
        this.kind = 1;
        this.primary = exportDataSummary;
        this.secondary = onConfirm;
        this.tertiary = onDismiss;
    }

    /**
     * Copies all fields and the shared constants into locals once, then switches on kind.
     * composerObj is always cast to s0.o_2 and changedObj to Integer. Every branch returns the
     * same x7.m_2.a value, whether it drew anything or skipped.
     */
    @Override
    public final Object j(Object composerObj, Object changedObj) {
        int kind = this.kind;
        // modifier is the empty starting modifier that every inline layout chain below builds on.
        e1.n_2 modifier = e1.n_2.a;
        // empty is the sentinel compared against composer.L() to tell whether any value has been
        // remembered in the current slot yet.
        s0.n0_2 empty = s0.l_2.a;
        x7.m_2 unit = x7.m_2.a;
        Object secondary = this.secondary;
        Object tertiary = this.tertiary;
        Object primary = this.primary;
        switch (kind) {
            case 0: {
                List list = (List) primary;
                l8.e_2 itemContent = (l8.e_2) tertiary;
                l8.a_2 onAction = (l8.a_2) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                ((Integer) changedObj).getClass();
                // Hands the list, the per-item content lambda and the action callback to
                // ItemRowHelper unchanged. Any skipping or layout decisions happen inside that
                // helper.
                ItemRowHelper.renderItemList(list, itemContent, onAction, composer, s0.d_2.X(385));
                return unit;
            }
            case 1: {
                ExportDataSummary exportDataSummary = (ExportDataSummary) primary;
                l8.a_2 onConfirm = (l8.a_2) secondary;
                l8.a_2 onDismiss = (l8.a_2) tertiary;
                s0.o_2 composer = (s0.o_2) composerObj;
                ((Integer) changedObj).getClass();
                // Unlike cases 0, 2 and 4, which pass s0.d_2.X(385), this call passes s0.d_2.X(1).
                // Keep each branch's constant as it is when moving code between cases.
                ItemRowHelper.renderSummary(exportDataSummary, onConfirm, onDismiss, composer, s0.d_2.X(1));
                return unit;
            }
            case 2: {
                NodeFilter nodeFilter = (NodeFilter) primary;
                l8.c_2 onChange = (l8.c_2) tertiary;
                l8.a_2 onAction = (l8.a_2) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                ((Integer) changedObj).getClass();
                // Forwards the filter, its change callback and its action callback in the same
                // order the helper declares them.
                ItemRowHelper.renderFilterSection(nodeFilter, onChange, onAction, composer, s0.d_2.X(385));
                return unit;
            }
            case 3: {
                m2.f_2 aboutText = (m2.f_2) primary;
                Context context = (Context) tertiary;
                l8.a_2 onClose = (l8.a_2) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                // Skip test. If changed is 6, then 6 & 3 = 2, and if composer.C() also returns
                // true, only composer.P() runs and nothing is drawn. If changed is 3, the test
                // fails and the full body is built.
                if ((3 & ((Integer) changedObj).intValue()) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // Builds the modifier chain in this order: full width, then the scheme's p
                    // color as background with a rounded shape of 28, then 24 padding. Because the
                    // padding comes after the background, it sits inside the colored area.
                    e1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                    s0.a2 colorSchemeLocal = p0.y0_2.a;
                    e1.q_2 withBackground = androidx.compose.foundation.a_2.b(fillWidth, ((p0.w0_2) composer.k(colorSchemeLocal)).p, e0.e_2.a(28));
                    float padding = 24;
                    e1.q_2 padded = androidx.compose.foundation.layout.a_2.j(withBackground, padding);
                    // Node-creation sequence used by every inline layout in this method. It reads
                    // the column policy, keyHash (composer.P) and the locals before composer.Y().
                    // It then calls l(constructor) when composer.O is set and g0() otherwise.
                    // Finally it writes the policy, the locals and the materialized modifier
                    // through s0.d_2.U.
                    y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                    int keyHash = composer.P;
                    a1.f_2 locals = composer.m();
                    e1.q_2 materialized = e1.a_2.c(padded, composer);
                    d2.j.a.getClass();
                    d2.n_2 constructor = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(columnPolicy, d2.i_2.e, composer);
                    s0.d_2.U(locals, d2.i_2.d, composer);
                    d2.h_2 setKeyHash = d2.i_2.f;
                    // ComposeNodeLinker.reconcile runs only when composer.O is set or the value
                    // read from composer.L() differs from keyHash. Otherwise the stored hash is
                    // left as it is.
                    if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                        ComposeNodeLinker.reconcile(keyHash, composer, keyHash, setKeyHash);
                    }
                    s0.d_2.U(materialized, d2.i_2.c, composer);
                    // The title is the string resource R.string.settings_about_kunbox, resolved
                    // through the composer so it follows the current configuration.
                    String title = n9.l_2.J(R.string.settings_about_kunbox, composer);
                    s0.a2 typographyLocal = m5_2.a;
                    m2.i0_2 titleStyle = ((l5_2) composer.k(typographyLocal)).g;
                    r2.k_2 titleWeight = r2.k_2.i;
                    // Draws the title in typography style g, with the scheme's q color and weight
                    // r2.k_2.i. The trailing integer flags are passed through exactly as the call
                    // requires.
                    g5_2.b(title, null, ((p0.w0_2) composer.k(colorSchemeLocal)).q, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            196608, 0, 65498);
                    // A 16-unit spacer separates the title from the body text.
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, 16), composer);
                    // The link style copies typography style k and replaces only its color with
                    // the scheme's s color. All other attributes keep their defaults through the
                    // 16777214 mask.
                    m2.i0_2 linkStyle = m2.i0_2.a(((l5_2) composer.k(typographyLocal)).k, ((p0.w0_2) composer.k(colorSchemeLocal)).s, 0L, null, null, 0L, 0L,
                            null, 16777214);
                    // The handler is rebuilt only when composer.f reports a new aboutText,
                    // composer.h reports a different context, or the slot still holds the empty
                    // sentinel. In every other case the earlier UiActionHandler is reused across
                    // recompositions.
                    boolean changed = composer.f(aboutText) | composer.h(context);
                    Object remembered = composer.L();
                    if (changed || remembered == empty) {
                        remembered = new UiActionHandler(aboutText, 4, context);
                        composer.d0(remembered);
                    }
                    // Renders aboutText with the link style and the remembered handler. The
                    // handler is created with the same aboutText and context it is keyed on.
                    f0.w0_2.c(aboutText, null, linkStyle, false, 0, 0, null, (l8.c_2) remembered, composer, 0);
                    // The close button spans the full width through
                    // ComposeNodeLinker.spacedFullWidth, which receives the 24 padding, and then
                    // gets a height of 50.
                    e1.q_2 buttonModifier = androidx.compose.foundation.layout.b_2.g(ComposeNodeLinker.spacedFullWidth(modifier, padding, composer, modifier, 1.0F), 50);
                    y.l0 buttonPadding = p0.w.a;
                    p0.v_2 buttonColors = p0.w.a(((p0.w0_2) composer.k(colorSchemeLocal)).a, ((p0.w0_2) composer.k(colorSchemeLocal)).b, composer);
                    // onClose is passed directly as the button's click callback. The button has a
                    // rounded shape of 25, colors taken from scheme entries a and b, and its
                    // content is ItemRowHelper.label.
                    w3_2.b(onClose, buttonModifier, false, e0.e_2.a(25), buttonColors, null, null, null, ItemRowHelper.label, composer, 805306416, 484);
                    // Matches composer.Y() from the column above. In each inline layout in this
                    // method, every Y() is followed by exactly one p(true) in the same branch, and
                    // every U(key) is followed by one p(false).
                    composer.p(true);
                }
                return unit;
            }
            case 4: {
                List list = (List) primary;
                l8.c_2 onChange = (l8.c_2) tertiary;
                l8.a_2 onAction = (l8.a_2) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                ((Integer) changedObj).getClass();
                ItemRowHelper.renderItemGroup(list, onChange, onAction, composer, s0.d_2.X(385));
                return unit;
            }
            case 5: {
                l8.c_2 onSelect = (l8.c_2) primary;
                s0.s0_2 state = (s0.s0_2) tertiary;
                Set set = (Set) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                // Same skip test as case 3: when the low two bits of changed equal 2 and
                // composer.C() is true, the button is not drawn.
                if ((3 & ((Integer) changedObj).intValue()) == 2 && composer.C()) {
                    composer.P();
                } else {
                    y.l0 buttonPadding = p0.w.a;
                    s0.a2 colorSchemeLocal = p0.y0_2.a;
                    p0.v_2 buttonColors = p0.w.a(((p0.w0_2) composer.k(colorSchemeLocal)).a, ((p0.w0_2) composer.k(colorSchemeLocal)).b, composer);
                    e0.d_2 shape = e0.e_2.a(10);
                    // The click handler is keyed on both onSelect and state. Replacing either one
                    // builds a new ValueForwarder, while the set is read only by the content
                    // lambda.
                    boolean changed = composer.f(onSelect) | composer.f(state);
                    Object remembered = composer.L();
                    if (changed || remembered == empty) {
                        // The ValueForwarder receives onSelect and the state holder, so a click
                        // goes through that object and never calls onSelect directly here.
                        remembered = new ValueForwarder(onSelect, state, 1);
                        composer.d0(remembered);
                    }
                    // The button uses a rounded shape of 10. Its content is a composable lambda
                    // built from ComposeContentLambda over the captured set, so the label is
                    // derived from the set's current contents.
                    w3_2.b((l8.a_2) remembered, null, false, shape, buttonColors, null, null, null,
                            a1.h_2.b(1470600228, new ComposeContentLambda(set, 1), composer), composer, 805306368, 486);
                }
                return unit;
            }
            case 6: {
                r1.e_2 icon = (r1.e_2) primary;
                String label = (String) tertiary;
                String value = (String) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                ((Integer) changedObj).getClass();
                // The composer is cast to runtime.Composer for this call only. Every other helper
                // receives the s0.o_2 reference unchanged.
                AppRulesKt.LabeledTextRow(icon, label, value, (runtime.Composer) composer, s0.d_2.X(1));
                return unit;
            }
            case 7: {
                CustomRule customRule = (CustomRule) primary;
                String text = (String) tertiary;
                l8.a_2 onAction = (l8.a_2) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                ((Integer) changedObj).getClass();
                // Passes the rule, its text and the action callback to AppRulesKt.RuleSummary with
                // the fixed flag s0.d_2.X(1).
                AppRulesKt.RuleSummary(customRule, text, onAction, composer, s0.d_2.X(1));
                return unit;
            }
            case 8: {
                i4.a0_2 navController = (i4.a0_2) primary;
                LogViewModel logViewModel = (LogViewModel) tertiary;
                Context context = (Context) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                if ((3 & ((Integer) changedObj).intValue()) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // Assembles a top bar from three slot lambdas. The title is the shared
                    // AppRulesKt.logsTopBarTitle, the navigation icon wraps navController, and the
                    // actions wrap logViewModel together with context.
                    a1.c_2 title = AppRulesKt.logsTopBarTitle;
                    a1.c_2 navigationIcon = a1.h_2.b(1867063470, new ComposableContent(navController, 10, (byte) 0), composer);
                    a1.c_2 actions = a1.h_2.b(-180915355, new ComposableLambdaHolder(logViewModel, 6, context), composer);
                    float defaultHeight = k5_2.a;
                    // The bar colors come from k5_2.a applied to the scheme's n color. The 0.0F
                    // argument and the null values leave the bar's other options at their
                    // defaults.
                    p0.u_2.b(title, null, navigationIcon, actions, 0.0F, null, k5_2.a(((p0.w0_2) composer.k(p0.y0_2.a)).n, composer), composer, 3462,
                            178);
                }
                return unit;
            }
            case 9: {
                String tag = (String) primary;
                Outbound outbound = (Outbound) tertiary;
                s0.s0_2 state = (s0.s0_2) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                ((Integer) changedObj).getClass();
                // Forwards the tag, the outbound and its state holder to RoutingScreens with the
                // fixed flag s0.d_2.X(1).
                RoutingScreens.renderOutboundItem(tag, outbound, state, composer, s0.d_2.X(1));
                return unit;
            }
            case 10: {
                Float progress = (Float) primary;
                String message = (String) tertiary;
                l8.a_2 onAction = (l8.a_2) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                if ((3 & ((Integer) changedObj).intValue()) == 2 && composer.C()) {
                    composer.P();
                } else {
                    e1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                    s0.a2 colorSchemeLocal = p0.y0_2.a;
                    long background = ((p0.w0_2) composer.k(colorSchemeLocal)).p;
                    float padding = 24;
                    // The same 24 value sets both the corner radius of the background shape and
                    // the inner padding.
                    e1.q_2 padded = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(fillWidth, background,
                            e0.e_2.a(padding)), padding);
                    e1.g_2 horizontalAlignment = e1.b_2.q;
                    y.b_2 topArrangement = y.j.a;
                    // The column spaces its children 16 apart through y.g_2(16) and aligns them
                    // horizontally with e1.b_2.q.
                    y.s_2 columnPolicy = y.q_2.a(new y.g_2(16), horizontalAlignment, composer, 54);
                    int keyHash = composer.P;
                    a1.f_2 locals = composer.m();
                    e1.q_2 materialized = e1.a_2.c(padded, composer);
                    d2.j.a.getClass();
                    d2.n_2 constructor = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(columnPolicy, d2.i_2.e, composer);
                    s0.d_2.U(locals, d2.i_2.d, composer);
                    d2.h_2 setKeyHash = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                        ComposeNodeLinker.reconcile(keyHash, composer, keyHash, setKeyHash);
                    }
                    s0.d_2.U(materialized, d2.i_2.c, composer);
                    // A non-null progress draws r3_2.d with that value, full width, height 8 and
                    // scheme colors a and A. A null progress draws r3_2.b, which takes no progress
                    // value. Each arm uses its own U key, so switching between them changes the
                    // group rather than reusing it.
                    if (progress != null) {
                        composer.U(93807532);
                        r3_2.d(progress,
                                androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.b_2.e(modifier,
                                1.0F), 8), ((p0.w0_2) composer.k(colorSchemeLocal)).a, ((p0.w0_2) composer.k(colorSchemeLocal)).A, 1, composer, 48);
                        composer.p(false);
                    } else {
                        composer.U(94221258);
                        r3_2.b(null, ((p0.w0_2) composer.k(colorSchemeLocal)).a, 0.0F, 0L, 0, composer, 0, 29);
                        composer.p(false);
                    }
                    m2.i0_2 bodyStyle = ((l5_2) composer.k(m5_2.a)).j;
                    r2.k_2 messageWeight = r2.k_2.g;
                    // The message is drawn with typography style j, weight r2.k_2.g and the
                    // scheme's q color, directly below the indicator.
                    g5_2.b(message, null, ((p0.w0_2) composer.k(colorSchemeLocal)).q, 0L, messageWeight, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                            196608, 0, 65498);
                    e1.g_2 endAlignment = e1.b_2.r;
                    // The action button is pushed to the e1.b_2.r alignment through
                    // HorizontalAlignElement. onAction is its click callback and
                    // AppRulesKt.progressActionLabel is its content.
                    w3_2.i(onAction, new HorizontalAlignElement(endAlignment), false, null, null, null, AppRulesKt.progressActionLabel, composer, 805306368,
                            508);
                    composer.p(true);
                }
                return unit;
            }
            case 11: {
                // options is read as x7.f_2 pairs. For each pair, d is the stored value and e is
                // the displayed label.
                Iterable options = (List) primary;
                s0.s0_2 selectedState = (s0.s0_2) tertiary;
                s0.s0_2 otherState = (s0.s0_2) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                if ((3 & ((Integer) changedObj).intValue()) == 2 && composer.C()) {
                    composer.P();
                } else {
                    e1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                    s0.a2 colorSchemeLocal = p0.y0_2.a;
                    long background = ((p0.w0_2) composer.k(colorSchemeLocal)).p;
                    float horizontalPadding = 24;
                    // The column gets a rounded background in the scheme's p color with radius 24
                    // and a vertical inset of 16 from a_2.l. The 24 horizontal padding is applied
                    // separately to the title and to each row.
                    e1.q_2 padded = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(fillWidth, background,
                            e0.e_2.a(horizontalPadding)), 0.0F, 16, 1);
                    y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                    int keyHash = composer.P;
                    a1.f_2 locals = composer.m();
                    e1.q_2 materialized = e1.a_2.c(padded, composer);
                    d2.j.a.getClass();
                    d2.n_2 constructor = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(columnPolicy, d2.i_2.e, composer);
                    s0.d_2.U(locals, d2.i_2.d, composer);
                    d2.h_2 setKeyHash = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                        ComposeNodeLinker.reconcile(keyHash, composer, keyHash, setKeyHash);
                    }
                    s0.d_2.U(materialized, d2.i_2.c, composer);
                    // The title uses the string resource R.string.profiles_dns_server, with 24
                    // horizontal and 8 vertical padding, followed by an 8 spacer.
                    String title = n9.l_2.J(R.string.profiles_dns_server, composer);
                    m2.i0_2 titleStyle = ((l5_2) composer.k(m5_2.a)).h;
                    r2.k_2 titleWeight = r2.k_2.i;
                    long titleColor = ((p0.w0_2) composer.k(colorSchemeLocal)).q;
                    float spacing = 8;
                    g5_2.b(title, androidx.compose.foundation.layout.a_2.k(modifier, horizontalPadding, spacing), titleColor, 0L, titleWeight, null, 0L, null, 0L, 0,
                            false, 0, 0, titleStyle, composer, 196656, 0, 65496);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing), composer);
                    composer.U(242076891);
                    // Each option becomes one clickable row. If the list is empty, only the title
                    // and the two 8 spacers are drawn, and the U(242076891) group is still opened
                    // and closed.
                    for (x7.f_2 option : (Iterable<x7.f_2>) options) {
                        String value = (String) option.d;
                        String label = (String) option.e;
                        // A row is selected when m8.k_2.a reports that selectedState's current
                        // value matches the option's value. For example, with options ("a","A")
                        // and ("b","B") and a state of "b", only the second row is selected.
                        boolean selected = m8.k_2.a((String) selectedState.getValue(), value);
                        e1.q_2 rowWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                        // Each row's click handler is keyed on selectedState and that row's value.
                        // A FlagStateSetter receives the value along with both state holders.
                        boolean changed = composer.f(selectedState) | composer.f(value);
                        Object remembered = composer.L();
                        if (changed || remembered == empty) {
                            remembered = new FlagStateSetter(value, selectedState, otherState, 1);
                            composer.d0(remembered);
                        }
                        e1.q_2 clickableRow = androidx.compose.foundation.a_2.e(rowWidth, false, null, (l8.a_2) remembered, 7);
                        long rowBackground;
                        // A selected row gets a background of scheme color c at 0.3 alpha. An
                        // unselected row gets l1.u_2.f. Each arm brackets its color read with its
                        // own U key.
                        if (selected) {
                            composer.U(-1138501751);
                            rowBackground = l1.u_2.b(0.3F, ((p0.w0_2) composer.k(p0.y0_2.a)).c);
                            composer.p(false);
                        } else {
                            composer.U(-1138499518);
                            composer.p(false);
                            rowBackground = l1.u_2.f;
                        }
                        // The background uses the l1.m0.a shape. The row has 24 horizontal and 14
                        // vertical padding, and it is clickable across its full width because the
                        // clickable modifier is applied before the background.
                        e1.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(clickableRow,
                                rowBackground, l1.m0.a), horizontalPadding, 14);
                        e1.h_2 verticalAlignment = e1.b_2.n;
                        // The row arranges its children with y.j.g and centers them vertically
                        // with e1.b_2.n, so the label and the trailing icon sit at opposite ends.
                        y.q0_2 rowPolicy = y.p0_2.a(y.j.g, verticalAlignment, composer, 54);
                        int rowKeyHash = composer.P;
                        a1.f_2 rowLocals = composer.m();
                        e1.q_2 rowMaterialized = e1.a_2.c(rowModifier, composer);
                        d2.j.a.getClass();
                        d2.n_2 rowConstructor = d2.i_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(rowConstructor);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(rowPolicy, d2.i_2.e, composer);
                        s0.d_2.U(rowLocals, d2.i_2.d, composer);
                        d2.h_2 rowSetKeyHash = d2.i_2.f;
                        if (composer.O || !m8.k_2.a(composer.L(), rowKeyHash)) {
                            ComposeNodeLinker.reconcile(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                        }
                        s0.d_2.U(rowMaterialized, d2.i_2.c, composer);
                        m2.i0_2 labelStyle = ((l5_2) composer.k(m5_2.a)).j;
                        long labelColor;
                        // A selected label uses scheme color a. An unselected label uses q, so the
                        // selected option is marked by both text color and background.
                        if (selected) {
                            composer.U(-1591464550);
                            labelColor = ((p0.w0_2) composer.k(p0.y0_2.a)).a;
                            composer.p(false);
                        } else {
                            composer.U(-1591462148);
                            labelColor = ((p0.w0_2) composer.k(p0.y0_2.a)).q;
                            composer.p(false);
                        }
                        g5_2.b(label, null, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);
                        // Only a selected row draws the 20-unit icon tinted with scheme color a.
                        // Both arms open a U group, and the shared p(false) on the next line
                        // closes whichever one was opened.
                        if (selected) {
                            composer.U(-2090582604);
                            r1.e_2 icon = n9.d_2.s();
                            long iconTint = ((p0.w0_2) composer.k(p0.y0_2.a)).a;
                            p0.z1_2.b(icon, null, androidx.compose.foundation.layout.b_2.m(modifier, 20), iconTint, composer, 432, 0);
                        } else {
                            composer.U(-2123522801);
                        }
                        composer.p(false);
                        // Closes this row's node before the loop moves on to the next option.
                        composer.p(true);
                    }
                    // Closes the U(242076891) group that was opened before the loop.
                    composer.p(false);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing), composer);
                    composer.p(true);
                }
                return unit;
            }
            case 12: {
                List list = (List) primary;
                i4.a0_2 navController = (i4.a0_2) tertiary;
                ServiceViewModel serviceViewModel = (ServiceViewModel) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                if ((3 & ((Integer) changedObj).intValue()) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // The title slot is built from RulesetHubScreen over the captured list. The
                    // navigation icon wraps navController, and the actions wrap serviceViewModel.
                    // The bar colors follow the same k5_2.a pattern as case 8.
                    a1.c_2 title = a1.h_2.b(559171833, new RulesetHubScreen(0, list), composer);
                    a1.c_2 navigationIcon = a1.h_2.b(85936183, new ComposableContent(navController, 14, (byte) 0), composer);
                    a1.c_2 actions = a1.h_2.b(-2115359442, new ComposeContentLambda(serviceViewModel, 5), composer);
                    float defaultHeight = k5_2.a;
                    p0.u_2.b(title, null, navigationIcon, actions, 0.0F, null, k5_2.a(((p0.w0_2) composer.k(p0.y0_2.a)).n, composer), composer, 3462,
                            178);
                }
                return unit;
            }
            case 13: {
                i4.a0_2 navController = (i4.a0_2) primary;
                RuleSetViewModel ruleSetViewModel = (RuleSetViewModel) tertiary;
                ServiceViewModel serviceViewModel = (ServiceViewModel) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                ((Integer) changedObj).getClass();
                // Passes the navController and both view models to
                // RoutingScreens.renderRulesetPanel with the fixed flag s0.d_2.X(1).
                RoutingScreens.renderRulesetPanel(navController, ruleSetViewModel, serviceViewModel, composer, s0.d_2.X(1));
                return unit;
            }
            case 14: {
                Iterable inboundTags = (List) primary;
                RuleSet ruleSet = (RuleSet) tertiary;
                s0.s0_2 editedRuleSet = (s0.s0_2) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                if ((((Integer) changedObj).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                    int keyHash = composer.P;
                    a1.f_2 locals = composer.m();
                    // This column has no padding or background, so the materialized modifier is
                    // the empty modifier itself.
                    e1.q_2 materialized = e1.a_2.c(modifier, composer);
                    d2.j.a.getClass();
                    d2.n_2 constructor = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(columnPolicy, d2.i_2.e, composer);
                    s0.d_2.U(locals, d2.i_2.d, composer);
                    d2.h_2 setKeyHash = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                        ComposeNodeLinker.reconcile(keyHash, composer, keyHash, setKeyHash);
                    }
                    s0.d_2.U(materialized, d2.i_2.c, composer);
                    composer.U(607866089);
                    for (String inbound : (Iterable<String>) inboundTags) {
                        e1.q_2 rowWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
                        // Each row's handler is rebuilt when composer.h reports a different
                        // ruleSet or composer.f reports a new inbound tag. It is a
                        // ScreenActionTask that holds the rule set, the tag and the edited-state
                        // holder.
                        boolean changed = composer.h(ruleSet) | composer.f(inbound);
                        Object remembered = composer.L();
                        if (changed || remembered == empty) {
                            remembered = new ScreenActionTask(ruleSet, inbound, editedRuleSet);
                            composer.d0(remembered);
                        }
                        // The row is clickable across its full width and gets a vertical inset of
                        // 12 through a_2.l. Its children are placed with y.j.a and centered
                        // vertically.
                        e1.q_2 rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.e(rowWidth,
                                false, null, (l8.a_2) remembered, 7), 0.0F, 12, 1);
                        e1.h_2 verticalAlignment = e1.b_2.n;
                        y.q0_2 rowPolicy = y.p0_2.a(y.j.a, verticalAlignment, composer, 48);
                        int rowKeyHash = composer.P;
                        a1.f_2 rowLocals = composer.m();
                        e1.q_2 rowMaterialized = e1.a_2.c(rowModifier, composer);
                        d2.j.a.getClass();
                        d2.n_2 rowConstructor = d2.i_2.b;
                        composer.Y();
                        if (composer.O) {
                            composer.l(rowConstructor);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(rowPolicy, d2.i_2.e, composer);
                        s0.d_2.U(rowLocals, d2.i_2.d, composer);
                        d2.h_2 rowSetKeyHash = d2.i_2.f;
                        if (composer.O || !m8.k_2.a(composer.L(), rowKeyHash)) {
                            ComposeNodeLinker.reconcile(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                        }
                        s0.d_2.U(rowMaterialized, d2.i_2.c, composer);
                        // The checked set comes from the edited copy when one exists and from
                        // ruleSet otherwise. For example, with no edit, ruleSet inbounds ["tun"]
                        // and tags ["tun","mixed"], only "tun" is checked.
                        RuleSet current = (RuleSet) editedRuleSet.getValue();
                        if (current == null) {
                            current = ruleSet;
                        }
                        List checkedInbounds = current.getInbounds();
                        // A null inbound list is replaced with y7.r_2.d, so contains is never
                        // called on null.
                        if (checkedInbounds == null) {
                            checkedInbounds = y7.r_2.d;
                        }
                        // The checkbox is passed null as its change callback. Toggling happens
                        // only through the clickable row and its remembered ScreenActionTask.
                        p0.n0_2.a(checkedInbounds.contains(inbound), null, null, false, null, composer, 48, 60);
                        // An 8-wide spacer separates the checkbox from the tag text, which is
                        // drawn in the scheme's q color.
                        y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, 8), composer);
                        g5_2.b(inbound, null, ((p0.w0_2) composer.k(p0.y0_2.a)).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 131066);
                        composer.p(true);
                    }
                    composer.p(false);
                    composer.p(true);
                }
                return unit;
            }
            default: {
                i4.a0_2 navController = (i4.a0_2) primary;
                s0.s0_2 state = (s0.s0_2) tertiary;
                c1.x_2 controller = (c1.x_2) secondary;
                s0.o_2 composer = (s0.o_2) composerObj;
                if ((((Integer) changedObj).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // Only navController is checked for changes. A new state or controller paired
                    // with the same navController keeps the previously remembered
                    // ScreenActionTask.
                    boolean changed = composer.h(navController);
                    Object remembered = composer.L();
                    if (changed || remembered == empty) {
                        remembered = new ScreenActionTask(navController, state, controller);
                        composer.d0(remembered);
                    }
                    // Draws w3_2.g with the remembered task as its click callback. Its content is
                    // SearchStateLambda over the same state, so what it shows depends on that
                    // state's current value.
                    w3_2.g((l8.a_2) remembered, null, false, null, a1.h_2.b(-1593633695, new SearchStateLambda(state, 3), composer), composer,
                            196608, 30);
                }
                return unit;
            }
        }
    }

    /**
     * Generic constructor. The arguments arrive in primary, tertiary, secondary order and kind
     * comes last. A caller passing values in field order would have secondary and tertiary
     * swapped.
     */
    public ScreenLambda2(Object primary, Object tertiary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * Stores the same fields in the same argument order as the four-argument constructor. kind is
     * taken from the last argument, not from the int that precedes it.
     */
    public ScreenLambda2(Object primary, Object tertiary, Object secondary, int unused, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }
}
