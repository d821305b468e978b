/*
 * Builds the main screen. It reads the current Context, the app settings from the AppContainer, a
 * DashboardViewModel and the shared service flags, then registers a fixed chain of keyed effects
 * before drawing the themed content. The chain covers startup with a launcher, language, running
 * state, the VPN setting, incoming intent events, dashboard state, the context setting and a
 * context effect. Each effect object is stored and rebuilt only when a change check on its inputs
 * is true or the slot still holds the empty marker. Two local states are shared: a boolean flag
 * passed to both the running-state and VPN effects, and an intent slot passed to both the intent
 * effect and the content.
 */
package app.ui.main;

import a1.h_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.j;
import androidx.lifecycle.v0_2;

import c.g_2;
import c.i_2;

import app.config.AppContainer;
import app.config.ConfigLambda;
import app.config.DashboardStateEffect;

import com.brivetia.ralsavo.model.AppLanguage;
import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.AppThemeMode;
import com.brivetia.ralsavo.model.ConnectionState;
import com.brivetia.ralsavo.viewmodel.DashboardViewModel;
import com.brivetia.ralsavo.viewmodel.PrepareRestartCoroutine;

import app.proxyonly.ContextLaunchEffect;

import app.ralsavo.remote.ServiceState;

import app.theme.ThemeKt;

import app.ui2.ScreenLambda3;
import app.ui2.ValueMapper;

import m1.n_2;

import m8.v_2;

import app.ui.rules.AppSettingsEffect;
import app.ui.rules.DashboardAction;
import app.ui.rules.ScreenContentLambda2;

import app.vpn.VpnSuspendTask;

import s0.f1_2;
import s0.l_2;
import s0.n0_2;
import s0.o_2;
import s0.s0_2;
import s0.z1_2;

import x7.m_2;

import z8.y_2;

public abstract class MainScreenKt {

    public static final a1.c_2 composableLambda;

    static {
        ScreenContentLambda2 content = new ScreenContentLambda2(7);
        composableLambda = new a1.c_2(-175920576, content, false);
    }

