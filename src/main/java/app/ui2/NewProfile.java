/*
 * Identifies a profile by name as a ProfileSource, with equality and hash code depending only on
 * profileName.
 */
package app.ui2;

public final class NewProfile extends ProfileSource {
    public final String profileName;

    public NewProfile(String profileName) {
        // Rejects a null name immediately with a NullPointerException, so equals and hashCode can
        // rely on a non-null profileName.
        profileName.getClass();
        this.profileName = profileName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NewProfile) && m8.k_2.a(this.profileName, ((NewProfile) obj).profileName);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.profileName.hashCode();
    }

    @Override
    public final String toString() {
        return app.vpn.TextBuilder.appendField(new StringBuilder("NewProfile(profileName="), this.profileName, ')');
    }
}
