/*
 * Provides a three-argument content callback that places a full-width list built from
 * ListItemsBlock. The list, current string and both callbacks are handed to that block. Both
 * switch branches run the same code except for the last ListItemsBlock argument, which is 1 for id
 * 0 and 0 for any other id. The block is kept in the composer slot and reused across calls.
 */
package app.ui2;

import java.util.List;

public final class PickerContent implements l8.f_2 {
    public final int $r8$classId;
    public final List arg0;
    public final String arg1;
    public final l8.c_2 arg2;
    public final l8.a_2 arg3;

    public PickerContent(List list, String str, l8.c_2 composeFunction1, l8.a_2 actionCallback, int i) {
        this.$r8$classId = i;
        this.arg0 = list;
        this.arg1 = str;
        this.arg2 = composeFunction1;
        this.arg3 = actionCallback;
    }

    @Override
    public final Object f(Object lazyScope, Object composer, Object intValue) {
        int i = this.$r8$classId;
        r.s_2 layoutScope = (r.s_2) lazyScope;
        s0.o_2 composer2 = (s0.o_2) composer;
        ((Integer) intValue).getClass();
        switch (i) {
            case 0: {
                // The scope is only checked for null and is not otherwise used.
                layoutScope.getClass();
                // Full width, with 0.0f and 260 passed to b_2.i.
                e1.q_2 modifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0f), 0.0f, 260, 1);
                List list = this.arg0;
                // The list is checked with composer.h, while the string and both callbacks use
                // composer.f; any change among them forces a new block.
                boolean h = composer2.h(list);
                String str = this.arg1;
                boolean z = h | composer2.f(str);
                l8.c_2 onSelect = this.arg2;
                boolean z1 = z | composer2.f(onSelect);
                l8.a_2 onDismiss = this.arg3;
                boolean z2 = z1 | composer2.f(onDismiss);
                Object listContent = composer2.L();
                // A new block is also built when the slot still holds the empty marker s0.l_2.a,
                // and it is stored with d0 so later calls reuse it.
                if (z2 || listContent == s0.l_2.a) {
                    ListItemsBlock listItemsBlock = new ListItemsBlock(list, str, onSelect, onDismiss, 1);
                    composer2.d0(listItemsBlock);
                    listContent = listItemsBlock;
                }
                // The cached block is passed as the content of n0.c_2.d, with modifier flags 6 and
                // 254.
                n0.c_2.d(modifier, null, null, false, null, null, null, false, (l8.c_2) listContent, composer2, 6, 254);
                break;
            }
            default: {
                layoutScope.getClass();
                e1.q_2 modifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0f), 0.0f, 260, 1);
                List list = this.arg0;
                boolean h = composer2.h(list);
                String str = this.arg1;
                boolean z = h | composer2.f(str);
                l8.c_2 onSelect = this.arg2;
                boolean z1 = z | composer2.f(onSelect);
                l8.a_2 onDismiss = this.arg3;
                boolean z2 = z1 | composer2.f(onDismiss);
                Object listContent = composer2.L();
                if (z2 || listContent == s0.l_2.a) {
                    ListItemsBlock listItemsBlock = new ListItemsBlock(list, str, onSelect, onDismiss, 0);
                    composer2.d0(listItemsBlock);
                    listContent = listItemsBlock;
                }
                n0.c_2.d(modifier, null, null, false, null, null, null, false, (l8.c_2) listContent, composer2, 6, 254);
                break;
            }
        }
        return x7.m_2.a;
    }
}
