/*
 * Handles a picked value by writing it into selection and then setting showDialog to false, with
 * kind choosing how the argument is read.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.OutboundTag;
import com.brivetia.ralsavo.model.RuleSetType;
import com.brivetia.ralsavo.model.RuleType;

import java.util.Set;

public final class RuleSelectionSetter implements l8.c_2 {
    public final int kind;
    public final s0.s0_2 selection;
    public final s0.s0_2 showDialog;

    public RuleSelectionSetter(s0.s0_2 selection, s0.s0_2 showDialog, int kind) {
        this.kind = kind;
        this.selection = selection;
        this.showDialog = showDialog;
    }

    @Override
    public final Object k(Object obj) {
        // Kind 0 expects a Set and stores what formatAppInfoList makes of it. Kind 1, kind 2 and
        // every other kind expect an Integer index into the entries of RuleType, OutboundTag and
        // RuleSetType, so index 0 picks the first declared constant. A null argument throws
        // NullPointerException before either state is changed.
        switch (this.kind) {
            case 0:
                Set set = (Set) obj;
                set.getClass();
                this.selection.setValue(AppRulesKt.formatAppInfoList(set));
                this.showDialog.setValue(Boolean.FALSE);
                break;
            case 1:
                this.selection.setValue(((e8.b_2) RuleType.getEntries()).get(((Integer) obj).intValue()));
                this.showDialog.setValue(Boolean.FALSE);
                break;
            case 2:
                this.selection.setValue(((e8.b_2) OutboundTag.getEntries()).get(((Integer) obj).intValue()));
                this.showDialog.setValue(Boolean.FALSE);
                break;
            default:
                this.selection.setValue(((e8.b_2) RuleSetType.getEntries()).get(((Integer) obj).intValue()));
                this.showDialog.setValue(Boolean.FALSE);
                break;
        }
        return x7.m_2.a;
    }
}
