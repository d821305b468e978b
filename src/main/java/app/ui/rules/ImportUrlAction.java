/*
 * Runs one of two callbacks, picked by caseId, which is set by whichever constructor built the
 * object. Case 0 gets a map that it only null-checks. It turns on auto-update in the rule-set view
 * model when location permissions are granted, and otherwise shows the stored message as a notice.
 * Case 1 pulls the digits out of a string. When they parse to a number of at least 15, it launches
 * a DashboardTrafficCoroutine with that number; otherwise it shows the same message. Both cases
 * return Unit.
 */
package app.ui.rules;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class ImportUrlAction implements Function1 {
    /**
     * Set to 0 by the constructor that takes the context first and to 1 by the one that takes the
     * view model first; both take the same three arguments.
     */
    public final int caseId;
    public final Context context;
    public final String message;
    public final com.brivetia.ralsavo.viewmodel.RuleSetViewModel viewModel;

    public ImportUrlAction(Context context, com.brivetia.ralsavo.viewmodel.RuleSetViewModel viewModel, String message) {
        this.caseId = 0;

        this.context = context;
        this.viewModel = viewModel;
        this.message = message;
    }

    public ImportUrlAction(com.brivetia.ralsavo.viewmodel.RuleSetViewModel viewModel, Context context, String message) {
        this.caseId = 1;

        this.viewModel = viewModel;
        this.context = context;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        int val = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (val) {
            case 0: {
                ((Map) obj).getClass();
                // With permission the message is ignored, even if it is not blank.
                if (app.network.LocationPermissions.hasLocationPermissions(this.context)) {
                    this.viewModel.setAutoUpdateEnabled(true);
                } else {
                    String str = this.message;
                    // Calling getClass on a null message throws NullPointerException, so a null
                    // message fails here instead of reaching the blank check.
                    str.getClass();
                    // A blank message such as "" or "   " shows nothing, so the callback ends
                    // silently.
                    if (!StringsKt.isBlank(str)) {
                        common.Notices.show(this.context, str, 1,
                                new Handler(Looper.getMainLooper()));
                    }
                }
                return unit;
            }
            default: {
                String str2 = (String) obj;
                str2.getClass();
                StringBuilder sb = new StringBuilder();
                // Keeps each digit in its order and drops every other character, so "30 min"
                // becomes "30" and "1a5" becomes "15".
                for (int i = 0; i < str2.length(); i++) {
                    char ch = str2.charAt(i);
                    if (Character.isDigit(ch)) {
                        sb.append(ch);
                    }
                }
                // Gives null when no digits were found (the builder is empty) or when the digits
                // overflow an Int, as "99999999999" does.
                Integer parsed = StringsKt.toIntOrNull(sb.toString());
                // A value below 15 is handled like a failed parse: "10" gives 10 and shows the
                // message, while "15" passes and is launched.
                if (parsed == null || parsed.intValue() < 15) {
                    this.context.getClass();
                    String str3 = this.message;
                    str3.getClass();
                    if (!StringsKt.isBlank(str3)) {
                        common.Notices.show(this.context, str3, 1,
                                new Handler(Looper.getMainLooper()));
                    }
                    return unit;
                }
                int value = parsed;
                // The coroutine is launched in a scope obtained from the view model, not one owned
                // by this callback.
                CoroutineScope scope = androidx.lifecycle.o0_2.j(this.viewModel);
                coroutines.Launcher.launch(3, null,
                        new com.brivetia.ralsavo.viewmodel.DashboardTrafficCoroutine(this.viewModel, value, null), scope);
                return unit;
            }
        }
    }
}
