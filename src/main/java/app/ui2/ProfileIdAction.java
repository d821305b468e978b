/*
 * Zero-argument action whose caseIndex picks what is passed to s0.d_2.M with s0.n0_2.i. Cases 0
 * and 1 pass the id of the ProfileUi that y7.k_2.f0 returns from profiles; any other index passes
 * the whole list.
 */
package app.ui2;

import com.brivetia.ralsavo.model.ProfileUi;

import java.util.List;

public final class ProfileIdAction implements l8.a_2 {
    public final int caseIndex;
    public final List profiles;

    public ProfileIdAction(int n, List list) {
        this.caseIndex = n;
        this.profiles = list;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                ProfileUi first = (ProfileUi) y7.k_2.f0(this.profiles);
                // A null result from f0 gives a null id instead of throwing.
                String id = first != null ? first.getId() : null;
                return s0.d_2.M(id, s0.n0_2.i);
            }
            case 1: {
                ProfileUi first = (ProfileUi) y7.k_2.f0(this.profiles);
                String id = first != null ? first.getId() : null;
                return s0.d_2.M(id, s0.n0_2.i);
            }
            default: {
                return s0.d_2.M(this.profiles, s0.n0_2.i);
            }
        }
    }
}
