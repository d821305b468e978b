/*
 * Identifies a profile by its id as a ProfileSource. Equality and hash code depend on profileId
 * alone, so two instances with the same id compare equal.
 */
package app.ui2;

import app.vpn.TextBuilder;

public final class ExistingProfile2 extends ProfileSource {
    public final String profileId;

    /**
     * profileId must not be null, because hashCode and equals dereference it without a check.
     */
    public ExistingProfile2(String profileId) {
        this.profileId = profileId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ExistingProfile2) && this.profileId.equals(((ExistingProfile2) obj).profileId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.profileId.hashCode();
    }

    @Override
    public final String toString() {
        return TextBuilder.appendField(new StringBuilder("ExistingProfile(profileId="), this.profileId, ')');
    }
}
