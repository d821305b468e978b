package app.ui2;

import android.content.Context;

import app.ui.rules.RuleSetDownloadAction;
import com.brivetia.ralsavo.model.HubRuleSet;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import java.util.List;
import java.util.Set;

/**
 * The rule-set hub's grid content (ProbeStrategy kind 3): one cell per hub rule set, each drawn by
 * HubRuleSetCell (the hub card) with the installed set, the view model, the context and the
 * download state.
 */
public final class SelectionLambda implements l8.c_2 {
    public final List items;
    public final Set selected;
    public final RuleSetViewModel viewModel;
    public final Context context;
    public final s0.z1_2 downloadState;

    private static final kotlin.jvm.functions.Function1 NO_CONTENT_TYPE = new kotlin.jvm.functions.Function1() {
        @Override
        public Object invoke(Object index) {
            return null;
        }
    };

    public SelectionLambda(List items, Set selected, RuleSetViewModel viewModel, Context context, s0.z1_2 downloadState) {
        this.items = items;
        this.selected = selected;
        this.viewModel = viewModel;
        this.context = context;
        this.downloadState = downloadState;
    }

    @Override
    public final Object k(Object scope) {
        HubRuleSetCell cell = new HubRuleSetCell(items, selected, viewModel, context, downloadState);
        // one cell per item: no key, the default span, no content type
        ((LazyGridScope) scope).items(items.size(), null, null, NO_CONTENT_TYPE, new a1.c_2(-1392545613, cell, true));
        return x7.m_2.a;
    }

    /**
     * One cell of the rule-set hub grid (SelectionLambda): the hub card (AndroidContextUtil's RuleSetHubCard) of the
     * item at the index, downloading while the download state holds its name, downloaded when the installed set does;
     * its two buttons download the source and the binary form (RuleSetDownloadAction variants 0 and 1).
     */
    static final class HubRuleSetCell implements kotlin.jvm.functions.Function4 {
        public final List items;
        public final Set installed;
        public final RuleSetViewModel viewModel;
        public final Context context;
        public final s0.z1_2 downloadState;

        HubRuleSetCell(List items, Set installed, RuleSetViewModel viewModel, Context context, s0.z1_2 downloadState) {
            this.items = items;
            this.installed = installed;
            this.viewModel = viewModel;
            this.context = context;
            this.downloadState = downloadState;
        }

        @Override
        public Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
            s0.o_2 composer = (s0.o_2) composerArg;
            int i = ((Number) index).intValue();
            int changed = ((Number) changedArg).intValue();
            if ((changed & 6) == 0) {
                changed |= composer.f(scope) ? 4 : 2;
            }
            if ((changed & 48) == 0) {
                changed |= composer.d(i) ? 32 : 16;
            }
            if ((changed & 147) == 146 && composer.C()) {
                composer.P();
                return x7.m_2.a;
            }
            HubRuleSet set = (HubRuleSet) items.get(i);
            composer.U(1229002663);
            boolean downloading = ((Set) downloadState.getValue()).contains(set.getName());
            boolean downloaded = installed.contains(set.getName());
            boolean keysChanged = composer.h(viewModel) | composer.h(set) | composer.h(context);
            Object source = composer.L();
            if (keysChanged || source == s0.l_2.a) {
                source = new RuleSetDownloadAction(viewModel, set, context, 0);
                composer.d0(source);
            }
            Object binary = composer.L();
            if (keysChanged || binary == s0.l_2.a) {
                binary = new RuleSetDownloadAction(viewModel, set, context, 1);
                composer.d0(binary);
            }
            unnamed.AndroidContextUtilKt.RuleSetHubCard(set, downloading, (kotlin.jvm.functions.Function0) source,
                    (kotlin.jvm.functions.Function0) binary, downloaded, (unnamed.f31) (Object) composer, 0);
            composer.p(false);
            return x7.m_2.a;
        }
    }
}
