/*
 * Renders one of two screens from the same captured values, chosen by kind. With kind 0 it emits
 * eleven diagnostics rows through ItemRowHelper.SettingsItem. Each row's subtitle and enabled flag
 * come from one boolean loading state, and its click object is a ViewModelAction over the
 * RuntimeDiagnosticsViewModel. Any other kind builds a column from the given padding and scroll
 * state and emits three SettingsCard blocks in a fixed order, each followed by a 16 spacing call.
 * The untyped fields take different runtime types per kind, so the constructor arguments must
 * match the kind passed.
 */
package app.ui.rules;

import app.dispatch.ComposeNodeLinker;
import app.ui2.ComposableLambdaHolder;
import app.ui2.ItemRowHelper;
import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import com.brivetia.ralsavo.viewmodel.RuntimeDiagnosticsViewModel;

/**
 * Implements the three-argument l8.f_2 callback. Its single method f is called with a receiver, a
 * composer object and an Integer of change bits, and always returns x7.m_2.a.
 */
public final class DiagnosticsScreenContent implements l8.f_2 {
    /**
     * Selects the branch in f. 0 gives the diagnostics row list, and every other value gives the
     * card column; a kind outside these two still falls into the card column.
     */
    public final int kind;
    /**
     * With kind 0 this is cast to RuntimeDiagnosticsViewModel and handed to every ViewModelAction.
     * With any other kind it is cast to t.i1_2 and passed into the column modifier chain, so a
     * mismatched type fails with ClassCastException at the cast.
     */
    public final Object owner;
    /**
     * Read in both branches. In kind 0 it drives both the view-config and export-config rows, and
     * elsewhere it is handed to all three cards.
     */
    public final s0.z1_2 configLoading;
    /**
     * These six states each gate one kind-0 row. In the other branch they are cast to s0.s0_2 and
     * passed together to RoutingSettingsSection, so there they must be of that narrower type.
     */
    public final s0.z1_2 appRoutingLoading;
    public final s0.z1_2 connOwnerLoading;
    public final s0.z1_2 nodeLineLoading;
    public final s0.z1_2 connectivityLoading;
    public final s0.z1_2 pingTestLoading;
    public final s0.z1_2 dnsQueryLoading;
    /**
     * Held as Object because its type depends on kind: an s0.z1_2 loading flag for the DNS leak
     * row in kind 0, a RuleSetViewModel for the second card otherwise.
     */
    public final Object dnsLeakLoading;
    /**
     * Likewise untyped: an s0.z1_2 loading flag for the routing test row in kind 0, an i4.a0_2
     * handed to the third card otherwise.
     */
    public final Object routingTestLoading;

    /**
     * kind comes last although it is the selector. Callers building kind 0 pass two loading states
     * in the last two Object slots, while other kinds pass the view model and the i4.a0_2 there.
     */
    public DiagnosticsScreenContent(Object owner, s0.z1_2 configLoading, s0.z1_2 appRoutingLoading, s0.z1_2 connOwnerLoading, s0.z1_2 nodeLineLoading, s0.z1_2 connectivityLoading, s0.z1_2 pingTestLoading, s0.z1_2 dnsQueryLoading, Object dnsLeakLoading, Object routingTestLoading, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.configLoading = configLoading;
        this.appRoutingLoading = appRoutingLoading;
        this.connOwnerLoading = connOwnerLoading;
        this.nodeLineLoading = nodeLineLoading;
        this.connectivityLoading = connectivityLoading;
        this.pingTestLoading = pingTestLoading;
        this.dnsQueryLoading = dnsQueryLoading;
        this.dnsLeakLoading = dnsLeakLoading;
        this.routingTestLoading = routingTestLoading;
    }

