/*
 * Immutable outcome of a successful import, carrying how many profiles and nodes were imported and
 * whether settings were imported as well. Equality and hashing both use all three fields, so two
 * results with the same counts and flag are interchangeable. toString prints the counts under the
 * labels profilesImported and nodesImported.
 */
package unnamed;

public final class ImportResult2 extends ImportState {
    public final int profileCount;
    public final int nodeCount;
    public final boolean settingsImported;

    public ImportResult2(int profileCount, int nodeCount, boolean settingsImported) {
        this.profileCount = profileCount;
        this.nodeCount = nodeCount;
        this.settingsImported = settingsImported;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportResult2)) {
            return false;
        }
        ImportResult2 importResult2 = (ImportResult2) obj;
        return this.profileCount == importResult2.profileCount && this.nodeCount == importResult2.nodeCount && this.settingsImported == importResult2.settingsImported;
    }

    public final int hashCode() {
        // The profile count's hash times 31 is folded together with the node count by
        // HashHelper.combineInt, then the settings flag's hash is added, covering the same fields
        // equals compares.
        return Boolean.hashCode(this.settingsImported) + HashHelper.combineInt(this.nodeCount, Integer.hashCode(this.profileCount) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(profilesImported=");
        sb.append(this.profileCount);
        sb.append(", nodesImported=");
        sb.append(this.nodeCount);
        sb.append(", settingsImported=");
        sb.append(this.settingsImported);
        sb.append(")");
        return sb.toString();
    }
}
