package libmap;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Material icon getters that R8 moved into merged holders (libmap/*.map). Which icon each getter stands for is read
 * from its use (its label or the row it decorates); the served material-icons libraries build the vector.
 */
public final class IconBridges {
    private IconBridges() {}

    /** n9.l_2.o: Icons.Filled.Apps (the app that owns a connection (diagnostics)). */
    public static ImageVector appsIcon_n9_l_2_o() {
        return androidx.compose.material.icons.filled.AppsKt.getApps(Icons.Filled.INSTANCE);
    }

    /** n0.e_2.s: Icons.Filled.Computer (a node's server address field). */
    public static ImageVector computerIcon_n0_e_2_s() {
        return androidx.compose.material.icons.filled.ComputerKt.getComputer(Icons.Filled.INSTANCE);
    }

    /** n9.l_2.p: Icons.Filled.Speed (latency test). */
    public static ImageVector speedIcon_n9_l_2_p() {
        return androidx.compose.material.icons.filled.SpeedKt.getSpeed(Icons.Filled.INSTANCE);
    }

    /** n9.l_2.q: Icons.Filled.Error (error mark (ErrorColor tint)). */
    public static ImageVector errorIcon_n9_l_2_q() {
        return androidx.compose.material.icons.filled.ErrorKt.getError(Icons.Filled.INSTANCE);
    }

    /** n9.l_2.r: Icons.Filled.Edit (manual node creation). */
    public static ImageVector editIcon_n9_l_2_r() {
        return androidx.compose.material.icons.filled.EditKt.getEdit(Icons.Filled.INSTANCE);
    }

    /** o8.a_2.u: Icons.Filled.Android (empty app-rule list). */
    public static ImageVector androidIcon_o8_a_2_u() {
        return androidx.compose.material.icons.filled.AndroidKt.getAndroid(Icons.Filled.INSTANCE);
    }

    /** o8.a_2.z: Icons.Filled.MoreVert ("More actions"). */
    public static ImageVector moreVertIcon_o8_a_2_z() {
        return androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
    }

    /** o8.a_2.B: Icons.AutoMirrored.Filled.ArrowForward (outbound mode DIRECT). */
    public static ImageVector arrowForwardIcon_o8_a_2_B() {
        return androidx.compose.material.icons.automirrored.filled.ArrowForwardKt.getArrowForward(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** a.a_2.q: Icons.Filled.ArrowDownward (download traffic). */
    public static ImageVector arrowDownwardIcon_a_a_2_q() {
        return androidx.compose.material.icons.filled.ArrowDownwardKt.getArrowDownward(Icons.Filled.INSTANCE);
    }

    /** a.a_2.r: Icons.Filled.ExpandMore (collapsed group header). */
    public static ImageVector expandMoreIcon_a_a_2_r() {
        return androidx.compose.material.icons.filled.ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE);
    }

    /** a.a_2.t: Icons.Filled.Lan (server port). */
    public static ImageVector lanIcon_a_a_2_t() {
        return androidx.compose.material.icons.filled.LanKt.getLan(Icons.Filled.INSTANCE);
    }

    /** v1.c_2.A: Icons.Filled.Language (app language). */
    public static ImageVector languageIcon_v1_c_2_A() {
        return androidx.compose.material.icons.filled.LanguageKt.getLanguage(Icons.Filled.INSTANCE);
    }

    /** v1.c_2.t: Icons.AutoMirrored.Filled.ArrowBack (common_back). */
    public static ImageVector arrowBackIcon_v1_c_2_t() {
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** v1.c_2.u: Icons.Filled.BugReport (debug mode). */
    public static ImageVector bugReportIcon_v1_c_2_u() {
        return androidx.compose.material.icons.filled.BugReportKt.getBugReport(Icons.Filled.INSTANCE);
    }

    /** v1.c_2.v: Icons.Filled.Clear (common_clear). */
    public static ImageVector clearIcon_v1_c_2_v() {
        return androidx.compose.material.icons.filled.ClearKt.getClear(Icons.Filled.INSTANCE);
    }

    /** v1.c_2.x: Icons.Filled.Delete (delete button). */
    public static ImageVector deleteIcon_v1_c_2_x() {
        return androidx.compose.material.icons.filled.DeleteKt.getDelete(Icons.Filled.INSTANCE);
    }

    /** v1.c_2.y: Icons.Filled.ExpandLess (expanded group header). */
    public static ImageVector expandLessIcon_v1_c_2_y() {
        return androidx.compose.material.icons.filled.ExpandLessKt.getExpandLess(Icons.Filled.INSTANCE);
    }

    /** b5.t_2.E: Icons.Filled.Dns (DNS query). */
    public static ImageVector dnsIcon_b5_t_2_E() {
        return androidx.compose.material.icons.filled.DnsKt.getDns(Icons.Filled.INSTANCE);
    }

    /** n9.d_2.o: Icons.Filled.Add (common_add). */
    public static ImageVector addIcon_n9_d_2_o() {
        return androidx.compose.material.icons.filled.AddKt.getAdd(Icons.Filled.INSTANCE);
    }

    /** n9.d_2.p: Icons.Filled.Close (the other back/close variant). */
    public static ImageVector closeIcon_n9_d_2_p() {
        return androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /** n9.d_2.q: Icons.Filled.Block (outbound mode BLOCK). */
    public static ImageVector blockIcon_n9_d_2_q() {
        return androidx.compose.material.icons.filled.BlockKt.getBlock(Icons.Filled.INSTANCE);
    }

    /** n9.d_2.s: Icons.Filled.Check (selected item). */
    public static ImageVector checkIcon_n9_d_2_s() {
        return androidx.compose.material.icons.filled.CheckKt.getCheck(Icons.Filled.INSTANCE);
    }

    /** n9.l_2.d: the backing field of an icon getter that the app inlined (it builds the vector when null). */
    public static ImageVector cache_n9_l_2_d;

    /** n9.l_2.i: the backing field of an icon getter that the app inlined (it builds the vector when null). */
    public static ImageVector cache_n9_l_2_i;

    /** o8.a_2.a: the backing field of an icon getter that the app inlined (it builds the vector when null). */
    public static ImageVector cache_o8_a_2_a;

    /** o8.a_2.d: the backing field of an icon getter that the app inlined (it builds the vector when null). */
    public static ImageVector cache_o8_a_2_d;

    /** o8.a_2.e: the backing field of an icon getter that the app inlined (it builds the vector when null). */
    public static ImageVector cache_o8_a_2_e;

    /** a.a_2.h: the backing field of an icon getter that the app inlined (it builds the vector when null). */
    public static ImageVector cache_a_a_2_h;

    /** a.a_2.i: the backing field of an icon getter that the app inlined (it builds the vector when null). */
    public static ImageVector cache_a_a_2_i;

    /** v1.c_2.h: the backing field of an icon getter that the app inlined (it builds the vector when null). */
    public static ImageVector cache_v1_c_2_h;

    /** v1.c_2.j_2: the backing field of an icon getter that the app inlined (it builds the vector when null). */
    public static ImageVector cache_v1_c_2_j_2;

    /** v1.c_2.k: the backing field of an icon getter that the app inlined (it builds the vector when null). */
    public static ImageVector cache_v1_c_2_k;

    /** unnamed.AppIcons.about: Icons.Filled.Info (the about row). */
    public static ImageVector infoIcon() {
        return androidx.compose.material.icons.filled.InfoKt.getInfo(Icons.Filled.INSTANCE);
    }

    /** unnamed.AppIcons.search and leadingIcon (the log search field): Icons.Filled.Search. */
    public static ImageVector searchIcon() {
        return androidx.compose.material.icons.filled.SearchKt.getSearch(Icons.Filled.INSTANCE);
    }

    /** b5.t_2.A: Icons.Filled.ArrowUpward (upload traffic). */
    public static ImageVector arrowUpwardIcon() {
        return androidx.compose.material.icons.filled.ArrowUpwardKt.getArrowUpward(Icons.Filled.INSTANCE);
    }

    /** n9.d_2.n, p, q and b5.t_2.g, h, i: backing fields of icon getters that the app inlined. */
    public static ImageVector cache_n9_d_2_n;
    public static ImageVector cache_n9_d_2_p;
    public static ImageVector cache_n9_d_2_q;
    public static ImageVector cache_b5_t_2_g;
    public static ImageVector cache_b5_t_2_h;
    public static ImageVector cache_b5_t_2_i;

    /** icons.IconsFilled.checked: Icons.Filled.CheckBox (a selected row). */
    public static ImageVector checkBoxIcon() {
        return androidx.compose.material.icons.filled.CheckBoxKt.getCheckBox(Icons.Filled.INSTANCE);
    }

    /** icons.IconsOutlined.unchecked: Icons.Outlined.CheckBoxOutlineBlank (an unselected row). */
    public static ImageVector checkBoxOutlineBlankIcon() {
        return androidx.compose.material.icons.outlined.CheckBoxOutlineBlankKt.getCheckBoxOutlineBlank(Icons.Outlined.INSTANCE);
    }
}