    public static final void MainScreen(int changed, o_2 composer) {
        n0_2 policy = n0_2.i;
        composer.W(501862675);
        // When changed is 0 and composer.C() is true, the whole body is skipped and only the end
        // block runs.
        if (changed == 0 && composer.C()) {
            composer.P();
        } else {
            // Every effect below captures this Context, and most of them rebuild their stored
            // object when it changes.
            Context androidContext = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            b4.o_2 contract = new b4.o_2(4);
            Object obj = composer.L();
            n0_2 empty = l_2.a;
            // Created only while the slot holds the empty marker, so it is reused on every later
            // pass.
            if (obj == empty) {
                obj = new ValueMapper(21);
                composer.d0(obj);
            }
            // The launcher built from the contract and the mapper is handed, with the Context, to
            // the first effect below.
            g_2 launcher = n9.l_2.F(contract, (l8.c_2) obj, composer, 48);
            // The single | runs both checks every time instead of stopping at the first true one.
            boolean launcherChanged = composer.h(androidContext) | composer.h(launcher);
            Object obj1 = composer.L();
            if (launcherChanged || obj1 == empty) {
                obj1 = new ConfigLambda(androidContext, launcher, null, 11);
                composer.d0(obj1);
            }
            l8.e_2 launchEffect = (l8.e_2) obj1;
            m_2 unit = m_2.a;
            // The key is the constant unit value, so it never differs between passes.
            s0.d_2.g(unit, launchEffect, composer);

            Object obj2 = composer.L();
            if (obj2 == empty) {
                // Fetched once with the first Context and kept, even if the Context changes later.
                obj2 = AppContainer.Companion.getInstance(androidContext);
                composer.d0(obj2);
            }
            // settings may hold null, and each read below handles that; for example, the theme
            // falls back to SYSTEM.
            s0_2 settings = s0.d_2.v(((AppContainer) obj2).settings, null, null, composer, 48, 2);

            composer.V(1729797275);
            b1_2 storeOwner = f4.b_2.a(composer);
            // Without a store owner the method returns at once, skipping every effect, the theme
            // and the end block.
            if (storeOwner == null) {
                n_2.s("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // Uses the owner's default creation extras when it is a j, and the e4.a_2.b constant
            // otherwise.
            e4.b_2 extras = storeOwner instanceof j ? ((j) storeOwner).getDefaultViewModelCreationExtras() : e4.a_2.b;
            v0_2 viewModel = o8.a_2.T(v_2.a(DashboardViewModel.class), storeOwner, null, extras, composer);
            composer.p(false);
            DashboardViewModel dashboardViewModel = (DashboardViewModel) (Object) viewModel;

            androidx.lifecycle.n_2 lifecycleEvent = androidx.lifecycle.n_2.ON_RESUME;
            boolean viewModelChanged = composer.h(dashboardViewModel);
            Object obj3 = composer.L();
            if (viewModelChanged || obj3 == empty) {
                obj3 = new DashboardAction(dashboardViewModel, 3);
                composer.d0(obj3);
            }
            // Ties the view-model action to the ON_RESUME event value; the action is rebuilt only
            // when the view model changes.
            a.a_2.b(lifecycleEvent, null, (l8.a_2) obj3, composer, 6);

            AppSettings appSettings = (AppSettings) settings.getValue();
            // The language is the key, so a new language gives a new key, while the effect itself
            // reads the whole settings state.
            AppLanguage language = appSettings != null ? appSettings.getLanguage() : null;
            boolean languageChanged = composer.f(settings) | composer.h(androidContext);
            Object obj4 = composer.L();
            if (languageChanged || obj4 == empty) {
                obj4 = new AppSettingsEffect(androidContext, settings, null, 4);
                composer.d0(obj4);
            }
            s0.d_2.g(language, (l8.e_2) obj4, composer);

            y_2 runningFlow = ServiceState.isRunning;
            z1_2 running = s0.d_2.w(runningFlow, composer);
            Object obj5 = composer.L();
            if (obj5 == empty) {
                // Starts false; the running-state effect and the VPN effect both receive this same
                // state object.
                obj5 = s0.d_2.M(Boolean.FALSE, policy);
                composer.d0(obj5);
            }
            s0_2 flagState = (s0_2) obj5;
            AppSettings appSettings2 = (AppSettings) settings.getValue();
            Boolean vpnSetting = appSettings2 != null ? Boolean.valueOf(appSettings2.getVpnSetting()) : null;
            Boolean isRunning = (Boolean) running.getValue();
            // Unboxing throws a NullPointerException if the running state holds null.
            isRunning.booleanValue();
            boolean runningChanged = composer.f(settings) | composer.f(running) | composer.h(androidContext);
            Object obj6 = composer.L();
            if (runningChanged || obj6 == empty) {
                obj6 = new i_2(androidContext, settings, flagState, running, null, 18);
                composer.d0(obj6);
            }
            // Two keys: the VPN setting, which is null when settings are null, and the running
            // flag.
            s0.d_2.f(vpnSetting, isRunning, (l8.e_2) obj6, composer);

            AppSettings appSettings3 = (AppSettings) settings.getValue();
            Boolean vpnSetting2 = appSettings3 != null ? Boolean.valueOf(appSettings3.getVpnSetting()) : null;
            boolean vpnChanged = composer.f(settings) | composer.h(androidContext);
            Object obj7 = composer.L();
            if (vpnChanged || obj7 == empty) {
                obj7 = new VpnSuspendTask(androidContext, settings, flagState, null);
                composer.d0(obj7);
            }
            // Keyed only on the VPN setting, so a change in the running state does not give this
            // effect a new key.
            s0.d_2.g(vpnSetting2, (l8.e_2) obj7, composer);

            Object obj8 = composer.L();
            if (obj8 == empty) {
                // Starts null; the intent effect and the themed content both receive this state.
                obj8 = s0.d_2.M(null, policy);
                composer.d0(obj8);
            }
            s0_2 intentState = (s0_2) obj8;
            z1_2 intentEvent = s0.d_2.v(SharedState.defaultState, null, null, composer, 48, 2);
            MainIntentEvent mainIntentEvent = (MainIntentEvent) intentEvent.getValue();
            // The event id is the key, not the Intent. Events with ids 4 and then 5 carrying equal
            // Intents still change the key from 4 to 5, and the key is null while no event is set.
            Long eventId = mainIntentEvent != null ? Long.valueOf(mainIntentEvent.eventId) : null;
            boolean eventChanged = composer.f(intentEvent) | composer.h(androidContext);
            Object obj9 = composer.L();
            if (eventChanged || obj9 == empty) {
                ConfigLambda intentEffect = new ConfigLambda(androidContext, intentEvent, intentState, null, 12);
                composer.d0(intentEffect);
                obj9 = intentEffect;
            }
            s0.d_2.g(eventId, (l8.e_2) obj9, composer);

            s0_2 connectionState = s0.d_2.w(dashboardViewModel.connectionState, composer);
            s0_2 runningState = s0.d_2.w(runningFlow, composer);
            s0_2 startingState = s0.d_2.w(ServiceState.isStarting, composer);
            s0_2 stoppingState = s0.d_2.w(ServiceState.isStopping, composer);
            Boolean running2 = (Boolean) runningState.getValue();
            running2.booleanValue();
            Boolean starting = (Boolean) startingState.getValue();
            starting.booleanValue();
            Object obj10 = composer.L();
            if (obj10 == empty) {
                // Created once with no captured state; its keys are the running and starting flags
                // only.
                obj10 = new PrepareRestartCoroutine(2, null, 2);
                composer.d0(obj10);
            }
            s0.d_2.f(running2, starting, (l8.e_2) obj10, composer);

            AppSettings appSettings4 = (AppSettings) settings.getValue();
            Boolean dashboardSetting = appSettings4 != null ? Boolean.valueOf(appSettings4.getDashboardSetting()) : null;
            // Five keys: dashboard setting, connection state, running, starting and stopping. A
            // change in any one of them gives a new key set.
            Object[] keys = new Object[5];
            keys[0] = dashboardSetting;
            keys[1] = (ConnectionState) connectionState.getValue();
            keys[2] = (Boolean) runningState.getValue();
            keys[3] = (Boolean) startingState.getValue();
            Boolean stopping = (Boolean) stoppingState.getValue();
            keys[4] = stopping;
            stopping.booleanValue();
            // The effect captures the state holders rather than their values, so it is rebuilt
            // only when a holder or the view model differs.
            boolean dashboardChanged = composer.f(settings) | composer.f(connectionState) | composer.f(runningState) | composer.f(startingState) | composer.f(stoppingState) | composer.h(dashboardViewModel);
            Object obj11 = composer.L();
            if (dashboardChanged || obj11 == empty) {
                obj11 = new DashboardStateEffect(dashboardViewModel, settings, connectionState, runningState, startingState, stoppingState, null);
                composer.d0(obj11);
            }
            s0.d_2.h(keys, (l8.e_2) obj11, composer);

            AppSettings appSettings5 = (AppSettings) settings.getValue();
            Boolean contextSetting = appSettings5 != null ? Boolean.valueOf(appSettings5.getContextSetting()) : null;
            boolean contextSettingChanged = composer.h(androidContext) | composer.f(settings);
            Object obj12 = composer.L();
            if (contextSettingChanged || obj12 == empty) {
                obj12 = new AppSettingsEffect(androidContext, settings, null, 5);
                composer.d0(obj12);
            }
            s0.d_2.g(contextSetting, (l8.e_2) obj12, composer);

            boolean contextChanged = composer.h(androidContext);
            Object obj13 = composer.L();
            if (contextChanged || obj13 == empty) {
                // Keyed on the constant unit like the first effect; only a new Context rebuilds
                // it.
                obj13 = new ContextLaunchEffect(androidContext, null, 3);
                composer.d0(obj13);
            }
            s0.d_2.g(unit, (l8.e_2) obj13, composer);

            AppSettings appSettings6 = (AppSettings) settings.getValue();
            AppThemeMode mode;
            // Falls back to SYSTEM when settings are null or carry no theme mode.
            if (appSettings6 == null || (mode = appSettings6.getThemeMode()) == null) {
                mode = AppThemeMode.SYSTEM;
            }
            // The content receives the intent state shared with the intent effect, plus the view
            // model.
            ThemeKt.AppTheme(mode, h_2.b(-228973576, new ScreenLambda3(intentState, 22, dashboardViewModel), composer), composer, 48);
        }
        // Registers the block that recomposes this screen
        f1_2 scope = composer.u();
        if (scope != null) {
            // The rebuilt call keeps the same changed value.
            scope.d = new ScreenContentLambda2(changed, 8);
        }
    }
}
