/*
 * Acts on a selection depending on variant. Variant 0 passes the int held in selectedState to the
 * callback in payload, but only when flag is true. Any other variant stores null into
 * selectedState when flag is true, or the payload ProfileUi's id when flag is false.
 */
package app.ui2;

import com.brivetia.ralsavo.model.ProfileUi;

public final class ProfileSelectionAction implements l8.a_2 {
    public final int variant;
    public final boolean flag;
    public final Object payload;
    public final s0.s0_2 selectedState;

    public ProfileSelectionAction(boolean flag, Object payload, s0.s0_2 selectedState, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.payload = payload;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                l8.c_2 callback = (l8.c_2) this.payload;
                if (this.flag) {
                    callback.k(((Number) this.selectedState.getValue()).intValue());
                }
                break;
            default:
                ProfileUi profile = (ProfileUi) this.payload;
                // With flag true the profile is never read, so payload may then be null without
                // failing.
                String id = this.flag ? null : profile.getId();
                this.selectedState.setValue(id);
                break;
        }
        return x7.m_2.a;
    }
}
