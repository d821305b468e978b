/*
 * Draws the rule and settings screens with Compose: custom domain rules, per-app rules and app
 * groups, logs, the dashboard, DNS and connection settings, and the app pickers and rows they
 * share. Each screen fetches any defaulted view models from the current ViewModelStoreOwner,
 * collects their flows into state, and keeps remembered flags that decide which dialogs are drawn
 * over its scaffold. Editor dialogs keep their fields in saveable state keyed by the edited item,
 * open pickers through more flags, and pass the result to save callbacks built around the view
 * models. Selected apps are stored as "package<TAB>name" strings through formatAppInfo and
 * parseAppInfo. Node references are a "profile::name" key, an id or a name, and findNodeByKey,
 * findNodeBySelector and findNodeUi resolve them. The static initializer builds the fixed content
 * pieces once, and each composable ends by leaving, in the scope it gets back, an object that
 * holds its arguments so it can run again.
 */
package app.ui.rules;

import adapters.ClickAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.config.ComposeLambda;
import app.dispatch.ComposeNodeLinker;
import app.ui.theme.AppColors;
import app.ui2.ActionRunner;
import app.ui2.ComposableContent;
import app.ui2.ComposableRestartLambda;
import app.ui2.FilterSelectionHandler;
import app.ui2.InstalledAppLambda;
import app.ui2.ItemRowHelper;
import app.ui2.ResetAndInvokeAction;
import app.ui2.ProfileIdAction;
import app.ui2.ScreenContent;
import app.ui2.ScreenContentLambda;
import app.ui2.ScreenLambda2;
import app.ui2.ScreenLambda3;
import app.ui2.ScreenLambda;
import app.ui2.SettingsContent;
import app.ui2.StateSetter;
import app.ui2.StateUpdateAction;
import app.ui2.ValueMapper;
import collections.CollectionSizes;
import collections.CollectionUtils;
import collections.CollectionsKt;
import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.AppInfo;
import com.brivetia.ralsavo.model.AppRule;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.BackgroundPowerSavingDelay;
import com.brivetia.ralsavo.model.ConnectionState;
import com.brivetia.ralsavo.model.ConnectionStats;
import com.brivetia.ralsavo.model.CustomRule;
import com.brivetia.ralsavo.model.DnsStrategy;
import com.brivetia.ralsavo.model.InstalledApp;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RoutingMode;
import com.brivetia.ralsavo.model.RuleSetOutboundMode;
import com.brivetia.ralsavo.model.RuleType;
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel;
import com.brivetia.ralsavo.viewmodel.DashboardActions;
import com.brivetia.ralsavo.viewmodel.DashboardViewModel;
import com.brivetia.ralsavo.viewmodel.EntryComparator;
import com.brivetia.ralsavo.viewmodel.LogViewModel;
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import components.RoutingModeSelection;
import components.SelectionLookup;
import compose.ComposeUtils;
import core.UnitValue;
import errors.CoroutineErrors;
import errors.Errors;
import functions.Action;
import functions.ActionCallback;
import functions.ComposeFunction1;
import geometry.ShapeSpec;
import graphics.BorderDefaults;
import graphics.Shapes;
import graphics.ThemeProvider;
import icons.ConnectionUtils;
import iconsets.ComposeLazyHelper;
import internals.ComposableLambda;
import internals.ComposableLambdas;
import jvm.KotlinClasses;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.Insets;
import layout.Spacers;
import layouts.Arrangement;
import layouts.BoxMeasurer;
import layouts.ColumnHelper;
import layouts.MeasurePolicy;
import layouts.RowMeasurer;
import layouts.RowPlacement;
import layouts.Spacer;
import lifecyclecompose.ViewModelOwnerLocal;
import material.Checkbox;
import material.CheckboxDefaults;
import material.ColorScheme;
import material.IconView;
import material.Image;
import material.LocalColorScheme;
import material.MaterialComponents;
import material.ScaffoldLayout;
import material.Text;
import material.TextStyles;
import material.Texts;
import material.ThemeColors;
import material.ThemeLocals;
import material.TypographyLocals;
import measure.ContentAlignment;
import measure.LayoutPolicy;
import modifiers.ContentScaffold;
import node.NodeFactory;
import node.NodeOperations;
import node.NodeSetter;
import node.UiNode;
import nodes.ComposeNodeCompanion;
import nodes.ComposeNodeFactories;
import nodes.ComposeNodeSetter;
import runtime.Compose;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmptyValue;
import runtime.ComposerScope;
import runtime.Composers;
import runtime.CompositionLocal;
import runtime.MutableState;
import runtime.RecomposeScope;
import runtime.RuntimeMarker;
import runtime.State;
import scroll.ScrollState;
import scroll.ScrollStates;
import shapes.DpFactory;
import sorting.SetComparator;
import strings.HtmlParser;
import strings.Strings;
import text.FontWeight;
import text.TextAppearance;
import app.theme.ErrorColor;
import tuples.Pair;
import ui.Alignment;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import ui.VerticalAlignment;
import units.TextUnits;
import util.ComposeHelpers;
import utils.CoroutineUtils;
import utils.StringResources;
import vector.VectorImage;
import vectors.ImageVector;
import widgets.CollectionsHelper;
import widgets.Icons;
import widgets.IconsOutlined;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds only static members: content pieces built once when the class is initialised, and the
 * screens, dialogs, rows and lookup helpers that read them. Being abstract with no constructor
 * calls or instance members, it is used only through static calls. Per-screen state lives in the
 * composer's remembered slots and in the view models passed in or looked up, never in fields here.
 */
public abstract class AppRulesKt {
    public static final ComposableLambda RoutingLocalB;
    public static final ComposableLambda RoutingLocalC;
    public static final ComposableLambda RoutingLocalE;
    public static final ComposableLambda RoutingLocalF;
    public static final ComposableLambda RoutingLocalG;
    public static final ComposableLambda RoutingLocalH;
    public static final ComposableLambda RoutingLocalI;
    public static final ComposableLambda RoutingLocalJ;
    public static final ComposableLambda RoutingLocalL;
    public static final ComposableLambda LabelStyle;
    public static final ComposableLambda ContentStyle;
    public static final ComposableLambda InfoStyle;
    public static final ComposableLambda DividerStyle;
    public static final ComposableLambda ChipStyle;
    public static final ComposableLambda CaptionStyle;
    public static final ComposableLambda TitleStyle;
    public static final ComposableLambda ErrorStyle;
    public static final ComposableLambda WarningStyle;
    public static final ComposableLambda HintStyle;
    public static final ComposableLambda HeaderStyle;
    public static final ComposableLambda ButtonStyle;
    public static final a1.c_2 composableLambda1;
    public static final a1.c_2 composableLambda2;
    public static final a1.c_2 composableLambda3;
    public static final a1.c_2 composableLambda4;
    public static final a1.c_2 composableLambda5;
    public static final a1.c_2 composableLambda6;
    public static final a1.c_2 composableLambda7;
    public static final a1.c_2 composableLambda8;
    public static final a1.c_2 composableLambda9;
    public static final a1.c_2 composableLambda10;
    public static final a1.c_2 composableLambda11;
    public static final a1.c_2 composableLambda12;
    public static final a1.c_2 lambda1;
    public static final a1.c_2 lambda2;
    public static final a1.c_2 lambda3;
    public static final a1.c_2 lambda4;
    public static final a1.c_2 lambda5;
    public static final a1.c_2 lambda6;
    public static final a1.c_2 lambda7;
    public static final a1.c_2 lambda8;
    public static final a1.c_2 lambda9;
    public static final a1.c_2 headerContent;
    public static final a1.c_2 footerContent;
    public static final a1.c_2 leadingContent;
    public static final a1.c_2 trailingContent;
    public static final a1.c_2 titleContent;
    public static final a1.c_2 subtitleContent;
    public static final a1.c_2 iconContent;
    public static final a1.c_2 actionContent;
    public static final a1.c_2 emptyContent;
    public static final a1.c_2 loadingContent;
    public static final a1.c_2 dividerContent;
    public static final a1.c_2 labelContent;
    public static final a1.c_2 supportingContent;
    public static final a1.c_2 placeholderContent;
    public static final a1.c_2 dialogContent;
    public static final a1.c_2 bodyStyle2;
    public static final a1.c_2 dividerShape;
    public static final a1.c_2 RoutingLocalA;
    public static final a1.c_2 tagX;
    public static final a1.c_2 slideInSpec;
    public static final a1.c_2 primaryTextStyle;
    public static final a1.c_2 tagUpperT;
    public static final a1.c_2 exportLogsIcon;
    public static final a1.c_2 clearLogsIcon;
    public static final a1.c_2 logsTopBarTitle;
    public static final a1.c_2 addIcon;
    public static final a1.c_2 clearLatencyIcon;
    public static final a1.c_2 manualCreateIcon;
    /**
     * These five fields are typed composition.ComposableBlock but receive ComposableLambda objects
     * through a cast via Object, so class initialisation depends on those objects also being
     * ComposableBlock instances at run time; otherwise the cast throws ClassCastException and the
     * class cannot initialise.
     */
    public static final composition.ComposableBlock expandBarTitle;
    public static final composition.ComposableBlock detailBarTitle;
    public static final composition.ComposableBlock buttonStyleBarTitle;
    public static final composition.ComposableBlock overviewBarTitle;
    public static final composition.ComposableBlock chipStyleBarTitle;
    public static final ComposableLambda mainButtonContent;
    public static final ComposableLambda expandSpec;
    public static final ComposableLambda sideButtonContent;
    public static final ComposableLambda detailBarButton;
    public static final ComposableLambda optionButtonContent;
    public static final ComposableLambda moreButtonContent;
    public static final ComposableLambda overviewBarButton;
    public static final ComposableLambda nextButtonContent;
    public static final ComposableLambda finalButtonContent;
    public static final a1.c_2 firstFieldLabel;
    public static final a1.c_2 secondFieldLabel;
    public static final a1.c_2 confirmButtonContent;
    public static final a1.c_2 dismissButtonContent;
    public static final a1.c_2 searchPlaceholder;
    public static final a1.c_2 searchLeadingIcon;
    public static final a1.c_2 saveButtonContent;
    public static final a1.c_2 editIcon;
    public static final a1.c_2 textFieldPlaceholder;
    public static final a1.c_2 textFieldLeadingIcon;
    public static final lambda.ComposableLambda iconButtonContent;
    public static final a1.c_2 firstMenuText, secondMenuText, thirdMenuText, fourthMenuText;
    public static final a1.c_2 navigationButtonIcon, secondaryButtonIcon, topBarTitle, tabDivider, progressActionLabel;
    public static final a1.c_2 tagN0, tagO0, tagR0, tagU0, tagAA0, tagBB0, tagUpperX, buttonContent;
    public static final a1.c_2 emptyListItem, emptySettingsListItem, emptyRuleSetsItem, filterPlaceholder, filterLeadingIcon;
    public static final a1.c_2 customRuleOptionalButtonContent, customRuleButtonContent;
    public static final a1.c_2 badgeContent, statusBadgeContent, expandIconContent, menuIconContent, tagV0;
    public static final a1.c_2 ruleSetOptionalButtonContent, ruleSetButtonContent, ruleSetActionButtonContent;

    static {
        // Values as the readers use them. ComposableContent puts ButtonStyle, HeaderStyle and
        // ChipStyle in the navigation button of a top bar whose action navigates back; the
        // ScreenContent2 variants 3, 5, 8, 10, 12 and 15 all draw that back icon.
        ButtonStyle = new ComposableLambda(-1210367600, new ScreenContent2(10), false);
        HeaderStyle = new ComposableLambda(1733191445, new ScreenContent2(12), false);
        ChipStyle = new ComposableLambda(-133350154, new ScreenContent2(15), false);
        // RuleSetEditorContent puts InfoStyle in the rule editor's delete button, whose colours
        // already give the text its colour: ComposeLambdas(8) is the plain Delete label.
        InfoStyle = new ComposableLambda(1082612180, new ComposeLambdas(8), false);
        // AppSelectionList2 passes lambda2 as the dialog's confirm button, which stays empty: a tap
        // on an app is the choice. ScreenContent2(1) draws nothing.
        lambda2 = new a1.c_2(-658720292, new ScreenContent2(1), false);
        // ScreenContentLambda3 3 and 4 are the add buttons in the custom-rule and domain-rule top
        // bars: the add icons next to those screens' titles (ScreenContent2 6 and 13).
        tagX = new a1.c_2(-1408213637, new ScreenContent2(6), false);
        HintStyle = new ComposableLambda(-1091012004, new ScreenContent2(13), false);
        // The app-rule lists' empty rows (AppNavGraph modes 1 and 2): no app group
        // (DialogContentLambda's default branch), no single-app rule (ComposeLambdas 0).
        slideInSpec = new a1.c_2(1376394221, new app.ui2.DialogContentLambda(29), false);
        primaryTextStyle = new a1.c_2(-1593516950, new ComposeLambdas(0), false);
        // The logs screen: its title, the export and clear buttons, and the search field's clear
        // button (ScreenContent2 14, 16, 17, 27).
        logsTopBarTitle = new a1.c_2(-402516815, new ScreenContent2(14), false);
        exportLogsIcon = new a1.c_2(1205961062, new ScreenContent2(16), false);
        clearLogsIcon = new a1.c_2(-1651290299, new ScreenContent2(17), false);
        tagUpperT = new a1.c_2(772150346, new ScreenContent2(27), false);
        // The nodes page's floating buttons (ScreenContent2 23, 24, 25).
        clearLatencyIcon = new a1.c_2(-1817006475, new ScreenContent2(23), false);
        addIcon = new a1.c_2(-1137440684, new ScreenContent2(24), false);
        manualCreateIcon = new a1.c_2(1590186263, new ScreenContent2(25), false);
        // ComposableContent's top bars and their back buttons, each title with the back icon that
        // follows it in ScreenContent2: connection settings (2, 3; bar 3), diagnostics (7, 8; bar
        // 5), DNS settings (9; bar 8, whose back button is ButtonStyle), logs (14; the default
        // bar, whose back button is ChipStyle), custom rules (back 5; button 4). Bar 13 is built
        // by no screen: it gets the profile editor's title and back icon (28, 21). The other back
        // buttons (1, 11, 14, 15) draw ScreenContent2's plain back icon (its default branch).
        expandBarTitle = (composition.ComposableBlock) (Object) new ComposableLambda(-1783126347, new ScreenContent2(2), false);
        expandSpec = new ComposableLambda(-1225734616, new ScreenContent2(3), false);
        sideButtonContent = new ComposableLambda(1316049961, new ScreenContent2(5), false);
        detailBarTitle = (composition.ComposableBlock) (Object) new ComposableLambda(-1436604598, new ScreenContent2(7), false);
        detailBarButton = new ComposableLambda(892620631, new ScreenContent2(8), false);
        buttonStyleBarTitle = (composition.ComposableBlock) (Object) new ComposableLambda(-523719676, new ScreenContent2(9), false);
        chipStyleBarTitle = (composition.ComposableBlock) (Object) new ComposableLambda(1547328909, new ScreenContent2(14), false);
        optionButtonContent = new ComposableLambda(-1049411222, new ScreenContent2(15), false);
        overviewBarTitle = (composition.ComposableBlock) (Object) new ComposableLambda(236101283, new ScreenContent2(28), false);
        overviewBarButton = new ComposableLambda(-944417178, new ScreenContent2(21), false);
        // The four pieces assigned from here on all wrap ScreenContent2(29), but each is a
        // separate ComposableLambda with its own key, so a reader that compares pieces by identity
        // sees four different values.
        mainButtonContent = new ComposableLambda(-2107340135, new ScreenContent2(29), false);
        moreButtonContent = new ComposableLambda(-74511464, new ScreenContent2(29), false);
        nextButtonContent = new ComposableLambda(1664306101, new ScreenContent2(29), false);
        finalButtonContent = new ComposableLambda(-1342215892, new ScreenContent2(29), false);
        // The profile editor (RuleSetEditorContent): its name and URL field labels
        // (ScreenContentLambda 6 and 7) and its Save and Cancel button labels (ComposeLambdas 2, 4).
        firstFieldLabel = new a1.c_2(-1180475346, new app.ui.rules.ScreenContentLambda(6), false);
        secondFieldLabel = new a1.c_2(1932471823, new app.ui.rules.ScreenContentLambda(7), false);
        confirmButtonContent = new a1.c_2(-412009431, new ComposeLambdas(2), false);
        dismissButtonContent = new a1.c_2(1024880904, new ComposeLambdas(4), false);
        // The app picker's search field (ScreenLambda 6): the Search placeholder and the search icon
        // (ScreenContentLambda 15 and 10); the custom-rule editor's Save button label (ComposeLambdas 2).
        searchPlaceholder = new a1.c_2(-1718460452, new app.ui.rules.ScreenContentLambda(15), false);
        searchLeadingIcon = new a1.c_2(-1913870331, new app.ui.rules.ScreenContentLambda(10), false);
        // saveButtonContent and confirmButtonContent both wrap ComposeLambdas(2) yet are separate
        // objects with different keys, so the custom-rule editor and the profile editor each hold
        // their own piece.
        saveButtonContent = new a1.c_2(-1290187520, new ComposeLambdas(2), false);
        // The edit buttons of the app rule and app group rows (AppRuleItem, AppGroupItem).
        editIcon = new a1.c_2(-1157402263, new EditIconContent(), false);
        // editIcon and iconButtonContent each get a fresh EditIconContent instance and a distinct
        // key, even though they draw the same content.
        iconButtonContent = new a1.c_2(1465223838, new EditIconContent(), false);
        // The logs screen's search field (ScreenContent 1): its hint and search icon (ScreenContent2
        // 18 and 19, next to the logs screen's other pieces).
        textFieldPlaceholder = new a1.c_2(-1632385012, new ScreenContent2(18), false);
        textFieldLeadingIcon = new a1.c_2(1371428269, new ScreenContent2(19), false);
        // A rule set card's menu (ScreenContent 2): edit, delete, outbound, inbound (ScreenContentLambda
        // 22 to 25); the rule sets bar's rule-set hub and add buttons (ScreenContentLambda 27, 28).
        firstMenuText = new a1.c_2(1458331532, new app.ui.rules.ScreenContentLambda(22), false);
        secondMenuText = new a1.c_2(-1283489341, new app.ui.rules.ScreenContentLambda(23), false);
        thirdMenuText = new a1.c_2(-1052328484, new app.ui.rules.ScreenContentLambda(24), false);
        fourthMenuText = new a1.c_2(1776850811, new app.ui.rules.ScreenContentLambda(25), false);
        navigationButtonIcon = new a1.c_2(-1535446150, new app.ui.rules.ScreenContentLambda(27), false);
        secondaryButtonIcon = new a1.c_2(-1879398855, new app.ui.rules.ScreenContentLambda(28), false);
        // The profile editor's auto-update interval field (ScreenContentLambda3 5: label and hint,
        // ScreenContentLambda 8 and 2), its DNS override field (ScreenContentLambda3 6: label 5), the
        // add button (ScreenContentLambda3 7: ScreenContentLambda 9), the outbound search field
        // (ScreenContentLambda3 8) and the filter field of the app picker (ComposeLambda): the search
        // hint and icon (ScreenContentLambda 15 and 16); the node editor's save button (ScreenContentLambda 0).
        tagN0 = new a1.c_2(-1969233524, new app.ui.rules.ScreenContentLambda(8), false);
        tagO0 = new a1.c_2(1205311791, new app.ui.rules.ScreenContentLambda(2), false);
        tagR0 = new a1.c_2(-1186914581, new app.ui.rules.ScreenContentLambda(5), false);
        tagU0 = new a1.c_2(-313416196, new app.ui.rules.ScreenContentLambda(9), false);
        tagAA0 = new a1.c_2(1532815394, new app.ui.rules.ScreenContentLambda(15), false);
        tagBB0 = new a1.c_2(-1046421019, new app.ui.rules.ScreenContentLambda(16), false);
        // filterPlaceholder and filterLeadingIcon repeat the variants of tagAA0 and tagBB0 (15 and
        // 16) as separate objects under their own keys, so the two search fields never share a
        // piece instance.
        filterPlaceholder = new a1.c_2(1003893046, new app.ui.rules.ScreenContentLambda(15), false);
        filterLeadingIcon = new a1.c_2(-2095823591, new app.ui.rules.ScreenContentLambda(16), false);
        tagUpperX = new a1.c_2(667014823, new app.ui.rules.ScreenContentLambda(0), false);
        // The custom-rule editor's Delete and Cancel buttons (ComposeLambdas 3 and 4, after its Save
        // 2); the rule-set editor's Save, Delete and Cancel buttons (ComposeLambdas 22, 23, 25).
        customRuleOptionalButtonContent = new a1.c_2(-1640416770, new ComposeLambdas(3), false);
        customRuleButtonContent = new a1.c_2(1913548413, new ComposeLambdas(4), false);
        ruleSetActionButtonContent = new a1.c_2(-591305402, new ComposeLambdas(22), false);
        ruleSetOptionalButtonContent = new a1.c_2(-2127556919, new ComposeLambdas(23), false);
        ruleSetButtonContent = new a1.c_2(305327080, new ComposeLambdas(25), false);
        // Pieces no lambda group draws (AppRulesPieces): the app rules screen's title and tab divider,
        // the progress dialog's action, the service row's stop icon, the lists' empty rows.
        topBarTitle = AppRulesPieces.topBarTitle;
        tabDivider = AppRulesPieces.tabDivider;
        progressActionLabel = AppRulesPieces.progressActionLabel;
        buttonContent = AppRulesPieces.stopIcon;
        // The chained assignment makes emptyListItem and emptySettingsListItem refer to one and
        // the same object taken from AppRulesPieces.
        emptyListItem = emptySettingsListItem = AppRulesPieces.emptyListItem;
        // The green badges of a hub rule set already downloaded (HubRuleSetContent) and of a rule set
        // ready to use (RuleSetCard): ScreenContentLambda 17 and 18; the nodes bar's sort button, which
        // opens the sort menu (ScreenContent2 26, the Sort icon); a rule set card's menu button
        // (ScreenContentLambda 21); the profiles header's add button (9).
        badgeContent = new a1.c_2(1129712542, new app.ui.rules.ScreenContentLambda(17), false);
        statusBadgeContent = new a1.c_2(-1975337667, new app.ui.rules.ScreenContentLambda(18), false);
        expandIconContent = new a1.c_2(-672410853, new ScreenContent2(26), false);
        menuIconContent = new a1.c_2(1360298278, new app.ui.rules.ScreenContentLambda(21), false);
        tagV0 = new a1.c_2(-25081097, new app.ui.rules.ScreenContentLambda(9), false);
        // The rule sets list's empty row (RuleListContent): no rule set yet (ComposeLambdas 26).
        emptyRuleSetsItem = new a1.c_2(-1461416574, new ComposeLambdas(26), false);
        // No code reads the fields below.
        RoutingLocalB = RoutingLocalC = RoutingLocalE = RoutingLocalF = RoutingLocalG = RoutingLocalH = null;
        RoutingLocalI = RoutingLocalJ = RoutingLocalL = LabelStyle = ContentStyle = DividerStyle = null;
        CaptionStyle = TitleStyle = ErrorStyle = WarningStyle = null;
        composableLambda1 = composableLambda2 = composableLambda3 = composableLambda4 = null;
        composableLambda5 = composableLambda6 = composableLambda7 = composableLambda8 = null;
        composableLambda9 = composableLambda10 = composableLambda11 = composableLambda12 = null;
        lambda1 = lambda3 = lambda4 = lambda5 = lambda6 = lambda7 = lambda8 = lambda9 = null;
        headerContent = footerContent = leadingContent = trailingContent = titleContent = null;
        subtitleContent = iconContent = actionContent = emptyContent = loadingContent = null;
        dividerContent = labelContent = supportingContent = placeholderContent = dialogContent = null;
        bodyStyle2 = dividerShape = RoutingLocalA = null;
    }

    /** The custom rules screen (route "custom_rules"); its body is rules.AppRuleContent.RuleScreen. */
    public static final void RuleScreen(i4.a0_2 navController, RuleSetViewModel viewModel, s0.o_2 composer, int changed) {
        // Opens no group and stores nothing in a scope of its own; composer and changed go to the
        // callee unchanged, so its skipping and restarting are left to
        // rules.AppRuleContent.RuleScreen.
        rules.AppRuleContent.RuleScreen(navController, viewModel, composer, changed);
    }

    /** The diagnostics screen (route "diagnostics"); its body is DiagnosticsScreen. */
    public static final void AlertDialogHost(i4.a0_2 navController, com.brivetia.ralsavo.viewmodel.RuntimeDiagnosticsViewModel viewModel,
            s0.o_2 composer, int changed) {
        // A bare forward like RuleScreen: the navigation controller, the diagnostics view model
        // and the changed flags reach DiagnosticsScreen as given, and no group or restart object
        // is added here.
        DiagnosticsScreenKt.DiagnosticsScreen(navController, viewModel, composer, changed);
    }

