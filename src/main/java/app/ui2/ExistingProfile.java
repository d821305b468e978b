/*
 * Wraps a profile id as a ProfileTarget whose equality, hash and string form all come from that id
 * alone.
 */
package app.ui2;

public final class ExistingProfile extends ProfileTarget {
    public final String profileId;

    public ExistingProfile(String str) {
        this.profileId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ExistingProfile && profileId.equals(((ExistingProfile) obj).profileId);
        } else {
            return true;
        }
    }

    /**
     * hashCode agrees with equals by hashing only profileId, so a null id throws here.
     */
    @Override
    public final int hashCode() {
        return profileId.hashCode();
    }

    @Override
    public final String toString() {
        return r.o_2.h(new StringBuilder("ExistingProfile(profileId="), profileId, ')');
    }
}
