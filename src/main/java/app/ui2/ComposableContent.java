/*
 * Supplies the bodies of many composable lambdas through one Function2 class, picking the body by
 * an index fixed at construction. Each call takes a Composer and an Integer of change flags. Index
 * 0 re-enters SettingsItems.content, twelve indices emit a button whose click handler is a
 * NavigationAction remembered against the owner, and the rest emit a top app bar whose navigation
 * slot is another instance of this class wrapped by ComposableBlocks.remember. The owner is the
 * only state all branches share. Bar branches pair with button branches: 3 with 2, 5 with 6, 8
 * with 7, 13 with 12, and every index not listed in the switch with 16.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.navigation.ComposeOwner;
import app.ui.rules.AppRulesKt;
import app.ui.rules.NavigationAction;
import composition.ComposableBlock;
import composition.ComposableBlocks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import theme.AppBars;
import theme.BarDefaults;
import theme.Buttons;
import theme.Palette;
import theme.ThemeLocals;

/**
 * One class stands for many lambdas, so adding a branch means adding a case and constructing an
 * instance with the new index. Any index outside 0 to 16, including 17 and negative values, falls
 * to the chip-style bar branch.
 */
public final class ComposableContent implements Function2 {
    /**
     * Selects the switch branch in invoke and never changes after construction, so one instance
     * always renders the same content.
     */
    public final int $contentIndex;
    /**
     * Handed to SettingsItems.content, to every NavigationAction and to every nested instance
     * built by the bar branches.
     */
    public final ComposeOwner owner;

    // Restart callback of SettingsItems.content; always kind 0.
    public ComposableContent(ComposeOwner owner, int changed) {
        this.$contentIndex = 0;
        this.owner = owner;
    }

