/*
 * Renders a single button whose click action is an OutboundSelectAction built from the stored
 * values and a localized string from R.string.node_detail_saved. The action is kept between
 * renders and is rebuilt only when one of the checked inputs changed or nothing was stored yet.
 * When the skip check allows it, the whole body is skipped, so no string lookup and no action
 * creation happen on that pass.
 */
package app.ui.rules;

import android.content.Context;
import app.config.AppSettingsStore;
import com.brivetia.ralsavo.R;

public final class NodeDetailContent implements l8.f_2 {
    public final Context context;
    public final s0.s0_2 editable;
    public final b9.e_2 nodeState;
    public final boolean nodeName;
    public final AppSettingsStore resultState;
    public final s0.s0_2 scope;
    public final String detailsModel;
    public final i4.a0_2 nodeRepository;

    /**
     * Parameter names do not match the fields they fill: nName goes to resultState, bgService to
     * nodeName, err to nodeRepository and divs to scope.
     */
    public NodeDetailContent(Context ctx, b9.e_2 nState, AppSettingsStore nName, i4.a0_2 err,
                      String res, s0.s0_2 edit, s0.s0_2 divs, boolean bgService) {
        this.editable = edit;
        this.nodeName = bgService;
        this.nodeState = nState;
        this.resultState = nName;
        this.detailsModel = res;
        this.context = ctx;
        this.nodeRepository = err;
        this.scope = divs;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        y.r0_2 lazyScope = (y.r0_2) obj;
        lazyScope.getClass();
        s0.o_2 composer = (s0.o_2) obj2;
        // A worked case for the check below: with i = 16 the mask yields 16, so the body is
        // skipped only if C() returns true; with i = 17 or i = 0 the result is not 16 and the
        // button is always built.
        int i = (Integer) obj3;
        // Compose the button unless nothing changed and the group may be skipped
        if ((i & 17) != 16 || !composer.C()) {
            String string = n9.l_2.J(R.string.node_detail_saved, composer);
            boolean z = this.nodeName;
            s0.s0_2 mutableState = this.editable;

            // The non-short-circuit | makes every input get checked on each pass instead of
            // stopping at the first one that reports a change.
            boolean changed = composer.f(mutableState)
                    | composer.g(z)
                    | composer.h(this.nodeState)
                    | composer.h(this.resultState)
                    | composer.f(this.detailsModel)
                    | composer.h(this.context)
                    | composer.f(string)
                    | composer.h(this.nodeRepository);
            Object rememberedValue = composer.L();
            if (changed || rememberedValue == s0.l_2.a) {
                rememberedValue = new OutboundSelectAction(
                        this.nodeName,
                        this.nodeState,
                        this.editable,
                        this.scope,
                        this.resultState,
                        this.detailsModel,
                        this.context,
                        string,
                        this.nodeRepository
                );
                composer.d0(rememberedValue);
            }
            // The cast relies on the remembered value being an OutboundSelectAction stored in the
            // branch above on this or an earlier pass.
            p0.w3_2.g((l8.a_2) rememberedValue, null, false, null, AppRulesKt.tagUpperX, composer, 196608, 30);
        } else {
            composer.P();
        }
        return x7.m_2.a;
    }
}
