/*
 * A Runnable that acts on an lp1's list i. kind 0 hides the list selection and requests layout.
 * Any other kind may call E.setInputMethodMode(2) and then c().
 */
package unnamed;

import android.view.View;

public final class ListRefresher implements Runnable {
    public final int kind;
    public final lp1 owner;

    public ListRefresher(lp1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        lp1 current = this.owner;
        switch (kind) {
            case 0:
                {
                    xr0 list = current.i;
                    if (list != null) {
                        list.setListSelectionHidden(true);
                        list.requestLayout();
                    }
                    return;
                }
            default:
                {
                    View list = current.i;
                    // Proceeds only when the list is attached, has more items than child views,
                    // and has at most s children. For example, count 20 with 8 children and s 10
                    // passes.
                    if (list != null && list.isAttachedToWindow() && current.i.getCount() > current.i.getChildCount()
                            && current.i.getChildCount() <= current.s) {
                        current.E.setInputMethodMode(2);
                        current.c();
                    }
                    return;
                }
        }
    }
}
