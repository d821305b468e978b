/*
 * Repeats a stored BooleanStateUtil.SectionRow call with its eight captured arguments each time j
 * runs. The Integer that j receives is only type-checked.
 */
package app.ui.rules;

public final class SectionRenderer implements l8.e_2 {
    public final String title;
    public final l8.c_2 onAction;
    public final boolean enabled;
    public final l8.a_2 onClick;
    public final int count;
    public final int index;
    public final String subtitle;
    public final e1.q_2 modifier;

    /**
     * The flags passed on in j come from the constant 12586033 through s0.d_2.X, not from any
     * constructor argument.
     */
    public SectionRenderer(String title, l8.c_2 onAction, boolean enabled, l8.a_2 onClick, int count, int index, String subtitle, e1.q_2 modifier, int extraFlags) {
        this.title = title;
        this.onAction = onAction;
        this.enabled = enabled;
        this.onClick = onClick;
        this.count = count;
        this.index = index;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // The second argument must be a non-null Integer: a cast failure throws ClassCastException
        // and null throws NullPointerException.
        s0.o_2 composer = (s0.o_2) obj;
        ((Integer) obj2).getClass();
        BooleanStateUtil.SectionRow(this.title, this.onAction, this.enabled, this.onClick, this.count, this.index, this.subtitle, this.modifier, composer, s0.d_2.X(12586033));
        return x7.m_2.a;
    }
}
