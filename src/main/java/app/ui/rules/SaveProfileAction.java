/*
 * Submit action for a subscription-profile form: it checks the entered values in order, stops at
 * the first failure with a message, and otherwise hands the values to $onSubmit. Node-link
 * prefixes are checked first, then a "://" in the name field, then the update interval. A warning
 * from AppSettingsStore.validate is shown but does not block saving.
 */
package app.ui.rules;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brivetia.ralsavo.R;

import app.config.AppSettingsStore;

public final class SaveProfileAction implements l8.a_2 {
    public final Context $context;
    public final s0.s0_2 $autoUpdate$delegate;
    public final s0.s0_2 $customName$delegate;
    public final s0.s0_2 $input$delegate;
    public final s0.s0_2 $intervalEnabled$delegate;
    public final s0.s0_2 $intervalText$delegate;
    public final s0.s0_2 $nameFallback$delegate;
    public final l8.i_2 $onSubmit;
    public final s0.s0_2 $urlField$delegate;
    public final s0.s0_2 $useCustomName$delegate;

    public SaveProfileAction(Context context, l8.i_2 ruleSetScope, s0.s0_2 mutableState, s0.s0_2 mutableState2, s0.s0_2 mutableState3, s0.s0_2 mutableState4, s0.s0_2 mutableState5, s0.s0_2 mutableState6, s0.s0_2 mutableState7, s0.s0_2 mutableState8) {
        this.$context = context;
        this.$onSubmit = ruleSetScope;
        this.$input$delegate = mutableState;
        this.$urlField$delegate = mutableState2;
        this.$intervalEnabled$delegate = mutableState3;
        this.$intervalText$delegate = mutableState4;
        this.$autoUpdate$delegate = mutableState5;
        this.$nameFallback$delegate = mutableState6;
        this.$useCustomName$delegate = mutableState7;
        this.$customName$delegate = mutableState8;
    }

    @Override
    public final Object invoke() {
        final String input = u8.j.C0((String) this.$input$delegate.getValue()).toString();
        // Single node links are rejected; only subscriptions are accepted here.
        if (u8.q_2.U(input, "vmess://", false) || u8.q_2.U(input, "vless://", false) || u8.q_2.U(input, "ss://", false) || u8.q_2.U(input, "ssr://", false) || u8.q_2.U(input, "trojan://", false) || u8.q_2.U(input, "hysteria://", false) || u8.q_2.U(input, "hysteria2://", false) || u8.q_2.U(input, "hy2://", false) || u8.q_2.U(input, "tuic://", false) || u8.q_2.U(input, "bean://", false) || u8.q_2.U(input, "wireguard://", false) || u8.q_2.U(input, "ssh://", false) || u8.q_2.U(input, "naive://", false) || u8.q_2.U(input, "naive+https://", false)) {
            final String nodeWarning = this.$context.getString(R.string.profiles_subscription_node_warning);
            nodeWarning.getClass();
            if (!u8.j.h0(nodeWarning)) {
                // A Handler bound to the main looper is passed along with the message.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                r.o_2.m(this.$context, nodeWarning, 2, mainHandler);
            }
            return x7.m_2.a;
        }
        // The value later submitted as name comes from $urlField$delegate; if it contains "://",
        // the name-invalid message is shown and saving stops.
        if (u8.j.X((String) this.$urlField$delegate.getValue(), "://", false)) {
            final String nameError = this.$context.getString(R.string.profiles_name_invalid);
            nameError.getClass();
            if (!u8.j.h0(nameError)) {
                Handler mainHandler2 = new Handler(Looper.getMainLooper());
                r.o_2.m(this.$context, nameError, 1, mainHandler2);
            }
            return x7.m_2.a;
        }
        int interval = 0;
        // The interval text is parsed only when the interval is enabled; a failed parse leaves
        // interval at 0.
        Integer parsed = ((Boolean) this.$intervalEnabled$delegate.getValue()) ? u8.q_2.V((String) this.$intervalText$delegate.getValue()) : null;
        if (parsed != null) {
            interval = parsed.intValue();
        }
        // Example: when enabled, "10" gives 10 and is rejected, unparsable text gives 0 and is
        // rejected, and "30" passes. When disabled, interval stays 0 and no check runs.
        if ((Boolean) this.$intervalEnabled$delegate.getValue() && interval < 15) {
            final String intervalError = this.$context.getString(R.string.settings_update_interval_min);
            intervalError.getClass();
            if (!u8.j.h0(intervalError)) {
                Handler mainHandler3 = new Handler(Looper.getMainLooper());
                r.o_2.m(this.$context, intervalError, 1, mainHandler3);
            }
            return x7.m_2.a;
        }
        // nameFallback is passed on only when auto update is on and the u8.j.h0 test on it fails;
        // otherwise it is null.
        String nameFallback = ((Boolean) this.$autoUpdate$delegate.getValue() && !u8.j.h0((String) this.$nameFallback$delegate.getValue())) ? (String) this.$nameFallback$delegate.getValue() : null;
        final String warning = AppSettingsStore.INSTANCE.validate(nameFallback);
        // A non-null warning is shown, but saving continues.
        if (warning != null) {
            Context context4 = this.$context;
            context4.getClass();
            if (!u8.j.h0(warning)) {
                Handler mainHandler4 = new Handler(Looper.getMainLooper());
                r.o_2.m(context4, warning, 2, mainHandler4);
            }
        }
        l8.i_2 ruleSetScope = this.$onSubmit;
        // name is read from $urlField$delegate and url from $input$delegate, and they go to e in
        // that argument order.
        String name = (String) this.$urlField$delegate.getValue();
        String url = (String) this.$input$delegate.getValue();
        Boolean useCustomName = (Boolean) this.$useCustomName$delegate.getValue();
        // customName is sent only when the custom-name switch is on; otherwise null is sent
        // alongside false.
        String customName = ((Boolean) this.$useCustomName$delegate.getValue()).booleanValue() ? (String) this.$customName$delegate.getValue() : null;
        useCustomName.booleanValue();
        ruleSetScope.e(name, url, Integer.valueOf(interval), useCustomName, customName, nameFallback);
        return x7.m_2.a;
    }
}
