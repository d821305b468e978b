/*
 * Zero-argument callback that writes the captured AppGroup into the captured selection state each
 * time it is invoked, then returns Unit. Kind 0 and every other kind run identical code, so
 * repeated calls write the same group again.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.AppGroup;

import kotlin.Unit;

public final class AppGroupSetter implements l8.Function0 {
    public final int kind;
    public final AppGroup group;
    public final s0.s0_2 selection;

    public AppGroupSetter(AppGroup appGroup, s0.s0_2 mutableState, int i) {
        kind = i;
        group = appGroup;
        selection = mutableState;
    }

    @Override // l8.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                selection.setValue(group);
                return Unit.INSTANCE;
            default:
                selection.setValue(group);
                return Unit.INSTANCE;
        }
    }
}
