/*
 * Builds three Compose settings sections from a single Function3 whose branch is fixed by
 * switchId: a save button for a rule set (0), the routing settings list (1), and the app settings
 * list with theme, style, language, auto-update and startup rows (2). Each constructor fills seven
 * untyped capture slots and a switchId, and invoke casts the slots back to the types that branch
 * expects. Every branch follows the same steps: check whether the group must run, read the current
 * AppSettings through a ValueHolder, look up strings by resource id, remember click handlers in
 * the composer, then emit the rows.
 */
package unnamed;

import android.content.Context;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.repository.ConfigRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsSectionsLambda implements Function3 {
    /**
     * Seven capture slots shared by all branches. The type stored in each depends on switchId, so
     * a slot's cast in invoke must match the constructor that filled it. For example,
     * secondCapture holds a Context for branch 0, a MutableState for branch 1 and a ValueHolder
     * for branch 2.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;
    public final Object sixthCapture;
    public final Object seventhCapture;
    /**
     * Set by the constructor to 0, 1 or 2 and never changed afterwards. invoke switches on it, and
     * any value other than 0 or 1 takes the default branch.
     */
    public final int switchId;

    /**
     * Branch 0 constructor. The parameter order differs from the slot numbering: the sixth
     * argument, a String, goes to fourthCapture, and the repository and scope in the fourth and
     * fifth positions go to fifthCapture and sixthCapture.
     */
    public SettingsSectionsLambda(StringStateHolder firstCapture, Context secondCapture, String thirdCapture,
            ConfigRepository fifthCapture, CoroutineScope sixthCapture, String fourthCapture,
            ComposeBox seventhCapture) {
        this.switchId = 0;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fifthCapture = fifthCapture;
        this.sixthCapture = sixthCapture;
        this.fourthCapture = fourthCapture;
        this.seventhCapture = seventhCapture;
    }

    /**
     * Called with three arguments; every branch casts the second to Composer and the third to an
     * Integer bit mask. It always returns Unit.INSTANCE, whether the branch emitted its content or
     * skipped it.
     */
    @Override
    public final Object invoke(Object dependencyName, Object composer, Object $changed) {
        int switchId = this.switchId;
        // Sentinel object compared by identity against rememberedValue(). A match means nothing
        // has been stored in that slot yet, so the branch creates the click handler and stores it
        // with updateRememberedValue.
        Counter appLogger = DispatcherHolder.defaultDispatcher;
        Object fifth = this.fifthCapture;
        Object fourth = this.fourthCapture;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        Object seventh = this.seventhCapture;
        Object first = this.firstCapture;
        Object sixth = this.sixthCapture;
        // All seven slots are loaded above once. Each case then casts only the slots its
        // constructor filled, in that branch's own meaning.
        switch (switchId) {
            case 0: {
                StringStateHolder stringStateHolder = (StringStateHolder) first;
                Context context = (Context) second;
                String firstText = (String) third;
                ConfigRepository repository = (ConfigRepository) fifth;
                CoroutineScope scope = (CoroutineScope) sixth;
                String secondText = (String) fourth;
                ComposeBox composeBox = (ComposeBox) seventh;
                Composer composer2 = (Composer) composer;
                int dirty = (Integer) $changed;
                // The group runs only when shouldExecute allows it, based on the lowest bit of
                // dirty and on whether bits 0 and 4 together read exactly 16. For dirty = 16 it
                // receives 0 and false; for dirty = 17 it receives 1 and true. Otherwise
                // skipToGroupEnd keeps the earlier output.
                if (composer2.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
                    // The button is enabled only while neither savingState nor loadingState holds
                    // true. If either one is true, enabled is false.
                    boolean enabled = !(Boolean) stringStateHolder.savingState.getValue()
                            && !(Boolean) stringStateHolder.loadingState.getValue();
                    // The non-short-circuit | makes every changed/changedInstance call run on each
                    // pass, so the composer sees the same sequence of comparisons whichever input
                    // differs. changed becomes true if any of the seven captures differs from the
                    // value recorded last time.
                    boolean changed = composer2.changedInstance(stringStateHolder) | composer2.changedInstance(context)
                            | composer2.changed(firstText) | composer2.changedInstance(repository)
                            | composer2.changedInstance(scope) | composer2.changed(secondText)
                            | composer2.changedInstance(composeBox);
                    Object onClick = composer2.rememberedValue();
                    // The save handler is rebuilt when any capture changed or nothing has been
                    // remembered yet, so it always holds the current context, repository, scope
                    // and texts. Otherwise the stored instance is reused.
                    if (changed || onClick == appLogger) {
                        onClick = new RuleSetSaveAction(stringStateHolder, context, firstText, repository, scope,
                                secondText, composeBox);
                        composer2.updateRememberedValue(onClick);
                    }
                    // Emits the button with the remembered handler and the enabled flag.
                    // ChartDataFactory.buttonContent supplies its content, and the trailing
                    // integers are passed to IconButton as they are.
                    AlignmentValues.IconButton((Function0) onClick, null, enabled, null, null,
                            ChartDataFactory.buttonContent, composer2, 1572864, 58);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Branch 1: the first slot holds the settings source. The other six hold one
                // MutableState per row, in the order routing mode, default rule, latency method,
                // latency URL, mirror, timeout.
                ValueHolder settings = (ValueHolder) first;
                MutableState routingModeState = (MutableState) second;
                MutableState defaultRuleState = (MutableState) third;
                MutableState latencyMethodState = (MutableState) fourth;
                MutableState latencyUrlState = (MutableState) fifth;
                MutableState mirrorState = (MutableState) sixth;
                MutableState timeoutState = (MutableState) seventh;
                Composer composer4 = (Composer) composer;
                int dirty = (Integer) $changed;
                if (composer4.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
                    // Each row's title comes from a fixed string resource. Its value comes from
                    // the label resource of the matching enum in the current AppSettings, so the
                    // shown value follows whatever settings.getValue() returns on this pass.
                    String routingModeTitle = NodeTraversal.stringResource(R.string.routing_settings_mode, composer4);
                    String routingModeValue = NodeTraversal.stringResource(
                            ((AppSettings) settings.getValue()).getRoutingMode().getLabelResId(), composer4);
                    Object routingModeClick = composer4.rememberedValue();
                    // Row handlers are guarded only by the sentinel check, so each
                    // BooleanStateAction is built once, on the first pass, and reused afterwards.
                    // Remembered slots are read in call order, so adding, removing or reordering
                    // rows changes which stored handler each row reads. The integer tag, 1 to 6,
                    // is different for each row.
                    if (routingModeClick == appLogger) {
                        routingModeClick = new BooleanStateAction(routingModeState, 1);
                        composer4.updateRememberedValue(routingModeClick);
                    }
                    NullArgumentError.SettingItem(routingModeTitle, null, null, routingModeValue, false,
                            (Function0) routingModeClick, null, composer4, 196608, 86);
                    String defaultRuleTitle = NodeTraversal.stringResource(R.string.routing_settings_default_rule,
                            composer4);
                    String defaultRuleValue = NodeTraversal.stringResource(
                            ((AppSettings) settings.getValue()).getDefaultRule().getLabelResId(), composer4);
                    Object defaultRuleClick = composer4.rememberedValue();
                    if (defaultRuleClick == appLogger) {
                        defaultRuleClick = new BooleanStateAction(defaultRuleState, 2);
                        composer4.updateRememberedValue(defaultRuleClick);
                    }
                    NullArgumentError.SettingItem(defaultRuleTitle, null, null, defaultRuleValue, false,
                            (Function0) defaultRuleClick, null, composer4, 196608, 86);
                    String latencyMethodTitle = NodeTraversal.stringResource(
                            R.string.routing_settings_latency_test_method, composer4);
                    String latencyMethodValue = NodeTraversal.stringResource(
                            ((AppSettings) settings.getValue()).getLatencyTestMethod().getLabelResId(), composer4);
                    Object latencyMethodClick = composer4.rememberedValue();
                    if (latencyMethodClick == appLogger) {
                        latencyMethodClick = new BooleanStateAction(latencyMethodState, 3);
                        composer4.updateRememberedValue(latencyMethodClick);
                    }
                    NullArgumentError.SettingItem(latencyMethodTitle, null, null, latencyMethodValue, false,
                            (Function0) latencyMethodClick, null, composer4, 196608, 86);
                    String latencyUrlTitle = NodeTraversal.stringResource(R.string.routing_settings_latency_test_url,
                            composer4);
                    Object latencyUrlClick = composer4.rememberedValue();
                    if (latencyUrlClick == appLogger) {
                        latencyUrlClick = new BooleanStateAction(latencyUrlState, 4);
                        composer4.updateRememberedValue(latencyUrlClick);
                    }
                    // The latency URL row passes no value text. Instead it supplies, as trailing
                    // content, a composable lambda built from TestUrlContent over the same
                    // settings holder, which is why its flag arguments differ from the other rows.
                    NullArgumentError.SettingItem(latencyUrlTitle, null, null, null, false, (Function0) latencyUrlClick,
                            ComposeLambdas.composableLambda(-1879594326, new TestUrlContent(settings, 2), composer4),
                            composer4, 1769472, 30);
                    String mirrorTitle = NodeTraversal.stringResource(R.string.routing_settings_github_mirror,
                            composer4);
                    String mirrorValue = NodeTraversal.stringResource(
                            ((AppSettings) settings.getValue()).getGhProxyMirror().getLabelResId(), composer4);
                    Object mirrorClick = composer4.rememberedValue();
                    if (mirrorClick == appLogger) {
                        mirrorClick = new BooleanStateAction(mirrorState, 5);
                        composer4.updateRememberedValue(mirrorClick);
                    }
                    NullArgumentError.SettingItem(mirrorTitle, null, null, mirrorValue, false, (Function0) mirrorClick,
                            null, composer4, 196608, 86);
                    String timeoutTitle = NodeTraversal.stringResource(R.string.routing_settings_subscription_timeout,
                            composer4);
                    // The timeout value is formatted rather than looked up. The current
                    // getSubscriptionUpdateTimeout() is boxed into a one-element argument array,
                    // so a timeout of 30 is passed as {30} and substituted into the
                    // routing_settings_latency_test_timeout_s string.
                    String timeoutValue = NodeTraversal.stringResourceFormat(
                            R.string.routing_settings_latency_test_timeout_s,
                            new Object[]{((AppSettings) settings.getValue()).getSubscriptionUpdateTimeout()},
                            composer4);
                    Object timeoutClick = composer4.rememberedValue();
                    if (timeoutClick == appLogger) {
                        timeoutClick = new BooleanStateAction(timeoutState, 6);
                        composer4.updateRememberedValue(timeoutClick);
                    }
                    NullArgumentError.SettingItem(timeoutTitle, null, null, timeoutValue, false,
                            (Function0) timeoutClick, null, composer4, 196608, 86);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 2, also taken for any switchId other than 0 or 1. The constructor stored the
            // scope in the sixth slot, the updater in the first and the navigation box in the
            // seventh. The remaining slots hold the settings and the theme, style and language
            // states.
            default: {
                CoroutineScope scope = (CoroutineScope) sixth;
                RuleSetUpdater updater = (RuleSetUpdater) first;
                ComposeBox composeBox = (ComposeBox) seventh;
                ValueHolder settings = (ValueHolder) second;
                MutableState themeState = (MutableState) third;
                MutableState themeStyleState = (MutableState) fourth;
                MutableState languageState = (MutableState) fifth;
                Composer composer5 = (Composer) composer;
                int changed = (Integer) $changed;
                if (composer5.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String themeTitle = NodeTraversal.stringResource(R.string.settings_app_theme, composer5);
                    String themeValue = NodeTraversal.stringResource(
                            ((AppSettings) settings.getValue()).getAppTheme().getLabelResId(), composer5);
                    IconVector iconVector = ComposeHelpers.brightnessIcon;
                    // Icons are built lazily. The first pass that finds the static cache field
                    // null assembles the vector from path commands on a 24 by 24 viewport and
                    // stores it; every later pass reuses the stored instance.
                    if (iconVector == null) {
                        IconBuilder iconBuilder = new IconBuilder("Rounded.Brightness6", 24.0F, 24.0F, 24.0F, 24.0F,
                                0L, 0, false, 96);
                        List emptyNodes = PathNodes.emptyPath;
                        SolidBrush fill = new SolidBrush(Color2.defaultColor);
                        // Path coordinates are in viewport units. Relative commands move from the
                        // current point, so each step depends on the ones before it and the order
                        // must not change.
                        PathBuilder path = new PathBuilder(2);
                        path.moveTo(20.0F, 15.31F);
                        path.lineToRelative(2.6F, -2.6F);
                        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.lineTo(20.0F, 8.69F);
                        path.lineTo(20.0F, 5.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.horizontalLineToRelative(-3.69F);
                        path.lineToRelative(-2.6F, -2.6F);
                        path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        path.lineTo(8.69F, 4.0F);
                        path.lineTo(5.0F, 4.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.verticalLineToRelative(3.69F);
                        path.lineToRelative(-2.6F, 2.6F);
                        path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                        path.lineTo(4.0F, 15.3F);
                        path.lineTo(4.0F, 19.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(3.69F);
                        path.lineToRelative(2.6F, 2.6F);
                        path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        path.lineToRelative(2.6F, -2.6F);
                        path.lineTo(19.0F, 20.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.verticalLineToRelative(-3.69F);
                        path.close();
                        path.moveTo(12.0F, 16.9F);
                        path.lineTo(12.0F, 7.1F);
                        path.curveToRelative(0.0F, -0.61F, 0.55F, -1.11F, 1.15F, -0.99F);
                        path.curveTo(15.91F, 6.65F, 18.0F, 9.08F, 18.0F, 12.0F);
                        path.reflectiveCurveToRelative(-2.09F, 5.35F, -4.85F, 5.89F);
                        path.curveToRelative(-0.6F, 0.12F, -1.15F, -0.38F, -1.15F, -0.99F);
                        path.close();
                        // The finished path is added with a solid fill of Color2.defaultColor and
                        // the icon is built. The result is written back to the static field so the
                        // path is not rebuilt on later passes.
                        IconBuilder.addPath(iconBuilder, path.nodes, fill);
                        iconVector = iconBuilder.build();
                        ComposeHelpers.brightnessIcon = iconVector;
                    }
                    Object themeClick = composer5.rememberedValue();
                    if (themeClick == appLogger) {
                        // Unlike the routing rows, these rows use StateAction. The integer tag (1,
                        // 2 or 3) is different for each row, and the handler is created only once,
                        // guarded by the sentinel.
                        themeClick = new StateAction(themeState, 1);
                        composer5.updateRememberedValue(themeClick);
                    }
                    NullArgumentError.SettingItem(themeTitle, null, iconVector, themeValue, false,
                            (Function0) themeClick, null, composer5, 196608, 82);
                    String themeStyleTitle = NodeTraversal.stringResource(R.string.settings_theme_style, composer5);
                    String themeStyleValue = NodeTraversal.stringResource(
                            ((AppSettings) settings.getValue()).getAppThemeStyle().getLabelResId(), composer5);
                    IconVector iconVector2 = ComposeFunctions.paletteIcon;
                    if (iconVector2 == null) {
                        IconBuilder iconBuilder = new IconBuilder("Rounded.Palette", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                                0, false, 96);
                        List emptyNodes = PathNodes.emptyPath;
                        SolidBrush fill = new SolidBrush(Color2.defaultColor);
                        PathBuilder path = StringUtils.startPath(12.0F, 2.0F);
                        path.curveTo(6.49F, 2.0F, 2.0F, 6.49F, 2.0F, 12.0F);
                        path.reflectiveCurveToRelative(4.49F, 10.0F, 10.0F, 10.0F);
                        path.curveToRelative(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F);
                        path.curveToRelative(0.0F, -0.61F, -0.23F, -1.2F, -0.64F, -1.67F);
                        path.curveToRelative(-0.08F, -0.1F, -0.13F, -0.21F, -0.13F, -0.33F);
                        path.curveToRelative(0.0F, -0.28F, 0.22F, -0.5F, 0.5F, -0.5F);
                        path.horizontalLineTo(16.0F);
                        path.curveToRelative(3.31F, 0.0F, 6.0F, -2.69F, 6.0F, -6.0F);
                        path.curveTo(22.0F, 6.04F, 17.51F, 2.0F, 12.0F, 2.0F);
                        path.close();
                        path.moveTo(17.5F, 13.0F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.curveToRelative(0.0F, -0.83F, 0.67F, -1.5F, 1.5F, -1.5F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.curveTo(19.0F, 12.33F, 18.33F, 13.0F, 17.5F, 13.0F);
                        path.close();
                        path.moveTo(14.5F, 9.0F);
                        path.curveTo(13.67F, 9.0F, 13.0F, 8.33F, 13.0F, 7.5F);
                        path.curveTo(13.0F, 6.67F, 13.67F, 6.0F, 14.5F, 6.0F);
                        path.reflectiveCurveTo(16.0F, 6.67F, 16.0F, 7.5F);
                        path.curveTo(16.0F, 8.33F, 15.33F, 9.0F, 14.5F, 9.0F);
                        path.close();
                        path.moveTo(5.0F, 11.5F);
                        path.curveTo(5.0F, 10.67F, 5.67F, 10.0F, 6.5F, 10.0F);
                        path.reflectiveCurveTo(8.0F, 10.67F, 8.0F, 11.5F);
                        path.curveTo(8.0F, 12.33F, 7.33F, 13.0F, 6.5F, 13.0F);
                        path.reflectiveCurveTo(5.0F, 12.33F, 5.0F, 11.5F);
                        path.close();
                        path.moveTo(11.0F, 7.5F);
                        path.curveTo(11.0F, 8.33F, 10.33F, 9.0F, 9.5F, 9.0F);
                        path.reflectiveCurveTo(8.0F, 8.33F, 8.0F, 7.5F);
                        path.curveTo(8.0F, 6.67F, 8.67F, 6.0F, 9.5F, 6.0F);
                        path.reflectiveCurveTo(11.0F, 6.67F, 11.0F, 7.5F);
                        path.close();
                        IconBuilder.addPath(iconBuilder, path.nodes, fill);
                        iconVector2 = iconBuilder.build();
                        ComposeFunctions.paletteIcon = iconVector2;
                    }
                    Object themeStyleClick = composer5.rememberedValue();
                    if (themeStyleClick == appLogger) {
                        themeStyleClick = new StateAction(themeStyleState, 2);
                        composer5.updateRememberedValue(themeStyleClick);
                    }
                    NullArgumentError.SettingItem(themeStyleTitle, null, iconVector2, themeStyleValue, false,
                            (Function0) themeStyleClick, null, composer5, 196608, 82);
                    CompositionKeys.provideDefaults(0, composer5);
                    String languageTitle = NodeTraversal.stringResource(R.string.settings_app_language, composer5);
                    String languageValue = NodeTraversal.stringResource(
                            ((AppSettings) settings.getValue()).getAppLanguage().getLabelResId(), composer5);
                    // The language icon is fetched through a getter rather than built here, so
                    // this row has no null check or cache write of its own.
                    IconVector languageIcon = ComposeHelpers2.getLanguageIcon();
                    Object languageClick = composer5.rememberedValue();
                    if (languageClick == appLogger) {
                        languageClick = new StateAction(languageState, 3);
                        composer5.updateRememberedValue(languageClick);
                    }
                    NullArgumentError.SettingItem(languageTitle, null, languageIcon, languageValue, false,
                            (Function0) languageClick, null, composer5, 196608, 82);
                    // Same lazy-cache steps as the icons above, stored in
                    // NodeTraversal.systemUpdateIcon.
                    IconVector updateIcon = NodeTraversal.systemUpdateIcon;
                    if (updateIcon == null) {
                        IconBuilder iconBuilder = new IconBuilder("Rounded.SystemUpdate", 24.0F, 24.0F, 24.0F, 24.0F,
                                0L, 0, false, 96);
                        List emptyNodes = PathNodes.emptyPath;
                        SolidBrush fill = new SolidBrush(Color2.defaultColor);
                        PathBuilder path = new PathBuilder(2);
                        path.moveTo(17.0F, 1.01F);
                        path.lineTo(7.0F, 1.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(18.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(10.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(19.0F, 3.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -1.99F, -2.0F, -1.99F);
                        path.close();
                        path.moveTo(17.0F, 19.0F);
                        path.lineTo(7.0F, 19.0F);
                        path.lineTo(7.0F, 5.0F);
                        path.horizontalLineToRelative(10.0F);
                        path.verticalLineToRelative(14.0F);
                        path.close();
                        path.moveTo(14.79F, 13.0F);
                        path.lineTo(13.0F, 13.0F);
                        path.lineTo(13.0F, 9.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.verticalLineToRelative(4.0F);
                        path.lineTo(9.21F, 13.0F);
                        path.curveToRelative(-0.45F, 0.0F, -0.67F, 0.54F, -0.35F, 0.85F);
                        path.lineToRelative(2.79F, 2.79F);
                        path.curveToRelative(0.2F, 0.2F, 0.51F, 0.2F, 0.71F, 0.0F);
                        path.lineToRelative(2.79F, -2.79F);
                        path.curveToRelative(0.31F, -0.31F, 0.09F, -0.85F, -0.36F, -0.85F);
                        path.close();
                        IconBuilder.addPath(iconBuilder, path.nodes, fill);
                        updateIcon = iconBuilder.build();
                        NodeTraversal.systemUpdateIcon = updateIcon;
                    }
                    // The switch shows the autoCheckUpdate value read from settings on this pass.
                    // This block does not write the value back; that is left to the change
                    // handler.
                    boolean autoCheckUpdate = ((AppSettings) settings.getValue()).getAutoCheckUpdate();
                    // The toggle handler depends on the scope and the updater. It is rebuilt when
                    // either instance changes or nothing has been remembered yet, and the | keeps
                    // both comparisons running on every pass.
                    boolean updateChanged = composer5.changedInstance(scope) | composer5.changedInstance(updater);
                    Object onAutoCheckChange = composer5.rememberedValue();
                    if (updateChanged || onAutoCheckChange == appLogger) {
                        // ProbeRequestBuilder is created with tag 3 and is used as the switch's
                        // one-argument change callback.
                        onAutoCheckChange = new ProbeRequestBuilder(3, scope, updater);
                        composer5.updateRememberedValue(onAutoCheckChange);
                    }
                    // Unlike the other rows, the title and subtitle here are literal text rather
                    // than string-resource lookups.
                    NullArgumentError.SwitchSettingItem("自动检查更新", "启动应用时自动检查新版本", updateIcon,
                            autoCheckUpdate, false, (Function1) onAutoCheckChange, composer5, 54, 16);
                    String startupTitle = NodeTraversal.stringResource(R.string.settings_connection_startup,
                            composer5);
                    String startupSubtitle = NodeTraversal.stringResource(
                            R.string.settings_connection_startup_subtitle, composer5);
                    IconVector iconVector4 = MoreIcons.powerIcon;
                    if (iconVector4 == null) {
                        IconBuilder iconBuilder = new IconBuilder("Rounded.PowerSettingsNew", 24.0F, 24.0F, 24.0F,
                                24.0F, 0L, 0, false, 96);
                        List emptyNodes = PathNodes.emptyPath;
                        SolidBrush fill = new SolidBrush(Color2.defaultColor);
                        PathBuilder path = StringUtils.startPath(12.0F, 3.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.verticalLineToRelative(8.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                        path.lineTo(13.0F, 4.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.close();
                        path.moveTo(17.14F, 5.86F);
                        path.curveToRelative(-0.39F, 0.39F, -0.38F, 1.0F, -0.01F, 1.39F);
                        path.curveToRelative(1.13F, 1.2F, 1.83F, 2.8F, 1.87F, 4.57F);
                        path.curveToRelative(0.09F, 3.83F, -3.08F, 7.13F, -6.91F, 7.17F);
                        path.curveTo(8.18F, 19.05F, 5.0F, 15.9F, 5.0F, 12.0F);
                        path.curveToRelative(0.0F, -1.84F, 0.71F, -3.51F, 1.87F, -4.76F);
                        path.curveToRelative(0.37F, -0.39F, 0.37F, -1.0F, -0.01F, -1.38F);
                        path.curveToRelative(-0.4F, -0.4F, -1.05F, -0.39F, -1.43F, 0.02F);
                        path.curveTo(3.98F, 7.42F, 3.07F, 9.47F, 3.0F, 11.74F);
                        path.curveToRelative(-0.14F, 4.88F, 3.83F, 9.1F, 8.71F, 9.25F);
                        path.curveToRelative(5.1F, 0.16F, 9.29F, -3.93F, 9.29F, -9.0F);
                        path.curveToRelative(0.0F, -2.37F, -0.92F, -4.51F, -2.42F, -6.11F);
                        path.curveToRelative(-0.38F, -0.41F, -1.04F, -0.42F, -1.44F, -0.02F);
                        path.close();
                        IconBuilder.addPath(iconBuilder, path.nodes, fill);
                        iconVector4 = iconBuilder.build();
                        MoreIcons.powerIcon = iconVector4;
                    }
                    // The startup row navigates through the captured ComposeBox, so its
                    // NavigationAction (tag 26) is rebuilt whenever that box instance changes.
                    boolean boxChanged = composer5.changedInstance(composeBox);
                    Object startupClick = composer5.rememberedValue();
                    if (boxChanged || startupClick == appLogger) {
                        startupClick = new NavigationAction(composeBox, 26);
                        composer5.updateRememberedValue(startupClick);
                    }
                    // This row shows a subtitle instead of a value. It therefore passes null for
                    // the value, and 0 rather than 196608 as the first flag argument.
                    NullArgumentError.SettingItem(startupTitle, startupSubtitle, iconVector4, null, false,
                            (Function0) startupClick, null, composer5, 0, 88);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Branch 1 constructor: the settings holder and the six row states are stored in slot order,
     * first to seventh.
     */
    public SettingsSectionsLambda(ValueHolder firstCapture, MutableState secondCapture, MutableState thirdCapture,
            MutableState fourthCapture, MutableState fifthCapture, MutableState sixthCapture,
            MutableState seventhCapture) {
        this.switchId = 1;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
        this.sixthCapture = sixthCapture;
        this.seventhCapture = seventhCapture;
    }

    /**
     * Branch 2 constructor. Its parameter order follows the caller, while the slots it fills match
     * the casts in the default branch: scope to sixth, updater to first, box to seventh, settings
     * to second, and the theme, style and language states to third through fifth.
     */
    public SettingsSectionsLambda(CoroutineScope sixthCapture, RuleSetUpdater firstCapture, ComposeBox seventhCapture,
            ValueHolder secondCapture, MutableState thirdCapture, MutableState fourthCapture,
            MutableState fifthCapture) {
        this.switchId = 2;
        this.sixthCapture = sixthCapture;
        this.firstCapture = firstCapture;
        this.seventhCapture = seventhCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
    }
}
