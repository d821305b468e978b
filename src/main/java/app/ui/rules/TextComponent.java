/*
 * Draws a padded traffic summary from two fixed byte counts. An outer column holds a bold title in
 * one colour-scheme colour. Below it, a full-width row shows upload and download entries through
 * TrafficComponents.statRow, each with its own icon and fixed colour. A second full-width row
 * shows the formatted sum. Each of the three layouts is opened with the same sequence: measure
 * policy, local map, modifier, the composer.O branch, then the four updaters. Each one has a
 * matching composer.p(true).
 */
package app.ui.rules;

import com.brivetia.ralsavo.R;

public final class TextComponent implements l8.f_2 {

    /**
     * Shown both alone and as part of the summed total.
     */
    public final long uploadBytes;

    public final long downloadBytes;

    public TextComponent(long uploadBytes, long downloadBytes) {
        this.uploadBytes = uploadBytes;
        this.downloadBytes = downloadBytes;
    }

    // Column with the total traffic title, an upload/download row and a row with the summed total.
    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        s0.o_2 composer = (s0.o_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Only bits 1 and 16 of changed are kept. The skip branch needs exactly 16, as when
        // changed is 16 or 18. A value such as 17 or 0 takes the drawing branch.
        int skipMask = changed & 17;
        if (skipMask == 16 && composer.C()) {
            composer.P();
        } else {
            // Used as the column padding and as the spacing value given to the first row's
            // modifier.
            float spacing = 16;
            e1.n_2 modifierCompanion = e1.n_2.a;
            e1.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, spacing);
            y.s_2 columnMeasurePolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
            int columnKeyHash = composer.P;
            a1.f_2 columnLocalMap = composer.m();
            e1.q_2 columnModifier = e1.a_2.c(paddedModifier, composer);
            d2.j.a.getClass();
            d2.n_2 nodeConstructor = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            d2.h_2 measurePolicyUpdater = d2.i_2.e;
            s0.d_2.U(columnMeasurePolicy, measurePolicyUpdater, composer);
            d2.h_2 localMapUpdater = d2.i_2.d;
            s0.d_2.U(columnLocalMap, localMapUpdater, composer);
            d2.h_2 keyHashUpdater = d2.i_2.f;
            // The key hash is written only when composer.O is set or when composer.L() no longer
            // equals the stored hash, which avoids a repeated update for an unchanged key.
            if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(columnKeyHash))) {
                a5.a_2.l(columnKeyHash, composer, columnKeyHash, keyHashUpdater);
            }
            d2.h_2 modifierUpdater = d2.i_2.c;
            s0.d_2.U(columnModifier, modifierUpdater, composer);
            int titleRes = R.string.traffic_stats_total_traffic;
            String totalTrafficTitle = n9.l_2.J(titleRes, composer);
            s0.a2 typographyLocal = p0.m5_2.a;
            m2.i0_2 titleStyle = ((p0.l5_2) composer.k(typographyLocal)).h;
            r2.k_2 fontWeight = r2.k_2.i;
            s0.a2 colorSchemeLocal = p0.y0_2.a;
            // The mask 196608 and flags 65498 pass the fontWeight and style arguments through
            // together with the plain text.
            p0.g5_2.b(totalTrafficTitle, null, ((p0.w0_2) composer.k(colorSchemeLocal)).q, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498);
            e1.q_2 statsRowBaseModifier = a5.a_2.b(modifierCompanion, spacing, composer, modifierCompanion, 1.0f);
            y.e_2 statsRowArrangement = y.j.f;
            e1.h_2 rowVerticalAlignment = e1.b_2.m;
            // The stats row uses arrangement y.j.f and vertical alignment e1.b_2.m; the total row
            // below reuses that alignment with arrangement y.j.e.
            y.q0_2 statsRowMeasurePolicy = y.p0_2.a(statsRowArrangement, rowVerticalAlignment, composer, 6);
            int statsRowKeyHash = composer.P;
            a1.f_2 statsRowLocalMap = composer.m();
            e1.q_2 statsRowModifier = e1.a_2.c(statsRowBaseModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            s0.d_2.U(statsRowMeasurePolicy, measurePolicyUpdater, composer);
            s0.d_2.U(statsRowLocalMap, localMapUpdater, composer);
            if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(statsRowKeyHash))) {
                a5.a_2.l(statsRowKeyHash, composer, statsRowKeyHash, keyHashUpdater);
            }
            s0.d_2.U(statsRowModifier, modifierUpdater, composer);
            r1.e_2 uploadIcon = b5.t_2.A();
            int uploadLabelRes = R.string.traffic_stats_upload;
            String uploadLabel = n9.l_2.J(uploadLabelRes, composer);
            // Both counts are formatted by the same TrafficComponents.formatBytes used for the
            // total, so all three figures share one format.
            TrafficComponents.statRow(uploadIcon, uploadLabel, TrafficComponents.formatBytes(this.uploadBytes), l1.m0.d(4280468830L), composer, 3072);
            r1.e_2 downloadIcon = a.a_2.q();
            String downloadLabel = n9.l_2.J(R.string.traffic_stats_download, composer);
            TrafficComponents.statRow(downloadIcon, downloadLabel, TrafficComponents.formatBytes(this.downloadBytes), l1.m0.d(4282090230L), composer, 3072);
            // Pairs with the composer.Y() of the stats row, so the total row that follows is added
            // to the column, not inside the stats row.
            composer.p(true);
            // Spacing 12 here, not 16, sets the total row apart with its own value.
            e1.q_2 totalRowBaseModifier = a5.a_2.b(modifierCompanion, 12, composer, modifierCompanion, 1.0f);
            y.q0_2 totalRowMeasurePolicy = y.p0_2.a(y.j.e, rowVerticalAlignment, composer, 6);
            int totalRowKeyHash = composer.P;
            a1.f_2 totalRowLocalMap = composer.m();
            e1.q_2 totalRowModifier = e1.a_2.c(totalRowBaseModifier, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            s0.d_2.U(totalRowMeasurePolicy, measurePolicyUpdater, composer);
            s0.d_2.U(totalRowLocalMap, localMapUpdater, composer);
            if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(totalRowKeyHash))) {
                a5.a_2.l(totalRowKeyHash, composer, totalRowKeyHash, keyHashUpdater);
            }
            s0.d_2.U(totalRowModifier, modifierUpdater, composer);
            // The sum is formatted as a long before it fills the resource pattern; for example,
            // 1024 up and 2048 down give the formatted value of 3072.
            String totalText = n9.l_2.K(R.string.traffic_stats_total_format, new Object[]{TrafficComponents.formatBytes(this.uploadBytes + this.downloadBytes)}, composer);
            s0.a2 totalTypographyLocal = p0.m5_2.a;
            m2.i0_2 totalStyle = ((p0.l5_2) composer.k(totalTypographyLocal)).f;
            s0.a2 totalColorSchemeLocal = p0.y0_2.a;
            p0.g5_2.b(totalText, null, ((p0.w0_2) composer.k(totalColorSchemeLocal)).a, 0L, r2.k_2.i, null, 0L, null, 0L, 0, false, 0, 0, totalStyle, composer, 196608, 0, 65498);
            // These two calls pair with the Y() calls of the total row and the outer column, in
            // that order.
            composer.p(true);
            composer.p(true);
        }
        return x7.m_2.a;
    }
}
