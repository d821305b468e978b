/*
 * Holds the arguments of one config row and, when invoked with a composer and an Integer, draws it
 * through ItemRowHelper.configItem.
 */
package app.ui2;

public final class ConfigSaveLambda implements l8.e_2 {
    public final String title;
    public final String value;
    public final l8.c_2 onSave;
    public final r1.e_2 icon;
    public final String hint;
    public final String description;
    public final int changed;
    public final int defaults;

    public ConfigSaveLambda(String title, String value, l8.c_2 onSave, r1.e_2 icon, String hint, String description,
            int changed, int defaults) {
        this.title = title;
        this.value = value;
        this.onSave = onSave;
        this.icon = icon;
        this.hint = hint;
        this.description = description;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object j(Object arg, Object arg2) {
        s0.o_2 composer = (s0.o_2) arg;
        ((Integer) arg2).getClass();
        // OR-ing 1 forces the lowest bit on before s0.d_2.X, so changed = 6 becomes 7 while 7
        // stays 7; the Integer argument is only null-checked.
        int flags = s0.d_2.X(this.changed | 1);
        ItemRowHelper.configItem(this.title, this.value, this.onSave, this.icon, this.hint, this.description, composer,
                flags, this.defaults);
        return x7.m_2.a;
    }
}
