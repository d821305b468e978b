/*
 * A Function0 that, when invoked, stores the captured AppGroup into the captured MutableState and
 * returns Unit. Both switch branches do the same thing, so classId does not change the result.
 */
package unnamed;

import com.brivetia.ralsavo.model.AppGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetAppGroupAction implements Function0 {
    public final int classId;
    public final AppGroup group;
    public final MutableState state;

    public SetAppGroupAction(AppGroup appGroup, MutableState mutableState, int classId) {
        this.classId = classId;
        this.group = appGroup;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.state.setValue(this.group);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.group);
                return Unit.INSTANCE;
        }
    }
}
