/*
 * Builds the profile editor screen and its parts. ProfileEditorScreen keeps a coroutine scope and
 * the ConfigRepository, gets a StringStateHolder from the view-model store owner, and then runs
 * ProfileImportEffect. It passes these same objects to the two content lambdas of ChartFactory.g.
 * ProfileImportEffect keeps a BackgroundTaskLambda2 in a slot, read with composer.P() and stored
 * with j0, and rebuilds it when an input changes. ContentEditor shows either LoadingIndicator or a
 * text field. Each function packs its comparison results into a dirty bit mask, calls composer.V()
 * instead of its body when the check fails, and then registers a lambda that calls it again with
 * its original arguments.
 */
package unnamed;

import android.content.Context;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.repository.ConfigRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

public abstract class ProfileComposables {
    /**
     * Each argument adds two bits to dirty, taking the higher value when the composer reports
     * true: title 4 or 2, isLoading 32 or 16, enabled 256 or 128, action 2048 or 1024, indentSp
     * 16384 or 8192, modifier 131072 or 65536.
     */
    public static final void ContentEditor(String title, boolean isLoading, boolean enabled, Function1 action, float indentSp, aw1 modifier, f31 composer, int composeDirtyFlags) {
        composer.b0(-344453035);
        int dirty = composeDirtyFlags | (composer.f(title) ? 4 : 2) | (composer.g(isLoading) ? 32 : 16) | (composer.g(enabled) ? 256 : 128) | (composer.h(action) ? 2048 : 1024)
                | (composer.c(indentSp) ? 16384 : 8192) | (composer.f(modifier) ? 131072 : 65536);
        // 0x12493 masks bit 0 and the lower code of every parameter (2, 16, 128, 1024, 8192,
        // 65536). Their sum is 74898, so the second argument is false only when all six parameters
        // got their lower code and bit 0 is clear.
        if (composer.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            sy measurePolicy = qy.a(cm.c, mq2.u, composer, 0);
            int id = Long.hashCode(composer.T);
            ComposeScopeContext localMap = composer.l();
            aw1 materializedModifier = DashboardUtils.C(composer, modifier);
            ComposeNodeCompanion.b.getClass();
            n40 nodeFactory = Composables.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            // The same setter order is applied to the node on both branches above: measure policy,
            // local map, hashed composite key, the reuse setter Composables.h (through s rather
            // than v), and then the materialized modifier.
            ComposeNodeComposables.v(composer, measurePolicy, Composables.f);
            ComposeNodeComposables.v(composer, localMap, Composables.e);
            ComposeNodeComposables.v(composer, id, Composables.g);
            ComposeNodeComposables.s(composer, Composables.h);
            ComposeNodeComposables.v(composer, materializedModifier, Composables.d);
            // While loading, the text field is never built. Each branch opens its own a0 key and
            // closes it with p(false) before the outer p(true).
            if (isLoading) {
                composer.a0(247037968);
                LoadingIndicator(0, composer);
                composer.p(false);
            } else {
                composer.a0(247132828);
                // editable is the inverse of enabled and goes in as bp.a's fourth argument, so
                // enabled=true passes false there.
                boolean editable = !enabled;
                pj3 themeLocal = AppThemeLocal.a;
                long textColor = ((AppTheme) composer.j(themeLocal)).o;
                long fontSize = k43.q(14);
                xr3 textStyle = new xr3(textColor, fontSize, null, jm3.c, 0L, 0, 0L, 16777180);
                SolidBrush cursorBrush = new SolidBrush(((AppTheme) composer.j(themeLocal)).a);
                nw0 baseModifier = ModifierFactory.b;
                aw1 background;
                // The background comes from LiquidGlassStyles.glassSurface with a 16 corner and 8.0 when
                // LiquidGlassStyles.isLiquidGlassStyle is true. Otherwise ChartDataFactory.l uses the theme's n
                // colour.
                if (LiquidGlassStyles.isLiquidGlassStyle(composer)) {
                    composer.a0(-429197736);
                    background = LiquidGlassStyles.glassSurface(baseModifier, CornerDefaults.cornersOf(16.0F), false, false, 8.0F, composer, 196614, 110);
                    composer.p(false);
                } else {
                    composer.a0(-429102349);
                    background = ChartDataFactory.l(baseModifier, ((AppTheme) composer.j(themeLocal)).n, AddIcons.L);
                    composer.p(false);
                }
                // Padding is 16 on every side, with indentSp added to the second value, so
                // indentSp 8 gives 24. The packed flags forward title's bits (dirty & 0xe) and
                // action's bits: dirty >> 6 & 0x70 moves 2048 to 32 and 1024 to 16.
                bp.a(title, action, PaintFactory.Q(Globals.r(background, Globals.q(composer), true), 16.0F, indentSp + 16.0F, 16.0F, 16.0F), editable, textStyle, null, null,
                        false, 0, 0, null, null, null, cursorBrush, null, composer, dirty & 0xe | dirty >> 6 & 0x70, 0, 49104);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        // The restart lambda captures composeDirtyFlags as the caller passed it, not the computed
        // dirty.
        ClosableEvent restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ContentEditorRestartLambda(title, isLoading, enabled, action, indentSp, modifier, composeDirtyFlags);
        }
    }

    /**
     * Each parameter's bits are computed only when the caller left its slot zero: i & 6 for title,
     * 0x30 for configRepository, 0x180 for restartService and 0xc00 for viewModel. Any
     * caller-supplied bits are kept as they are.
     */
    public static final void ProfileImportEffect(String title, ConfigRepository configRepository, ComposeBox restartService, StringStateHolder viewModel, f31 composer, int i) {
        composer.b0(881840612);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            // Bit 0x40 of i picks the comparison for configRepository: f when it is clear, h when
            // it is set. ProfileEditorScreen fills this range with ConfigRepository.$stable << 3.
            dirty |= ((i & 0x40) == 0 ? composer.f(configRepository) : composer.h(configRepository)) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.h(restartService) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.h(viewModel) ? 2048 : 1024;
        }
        // 0x493 masks bit 0 and the lower code of the four parameters. It equals 1170 only when
        // every parameter got its lower code and bit 0 is clear.
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.j(i7.b);
            String failedFormat = NodeTraversal.B(R.string.profiles_import_failed, new Object[]{"%s"}, composer);
            // title counts as changed when its bits equal 4. configRepository counts as changed
            // when its bits equal 32, or when bit 0x40 is set and h reports a change. context and
            // failedFormat are compared on every pass.
            boolean invalid = (dirty & 0xe) == 4 | composer.h(viewModel)
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.h(configRepository)) | composer.h(context) | composer.f(failedFormat)
                    | composer.h(restartService);
            Object effect = composer.P();
            // The task is rebuilt and stored with j0 when any input changed or the slot still
            // holds the DispatcherHolder.a sentinel. Otherwise the stored task is reused as
            // effect.
            if (invalid || effect == DispatcherHolder.a) {
                BackgroundTaskLambda2 task = new BackgroundTaskLambda2(viewModel, title, configRepository, context, failedFormat, restartService, null, 8);
                composer.j0(task);
                effect = task;
            }
            PlaceholderEffect.d(composer, title, (Function2) effect);
        } else {
            composer.V();
        }
        ClosableEvent restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new RestartLambda(title, configRepository, restartService, viewModel, i, 4);
        }
    }

    /**
     * The int i is both the flag word and the restart argument. The second argument to composer.S
     * is true whenever i is nonzero.
     */
    public static final void LoadingIndicator(int i, f31 composer) {
        composer.b0(857921730);
        if (composer.S(i & 1, i != 0)) {
            String loading = NodeTraversal.A(R.string.common_loading, composer);
            // With LiquidGlassStyles.isLiquidGlassStyle true, the text sits inside two nested nodes that both use
            // sr.d(center, false). The inner base modifier comes from bf1.I. The two p(true) calls
            // at the end match the two d0 calls, and p(false) closes the a0 group.
            if (LiquidGlassStyles.isLiquidGlassStyle(composer)) {
                composer.a0(-1003981091);
                nw0 baseModifier = ModifierFactory.b;
                dq center = mq2.m;
                st1 outerPolicy = sr.d(center, false);
                int outerId = Long.hashCode(composer.T);
                ComposeScopeContext outerLocalMap = composer.l();
                aw1 outerModifier = DashboardUtils.C(composer, baseModifier);
                ComposeNodeCompanion.b.getClass();
                n40 nodeFactory = Composables.b;
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                kc setMeasurePolicy = Composables.f;
                ComposeNodeComposables.v(composer, outerPolicy, setMeasurePolicy);
                kc setLocalMap = Composables.e;
                ComposeNodeComposables.v(composer, outerLocalMap, setLocalMap);
                Integer outerKey = outerId;
                kc setCompositeKey = Composables.g;
                ComposeNodeComposables.v(composer, outerKey, setCompositeKey);
                j6 setReuse = Composables.h;
                ComposeNodeComposables.s(composer, setReuse);
                kc setModifier = Composables.d;
                ComposeNodeComposables.v(composer, outerModifier, setModifier);
                aw1 innerBase = bf1.I(composer);
                st1 innerPolicy = sr.d(center, false);
                int innerId = Long.hashCode(composer.T);
                ComposeScopeContext innerLocalMap = composer.l();
                aw1 innerModifier = DashboardUtils.C(composer, innerBase);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                ComposeNodeComposables.v(composer, innerPolicy, setMeasurePolicy);
                ComposeNodeComposables.v(composer, innerLocalMap, setLocalMap);
                // pb2.w receives the same composite-key and reuse setters that the outer node
                // applies through two separate calls.
                pb2.w(innerId, composer, setCompositeKey, composer, setReuse);
                ComposeNodeComposables.v(composer, innerModifier, setModifier);
                ComposeText.b(loading, null, ((AppTheme) composer.j(AppThemeLocal.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.p(true);
                composer.p(true);
                composer.p(false);
            } else {
                // This branch draws the same loading text in the theme's o colour, with no
                // wrapping nodes.
                composer.a0(-1003537946);
                ComposeText.b(loading, null, ((AppTheme) composer.j(AppThemeLocal.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        ClosableEvent restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new IntRestartLambda(i, 12);
        }
    }

    public static final void ProfileEditorScreen(ComposeBox onDismiss, String layoutState, f31 composer, int composeDirtyFlags) {
        // getClass() on onDismiss throws NullPointerException when onDismiss is null, before
        // anything reaches the composer.
        onDismiss.getClass();
        composer.b0(-68411141);
        // onDismiss contributes 4 or 2 and layoutState 32 or 16. 0x13 masks bit 0 and both lower
        // codes, and equals 18 only when both got their lower code.
        int dirty = (composer.h(onDismiss) ? 4 : 2) | composeDirtyFlags | (composer.f(layoutState) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(i7.b);
            Object rememberedScope = composer.P();
            Counter empty = DispatcherHolder.a;
            // The scope and the repository each sit in their own slot and are created only while
            // that slot still holds the DispatcherHolder.a sentinel, so later passes reuse them.
            if (rememberedScope == empty) {
                rememberedScope = PlaceholderEffect.h(EmptyCoroutineContext.INSTANCE, composer);
                composer.j0(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object rememberedRepository = composer.P();
            if (rememberedRepository == empty) {
                rememberedRepository = ConfigRepository.Companion.getInstance(context);
                composer.j0(rememberedRepository);
            }
            ConfigRepository configRepository = (ConfigRepository) rememberedRepository;
            m14 viewModelStoreOwner = mq1.a(composer);
            // Without an owner, CoroutineErrors.j is called and the function returns early,
            // skipping the restart registration at the end.
            if (viewModelStoreOwner == null) {
                CoroutineErrors.j("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            re0 creationExtras = IconCache.w(viewModelStoreOwner);
            StringStateHolder viewModel = (StringStateHolder) d53.E(Reflection.getOrCreateKotlinClass(StringStateHolder.class), viewModelStoreOwner, layoutState, null, creationExtras, composer);
            String contentTooLarge = NodeTraversal.A(R.string.profiles_import_content_too_large, composer);
            // Remaps flags into ProfileImportEffect's layout. dirty >> 3 & 0xe moves layoutState's
            // 32/16 to 4/2. ConfigRepository.$stable << 3 fills the configRepository range. dirty
            // << 6 & 0x380 moves onDismiss's 4/2 to 256/128. The viewModel slot stays zero, so it
            // is compared inside.
            ProfileImportEffect(layoutState, configRepository, onDismiss, viewModel, composer, dirty >> 3 & 0xe | ConfigRepository.$stable << 3 | dirty << 6 & 0x380);
            String editorTitle = NodeTraversal.A(R.string.profile_editor_title, composer);
            boolean dismissChanged = composer.h(onDismiss);
            Object onBack = composer.P();
            // The back callback wraps onDismiss in ObjectActionLambda kind 13 and is rebuilt only
            // when onDismiss changes or the slot is empty.
            if (dismissChanged || onBack == empty) {
                onBack = new ObjectActionLambda(onDismiss, 13);
                composer.j0(onBack);
            }
            // The settings content captures the view model, context, the too-large message,
            // repository, scope, layoutState and onDismiss. The actions content receives only the
            // view model.
            ChartFactory.g(editorTitle, (Function0) onBack, null,
                    ComposeLambdas.g0(1564506930, new SettingsSectionsLambda(viewModel, context, contentTooLarge, configRepository, scope, layoutState, onDismiss), composer), false,
                    ComposeLambdas.g0(-2077064071, new ActionsContentLambda(2, viewModel), composer), composer, 12585984, 116);
        } else {
            composer.V();
        }
        ClosableEvent restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new KeyedRestartLambda(composeDirtyFlags, 27, onDismiss, layoutState);
        }
    }
}
