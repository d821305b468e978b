/*
 * Two-argument callback that renders one settings row. Kind 0 passes a stored modifier to
 * SettingsComposables.settingsItem, and kind 1 passes a stored change callback to
 * SettingsComposables.switchItem. The constructor used decides the kind, and each branch casts
 * payload back to the type its constructor stored.
 */
package app.ui2;

public final class SettingsRowLambda implements l8.e_2 {
    // Holds the row modifier (kind 0) or the change callback (kind 1).
    public final Object payload;
    public final r1.e_2 icon;
    public final String label;
    public final String description;
    public final boolean enabled;
    public final int changed;
    public final int defaults;
    public final int kind;

    /**
     * Kind 0 constructor, with parameters ordered modifier, icon, label, description, in the same
     * order settingsItem receives them.
     */
    public SettingsRowLambda(e1.q_2 modifier, r1.e_2 icon, String label, String description, boolean enabled, int changed, int defaults) {
        this.kind = 0;
        this.payload = modifier;
        this.icon = icon;
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 constructor, with label and description first and icon third, the same order
     * switchItem receives them; mixing up the two constructors swaps fields.
     */
    public SettingsRowLambda(String label, String description, r1.e_2 icon, boolean enabled, l8.c_2 onChange, int changed, int defaults) {
        this.kind = 1;
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.enabled = enabled;
        this.payload = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        ((Integer)obj2).getClass();
        switch (this.kind) {
            case 0:
                e1.q_2 modifier = (e1.q_2)this.payload;
                s0.o_2 composer = (s0.o_2)obj;
                // Both kinds pass s0.d_2.X(changed | 1), so bit 0 is always set before conversion;
                // e.g. changed 4 becomes 5, and changed 5 stays 5.
                int key = s0.d_2.X(this.changed | 1);
                SettingsComposables.settingsItem(modifier, this.icon, this.label, this.description, this.enabled, composer, key, this.defaults);
                return x7.m_2.a;
            default:
                l8.c_2 onChange = (l8.c_2)this.payload;
                s0.o_2 composer2 = (s0.o_2)obj;
                int key2 = s0.d_2.X(this.changed | 1);
                SettingsComposables.switchItem(this.label, this.description, this.icon, this.enabled, onChange, composer2, key2, this.defaults);
                return x7.m_2.a;
        }
    }
}
