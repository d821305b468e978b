/*
 * Immutable value holding a label, a package name and two boolean flags, with equality, hashing
 * and text form all built from those four fields; AppSelectionLambda reads packageName from it to
 * edit a selection set.
 */
package app.ui2;

public final class EnhancedApp {
    public final String label;
    public final String packageName;
    public final boolean isSystemApp;
    public final boolean hasLauncher;

    public EnhancedApp(String label, String packageName, boolean isSystemApp, boolean hasLauncher) {
        // getClass() throws NullPointerException for a null label or package name, so neither
        // field can hold null.
        label.getClass();
        packageName.getClass();
        this.label = label;
        this.packageName = packageName;
        this.isSystemApp = isSystemApp;
        this.hasLauncher = hasLauncher;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnhancedApp)) {
            return false;
        }
        EnhancedApp enhancedApp = (EnhancedApp) obj;
        if (!m8.k_2.a(this.label, enhancedApp.label)) {
            return false;
        }
        if (!m8.k_2.a(this.packageName, enhancedApp.packageName)) {
            return false;
        }
        if (this.isSystemApp != enhancedApp.isSystemApp) {
            return false;
        }
        return this.hasLauncher == enhancedApp.hasLauncher;
    }

    @Override
    public final int hashCode() {
        // Feeds the same four fields that equals compares into one hash, with 31 as the multiplier
        // at each step.
        return Boolean.hashCode(this.hasLauncher) + r.o_2.c(a5.a_2.a(this.packageName, this.label.hashCode() * 31, 31), 31, this.isSystemApp);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EnhancedApp(label=");
        sb.append(this.label);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(", isSystemApp=");
        sb.append(this.isSystemApp);
        sb.append(", hasLauncher=");
        return r.o_2.j(sb, this.hasLauncher, ')');
    }
}
