/*
 * Turns one-argument UI callbacks into view-model work. kind, fixed at construction, picks the
 * case, and each case wraps viewModel and the argument in a coroutine block and launches it with
 * w8.c0_2.w, using a scope taken from androidx.lifecycle.o0_2.j(viewModel). Every Boolean kind
 * except 15 goes through NotificationSpeedUpdate and differs only in its trailing tag; string
 * kinds parse a number first or pass the text on, and Uri kinds need a non-null Uri. Every case
 * returns x7.m_2.a whether or not anything was launched.
 */
package app.ui.rules;

import android.net.Uri;

import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;
import com.brivetia.ralsavo.viewmodel.NotificationSpeedUpdate;
import com.brivetia.ralsavo.viewmodel.AppSettingsUpdateLambda;
import com.brivetia.ralsavo.viewmodel.IntSettingCoroutine;
import com.brivetia.ralsavo.viewmodel.ExportFileCoroutine;
import com.brivetia.ralsavo.viewmodel.VpnStartCoroutine;

public final class ViewModelCallback implements l8.c_2 {
    public final int kind;
    public final RuleSetViewModel viewModel;

    /**
     * kind is the last constructor argument; any value not listed in the switch, including
     * negatives and 22 or more, falls to the default branch.
     */
    public ViewModelCallback(RuleSetViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object k(Object obj) {
        // NotificationSpeedUpdate tags by kind: 0 uses 1, 2 uses 8, 3 uses 12, 4 uses 16, 6 uses
        // 17, 7 uses 18, 10 uses 9, 11 uses 3, 12 uses 4, 13 uses 10, 16 uses 5, 18 uses 14, 19
        // uses 2, 20 uses 7, 21 uses 13 and the default uses 15.
        switch (kind) {
            case 0:
                // The Boolean cast throws ClassCastException for any other argument type, and
                // unboxing a null Boolean throws NullPointerException, so a wrong argument fails
                // before any launch.
                boolean value = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel1 = viewModel;
                // Every launch passes 3 and null first and builds its scope from the same view
                // model that the block receives.
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel1, value, null, 1), androidx.lifecycle.o0_2.j(viewModel1));
                return x7.m_2.a;
            case 1:
                String addr = (String) obj;
                // getClass() here only forces a null check, so a null string throws
                // NullPointerException before anything is launched.
                addr.getClass();
                RuleSetViewModel viewModel2 = viewModel;
                // The text goes to AppSettingsUpdateLambda unparsed, with tag 8, so no numeric
                // check applies to this kind.
                w8.c0_2.w(3, null, new AppSettingsUpdateLambda(viewModel2, addr, null, 8), androidx.lifecycle.o0_2.j(viewModel2));
                return x7.m_2.a;
            case 2:
                boolean enabled = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel3 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel3, enabled, null, 8), androidx.lifecycle.o0_2.j(viewModel3));
                return x7.m_2.a;
            case 3:
                boolean enabled2 = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel4 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel4, enabled2, null, 12), androidx.lifecycle.o0_2.j(viewModel4));
                return x7.m_2.a;
            case 4:
                boolean enabled3 = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel5 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel5, enabled3, null, 16), androidx.lifecycle.o0_2.j(viewModel5));
                return x7.m_2.a;
            case 5:
                String str = (String) obj;
                str.getClass();
                // When u8.q_2.V returns null the input is dropped with no launch and no error;
                // otherwise only the int value of the returned number is passed on.
                Number number = u8.q_2.V(str);
                if (number != null) {
                    int intValue = number.intValue();
                    RuleSetViewModel viewModel6 = viewModel;
                    // Kinds 5, 8 and 9 all use IntSettingCoroutine and differ only by tags 4, 2 and
                    // 3.
                    w8.c0_2.w(3, null, new IntSettingCoroutine(viewModel6, intValue, null, 4), androidx.lifecycle.o0_2.j(viewModel6));
                }
                return x7.m_2.a;
            case 6:
                boolean enabled4 = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel7 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel7, enabled4, null, 17), androidx.lifecycle.o0_2.j(viewModel7));
                return x7.m_2.a;
            case 7:
                boolean checked = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel8 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel8, checked, null, 18), androidx.lifecycle.o0_2.j(viewModel8));
                return x7.m_2.a;
            case 8:
                String ruleId = (String) obj;
                // Same null check and parsing as kind 5; a null argument throws instead of being
                // ignored.
                ruleId.getClass();
                Number number2 = u8.q_2.V(ruleId);
                if (number2 != null) {
                    int intValue2 = number2.intValue();
                    RuleSetViewModel viewModel9 = viewModel;
                    w8.c0_2.w(3, null, new IntSettingCoroutine(viewModel9, intValue2, null, 2), androidx.lifecycle.o0_2.j(viewModel9));
                }
                return x7.m_2.a;
            case 9:
                String ruleId2 = (String) obj;
                ruleId2.getClass();
                // As in kinds 5 and 8, text for which V returns null leaves the view model
                // untouched.
                Number number3 = u8.q_2.V(ruleId2);
                if (number3 != null) {
                    int intValue3 = number3.intValue();
                    RuleSetViewModel viewModel10 = viewModel;
                    w8.c0_2.w(3, null, new IntSettingCoroutine(viewModel10, intValue3, null, 3), androidx.lifecycle.o0_2.j(viewModel10));
                }
                return x7.m_2.a;
            case 10:
                boolean isAllEnabled = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel11 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel11, isAllEnabled, null, 9), androidx.lifecycle.o0_2.j(viewModel11));
                return x7.m_2.a;
            case 11:
                boolean checked2 = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel12 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel12, checked2, null, 3), androidx.lifecycle.o0_2.j(viewModel12));
                return x7.m_2.a;
            case 12:
                boolean autoBackup = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel13 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel13, autoBackup, null, 4), androidx.lifecycle.o0_2.j(viewModel13));
                return x7.m_2.a;
            case 13:
                boolean enabled5 = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel14 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel14, enabled5, null, 10), androidx.lifecycle.o0_2.j(viewModel14));
                return x7.m_2.a;
            case 14:
                Uri uri = (Uri) obj;
                // A null Uri launches nothing; kinds 14 and 17 differ only by the
                // ExportFileCoroutine tag, 0 here and 1 there.
                if (uri != null) {
                    RuleSetViewModel viewModel15 = viewModel;
                    w8.c0_2.w(3, null, new ExportFileCoroutine(viewModel15, uri, null, 0), androidx.lifecycle.o0_2.j(viewModel15));
                }
                return x7.m_2.a;
            case 15:
                boolean unlocked = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel16 = viewModel;
                // Kind 15 is the only Boolean case routed to VpnStartCoroutine, which takes no
                // trailing tag.
                w8.c0_2.w(3, null, new VpnStartCoroutine(viewModel16, unlocked, null), androidx.lifecycle.o0_2.j(viewModel16));
                return x7.m_2.a;
            case 16:
                boolean checked3 = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel17 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel17, checked3, null, 5), androidx.lifecycle.o0_2.j(viewModel17));
                return x7.m_2.a;
            case 17:
                Uri uri2 = (Uri) obj;
                // Unlike the string kinds, a null argument here is skipped quietly rather than
                // throwing.
                if (uri2 != null) {
                    RuleSetViewModel viewModel18 = viewModel;
                    w8.c0_2.w(3, null, new ExportFileCoroutine(viewModel18, uri2, null, 1), androidx.lifecycle.o0_2.j(viewModel18));
                }
                return x7.m_2.a;
            case 18:
                boolean enabled6 = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel19 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel19, enabled6, null, 14), androidx.lifecycle.o0_2.j(viewModel19));
                return x7.m_2.a;
            case 19:
                boolean brightness = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel20 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel20, brightness, null, 2), androidx.lifecycle.o0_2.j(viewModel20));
                return x7.m_2.a;
            case 20:
                boolean enabled7 = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel21 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel21, enabled7, null, 7), androidx.lifecycle.o0_2.j(viewModel21));
                return x7.m_2.a;
            case 21:
                boolean checked4 = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel22 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel22, checked4, null, 13), androidx.lifecycle.o0_2.j(viewModel22));
                return x7.m_2.a;
            default:
                // Reached by kind 22 and by every value not matched above, so a mistyped kind
                // still runs this update with tag 15 instead of failing.
                boolean showNotificationSpeed = ((Boolean) obj).booleanValue();
                RuleSetViewModel viewModel23 = viewModel;
                w8.c0_2.w(3, null, new NotificationSpeedUpdate(viewModel23, showNotificationSpeed, null, 15), androidx.lifecycle.o0_2.j(viewModel23));
                return x7.m_2.a;
        }
    }
}
