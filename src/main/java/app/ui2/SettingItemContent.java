/*
 * Captures every argument of one SettingsItems.SettingsItem call and replays that call when j is
 * invoked with a composer; obj2 is only cast and null-checked. changed is ORed with 1 before
 * s0.d_2.X, so 6 becomes 7 and 7 stays 7, while changedFlags passes through unchanged.
 */
package app.ui2;

public final class SettingItemContent implements l8.e_2 {
    public final String title;
    public final String subtitle;
    /**
     * Holds the r1.e_2 passed in as imageVector, whatever the field name says.
     */
    public final r1.e_2 modifier;
    public final String contentDescription;
    public final boolean enabled;
    public final l8.a_2 onClick;
    public final l8.e_2 content;
    public final int changed;
    public final int changedFlags;

    public SettingItemContent(String str, String str2, r1.e_2 imageVector, String str3, boolean enabled, l8.a_2 actionCallback, l8.e_2 suspendFunction2, int changed, int changedFlags) {
        this.title = str;
        this.subtitle = str2;
        this.modifier = imageVector;
        this.contentDescription = str3;
        this.enabled = enabled;
        this.onClick = actionCallback;
        this.content = suspendFunction2;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        ((Integer) obj2).getClass();
        SettingsItems.SettingsItem(this.title, this.subtitle, this.modifier, this.contentDescription, this.enabled, this.onClick, this.content, composer, s0.d_2.X(this.changed | 1), this.changedFlags);
        return x7.m_2.a;
    }
}
