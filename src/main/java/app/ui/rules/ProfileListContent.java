package app.ui.rules;

import java.util.List;

/**
 * Content shown while pre-resolve is on in the profile edit dialog: the DNS server row
 * (ProfileEditorFields.DnsServerRow) over the options, the chosen value and the picker flag.
 */
public final class ProfileListContent implements l8.f_2 {
    public final List options;
    public final s0.s0_2 selected;
    public final s0.s0_2 picker;

    public ProfileListContent(List options, s0.s0_2 selected, s0.s0_2 picker, int variant) {
        this.options = options;
        this.selected = selected;
        this.picker = picker;
    }

    @Override
    public final Object f(Object scope, Object composer, Object changed) {
        ProfileEditorFields.DnsServerRow(options, selected, picker, (s0.o_2) composer, 0);
        return x7.m_2.a;
    }
}
