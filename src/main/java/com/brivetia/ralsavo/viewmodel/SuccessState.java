/*
 * Screen state that carries the loaded profile; equality and hash code depend only on that
 * profile.
 */
package com.brivetia.ralsavo.viewmodel;

import com.brivetia.ralsavo.model.ProfileUi;

public final class SuccessState extends UiState {
    public final ProfileUi profile;

    public SuccessState(ProfileUi profileUi) {
        // getClass throws NullPointerException on a null profile, so profile is never null and
        // hashCode can call it directly.
        profileUi.getClass();
        this.profile = profileUi;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        return m8.k_2.a(this.profile, successState.profile);
    }

    @Override
    public final int hashCode() {
        return this.profile.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(profile=" + this.profile + ')';
    }
}
