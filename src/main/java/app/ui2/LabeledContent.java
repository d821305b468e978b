/*
 * Captures a label, nested content, an enabled flag and a click handler, then draws them through
 * SettingsItems.SettingsField when invoked with a composer and an Integer.
 */
package app.ui2;

public final class LabeledContent implements l8.e_2 {
    public final java.lang.String label;
    public final l8.e_2 content;
    public final boolean enabled;
    public final l8.a_2 onClick;
    public final int changed;
    public final int defaults;

    public LabeledContent(java.lang.String str, l8.e_2 content, boolean z, l8.a_2 onClick, int i, int i2) {
        this.label = str;
        this.content = content;
        this.enabled = z;
        this.onClick = onClick;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final java.lang.Object j(java.lang.Object obj, java.lang.Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        ((java.lang.Integer) obj2).getClass();
        // For example, changed 2 becomes 3 before s0.d_2.X. defaults is passed separately without
        // change.
        int flags = s0.d_2.X(this.changed | 1);
        ui.SettingsItems.SettingsField(this.label, this.content, this.enabled, this.onClick, composer, flags, this.defaults);
        return x7.m_2.a;
    }
}
