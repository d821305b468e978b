/*
 * Turns a two-argument j call into one call to BooleanStateUtil.RuleSetItem, passing every stored
 * field, the composer from the first argument, and the value from s0.d_2.X.
 */
package app.ui.rules;

public final class RuleSetRowContent implements l8.e_2 {
    public final String name;
    public final String url;
    public final int format;
    public final boolean enabled;
    public final String path;
    public final String label;
    public final String description;
    public final l8.a_2 onClick;
    public final l8.i_2 onUpdate;
    public final int flags;

    public RuleSetRowContent(String str, String str2, int i, boolean z, String str3, String str4, String str5, l8.a_2 clickCallback, l8.i_2 updateCallback, int i2, int i3) {
        this.name = str;
        this.url = str2;
        this.format = i;
        this.enabled = z;
        this.path = str3;
        this.label = str4;
        this.description = str5;
        this.onClick = clickCallback;
        this.onUpdate = updateCallback;
        // flags is taken from the last constructor argument, i3.
        this.flags = i3;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // obj2 is only checked here: null throws NullPointerException and a non-Integer throws
        // ClassCastException. Its value is never used.
        s0.o_2 $composer = (s0.o_2) obj;
        ((Integer) obj2).getClass();
        // The result of s0.d_2.X(12582913) is passed to RuleSetItem in place of obj2.
        int localStateRef = s0.d_2.X(12582913);
        BooleanStateUtil.RuleSetItem(name, url, format, enabled, path, label, description, onClick, onUpdate, $composer, localStateRef, flags);
        return x7.m_2.a;
    }
}
