/*
 * Bundles several no-argument callbacks into one ActionCallback class. The kind chosen at
 * construction selects a branch of invoke, and target and payload hold the two captured values
 * that the branch casts to its own types. Some branches launch coroutines on a service or
 * view-model scope, some run a nested callback only in certain UI states, some read or write
 * Compose state, and one runs a regex search. Every branch returns Unit except the profile-name
 * lookup and the regex search, which return values.
 */
package app.ui2;

import android.net.Uri;

import app.config.RuleSetDownloader;

import scopes.ServiceScope;

import com.brivetia.ralsavo.model.ImportOptions;
import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.RuleSet;
import com.brivetia.ralsavo.repository.TrafficPeriod;
import com.brivetia.ralsavo.viewmodel.ActionIdle;
import com.brivetia.ralsavo.viewmodel.AppSettingsUpdateLambda;
import com.brivetia.ralsavo.viewmodel.ImportProfileLambda;
import com.brivetia.ralsavo.viewmodel.ImportRequest;
import com.brivetia.ralsavo.viewmodel.ImportUiState;
import com.brivetia.ralsavo.viewmodel.ImportUiStateBusy;
import com.brivetia.ralsavo.viewmodel.IdleState;
import com.brivetia.ralsavo.viewmodel.LogViewModel;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import com.brivetia.ralsavo.viewmodel.StopVpnCoroutine;
import com.brivetia.ralsavo.viewmodel.TrafficViewModel;
import com.brivetia.ralsavo.viewmodel.ViewAction;

import functions.ActionCallback;
import functions.ComposeFunction1;

import helpers.Icons;

import kotlin.jvm.internal.Intrinsics;

import runtime.MutableState;
import runtime.MutableState2;

import strings.PatternHolder;

import coroutines.CoroutineScopes;

import kotlin.Unit;

import flows.MutableStateValue;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The constructor takes target first and kind second, so new ActionRunner(vm, 6, ruleSet) puts the
 * view model in target and the rule set in payload.
 */
public final class ActionRunner implements ActionCallback {
    /**
     * Branch selector: values 0 through 9 each have a case, and any other value runs the regex
     * search.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Launches RuleSetOutboundModeMap with the downloader on the service scope and
                // returns without waiting for it.
                CoroutineScopes.launch(3, null, new RuleSetOutboundModeMap((RuleSetDownloader) this.payload, null, 1), (ServiceScope) this.target);
                return Unit.INSTANCE;
            case 1:
                ViewAction viewAction = (ViewAction) this.target;
                // The payload callback runs for any action other than ActionIdle, so an idle
                // action makes this call a no-op.
                if (!(viewAction instanceof ActionIdle)) {
                    ((ActionCallback) this.payload).invoke();
                }
                return Unit.INSTANCE;
            case 2:
                ImportUiState importUiState = (ImportUiState) this.target;
                // Forwards only when the import state is neither idle nor busy; in both of those
                // states the callback is skipped.
                if (!(importUiState instanceof IdleState) && !(importUiState instanceof ImportUiStateBusy)) {
                    ((ActionCallback) this.payload).invoke();
                }
                return Unit.INSTANCE;
            case 3:
                MutableState2 profilesState = (MutableState2) this.target;
                MutableState2 selectedIdState = (MutableState2) this.payload;
                // Linear search for the first profile whose id equals the selected id, using an
                // equality check that accepts null on either side. With ids [a, b, c] and
                // selection b, the loop stops at b and returns its name; no match yields null.
                Iterator it = ((List) profilesState.getValue()).iterator();
                Object found = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((ProfileUi) next).getId(), (String) selectedIdState.getValue())) {
                        found = next;
                        break;
                    }
                }
                ProfileUi profileUi = (ProfileUi) found;
                if (profileUi != null) {
                    return profileUi.getName();
                }
                return null;
            case 4:
                LogViewModel logViewModel = (LogViewModel) this.target;
                String label = (String) this.payload;
                MutableStateValue mutableStateValue = logViewModel.activeLabel;
                // Toggles the active label: if it already equals this label it becomes null,
                // otherwise it switches to this label. For example, with "dns" active, tapping
                // "dns" clears it and tapping "tun" selects "tun".
                mutableStateValue.updateValue(Intrinsics.areEqual(mutableStateValue.getValue(), label) ? null : label);
                return Unit.INSTANCE;
            case 5:
                ((MutableState) this.payload).setValue((RuleSet) this.target);
                return Unit.INSTANCE;
            case 6:
                RuleSet ruleSet = (RuleSet) this.payload;
                RuleSetViewModel ruleSetViewModel = (RuleSetViewModel) this.target;
                String id = ruleSet.getId();
                // getClass dereferences the id, so a null id throws NullPointerException before
                // any coroutine is started.
                id.getClass();
                CoroutineScopes.launch(3, null, new AppSettingsUpdateLambda(ruleSetViewModel, id, null, 3), androidx.lifecycle.o0_2.j(ruleSetViewModel));
                return Unit.INSTANCE;
            case 7:
                ImportRequest importRequest = (ImportRequest) this.payload;
                RuleSetViewModel importViewModel = (RuleSetViewModel) this.target;
                Uri uri = importRequest.uri;
                // The request's Uri gets the same null check before the import coroutine is built.
                uri.getClass();
                // ImportProfileLambda receives fixed ImportOptions whose first flag is true and
                // next three are false.
                CoroutineScopes.launch(3, null, new ImportProfileLambda(importViewModel, uri, new ImportOptions(true, false, false, false, 14, null), null), androidx.lifecycle.o0_2.j(importViewModel));
                return Unit.INSTANCE;
            case 8:
                ((ComposeFunction1) this.target).invoke((TrafficPeriod) this.payload);
                return Unit.INSTANCE;
            case 9:
                TrafficViewModel trafficViewModel = (TrafficViewModel) this.target;
                MutableState dialogState = (MutableState) this.payload;
                // The stop coroutine is only launched, not awaited, so the dialog flag turns false
                // immediately, before stopping has finished.
                CoroutineScopes.launch(3, null, new StopVpnCoroutine(trafficViewModel, null, 0), androidx.lifecycle.o0_2.j(trafficViewModel));
                dialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                CharSequence charSequence = (CharSequence) this.payload;
                PatternHolder patternHolder = (PatternHolder) this.target;
                // The pattern holder and the input are both null-checked, and the search starts at
                // index 0 of the input; the result is whatever findNext returns.
                patternHolder.getClass();
                charSequence.getClass();
                Matcher matcher = patternHolder.pattern.matcher(charSequence);
                matcher.getClass();
                return Icons.findNext(matcher, 0, charSequence);
        }
    }
}