    /**
     * Shows the custom domain-rule list. It collects rule settings, nodes, sorted nodes and
     * connection states, keeps only domain-type custom rules, and layers an add form and an edit
     * form over a scaffold. The three view-model parameters act as defaults: unless bit 1 of i
     * says they were already applied and are still valid, each is fetched from the current
     * ViewModelStoreOwner, so callers normally supply only onNavigate.
     */
    public static final void RoutingRulesScreen(i4.a0_2 onNavigate, RuleSetViewModel ruleSetViewModel, NodeTestViewModel nodeTestViewModel, ConnectionViewModel connectionViewModel, Composer composer, int i) {
        composer.startRestartGroup(77494592);
        // 0x490 (1024|128|16) marks the three view-model slots as unchanged, so only onNavigate's
        // slot and bit 1 decide whether to skip. With onNavigate unchanged (2) the masked value is
        // 2|1168 = 1170 and the body is skipped if the composer also allows skipping; a changed
        // onNavigate (4) gives 1172 and forces a full pass.
        if (((i | (composer.changedInstance(onNavigate) ? 4 : 2) | 0x490) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Between startDefaults and endDefaults the default view models are computed. When bit
            // 1 of i is set and getDefaultsInvalid is false, that work is skipped and the
            // passed-in view models are used unchanged.
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                composer.startReplaceableGroup(1729797275);
                // Each view model is found through the local ViewModelStoreOwner; when there is
                // none, the method reports an illegal state and returns before any flow is
                // collected or any UI is emitted.
                ViewModelStoreOwner current = ViewModelOwnerLocal.current(composer);
                if (current == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // default creation extras; any other owner gets CreationExtras.Empty. The chosen
                // extras and the owner go to ComposeUtils.viewModel along with the Kotlin class.
                CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ruleSetViewModel = (RuleSetViewModel) ComposeUtils.viewModel(KotlinClasses.kotlinClass(RuleSetViewModel.class), current, null, extras, composer);
                composer.end(false);
                // The same lookup repeats for NodeTestViewModel and then ConnectionViewModel, each
                // inside its own replaceable group opened with the same key and closed before the
                // next begins, so the order of the three lookups must stay fixed.
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner current2 = ViewModelOwnerLocal.current(composer);
                if (current2 == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras2 = current2 instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                nodeTestViewModel = (NodeTestViewModel) ComposeUtils.viewModel(KotlinClasses.kotlinClass(NodeTestViewModel.class), current2, null, extras2, composer);
                composer.end(false);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner current3 = ViewModelOwnerLocal.current(composer);
                if (current3 == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras3 = current3 instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current3).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                connectionViewModel = (ConnectionViewModel) ComposeUtils.viewModel(KotlinClasses.kotlinClass(ConnectionViewModel.class), current3, null, extras3, composer);
                composer.end(false);
            }
            composer.endDefaults();
            // The four flows are turned into state after endDefaults, so they always come from the
            // view models actually in use in this pass, whether passed in or looked up.
            State collectAsState = Compose.collectAsState(ruleSetViewModel.uiState, composer);
            State collectAsState2 = Compose.collectAsState(nodeTestViewModel.nodes, composer);
            State collectAsState3 = Compose.collectAsState(nodeTestViewModel.sortedNodes, composer);
            State collectAsState4 = Compose.collectAsState(connectionViewModel.connections, composer);
            // The disposable effect is registered under the constant unit value as its key; the
            // remembered ViewModelToggleAction is rebuilt only when nodeTestViewModel is a
            // different instance or on the first pass.
            boolean nodeTestChanged = composer.changedInstance(nodeTestViewModel);
            Object cached = composer.rememberedValue();
            RuntimeMarker empty = Composers.empty;
            if (nodeTestChanged || cached == empty) {
                cached = new ViewModelToggleAction(nodeTestViewModel, 1);
                composer.updateRememberedValue(cached);
            }
            Compose.disposableEffect(UnitValue.instance, (l8.c_2) cached, composer);
            AppSettings appSettings = (AppSettings) collectAsState.getValue();
            // The domain-rule list is remembered and rebuilt only when the customRules value
            // changes. It keeps, in their original order, the rules whose type is DOMAIN,
            // DOMAIN_SUFFIX or DOMAIN_KEYWORD: rules [DOMAIN a, DOMAIN_KEYWORD b] plus one of any
            // other type give [a, b], and an empty customRules list gives an empty list.
            boolean f = composer.changed(appSettings.getCustomRules());
            Object cached2 = composer.rememberedValue();
            if (f || cached2 == empty) {
                Iterable customRules = ((AppSettings) collectAsState.getValue()).getCustomRules();
                ArrayList arrayList = new ArrayList();
                cached2 = arrayList;
                for (Object obj : customRules) {
                    CustomRule customRule = (CustomRule) obj;
                    if (customRule.getType() == RuleType.DOMAIN || customRule.getType() == RuleType.DOMAIN_SUFFIX || customRule.getType() == RuleType.DOMAIN_KEYWORD) {
                        arrayList.add(obj);
                    }
                }
                composer.updateRememberedValue(cached2);
            }
            List list = (List) cached2;
            Object cached3 = composer.rememberedValue();
            if (cached3 == empty) {
                // addDialogVisible starts false and is created once per composition; the top bar
                // (HeaderContent) and the add form's two callbacks all receive this same state
                // object.
                cached3 = Compose.mutableStateOf(Boolean.FALSE, RuntimeMarker.structuralEquality);
                composer.updateRememberedValue(cached3);
            }
            MutableState addDialogVisible = (MutableState) cached3;
            Object cached4 = composer.rememberedValue();
            if (cached4 == empty) {
                // editingRule starts null; the body content receives it, and once it holds a rule
                // the edit form below is drawn for that rule.
                cached4 = Compose.mutableStateOf(null, RuntimeMarker.structuralEquality);
                composer.updateRememberedValue(cached4);
            }
            MutableState editingRule = (MutableState) cached4;

            // The add form runs with defaults 65, which is bit 1 (the rule) plus bit 64
            // (onDelete), so RuleEditorForm treats both as defaulted and sees a null rule and a
            // null onDelete.
            if ((Boolean) addDialogVisible.getValue()) {
                // The shown and hidden branches open groups with different keys, so the composer
                // keeps a form that appears or disappears apart from one that merely updates.
                composer.startReplaceGroup(-2049923712);
                List list2 = (List) collectAsState2.getValue();
                List list3 = (List) collectAsState3.getValue();
                List list4 = (List) collectAsState4.getValue();
                Object cached5 = composer.rememberedValue();
                if (cached5 == empty) {
                    // The dismiss callback needs only the state object and is created once; the
                    // save callback is rebuilt when ruleSetViewModel is a different instance,
                    // since it captures that view model together with addDialogVisible.
                    cached5 = new BooleanStateSetter(addDialogVisible, 16);
                    composer.updateRememberedValue(cached5);
                }
                Action booleanStateSetter = (Action) cached5;
                boolean h = composer.changedInstance(ruleSetViewModel);
                Object cached6 = composer.rememberedValue();
                if (h || cached6 == empty) {
                    cached6 = new ViewModelActionHandler(ruleSetViewModel, addDialogVisible, 15);
                    composer.updateRememberedValue(cached6);
                }
                // 24576 sets both bits (8192 and 16384) of the onDismiss slot in RuleEditorForm,
                // which does not compute a change for that slot itself, so its skip test reads
                // onDismiss's state from these caller bits.
                RuleEditorForm(null, list2, list3, list4, booleanStateSetter, (l8.c_2) cached6, null, composer, 24576, 65);
            } else {
                composer.startReplaceGroup(-2057083038);
            }
            composer.end(false);

            // Shown while editingRule holds a rule. The value is read a second time and must also
            // be non-null; otherwise an illegal state is reported and the method returns at this
            // point.
            if ((CustomRule) editingRule.getValue() != null) {
                composer.startReplaceGroup(-2049534662);
                CustomRule customRule2 = (CustomRule) editingRule.getValue();
                if (customRule2 == null) {
                    Errors.illegalState("Required value was null.");
                    return;
                }
                List list5 = (List) collectAsState2.getValue();
                List list6 = (List) collectAsState3.getValue();
                List list7 = (List) collectAsState4.getValue();
                Object cached7 = composer.rememberedValue();
                if (cached7 == empty) {
                    cached7 = new BooleanStateSetter(editingRule, 22);
                    composer.updateRememberedValue(cached7);
                }
                Action booleanStateSetter2 = (Action) cached7;
                boolean h2 = composer.changedInstance(ruleSetViewModel);
                Object cached8 = composer.rememberedValue();
                if (h2 || cached8 == empty) {
                    cached8 = new ViewModelActionHandler(ruleSetViewModel, editingRule, 16);
                    composer.updateRememberedValue(cached8);
                }
                l8.c_2 viewModelActionHandler = (l8.c_2) cached8;
                // The delete action captures the view model, the rule and editingRule, so it is
                // rebuilt when either the view model or the rule changes. The form gets it as
                // onDelete with defaults 0, meaning every RuleEditorForm argument is supplied
                // here.
                boolean h3 = composer.changedInstance(ruleSetViewModel) | composer.changed(customRule2);
                Object cached9 = composer.rememberedValue();
                if (h3 || cached9 == empty) {
                    cached9 = new DeleteRuleAction(ruleSetViewModel, customRule2, editingRule, 1);
                    composer.updateRememberedValue(cached9);
                }
                RuleEditorForm(customRule2, list5, list6, list7, booleanStateSetter2, viewModelActionHandler, (Action) cached9, composer, 24576, 0);
            } else {
                composer.startReplaceGroup(-2057083038);
            }
            composer.end(false);

            // The scaffold's background is the theme background colour. The top bar receives
            // onNavigate and addDialogVisible; the body receives the filtered domain rules, the
            // node and connection states and editingRule, so its rows can set the rule to edit.
            long j = ((ThemeColors) composer.consume(ThemeLocals.colors)).background;
            ScaffoldLayout.scaffold(null, ComposableLambdas.rememberComposableLambda(-1603091452, new HeaderContent(onNavigate, addDialogVisible, 1), composer), null, null, null, 0, j, 0L, new Insets(), ComposableLambdas.rememberComposableLambda(-1641197745, new SettingsContent(list, collectAsState2, collectAsState4, editingRule, 2), composer), composer, 805306416, 189);
        }
        // When a restart scope is returned, its block is a ScreenActionLambda holding onNavigate,
        // the three view models used in this pass and the original i, so a restart calls this
        // screen again with them.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenActionLambda((i4.a0_2) onNavigate, connectionViewModel, nodeTestViewModel, ruleSetViewModel, i, 0);
        }
    }

    /**
     * Draws a centred stack: the icon tinted AppColors.accent, a spacer of 16, str in the theme's
     * onSurface colour at the default size, a spacer of 8, then str2 at 12 sp in the same colour.
     * The column sits inside a box whose policy centres its content.
     */
    public static final void LabeledTextRow(final VectorImage icon, final String str, final String str2, Composer composer, int i) {
        composer.startRestartGroup(1345162198);
        // Each argument adds 4 when its check reports a change and 2 when not, at 1, 8 and 64
        // times those values. The body is skipped only when bit 1 is clear and all three report
        // unchanged: 2|16|128 = 146 under mask 147, and the composer also allows skipping.
        int i2 = i | (composer.changed(icon) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changed(str2) ? 256 : 128);
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.instance;
            // The outer box uses a centring box policy; the column inside stacks its children from
            // the top and centres them horizontally.
            Modifier j = a_2.j(b_2.e(modifier, 1.0f), 32);
            LayoutPolicy boxPolicy = BoxPolicies.box(Alignments.center, false);
            int i3 = composer.compoundKeyHash;
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(j, composer);
            // Node emission follows the same order everywhere in this file: start a reusable node,
            // create it while the composer is inserting or reuse the existing one otherwise, then
            // apply the measure policy, the composition locals, the compound key hash and the
            // materialized modifier, and close the node with end(true).
            UiNode.companion.getClass();
            NodeFactory constructor = NodeOperations.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOperations.setMeasurePolicy;
            Compose.applyUpdate(boxPolicy, setMeasurePolicy, composer);
            NodeSetter setLocals = NodeOperations.setLocals;
            Compose.applyUpdate(locals, setLocals, composer);
            NodeSetter setHash = NodeOperations.setCompositeKeyHash;
            // The key hash is written only while inserting or when the remembered value differs
            // from the current hash, so an unchanged node is not rewritten on each recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                ComposeHelpers.updateCompositeKeyHash(i3, composer, i3, setHash);
            }
            NodeSetter setModifier = NodeOperations.setModifier;
            Compose.applyUpdate(materialized, setModifier, composer);
            ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.centerHorizontally, composer, 48);
            int i4 = composer.compoundKeyHash;
            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ModifierMaterializer.materialize(modifier, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Compose.applyUpdate(columnPolicy, setMeasurePolicy, composer);
            Compose.applyUpdate(locals2, setLocals, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i4))) {
                ComposeHelpers.updateCompositeKeyHash(i4, composer, i4, setHash);
            }
            Compose.applyUpdate(materialized2, setModifier, composer);
            // (i2 & 14) passes the icon argument's change bits into the first slot of the icon
            // call, matching its first parameter.
            IconView.icon(icon, null, b_2.m(modifier, 48), AppColors.accent, composer, (i2 & 14) | 3504, 0);
            Spacers.spacer(b_2.g(modifier, 16), composer);
            CompositionLocal colors = ThemeLocals.colors;
            // (i2 >> 3) & 14 moves str's bits (16 or 32) down to the first slot (2 or 4) of the
            // text call; the shift by 6 below does the same for str2's bits at 128 or 256.
            Texts.text(str, null, ((ThemeColors) composer.consume(colors)).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, (i2 >> 3) & 14, 0, 131066);
            Spacers.spacer(b_2.g(modifier, 8), composer);
            Texts.text(str2, null, ((ThemeColors) composer.consume(colors)).onSurface, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, ((i2 >> 6) & 14) | 3072, 0, 131058);
            // The two end(true) calls close the column node and then the box node, in reverse
            // order of opening; dropping either would leave the node tree unbalanced.
            composer.end(true);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ScreenLambda2 variant 6 holds the icon, both strings and the original flags, so a
            // restart redraws the same row.
            scope.block = new ScreenLambda2(icon, str, str2, i, 6);
        }
    }

    /**
     * Draws the log screen. It collects the log list, the search query and the active label from
     * LogViewModel, then builds a scaffold whose top bar gets the navigator, the view model and
     * the context, and whose body gets the view model, the list state and the three collected
     * states.
     */
    public static final void AppListScreen(final app.navigation.ComposeOwner navigator, LogViewModel logViewModel, Composer composer, int i) {
        LogViewModel logViewModel2;
        composer.startRestartGroup(-1477513360);
        // 0x10 marks the view-model slot as unchanged, so only navigator's slot decides: an
        // unchanged navigator gives 2|16 = 18 under mask 0x13, and the body is skipped if the
        // composer also allows it.
        if (((i | (composer.changedInstance(navigator) ? 4 : 2) | 0x10) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            logViewModel2 = logViewModel;
        } else {
            composer.startDefaults();
            // With bit 1 of i set and valid defaults, the passed-in view model is kept; otherwise
            // LogViewModel is fetched from the ViewModelStoreOwner in the same way as in
            // RoutingRulesScreen.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                logViewModel2 = logViewModel;
            } else {
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner owner = ViewModelOwnerLocal.current(composer);
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                logViewModel2 = (LogViewModel) ComposeUtils.viewModel(KotlinClasses.kotlinClass(LogViewModel.class), owner, null, extras, composer);
                composer.end(false);
            }
            composer.endDefaults();
            MutableState state = Compose.collectAsState(logViewModel2.logs, composer);
            MutableState state2 = Compose.collectAsState(logViewModel2.searchQueryFlow, composer);
            MutableState state3 = Compose.collectAsState(logViewModel2.activeLabelFlow, composer);
            // The context read from the local composition is captured by the top bar's lambda; the
            // list state from rememberLazyListState survives recomposition and is passed to the
            // body.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ScrollState topAppBarState = ScrollStates.rememberLazyListState(composer);
            long j = ((ThemeColors) composer.consume(ThemeLocals.colors)).background;
            ScaffoldLayout.scaffold(null, ComposableLambdas.rememberComposableLambda(-1065528268, new ScreenLambda2(navigator, logViewModel2, context, 8), composer), null, null, null, 0, j, 0L, new Insets(), ComposableLambdas.rememberComposableLambda(1084104447, new ScreenContent(logViewModel2, topAppBarState, state, state2, state3, 1), composer), composer, 805306416, 189);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object holds logViewModel2, the instance resolved in this pass, not the
            // possibly null parameter.
            scope.block = new ScreenLambda3(i, 7, navigator, logViewModel2);
        }
    }

    /**
     * Multi-select dialog of installed apps. The incoming set is turned into "package<TAB>name"
     * strings so the selection can live in saveable state, then parsed back into a set of AppInfo
     * for the list and for the confirm button, which receives onConfirm, the selection state and
     * that parsed set.
     */
    public static final void AppSelectionList(final List list, Set set, l8.c_2 onConfirm, l8.a_2 onDismiss, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-1532026532);
        // Each of the four slots is computed only when the caller left both its bits clear: (i &
        // 6) for list, 48 for set, 384 for onConfirm and 3072 for onDismiss. A caller that passes
        // 3072, as AppGroupSection does through 0xc00, decides onDismiss's bits itself.
        if ((i & 6) == 0) {
            i2 = i | (composer.changedInstance(list) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(set) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 = composer.changedInstance(onConfirm) ? i2 | 256 : i2 | 128;
        }
        if ((i & 3072) == 0) {
            i2 = composer.changedInstance(onDismiss) ? i2 | 2048 : i2 | 1024;
        }
        // Skipped when all four slots report unchanged, 2|16|128|1024 = 1170 under mask 1171, and
        // the composer allows skipping.
        if ((i2 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean setChanged = composer.changed(set);
            Object cached = composer.rememberedValue();
            RuntimeMarker empty = Composers.empty;
            if (setChanged || cached == empty) {
                // The strings are rebuilt from set only when set changes; the resulting list then
                // serves as the key of the saveable selection below.
                cached = formatAppInfoList(set);
                composer.updateRememberedValue(cached);
            }
            Object[] inputs = new Object[1];
            final List list2 = (List) cached;
            inputs[0] = list2;
            boolean listChanged = composer.changedInstance(list2);
            Object cached2 = composer.rememberedValue();
            if (listChanged || cached2 == empty) {
                // ProfileIdAction(2, list2) supplies the saveable selection's first value and is
                // rebuilt when list2 is a different instance; rememberSaveable gets inputs =
                // [list2] as its keys, so a different initial set goes with a different key.
                cached2 = new ProfileIdAction(2, list2);
                composer.updateRememberedValue(cached2);
            }
            MutableState selectedState = (MutableState) ComposeUtils.rememberSaveable(inputs, null, (Action) cached2, composer, 0, 6);
            boolean selectionChanged = composer.changed((List) selectedState.getValue());
            Object cached3 = composer.rememberedValue();
            if (selectionChanged || cached3 == empty) {
                // selectedState holds strings; set2 is their parsed form, remembered until the
                // list value changes, so the AppInfo objects are not recreated on each
                // recomposition.
                cached3 = parseAppInfoSet((List) selectedState.getValue());
                composer.updateRememberedValue(cached3);
            }
            final Set set2 = (Set) cached3;
            Object cached4 = composer.rememberedValue();
            if (cached4 == empty) {
                // searchQuery starts empty and showSystemApps false; both are plain remembered
                // state rather than saveable, unlike the selection above.
                cached4 = Compose.mutableStateOf("", RuntimeMarker.structuralEquality);
                composer.updateRememberedValue(cached4);
            }
            MutableState searchQuery = (MutableState) cached4;
            Object cached5 = composer.rememberedValue();
            if (cached5 == empty) {
                cached5 = Compose.mutableStateOf(Boolean.FALSE, RuntimeMarker.structuralEquality);
                composer.updateRememberedValue(cached5);
            }
            MutableState showSystemApps = (MutableState) cached5;
            // The visible list is recomputed when the app list, the query, the system-app switch
            // or the parsed selection changes. The non-short-circuit | makes all four changed
            // calls run even after one of them has already reported a change.
            boolean inputsChanged = composer.changed(list) | composer.changed((String) searchQuery.getValue()) | composer.changedBoolean(((Boolean) showSystemApps.getValue()).booleanValue()) | composer.changed(set2);
            Object cached6 = composer.rememberedValue();
            if (inputsChanged || cached6 == empty) {
                Iterable<InstalledApp> iterable = list;
                ArrayList arrayList = new ArrayList();
                for (InstalledApp installedApp : iterable) {
                    // A blank query matches every app; otherwise the app name or the package name
                    // must contain the query, ignoring case. With query "mail", both an app named
                    // "Mail Box" and one packaged as "org.sample.mail" match.
                    boolean matchesQuery = Strings.isBlank((String) searchQuery.getValue()) || Strings.contains(installedApp.getAppName(), (String) searchQuery.getValue(), true) || Strings.contains(installedApp.getPackageName(), (String) searchQuery.getValue(), true);
                    // System apps stay only when showSystemApps is on, and an app is listed only
                    // when it passes both this test and the query test.
                    boolean visible = ((Boolean) showSystemApps.getValue()).booleanValue() || !installedApp.isSystemApp();
                    if (matchesQuery && visible) {
                        arrayList.add(installedApp);
                    }
                }
                Iterable<AppInfo> iterable2 = set2;
                ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(iterable2, 10));
                Iterator<AppInfo> it = iterable2.iterator();
                while (it.hasNext()) {
                    arrayList2.add(it.next().getPackageName());
                }
                // The selected package names go into a set given to
                // SetComparator(selectedPackages, 4), and the filtered list is sorted with it; the
                // sorted result is what the dialog lists.
                Set selectedPackages = CollectionUtils.toSet(arrayList2);
                cached6 = CollectionUtils.sortedWith(arrayList, new SetComparator(selectedPackages, 4));
                composer.updateRememberedValue(cached6);
            }
            List list3 = (List) cached6;
            // The dialog container uses a rounded shape of 20 and the theme's surface colour.
            Shape shape = shapes.Shapes.rounded(20);
            long surface = ((ThemeColors) composer.consume(ThemeLocals.colors)).surface;
            // ((i2 >> 9) & 14) moves onDismiss's bits (1024 or 2048) into the dialog call's first
            // slot, matching onDismiss as its first argument.
            MaterialComponents.alertDialog(onDismiss, ComposableLambdas.rememberComposableLambda(1781282324, new ScreenLambda2(onConfirm, selectedState, set2, 5), composer), null,
                    ComposableLambdas.rememberComposableLambda(-2103074606, new ScreenContentLambda(onDismiss, 5, (byte) 0), composer), null,
                    ComposableLambdas.rememberComposableLambda(660324591, new ScreenLambda(list3, set2, selectedState, showSystemApps, searchQuery), composer), shape, surface, 0L, 0L, 0L, 0.0f, null,
                    composer, ((i2 >> 9) & 14) | 0x1b0c30, 15892);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // DialogContentLambda variant 0 holds all four arguments and the original flags for a
            // restart.
            scope.block = new DialogContentLambda(list, set, onConfirm, onDismiss, i, 0);
        }
    }

    /**
     * A column holding an icon button over a title line. The button calls onClick and shows
     * ScreenLambda3(icon, str) as its content; str is then drawn below in the typography's
     * titleStyle and the onSurface colour. DashboardScreen uses it for its four action buttons.
     */
    public static final void SectionHeader(final r1.e_2 icon, final String str, final l8.a_2 onClick, Composer composer, int i) {
        composer.startRestartGroup(-51132157);
        // The icon and str bits are always computed; onClick's only when the caller left (i & 384)
        // clear. DashboardScreen passes 384 for its two flag-setting buttons and 0 for the two
        // navigation buttons.
        int i2 = (composer.changed(icon) ? 4 : 2) | i | (composer.changed(str) ? 32 : 16);
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.centerHorizontally, composer, 48);
            int i3 = composer.compoundKeyHash;
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(ModifierCompanion.instance, composer);
            UiNode.companion.getClass();
            NodeFactory constructor = NodeOperations.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Compose.applyUpdate(columnPolicy, NodeOperations.setMeasurePolicy, composer);
            Compose.applyUpdate(locals, NodeOperations.setLocals, composer);
            NodeSetter setHash = NodeOperations.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                ComposeHelpers.updateCompositeKeyHash(i3, composer, i3, setHash);
            }
            Compose.applyUpdate(materialized, NodeOperations.setModifier, composer);
            // ((i2 >> 6) & 14) moves onClick's bits (128 or 256) into the icon button's first
            // slot, matching onClick as its first argument.
            MaterialComponents.iconButton(onClick, null, false, null, ComposableLambdas.rememberComposableLambda(-1381153002, new ScreenLambda3(icon, str), composer), composer, ((i2 >> 6) & 14) | 0x30000, 30);
            TextAppearance titleStyle = ((TextStyles) composer.consume(TypographyLocals.typography)).titleStyle;
            Texts.text(str, null, ((ThemeColors) composer.consume(ThemeLocals.colors)).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, (i2 >> 3) & 14, 0, 65530);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RuleSetWrapper(icon, str, (app.function.ActionCallback) onClick, i);
        }
    }

    /**
     * One selectable row of the app picker: a checkbox, the app icon or a placeholder, name and
     * package in a weighted column, and a system label for system apps. The whole row and the
     * checkbox both call onClick, and a selected row is shown by a tinted background.
     */
    public static final void AppItem(InstalledApp installedApp, boolean selected, ActionCallback onClick, Composer composer, int flags) {
        composer.startRestartGroup(1160907691);
        int dirty = flags | (composer.changed(installedApp) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // The icon is remembered per package name: the load runs only on the first pass or
            // when the package name changes.
            boolean packageChanged = composer.changed(installedApp.getPackageName());
            Object cachedIcon = composer.rememberedValue();
            ComposerEmptyValue composerEmptyValue = ComposerEmpty.empty;
            if (packageChanged || cachedIcon == composerEmptyValue) {
                // The icon stays null when the package icon cannot be loaded.
                ThemeProvider icon = null;
                try {
                    // PackageManager.getApplicationIcon throws when the package cannot be found;
                    // any exception, including one from the bitmap conversion, leaves icon null.
                    // That null is remembered as well, so a failed package is not retried until
                    // its name changes.
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(installedApp.getPackageName());
                    // The drawable is converted to a 96 by 96 bitmap before wrapping, so the
                    // stored image size does not depend on the drawable's own size.
                    Bitmap bitmap = CoroutineUtils.toBitmap(applicationIcon, 96, 96);
                    icon = new ThemeProvider(bitmap);
                } catch (Exception ignored) {
                }
                composer.updateRememberedValue(icon);
                cachedIcon = icon;
            }
            ThemeProvider themeProvider = (ThemeProvider) cachedIcon;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier clipped = ContentScaffold.clip(androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f), DpFactory.rounded(8));
            long background;
            // A selected row gets the colour scheme's primary at 0.12 alpha; an unselected one is
            // transparent. Both branches open a replace group with its own key, so the colour
            // lookup in the first branch keeps its own group.
            if (selected) {
                composer.startReplaceGroup(-1059188482);
                background = BorderDefaults.withAlpha(0.12f, ((ColorScheme) composer.consume(LocalColorScheme.local)).primary);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1059187498);
                composer.end(false);
                background = BorderDefaults.transparent;
            }
            ShapeSpec rectangle = Shapes.rectangle;
            Modifier clickable = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(clipped, background, rectangle), false, null, onClick, 7);
            VerticalAlignment alignment = Alignment.centerVertically;
            Modifier padded = androidx.compose.foundation.layout.a_2.k(clickable, 8, 6);
            RowPlacement rowPlacement = RowMeasurer.measurePolicy(Arrangement.start, alignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(padded, composer);
            ComposeNodeCompanion.instance.getClass();
            nodes.NodeFactory constructor = ComposeNodeFactories.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(rowPlacement, ComposeNodeFactories.setMeasurePolicy, composer);
            ComposeUpdater.update(localMap, ComposeNodeFactories.setLocalMap, composer);
            ComposeNodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodeLinker.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater.update(materialized, ComposeNodeFactories.setModifier, composer);
            // onClickChanged is read from the dirty bits instead of a fresh check: (dirty & 896)
            // == 256 means onClick's slot reported a change (4 times 64). Then the ClickAdapter is
            // rebuilt so the checkbox calls the new onClick.
            boolean onClickChanged = (dirty & 896) == 256;
            Object checkedChange = composer.rememberedValue();
            if (onClickChanged || checkedChange == composerEmptyValue) {
                checkedChange = new ClickAdapter(1, onClick);
                composer.updateRememberedValue(checkedChange);
            }
            CompositionLocal colorSchemeLocal = LocalColorScheme.local;
            long muted = ErrorColor.muted;
            // ((dirty >> 3) & 14) moves selected's bits (16 or 32) into the checkbox call's first
            // slot. Its colours are the scheme's primary, ErrorColor.muted and the scheme's
            // onPrimary.
            Checkbox.render(selected, (ComposeFunction1) checkedChange, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 20), false, CheckboxDefaults.colors(((ColorScheme) composer.consume(colorSchemeLocal)).primary, muted, ((ColorScheme) composer.consume(colorSchemeLocal)).onPrimary, composer, 56), composer, ((dirty >> 3) & 14) | 384, 40);
            Spacer.render(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 8), composer);
            // With a loaded icon, the image is drawn clipped to rounded 6 with the app name as its
            // description; otherwise a box filled with ErrorColor.background holds the generic app
            // icon tinted muted.
            if (themeProvider != null) {
                composer.startReplaceGroup(-664634486);
                IconsOutlined.image(themeProvider, installedApp.getAppName(), ContentScaffold.clip(androidx.compose.foundation.layout.b_2.m(modifierCompanion, 32), DpFactory.rounded(6)), composer, 0, 248);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-664480292);
                Modifier placeholderClip = ContentScaffold.clip(androidx.compose.foundation.layout.b_2.m(modifierCompanion, 32), DpFactory.rounded(6));
                Modifier placeholderBackground = androidx.compose.foundation.a_2.b(placeholderClip, ErrorColor.background, rectangle);
                ContentAlignment boxPolicy = BoxMeasurer.measurePolicy(Alignment.center, false);
                int boxKeyHash = composer.compoundKeyHash;
                CompositionLocalMap boxLocalMap = composer.currentCompositionLocalMap();
                Modifier boxModifier = ComposedModifiers.materialize(placeholderBackground, composer);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.update(boxPolicy, ComposeNodeFactories.setMeasurePolicy, composer);
                ComposeUpdater.update(boxLocalMap, ComposeNodeFactories.setLocalMap, composer);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    ComposeNodeLinker.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                ComposeUpdater.update(boxModifier, ComposeNodeFactories.setModifier, composer);
                Image.icon(ComposeLazyHelper.appIcon(), null, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 18), muted, composer, 3504, 0);
                composer.end(true);
                composer.end(false);
            }
            Spacer.render(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 8), composer);
            if (1.0f <= 0.0d) {
                CoroutineErrors.illegalArgument("invalid weight 1.0; must be greater than zero");
                return;
            }
            // The weighted column (weight 1.0, fill true) takes the row width left between the
            // icon and the optional system label.
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
            MeasurePolicy columnPolicy = ColumnHelper.measurePolicy(Arrangement.top, Alignment.start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnModifier = ComposedModifiers.materialize(layoutWeightElement, composer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(columnPolicy, ComposeNodeFactories.setMeasurePolicy, composer);
            ComposeUpdater.update(columnLocalMap, ComposeNodeFactories.setLocalMap, composer);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeNodeLinker.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeUpdater.update(columnModifier, ComposeNodeFactories.setModifier, composer);
            String appName = installedApp.getAppName();
            long nameSize = CollectionsHelper.sp(13);
            // The name is drawn at 13 sp with medium weight in the scheme's onSurface colour; the
            // package follows at 10 sp in the muted colour.
            Text.render(appName, null, ((ColorScheme) composer.consume(colorSchemeLocal)).onSurface, nameSize, FontWeight.medium, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120786);
            Text.render(installedApp.getPackageName(), null, muted, CollectionsHelper.sp(10), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3456, 3120, 120818);
            composer.end(true);
            // Only system apps get the common_system label at 9 sp; the other branch opens an
            // empty group with a different key.
            if (installedApp.isSystemApp()) {
                composer.startReplaceGroup(-663760782);
                Text.render(StringResources.stringResource(R.string.common_system, composer), null, muted, CollectionsHelper.sp(9), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-691648165);
                composer.end(false);
            }
            composer.end(true);
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object here goes into the scope's updater field and holds the app, the
            // selection flag, the click callback and the original flags.
            scope.updater = new InstalledAppLambda(installedApp, selected, onClick, flags);
        }
    }

    /**
     * A compact chip for an app already chosen: its icon when one loads, its name in a
     * width-limited text, and a remove icon that calls onRemove. The row is clipped to rounded 20
     * and filled with ErrorColor.background.
     */
    public static final void AppRemoveRow(AppInfo appInfo, ActionCallback onRemove, Composer composer, int flags) {
        composer.startRestartGroup(1068109851);
        // Two slots: appInfo and onRemove both unchanged gives 2|16 = 18 under mask 19, and only
        // then may the body be skipped.
        int dirty = flags | (composer.changed(appInfo) ? 4 : 2) | (composer.changedInstance(onRemove) ? 32 : 16);
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            boolean packageChanged = composer.changed(appInfo.getPackageName());
            Object cachedIcon = composer.rememberedValue();
            // Same remembered icon rule as AppItem: loaded per package name at 96 by 96, with a
            // failure remembered as null, in which case the image is left out and no placeholder
            // is drawn.
            if (packageChanged || cachedIcon == ComposerEmpty.empty) {
                // The icon stays null when the package icon cannot be loaded.
                ThemeProvider icon = null;
                try {
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(appInfo.getPackageName());
                    Bitmap bitmap = CoroutineUtils.toBitmap(applicationIcon, 96, 96);
                    icon = new ThemeProvider(bitmap);
                } catch (Exception ignored) {
                }
                composer.updateRememberedValue(icon);
                cachedIcon = icon;
            }
            ThemeProvider themeProvider = (ThemeProvider) cachedIcon;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier background = androidx.compose.foundation.a_2.b(ContentScaffold.clip(modifierCompanion, DpFactory.rounded(20)), ErrorColor.background, Shapes.rectangle);
            Modifier padded = androidx.compose.foundation.layout.a_2.m(background, 4, 4, 8, 4);
            VerticalAlignment alignment = Alignment.centerVertically;
            RowPlacement rowPlacement = RowMeasurer.measurePolicy(Arrangement.start, alignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(padded, composer);
            ComposeNodeCompanion.instance.getClass();
            nodes.NodeFactory constructor = ComposeNodeFactories.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(rowPlacement, ComposeNodeFactories.setMeasurePolicy, composer);
            ComposeUpdater.update(localMap, ComposeNodeFactories.setLocalMap, composer);
            ComposeNodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodeLinker.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater.update(materialized, ComposeNodeFactories.setModifier, composer);
            if (themeProvider != null) {
                composer.startReplaceGroup(-413398682);
                IconsOutlined.image(themeProvider, null, ContentScaffold.clip(androidx.compose.foundation.layout.b_2.m(modifierCompanion, 24), DpFactory.circle), composer, 48, 248);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-438557693);
                composer.end(false);
            }
            Spacer.render(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 6), composer);
            String appName = appInfo.getAppName();
            long nameSize = CollectionsHelper.sp(12);
            long textColor = ((ColorScheme) composer.consume(LocalColorScheme.local)).onSurface;
            Modifier widthLimit = androidx.compose.foundation.layout.b_2.r(80);
            Text.render(appName, widthLimit, textColor, nameSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3120, 3120, 120816);
            Spacer.render(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 4), composer);
            ImageVector removeIcon = ConnectionUtils.removeIcon();
            String removeLabel = StringResources.stringResource(R.string.app_groups_remove, composer);
            long muted = ErrorColor.muted;
            // Only the remove icon is clickable; its description is the app_groups_remove string
            // and its tint is ErrorColor.muted.
            Image.icon(removeIcon, removeLabel, androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.b_2.m(modifierCompanion, 16), false, null, onRemove, 7), muted, composer, 3072, 0);
            composer.end(true);
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new ScreenLambda3(flags, 2, appInfo, onRemove);
        }
    }

    /**
     * Turns each AppInfo into formatAppInfo's "package<TAB>name" string in the set's iteration
     * order. For a set with AppInfo("a.b", "Alpha") the list is ["a.b<TAB>Alpha"], and an empty
     * set gives an empty list. parseAppInfoSet reverses it.
     */
    public static final List formatAppInfoList(Set set) {
        Iterable iterable = (Iterable) set;
        ArrayList arrayList = new ArrayList(CollectionsKt.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(formatAppInfo((AppInfo) it.next()));
        }
        return CollectionUtils.toList(arrayList);
    }

    /**
     * The tab is the separator parseAppInfo looks for: AppInfo("a.b", "Alpha") becomes "a.b", a
     * tab, then "Alpha".
     */
    public static final String formatAppInfo(AppInfo appInfo) {
        return appInfo.getPackageName() + "\t" + appInfo.getAppName();
    }

    /**
     * A null map gives the empty string. Otherwise its entries are ordered by EntryComparator(11),
     * each is turned into text by ValueMapper(11), and the texts are joined with newlines; a null
     * joined result also falls back to the empty string.
     */
    public static final String formatEntries(Map map) {
        String joined;
        return (map == null || (joined = CollectionUtils.joinToString(CollectionUtils.sortedWith((Iterable) map.entrySet(), new EntryComparator(11)), "\n", null, null, new ValueMapper(11), 30)) == null) ? "" : joined;
    }

    /**
     * The inverse of formatAppInfoList: each string goes through parseAppInfo and the results are
     * gathered into a set, so strings that parse to equal AppInfo values end up as one entry.
     */
    public static final Set parseAppInfoSet(List list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(parseAppInfo((String) it.next()));
        }
        return CollectionUtils.toSet(arrayList);
    }

    // Parses "packageName\tappName"; a missing or blank app name falls back to the package name.
    public static final AppInfo parseAppInfo(String str) {
        // Examples: "a.b<TAB>Alpha" gives AppInfo("a.b", "Alpha"); "a.b" alone gives
        // AppInfo("a.b", "a.b"); "a.b<TAB>" followed by spaces also uses the package as the name.
        // An empty parts list gives the empty string as the package.
        List parts = HtmlParser.split(str, new String[]{"\t"}, 2, 2);
        String packageName = (String) CollectionUtils.firstOrNull(parts);
        if (packageName == null) {
            packageName = "";
        }
        String rawName = (String) CollectionUtils.getOrNull(1, parts);
        String appName = (rawName == null || HtmlParser.isBlank(rawName)) ? null : rawName;
        if (appName == null) {
            appName = packageName;
        }
        return new AppInfo(packageName, appName);
    }

    /**
     * Returns the text that names where a rule sends traffic, looked up inside composition.
     * DIRECT, BLOCK and PROXY map to fixed string resources; NODE finds the node and its profile
     * and gives "name (profile)"; PROFILE gives the profile's name. Each branch opens its own
     * group with a distinct key around its lookups.
     */
    public static final String getOutboundLabel(RuleSetOutboundMode ruleSetOutboundMode, String target, List nodes, List profiles, Composer composer) {
        int groupKey;
        int labelRes;
        switch (ruleSetOutboundMode) {
            case DIRECT:
                groupKey = 131427614;
                labelRes = R.string.outbound_tag_direct;
                break;
            case BLOCK:
                groupKey = 131430237;
                labelRes = R.string.outbound_tag_block;
                break;
            case PROXY:
                groupKey = 131432829;
                labelRes = R.string.outbound_tag_proxy;
                break;
            case NODE: {
                composer.startReplaceGroup(-220451294);
                Object obj;
                // A node target is either "profileId::nodeName", a node id or a node name.
                List parts = target != null ? HtmlParser.split(target, new String[]{"::"}, 2, 2) : null;
                // A target like "p1::Tokyo" gives parts ["p1", "Tokyo"] and picks the node whose
                // sourceProfileId is "p1" and whose name is "Tokyo". A null or blank target, or
                // one without two parts, is tried as a node id and then as a node name, first
                // match in list order; a null target can then match only a node whose id or name
                // is itself null.
                if (target == null || HtmlParser.isBlank(target) || parts == null || parts.size() != 2) {
                    Iterator byId = nodes.iterator();
                    while (true) {
                        if (!byId.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = byId.next();
                        if (Intrinsics.areEqual(((NodeUi) obj).getId(), target)) {
                            break;
                        }
                    }
                    if (obj == null) {
                        Iterator byName = nodes.iterator();
                        while (true) {
                            if (!byName.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = byName.next();
                            if (Intrinsics.areEqual(((NodeUi) obj).getName(), target)) {
                                break;
                            }
                        }
                    }
                } else {
                    String profileId = (String) parts.get(0);
                    String nodeName = (String) parts.get(1);
                    Iterator byProfileAndName = nodes.iterator();
                    while (true) {
                        if (!byProfileAndName.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = byProfileAndName.next();
                        NodeUi candidate = (NodeUi) obj;
                        if (Intrinsics.areEqual(candidate.getSourceProfileId(), profileId) && Intrinsics.areEqual(candidate.getName(), nodeName)) {
                            break;
                        }
                    }
                }
                NodeUi nodeUi = (NodeUi) obj;
                Iterator profileIt = profiles.iterator();
                while (true) {
                    if (!profileIt.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = profileIt.next();
                    // The profile is the one whose id equals the found node's sourceProfileId;
                    // with no node found, each profile id is compared with null instead.
                    if (Intrinsics.areEqual(((ProfileUi) obj).getId(), nodeUi != null ? nodeUi.getSourceProfileId() : null)) {
                        break;
                    }
                }
                ProfileUi profileUi = (ProfileUi) obj;
                String profileName = profileUi != null ? profileUi.getName() : null;
                String label;
                // Both the node and its profile's name are required: node "Tokyo" from a profile
                // named "Main" gives "Tokyo (Main)". A node whose profile is missing falls to the
                // not-selected text, the same as no node at all.
                if (nodeUi != null && profileName != null) {
                    composer.startReplaceGroup(131453359);
                    composer.end(false);
                    label = nodeUi.getName() + " (" + profileName + ")";
                } else {
                    // ComposeNodeLinker.stringGroup reads the resource inside a group with the
                    // given key, so this fallback keeps a group apart from the success branch's
                    // empty group.
                    label = ComposeNodeLinker.stringGroup(composer, 131454497, R.string.app_rules_not_selected, composer, false);
                }
                composer.end(false);
                return label;
            }
            case PROFILE: {
                composer.startReplaceGroup(-219780268);
                Object obj;
                Iterator profileIt = profiles.iterator();
                while (true) {
                    if (!profileIt.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = profileIt.next();
                    // PROFILE compares each profile id with target directly; the "::" form plays
                    // no part here. A missing profile, or one whose name is null, shows the
                    // app_rules_unknown_profile text.
                    if (Intrinsics.areEqual(((ProfileUi) obj).getId(), target)) {
                        break;
                    }
                }
                ProfileUi profileUi = (ProfileUi) obj;
                String name = profileUi != null ? profileUi.getName() : null;
                if (name == null) {
                    name = ComposeNodeLinker.stringGroup(composer, 131458948, R.string.app_rules_unknown_profile, composer, false);
                } else {
                    composer.startReplaceGroup(131457646);
                    composer.end(false);
                }
                composer.end(false);
                return name;
            }
            // Reached only by a RuleSetOutboundMode value none of the cases above name; after
            // noWhenBranchMatched the method returns null.
            default:
                composer.startReplaceGroup(131426993);
                composer.end(false);
                CoroutineErrors.noWhenBranchMatched();
                return null;
        }
        // The three fixed modes share this lookup, each with the group key and resource chosen in
        // its case.
        return ComposeNodeLinker.stringGroup(composer, groupKey, labelRes, composer, false);
    }

    /**
     * A card for one app group: the outbound mode picks an icon and a tint, and AppGroupItem draws
     * the content with the label, the click, edit and toggle callbacks and the mode. A group with
     * no outbound mode is shown as DIRECT.
     */
    public static final void AppGroupCard(AppGroup appGroup, String label, ActionCallback onClick, ActionCallback onEdit, ActionCallback onToggle, Composer composer, int flags) {
        composer.startRestartGroup(717076795);
        int dirty = flags | (composer.changedInstance(appGroup) ? 4 : 2) | (composer.changed(label) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedInstance(onEdit) ? 2048 : 1024) | (composer.changedInstance(onToggle) ? 16384 : 8192);
        // Five slots, all unchanged: 2|16|128|1024|8192 = 9362 under mask 9363, and only then may
        // the body be skipped.
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RuleSetOutboundMode outboundMode = appGroup.getOutboundMode();
            RuleSetOutboundMode mode = outboundMode == null ? RuleSetOutboundMode.DIRECT : outboundMode;
            Pair iconAndColor;
            // PROXY, NODE and PROFILE share the proxy icon in the scheme's primary colour; DIRECT
            // uses the direct icon in secondary; BLOCK uses the block icon in error. The colour
            // travels in a BorderDefaults wrapper inside the pair and is read back through its
            // value field.
            switch (mode) {
                case PROXY:
                case NODE:
                case PROFILE: {
                    composer.startReplaceGroup(1916044180);
                    ImageVector proxyIcon = Icons.proxyIcon();
                    long primary = ((ColorScheme) composer.consume(LocalColorScheme.local)).primary;
                    iconAndColor = new Pair(proxyIcon, new BorderDefaults(primary));
                    composer.end(false);
                    break;
                }
                case DIRECT: {
                    composer.startReplaceGroup(1916047253);
                    ImageVector directIcon = ComposeLazyHelper.directIcon();
                    long secondary = ((ColorScheme) composer.consume(LocalColorScheme.local)).secondary;
                    iconAndColor = new Pair(directIcon, new BorderDefaults(secondary));
                    composer.end(false);
                    break;
                }
                case BLOCK: {
                    composer.startReplaceGroup(1916050321);
                    ImageVector blockIcon = CoroutineUtils.blockIcon();
                    long error = ((ColorScheme) composer.consume(LocalColorScheme.local)).error;
                    iconAndColor = new Pair(blockIcon, new BorderDefaults(error));
                    composer.end(false);
                    break;
                }
                default:
                    composer.startReplaceGroup(1916041089);
                    composer.end(false);
                    CoroutineErrors.noWhenBranchMatched();
                    return;
            }
            // The card content gets the tint as a raw colour, the icon from the pair's first
            // element, the resolved mode and the label.
            ItemRowHelper.card(null, null, ComposableLambdas.rememberComposableLambda(626484911, new AppGroupItem(onClick, appGroup, ((BorderDefaults) iconAndColor.second).value, onToggle, onEdit, (vector.ImageVector) iconAndColor.first, mode, label), composer), composer, 384, 3);
        }
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new ScreenLambda(appGroup, label, onClick, onEdit, onToggle, flags, 7);
        }
    }

    /**
     * Dialog that creates an app group (group null) or edits one. Name, outbound mode, outbound
     * value and the app list live in saveable state; flags open the app picker, the mode picker,
     * the node picker and a generic option picker. ConfirmButtonContent receives the parsed apps,
     * the group, the three field states and onSave, and the body receives every state so its rows
     * can change them or open a picker.
     */
    public static final void AppGroupSection(AppGroup group, List installedApps, List nodes, List nodesTabNodes,
            List allNodes, l8.a_2 onDismiss, l8.c_2 onSave, s0.o_2 composer, int changed, int defaults) {
        s0.n0_2 statePolicy = s0.n0_2.i;
        composer.W(599759618);
        boolean groupDefaulted = (defaults & 1) != 0;
        AppGroup currentGroup = group;
        // With bit 1 of defaults set, the group slot is marked as given (changed | 6) and the
        // group is treated as null below; otherwise its change is checked. onDismiss's slot (65536
        // and 131072) is never checked here, so it always comes from the caller's bits.
        int dirty = groupDefaulted ? changed | 6 : changed | (composer.h(group) ? 4 : 2);
        dirty = dirty | (composer.h(installedApps) ? 32 : 16) | (composer.h(nodes) ? 256 : 128)
                | (composer.h(nodesTabNodes) ? 2048 : 1024) | (composer.h(allNodes) ? 16384 : 8192)
                | (composer.h(onSave) ? 1048576 : 524288);
        // Skipped when every slot is unchanged: 2|16|128|1024|8192|65536|524288 = 599186 under
        // mask 0x92493. AppRulesScreen passes 196608, which includes 65536, so onDismiss's part of
        // the test is met by the caller.
        if ((0x92493 & dirty) == 599186 && composer.C()) {
            composer.P();
        } else {
            if (groupDefaulted) {
                currentGroup = null;
            }
            s0.n0_2 emptySlot = s0.l_2.a;

            // Each field's saveable state is keyed by the group's current value for that field,
            // the name here, and its initializer AppGroupFieldProvider(currentGroup, 0) is rebuilt
            // when the check on currentGroup reports a change; the mode, value and apps states
            // follow with providers 1, 2 and 3.
            Object[] nameInputs = {currentGroup != null ? currentGroup.getName() : null};
            boolean nameGroupChanged = composer.h(currentGroup);
            Object nameInit = composer.L();
            if (nameGroupChanged || nameInit == emptySlot) {
                nameInit = new AppGroupFieldProvider(currentGroup, 0);
                composer.d0(nameInit);
            }
            s0.s0_2 name$delegate = (s0.s0_2) o8.a_2.L(nameInputs, null, (l8.a_2) nameInit, composer, 0, 6);

            Object[] modeInputs = {currentGroup != null ? currentGroup.getOutboundMode() : null};
            boolean modeGroupChanged = composer.h(currentGroup);
            Object modeInit = composer.L();
            if (modeGroupChanged || modeInit == emptySlot) {
                modeInit = new AppGroupFieldProvider(currentGroup, 1);
                composer.d0(modeInit);
            }
            s0.s0_2 outboundMode$delegate = (s0.s0_2) o8.a_2.L(modeInputs, null, (l8.a_2) modeInit, composer, 0, 6);

            Object[] valueInputs = {currentGroup != null ? currentGroup.getOutboundValue() : null};
            boolean valueGroupChanged = composer.h(currentGroup);
            Object valueInit = composer.L();
            if (valueGroupChanged || valueInit == emptySlot) {
                valueInit = new AppGroupFieldProvider(currentGroup, 2);
                composer.d0(valueInit);
            }
            s0.s0_2 outboundValue$delegate = (s0.s0_2) o8.a_2.L(valueInputs, null, (l8.a_2) valueInit, composer, 0, 6);

            // The app-list state is keyed by the group's id rather than by its app list;
            // AppGroupFieldProvider(currentGroup, 3) supplies the first value.
            Object[] appsInputs = {currentGroup != null ? currentGroup.getId() : null};
            boolean appsGroupChanged = composer.h(currentGroup);
            Object appsInit = composer.L();
            if (appsGroupChanged || appsInit == emptySlot) {
                appsInit = new AppGroupFieldProvider(currentGroup, 3);
                composer.d0(appsInit);
            }
            s0.s0_2 appsState = (s0.s0_2) o8.a_2.L(appsInputs, null, (l8.a_2) appsInit, composer, 0, 6);

            // The apps are held as strings; appInfoList is their parsed form, rebuilt through
            // parseAppInfo only when that list value changes.
            boolean appsChanged = composer.f((List) appsState.getValue());
            Object appInfos = composer.L();
            if (appsChanged || appInfos == emptySlot) {
                Iterable appKeys = (List) appsState.getValue();
                ArrayList parsedApps = new ArrayList<>(y7.l_2.T(appKeys, 10));
                appInfos = parsedApps;
                for (String appKey : (Iterable<String>) appKeys) {
                    parsedApps.add(parseAppInfo(appKey));
                }
                composer.d0(appInfos);
            }
            List appInfoList = (List) appInfos;

            // The four picker flags start false, and the option picker's title and options start
            // with the values shown; they are remembered, not saveable, so they start over when
            // the dialog leaves composition.
            Object appSelectorState = composer.L();
            if (appSelectorState == emptySlot) {
                appSelectorState = s0.d_2.M(Boolean.FALSE, statePolicy);
                composer.d0(appSelectorState);
            }
            s0.s0_2 showAppSelector$delegate = (s0.s0_2) appSelectorState;
            Object modePickerState = composer.L();
            if (modePickerState == emptySlot) {
                modePickerState = s0.d_2.M(Boolean.FALSE, statePolicy);
                composer.d0(modePickerState);
            }
            s0.s0_2 showModePicker$delegate = (s0.s0_2) modePickerState;
            Object profilePickerState = composer.L();
            if (profilePickerState == emptySlot) {
                profilePickerState = s0.d_2.M(Boolean.FALSE, statePolicy);
                composer.d0(profilePickerState);
            }
            s0.s0_2 showProfilePicker$delegate = (s0.s0_2) profilePickerState;
            Object nodePickerState = composer.L();
            if (nodePickerState == emptySlot) {
                nodePickerState = s0.d_2.M(Boolean.FALSE, statePolicy);
                composer.d0(nodePickerState);
            }
            s0.s0_2 showNodePicker$delegate = (s0.s0_2) nodePickerState;
            Object pickerValueState = composer.L();
            if (pickerValueState == emptySlot) {
                pickerValueState = s0.d_2.M("", statePolicy);
                composer.d0(pickerValueState);
            }
            s0.s0_2 profilePickerValue$delegate = (s0.s0_2) pickerValueState;
            Object pickerOptionsState = composer.L();
            if (pickerOptionsState == emptySlot) {
                pickerOptionsState = s0.d_2.M(y7.r_2.d, statePolicy);
                composer.d0(pickerOptionsState);
            }
            s0.s0_2 profilePickerOptions$delegate = (s0.s0_2) pickerOptionsState;

            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // Node choices come from nodesTabNodes when given, otherwise from nodes.
            List nodeOptions = nodesTabNodes == null ? nodes : nodesTabNodes;

            if ((Boolean) showAppSelector$delegate.getValue()) {
                composer.U(376880556);
                // The picker starts with the current apps as its selection. 0xc00 sets both of
                // AppSelectionList's onDismiss bits, so it takes them as given, and dirty >> 3 &
                // 0xe moves installedApps' bits (16 or 32) into its first slot.
                Set selectedApps = y7.k_2.B0(appInfoList);
                boolean appsStateChanged = composer.f(appsState);
                Object onAppsSelected = composer.L();
                if (appsStateChanged || onAppsSelected == emptySlot) {
                    // AppsSelectedHandler captures appsState and the picker flag; it is rebuilt
                    // only when the check on appsState reports a change.
                    onAppsSelected = new AppsSelectedHandler(appsState, showAppSelector$delegate, 0);
                    composer.d0(onAppsSelected);
                }
                Object onSelectorDismiss = composer.L();
                if (onSelectorDismiss == emptySlot) {
                    onSelectorDismiss = new StateUpdateAction(showAppSelector$delegate, 21);
                    composer.d0(onSelectorDismiss);
                }
                AppSelectionList(installedApps, selectedApps, (l8.c_2) onAppsSelected, (l8.a_2) onSelectorDismiss,
                        (Composer) composer, dirty >> 3 & 0xe | 0xc00);
            } else {
                composer.U(340662016);
            }
            composer.p(false);

            if ((Boolean) showModePicker$delegate.getValue()) {
                composer.U(377293073);
                // Every RuleSetOutboundMode is offered here, DIRECT included, unlike
                // AppRuleEditor, which leaves DIRECT out. A current mode not in the entries gives
                // index -1, which is shown as 0.
                Iterable modes = RuleSetOutboundMode.getEntries();
                composer.U(843456267);
                ArrayList modeLabels = new ArrayList<>(y7.l_2.T(modes, 10));
                for (RuleSetOutboundMode mode : (Iterable<RuleSetOutboundMode>) modes) {
                    modeLabels.add(n9.l_2.J(mode.getDisplayNameRes(), composer));
                }
                composer.p(false);
                RuleSetOutboundMode currentMode = (RuleSetOutboundMode) outboundMode$delegate.getValue();
                e8.b_2 modeEntries = (e8.b_2) modes;
                int selectedIndex = modeEntries.indexOf(currentMode);
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.rulesets_select_outbound, composer);
                boolean modeInputsChanged = composer.h(modeEntries) | composer.f(outboundMode$delegate)
                        | composer.h(currentGroup) | composer.f(outboundValue$delegate) | composer.h(context)
                        | composer.h(allNodes);
                Object onModeSelected = composer.L();
                if (modeInputsChanged || onModeSelected == emptySlot) {
                    // The mode handler captures the entries, the group, the context, allNodes and
                    // all the field and picker states it may set, including the option picker's
                    // title and options. It is rebuilt when any of the checks listed above reports
                    // a change.
                    onModeSelected = new RulesetOutboundEditorDialog(modeEntries, currentGroup, context, allNodes,
                            outboundMode$delegate, outboundValue$delegate, showModePicker$delegate,
                            showNodePicker$delegate, profilePickerValue$delegate, profilePickerOptions$delegate,
                            showProfilePicker$delegate, 0);
                    composer.d0(onModeSelected);
                }
                Object onModeDismiss = composer.L();
                if (onModeDismiss == emptySlot) {
                    onModeDismiss = new StateUpdateAction(showModePicker$delegate, 22);
                    composer.d0(onModeDismiss);
                }
                ItemRowHelper.SingleChoiceDialog(title, modeLabels, selectedIndex, (l8.c_2) onModeSelected,
                        (l8.a_2) onModeDismiss, composer, 196608, 8);
            } else {
                composer.U(340662016);
            }
            composer.p(false);

            if ((Boolean) showNodePicker$delegate.getValue()) {
                composer.U(378955572);
                // The stored value may be a node id, a name or "profile::name"; when a node
                // matches it is turned into sourceProfileId + "::" + name so the picker can mark
                // it. A value "n42" that is the id of node "Tokyo" from profile "p1" becomes
                // "p1::Tokyo"; an unmatched value is passed as stored.
                NodeUi matched = findNodeByKey((String) outboundValue$delegate.getValue(), nodes);
                String selectedKey = matched != null ? matched.getSourceProfileId() + "::" + matched.getName()
                        : (String) outboundValue$delegate.getValue();
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.rulesets_select_node, composer);
                boolean valueChanged = composer.f(outboundValue$delegate);
                Object onNodeSelected = composer.L();
                if (valueChanged || onNodeSelected == emptySlot) {
                    onNodeSelected = new StateSetter(outboundValue$delegate, 11);
                    composer.d0(onNodeSelected);
                }
                Object onNodeDismiss = composer.L();
                if (onNodeDismiss == emptySlot) {
                    onNodeDismiss = new StateUpdateAction(showNodePicker$delegate, 23);
                    composer.d0(onNodeDismiss);
                }
                // dirty >> 9 & 0x70 moves allNodes' bits (8192 or 16384) into the picker's second
                // slot (16 or 32), matching allNodes as its second argument.
                ItemRowHelper.NodeSelectionDialog(title, allNodes, nodeOptions, selectedKey, (l8.c_2) onNodeSelected,
                        (l8.a_2) onNodeDismiss, composer, dirty >> 9 & 0x70 | 0x30000);
            } else {
                composer.U(340662016);
            }
            composer.p(false);

            if ((Boolean) showProfilePicker$delegate.getValue()) {
                composer.U(379451944);
                NodeUi matched = findNodeByKey((String) outboundValue$delegate.getValue(), nodes);
                String selectedKey = matched != null ? matched.getSourceProfileId() + "::" + matched.getName()
                        : (String) outboundValue$delegate.getValue();
                // The option picker's title comes from profilePickerValue and its entries from
                // profilePickerOptions: each entry's d field is the text listed and its e field is
                // compared with selectedKey. No match marks index 0.
                String title = (String) profilePickerValue$delegate.getValue();
                Iterable options = (List) profilePickerOptions$delegate.getValue();
                ArrayList optionNames = new ArrayList<>(y7.l_2.T(options, 10));
                for (x7.f_2 option : (Iterable<x7.f_2>) options) {
                    optionNames.add((String) option.d);
                }
                Iterator iterator = ((List) profilePickerOptions$delegate.getValue()).iterator();
                int optionIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        optionIndex = -1;
                        break;
                    }
                    if (m8.k_2.a(((x7.f_2) iterator.next()).e, selectedKey)) {
                        break;
                    }
                    optionIndex++;
                }
                int selectedIndex = optionIndex < 0 ? 0 : optionIndex;
                boolean valueChanged = composer.f(outboundValue$delegate);
                Object onOptionSelected = composer.L();
                if (valueChanged || onOptionSelected == emptySlot) {
                    // FilterSelectionHandler gets the options, the value state and the option
                    // flag, and is rebuilt when the check on outboundValue$delegate reports a
                    // change.
                    onOptionSelected = new FilterSelectionHandler(profilePickerOptions$delegate, outboundValue$delegate,
                            showProfilePicker$delegate, 1);
                    composer.d0(onOptionSelected);
                }
                Object onOptionDismiss = composer.L();
                if (onOptionDismiss == emptySlot) {
                    onOptionDismiss = new StateUpdateAction(showProfilePicker$delegate, 20);
                    composer.d0(onOptionDismiss);
                }
                ItemRowHelper.SingleChoiceDialog(title, optionNames, selectedIndex, (l8.c_2) onOptionSelected,
                        (l8.a_2) onOptionDismiss, composer, 196608, 8);
            } else {
                composer.U(340662016);
            }
            composer.p(false);

            e0.d_2 cardShape = e0.e_2.a(24);
            long containerColor = ((p0.w0_2) composer.k(p0.y0_2.a)).p;
            // The dialog receives onDismiss, the confirm content, a dismiss button built from
            // onDismiss, a title piece built from currentGroup, and the body. Its shape is rounded
            // 24 and its container colour comes from the theme.
            p0.w3_2.a(onDismiss,
                    a1.h_2.b(-2045382214, new ConfirmButtonContent(appInfoList, currentGroup, name$delegate,
                            outboundMode$delegate, outboundValue$delegate, onSave, 0), composer),
                    null, a1.h_2.b(54356216, new ScreenContentLambda(onDismiss, 3, (byte) 0), composer),
                    a1.h_2.b(-2140872650, new proxyonly.ContentClickHandler(currentGroup, 2), composer),
                    a1.h_2.b(-1091003435,
                            new RuleSetScreenContent(name$delegate, allNodes, outboundMode$delegate, context,
                                    showModePicker$delegate, outboundValue$delegate, nodes, showNodePicker$delegate,
                                    profilePickerValue$delegate, profilePickerOptions$delegate,
                                    showProfilePicker$delegate, appInfoList, appsState, showAppSelector$delegate),
                            composer),
                    cardShape, containerColor, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 15892);
        }
        s0.f1_2 composerScope = composer.u();
        if (composerScope != null) {
            // The stored ContentLambda holds currentGroup (null when defaulted) with the original
            // changed and defaults; defaults still carries bit 1, so a rerun treats the group as
            // defaulted again.
            composerScope.d = new ContentLambda(currentGroup, installedApps, nodes, nodesTabNodes, allNodes,
                    onDismiss, onSave, changed, defaults);
        }
    }

    // A key is either "sourceProfileId::name", a node id, or a bare node name.
    public static final NodeUi findNodeByKey(String str, List list) {
        // Resolves a stored node reference against list. A two-part key must match both
        // sourceProfileId and name and has no fallback; any other key is tried as an id, then as a
        // name, and the first match in list order wins. A null key returns null before any search.
        Object search1;
        if (str == null || u8.j.h0(str)) {
            return null;
        }
        List strList = u8.j.s0(str, new String[]{"::"}, 2, 2);
        // Two parts means the profile-and-name form: "p1::Tokyo" returns only a node from profile
        // "p1" named "Tokyo", and null when that profile has none, even if another profile has a
        // node named "Tokyo".
        if (strList.size() == 2) {
            String sourceProfileId = (String) strList.get(0);
            String name = (String) strList.get(1);
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    search1 = null;
                    break;
                }
                search1 = iterator.next();
                NodeUi nodeUi = (NodeUi) search1;
                if (m8.k_2.a(nodeUi.getSourceProfileId(), sourceProfileId) && m8.k_2.a(nodeUi.getName(), name)) {
                    break;
                }
            }
            return (NodeUi) search1;
        }
        // The id pass covers the whole list first, so a key equal to one node's id and another
        // node's name returns the id match.
        Iterator iterator1 = list.iterator();
        while (true) {
            if (!iterator1.hasNext()) {
                search1 = null;
                break;
            }
            search1 = iterator1.next();
            if (m8.k_2.a(((NodeUi) search1).getId(), str)) {
                break;
            }
        }
        NodeUi nodeUi1 = (NodeUi) search1;
        if (nodeUi1 != null) {
            return nodeUi1;
        }
        // The name pass runs only when no id matched; no match in either pass returns null.
        Iterator iterator2 = list.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                search1 = null;
                break;
            }
            search1 = iterator2.next();
            if (m8.k_2.a(((NodeUi) search1).getName(), str)) {
                break;
            }
        }
        return (NodeUi) search1;
    }

    /**
     * Shows the app icon for packageName clipped to rounded 8, or a placeholder box in
     * AppColors.placeholderBackground holding a generic icon tinted AppColors.secondaryText when
     * no icon can be loaded.
     */
    public static final void PackageIcon(String packageName, s0.o_2 composer, int changed) {
        composer.W(-1390139070);
        int dirty = (composer.f(packageName) ? 4 : 2) | changed;
        // One slot: an unchanged packageName (2) with bit 1 clear gives 2 under mask 3, and only
        // then may the body be skipped.
        if ((dirty & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // The load runs when packageName's slot reported a change, (dirty & 0xe) == 4, or on
            // the first pass; the 128 by 128 image, or null after a failure, is what gets
            // remembered.
            boolean packageChanged = (dirty & 0xe) == 4;
            Object value = composer.L();
            if (packageChanged || value == s0.l_2.a) {
                value = null;
                try {
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
                    Bitmap iconBitmap = n9.d_2.G(applicationIcon, 128, 128);
                    value = new l1.h_2(iconBitmap);
                } catch (Exception e) {
                    // No icon could be loaded; the placeholder is shown instead.
                }
                composer.d0(value);
            }
            l1.h_2 iconImage = (l1.h_2) value;
            e1.n_2 companion = e1.n_2.a;
            // Each branch opens a group with its own key, so the image branch and the placeholder
            // branch keep separate group structure.
            if (iconImage != null) {
                composer.U(-1558042448);
                n0.b_2.d(iconImage, null, b5.t_2.o(androidx.compose.foundation.layout.b_2.m(companion, 32),
                        e0.e_2.a(8)), composer, 48, 248);
                composer.p(false);
            } else {
                composer.U(-1557857905);
                e1.q_2 boxModifier = androidx.compose.foundation.a_2.b(b5.t_2.o(
                        androidx.compose.foundation.layout.b_2.m(companion, 32), e0.e_2.a(8)),
                        AppColors.placeholderBackground, l1.m0.a);
                b2.f0_2 boxPolicy = y.n_2.e(e1.b_2.h, false);
                int keyHash = composer.P;
                a1.f_2 locals = composer.m();
                e1.q_2 materialized = e1.a_2.c(boxModifier, composer);
                d2.n_2 nodeFactory = d2.i_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                s0.d_2.U(boxPolicy, d2.i_2.e, composer);
                s0.d_2.U(locals, d2.i_2.d, composer);
                d2.h_2 setKeyHash = d2.i_2.f;
                if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                    a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
                }
                s0.d_2.U(materialized, d2.i_2.c, composer);
                r1.e_2 placeholderIcon = o8.a_2.u();
                long tint = AppColors.secondaryText;
                p0.z1_2.b(placeholderIcon, null, androidx.compose.foundation.layout.b_2.m(companion, 16), tint, composer,
                        3504, 0);
                composer.p(true);
                composer.p(false);
            }
        }
        s0.f1_2 composerScope = composer.u();
        if (composerScope != null) {
            composerScope.d = new ComposableRestartLambda(packageName, changed, 2);
        }
    }

    /**
     * A clickable row for one installed app: the icon or a placeholder at 36 with rounded corners,
     * then name and package stacked in a weighted column, and a system label for system apps. The
     * whole row calls onClick.
     */
    public static final void InstalledAppRow(InstalledApp app, l8.a_2 onClick, s0.o_2 composer, int changed) {
        composer.W(135008475);
        // Two slots unchanged gives 2|16 = 18 under mask 0x13, and only then may the body be
        // skipped.
        if (((changed | (composer.f(app) ? 4 : 2) | (composer.h(onClick) ? 32 : 16)) & 0x13) == 18 && composer.C()) {
            composer.P();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // The icon is loaded at 96 by 96 and remembered per package name; a failed load
            // remembers null, and the placeholder is drawn.
            boolean packageChanged = composer.f(app.getPackageName());
            Object value = composer.L();
            if (packageChanged || value == s0.l_2.a) {
                value = null;
                try {
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(app.getPackageName());
                    Bitmap iconBitmap = n9.d_2.G(applicationIcon, 96, 96);
                    value = new l1.h_2(iconBitmap);
                } catch (Exception e) {
                    // No icon could be loaded; the placeholder is shown instead.
                }
                composer.d0(value);
            }
            l1.h_2 iconImage = (l1.h_2) value;
            e1.n_2 companion = e1.n_2.a;
            e1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.e(companion, 1.0F);
            // cardPadding (8) is used as the corner radius of the row clip and the icon clip and
            // as both padding values of the row.
            float cardPadding = 8;
            e1.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(
                    b5.t_2.o(fillWidth, e0.e_2.a(cardPadding)), false, null, onClick, 7), cardPadding, cardPadding);
            e1.h_2 centerVertically = e1.b_2.n;
            y.q0_2 rowPolicy = y.p0_2.a(y.j.a, centerVertically, composer, 48);
            int keyHash = composer.P;
            a1.f_2 locals = composer.m();
            e1.q_2 materialized = e1.a_2.c(rowModifier, composer);
            d2.n_2 nodeFactory = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            d2.h_2 setMeasurePolicy = d2.i_2.e;
            s0.d_2.U(rowPolicy, setMeasurePolicy, composer);
            d2.h_2 setLocals = d2.i_2.d;
            s0.d_2.U(locals, setLocals, composer);
            d2.h_2 setKeyHash = d2.i_2.f;
            if (composer.O || !m8.k_2.a(composer.L(), keyHash)) {
                a5.a_2.l(keyHash, composer, keyHash, setKeyHash);
            }
            d2.h_2 setModifier = d2.i_2.c;
            s0.d_2.U(materialized, setModifier, composer);
            if (iconImage != null) {
                composer.U(982793818);
                n0.b_2.d(iconImage, app.getAppName(), b5.t_2.o(androidx.compose.foundation.layout.b_2.m(companion, 36),
                        e0.e_2.a(cardPadding)), composer, 0, 248);
                composer.p(false);
            } else {
                composer.U(982948012);
                e1.q_2 boxModifier = androidx.compose.foundation.a_2.b(b5.t_2.o(
                        androidx.compose.foundation.layout.b_2.m(companion, 36), e0.e_2.a(cardPadding)),
                        AppColors.placeholderBackground, l1.m0.a);
                b2.f0_2 boxPolicy = y.n_2.e(e1.b_2.h, false);
                int boxKeyHash = composer.P;
                a1.f_2 boxLocals = composer.m();
                e1.q_2 boxMaterialized = e1.a_2.c(boxModifier, composer);
                composer.Y();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                s0.d_2.U(boxPolicy, setMeasurePolicy, composer);
                s0.d_2.U(boxLocals, setLocals, composer);
                if (composer.O || !m8.k_2.a(composer.L(), boxKeyHash)) {
                    a5.a_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                s0.d_2.U(boxMaterialized, setModifier, composer);
                r1.e_2 placeholderIcon = o8.a_2.u();
                long tint = AppColors.secondaryText;
                p0.z1_2.b(placeholderIcon, null, androidx.compose.foundation.layout.b_2.m(companion, 20), tint, composer,
                        3504, 0);
                composer.p(true);
                composer.p(false);
            }
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(companion, 10), composer);
            if (!(1.0F > 0.0)) {
                m1.n_2.j("invalid weight 1.0; must be greater than zero");
                return;
            }
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
            int columnKeyHash = composer.P;
            a1.f_2 columnLocals = composer.m();
            e1.q_2 columnMaterialized = e1.a_2.c(weight, composer);
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(columnPolicy, setMeasurePolicy, composer);
            s0.d_2.U(columnLocals, setLocals, composer);
            if (composer.O || !m8.k_2.a(composer.L(), columnKeyHash)) {
                a5.a_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            s0.d_2.U(columnMaterialized, setModifier, composer);
            String appName = app.getAppName();
            long nameSize = n0.c_2.w(14);
            // The name is drawn at 14 sp in a theme colour; the package follows at 11 sp in
            // AppColors.secondaryText.
            p0.g5_2.b(appName, null, ((p0.w0_2) composer.k(p0.y0_2.a)).q, nameSize, r2.k_2.g, null, 0L, null, 0L, 2,
                    false, 1, 0, null, composer, 199680, 3120, 120786);
            String packageName = app.getPackageName();
            long packageSize = n0.c_2.w(11);
            long secondaryColor = AppColors.secondaryText;
            p0.g5_2.b(packageName, null, secondaryColor, packageSize, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 3456, 3120, 120818);
            composer.p(true);
            // System apps get the common_system label at 10 sp after the column; the other branch
            // opens an empty group with a different key.
            if (app.isSystemApp()) {
                composer.U(983668545);
                p0.g5_2.b(n9.l_2.J(com.brivetia.ralsavo.R.string.common_system, composer), null, secondaryColor,
                        n0.c_2.w(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
            } else {
                composer.U(964029611);
            }
            composer.p(false);
            composer.p(true);
        }
        s0.f1_2 composerScope = composer.u();
        if (composerScope != null) {
            composerScope.d = new ScreenLambda3(changed, 1, app, onClick);
        }
    }

    /**
     * Single-pick dialog of installed apps for an app rule. It leaves out apps whose package is in
     * excludeRuleApps, filters the rest by a search query and a system-app switch, and hands the
     * list with onSelectionChanged and both states to AppListLambda; the dismiss button runs
     * onDismiss.
     */
    public static final void AppSelectionList2(List allApps, Set excludeRuleApps, l8.c_2 onSelectionChanged, l8.a_2 onDismiss, s0.o_2 composer, int removed) {
        s0.n0_2 policy = s0.n0_2.i;
        // The getClass calls throw NullPointerException when allApps, onSelectionChanged or
        // onDismiss is null, before any group is opened.
        allApps.getClass();
        onSelectionChanged.getClass();
        onDismiss.getClass();
        composer.W(-1217961328);
        // As in AppSelectionList, each slot's change is computed only when the caller left its
        // bits clear; AppRuleEditor passes 0xc00, so onDismiss's bits are taken as given.
        int changed = (removed & 6) == 0 ? (composer.h(allApps) ? 4 : 2) | removed : removed;
        if ((removed & 48) == 0) {
            changed |= composer.h(excludeRuleApps) ? 32 : 16;
        }
        if ((removed & 384) == 0) {
            changed |= composer.h(onSelectionChanged) ? 256 : 128;
        }
        if ((removed & 3072) == 0) {
            changed |= composer.h(onDismiss) ? 2048 : 1024;
        }
        if ((changed & 1171) == 1170 && composer.C()) {
            composer.P();
        } else {
            // The query and the system switch start empty and false, and are remembered but not
            // saved.
            Object searchQueryValue = composer.L();
            if (searchQueryValue == s0.l_2.a) {
                searchQueryValue = s0.d_2.M("", policy);
                composer.d0(searchQueryValue);
            }
            s0.z1_2 searchQuery = (s0.s0_2) searchQueryValue;
            Object showSystemAppsValue = composer.L();
            if (showSystemAppsValue == s0.l_2.a) {
                showSystemAppsValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(showSystemAppsValue);
            }
            s0.z1_2 showSystemApps = (s0.s0_2) showSystemAppsValue;
            String query = (String) searchQuery.getValue();
            boolean showSystem = (Boolean) showSystemApps.getValue();
            // The filtered list is recomputed when the app list, query, switch or exclusion set
            // changes; the non-short-circuit | makes all four checks run each time.
            boolean inputsChanged = composer.f(allApps) | composer.f(query) | composer.g(showSystem) | composer.f(excludeRuleApps);
            Object filteredValue = composer.L();
            if (inputsChanged || filteredValue == s0.l_2.a) {
                ArrayList arrayList = new ArrayList();
                // Keep apps matching the search, hide system apps unless shown, and skip apps that already have a rule
                for (Object obj : allApps) {
                    InstalledApp installedApp = (InstalledApp) obj;
                    if ((u8.j.h0((String) searchQuery.getValue()) || u8.j.X(installedApp.getAppName(), (String) searchQuery.getValue(), true) || u8.j.X(installedApp.getPackageName(), (String) searchQuery.getValue(), true)) && (((Boolean) showSystemApps.getValue()).booleanValue() || !installedApp.isSystemApp())) {
                        // With excludeRuleApps = {"org.sample.mail"}, that app stays out even when
                        // it matches the query and the switch.
                        if (!excludeRuleApps.contains(installedApp.getPackageName())) {
                            arrayList.add(obj);
                        }
                    }
                }
                filteredValue = arrayList;
                composer.d0(filteredValue);
            }
            List filteredApps = (List) filteredValue;
            e0.d_2 shape = e0.e_2.a(20);
            long containerColor = ((p0.w0_2) composer.k(p0.y0_2.a)).p;
            a1.c_2 dismissButton = a1.h_2.b(199343066, new ScreenContentLambda(onDismiss, 6, (byte) 0), composer);
            a1.c_2 listContent = a1.h_2.b(744542813, new common.AppListLambda(filteredApps, onSelectionChanged, searchQuery, showSystemApps, 3), composer);
            // changed >> 9 & 0xe moves onDismiss's bits into the dialog's first slot, matching
            // onDismiss as its first argument.
            p0.w3_2.a(onDismiss, lambda2, null, dismissButton, null, listContent, shape, containerColor, 0L, 0L, 0L, 0.0F, null, composer, changed >> 9 & 0xe | 0x1b0c30, 15892);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new DialogContentLambda(allApps, excludeRuleApps, onSelectionChanged, onDismiss, removed, 1);
        }
    }

    /**
     * The app rules screen: two tabs, groups and individual apps, add actions in the top bar, and
     * dialogs to add, edit and delete groups and single-app rules. It fetches four view models
     * when defaulted, starts loading installed apps, and draws each open dialog over a scaffold
     * whose body receives all the edit and delete states.
     */
    public static final void AppRulesScreen(i4.a0_2 navController, com.brivetia.ralsavo.viewmodel.SettingsViewModel settingsViewModel,
            com.brivetia.ralsavo.viewmodel.ProfilesViewModel profilesViewModel, com.brivetia.ralsavo.viewmodel.RuleSetViewModel ruleSetViewModel,
            com.brivetia.ralsavo.viewmodel.InstalledAppsViewModel installedAppsViewModel, s0.o_2 composer, int changed) {
        s0.n0_2 policy = s0.n0_2.i;
        // navController.getClass() throws NullPointerException for a null controller before
        // anything is composed.
        navController.getClass();
        composer.W(-583810224);
        com.brivetia.ralsavo.viewmodel.SettingsViewModel settingsVm;
        com.brivetia.ralsavo.viewmodel.ProfilesViewModel profilesVm;
        com.brivetia.ralsavo.viewmodel.RuleSetViewModel ruleSetVm;
        com.brivetia.ralsavo.viewmodel.InstalledAppsViewModel installedAppsVm;
        // 0x2490 (8192|1024|128|16) marks the four view-model slots as unchanged, so only
        // navController's slot and bit 1 decide: 2|9360 = 9362 under mask 0x2493.
        if (((changed | (composer.h(navController) ? 4 : 2) | 0x2490) & 0x2493) == 9362 && composer.C()) {
            composer.P();
            settingsVm = settingsViewModel;
            profilesVm = profilesViewModel;
            ruleSetVm = ruleSetViewModel;
            installedAppsVm = installedAppsViewModel;
        } else {
            composer.R();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.P();
                settingsVm = settingsViewModel;
                profilesVm = profilesViewModel;
                ruleSetVm = ruleSetViewModel;
                installedAppsVm = installedAppsViewModel;
            } else {
                // Default arguments: each view model comes from the current ViewModelStoreOwner
                composer.V(1729797275);
                // Four lookups in a fixed order, settings, profiles, rule sets and installed apps;
                // each reports an illegal state and returns when no ViewModelStoreOwner is
                // present.
                androidx.lifecycle.b1_2 settingsOwner = f4.b_2.a(composer);
                if (settingsOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                e4.b_2 settingsExtras = settingsOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) settingsOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 settingsModel = o8.a_2.T(m8.v_2.a(com.brivetia.ralsavo.viewmodel.SettingsViewModel.class), settingsOwner, null, settingsExtras,
                        composer);
                composer.p(false);
                settingsVm = (com.brivetia.ralsavo.viewmodel.SettingsViewModel) settingsModel;
                composer.V(1729797275);
                androidx.lifecycle.b1_2 profilesOwner = f4.b_2.a(composer);
                if (profilesOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                e4.b_2 profilesExtras = profilesOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) profilesOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 profilesModel = o8.a_2.T(m8.v_2.a(com.brivetia.ralsavo.viewmodel.ProfilesViewModel.class), profilesOwner, null,
                        profilesExtras, composer);
                composer.p(false);
                profilesVm = (com.brivetia.ralsavo.viewmodel.ProfilesViewModel) profilesModel;
                composer.V(1729797275);
                androidx.lifecycle.b1_2 ruleSetOwner = f4.b_2.a(composer);
                if (ruleSetOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                e4.b_2 ruleSetExtras = ruleSetOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) ruleSetOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 ruleSetModel = o8.a_2.T(m8.v_2.a(com.brivetia.ralsavo.viewmodel.RuleSetViewModel.class), ruleSetOwner, null,
                        ruleSetExtras, composer);
                composer.p(false);
                ruleSetVm = (com.brivetia.ralsavo.viewmodel.RuleSetViewModel) ruleSetModel;
                composer.V(1729797275);
                androidx.lifecycle.b1_2 installedAppsOwner = f4.b_2.a(composer);
                if (installedAppsOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                e4.b_2 installedAppsExtras = installedAppsOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) installedAppsOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 installedAppsModel = o8.a_2.T(m8.v_2.a(com.brivetia.ralsavo.viewmodel.InstalledAppsViewModel.class), installedAppsOwner, null,
                        installedAppsExtras, composer);
                composer.p(false);
                installedAppsVm = (com.brivetia.ralsavo.viewmodel.InstalledAppsViewModel) installedAppsModel;
            }
            composer.q();
            s0.s0_2 settingsState = s0.d_2.w(settingsVm.settings, composer);
            Object selectedTabValue = composer.L();
            s0.n0_2 empty = s0.l_2.a;
            if (selectedTabValue == empty) {
                // selectedTab starts at 0, the first of the two tabs listed next.
                selectedTabValue = s0.d_2.M(0, policy);
                composer.d0(selectedTabValue);
            }
            s0.s0_2 selectedTab = (s0.s0_2) selectedTabValue;
            // Tab order is fixed: index 0 groups, index 1 individual apps, matching the values
            // selectedTab takes.
            List tabs = n0.c_2.F(new String[]{n9.l_2.J(com.brivetia.ralsavo.R.string.app_rules_tabs_groups, composer),
                    n9.l_2.J(com.brivetia.ralsavo.R.string.app_rules_tabs_individual, composer)});
            Object showAddGroupValue = composer.L();
            if (showAddGroupValue == empty) {
                showAddGroupValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(showAddGroupValue);
            }
            // Six remembered dialog states follow: a flag for a new group, the group being edited,
            // the group awaiting delete confirmation, and the same three for single-app rules. A
            // true flag or a non-null value opens the matching dialog below.
            s0.s0_2 showAddGroup = (s0.s0_2) showAddGroupValue;
            Object editingGroupValue = composer.L();
            if (editingGroupValue == empty) {
                editingGroupValue = s0.d_2.M(null, policy);
                composer.d0(editingGroupValue);
            }
            s0.s0_2 editingGroup = (s0.s0_2) editingGroupValue;
            Object groupToDeleteValue = composer.L();
            if (groupToDeleteValue == empty) {
                groupToDeleteValue = s0.d_2.M(null, policy);
                composer.d0(groupToDeleteValue);
            }
            s0.s0_2 groupToDelete = (s0.s0_2) groupToDeleteValue;
            Object showAddRuleValue = composer.L();
            if (showAddRuleValue == empty) {
                showAddRuleValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(showAddRuleValue);
            }
            s0.s0_2 showAddRule = (s0.s0_2) showAddRuleValue;
            Object editingRuleValue = composer.L();
            if (editingRuleValue == empty) {
                editingRuleValue = s0.d_2.M(null, policy);
                composer.d0(editingRuleValue);
            }
            s0.s0_2 editingRule = (s0.s0_2) editingRuleValue;
            Object ruleToDeleteValue = composer.L();
            if (ruleToDeleteValue == empty) {
                ruleToDeleteValue = s0.d_2.M(null, policy);
                composer.d0(ruleToDeleteValue);
            }
            s0.s0_2 ruleToDelete = (s0.s0_2) ruleToDeleteValue;
            s0.s0_2 profiles = s0.d_2.w(profilesVm.profiles, composer);
            s0.z1_2 nodes = s0.d_2.w(profilesVm.nodes, composer);
            s0.s0_2 ruleSets = s0.d_2.w(ruleSetVm.ruleSets, composer);
            boolean profilesVmChanged = composer.h(profilesVm);
            Object effectValue = composer.L();
            if (profilesVmChanged || effectValue == empty) {
                // DisposableEffectLambda(profilesVm, 0) is passed with the unit key; it is rebuilt
                // only when the check on profilesVm reports a change.
                effectValue = new DisposableEffectLambda(profilesVm, 0);
                composer.d0(effectValue);
            }
            l8.c_2 effect = (l8.c_2) effectValue;
            x7.m_2 unit = x7.m_2.a;
            s0.d_2.d(unit, effect, composer);
            boolean installedAppsVmChanged = composer.h(installedAppsVm);
            Object loadAppsValue = composer.L();
            if (installedAppsVmChanged || loadAppsValue == empty) {
                // EffectBlock(10, null, installedAppsVm) is passed with the same unit key; the
                // installed-app flow is then collected and read directly into installedApps.
                loadAppsValue = new common.EffectBlock(10, null, installedAppsVm);
                composer.d0(loadAppsValue);
            }
            s0.d_2.g(unit, (l8.e_2) loadAppsValue, composer);
            List installedApps = (List) s0.d_2.w(installedAppsVm.installedApps, composer).getValue();
            if ((Boolean) showAddGroup.getValue()) {
                composer.U(-1966182083);
                List profileList = (List) profiles.getValue();
                List nodeList = (List) nodes.getValue();
                List ruleSetList = (List) ruleSets.getValue();
                Object onDismissValue = composer.L();
                if (onDismissValue == empty) {
                    onDismissValue = new FlagSetter(showAddGroup, 8);
                    composer.d0(onDismissValue);
                }
                l8.a_2 onDismiss = (l8.a_2) onDismissValue;
                boolean settingsVmChanged = composer.h(settingsVm);
                Object onSaveValue = composer.L();
                // Saves go through ViewModelActionHandler 0 to 3 (edit group, add rule, edit rule,
                // add group) on the rule-set view model, which writes the settings read here.
                if (settingsVmChanged || onSaveValue == empty) {
                    onSaveValue = new ViewModelActionHandler(ruleSetVm, showAddGroup, 3);
                    composer.d0(onSaveValue);
                }
                // New group: defaults 1 nulls the group; the node list is passed as both nodes and
                // nodesTabNodes and the rule-set list as allNodes. 196608 sets both of onDismiss's
                // bits.
                AppGroupSection(null, installedApps, nodeList, nodeList, ruleSetList, onDismiss, (l8.c_2) onSaveValue, composer, 196608, 1);
            } else {
                composer.U(-1968956366);
            }
            composer.p(false);
            if ((AppGroup) editingGroup.getValue() != null) {
                composer.U(-1965747649);
                AppGroup group = (AppGroup) editingGroup.getValue();
                List profileList = (List) profiles.getValue();
                List nodeList = (List) nodes.getValue();
                List ruleSetList = (List) ruleSets.getValue();
                Object onDismissValue = composer.L();
                if (onDismissValue == empty) {
                    onDismissValue = new FlagSetter(editingGroup, 3);
                    composer.d0(onDismissValue);
                }
                l8.a_2 onDismiss = (l8.a_2) onDismissValue;
                boolean settingsVmChanged = composer.h(settingsVm);
                Object onSaveValue = composer.L();
                if (settingsVmChanged || onSaveValue == empty) {
                    onSaveValue = new ViewModelActionHandler(ruleSetVm, editingGroup, 0);
                    composer.d0(onSaveValue);
                }
                // Editing passes the group itself with defaults 0; the save handler captures
                // editingGroup, and the dismiss is FlagSetter(editingGroup, 3).
                AppGroupSection(group, installedApps, nodeList, nodeList, ruleSetList, onDismiss, (l8.c_2) onSaveValue, composer, 196608, 0);
            } else {
                composer.U(-1968956366);
            }
            composer.p(false);
            AppGroup groupPendingDelete = (AppGroup) groupToDelete.getValue();
            if (groupPendingDelete != null) {
                composer.U(-1965232615);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.app_groups_delete_title, composer);
                // The message is filled with the group's name and its app count, so a group "Work"
                // with three apps gives the confirm text with "Work" and 3.
                String message = n9.l_2.K(com.brivetia.ralsavo.R.string.app_groups_delete_confirm,
                        new Object[]{groupPendingDelete.getName(), groupPendingDelete.getApps().size()}, composer);
                String confirmText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_delete, composer);
                boolean deleteInputsChanged = composer.h(settingsVm) | composer.h(groupPendingDelete);
                Object onConfirmValue = composer.L();
                if (deleteInputsChanged || onConfirmValue == empty) {
                    // The confirm action captures the settings view model, the group and its
                    // delete state, and is rebuilt when either check reports a change; cancel is
                    // FlagSetter(groupToDelete, 4).
                    onConfirmValue = new components.ConfirmDeleteLambda(settingsVm, groupPendingDelete, groupToDelete, 1);
                    composer.d0(onConfirmValue);
                }
                l8.a_2 onConfirm = (l8.a_2) onConfirmValue;
                Object onCancelValue = composer.L();
                if (onCancelValue == empty) {
                    onCancelValue = new FlagSetter(groupToDelete, 4);
                    composer.d0(onCancelValue);
                }
                ItemRowHelper.ConfirmDialog(title, message, confirmText, onConfirm, (l8.a_2) onCancelValue, composer, 196608);
            } else {
                composer.U(-1968956366);
            }
            composer.p(false);
            if ((Boolean) showAddRule.getValue()) {
                composer.U(-1964642158);
                // Apps that already have a rule are excluded from selection
                Iterable appRules = ((AppSettings) settingsState.getValue()).getAppRules();
                ArrayList packageNames = new ArrayList<>(y7.l_2.T(appRules, 10));
                for (AppRule rule : (Iterable<AppRule>) appRules) {
                    packageNames.add(rule.getPackageName());
                }
                // existingPackages holds each package once, so two rules for one package give one
                // entry.
                Set existingPackages = y7.k_2.B0(packageNames);
                List profileList = (List) profiles.getValue();
                List nodeList = (List) nodes.getValue();
                List ruleSetList = (List) ruleSets.getValue();
                Object onDismissValue = composer.L();
                if (onDismissValue == empty) {
                    onDismissValue = new FlagSetter(showAddRule, 5);
                    composer.d0(onDismissValue);
                }
                l8.a_2 onDismiss = (l8.a_2) onDismissValue;
                boolean settingsVmChanged = composer.h(settingsVm);
                Object onSaveValue = composer.L();
                if (settingsVmChanged || onSaveValue == empty) {
                    onSaveValue = new ViewModelActionHandler(ruleSetVm, showAddRule, 1);
                    composer.d0(onSaveValue);
                }
                // New rule: defaults 1 nulls the rule, and 1572864 sets both bits (524288 and
                // 1048576) of AppRuleEditor's onDismiss slot, which that editor never computes
                // itself.
                AppRuleEditor(null, installedApps, existingPackages, nodeList, nodeList, ruleSetList, onDismiss, (l8.c_2) onSaveValue, composer, 1572864, 1);
            } else {
                composer.U(-1968956366);
            }
            composer.p(false);
            if ((AppRule) editingRule.getValue() != null) {
                composer.U(-1964133262);
                AppRule rule = (AppRule) editingRule.getValue();
                Iterable appRules = ((AppSettings) settingsState.getValue()).getAppRules();
                // Every other rule's app stays excluded; the edited rule's own app remains selectable
                ArrayList otherRules = new ArrayList<>();
                for (Object item : appRules) {
                    // With rules A for app x and B for app y, editing B gives excludedPackages
                    // {x}, so y stays available.
                    String id = ((AppRule) item).getId();
                    AppRule current = (AppRule) editingRule.getValue();
                    if (!m8.k_2.a(id, current != null ? current.getId() : null)) {
                        otherRules.add(item);
                    }
                }
                ArrayList otherPackages = new ArrayList<>(y7.l_2.T(otherRules, 10));
                int size = otherRules.size();
                int index = 0;
                while (index < size) {
                    Object item = otherRules.get(index);
                    index++;
                    otherPackages.add(((AppRule) item).getPackageName());
                }
                Set excludedPackages = y7.k_2.B0(otherPackages);
                List profileList = (List) profiles.getValue();
                List nodeList = (List) nodes.getValue();
                List ruleSetList = (List) ruleSets.getValue();
                Object onDismissValue = composer.L();
                if (onDismissValue == empty) {
                    onDismissValue = new FlagSetter(editingRule, 6);
                    composer.d0(onDismissValue);
                }
                l8.a_2 onDismiss = (l8.a_2) onDismissValue;
                boolean settingsVmChanged = composer.h(settingsVm);
                Object onSaveValue = composer.L();
                if (settingsVmChanged || onSaveValue == empty) {
                    onSaveValue = new ViewModelActionHandler(ruleSetVm, editingRule, 2);
                    composer.d0(onSaveValue);
                }
                l8.c_2 onSave = (l8.c_2) onSaveValue;
                AppRuleEditor(rule, installedApps, excludedPackages, nodeList, nodeList, ruleSetList, onDismiss, onSave, composer, 1572864, 0);
            } else {
                composer.U(-1968956366);
            }
            composer.p(false);
            AppRule rulePendingDelete = (AppRule) ruleToDelete.getValue();
            if (rulePendingDelete != null) {
                composer.U(-1963519276);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.app_rules_delete_title, composer);
                // The delete message is filled with the rule's app name.
                String message = n9.l_2.K(com.brivetia.ralsavo.R.string.app_rules_delete_confirm,
                        new Object[]{rulePendingDelete.getAppName()}, composer);
                String confirmText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_delete, composer);
                boolean deleteInputsChanged = composer.h(settingsVm) | composer.f(rulePendingDelete);
                Object onConfirmValue = composer.L();
                if (deleteInputsChanged || onConfirmValue == empty) {
                    onConfirmValue = new components.ConfirmDeleteLambda(settingsVm, rulePendingDelete, ruleToDelete, 2);
                    composer.d0(onConfirmValue);
                }
                l8.a_2 onConfirm = (l8.a_2) onConfirmValue;
                Object onCancelValue = composer.L();
                if (onCancelValue == empty) {
                    onCancelValue = new FlagSetter(ruleToDelete, 7);
                    composer.d0(onCancelValue);
                }
                ItemRowHelper.ConfirmDialog(title, message, confirmText, onConfirm, (l8.a_2) onCancelValue, composer, 196608);
            } else {
                composer.U(-1968956366);
            }
            composer.p(false);
            y.y_2 insets = new y.y_2();
            long backgroundColor = ((p0.w0_2) composer.k(p0.y0_2.a)).n;
            // The top bar receives navController, the tab state, both add flags and the tab
            // titles; the body receives the settings, profiles, nodes, the settings view model,
            // the tab and the four edit and delete states.
            p0.c4_2.a(null, a1.h_2.b(1412733708, new app.ui2.ScreenLambda(navController, selectedTab, showAddGroup, showAddRule, tabs), composer), null, null, null, 0, backgroundColor,
                    0L, insets, a1.h_2.b(339516577, new AppRulesContent(settingsState, profiles, nodes, settingsVm, selectedTab, editingGroup, groupToDelete, editingRule, ruleToDelete), composer), composer,
                    805306416, 189);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            // The stored object holds the view models resolved in this pass with the original
            // changed.
            scope.d = new app.ui2.ScreenLambda(navController, settingsVm, profilesVm, ruleSetVm, installedAppsVm, changed, 9);
        }
    }

    /**
     * Reads an int from a state holding a Number; a value of another type throws
     * ClassCastException, and a null value throws NullPointerException on intValue.
     */
    public static final int unboxInt(s0.s0_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * The connect button's wireframe (BadgeShapeDrawer): the point (x, y, z) turned by angleY about
     * the vertical axis, then by angleX about the horizontal axis, and projected flat onto the
     * centre of a canvas of the given size.
     */
    public static final long rotateOffset(float angleX, float angleY, long size, float x, float y, float z) {
        // With angleY = π/2 and angleX = 0, the point (10, 0, 0) gives turnedX = 0 and turnedZ =
        // -10, so it lands on the centre. turnedZ only feeds the tilt about the horizontal axis;
        // depth is then dropped, so the projection has no perspective.
        float turnedX = x * (float) Math.cos(angleY) + z * (float) Math.sin(angleY);
        float turnedZ = z * (float) Math.cos(angleY) - x * (float) Math.sin(angleY);
        float turnedY = y * (float) Math.cos(angleX) - turnedZ * (float) Math.sin(angleX);
        // The result is half of k1.f_2.d(size) plus turnedX, and half of k1.f_2.b(size) plus
        // turnedY; with those reading 200 and 100 and both angles 0, (10, 20, 5) lands at (110,
        // 70).
        return androidx.compose.ui.geometry.OffsetKt.Offset(k1.f_2.d(size) / 2 + turnedX, k1.f_2.b(size) / 2 + turnedY);
    }

    /** The same projection for the second wireframe variant. */
    public static final long rotateOffsetCopy(float angleX, float angleY, long size, float x, float y, float z) {
        // Gives the same result for the same arguments by delegating unchanged.
        return rotateOffset(angleX, angleY, size, x, y, z);
    }

    /** The dashboard's collected connection state, read as the ConnectionState it holds. */
    public static final ConnectionState connectionStateOf(s0.s0_2 state) {
        // A value that is not a ConnectionState throws ClassCastException.
        return (ConnectionState) state.getValue();
    }

    /**
     * Dialog that creates a single-app rule (rule null) or edits one. Package, app name, outbound
     * mode and outbound value live in saveable state; flags open the app picker, mode picker, node
     * picker and option picker, and the confirm content builds the result for onSave. Packages in
     * blockedPackages are kept out of the app picker.
     */
    public static final void AppRuleEditor(AppRule appRule, List installedApps, Set blockedPackages, List allNodes,
            List filteredNodes, List availableOutbounds, l8.a_2 onDismiss, l8.c_2 onSave, s0.o_2 composer,
            int changed, int defaults) {
        s0.n0_2 policy = s0.n0_2.i;
        composer.W(332741280);
        // Bit 1 of defaults marks the rule as defaulted: its slot is set as given (| 6) and the
        // rule becomes null below. onDismiss's slot bits always come from the caller.
        int ruleDefault = defaults & 1;
        int dirty;
        AppRule rule;
        if (ruleDefault != 0) {
            dirty = changed | 6;
            rule = appRule;
        } else {
            rule = appRule;
            dirty = changed | (composer.f(appRule) ? 4 : 2);
        }
        dirty = dirty | (composer.h(installedApps) ? 32 : 16) | (composer.h(blockedPackages) ? 256 : 128)
                | (composer.h(allNodes) ? 2048 : 1024) | (composer.h(filteredNodes) ? 16384 : 8192)
                | (composer.h(availableOutbounds) ? 131072 : 65536) | (composer.h(onSave) ? 8388608 : 4194304);
        // All slots unchanged: 2|16|128|1024|8192|65536|524288|4194304 = 4793490 under mask
        // 0x492493, and only then may the body be skipped.
        if ((dirty & 0x492493) == 4793490 && composer.C()) {
            composer.P();
        } else {
            if (ruleDefault != 0) {
                rule = null;
            }
            // Saved fields are keyed by the edited rule, so they reset when another rule is opened
            boolean ruleChanged = (dirty & 0xe) == 4;
            s0.n0_2 empty = s0.l_2.a;
            // Each field's saveable state is keyed by the rule's current value for that field and
            // started by AppRuleFieldProvider(rule, n): 0 for the package, 1 the app name, 2 the
            // outbound mode, 3 the outbound value.
            Object[] packageKeys = {rule != null ? rule.getPackageName() : null};
            Object packageInit = composer.L();
            if (ruleChanged || packageInit == empty) {
                packageInit = new AppRuleFieldProvider(rule, 0);
                composer.d0(packageInit);
            }
            s0.s0_2 packageName = (s0.s0_2) o8.a_2.L(packageKeys, null, (l8.a_2) packageInit, composer, 0, 6);
            Object[] appNameKeys = {rule != null ? rule.getAppName() : null};
            Object appNameInit = composer.L();
            if (ruleChanged || appNameInit == empty) {
                appNameInit = new AppRuleFieldProvider(rule, 1);
                composer.d0(appNameInit);
            }
            s0.s0_2 appName = (s0.s0_2) o8.a_2.L(appNameKeys, null, (l8.a_2) appNameInit, composer, 0, 6);
            Object[] modeKeys = {rule != null ? rule.getOutboundMode() : null};
            Object modeInit = composer.L();
            if (ruleChanged || modeInit == empty) {
                modeInit = new AppRuleFieldProvider(rule, 2);
                composer.d0(modeInit);
            }
            s0.s0_2 outboundMode = (s0.s0_2) o8.a_2.L(modeKeys, null, (l8.a_2) modeInit, composer, 0, 6);
            Object[] valueKeys = {rule != null ? rule.getOutboundValue() : null};
            Object valueInit = composer.L();
            if (ruleChanged || valueInit == empty) {
                valueInit = new AppRuleFieldProvider(rule, 3);
                composer.d0(valueInit);
            }
            s0.s0_2 outboundValue = (s0.s0_2) o8.a_2.L(valueKeys, null, (l8.a_2) valueInit, composer, 0, 6);
            Object appSelectorState = composer.L();
            if (appSelectorState == empty) {
                appSelectorState = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(appSelectorState);
            }
            s0.s0_2 showAppSelector = (s0.s0_2) appSelectorState;
            Object modeSelectorState = composer.L();
            if (modeSelectorState == empty) {
                modeSelectorState = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(modeSelectorState);
            }
            s0.s0_2 showModeSelector = (s0.s0_2) modeSelectorState;
            Object optionSelectorState = composer.L();
            if (optionSelectorState == empty) {
                optionSelectorState = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(optionSelectorState);
            }
            s0.s0_2 showOptionSelector = (s0.s0_2) optionSelectorState;
            Object nodeSelectorState = composer.L();
            if (nodeSelectorState == empty) {
                nodeSelectorState = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(nodeSelectorState);
            }
            s0.s0_2 showNodeSelector = (s0.s0_2) nodeSelectorState;
            Object optionTitleState = composer.L();
            if (optionTitleState == empty) {
                optionTitleState = s0.d_2.M("", policy);
                composer.d0(optionTitleState);
            }
            s0.s0_2 optionTitle = (s0.s0_2) optionTitleState;
            Object optionsState = composer.L();
            if (optionsState == empty) {
                optionsState = s0.d_2.M(y7.r_2.d, policy);
                composer.d0(optionsState);
            }
            s0.s0_2 options = (s0.s0_2) optionsState;
            String selectedPackage = (String) packageName.getValue();
            String selectedName;
            // selectedApp stays null until a package is set, and its name falls back to the
            // package, so package "a.b" with no name gives an InstalledApp with "a.b" as both. The
            // body and the confirm content read it.
            InstalledApp selectedApp = selectedPackage != null
                    ? new InstalledApp(selectedPackage,
                    (selectedName = (String) appName.getValue()) == null ? selectedPackage : selectedName, false, 4,
                    null) : null;
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // Node picker choices come from filteredNodes when given, otherwise from allNodes.
            List nodeChoices = filteredNodes == null ? allNodes : filteredNodes;
            if ((Boolean) showAppSelector.getValue()) {
                composer.U(-86936640);
                boolean appStateChanged = composer.f(packageName) | composer.f(appName);
                Object onAppSelected = composer.L();
                if (appStateChanged || onAppSelected == empty) {
                    onAppSelected = new FilterSelectionHandler(packageName, appName, showAppSelector, 3);
                    composer.d0(onAppSelected);
                }
                Object onAppSelectorDismiss = composer.L();
                if (onAppSelectorDismiss == empty) {
                    onAppSelectorDismiss = new StateUpdateAction(showAppSelector, 26);
                    composer.d0(onAppSelectorDismiss);
                }
                int shifted = dirty >> 3;
                // Flags for the app picker: installedApps' bits through shifted & 0xe,
                // blockedPackages' bits (128 or 256, shifted to 16 or 32) through shifted & 0x70,
                // and 0xc00 so the picker takes onDismiss's bits as given.
                AppSelectionList2(installedApps, blockedPackages, (l8.c_2) onAppSelected,
                        (l8.a_2) onAppSelectorDismiss, composer, shifted & 0xe | 0xc00 | shifted & 0x70);
            } else {
                composer.U(-94684222);
            }
            composer.p(false);
            if ((Boolean) showModeSelector.getValue()) {
                composer.U(-86520682);
                Iterable entries = RuleSetOutboundMode.getEntries();
                ArrayList modes = new ArrayList<>();
                for (Object entry : entries) {
                    // DIRECT is left out of the choices. If the entries were DIRECT, BLOCK, PROXY,
                    // NODE and PROFILE in that order, four would remain with BLOCK at index 0, and
                    // a rule still set to DIRECT would give -1, shown as 0.
                    if ((RuleSetOutboundMode) entry != RuleSetOutboundMode.DIRECT) {
                        modes.add(entry);
                    }
                }
                composer.U(1936874921);
                ArrayList modeLabels = new ArrayList<>(y7.l_2.T(modes, 10));
                int size = modes.size();
                int index = 0;
                while (index < size) {
                    Object mode = modes.get(index);
                    index++;
                    modeLabels.add(n9.l_2.J(((RuleSetOutboundMode) mode).getDisplayNameRes(), composer));
                }
                composer.p(false);
                int selectedIndex = modes.indexOf((RuleSetOutboundMode) outboundMode.getValue());
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.rulesets_select_outbound, composer);
                // ruleChanged is one of the keys, so the mode handler is rebuilt when another rule
                // is opened even if the state objects stay the same.
                boolean modeChanged = composer.h(modes) | composer.f(outboundMode) | ruleChanged
                        | composer.f(outboundValue) | composer.h(context) | composer.h(availableOutbounds);
                Object onModeSelected = composer.L();
                if (modeChanged || onModeSelected == empty) {
                    onModeSelected = new RulesetOutboundEditorDialog(modes, rule, context, availableOutbounds, outboundMode,
                            outboundValue, showModeSelector, showNodeSelector, optionTitle, options, showOptionSelector,
                            1);
                    composer.d0(onModeSelected);
                }
                Object onModeSelectorDismiss = composer.L();
                if (onModeSelectorDismiss == empty) {
                    onModeSelectorDismiss = new StateUpdateAction(showModeSelector, 27);
                    composer.d0(onModeSelectorDismiss);
                }
                ItemRowHelper.SelectionDialog(title, modeLabels, selectedIndex, (l8.c_2) onModeSelected,
                        (l8.a_2) onModeSelectorDismiss, composer, 196608, 8);
            } else {
                composer.U(-94684222);
            }
            composer.p(false);
            if ((Boolean) showNodeSelector.getValue()) {
                composer.U(-85168586);
                // The stored value is resolved against allNodes while the picker lists
                // nodeChoices; a match is shown in "profile::name" form so the picker can mark it.
                NodeUi node = findNodeBySelector((String) outboundValue.getValue(), allNodes);
                String selected = node != null ? node.getSourceProfileId() + "::" + node.getName()
                        : (String) outboundValue.getValue();
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.rulesets_select_node, composer);
                boolean valueChanged = composer.f(outboundValue);
                Object onNodeSelected = composer.L();
                if (valueChanged || onNodeSelected == empty) {
                    onNodeSelected = new StateSetter(outboundValue, 13);
                    composer.d0(onNodeSelected);
                }
                Object onNodeSelectorDismiss = composer.L();
                if (onNodeSelectorDismiss == empty) {
                    onNodeSelectorDismiss = new StateUpdateAction(showNodeSelector, 28);
                    composer.d0(onNodeSelectorDismiss);
                }
                // dirty >> 12 & 0x70 moves availableOutbounds' bits (65536 or 131072) into the
                // picker's second slot (16 or 32).
                ItemRowHelper.NodeSelectionDialog(title, availableOutbounds, nodeChoices, selected,
                        (l8.c_2) onNodeSelected, (l8.a_2) onNodeSelectorDismiss, composer,
                        0x30000 | dirty >> 12 & 0x70);
            } else {
                composer.U(-94684222);
            }
            composer.p(false);
            if ((Boolean) showOptionSelector.getValue()) {
                composer.U(-84672214);
                NodeUi node = findNodeBySelector((String) outboundValue.getValue(), allNodes);
                String selected = node != null ? node.getSourceProfileId() + "::" + node.getName()
                        : (String) outboundValue.getValue();
                String title = (String) optionTitle.getValue();
                Iterable currentOptions = (List) options.getValue();
                ArrayList optionLabels = new ArrayList<>(y7.l_2.T(currentOptions, 10));
                for (x7.f_2 option : (Iterable<x7.f_2>) currentOptions) {
                    optionLabels.add((String) option.d);
                }
                // Linear search over the option entries: the index of the first entry whose e
                // field equals selected, or -1 when none does, which then becomes 0.
                Iterator iterator = ((List) options.getValue()).iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if (m8.k_2.a(((x7.f_2) iterator.next()).e, selected)) {
                        break;
                    }
                    selectedIndex++;
                }
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                boolean valueChanged = composer.f(outboundValue);
                Object onOptionSelected = composer.L();
                if (valueChanged || onOptionSelected == empty) {
                    onOptionSelected = new FilterSelectionHandler(options, outboundValue, showOptionSelector, 2);
                    composer.d0(onOptionSelected);
                }
                Object onOptionSelectorDismiss = composer.L();
                if (onOptionSelectorDismiss == empty) {
                    onOptionSelectorDismiss = new StateUpdateAction(showOptionSelector, 24);
                    composer.d0(onOptionSelectorDismiss);
                }
                ItemRowHelper.SelectionDialog(title, optionLabels, selectedIndex, (l8.c_2) onOptionSelected,
                        (l8.a_2) onOptionSelectorDismiss, composer, 196608, 8);
            } else {
                composer.U(-94684222);
            }
            composer.p(false);
            e0.d_2 shape = e0.e_2.a(24);
            long containerColor = ((p0.w0_2) composer.k(p0.y0_2.a)).p;
            // The confirm content receives the rule, selectedApp, onSave and the two outbound
            // states; the title piece is built from the rule; the body receives every field and
            // flag.
            p0.w3_2.a(onDismiss,
                    a1.h_2.b(972079960, new ScreenLambda(rule, selectedApp, onSave, outboundMode, outboundValue),
                            composer),
                    null,
                    a1.h_2.b(186082070, new ScreenContentLambda(onDismiss, 4, (byte) 0), composer),
                    a1.h_2.b(-599915820, new proxyonly.ContentClickHandler(rule, 3), composer),
                    a1.h_2.b(-992914765,
                            new AppRuleEditorContent(selectedApp, availableOutbounds, outboundMode, context,
                                    showAppSelector, showModeSelector, outboundValue, allNodes, showNodeSelector,
                                    optionTitle, options, showOptionSelector), composer),
                    shape, containerColor, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 15892);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            // RuleSetEditorContent2 holds the rule (null when defaulted) with the original changed
            // and defaults, so a rerun defaults it again.
            scope.d = new RuleSetEditorContent2(rule, installedApps, blockedPackages, allNodes, filteredNodes,
                    availableOutbounds, onDismiss, onSave, changed, defaults);
        }
    }

    // The selector is either "profileId::name", a node id or a node name.
    public static final NodeUi findNodeBySelector(String selector, List nodes) {
        // Same resolution as findNodeByKey: a two-part "profile::name" selector must match both
        // parts, otherwise the id is tried first and the name second, first hit in list order. A
        // null selector gives null.
        Object found = null;
        if (selector != null && !u8.j.h0(selector)) {
            List parts = u8.j.s0(selector, new String[]{"::"}, 2, 2);
            if (parts.size() == 2) {
                String profileId = (String) parts.get(0);
                String name = (String) parts.get(1);
                Iterator iterator = nodes.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    NodeUi node = (NodeUi) next;
                    if (m8.k_2.a(node.getSourceProfileId(), profileId) && m8.k_2.a(node.getName(), name)) {
                        found = next;
                        break;
                    }
                }
                return (NodeUi) found;
            }
            // The do-while stops at the first node whose id matches; an exhausted iterator leaves
            // next null, which sends the search to the name pass.
            Iterator iterator = nodes.iterator();
            Object next;
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (!m8.k_2.a(((NodeUi) next).getId(), selector));
            NodeUi byId = (NodeUi) next;
            if (byId == null) {
                Iterator byNameIterator = nodes.iterator();
                while (byNameIterator.hasNext()) {
                    Object candidate = byNameIterator.next();
                    if (m8.k_2.a(((NodeUi) candidate).getName(), selector)) {
                        found = candidate;
                        break;
                    }
                }
                return (NodeUi) found;
            }
            return byId;
        }
        return null;
    }

    /**
     * A card for one app rule: the mode picks the icon and its tint, the app icon is loaded at 160
     * by 160 and remembered per package, and AppRuleItem content draws the row with the subtitle
     * and the click, long-click and delete callbacks.
     */
    public static final void AppRuleItem(AppRule appRule, String subtitle, l8.a_2 onClick, l8.a_2 onLongClick,
            l8.a_2 onDelete, s0.o_2 composer, int changed) {
        composer.W(-1696694514);
        // Five slots unchanged gives 9362 under mask 0x2493, and only then may the body be
        // skipped.
        if (((changed | (composer.f(appRule) ? 4 : 2) | (composer.f(subtitle) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128) | (composer.h(onLongClick) ? 2048 : 1024)
                | (composer.h(onDelete) ? 16384 : 8192)) & 0x2493) == 9362 && composer.C()) {
            composer.P();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            RuleSetOutboundMode outboundMode = appRule.getOutboundMode();
            // No outbound mode counts as DIRECT, the same rule AppGroupCard uses.
            RuleSetOutboundMode mode = outboundMode == null ? RuleSetOutboundMode.DIRECT : outboundMode;
            x7.f_2 iconAndTint;
            // PROXY, NODE and PROFILE share one icon and tint; DIRECT and BLOCK each get their
            // own, all taken from the theme's colour scheme.
            switch (mode) {
                case PROXY:
                case NODE:
                case PROFILE:
                    {
                        composer.U(1564157191);
                        r1.e_2 vector = n0.a_2.r();
                        long primary = ((p0.w0_2) composer.k(p0.y0_2.a)).a;
                        l1.u_2 tintColor = new l1.u_2(primary);
                        iconAndTint = new x7.f_2(vector, tintColor);
                        composer.p(false);
                        break;
                    }
                case DIRECT:
                    {
                        composer.U(1564160264);
                        r1.e_2 vector = o8.a_2.B();
                        long directColor = ((p0.w0_2) composer.k(p0.y0_2.a)).j;
                        l1.u_2 tintColor = new l1.u_2(directColor);
                        iconAndTint = new x7.f_2(vector, tintColor);
                        composer.p(false);
                        break;
                    }
                case BLOCK:
                    {
                        composer.U(1564163332);
                        r1.e_2 vector = n9.d_2.q();
                        long errorColor = ((p0.w0_2) composer.k(p0.y0_2.a)).w;
                        l1.u_2 tintColor = new l1.u_2(errorColor);
                        iconAndTint = new x7.f_2(vector, tintColor);
                        composer.p(false);
                        break;
                    }
                // Only a value none of the cases name arrives here; the method then returns
                // without drawing.
                default:
                    composer.U(1564154100);
                    composer.p(false);
                    m1.n_2.y();
                    return;
            }
            r1.e_2 icon = (r1.e_2) iconAndTint.d;
            long tint = ((l1.u_2) iconAndTint.e).a;
            boolean packageChanged = composer.f(appRule.getPackageName());
            Object appIcon = composer.L();
            // The load runs on the first pass or when the package name changes; a failure
            // remembers null and the card gets no bitmap.
            if (packageChanged || appIcon == s0.l_2.a) {
                appIcon = null;
                try {
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(appRule.getPackageName());
                    Bitmap bitmap = n9.d_2.G(applicationIcon, 160, 160);
                    appIcon = new l1.h_2(bitmap);
                } catch (Exception unused) {
                    // No icon is shown when the package can't be resolved
                }
                composer.d0(appIcon);
            }
            l1.h_2 imageBitmap = (l1.h_2) appIcon;
            ItemRowHelper.SettingsCard(null, null,
                    a1.h_2.b(1865218434, new AppRuleItem(onClick, onDelete, appRule, onLongClick, imageBitmap, tint,
                            icon, mode, subtitle), composer), composer, 384, 3);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenLambda(appRule, subtitle, onClick, onLongClick, onDelete, changed, 5);
        }
    }

    /**
     * The connection settings screen: it reads the rule-set view model's settings, keeps a flag
     * for the power-saving delay dialog, and registers a launcher whose result goes to
     * ImportUrlAction with the context, the view model and the permission-denied message. The body
     * receives the scroll state, view model, context, launcher, settings and the dialog flag.
     */
    public static final void ConnectionSettingsContent(i4.a0_2 navBackStackEntry, RuleSetViewModel ruleSetViewModel,
            s0.o_2 composer, int changed) {
        composer.W(-512426023);
        RuleSetViewModel viewModel;
        // 0x10 marks the view-model slot as unchanged; an unchanged navBackStackEntry gives 18
        // under mask 0x13.
        if (((changed | (composer.h(navBackStackEntry) ? 4 : 2) | 0x10) & 0x13) == 18 && composer.C()) {
            composer.P();
            viewModel = ruleSetViewModel;
        } else {
            composer.R();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.P();
                viewModel = ruleSetViewModel;
            } else {
                composer.V(1729797275);
                androidx.lifecycle.ViewModelStoreOwner owner = f4.b_2.a(composer);
                if (owner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                        ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner)
                                .getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.ViewModel created = o8.a_2.T(m8.v_2.a(RuleSetViewModel.class), owner, null,
                        extras, composer);
                composer.p(false);
                viewModel = (RuleSetViewModel) created;
            }
            composer.q();
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            t.i1_2 scrollState = n0.c_2.L(composer);
            s0.s0_2 settings = s0.d_2.w(viewModel.uiState, composer);
            Object dialogState = composer.L();
            s0.n0_2 empty = s0.l_2.a;
            if (dialogState == empty) {
                dialogState = s0.d_2.M(Boolean.FALSE, s0.n0_2.i);
                composer.d0(dialogState);
            }
            s0.s0_2 showPowerSavingDialog = (s0.s0_2) dialogState;
            String permissionDeniedMessage = n9.l_2.J(
                    com.brivetia.ralsavo.R.string.connection_settings_network_auto_switch_permission_denied, composer);
            b4.o_2 permissionContract = new b4.o_2(3);
            // The result callback is rebuilt when the context, the view model or the message text
            // reports a change.
            boolean permissionInputsChanged = composer.h(context) | composer.h(viewModel)
                    | composer.f(permissionDeniedMessage);
            Object onPermissionResult = composer.L();
            if (permissionInputsChanged || onPermissionResult == empty) {
                onPermissionResult = new ImportUrlAction(context, viewModel, permissionDeniedMessage);
                composer.d0(onPermissionResult);
            }
            c.g_2 permissionLauncher = n9.l_2.F(permissionContract, (l8.c_2) onPermissionResult, composer, 0);
            if ((Boolean) showPowerSavingDialog.getValue()) {
                composer.U(-1368874482);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.connection_settings_power_saving, composer);
                composer.U(1479868162);
                // One label per BackgroundPowerSavingDelay entry in entry order, so a label's
                // index equals its entry's index.
                Iterable delays = BackgroundPowerSavingDelay.getEntries();
                ArrayList labels = new ArrayList<>(y7.l_2.T(delays, 10));
                for (BackgroundPowerSavingDelay delay : (Iterable<BackgroundPowerSavingDelay>) delays) {
                    labels.add(n9.l_2.J(delay.getDisplayNameRes(), composer));
                }
                composer.p(false);
                e8.a_2 entries = (e8.a_2) BackgroundPowerSavingDelay.getEntries();
                BackgroundPowerSavingDelay currentDelay =
                        ((AppSettings) settings.getValue()).getBackgroundPowerSavingDelay();
                // The current delay's index is passed as found; ViewModelActionHandler(viewModel,
                // showPowerSavingDialog, 4) receives the pick together with the flag.
                int selectedIndex = ((e8.b_2) entries).indexOf(currentDelay);
                boolean viewModelChanged = composer.h(viewModel);
                Object onDelaySelected = composer.L();
                if (viewModelChanged || onDelaySelected == empty) {
                    onDelaySelected = new ViewModelActionHandler(viewModel, showPowerSavingDialog, 4);
                    composer.d0(onDelaySelected);
                }
                Object onDialogDismiss = composer.L();
                if (onDialogDismiss == empty) {
                    onDialogDismiss = new FlagSetter(showPowerSavingDialog, 10);
                    composer.d0(onDialogDismiss);
                }
                ItemRowHelper.SelectionDialog(title, labels, selectedIndex, (l8.c_2) onDelaySelected,
                        (l8.a_2) onDialogDismiss, composer, 196608, 8);
            } else {
                composer.U(-1372095351);
            }
            composer.p(false);
            y.y_2 insets = new y.y_2();
            long background = ((p0.w0_2) composer.k(p0.y0_2.a)).n;
            // The top bar is ComposableContent variant 3 built with the back-stack entry; the body
            // is SettingsScreenContent.
            p0.c4_2.a(null, a1.h_2.b(-946519147, new ComposableContent(navBackStackEntry, 3, (byte) 0), composer),
                    null, null, null, 0, background, 0L, insets,
                    a1.h_2.b(1415986730, new SettingsScreenContent(scrollState, viewModel, context, permissionLauncher,
                            settings, showPowerSavingDialog), composer), composer, 805306416, 189);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            // ToolbarActionsLambda variant 0 holds the entry, the resolved view model and the
            // original flags.
            scope.d = new ToolbarActionsLambda(navBackStackEntry, viewModel, changed, 0);
        }
    }

    /**
     * The dashboard: connection state, routing mode, profile and node chips, the connect button,
     * traffic and ping stats and four action buttons over an animated background. It collects many
     * flows from the dashboard, settings and node view models, runs effects for the operation
     * lock, state changes and messages, and layers five dialogs (routing mode, update, latency
     * test, profile, node) opened by flags.
     */
    public static final void DashboardScreen(i4.a0_2 navController, DashboardViewModel viewModel,
            RuleSetViewModel settingsViewModel, NodeTestViewModel nodesViewModel, s0.o_2 composer, int changed) {
        composer.W(-2083510344);
        RuleSetViewModel settingsViewModel1;
        NodeTestViewModel nodesViewModel1;
        // 0x480 (1024|128) marks the two defaulted view-model slots; navController and viewModel
        // are checked, and both unchanged gives 2|16|1152 = 1170 under mask 0x493.
        if (((changed | (composer.h(navController) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16) | 0x480) & 0x493) == 1170
                && composer.C()) {
            composer.P();
            settingsViewModel1 = settingsViewModel;
            nodesViewModel1 = nodesViewModel;
        } else {
            composer.R();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.P();
                settingsViewModel1 = settingsViewModel;
                nodesViewModel1 = nodesViewModel;
            } else {
                // Default view models are resolved from the current ViewModelStoreOwner
                composer.V(1729797275);
                androidx.lifecycle.b1_2 settingsStoreOwner = f4.b_2.a(composer);
                if (settingsStoreOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                e4.b_2 settingsExtras = settingsStoreOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) settingsStoreOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 settingsResolved = o8.a_2.T(m8.v_2.a(RuleSetViewModel.class), settingsStoreOwner,
                        null, settingsExtras, composer);
                composer.t();
                settingsViewModel1 = (RuleSetViewModel) settingsResolved;
                composer.V(1729797275);
                androidx.lifecycle.b1_2 nodesStoreOwner = f4.b_2.a(composer);
                if (nodesStoreOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                e4.b_2 nodesExtras = nodesStoreOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) nodesStoreOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 nodesResolved = o8.a_2.T(m8.v_2.a(NodeTestViewModel.class), nodesStoreOwner,
                        null, nodesExtras, composer);
                composer.t();
                nodesViewModel1 = (NodeTestViewModel) nodesResolved;
            }
            composer.q();
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // The scope made on the first pass is wrapped in a holder and remembered; later passes
            // read the same scope back through the holder, and the routing-mode handler captures
            // it.
            Object scopeHolder = composer.L();
            s0.n0_2 empty = s0.l_2.a;
            if (scopeHolder == empty) {
                b9.e_2 newScope = s0.d_2.z(composer);
                s0.v_2 holder = new s0.v_2(newScope);
                composer.d0(holder);
                scopeHolder = holder;
            }
            b9.e_2 coroutineScope = ((s0.v_2) scopeHolder).d;
            s0.s0_2 connectionState = s0.d_2.w(viewModel.connectionState, composer);
            s0.z1_2 connectionStats = s0.d_2.w(viewModel.connectionStats, composer);
            s0.z1_2 profiles = s0.d_2.w(viewModel.profiles, composer);
            s0.z1_2 activeProfileId = s0.d_2.w(viewModel.activeProfileId, composer);
            s0.z1_2 activeNodeId = s0.d_2.w(viewModel.activeNodeId, composer);
            s0.z1_2 activeNodePing = s0.d_2.w(viewModel.activeNodePing, composer);
            s0.z1_2 pingTesting = s0.d_2.w(viewModel.isPingTesting, composer);
            s0.s0_2 nodes = s0.d_2.w(viewModel.nodes, composer);
            s0.z1_2 settings = s0.d_2.w(settingsViewModel1.uiState, composer);
            s0.z1_2 dialogNodes = s0.d_2.w(nodesViewModel1.nodes, composer);
            s0.z1_2 testingNodes = s0.d_2.w(nodesViewModel1.testingNodes, composer);
            Object profileNameHolder = composer.L();
            if (profileNameHolder == empty) {
                // The active profile name is remembered with no keys, built from SelectionLookup
                // over the profiles and active-id states, while the node name below is rebuilt
                // when the active node id or the node list changes.
                profileNameHolder = s0.d_2.D(new SelectionLookup(profiles, 3, activeProfileId));
                composer.d0(profileNameHolder);
            }
            s0.z1_2 activeProfileName = (s0.z1_2) profileNameHolder;
            String nodeIdKey = (String) activeNodeId.getValue();
            List nodesKey = (List) nodes.getValue();
            boolean nodeKeysChanged = composer.f(nodeIdKey) | composer.f(nodesKey);
            Object nodeNameHolder = composer.L();
            if (nodeKeysChanged || nodeNameHolder == empty) {
                nodeNameHolder = s0.d_2.D(new DashboardAction(viewModel, 1));
                composer.d0(nodeNameHolder);
            }
            s0.z1_2 activeNodeName = (s0.z1_2) nodeNameHolder;
            Object routingDialogHolder = composer.L();
            if (routingDialogHolder == empty) {
                routingDialogHolder = s0.d_2.N(Boolean.FALSE);
                composer.d0(routingDialogHolder);
            }
            // The five dialog flags start false; previousState starts null and goes to the
            // connection-state effect.
            s0.s0_2 showRoutingDialog = (s0.s0_2) routingDialogHolder;
            String routingLabel = n9.l_2.J(((AppSettings) settings.getValue()).getRoutingMode().getDisplayNameRes(), composer);
            Object updateDialogHolder = composer.L();
            if (updateDialogHolder == empty) {
                updateDialogHolder = s0.d_2.N(Boolean.FALSE);
                composer.d0(updateDialogHolder);
            }
            s0.s0_2 showUpdateDialog = (s0.s0_2) updateDialogHolder;
            Object latencyDialogHolder = composer.L();
            if (latencyDialogHolder == empty) {
                latencyDialogHolder = s0.d_2.N(Boolean.FALSE);
                composer.d0(latencyDialogHolder);
            }
            s0.s0_2 showLatencyDialog = (s0.s0_2) latencyDialogHolder;
            Object profileDialogHolder = composer.L();
            if (profileDialogHolder == empty) {
                profileDialogHolder = s0.d_2.N(Boolean.FALSE);
                composer.d0(profileDialogHolder);
            }
            s0.s0_2 showProfileDialog = (s0.s0_2) profileDialogHolder;
            Object nodeDialogHolder = composer.L();
            if (nodeDialogHolder == empty) {
                nodeDialogHolder = s0.d_2.N(Boolean.FALSE);
                composer.d0(nodeDialogHolder);
            }
            s0.s0_2 showNodeDialog = (s0.s0_2) nodeDialogHolder;
            Object previousStateHolder = composer.L();
            if (previousStateHolder == empty) {
                previousStateHolder = s0.d_2.N(null);
                composer.d0(previousStateHolder);
            }
            s0.s0_2 previousState = (s0.s0_2) previousStateHolder;
            s0.s0_2 updateStatus = s0.d_2.w(viewModel.updateStatus, composer);
            s0.s0_2 updateError = s0.d_2.w(viewModel.updateError, composer);
            s0.s0_2 latencyError = s0.d_2.w(viewModel.latencyError, composer);
            s0.z1_2 operationLocked = s0.d_2.w(viewModel.isOperationLocked, composer);
            b4.o_2 contract = new b4.o_2(5);
            boolean viewModelChanged = composer.h(viewModel);
            Object resultCallback = composer.L();
            if (viewModelChanged || resultCallback == empty) {
                resultCallback = new DashboardActions(viewModel, 1);
                composer.d0(resultCallback);
            }
            // The launcher's result goes to DashboardActions(viewModel, 1), rebuilt when the check
            // on the view model reports a change.
            c.g_2 launcher = n9.l_2.F(contract, (l8.c_2) resultCallback, composer, 0);
            Boolean locked = (Boolean) operationLocked.getValue();
            boolean lockEffectKeys = composer.f(operationLocked) | composer.h(context) | composer.h(launcher)
                    | composer.h(viewModel);
            Object lockEffect = composer.L();
            if (lockEffectKeys || lockEffect == empty) {
                // The lock effect captures context, launcher, view model and the lock state, and
                // is passed with the current lock value; its object is rebuilt when any of those
                // checks reports a change.
                app.ui.RecoverNetworkCoroutine effect = new app.ui.RecoverNetworkCoroutine(context, launcher, viewModel, operationLocked, null, 3);
                composer.d0(effect);
                lockEffect = effect;
            }
            s0.d_2.g(locked, (l8.e_2) lockEffect, composer);
            ConnectionState currentState = connectionStateOf(connectionState);
            boolean stateChanged = composer.f(connectionState);
            Object stateEffect = composer.L();
            if (stateChanged || stateEffect == empty) {
                // ConnectionStateEffect gets the connection state and previousState and is passed
                // with currentState.
                stateEffect = new ConnectionStateEffect(connectionState, previousState, null, 18);
                composer.d0(stateEffect);
            }
            s0.d_2.g(currentState, (l8.e_2) stateEffect, composer);
            // Messages from the view model are shown as toasts
            String updateStatusValue = (String) updateStatus.getValue();
            boolean updateStatusKeys = composer.f(updateStatus) | composer.h(context);
            Object updateStatusEffect = composer.L();
            if (updateStatusKeys || updateStatusEffect == empty) {
                // Each message effect gets its own state and the context and is passed with its
                // current string; variants 0, 1 and 2 serve update status, update error and
                // latency error.
                updateStatusEffect = new ImportSuccess(updateStatus, context, null, 0);
                composer.d0(updateStatusEffect);
            }
            s0.d_2.g(updateStatusValue, (l8.e_2) updateStatusEffect, composer);
            String updateErrorValue = (String) updateError.getValue();
            boolean updateErrorKeys = composer.f(updateError) | composer.h(context);
            Object updateErrorEffect = composer.L();
            if (updateErrorKeys || updateErrorEffect == empty) {
                updateErrorEffect = new ImportSuccess(updateError, context, null, 1);
                composer.d0(updateErrorEffect);
            }
            s0.d_2.g(updateErrorValue, (l8.e_2) updateErrorEffect, composer);
            String latencyErrorValue = (String) latencyError.getValue();
            boolean latencyErrorKeys = composer.f(latencyError) | composer.h(context);
            Object latencyErrorEffect = composer.L();
            if (latencyErrorKeys || latencyErrorEffect == empty) {
                latencyErrorEffect = new ImportSuccess(latencyError, context, null, 2);
                composer.d0(latencyErrorEffect);
            }
            s0.d_2.g(latencyErrorValue, (l8.e_2) latencyErrorEffect, composer);
            if ((Boolean) showRoutingDialog.getValue()) {
                composer.U(1013910206);
                composer.U(-798576703);
                // Labels follow RoutingMode entry order; the current mode's index marks the
                // selected entry, and -1 becomes 0.
                Iterable modes = RoutingMode.getEntries();
                ArrayList labels = new ArrayList<>(y7.l_2.T(modes, 10));
                for (RoutingMode mode : (Iterable<RoutingMode>) modes) {
                    labels.add(n9.l_2.J(mode.getDisplayNameRes(), composer));
                }
                composer.s();
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_routing_mode, composer);
                e8.a_2 entries = (e8.a_2) RoutingMode.getEntries();
                RoutingMode currentMode = ((AppSettings) settings.getValue()).getRoutingMode();
                int index = ((e8.b_2) entries).indexOf(currentMode);
                int selectedIndex = index < 0 ? 0 : index;
                boolean selectKeys = composer.h(coroutineScope) | composer.h(settingsViewModel1)
                        | composer.f(connectionState) | composer.h(viewModel);
                Object onSelect = composer.L();
                if (selectKeys || onSelect == empty) {
                    // RoutingModeSelection captures the scope, the settings view model, the
                    // dashboard view model, the connection state and the dialog flag.
                    RoutingModeSelection selection = new RoutingModeSelection(coroutineScope, settingsViewModel1, viewModel,
                            connectionState, showRoutingDialog, 1);
                    composer.d0(selection);
                    onSelect = selection;
                }
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new FlagSetter(showRoutingDialog, 23);
                    composer.d0(onDismiss);
                }
                ItemRowHelper.SingleChoiceDialog(title, labels, selectedIndex, (l8.c_2) onSelect, (l8.a_2) onDismiss,
                        composer, 196608, 8);
            } else {
                composer.U(1007142410);
            }
            composer.s();
            if ((Boolean) showUpdateDialog.getValue()) {
                composer.U(1014855396);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_update_subscription, composer);
                String message = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_update_subscription_confirm, composer);
                String confirmText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_update, composer);
                boolean confirmKeys = composer.h(viewModel);
                Object onConfirm = composer.L();
                if (confirmKeys || onConfirm == empty) {
                    onConfirm = new ConfirmAction(viewModel, showUpdateDialog, 0);
                    composer.d0(onConfirm);
                }
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new FlagSetter(showUpdateDialog, 24);
                    composer.d0(onDismiss);
                }
                ItemRowHelper.ConfirmDialog(title, message, confirmText, (l8.a_2) onConfirm, (l8.a_2) onDismiss, composer,
                        196608);
            } else {
                composer.U(1007142410);
            }
            composer.s();
            if ((Boolean) showLatencyDialog.getValue()) {
                composer.U(1015331122);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_latency_test, composer);
                String message = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_latency_test_confirm, composer);
                String confirmText = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_start_test, composer);
                boolean confirmKeys = composer.h(viewModel);
                Object onConfirm = composer.L();
                if (confirmKeys || onConfirm == empty) {
                    onConfirm = new ConfirmAction(viewModel, showLatencyDialog, 1);
                    composer.d0(onConfirm);
                }
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new FlagSetter(showLatencyDialog, 25);
                    composer.d0(onDismiss);
                }
                ItemRowHelper.ConfirmDialog(title, message, confirmText, (l8.a_2) onConfirm, (l8.a_2) onDismiss, composer,
                        196608);
            } else {
                composer.U(1007142410);
            }
            composer.s();
            if ((Boolean) showProfileDialog.getValue()) {
                composer.U(1015803903);
                Iterable profileList = (List) profiles.getValue();
                ArrayList names = new ArrayList<>(y7.l_2.T(profileList, 10));
                for (ProfileUi profile : (Iterable<ProfileUi>) profileList) {
                    names.add(profile.getName());
                }
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_select_profile, composer);
                Iterator iterator = ((List) profiles.getValue()).iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if (m8.k_2.a(((ProfileUi) iterator.next()).getId(), (String) activeProfileId.getValue())) {
                        break;
                    }
                    selectedIndex++;
                }
                // An empty list passes -1 so nothing is marked; profiles with no active match mark
                // the first. Profiles [A, B] with B active give 1, an unknown active id gives 0,
                // and no profiles give -1.
                if (names.isEmpty()) {
                    selectedIndex = -1;
                } else if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                // The pick selects through the profiles' view model (ConfigActionLambda 5), looked up as the defaults above.
                composer.V(1729797275);
                androidx.lifecycle.b1_2 profilesOwner = f4.b_2.a(composer);
                e4.b_2 profilesExtras = profilesOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) profilesOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 profilesViewModel = o8.a_2.T(m8.v_2.a(com.brivetia.ralsavo.viewmodel.ProfilesViewModel.class),
                        profilesOwner, null, profilesExtras, composer);
                composer.t();
                boolean selectKeys = composer.f(profiles) | composer.h(profilesViewModel);
                Object onSelect = composer.L();
                if (selectKeys || onSelect == empty) {
                    onSelect = new app.config.ConfigActionLambda(profiles, profilesViewModel, showProfileDialog, 5);
                    composer.d0(onSelect);
                }
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new FlagSetter(showProfileDialog, 22);
                    composer.d0(onDismiss);
                }
                ItemRowHelper.SingleChoiceDialog(title, names, selectedIndex, (l8.c_2) onSelect, (l8.a_2) onDismiss,
                        composer, 196608, 8);
            } else {
                composer.U(1007142410);
            }
            composer.s();
            if ((Boolean) showNodeDialog.getValue()) {
                composer.U(1016498086);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_select_node, composer);
                List nodeList = (List) dialogNodes.getValue();
                String currentNodeId = (String) activeNodeId.getValue();
                Set testing = (Set) testingNodes.getValue();
                boolean selectKeys = composer.h(viewModel);
                Object onSelect = composer.L();
                if (selectKeys || onSelect == empty) {
                    onSelect = new DashboardActions(viewModel, 2);
                    composer.d0(onSelect);
                }
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new FlagSetter(showNodeDialog, 26);
                    composer.d0(onDismiss);
                }
                // The node dialog gets the node list, the active node id and the set of nodes
                // under test; a pick goes to DashboardActions(viewModel, 2).
                ItemRowHelper.NodeSelectionDialog(title, nodeList, currentNodeId, testing, (l8.c_2) onSelect,
                        (l8.a_2) onDismiss, composer, 196608);
                composer.s();
            } else {
                composer.U(1007142410);
                composer.s();
            }
            WeakHashMap insetsHolders = y.y0_2.u;
            // The status bar's top padding is read here and applied to the column's top below.
            y.c0_2 statusBarPadding = y.c_2.b(y.b_2.e(composer).f, composer);
            // The background pulses while connected or connecting
            boolean active = connectionStateOf(connectionState) == ConnectionState.Connected
                    || connectionStateOf(connectionState) == ConnectionState.Connecting;
            s.h0_2 transition = s.e_2.k("BackgroundAnimation", composer, 0);
            // Both animations start at 1.0 and 0.3; while active they run toward 1.05 and 0.6 over
            // 1500 ms, and while idle the targets equal the starts. They share the transition
            // named BackgroundAnimation.
            float targetScale = active ? 1.05F : 1.0F;
            s.u_2 easing = s.z_2.a;
            s.f0_2 pulseScale = s.e_2.d(transition, 1.0F, targetScale, s.e_2.j(s.e_2.m(1500, 0, easing, 2), 4),
                    "PulseScale", composer, 28728, 0);
            float targetAlpha = active ? 0.6F : 0.3F;
            s.f0_2 pulseAlpha = s.e_2.d(transition, 0.3F, targetAlpha, s.e_2.j(s.e_2.m(1500, 0, easing, 2), 4),
                    "PulseAlpha", composer, 28728, 0);
            s0.a2 colorSchemeLocal = p0.y0_2.a;
            long backgroundColor = ((p0.w0_2) composer.k(colorSchemeLocal)).q;
            e1.q_2 rootModifier = androidx.compose.foundation.layout.b_2.d();
            b2.f0_2 rootPolicy = y.n_2.e(e1.b_2.d, false);
            int rootHash = s0.d_2.G(composer);
            a1.f_2 rootLocals = composer.y();
            e1.q_2 rootMaterialized = e1.a_2.c(rootModifier, composer);
            d2.n_2 rootFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(rootFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(rootPolicy, d2.i_2.c(), composer);
            s0.d_2.U(rootLocals, d2.i_2.e(), composer);
            d2.h_2 rootSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), rootHash)) {
                a5.a_2.l(rootHash, composer, rootHash, rootSetHash);
            }
            s0.d_2.U(rootMaterialized, d2.i_2.d(), composer);
            e1.q_2 backgroundModifier = androidx.compose.foundation.layout.b_2.d();
            // The background drawer is rebuilt when scale, alpha, the active flag or the colour
            // changes; variant 1 is emitted first in the root box, before the content column.
            boolean backgroundKeys = composer.f(pulseScale) | composer.g(active) | composer.f(pulseAlpha)
                    | composer.e(backgroundColor);
            Object drawBackground = composer.L();
            if (backgroundKeys || drawBackground == empty) {
                drawBackground = new BadgeShapeDrawer(active, backgroundColor, pulseScale, pulseAlpha, 1);
                composer.d0(drawBackground);
            }
            n0.f_2.d(6, backgroundModifier, (l8.c_2) drawBackground, composer);
            e1.q_2 insetModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.b_2.d(), 0.0F,
                    statusBarPadding.d(), 0.0F, 0.0F, 13);
            // padding 24 surrounds the content column and is reused as the gap above the action
            // row.
            float padding = 24;
            e1.q_2 columnModifier = androidx.compose.foundation.layout.a_2.j(insetModifier, padding);
            e1.g_2 centerHorizontally = e1.b_2.q;
            y.s_2 columnPolicy = y.q_2.a(y.j.a(), centerHorizontally, composer, 54);
            int columnHash = s0.d_2.G(composer);
            a1.f_2 columnLocals = composer.y();
            e1.q_2 columnMaterialized = e1.a_2.c(columnModifier, composer);
            d2.n_2 columnFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(columnFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(columnPolicy, d2.i_2.c(), composer);
            s0.d_2.U(columnLocals, d2.i_2.e(), composer);
            d2.h_2 columnSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), columnHash)) {
                a5.a_2.l(columnHash, composer, columnHash, columnSetHash);
            }
            s0.d_2.U(columnMaterialized, d2.i_2.d(), composer);
            e1.n_2 modifierCompanion = e1.n_2.a;
            e1.q_2 headerModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion);
            // headerSpacing 12 is the gap between header rows, the title row's bottom padding and
            // the logo's end padding.
            float headerSpacing = 12;
            y.s_2 headerPolicy = y.q_2.a(new y.g_2(headerSpacing), e1.b_2.p, composer, 6);
            int headerHash = s0.d_2.G(composer);
            a1.f_2 headerLocals = composer.y();
            e1.q_2 headerMaterialized = e1.a_2.c(headerModifier, composer);
            d2.n_2 headerFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(headerFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(headerPolicy, d2.i_2.c(), composer);
            s0.d_2.U(headerLocals, d2.i_2.e(), composer);
            d2.h_2 headerSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), headerHash)) {
                a5.a_2.l(headerHash, composer, headerHash, headerSetHash);
            }
            s0.d_2.U(headerMaterialized, d2.i_2.d(), composer);
            e1.h_2 centerVertically = e1.b_2.n;
            e1.q_2 titleRowModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0F, 0.0F, 0.0F,
                    headerSpacing, 7);
            y.b_2 arrangementStart = y.j.a;
            y.q0_2 titleRowPolicy = y.p0_2.a(arrangementStart, centerVertically, composer, 48);
            int titleRowHash = s0.d_2.G(composer);
            a1.f_2 titleRowLocals = composer.y();
            e1.q_2 titleRowMaterialized = e1.a_2.c(titleRowModifier, composer);
            d2.n_2 titleRowFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(titleRowFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(titleRowPolicy, d2.i_2.c(), composer);
            s0.d_2.U(titleRowLocals, d2.i_2.e(), composer);
            d2.h_2 titleRowSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), titleRowHash)) {
                a5.a_2.l(titleRowHash, composer, titleRowHash, titleRowSetHash);
            }
            s0.d_2.U(titleRowMaterialized, d2.i_2.d(), composer);
            // ValueMapper(9) creates the logo view and is remembered once.
            Object logoFactory = composer.L();
            if (logoFactory == empty) {
                logoFactory = new ValueMapper(9);
                composer.d0(logoFactory);
            }
            androidx.compose.ui.viewinterop.a_2.b((l8.c_2) logoFactory,
                    androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.b_2.m(modifierCompanion, 40),
                    0.0F, 0.0F, headerSpacing, 0.0F, 11), null, composer, 54);
            m2.i0_2 baseStyle = ((p0.l5_2) composer.k(p0.m5_2.a)).e;
            r2.k_2 normalWeight = r2.k_2.e;
            m2.i0_2 titleStyle = m2.i0_2.a(baseStyle, 0L, 0L, r2.k_2.i, null, n0.c_2.w(1), 0L, null, 16777083);
            p0.g5_2.b("KunBox", null, ((p0.w0_2) composer.k(colorSchemeLocal)).o, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, titleStyle, composer, 6, 0, 65530);
            composer.r();
            e1.q_2 statusRowModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion);
            y.q0_2 statusRowPolicy = y.p0_2.a(y.j.a(), centerVertically, composer, 54);
            int statusRowHash = s0.d_2.G(composer);
            a1.f_2 statusRowLocals = composer.y();
            e1.q_2 statusRowMaterialized = e1.a_2.c(statusRowModifier, composer);
            d2.n_2 statusRowFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(statusRowFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(statusRowPolicy, d2.i_2.c(), composer);
            s0.d_2.U(statusRowLocals, d2.i_2.e(), composer);
            d2.h_2 statusRowSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), statusRowHash)) {
                a5.a_2.l(statusRowHash, composer, statusRowHash, statusRowSetHash);
            }
            s0.d_2.U(statusRowMaterialized, d2.i_2.d(), composer);
            // The state chip shows the state's display name and is highlighted only when
            // Connected.
            ItemRowHelper.InfoChip(n9.l_2.J(connectionStateOf(connectionState).getDisplayNameRes(), composer), null,
                    connectionStateOf(connectionState) == ConnectionState.Connected, null, composer, 0, 10);
            ConnectionState stateForColor = connectionStateOf(connectionState);
            long chipColor;
            // Connected and Error get fixed colours for the routing chip; every other state uses
            // the theme's neutral colour.
            switch (stateForColor) {
                case Connected:
                    chipColor = l1.m0.d(4283215696L);
                    break;
                case Error:
                    chipColor = l1.m0.d(4294198070L);
                    break;
                default:
                    chipColor = app.ui.theme.ThemeColors.neutral();
                    break;
            }
            Object openRouting = composer.L();
            if (openRouting == empty) {
                openRouting = new FlagSetter(showRoutingDialog, 27);
                composer.d0(openRouting);
            }
            // The routing chip opens the routing dialog through FlagSetter(showRoutingDialog, 27),
            // created once.
            ItemRowHelper.RoutingModeChip(routingLabel, chipColor, (l8.a_2) openRouting, composer, 384);
            composer.r();
            String noProfilesText = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_no_profiles_available, composer);
            String noNodesText = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_no_nodes_available, composer);
            e1.q_2 selectorRowModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion);
            e1.h_2 alignTop = e1.b_2.m;
            y.q0_2 selectorRowPolicy = y.p0_2.a(arrangementStart, alignTop, composer, 6);
            int selectorRowHash = s0.d_2.G(composer);
            a1.f_2 selectorRowLocals = composer.y();
            e1.q_2 selectorRowMaterialized = e1.a_2.c(selectorRowModifier, composer);
            d2.n_2 selectorRowFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(selectorRowFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(selectorRowPolicy, d2.i_2.c(), composer);
            s0.d_2.U(selectorRowLocals, d2.i_2.e(), composer);
            d2.h_2 selectorRowSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), selectorRowHash)) {
                a5.a_2.l(selectorRowHash, composer, selectorRowHash, selectorRowSetHash);
            }
            s0.d_2.U(selectorRowMaterialized, d2.i_2.d(), composer);
            // A null profile name shows dashboard_no_profile_selected; the node chip below falls
            // back the same way.
            String profileText = (String) activeProfileName.getValue();
            if (profileText == null) {
                composer.U(-1939211200);
                profileText = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_no_profile_selected, composer);
            } else {
                composer.U(-1939211851);
            }
            composer.s();
            boolean profileKeys = composer.f(profiles) | composer.h(context) | composer.f(noProfilesText);
            Object openProfiles = composer.L();
            if (profileKeys || openProfiles == empty) {
                // PickerOpenAction receives the context, the no-profiles text, the profile list
                // and the dialog flag.
                PickerOpenAction runner = new PickerOpenAction(context, noProfilesText, profiles, showProfileDialog, 1);
                composer.d0(runner);
                openProfiles = runner;
            }
            ItemRowHelper.InfoChip(profileText, null, false, (l8.a_2) openProfiles, composer, 0, 6);
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifierCompanion, 8), composer);
            String nodeText = (String) activeNodeName.getValue();
            if (nodeText == null) {
                composer.U(-1939193507);
                nodeText = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_no_node_selected, composer);
            } else {
                composer.U(-1939194065);
            }
            composer.s();
            boolean nodeKeys = composer.f(nodes) | composer.h(context) | composer.f(noNodesText);
            Object openNodes = composer.L();
            if (nodeKeys || openNodes == empty) {
                PickerOpenAction runner = new PickerOpenAction(context, noNodesText, nodes, showNodeDialog, 2);
                composer.d0(runner);
                openNodes = runner;
            }
            ItemRowHelper.InfoChip(nodeText, null, false, (l8.a_2) openNodes, composer, 0, 6);
            composer.r();
            composer.r();
            e1.i_2 alignCenter = e1.b_2.h;
            e1.q_2 buttonBoxModifier = y.t_2.a(modifierCompanion);
            b2.f0_2 buttonBoxPolicy = y.n_2.e(alignCenter, false);
            int buttonBoxHash = s0.d_2.G(composer);
            a1.f_2 buttonBoxLocals = composer.y();
            e1.q_2 buttonBoxMaterialized = e1.a_2.c(buttonBoxModifier, composer);
            d2.n_2 buttonBoxFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(buttonBoxFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(buttonBoxPolicy, d2.i_2.c(), composer);
            s0.d_2.U(buttonBoxLocals, d2.i_2.e(), composer);
            d2.h_2 buttonBoxSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), buttonBoxHash)) {
                a5.a_2.l(buttonBoxHash, composer, buttonBoxHash, buttonBoxSetHash);
            }
            s0.d_2.U(buttonBoxMaterialized, d2.i_2.d(), composer);
            // Connecting counts as active for the button, as it does for the background pulse.
            boolean connectActive = connectionStateOf(connectionState) == ConnectionState.Connected
                    || connectionStateOf(connectionState) == ConnectionState.Connecting;
            boolean toggleKeys = composer.h(viewModel);
            Object toggleConnection = composer.L();
            if (toggleKeys || toggleConnection == empty) {
                toggleConnection = new DashboardAction(viewModel, 2);
                composer.d0(toggleConnection);
            }
            ItemRowHelper.ConnectButton(connectActive, null, (l8.a_2) toggleConnection, composer, 0);
            composer.r();
            e1.q_2 statsModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion);
            y.s_2 statsPolicy = y.q_2.a(y.j.c, centerHorizontally, composer, 48);
            int statsHash = s0.d_2.G(composer);
            a1.f_2 statsLocals = composer.y();
            e1.q_2 statsMaterialized = e1.a_2.c(statsModifier, composer);
            d2.n_2 statsFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(statsFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(statsPolicy, d2.i_2.c(), composer);
            s0.d_2.U(statsLocals, d2.i_2.e(), composer);
            d2.h_2 statsSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), statsHash)) {
                a5.a_2.l(statsHash, composer, statsHash, statsSetHash);
            }
            s0.d_2.U(statsMaterialized, d2.i_2.d(), composer);
            boolean connected = connectionStateOf(connectionState) == ConnectionState.Connected;
            Long ping = (Long) activeNodePing.getValue();
            boolean showPingProgress = connected && (Boolean) pingTesting.getValue();
            String timeoutText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_timeout, composer);
            String unavailableText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_unavailable, composer);
            String ipv6OnlyText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_ipv6_only, composer);
            // Negative ping values encode timeout (-1), unavailable (-2) and IPv6-only (-3)
            String pingText;
            // Positive pings show as "<n> ms", so 85 gives "85 ms"; zero, null or another negative
            // value gives "-". Without a connection the text is "-" in every case.
            if (connected) {
                if (ping != null && ping > 0L) {
                    pingText = ping + " ms";
                } else if (ping != null && ping.longValue() == -1L) {
                    pingText = timeoutText;
                } else if (ping != null && ping.longValue() == -2L) {
                    pingText = unavailableText;
                } else if (ping != null && ping.longValue() == -3L) {
                    pingText = ipv6OnlyText;
                } else {
                    pingText = "-";
                }
            } else {
                pingText = "-";
            }
            // Speeds are formatted with Formatter.formatFileSize and suffixed with "/s"; without a
            // connection both show "-/s".
            String uploadText = "-/s";
            String downloadText;
            if (connected) {
                String formatted = Formatter.formatFileSize(context,
                        ((ConnectionStats) connectionStats.getValue()).getDownloadSpeed());
                downloadText = formatted.concat("/s");
            } else {
                downloadText = "-/s";
            }
            if (connected) {
                String formatted = Formatter.formatFileSize(context,
                        ((ConnectionStats) connectionStats.getValue()).getUploadSpeed());
                uploadText = formatted.concat("/s");
            }
            l8.a_2 onPingClick;
            // A ping click handler exists only while connected; otherwise null is passed, and
            // showPingProgress is false as well.
            if (connected) {
                composer.U(-1004677314);
                boolean pingKeys = composer.h(viewModel);
                Object pingAction = composer.L();
                if (pingKeys || pingAction == empty) {
                    pingAction = new DashboardAction(viewModel, 0);
                    composer.d0(pingAction);
                }
                onPingClick = (l8.a_2) pingAction;
                composer.s();
            } else {
                composer.U(-1004588065);
                composer.s();
                onPingClick = null;
            }
            // StatsCard receives the download text before the upload text.
            ItemRowHelper.StatsCard(null, downloadText, uploadText, pingText, showPingProgress, onPingClick, composer, 0);
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifierCompanion, padding), composer);
            e1.q_2 actionsModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion);
            y.q0_2 actionsPolicy = y.p0_2.a(y.j.f, alignTop, composer, 6);
            int actionsHash = s0.d_2.G(composer);
            a1.f_2 actionsLocals = composer.y();
            e1.q_2 actionsMaterialized = e1.a_2.c(actionsModifier, composer);
            d2.n_2 actionsFactory = d2.i_2.a();
            composer.Y();
            if (composer.B()) {
                composer.l(actionsFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(actionsPolicy, d2.i_2.c(), composer);
            s0.d_2.U(actionsLocals, d2.i_2.e(), composer);
            d2.h_2 actionsSetHash = d2.i_2.b();
            if (composer.B() || !m8.k_2.a(composer.L(), actionsHash)) {
                a5.a_2.l(actionsHash, composer, actionsHash, actionsSetHash);
            }
            s0.d_2.U(actionsMaterialized, d2.i_2.d(), composer);
            // Update and latency open their confirm dialogs through flags; logs and diagnostics
            // navigate with NavigationAction variants 3 and 4.
            r1.e_2 updateIcon = n0.c_2.t();
            String updateLabel = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_update_subscription, composer);
            Object openUpdate = composer.L();
            if (openUpdate == empty) {
                openUpdate = new FlagSetter(showUpdateDialog, 20);
                composer.d0(openUpdate);
            }
            SectionHeader(updateIcon, updateLabel, (l8.a_2) openUpdate, (Composer) composer, 384);
            r1.e_2 latencyIcon = n9.l_2.p();
            String latencyLabel = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_latency_test, composer);
            Object openLatency = composer.L();
            if (openLatency == empty) {
                openLatency = new FlagSetter(showLatencyDialog, 21);
                composer.d0(openLatency);
            }
            SectionHeader(latencyIcon, latencyLabel, (l8.a_2) openLatency, (Composer) composer, 384);
            r1.e_2 logsIcon = n0.c_2.y();
            String logsLabel = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_logs, composer);
            boolean logsKeys = composer.h(navController);
            Object openLogs = composer.L();
            if (logsKeys || openLogs == empty) {
                openLogs = new NavigationAction(navController, 3);
                composer.d0(openLogs);
            }
            SectionHeader(logsIcon, logsLabel, (l8.a_2) openLogs, (Composer) composer, 0);
            r1.e_2 diagnosticsIcon = v1.c_2.u();
            String diagnosticsLabel = n9.l_2.J(com.brivetia.ralsavo.R.string.dashboard_diagnostics, composer);
            boolean diagnosticsKeys = composer.h(navController);
            Object openDiagnostics = composer.L();
            if (diagnosticsKeys || openDiagnostics == empty) {
                openDiagnostics = new NavigationAction(navController, 4);
                composer.d0(openDiagnostics);
            }
            SectionHeader(diagnosticsIcon, diagnosticsLabel, (l8.a_2) openDiagnostics, (Composer) composer, 0);
            composer.r();
            composer.r();
            composer.r();
            // The overlay drawer (variant 0) is emitted after the column in the root box and is
            // rebuilt on the same inputs as the background.
            e1.q_2 overlayModifier = androidx.compose.foundation.layout.b_2.d();
            boolean overlayKeys = composer.f(pulseScale) | composer.g(active) | composer.f(pulseAlpha)
                    | composer.e(backgroundColor);
            Object drawOverlay = composer.L();
            if (overlayKeys || drawOverlay == empty) {
                drawOverlay = new BadgeShapeDrawer(active, backgroundColor, pulseScale, pulseAlpha, 0);
                composer.d0(drawOverlay);
            }
            n0.f_2.d(6, overlayModifier, (l8.c_2) drawOverlay, composer);
            composer.r();
        }
        s0.f1_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            // ComposeLambda variant 5 holds the controller, both resolved view models and the
            // original flags.
            endRestartGroup.e(new ComposeLambda(navController, viewModel, settingsViewModel1, nodesViewModel1, changed, 5));
        }
    }

    // DNS settings screen: each flag state, while set, shows the edit dialog of one DNS option
    // on top of the scaffold.
    public static final void DnsSettings(i4.a0_2 composeOwner, RuleSetViewModel ruleSetViewModel, s0.o_2 composer, int i) {
        s0.n0_2 composeValue = s0.n0_2.i;
        composer.W(-1598917407);
        RuleSetViewModel ruleSetViewModel2;
        // 0x10 marks the view-model slot as unchanged; an unchanged composeOwner gives 18 under
        // mask 0x13.
        if (((i | (composer.h(composeOwner) ? 4 : 2) | 0x10) & 0x13) == 18 && composer.C()) {
            composer.P();
            ruleSetViewModel2 = ruleSetViewModel;
        } else {
            composer.R();
            if ((i & 1) != 0 && !composer.A()) {
                composer.P();
                ruleSetViewModel2 = ruleSetViewModel;
            } else {
                composer.V(1729797275);
                androidx.lifecycle.b1_2 storeOwner = f4.b_2.a(composer);
                if (storeOwner == null) {
                    m1.n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                e4.b_2 creationExtras = storeOwner instanceof androidx.lifecycle.j
                        ? ((androidx.lifecycle.j) storeOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
                androidx.lifecycle.v0_2 viewModel = o8.a_2.T(m8.v_2.a(RuleSetViewModel.class), storeOwner, null,
                        creationExtras, composer);
                composer.p(false);
                ruleSetViewModel2 = (RuleSetViewModel) viewModel;
            }
            composer.q();
            t.i1_2 scrollState = n0.c_2.L(composer);
            s0.s0_2 settingsState = s0.d_2.w(ruleSetViewModel2.uiState, composer);
            // Eight flags in order: local DNS, remote DNS, fake IP range, DNS strategy, remote
            // strategy, direct strategy, server strategy and DNS cache; each starts false.
            Object remembered1 = composer.L();
            s0.n0_2 composeEmptyValue = s0.l_2.a;
            if (remembered1 == composeEmptyValue) {
                remembered1 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered1);
            }
            s0.s0_2 mutableState = (s0.s0_2) remembered1;
            Object remembered2 = composer.L();
            if (remembered2 == composeEmptyValue) {
                remembered2 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered2);
            }
            s0.s0_2 mutableState2 = (s0.s0_2) remembered2;
            Object remembered3 = composer.L();
            if (remembered3 == composeEmptyValue) {
                remembered3 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered3);
            }
            s0.s0_2 mutableState3 = (s0.s0_2) remembered3;
            Object remembered4 = composer.L();
            if (remembered4 == composeEmptyValue) {
                remembered4 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered4);
            }
            s0.s0_2 mutableState4 = (s0.s0_2) remembered4;
            Object remembered5 = composer.L();
            if (remembered5 == composeEmptyValue) {
                remembered5 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered5);
            }
            s0.s0_2 mutableState5 = (s0.s0_2) remembered5;
            Object remembered6 = composer.L();
            if (remembered6 == composeEmptyValue) {
                remembered6 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered6);
            }
            s0.s0_2 mutableState6 = (s0.s0_2) remembered6;
            Object remembered7 = composer.L();
            if (remembered7 == composeEmptyValue) {
                remembered7 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered7);
            }
            s0.s0_2 mutableState7 = (s0.s0_2) remembered7;
            Object remembered8 = composer.L();
            if (remembered8 == composeEmptyValue) {
                remembered8 = s0.d_2.M(Boolean.FALSE, composeValue);
                composer.d0(remembered8);
            }
            s0.s0_2 mutableState9 = (s0.s0_2) remembered8;
            // The three text options open InputDialog with the current value; the confirm handler
            // receives the flag, and the dismiss callback is created once from it.
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                composer.U(2134676559);
                String title = n9.l_2.J(R.string.settings_local_dns, composer);
                String value = ((AppSettings) settingsState.getValue()).getLocalDns();
                boolean changed = composer.h(ruleSetViewModel2);
                Object confirm = composer.L();
                if (changed || confirm == composeEmptyValue) {
                    // The handlers are rebuilt only when the view model changes; variants 7 to 14
                    // serve the eight options in order.
                    confirm = new ViewModelActionHandler(ruleSetViewModel2, mutableState, 7);
                    composer.d0(confirm);
                }
                l8.c_2 composeFunction1 = (l8.c_2) confirm;
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new FlagSetter(mutableState, 28);
                    composer.d0(dismiss);
                }
                ItemRowHelper.InputDialog(title, value, null, null, false, 0, 0, composeFunction1, (l8.a_2) dismiss, composer, 100663296, 124);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState2.getValue()).booleanValue()) {
                composer.U(2135042762);
                String title = n9.l_2.J(R.string.settings_remote_dns, composer);
                String value = ((AppSettings) settingsState.getValue()).getRemoteDns();
                boolean changed = composer.h(ruleSetViewModel2);
                Object confirm = composer.L();
                if (changed || confirm == composeEmptyValue) {
                    confirm = new ViewModelActionHandler(ruleSetViewModel2, mutableState2, 8);
                    composer.d0(confirm);
                }
                l8.c_2 composeFunction12 = (l8.c_2) confirm;
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new FlagSetter(mutableState2, 29);
                    composer.d0(dismiss);
                }
                ItemRowHelper.InputDialog(title, value, null, null, false, 0, 0, composeFunction12, (l8.a_2) dismiss, composer, 100663296, 124);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState3.getValue()).booleanValue()) {
                composer.U(2135410949);
                String title = n9.l_2.J(R.string.dns_settings_fake_ip_range, composer);
                String value = ((AppSettings) settingsState.getValue()).getFakeIpRange();
                boolean changed = composer.h(ruleSetViewModel2);
                Object confirm = composer.L();
                if (changed || confirm == composeEmptyValue) {
                    confirm = new ViewModelActionHandler(ruleSetViewModel2, mutableState3, 9);
                    composer.d0(confirm);
                }
                l8.c_2 composeFunction13 = (l8.c_2) confirm;
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new BooleanStateSetter(mutableState3, 0);
                    composer.d0(dismiss);
                }
                ItemRowHelper.InputDialog(title, value, null, null, false, 0, 0, composeFunction13, (l8.a_2) dismiss, composer, 100663296, 124);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState4.getValue()).booleanValue()) {
                composer.U(2135792125);
                composer.U(1038728746);
                // Strategy dialogs list every DnsStrategy label in entry order and mark the
                // current one; -1 becomes 0.
                Iterable values = DnsStrategy.getEntries();
                ArrayList arrayList = new ArrayList<>(y7.l_2.T(values, 10));
                for (DnsStrategy strategy : (Iterable<DnsStrategy>) values) {
                    arrayList.add(n9.l_2.J(strategy.getDisplayNameRes(), composer));
                }
                composer.p(false);
                String title = n9.l_2.J(R.string.dns_settings_strategy, composer);
                e8.a_2 entries = (e8.a_2) DnsStrategy.getEntries();
                int indexOf = ((e8.b_2) entries).indexOf(((AppSettings) settingsState.getValue()).getDnsStrategy());
                if (indexOf < 0) {
                    indexOf = 0;
                }
                boolean changed = composer.h(ruleSetViewModel2);
                Object select = composer.L();
                if (changed || select == composeEmptyValue) {
                    select = new ViewModelActionHandler(ruleSetViewModel2, mutableState4, 10);
                    composer.d0(select);
                }
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new BooleanStateSetter(mutableState4, 1);
                    composer.d0(dismiss);
                }
                ItemRowHelper.SingleSelectDialog(title, arrayList, indexOf, (l8.c_2) select, (l8.a_2) dismiss, composer, 196608, 8);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState5.getValue()).booleanValue()) {
                composer.U(2136372414);
                composer.U(1038747434);
                Iterable values2 = DnsStrategy.getEntries();
                ArrayList arrayList2 = new ArrayList<>(y7.l_2.T(values2, 10));
                for (DnsStrategy strategy : (Iterable<DnsStrategy>) values2) {
                    arrayList2.add(n9.l_2.J(strategy.getDisplayNameRes(), composer));
                }
                composer.p(false);
                String title = n9.l_2.J(R.string.dns_settings_remote_strategy, composer);
                e8.a_2 entries2 = (e8.a_2) DnsStrategy.getEntries();
                int indexOf2 = ((e8.b_2) entries2).indexOf(((AppSettings) settingsState.getValue()).getRemoteDnsStrategy());
                if (indexOf2 < 0) {
                    indexOf2 = 0;
                }
                boolean changed = composer.h(ruleSetViewModel2);
                Object select = composer.L();
                if (changed || select == composeEmptyValue) {
                    select = new ViewModelActionHandler(ruleSetViewModel2, mutableState5, 11);
                    composer.d0(select);
                }
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new BooleanStateSetter(mutableState5, 2);
                    composer.d0(dismiss);
                }
                ItemRowHelper.SingleSelectDialog(title, arrayList2, indexOf2, (l8.c_2) select, (l8.a_2) dismiss, composer, 196608, 8);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState6.getValue()).booleanValue()) {
                composer.U(2136982494);
                composer.U(1038767114);
                Iterable values3 = DnsStrategy.getEntries();
                ArrayList arrayList3 = new ArrayList<>(y7.l_2.T(values3, 10));
                for (DnsStrategy strategy : (Iterable<DnsStrategy>) values3) {
                    arrayList3.add(n9.l_2.J(strategy.getDisplayNameRes(), composer));
                }
                composer.p(false);
                String title = n9.l_2.J(R.string.dns_settings_direct_strategy, composer);
                e8.a_2 entries3 = (e8.a_2) DnsStrategy.getEntries();
                int indexOf3 = ((e8.b_2) entries3).indexOf(((AppSettings) settingsState.getValue()).getDirectDnsStrategy());
                if (indexOf3 < 0) {
                    indexOf3 = 0;
                }
                boolean changed = composer.h(ruleSetViewModel2);
                Object select = composer.L();
                if (changed || select == composeEmptyValue) {
                    select = new ViewModelActionHandler(ruleSetViewModel2, mutableState6, 12);
                    composer.d0(select);
                }
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new BooleanStateSetter(mutableState6, 8);
                    composer.d0(dismiss);
                }
                ItemRowHelper.SingleSelectDialog(title, arrayList3, indexOf3, (l8.c_2) select, (l8.a_2) dismiss, composer, 196608, 8);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState7.getValue()).booleanValue()) {
                composer.U(2137592822);
                composer.U(1038786794);
                Iterable values4 = DnsStrategy.getEntries();
                ArrayList arrayList4 = new ArrayList<>(y7.l_2.T(values4, 10));
                for (DnsStrategy strategy : (Iterable<DnsStrategy>) values4) {
                    arrayList4.add(n9.l_2.J(strategy.getDisplayNameRes(), composer));
                }
                composer.p(false);
                String title = n9.l_2.J(R.string.dns_settings_server_strategy, composer);
                e8.a_2 entries4 = (e8.a_2) DnsStrategy.getEntries();
                // Here the -1 to 0 step is done inline at the call, with the same result as the
                // other strategy dialogs.
                int indexOf4 = ((e8.b_2) entries4).indexOf(((AppSettings) settingsState.getValue()).getServerStrategy());
                boolean changed = composer.h(ruleSetViewModel2);
                Object select = composer.L();
                if (changed || select == composeEmptyValue) {
                    select = new ViewModelActionHandler(ruleSetViewModel2, mutableState7, 13);
                    composer.d0(select);
                }
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new BooleanStateSetter(mutableState7, 12);
                    composer.d0(dismiss);
                }
                ItemRowHelper.SingleSelectDialog(title, arrayList4, indexOf4 >= 0 ? indexOf4 : 0, (l8.c_2) select, (l8.a_2) dismiss, composer, 196608, 8);
            } else {
                composer.U(2131981729);
            }
            composer.p(false);
            if (((Boolean) mutableState9.getValue()).booleanValue()) {
                composer.U(2138201290);
                List options = n0.c_2.F(new String[]{n9.l_2.J(R.string.common_enabled, composer), n9.l_2.J(R.string.common_disabled, composer)});
                // Option 0 is "enabled", option 1 is "disabled".
                int selectedIndex = !((AppSettings) settingsState.getValue()).getDnsCacheEnabled() ? 1 : 0;
                String title = n9.l_2.J(R.string.dns_settings_cache, composer);
                boolean changed = composer.h(ruleSetViewModel2);
                Object select = composer.L();
                if (changed || select == composeEmptyValue) {
                    select = new ViewModelActionHandler(ruleSetViewModel2, mutableState9, 14);
                    composer.d0(select);
                }
                l8.c_2 composeFunction14 = (l8.c_2) select;
                Object dismiss = composer.L();
                if (dismiss == composeEmptyValue) {
                    dismiss = new BooleanStateSetter(mutableState9, 13);
                    composer.d0(dismiss);
                }
                ItemRowHelper.SingleSelectDialog(title, options, selectedIndex, composeFunction14, (l8.a_2) dismiss, composer, 196608, 8);
                composer.p(false);
            } else {
                composer.U(2131981729);
                composer.p(false);
            }
            y.y_2 windowInsets = new y.y_2();
            long background = ((p0.w0_2) composer.k(p0.y0_2.a)).n;
            // The body receives the scroll state, the settings, the view model and all eight
            // flags; the top bar is ComposableContent variant 8.
            p0.c4_2.a(null, a1.h_2.b(17412509, new ComposableContent(composeOwner, 8, (byte) 0), composer), null, null, null, 0, background, 0L, windowInsets,
                    a1.h_2.b(-1385847566, new app.ui.rules.ScreenContent(scrollState, settingsState, mutableState, mutableState2, ruleSetViewModel2, mutableState3,
                            mutableState4, mutableState5, mutableState6, mutableState7, mutableState9), composer), composer, 805306416, 189);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ToolbarActionsLambda(composeOwner, ruleSetViewModel2, i, 2);
        }
    }

    /**
     * Dialog that creates or edits a custom rule: the value text, outbound mode and outbound value
     * live in saveable state; flags open the mode picker, node picker, option picker and a delete
     * confirmation. The confirm content builds the result for onSave, and the body receives
     * onDelete and the confirmation flag.
     */
    public static final void RuleEditorForm(CustomRule customRule, List nodes, List filteredNodes, List profiles,
            l8.a_2 onDismiss, l8.c_2 onSave, l8.a_2 actionCallback, s0.o_2 composer, int changed, int defaults) {
        s0.n0_2 policy = s0.n0_2.i;
        composer.W(-1497545709);
        int ruleDefault = defaults & 1;
        int flags;
        CustomRule currentRule;
        if (ruleDefault != 0) {
            flags = changed | 6;
            currentRule = customRule;
        } else {
            currentRule = customRule;
            flags = changed | (composer.f(customRule) ? 4 : 2);
        }
        // onDismiss's slot (8192 and 16384) is never checked here; callers pass 24576 to set both
        // its bits.
        int argFlags = flags | (composer.h(nodes) ? 32 : 16) | (composer.h(filteredNodes) ? 256 : 128)
                | (composer.h(profiles) ? 2048 : 1024) | (composer.h(onSave) ? 131072 : 65536);
        // Bit 64 of defaults marks onDelete as defaulted: its slot is set as given (0x180000) and
        // onDelete becomes null below. The add form passes 65, defaulting both the rule and
        // onDelete.
        int deleteDefault = defaults & 0x40;
        l8.a_2 onDelete;
        int dirty;
        if (deleteDefault != 0) {
            dirty = argFlags | 0x180000;
            onDelete = actionCallback;
        } else {
            onDelete = actionCallback;
            dirty = argFlags | (composer.h(actionCallback) ? 1048576 : 524288);
        }
        // Skip recomposition when none of the inputs changed
        if ((0x92493 & dirty) == 599186 && composer.C()) {
            composer.P();
        } else {
            if (ruleDefault != 0) {
                currentRule = null;
            }
            if (deleteDefault != 0) {
                onDelete = null;
            }
            Object[] valueKeys = {currentRule != null ? currentRule.getValue() : null};
            // ruleBits == 4 means the rule slot reported a change; that single test rebuilds all
            // three field initializers, so opening another rule restarts them.
            int ruleBits = dirty & 0xe;
            int ruleChanged = ruleBits == 4 ? 1 : 0;
            Object valueInit = composer.L();
            s0.n0_2 empty = s0.l_2.a;
            if (ruleChanged != 0 || valueInit == empty) {
                valueInit = new RuleFieldSupplier(currentRule, 6);
                composer.d0(valueInit);
            }
            s0.s0_2 valueState = (s0.s0_2) o8.a_2.L(valueKeys, null, (l8.a_2) valueInit, composer, 0, 6);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // The outbound state has two keys, the mode and the outbound, so a change to either
            // gives it a new key.
            Object[] outboundKeys = {currentRule != null ? currentRule.getOutboundMode() : null,
                    currentRule != null ? currentRule.getOutbound() : null};
            int outboundChanged = ruleBits == 4 ? 1 : 0;
            Object outboundInit = composer.L();
            if (outboundChanged != 0 || outboundInit == empty) {
                outboundInit = new RuleFieldSupplier(currentRule, 4);
                composer.d0(outboundInit);
            }
            s0.s0_2 outboundModeState = (s0.s0_2) o8.a_2.L(outboundKeys, null, (l8.a_2) outboundInit, composer, 0, 6);
            Object[] outboundValueKeys = {currentRule != null ? currentRule.getOutboundValue() : null};
            int outboundValueChanged = ruleBits == 4 ? 1 : 0;
            Object outboundValueInit = composer.L();
            if (outboundValueChanged != 0 || outboundValueInit == empty) {
                outboundValueInit = new RuleFieldSupplier(currentRule, 5);
                composer.d0(outboundValueInit);
            }
            s0.s0_2 outboundValueState = (s0.s0_2) o8.a_2.L(outboundValueKeys, null, (l8.a_2) outboundValueInit,
                    composer, 0, 6);
            Object modePickerValue = composer.L();
            if (modePickerValue == empty) {
                modePickerValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(modePickerValue);
            }
            s0.s0_2 showModePicker = (s0.s0_2) modePickerValue;
            Object optionPickerValue = composer.L();
            if (optionPickerValue == empty) {
                optionPickerValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(optionPickerValue);
            }
            s0.s0_2 showOptionPicker = (s0.s0_2) optionPickerValue;
            Object nodePickerValue = composer.L();
            if (nodePickerValue == empty) {
                nodePickerValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(nodePickerValue);
            }
            s0.s0_2 showNodePicker = (s0.s0_2) nodePickerValue;
            Object deleteConfirmValue = composer.L();
            if (deleteConfirmValue == empty) {
                deleteConfirmValue = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(deleteConfirmValue);
            }
            s0.s0_2 showDeleteConfirm = (s0.s0_2) deleteConfirmValue;
            Object optionTitleValue = composer.L();
            if (optionTitleValue == empty) {
                optionTitleValue = s0.d_2.M("", policy);
                composer.d0(optionTitleValue);
            }
            s0.s0_2 optionTitle = (s0.s0_2) optionTitleValue;
            Object optionItemsValue = composer.L();
            if (optionItemsValue == empty) {
                optionItemsValue = s0.d_2.M(y7.r_2.d, policy);
                composer.d0(optionItemsValue);
            }
            s0.s0_2 optionItems = (s0.s0_2) optionItemsValue;
            // pickerNodes is filteredNodes when given, otherwise nodes.
            List pickerNodes = filteredNodes == null ? nodes : filteredNodes;
            if ((Boolean) showModePicker.getValue()) {
                composer.U(-1555416806);
                composer.U(-327269188);
                // Every RuleSetOutboundMode, DIRECT included, is offered; the current mode's index
                // is passed as found.
                Iterable entries = RuleSetOutboundMode.getEntries();
                ArrayList modeNames = new ArrayList<>(y7.l_2.T(entries, 10));
                for (RuleSetOutboundMode mode : (Iterable<RuleSetOutboundMode>) entries) {
                    modeNames.add(n9.l_2.J(mode.getDisplayNameRes(), composer));
                }
                composer.p(false);
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.common_outbound, composer);
                e8.a_2 modes = (e8.a_2) RuleSetOutboundMode.getEntries();
                RuleSetOutboundMode selectedMode = (RuleSetOutboundMode) outboundModeState.getValue();
                int selectedIndex = ((e8.b_2) modes).indexOf(selectedMode);
                boolean keysChanged = composer.f(outboundModeState) | ruleBits == 4 | composer.f(outboundValueState)
                        | composer.h(context) | composer.h(profiles);
                Object onSelect = composer.L();
                if (keysChanged || onSelect == empty) {
                    // RuleEditorLambda captures the rule, context, profiles and all outbound and
                    // picker states; it is rebuilt when those checks or the rule slot report a
                    // change.
                    onSelect = new RuleEditorLambda(currentRule, context, profiles, outboundModeState,
                            outboundValueState, showModePicker, showNodePicker, optionTitle, optionItems,
                            showOptionPicker);
                    composer.d0(onSelect);
                }
                Object onClose = composer.L();
                if (onClose == empty) {
                    onClose = new BooleanStateSetter(showModePicker, 15);
                    composer.d0(onClose);
                }
                ItemRowHelper.renderDropdown(title, modeNames, selectedIndex, (l8.c_2) onSelect, (l8.a_2) onClose,
                        composer, 196608, 8);
            } else {
                composer.U(-1569831217);
            }
            composer.p(false);
            if ((Boolean) showNodePicker.getValue()) {
                composer.U(-1553933053);
                // The stored value is resolved with findNodeUi against nodes, then shown in
                // "profile::name" form when found; pickerNodes lists the choices.
                NodeUi node = findNodeUi((String) outboundValueState.getValue(), nodes);
                String selected = node != null ? node.getSourceProfileId() + "::" + node.getName()
                        : (String) outboundValueState.getValue();
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.rulesets_select_node, composer);
                boolean valueChanged = composer.f(outboundValueState);
                Object onSelect = composer.L();
                if (valueChanged || onSelect == empty) {
                    onSelect = new StateSetter(outboundValueState, 18);
                    composer.d0(onSelect);
                }
                Object onClose = composer.L();
                if (onClose == empty) {
                    onClose = new BooleanStateSetter(showNodePicker, 17);
                    composer.d0(onClose);
                }
                // dirty >> 6 & 0x70 moves profiles' bits (1024 or 2048) into the picker's second
                // slot (16 or 32).
                ItemRowHelper.renderNodePicker(title, profiles, pickerNodes, selected, (l8.c_2) onSelect,
                        (l8.a_2) onClose, composer, dirty >> 6 & 0x70 | 0x30000);
            } else {
                composer.U(-1569831217);
            }
            composer.p(false);
            if ((Boolean) showOptionPicker.getValue()) {
                composer.U(-1553436681);
                NodeUi node = findNodeUi((String) outboundValueState.getValue(), nodes);
                String selected = node != null ? node.getSourceProfileId() + "::" + node.getName()
                        : (String) outboundValueState.getValue();
                String title = (String) optionTitle.getValue();
                Iterable items = (List) optionItems.getValue();
                ArrayList labels = new ArrayList<>(y7.l_2.T(items, 10));
                for (x7.f_2 item : (Iterable<x7.f_2>) items) {
                    labels.add((String) item.d);
                }
                Iterator iterator = ((List) optionItems.getValue()).iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (m8.k_2.a(((x7.f_2) iterator.next()).e, selected)) {
                        break;
                    }
                    index++;
                }
                int selectedIndex = index < 0 ? 0 : index;
                boolean valueChanged = composer.f(outboundValueState);
                Object onSelect = composer.L();
                if (valueChanged || onSelect == empty) {
                    onSelect = new FilterSelectionHandler(optionItems, outboundValueState, showOptionPicker, 4);
                    composer.d0(onSelect);
                }
                Object onClose = composer.L();
                if (onClose == empty) {
                    onClose = new BooleanStateSetter(showOptionPicker, 18);
                    composer.d0(onClose);
                }
                ItemRowHelper.renderDropdown(title, labels, selectedIndex, (l8.c_2) onSelect, (l8.a_2) onClose,
                        composer, 196608, 8);
            } else {
                composer.U(-1569831217);
            }
            composer.p(false);
            if ((Boolean) showDeleteConfirm.getValue()) {
                composer.U(-1552845108);
                // The delete prompt names the rule by its own name when that passes the check;
                // otherwise by firstLineLabel of the value text.
                String name;
                if (currentRule != null) {
                    name = currentRule.getName();
                    if (name != null) {
                        if (u8.j.h0(name)) {
                            name = null;
                        }
                        if (name == null) {
                            name = firstLineLabel((String) valueState.getValue());
                        }
                    } else {
                        name = firstLineLabel((String) valueState.getValue());
                    }
                } else {
                    name = firstLineLabel((String) valueState.getValue());
                }
                String title = n9.l_2.J(com.brivetia.ralsavo.R.string.domain_rules_delete_title, composer);
                String message = n9.l_2.K(com.brivetia.ralsavo.R.string.domain_rules_delete_confirm, new Object[]{name},
                        composer);
                String confirmText = n9.l_2.J(com.brivetia.ralsavo.R.string.common_delete, composer);
                // deleteChanged reads onDelete's slot from dirty: (dirty & 0x380000) == 1048576
                // means that slot reported a change (4 times 262144).
                boolean deleteChanged = (dirty & 0x380000) == 1048576;
                Object onConfirm = composer.L();
                if (deleteChanged || onConfirm == empty) {
                    onConfirm = new ResetAndInvokeAction(onDelete, showDeleteConfirm, 9);
                    composer.d0(onConfirm);
                }
                Object onClose = composer.L();
                if (onClose == empty) {
                    onClose = new BooleanStateSetter(showDeleteConfirm, 14);
                    composer.d0(onClose);
                }
                ItemRowHelper.renderConfirmDialog(title, message, confirmText, (l8.a_2) onConfirm, (l8.a_2) onClose,
                        composer, 196608);
                composer.p(false);
            } else {
                composer.U(-1569831217);
                composer.p(false);
            }
            long containerColor = ((p0.w0_2) composer.k(p0.y0_2.a)).p;
            // The confirm content receives the value, mode and outbound states, the rule and
            // onSave; the dismiss button runs onDismiss; the title piece is built from the rule.
            a1.c_2 confirmButton = a1.h_2.b(-839536437,
                    new ScreenLambda(valueState, outboundModeState, outboundValueState, currentRule, onSave, 10),
                    composer);
            a1.c_2 dismissButton = a1.h_2.b(1730822537, new ScreenContentLambda(onDismiss, 7, (byte) 0), composer);
            a1.c_2 titleContent = a1.h_2.b(6214215, new RuleEditTitle(currentRule, 1), composer);
            RuleSetEditorContent bodyContent = new RuleSetEditorContent(valueState, profiles, outboundModeState,
                    context, onDelete, showModePicker, outboundValueState, nodes, showNodePicker, optionTitle,
                    optionItems, showOptionPicker, showDeleteConfirm);
            p0.w3_2.a(onDismiss, confirmButton, null, dismissButton, titleContent,
                    a1.h_2.b(-856089946, bodyContent, composer), null, containerColor, 0L, 0L, 0L, 0.0F, null,
                    composer, 1772598, 16020);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            // ContentLambda holds currentRule and onDelete as set here, with the original changed
            // and defaults, so defaulted bits null them again on a rerun.
            scope.d = new ContentLambda(currentRule, nodes, filteredNodes, profiles, onDismiss, onSave, onDelete,
                    changed, defaults);
        }
    }

    /**
     * Builds a short label from rule text: the text is split at newlines, carriage returns, commas
     * and semicolons, each piece goes through ComposeNodeLinker.addLine into lines, and the first
     * non-empty entry is picked; with none, the whole text is used. The pick then goes through
     * u8.j.C0 and u8.j.B0 with 120.
     */
    public static final String firstLineLabel(String text) {
        String[] separators = {"\n", "\r", ",", ";"};
        int index = 0;
        Iterable parts = u8.j.s0(text, separators, 0, 6);
        ArrayList lines = new ArrayList<>(y7.l_2.T(parts, 10));
        for (String part : (Iterable<String>) parts) {
            ComposeNodeLinker.addLine(part, lines);
        }
        int size = lines.size();
        // For lines ["", "a.com"], index 0 is skipped for length 0 and "a.com" is picked; an empty
        // lines list leaves found null.
        Object found;
        // First non-empty line
        do {
            if (index >= size) {
                found = null;
                break;
            }
            found = lines.get(index);
            index++;
        } while (((String) found).length() <= 0);
        String first = (String) found;
        return u8.j.B0(120, u8.j.C0(first == null ? u8.j.C0(text).toString() : first).toString());
    }

    // Resolves "profileId::name" keys first, then falls back to matching the id, then the name
    public static final NodeUi findNodeUi(String key, List nodes) {
        Object found = null;
        if (key != null && !u8.j.h0(key)) {
            List parts = u8.j.s0(key, new String[]{"::"}, 2, 2);
            // A two-part key has no fallback: "p1::Tokyo" returns null when profile p1 has no node
            // named Tokyo, even if another profile does.
            if (parts.size() == 2) {
                String profileId = (String) parts.get(0);
                String name = (String) parts.get(1);
                Iterator iterator = nodes.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    NodeUi node = (NodeUi) candidate;
                    if (m8.k_2.a(node.getSourceProfileId(), profileId) && m8.k_2.a(node.getName(), name)) {
                        found = candidate;
                        break;
                    }
                }
                return (NodeUi) found;
            }
            // The id pass covers the whole list before any name is compared, so an id match wins
            // over an earlier node with that name.
            Iterator iterator = nodes.iterator();
            Object byId;
            do {
                if (!iterator.hasNext()) {
                    byId = null;
                    break;
                }
                byId = iterator.next();
            } while (!m8.k_2.a(((NodeUi) byId).getId(), key));
            NodeUi node = (NodeUi) byId;
            if (node == null) {
                Iterator byNameIterator = nodes.iterator();
                while (byNameIterator.hasNext()) {
                    Object candidate = byNameIterator.next();
                    if (m8.k_2.a(((NodeUi) candidate).getName(), key)) {
                        found = candidate;
                        break;
                    }
                }
                return (NodeUi) found;
            }
            return node;
        }
        return null;
    }

    /**
     * A rule row hosted by ItemRowHelper.renderDialogHost; RuleSummaryContent variant 2 gets
     * onClick, the rule and location.
     */
    public static final void RuleSummary(CustomRule rule, String location, l8.a_2 onClick, s0.o_2 composer,
            int changed) {
        composer.W(645877755);
        // Three slots unchanged gives 2|16|128 = 146 under mask 0x93, and only then may the body
        // be skipped.
        if ((((composer.f(rule) ? 4 : 2) | changed | (composer.f(location) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128)) & 0x93) == 146 && composer.C()) {
            composer.P();
        } else {
            ItemRowHelper.renderDialogHost(null, null,
                    a1.h_2.b(803557127, new RuleSummaryContent(onClick, rule, location, 2), composer), composer, 384,
                    3);
        }
        s0.f1_2 scope = composer.u();
        if (scope != null) {
            // ScreenLambda2 variant 7 holds the rule, location, click callback and original flags.
            scope.d = new ScreenLambda2(rule, location, onClick, changed, 7);
        }
    }
}
