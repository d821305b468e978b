/*
 * Draws a traffic statistics screen with composable functions: per-node progress cards with rank
 * badges, a donut chart, colour legends, a row of period chips, icon stat rows and a confirmation
 * dialog for clearing data. Every function uses the same steps: open a group with a fixed key,
 * gather two-bit change flags for its arguments, then either call composer.P() when nothing
 * changed and composer.C() allows it, or emit its content. It ends by putting an object that
 * carries the same arguments on the scope from composer.u(). trafficStatsScreen resolves the
 * TrafficViewModel, observes its uiState and keeps the dialog flag in remembered state. The
 * section functions wrap content objects in ItemRowHelper.sectionCard, and formatBytes turns byte
 * counts into the text shown on the cards.
 */
package app.ui.rules;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.network.StateValueLambda;
import app.ui2.ActionRunner;
import app.ui2.ComposableLambdaHolder;
import app.ui2.ContentRenderer;
import app.ui2.ItemRowHelper;
import app.ui2.ScreenLambda3;
import app.ui2.TextLabel;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.repository.NodeTrafficStats;
import com.brivetia.ralsavo.repository.TrafficPeriod;
import com.brivetia.ralsavo.viewmodel.TrafficViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only static members, so it is never instantiated; chartColors is a fixed list of ten
 * colours that callers can pass to donutChart and legendItem.
 */
public abstract class TrafficComponents {
    // Palette for chart slices and legend entries
    public static final List<l1.u_2> chartColors = n0.c_2.F(new l1.u_2(l1.m0.d(4284704497L)), new l1.u_2(l1.m0.d(4280468830L)), new l1.u_2(l1.m0.d(4294286859L)), new l1.u_2(l1.m0.d(4293870660L)), new l1.u_2(l1.m0.d(4287323382L)), new l1.u_2(l1.m0.d(4278630100L)), new l1.u_2(l1.m0.d(4293675161L)), new l1.u_2(l1.m0.d(4279548070L)), new l1.u_2(l1.m0.d(4294538006L)), new l1.u_2(l1.m0.d(4284773515L)));

