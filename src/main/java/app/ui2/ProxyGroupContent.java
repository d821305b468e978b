/*
 * Binds a name, two lists, a subtitle and select/action callbacks, then draws them through
 * SettingsItems.ItemRow when invoked with a composer and an Integer.
 */
package app.ui2;

public final class ProxyGroupContent implements l8.e_2 {
    public final java.lang.String name;
    public final java.util.List items;
    public final java.util.List tags;
    public final java.lang.String subtitle;
    public final l8.c_2 onSelect;
    public final l8.a_2 onAction;
    public final int changed;

    public ProxyGroupContent(java.lang.String str, java.util.List list, java.util.List list2, java.lang.String str2, l8.c_2 onSelect, l8.a_2 onAction, int i) {
        this.name = str;
        this.items = list;
        this.tags = list2;
        this.subtitle = str2;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.changed = i;
    }

    @Override
    public final java.lang.Object j(java.lang.Object obj, java.lang.Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        ((java.lang.Integer) obj2).intValue();
        // For example, changed 4 becomes 5 and changed 5 stays 5 before s0.d_2.X.
        int flags = s0.d_2.X(this.changed | 1);
        ui.SettingsItems.ItemRow(this.name, this.items, this.tags, this.subtitle, this.onSelect, this.onAction, composer, flags);
        return x7.m_2.a;
    }
}