    /**
     * The byte argument is ignored and only separates this signature from the restart constructor,
     * whose int argument is also discarded. Bar branches call this with the index of the button
     * that fills their navigation slot.
     */
    public ComposableContent(ComposeOwner owner, int index, byte tag) {
        this.$contentIndex = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Sentinel that rememberedValue returns when this slot has never stored anything, used to
        // detect the first composition.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        ComposeOwner owner = this.owner;
        // Low flag bits equal to 2 mean the inputs are unchanged, so the group may be skipped.
        switch(this.$contentIndex) {
            case 0: {
                Composer composer = (Composer)composerArg;
                // A constant 1 goes through updateChangedFlags rather than a saved changed mask,
                // because the restart constructor does not keep the one it received.
                SettingsItems.content(owner, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                // For example, flags 2 with skipping on jump to the group end and keep the
                // previous output, while flags 0, or 2 while the composer is not skipping, rebuild
                // the button.
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // changed must run before rememberedValue: both consume slots in order, so
                    // swapping them would read the owner slot as the remembered action.
                    boolean invalid = composer.changed(owner);
                    Object action = composer.rememberedValue();
                    // The action is rebuilt only when the owner differs from the one recorded last
                    // time or nothing was stored yet. Otherwise the same NavigationAction instance
                    // is reused, so the button sees an unchanged click handler across
                    // recompositions.
                    if(invalid || action == empty) {
                        action = new NavigationAction(owner, 0);
                        composer.updateRememberedValue(action);
                    }
                    // The remembered NavigationAction is cast to Function0 and used as the click
                    // callback, with AppRulesKt.mainButtonContent as the button body.
                    Buttons.button((Function0)action, null, false, null, AppRulesKt.mainButtonContent, composer, 0x30000, 30);
                }
                else {
                    // Leaves the slots of this group untouched, so the remembered action stays
                    // stored for the next full composition.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same remember-then-button pattern as branch 1, with NavigationAction code 1 and
            // expandSpec as the body; branch 3 nests this branch as its navigation button.
            case 2: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean invalid = composer.changed(owner);
                    Object action = composer.rememberedValue();
                    if(invalid || action == empty) {
                        action = new NavigationAction(owner, 1);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.button((Function0)action, null, false, null, AppRulesKt.expandSpec, composer, 0x30000, 30);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Bar branch: a fixed title block, a remembered navigation block built from this
            // class, and colours taken from the palette surface.
            case 3: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ComposableBlock title = AppRulesKt.expandBarTitle;
                    // ComposableBlocks.remember takes a fixed integer key together with a freshly
                    // built instance for index 2, so this bar's navigation slot renders branch 2
                    // with the same owner.
                    ComposableBlock navigation = ComposableBlocks.remember(-812224933, new ComposableContent(owner, 2, (byte) 0), composer);
                    float height = BarDefaults.height;
                    // The palette is read from the ThemeLocals.palette composition local at
                    // composition time, so the bar colour follows whichever palette encloses this
                    // call.
                    AppBars.topAppBar(title, null, navigation, null, 0.0F, null, BarDefaults.colors(((Palette)composer.consume(ThemeLocals.palette)).surface, composer), composer, 390, 186);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Button branch: NavigationAction code 2 with sideButtonContent. No bar branch nests
            // index 4.
            case 4: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean invalid = composer.changed(owner);
                    Object action = composer.rememberedValue();
                    if(invalid || action == empty) {
                        action = new NavigationAction(owner, 2);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.button((Function0)action, null, false, null, AppRulesKt.sideButtonContent, composer, 0x30000, 30);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Bar branch whose navigation slot renders branch 6, the button carrying
            // NavigationAction code 5.
            case 5: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ComposableBlock title = AppRulesKt.detailBarTitle;
                    ComposableBlock navigation = ComposableBlocks.remember(-676222414, new ComposableContent(owner, 6, (byte) 0), composer);
                    float height = BarDefaults.height;
                    AppBars.topAppBar(title, null, navigation, null, 0.0F, null, BarDefaults.colors(((Palette)composer.consume(ThemeLocals.palette)).surface, composer), composer, 390, 186);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Button nested by branch 5: NavigationAction code 5 with detailBarButton.
            case 6: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean invalid = composer.changed(owner);
                    Object action = composer.rememberedValue();
                    if(invalid || action == empty) {
                        action = new NavigationAction(owner, 5);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.button((Function0)action, null, false, null, AppRulesKt.detailBarButton, composer, 0x30000, 30);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Button nested by branch 8: NavigationAction code 6 with ButtonStyle as the body.
            case 7: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean invalid = composer.changed(owner);
                    Object action = composer.rememberedValue();
                    if(invalid || action == empty) {
                        action = new NavigationAction(owner, 6);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.button((Function0)action, null, false, null, AppRulesKt.ButtonStyle, composer, 0x30000, 30);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Bar branch titled by buttonStyleBarTitle whose navigation slot renders branch 7.
            case 8: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ComposableBlock title = AppRulesKt.buttonStyleBarTitle;
                    ComposableBlock navigation = ComposableBlocks.remember(-363688221, new ComposableContent(owner, 7, (byte) 0), composer);
                    float height = BarDefaults.height;
                    AppBars.topAppBar(title, null, navigation, null, 0.0F, null, BarDefaults.colors(((Palette)composer.consume(ThemeLocals.palette)).surface, composer), composer, 390, 186);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Button branch: NavigationAction code 7 with HeaderStyle as the body.
            case 9: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean invalid = composer.changed(owner);
                    Object action = composer.rememberedValue();
                    if(invalid || action == empty) {
                        action = new NavigationAction(owner, 7);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.button((Function0)action, null, false, null, AppRulesKt.HeaderStyle, composer, 0x30000, 30);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Button branch: NavigationAction code 8 with optionButtonContent.
            case 10: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean invalid = composer.changed(owner);
                    Object action = composer.rememberedValue();
                    if(invalid || action == empty) {
                        action = new NavigationAction(owner, 8);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.button((Function0)action, null, false, null, AppRulesKt.optionButtonContent, composer, 0x30000, 30);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Button branch: NavigationAction code 9 with moreButtonContent.
            case 11: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean invalid = composer.changed(owner);
                    Object action = composer.rememberedValue();
                    if(invalid || action == empty) {
                        action = new NavigationAction(owner, 9);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.button((Function0)action, null, false, null, AppRulesKt.moreButtonContent, composer, 0x30000, 30);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Button nested by branch 13: NavigationAction code 11 with overviewBarButton.
            case 12: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean invalid = composer.changed(owner);
                    Object action = composer.rememberedValue();
                    if(invalid || action == empty) {
                        action = new NavigationAction(owner, 11);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.button((Function0)action, null, false, null, AppRulesKt.overviewBarButton, composer, 0x30000, 30);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Bar branch titled by overviewBarTitle whose navigation slot renders branch 12.
            case 13: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ComposableBlock title = AppRulesKt.overviewBarTitle;
                    ComposableBlock navigation = ComposableBlocks.remember(-51432215, new ComposableContent(owner, 12, (byte) 0), composer);
                    float height = BarDefaults.height;
                    AppBars.topAppBar(title, null, navigation, null, 0.0F, null, BarDefaults.colors(((Palette)composer.consume(ThemeLocals.palette)).surface, composer), composer, 390, 186);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Button branch: NavigationAction code 15 with nextButtonContent. The action code does
            // not track the branch index, so both must be checked when moving cases.
            case 14: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean invalid = composer.changed(owner);
                    Object action = composer.rememberedValue();
                    if(invalid || action == empty) {
                        action = new NavigationAction(owner, 15);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.button((Function0)action, null, false, null, AppRulesKt.nextButtonContent, composer, 0x30000, 30);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Button branch: NavigationAction code 24 with finalButtonContent.
            case 15: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean invalid = composer.changed(owner);
                    Object action = composer.rememberedValue();
                    if(invalid || action == empty) {
                        action = new NavigationAction(owner, 24);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.button((Function0)action, null, false, null, AppRulesKt.finalButtonContent, composer, 0x30000, 30);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Button nested by the default branch: NavigationAction code 25 with ChipStyle.
            case 16: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean invalid = composer.changed(owner);
                    Object action = composer.rememberedValue();
                    if(invalid || action == empty) {
                        action = new NavigationAction(owner, 25);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.button((Function0)action, null, false, null, AppRulesKt.ChipStyle, composer, 0x30000, 30);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Catch-all bar branch titled by chipStyleBarTitle. It is reached for 17 and also for
            // any unexpected index, so a mistyped index renders this bar rather than failing.
            default: {
                Composer composer = (Composer)composerArg;
                if((((Integer)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ComposableBlock title = AppRulesKt.chipStyleBarTitle;
                    // The navigation slot renders branch 16 for the same owner under its own fixed
                    // key.
                    ComposableBlock navigation = ComposableBlocks.remember(1945091099, new ComposableContent(owner, 16, (byte) 0), composer);
                    float height = BarDefaults.height;
                    AppBars.topAppBar(title, null, navigation, null, 0.0F, null, BarDefaults.colors(((Palette)composer.consume(ThemeLocals.palette)).surface, composer), composer, 390, 186);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