    /**
     * Renders one legend line across the full width, vertically centred: a 12-unit round dot in
     * color, an 8-unit gap, the name taking the remaining width, the percent text, another 8-unit
     * gap and the value in a heavier weight.
     */
    public static final void legendItem(long color, String name, float percent, String value, s0.o_2 composer, int changed) {
        composer.W(-856629204);
        // Each argument takes a two-bit slot: 4, 32, 256 or 2048 when composer reports it changed,
        // otherwise 2, 16, 128 or 1024. The bits from changed are ORed in as well.
        int dirty = changed | (composer.e(color) ? 4 : 2) | (composer.f(name) ? 32 : 16) | (composer.c(percent) ? 256 : 128)
                | (composer.f(value) ? 2048 : 1024);
        // Mask 0x493 reads the low bit plus one bit of each slot. It equals 1170 (2|16|128|1024)
        // only when all four arguments report unchanged and the low bit is clear, and only then,
        // if composer.C() agrees, is the content skipped.
        if ((dirty & 0x493) == 1170 && composer.C()) {
            composer.P();
        } else {
            e1.n_2 modifier = e1.n_2.a;
            // Row modifier filling the full width (fraction 1.0F). The plain modifier is kept
            // separately for the dot and the spacers.
            e1.q_2 rowModifier = androidx.compose.foundation.layout.b_2.e(modifier, 1.0F);
            e1.h_2 centerVertically = e1.b_2.n;
            y.q0_2 rowPolicy = y.p0_2.a(y.j.a, centerVertically, composer, 48);
            int rowKey = composer.P;
            a1.f_2 rowLocals = composer.m();
            e1.q_2 rowMaterialized = e1.a_2.c(rowModifier, composer);
            d2.j.a.getClass();
            d2.n_2 constructor = d2.i_2.b;
            // Starts the row node: composer.l(constructor) runs only while composer.O is set,
            // otherwise g0() is called. The measure policy, the locals and the modifier are then
            // written to the node, and the matching composer.p(true) near the end closes it.
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            s0.d_2.U(rowPolicy, d2.i_2.e, composer);
            s0.d_2.U(rowLocals, d2.i_2.d, composer);
            d2.h_2 setKeyHash = d2.i_2.f;
            // The composite key hash is written only when composer.O is set or the stored value
            // differs from rowKey, so an unchanged key is not rewritten.
            if (composer.O || !m8.k_2.a(composer.L(), rowKey)) {
                a5.a_2.l(rowKey, composer, rowKey, setKeyHash);
            }
            s0.d_2.U(rowMaterialized, d2.i_2.c, composer);
            // Color dot
            y.n_2.a(androidx.compose.foundation.a_2.b(b5.t_2.o(androidx.compose.foundation.layout.b_2.m(modifier, 12),
                    e0.e_2.a), color, l1.m0.a), composer, 0);
            // The same 8-unit width is used for both horizontal spacers, one after the dot and one
            // between percent and value.
            float spacing = 8;
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, spacing), composer);
            s0.a2 typographyLocal = p0.m5_2.a;
            m2.i0_2 nameStyle = ((p0.l5_2) composer.k(typographyLocal)).k;
            s0.a2 colorSchemeLocal = p0.y0_2.a;
            long nameColor = ((p0.w0_2) composer.k(colorSchemeLocal)).q;
            if (!(1.0F > 0.0)) {
                m1.n_2.j("invalid weight 1.0; must be greater than zero");
                return;
            }
            // The weight element gives the name all the width the row has left, so long names stop
            // before the percent and value texts instead of pushing them out. Its change bits are
            // taken from the name slot by shifting dirty right by 3.
            p0.g5_2.b(name, new LayoutWeightElement(1.0F, true), nameColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer,
                    dirty >> 3 & 0xe, 3120, 55288);
            // Percent is printed as given with one decimal and a literal percent sign, so callers
            // pass 12.34 to get "12.3%", not 0.1234. Locale.US keeps the decimal point a dot.
            String percentText = String.format(Locale.US, "%.1f%%", Arrays.copyOf(new Object[]{Float.valueOf(percent)}, 1));
            m2.i0_2 percentStyle = ((p0.l5_2) composer.k(typographyLocal)).l;
            p0.g5_2.b(percentText, null, ((p0.w0_2) composer.k(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, percentStyle, composer, 0, 0,
                    65530);
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, spacing), composer);
            m2.i0_2 valueStyle = ((p0.l5_2) composer.k(typographyLocal)).l;
            r2.k_2 valueWeight = r2.k_2.g;
            // The value's change bits come from the 2048/1024 slot: shifting right by 9 moves them
            // into the lowest slot expected by the text call.
            p0.g5_2.b(value, null, ((p0.w0_2) composer.k(colorSchemeLocal)).a, 0L, valueWeight, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer,
                    dirty >> 9 & 0xe | 0x30000, 0, 65498);
            composer.p(true);
        }
        // This runs after both branches, skipped or drawn. The LabelContent built from the
        // original arguments and changed is stored on the returned scope when one exists.
        s0.f1_2 endRestartGroup$iv = composer.u();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.d = new LabelContent(color, name, percent, value, changed);
        }
    }

    /**
     * Draws a ring chart from values (read as Numbers) and colors inside modifier. The values are
     * summed first, and a drawing object is handed to n0.f_2.d only when that sum is positive.
     */
    public static final void donutChart(ArrayList values, List colors, e1.q_2 modifier, s0.o_2 composer, int i) {
        composer.W(1231944646);
        s0.f1_2 endRestartGroup$iv;
        ListSyncAction block$iv;
        // Mask 0x93 covers the low bit and the first two slots. 146 means values and colors both
        // report unchanged (2|16|128, the 128 coming from i). The modifier slot is not taken from
        // composer here.
        if ((((composer.h(values) ? 4 : 2) | i | (composer.h(colors) ? 32 : 16)) & 0x93) == 146 && composer.C()) {
            composer.P();
        } else {
            // Indexed loop over the list: an empty list leaves total at 0, and each element is
            // cast to Number, so a non-numeric element throws ClassCastException.
            int size = values.size();
            int index = 0;
            float total = 0.0F;
            while (index < size) {
                Object item = values.get(index);
                index++;
                total += ((Number) item).floatValue();
            }
            // Nothing to draw when all values are zero
            if (total <= 0.0F) {
                // The early return also covers negative totals and empty lists. It still puts a
                // ListSyncAction (last argument 0) on the scope before leaving, because the shared
                // exit at the bottom is not reached.
                endRestartGroup$iv = composer.u();
                if (endRestartGroup$iv != null) {
                    block$iv = new ListSyncAction(values, colors, (app.modifier.UiModifier) modifier, i, 0);
                    endRestartGroup$iv.d = block$iv;
                    return;
                }
                return;
            }
            // Animates towards 1.0F over 800 ms under the label "donut_animation"; the returned
            // state is read by the drawer, so the arcs can grow in over time.
            s0.z1_2 animation = s.f_2.b(1.0F, s.e_2.m(800, 0, null, 6), "donut_animation", composer, 3126, 20);
            // The drawer is rebuilt when values, total, the animation state or colors change, or
            // when the cached slot still holds the empty marker. For example, values [300, 700]
            // give total 1000 and a drawer built with those numbers.
            boolean changed = composer.h(values) | composer.c(total) | composer.f(animation) | composer.h(colors);
            Object onDraw = composer.L();
            if (changed || onDraw == s0.l_2.a) {
                onDraw = new ArcProgressDrawer(values, total, colors, animation);
                composer.d0(onDraw);
            }
            n0.f_2.d(6, modifier, (l8.c_2) onDraw, composer);
        }
        // Normal exit: the scope receives a ListSyncAction with last argument 1, unlike the 0 used
        // on the zero-total path above.
        endRestartGroup$iv = composer.u();
        if (endRestartGroup$iv == null) {
            return;
        }
        block$iv = new ListSyncAction(values, colors, (app.modifier.UiModifier) modifier, i, 1);
        endRestartGroup$iv.d = block$iv;
    }

    /**
     * Shows a section card with fixed placeholder content. Its only check is i == 0 together with
     * composer.C(), since it takes no other arguments.
     */
    public static final void placeholder(int i, s0.o_2 composer) {
        composer.W(-1497182473);
        if (i == 0 && composer.C()) {
            composer.P();
        } else {
            ItemRowHelper.sectionCard(null, null, TrafficScreenSingletons.placeholderContent, composer, 384, 3);
        }
        s0.f1_2 endRestartGroup$iv = composer.u();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.d = new ScreenContentLambda2(i, 6);
        }
    }

    /**
     * Wraps a TopNodesSection built from stats, total and nodeNameMap in a section card; the list
     * layout itself lives in that content object.
     */
    public static final void trafficBreakdown(List stats, long total, Map nodeNameMap, s0.o_2 composer, int i) {
        composer.W(-1314354311);
        // The skip test needs stats unchanged (2), total unchanged (16) and nodeNameMap unchanged
        // (128), with the low bit clear, under mask 0x93 equal to 146.
        if ((((composer.h(stats) ? 4 : 2) | i | (composer.e(total) ? 32 : 16) | (composer.h(nodeNameMap) ? 256 : 128)) & 0x93) == 146 && composer.C()) {
            composer.P();
        } else {
            ItemRowHelper.sectionCard(null, null, a1.h_2.b(-1523860347, new TopNodesSection(stats, total, nodeNameMap), composer), composer, 384, 3);
        }
        s0.f1_2 endRestartGroup$iv = composer.u();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.d = new ContentRenderer(stats, total, nodeNameMap, i, 1);
        }
    }

    /**
     * Lays out one node card as a column. It holds a row (rank badge, name with upload and
     * download figures, total) followed by a 6-unit gap and a rounded progress bar.
     */
    public static final void trafficProgressCard(int rank, NodeTrafficStats stats, long maxTraffic, long barColor, String nodeName, s0.o_2 composer, int i) {
        composer.W(-281057377);
        // Five two-bit slots in order: rank, stats, maxTraffic, barColor, nodeName. Mask 0x2493
        // equals 9362 (2|16|128|1024|8192) only when all five report unchanged and the low bit is
        // clear.
        int key1 = i | (composer.d(rank) ? 4 : 2) | (composer.h(stats) ? 32 : 16) | (composer.e(maxTraffic) ? 256 : 128) | (composer.e(barColor) ? 2048 : 1024)
                | (composer.f(nodeName) ? 16384 : 8192);
        if ((key1 & 0x2493) == 9362 && composer.C()) {
            composer.P();
        } else {
            // The card total is upload plus download. For example, 300 and 200 bytes give 500.
            long totalBytes = stats.getUploadBytes() + stats.getDownloadBytes();
            // A zero or negative maxTraffic gives 0 instead of dividing. Otherwise 500 of 1000
            // gives 0.5.
            float valueProgress = maxTraffic > 0L ? (float) totalBytes / maxTraffic : 0.0F;
            // Moves the bar towards the new fraction over 600 ms; only the animated state, not
            // valueProgress itself, reaches the bar.
            s0.z1_2 animatedProgress = s.f_2.b(valueProgress, s.e_2.m(600, 0, null, 6), "progress_animation", composer, 3120, 20);
            y.d_2 topArrangement = y.j.c;
            e1.g_2 startAlignment = e1.b_2.p;
            // Outer column aligned to the top and start. The same arrangement and alignment are
            // reused later for the name-and-speed column.
            y.s_2 policy = y.q_2.a(topArrangement, startAlignment, composer, 0);
            int columnKey = composer.P;
            a1.f_2 columnLocals = composer.m();
            e1.n_2 qVar = e1.n_2.a;
            e1.q_2 fillModifier = e1.a_2.c(qVar, composer);
            d2.j.a.getClass();
            d2.n_2 setMeasurePolicy = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(setMeasurePolicy);
            } else {
                composer.g0();
            }
            d2.h_2 setCompositeKeyHash = d2.i_2.e;
            s0.d_2.U(policy, setCompositeKeyHash, composer);
            d2.h_2 setDensity = d2.i_2.d;
            s0.d_2.U(columnLocals, setDensity, composer);
            d2.h_2 setKeyHash = d2.i_2.f;
            if (composer.O || !m8.k_2.a(composer.L(), columnKey)) {
                a5.a_2.l(columnKey, composer, columnKey, setKeyHash);
            }
            d2.h_2 setModifier = d2.i_2.c;
            s0.d_2.U(fillModifier, setModifier, composer);
            // The first row fills the full width and centres its children vertically.
            e1.q_2 modifier = androidx.compose.foundation.layout.b_2.e(qVar, 1.0F);
            e1.h_2 centerVertically = e1.b_2.n;
            y.b_2 startArrangement = y.j.a;
            y.q0_2 policy2 = y.p0_2.a(startArrangement, centerVertically, composer, 48);
            int rowKey = composer.P;
            a1.f_2 rowLocals = composer.m();
            e1.q_2 fillModifier2 = e1.a_2.c(modifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(setMeasurePolicy);
            } else {
                composer.g0();
            }
            s0.d_2.U(policy2, setCompositeKeyHash, composer);
            s0.d_2.U(rowLocals, setDensity, composer);
            if (composer.O || !m8.k_2.a(composer.L(), rowKey)) {
                a5.a_2.l(rowKey, composer, rowKey, setKeyHash);
            }
            s0.d_2.U(fillModifier2, setModifier, composer);
            // A 28-unit round badge; its background colour is chosen from the rank below.
            e1.q_2 badgeModifier = b5.t_2.o(androidx.compose.foundation.layout.b_2.m(qVar, 28), e0.e_2.a);
            // Top three ranks get their own badge colors
            long rankColor;
            if (rank != 1) {
                if (rank != 2) {
                    if (rank != 3) {
                        // Every rank other than 1, 2 or 3, including 0 and negatives, falls back
                        // to theme field r_3. Each branch opens and closes its own group with a
                        // distinct key.
                        composer.U(-1594365581);
                        rankColor = ((p0.w0_2) composer.k(p0.y0_2.a)).r_3;
                        composer.p(false);
                    } else {
                        composer.U(-1594368138);
                        composer.p(false);
                        rankColor = l1.m0.d(4291657522L);
                    }
                } else {
                    composer.U(-1594369770);
                    composer.p(false);
                    rankColor = l1.m0.d(4290822336L);
                }
            } else {
                composer.U(-1594371402);
                composer.p(false);
                rankColor = l1.m0.d(4294956800L);
            }
            e1.q_2 badgeBackground = androidx.compose.foundation.a_2.b(badgeModifier, rankColor, l1.m0.a);
            b2.f0_2 boxPolicy = y.n_2.e(e1.b_2.h, false);
            int boxKey = composer.P;
            a1.f_2 boxLocals = composer.m();
            e1.q_2 boxModifier = e1.a_2.c(badgeBackground, composer);
            composer.Y();
            if (composer.O) {
                composer.l(setMeasurePolicy);
            } else {
                composer.g0();
            }
            s0.d_2.U(boxPolicy, setCompositeKeyHash, composer);
            s0.d_2.U(boxLocals, setDensity, composer);
            if (composer.O || !m8.k_2.a(composer.L(), boxKey)) {
                a5.a_2.l(boxKey, composer, boxKey, setKeyHash);
            }
            s0.d_2.U(boxModifier, setModifier, composer);
            // The badge shows the rank number itself, for example "4".
            String str = String.valueOf(rank);
            m2.i0_2 rankStyle = p0.w3_2.r(composer).n;
            r2.k_2 rankWeight = r2.k_2.i;
            long rankTextColor;
            // Ranks up to 3 use fixed colour l1.u_2.c on their fixed badges. Higher ranks use
            // theme field s, so the text stays in step with the theme background chosen above.
            if (rank <= 3) {
                composer.U(-390665820);
                composer.p(false);
                rankTextColor = l1.u_2.c;
            } else {
                composer.U(-390664625);
                rankTextColor = p0.w3_2.o(composer).s;
                composer.p(false);
            }
            p0.g5_2.b(str, null, rankTextColor, 0L, rankWeight, null, 0L, null, 0L, 0, false, 0, 0, rankStyle, composer, 196608, 0, 65498);
            // Closes the badge box opened by the Y() call before it. The 12-unit spacer that
            // follows sits in the outer row.
            composer.p(true);
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(qVar, 12), composer);
            if (!(1.0F > 0.0)) {
                m1.n_2.j("invalid weight 1.0; must be greater than zero");
                return;
            }
            // The info column takes the row's remaining width through a weight of 1, leaving the
            // total text at the far end.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            y.s_2 infoPolicy = y.q_2.a(topArrangement, startAlignment, composer, 0);
            int infoKey = composer.P;
            a1.f_2 infoLocals = composer.m();
            e1.q_2 infoModifier = e1.a_2.c(element, composer);
            composer.Y();
            if (composer.O) {
                composer.l(setMeasurePolicy);
            } else {
                composer.g0();
            }
            s0.d_2.U(infoPolicy, setCompositeKeyHash, composer);
            s0.d_2.U(infoLocals, setDensity, composer);
            if (composer.O || !m8.k_2.a(composer.L(), infoKey)) {
                a5.a_2.l(infoKey, composer, infoKey, setKeyHash);
            }
            s0.d_2.U(infoModifier, setModifier, composer);
            m2.i0_2 nameStyle = p0.w3_2.r(composer).k;
            r2.k_2 nameWeight = r2.k_2.g;
            // The name's change bits are shifted down from the 16384/8192 slot.
            p0.g5_2.b(nodeName, null, p0.w3_2.o(composer).q, 0L, nameWeight, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer,
                    key1 >> 12 & 0xe | 0x30000, 3120, 55258);
            y.q0_2 speedPolicy = y.p0_2.a(startArrangement, e1.b_2.m, composer, 0);
            int speedKey = composer.P;
            a1.f_2 speedLocals = composer.m();
            e1.q_2 speedModifier = e1.a_2.c(qVar, composer);
            composer.Y();
            if (composer.O) {
                composer.l(setMeasurePolicy);
            } else {
                composer.g0();
            }
            s0.d_2.U(speedPolicy, setCompositeKeyHash, composer);
            s0.d_2.U(speedLocals, setDensity, composer);
            if (composer.O || !m8.k_2.a(composer.L(), speedKey)) {
                a5.a_2.l(speedKey, composer, speedKey, setKeyHash);
            }
            s0.d_2.U(speedModifier, setModifier, composer);
            // Upload and download are each run through formatBytes and put into localised short
            // labels, then drawn in fixed colours with an 8-unit gap, inside an inner row aligned
            // by e1.b_2.m.
            String uploadText = n9.l_2.K(R.string.traffic_stats_upload_short, new Object[]{formatBytes(stats.getUploadBytes())}, composer);
            m2.i0_2 uploadStyle = p0.w3_2.r(composer).l;
            p0.g5_2.b(uploadText, null, l1.m0.d(4280468830L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, uploadStyle, composer, 384, 0,
                    65530);
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(qVar, 8), composer);
            String downloadText = n9.l_2.K(R.string.traffic_stats_download_short, new Object[]{formatBytes(stats.getDownloadBytes())}, composer);
            m2.i0_2 downloadStyle = p0.w3_2.r(composer).l;
            p0.g5_2.b(downloadText, null, l1.m0.d(4282090230L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, downloadStyle, composer, 384, 0,
                    65530);
            // The first p(true) closes the upload/download row and the second closes the info
            // column; the total text after them belongs to the outer row.
            composer.p(true);
            composer.p(true);
            String totalText = formatBytes(totalBytes);
            m2.i0_2 totalStyle = p0.w3_2.r(composer).i;
            r2.k_2 totalWeight = r2.k_2.h;
            p0.g5_2.b(totalText, null, p0.w3_2.o(composer).a, 0L, totalWeight, null, 0L, null, 0L, 0, false, 0, 0, totalStyle, composer, 196608, 0, 65498);
            // Closes the outer row, so the spacer and bar below are children of the column.
            composer.p(true);
            // The same 6-unit value sets both the gap height and the bar height.
            float barHeight = 6;
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(qVar, barHeight), composer);
            // The progress provider is cached and rebuilt only when the animated state object
            // changes, so the bar reads the current animation value through it.
            boolean progressChanged = composer.f(animatedProgress);
            Object progressProvider = composer.L();
            if (progressChanged || progressProvider == s0.l_2.a) {
                progressProvider = new StateValueLambda(animatedProgress, 14);
                composer.d0(progressProvider);
            }
            // Full-width bar 6 units high with corner radius 3, filled with barColor over theme
            // track colour r_3. Shifting key1 right by 3 and masking with 0x380 moves barColor's
            // change bits into the slot the bar call expects.
            p0.r3_2.c((l8.a_2) progressProvider,
                    b5.t_2.o(androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.b_2.e(qVar, 1.0F),
                    barHeight), e0.e_2.a(3)), barColor, p0.w3_2.o(composer).r_3, 0, 0.0F, null, composer, key1 >> 3 & 0x380, 112);
            composer.p(true);
        }
        s0.f1_2 endRestartGroup$iv = composer.u();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.d = new TrafficStatsLambda(rank, stats, maxTraffic, barColor, nodeName, i);
        }
    }

    /**
     * Shows one selectable chip per TrafficPeriod entry in a full-width row with 8-unit spacing.
     * The chip for selectedPeriod is marked selected, and a click passes that chip's period to
     * onPeriodSelected.
     */
    public static final void periodSelector(TrafficPeriod selectedPeriod, l8.c_2 onPeriodSelected, s0.o_2 composer, int i) {
        composer.W(-748536318);
        // selectedPeriod is compared through its ordinal, so it must not be null. Mask 0x13 equals
        // 18 when the ordinal and the callback both report unchanged.
        int key1 = (composer.d(selectedPeriod.ordinal()) ? 4 : 2) | i | (composer.h(onPeriodSelected) ? 32 : 16);
        if ((key1 & 0x13) != 18 || !composer.C()) {
            e1.q_2 modifier = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0F);
            y.b_2 startArrangement = y.j.a;
            y.q0_2 policy = y.p0_2.a(new y.g_2(8), e1.b_2.m, composer, 6);
            int rowKey = composer.P;
            a1.f_2 rowLocals = composer.m();
            e1.q_2 fillModifier = e1.a_2.c(modifier, composer);
            d2.j.a.getClass();
            d2.n_2 setMeasurePolicy = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(setMeasurePolicy);
            } else {
                composer.g0();
            }
            s0.d_2.U(policy, d2.i_2.e, composer);
            s0.d_2.U(rowLocals, d2.i_2.d, composer);
            d2.h_2 setKeyHash = d2.i_2.f;
            if (composer.O || !m8.k_2.a(composer.L(), rowKey)) {
                a5.a_2.l(rowKey, composer, rowKey, setKeyHash);
            }
            s0.d_2.U(fillModifier, d2.i_2.c, composer);
            // Group wrapping the loop, closed by the p(false) after it; the row node itself is
            // closed by the p(true) that follows.
            composer.U(-1944354279);
            // Chips appear in enum order, one per entry.
            Iterator iterator = TrafficPeriod.getEntries().iterator();
            while (iterator.hasNext()) {
                TrafficPeriod period2 = (TrafficPeriod) iterator.next();
                String label;
                switch (period2) {
                    case TODAY:
                        label = a5.a_2.i(composer, 1742377418, R.string.traffic_stats_period_today, composer, false);
                        break;
                    case THIS_WEEK:
                        label = a5.a_2.i(composer, 1742380462, R.string.traffic_stats_period_this_week, composer, false);
                        break;
                    case THIS_MONTH:
                        label = a5.a_2.i(composer, 1742383663, R.string.traffic_stats_period_this_month, composer, false);
                        break;
                    case ALL_TIME:
                        label = a5.a_2.i(composer, 1742386824, R.string.traffic_stats_period_all, composer, false);
                        break;
                    // A period without its own label case calls m1.n_2.y() and returns from the
                    // whole function, so a new enum entry needs its own case here.
                    default:
                        composer.U(1742376019);
                        composer.p(false);
                        m1.n_2.y();
                        return;
                }
                boolean selected = selectedPeriod == period2;
                // True when the callback's slot (mask 0x70) holds exactly 32, the value set above
                // when composer.h reported it changed. Together with the ordinal check, this
                // decides whether the cached click action is rebuilt.
                boolean callbackChanged = (key1 & 0x70) == 32;
                boolean changed = callbackChanged | composer.d(period2.ordinal());
                Object stateCachePage2 = composer.L();
                if (changed || stateCachePage2 == s0.l_2.a) {
                    stateCachePage2 = new ActionRunner(onPeriodSelected, 8, period2);
                    composer.d0(stateCachePage2);
                }
                l8.a_2 onClick = (l8.a_2) stateCachePage2;
                // Each chip label is a TextLabel wrapping the localised string for that period.
                a1.c_2 labelContent = a1.h_2.b(1399161636, new TextLabel(label, 9), composer);
                float chipHeight = p0.m1_2.a;
                s0.a2 colors = p0.y0_2.a;
                long selectedContainerColor = ((p0.w0_2) composer.k(colors)).a;
                long selectedContentColor = ((p0.w0_2) composer.k(colors)).b;
                long containerColor = l1.u_2.g;
                p0.e4_2 colors2 = p0.m1_2.a((p0.w0_2) composer.k(colors));
                // 16L marks an unspecified color, which falls back to the default
                long color0 = containerColor != 16L ? containerColor : colors2.a;
                long color1 = containerColor != 16L ? containerColor : colors2.b;
                long color2 = containerColor != 16L ? containerColor : colors2.c;
                long color3 = containerColor != 16L ? containerColor : colors2.d;
                long color4 = containerColor != 16L ? containerColor : colors2.e;
                long color5 = containerColor != 16L ? containerColor : colors2.f;
                long color6 = containerColor != 16L ? containerColor : colors2.g;
                long color7 = containerColor != 16L ? containerColor : colors2.h;
                // Only slots i and k take the theme's selected container and content colours.
                // Every other slot takes containerColor when it is specified, and the default
                // otherwise.
                if (selectedContainerColor == 16L) {
                    selectedContainerColor = colors2.i;
                }
                long color9 = containerColor != 16L ? containerColor : colors2.j;
                if (selectedContentColor == 16L) {
                    selectedContentColor = colors2.k;
                }
                long color11 = containerColor != 16L ? containerColor : colors2.l;
                long color12 = containerColor != 16L ? containerColor : colors2.m;
                // The selected flag, cached click action, label and assembled colour set are
                // passed on; the remaining arguments are left null or false.
                p0.v0_2.a(selected, onClick, labelContent, null, false, null,
                        new p0.e4_2(color0, color1, color2, color3, color4, color5, color6, color7, selectedContainerColor, color9, selectedContentColor, color11, color12), null, null, composer, 384, 3832);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.P();
        }
        s0.f1_2 endRestartGroup$iv = composer.u();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.d = new ScreenLambda3(i, 20, selectedPeriod, onPeriodSelected);
        }
    }

    /**
     * Wraps a TextComponent built from the upload and download byte counts in a section card. Mask
     * 0x13 equals 18 when both counts report unchanged.
     */
    public static final void colorLegend(long uploadBytes, long downloadBytes, s0.o_2 composer, int i) {
        composer.W(1370190956);
        if ((((composer.e(uploadBytes) ? 4 : 2) | i | (composer.e(downloadBytes) ? 32 : 16)) & 0x13) == 18 && composer.C()) {
            composer.P();
        } else {
            ItemRowHelper.sectionCard(null, null, a1.h_2.b(-673136928, new TextComponent(uploadBytes, downloadBytes), composer), composer, 384, 3);
        }
        s0.f1_2 endRestartGroup$iv = composer.u();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.d = new LongPairContent(uploadBytes, downloadBytes, i);
        }
    }

    /**
     * Wraps a ComposableLambdaHolder in a section card. It takes nodeNameMap first and items
     * second, the reverse of this function's parameter order.
     */
    public static final void breakdownList(List items, Map nodeNameMap, s0.o_2 composer, int i) {
        composer.W(-236793180);
        if ((((composer.h(items) ? 4 : 2) | i | (composer.h(nodeNameMap) ? 32 : 16)) & 0x13) == 18 && composer.C()) {
            composer.P();
        } else {
            ItemRowHelper.sectionCard(null, null, a1.h_2.b(-1043630568, new ComposableLambdaHolder(nodeNameMap, items), composer), composer, 384, 3);
        }
        s0.f1_2 endRestartGroup$iv = composer.u();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.d = new ScreenLambda3(i, 19, items, nodeNameMap);
        }
    }

    /**
     * Column centred horizontally: a 48-unit round box tinted with color, scaled by 0.15, holding
     * a 24-unit icon in color, then an 8-unit gap, the value text and the label text below.
     */
    public static final void statRow(r1.e_2 icon, String value, String label, long color, s0.o_2 composer, int i) {
        composer.W(1261115284);
        // Slots are gathered for icon, value and label. The 1024 bit that the 0x493 check needs,
        // with 1170 as the match value, can come here only from i.
        int key1 = i | (composer.f(icon) ? 4 : 2) | (composer.f(value) ? 32 : 16) | (composer.f(label) ? 256 : 128);
        if ((key1 & 0x493) == 1170 && composer.C()) {
            composer.P();
        } else {
            e1.g_2 centerHorizontally = e1.b_2.q;
            y.s_2 columnPolicy = y.q_2.a(y.j.c, centerHorizontally, composer, 48);
            int columnKey = composer.P;
            a1.f_2 columnLocals = composer.m();
            e1.n_2 qVar = e1.n_2.a;
            e1.q_2 filledModifier = e1.a_2.c(qVar, composer);
            d2.j.a.getClass();
            d2.n_2 setMeasurePolicy = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(setMeasurePolicy);
            } else {
                composer.g0();
            }
            d2.h_2 setCompositeKeyHash = d2.i_2.e;
            s0.d_2.U(columnPolicy, setCompositeKeyHash, composer);
            d2.h_2 setDensity = d2.i_2.d;
            s0.d_2.U(columnLocals, setDensity, composer);
            d2.h_2 setKeyHash = d2.i_2.f;
            if (composer.O || !m8.k_2.a(composer.L(), columnKey)) {
                a5.a_2.l(columnKey, composer, columnKey, setKeyHash);
            }
            d2.h_2 setModifier = d2.i_2.c;
            s0.d_2.U(filledModifier, setModifier, composer);
            e1.q_2 modifier = androidx.compose.foundation.a_2.b(b5.t_2.o(androidx.compose.foundation.layout.b_2.m(qVar, 48),
                    e0.e_2.a), l1.u_2.b(0.15F, color), l1.m0.a);
            b2.f0_2 boxPolicy = y.n_2.e(e1.b_2.h, false);
            int boxKey = composer.P;
            a1.f_2 boxLocals = composer.m();
            e1.q_2 boxModifier = e1.a_2.c(modifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(setMeasurePolicy);
            } else {
                composer.g0();
            }
            s0.d_2.U(boxPolicy, setCompositeKeyHash, composer);
            s0.d_2.U(boxLocals, setDensity, composer);
            if (composer.O || !m8.k_2.a(composer.L(), boxKey)) {
                a5.a_2.l(boxKey, composer, boxKey, setKeyHash);
            }
            s0.d_2.U(boxModifier, setModifier, composer);
            // The icon's change bits are the lowest slot of key1, masked with 0xe and combined
            // with fixed flags.
            p0.z1_2.b(icon, null, androidx.compose.foundation.layout.b_2.m(qVar, 24), color, composer, key1 & 0xe | 0xdb0, 0);
            composer.p(true);
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(qVar, 8), composer);
            s0.a2 typographyLocal = p0.m5_2.a;
            m2.i0_2 valueStyle = ((p0.l5_2) composer.k(typographyLocal)).l;
            s0.a2 colorSchemeLocal = p0.y0_2.a;
            p0.g5_2.b(value, null, ((p0.w0_2) composer.k(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer,
                    key1 >> 3 & 0xe, 0, 65530);
            m2.i0_2 labelStyle = ((p0.l5_2) composer.k(typographyLocal)).h;
            r2.k_2 labelWeight = r2.k_2.h;
            p0.g5_2.b(label, null, ((p0.w0_2) composer.k(colorSchemeLocal)).q, 0L, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                    key1 >> 6 & 0xe | 0x30000, 0, 65498);
            composer.p(true);
        }
        s0.f1_2 endRestartGroup$iv = composer.u();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.d = new RuleSetHeaderContent(icon, value, label, color, i);
        }
    }

    /**
     * Entry screen: resolves the view model when needed, observes its uiState, and builds the top
     * bar and body. It shows the clear-data dialog while a remembered flag is true.
     */
    public static final void trafficStatsScreen(i4.a0_2 navController, TrafficViewModel trafficViewModel, s0.o_2 composer, int i) {
        // Dereferencing navController throws NullPointerException at once if it is null.
        navController.getClass();
        composer.W(-2077781798);
        TrafficViewModel trafficViewModel2;
        // 0x10 is always ORed in for the view model slot, so the skip check at 18 depends only on
        // navController reporting unchanged (2) and composer.C().
        if ((((composer.h(navController) ? 4 : 2) | i | 0x10) & 0x13) == 18 && composer.C()) {
            composer.P();
            trafficViewModel2 = trafficViewModel;
        } else {
            composer.R();
            // When bit 1 of i is set and composer.A() is false, the passed trafficViewModel is
            // kept as is; otherwise a view model is looked up from the current owner.
            if ((i & 1) != 0 && !composer.A()) {
                composer.P();
                trafficViewModel2 = trafficViewModel;
            } else {
                composer.V(1729797275);
                androidx.lifecycle.b1_2 original = f4.b_2.a(composer);
                // Without an owner there is nowhere to store the view model, so m1.n_2.s reports
                // the message and the function returns before drawing anything.
                if (original == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Owners that are androidx.lifecycle.j supply their default creation extras; any
                // other owner gets e4.a_2.b.
                e4.b_2 extras = original instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) original).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 viewModel = o8.a_2.T(m8.v_2.a(TrafficViewModel.class), original, null, extras,
                        composer);
                composer.p(false);
                trafficViewModel2 = (TrafficViewModel) viewModel;
            }
            composer.q();
            // Scroll state and the observed uiState are passed to the body, and statsState is also
            // passed to the top bar.
            t.i1_2 scrollState = n0.c_2.L(composer);
            s0.s0_2 statsState = s0.d_2.w(trafficViewModel2.uiState, composer);
            // The dialog flag is created once with Boolean.FALSE and cached; later passes read the
            // same state object, so the flag survives recomposition.
            Object transfer = composer.L();
            s0.n0_2 lambdaIndex = s0.l_2.a;
            if (transfer == lambdaIndex) {
                transfer = s0.d_2.M(Boolean.FALSE, s0.n0_2.i);
                composer.d0(transfer);
            }
            s0.s0_2 showClearDialog$delegate = (s0.s0_2) transfer;
            // A single interaction source is cached so the pressed state read from it stays tied
            // to the same instance across passes.
            Object payload = composer.L();
            if (payload == lambdaIndex) {
                payload = new x.l_2();
                composer.d0(payload);
            }
            x.l_2 interactionSource = (x.l_2) payload;
            s0.s0_2 pressedState = n0.f_2.k(interactionSource, composer);
            // Endless 0 to 360 rotation, each turn taking 1000 ms, under the label
            // "refresh_rotation". It is created here and handed to the top bar together with
            // pressedState.
            s.f0_2 rotation = s.e_2.d(s.e_2.k("refresh", composer, 0), 0.0F, 360.0F, s.e_2.j(s.e_2.m(1000, 0, s.z_2.d, 2), 6),
                    "refresh_rotation", composer, 29112, 0);
            // The dialog is composed only while the flag is true. The other branch opens an empty
            // group with a different key, so both paths close with the same p(false).
            if ((Boolean) showClearDialog$delegate.getValue()) {
                composer.U(-127890386);
                String title = n9.l_2.J(R.string.traffic_stats_clear_title, composer);
                String message = n9.l_2.J(R.string.traffic_stats_clear_message, composer);
                String confirmText = n9.l_2.J(R.string.traffic_stats_clear_button, composer);
                // The confirm action is rebuilt only when the view model changes. It receives both
                // the view model and the flag state, while the dismiss action is built once around
                // the flag alone.
                boolean viewModelChanged = composer.h(trafficViewModel2);
                Object stringRes = composer.L();
                if (viewModelChanged || stringRes == lambdaIndex) {
                    stringRes = new ActionRunner(trafficViewModel2, 9, showClearDialog$delegate);
                    composer.d0(stringRes);
                }
                l8.a_2 onConfirm = (l8.a_2) stringRes;
                Object dismiss = composer.L();
                if (dismiss == lambdaIndex) {
                    dismiss = new StateResetAction(showClearDialog$delegate, 17);
                    composer.d0(dismiss);
                }
                ItemRowHelper.confirmDialog(title, message, confirmText, onConfirm, (l8.a_2) dismiss, composer, 196608);
            } else {
                composer.U(-132715288);
            }
            // Closes whichever of the two dialog groups was opened above.
            composer.p(false);
            y.y_2 insets = new y.y_2();
            long containerColor = ((p0.w0_2) composer.k(p0.y0_2.a)).n;
            // Hands the top bar (navigation, press state, view model, uiState, rotation, dialog
            // flag) and the body (scroll state, view model, uiState) to the screen container, with
            // theme field n as the background and an empty y.y_2 as insets.
            p0.c4_2.a(null, a1.h_2.b(-701149034, new TrafficTopBar(navController, interactionSource, trafficViewModel2, pressedState, statsState, rotation, showClearDialog$delegate), composer), null, null,
                    null, 0, containerColor, 0L, insets, a1.h_2.b(-1392463829, new ScreenBodyLambda(scrollState, trafficViewModel2, statsState, 9), composer), composer, 805306416, 189);
        }
        // trafficViewModel2 is stored here, so the scope receives the resolved view model, not the
        // possibly null argument.
        s0.f1_2 endRestartGroup$iv = composer.u();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.d = new ScreenLambda3(i, 18, navController, trafficViewModel2);
        }
    }

    // Formats a byte count with B, KB, MB or GB units
    public static final String formatBytes(long bytes) {
        // Any value below 1024, negatives included, is printed as a plain count. For example, 512
        // gives "512 B" and -5 gives "-5 B".
        if (bytes < 1024L) {
            return bytes + " B";
        }
        // Each step divides by 1024. For example, 1536 gives 1.5, printed as "1.5 KB" with
        // Locale.US keeping the dot.
        double kilobytes = bytes / 1024.0;
        if (kilobytes < 1024.0) {
            return String.format(Locale.US, "%.1f KB", Arrays.copyOf(new Object[]{Double.valueOf(kilobytes)}, 1));
        }
        // 1048576 bytes reaches this step as 1024.0 kilobytes and gives "1.0 MB".
        double megabytes = kilobytes / 1024.0;
        if (megabytes < 1024.0) {
            return String.format(Locale.US, "%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(megabytes)}, 1));
        }
        // Anything from 1024 MB up is shown in gigabytes with two decimals and no larger unit. For
        // example, 1073741824 gives "1.00 GB".
        Object[] args = new Object[1];
        Locale locale = Locale.US;
        args[0] = megabytes / 1024.0;
        return String.format(locale, "%.2f GB", Arrays.copyOf(args, 1));
    }
}
