/*
 * Backs the rule set screens. It looks up the settings, rule set and export singletons and keeps
 * selection, download, action and status values in mutable states. Each of those states is exposed
 * through a read-only wrapper, and the settings flow is turned into uiState. Each public action
 * launches a separate task in the view model's scope, passing it the view model and the action's
 * arguments.
 */
package com.brivetia.ralsavo.viewmodel;

import android.app.Application;

import app.background2.TaskContinuation;
import app.config.AppContainer;
import app.config.DataExportRepository.Companion;
import app.config.DataExportRepository;
import com.brivetia.ralsavo.repository.ConfigRepository;
import com.brivetia.ralsavo.repository.RuleSetRepository;
import app.config.VpnRestartAndRuleSetTask;

import com.brivetia.ralsavo.model.AppSettings;
import com.brivetia.ralsavo.model.RuleSet;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class RuleSetViewModel extends androidx.lifecycle.a_2 {
    public final AppContainer settingsRepository;
    public final RuleSetRepository ruleSetRepository;
    public final DataExportRepository dataExportRepository;
    public final z8.o0_2 selectedRuleSets;
    public final z8.y_2 selectedRuleSetsFlow;
    public final z8.o0_2 rangeState;
    public final z8.y_2 downloadState;
    public final LinkedHashSet pendingUpdates;
    public final z8.o0_2 ruleSetState;
    public final z8.y_2 ruleSetStateFlow;
    public final z8.o0_2 statusState;
    public final z8.y_2 statusStateFlow;
    public final z8.y_2 uiState;
    public final kotlinx.coroutines.flow.StateFlow ruleSets;
    public final kotlinx.coroutines.flow.StateFlow rules;
    public w8.s1_2 job;

    public RuleSetViewModel(Application app) {
        super(app);
        this.settingsRepository = AppContainer.Companion.getInstance(app);
        this.ruleSetRepository = RuleSetRepository.Companion.getInstance(app);
        // Lazily create the shared repository instance (double-checked locking)
        Companion lock = DataExportRepository.Companion;
        DataExportRepository instance = DataExportRepository.instance;
        // The second read inside the lock stops two callers that both saw null from each building
        // an instance. The instance is built from the application context, and requireNonNull
        // throws if that context is null.
        if (instance == null) {
            synchronized (lock) {
                instance = DataExportRepository.instance;
                if (instance == null) {
                    instance = new DataExportRepository(Objects.requireNonNull(app.getApplicationContext()));
                    DataExportRepository.instance = instance;
                }
            }
        }
        this.dataExportRepository = instance;
        this.selectedRuleSets = z8.d0_2.b(y7.t_2.d);
        this.selectedRuleSetsFlow = new z8.y_2(this.selectedRuleSets);
        this.rangeState = z8.d0_2.b(new RuleSetDownloadState(0, 31));
        this.downloadState = new z8.y_2(this.rangeState);
        // A LinkedHashSet keeps its entries in the order they were first added.
        this.pendingUpdates = new LinkedHashSet<>();
        // The action state starts as ActionStopped and the status state as ReadyState.
        this.ruleSetState = z8.d0_2.b(ActionStopped.INSTANCE);
        this.ruleSetStateFlow = new z8.y_2(this.ruleSetState);
        this.statusState = z8.d0_2.b(ReadyState.INSTANCE);
        this.statusStateFlow = new z8.y_2(this.statusState);
        // A default AppSettings is passed as uiState's starting value, alongside the settings flow
        // and the view model's scope.
        this.uiState = z8.d0_2.l(this.settingsRepository.settingsFlow, androidx.lifecycle.o0_2.j(this), new z8.l0(5000L, Long.MAX_VALUE),
                new AppSettings());
        // The profiles a rule's outbound can name (the rule editors' profile picker)
        this.ruleSets = ConfigRepository.getInstance(app).profiles;
        // The custom routing rules (the rule list screen)
        this.rules = CustomRulesFlow.customRules(this.settingsRepository, androidx.lifecycle.o0_2.j(this));
    }

    public final void toggleSelectedRuleSet(String name) {
        z8.o0_2 flowMutableStateIn;
        Object value;
        // Retries with a fresh read until i accepts the value it was computed from, so concurrent
        // removals are not lost.
        do {
            // On each pass, name is applied through y7.x_2.A to whatever set was read on that same
            // pass.
            flowMutableStateIn = this.selectedRuleSets;
        } while (!flowMutableStateIn.i(value = flowMutableStateIn.getValue(), y7.x_2.A((Set) value, name)));
    }

    public final void setAutoUpdateEnabled(boolean z) {
        g4.a_2 scope = androidx.lifecycle.o0_2.j(this);
        w8.c0_2.w(3, null, new NotificationSpeedUpdate(this, z, null, 11), scope);
    }

    public final void updateRuleSet(RuleSet ruleSet, l8.e_2 onResult) {
        g4.a_2 scope = androidx.lifecycle.o0_2.j(this);
        // onResult is passed straight to the VpnRestartAndRuleSetTask, and this method never calls
        // it.
        w8.c0_2.w(3, null, new VpnRestartAndRuleSetTask(ruleSet, this, onResult, null), scope);
    }

    public final void downloadRuleSet(RuleSet ruleSet) {
        g4.a_2 scope = androidx.lifecycle.o0_2.j(this);
        w8.c0_2.w(3, null, new TaskContinuation(ruleSet, this, null), scope);
    }

    public final void saveRuleSet(RuleSet ruleSet, kotlin.jvm.functions.Function1 onSaved) {
        w8.c0_2.w(3, null, new RuleSetSaveCoroutine(this, ruleSet, onSaved), androidx.lifecycle.o0_2.j(this));
    }

    public final void deleteRuleSet(RuleSet ruleSet) {
        // Only the id is passed on. ruleSet must be non-null, because getId is called on it here.
        w8.c0_2.w(3, null, new AppSettingsUpdateLambda(this, ruleSet.getId(), null, 3), androidx.lifecycle.o0_2.j(this));
    }
}
