/*
 * Function0 that yields a value derived from a profile list, with the branch picked by kind. Kind
 * 0 passes the whole list to StateFactory.create, and kind 1 returns the list itself. Any other
 * kind passes the id of the first ProfileUi to StateFactory.create, or null when the list is
 * empty.
 */
package unnamed;

import com.brivetia.ralsavo.model.ProfileUi;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ProfileIdSupplier implements Function0 {
    public final int kind;
    public final List profiles;

    public ProfileIdSupplier(List list, int i) {
        this.kind = i;
        this.profiles = list;
    }

    @Override
    public final Object invoke() {
        Object createSbState;
        int kind = this.kind;
        List profiles = this.profiles;
        switch (kind) {
            case 0:
                return StateFactory.create(profiles);
            case 1:
                createSbState = profiles;
                break;
            default:
                ProfileUi profileUi = (ProfileUi) CollectionsKt.firstOrNull(profiles);
                return StateFactory.create(profileUi != null ? profileUi.getId() : null);
        }
        return createSbState;
    }
}
