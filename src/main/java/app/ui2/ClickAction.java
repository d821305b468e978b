/*
 * Wraps a selection callback and a follow-up action into one no-argument callback. When invoked,
 * it first hands a value derived from the stored option to onSelect, then runs $onClick, and
 * returns Unit.
 */
package app.ui2;

import com.brivetia.ralsavo.model.NodeUi;

import kotlin.Unit;
import functions.ActionCallback;
import functions.ComposeFunction1;

public final class ClickAction implements ActionCallback {
    public final int classId;
    public final l8.a_2 $onClick;
    public final Object $option$inlined;
    public final ComposeFunction1 $onSelect;

    public ClickAction(ComposeFunction1 onSelect, Object option, l8.a_2 onClick, int classId) {
        this.classId = classId;
        this.$onSelect = onSelect;
        this.$option$inlined = option;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // classId decides how the option becomes onSelect's argument. For 0 and 1 it is cast to
        // String, and for any other value it is treated as a NodeUi and its id is passed. A
        // mismatched option type throws ClassCastException before either callback runs.
        switch (this.classId) {
            case 0:
                this.$onSelect.invoke((String) this.$option$inlined);
                this.$onClick.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$onSelect.invoke((String) this.$option$inlined);
                this.$onClick.invoke();
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke(((NodeUi) this.$option$inlined).getId());
                this.$onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
