package app.ui2;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import java.util.List;
import java.util.Set;

/**
 * The rule-set hub's grid content (ProbeStrategy kind 3): one cell per hub rule set, each drawn by
 * NodeListItemContent's hub row with the installed set, the view model, the context and the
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
        NodeListItemContent cell = new NodeListItemContent(items, selected, viewModel, context, (runtime.MutableState2) downloadState);
        // one cell per item: no key, the default span, no content type
        ((LazyGridScope) scope).items(items.size(), null, null, NO_CONTENT_TYPE, new a1.c_2(-1392545613, cell, true));
        return x7.m_2.a;
    }
}
