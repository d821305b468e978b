/*
 * Shows a message string when given a Boolean and a String, with both kinds running the same
 * steps.
 */
package app.ui.rules;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ToastAction implements l8.e_2 {
    public final int kind;
    public final Context context;

    public ToastAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).getClass();
                String str = (String) obj2;
                str.getClass();
                Context context = this.context;
                context.getClass();
                // Only when u8.j.h0 returns false is the message passed to r.o_2.m, together with
                // the context, the number 1 and a new Handler bound to the main looper, whichever
                // thread calls j.
                if (!u8.j.h0(str)) {
                    r.o_2.m(context, str, 1, new Handler(Looper.getMainLooper()));
                }
                break;
            default:
                ((Boolean) obj).getClass();
                String str2 = (String) obj2;
                str2.getClass();
                Context context2 = this.context;
                context2.getClass();
                if (!u8.j.h0(str2)) {
                    r.o_2.m(context2, str2, 1, new Handler(Looper.getMainLooper()));
                }
                break;
        }
        return x7.m_2.a;
    }
}
