/*
 * Acts on the outbound held in selectedOutbound. With none selected it does nothing. With
 * requiresConfirmation set it sets showDialog to true. Otherwise it starts a ProfileTask on scope
 * through w8.c0_2.w, carrying the store, label, outbound, context, detail and navController.
 */
package app.ui.rules;

import android.content.Context;

import com.brivetia.ralsavo.model.Outbound;

public final class OutboundSelectAction implements l8.a_2 {
    public final boolean requiresConfirmation;
    public final b9.e_2 scope;
    public final s0.s0_2 selectedOutbound;
    public final s0.s0_2 showDialog;
    public final app.config.AppSettingsStore store;
    public final String label;
    public final Context context;
    public final String detail;
    public final i4.a0_2 navController;

    public OutboundSelectAction(boolean requiresConfirmation, b9.e_2 scope, s0.s0_2 selectedOutbound,
            s0.s0_2 showDialog, app.config.AppSettingsStore store, String label, Context context, String detail,
            i4.a0_2 navController) {
        this.requiresConfirmation = requiresConfirmation;
        this.scope = scope;
        this.selectedOutbound = selectedOutbound;
        this.showDialog = showDialog;
        this.store = store;
        this.label = label;
        this.context = context;
        this.detail = detail;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Outbound outbound = (Outbound) selectedOutbound.getValue();
        // A null selection returns x7.m_2.a without touching showDialog or starting a task.
        if (outbound != null) {
            if (requiresConfirmation) {
                Boolean show = Boolean.TRUE;
                // No task starts in this branch, and nothing in this class sets showDialog back to
                // false.
                showDialog.setValue(show);
            } else {
                w8.c0_2.w(3, null, new app.config.ProfileTask(store, label, outbound, context, detail, navController, null), scope);
            }
        }
        return x7.m_2.a;
    }
}