    @Override
    public final Object f(Object receiver, Object composerObject, Object changedObject) {
        // Shared return value for both branches, returned whether the content was emitted or
        // skipped.
        x7.m_2 unit = x7.m_2.a;
        // Base modifier reused for every spacing call below.
        e1.n_2 modifier = e1.n_2.a;
        // kind 0: list of diagnostics actions; otherwise: scrollable column of settings cards
        switch (this.kind) {
            case 0: {
                // These casts assume the kind-0 constructor layout; the other layout would throw
                // here before anything is emitted.
                RuntimeDiagnosticsViewModel runtimeDiagnosticsViewModel = (RuntimeDiagnosticsViewModel) this.owner;
                s0.z1_2 dnsLeakLoadingState = (s0.z1_2) this.dnsLeakLoading;
                s0.z1_2 routingTestLoadingState = (s0.z1_2) this.routingTestLoading;
                s0.o_2 composer = (s0.o_2) composerObject;
                int intValue = (Integer) changedObject;
                // Emission is skipped only when bits 1 and 16 of the change value give exactly 16
                // and C() also returns true. For example, 16 & 17 = 16 can skip, while 17 & 17 =
                // 17 or 0 & 17 = 0 always emits.
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    // Each row follows the same steps: title from a string resource, subtitle
                    // chosen by its loading flag, an icon, an enabled flag that is the negation of
                    // that loading flag, then a cached click object.
                    String configTitle = n9.l_2.J(R.string.diagnostics_view_config, composer);
                    String subtitle;
                    // While loading is true the loading string is shown, otherwise the regular
                    // subtitle. Each alternative passes its own fixed integer to
                    // groupedStringResource, so the two branches stay distinct.
                    if (((Boolean) this.configLoading.getValue()).booleanValue()) {
                        subtitle = ComposeNodeLinker.groupedStringResource(composer, -673342727, R.string.diagnostics_view_config_loading, composer, false);
                    } else {
                        subtitle = ComposeNodeLinker.groupedStringResource(composer, -673340742, R.string.diagnostics_view_config_subtitle, composer, false);
                    }
                    // The icon is held in a static field and built only when that field is null.
                    // After the first build, later calls in the same process reuse the stored
                    // r1.e_2 and skip the path work below.
                    r1.e_2 configIcon = n9.d_2.q;
                    if (configIcon == null) {
                        // Builder named after the rounded icon with a 24 by 24 size. The path
                        // calls below add its outline, and r1.d_2.a attaches the finished path
                        // with the fill before b() produces the icon.
                        r1.d_2 builder = new r1.d_2("Rounded.InsertDriveFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = r1.g0_2.a;
                        l1.t0_2 fill = new l1.t0_2(l1.u_2.b);
                        f9.n_2 pathBuilder = ComposeNodeLinker.startPath(6.0f, 2.0f);
                        pathBuilder.f(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        pathBuilder.i(4.0f, 20.0f);
                        pathBuilder.f(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                        pathBuilder.i(18.0f, 22.0f);
                        pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.i(20.0f, 8.83f);
                        pathBuilder.f(0.0f, -0.53f, -0.21f, -1.04f, -0.59f, -1.41f);
                        pathBuilder.j(-4.83f, -4.83f);
                        pathBuilder.f(-0.37f, -0.38f, -0.88f, -0.59f, -1.41f, -0.59f);
                        pathBuilder.i(6.0f, 2.0f);
                        pathBuilder.d();
                        pathBuilder.k(13.0f, 8.0f);
                        pathBuilder.i(13.0f, 3.5f);
                        pathBuilder.i(18.5f, 9.0f);
                        pathBuilder.i(14.0f, 9.0f);
                        pathBuilder.f(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder.d();
                        // The path must be complete, with its closing d() calls, before it is
                        // added; b() then freezes the icon that is stored back into the static
                        // field.
                        r1.d_2.a(builder, pathBuilder.d, fill);
                        configIcon = builder.b();
                        n9.d_2.q = configIcon;
                    }
                    // A row is clickable only when its loading flag is false. Here the view row is
                    // disabled for the same span in which its subtitle shows the loading text.
                    boolean configEnabled = !((Boolean) this.configLoading.getValue()).booleanValue();
                    // The click object is read back through L() and rebuilt only when h reports a
                    // change for the view model or the stored value is the s0.l_2.a marker. A new
                    // ViewModelAction is then stored through d0, so repeated calls with the same
                    // view model keep one instance.
                    boolean configChanged = composer.h(runtimeDiagnosticsViewModel);
                    Object configT = composer.L();
                    s0.n0_2 empty = s0.l_2.a;
                    if (configChanged || configT == empty) {
                        // The integer code selects which view model action this row triggers. Each
                        // row in this branch uses a different code (11, 1, 2, 3, 4, 5, 6, 7, 8, 9,
                        // 12 in order), so swapping codes would swap what the rows do.
                        configT = new ViewModelAction(runtimeDiagnosticsViewModel, 11);
                        composer.d0(configT);
                    }
                    // The trailing 0 and 72 are the same for every row except the reset row, which
                    // passes 24576 in place of the 0.
                    ItemRowHelper.SettingsItem(configTitle, subtitle, configIcon, null, configEnabled, (l8.a_2) configT, null, composer, 0, 72);
                    // The export row is driven by configLoading as well, so it is disabled
                    // together with the view row.
                    String exportTitle = n9.l_2.J(R.string.diagnostics_export_config, composer);
                    String exportSubtitle;
                    if (((Boolean) this.configLoading.getValue()).booleanValue()) {
                        exportSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673327269, R.string.diagnostics_export_config_loading, composer, false);
                    } else {
                        exportSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673325220, R.string.diagnostics_export_config_subtitle, composer, false);
                    }
                    // Same null-check caching as the first icon, but stored in b5.t_2.g and built
                    // with a plain f9.n_2 instead of startPath.
                    r1.e_2 exportIcon = b5.t_2.g;
                    if (exportIcon == null) {
                        r1.d_2 builder = new r1.d_2("Rounded.FileDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = r1.g0_2.a;
                        l1.t0_2 fill = new l1.t0_2(l1.u_2.b);
                        f9.n_2 pathBuilder = new f9.n_2(2, false);
                        pathBuilder.k(16.59f, 9.0f);
                        pathBuilder.g(15.0f);
                        pathBuilder.r(4.0f);
                        pathBuilder.f(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder.h(-4.0f);
                        pathBuilder.e(9.45f, 3.0f, 9.0f, 3.45f, 9.0f, 4.0f);
                        pathBuilder.s(5.0f);
                        pathBuilder.g(7.41f);
                        pathBuilder.f(-0.89f, 0.0f, -1.34f, 1.08f, -0.71f, 1.71f);
                        pathBuilder.j(4.59f, 4.59f);
                        pathBuilder.f(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        pathBuilder.j(4.59f, -4.59f);
                        pathBuilder.e(17.92f, 10.08f, 17.48f, 9.0f, 16.59f, 9.0f);
                        pathBuilder.d();
                        pathBuilder.k(5.0f, 19.0f);
                        pathBuilder.f(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder.h(12.0f);
                        pathBuilder.f(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder.o(-0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder.g(6.0f);
                        pathBuilder.e(5.45f, 18.0f, 5.0f, 18.45f, 5.0f, 19.0f);
                        pathBuilder.d();
                        r1.d_2.a(builder, pathBuilder.d, fill);
                        exportIcon = builder.b();
                        b5.t_2.g = exportIcon;
                    }
                    // Recomputed from the same state as configEnabled rather than reused, and it
                    // always equals it.
                    boolean exportEnabled = !((Boolean) this.configLoading.getValue()).booleanValue();
                    boolean exportChanged = composer.h(runtimeDiagnosticsViewModel);
                    Object configExport = composer.L();
                    if (exportChanged || configExport == empty) {
                        configExport = new ViewModelAction(runtimeDiagnosticsViewModel, 1);
                        composer.d0(configExport);
                    }
                    ItemRowHelper.SettingsItem(exportTitle, exportSubtitle, exportIcon, null, exportEnabled, (l8.a_2) configExport, null, composer, 0, 72);
                    // From here on itemSubtitle is reused for every remaining row. Each row
                    // assigns it in both branches before its SettingsItem call, so no row can see
                    // the previous row's text.
                    String appRoutingTitle = n9.l_2.J(R.string.diagnostics_app_routing, composer);
                    String itemSubtitle;
                    if (((Boolean) this.appRoutingLoading.getValue()).booleanValue()) {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673311367, R.string.diagnostics_app_routing_loading, composer, false);
                    } else {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673309382, R.string.diagnostics_app_routing_subtitle, composer, false);
                    }
                    // Cached in n0.d_2.c with the same build-once rule as the earlier icons.
                    r1.e_2 storageIcon = n0.d_2.c;
                    if (storageIcon == null) {
                        r1.d_2 builder = new r1.d_2("Rounded.Storage", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = r1.g0_2.a;
                        l1.t0_2 fill = new l1.t0_2(l1.u_2.b);
                        f9.n_2 pathBuilder = new f9.n_2(2, false);
                        pathBuilder.k(4.0f, 20.0f);
                        pathBuilder.h(16.0f);
                        pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.o(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.i(4.0f, 16.0f);
                        pathBuilder.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.o(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.d();
                        pathBuilder.k(4.0f, 17.0f);
                        pathBuilder.h(2.0f);
                        pathBuilder.s(2.0f);
                        pathBuilder.i(4.0f, 19.0f);
                        pathBuilder.s(-2.0f);
                        pathBuilder.d();
                        pathBuilder.k(2.0f, 6.0f);
                        pathBuilder.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.h(16.0f);
                        pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.o(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.i(4.0f, 4.0f);
                        pathBuilder.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.d();
                        pathBuilder.k(6.0f, 7.0f);
                        pathBuilder.i(4.0f, 7.0f);
                        pathBuilder.i(4.0f, 5.0f);
                        pathBuilder.h(2.0f);
                        pathBuilder.s(2.0f);
                        pathBuilder.d();
                        pathBuilder.k(4.0f, 14.0f);
                        pathBuilder.h(16.0f);
                        pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.o(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.i(4.0f, 10.0f);
                        pathBuilder.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.o(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.d();
                        pathBuilder.k(4.0f, 11.0f);
                        pathBuilder.h(2.0f);
                        pathBuilder.s(2.0f);
                        pathBuilder.i(4.0f, 13.0f);
                        pathBuilder.s(-2.0f);
                        pathBuilder.d();
                        r1.d_2.a(builder, pathBuilder.d, fill);
                        storageIcon = builder.b();
                        n0.d_2.c = storageIcon;
                    }
                    // Only appRoutingLoading controls this row; the config rows above do not
                    // affect it.
                    boolean appRoutingEnabled = !((Boolean) this.appRoutingLoading.getValue()).booleanValue();
                    boolean appRoutingChanged = composer.h(runtimeDiagnosticsViewModel);
                    Object appRoutingT = composer.L();
                    if (appRoutingChanged || appRoutingT == empty) {
                        appRoutingT = new ViewModelAction(runtimeDiagnosticsViewModel, 2);
                        composer.d0(appRoutingT);
                    }
                    ItemRowHelper.SettingsItem(appRoutingTitle, itemSubtitle, storageIcon, null, appRoutingEnabled, (l8.a_2) appRoutingT, null, composer, 0, 72);
                    String connOwnerTitle = n9.l_2.J(R.string.diagnostics_conn_owner, composer);
                    if (((Boolean) this.connOwnerLoading.getValue()).booleanValue()) {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673295944, R.string.diagnostics_conn_owner_loading, composer, false);
                    } else {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673293991, R.string.diagnostics_conn_owner_subtitle, composer, false);
                    }
                    // This icon and several below come from plain calls with no cache check in
                    // this file.
                    r1.e_2 connOwnerIcon = n9.l_2.o();
                    boolean connOwnerEnabled = !((Boolean) this.connOwnerLoading.getValue()).booleanValue();
                    boolean connOwnerChanged = composer.h(runtimeDiagnosticsViewModel);
                    Object connOwnerT = composer.L();
                    if (connOwnerChanged || connOwnerT == empty) {
                        connOwnerT = new ViewModelAction(runtimeDiagnosticsViewModel, 3);
                        composer.d0(connOwnerT);
                    }
                    ItemRowHelper.SettingsItem(connOwnerTitle, itemSubtitle, connOwnerIcon, null, connOwnerEnabled, (l8.a_2) connOwnerT, null, composer, 0, 72);
                    // The reset row has a fixed title and subtitle and no loading state. Its
                    // SettingsItem call passes true for enabled, so it is always clickable.
                    String resetTitle = n9.l_2.J(R.string.diagnostics_reset_conn_owner, composer);
                    String resetSubtitle = n9.l_2.J(R.string.diagnostics_reset_conn_owner_subtitle, composer);
                    r1.e_2 resetIcon = n0.c_2.t();
                    boolean resetChanged = composer.h(runtimeDiagnosticsViewModel);
                    Object resetT = composer.L();
                    if (resetChanged || resetT == empty) {
                        resetT = new ViewModelAction(runtimeDiagnosticsViewModel, 4);
                        composer.d0(resetT);
                    }
                    // Unlike every other row here, this call passes 24576 where the others pass 0.
                    ItemRowHelper.SettingsItem(resetTitle, resetSubtitle, resetIcon, null, true, (l8.a_2) resetT, null, composer, 24576, 72);
                    String nodeLineTitle = n9.l_2.J(R.string.diagnostics_node_line_query, composer);
                    // Both alternatives are written separately even though only the string
                    // resource and the fixed integer differ.
                    if (((Boolean) this.nodeLineLoading.getValue()).booleanValue()) {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, 603525909, R.string.diagnostics_node_line_query_loading, composer, false);
                    } else {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, 603639028, R.string.diagnostics_node_line_query_subtitle, composer, false);
                    }
                    // The same icon call is used again for the routing test row, so both rows show
                    // the icon this returns.
                    r1.e_2 nodeLineIcon = n0.d_2.p();
                    boolean nodeLineEnabled = !((Boolean) this.nodeLineLoading.getValue()).booleanValue();
                    boolean nodeLineChanged = composer.h(runtimeDiagnosticsViewModel);
                    Object nodeLineQueryT = composer.L();
                    if (nodeLineChanged || nodeLineQueryT == empty) {
                        nodeLineQueryT = new ViewModelAction(runtimeDiagnosticsViewModel, 5);
                        composer.d0(nodeLineQueryT);
                    }
                    ItemRowHelper.SettingsItem(nodeLineTitle, itemSubtitle, nodeLineIcon, null, nodeLineEnabled, (l8.a_2) nodeLineQueryT, null, composer, 0, 72);
                    // Called with 12 between the node-line row and the connectivity row. It splits
                    // the eleven rows into a first group of six and a second group of five.
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, 12), composer);
                    String connectivityTitle = n9.l_2.J(R.string.diagnostics_connectivity, composer);
                    if (((Boolean) this.connectivityLoading.getValue()).booleanValue()) {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673247814, R.string.diagnostics_connectivity_loading, composer, false);
                    } else {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673245797, R.string.diagnostics_connectivity_subtitle, composer, false);
                    }
                    // Cached in v1.c_2.j_2 under the same null check; the path below is built once
                    // per process.
                    r1.e_2 networkIcon = v1.c_2.j_2;
                    if (networkIcon == null) {
                        r1.d_2 builder = new r1.d_2("Rounded.NetworkCheck", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = r1.g0_2.a;
                        l1.t0_2 fill = new l1.t0_2(l1.u_2.b);
                        f9.n_2 pathBuilder = ComposeNodeLinker.startPath(15.9f, 5.0f);
                        pathBuilder.f(-0.17f, 0.0f, -0.32f, 0.09f, -0.41f, 0.23f);
                        pathBuilder.j(-0.07f, 0.15f);
                        pathBuilder.j(-5.18f, 11.65f);
                        pathBuilder.f(-0.16f, 0.29f, -0.26f, 0.61f, -0.26f, 0.96f);
                        pathBuilder.f(0.0f, 1.11f, 0.9f, 2.01f, 2.01f, 2.01f);
                        pathBuilder.f(0.96f, 0.0f, 1.77f, -0.68f, 1.96f, -1.59f);
                        pathBuilder.j(0.01f, -0.03f);
                        pathBuilder.i(16.4f, 5.5f);
                        pathBuilder.f(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                        pathBuilder.d();
                        pathBuilder.k(2.06f, 10.06f);
                        pathBuilder.f(0.51f, 0.51f, 1.33f, 0.55f, 1.89f, 0.09f);
                        pathBuilder.f(2.76f, -2.26f, 6.24f, -3.18f, 9.58f, -2.76f);
                        pathBuilder.j(1.19f, -2.68f);
                        pathBuilder.f(-4.35f, -0.78f, -8.96f, 0.3f, -12.57f, 3.25f);
                        pathBuilder.f(-0.64f, 0.53f, -0.68f, 1.51f, -0.09f, 2.1f);
                        pathBuilder.d();
                        pathBuilder.k(21.94f, 10.06f);
                        pathBuilder.f(0.59f, -0.59f, 0.55f, -1.57f, -0.1f, -2.1f);
                        pathBuilder.f(-1.36f, -1.11f, -2.86f, -1.95f, -4.44f, -2.53f);
                        pathBuilder.j(-0.53f, 2.82f);
                        pathBuilder.f(1.13f, 0.47f, 2.19f, 1.09f, 3.17f, 1.89f);
                        pathBuilder.f(0.58f, 0.46f, 1.39f, 0.43f, 1.9f, -0.08f);
                        pathBuilder.d();
                        pathBuilder.k(17.91f, 14.09f);
                        pathBuilder.f(0.6f, -0.6f, 0.56f, -1.63f, -0.14f, -2.12f);
                        pathBuilder.f(-0.46f, -0.33f, -0.94f, -0.61f, -1.44f, -0.86f);
                        pathBuilder.j(-0.55f, 2.92f);
                        pathBuilder.f(0.11f, 0.07f, 0.22f, 0.14f, 0.32f, 0.22f);
                        pathBuilder.f(0.57f, 0.4f, 1.33f, 0.32f, 1.81f, -0.16f);
                        pathBuilder.d();
                        pathBuilder.k(6.08f, 14.08f);
                        pathBuilder.f(0.5f, 0.5f, 1.27f, 0.54f, 1.85f, 0.13f);
                        pathBuilder.f(0.94f, -0.66f, 2.01f, -1.06f, 3.1f, -1.22f);
                        pathBuilder.j(1.28f, -2.88f);
                        pathBuilder.f(-2.13f, -0.06f, -4.28f, 0.54f, -6.09f, 1.84f);
                        pathBuilder.f(-0.69f, 0.51f, -0.74f, 1.53f, -0.14f, 2.13f);
                        pathBuilder.d();
                        r1.d_2.a(builder, pathBuilder.d, fill);
                        networkIcon = builder.b();
                        v1.c_2.j_2 = networkIcon;
                    }
                    boolean connectivityEnabled = !((Boolean) this.connectivityLoading.getValue()).booleanValue();
                    boolean connectivityChanged = composer.h(runtimeDiagnosticsViewModel);
                    Object connectivityT = composer.L();
                    if (connectivityChanged || connectivityT == empty) {
                        connectivityT = new ViewModelAction(runtimeDiagnosticsViewModel, 6);
                        composer.d0(connectivityT);
                    }
                    ItemRowHelper.SettingsItem(connectivityTitle, itemSubtitle, networkIcon, null, connectivityEnabled, (l8.a_2) connectivityT, null, composer, 0, 72);
                    String pingTitle = n9.l_2.J(R.string.diagnostics_ping_test, composer);
                    // Unlike most rows, the ping test and DNS query rows show the shared
                    // common_loading string while busy instead of a row-specific one.
                    if (((Boolean) this.pingTestLoading.getValue()).booleanValue()) {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673232710, R.string.common_loading, composer, false);
                    } else {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673230696, R.string.diagnostics_ping_test_subtitle, composer, false);
                    }
                    r1.e_2 pingIcon = n0.c_2.x();
                    boolean pingEnabled = !((Boolean) this.pingTestLoading.getValue()).booleanValue();
                    boolean pingChanged = composer.h(runtimeDiagnosticsViewModel);
                    Object pingT = composer.L();
                    if (pingChanged || pingT == empty) {
                        pingT = new ViewModelAction(runtimeDiagnosticsViewModel, 7);
                        composer.d0(pingT);
                    }
                    ItemRowHelper.SettingsItem(pingTitle, itemSubtitle, pingIcon, null, pingEnabled, (l8.a_2) pingT, null, composer, 0, 72);
                    String dnsQueryTitle = n9.l_2.J(R.string.diagnostics_dns_query, composer);
                    if (((Boolean) this.dnsQueryLoading.getValue()).booleanValue()) {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673218520, R.string.common_loading, composer, false);
                    } else {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673217064, R.string.diagnostics_dns_query_subtitle, composer, false);
                    }
                    // The DNS query and DNS leak rows both take their icon from b5.t_2.E().
                    r1.e_2 dnsQueryIcon = b5.t_2.E();
                    boolean dnsQueryEnabled = !((Boolean) this.dnsQueryLoading.getValue()).booleanValue();
                    boolean dnsQueryChanged = composer.h(runtimeDiagnosticsViewModel);
                    Object dnsQueryT = composer.L();
                    if (dnsQueryChanged || dnsQueryT == empty) {
                        dnsQueryT = new ViewModelAction(runtimeDiagnosticsViewModel, 8);
                        composer.d0(dnsQueryT);
                    }
                    ItemRowHelper.SettingsItem(dnsQueryTitle, itemSubtitle, dnsQueryIcon, null, dnsQueryEnabled, (l8.a_2) dnsQueryT, null, composer, 0, 72);
                    String dnsLeakTitle = n9.l_2.J(R.string.diagnostics_dns_leak_check, composer);
                    // These last two rows read the locals cast from the untyped fields at the
                    // start of the branch rather than the typed fields.
                    if (((Boolean) dnsLeakLoadingState.getValue()).booleanValue()) {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, 605497974, R.string.diagnostics_dns_leak_check_loading, composer, false);
                    } else {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, 605610101, R.string.diagnostics_dns_leak_check_subtitle, composer, false);
                    }
                    r1.e_2 dnsLeakIcon = b5.t_2.E();
                    boolean dnsLeakEnabled = !((Boolean) dnsLeakLoadingState.getValue()).booleanValue();
                    boolean dnsLeakChanged = composer.h(runtimeDiagnosticsViewModel);
                    Object dnsLeakT = composer.L();
                    if (dnsLeakChanged || dnsLeakT == empty) {
                        dnsLeakT = new ViewModelAction(runtimeDiagnosticsViewModel, 9);
                        composer.d0(dnsLeakT);
                    }
                    ItemRowHelper.SettingsItem(dnsLeakTitle, itemSubtitle, dnsLeakIcon, null, dnsLeakEnabled, (l8.a_2) dnsLeakT, null, composer, 0, 72);
                    String routingTestTitle = n9.l_2.J(R.string.diagnostics_routing_test, composer);
                    if (((Boolean) routingTestLoadingState.getValue()).booleanValue()) {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673186470, R.string.diagnostics_routing_test_loading, composer, false);
                    } else {
                        itemSubtitle = ComposeNodeLinker.groupedStringResource(composer, -673184453, R.string.diagnostics_routing_test_subtitle, composer, false);
                    }
                    r1.e_2 routingTestIcon = n0.d_2.p();
                    boolean routingTestEnabled = !((Boolean) routingTestLoadingState.getValue()).booleanValue();
                    boolean routingTestChanged = composer.h(runtimeDiagnosticsViewModel);
                    Object routingTestT = composer.L();
                    if (routingTestChanged || routingTestT == empty) {
                        // Code 12 comes last even though 10 never appears in this branch.
                        routingTestT = new ViewModelAction(runtimeDiagnosticsViewModel, 12);
                        composer.d0(routingTestT);
                    }
                    ItemRowHelper.SettingsItem(routingTestTitle, itemSubtitle, routingTestIcon, null, routingTestEnabled, (l8.a_2) routingTestT, null, composer, 0, 72);
                }
                // Returned on both the skip path and the render path.
                return unit;
            }
            default: {
                // These casts assume the non-zero kind layout. The six loading fields must hold
                // s0.s0_2 values here, not just any s0.z1_2.
                t.i1_2 scrollState = (t.i1_2) this.owner;
                s0.z1_2 configLoadingState = this.configLoading;
                s0.s0_2 appRoutingLoadingState = (s0.s0_2) this.appRoutingLoading;
                s0.s0_2 connOwnerLoadingState = (s0.s0_2) this.connOwnerLoading;
                s0.s0_2 nodeLineLoadingState = (s0.s0_2) this.nodeLineLoading;
                s0.s0_2 connectivityLoadingState = (s0.s0_2) this.connectivityLoading;
                s0.s0_2 pingTestLoadingState = (s0.s0_2) this.pingTestLoading;
                s0.s0_2 dnsQueryLoadingState = (s0.s0_2) this.dnsQueryLoading;
                // The same field that was a loading flag in kind 0 is a view model here.
                RuleSetViewModel ruleSetViewModel = (RuleSetViewModel) this.dnsLeakLoading;
                i4.a0_2 navController = (i4.a0_2) this.routingTestLoading;
                // Only this branch uses the receiver; it becomes the padding in the modifier
                // chain.
                y.k0 innerPadding = (y.k0) receiver;
                s0.o_2 composer2 = (s0.o_2) composerObject;
                int intValue2 = (Integer) changedObject;
                // If bits 2 and 4 are both clear, 4 is added when f(innerPadding) is true and 2
                // otherwise; the result is then masked with 19. For example, 16 becomes 18 when f
                // is false, and 18 & 19 = 18 can skip; when f is true it becomes 20, and 20 & 19 =
                // 16 always emits.
                if ((((intValue2 & 6) == 0 ? intValue2 | (composer2.f(innerPadding) ? 4 : 2) : intValue2) & 19) == 18 && composer2.C()) {
                    composer2.P();
                } else {
                    // The padding is applied before the scroll state, and the 16 spacing is
                    // applied last, so content is inset by both the padding and the spacing.
                    e1.q_2 scrolled = n0.c_2.S(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.c, innerPadding), scrollState);
                    // One value serves as both the column inset and the gap call after each card.
                    float spacing = 16;
                    e1.q_2 columnModifier = y.c_2.f(androidx.compose.foundation.layout.a_2.j(scrolled, spacing));
                    // The measure policy, the current composite key, the locals and the
                    // materialized modifier are all captured before Y() is called; the calls below
                    // reuse them.
                    y.s_2 measurePolicy = y.q_2.a(y.j.c, e1.b_2.p, composer2, 0);
                    int compositeKey = composer2.P;
                    a1.f_2 localMap = composer2.m();
                    e1.q_2 composeModifier = e1.a_2.c(columnModifier, composer2);
                    d2.n_2 nodeFactory = d2.i_2.b;
                    // Y() opens the node. Depending on O, it is either created from nodeFactory
                    // with l or reused through g0.
                    composer2.Y();
                    if (composer2.O) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.g0();
                    }
                    // These U calls pass the measure policy and then the locals to the d2.i_2
                    // setters; the modifier is sent last, after the key check.
                    s0.d_2.U(measurePolicy, d2.i_2.e, composer2);
                    s0.d_2.U(localMap, d2.i_2.d, composer2);
                    d2.h_2 setCompositeKey = d2.i_2.f;
                    // The composite key is pushed only when O is true or the value from L() no
                    // longer equals compositeKey, so an unchanged key is not re-sent.
                    if (composer2.O || !m8.k_2.a(composer2.L(), compositeKey)) {
                        ComposeNodeLinker.setCompositeKeyHash(compositeKey, composer2, compositeKey, setCompositeKey);
                    }
                    s0.d_2.U(composeModifier, d2.i_2.c, composer2);
                    // First card: RoutingSettingsSection receives the config flag plus the six
                    // narrowed loading states in constructor order. Reordering them would pair
                    // each flag with the wrong row.
                    ItemRowHelper.SettingsCard(null, null, a1.h_2.b(-1126263302, new RoutingSettingsSection(configLoadingState, appRoutingLoadingState, connOwnerLoadingState, nodeLineLoadingState, connectivityLoadingState, pingTestLoadingState, dnsQueryLoadingState), composer2), composer2, 384, 3);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing), composer2);
                    // Second card: SettingsRowsContent gets the rule set view model, the config
                    // flag and the code 2.
                    ItemRowHelper.SettingsCard(null, null, a1.h_2.b(-1530669199, new SettingsRowsContent(ruleSetViewModel, configLoadingState, 2), composer2), composer2, 384, 3);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing), composer2);
                    // Third card: ComposableLambdaHolder gets the i4.a0_2 value, the code 9 and
                    // the config flag. The config flag reaches all three cards.
                    ItemRowHelper.SettingsCard(null, null, a1.h_2.b(-1361417614, new ComposableLambdaHolder(navController, 9, configLoadingState), composer2), composer2, 384, 3);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing), composer2);
                    // Closes the node opened by Y(). The three cards and their gaps are emitted
                    // between the two calls, and a return before this line would leave the node
                    // unclosed.
                    composer2.p(true);
                }
                // The card column returns the same unit value as the row list.
                return unit;
            }
        }
    }
}
